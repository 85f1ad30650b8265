// Stand-in for RongCloud IMKit's io.rong.imkit.notification.MessageNotificationManager (not served by any
// package registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/** Posts the system notification for a received message, unless muted or in quiet hours. */
public class MessageNotificationManager {
    private static final String CHANNEL_ID = "rong_messages";
    private static final MessageNotificationManager INSTANCE = new MessageNotificationManager();

    private volatile int quietStartMinute = -1;
    private volatile int quietSpanMinutes;
    /** sender id -> latest message whose notification waits for the sender's info */
    private final Map<String, Message> waiting = new ConcurrentHashMap<>();

    public static MessageNotificationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Notifies for the last message of a batch (left == 0) that is incoming and counted as unread, when its
     * conversation is not DO_NOT_DISTURB and the time is outside the quiet hours. A tap opens the
     * conversation screen. While the sender's info is not known, the notification waits for it (onUserInfo).
     */
    public void notifyIfNeed(Context context, Message message, int left) {
        if (context == null || message == null || message.getContent() == null || left > 0
                || message.getMessageDirection() != Message.MessageDirection.RECEIVE) {
            return;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag != null && (tag.flag() & MessageTag.ISCOUNTED) != MessageTag.ISCOUNTED) {
            return;
        }
        if (inQuietHours(Calendar.getInstance())) {
            return;
        }
        final Conversation.ConversationNotificationStatus[] status = {Conversation.ConversationNotificationStatus.NOTIFY};
        RongIMClient.getInstance().getConversationNotificationStatus(message.getConversationType(),
                message.getTargetId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus s) {
                        status[0] = s;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        if (status[0] == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
            return;
        }

        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        if (sender == null && message.getSenderUserId() != null) {
            waiting.put(message.getSenderUserId(), message);
            return;
        }
        String title = sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId();
        Spannable text = RongContext.getMessageTemplate(message.getContent().getClass())
                .getContentSummary(context, message.getContent());

        String pkg = context.getPackageName();
        Uri uri = Uri.parse("rong://" + pkg).buildUpon()
                .appendPath("conversation")
                .appendPath(message.getConversationType().getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", message.getTargetId())
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent open = new Intent(Intent.ACTION_VIEW, uri).setPackage(pkg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        int id = (message.getConversationType().getName() + "/" + message.getTargetId()).hashCode();
        PendingIntent pending = PendingIntent.getActivity(context, id, open, flags);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending);
        manager.notify(id, builder.build());
    }

    /** The sender's info has come (RongIM.refreshUserInfoCache): posts the notification that waited for it. */
    public void onUserInfo(Context context, UserInfo info) {
        Message message = info == null ? null : waiting.remove(info.getUserId());
        if (message != null) {
            notifyIfNeed(context, message, 0);
        }
    }

    /** startTime "HH:mm" or "HH:mm:ss"; false when it cannot be read. */
    public boolean setNotificationQuietHours(String startTime, int spanMinutes) {
        if (startTime == null || spanMinutes <= 0) {
            return false;
        }
        String[] parts = startTime.trim().split(":");
        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
                return false;
            }
            quietSpanMinutes = spanMinutes;
            quietStartMinute = hours * 60 + minutes;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void removeNotificationQuietHours() {
        quietStartMinute = -1;
    }

    private boolean inQuietHours(Calendar now) {
        int start = quietStartMinute;
        if (start < 0) {
            return false;
        }
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minute - start + 24 * 60) % (24 * 60) < quietSpanMinutes;
    }
}
