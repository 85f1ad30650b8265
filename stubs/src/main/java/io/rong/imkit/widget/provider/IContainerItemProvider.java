// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.IContainerItemProvider (not served by any
// package registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/** Makes and fills the view of one list item. */
public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /**
     * Template of one message content type (named by its {@code @ProviderTag}); registered with
     * {@code RongIM.registerMessageTemplate}.
     */
    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** One-line text of the content, e.g. for the conversation list and notifications. */
        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }

    /** Template of one conversation type (named by its {@code @ConversationProviderTag}). */
    interface ConversationProvider<T> extends IContainerItemProvider<T> {
    }
}
