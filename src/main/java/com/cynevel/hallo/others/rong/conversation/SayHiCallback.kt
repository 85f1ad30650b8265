/*
 * Both the success and failure paths trigger the same history check for targetId after a say-hi
 * send.
 */
package com.cynevel.hallo.others.rong.conversation

import com.cynevel.hallo.others.rong.RongIMHelper

class SayHiCallback constructor(private val targetId: String) : RongIMHelper.UserCallback<Int> {

    override fun onSuccess(integer: Int?) {
        IMPolicy.sendMessage(targetId)
    }

    override fun onFailure(errMsg: String?) {
        IMPolicy.sendMessage(targetId)

    }

}
