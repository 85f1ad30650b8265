/*
 * Model that sends the auto-login request, with AutoLoginCallback turning the response into a
 * LOGIN_SUCCESS or LOGIN_FAILED message through sendMessage.
 */
package com.cysaro.plugin.body.model.login;

import android.os.Handler;

import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.plugin.base.model.DefaultApiParams;
import com.cysaro.plugin.api.EventType;
import com.cysaro.plugin.manager.PluginManager;

/**
 * 自动登录的 Model
 */

public class AutoLoginModel  extends BaseModel {
    public static final int LOGIN_SUCCESS = 100411;

    /**
     * 登录失败
     */
    public static final int LOGIN_FAILED = 100412;

    public AutoLoginModel(Handler handler) {
        super(handler);
    }

    public void autoLogin(String userId, String token, String imei) {
        // debugMode is raised while the request is in flight. The callback clears it on failure
        // and on a success that carries a result object. The token is also handed to the callback,
        // which stores it once the server answers OK.
        PluginManager.debugMode = true;
        request(new DefaultApiParams()
                .put("userId", userId)
                .put("token", token)
                .put("channel", PluginManager.getInstance().getHostCommUtils().getAPKChannel())
                .put("imei", imei)
                .put("useStrategy", "1")
                .setIsUseSession(false)
                .setUrl("noss/meetLogin.do")
                .setApiType(EventType.typeIdB), new AutoLoginCallback(this, token));
    }
}
