/*
 * Receives getGift's GiftBean response, requested with progress policy 1, and passes the gift list
 * to the view's showGiftList.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.net.ApiObserver

class GetGiftObserver(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?, showProgressPolicy: Int)
    : ApiObserver<GiftBean>(presenter, showProgressPolicy) {
    override fun doOnSuccess(bean: GiftBean, msg: String?) {
        mPresenter.view?.showGiftList(bean)
    }

}
