// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.PrivateConversationProvider (not served by any
// package registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Message;

/** Draws a private conversation in a list: title, then "(unread) [Read] summary". */
@ConversationProviderTag(conversationType = "private", portraitPosition = 1)
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new TextView(context));
        layout.addView(new TextView(context));
        return layout;
    }

    @Override
    public void bindView(View v, int position, UIConversation data) {
        LinearLayout layout = (LinearLayout) v;
        ((TextView) layout.getChildAt(0)).setText(data.getUIConversationTitle());
        SpannableStringBuilder line = new SpannableStringBuilder();
        if (data.getUnReadMessageCount() > 0) {
            line.append("(").append(String.valueOf(data.getUnReadMessageCount())).append(") ");
        }
        if (data.getSentStatus() == Message.SentStatus.READ) {
            line.append("[Read] ");
        }
        if (data.getConversationContent() != null) {
            line.append(data.getConversationContent());
        }
        ((TextView) layout.getChildAt(1)).setText(line);
    }
}
