/*
 * Passes each like-change event's post id to the view so it can update the matching row. The event
 * carries no position, and nothing happens while the view is null.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.ZanChangedEvent

class ZanEventSubscriber(
        val presenter: CirclePresenter,
        basePresenter: BasePresenter<*>
) : BaseSubscriber<ZanChangedEvent>(basePresenter) {
    override fun onNext(t: ZanChangedEvent) {
        presenter.view?.onReceiveZanEvent(t.dynamicId)
    }
}
