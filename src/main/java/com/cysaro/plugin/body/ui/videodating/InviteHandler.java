package com.cysaro.plugin.body.ui.videodating;

import android.os.Handler;
import android.os.Message;

import com.cysaro.host.utils.common.OtherUtilities;

/**
 * 邀请进房页的请求结果（VideoDatingModeImpl 的消息）
 */
class InviteHandler extends Handler {
    final InviteJoinRoomActivity activity;

    InviteHandler(InviteJoinRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:   // 进入直播间成功
            case 16:  // 拒绝进房成功
                post(new DismissAndFinishTask(this));
                break;
            case 4:   // 进房失败
            case 9:   // 拒绝失败
            case 55:  // 直播间已关闭
                if (msg.obj != null) {
                    OtherUtilities.showToastText(activity, msg.obj.toString());
                }
                post(new DismissProgressTask(this));
                break;
            case 33:  // 解析失败
            case 34:  // 网络失败
                post(new HideProgressTask(this));
                break;
            default:
                break;
        }
    }
}
