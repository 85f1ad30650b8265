/*
 * Receives the BaseBean response of impeach and passes the whole bean to the view's showError,
 * which is how the result reaches the user.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

class ReplyQaObserver(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?,
                      showProgressPolicy: Int)
    : ApiObserver<BaseBean>(presenter, showProgressPolicy) {

    override fun doOnSuccess(bean: BaseBean, msg: String?) {
        mPresenter.view?.showError(bean)
    }
}
