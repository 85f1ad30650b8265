/*
 * Passes each SayHelloEvent's user id to the view, which must find the matching rows itself. If
 * the view is null, the event is dropped.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.SayHelloEvent

class SayHelloEventSubscriber(
        val presenter: CirclePresenter,
        basePresenter: BasePresenter<*>
) : BaseSubscriber<SayHelloEvent>(basePresenter) {
    override fun onNext(t: SayHelloEvent) {
        presenter.view?.onReceiveSayHelloEvent(t.userId)
    }
}
