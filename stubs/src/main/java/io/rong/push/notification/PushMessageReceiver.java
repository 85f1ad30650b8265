// Stand-in for RongCloud Push's io.rong.push.notification.PushMessageReceiver (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.push.PushType;

/**
 * Receives the push broadcasts {@link #ACTION_MESSAGE_ARRIVED} and {@link #ACTION_MESSAGE_CLICKED} (string
 * extras "objectName", "targetId", "senderId", "pushContent", "conversationType"). There is no push service
 * here, so only a test (or the app) sends them. A click the app does not handle opens the conversation.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("objectName"),
                intent.getStringExtra("targetId"), intent.getStringExtra("senderId"),
                intent.getStringExtra("pushContent"), intent.getStringExtra("conversationType"));
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, PushType.RONG, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())
                && !onNotificationMessageClicked(context, PushType.RONG, message)
                && message.getTargetId() != null) {
            String type = message.getConversationTypeName() != null ? message.getConversationTypeName() : "private";
            Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                    .appendPath("conversation").appendPath(type)
                    .appendQueryParameter("targetId", message.getTargetId()).build();
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri)
                    .setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** @return true when the app has shown the notification itself */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    /** @return true when the app has handled the click itself */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);
}
