package com.cynevel.hallo.event

/** 提交灵魂测试 */
class SubmitEvent
