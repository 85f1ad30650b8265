/*
 * Forwards each BuyVipEvent from the bus to the presenter's current view, and does nothing while
 * no view is attached.
 */
package com.cynevel.hallo.ui.telephone

import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.BuyVipEvent

class VipStatusSubscriber(private val presenter: TelephonePresenter, basePresenter: TelephonePresenter) : BaseSubscriber<BuyVipEvent>(basePresenter) {

    override fun onNext(t: BuyVipEvent) {
        presenter.run {
            view?.onReceiverBuyVipEvent()
        }
    }

}
