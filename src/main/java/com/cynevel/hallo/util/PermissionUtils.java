package com.cynevel.hallo.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionUtils {

    public interface PermissionCallback {
        /** 全部授予 */
        void onGranted();

        /** 被拒绝(还可以再次申请) */
        void onDenied(List<String> deniedPermissions);

        /** 被拒绝且勾选了不再询问 */
        void onNeverAsk(List<String> neverAskPermissions);
    }

    /**
     * 申请权限: 已全部授予时直接回调onGranted, 否则向系统申请, 结果由 {@link #handleResult} 处理
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> needed = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    needed.add(permission);
                }
            }
        }
        if (needed.isEmpty()) {
            if (callback != null) callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
        }
    }

    /**
     * onRequestPermissionsResult 中调用
     */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (callback == null) return;
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                denied.add(permissions[i]);
            } else {
                neverAsk.add(permissions[i]);
            }
        }
        if (denied.isEmpty() && neverAsk.isEmpty()) {
            callback.onGranted();
        } else if (!neverAsk.isEmpty()) {
            callback.onNeverAsk(neverAsk);
        } else {
            callback.onDenied(denied);
        }
    }
}
