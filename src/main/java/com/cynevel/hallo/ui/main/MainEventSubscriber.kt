/*
 * Forwards each CountEvent's count to the presenter's view as its red point, and does nothing
 * while that view is null.
 */
package com.cynevel.hallo.ui.main

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.CountEvent

class MainEventSubscriber(private val presenter: MainPresenter, view: BasePresenter<*>) : BaseSubscriber<CountEvent>(view) {
    override fun onNext(t: CountEvent) {
        presenter.view?.setRedPoint(t.count)
    }
}
