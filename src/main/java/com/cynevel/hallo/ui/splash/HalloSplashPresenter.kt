/*
 * Sends splash-time uploads through the data manager. Location results go to a subscriber with no
 * link to the view, while the activation result is reported to the view. start has no setup.
 */
package com.cynevel.hallo.ui.splash

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.DataManager

class HalloSplashPresenter : BasePresenter<HalloSplashContract.View>(),HalloSplashContract.Presenter{
    override fun uploadLocation(latitude: String, longitude: String, national: String?, province: String?, district: String?) = DataManager.getDataManager().uploadGeo(latitude, longitude, national, province, district).subscribe(SplashLocationSubscriber())

   override fun uploadImei(imei: String) = DataManager.getDataManager().activate(imei).subscribe(SplashImeiSubscriber(this,this, 0))


    override fun start() {

    }

}
