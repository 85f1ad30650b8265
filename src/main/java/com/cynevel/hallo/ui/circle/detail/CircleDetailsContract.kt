/*
 * Defines the MVP contract for the status detail screen. The Presenter issues requests for paging,
 * commenting, deleting, impeach, greeting and zan. The View receives each outcome through a
 * matching show or on callback.
 */
package com.cynevel.hallo.ui.circle.detail

import com.cynevel.hallo.model.bean.SayHiBean
import com.cynevel.hallo.model.bean.StatusDetailBean
import com.cynevel.hallo.net.BaseBean

interface CircleDetailsContract {
    interface View : com.cynevel.hallo.base.BaseView {
        fun showSayHi(result: SayHiBean)
        fun showDeleteResult(result: BaseBean)
        fun showCommentResult(result: BaseBean)
        fun showSendResult(result: BaseBean)
        fun showStatusDetail(data: StatusDetailBean)
        fun showRefreshedDetail(data: StatusDetailBean)
        fun onDynamicDeleted()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun impeach(userId: String)
        fun sendComment(dynamicId: Long, content: String, backUserId: String?)
        fun deleteDynamic(dynamicId: Long, sync: Int)
        fun greet(userId: Long, sex: Int, helloStep: Int)
        fun zan(dynamicId: Long, type: Int)
        /**
         * The overload taking last_id fetches the page after that cursor and reaches
         * showStatusDetail. The one without it reaches showRefreshedDetail.
         */
        fun getDynamicDetail(dynamicId: Long, last_id: Long)
        fun getDynamicDetail(dynamicId: Long)
    }
}
