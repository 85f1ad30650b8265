/*
 * Runs LogService's countdown on each message 1. When logging is on, it flushes the log writer,
 * finishes at zero or otherwise schedules the next tick, then stores the count minus one.
 */
package com.cynevel.hallo.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.util.LogFileWriter;

import java.util.Objects;

class LogServiceHandler extends Handler {

    final LogService service;

    LogServiceHandler(LogService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The default dispatch runs first, so any callback or handleMessage work comes before the
        // counting.
        super.dispatchMessage(msg);
        if (msg.what == 1) {
            service.logCount = service.getLogCount();

            Log.e(">>>>>>>>>>> 上传服务器", "recodeManage--" + (service.logCount) + "+++" + LogService.formatTime(System.currentTimeMillis()) + ",log开关：" + HalloUserData.getInstance().isOpenLog());
            if (HalloUserData.getInstance().isOpenLog()) {
                LogFileWriter.getInstance().flush();
                // Trace: count 2 flushes, reschedules and stores 1. Count 1 reschedules and stores
                // 0. Count 0 finishes, removes pending ticks and stores −1. A negative count just
                // decrements. With logging off, nothing is stored or rescheduled, so the ticks
                // stop.
                if (service.logCount == 0) {
                    LogFileWriter.getInstance().finish(LogService.class);
                    service.handler.removeMessages(1);

                }
                if (service.logCount > 0){
                    service.handler.sendEmptyMessageDelayed(1, Integer.parseInt(Objects.requireNonNull(HalloUserData.getInstance().getLogTime())) * 1000);
                }
                service.logCount--;
                service.setLogCount(service.logCount);
            }
        }

    }
}
