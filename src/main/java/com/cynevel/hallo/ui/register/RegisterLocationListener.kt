/*
 * Receives the address from LocationHelper, logs it, hides the activity's loading indicator and
 * passes the address to onParseLocationSuccess.
 */
package com.cynevel.hallo.ui.register

import android.location.Address
import com.cynevel.hallo.util.LocationHelper
import com.cynevel.hallo.util.Logger

internal class RegisterLocationListener(private val activity: RegisterActivity) : LocationHelper.AddressCallback {
    override fun onAddressResolved(address: Address) {
        Logger.log("获取地理位置成功$address")
        activity.showLoading(false)
        activity.onParseLocationSuccess(address)
    }

}
