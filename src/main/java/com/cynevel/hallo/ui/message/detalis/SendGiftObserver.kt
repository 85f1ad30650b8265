/*
 * Receives the sendGift server response, requested with progress policy 1, and passes the
 * SendGiftBean to the view's showSendGiftResult.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SendGiftBean
import com.cynevel.hallo.net.ApiObserver

class SendGiftObserver(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?, showProgressPolicy: Int)
    : ApiObserver<SendGiftBean>(presenter, showProgressPolicy) {
    override fun doOnSuccess(bean: SendGiftBean, msg: String?) {
        mPresenter.view?.showSendGiftResult(bean)
    }

}
