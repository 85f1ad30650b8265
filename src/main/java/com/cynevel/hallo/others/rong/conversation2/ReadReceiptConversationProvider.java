/*
 * Marks a conversation as read before the stock private conversation row is drawn. This happens
 * only when the rc_read_receipt resource flag is on, the last message was sent by the current user
 * in a private chat, the status is still SENT and more than 30 seconds have passed.
 */
package com.cynevel.hallo.others.rong.conversation2;

import android.view.View;

import com.cynevel.hallo.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Conversation 界面默认 Provider。
 */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class ReadReceiptConversationProvider extends PrivateConversationProvider{

    @Override
    public void bindView(View v, int position, UIConversation data) {
        boolean showReadReceipt = false;
        int isReadReceipt = RongContext.getInstance().getResources().getBoolean(R.bool.rc_read_receipt) ? 1 : 0;

        //会话操作时间 是否超过30秒
        long time = System.currentTimeMillis() - data.getUIConversationTime();
        showReadReceipt = isReadReceipt == 1;
        if (showReadReceipt && data.getSentStatus() == Message.SentStatus.SENT && data.getConversationType().getName().equals(Conversation.ConversationType.PRIVATE.getName()) && data.getConversationSenderId()
                .equals(RongIM.getInstance().getCurrentUserId()) && time > 30*1000) {
            // Changes the status on the UIConversation itself before super.bindView, so the parent
            // renders the read state; e.g. 45000 ms elapsed exceeds 30000 and qualifies.
            data.setSentStatus(Message.SentStatus.READ);
        }

        super.bindView(v, position, data);

    }


}
