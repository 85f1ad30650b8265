package com.cynevel.hallo.event

/** 聊天礼物图片加载完成；tag为发送方类名 */
class ImageLoadedEvent(tag: String)
