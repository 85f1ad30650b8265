// Stand-in for Agora Signaling SDK's class of this name (not served by any registry),
// written from the app's own calls. There is no server and no network: every instance in
// this JVM shares one in-process registry of logged-in accounts, open invites and channels,
// and each call raises on the callbacks of the instances concerned the events the app waits
// for. Events are posted to the main looper (run at once when there is none).
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgoraAPIOnlySignal {

    // Error codes of this stand-in.
    private static final int ECODE_NONE = 0;
    private static final int ECODE_KICKED = 1;
    private static final int ECODE_INVALID_ACCOUNT = 2;
    private static final int ECODE_NOT_LOGGED_IN = 3;
    private static final int ECODE_PEER_OFFLINE = 4;

    /** Guards every static table and every instance's login state. */
    private static final Object LOCK = new Object();
    /** appId + '\n' + account -> the instance logged in with it. */
    private static final Map<String, AgoraAPIOnlySignal> ONLINE = new HashMap<>();
    /** appId + '\n' + channel -> instances that joined it. */
    private static final Map<String, Set<AgoraAPIOnlySignal>> CHANNELS = new HashMap<>();
    /** Invites sent and not yet refused or ended. */
    private static final List<Invite> INVITES = new ArrayList<>();
    private static int nextFd = 1;
    private static Handler mainHandler;

    private final String appId;
    private volatile IAgoraAPI.ICallBack callback;

    // Login state, guarded by LOCK.
    private String loginAppId;
    private String account;
    private int uid;

    private AgoraAPIOnlySignal(String appId) {
        this.appId = appId;
    }

    /** Each call gives a new client, so that several accounts can be online in one JVM. */
    public static AgoraAPIOnlySignal getInstance(Context context, String appId) {
        return new AgoraAPIOnlySignal(appId);
    }

    public void callbackSet(IAgoraAPI.ICallBack callBack) {
        this.callback = callBack;
    }

    /** 1 when logged in, 0 otherwise. */
    public int isOnline() {
        synchronized (LOCK) {
            return account != null ? 1 : 0;
        }
    }

    public void login2(String appId, final String account, String token, int uid, String deviceID,
                       int retryTimeInS, int retryCount) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            if (account == null || account.isEmpty()) {
                out.add(event(this, cb -> cb.onLoginFailed(ECODE_INVALID_ACCOUNT)));
            } else {
                if (this.account != null) {
                    dropLocked(out);
                }
                String id = appId != null ? appId : this.appId;
                final AgoraAPIOnlySignal previous = ONLINE.get(key(id, account));
                if (previous != null && previous != this) {
                    previous.dropLocked(out);
                    out.add(event(previous, cb -> cb.onLogout(ECODE_KICKED)));
                }
                this.loginAppId = id;
                this.account = account;
                this.uid = uid != 0 ? uid : ((account.hashCode() & 0x7fffffff) | 1);
                ONLINE.put(key(id, account), this);
                final int myUid = this.uid;
                final int fd = nextFd++;
                out.add(event(this, cb -> cb.onLoginSuccess(myUid, fd)));
            }
        }
        flush(out);
    }

    public void logout() {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            if (account == null) {
                return;
            }
            dropLocked(out);
            out.add(event(this, cb -> cb.onLogout(ECODE_NONE)));
        }
        flush(out);
    }

    /** Answers "1" when the account is logged in to this registry, "0" otherwise. */
    public void queryUserStatus(final String peerAccount) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            final boolean online = ONLINE.containsKey(key(currentAppId(), peerAccount));
            out.add(event(this, cb -> cb.onQueryUserStatusResult(peerAccount, online ? "1" : "0")));
        }
        flush(out);
    }

    public void channelJoin(final String channelID) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            if (account == null) {
                out.add(event(this, cb -> cb.onChannelJoinFailed(channelID, ECODE_NOT_LOGGED_IN)));
            } else {
                String key = key(loginAppId, channelID);
                Set<AgoraAPIOnlySignal> members = CHANNELS.get(key);
                if (members == null) {
                    members = new LinkedHashSet<>();
                    CHANNELS.put(key, members);
                }
                if (members.add(this)) {
                    final String me = account;
                    final int myUid = uid;
                    for (AgoraAPIOnlySignal other : members) {
                        if (other != this) {
                            out.add(event(other, cb -> cb.onChannelUserJoined(me, myUid)));
                        }
                    }
                }
                out.add(event(this, cb -> cb.onChannelJoined(channelID)));
            }
        }
        flush(out);
    }

    public void channelLeave(final String channelID) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            leaveLocked(key(currentAppId(), channelID), out);
            out.add(event(this, cb -> cb.onChannelLeaved(channelID, ECODE_NONE)));
        }
        flush(out);
    }

    /** Caller side: the callee gets onInviteReceived, the caller onInviteReceivedByPeer. */
    public void channelInviteUser2(final String channelID, final String peerAccount, final String extra) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            AgoraAPIOnlySignal peer = account == null ? null : ONLINE.get(key(loginAppId, peerAccount));
            if (peer == null) {
                final int ecode = account == null ? ECODE_NOT_LOGGED_IN : ECODE_PEER_OFFLINE;
                out.add(event(this, cb -> cb.onInviteFailed(channelID, peerAccount, 0, ecode, extra)));
            } else {
                Invite old = findLocked(channelID, account, peerAccount, false);
                if (old != null) {
                    INVITES.remove(old);
                }
                INVITES.add(new Invite(loginAppId, channelID, account, peerAccount));
                final String me = account;
                final int myUid = uid;
                final int peerUid = peer.uid;
                out.add(event(peer, cb -> cb.onInviteReceived(channelID, me, myUid, extra)));
                out.add(event(this, cb -> cb.onInviteReceivedByPeer(channelID, peerAccount, peerUid)));
            }
        }
        flush(out);
    }

    /** Callee side: the caller of a pending invite gets onInviteAcceptedByPeer. */
    public void channelInviteAccept(final String channelID, String callerAccount, int callerUid, final String extra) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            Invite invite = account == null ? null : findLocked(channelID, callerAccount, account, false);
            if (invite != null && !invite.accepted) {
                invite.accepted = true;
                AgoraAPIOnlySignal caller = ONLINE.get(key(loginAppId, callerAccount));
                if (caller != null) {
                    final String me = account;
                    final int myUid = uid;
                    out.add(event(caller, cb -> cb.onInviteAcceptedByPeer(channelID, me, myUid, extra)));
                }
            }
        }
        flush(out);
    }

    /** Callee side: the invite is closed and its caller gets onInviteRefusedByPeer. */
    public void channelInviteRefuse(final String channelID, String callerAccount, int callerUid, final String extra) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            Invite invite = account == null ? null : findLocked(channelID, callerAccount, account, false);
            if (invite != null) {
                INVITES.remove(invite);
                AgoraAPIOnlySignal caller = ONLINE.get(key(loginAppId, callerAccount));
                if (caller != null) {
                    final String me = account;
                    final int myUid = uid;
                    out.add(event(caller, cb -> cb.onInviteRefusedByPeer(channelID, me, myUid, extra)));
                }
            }
        }
        flush(out);
    }

    /**
     * Either side: closes the invite (pending or accepted) between the two accounts; the other
     * side gets onInviteEndByPeer, this side always gets onInviteEndByMyself.
     */
    public void channelInviteEnd(final String channelID, final String peerAccount, int peerUid) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            int otherUid = peerUid;
            Invite invite = account == null ? null : findLocked(channelID, account, peerAccount, true);
            if (invite != null) {
                INVITES.remove(invite);
                AgoraAPIOnlySignal peer = ONLINE.get(key(loginAppId, peerAccount));
                if (peer != null) {
                    otherUid = peer.uid;
                    final String me = account;
                    final int myUid = uid;
                    out.add(event(peer, cb -> cb.onInviteEndByPeer(channelID, me, myUid, "")));
                }
            }
            final int endedUid = otherUid;
            out.add(event(this, cb -> cb.onInviteEndByMyself(channelID, peerAccount, endedUid)));
        }
        flush(out);
    }

    /** The peer gets onMessageInstantReceive; this side onMessageSendSuccess, or onMessageSendError when the peer is offline. */
    public void messageInstantSend(String peerAccount, int peerUid, final String msg, final String msgID) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            AgoraAPIOnlySignal peer = account == null ? null : ONLINE.get(key(loginAppId, peerAccount));
            if (peer == null) {
                final int ecode = account == null ? ECODE_NOT_LOGGED_IN : ECODE_PEER_OFFLINE;
                out.add(event(this, cb -> cb.onMessageSendError(msgID, ecode)));
            } else {
                final String me = account;
                final int myUid = uid;
                out.add(event(peer, cb -> cb.onMessageInstantReceive(me, myUid, msg)));
                out.add(event(this, cb -> cb.onMessageSendSuccess(msgID)));
            }
        }
        flush(out);
    }

    // ---- registry helpers (call with LOCK held) ----

    private String currentAppId() {
        return loginAppId != null ? loginAppId : appId;
    }

    /** Takes this client offline: out of the registry, its channels and its invites. */
    private void dropLocked(List<Runnable> out) {
        if (account == null) {
            return;
        }
        if (ONLINE.get(key(loginAppId, account)) == this) {
            ONLINE.remove(key(loginAppId, account));
        }
        for (Iterator<Invite> it = INVITES.iterator(); it.hasNext(); ) {
            Invite invite = it.next();
            if (invite.appId.equals(loginAppId)
                    && (invite.caller.equals(account) || invite.callee.equals(account))) {
                it.remove();
            }
        }
        for (String key : new ArrayList<>(CHANNELS.keySet())) {
            leaveLocked(key, out);
        }
        account = null;
        uid = 0;
        loginAppId = null;
    }

    private void leaveLocked(String channelKey, List<Runnable> out) {
        Set<AgoraAPIOnlySignal> members = CHANNELS.get(channelKey);
        if (members == null || !members.remove(this)) {
            return;
        }
        if (members.isEmpty()) {
            CHANNELS.remove(channelKey);
        }
        final String me = account;
        final int myUid = uid;
        for (AgoraAPIOnlySignal other : members) {
            out.add(event(other, cb -> cb.onChannelUserLeaved(me, myUid)));
        }
    }

    private Invite findLocked(String channel, String caller, String callee, boolean eitherWay) {
        for (Invite invite : INVITES) {
            if (!invite.appId.equals(loginAppId) || !invite.channel.equals(channel)) {
                continue;
            }
            if (invite.caller.equals(caller) && invite.callee.equals(callee)) {
                return invite;
            }
            if (eitherWay && invite.caller.equals(callee) && invite.callee.equals(caller)) {
                return invite;
            }
        }
        return null;
    }

    private static String key(String appId, String name) {
        return appId + '\n' + name;
    }

    // ---- event delivery ----

    private interface Event {
        void fire(IAgoraAPI.ICallBack cb);
    }

    /** An event for target, raised on its callback as set when the event runs. */
    private static Runnable event(final AgoraAPIOnlySignal target, final Event event) {
        return () -> {
            IAgoraAPI.ICallBack cb = target.callback;
            if (cb != null) {
                event.fire(cb);
            }
        };
    }

    /** Delivers events outside LOCK, in order. */
    private static void flush(List<Runnable> events) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            for (Runnable r : events) {
                r.run();
            }
            return;
        }
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        for (Runnable r : events) {
            mainHandler.post(r);
        }
    }

    private static final class Invite {
        final String appId;
        final String channel;
        final String caller;
        final String callee;
        boolean accepted;

        Invite(String appId, String channel, String caller, String callee) {
            this.appId = appId;
            this.channel = channel;
            this.caller = caller;
            this.callee = callee;
        }
    }
}
