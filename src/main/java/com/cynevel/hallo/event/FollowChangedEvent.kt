package com.cynevel.hallo.event

/** 关注状态改变 */
class FollowChangedEvent
