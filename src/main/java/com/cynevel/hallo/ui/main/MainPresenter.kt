package com.cynevel.hallo.ui.main

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.net.DataManager
import com.cynevel.hallo.event.CountEvent
import com.cynevel.hallo.event.RxBus

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {

    override fun start() {
        RxBus.getInstance().toObservable(CountEvent::class.java).subscribe(MainEventSubscriber(this, this))
        ConfigRepository.getInstance().loadConfig(true)
    }

    override fun updateLocation(latitude: String, longitude: String, province: String?, city: String?, area: String?) {
        DataManager.getDataManager().updateLocation(latitude, longitude, province, city, area)
                .subscribe(MainMatchSubscriber(this, this, 0))
    }

    override fun loadUserInfo() {
        DataManager.getDataManager().userInfo.subscribe(CompleteClickListener(this, this, 0))
    }
}
