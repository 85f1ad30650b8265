/*
 * Loads the current user's profile through DataManager and forwards three RxBus event types to the
 * view. Each goes through a subscriber object that calls back into this presenter's view.
 */
package com.cynevel.hallo.ui.my

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.BuyVipEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.event.UserInfoEvent
import com.cynevel.hallo.model.bean.SignSuccessEvent
import com.cynevel.hallo.net.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers

class MyPresenter : BasePresenter<MyContract.View>(), MyContract.Presenter {

    /**
     * Stays true until the first successful load. UserInfoObserver clears it, so after a failed
     * first request the next call still passes 1.
     */
    internal var firstLoad = true

    override fun loadUserInfo() {
        // 首次加载传入 1，之后传入 0
        DataManager.getDataManager().viewUserInfo(HalloUserData.getInstance().userId).subscribe(UserInfoObserver(this, this, if (firstLoad) 1 else 0))
    }

    /**
     * Each stream is observed on the main thread, so the view callbacks run where they can touch
     * widgets.
     */
    override fun start() {
        //        监听会员购买成功事件
        RxBus.getInstance().toObservable(BuyVipEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BuyVipEventSubscriber(this, this))
        //        监听签到成功事件
        RxBus.getInstance().toObservable(SignSuccessEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SignSuccessSubscriber(this, this))

//监听用户个人信息更改事件
        RxBus.getInstance().toObservable(UserInfoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoEventSubscriber(this, this))
    }
}
