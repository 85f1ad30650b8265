/*
 * Forwards each PhoneBindEvent from the RxBus subscription made in SetPresenter.start to the
 * view's onBindPhone, if attached.
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.PhoneBindEvent

class PhoneBindObserver(private val presenter: SetPresenter)
    : BaseSubscriber<PhoneBindEvent>(presenter) {
    override fun onNext(t: PhoneBindEvent) {
        presenter.view?.onBindPhone()
    }
}
