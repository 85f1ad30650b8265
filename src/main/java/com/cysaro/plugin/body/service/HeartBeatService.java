package com.cysaro.plugin.body.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.cysaro.plugin.body.model.video.OneToOneVideoImpl;
import com.cysaro.plugin.body.model.video.OneToOneVideoModel;
import com.cysaro.plugin.manager.PluginManager;

import java.util.Timer;
import java.util.TimerTask;

public class HeartBeatService extends Service {
    private static long heartBeatInterval = 1000 * 60;
    String anchorId = "";
    String callId = "";
    boolean running = false;

    private Timer timer = null;
    OneToOneVideoModel videoModel = null;

    private Handler handler = new HeartBeatHandler(this);
    private TimerTask heartBeatTask = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e("tracer", "service onBind");
        anchorId = intent.getStringExtra("anchorId");
        callId = intent.getStringExtra("callId");
        videoModel = new OneToOneVideoImpl(handler);
        startHeartBeat();
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("tracer", "service unbind");
        stopHeartBeat();
        return super.onUnbind(intent);
    }

    private void startHeartBeat() {
        timer = new Timer();
        heartBeatTask = new HeartBeatTask(this);
        running = true;
        if (timer != null) {
            timer.schedule(heartBeatTask, heartBeatInterval, heartBeatInterval);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("heart_beat_fail");
            LocalBroadcastManager.getInstance(PluginManager.getInstance().getContext()).sendBroadcast(intent);
        }

    }

    final void stopHeartBeat() {
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (heartBeatTask != null) {
            heartBeatTask.cancel();
            heartBeatTask = null;
        }

        videoModel.destroy();
    }

}
