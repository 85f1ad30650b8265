package com.cynevel.hallo.appinfo

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.cynevel.hallo.analytics.Analytics
import com.cynevel.hallo.custom.image.GlideLoaderEngine
import com.cynevel.hallo.custom.image.ImageLoader2
import java.io.File

class HalloApplication : Application() {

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
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        context = applicationContext
        fileCachePath = File(getExternalFilesDir(null), "fileCache").absolutePath
        phoneInfo.imei = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        ImageLoader2.getInstance().setEngine(GlideLoaderEngine())
        Analytics.init(this)
    }
}
