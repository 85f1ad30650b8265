package com.cysaro.plugin.body.ui;

import android.os.CountDownTimer;

class StageCountDownTimer extends CountDownTimer {

    private final BaseActivity activity;

    StageCountDownTimer(BaseActivity baseActivity, long l, long l1) {
        super(l, l1);
        activity = baseActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (activity.mStageGetDialog != null && activity.mStageGetDialog.isShowing()) {
            activity.mStageGetDialog.dismiss();
        }
        activity.showStageDialog();
    }
}
