/*
 * Hands a downloaded APK to the system package installer by firing an ACTION_VIEW intent at a
 * fixed file on external storage. The path matches the one DownloadDialog saves to, so the two
 * must change together.
 */
package com.cysaro.plugin.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cysaro.host.utils.common.SDCardUtil;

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
        intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void install() {
        startInstall();
    }
}
