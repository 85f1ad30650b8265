/*
 * Process-wide singleton for the video call plugin. init stores the Application, registers this
 * object as the HostCommUtils plugin callback and sets server info. Its main job is a call
 * timeline: addVideoMark appends name/value pairs to an in-memory list, choosing each name from
 * markNames by a MARK_ index. After every mark the whole list is saved as JSON under markKey in
 * the preference store. resendPendingCall and getFilteredMarks later read that stored JSON and
 * expect anchorId and callId in its first two entries. clearMarks resets both the list and the
 * stored copy. The class also has helpers for device, network and dialog information.
 */
package com.cysaro.plugin.manager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.PluginCallback;
import com.cysaro.host.utils.StringUtils;
import com.cysaro.host.utils.common.CheckUtils;
import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.plugin.R;
import com.cysaro.plugin.body.entity.StringPair;
import com.cysaro.plugin.body.model.video.OneToOneVideoImpl;
import com.cysaro.plugin.prefs.PreferenceHelper;
import com.cynevel.hallo.util.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PluginManager implements PluginCallback {

    /**
     * Called by notifyClose, if one is set.
     */
    public interface CloseListener {
        void onClose();
    }

    /**
     * The holder is initialised on the first getInstance call. The JVM's class initialisation
     * makes this lazy and creates exactly one instance.
     */
    private static class InstanceHolder {
        private static PluginManager instance = new PluginManager();
    }

    public static PluginManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Preference key under which saveVideoMarks stores the JSON timeline.
     */
    private final String markKey;
    private String ringtoneName;
    /**
     * The position of each entry must match its MARK_ constant, because addVideoMark uses the type
     * directly as the index.
     */
    private List<String> markNames;
    private List<StringPair> marks;
    /**
     * Base for the elapsed-millisecond values in marks. Types 1 and 2 set it, and clearMarks
     * resets it to 0.
     */
    private long callStartTime;
    private CloseListener closeListener;

    private PluginManager() {
        this.markKey = "video_mark";
        this.ringtoneName = "ring0.mp3";
        this.markNames = new ArrayList();
        this.marks = new ArrayList();
    }

    private PluginContext pluginContext;
    private boolean externalHost;
    private HostCommUtils hostCommUtils;

    public void init(@NonNull Application application) {
        // Returns early once init has run, so repeated calls do not append markNames a second
        // time.
        if (pluginContext != null) {
            return;
        }

        // The 31 names are added in order from MARK_VER (0) to MARK_SEND_HEARTBEAT (30). Several
        // end in an underscore because addVideoMark appends an id or status to them.
        markNames.add("ver");
        markNames.add("call");
        markNames.add("receive");
        markNames.add("other_receive");
        markNames.add("cancel");
        markNames.add("refuse");
        markNames.add("refuse_busy");
        markNames.add("accept");
        markNames.add("self_join_");
        markNames.add("other_join");
        markNames.add("first_frames");
        markNames.add("no_streaming_");
        markNames.add("self_hangup");
        markNames.add("60s_no_response");
        markNames.add("heartbeat_fail_");
        markNames.add("connection_");
        markNames.add("net_self_");
        markNames.add("net_other_");
        markNames.add("no_signal");
        markNames.add("try_join_channel");
        markNames.add("engine_not_init");
        markNames.add("warning_or_ban");
        markNames.add("send_connect");
        markNames.add("leave_channel_");
        markNames.add("engine_init");
        markNames.add("heartbeat_success");
        markNames.add("engine_init_fail_");
        markNames.add("invite_fail");
        markNames.add("engine_callback_error_");
        markNames.add("engine_callback_warning_");
        markNames.add("send_heartbeat");

        // True when the running app's package differs from the plugin's own package name.
        externalHost = !application.getApplicationInfo().packageName
                .equals("com.cysaro.plugin");

        // getContext and getKeyValueStore depend on this field. Before init, getKeyValueStore
        // returns null and getContext throws a NullPointerException.
        pluginContext = new PluginContext(application);

        // 初始化服务
        HostCommUtils.getInstance().init(application,
                HostCommUtils.getInstance().getmServerHost(),
                HostCommUtils.getInstance().getmServerVersion(),
                HostCommUtils.getInstance().getmServerFile());

        // Registers this instance with HostCommUtils, so that host calls arrive at the
        // PluginCallback methods below.
        getInstance().getHostCommUtils().setPluginCallback(this);
        HostCommUtils.getInstance().setLastCallingUserId("");
        getHostCommUtils().initServerInfo("live-server.example", "1.2", "yuehui");
    }

    @Override
    public void initPlugin(Application application) {
    }

    @Override
    public void autoLogin(Intent intent) {
    }

    @Override
    public void closePolicyCall(String url) {
    }

    /**
     * Sends call action 8 for the given user and record ids through a new OneToOneVideoImpl
     * constructed with null.
     */
    @Override
    public void callRefuse(String userId, String callingRecordId) {
        new OneToOneVideoImpl(null).sendCallAction(8,userId,callingRecordId,0L,"");
    }

    @Override
    public void sendGift(CommonParams params) {

    }


    /**
     * Caches the HostCommUtils singleton on first use and logs it once.
     */
    public HostCommUtils getHostCommUtils() {
        if (hostCommUtils != null) {
            return hostCommUtils;
        }
        hostCommUtils = HostCommUtils.getInstance();
        Logger.log("host_debug", "BaseManager getHostCommUtils: " + hostCommUtils);
        return hostCommUtils;
    }

    /**
     * Builds a fixed-size dialog (305 x 230 dp, converted to pixels). Its button dismisses the
     * dialog and then calls the callback set through setWarningCallback.
     */
    public void showWarningDialog(Context context, String content) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_warning_ban, null);
        TextView textView = (TextView) view.findViewById(R.id.dialog_warning_content);
        textView.setText(content);
        view.findViewById(R.id.dialog_warning_btn).setOnClickListener(v -> {
            dialog.dismiss();
            warningCallback.warningClick();
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DpSpPxSwitch.dp2px(context, 305);
        lp.height = DpSpPxSwitch.dp2px(context, 230);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        // The content view is set after show, because AlertDialog installs its own layout when
        // first shown, and that layout would replace a view set earlier.
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    private static String TAG = "BaseManager";
    /**
     * Computed when the class loads: the external storage root plus an agora directory, with a
     * trailing separator.
     */
    public static final String AGORA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            "agora" + File.separator;

    public static String extraInfo = "";
    // Values returned by getNetworkType
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    /**
     * getNetworkType returns this value for any telephony type not listed as 2G, 3G or 4G.
     */
    public static final int NETWORK_MOBILE = 5;
    // Indices into the video mark name list
    public static final int MARK_VER = 0;
    public static final int MARK_CALL = 1;
    public static final int MARK_RECEIVE = 2;
    public static final int MARK_OTHER_RECEIVE = 3;
    public static final int MARK_CANCEL = 4;
    public static final int MARK_REFUSE = 5;
    public static final int MARK_REFUSE_BUSY = 6;
    public static final int MARK_ACCEPT = 7;
    public static final int MARK_SELF_JOIN = 8;
    public static final int MARK_OTHER_JOIN = 9;
    public static final int MARK_FIRST_FRAMES = 10;
    public static final int MARK_NO_STREAMING = 11;
    public static final int MARK_SELF_HANGUP = 12;
    public static final int MARK_NO_RESPONSE = 13;
    public static final int MARK_HEARTBEAT_FAIL = 14;
    public static final int MARK_CONNECTION = 15;
    public static final int MARK_NET_SELF = 16;
    public static final int MARK_NET_OTHER = 17;
    public static final int MARK_NO_SIGNAL = 18;
    public static final int MARK_TRY_JOIN_CHANNEL = 19;
    public static final int MARK_ENGINE_NOT_INIT = 20;
    public static final int MARK_WARNING_OR_BAN = 21;
    public static final int MARK_SEND_CONNECT = 22;
    public static final int MARK_LEAVE_CHANNEL = 23;
    public static final int MARK_ENGINE_INIT = 24;
    public static final int MARK_HEARTBEAT_SUCCESS = 25;
    public static final int MARK_ENGINE_INIT_FAIL = 26;
    public static final int MARK_INVITE_FAIL = 27;
    public static final int MARK_ENGINE_CALLBACK_ERROR = 28;
    public static final int MARK_ENGINE_CALLBACK_WARNING = 29;
    public static final int MARK_SEND_HEARTBEAT = 30;
    public static boolean debugMode;
    private Method reflectMethod;
    private WarningCallback warningCallback;

    public void setRingtoneName(String name) {
        this.ringtoneName = name;
    }

    public String getRingtoneName() {
        return this.ringtoneName;
    }

    public interface WarningCallback{
        public abstract void warningClick();
    }

    public void clearCloseListener(){
        closeListener = null;
    }

    public void setCloseListener(PluginManager.CloseListener listener){
        closeListener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyClose(){
        if (null != closeListener){
            closeListener.onClose();
        }
    }

    public void clearWarningCallback(){
        warningCallback = null;
    }

    public void setWarningCallback(WarningCallback warningCallback){
        this.warningCallback = warningCallback ;
    }


    /**
     * Returns the subscriber id, or an empty string in each of these cases: context is null, the
     * service is missing, the lookup throws (for example a SecurityException without phone-state
     * permission), or the id is empty. The result is logged in every case.
     */
    @SuppressLint({"MissingPermission"})
    public static String getImsi(Context context)
    {
        String str = null;
        if (context != null) {
            try
            {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                if (telephonyManager != null)
                    str = telephonyManager.getSubscriberId();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (CheckUtils.stringIsEmpty(str))
            str = "";
        Logger.log(TAG, "IMSI === " + str);
        return str;
    }

    /**
     * Follows the same rules as getImsi but reads the device id.
     */
    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context)
    {
        String str = null;
        if (context != null) {
            try
            {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                if (telephonyManager != null)
                    str = telephonyManager.getDeviceId();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (CheckUtils.stringIsEmpty(str))
            str = "";
        Logger.log(TAG, "IMEI === " + str);
        return str;
    }

    /**
     * Maps the result of getNetworkType to a label. The default branch covers NETWORK_MOBILE (5).
     */
    public String getNetworkName(Context context)
    {
        switch (getNetworkType(context))
        {
            case 0:
                return "无网络";
            case 1:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            default:
                return "手机流量";
        }
    }

    /**
     * Returns NETWORK_NONE when there is no manager or no available active network. Wi-Fi (network
     * type 1) wins when it is connected or connecting. Otherwise the TelephonyManager type code
     * decides. For example, with Wi-Fi off and type 13 (LTE) the result is 4, and any unlisted
     * code gives 5.
     */
    private static int getNetworkType(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        if (null == connectivityManager)
            return 0;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if ((null != activeNetworkInfo) && (activeNetworkInfo.isAvailable()))
        {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            if (wifiInfo != null)
            {
                NetworkInfo.State state = wifiInfo.getState();
                if ((state != null) && ((state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING)))
                    return 1;
            }
            switch (((TelephonyManager)context.getSystemService("phone")).getNetworkType())
            {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 2;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return 3;
                case 13:
                    return 4;
                default:
                    return 5;
            }
        }
        return 0;
    }

    /**
     * Appends a comma after every ABI, so ["arm64-v8a","armeabi-v7a"] gives
     * "arm64-v8a,armeabi-v7a,". Below API 21 it reports the two legacy Build fields instead.
     */
    public String getCpuAbis()
    {
        String[] abis;
        if (Build.VERSION.SDK_INT >= 21)
            abis = Build.SUPPORTED_ABIS;
        else
            abis = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        StringBuilder builder = new StringBuilder();
        int length = abis.length;
        for (int i = 0; i < length; i++)
        {
            builder.append(abis[i]).append(',');
        }
        return builder.toString();
    }



    public int getSdkVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    public String getOsRelease()
    {
        return Build.VERSION.RELEASE;
    }

    public String getBrand()
    {
        return Build.BRAND;
    }

    public String getModel()
    {
        return Build.MODEL;
    }

    /**
     * Returns null before init, because the NullPointerException from the missing context is
     * caught here.
     */
    public PreferenceHelper getKeyValueStore() {
        try {
            return pluginContext.getStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isExternalHost() {
        return externalHost;
    }

    public Context getContext() {
        return pluginContext.getApplication();
    }

    private String computeMd5(byte[] bytes)
            throws NoSuchAlgorithmException
    {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(bytes);
        return bytesToHex(digest.digest());
    }

    /**
     * Masks each byte to 0..255 and writes it in base 16, padded to two digits. For example, byte
     * -1 becomes 255 and then "ff", and 10 becomes "a" and then "0a". A null input gives null.
     */
    private String bytesToHex(byte[] bytes)
    {
        if (bytes == null)
            return null;
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            String str = Integer.toString(bytes[i] & 0xFF, 16);
            if (str.length() == 1)
                str = "0" + str;
            builder.append(str);
        }
        return builder.toString();
    }


    /**
     * Synchronized so that marks and callStartTime change together across threads. The type must
     * be between 0 and 30 and init must have filled markNames, otherwise markNames.get throws. The
     * entire list is written out again after each mark.
     */
    public synchronized void addVideoMark(int type, String orderId, String nonMatchValue) {
        Log.e("mark_debug","come here to add video mark");
        long timeStamp = System.currentTimeMillis();
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        switch (type) {
            // Call and receive restart the clock and store the wall-clock time as text rather than
            // an elapsed value.
            case 1:
            case 2:
                callStartTime = timeStamp;
                String timeText = format.format(new Date(callStartTime));
                marks.add(new StringPair(markNames.get(type), timeText));
                break;
            // These types store milliseconds since callStartTime. For example, with callStartTime
            // 1000, the time now 4500, type 7 and an empty orderId, the pair is ("accept","3500").
            // A non-empty orderId changes the name to accept_not_match_<orderId>_<nonMatchValue>.
            case 3:
            case 5:
            case 6:
            case 7:
                if (CheckUtils.stringIsEmpty(orderId)) {
                    marks.add(new StringPair(markNames.get(type), (timeStamp - callStartTime) + ""));
                } else {
                    marks.add(new StringPair(markNames.get(type) + "_" + "not_match" + "_" + orderId + "_" + nonMatchValue, (timeStamp - callStartTime) + ""));
                }
                break;
            case 8:
            case 9:
            case 11:
            case 14:
            case 15:
            case 23:
            case 28:
            case 29:
                String value = markNames.get(type);
                // For type 15, orderId "0" gives "connection_success" and anything else gives
                // "connection_fail_<orderId>". The other types append orderId directly, so type 14
                // with "3" gives "heartbeat_fail_3".
                if (15 == type) {
                    if (!TextUtils.equals(orderId, "0")) {
                        marks.add(new StringPair(value + "fail" + "_" + orderId, (timeStamp - callStartTime) + ""));
                    } else {
                        marks.add(new StringPair(value + "success", (timeStamp - callStartTime) + ""));
                    }
                } else {
                    marks.add(new StringPair(value + orderId, (timeStamp - callStartTime) + ""));
                }
                break;
            // Network marks act as counters keyed by name plus orderId. The loop keeps the last
            // matching index.
            case 16:
            case 17:
                String value2 = markNames.get(type) + orderId;
                int index = -1;
                for (int i = 0, size = marks.size(); i < size; i++) {
                    StringPair stringPair = marks.get(i);
                    if (stringPair.getFirst().equals(value2)) {
                        index = i;
                    }
                }
                // A match at index 0 counts as not found, so a new pair starting at "1" is
                // appended instead.
                if (index <= 0) {
                    marks.add(new StringPair(value2, "1"));
                } else {
                    StringPair oldPair = marks.get(index);
                    // The old pair is replaced at the same position. For example,
                    // ("net_self_2","1") at index 4 becomes ("net_self_2","2") at index 4.
                    marks.remove(index);
                    StringPair newPair = new StringPair();
                    newPair.setFirst(value2);
                    // An unparsable count falls back to 0, so the new count is 1.
                    int second = StringUtils.string2Integer(oldPair.getSecond(), 0) + 1;
                    newPair.setSecond(second + "");
                    Log.e("mark_debug", "add net mark (" + value2 + "," + second + ")");
                    marks.add(index, newPair);
                }
                break;
            // Engine init starts a new timeline. anchorId (from nonMatchValue) and callId (from
            // orderId) take positions 0 and 1, and resendPendingCall and getFilteredMarks depend
            // on that. callStartTime is left unchanged here.
            case 24:
            case 26:
                if (!marks.isEmpty()) {
                    marks.clear();
                }
                marks.add(new StringPair("anchorId", nonMatchValue));
                marks.add(new StringPair("callId", orderId));
                marks.add(new StringPair(markNames.get(type) + orderId, format.format(new Date(timeStamp))));
                break;
            default:
                // If no call or receive mark has set the clock since clearMarks or startup,
                // callStartTime is 0 and the value is the full epoch time in milliseconds.
                marks.add(new StringPair(markNames.get(type), (System.currentTimeMillis() - callStartTime) + ""));
                break;

        }
        saveVideoMarks();
    }

    /**
     * Each pair becomes a single-key JSON object in list order. An empty list writes nothing, so
     * the value already stored stays.
     */
    private void saveVideoMarks() {
        JSONArray jsonArray = new JSONArray();
        try {
            for (StringPair pair : marks) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(pair.getFirst(), pair.getSecond());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray.length() > 0) {
            getKeyValueStore().putString(markKey, jsonArray.toString());
        }
    }

    /**
     * Does nothing unless the stored array has more than two entries, starts with anchorId and
     * callId objects, and both ids are non-empty. Invalid JSON is caught, and nothing is sent.
     */
    public void resendPendingCall() {
        try {
            String value = getKeyValueStore().getString(markKey, "");
            if (CheckUtils.stringIsEmpty(value)) return;

            JSONArray markArray = new JSONArray(value);
            if (markArray.length() <= 2) return;

            if (!(markArray.getJSONObject(0).has("anchorId") && markArray.getJSONObject(1).has("callId"))) {
                return;
            }

            String anchorId = markArray.getJSONObject(0).optString("anchorId");
            String callId = markArray.getJSONObject(1).optString("callId");

            if (CheckUtils.stringIsEmpty(anchorId) || CheckUtils.stringIsEmpty(callId)) return;

            // The quoted "call" key appears only when an outgoing-call mark (type 1) was saved.
            // For example,
            // [{"anchorId":"a1"},{"callId":"c9"},{"engine_initc9":"..."},{"call":"..."}] sends
            // action 2 for a1 and c9. Without that key, action 10 is sent.
            if (value.contains("\"call\"")) {
                new OneToOneVideoImpl(null).sendCallActionWithExtra(2, anchorId, callId, "", 0L, "");
            } else {
                new OneToOneVideoImpl(null).sendCallAction(10, anchorId, callId, 0L, "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearMarks() {
        callStartTime = 0;
        marks.clear();
        // Stores an empty string, which resendPendingCall and getFilteredMarks both treat as no
        // timeline.
        getKeyValueStore().putString(markKey, "");
    }

    /**
     * Returns the stored marks as JSON without the id entries. It returns "" when two or fewer
     * entries are stored, when nothing is left after filtering, or when the stored text is not a
     * valid array; an empty stored string throws JSONException and also gives "". Any other
     * Throwable is swallowed as well.
     */
    public String getFilteredMarks() {
        String result = "";
        try {
            String oldJson = getKeyValueStore().getString(markKey, "");
            JSONArray jsonArray = new JSONArray(oldJson);
            JSONArray newArray = new JSONArray();
            int size = jsonArray.length();
            if (size > 2) {
                for (int i = 0; i < size; i++) {
                    String subJson = jsonArray.getJSONObject(i).toString();
                    // Filtering matches on the object's JSON text, so any entry whose text
                    // contains anchorId or callId anywhere is dropped too.
                    if (subJson.contains("anchorId") || subJson.contains("callId")) {
                        continue;
                    }
                    newArray.put(jsonArray.getJSONObject(i));
                }
            }
            if (newArray.length() > 0) {
                result = newArray.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return result;
    }
}
