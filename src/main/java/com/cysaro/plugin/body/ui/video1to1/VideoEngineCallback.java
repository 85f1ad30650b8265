package com.cysaro.plugin.body.ui.video1to1;

import com.cynevel.hallo.others.agora.AgoraSignalClient;
import com.cynevel.hallo.others.agora.EngineCallback;

/**
 * 视频通话的声网 RTC 事件（同语音通话）：加入频道后开始通话，离开频道后退出信令频道
 */
class VideoEngineCallback implements EngineCallback {
    private final VideoChatViewActivity activity;
    private final String channel;

    VideoEngineCallback(VideoChatViewActivity activity, String channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onNoticeReceived(String result) {
        activity.runOnUiThread(activity::onJoined);
    }

    @Override
    public void onRetry(int num) {
        AgoraSignalClient.getInstance().getSignal().channelLeave(channel);
    }

    @Override
    public void onStatusChanged(int status) {
    }

    @Override
    public void onMessageReceived(String result) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onCodeChanged(int code) {
    }

    @Override
    public void onConnectionInterrupted() {
    }

    @Override
    public void onError(int code) {
    }
}
