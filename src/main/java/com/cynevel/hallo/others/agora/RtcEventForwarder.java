/*
 * Adapts RTC engine events to EngineCallback with one listener call per event, and on a successful
 * join also updates the owning RtcEngineManager. Several events map to listener methods with
 * different names, so the pairing in each override is the contract callers rely on.
 */
package com.cynevel.hallo.others.agora;

import io.agora.rtc.IRtcEngineEventHandler;

class RtcEventForwarder extends IRtcEngineEventHandler {
    final EngineCallback listener;
    final RtcEngineManager engineWrapper;

    RtcEventForwarder(RtcEngineManager engineWrapper, EngineCallback listener) {
        this.engineWrapper = engineWrapper;
        this.listener = listener;
    }

    @Override
    public void onJoinChannelSuccess(String s, int i, int i1) {
        // On join: mark joined, join the same channel on the signalling client if it has a signal
        // object, unmute the local microphone, then report the channel name.
        engineWrapper.joined = true;
        if (AgoraSignalClient.getInstance().getSignal() != null) {
            AgoraSignalClient.getInstance().getSignal().channelJoin(s);
        }
        engineWrapper.engine.muteLocalAudioStream(false);
        listener.onNoticeReceived(s);
    }

    @Override
    public void onConnectionInterrupted() {
        listener.onConnectionInterrupted();
    }

    @Override
    public void onConnectionLost() {
        engineWrapper.engine.leaveChannel();
        listener.onDisconnected();
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats rtcStats) {
        listener.onRetry(rtcStats.totalDuration);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {

        listener.onCodeChanged(rtcStats.users);
    }

    @Override
    public void onError(int i) {
        listener.onError(i);
    }

    @Override
    public void onUserOffline(int i, int i1) {
        // Only the offline reason is passed on; the uid is dropped.
        listener.onStatusChanged(i1);
    }

    @Override
    public void onUserJoined(int i, int i1) {
        listener.onReady();
    }

    @Override
    public void onRejoinChannelSuccess(String s, int i, int i1) {
        listener.onMessageReceived(s);
    }

}
