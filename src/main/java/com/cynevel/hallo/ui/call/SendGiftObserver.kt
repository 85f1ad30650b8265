/*
 * Observer for a gift-send API call. On success it passes the returned SendGiftBean to the owner's
 * view, and does nothing when the view is null. The presenter and type go straight to ApiObserver.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SendGiftBean

class SendGiftObserver internal constructor(private val owner: VoiceCallPresenter, presenter: BasePresenter<*>?, type: Int) : ApiObserver<SendGiftBean>(presenter, type) {

    override fun doOnSuccess(obj: SendGiftBean, msg: String?) {
        owner.view?.showSentGift(obj)
    }
}
