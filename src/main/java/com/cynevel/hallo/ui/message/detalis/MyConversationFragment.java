/*
 * Conversation screen fragment that installs the filtering ConversationMessageAdapter and lets one
 * external listener intercept four user events. Each override offers the event to the listener
 * first. The default behavior runs only when no listener is set or the listener returns false.
 */
package com.cynevel.hallo.ui.message.detalis;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

import java.util.LinkedHashMap;

/**
 *会话页面Fragment
 */
public class MyConversationFragment extends ConversationFragment{
    /**
     * Each method returns true when it has fully handled the event, which stops the fragment's
     * default handling.
     */
    public interface ConversationEventListener {
        boolean onResendItemClick(Message message);

        boolean onImageResult(LinkedHashMap<String, Integer> photos, boolean origin);

        boolean onSendToggleClick(View v, String text);

        boolean onVoiceInputToggleTouch(View v, MotionEvent event);
    }

    /**
     * Only one listener is held, and each call to the setter replaces the previous one.
     */
    private ConversationEventListener listener;

    public void setOnToggleClickListener(ConversationEventListener l) {
        listener = l;
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Every message list in this fragment goes through the adapter that hides typing and
        // withdrawal signals.
        return new ConversationMessageAdapter(context);
    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> photos, boolean origin) {
        // The listener is given the chosen photos and the original-quality flag. Returning false
        // lets the default sending run as well.
        if (listener == null || !listener.onImageResult(photos, origin)) {
            super.onImageResult(photos, origin);
        }
    }

    @Override
    public void onResendItemClick(Message message) {
        if (listener == null || !listener.onResendItemClick(message)) {
            super.onResendItemClick(message);
        }
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (listener == null || !listener.onSendToggleClick(v, text)) {
            super.onSendToggleClick(v, text);
        }
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (listener == null || !listener.onVoiceInputToggleTouch(v, event)) {
            super.onVoiceInputToggleTouch(v, event);
        }
    }
}
