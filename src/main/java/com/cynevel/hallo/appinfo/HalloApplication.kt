package com.cynevel.hallo.appinfo

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.cynevel.hallo.analytics.Analytics
import com.cynevel.hallo.custom.image.GlideLoaderEngine
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.live.LiveBaseManager
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cysaro.plugin.manager.PluginManager
import java.io.File

open class HalloApplication : Application() {

    companion object {
        lateinit var application: HalloApplication

        lateinit var context: Context

        @JvmField
        val phoneInfo = PhoneInfo()

        @JvmField
        var fileCachePath: String = ""

        fun instance(): HalloApplication = application

        /**
         * 当前登录用户的id
         */
        @JvmStatic
        fun getCurrentUserId(): String = HalloUserData.getInstance().userId.toString()

        /**
         * 当前显示的会话界面的对方id (会话界面显示时设置, 离开时置空)
         */
        @JvmStatic
        var currentTargetId: String? = null
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        context = applicationContext
        fileCachePath = File(getExternalFilesDir(null), "fileCache").absolutePath
        phoneInfo.imei = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        ImageLoader.getInstance().setEngine(GlideLoaderEngine())
        Analytics.init(this)
        RongIMHelper.init(this)
        CallPrefs.initAgora(this)
        LiveBaseManager.getInstance().init(this)
        PluginManager.getInstance().init(this)
    }
}
