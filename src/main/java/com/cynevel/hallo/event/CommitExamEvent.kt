package com.cynevel.hallo.event

/** 提交注册测试 */
class CommitExamEvent
