/*
 * Feeds analytics from conversations. loadLatestMessages tracks a mail view for any non-system
 * account and requests the ten latest private messages, whose result goes to
 * MessageHistoryCallback. handleExtraMessage sorts unread messages by the extratype in their extra
 * JSON and tracks the matching view events. Exceptions on either path are printed and swallowed.
 */
package com.cynevel.hallo.others.rong;

import android.text.TextUtils;

import com.cynevel.hallo.analytics.cache.EventTracker;
import com.cynevel.hallo.others.rong.conversation.PushMessageHandler;
import com.cynevel.hallo.others.rong.conversation.ReplyInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONObject;

/**
 * Helper class for processing received messages.
 */
public class RongMessageHandler {

    /**
     * 拉取最近的十条消息记录
     * @param userId String
     */
    public static void loadLatestMessages(String userId) {
        try {
            if(!RongIMHelper.isSystemAccount(userId))
                EventTracker.trackMailSee();
            // 10 is the number of latest messages requested from the private conversation with
            // userId.
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, userId, 10, new MessageHistoryCallback());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 处理带有 extra 扩展信息的消息
     * @param message T
     */
    public static void handleExtraMessage(final Message message) {
        // Only unread messages are examined; read ones are skipped without parsing.
        if(!message.getReceivedStatus().isRead()) {
            try {
                String extraJson = PushMessageHandler.extractExtra(message);
                if(!TextUtils.isEmpty(extraJson)) {
                    ReplyInfo extraInfo = MessageParser.parseExtraInfo(new JSONObject(extraJson));
                    // sayhello, invitedate, invitetheme and hello_gift each count as a non-admin
                    // mail view. sayhello and invitedate are then split by isrbt: 1 tracks the QA
                    // or date event, 2 tracks the Jz event, and any other value tracks nothing.
                    // Because a missing fromtype_isrbt parses as 2, it tracks the Jz event.
                    if ((TextUtils.equals(extraInfo.getExtraType(), "sayhello")) || TextUtils.equals(extraInfo.getExtraType(), "invitedate")
                            || TextUtils.equals(extraInfo.getExtraType(), "invitetheme") || TextUtils.equals(extraInfo.getExtraType(), "hello_gift"))
                    {
                        EventTracker.trackNonAdminMailSee();
                        if(TextUtils.equals(extraInfo.getExtraType(),"sayhello"))
                        {
                            if(extraInfo.getIsrbt()==1){
                                EventTracker.trackQaMailSee();
                            }else if(extraInfo.getIsrbt()==2){
                                EventTracker.trackJzMailSee();
                            }
                        }else if(TextUtils.equals(extraInfo.getExtraType(),"invitedate"))
                        {
                            if(extraInfo.getIsrbt()==1){
                                EventTracker.trackDateMailSee();
                            }else if(extraInfo.getIsrbt()==2){
                                EventTracker.trackJzMailSee();
                            }
                        }
                    }
                }
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
