/*
 * Handles each BuyStampEvent delivered to this subscriber by telling the stamp screen's view, if
 * one is attached, that a purchase happened.
 */
package com.cynevel.hallo.ui.selos

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.BuyStampEvent

class BuyStampEventSubscriber(private val presenter: SelosPresenter,
                              basePresenter: BasePresenter<*>?) : BaseSubscriber<BuyStampEvent>(basePresenter) {
    override fun onNext(t: BuyStampEvent) {
        presenter.view?.onReceiveBuyStampEvent()
    }
}
