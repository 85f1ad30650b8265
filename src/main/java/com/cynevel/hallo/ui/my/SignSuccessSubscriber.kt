/*
 * Relays each SignSuccessEvent to MyPresenter's view, when attached, which then redraws the coin
 * count from HalloUserData.
 */
package com.cynevel.hallo.ui.my

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.model.bean.SignSuccessEvent

class SignSuccessSubscriber(private val presenter: MyPresenter, basePresenter: BasePresenter<*>) : BaseSubscriber<SignSuccessEvent>(basePresenter) {

    override fun onNext(event: SignSuccessEvent) {
        presenter.view?.signSuccessEvent()
    }
}
