package com.cynevel.hallo.event

/** 绑定手机 */
class PhoneBindEvent
