package com.cysaro.plugin.body.service;

import java.util.TimerTask;

class HeartBeatTask extends TimerTask {

    final HeartBeatService service;

    HeartBeatTask(HeartBeatService service) {
        this.service = service;
    }

    public void run() {
        if (service.running)
            service.videoModel.sendHeartBeat(service.anchorId, service.callId);
    }
}
