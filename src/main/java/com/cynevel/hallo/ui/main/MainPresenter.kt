/*
 * Connects the main screen to shared events and the network. start subscribes the presenter to
 * CountEvents on RxBus and then loads the configuration. The other two methods send a request and
 * hand the answer to their own observer.
 */
package com.cynevel.hallo.ui.main

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.CountEvent
import com.cynevel.hallo.event.RxBus

class MainPresenter : BasePresenter<HalloMainContract.View>(), HalloMainContract.Presenter {

    override fun start() {
        RxBus.getInstance().toObservable(CountEvent::class.java).subscribe(MainEventSubscriber(this, this))
        ConfigRepository.getInstance().loadConfig(true)
    }

    override fun updateLocation(latitude: String, longitude: String, province: String?, city: String?, district: String?) {
        // The upload's reply is ignored, because MainMatchSubscriber's doOnSuccess does nothing
        // with it.
        DataManager.getDataManager().uploadGeo(latitude, longitude, province, city, district)
                .subscribe(MainMatchSubscriber(this, this, 0))
    }

    override fun loadUserData() {
        DataManager.getDataManager().myMobile().subscribe(MyMobileCallback(this, this, 0))
    }
}
