package com.cynevel.hallo.event

/** 答题页选中答案：第几题、第几个答案 */
class AnswerSelectedEvent(val subjectPosition: Int, val answerPosition: Int)
