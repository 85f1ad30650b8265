/*
 * Handler that applies GiftModel results to the GiftActivity it holds, switching on msg.what.
 * GiftActivity creates it at field initialization, so it runs on that thread's looper. Cases 0 and
 * 1 handle the gift list, case 5 handles the balance and receiver info, and cases 2, 3, 4 and 6
 * handle a send. Any other code is ignored.
 */
package com.cysaro.plugin.body.ui.videodating;

import android.os.Handler;
import android.os.Message;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.OtherUtilities;
import com.cysaro.plugin.R;
import com.cysaro.plugin.body.entity.GiftItem;

import java.util.ArrayList;
import java.util.Map;

class GiftHandler extends Handler{
    final GiftActivity activity;

    GiftHandler(GiftActivity context) {
        activity = context;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {

            // gift sent, balance updated
            case 2:

                activity.dismissProgress();
                // arg1 is the new balance as an int. An arg2 of 0 returns true for
                // isShowRechargeDialog, and any other value returns false.
                HostCommUtils.getInstance().setCoins(msg.arg1 * 1.0);
                activity.finishWithResult(msg.arg2 == 0 ? true : false);
                break;
            // sending failed
            case 3:

                activity.dismissProgress();
                OtherUtilities.showToastText(activity, activity.getResources().getString(R.string.gift_error));
                activity.finishWithResult(false);
                break;
            // request failed
            case 6:

                activity.dismissProgress();
                OtherUtilities.showToastText(activity, activity.getResources().getString(R.string.gift_fail));
                break;
            // balance and receiver info received
            case 5:

                activity.dismissProgress();

                Map<String,Object> model = (Map<String,Object> )msg.obj;
                // afterConsumeSilvers must be stored as an Integer for this cast.
                HostCommUtils.getInstance().setCoins((int)model.get("afterConsumeSilvers") * 1.0);
                activity.avatarUrl = (String)model.get("miniAvatar");
                activity.nickname =  (String)model.get("nickname");
                // The fields are set first so refreshUserInfo draws the new avatar and name.
                // loadNumChoices then rereads the model's params.
                activity.refreshUserInfo();
                activity.loadNumChoices();
                break;
            // gift list received
            case 0:
                ArrayList<GiftItem> items = (ArrayList<GiftItem>)msg.obj;
                // Saves the receiver id, with its first character dropped, together with the
                // current user's id.
                activity.model.saveRoomInfo(activity.rcId.substring(1), HostCommUtils.getInstance().getmUserMode().getId());
                // gifts must be replaced before setupPager, which pages it.
                activity.gifts = items;
                activity.setupPager();
                break;
            // balance too low
            case 4:

                activity.dismissProgress();
                activity.showRechargeDialog();
                break;

            // gift list request failed
            case 1:
                OtherUtilities.showToastText(activity, activity.getResources().getString(R.string.gift_fail));
                // Room info is saved on failure too, the same way as in case 0.
                activity.model.saveRoomInfo(activity.rcId.substring(1), HostCommUtils.getInstance().getmUserMode().getId());
                break;
        }
    }
}
