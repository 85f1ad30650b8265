/*
 * Handles RongIM conversation clicks. Only avatar taps are acted on, opening a profile for anyone
 * other than a system account or the local user, and every other callback returns false.
 */
package com.cynevel.hallo.others.rong;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.live.LiveBaseManager;
import com.cynevel.hallo.ui.user.UserDetailActivity;
import com.cynevel.hallo.util.ActivityStack;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationClickHandler implements RongIM.ConversationClickListener {

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetUserId) {
        // The long local id is joined with "" so it compares as a string with the RongIM user id.
        if (!RongIMHelper.isSystemAccount(targetUserId) && !(HalloUserData.getInstance().getUserId() + "").equals(userInfo.getUserId())) {
            try {
                // Ids recognised by isAgoraId open the live module's user space with the first
                // character dropped, so "x123" becomes "123", and with type 2 and isFromLive
                // false.
                if (LiveBaseManager.getInstance().isAgoraId(userInfo.getUserId())){//声网ID
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",userInfo.getUserId().substring(1));// 声网ID需要去掉首字母
                    bundle.putInt("type",2);
                    bundle.putBoolean("isFromLive",false);// 如果是直播间点击 true 否则为 false
                    LiveBaseManager.getInstance().openUserSpace(context,bundle);
                }else {
                    // Other target ids must be numeric, because Long.parseLong throws on anything
                    // else; the exception is caught below and only printed.
                    UserDetailActivity.start(ActivityStack.getInstance().peekTopActivity(), Long.parseLong(targetUserId));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Returns true for every portrait tap, including the ignored ones on system and own
        // avatars.
        return true;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

}
