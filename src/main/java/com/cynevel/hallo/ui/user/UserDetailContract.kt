/*
 * Declares both sides of the user detail screen's view-presenter pairing. The Presenter loads user
 * info, follow state and local-person lists, and sends follow, unfollow, greeting and voice-call
 * requests. The View receives each outcome through a matching show or set method, plus
 * dismissLoading. Listeners such as FollowRunnable and VoiceCallDialogListener reach the presenter
 * through UserDetailFragment.mPresenter.
 */
package com.cynevel.hallo.ui.user

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.FollowOrUnfollowBean
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.others.agora.SingleVoiceInfo

public class UserDetailContract {

    interface View : BaseView {
        fun showUserInfo(info: ViewUserInfoBean)
        fun showFollowResult(bean: FollowOrUnfollowBean)
        fun showSayHelloResult(bean: SayHelloBean)
        fun showUnfollowResult(bean: FollowOrUnfollowBean)
        fun setFollowState(state: Boolean)
        /**
         * Takes the same SingleVoiceInfo and CallUserInfo pair that VoiceCallActivity.start
         * receives.
         */
        fun showVoiceCallState(bean: SingleVoiceInfo, callInfo: CallUserInfo)
        fun showLocalPerson(bean: LocalPersonBean)
        fun showLocalPersonRemoved(bean: LocalPersonBean)
        fun dismissLoading()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun loadNextLocal()
        fun sayHello(userId: Long, sex: Int, helloStep: Int)
        /**
         * follow and unfollow take the user id as a String, while sayHello, loadUserInfo and
         * loadFollowState take a Long.
         */
        fun unfollow(userId: String)
        fun loadUserInfo(userId:Long)
        fun loadFollowState(userId: Long)
        fun follow(userId: String)
        fun loadLocal()
        fun startVoiceCall(targetId: String, talkType: Int, isAuto: Int)
        fun refreshLocal()
    }

}
