/*
 * Relays each UserInfoEvent to MyPresenter's view, when attached, which then updates the avatar,
 * nickname and signature in place.
 */
package com.cynevel.hallo.ui.my

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.UserInfoEvent

class UserInfoEventSubscriber(private val presenter: MyPresenter, basePresenter: BasePresenter<*>) : BaseSubscriber<UserInfoEvent>(basePresenter) {

    override fun onNext(event: UserInfoEvent) {
        presenter.view?.userDataChangeSuccessEvent(event)
    }
}
