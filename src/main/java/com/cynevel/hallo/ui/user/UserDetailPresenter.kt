/*
 * Presenter for a user detail screen: it turns view actions into DataManager requests or a
 * chat-history lookup and hands each async result back to the attached view. Each request
 * subscribes a private observer that holds a reference to this presenter. Those observers read and
 * write its fields (isFirst, pageNo, userInfo) and call its private helpers. A voice call relies
 * on loadUserInfo having succeeded earlier, because callUser builds the callee from the cached
 * userInfo.
 */
package com.cynevel.hallo.ui.user

import android.text.TextUtils
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.FollowChangedEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.model.bean.AgoraStateBean
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.FollowOrUnfollowBean
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.SayHelloBean
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import com.cynevel.hallo.others.rong.RongIMHelper
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.json.JSONObject

class UserDetailPresenter : BasePresenter<UserDetailContract.View>(), UserDetailContract.Presenter {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Passed unchanged as the third argument of every activePerson page request.
     */
    private val mTime = 2

    /**
     * Sent as the sex argument of every activePerson page request.
     */
    private var mSex = DEFAULT_VALUE

    /**
     * Zero-based page index. LocalUserListSubscriber reads it when a response arrives to choose
     * which view method to call.
     */
    private var pageNo = DEFAULT_VALUE

    /**
     * Read once when the presenter is built, so later changes to the stored city are not picked up
     * by this instance.
     */
    private var mQueryCity = HalloUserData.getInstance().city

    /**
     * Stays true until a page request first succeeds and selects the status-view policy for
     * loadLocal.
     */
    private var isFirst = true

    /**
     * Last successful viewUserInfo result, cached for callUser.
     */
    private var userInfo: ViewUserInfoBean? = null

    /**
     * Also called by LocalUserListSubscriber when a later page comes back empty, so paging
     * restarts from the first page.
     */
    override fun refreshLocal() {
        pageNo = DEFAULT_VALUE
        loadLocal()
    }

    override fun loadNextLocal() {
        // Advanced before the request so loadLocal sends the new page number.
        pageNo++
        loadLocal()
    }

    override fun loadLocal() {
        // The status-view policy is fixed when the observer is created, so every request sent
        // before the first success uses policy 3.
        DataManager.getDataManager().activePerson(pageNo, mQueryCity, mTime, mSex, -1, 0, 0).subscribe(LocalUserListSubscriber(this, this, showStatusViewPolicy()))
    }

    /**
     * 仅首次加载时启用状态视图
     */
    fun showStatusViewPolicy(): Int {
        // Example: before any successful page load this returns 3; after one succeeds it returns
        // 0.
        return if (isFirst) 3 else 0
    }

    override fun loadUserInfo(userId: Long) {
        DataManager.getDataManager().viewUserInfo(userId).subscribe(UserInfoSubscriber(this, this))
    }

    override fun unfollow(targetId: String) {
        DataManager.getDataManager().unfollow(targetId).subscribe(FollowCancelSubscriber(this, this))

    }

    override fun follow(targetId: String) {
        DataManager.getDataManager().follow(targetId).subscribe(FollowAddSubscriber(this, this))
    }

    override fun loadFollowState(userId: Long) {
        // Fetches at most the 2 latest messages with this user; LocalMessageCallback derives the
        // follow state from them.
        RongIMHelper.loadLatestMessages(userId.toString(), 2, LocalMessageCallback(this))
    }

    override fun sayHello(userId: Long, sex: Int, helloStep: Int) {
        DataManager.getDataManager().sayHello(userId.toString(), sex.toString(), helloStep).subscribe(SayHelloSubscriber(this, this))
    }

    override fun startVoiceCall(targetId: String, talkType: Int, isAuto: Int) {
        // parseLong throws NumberFormatException for a non-numeric targetId before any request is
        // made.
        DataManager.getDataManager().getTalkInfo(java.lang.Long.parseLong(targetId), talkType, isAuto).subscribe(CallSubscriber(this, this))
    }

    private fun callUser(bean: TalkBean) {
        // If user info has not loaded yet, nothing is shown and the TalkBean is dropped.
        userInfo?.user?.let {
            val callUserInfo = CallUserInfo()
            callUserInfo.id = it.user_id
            callUserInfo.name = it.name
            callUserInfo.headerUrl = it.head_url
            callUserInfo.sex = it.sex
            callUserInfo.age = it.age
            callUserInfo.city = it.city
            val voiceInfo = SingleVoiceInfo()
            voiceInfo.account = bean.agora_user_account
            voiceInfo.extra = bean.agora_person_account
            voiceInfo.channelId = bean.agora_channel
            voiceInfo.callDirection = SingleVoiceInfo.CallDirection.CALL_OUT.value
            voiceInfo.callType = SingleVoiceInfo.CallType.VOICE.value
            view?.showVoiceCallState(voiceInfo, callUserInfo)
        }
    }

    /**
     * Its only caller is CallSubscriber.doOnFailure, which reports a failed call attempt.
     */
    private fun submitAgroaState(opType: Int, agoraState: Int, agoraTimestamp: Long, agoraDuration: Int, isAuto: Int) {
        DataManager.getDataManager().submitAgoraState(opType, agoraState, agoraTimestamp, agoraDuration, isAuto).subscribe(AgoraStateSubscriber(this, this))
    }

    private class FollowAddSubscriber internal constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>)
        : ApiObserver<FollowOrUnfollowBean>(presenter) {

        override fun doOnSuccess(data: FollowOrUnfollowBean, msg: String?) {
            userDetailPresenter.view?.showFollowResult(data)
            // Posted after updating this view so other RxBus subscribers can refresh their follow
            // data; unfollow does the same.
            RxBus.getInstance().post(FollowChangedEvent())
        }
    }

    private class FollowCancelSubscriber internal constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>)
        : ApiObserver<FollowOrUnfollowBean>(presenter) {

        override fun doOnSuccess(data: FollowOrUnfollowBean, msg: String?) {
            userDetailPresenter.view?.showUnfollowResult(data)
            RxBus.getInstance().post(FollowChangedEvent())
        }
    }

    private class LocalMessageCallback internal constructor(private val userDetailPresenter: UserDetailPresenter) : RongIMHelper.UserCallback<List<Message>> {

        override fun onSuccess(messages: List<Message>?) {
            // Defaults to followed. It becomes false only if the history holds exactly one
            // message, sent by the local side, that is a TextMessage whose extra JSON has
            // extratype "sayhello". That is the case where the only exchange so far is an outgoing
            // greeting.
            var isFollowed = true
            if (messages != null && messages.size == 1) {
                val message = messages[0]
                if (message.messageDirection === Message.MessageDirection.SEND && message.content is TextMessage) {
                    val extra = (message.content as TextMessage).extra
                    try {
                        if (TextUtils.equals(JSONObject(extra).optString("extratype"), "sayhello")) {
                            isFollowed = false
                        }
                    } catch (e: Exception) {
                    }

                }
            }
            userDetailPresenter.view?.setFollowState(isFollowed)
        }

        /**
         * On failure, setFollowState is not called and the view keeps its current state.
         */
        override fun onFailure(errMsg: String?) {}
    }

    private class LocalUserListSubscriber internal constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>, showLoadStatusViewPolicy: Int)
        : ApiObserver<LocalPersonBean>(presenter, showLoadStatusViewPolicy) {

        override fun doOnSuccess(data: LocalPersonBean, msg: String?) {
            // Cleared on any successful response, even an empty one, so later loads use policy 0.
            userDetailPresenter.isFirst = false

            // A non-empty page 0 goes to showLocalPersonRemoved and a non-empty later page to
            // showLocalPerson. An empty page 0 only dismisses loading. An empty later page wraps
            // around: for example, an empty page 3 resets pageNo to 0 and reloads.
            if (data.persons != null && !data.persons!!.isEmpty()) {
                if (userDetailPresenter.pageNo > 0) {
                    userDetailPresenter.view?.showLocalPerson(data)
                } else {
                    userDetailPresenter.view?.showLocalPersonRemoved(data)
                }
            } else if (userDetailPresenter.pageNo == DEFAULT_VALUE) {
                userDetailPresenter.view?.dismissLoading()
            } else {
                userDetailPresenter.refreshLocal()
            }
        }
    }

    private class AgoraStateSubscriber internal constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>)
        : ApiObserver<AgoraStateBean>(presenter) {

        override fun doOnSuccess(data: AgoraStateBean, msg: String?) {

        }
    }

    private class CallSubscriber constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>)
        : ApiObserver<TalkBean>(presenter) {

        override fun doOnSuccess(data: TalkBean, msg: String?) {
            // An operation value of 1 lets the call proceed, unless both Agora accounts match,
            // which means the user is calling themselves.
            if (data.agora_operation == 1) {
                if (TextUtils.equals(data.agora_user_account, data.agora_person_account)) {
                    userDetailPresenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_cannot_call_self))
                } else {
                    userDetailPresenter.callUser(data)
                }
            } else {
                // Uses the server message when it is present and non-empty; otherwise it falls
                // back to the "other is busy" string.
                val showMsg = when {
                    TextUtils.isEmpty(msg) -> HalloApplication.context.getString(R.string.social_action_tips_other_is_busy)
                    else -> msg
                }
                userDetailPresenter.view?.shortToast(showMsg!!)
            }
        }

        override fun doOnFailure(code: Int, msg: String?) {
            userDetailPresenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_call_error))
            // Reports the failure with opType 2, state 4, the current time, zero duration and
            // isAuto 0.
            userDetailPresenter.submitAgroaState(2, 4, System.currentTimeMillis(), 0, 0)
        }
    }

    private class UserInfoSubscriber internal constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>)
        : ApiObserver<ViewUserInfoBean>(presenter) {

        override fun doOnSuccess(data: ViewUserInfoBean, msg: String?) {
            // Cached before the view is updated so that a later callUser can build the
            // CallUserInfo.
            userDetailPresenter.userInfo = data

            userDetailPresenter.view?.showUserInfo(data)
        }
    }

    private class SayHelloSubscriber internal constructor(private val userDetailPresenter: UserDetailPresenter, presenter: BasePresenter<*>)
        : ApiObserver<SayHelloBean>(presenter) {

        override fun doOnSuccess(data: SayHelloBean, msg: String?) {
            userDetailPresenter.view?.showSayHelloResult(data)
        }
    }
}
