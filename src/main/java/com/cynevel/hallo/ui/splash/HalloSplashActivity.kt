package com.cynevel.hallo.ui.splash

import android.Manifest
import android.view.View
import android.os.Bundle
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.net.BaseBean
import com.cynevel.hallo.util.LocationHelper

/**
 * 启动页：获取设备标识 -> 上传设备标识(/activate) -> 申请权限 -> 已登录进主界面，否则进注册界面
 */
class HalloSplashActivity : BaseMvpActivity<HalloSplashContract.Presenter>(), HalloSplashContract.View {

    override val layoutId: Int
        get() = R.layout.activity_splash

    override fun createPresenter(): HalloSplashContract.Presenter = HalloSplashPresenter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // 设备标识的读写在子线程，完成后回到主线程调 onDeviceIdReady
        Thread(DeviceIdRunnable(this), "splash-device-id").start()
    }

    /**
     * 设备标识已就绪（主线程）
     */
    fun onDeviceIdReady() {
        val deviceId = HalloApplication.phoneInfo.deviceId
        if (!deviceId.isNullOrEmpty()) presenter?.uploadImei(deviceId)
        requestPermission(PERMISSIONS, SplashPermissionCallback(this))
    }

    /**
     * 上传位置（已登录用户进入主界面时）
     */
    fun uploadLocation() {
        LocationHelper.newInstance().start(HalloApplication.application, 1000, SplashAddressCallback(presenter))
    }

    fun hideProgress() {
        findViewById<View>(R.id.pb_splash)?.visibility = View.GONE
        showLoading(false)
    }

    /**
     * 设备标识上传(/activate)的结果，失败不影响启动流程
     */
    override fun showRegisterResult(baseBean: BaseBean) {
    }

    companion object {
        val PERMISSIONS = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
