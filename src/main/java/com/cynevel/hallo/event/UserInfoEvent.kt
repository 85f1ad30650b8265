package com.cynevel.hallo.event

/** 自己的资料（昵称、头像、签名）已修改 */
class UserInfoEvent(val userId: Long, val name: String?, val headUrl: String?, val signature: String)
