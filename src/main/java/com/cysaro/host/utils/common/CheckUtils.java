package com.cysaro.host.utils.common;

/**
 * 参数检查工具
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    /** 字符串为 null、空串或 "null" 时视为空 */
    public static boolean stringIsEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
