package com.cynevel.hallo.event

/** 超出聊天限制 */
class OverChatLimitEvent
