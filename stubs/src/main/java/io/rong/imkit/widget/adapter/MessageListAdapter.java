// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.MessageListAdapter (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

/**
 * The message list of the conversation screen. Each item is the sender's name (incoming; a tap is a
 * portrait click), the view of the content's template, and the send state of an outgoing message.
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /** Appends a message; the screen calls it for each message, oldest first. */
    public void add(UIMessage message) {
        messages.add(message);
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IContainerItemProvider.MessageProvider<MessageContent> provider = templateOf(getItem(position));
        View view = convertView;
        if (view == null || !(view.getTag() instanceof Holder) || ((Holder) view.getTag()).provider != provider) {
            view = newView(context, position, parent);
        }
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        IContainerItemProvider.MessageProvider<MessageContent> provider = templateOf(getItem(position));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(context);
        name.setTextColor(Color.GRAY);
        FrameLayout box = new FrameLayout(context);
        box.addView(provider.newView(context, box));
        TextView state = new TextView(context);
        state.setTextColor(Color.GRAY);
        root.addView(name);
        root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(state);
        root.setTag(new Holder(provider, name, box.getChildAt(0), state));
        return root;
    }

    protected void bindView(View v, int position, final UIMessage data) {
        Holder holder = (Holder) v.getTag();
        final Message message = data.getMessage();
        boolean outgoing = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean notice = data.getContent() instanceof InformationNotificationMessage;
        ((LinearLayout) v).setGravity(notice ? Gravity.CENTER_HORIZONTAL : outgoing ? Gravity.END : Gravity.START);

        if (outgoing || notice) {
            holder.name.setVisibility(View.GONE);
        } else {
            final String senderId = message.getSenderUserId();
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(senderId);
            final UserInfo user = info != null ? info : new UserInfo(senderId, senderId, null);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(user.getName() != null ? user.getName() : senderId);
            holder.name.setOnClickListener(view -> {
                RongIM.ConversationClickListener listener = RongContext.getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(view.getContext(), message.getConversationType(), user, senderId);
                }
            });
        }

        holder.provider.bindView(holder.content, position, data);

        String state = null;
        if (outgoing && message.getSentStatus() != null) {
            ProviderTag tag = holder.provider.getClass().getAnnotation(ProviderTag.class);
            switch (message.getSentStatus()) {
                case SENDING:
                    state = "Sending…";
                    break;
                case FAILED:
                    state = "Not sent, tap to resend";
                    break;
                case READ:
                    state = tag != null && tag.showReadState() ? "Read" : null;
                    break;
                default:
                    break;
            }
        }
        holder.state.setVisibility(state == null ? View.GONE : View.VISIBLE);
        holder.state.setText(state);
    }

    private static IContainerItemProvider.MessageProvider<MessageContent> templateOf(UIMessage message) {
        MessageContent content = message.getContent();
        return RongContext.getMessageTemplate(content == null ? null : content.getClass());
    }

    private static final class Holder {
        final IContainerItemProvider.MessageProvider<MessageContent> provider;
        final TextView name;
        final View content;
        final TextView state;

        Holder(IContainerItemProvider.MessageProvider<MessageContent> provider, TextView name, View content,
               TextView state) {
            this.provider = provider;
            this.name = name;
            this.content = content;
            this.state = state;
        }
    }
}
