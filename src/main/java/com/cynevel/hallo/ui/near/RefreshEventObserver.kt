/*
 * Handles BuyVipEvent on the main thread, as subscribed in NearPresenter.start, and tells the
 * attached view that a VIP purchase succeeded.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.BuyVipEvent

internal class RefreshEventObserver(private val presenter: NearPresenter, basePresenter: BasePresenter<*>) : BaseSubscriber<BuyVipEvent>(basePresenter) {

    override fun onNext(event: BuyVipEvent) {
        if (presenter.view!= null)
        presenter.view!!.payVipSuccess()
    }


}
