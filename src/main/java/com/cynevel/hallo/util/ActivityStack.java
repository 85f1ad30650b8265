/*
 * Keeps a single shared, lazily created stack of activities in a static list, with the most
 * recently pushed activity at the end treated as the top. The finish methods call finish() on an
 * activity and then drop it from the list. They loop from the top down until a class match, a
 * depth or an empty list stops them. The list is created by the first pushActivity call.
 */
package com.cynevel.hallo.util;

import android.app.Activity;

import java.util.LinkedList;

public class ActivityStack {

	private static final String TAG = "ActivityStack";

	private static LinkedList<Activity> activityStack = null;

	private static ActivityStack manager = null;

	/**
	 * Holds the tag given to the last exitWithTag call, so callers can later read why the app
	 * exited.
	 */
	private String exitTag = "";

	public static ActivityStack getInstance() {
		if (manager == null) {
			manager = new ActivityStack();
		}
		return manager;
	}

	public Activity peekTopActivity() {
		if (activityStack == null || activityStack.size() == 0) {
			return null;
		} else {
			return activityStack.peekLast();
		}
	}

	public void removeActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
		}
	}

	public String getExitTag() {
		return exitTag;
	}

	public void finishAll() {
		Activity act;
		// Each finishActivity call removes the current top, so the loop moves down the list until
		// peekTopActivity returns null.
		while ((act = peekTopActivity()) != null) {
			finishActivity(act);
		}
	}

	public void finishTop(){
		finishActivity(peekTopActivity());
	}

	public void finishUntilClass(Class c){
		Activity act;
		// Stops at the first activity whose exact class equals c and leaves it open; if no
		// activity matches, the list is emptied.
		while ((act = peekTopActivity()) !=null && !act.getClass().equals(c)){
			finishActivity(act);
		}
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}

	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new LinkedList<>();
		}
		activityStack.addLast(activity);
	}

	public void exitWithTag(String tag) {
		// The tag is stored before finishAll runs, so it is already readable while the activities
		// are closing.
		manager.exitTag = tag;
		finishAll();
	}

	public int getSize() {
		if (activityStack != null) {
			return activityStack.size();
		} else {
			return 0;
		}
	}

	public void popUntilClass(Class<? extends Activity> classType){
		// The loop stops once one activity is left, even if its class differs. With [A, B, C] and
		// class A it finishes C and then B.
		while (getSize()>1 && !classType.equals(peekTopActivity().getClass())){
			finishTop();
		}
	}

	/**
	 * 判断最上面activity和传递过来的是不是同一个类型的
	 * @param classType class类型参数
	 */
	public void finishIfTopIs(Class<? extends Activity> classType){
		Activity activity = peekTopActivity();
		// Compares class names rather than Class objects, and only the single top activity is
		// checked.
		if (activity!=null && activity.getClass().getName().equals(classType.getName())){
			finishActivity(activity);
		}
	}

	public void finishToDepth(int depth){
		// For example, depth 2 with 5 activities finishes the top three; a depth at or above the
		// size does nothing.
		while (depth <getSize()){
			finishTop();
		}
	}

}
