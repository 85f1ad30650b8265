package com.cysaro.plugin.body.ui.welcome;

import android.os.Handler;
import android.os.Message;

import com.cysaro.plugin.body.model.login.AutoLoginModel;

/** 自动登录结果 */
class WelcomeHandler extends Handler {
    private final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AutoLoginModel.LOGIN_SUCCESS:
                activity.onLoginSuccess();
                break;
            case AutoLoginModel.LOGIN_FAILED:
                activity.onLoginFailed(msg.obj == null ? "" : msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
