package com.cynevel.hallo.appinfo

/**
 * 列表条目点击的类型
 */
object AppConstants {
    const val vipCallKey = "vipCall"
    const val privateChatKey = "privateChat"
    const val sayHelloSelectKey = "sayHelloSelect"
    const val sayHelloUnSelectKey = "sayHelloUnSelect"
}
