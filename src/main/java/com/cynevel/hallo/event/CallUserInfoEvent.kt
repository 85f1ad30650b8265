package com.cynevel.hallo.event

import com.cynevel.hallo.model.bean.CallUserInfo

/** 点击语音通话消息：对方用户信息 */
class CallUserInfoEvent(tag: String) {
    lateinit var userInfo: CallUserInfo
}
