package com.cynevel.hallo.event

/** 动态被删除 */
class DynamicDeletedEvent(tag: String) {
    var dynamicId: Long = 0
}
