/*
 * A singleton created eagerly when the class loads that records its construction time and logs it
 * at error level; it has no other state or behavior.
 */
package com.cysaro.host.utils;

import android.util.Log;

public class MsgManager {
    private static final MsgManager ourInstance = new MsgManager();
    private Long initTime = System.currentTimeMillis();
    private static final String TAG = "MsgManager";

    public static MsgManager getInstance() {
        return ourInstance;
    }

    private MsgManager() {
        Log.e(TAG, "MsgManager() initTime: " + initTime);
    }

}
