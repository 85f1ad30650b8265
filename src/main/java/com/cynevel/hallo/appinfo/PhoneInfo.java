package com.cynevel.hallo.appinfo;

/**
 * 设备信息
 */
public class PhoneInfo {
    public String imei = "";
    public String deviceId = "";
    public String deviceUuid = "";

    public int dp2px(int dp) {
        return (int) (dp * HalloApplication.application.getResources().getDisplayMetrics().density + 0.5f);
    }
}
