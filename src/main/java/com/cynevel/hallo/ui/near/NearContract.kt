/*
 * Sets the contract between the nearby-people list and its presenter. The view asks the presenter
 * to load the first page, load more, greet someone or request a call. The presenter answers
 * through the View callbacks with replaced or appended rows, a changed hello state, an empty
 * signal or the data needed to start a voice call.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.others.agora.SingleVoiceInfo

class NearContract {
    interface Presenter: com.cynevel.hallo.base.Presenter {
        fun loadData()
        fun loadMore()
        fun sayHello(bean: LocalPersonBean.PersonsBean?, position: Int)
        /**
         * callType and mode are plain Ints; NearFragment always passes the VOICE call type value
         * and mode 0.
         */
        fun requestCallTalk(
            bean: LocalPersonBean.PersonsBean,
            callType: Int,
            mode: Int

        )
    }

    interface View : BaseView {
        fun payVipSuccess()
        fun dealRequestCallDataSuccess()
        fun getRefreshDataSuccess(data: List<LocalPersonBean.PersonsBean>)
        fun getLoadModeDataSuccess(data: List<LocalPersonBean.PersonsBean>)
        fun changeSayHelloStatus(userId: Long)
        fun showEmptyView()
        fun sayHelloSuccess(position: Int,data: SayHelloBean,userId: Long)
        fun callUser(
            voiceInfo: SingleVoiceInfo,
            callUserInfo: CallUserInfo
        )

    }
}
