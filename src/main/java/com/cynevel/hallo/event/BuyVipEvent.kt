package com.cynevel.hallo.event

/** 购买会员成功；tag为发送方类名 */
class BuyVipEvent(tag: String)
