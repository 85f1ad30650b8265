/*
 * Turns model messages into updates on UserSpaceActivity by reading and assigning its
 * package-private fields directly. It is bound to the looper of the thread that creates it, which
 * is the activity's main thread. Each case chains back into activity methods: 101101 and 101201
 * reach fillUserInfo via the cache, 101111 redraws the follow button and refetches, and 101112
 * shows an error toast.
 */
package com.cysaro.plugin.body.ui.mine;

import android.os.Handler;
import android.os.Message;

import com.cysaro.host.utils.HotBean;
import com.cysaro.host.utils.common.OtherUtilities;
import com.cysaro.plugin.R;
import com.cysaro.plugin.manager.PluginManager;

class UserSpaceHandler extends Handler {

    final UserSpaceActivity activity;

    UserSpaceHandler(UserSpaceActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101101:
                // The user info is taken from the model's cache, not from the message.
                activity.userInfo = activity.userModel.getCachedUserInfo(activity.userId);
                activity.fillUserInfo();
                break;

            case 101111:
                activity.updateFollowState();
                // The button is redrawn from the current info first, then the user info is
                // requested again.
                activity.userModel.getUserInfo(activity.userId);
                break;

            case 101112:
                OtherUtilities.showToastText(activity, activity.getResources().getString(R.string.operation_error));
                break;

            case 101201:
                // msg.obj must be a HotBean, otherwise the cast throws.
                activity.liveBean = (HotBean) msg.obj;

                activity.loadUserInfo();
                // With live state 1, a screen opened from a live room just closes, and otherwise
                // the host opens the live activity for this bean; any other state shows a toast.
                if (activity.liveBean.getLiveState() == 1) {
                    if (activity.fromLive) {
                        activity.finish();
                    } else {
                        PluginManager.getInstance().getHostCommUtils().startLiveActivity(activity.liveBean);
                    }
                } else {
                    OtherUtilities.showToastText(activity, activity.getResources().getString(R.string.anchor_not));
                }
                break;

            default:
                break;
        }
    }
}
