package com.cysaro.host.utils.common;

import android.os.Environment;

/**
 * 外部存储
 */
public final class SDCardUtil {

    private SDCardUtil() {
    }

    /** 外部存储根目录 */
    public static String getESDString() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
