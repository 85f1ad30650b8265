package com.cynevel.hallo.event

/** 对方输入状态：targetId为对方id，text为标题显示的文字 */
class InputStatusEvent(tag: String) {
    var targetId: String = ""
    var text: String? = null
}
