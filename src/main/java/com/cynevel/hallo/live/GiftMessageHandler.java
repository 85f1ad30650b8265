/*
 * Applies gift model results to VideoGiftActivity on the main thread, with the case chosen by
 * message.what. A 0 stores the gift list and builds the pages. A 2 or 3 closes the screen with a
 * result, a 4 opens the recharge dialog and a 6 shows a toast. A 5 fills in balance, avatar, name
 * and count choices from a map. Cases 2 to 6 first dismiss the progress dialog, and cases 0 and 1
 * do not.
 */
package com.cynevel.hallo.live;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.OtherUtilities;
import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloUserData;

import java.util.ArrayList;
import java.util.Map;

class GiftMessageHandler extends Handler {
    final VideoGiftActivity activity;

    GiftMessageHandler(VideoGiftActivity videoGiftActivity) {
        this.activity = videoGiftActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                try {
                    // Records the room (rcId minus its first character) and the user id before
                    // building pages. A null or empty rcId or a null user mode throws and takes
                    // the catch path, which closes the screen.
                    this.activity.giftModel.saveRoomInfo(this.activity.rcId.substring(1), HostCommUtils.getInstance().getmUserMode().getId());
                    // message.obj must be an ArrayList of GiftItem, because setupGiftPages reads
                    // gifts right after.
                    this.activity.gifts = (ArrayList) message.obj;
                    this.activity.setupGiftPages();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("VideoGiftActivity", "GiftModel.MSG_WHAT_GET_GIFTS_SUCCESS");
                    this.activity.finish();
                    return;
                }
            case 1:
                // This case only records room info, and the screen closes only if that throws.
                try {
                    this.activity.giftModel.saveRoomInfo(this.activity.rcId.substring(1), HostCommUtils.getInstance().getmUserMode().getId());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("VideoGiftActivity", "GiftModel.MSG_WHAT_GET_GIFTS_FAIL");
                    this.activity.finish();
                    return;
                }
            case 2:
                this.activity.dismissProgressDialog();
                // arg1 carries the balance as a whole number, so for example 250 becomes 250.0 in
                // both stores.
                double iCoin = ((double) message.arg1) / 1.0d;
                HostCommUtils.getInstance().setCoins(iCoin);
                HalloUserData.getInstance().setFcoin(iCoin);
                Log.e("wk", "MSG_WHAT_SEND_GIFTS_SUCCESS:" + iCoin);
                // An arg2 of 0 returns isShowRechargeDialog true to the caller, and any other
                // value returns false.
                VideoGiftActivity.finishActivityWithResult(this.activity, message.arg2 == 0);
                return;
            case 3:
                this.activity.dismissProgressDialog();
                OtherUtilities.showToastText(this.activity, this.activity.getResources().getString(R.string.gift_error));
                VideoGiftActivity.finishActivityWithResult(this.activity, false);
                return;
            case 4:
                this.activity.dismissProgressDialog();
                // The gift screen stays open behind the recharge dialog.
                this.activity.showRechargeDialog();
                return;
            case 5:
                this.activity.dismissProgressDialog();
                Map params = (Map) message.obj;
                // The map must hold an Integer under afterConsumeSilvers and Strings under
                // miniAvatar and nickname. updateUserInfo then redraws the header and
                // setupNumChoices reloads the counts.
                HostCommUtils.getInstance().setCoins(((double) ((Integer) params.get("afterConsumeSilvers")).intValue()) * 1.0d);
                this.activity.thumbUrl = (String) params.get("miniAvatar");
                this.activity.nickname = (String) params.get("nickname");
                this.activity.updateUserInfo();
                this.activity.setupNumChoices();
                return;
            case 6:
                this.activity.dismissProgressDialog();
                OtherUtilities.showToastText(this.activity, this.activity.getResources().getString(R.string.gift_fail));
                return;
            default:
                return;
        }
    }
}
