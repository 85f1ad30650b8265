package com.cysaro.plugin.body.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.plugin.R;
import com.cysaro.plugin.body.ui.video1to1.VideoChatViewActivity;
import com.cysaro.plugin.body.views.FreeCallLayout;
import com.cysaro.plugin.body.views.HorizontalMarqueeView;
import com.cysaro.plugin.body.views.StageGetLayout;
import com.cysaro.plugin.manager.PluginManager;
import com.cysaro.plugin.util.AssetCopier;
import com.cynevel.hallo.util.Logger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class BaseActivity extends Activity {
    private static final String TAG = "BaseActivity";
    protected boolean mIsRecharging = false;
    AlertDialog mStageGetDialog;
    AlertDialog mWarnDialog;
    private AlertDialog mDialog;
    private View mDialogView;
    private View mWarnView;
    private StageGetLayout mStageDialogView;
    private long mStageLastShowTime;
    private CountDownTimer mStageDialogShowTimer;
    private boolean mAttentionDialogIsShowed = false;

    private void doShowStageDialog(String message) {
        if (TextUtils.isEmpty(message)) return;

        int olvl = Integer.valueOf(message.split("\\|")[0]);
        int nlvl = Integer.valueOf(message.split("\\|")[1]);

        if (mStageGetDialog == null) {
            mStageGetDialog = new AlertDialog.Builder(BaseActivity.this).create();
            mStageDialogView = new StageGetLayout(BaseActivity.this, olvl, nlvl, () -> {
                mStageGetDialog.dismiss();
                if (getLevelUpSize() > 0) {
                    if (mStageDialogShowTimer != null) {
                        mStageDialogShowTimer.cancel();
                        mStageDialogShowTimer = null;
                    }
                    showStageDialog();
                }
            });
            mStageGetDialog.setCanceledOnTouchOutside(false);
        } else {
            mStageDialogView.updateLevels(olvl, nlvl);
        }

        if (!isFinishing()) {
            mStageGetDialog.show();
            Window window = mStageGetDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mStageGetDialog.getWindow().setContentView(mStageDialogView);
            mStageGetDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private int getLevelUpSize() {
        String levelUpSp = PluginManager.getInstance().getKeyValueStore().getString("levelUp", "");
        if (TextUtils.isEmpty(levelUpSp)) return 0;
        else return levelUpSp.split("&").length;
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private void saveNewLevelSp() {
        String levelUpSp = PluginManager.getInstance().getKeyValueStore().getString("levelUp", "");
        String[] oldDatas = levelUpSp.split("&");
        int size = oldDatas.length;

        StringBuilder refreshDatas = new StringBuilder();
        if (size > 1) {
            for (int i = 1; i < size; i++) {
                refreshDatas.append(oldDatas[i]);
                if (i < size - 1) refreshDatas.append("&");
            }

            Log.e("tracer", "com here to start timer");
            startStageTimer();
        }

        PluginManager.getInstance().getKeyValueStore().putString("levelUp", refreshDatas.toString());
    }

    private void startStageTimer() {
        long timer = Math.max(1000 * 5 - (System.currentTimeMillis() - (long) mStageLastShowTime), 100);
        mStageDialogShowTimer = new StageCountDownTimer(BaseActivity.this, timer, timer);
        mStageDialogShowTimer.start();
    }

    @Override
    public void finish() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        if (mWarnDialog != null && mWarnDialog.isShowing()) mWarnDialog.dismiss();
        super.finish();
    }

    protected void initUIandEvent() {

    }

    protected void deInitUIandEvent() {

    }

    protected void resetEnable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.log("live_tag", "BaseActivity onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Logger.log(TAG, "onCreate fixOrientation when Oreo, result = " + fixOrientation());
        }
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        PluginManager.getInstance().init(getApplication());
        if (TextUtils.isEmpty(PluginManager.extraInfo)) {
            PluginManager.extraInfo = Environment.getExternalStorageDirectory() +
                    File.separator + getApplicationInfo().packageName + File.separator
                    + "ring" + File.separator;
            String r = PluginManager.extraInfo + "ring0.mp3";
            String r1 = PluginManager.extraInfo + "ring1.mp3";
            AssetCopier.getInstance(this).copyAssets("plugin_video_call.mp3", r);
            AssetCopier.getInstance(this).copyAssets("plugin_video_call.mp3", r1);
        }

        PluginManager.getInstance().resendPendingCall();

        View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutWatcher(this, contentView));

    }

    @Override
    protected void onDestroy() {
        deInitUIandEvent();
        if (mStageGetDialog != null) mStageGetDialog.dismiss();
        if (mStageDialogShowTimer != null) mStageDialogShowTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetEnable();
        if (!(this instanceof VideoChatViewActivity) && !TextUtils.isEmpty(PluginManager.getInstance().getKeyValueStore().getString("levelUp", "")))
            showStageDialog();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Logger.log(TAG, "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public void showAttentionDialog() {
        if (mAttentionDialogIsShowed) return;
        mAttentionDialogIsShowed = true;
        HorizontalMarqueeView warnText;
        if (mWarnDialog == null) {
            mWarnDialog = new AlertDialog.Builder(BaseActivity.this).create();
            mWarnView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.layout_call_dialog_warning, null);
            warnText = (HorizontalMarqueeView) mWarnView.findViewById(R.id.dialog_warn_text);
            warnText.setAnimDuration(10);

            mWarnView.findViewById(R.id.dialog_warn_close).setOnClickListener((vw) -> mWarnDialog.dismiss());
            mWarnDialog.setCanceledOnTouchOutside(false);
        } else {
            warnText = (HorizontalMarqueeView) mWarnView.findViewById(R.id.dialog_warn_text);
        }
        if (!isFinishing()) {
            mWarnDialog.show();
            WindowManager.LayoutParams lp = mWarnDialog.getWindow().getAttributes();
            lp.width = DpSpPxSwitch.dp2px(this, 326);
            lp.height = DpSpPxSwitch.dp2px(this, 34);
            mWarnDialog.getWindow().setAttributes(lp);
            mWarnDialog.setContentView(mWarnView);
            mWarnDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            warnText.startMarquee();

            // 10秒后自动关闭
            new WarnDismissThread(BaseActivity.this).start();
        }
    }

    public void showFreeCallDialog(JSONObject remindWords) {
        AlertDialog mFreeCallDialog = new AlertDialog.Builder(BaseActivity.this).create();
        FreeCallLayout mFreeCallLayout = new FreeCallLayout(BaseActivity.this);
        mFreeCallLayout.setCloseListener(() -> mFreeCallDialog.dismiss());
        mFreeCallLayout.setData(remindWords);
        if (!isFinishing()) {
            mFreeCallDialog.show();
            Window window = mFreeCallDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mFreeCallDialog.getWindow().setAttributes(lp);
            mFreeCallDialog.setCanceledOnTouchOutside(false);
            mFreeCallDialog.getWindow().setContentView(mFreeCallLayout);
            mFreeCallDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public void showRechargeDialog() {
        resetRechargeResult();
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(BaseActivity.this).create();
            mDialogView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.layout_dialog_recharge, null);
            mDialogView.findViewById(R.id.recharge_accept).setOnClickListener((v) -> {
                PluginManager.getInstance().getHostCommUtils().openRechargeActivity(BaseActivity.this, 2);
                mDialog.dismiss();
            });

            mDialogView.findViewById(R.id.recharge_cancel).setOnClickListener((v) -> {
                mIsRecharging = false;
                mDialog.dismiss();
                rechargeCancel();
            });

            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
        }
        if (!isFinishing() && !mIsRecharging) {
            mIsRecharging = true;
            mDialog.show();
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = DpSpPxSwitch.dp2px(this, 300);
            lp.height = DpSpPxSwitch.dp2px(this, 230);
            mDialog.getWindow().setAttributes(lp);
            mDialog.getWindow().setContentView(mDialogView);
            mDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    protected void showStageDialog() {
        String levelUpSp = PluginManager.getInstance().getKeyValueStore().getString("levelUp", "");
        if (TextUtils.isEmpty(levelUpSp)) return;
        String[] datas = levelUpSp.split("&");
        if (mStageGetDialog != null && mStageGetDialog.isShowing()) {
            int time = datas.length;
            if (time == 1) startStageTimer();
            return;
        }

        mStageLastShowTime = System.currentTimeMillis();
        saveNewLevelSp();

        doShowStageDialog(datas[0]);
    }

    protected void resetRechargeResult() {

    }

    protected void rechargeCancel() {

    }
}
