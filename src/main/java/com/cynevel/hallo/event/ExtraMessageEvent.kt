package com.cynevel.hallo.event

import com.cynevel.hallo.others.rong.conversation.ReplyInfo

/** 收到带extra的融云消息 */
class ExtraMessageEvent(tag: String) {
    var senderUserId: String = ""
    var messageId: Int = 0
    lateinit var extra: ReplyInfo
}
