// Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage (not served by any package
// registry), written from the Hallo app's own calls; not RongCloud's source.
package io.rong.push.notification;

/** What a push notification says about its message. */
public class PushNotificationMessage {
    private final String objectName;
    private final String targetId;
    private final String senderId;
    private final String pushContent;
    private final String conversationType;

    PushNotificationMessage(String objectName, String targetId, String senderId, String pushContent,
                            String conversationType) {
        this.objectName = objectName;
        this.targetId = targetId;
        this.senderId = senderId;
        this.pushContent = pushContent;
        this.conversationType = conversationType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getPushContent() {
        return pushContent;
    }

    String getConversationTypeName() {
        return conversationType;
    }
}
