// Stand-in for Agora RTC SDK's class of this name (not served by any registry),
// written from the app's own calls. There is no media and no network: the engine keeps the
// settings it is given and its channel state, and raises on its handler the events the app
// waits for (join -> onJoinChannelSuccess, leave -> onLeaveChannel). Events are posted to the
// main looper (run at once when there is none).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final Object LOCK = new Object();
    private static RtcEngine current;

    private volatile IRtcEngineEventHandler handler;
    private boolean destroyed;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private boolean defaultToSpeakerphone;
    private boolean speakerphone;
    private boolean localAudioMuted;

    // Channel state.
    private String channel;
    private int uid;
    private long joinedAtMillis;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Makes the engine of this process and keeps the handler; an engine made earlier and not
     * destroyed is destroyed first.
     */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine.create needs a context and an app id");
        }
        synchronized (LOCK) {
            if (current != null) {
                current.release();
            }
            current = new RtcEngine(handler);
            return current;
        }
    }

    /** Destroys the engine made by create: it leaves its channel without events and drops its handler. */
    public static void destroy() {
        synchronized (LOCK) {
            if (current != null) {
                current.release();
                current = null;
            }
        }
    }

    public int setChannelProfile(int profile) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            channelProfile = profile;
            return 0;
        }
    }

    /** The route used when a channel is joined: speakerphone (true) or earpiece (false). */
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            defaultToSpeakerphone = defaultToSpeaker;
            if (channel == null) {
                speakerphone = defaultToSpeaker;
            }
            return 0;
        }
    }

    public int setEnableSpeakerphone(boolean enabled) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            speakerphone = enabled;
            return 0;
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            localAudioMuted = muted;
            return 0;
        }
    }

    /**
     * Joins channelName as optionalUid (a uid is made up when it is 0) and raises
     * onJoinChannelSuccess(channel, uid, elapsed ms).
     */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        final int joinedUid;
        final long requestedAt = SystemClock.elapsedRealtime();
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            if (channelName == null || channelName.isEmpty()) {
                return ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : ((int) (requestedAt & 0x7fffffff) | 1);
            joinedAtMillis = requestedAt;
            speakerphone = defaultToSpeakerphone;
            joinedUid = uid;
        }
        post(() -> {
            IRtcEngineEventHandler h = handler;
            if (h != null) {
                h.onJoinChannelSuccess(channelName, joinedUid, (int) (SystemClock.elapsedRealtime() - requestedAt));
            }
        });
        return 0;
    }

    /** Leaves the channel, if any, and raises onLeaveChannel with the time spent in it. */
    public int leaveChannel() {
        final IRtcEngineEventHandler.RtcStats stats;
        // The handler of the moment, so that the event still arrives if destroy() follows at once.
        final IRtcEngineEventHandler h = handler;
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_READY;
            }
            if (channel == null) {
                return 0;
            }
            stats = leaveLocked();
        }
        if (h != null) {
            post(() -> h.onLeaveChannel(stats));
        }
        return 0;
    }

    private IRtcEngineEventHandler.RtcStats leaveLocked() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAtMillis) / 1000);
        stats.users = 1;
        channel = null;
        uid = 0;
        joinedAtMillis = 0;
        return stats;
    }

    private void release() {
        if (channel != null) {
            leaveLocked();
        }
        destroyed = true;
        handler = null;
    }

    private static Handler mainHandler;

    private static void post(Runnable event) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            event.run();
            return;
        }
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(event);
    }
}
