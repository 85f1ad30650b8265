package com.cynevel.hallo.event

/** 动态点赞状态改变 */
class ZanChangedEvent(tag: String) {
    var dynamicId: Long = 0
    var isZan: Boolean = false
}
