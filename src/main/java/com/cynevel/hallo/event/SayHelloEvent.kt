package com.cynevel.hallo.event

/** 已向用户打招呼 */
class SayHelloEvent(tag: String) {
    var userId: Long = 0
}
