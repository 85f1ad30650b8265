/*
 * Listens for pay status events and, on each one, tells the silver view to refresh; the event's
 * contents are ignored.
 */
package com.cynevel.hallo.ui.silver

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.PayStatusEvent

class CoinRefreshSubscriber(private val presenter: HalloCoinSilverPresenter, view: BasePresenter<*>?) : BaseSubscriber<PayStatusEvent>(view){
    override fun onNext(t: PayStatusEvent) {
        presenter.view?.onRefreshDone()
    }
}
