/*
 * Implements the plugin's HostCallback as one shared instance that links the host app to the live
 * plugin's HostCommUtils and PluginManager. Plugin requests to open the live room, a conversation,
 * search or a user page are turned into Message objects and posted to uiHandler; if setUiHandler
 * has not been called they are silently dropped. Call signaling goes to AgoraSignalClient, and
 * chat messages go to RongIM. The shared state is the plugin config from getConfig(),
 * HalloUserData, the inLive flag and the sendingError flag that connectRongIM resets. init must
 * run first, because it sets up SharedPreferencesUtils and HostCommUtils, which the other methods
 * rely on.
 */
package com.cynevel.hallo.live;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.cysaro.host.utils.Config;
import com.cysaro.host.utils.HostCallback;
import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.HotBean;
import com.cysaro.host.utils.UpdateInfoModelImpl;
import com.cysaro.host.utils.UserInfoData;
import com.cysaro.host.utils.UserMode;
import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.ILiveCloseListener;
import com.cysaro.host.utils.common.OtherUtilities;
import com.cysaro.host.utils.common.SharedPreferencesUtils;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.host.utils.mode.HttpType;
import com.cynevel.hallo.util.Logger;
import com.cysaro.plugin.body.ui.livehot.HallParams;
import com.cysaro.plugin.body.ui.mine.UserSpaceActivity;
import com.cysaro.plugin.body.ui.video1to1.VideoChatViewActivity;
import com.cysaro.plugin.body.ui.welcome.WelcomeActivity;
import com.cysaro.plugin.manager.PluginManager;
import com.google.gson.JsonObject;
import com.cynevel.hallo.config.ChannelConfig;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.others.agora.AgoraSignalClient;
import com.cynevel.hallo.others.agora.CallPrefs;
import com.cynevel.hallo.ui.member.MemberActivity;
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单例模式
 */
public final class LiveBaseManager implements HostCallback {
    /**
     * The what codes posted to uiHandler; whoever owns that handler switches on these values.
     */
    public static final int MSG_START_LIVE = 101;
    public static final int MSG_OPEN_CONVERSATION = 102;
    public static final int MSG_START_SEARCH = 103;
    /**
     * Posted with a 2000 ms delay by sendErrorMsg, and at most once until connectRongIM clears
     * sendingError.
     */
    public static final int MSG_SEND_ERROR = 104;
    public static final int MSG_OPEN_USER_INFO = 105;
    private static final String TAG = "liveBaseManager";
    /**
     * Set through setActivity; getLiveCloseListener casts it to ILiveCloseListener.
     */
    private Activity activity;
    /**
     * Created lazily on the first call to showInstallProgress.
     */
    private Handler pluginHandler;
    /**
     * Reset to null on cancel and on hide, so a later show builds a fresh dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Keeps more than one delayed MSG_SEND_ERROR from being queued; sendErrorMsg sets it and
     * connectRongIM clears it.
     */
    private boolean sendingError = false;
    private Handler uiHandler;
    //liveManager 状态监听
    public StatusListener statusListener = null;
    /**
     * Set to true by livein and to false by liveOut; getInLive reports it.
     */
    private Boolean inLive = false;
    private boolean installing;
    /**
     * Together with downloadState, decides whether showInstallProgress shows its toast.
     */
    Thread installThread = null;
    private int downloadState = 0;

    /**
     * Private, so the only instance is the one SingletonHolder creates.
     */
    private LiveBaseManager() {
    }

    /**
     * Non-VIP users are sent to MemberActivity. For VIP users, the caller's data from the call
     * JSON is copied into extras. optString yields an empty string for any missing key.
     */
    public void startVideoChat(Context context, String rroomId, JSONObject call) {
        if (HalloUserData.isVip()) {
            // Needs a UserMode already stored by sendUserModel; sendErrorMsg clears it to null.
            UserMode data = HostCommUtils.getInstance().getmUserMode();
            //将当前用户信息存入融云单实例中
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(data.getRcId(), data.getNickname(), Uri.parse(data.getAvatar())));
            Intent intent = new Intent(context, VideoChatViewActivity.class);
            // NEW_TASK is needed because context may be a non-Activity context, and Android
            // refuses to start an activity from one without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("userId", call.optString("user_id"));
            intent.putExtra("nickname", call.optString("nickname"));
            intent.putExtra("imgUrl", call.optString("head_url"));
            intent.putExtra("rcId", call.optString("rc_id"));
            intent.putExtra("roomId", rroomId);
            intent.putExtra("callId", call.optString("call_id"));
            intent.putExtra("city", HalloUserData.getInstance().getCity());
            // has() tests only whether a key is present. For example,
            // {"isPlugin":false,"isServer":true} still gives type 1, and only when isPlugin is
            // absent can isServer give type 2 and add policyId; otherwise type stays 0.
            int type = 0;
            if (call.has("isPlugin")) {
                type = 1;
            } else {
                if (call.has("isServer")) {
                    type = 2;
                    intent.putExtra("policyId", call.optString("policyId"));
                }
            }
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, MemberActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The holder class is initialised on the first call, and class initialisation in the JVM is
     * thread-safe, so the instance is built exactly once.
     */
    public static LiveBaseManager getInstance() {
        return SingletonHolder.instance;
    }


    private static class SingletonHolder {
        private static LiveBaseManager instance = new LiveBaseManager();

    }

    @Override
    public void LogOut() {

    }

    /**
     * Notified from connectRongIM when the automatic login succeeds.
     */
    private LiveBaseManager.LoginCallback loginCallback;

    @Override
    public void addEventHandler(Handler handler) {

    }

    public Context getContext() {
        return HostCommUtils.getInstance().getContext();
    }

    /**
     * Adds city to the caller's own bundle before nesting it under the "data" extra. No NEW_TASK
     * flag is set, so mContext should be an Activity.
     */
    public void openUserSpace(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, UserSpaceActivity.class);
        bundle.putString("city", HalloUserData.getInstance().getCity());
        intent.putExtra("data", bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void doPay(String json, int Cost, Handler mHandler, Activity activity) {

    }


    /**
     * Returns null if the package lookup fails; init then stores that null as host_version.
     */
    public String getAppVersionName(Context context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Order matters: SharedPreferencesUtils must be initialised before the saved file server
     * address is read, and HostCommUtils must be initialised before getConfig() is used.
     */
    public void init(@NonNull Application application) {
        SharedPreferencesUtils.init(application);
        // Falls back to an empty string when no file server address has been saved under
        // netconfig.
        String fileSrv = SharedPreferencesUtils.getString("netconfig", "srv_file", "");
        HostCommUtils.getInstance().init(application, "", "", fileSrv);
        // Registers this object, so the plugin's host callbacks arrive at the methods below.
        HostCommUtils.getInstance().setHostCallback(this);
        getConfig().put("host_version", getAppVersionName(application));
        getConfig().put("cysaro_version", 1);
        getConfig().put("cysaro_KEY", "YOUR_CYSARO_KEY");
        getConfig().put("isSupportLovePrice", "0");
        // Starts each session with no last-calling user.
        HostCommUtils.getInstance().setLastCallingUserId("");
        HostCommUtils.getInstance().setEnable();
        getConfig().put("is_in_plugin", false);
    }

    public void setLoginCallback(LiveBaseManager.LoginCallback callback) {
        loginCallback = callback;
    }


    /**
     * Treated as the sign that login succeeded. Clearing sendingError lets a later sendErrorMsg
     * queue a new error message.
     */
    @Override
    public void connectRongIM(Context context) {
        Logger.log(TAG, "自动登录成功");
        sendingError = false;
        if (loginCallback != null)
            loginCallback.onLoginSuccess();
    }


    @Override
    public String getToken() {
        return null;
    }

    public Config getConfig() {
        return HostCommUtils.getInstance().getSpConfig();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void joinChatRoom(String s, int i, RongIMClient.OperationCallback operationCallback) {

    }

    @Override
    public void quitChatRoom(RongIMClient.OperationCallback operationCallback) {

    }


    @Override
    public boolean isVip() {
        return true;
    }

    @Override
    public void onEvent(int i, String... strings) {

    }

    /**
     * Ignores values of zero or below; for example, setUserCoins(0) leaves the stored balance as
     * it was.
     */
    @Override
    public void setUserCoins(double v) {
        if (v > 0) {
            HalloUserData.getInstance().setFcoin(v);
            Log.e("wk", "setUserCoins:" + v);
        }
    }


    @Override
    public double getUserCoins() {
        return HalloUserData.getInstance().getFcoin();
    }

    /**
     * "a123" gives true; "123" and an empty or null id give false.
     */
    public boolean isAgoraId(String userId) {
        return !CheckUtils.stringIsEmpty(userId) && userId.startsWith("a");
    }

    /**
     * With show true, either creates the cancelable dialog or shows the existing one again;
     * cancelling it nulls the field. With show false, dismisses and drops it.
     */
    public void showInstallProgress(Context context, boolean show) {
        installing = show;
        if (installing) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(context, "正在安装直播插件...", "请等待...",
                        true, true, dialog -> progressDialog = null);
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (pluginHandler == null) {
            pluginHandler = new LiveManagerHandler(this);
        }
        // The toast appears only while installing and when a download has started (downloadState
        // is not 0) or installThread exists. For example, show=true with downloadState 0 and no
        // thread returns without a toast.
        if ((downloadState == 0 && installThread == null) || !installing) {
            return;
        }
        OtherUtilities.showToastText(context, "正在下载安装直播插件...");
    }

    /**
     * Copies the channel's gift switch into the shared config before WelcomeActivity starts, then
     * passes the stored login identity as extras.
     */
    public void jumpToWelcome(Activity activity) {
        if (ChannelConfig.isOpenGift()) {
            getConfig().put("isOpenGift", true);
        } else {
            getConfig().put("isOpenGift", false);
        }
        HalloUserData mUserDataStore = HalloUserData.getInstance();
        Intent intent = new Intent(activity, WelcomeActivity.class);
        // Appending "" turns the user id into a String extra.
        intent.putExtra("userid", mUserDataStore.getUserId() + "");
        intent.putExtra("token", mUserDataStore.getToken());
        intent.putExtra("AutoFinish", true);
        intent.putExtra("imei", HalloApplication.phoneInfo.imei);
        intent.putExtra("isLogin", true);
        Logger.log("info", "come here to jump");
        activity.startActivity(intent);
    }

    /***
     *
     * @param oldInfo 本地的用户信息
     * @param newInfo 检测到用户信息改变的新UserInfoData
     */
    public void uploadUserInfoChanges(UserInfoData oldInfo, UserInfoData newInfo) throws JSONException {
        // Compares old and new data field by field and adds only the changed ones to the request.
        // If nothing differs, nothing is cached or sent. The string getters on newInfo must not
        // return null, because equals is called on them.
        boolean isDataChanged = false;
        CommonParams params = new HallParams();
        params.setUrl("spectator/updateSpectatorInfo.do");
        params.setApiType(HttpType.UPDATE_USER_INFO);

        if (!newInfo.getNickName().equals(oldInfo.getNickName())) {
            isDataChanged = true;
            params.put("nickName", newInfo.getNickName());
        }
        if (newInfo.getBirth() != oldInfo.getBirth()) {
            isDataChanged = true;
            params.put("birthday", "" + newInfo.getBirth());
        }
        if (!newInfo.getSign().equals(oldInfo.getSign())) {
            isDataChanged = true;
            params.put("signature", newInfo.getSign());
        }
        if (newInfo.getRelationship() != oldInfo.getRelationship()) {
            isDataChanged = true;
            params.put("emotional_state", "" + newInfo.getRelationship());
        }
        if (newInfo.getPersonality() != oldInfo.getPersonality()) {
            isDataChanged = true;
            params.put("temperament", newInfo.getPersonality());
        }
        if (newInfo.getHeight() != oldInfo.getHeight()) {
            isDataChanged = true;
            params.put("height", "" + newInfo.getHeight());
        }
        if (newInfo.getWeight() != oldInfo.getWeight()) {
            isDataChanged = true;
            params.put("weight", "" + newInfo.getWeight());
        }
        if (!newInfo.getHobby().equals(oldInfo.getHobby())) {
            isDataChanged = true;
            params.put("hobby", newInfo.getHobby());
        }
        if (!(newInfo.getPlace().equals(oldInfo.getPlace()))) {
            isDataChanged = true;
            params.put("places", newInfo.getPlace());
        }
        if (!(newInfo.getJob().equals(oldInfo.getJob()))) {
            isDataChanged = true;
            params.put("job", newInfo.getJob());
        }
        if (!(newInfo.getAvatar().getNpicUrl().equals(oldInfo.getAvatar().getNpicUrl()))) {
            isDataChanged = true;
            params.put("avatar", newInfo.getAvatar().getNpicUrl());
        }
        // The new data is cached as JSON in the plugin key-value store before the update request
        // is sent.
        if (isDataChanged) {
            PluginManager.getInstance().getKeyValueStore().putString("user_info_json", newInfo.getJsonObjectFromData().toString());
            UpdateInfoModelImpl update = new UpdateInfoModelImpl();
            update.updateUserInfo(params);
        }
    }


    /**
     * Wraps s as {"extracall": s} in the message extra, then inserts it locally into the private
     * conversation with s1, with ss as the sender id. If building the JSON fails, the extra is set
     * to null.
     */
    @Override
    public void insertRongMessage(String s, TextMessage message, String s1, String ss) {
        String insertString = null;
        try {
            insertString = new JSONObject().put("extracall", s).toString();
        } catch (JSONException j) {
            j.printStackTrace();
        }
        message.setExtra(insertString);
        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, s1, ss, message);
    }

    @Override
    public int getUnreadMsgCount() {
        return 0;
    }

    @Override
    public int getPayCode(int pay_type) {
        return 0;
    }

    @Override
    public String getAPKChannel() {
        return "";
    }

    @Override
    public void openVipActivity(Activity activity) {

    }


    @Override
    public boolean isRechargeSuccess() {
        return false;
    }

    /**
     * Reloads the balance from the plugin when leaving live. Unlike setUserCoins, there is no
     * check for a positive value here, so a zero balance is stored.
     */
    @Override
    public void liveOut() {
        inLive = false;
        double fcoin = PluginManager.getInstance().getHostCommUtils().getCoins();
        HalloUserData.getInstance().setFcoin(fcoin);
        Log.e("wk", "liveOut:" + fcoin);
    }


    @Override
    public void livein() {
        inLive = true;
    }

    public Boolean getInLive() {
        return inLive;
    }

    /**
     * The activity set through setActivity must implement ILiveCloseListener, or the cast throws.
     */
    @Override
    public ILiveCloseListener getLiveCloseListener() {
        return (ILiveCloseListener) activity;
    }

    /**
     * Reads targetId, url, nickname and callId from the bundle; Bundle.getString returns null for
     * any key that is missing.
     */
    @Override
    public void openPresentDialog(Activity mActivity, Bundle bundle) {
        VideoGiftActivity.start(mActivity,bundle.getString("targetId"),bundle.getString("url"),bundle.getString("nickname"),bundle.getString("callId"));
    }

    /**
     * Returns null while HostCommUtils has no context yet.
     */
    @Override
    public String getString(int id) {
        if (getContext() != null) {
            return getContext().getResources().getString(id);
        }
        return null;
    }

    /**
     * The from argument is ignored; this always opens the coin purchase screen with jump code 3.
     */
    @Override
    public void openRechargeActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, HalloCoinSilverActivity.class);
        intent.putExtra("int_jump_class_after_buy_coin_success", 3);
        activity.startActivity(intent);
    }

    /**
     * The user mode is cleared on every call, but the error message is queued only once until
     * connectRongIM runs. If uiHandler is null, the flag stays false, so a later call can still
     * queue it.
     */
    @Override
    public void sendErrorMsg() {
        HostCommUtils.getInstance().setmUserMode(null);
        if (uiHandler != null && !sendingError) {
            sendingError = true;
            uiHandler.sendEmptyMessageDelayed(MSG_SEND_ERROR, 2000);
        }
    }

    /**
     * Opens the same screen with the same jump code as openRechargeActivity; the bundle is not
     * read.
     */
    @Override
    public void openVideoPayActivity(Activity mActivity, Bundle bundle) {
        Intent intent = new Intent(mActivity, HalloCoinSilverActivity.class);
        intent.putExtra("int_jump_class_after_buy_coin_success", 3);
        mActivity.startActivity(intent);
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public void removeEventHandler(Handler mHandler) {

    }

    /**
     * Dropped when uiHandler is null; there is no retry.
     */
    @Override
    public void startSearchActivity() {
        if (uiHandler != null) {
            Message msg = new Message();
            msg.what = MSG_START_SEARCH;
            uiHandler.sendMessage(msg);
        }
    }


    /**
     * The bundle is passed on as the message's data, so the handler reads the user details from
     * msg.getData().
     */
    @Override
    public void openUserInfoActivity(Bundle bundle) {
        if (uiHandler != null) {
            Message msg = new Message();
            msg.what = MSG_OPEN_USER_INFO;
            msg.setData(bundle);
            uiHandler.sendMessage(msg);
        }
    }

    public interface LoginCallback {
        void onLoginSuccess();
    }


    /**
     * 插件登录结果：19 成功，20 失败，均以广播通知
     */
    @Override
    public void sendPluginLoginResult(int type, long endTime) {
        // Type 19 is success and 20 is failure; any other type sends nothing. On success,
        // onPluginLoadSuccess runs first, but only when sp_group_call in the config is 1; after
        // that the broadcast carries endTime.
        if (type == 19) {
            if (1 == getInstance().getConfig().getInt("sp_group_call", 0)) {
                onPluginLoadSuccess(endTime);
            }
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("pluginLoginSuccess");
            intent.putExtra("endTime", endTime);
            getContext().sendBroadcast(intent);
        } else if (type == 20) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("pluginLoginFail");
            getContext().sendBroadcast(intent);
        }
    }

    /**
     * 发送信令， 插件女邀请，接受，拒绝
     * type : 发送信令类型  （0 插件女邀请  1 接受邀请  2 拒绝邀请  3 取消邀请  4 连麦消息  5 连麦申请  ）
     * 拒绝邀请时  若不忙内容为 ""，忙时内容带 isBusy=1
     */
    @Override
    public void sendSignature(int type, Map<String, Object> object) {
        CallPrefs.isOpenAgora();
        // callId, channel and userId must be present, since toString() is called on each value.
        String uid = object.get("callId").toString();
        String callChannelId = object.get("channel").toString();
        String destId = object.get("userId").toString();
        switch (type) {
            case 0://插件女邀请
                // The invite payload carries this user's identity plus the call and strategy ids.
                JsonObject json = new JsonObject();
                HalloUserData mUserData = HalloUserData.getInstance();
                json.addProperty("user_id", mUserData.getUserId());
                json.addProperty("nickname", mUserData.getName());
                json.addProperty("head_url", mUserData.getHeadUrl());
                json.addProperty("call_id", uid);
                json.addProperty("strategyId", object.get("strategyId").toString());
                json.addProperty("needWait", "1");
                String city = object.get("city").toString();
                // An empty city is sent as "".
                json.addProperty("city", (CheckUtils.stringIsEmpty(city)) ? "" : city);
                AgoraSignalClient.getInstance().getSignal().channelInviteUser2(callChannelId, destId, json.toString());
                break;
            case 1://同意接听
                AgoraSignalClient.getInstance().getSignal().channelInviteAccept(callChannelId, destId, 0, "");
                break;
            case 2://拒绝接听
                // The refusal text gains {"isBusy":"1"} only when the isBusy value prints as "1",
                // so the String "1" and the Integer 1 both count as busy, while "0" or a missing
                // key gives "".
                String isBusyString = ""; //判断是否自己忙
                if (object.get("isBusy") != null) {
                    if (TextUtils.equals(object.get("isBusy").toString(), "1")) {
                        JSONObject json1 = new JSONObject();
                        try {
                            json1.put("isBusy", "1");
                            isBusyString = json1.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                AgoraSignalClient.getInstance().getSignal().channelInviteRefuse(callChannelId, destId, 0, isBusyString);
                break;
            case 3://取消邀请
                Logger.log("ralph", "come here to send end signal");
                AgoraSignalClient.getInstance().getSignal().channelInviteEnd(callChannelId, destId, 0);
                break;
            case 4://连麦
                Logger.log("ralph", "come here to send message");
                // Sends the raw message text to the userId peer, not to a channel.
                AgoraSignalClient.getInstance().getSignal().messageInstantSend(destId, 0, object.get("message").toString(), "");
                break;
            case 5://连麦申请
                 /**连麦申请  userId : 观众id recordId: 当前通话id key:请求键值                   */
                Logger.log("ljp", "spectator apply connection");
                // The recipient here comes from destId, not userId. Every value is cast to String,
                // so a non-String value throws ClassCastException.
                JsonObject mJsonObject1 = new JsonObject();
                mJsonObject1.addProperty("type", (String) object.get("key"));
                mJsonObject1.addProperty("recordId", (String) object.get("recordId"));
                mJsonObject1.addProperty("userId", (String) object.get("userId"));
                mJsonObject1.addProperty("avatar", (String) object.get("avatar"));
                mJsonObject1.addProperty("nickname", (String) object.get("nickname"));
                AgoraSignalClient.getInstance().getSignal().messageInstantSend((String) object.get("destId"), 0, mJsonObject1.toString(), "");
                break;
        }
    }

    /**
     * Called from sendPluginLoginResult when group calls are enabled; logs the end time.
     */
    public void onPluginLoadSuccess(long endTime) {
        Logger.log("mingsheng", " ....liveBaseManager.......MSG_WHAT_PLUGIN_LOAD_SUCCESS..............." + endTime);
        Handler mHandler = uiHandler;
    }

    @Override
    public void registerMessageType(Class<? extends MessageContent> aClass) {

    }

    /**
     * Dropped when uiHandler is null; otherwise the bundle travels as the message data.
     */
    @Override
    public void openConversationWindow(Bundle bundle) {
        if (uiHandler != null) {
            Message m = new Message();
            m.what = MSG_OPEN_CONVERSATION;
            m.setData(bundle);
            uiHandler.sendMessage(m);
        }
    }


    /**
     * Expects a TextMessage whose extra is JSON with a targetId. Any failure, such as a wrong type
     * or bad JSON, is caught and printed, and nothing is sent. The send callbacks are empty, so
     * the result is not reported back.
     */
    @Override
    public void sendMessage(MessageContent msg) {
        try {
            TextMessage txtMsg = (TextMessage) msg;
            io.rong.imlib.model.Message rMsg = null;
            JSONObject json = new JSONObject(txtMsg.getExtra());
            String targetId = json.getString("targetId");
            rMsg = io.rong.imlib.model.Message.obtain(targetId,
                    Conversation.ConversationType.PRIVATE, txtMsg);
            rMsg.setContent(txtMsg);
            RongIM.getInstance().sendMessage(rMsg, null, null,
                    new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message arg0) {

                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message arg0, RongIMClient.ErrorCode arg1) {
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message arg0) {

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HotBean is converted to a JSON string so it can travel in the message bundle.
     */
    @Override
    public void startLiveActivity(HotBean hotBean) {
        if (uiHandler != null) {
            Message m = new Message();
            m.what = MSG_START_LIVE;
            Bundle bundle = new Bundle();
            bundle.putString("hotBean", HotBean.getJsonString(hotBean));
            m.setData(bundle);
            uiHandler.sendMessage(m);
        }
    }

    public interface StatusListener {
        void onStateChanged(int code);
    }

    /**
     * Holds the one listener for live manager state changes; setting a new one replaces the old,
     * and clearStatusListener removes it.
     */
    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    public void clearStatusListener() {
        statusListener = null;
    }

    /**
     * Acts only when Agora is enabled: code 0 initialises Agora, code 1 logs in, and other codes
     * do nothing.
     */
    @Override
    public void checkSignalingAlive(int code) {

        if (CallPrefs.isOpenAgora()) {
            if (code == 0) {
                CallPrefs.initAgora(HalloApplication.application);
            } else if (code == 1) {
                CallPrefs.loginAgora();
            }
        }
    }

    /**
     * Stores the user model that startVideoChat later reads; sendErrorMsg resets it to null.
     */
    @Override
    public void sendUserModel(UserMode mUserMode) {
        HostCommUtils.getInstance().setmUserMode(mUserMode);
    }
}
