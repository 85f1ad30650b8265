package com.cysaro.plugin.body.ui;

class WarnDismissThread extends Thread {

    private final BaseActivity activity;

    WarnDismissThread(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    public void run() {
        try {
            Thread.sleep(10 * 1000);
            activity.runOnUiThread(() -> activity.mWarnDialog.dismiss());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
