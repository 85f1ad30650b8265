/*
 * Defines how the circle feed screen and its presenter talk. The presenter loads and pages posts,
 * likes them, greets users and starts calls, and answers through the View callbacks, addressing
 * rows by adapter position. Like and say-hello events arrive keyed by post id or user id instead,
 * so the view must find the matching row itself.
 */
package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.others.agora.SingleVoiceInfo

interface CircleContract {
    interface View : BaseView {
        fun showVoiceCall(userInfo: SingleVoiceInfo, user: CallUserInfo)

        fun showDynamicList(statusBean: StatusBean)

        fun appendDynamicList(statusBean: StatusBean)

        fun showSayHelloResult(position: Int, bean: SayHelloBean)

        fun removeDynamic(position: Int)

        fun onReceiveZanEvent(dynamicId: Long)

        fun onReceiveSayHelloEvent(userId: Long)

        fun showEmpty()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        /**
         * 拨打语音通话
         */
        fun startCall(account: String, callType: Int, cate: Int)

        /**
         * 请求数据
         */
        fun refreshDynamics()

        fun loadMore()

        fun likeDynamic(position: Int, dynamicId: Long)

        /**
         * The row's child-click listener sends type 1 here, together with the row position that is
         * later returned to showSayHelloResult.
         */
        fun sendSayHello(position: Int, userId: Long, sex: Int, type: Int)
    }
}
