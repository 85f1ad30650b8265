// Stand-in for Agora RTC SDK's class of this name (not served by any registry),
// written from the app's own calls: the events the app overrides, with empty defaults.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Channel statistics handed to onLeaveChannel / onRtcStats. */
    public static class RtcStats {
        /** Seconds since this engine joined the channel. */
        public int totalDuration;
        /** Users in the channel, this one included. */
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onError(int err) {
    }
}
