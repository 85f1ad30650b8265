// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.TextMessageItemProvider (not served by any
// package registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

/** Draws a TextMessage: the item view is a TextView (id android.R.id.text1) showing UIMessage.getTextMessageContent(). */
@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        view.setId(android.R.id.text1);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ((TextView) v).setText(message.getTextMessageContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        if (data == null || data.getContent() == null) {
            return null;
        }
        return new SpannableString(AndroidEmoji.ensure(data.getContent()));
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
