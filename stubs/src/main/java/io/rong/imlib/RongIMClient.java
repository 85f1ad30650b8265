// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

/**
 * The client side of the IM service, with no server: every message sent, inserted or received is kept in
 * memory, per logged-in user and per conversation, and conversations, unread counts and statuses are
 * computed from them. Callbacks, listeners and observers run on the main thread, as the IM SDK delivers them:
 * at once when the call is made there, else posted to the main looper in order.
 *
 * <p>There is no IM server, so a message from someone else reaches the receive listener only when the app
 * inserts it with {@link #insertIncomingMessage} or when a test hands it to {@link #receiveMessage}.
 */
public class RongIMClient {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the id of the user the token belongs to. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** onSuccess gets the messageId of the sent message. */
    public abstract static class SendMessageCallback extends ResultCallback<Integer> {
        @Override
        public void onError(ErrorCode errorCode) {
            onError(null, errorCode);
        }

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many more messages of the same batch follow
         * @return true when the app has handled the message (the IMKit layer then shows no notification)
         */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public enum ErrorCode {
        PARAMETER_ERROR("parameter error"),
        NOT_CONNECTED("not connected to the IM service");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The app's own preferences (HalloUserData), where the logged-in user's id is kept. */
    private static final String APP_PREFS = "hallo_prefs";
    private static final String APP_PREFS_USER_ID = "userId";

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean listed;
        boolean top;
        Conversation.ConversationNotificationStatus notificationStatus =
                Conversation.ConversationNotificationStatus.NOTIFY;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private volatile Context context;
    private volatile ConnectionStatusListener.ConnectionStatus status =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private volatile OnReceiveMessageListener receiveListener;
    private volatile ConnectionStatusListener connectionStatusListener;
    private String currentUserId;
    /** user id ("" before any connect) -> conversation key -> conversation */
    private final Map<String, Map<String, Conv>> stores = new HashMap<>();
    private final AtomicInteger nextMessageId = new AtomicInteger(1);
    private final List<Runnable> storeObservers = new CopyOnWriteArrayList<>();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * An empty token calls onTokenIncorrect. Any other token connects; the user id is the app's stored
     * user id (preferences "hallo_prefs", key "userId") when there is one, else the token up to its first
     * '@' or ';'.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        RongIMClient client = INSTANCE;
        if (token == null || token.trim().isEmpty()) {
            client.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                onMain(() -> callback.onTokenIncorrect());
            }
            return client;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId = client.userIdFor(token.trim());
        synchronized (client) {
            client.currentUserId = userId;
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        client.changed();
        if (callback != null) {
            onMain(() -> callback.onSuccess(userId));
        }
        return client;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Goes offline; the user and the stored messages stay. */
    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Goes offline and forgets the user; that user's messages come back when the user connects again. */
    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        changed();
    }

    /**
     * Stand-in entry for tests (there is no IM server): delivers {@code message} as received from its
     * sender. It is stored like a message from the server (messageId, uid, RECEIVE, unread unless a
     * received status is set, sentTime now unless set; a PRIVATE message without targetId gets the
     * sender as target) and handed to the receive listener.
     */
    public Message receiveMessage(Message message, int left) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || (isEmpty(message.getTargetId()) && isEmpty(message.getSenderUserId()))) {
            throw new IllegalArgumentException("message needs content, conversation type and a target or sender");
        }
        synchronized (this) {
            if (isEmpty(message.getTargetId())) {
                message.setTargetId(message.getSenderUserId());
            }
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            if (message.getUId() == null) {
                message.setUId(UUID.randomUUID().toString());
            }
            if (message.getSentTime() <= 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            if (message.getReceivedStatus() == null) {
                message.setReceivedStatus(new Message.ReceivedStatus(0));
            }
            keep(message);
        }
        changed();
        deliver(message, left);
        return message;
    }

    // ---------------------------------------------------------------- messages

    /**
     * Stores the message as sent by the current user: onAttached (status SENDING), then SENT with a uid
     * and onSuccess when connected, or FAILED and onError(NOT_CONNECTED) when not.
     */
    public Message sendMessage(Message message, String pushContent, String pushData,
                               IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || message.getConversationType() == null
                || isEmpty(message.getTargetId())) {
            if (callback != null) {
                onMain(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return message;
        }
        boolean connected;
        synchronized (this) {
            connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setReceivedStatus(new Message.ReceivedStatus(1));
            keep(message);
        }
        changed();
        if (callback != null) {
            onMain(() -> callback.onAttached(message));
        }
        synchronized (this) {
            if (connected) {
                message.setUId(UUID.randomUUID().toString());
                message.setSentStatus(Message.SentStatus.SENT);
            } else {
                message.setSentStatus(Message.SentStatus.FAILED);
            }
        }
        changed();
        if (callback != null) {
            if (connected) {
                onMain(() -> callback.onSuccess(message));
            } else {
                onMain(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
            }
        }
        return message;
    }

    /**
     * Stores a local message (no uid, not delivered to the receive listener). It is outgoing when
     * senderUserId is the current user, otherwise incoming and already read. sentTime 0 means now.
     */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                 MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (type == null || isEmpty(targetId) || content == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return null;
        }
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            boolean mine = senderUserId != null && senderUserId.equals(currentUserId);
            message.setSenderUserId(senderUserId);
            message.setMessageDirection(mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setReceivedStatus(new Message.ReceivedStatus(1));
            message.setSentTime(sentTime > 0 ? sentTime : System.currentTimeMillis());
            keep(message);
        }
        changed();
        if (callback != null) {
            onMain(() -> callback.onSuccess(message));
        }
        return message;
    }

    /** Stores an incoming message with the given received status, then hands it to the receive listener. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         long sentTime, ResultCallback<Message> callback) {
        if (type == null || isEmpty(targetId) || content == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return null;
        }
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            message.setSenderUserId(senderUserId);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setReceivedStatus(receivedStatus != null
                    ? new Message.ReceivedStatus(receivedStatus.getFlag()) : new Message.ReceivedStatus(0));
            message.setSentTime(sentTime > 0 ? sentTime : System.currentTimeMillis());
            keep(message);
        }
        changed();
        if (callback != null) {
            onMain(() -> callback.onSuccess(message));
        }
        deliver(message, 0);
        return message;
    }

    /** Newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** The count messages before oldestMessageId (-1 or 0: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = conv.messages.get(i);
                    if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                        result.add(m);
                    }
                }
            }
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(result));
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        boolean removed = false;
        synchronized (this) {
            for (Conv conv : store().values()) {
                for (Iterator<Message> it = conv.messages.iterator(); it.hasNext(); ) {
                    int id = it.next().getMessageId();
                    for (int wanted : messageIds) {
                        if (id == wanted) {
                            it.remove();
                            removed = true;
                            break;
                        }
                    }
                }
            }
        }
        if (removed) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(true));
        }
    }

    /** Deletes the conversation's messages; the conversation stays in the list. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            removed = conv != null && !conv.messages.isEmpty();
            if (removed) {
                conv.messages.clear();
            }
        }
        if (removed) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(true));
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean cleared = false;
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            if (conv != null) {
                for (Message m : conv.messages) {
                    if (m.getMessageDirection() == Message.MessageDirection.RECEIVE
                            && (m.getReceivedStatus() == null || !m.getReceivedStatus().isRead())) {
                        int flag = m.getReceivedStatus() == null ? 0 : m.getReceivedStatus().getFlag();
                        Message.ReceivedStatus read = new Message.ReceivedStatus(flag);
                        read.setRead();
                        m.setReceivedStatus(read);
                        cleared = true;
                    }
                }
            }
        }
        if (cleared) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(true));
        }
    }

    /** onSuccess(false) when no stored message has that id. */
    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         ResultCallback<Boolean> callback) {
        Message message;
        synchronized (this) {
            message = find(messageId);
            if (message != null) {
                message.setReceivedStatus(receivedStatus);
            }
        }
        if (message != null) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(message != null));
        }
    }

    /** onSuccess(false) when no stored message has that id. */
    public void setMessageSentStatus(int messageId, Message.SentStatus sentStatus, ResultCallback<Boolean> callback) {
        Message message;
        synchronized (this) {
            message = find(messageId);
            if (message != null) {
                message.setSentStatus(sentStatus);
            }
        }
        if (message != null) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(message != null));
        }
    }

    /**
     * Replaces a message that went through the service (it has a uid) with an
     * InformationNotificationMessage carrying pushContent. Returns false for a local message.
     */
    public boolean recallMessage(Message message, String pushContent) {
        if (message == null || isEmpty(message.getUId())) {
            return false;
        }
        InformationNotificationMessage notice = InformationNotificationMessage.obtain(pushContent);
        synchronized (this) {
            Message stored = find(message.getMessageId());
            if (stored != null) {
                stored.setContent(notice);
            }
            message.setContent(notice);
        }
        changed();
        return true;
    }

    // ----------------------------------------------------------- conversations

    /** Listed conversations of the given types (all when none given), top ones first, then newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            for (Conv conv : store().values()) {
                if (conv.listed && ofTypes(conv, types)) {
                    result.add(snapshot(conv));
                }
            }
        }
        Collections.sort(result, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        if (callback != null) {
            onMain(() -> callback.onSuccess(result));
        }
    }

    /** onSuccess(null) when the conversation is not in the list. */
    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            result = conv != null && conv.listed ? snapshot(conv) : null;
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(result));
        }
    }

    /** Takes the conversation off the list (and off top); its messages stay and bring it back when one arrives. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            removed = conv != null && conv.listed;
            if (conv != null) {
                conv.listed = false;
                conv.top = false;
            }
        }
        if (removed) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(removed));
        }
    }

    /** Deletes the conversations of the given types (all when none given) with their messages. */
    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        boolean removed = false;
        synchronized (this) {
            for (Iterator<Conv> it = store().values().iterator(); it.hasNext(); ) {
                if (ofTypes(it.next(), types)) {
                    it.remove();
                    removed = true;
                }
            }
        }
        if (removed) {
            changed();
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(true));
        }
    }

    /** Also puts the conversation in the list. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        if (type == null || isEmpty(targetId)) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            Conv conv = conv(type, targetId, true);
            conv.listed = true;
            conv.top = isTop;
        }
        changed();
        if (callback != null) {
            onMain(() -> callback.onSuccess(true));
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (type == null || isEmpty(targetId) || notificationStatus == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        synchronized (this) {
            conv(type, targetId, true).notificationStatus = notificationStatus;
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(notificationStatus));
        }
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus result;
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            result = conv != null ? conv.notificationStatus : Conversation.ConversationNotificationStatus.NOTIFY;
        }
        if (callback != null) {
            onMain(() -> callback.onSuccess(result));
        }
    }

    // ------------------------------------------------------------------ unread

    /** Unread, counted, incoming messages of the listed conversations. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    /** Unread messages of the listed conversations of the given types (all when none given). */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        synchronized (this) {
            for (Conv conv : store().values()) {
                if (conv.listed && ofTypes(conv, types)) {
                    count += unread(conv);
                }
            }
        }
        if (callback != null) {
            int total = count;
            onMain(() -> callback.onSuccess(total));
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (this) {
            Conv conv = type == null ? null : conv(type, targetId, false);
            if (conv != null && conv.listed) {
                count = unread(conv);
            }
        }
        if (callback != null) {
            int total = count;
            onMain(() -> callback.onSuccess(total));
        }
    }

    /**
     * Stand-in plumbing: the observer runs (on the main thread) after every change of
     * the stored messages, conversations or user. The IMKit stand-in uses it for the unread observers and
     * the ConversationFragment.
     */
    public void addMessageStoreObserver(Runnable observer) {
        if (observer != null) {
            storeObservers.add(observer);
        }
    }

    public void removeMessageStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    // ----------------------------------------------------------------- helpers

    /** Stand-in plumbing: runs the task on the main thread, at once when called there, else posted in order. */
    public static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private String userIdFor(String token) {
        Context appContext = context;
        if (appContext != null) {
            try {
                SharedPreferences prefs = appContext.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE);
                long id = prefs.getLong(APP_PREFS_USER_ID, -1L);
                if (id >= 0) {
                    return String.valueOf(id);
                }
            } catch (ClassCastException ignored) {
                // stored under another type: fall back to the token
            }
        }
        int end = token.length();
        for (char separator : new char[]{'@', ';'}) {
            int at = token.indexOf(separator);
            if (at > 0 && at < end) {
                end = at;
            }
        }
        return token.substring(0, end);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            onMain(() -> listener.onChanged(newStatus));
        }
    }

    private void deliver(Message message, int left) {
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) {
            onMain(() -> listener.onReceived(message, left));
        }
    }

    private void changed() {
        for (Runnable observer : storeObservers) {
            onMain(observer);
        }
    }

    /** Caller holds the lock. Persisted contents get a messageId and join their conversation. */
    private void keep(Message message) {
        if ((flagOf(message.getContent()) & MessageTag.ISPERSISTED) == 0) {
            message.setMessageId(0);
            return;
        }
        message.setMessageId(nextMessageId.getAndIncrement());
        Conv conv = conv(message.getConversationType(), message.getTargetId(), true);
        conv.messages.add(message);
        conv.listed = true;
    }

    private Map<String, Conv> store() {
        String user = currentUserId == null ? "" : currentUserId;
        Map<String, Conv> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(user, store);
        }
        return store;
    }

    private Conv conv(Conversation.ConversationType type, String targetId, boolean create) {
        String key = type.getName() + "/" + targetId;
        Map<String, Conv> store = store();
        Conv conv = store.get(key);
        if (conv == null && create) {
            conv = new Conv(type, targetId);
            store.put(key, conv);
        }
        return conv;
    }

    private Message find(int messageId) {
        if (messageId <= 0) {
            return null;
        }
        for (Conv conv : store().values()) {
            for (Message m : conv.messages) {
                if (m.getMessageId() == messageId) {
                    return m;
                }
            }
        }
        return null;
    }

    private static boolean ofTypes(Conv conv, Conversation.ConversationType[] types) {
        return types == null || types.length == 0 || Arrays.asList(types).contains(conv.type);
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static int unread(Conv conv) {
        int count = 0;
        for (Message m : conv.messages) {
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && (m.getReceivedStatus() == null || !m.getReceivedStatus().isRead())
                    && (flagOf(m.getContent()) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                count++;
            }
        }
        return count;
    }

    private static Conversation snapshot(Conv conv) {
        Conversation c = new Conversation();
        c.setConversationType(conv.type);
        c.setTargetId(conv.targetId);
        c.setTop(conv.top);
        c.setNotificationStatus(conv.notificationStatus);
        c.setUnreadMessageCount(unread(conv));
        if (!conv.messages.isEmpty()) {
            Message latest = conv.messages.get(conv.messages.size() - 1);
            c.setLatestMessageId(latest.getMessageId());
            c.setLatestMessage(latest.getContent());
            c.setObjectName(latest.getObjectName());
            c.setSenderUserId(latest.getSenderUserId());
            c.setSentStatus(latest.getSentStatus());
            c.setReceivedStatus(latest.getReceivedStatus());
            c.setSentTime(latest.getSentTime());
        }
        return c;
    }

    private static void fail(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            onMain(() -> callback.onError(code));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
