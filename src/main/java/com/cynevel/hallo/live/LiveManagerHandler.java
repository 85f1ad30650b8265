/*
 * Handler that keeps a LiveBaseManager in a field and passes every message on to the base Handler.
 */
package com.cynevel.hallo.live;

import android.os.Handler;
import android.os.Message;

class LiveManagerHandler extends Handler {
    final LiveBaseManager manager;

    LiveManagerHandler(LiveBaseManager liveBaseManager) {
        this.manager = liveBaseManager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
