/*
 * Defines the follow-list screen contract: the presenter fetches the list, and the view learns of
 * data, an empty result or a follow change.
 */
package com.cynevel.hallo.ui.follow

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.FollowBean

class FollowContract {
    interface View : BaseView {
        //获取关注列表
        fun getFollowDataSuccess(data: FollowBean)
        //数据为空
        fun followDataIsEmpty()
        //关注事件 当关注事件发生 关注列表 刷数据
        fun followEvent()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        //请求关注列表
        fun requestFollows()
    }
}
