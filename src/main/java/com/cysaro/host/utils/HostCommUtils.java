/*
 * Holds one shared object that connects a plugin module with its host app. Most public methods
 * forward to a HostCallback or PluginCallback set through setHostCallback or setPluginCallback.
 * While that callback is unset they do nothing or return a default such as an empty string, 0,
 * false or null. init must run once with an Application context before the path, image-loader and
 * config getters are useful. It sets up shared preferences and server info, configures the OkHttp
 * wrapper, then builds the ImageLoader on that same HTTP client. The object also keeps session
 * state (user model, busy flag, connect time, chat user) and passes incoming chatroom messages to
 * one listener.
 */
package com.cysaro.host.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.ILiveCloseListener;
import com.cysaro.host.utils.common.SharedPreferencesUtils;
import com.cysaro.host.utils.common.http.OkHttpUtil;
import com.cysaro.host.utils.common.http.ParseResultByteArray;
import com.cysaro.host.utils.common.http.ParseResultJsonString;
import com.cysaro.host.utils.common.http.config.HttpConfig;
import com.cysaro.host.utils.common.http.httpclient.OkClient;
import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.host.utils.common.imageloader.ImageLoaderConfig;
import com.cysaro.host.utils.mode.CommonParams;

import okhttp3.OkHttpClient;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class HostCommUtils
{
    private static final String TAG = HostCommUtils.class.getSimpleName();

    public static final String SEND_GIFT_RESULT_FAIL = "send_gift_fail";
    public static final String SEND_GIFT_RESULT_NO_MONEY = "send_gift_no_money";
    public static final String SEND_GIFT_RESULT_SUCCESS = "send_gift_success";

    /**
     * Keys used under the SP_NETCONFIG preferences file; initServerInfo reads and writes SP_SRV_IP
     * and writes SP_SRV_FILE there.
     */
    public static final String SP_SRV_IP = "srv_ip";
    public static final String SP_SRV_VER = "srv_ver";
    public static final String SP_NETCONFIG = "netconfig";
    public static final String SP_SRV_FILE = "srv_file";
    private static final String SP_SRV_VER_DEFAULT = "1.0";

    public static final int SIGNAL_TYPE_INIT = 0;
    public static final int SIGNAL_TYPE_LOGIN = 1;

    public static final int SIGNATRUE_TYPE_INVITE = 0;
    public static final int SIGNATURE_TYPE_ACCEPCT = 1;
    public static final int SIGNATURE_TYPE_REFUSE = 2;
    public static final int SIGNATURE_TYPE_END = 3;
    public static final int SIGNATURE_TYPE_MESSAGE = 4;


    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = -1;


    /**
     * Listener that receivedMessage hands each incoming chatroom message to; the boolean it
     * returns is ignored by that caller.
     */
    public interface ChatroomMsgNotify {
        boolean onReceived(io.rong.imlib.model.Message message);
    }

    /**
     * Uses the parent of the external files directory, falls back to the parent of the external
     * cache directory, and returns an empty string when both are null. For a files directory
     * ending in pkg/files the result ends in pkg. Because init appends a separator, the empty case
     * leaves the root as just the separator.
     */
    private String getAppRootPath(Application application)
    {
        String rootPath = "";
        File f = application.getExternalFilesDir(null);
        if (f != null)
            rootPath = f.getParent();
        else {
            f = application.getExternalCacheDir();
            if (f != null)
                rootPath = f.getParent();
        }
        return rootPath;
    }

    /**
     * The instance is created eagerly when the class loads, so this never returns null.
     */
    public static HostCommUtils getInstance()
    {
        return ourInstance;
    }

    public void liveOut()
    {
        if (mHostCallback != null)
        {
            mHostCallback.liveOut();
        }
    }

    public void livein()
    {
        if (mHostCallback != null)
        {
            mHostCallback.livein();
        }
    }

    public String getLastCallingUserId() {
        return mLastCallingUserId;
    }

    public void setLastCallingUserId(String lastCallingUserId) {
        this.mLastCallingUserId = lastCallingUserId;
    }

    /**
     * Starts as true and changes only through setDisable and setEnable; it is stored here for
     * callers to read.
     */
    public boolean getEnable()
    {
        return mIsEnable;
    }

    public void setDisable()
    {
        mIsEnable = false;
    }

    public void setEnable()
    {
        mIsEnable = true;
    }

    public void logout()
    {
        if (mHostCallback != null)
        {
            mHostCallback.LogOut();
        }
    }

    public void removeEventHandler(Handler mHandler)
    {
        if (mHostCallback != null)
        {
            mHostCallback.removeEventHandler(mHandler);
        }
    }

    public void addEventHandler(Handler mHandler)
    {
        if (mHostCallback != null)
        {
            mHostCallback.addEventHandler(mHandler);
        }
    }

    /**
     * Returns null while no host callback is set, so callers must check before use.
     */
    public ILiveCloseListener getLiveListener()
    {
        if (mHostCallback != null)
        {
            return mHostCallback.getLiveCloseListener();
        }
        return null;
    }

    /**
     * Posts a fresh pooled Message to every handler in the static list. Each handler gets its own
     * Message because an Android Message can sit in only one queue at a time.
     */
    private static void handleEvent(int key1)
    {
        for (Handler handler: eventHandlerList)
        {
            Message message = Message.obtain();
            message.what = key1;
            handler.sendMessage(message);
        }
    }

    /**
     * Same fan-out, also setting obj; every handler receives the same obj reference.
     */
    private static void handleEvent(int key1, Object key2)
    {
        for (Handler handler: eventHandlerList)
        {
            Message message = Message.obtain();
            message.what = key1;
            message.obj = key2;
            handler.sendMessage(message);
        }
    }

    /**
     * Full form carrying what, arg1, arg2 and obj to each handler.
     */
    private static void handleEvent(int what, int arg1, int arg2, Object obj)
    {
        for (Handler handler: eventHandlerList)
        {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    public void startSearchActivity()
    {
        if (mHostCallback != null)
        {
            mHostCallback.startSearchActivity();
        }
    }

    public void startLiveActivity(HotBean itemMode)
    {
        if (mHostCallback != null)
        {
            mHostCallback.startLiveActivity(itemMode);
        }
    }

    public void onEvent(int id, String... texts)
    {
        if (mHostCallback != null)
        {
            mHostCallback.onEvent(id, texts);
        }
    }

    public void sendErrorMsg()
    {
        if (mHostCallback != null)
        {
            mHostCallback.sendErrorMsg();
        }
    }


    public void sendMessage(MessageContent message) {
        if (mHostCallback != null) {
            mHostCallback.sendMessage(message);
        }
    }


    public void insertRongMessage(String targetId, TextMessage messageContent, String nick, String headImg) {
        if (mHostCallback != null) {
            mHostCallback.insertRongMessage(targetId, messageContent, nick, headImg);
        }
    }

    public void startLiveActivity(Bundle bundle)
    {
    }

    public void openPresentDialog(Activity activity, Bundle bundle)
    {
        if (mHostCallback != null)
        {
            mHostCallback.openPresentDialog(activity, bundle);
        }
    }

    public void initPlugin(Application application)
    {
        if (mPluginCallback != null)
        {
            mPluginCallback.initPlugin(application);
        }
    }

    public void autoLogin(Intent intent)
    {
        if (mPluginCallback != null)
        {
            mPluginCallback.autoLogin(intent);
        }
    }

    public boolean isAnchorBusing()
    {
        return isAnchorBusing;
    }

    public void setAnchorBusing(boolean anchorBusing)
    {
        isAnchorBusing = anchorBusing;
    }

    public void checkSignalingAlive(int type)
    {
        if (mHostCallback != null)
            mHostCallback.checkSignalingAlive(type);
    }

    public void callRefuse(String roomID, String phone)
    {
        if (mPluginCallback != null)
            mPluginCallback.callRefuse(roomID, phone);
    }

    public void closePolicyCall(String roomID)
    {
        if (mPluginCallback != null)
            mPluginCallback.closePolicyCall(roomID);
    }

    public void sendSignature(int msg_type, Map<String, Object> jsonObject)
    {
        if (mHostCallback != null)
            mHostCallback.sendSignature(msg_type, jsonObject);
    }

    public void openConversationWindow(Bundle bundle)
    {
        if (mHostCallback != null)
            mHostCallback.openConversationWindow(bundle);
    }

    /**
     * Without a host callback, type 2 maps to 2 and any other type to 1; for example 0 and 3 both
     * give 1.
     */
    public int getPayCode(int type)
    {
        if (mHostCallback != null)
            return mHostCallback.getPayCode(type);
        return type == 2 ? 2 : 1;
    }

    /**
     * Returns an empty string, not null, while no host callback is set.
     */
    public String getToken()
    {
        if (mHostCallback != null)
            return mHostCallback.getToken();
        return "";
    }

    /**
     * Sends the stored user model to the host; it is null until setmUserMode has run.
     */
    public void setUserMode()
    {
        if (mHostCallback != null)
            mHostCallback.sendUserModel(mUserMode);
    }

    /**
     * Set through setmUserMode; getSession reads its session value from it.
     */
    private UserMode mUserMode;

    private boolean isAnchorBusing = false;

    /**
     * Filled by init from the app root path plus a trailing separator; empty before init.
     */
    private String mRootPath = "";

    private String mAvaterPath = "";

    private BaseManagerConfig mBaseManagerConfig;

    private Context mContext;

    /**
     * Chosen by initServerInfo from the stored preference or the supplied argument.
     */
    private String mServerHost = "";

    private String mServerVersion = "";

    private ImageLoader imageLoader;

    private boolean mIsEnable = true;

    private String mLastCallingUserId = "";

    private HostCallback mHostCallback;

    private PluginCallback mPluginCallback;

    /**
     * Static list read by all three handleEvent overloads to fan out each event.
     */
    private static ArrayList<Handler> eventHandlerList = new ArrayList<Handler>();

    private static final HostCommUtils ourInstance = new HostCommUtils();

    private String mServerFile = "";

    private UserInfo curChatUserInfo;

    /**
     * Becomes true on the first setPluginCallback call, even when the callback passed is null, and
     * is never reset here.
     */
    private boolean mIsPluginInit = false;

    private long mConnectTime = 0L;
    /**
     * A single slot, not a list.
     */
    private ChatroomMsgNotify chatroomMsgNotify;

    /**
     * Replaces any earlier listener; passing null stops delivery in receivedMessage.
     */
    public void addChatroomMsgNotify(ChatroomMsgNotify chatroomMsgNotify) {
        this.chatroomMsgNotify = chatroomMsgNotify;
    }

    public void setConnectTime(long connectTime)
    {
        mConnectTime = connectTime;
    }

    public void setHostCallback(HostCallback hostCallback)
    {
        this.mHostCallback = hostCallback;
    }

    public void setPluginCallback(PluginCallback pluginCallback)
    {
        this.mPluginCallback = pluginCallback;
        mIsPluginInit = true;
    }

    public void initServerInfo(String serverIp, String serverVer,String serverFile)
    {
        // Reads the server IP saved by an earlier run, defaulting to an empty string.
        String serverIP = SharedPreferencesUtils.getString(SP_NETCONFIG, SP_SRV_IP, "");
        // A saved IP wins while the in-memory host is still empty, so the serverIp argument is
        // ignored on that first call. For example, saved a with argument b gives host a.
        if (!CheckUtils.stringIsEmpty(serverIP) && CheckUtils.stringIsEmpty(this.mServerHost)) {
            this.mServerHost = serverIP;
        } else if (serverIP.equals(serverIp)) {
            return;
        } else {
            // Otherwise the argument replaces the host; with saved a and argument b, the host
            // becomes b and b is saved.
            this.mServerHost = serverIp;
        }
        // The version is kept only in memory, while the host and file are also saved to
        // preferences.
        this.mServerVersion = serverVer;
        SharedPreferencesUtils.putString(SP_NETCONFIG, SP_SRV_IP, mServerHost);
        this.mServerFile = serverFile;
        SharedPreferencesUtils.putString(SP_NETCONFIG, SP_SRV_FILE, mServerFile);
    }


    /**
     * Drops the message when no listener has been set.
     */
    public void receivedMessage(io.rong.imlib.model.Message message) {
        if(chatroomMsgNotify != null) {
            chatroomMsgNotify.onReceived(message);
        }
    }

    /**
     * The non-null mContext check makes every call after the first a no-op, including its server
     * arguments. The context must be an Application, since it is cast to one below; any other
     * Context throws ClassCastException.
     */
    public void init(Context mContext, String srvIp, String srvVer,String serverFile)
    {
        if (this.mContext != null)
            return;
        this.mContext = mContext;
        // Must come before initServerInfo, which reads and writes preferences.
        SharedPreferencesUtils.init(mContext);
        initServerInfo(srvIp, srvVer,serverFile);
        this.mBaseManagerConfig = new BaseManagerConfig((Application) mContext);
        // Registers two response parsers by name and must run before the image loader, which
        // reuses this client.
        OkHttpUtil.getInstance().init(new HttpConfig.Builder().setHttpClient(new OkClient()).addParseResponse("ResultJsonString", new ParseResultJsonString()).addParseResponse("ResultByteArray", new ParseResultByteArray()).create());
        // The format call only copies the string; the result is the root path plus a trailing
        // separator.
        mRootPath = String.format("%s", getAppRootPath((Application) mContext) + File.separator);
        mAvaterPath = mRootPath + "avatar/";
        imageLoader = ImageLoader.getInstance();
        // Casts the wrapper's underlying client to OkHttpClient so images share the HTTP stack
        // configured above. Head-image downloads are delegated to OtherManager.
        imageLoader.initImageLoader(mBaseManagerConfig.getContext(), new ImageLoaderConfig.Builder().setOkHttpClient((OkHttpClient) OkHttpUtil.getInstance().getHttpClient().getRealClient()).setBaseDirectoryPath(mRootPath).setHeadPhotoSavePath(mAvaterPath).setDownloader(new ImageLoaderConfig.ImageDownloader() {
            @Override
            public File downLoadHeadImg(String url) {
                File file = OtherManager.getInstance().downLoadHeadImg(url);
                return file;
            }
        }).create());
    }

    public UserMode getmUserMode() {
        return mUserMode;
    }

    public void setmUserMode(UserMode mUserMode) {
        this.mUserMode = mUserMode;
    }

    public Context getContext() {
        return mContext;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Throws NullPointerException before init, because mBaseManagerConfig is set only there.
     */
    public Config getSpConfig() {
        return mBaseManagerConfig.getSpConfig();
    }

    public String getmRootPath() {
        return mRootPath;
    }

    public String getmAvaterPath() {
        return mAvaterPath;
    }

    public String getmServerHost() {
        return mServerHost;
    }

    public String getmServerVersion() {
        return mServerVersion;
    }

    public String getmServerFile() {
        return mServerFile;
    }

    public boolean isPluginInit()
    {
        return mIsPluginInit;
    }

    public long getConnectTime()
    {
        return mConnectTime;
    }

    public void sendGift(CommonParams commonParams)
    {
        if (mPluginCallback != null)
            mPluginCallback.sendGift(commonParams);
    }

    /**
     * Reports 0 coins while no host callback is set.
     */
    public double getCoins()
    {
        return mHostCallback != null ? mHostCallback.getUserCoins() : 0;
    }

    public void setCoins(double coins)
    {
        if (mHostCallback != null)
            mHostCallback.setUserCoins(coins);
    }

    public void sendPluginLoginResult(int resultCode, long userId)
    {
        if (mHostCallback != null)
            mHostCallback.sendPluginLoginResult(resultCode, userId);
    }

    public String getString(int resId) {
        if (mHostCallback != null) {
            return mHostCallback.getString(resId);
        }
        return "";
    }

    public boolean isVip() {
        if (mHostCallback != null) {
            return mHostCallback.isVip();
        } else {
            return false;
        }
    }

    public void openVipActivity(Activity activity) {
        if (mHostCallback != null) {
            mHostCallback.openVipActivity(activity);
        }
    }

    public String getAPKChannel() {
        if (mHostCallback != null) {
            return mHostCallback.getAPKChannel();
        } else {
            return "";
        }
    }

    public void joinChatRoom(String roomId, int type, RongIMClient.OperationCallback operationCallback) {
        if (mHostCallback != null) {
             mHostCallback.joinChatRoom(roomId,type,operationCallback);
        }
    }

    public void quitChatRoom(RongIMClient.OperationCallback operationCallback) {
        if (mHostCallback != null) {
            mHostCallback.quitChatRoom(operationCallback);
        }
    }

    public void  openVideoPayActivity(Activity activity, Bundle bundle) {
        if (mHostCallback != null) {
            mHostCallback.openVideoPayActivity(activity, bundle);
        }
    }

    public void connectRongIM(Context context) {
        if (mHostCallback != null) {
            mHostCallback.connectRongIM(context);
        }
    }

    public void openUserInfoActivity(Bundle bundle) {
        if (mHostCallback != null) {
            mHostCallback.openUserInfoActivity(bundle);
        }
    }

    public void openRechargeActivity(Activity activity,int requestCode) {
        if (mHostCallback != null) {
            mHostCallback.openRechargeActivity(activity,requestCode);
        }
    }

    public int getUnreadMsgCount() {
        if (mHostCallback != null) {
           return mHostCallback.getUnreadMsgCount();
        }else {
            return 0;
        }
    }

    public boolean isRechargeSuccess() {
        if (mHostCallback != null) {
            return mHostCallback.isRechargeSuccess();
        }else {
            return false;
        }
    }

    public void registerMessageType(Class<? extends MessageContent> clas) {
        if (mHostCallback != null) {
            mHostCallback.registerMessageType(clas);
        }
    }

    public UserInfo getCurChatUserInfo() {
        return curChatUserInfo;
    }

    public void setCurChatUserInfo(UserInfo curChatUserInfo) {
        this.curChatUserInfo = curChatUserInfo;
    }

    public void doPay(String productId,int type,Handler handler,Activity context) {
        if (mHostCallback != null) {
            mHostCallback.doPay(productId,type,handler,context);
        }
    }

    /**
     * Returns an empty string when no user model has been set.
     */
    public String getSession() {
        if (mUserMode != null) {
            return mUserMode.getSs();
        }else {
            return "";
        }
    }
}
