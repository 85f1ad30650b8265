package com.cynevel.hallo.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

/**
 * 图片文件工具 (解码/按名加载见 com.cysaro.plugin.util.BitmapLoader)
 */
public class BitmapLoader {

    /**
     * 只读取图片尺寸
     */
    public static BitmapFactory.Options getBitmapOptions(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    /**
     * Uri 对应的本地文件路径
     */
    public static String getPath(Uri uri, Context context) {
        File file = FileUtils.uriToFile(uri, context);
        return file == null ? null : file.getPath();
    }
}
