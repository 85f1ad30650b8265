/*
 * Callback for sending a gift message through RongIMClient. Attach and error outcomes are only
 * logged under the SENDGIFT tag. Success shows the gift toast using the context, room id and user
 * id given at construction.
 */
package com.cynevel.hallo.ui.call

import android.content.Context
import android.util.Log
import com.cynevel.hallo.custom.ToastUtil
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class GiftSendCallback internal constructor(
    private val context: Context?,
    private val roomId: String,
    private val userId: String
) : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {
        Log.e("SENDGIFT", message.toString())
    }

    /**
     * The user gets no feedback on failure, and errorCode is not logged. A null message is logged
     * as the text "null".
     */
    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        Log.e("SENDGIFT", message.toString())
    }

    override fun onSuccess(message: Message?) {
        ToastUtil.showSendGift(
            this.context,
            this.roomId,
            this.userId
        )
    }
}
