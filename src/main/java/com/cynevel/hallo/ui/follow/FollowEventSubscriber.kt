/*
 * Turns each FollowChangedEvent from the bus into a followEvent call on the presenter's view,
 * which the fragment answers by requesting the list again.
 */
package com.cynevel.hallo.ui.follow

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.FollowChangedEvent

/**
 * describe: 关注事件 后刷新关注列表
 */

class FollowEventSubscriber(private val presenter: FollowPresenterImpl, basePresenter: BasePresenter<*>?) : BaseSubscriber<FollowChangedEvent>(basePresenter) {

    override fun onNext(t: FollowChangedEvent) {
        presenter.view?.followEvent()
    }
}
