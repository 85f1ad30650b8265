package com.cynevel.hallo.net

/**
 * response base bean
 */
open class BaseBean {
    /**
     * 状态码：0----成功
     */
    val ret: Int = -1

    /**
     * 提示消息
     */
    val msg: String? = ""
}
