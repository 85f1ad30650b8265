/*
 * On a successful gift request, passes the returned GiftBean to the presenter's view; the base
 * presenter and refreshStatus go only to the ApiObserver constructor.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.GiftBean
import com.cynevel.hallo.net.ApiObserver

class GiftRequestCallback(
        private val presenter2: VoiceCallPresenter,
        basePresenter: BasePresenter<*>,
        refreshStatus: Int
) : ApiObserver<GiftBean>(basePresenter, refreshStatus) {
    override fun doOnSuccess(t: GiftBean, msg: String?) {
        presenter2.view?.showGift(t)
    }

}
