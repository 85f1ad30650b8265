/*
 * Builds CustomDialog instances from app-level strings, shows each under its own fragment tag on
 * the given FragmentManager, and returns it to the caller. The voice-call dialog text combines the
 * price and pay time unit from CallPrefs with the user's balance from HalloUserData.
 * formatDuration turns the pay time unit, treated as seconds, into a minute or second label.
 */
package com.cynevel.hallo.util;

import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.custom.CustomDialog;
import com.cynevel.hallo.others.agora.CallPrefs;

/**
 * Description: 显示提示框的帮助类
 */
public class DialogHelper {

    /**
     * Traces: 120 gives "2" plus the minute label. 60 gives only the minute label, because 60/60
     * is not above 1. 90 and 150 are not whole minutes, so the text is reset to "90" or "150" plus
     * the second label.
     */
    private static String formatDuration() {
        String duration = "";
        if (CallPrefs.getPayTimeUnit() / 60 > 1) {
            duration += CallPrefs.getPayTimeUnit() / 60;
        }
        if (CallPrefs.getPayTimeUnit() % 60 == 0) {
            duration += HalloApplication.application.getString(R.string.minute);
        } else {
            duration = "" + CallPrefs.getPayTimeUnit();
            duration += HalloApplication.application.getString(R.string.second);
        }
        return duration;
    }

    public static CustomDialog showRechargeDialog(FragmentManager manager, CustomDialog.CustomDialogListener listener) {
        CustomDialog dialog = new CustomDialog()
                .setContent(HalloApplication.application.getString(R.string.pay_fcoin_dialog_banlance_not_enough))
                .setContentGravity(Gravity.CENTER).setListener(listener);
        // Each dialog uses a fixed tag, so the caller can find it again through the
        // FragmentManager by that tag.
        dialog.show(manager, "rechargeCoinDialog");
        return dialog;
    }

    public static CustomDialog showVoiceCallDialog(FragmentManager manager, CustomDialog.CustomDialogListener listener) {
        CustomDialog dialog =
                new CustomDialog().setTitle(HalloApplication.application.getString(R.string.pay_fcoin_dialog_content1))
                        .setContent(HalloApplication.application.getString(R.string.pay_fcoin_dialog_price) + " " + CallPrefs.getPayFcoin()
                                + " " + HalloApplication.application.getString(R.string.virtual_money_silver) + "/" + formatDuration()
                                + "\n" + HalloApplication.application.getString(R.string.pay_fcoin_dialog_balance) + " "
                                + (int) HalloUserData.getInstance().getFcoin() + " "
                                + HalloApplication.application.getString(R.string.virtual_money_silver))
                        .setContentGravity(Gravity.CENTER).setListener(listener);
        dialog.show(manager, "voiceCallConfirmDialog");
        return dialog;
    }

    /**
     * 发表完成后的声明弹窗
     * @param manager
     * @param listener
     * @return
     */
    public static CustomDialog showPublishFinishDialog(FragmentManager manager, CustomDialog.CustomDialogListener listener) {
        CustomDialog dialog =
                new CustomDialog().setContent(HalloApplication.application.getString(R.string.declare1))
                        .setContentColor(R.color.gray_666666)
                         .setContentGravity(Gravity.CENTER).setStyle(1).setButton(null, listener);
        dialog.show(manager, "showPubilshFinish");
        return dialog;
    }
}
