/*
 * Receives the outcome of an auto-login request and reports it to the owning AutoLoginModel as a
 * LOGIN_SUCCESS or LOGIN_FAILED message. On success it saves the token and the login result in the
 * plugin key-value store. It then builds a UserMode from the same JSON with Gson and installs it
 * in the host utilities. Each failure handler clears PluginManager.debugMode, which autoLogin sets
 * before sending.
 */
package com.cysaro.plugin.body.model.login;

import android.text.TextUtils;

import com.cysaro.host.utils.UserMode;
import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cynevel.hallo.util.Logger;
import com.cysaro.plugin.manager.PluginManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class AutoLoginCallback extends IModelCallback {
    AutoLoginCallback(AutoLoginModel model, String token) {
        this.model = model;
        this.token = token;
    }

    final AutoLoginModel model;
    final String token;

    @Override
    public void callbackError(BaseApiParams params, int code) {
        PluginManager.debugMode = false;
        model.sendMessage(MessageUtils.getMessage(AutoLoginModel.LOGIN_FAILED, "请求错误：" + code));
    }

    @Override
    public void callbackHttpSystemError(BaseApiParams params, int code) {
        PluginManager.debugMode = false;
        model.sendMessage(MessageUtils.getMessage(AutoLoginModel.LOGIN_FAILED, "请求错误：" + code));
    }

    @Override
    public void callbackOk(BaseApiParams params, int code, JSONObject obj) {
        // The token is saved even when the response has no result object. In that case nothing
        // else happens: no message is sent and debugMode keeps its value.
        PluginManager.getInstance().getKeyValueStore().putString("host_token", token);
        JSONObject json = obj.optJSONObject("result");
        Logger.log("info", "========== " + json);
        if (null != json) {
            //  是否打开陪见支持
            PluginManager.getInstance().getKeyValueStore()
                    .putBoolean("sp_support_love_price",json.optInt("lovepriceSwitchStatus") == 1);

            // isSupportLovePrice is overwritten only while it is already "1", so a stored "0"
            // never changes here. For example, a stored "1" and a server status of 0 leave it as
            // "0".
            if(TextUtils.equals(PluginManager.getInstance().getKeyValueStore().getString("isSupportLovePrice", "0"), "1")) {
                PluginManager.getInstance().getKeyValueStore()
                        .putString("isSupportLovePrice",json.optString("lovepriceSwitchStatus"));
            }
            // Removing the switch keeps it out of both login_info_json and the parsed UserMode.
            json.remove("lovepriceSwitchStatus");

            PluginManager.getInstance().getKeyValueStore().putString("login_info_json", json.toString());
            UserMode userMode =  new Gson().fromJson(json.toString(), new UserModeToken(this).getType());
            PluginManager.getInstance().getHostCommUtils().setmUserMode(userMode);
            PluginManager.getInstance().getHostCommUtils().setUserMode();
            Logger.log("dev", "AutoLoginModel session: "
                    + (PluginManager.getInstance().getHostCommUtils().getSession() != null ? "***" : "null"));
            model.sendMessage(MessageUtils.getMessage(AutoLoginModel.LOGIN_SUCCESS));
            Logger.log("info", "user rc_id ========== " + userMode.getRcId());
            PluginManager.debugMode = false;
        }
    }

    @Override
    public void callbackResolveError(BaseApiParams params, int code) {
        PluginManager.debugMode = false;

        model.sendMessage(MessageUtils.getMessage(AutoLoginModel.LOGIN_FAILED, "请求错误：" + code));
    }
}
