/*
 * Handles the profile response requested by MyPresenter.loadUserInfo. On success it clears the
 * presenter's first-load flag and hands the data to the attached view.
 */
package com.cynevel.hallo.ui.my

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.net.ApiObserver

class UserInfoObserver(
        private val presenter: MyPresenter,
        basePresenter: BasePresenter<*>,
        policy: Int
) : ApiObserver<ViewUserInfoBean>(basePresenter, policy) {

    override fun doOnSuccess(data: ViewUserInfoBean, msg: String?) {
        presenter.firstLoad = false
        presenter.view?.showUserInfo(data)
    }
}
