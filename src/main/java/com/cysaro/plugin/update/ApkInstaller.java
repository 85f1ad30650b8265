/*
 * Opens the system package installer on an APK at a fixed path under the Download folder of
 * external storage, a path built once in the constructor.
 */
package com.cysaro.plugin.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.cysaro.host.utils.common.SDCardUtil;

import java.io.File;

public class ApkInstaller {

    public static int REQUEST_CODE = 2018;
    private Activity activity;
    private String apkPath;

    public ApkInstaller(Activity activity) {
        this.activity = activity;
        apkPath = SDCardUtil.getESDString() + "/Download/jm.apk";
    }

    private void startInstall() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 on, a FileProvider content URI is needed, since passing a file URI to
        // another app throws there; older versions use the file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.cynevel.hallo.FileProvider", new File(apkPath))
                : Uri.parse("file://" + apkPath);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open that content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public void install() {
        startInstall();
    }
}
