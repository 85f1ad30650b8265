/*
 * Requests the current user's contacts and subscribes FollowDataSubscriber to the result. start
 * listens on the RxBus for FollowChangedEvent; until it runs, follow changes do not trigger a
 * refresh.
 */
package com.cynevel.hallo.ui.follow

import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.FollowChangedEvent
import com.cynevel.hallo.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

class FollowPresenterImpl : BasePresenter<FollowContract.View>(), FollowContract.Presenter {
    override fun requestFollows() {
        DataManager
                .getDataManager().myContacts(HalloUserData.getInstance().userId.toString(),
                "1", 0)
                .subscribe(FollowDataSubscriber(this, this))

    }


    override fun start() {
        //注册关注事件 存在关注事件 刷下关注列表
        RxBus.getInstance().toObservable(FollowChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FollowEventSubscriber(this, this))

    }

}
