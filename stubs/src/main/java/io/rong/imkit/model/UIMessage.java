// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIMessage (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/** A message as shown in the conversation screen. */
public class UIMessage {
    private final Message message;
    private SpannableStringBuilder textMessageContent;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        message.setSentStatus(sentStatus);
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    /**
     * The text drawn for a TextMessage, built from its content on first use and then kept, so that
     * providers can add spans and text to it before the text template draws it.
     */
    public SpannableStringBuilder getTextMessageContent() {
        if (textMessageContent == null) {
            MessageContent content = message.getContent();
            String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : null;
            textMessageContent = new SpannableStringBuilder(AndroidEmoji.ensure(text));
        }
        return textMessageContent;
    }
}
