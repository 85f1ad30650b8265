/*
 * Passes each SayHelloEvent from the subscription made in NearPresenter.start to the attached
 * view, which updates the say-hello status for the event's user id.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.SayHelloEvent

internal class CallStateObserver(private val presenter: NearPresenter?, basePresenter: BasePresenter<*>) : BaseSubscriber<SayHelloEvent>(basePresenter) {

    override fun onNext(event: SayHelloEvent) {
        if (presenter!!.view != null)
        presenter.view!!.changeSayHelloStatus(event.userId)
    }
}
