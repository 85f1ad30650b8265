package com.cysaro.plugin.body.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.cysaro.plugin.manager.PluginManager;

class HeartBeatHandler extends Handler {

    final HeartBeatService service;

    HeartBeatHandler(HeartBeatService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (msg.what) {
            case 5:
                intent.setAction("heart_beat_success");
                intent.putExtra("result", msg.obj.toString());
                break;
            case 9:
                service.stopHeartBeat();
                intent.setAction("heart_beat_no_money");
                break;
            case 17:
                service.stopHeartBeat();
                intent.setAction("heart_beat_logout");
                break;
            case 6:
                service.stopHeartBeat();
                intent.setAction("heart_beat_fail");
                break;
        }
        LocalBroadcastManager.getInstance(PluginManager.getInstance().getContext()).sendBroadcast(intent);
    }
}
