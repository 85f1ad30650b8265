/*
 * Wraps a Callable or Runnable as a FutureTask that also carries a generated id and an optional
 * string payload that callers can attach before the task is queued.
 */
package com.cysaro.host.utils.common.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Task<T> extends FutureTask<T>{

	private String mTaskId;

	private String mData;

	public Task(Callable<T> callable) {
		super(callable);
		mTaskId = createTaskId();
	}

	public Task(Runnable runnable, T result) {
		super(runnable, result);
		mTaskId = createTaskId();
	}

	/**
	 * The id is two random digits from 0 to 9 followed by the current millisecond clock; digits 3
	 * and 7 at 123456789 ms give "37123456789".
	 */
	private String createTaskId() {
		int val1 = (int) (Math.random() * 10);
		int val2 = (int) (Math.random() * 10);
		long currentTime = System.currentTimeMillis();
		return String.valueOf(val1) + String.valueOf(val2) + String.valueOf(currentTime);
	}

	public String getData() {
		return mData;
	}

	public String getTaskId() {
		return mTaskId;
	}

	public void setData(String mData) {
		this.mData = mData;
	}
}
