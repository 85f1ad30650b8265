// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCallback (not served by any package registry),
// written from the Hallo app's own calls; not RongCloud's source.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    /** Callback of {@code RongIM.sendMessage(Message, String, String, ISendMessageCallback)}. */
    interface ISendMessageCallback {
        /** The message has been stored (status SENDING) and has its messageId. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
