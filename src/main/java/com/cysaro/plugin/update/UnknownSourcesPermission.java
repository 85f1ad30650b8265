/*
 * Checks whether the app may install packages from unknown sources and, when it may not, shows a
 * custom prompt that leads to this package's system settings page. checkInstallPermission is the
 * entry point: it sets pendingSettings and state before the dialog appears, and the dialog's
 * buttons read those fields to decide whether to dismiss and open settings. Settings is launched
 * with startActivityForResult, so the host activity sees the outcome in onActivityResult under
 * REQUEST_INSTALL_CODE.
 */
package com.cysaro.plugin.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cysaro.plugin.R;

public class UnknownSourcesPermission {
    public static final int REQUEST_INSTALL_CODE = 126;
    private final String packagePrefix = "package:";
    private Activity activity;
    // set to 1 once the permission dialog has been requested
    private int state;
    private AlertDialog dialog;
    private boolean pendingSettings;
    private String packageName;

    /**
     * The context is cast to Activity, so any other kind of Context throws ClassCastException
     * here.
     */
    public UnknownSourcesPermission(Context context, String packageName) {
        this.activity = (Activity) context;
        this.packageName = packageName;
    }

    /**
     * Acts only once the dialog has been requested; state is never reset, so the reused dialog
     * keeps responding.
     */
    private void onConfirm() {
        if (state == 1) {
            dialog.dismiss();
            if (pendingSettings)
                openSettings();
        }
    }

    private void openSettings() {
        Uri packageURI = Uri.parse(packagePrefix + packageName);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, REQUEST_INSTALL_CODE);
    }

    /**
     * On API 26 (O) and up the answer comes from canRequestPackageInstalls, and a false result
     * shows the prompt and returns false so the caller waits for the settings round trip. Below
     * API 26 it returns true without asking.
     */
    public boolean checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse(packagePrefix + packageName));
                pendingSettings = true;
                showPermissionDialog("请点击“设置”按钮，设置“安装未知来源”权限为允许。", "设置");
                return false;
            }
        }
        return true;
    }

    private void onCancel() {
        if (state == 1) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is built once and later calls only show it again, so its texts stay those of the
     * first call.
     */
    private void showPermissionDialog(String text, String operate) {
        this.state = 1;
        if (dialog == null) {
            dialog = createPermissionDialog("当前应用缺少安装未知来源权限。", text, operate, true);
        } else {
            dialog.show();
        }
    }

    private AlertDialog createPermissionDialog(
            String title,
            String explain,
            String operate,
            boolean isCancelable) {
        View viewContent = LayoutInflater.from(this.activity).inflate(R.layout.common_permissions_dialog_layout, null);
        ((TextView) viewContent.findViewById(R.id.common_permissions_text_tv)).setText(title);
        ((TextView) viewContent.findViewById(R.id.common_permissions_text_second_tv)).setText(explain);
        View cancle = viewContent.findViewById(R.id.common_permissions_cancle_tv);
        TextView confirm = (TextView) viewContent.findViewById(R.id.common_permissions_confim_tv);
        confirm.setText(operate);


        cancle.setOnClickListener(v -> onCancel());

        confirm.setOnClickListener(v -> onConfirm());
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertDialog dialog = builder.create();
        // With isCancelable true, back and outside taps close the dialog without running onCancel
        // or onConfirm.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();
        // The custom view is set on the window after show(), so it replaces the layout the builder
        // installed during show().
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(viewContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}
