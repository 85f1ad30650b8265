package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BaseSubscriber
import com.cynevel.hallo.event.DynamicDeletedEvent

class DynamicDeletedSubscriber(
        val presenter: CirclePresenter,
        basePresenter: BasePresenter<*>
) : BaseSubscriber<DynamicDeletedEvent>(basePresenter) {
    override fun onNext(t: DynamicDeletedEvent) {
        presenter.onDynamicDeleted(t.dynamicId)
    }
}
