/*
 * Presenter for the nearby-people list: it pages through active persons, starts calls and sends
 * greetings. Each action goes through a DataManager request whose reply is handled by a separate
 * observer that calls back into this presenter or its view. NearbyDataObserver reads pageNo to
 * tell a refresh from an appended page and clears isFirst after a successful reply.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BuyVipEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.SayHelloEvent
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import io.reactivex.android.schedulers.AndroidSchedulers

class NearPresenter : BasePresenter<NearContract.View>(), NearContract.Presenter {

    /**
     * City filter for the nearby query, read from the stored user data when the presenter is
     * created.
     */
    private var mQueryCity: String? = HalloUserData.getInstance().city

    /**
     * mTime and mSex are passed with every activePerson request.
     */
    private  val mTime = 1

    private var mSex = 0


    internal var pageNo = DEFAULT_PAGE
    internal var isFirst = true

    companion object {
        const val DEFAULT_PAGE = 1
    }

    override fun start() {
        RxBus.getInstance().toObservable(BuyVipEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshEventObserver(this, this))
        RxBus.getInstance().toObservable(SayHelloEvent::class.java)
                .subscribe(CallStateObserver(this, this))
    }


    override fun loadData() {
        // Going back to page 1 with isFirst set makes the observer replace the list and use status
        // policy 3.
        pageNo = DEFAULT_PAGE
        isFirst = true
        getNearbyData()
    }

    override fun loadMore() {
        // Example: after loadData, the first loadMore requests page 2, which NearbyDataObserver
        // appends instead of replacing.
        pageNo++
        isFirst = false
        getNearbyData()
    }

    fun showStatusViewPolicy(): Int {
        // The result is handed to NearbyDataObserver's ApiObserver base; it is 3 only until a
        // first load succeeds.
        return if (isFirst) 3 else 0
    }

    private fun getNearbyData() {
        DataManager.getDataManager().activePerson(pageNo, mQueryCity, mSex, mTime, -1, 0, 0)
                .subscribe(NearbyDataObserver(this, this, showStatusViewPolicy()))
    }

    /**
     * 从附近拨打电话
     */
    override fun requestCallTalk(user: LocalPersonBean.PersonsBean, talkType: Int, isAuto: Int) {
        // CallUserObserver handles the reply and calls callUser only when the call is allowed.
        DataManager.getDataManager().getTalkInfo(user.user_id, talkType, isAuto)
                .subscribe(CallUserObserver(this, user, this))
    }

    /**
     * Builds the callee's display info and the outgoing voice-call channel data from the TalkBean,
     * then asks the view to start the call if one is attached.
     */
    internal fun callUser(data: TalkBean, user: LocalPersonBean.PersonsBean) {
        val callUserInfo = CallUserInfo()
        callUserInfo.id = user.user_id
        callUserInfo.name = user.name
        callUserInfo.headerUrl = user.head_url
        callUserInfo.sex = user.sex
        callUserInfo.age = user.age
        // The city comes from the current user's stored data, not from the callee.
        callUserInfo.city = HalloUserData.getInstance().city

        val singleVoiceInfo = SingleVoiceInfo()
        singleVoiceInfo.account = data.agora_user_account
        singleVoiceInfo.extra = data.agora_person_account
        singleVoiceInfo.channelId = data.agora_channel
        singleVoiceInfo.callDirection = SingleVoiceInfo.CallDirection.CALL_OUT.value
        singleVoiceInfo.callType = SingleVoiceInfo.CallType.VOICE.value
        if (view != null)
            view!!.callUser(singleVoiceInfo, callUserInfo)
    }

    /**
     * Reports a call state to the server; CallUserObserver calls this with opType 2 and agoraState
     * 4 when a call request fails.
     */
    internal fun submitAgroaState(opType: Int, agoraState: Int, agoraTimestamp: Long, agoraDuration: Int, isAuto: Int) {
        DataManager.getDataManager().submitAgoraState(opType, agoraState, agoraTimestamp, agoraDuration, isAuto).subscribe(AgoraStateObserver(this, this))
    }

    override fun sayHello(person: LocalPersonBean.PersonsBean?, position: Int) {
        if (person != null) {
            // A null person sends nothing. The same person is passed twice to SayHelloObserver, as
            // user and as person, along with its list position for the view update.
            DataManager.getDataManager().sayHello(person.user_id.toString(), person.sex.toString(), 1).subscribe(SayHelloObserver(person, this, this, person, position))
        }

    }
}
