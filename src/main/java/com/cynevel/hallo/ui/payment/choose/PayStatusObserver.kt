/*
 * Refreshes the shown coin balance on every pay status event, without reading the event's
 * contents.
 */
package com.cynevel.hallo.ui.payment.choose

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.PayStatusEvent

class PayStatusObserver(
    private val presenter: ChoosePaymentPresenter,
    basePresenter: BasePresenter<*>
) : BaseSubscriber<PayStatusEvent>(basePresenter) {
    override fun onNext(t: PayStatusEvent) {
        presenter.view?.refreshMoney()
    }
}
