package com.cynevel.hallo.ui.splash

import android.location.Address
import com.cynevel.hallo.util.LocationHelper

/**
 * 定位解析成功后上传位置(/uploadGeo)：province、city、district
 */
class SplashAddressCallback(private val presenter: HalloSplashContract.Presenter?) : LocationHelper.AddressCallback {
    override fun onAddressResolved(address: Address) {
        presenter?.uploadLocation(address.latitude.toString(), address.longitude.toString(),
                address.adminArea, address.locality, address.subLocality)
    }
}
