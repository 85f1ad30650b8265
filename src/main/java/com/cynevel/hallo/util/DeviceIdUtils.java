package com.cynevel.hallo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.UUID;

/**
 * 设备id: 保存在外部存储的文件里, 卸载重装后仍可读回
 */
public class DeviceIdUtils {

    private static final String DIR_NAME = ".hallo";
    private static final String FILE_NAME = "device_id";

    private static File getIdFile(Context context) {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), DIR_NAME);
        } else {
            dir = new File(context.getFilesDir(), DIR_NAME);
        }
        return new File(dir, FILE_NAME);
    }

    /**
     * 读取已保存的设备id, 没有时返回null
     */
    public static String readDeviceId(Context context) {
        File file = getIdFile(context);
        if (!file.exists()) return null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String id = reader.readLine();
            return TextUtils.isEmpty(id) ? null : id.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveDeviceId(String deviceId, Context context) {
        File file = getIdFile(context);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (FileWriter writer = new FileWriter(file, false)) {
                writer.write(deviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成新的设备id(由ANDROID_ID派生, 取不到时随机) 并保存
     */
    @SuppressLint("HardwareIds")
    public static String generateDeviceId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String deviceId;
        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
            deviceId = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        } else {
            deviceId = UUID.randomUUID().toString();
        }
        saveDeviceId(deviceId, context);
        return deviceId;
    }
}
