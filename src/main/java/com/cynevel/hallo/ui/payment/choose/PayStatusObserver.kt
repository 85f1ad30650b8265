package com.cynevel.hallo.ui.payment.choose

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rx.BaseSubscriber
import com.cynevel.hallo.rx.PayStatusEvent

class PayStatusObserver(
    private val presenter: ChoosePaymentPresenter,
    basePresenter: BasePresenter<*>
) : BaseSubscriber<PayStatusEvent>(basePresenter) {
    override fun onNext(t: PayStatusEvent) {
        presenter.view?.refreshMoney()
    }
}
