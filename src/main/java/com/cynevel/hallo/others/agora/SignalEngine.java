/*
 * Relays signaling events to one registered SignalEventListener. Callers get the process-wide
 * engine through getInstance and install a listener with setListener. Each notify method then
 * calls the matching listener method directly, on the caller's thread. The listener field is the
 * only state the notify methods share, so events raised before a listener is set, or after it is
 * set to null, are dropped rather than queued. Two methods, ignoreChannelStats and
 * ignoreSessionInfo, accept data but forward nothing.
 */
package com.cynevel.hallo.others.agora;

public class SignalEngine {

    /**
     * Creates the engine lazily on first call and then returns that same object. The check outside
     * the lock skips synchronization once the engine exists. The second check inside the lock
     * stops two threads that both saw null from each building an engine.
     */
    public static SignalEngine getInstance() {
        if (instance == null) {
            synchronized (SignalEngine.class) {
                if (instance == null) {
                    instance = new SignalEngine();
                }
            }
        }

        return instance;
    }

    /**
     * Holds the single engine built by getInstance; the private constructor means no other code in
     * the class creates one.
     */
    public static SignalEngine instance;

    /**
     * At most one listener at a time; setListener replaces any earlier one, so two screens cannot
     * both listen through this engine.
     */
    private SignalEventListener listener;
    private static final String TAG = "SignalEngineManager";

    private SignalEngine() {
    }

    /**
     * Returns this so a call such as getInstance().setListener(l) can be chained; passing null
     * silences every notify method below.
     */
    public SignalEngine setListener(SignalEventListener l) {
        listener = l;
        return this;
    }

    /**
     * Every notify method follows this shape: null-check the listener, then pass the arguments
     * through unchanged, so values and error codes reach the listener exactly as the caller gave
     * them.
     */
    public void notifyLoginSuccess(int uid, int fd) {
        if (listener != null) {
            listener.onLoginSuccess(uid, fd);
        }
    }

    public void notifyLoginFailed(int err) {
        if (listener != null) {
            listener.onLoginFailed(err);
        }
    }

    public void notifyLogout(int err) {
        if (listener != null) {
            listener.onLogout(err);
        }
    }

    public void notifyChannelJoined(String channelID) {
        if (listener != null) {
            listener.onChannelJoined(channelID);
        }
    }

    /**
     * Forwards err unchanged; the channel ID is passed even though the leave is already complete.
     */
    public void notifyChannelLeaved(String channelID, int err) {
        if (listener != null) {
            listener.onChannelLeaved(channelID, err);
        }
    }

    public void notifyChannelJoinFailed(String channelID, int err) {
        if (listener != null) {
            listener.onChannelJoinFailed(channelID, err);
        }
    }

    public void notifyChannelUserJoined(String account, int uid) {
        if (listener != null) {
            listener.onChannelUserJoined(account, uid);
        }
    }

    public void notifyChannelUserLeaved(String account, int uid) {
        if (listener != null) {
            listener.onChannelUserLeaved(account, uid);
        }
    }

    /**
     * Argument order is kept: error maps to the listener's err and count to its num, so a swapped
     * call site would report an error code as a user count.
     */
    public void notifyChannelQueryUserNumResult(String channelID, int error, int count) {
        if (listener != null) {
            listener.onChannelQueryUserNumResult(channelID, error, count);
        }
    }

    /**
     * extra is passed as given, including null, so listeners must tolerate a missing payload.
     */
    public void notifyInviteReceived(String channelID, String account,
                                     int uid, String extra) {
        if (listener != null) {
            listener.onInviteReceived(channelID, account, uid, extra);
        }
    }

    public void notifyInviteReceivedByPeer(String channelID, String account, int uid) {
        if (listener != null) {
            listener.onInviteReceivedByPeer(channelID, account, uid);
        }
    }

    public void notifyInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
        if (listener != null) {
            listener.onInviteAcceptedByPeer(channelID, account, uid, extra);
        }
    }

    public void notifyInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        if (listener != null) {
            listener.onInviteRefusedByPeer(channelID, account, uid, extra);
        }
    }

    public void notifyInviteEndByMyself(String channelID, String account, int uid) {
        if (listener != null) {
            listener.onInviteEndByMyself(channelID, account, uid);
        }
    }

    public void notifyInviteEndByPeer(String channelID, String account, int uid,
                                      String extra) {
        if (listener != null) {
            listener.onInviteEndByPeer(channelID, account, uid, extra);
        }
    }

    /**
     * Carries both an error code and extra text; the listener gets all five values in the same
     * order.
     */
    public void notifyInviteFailed(String channelID, String account, int uid, int err, String extra) {
        if (listener != null) {
            listener.onInviteFailed(channelID, account, uid, err, extra);
        }
    }

    public void notifyMessageSendError(String messageID, int err) {
        if (listener != null) {
            listener.onMessageSendError(messageID, err);
        }
    }

    public void notifyMessageSendSuccess(String messageID) {
        if (listener != null) {
            listener.onMessageSendSuccess(messageID);
        }
    }

    /**
     * The userID argument arrives at the listener as its account parameter.
     */
    public void notifyMessageInstantReceive(String userID, int uid, String message) {
        if (listener != null) {
            listener.onMessageInstantReceive(userID, uid, message);
        }
    }

    public void notifyMessageChannelReceive(String channelID,
                                            String account, int uid, String message) {
        if (listener != null) {
            listener.onMessageChannelReceive(channelID, account, uid, message);
        }
    }

    /**
     * nretry is handed over as received; nothing here counts or limits retries.
     */
    public void notifyReconnecting(int nretry) {
        if (listener != null) {
            listener.onReconnecting(nretry);
        }
    }

    public void notifyReconnected(int fd) {
        if (listener != null) {
            listener.onReconnected(fd);
        }
    }

    /**
     * Body is empty, so channel stats never reach the listener.
     */
    public void ignoreChannelStats(String[] stats, int[] channelID) {
    }

    /**
     * Body is empty; session fields are accepted and discarded.
     */
    public void ignoreSessionInfo(String channelID, String account, String isSender, String elapsed) {
    }

    /**
     * status, id and type are plain strings passed through without parsing.
     */
    public void notifyInviteMsg(String channelID, String account, int uid, String status, String id, String type) {
        if (listener != null) {
            listener.onInviteMsg(channelID, account, uid, status, id, type);
        }
    }

    /**
     * 查询对方的用户登录状态结果回调
     */
    public void notifyQueryUserStatusResult(String account, String reason) {
        // reason is forwarded as a string, not converted to a code.
        if (listener != null) {
            listener.onQueryUserStatusResult(account, reason);
        }
    }

    public void notifyMessageAppReceived(String message) {
        if (listener != null) {
            listener.onMessageAppReceived(message);
        }
    }

    /**
     * Receiver side of every notify method above; an implementer must supply all of these methods,
     * since none has a default body.
     */
    public interface SignalEventListener {

        void onChannelJoined(String channelID);

        void onChannelJoinFailed(String channelID, int err);

        void onChannelLeaved(String channelID, int err);

        void onChannelUserJoined(String account, int uid);

        void onChannelUserLeaved(String account, int uid);

        void onChannelQueryUserNumResult(String channelID, int err, int num);

        void onMessageSendError(String messageID, int ecode);

        void onMessageSendSuccess(String messageID);

        void onLoginSuccess(int uid, int fd);

        void onLoginFailed(int err);

        void onLogout(int ecode);

        void onInviteReceived(String channelID, String account, int uid, String extra);

        void onInviteMsg(String channelID, String account, int uid, String status, String id, String type);

        void onInviteReceivedByPeer(String channelID, String account, int uid);

        void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra);

        void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

        void onInviteEndByMyself(String channelID, String account, int uid);

        void onInviteEndByPeer(String channelID, String account, int uid, String extra);

        void onInviteFailed(String channelID, String account, int uid, int err, String extra);

        void onMessageInstantReceive(String account, int uid, String msg);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);

        void onReconnecting(int nretry);

        void onReconnected(int fd);

        void onQueryUserStatusResult(String account, String reason);

        void onMessageAppReceived(String message);
    }

}
