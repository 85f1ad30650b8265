/*
 * Drives the in-app update flow. It asks a version model whether a newer build exists, shows an
 * update dialog with the server's answer, and later runs a download dialog whose result either
 * installs the APK or closes the activity. initVersionModel must run first, because the fields the
 * dialogs read are filled only when the model's handler delivers its list. The submit button only
 * sets updateRequested and hands control back to the activity; showDownloadDialog is started
 * separately.
 */
package com.cysaro.plugin.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import com.cysaro.plugin.body.ui.mine.UserSpaceActivity;
import com.cysaro.plugin.manager.PluginManager;
import com.cysaro.plugin.body.version.model.CheckUpdateVersionModel;
import com.cysaro.plugin.update.ui.AppUpdateDialog;
import com.cysaro.plugin.update.ui.DownloadDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {

    private Activity activity;
    private AppUpdateDialog updateDialog;
    private DownloadDialog downloadDialog;

    private String version;
    private String explain;
    private String downloadUrl;
    private String size;
    private String forceFlag;

    private CheckUpdateVersionModel versionModel;
    /**
     * Set true when the user accepts the update; read by outside code and never cleared here.
     */
    public boolean updateRequested = false;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Built once, so version, explain and the force flag are fixed at first show. When forceFlag
     * is "1" the cancel button is hidden, and since the dialog is not cancelable the user can only
     * accept.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new AppUpdateDialog(activity);
            updateDialog.setVersion(version);
            updateDialog.setExplain(explain);
            updateDialog.getUpdateExplainView().setVisibility(View.GONE);
            if (forceFlag.equals("1")) {
                updateDialog.getCancelButton().setVisibility(View.GONE);
            } else {
                updateDialog.getCancelButton().setVisibility(View.VISIBLE);
            }
            updateDialog.getCancelButton().setOnClickListener(view -> updateDialog.dismiss());
            // The activity is cast to UserSpaceActivity, so accepting only works when this manager
            // runs under that activity.
            updateDialog.getSubmitButton().setOnClickListener(view -> {
                updateRequested = true;
                updateDialog.dismiss();
                ((UserSpaceActivity) activity).resumePendingAction();
            });
        }
        updateDialog.show();
    }

    /**
     * Returns null when the package lookup fails.
     */
    private String getVersionName() {
        String versionName = null;
        PackageManager packageManager = activity.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Runs the check once per manager. The Handler binds to the calling thread's Looper, so this
     * must run on a thread that has one, usually the main thread. Its callback expects msg.obj to
     * be an ArrayList<String>.
     */
    public void initVersionModel() {
        if (versionModel == null) {
            versionModel = new CheckUpdateVersionModel(new Handler(msg -> {
                setUpdateInfo((ArrayList<String>) msg.obj);
                showUpdateDialog();
                return true;
            }));
            versionModel.checkUpdate(getVersionName(), getDeviceInfo(activity));
        }
    }

    /**
     * Returns an empty string if any put throws JSONException.
     */
    private String getDeviceInfo(Context context) {
        String info = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("brand", PluginManager.getInstance().getBrand());
            jsonObject.put("model", PluginManager.getInstance().getModel());
            jsonObject.put("api_level", PluginManager.getInstance().getSdkVersion());
            jsonObject.put("version", PluginManager.getInstance().getOsRelease());
            jsonObject.put("imei", PluginManager.getImei(context));
            jsonObject.put("imsi", PluginManager.getImsi(context));
            jsonObject.put("network_type", PluginManager.getInstance().getNetworkName(context));
            jsonObject.put("abis", PluginManager.getInstance().getCpuAbis());
            jsonObject.put("channel", PluginManager.getInstance().getHostCommUtils().getAPKChannel());
            info = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    public void showDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new DownloadDialog(activity);
            downloadDialog.setUrl(downloadUrl);
            downloadDialog.setCancelable(false);
            // what 0 means the download succeeded and the APK is installed; what 1 means it failed
            // and the activity is finished.
            downloadDialog.setListener((message) -> {
                downloadDialog.dismiss();
                if (message.what == 0) {
                    ApkInstaller apkInstaller = new ApkInstaller(activity);
                    apkInstaller.install();
                } else if (message.what == 1) {
                    activity.finish();
                }
            });
        }

        downloadDialog.show();
    }

    /**
     * Expects at least five entries in this order: explain, version, download URL, size, force
     * flag. A shorter list throws IndexOutOfBoundsException.
     */
    private void setUpdateInfo(ArrayList<String> list) {
        explain = list.get(0);
        version = list.get(1);
        downloadUrl = list.get(2);
        size = list.get(3);
        forceFlag = list.get(4);
    }
}
