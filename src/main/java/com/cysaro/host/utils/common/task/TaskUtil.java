/*
 * Process-wide entry point that wraps callables in Task objects and queues them on one shared
 * TaskThread, either immediately or after a delay in milliseconds.
 */
package com.cysaro.host.utils.common.task;

import java.util.concurrent.Callable;

/**
 * 专门用来执行任务的工具类
 */
public final class TaskUtil {

    private TaskThread mTaskThread;

    public static TaskUtil getInstance() {
        return TaskUtil.TaskSingletonHolder.mInstance;
    }

    public void addCallable(final Callable callable) {
        mTaskThread.add(new Task(callable));
    }

    public void addTask(final Task task) {
        mTaskThread.add(task);
    }

    private TaskUtil(){
        mTaskThread = new TaskThread("taskThread");
        mTaskThread.initAndStart();
    }

    /**
     * 单例实现
     */
    private static class TaskSingletonHolder {
        /**
         * Built when getInstance first touches this holder; class initialization runs it once, and
         * the constructor starts the thread before any add can reach it.
         */
        private static TaskUtil mInstance = new TaskUtil();
    }

    public void addCallable(final Callable callable, long time) {
        mTaskThread.add(new Task(callable), time);
    }

}
