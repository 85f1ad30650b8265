package com.cynevel.hallo.ui.circle

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.DynamicDeletedEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.SayHelloEvent
import com.cynevel.hallo.event.ZanChangedEvent
import com.cynevel.hallo.model.bean.CallUserInfo
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.others.agora.SingleVoiceInfo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 圈子（动态列表）
 */
class CirclePresenter : BasePresenter<CircleContract.View>(), CircleContract.Presenter {

    private var pageIndex = DEFAULT_PAGE
    private var loading = false

    /** 已加载的动态，与列表顺序一致 */
    internal val dynamics = ArrayList<StatusBean.DynamicBean>()

    /** 正在呼叫的用户 */
    var callTarget: StatusBean.DynamicBean.UserBean? = null

    companion object {
        const val DEFAULT_PAGE = 1
        const val PAGE_SIZE = 20
    }

    override fun start() {
        RxBus.getInstance().toObservable(ZanChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ZanEventSubscriber(this, this))
        RxBus.getInstance().toObservable(SayHelloEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SayHelloEventSubscriber(this, this))
        RxBus.getInstance().toObservable(DynamicDeletedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DynamicDeletedSubscriber(this, this))
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    fun getPageIndex(): Int = pageIndex

    /** 记下加载到的一页动态 */
    fun onDynamicsLoaded(beans: List<StatusBean.DynamicBean>) {
        if (pageIndex <= DEFAULT_PAGE) dynamics.clear()
        dynamics.addAll(beans)
    }

    /** 动态在详情页被删除：从列表中移除 */
    fun onDynamicDeleted(dynamicId: Long) {
        val position = dynamics.indexOfFirst { it.dynamic_id == dynamicId }
        if (position >= 0) {
            dynamics.removeAt(position)
            view?.removeDynamic(position)
        }
    }

    override fun refreshDynamics() {
        pageIndex = DEFAULT_PAGE
        requestDynamics(ApiObserver.POLICY_ALL)
    }

    override fun loadMore() {
        if (loading) return
        pageIndex++
        requestDynamics(ApiObserver.POLICY_NONE)
    }

    private fun requestDynamics(policy: Int) {
        loading = true
        DataManager.getDataManager().homeDynamic(pageIndex, PAGE_SIZE)
                .subscribe(DynamicListSubscriber(this, this, policy))
    }

    override fun startCall(account: String, callType: Int, cate: Int) {
        DataManager.getDataManager().getTalkInfo(account.toLong(), callType, cate)
                .subscribe(TalkSubscriber(this, this))
    }

    /**
     * 服务端同意呼叫后，组装通话信息并打开通话界面
     */
    fun startVoiceCall(data: TalkBean) {
        val callUserInfo = CallUserInfo()
        callTarget?.let {
            callUserInfo.id = it.user_id
            callUserInfo.name = it.name
            callUserInfo.headerUrl = it.head_url
            callUserInfo.sex = it.sex
            callUserInfo.age = it.age
            callUserInfo.city = it.city
        }
        callUserInfo.callType = SingleVoiceInfo.CallType.VOICE.value

        val singleVoiceInfo = SingleVoiceInfo()
        singleVoiceInfo.account = data.agora_user_account
        singleVoiceInfo.extra = data.agora_person_account
        singleVoiceInfo.channelId = data.agora_channel
        singleVoiceInfo.callDirection = SingleVoiceInfo.CallDirection.CALL_OUT.value
        singleVoiceInfo.callType = SingleVoiceInfo.CallType.VOICE.value
        view?.showVoiceCall(singleVoiceInfo, callUserInfo)
    }

    override fun likeDynamic(position: Int, dynamicId: Long) {
        val bean = dynamics.getOrNull(position) ?: return
        // 已赞则取消（与详情页相同：1 取消，0 点赞）
        val type = if (bean.isIs_zan) 1 else 0
        DataManager.getDataManager().dynamicZan(dynamicId, type)
                .subscribe(ZanResultSubscriber(this, dynamicId, !bean.isIs_zan))
    }

    override fun sendSayHello(position: Int, userId: Long, sex: Int, type: Int) {
        DataManager.getDataManager().sayHello(userId.toString(), sex.toString(), type)
                .subscribe(SayHelloSubscriber(this, position, this))
    }
}
