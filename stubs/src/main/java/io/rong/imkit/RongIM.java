// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The IMKit entry point: delegates storage to the stand-in {@link RongIMClient} and adds the send
 * listener, the unread-count observers, user info, message templates, notifications and the
 * conversation screen (started with rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=&amp;title=).
 */
public class RongIM {

    public interface UserInfoProvider {
        /** Return null when the info is not known yet and call refreshUserInfoCache once it is. */
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                    UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                        UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        /** Called before sending; return the message to send, or null to cancel. */
        Message onSend(Message message);

        /** Called after sending; errorCode is null on success. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode { UNKNOWN }

    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();

    private static volatile String naviServer;
    private static volatile String fileServer;
    private static volatile String statisticDomain;

    private final RongIMClient client = RongIMClient.getInstance();
    private volatile OnSendMessageListener sendMessageListener;
    private volatile Conversation.ConversationType[] readReceiptTypes = new Conversation.ConversationType[0];
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastUnreadCounts = new LinkedHashMap<>();

    private RongIM() {
        client.addMessageStoreObserver(this::updateUnreadObservers);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Kept only: there is no server to reach. */
    public static void setServerInfo(String naviServer, String fileServer) {
        RongIM.naviServer = naviServer;
        RongIM.fileServer = fileServer;
    }

    /** Kept only: there is no server to reach. */
    public static void setStatisticDomain(String domain) {
        statisticDomain = domain;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
        RongContext.init(context);
    }

    /** See {@link RongIMClient#connect}. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return INSTANCE;
    }

    /** The provider's {@code @ProviderTag(messageContent = ...)} says which content it draws. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        RongContext.addMessageTemplate(provider);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type == null || type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type + " has no @MessageTag");
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    /** When the listener returns false the message gets the default notification (MessageNotificationManager). */
    public static void setOnReceiveMessageListener(final RongIMClient.OnReceiveMessageListener listener) {
        if (listener == null) {
            RongIMClient.setOnReceiveMessageListener(null);
            return;
        }
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            boolean handled = listener.onReceived(message, left);
            if (!handled) {
                MessageNotificationManager.getInstance().notifyIfNeed(RongContext.getInstance(), message, left);
            }
            return handled;
        });
    }

    /** Used by the stand-in ConversationFragment for message, long and portrait (sender name) clicks. */
    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.setConversationClickListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    // ------------------------------------------------------------- connection

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return client.getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return client.getCurrentUserId();
    }

    public void disconnect() {
        client.disconnect();
    }

    public void logout() {
        client.logout();
    }

    // ---------------------------------------------------------- conversations

    public void clearConversations(RongIMClient.ResultCallback<Boolean> callback,
                                   Conversation.ConversationType... types) {
        client.clearConversations(callback, types);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        client.removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        client.setConversationToTop(type, targetId, isTop, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        client.setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        client.getConversationList(callback, types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        client.getConversation(type, targetId, callback);
    }

    /** startTime "HH:mm:ss"; no notification from then for spanMinutes. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        boolean ok = MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes);
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
        }
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        MessageNotificationManager.getInstance().removeNotificationQuietHours();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        readReceiptTypes = types == null ? new Conversation.ConversationType[0] : types.clone();
    }

    // --------------------------------------------------------------- messages

    /** Runs the send listener around {@link RongIMClient#sendMessage}. */
    public Message sendMessage(Message message, String pushContent, String pushData,
                               final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null && message != null) {
            message = listener.onSend(message);
            if (message == null) {
                return null;
            }
        }
        return client.sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (listener != null) {
                    listener.onSent(m, null);
                }
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (listener != null && m != null) {
                    listener.onSent(m, SentMessageErrorCode.UNKNOWN);
                }
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
    }

    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, final RongIMClient.SendMessageCallback callback) {
        return sendMessage(Message.obtain(targetId, type, content), pushContent, pushData,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message m) {
                    }

                    @Override
                    public void onSuccess(Message m) {
                        if (callback != null) {
                            callback.onSuccess(m.getMessageId());
                        }
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(m == null ? null : m.getMessageId(), errorCode);
                        }
                    }
                });
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        client.getLatestMessages(type, targetId, count, callback);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status,
                                         RongIMClient.ResultCallback<Boolean> callback) {
        client.setMessageReceivedStatus(messageId, status, callback);
    }

    public void setMessageSentStatus(int messageId, Message.SentStatus status,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        client.setMessageSentStatus(messageId, status, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        client.deleteMessages(messageIds, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        client.clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        client.clearMessages(type, targetId, callback);
    }

    /** Stored as incoming and handed to the receive listener. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        client.insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, callback);
    }

    /** Local message: outgoing when senderUserId is the current user, else incoming and read. */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        client.insertMessage(type, targetId, senderUserId, content, 0, callback);
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        client.insertMessage(type, targetId, senderUserId, content, sentTime, callback);
    }

    /** Synchronous form; returns the stored message (null on bad arguments). */
    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                 MessageContent content) {
        return client.insertMessage(type, targetId, senderUserId, content, 0, null);
    }

    /** See {@link RongIMClient#recallMessage}. */
    public void recallMessage(Message message, String pushContent) {
        client.recallMessage(message, pushContent);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    // -------------------------------------------------------------- user info

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        MessageNotificationManager.getInstance().onUserInfo(RongContext.getInstance(), userInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    // ------------------------------------------------------------------ screens

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    private void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                   String title) {
        if (context == null || targetId == null || targetId.isEmpty()) {
            Log.w(TAG, "startConversation: context and targetId are required");
            return;
        }
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ----------------------------------------------------------------- unread

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Integer> callback) {
        client.getUnreadCount(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        client.getTotalUnreadCount(callback);
    }

    /** The observer gets the current count at once, then every time the count for its types changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (observer == null) {
            return;
        }
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types == null ? new Conversation.ConversationType[0] : types.clone());
            lastUnreadCounts.remove(observer);
        }
        RongIMClient.onMain(this::updateUnreadObservers);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unreadObservers) {
            unreadObservers.remove(observer);
            lastUnreadCounts.remove(observer);
        }
    }

    private void updateUnreadObservers() {
        List<Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]>> entries;
        synchronized (unreadObservers) {
            entries = new ArrayList<>(unreadObservers.entrySet());
        }
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : entries) {
            final int[] count = {0};
            client.getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                @Override
                public void onSuccess(Integer value) {
                    count[0] = value;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            }, entry.getValue());
            Integer last;
            synchronized (unreadObservers) {
                if (!unreadObservers.containsKey(entry.getKey())) {
                    continue;
                }
                last = lastUnreadCounts.put(entry.getKey(), count[0]);
            }
            if (last == null || last != count[0]) {
                entry.getKey().onCountChanged(count[0]);
            }
        }
    }
}
