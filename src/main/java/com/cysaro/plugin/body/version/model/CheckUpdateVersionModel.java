package com.cysaro.plugin.body.version.model;

import android.os.Handler;

import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.host.utils.mode.HttpApi;
import com.cysaro.host.utils.mode.HttpType;

/**
 * 应用版本检查的 Model（noss/checkUpdate.do）
 */
public class CheckUpdateVersionModel extends BaseModel {

    /** 有新版本，obj 为 [说明, 版本, 下载地址, 大小, 是否强制升级] */
    public static final int NEW_VERSION = 101301;

    public CheckUpdateVersionModel(Handler handler) {
        super(handler);
    }

    /**
     * @param versionName 当前应用版本
     * @param deviceInfo  设备信息（JSON）
     */
    public void checkUpdate(String versionName, String deviceInfo) {
        CommonParams params = new CommonParams().setIsUseSession(false);
        params.put("versionName", versionName).put("deviceInfo", deviceInfo);
        params.setApiType(HttpType.CHECK_UPDATE).setUrl(HttpApi.CHECK_UPDATE);
        request(params, new CheckUpdateCallback(this));
    }
}
