/*
 * Send callback for the gift message built in senGiftRongImMessage: every stage is logged under
 * the tag "SENDGIFT", and only onSuccess shows the gift toast with the stored context, image URL
 * and description.
 */
package com.cynevel.hallo.ui.message.detalis

import android.content.Context
import android.util.Log
import com.cynevel.hallo.custom.ToastUtil
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendGiftCallback(val context: Context, val imageUrl: String, val describe: String) : IRongCallback.ISendMessageCallback {
    override fun onAttached(message: Message?) {
        Log.e("SENDGIFT", message.toString())
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        Log.e("SENDGIFT", message.toString())
    }

    /**
     * The toast appears only after the send is confirmed, so a failed send, reported through
     * onError, shows the user nothing.
     */
    override fun onSuccess(message: Message?) {
        ToastUtil.showSendGift(context, imageUrl, describe)
        Log.e("SENDGIFT", message.toString())
    }

}
