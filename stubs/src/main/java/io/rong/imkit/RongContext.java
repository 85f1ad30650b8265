// Stand-in for RongCloud IMKit's io.rong.imkit.RongContext (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * The application context of IMKit (created by {@code RongIM.init}) and the registry of the message and
 * conversation templates. Text messages default to {@link TextMessageItemProvider}; any content without a
 * template is drawn by a plain built-in one (text summary, image for ImageMessage).
 */
public class RongContext extends ContextWrapper {

    private static volatile RongContext instance;
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> MESSAGE_TEMPLATES = new HashMap<>();
    private static final Map<String, IContainerItemProvider.ConversationProvider<?>> CONVERSATION_TEMPLATES =
            new HashMap<>();
    private static final IContainerItemProvider.MessageProvider<?> TEXT_TEMPLATE = new TextMessageItemProvider();
    private static final IContainerItemProvider.MessageProvider<?> DEFAULT_TEMPLATE = new DefaultMessageProvider();
    private static volatile RongIM.ConversationClickListener conversationClickListener;

    private RongContext(Context base) {
        super(base);
    }

    /** Null until {@code RongIM.init(Context)}. */
    public static RongContext getInstance() {
        return instance;
    }

    static void init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new RongContext(app != null ? app : context);
        }
    }

    /** The provider's {@code @ConversationProviderTag(conversationType = ...)} says which conversations it draws. */
    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider<?> provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass() + " has no @ConversationProviderTag");
        }
        synchronized (CONVERSATION_TEMPLATES) {
            CONVERSATION_TEMPLATES.put(tag.conversationType(), provider);
        }
    }

    static void addMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass() + " has no @ProviderTag");
        }
        synchronized (MESSAGE_TEMPLATES) {
            MESSAGE_TEMPLATES.put(tag.messageContent(), provider);
        }
    }

    static void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    /** Stand-in plumbing for the conversation screen. */
    public static RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** Stand-in plumbing: the template that draws {@code type} (registered, else a built-in one). */
    @SuppressWarnings("unchecked")
    public static IContainerItemProvider.MessageProvider<MessageContent> getMessageTemplate(Class<?> type) {
        IContainerItemProvider.MessageProvider<?> provider;
        synchronized (MESSAGE_TEMPLATES) {
            provider = MESSAGE_TEMPLATES.get(type);
        }
        if (provider == null) {
            provider = type == TextMessage.class ? TEXT_TEMPLATE : DEFAULT_TEMPLATE;
        }
        return (IContainerItemProvider.MessageProvider<MessageContent>) provider;
    }

    /** Draws a content that has no template: a line of text, and the picture of an ImageMessage. */
    private static final class DefaultMessageProvider extends IContainerItemProvider.MessageProvider<MessageContent> {

        @Override
        public View newView(Context context, ViewGroup group) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding / 2, padding, padding / 2);
            AsyncImageView image = new AsyncImageView(context);
            int size = (int) (120 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            image.setVisibility(View.GONE);
            layout.addView(image);
            layout.addView(new TextView(context));
            return layout;
        }

        @Override
        public void bindView(View v, int position, MessageContent content, UIMessage message) {
            LinearLayout layout = (LinearLayout) v;
            AsyncImageView image = (AsyncImageView) layout.getChildAt(0);
            TextView text = (TextView) layout.getChildAt(1);
            if (content instanceof ImageMessage) {
                ImageMessage img = (ImageMessage) content;
                android.net.Uri uri = img.getLocalUri() != null ? img.getLocalUri() : img.getThumUri();
                image.setVisibility(View.VISIBLE);
                image.setResource(uri == null ? null : uri.toString(), 0);
                text.setVisibility(View.GONE);
                return;
            }
            image.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText(getContentSummary(content));
            boolean notice = content instanceof InformationNotificationMessage;
            text.setGravity(notice ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            text.setTextColor(notice ? Color.GRAY : Color.BLACK);
        }

        @Override
        public Spannable getContentSummary(MessageContent content) {
            String summary;
            if (content instanceof TextMessage) {
                summary = ((TextMessage) content).getContent();
            } else if (content instanceof InformationNotificationMessage) {
                summary = ((InformationNotificationMessage) content).getMessage();
            } else if (content instanceof RichContentMessage) {
                summary = ((RichContentMessage) content).getTitle();
            } else if (content instanceof ImageMessage) {
                summary = "[Image]";
            } else if (content instanceof VoiceMessage) {
                summary = "[Voice] " + ((VoiceMessage) content).getDuration() + "\"";
            } else if (content instanceof CommandMessage) {
                summary = ((CommandMessage) content).getName();
            } else {
                String objectName = Message.objectNameOf(content);
                summary = objectName != null ? objectName
                        : content == null ? "" : content.getClass().getSimpleName();
            }
            return new SpannableString(summary == null ? "" : summary);
        }

        @Override
        public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        }
    }
}
