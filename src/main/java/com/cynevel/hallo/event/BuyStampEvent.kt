package com.cynevel.hallo.event

/** 购买邮票成功；tag为发送方类名 */
class BuyStampEvent(tag: String)
