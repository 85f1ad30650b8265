package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rxbus.BaseSubscriber
import com.cynevel.hallo.rxbus.ExtraMessageEvent
import f.k.a.k_2

class MessageExtraSubscriber(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?) : BaseSubscriber<ExtraMessageEvent>(presenter) {
    override fun onNext(t: ExtraMessageEvent) {
        if (mPresenter.targetId?.contains(t.targetId) == true) {
            k_2.a("extraType:" + t.messageExtra.extraType)
            mPresenter.setStatusByExtra(t.messageExtra)
        }
    }
}
