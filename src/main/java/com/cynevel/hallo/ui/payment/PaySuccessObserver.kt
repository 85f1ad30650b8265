package com.cynevel.hallo.ui.payment

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rx.BaseSubscriber
import com.cynevel.hallo.rx.PayEvent
import f.k.a.k_2

class PaySuccessObserver(
    private val presenter: PaymentPresenter,
    basePresenter: BasePresenter<*>
) : BaseSubscriber<PayEvent>(basePresenter) {
    override fun onNext(t: PayEvent) {
        k_2.c("PaySuccessNotification: 支付推送事件")
        // maps the pay type code back to its channel name
        val channel = when (t.type) {
            16 -> "coda_pt"
            17 -> "google_in_app"
            18 -> "doky_pt"
            else -> ""
        }
        presenter.view?.onOrderPaid(channel)
    }
}
