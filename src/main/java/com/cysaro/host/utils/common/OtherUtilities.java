package com.cysaro.host.utils.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 杂项工具
 */
public final class OtherUtilities {

    private OtherUtilities() {
    }

    public static void showToastText(Context context, String text) {
        if (context == null || CheckUtils.stringIsEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                text, Toast.LENGTH_SHORT).show();
    }
}
