package com.cynevel.hallo.others.rong;

import com.cynevel.hallo.util.Logger;

import io.rong.imlib.RongIMClient;

/**
 * 融云连接回调：成功后处理 VIP 客服消息，失败时重试
 */
class RongConnectCallback extends RongIMClient.ConnectCallback {

    @Override
    public void onSuccess(String userId) {
        Logger.info("融云连接成功：" + userId, new Object[0]);
        RongIMHelper.retryCount = 3;
        RongIMHelper.handleVipCustomerService();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.info("融云连接失败：" + (errorCode == null ? "" : errorCode.getMessage()), new Object[0]);
        if (RongIMHelper.retryCount > 0) {
            RongIMHelper.retryCount--;
            RongIMHelper.connectWithToken();
        }
    }

    @Override
    public void onTokenIncorrect() {
        Logger.info("融云token无效", new Object[0]);
    }
}
