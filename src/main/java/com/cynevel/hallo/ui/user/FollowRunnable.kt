/*
 * Runnable that asks UserDetailFragment's presenter, if one is set, to load the follow state for
 * the bean's user_id.
 */
package com.cynevel.hallo.ui.user

import com.cynevel.hallo.model.bean.ViewUserInfoBean

internal class FollowRunnable(
        private val bean: ViewUserInfoBean.UserBean,
        private val fragment: UserDetailFragment
) : Runnable {

    override fun run() {
        fragment.mPresenter?.loadFollowState(bean.user_id)
    }
}
