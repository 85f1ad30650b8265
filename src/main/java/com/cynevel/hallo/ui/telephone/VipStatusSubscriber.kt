package com.cynevel.hallo.ui.telephone

import com.cynevel.hallo.rx.BaseSubscriber
import com.cynevel.hallo.rx.BuyVipEvent

class VipStatusSubscriber(private val presenter: TelephonePresenter, basePresenter: TelephonePresenter) : BaseSubscriber<BuyVipEvent>(basePresenter) {

    override fun onNext(t: BuyVipEvent) {
        presenter.run {
            view?.onReceiverBuyVipEvent()
        }
    }

}
