/*
 * Relays each BuyVipEvent to MyPresenter's view, when one is attached, which then reloads user
 * info and rechecks entry visibility.
 */
package com.cynevel.hallo.ui.my

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.BuyVipEvent

class BuyVipEventSubscriber(private val presenter: MyPresenter, basePresenter: BasePresenter<*>) : BaseSubscriber<BuyVipEvent>(basePresenter) {

    override fun onNext(event: BuyVipEvent) {
        presenter.view?.onReceiveBuyVipEvent()
    }
}
