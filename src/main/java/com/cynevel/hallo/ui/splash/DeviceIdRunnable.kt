/*
 * Settles on a device id, preferring the one DeviceIdUtils reads, then the preferences copy, then
 * a newly generated one. It stores the id in preferences and the shared phone info. Both the
 * normal and the error path end by posting SplashNavigateRunnable to the UI thread.
 */
package com.cynevel.hallo.ui.splash

import android.util.Log
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.util.DeviceIdUtils
import com.cynevel.hallo.util.PrefsHelper
import java.util.UUID

class DeviceIdRunnable constructor(val activity: HalloSplashActivity) : Runnable {
    override fun run() {
        try {
            var deviceId: String? = DeviceIdUtils.readDeviceId(HalloApplication.application)
            val sharedPreferencesDeviceId = PrefsHelper.getString(HalloApplication.application, "device_id", null)
            // The preferences copy is used only when DeviceIdUtils has no id, and it is then
            // written back there so both stores agree.
            if (sharedPreferencesDeviceId != null && (deviceId == null || deviceId.isEmpty())) {
                if (sharedPreferencesDeviceId != deviceId) {
                    DeviceIdUtils.saveDeviceId(sharedPreferencesDeviceId, HalloApplication.application)
                    deviceId = sharedPreferencesDeviceId
                }
            }
            // On a first run both sources are null, so a new id is generated here and saved below.
            if (deviceId == null || deviceId.isEmpty())
                deviceId = DeviceIdUtils.generateDeviceId(HalloApplication.application)
            PrefsHelper.putString(activity, "device_id", deviceId)
            HalloApplication.phoneInfo.deviceId = deviceId
            HalloApplication.phoneInfo.deviceUuid = deviceId
            Log.e(">>>>>>", deviceId)
        } catch (e: Exception) {
            e.printStackTrace()
            PrefsHelper.putString(activity, "device_id", UUID.randomUUID().toString())
            HalloApplication.phoneInfo.deviceId =UUID.randomUUID().toString()
            HalloApplication.phoneInfo.deviceUuid =UUID.randomUUID().toString()
        }
        // Runs after both the success and the failure paths, so navigation always continues.
        activity.runOnUiThread(SplashNavigateRunnable(this))
    }
}
