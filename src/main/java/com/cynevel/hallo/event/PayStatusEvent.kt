package com.cynevel.hallo.event

/** 余额变化 */
class PayStatusEvent
