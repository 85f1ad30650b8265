/*
 * Passes each ImageEvent from the event stream to the presenter's view through showUserInfo,
 * dropping events that arrive while no view is attached.
 */
package com.cynevel.hallo.ui.my.details

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.ImageEvent

class UserInfoSubscriber(private val owner: UserInfoEditPresenter, presenter: BasePresenter<*>) : BaseSubscriber<ImageEvent>(presenter) {

    override fun onNext(imageEvent: ImageEvent) {
        val view = owner.view ?: return
        view.showUserInfo(imageEvent)
    }
}
