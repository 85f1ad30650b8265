/*
 * Routes the splash screen once permissions are answered. If they are granted, logged-in users go
 * to the main screen and everyone else to registration. A denial only shows a tip, and never-ask
 * closes the splash.
 */
package com.cynevel.hallo.ui.splash

import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.ui.main.HalloMainActivity
import com.cynevel.hallo.ui.register.RegisterActivity
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.PermissionUtils

class SplashPermissionCallback constructor(private val activity: HalloSplashActivity) : PermissionUtils.PermissionCallback {
    override fun onGranted() {
        activity.hideProgress()
        //判断是否登录。是跳主界面，否则跳注册界面
        if (HalloUserData.isLoggedIn()) {
            // The location upload starts only for logged-in users, before leaving for the main
            // screen.
            activity.uploadLocation()
            HalloMainActivity.launch(activity)
            activity.finish()
        } else {
            RegisterActivity.start(activity)
            activity.finish()
        }
    }

    /**
     * The splash activity stays open here, unlike the other two outcomes.
     */
    override fun onDenied(deniedPermissions: List<String>?) {
        ActivityUtils.showToast(activity, activity.getString(R.string.splash_permission_tips))
    }

    override fun onNeverAsk(refusedPermissions: List<String>?) {
        activity.finish()
    }
}
