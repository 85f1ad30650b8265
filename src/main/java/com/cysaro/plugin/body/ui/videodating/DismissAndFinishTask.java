/*
 * Runnable that, when run, dismisses the progress dialog of the handler's activity and then
 * finishes that activity.
 */
package com.cysaro.plugin.body.ui.videodating;

class DismissAndFinishTask implements Runnable{
    final InviteHandler handler;

    DismissAndFinishTask(InviteHandler handler) {
        this.handler = handler;
    }

    public void run() {
        handler.activity.dismissProgress();
        handler.activity.finish();
    }
}
