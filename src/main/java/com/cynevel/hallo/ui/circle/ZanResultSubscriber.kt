package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.ZanChangedEvent
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

/** 列表中点赞/取消赞成功：通知所有页面（列表自己也经 ZanEventSubscriber 收到） */
class ZanResultSubscriber(presenter: CirclePresenter, private val dynamicId: Long, private val isZan: Boolean) : ApiObserver<BaseBean>(presenter, ApiObserver.POLICY_NONE) {
    override fun doOnSuccess(data: BaseBean, msg: String?) {
        val event = ZanChangedEvent(CircleFragment::class.java.name)
        event.dynamicId = dynamicId
        event.isZan = isZan
        RxBus.getInstance().post(event)
    }
}
