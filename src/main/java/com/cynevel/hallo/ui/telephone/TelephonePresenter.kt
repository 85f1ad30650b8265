/*
 * Links the call screen to the network and the event bus. start subscribes to BuyVipEvent,
 * subscribing on an io thread and delivering on the main thread to VipStatusSubscriber. rejectCall
 * sends the refusal request, and FeedbackSubscriber logs a successful reply.
 */
package com.cynevel.hallo.ui.telephone

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.BuyVipEvent
import com.cynevel.hallo.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TelephonePresenter : BasePresenter<TelephoneContract.View>(), TelephoneContract.Presenter {


    override fun start() {
        RxBus.getInstance().toObservable(BuyVipEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VipStatusSubscriber(this, this))
    }

    override fun rejectCall(targetId: String) {
        // No subscribeOn or observeOn is applied here, unlike the event subscription in start.
        DataManager.getDataManager().refusedVideoSayhello(targetId)
            .subscribe(FeedbackSubscriber(this))
    }

}
