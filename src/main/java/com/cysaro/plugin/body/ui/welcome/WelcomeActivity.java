package com.cysaro.plugin.body.ui.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.plugin.body.model.login.AutoLoginModel;
import com.cysaro.plugin.body.ui.BaseActivity;

/**
 * 插件入口：用宿主传来的 userid / token / imei 自动登录直播服务（noss/meetLogin.do），
 * 成功后保存 UserMode（会话 ss）并通知宿主（登录结果 19 成功 / 20 失败）。
 * AutoFinish 为 true 时登录结束后关闭自己。
 */
public class WelcomeActivity extends BaseActivity {

    public static final int LOGIN_RESULT_SUCCESS = 19;
    public static final int LOGIN_RESULT_FAIL = 20;

    private AutoLoginModel loginModel;
    private boolean autoFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginModel = new AutoLoginModel(new WelcomeHandler(this));
        startLogin(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        startLogin(intent);
    }

    private void startLogin(Intent intent) {
        autoFinish = intent.getBooleanExtra("AutoFinish", false);
        String userId = intent.getStringExtra("userid");
        String token = intent.getStringExtra("token");
        String imei = intent.getStringExtra("imei");
        loginModel.autoLogin(userId, token, imei == null ? "" : imei);
    }

    /** 自动登录成功 */
    void onLoginSuccess() {
        HostCommUtils host = HostCommUtils.getInstance();
        host.connectRongIM(this);
        host.sendPluginLoginResult(LOGIN_RESULT_SUCCESS, System.currentTimeMillis());
        if (autoFinish) {
            finish();
        }
    }

    /** 自动登录失败 */
    void onLoginFailed(String message) {
        HostCommUtils.getInstance().sendPluginLoginResult(LOGIN_RESULT_FAIL, System.currentTimeMillis());
        if (autoFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (loginModel != null) {
            loginModel.destroyModel();
        }
        super.onDestroy();
    }
}
