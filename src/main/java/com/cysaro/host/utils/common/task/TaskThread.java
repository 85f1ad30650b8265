/*
 * Runs tasks in two stages. add posts each Task as a message to this thread's looper, either at
 * once or after a delay. handleMessage then runs on the looper thread and hands the task to a
 * cached thread pool, so the task body runs on a pool thread. initAndStart must be called before
 * any add, because the handler that add posts to is only created there.
 */
package com.cysaro.host.utils.common.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cysaro.host.utils.common.MessageUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskThread extends HandlerThread implements Handler.Callback {

    private final static int START_WORK = 0;

    private Handler mWorkHandler;

    private final ExecutorService mNewCachedThreadPool;

    public TaskThread(String name){
        super(name);
        mNewCachedThreadPool = Executors.newCachedThreadPool();
    }

    public void add(Task task) {
        add(task, 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            Task task = (Task) msg.obj;
            // Every message is treated the same whatever its what value; a message whose obj is
            // not a Task throws on the cast, and the exception is only printed.
            mNewCachedThreadPool.submit(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void initAndStart() {
        start();
        // getLooper waits until the started thread has prepared its looper, so the handler is
        // bound to this thread rather than to the caller's.
        mWorkHandler = new Handler(getLooper(), this);
    }

    public void add(Task task, long time) {
        Message myMessage = MessageUtils.getMessage(START_WORK, task);
        // A time of 0 sends the message at once; any other value is a delay in milliseconds.
        if(time == 0) {
            mWorkHandler.sendMessage(myMessage);
        } else {
            mWorkHandler.sendMessageDelayed(myMessage, time);
        }
    }
}
