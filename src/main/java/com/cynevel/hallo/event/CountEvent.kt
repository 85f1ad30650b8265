package com.cynevel.hallo.event

/** 未读消息总数 */
class CountEvent(tag: String) {
    var count: Int = 0
}
