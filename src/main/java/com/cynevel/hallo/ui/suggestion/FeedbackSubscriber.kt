/*
 * Forwards a successful feedback submission response to the suggestion view, which then shows a
 * success toast and closes.
 */
package com.cynevel.hallo.ui.suggestion

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class FeedbackSubscriber constructor(private val presenter: SuggestionPresenter, view: BasePresenter<*>) :ApiObserver<BaseBean>(view){
    override fun doOnSuccess(t: BaseBean, msg: String?) {
        presenter.view?.onFeedbackSuccess(t)
    }
}
