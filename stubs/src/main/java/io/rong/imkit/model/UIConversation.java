// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/** A conversation as shown in a conversation list. */
public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private String senderId;
    private Spannable content;
    private long time;
    private Message.SentStatus sentStatus;
    private int unreadCount;

    /**
     * Title and portrait from the user info (else the target id and no portrait), content from the latest
     * message's template summary.
     */
    public static UIConversation obtain(Context context, Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        ui.title = info != null && info.getName() != null ? info.getName() : conversation.getTargetId();
        ui.iconUrl = info != null ? info.getPortraitUri() : null;
        ui.senderId = conversation.getSenderUserId();
        ui.time = conversation.getSentTime();
        ui.sentStatus = conversation.getSentStatus();
        ui.unreadCount = conversation.getUnreadMessageCount();
        Spannable summary = conversation.getLatestMessage() == null ? null
                : RongContext.getMessageTemplate(conversation.getLatestMessage().getClass())
                        .getContentSummary(context, conversation.getLatestMessage());
        ui.content = summary != null ? summary : new SpannableString("");
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    /** The portrait of the conversation's user; null when there is none. */
    public Uri getIconUrl() {
        return iconUrl;
    }

    public String getConversationSenderId() {
        return senderId;
    }

    public Spannable getConversationContent() {
        return content;
    }

    /** Sent time of the latest message. */
    public long getUIConversationTime() {
        return time;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }
}
