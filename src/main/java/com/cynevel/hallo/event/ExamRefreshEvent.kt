package com.cynevel.hallo.event

/** 刷新测试列表 */
class ExamRefreshEvent
