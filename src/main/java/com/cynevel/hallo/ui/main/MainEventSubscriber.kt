package com.cynevel.hallo.ui.main

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.rx.BaseSubscriber
import com.cynevel.hallo.rx.CountEvent

class MainEventSubscriber(private val presenter: MainPresenter, view: BasePresenter<*>) : BaseSubscriber<CountEvent>(view) {
    override fun onNext(t: CountEvent) {
        presenter.view?.showCount(t.count)
    }
}
