/*
 * Receives the SayHelloBean response of reportReplyQA, requested with progress policy 0; the
 * success handler has an empty body.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.net.ApiObserver

class SayHelloObserver(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?, showProgressPolicy: Int)
    : ApiObserver<SayHelloBean>(presenter, showProgressPolicy) {

    override fun doOnSuccess(bean: SayHelloBean, msg: String?) {}
}
