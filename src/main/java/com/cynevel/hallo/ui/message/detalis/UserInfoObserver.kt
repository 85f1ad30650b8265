/*
 * Observer for the RongUserInfoBean response of getUserInfo; its success handler has an empty
 * body.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.RongUserInfoBean
import com.cynevel.hallo.net.ApiObserver

class UserInfoObserver(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?)
    : ApiObserver<RongUserInfoBean>(presenter) {

    override fun doOnSuccess(bean: RongUserInfoBean, msg: String?) {
    }
}
