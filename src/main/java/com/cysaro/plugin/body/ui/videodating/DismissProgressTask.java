/*
 * Runnable that, when run, dismisses the progress dialog of the activity held by the given
 * InviteHandler.
 */
package com.cysaro.plugin.body.ui.videodating;

class DismissProgressTask implements Runnable {
    final InviteHandler handler;

    DismissProgressTask(InviteHandler handler) {
        this.handler = handler;
    }

    public void run() {
        handler.activity.dismissProgress();
    }
}
