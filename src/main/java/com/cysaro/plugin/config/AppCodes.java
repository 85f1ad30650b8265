package com.cysaro.plugin.config;

public final class AppCodes {
    private static final int BASE_CODE = 100000;
    public static final int PLUGIN_CODE = BASE_CODE + 410;

    private AppCodes() {
    }
}
