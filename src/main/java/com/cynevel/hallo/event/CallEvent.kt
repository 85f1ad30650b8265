package com.cynevel.hallo.event

/** 购买金币成功；tag为发送方类名 */
class CallEvent(tag: String)
