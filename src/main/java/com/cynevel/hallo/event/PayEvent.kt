package com.cynevel.hallo.event

/** 支付成功推送 */
class PayEvent(tag: String) {
    var payType: Int = 0
    var dataChangeType: String? = null
}
