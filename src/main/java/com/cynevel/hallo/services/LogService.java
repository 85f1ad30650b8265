/*
 * A service that counts down log-upload ticks. On API 26+ it runs in the foreground.
 * onStartCommand queues message 1 after the configured number of seconds, and LogServiceHandler
 * handles each tick using the count stored in SharedPreferences. When started with
 * isFromBackground, it also registers a lifecycle listener that uploads logs when the app returns
 * to the foreground.
 */
package com.cynevel.hallo.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.util.ActivityLifecycleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class LogService extends Service {

    /**
     * In-memory copy of the stored count; the handler reloads it on every tick.
     */
    int logCount = 0;
    /**
     * Uses the main looper, so ticks run on the main thread whatever thread starts the service.
     */
    Handler handler = new LogServiceHandler(this, Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("0x0002", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, "0x0002").build();
            // The foreground notification is empty apart from its channel. Below API 26 the
            // service is not made foreground.
            startForeground(2, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(HalloUserData.getInstance().getLogTime() != null) {
            // The value is seconds, so "60" gives 60000 ms; a non-numeric value throws. Every
            // start call queues another message 1.
            handler.sendEmptyMessageDelayed(1, Integer.parseInt(HalloUserData.getInstance().getLogTime()) * 1000);
        }
        boolean isFromBackground = false;
        if(intent != null){
            isFromBackground =  intent.getBooleanExtra("isFromBackground", false) ;
        }
        if(isFromBackground) {
            // Each flagged start registers a new helper and callback.
            new ActivityLifecycleHelper().register(HalloApplication.application, new LogUploadCallback(this));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    static String formatTime(Long stamp){
            Date date = new Date(stamp);
            // hh gives a 12-hour hour, with no AM/PM marker in the pattern.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  hh:mm:ss");
            String result = formatter.format(date);
            return result;
    }


    final int getLogCount(){
        // The default is the parsed getLogStart value. It is evaluated on every call, even when a
        // count is stored, so a null or non-numeric start value throws.
        return getSharedPreferences("logCount", MODE_PRIVATE).getInt("count", Integer.parseInt(Objects.requireNonNull(HalloUserData.getInstance().getLogStart())));
    }

    final void setLogCount(int count){
        SharedPreferences.Editor editor = getSharedPreferences("logCount", MODE_PRIVATE).edit();
        editor.putInt("count", count);
        // apply saves in the background, while later reads through getSharedPreferences see the
        // new value at once.
        editor.apply();
    }

}
