/*
 * Wraps the Rong IM SDK for the app: init sets server hosts, initializes the SDK and registers
 * templates, user info lookup, send and receive listeners, an unread observer, read receipts,
 * click handling and input plugins. Afterwards the static methods forward conversation, message,
 * unread and chat-page calls to RongIM, usually adapting callbacks through wrapper classes. The
 * unread observer is the only mutable state kept here, and clearUnreadObserver resets it so that
 * it can be registered again. User info comes from local data for the signed-in user and is
 * otherwise fetched asynchronously.
 */
package com.cynevel.hallo.others.rong;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cysaro.baselive.message.VideoCallEndMessage;
import com.cysaro.baselive.message.VideoCallTemplate;
import com.cysaro.host.utils.HostCommUtils;
import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.event.CountEvent;
import com.cynevel.hallo.event.RxBus;
import com.cynevel.hallo.custom.topfloatingview.FloatingViewUtils;
import com.cynevel.hallo.live.LiveBaseManager;
import com.cynevel.hallo.live.liveuser.Live_User;
import com.cynevel.hallo.net.DataManager;
import com.cynevel.hallo.others.rong.conversation.MessageHelper;
import com.cynevel.hallo.others.rong.conversation.PushMessageHandler;
import com.cynevel.hallo.others.rong.conversation2.PluginExtensionModule;
import com.cynevel.hallo.others.rong.conversation2.PresentTextMessageProvider;
import com.cynevel.hallo.others.rong.conversation2.ReadReceiptConversationProvider;
import com.cynevel.hallo.others.rong.conversation2.RichContentProvider;

import com.cynevel.hallo.util.Logger;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RongIMHelper {

    /**
     * Used as the tag of each CountEvent the unread observer posts on RxBus.
     */
    static final String CLASS_TAG = "com.cynevel.hallo.others.rong.A";

    static int retryCount = 3;

    public static final int DEFAULT_TYPE = 3;

    /**
     * One shared list for clearing, listing, unread counting and read receipts; CUSTOMER_SERVICE
     * is not included, so those calls do not touch the customer service conversation.
     */
    private static Conversation.ConversationType[] SUPPORTED_CONVERSATION_TYPES = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM
    };

    // ==================== 初始化相关方法 ====================

    public static void init(Context context) {
        // Server and statistics hosts are set before RongIM.init so that init runs with them.
        RongIM.setServerInfo("navsg01-glb.ronghub.com", "up.qbox.me");
        RongIM.setStatisticDomain("statssg01-glb.ronghub.com");
        RongIM.init(context);
        // 注册消息模板、用户信息、收发监听、未读监听、已读回执、会话点击和输入栏插件
        initMessageTemplates();
        initUserInfoProvider();
        initReceiveListener();
        initSendListener();
        initUnreadObserver();
        applyReadReceiptConversationTypes();
        RongIM.setConversationClickListener(new ConversationClickHandler());
        // Runs after the SDK and templates are set up so that the module swap acts on the already
        // registered default modules.
        registerExtensionModule();
    }

    static void initPlaceholder() {
        doNothing();
    }

    static void initMessageTemplates() {
        registerMessageTemplates();
    }

    static void initUnreadObserver() {
        registerUnreadObserver();
    }

    static void initSendListener() {
        registerSendListener();
    }

    static void initReceiveListener() {
        registerReceiveListener();
    }

    static void initUserInfoProvider() {
        registerUserInfoProvider();
    }

    // ==================== 连接管理 ====================

    public static void reconnectIfDisconnected() {
        // Anything other than CONNECTED or CONNECTING, such as a dropped connection, triggers a
        // full logout and reconnect.
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
        if (connectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && connectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            // Logging out before connecting ends the old session first; if the stored token is
            // empty, connectWithToken does nothing and the client stays logged out.
            logoutRong();
            connectWithToken();
        }
    }

    public static void connectWithToken() {
        String token = HalloUserData.getInstance().getRctoken();
        // Only *** is logged in place of a present token, so the token never reaches the log.
        Logger.info("融云token：" + (TextUtils.isEmpty(token) ? "" : "***"), new Object[0]);
        if (!TextUtils.isEmpty(token)) {
            connectRong(token);
        } else {
            doNothing();
        }
    }

    public static void disconnectRong() {
        RongIM.getInstance().disconnect();
    }

    public static void logoutRong() {
        Logger.info("融云退出账号", new Object[0]);
        RongIM.getInstance().logout();
    }

    // ==================== 会话管理 ====================

    public static void clearAllConversations() {
        // A null callback means the caller never learns whether the clear succeeded.
        RongIM.getInstance().clearConversations(null, SUPPORTED_CONVERSATION_TYPES);
    }

    public static void clearConversationsWithCallback(RongIMClient.ResultCallback resultCallback) {
        RongIM.getInstance().clearConversations(resultCallback, SUPPORTED_CONVERSATION_TYPES);
    }

    public static void removeConversation(Conversation.ConversationType conversationType, String targetId,
                                           RongIMClient.ResultCallback resultCallback) {
        RongIM.getInstance().removeConversation(conversationType, targetId, resultCallback);
    }

    public static void setConversationTop(Conversation.ConversationType conversationType, String targetId,
                                          boolean isTop, RongIMClient.ResultCallback<Boolean> resultCallback) {
        RongIM.getInstance().setConversationToTop(conversationType, targetId, isTop, resultCallback);
    }

    public static void setConversationToTop(Conversation.ConversationType conversationType, String targetId) {
        // Pins the conversation with no callback, so failures go unreported.
        RongIM.getInstance().setConversationToTop(conversationType, targetId, true, null);
    }

    public static void setNotificationOn(Conversation.ConversationType conversationType, String targetId,
                                         RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> resultCallback) {
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId,
                Conversation.ConversationNotificationStatus.NOTIFY, resultCallback);
    }

    public static void setDoNotDisturb(Conversation.ConversationType conversationType, String targetId,
                                       RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> resultCallback) {
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId,
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, resultCallback);
    }

    public static void getConversationList(RongIMClient.ResultCallback<Boolean> resultCallback) {
        // The caller's callback is wrapped rather than passed to RongIM directly.
        RongIM.getInstance().getConversationList(
                new ConversationListCallback(resultCallback),
                SUPPORTED_CONVERSATION_TYPES
        );
    }

    public static void removePrivateConversation(String targetId) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, null);
    }

    public static void removeConversationById(String targetId, RongIMClient.ResultCallback resultCallback) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, resultCallback);
    }

    public static void getConversation(Conversation.ConversationType conversationType, String targetId,
                                        RongIMClient.ResultCallback<Boolean> resultCallback) {
        RongIM.getInstance().getConversation(conversationType, targetId, new ConversationTopCallback(resultCallback));
    }

    public static void setQuietHours(RongIMClient.OperationCallback operationCallback) {
        // The quiet window starts at 00:00:00 and spans 1339 minutes, so it ends at 22:19:00.
        RongIM.getInstance().setNotificationQuietHours("00:00:00", 1339, operationCallback);
    }

    public static void removeQuietHours(RongIMClient.OperationCallback operationCallback) {
        RongIM.getInstance().removeNotificationQuietHours(operationCallback);
    }

    // ==================== 消息管理 ====================

    public static void sendTextMessage(String targetId, String text, String extra,
                                       UserCallback<Integer> userCallback) {
        // Empty or null text returns at once without calling userCallback, so the caller receives
        // neither success nor failure.
        if (TextUtils.isEmpty(text)) return;
        TextMessage textMessage = TextMessage.obtain(text);
        textMessage.setExtra(extra);
        // Always a private conversation; both null arguments leave push content and push data
        // unset, and only the callback wrapper reports the outcome.
        RongIM.getInstance().sendMessage(
                Conversation.ConversationType.PRIVATE,
                targetId,
                textMessage,
                null,
                null,
                new SendMessageCallbackWrapper(userCallback)
        );
    }

    public static void loadLatestMessages(String targetId, int count, UserCallback<List<Message>> userCallback) {
        // Looks only in private conversations; the user callback is adapted by
        // MessageListCallbackWrapper.
        RongIM.getInstance().getLatestMessages(
                Conversation.ConversationType.PRIVATE,
                targetId,
                count,
                new MessageListCallbackWrapper(userCallback)
        );
    }

    public static void markMessageReceived(int messageId) {
        // Replaces the stored received status with one built from flag 1, and no callback reports
        // the result.
        RongIM.getInstance().setMessageReceivedStatus(messageId, new Message.ReceivedStatus(1), null);
    }

    public static void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> resultCallback) {
        RongIM.getInstance().deleteMessages(messageIds, resultCallback);
    }

    public static void clearMessagesUnreadStatus(Conversation.ConversationType conversationType,
                                                  String targetId, RongIMClient.ResultCallback<Boolean> resultCallback) {
        RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, resultCallback);
    }

    public static void clearMessages(Conversation.ConversationType conversationType, String targetId,
                                      RongIMClient.ResultCallback<Boolean> booleanResultCallback) {
        RongIM.getInstance().clearMessages(conversationType, targetId, booleanResultCallback);
    }

    public static void insertIncomingMessage(Message message, RongIMClient.ResultCallback resultCallback) {
        // Copies type, target, sender, received status, content and sent time from the given
        // message into a new local incoming message; the message object itself is not stored.
        RongIM.getInstance().insertIncomingMessage(
                message.getConversationType(),
                message.getTargetId(),
                message.getSenderUserId(),
                message.getReceivedStatus(),
                message.getContent(),
                message.getSentTime(),
                new MessageResultCallbackWrapper(resultCallback)
        );
    }

    // ==================== 用户信息 ====================

    public static void refreshUserInfoCache(String userId, String name, Uri portrait) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, portrait));
    }

    // ==================== 聊天页面 ====================

    public static void startChat(Context context, Conversation.ConversationType conversationType,
                                 String targetId, String title) {
        // Only PRIVATE and GROUP open a page; any other type falls through and nothing happens.
        switch (conversationType) {
            case PRIVATE:
                startPrivateChatPage(context, targetId, title);
                break;
            case GROUP:
                startGroupChatPage(context, targetId, title);
                break;
        }
    }

    private static void startPrivateChatPage(Context context, String targetId, String title) {
        RongIM.getInstance().startPrivateChat(context, targetId, title);
    }

    private static void startGroupChatPage(Context context, String groupId, String groupName) {
        RongIM.getInstance().startGroupChat(context, groupId, groupName);
    }

    // ==================== 未读消息 ====================

    public static void getUnreadCount(Conversation.ConversationType conversationType, String targetId,
                                       RongIMClient.ResultCallback<Integer> resultCallback) {
        RongIM.getInstance().getUnreadCount(conversationType, targetId, resultCallback);
    }

    public static void getTotalUnreadCount(@NonNull UserCallback<Integer> userCallback) {
        RongIM.getInstance().getTotalUnreadCount(new UnreadCountCallback(userCallback));
    }

    public static void clearUnreadObserver() {
        // Resets the stored observer to null as well, so a later registerUnreadObserver call can
        // attach a fresh one.
        removeUnreadCountListener();
    }

    // ==================== 用户信息工具方法 ====================

    public static boolean isSystemAccount(String userId) {
        // Checks in order: the customer service ID is always a system account; an Agora ID never
        // is; anything else counts as system when it parses to 10000 or less.
        if (TextUtils.equals(userId, "KEFU_CUSTOMER_SERVICE_ID")) {
            return true;
        }
        if (LiveBaseManager.getInstance().isAgoraId(userId)) {
            return false;
        }
        // A parse failure leaves id at 0, so a non-numeric ID that isAgoraId rejects, such as abc,
        // counts as system; 20000 does not, while 9999 and -5 do.
        long id = 0;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id <= 10000;
    }

    public static void fetchUserInfo(String targetId) {
        // Runs asynchronously: nothing is returned here, and UserInfoObserver receives the server
        // result for targetId.
        DataManager.getDataManager()
                .getRongUserInfo(targetId)
                .subscribe(new UserInfoObserver(targetId));
    }

    public static void fetchLiveUser(String agoraId) {
        // Builds a new Retrofit client on each call. The base URL comes from the hallo.stream.url
        // system property, with a built-in default, and the request sends the host session along
        // with agoraId.
        new Retrofit.Builder()
                .baseUrl(System.getProperty("hallo.stream.url", "http://stream.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Live_User.class)
                .getCall(HostCommUtils.getInstance().getSession(), agoraId)
                .enqueue(new LiveUserRefreshCallback());
    }

    // ==================== 私有辅助方法 ====================

    private static void connectRong(String token) {
        RongIM.connect(token, new RongConnectCallback());
    }

    private static void registerMessageTemplates() {
        RongIM.registerMessageTemplate(new PresentTextMessageProvider());
        RongIM.registerMessageTemplate(new RichContentProvider());
        RongContext.getInstance().registerConversationTemplate(new ReadReceiptConversationProvider());
        // The message type is registered before its template so the template has a type to render.
        RongIM.registerMessageType(VideoCallEndMessage.class);
        RongIM.registerMessageTemplate(new VideoCallTemplate());
    }

    private static void registerUserInfoProvider() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String targetId) {
                HalloUserData dataStore = HalloUserData.getInstance();
                long userId = dataStore.getUserId();
                // A stored id of -1 never matches, so without a signed-in user every lookup goes
                // to the server fetches.
                if (userId != -1 && String.valueOf(userId).equals(targetId)) {
                    return new UserInfo(
                            userId + "",
                            dataStore.getName(),
                            Uri.parse(dataStore.getHeadUrl())
                    );
                    // 从服务器拉取用户信息
                } else if (LiveBaseManager.getInstance().isAgoraId(targetId)) {
                    // Both fetch branches start asynchronous requests and fall through to return
                    // null, so the SDK shows no info until the cache is refreshed elsewhere.
                    fetchLiveUser(targetId);
                } else {
                    fetchUserInfo(targetId);
                }
                return null;
            }
        }, true);
    }

    private static void registerSendListener() {
        RongIM.getInstance().setSendMessageListener(new RongSendMessageListener());
    }

    private static void registerReceiveListener() {
        RongIM.setOnReceiveMessageListener((message, i) -> {
            if (message != null) {
                Logger.log("收到消息：" + message.toString());
                // 处理命令消息
                if (TextUtils.equals(message.getObjectName(), "RC:CmdMsg")) {
                    // The cast relies on an RC:CmdMsg object name always carrying CommandMessage
                    // content; command messages return false after being handled.
                    CommandMessage commandMessage = (CommandMessage) message.getContent();
                    CommandMessageHandler.handleCommandMessage(message, commandMessage);
                    return false;
                } else {
                    String senderId = message.getSenderUserId();
                    boolean isCurrentUser = TextUtils.equals(
                            senderId,
                            HalloUserData.getInstance().getUserId() + ""
                    );
                    // Messages sent by the signed-in user skip both handlers and end with false.
                    if (!isCurrentUser) {
                        boolean handled = MessageHelper.handleExtra(message, i);
                        if (!handled) {
                            PushMessageHandler.handleMessage(message);
                        }
                        // Returns the handleExtra result, so a message the push handler dealt with
                        // still returns false.
                        return handled;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Holds the observer registered with RongIM so it can be removed later; null means none is
     * registered.
     */
    private static IUnReadMessageObserver unreadObserver;

    private static void registerUnreadObserver() {
        // Guards against registering a second observer when init runs more than once.
        if (unreadObserver != null) {
            return;
        }
        unreadObserver = i -> {
            // Caps the count at 99: 150 unread messages are shown and posted as 99, while 42 stays
            // 42.
            if (i > 99) {
                i = 99;
            }
            FloatingViewUtils.setUnreadCount(i);
            CountEvent event = new CountEvent(CLASS_TAG);
            event.setCount(i);
            RxBus.getInstance().post(event);
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, SUPPORTED_CONVERSATION_TYPES);
    }

    private static void removeUnreadCountListener() {
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
            Logger.debug("移除未读消息监听器");
            unreadObserver = null;
        }
    }

    /**
     * 用 PluginExtensionModule（只有图片插件）替换默认的输入栏扩展
     */
    private static void registerExtensionModule() {
        RongExtensionManager manager = RongExtensionManager.getInstance();
        // Iterates a copy because unregistering while looping over the live list could throw
        // ConcurrentModificationException.
        for (IExtensionModule module : new ArrayList<>(manager.getExtensionModules())) {
            if (module instanceof DefaultExtensionModule) {
                manager.unregisterExtensionModule(module);
            }
        }
        manager.registerExtensionModule(new PluginExtensionModule());
    }

    private static void applyReadReceiptConversationTypes() {
        RongIM.getInstance().setReadReceiptConversationTypeList(SUPPORTED_CONVERSATION_TYPES);
    }

    private static boolean isCustomerService(String targetId) {
        String[] serviceIds = {
                "KEFU_CUSTOMER_SERVICE_ID",
        };
        // Uses equals matching, so a null ID simply is not found and the method returns false.
        return Arrays.asList(serviceIds).indexOf(targetId) != -1;
    }

    private static void handleIncomingPrivateMessage(Message message) {
        String senderId = message.getSenderUserId();
        // Only senders on the customer service list trigger the conversation fetch; any other
        // sender is ignored.
        if (isCustomerService(senderId)) {
            Conversation.ConversationType conversationType = message.getConversationType();
            getConversation(
                    conversationType,
                    senderId,
                    new ConversationClearCallback(message, senderId)
            );
        }
    }

    /**
     * 空方法
     */
    private static void doNothing() {
    }

    static void handleVipCustomerService() {
        // A tag of -1 means nothing is pending. Tag 1 does nothing, tag 2 inserts a notice and
        // pins the customer service conversation, and any other value is only cleared.
        int customServiceTag = HalloUserData.getInstance().getCustomServiceTag();
        if (customServiceTag != -1) {
            switch (customServiceTag) {
                case 1:
                    break;
                case 2:
                    // VIP 客服
                    InformationNotificationMessage notificationMessage = InformationNotificationMessage.obtain(
                            HalloApplication.application.getString(R.string.pay_message_vip_custom_service)
                    );
                    String customerServiceId = "KEFU_CUSTOMER_SERVICE_ID";
                    RongIM.getInstance().insertMessage(
                            Conversation.ConversationType.CUSTOMER_SERVICE,
                            customerServiceId,
                            customerServiceId,
                            notificationMessage,
                            null
                    );
                    RongIM.getInstance().setConversationToTop(
                            Conversation.ConversationType.CUSTOMER_SERVICE,
                            customerServiceId,
                            true,
                            null
                    );
                    break;
            }
            // Reset after any non -1 tag, so a tag is acted on once per value stored.
            HalloUserData.getInstance().setCustomServiceTag(-1);
        }
    }

    /**
     * 用户回调接口
     *
     * @param <T> 成功时返回的数据类型
     */
    public interface UserCallback<T> {
        void onSuccess(T data);
        void onFailure(String error);
    }
}
