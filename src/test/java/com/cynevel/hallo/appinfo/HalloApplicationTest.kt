package com.cynevel.hallo.appinfo

import android.widget.ImageView
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.custom.image.ImageLoader
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HalloApplicationTest {

    @Test
    fun startUpInstallsTheImageEngine() {
        val url = TestServer.server.url("/head.png").toString()

        ImageLoader.getInstance().load(url).with(HalloApplication.application).size(100, 100)
            .into(ImageView(HalloApplication.application))

        assertNotNull(TestServer.takeRequest("/head.png"))
    }
}
