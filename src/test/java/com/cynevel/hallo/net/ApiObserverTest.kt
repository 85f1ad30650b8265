package com.cynevel.hallo.net

import com.cynevel.hallo.R
import com.cynevel.hallo.TestServer
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.base.BaseView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class ApiObserverTest {

    private class RecordingView : BaseView {
        val toasts = ArrayList<String>()
        var tokenErrors = 0
        var loadFailed = false
        override fun shortToast(content: String) { toasts.add(content) }
        override fun longToast(content: String) { toasts.add(content) }
        override fun showLoading(isLoading: Boolean) {}
        override fun showLoadFailed(isLoadFailed: Boolean) { loadFailed = isLoadFailed }
        override fun showNoData(isNoData: Boolean) {}
        override fun onUserTokenError() { tokenErrors++ }
    }

    private val recorder = RecordingView()
    private val presenter = BasePresenter<BaseView>().apply { attachView(recorder) }
    private var succeeded: SignBeanResult? = null
    private var finished = false

    private class SignBeanResult(val msg: String?)

    @Before
    fun logOut() {
        HalloUserData.getInstance().clear()
    }

    private fun sign(policy: Int = ApiObserver.POLICY_LOADING) {
        HttpClient.getInstance().getApiService(TestServer.server.url("/").toString()).sign("{}")
            .compose(DataManager.getDataManager().switchThread()).subscribe(object : ApiObserver<com.cynevel.hallo.model.bean.SignBean>(presenter, policy) {
            override fun doOnSuccess(data: com.cynevel.hallo.model.bean.SignBean, msg: String?) {
                succeeded = SignBeanResult(msg)
                finished = true
            }

            override fun doOnFailure(errorCode: Int, errorMsg: String?) {
                super.doOnFailure(errorCode, errorMsg)
                finished = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finished = true
            }
        })
    }

    private fun formFields(body: String): Map<String, String> = body.split("&").associate {
        val (k, v) = it.split("=", limit = 2)
        k to URLDecoder.decode(v, "UTF-8")
    }

    @Test
    fun formRequestCarriesLoginAndCommonFields() {
        TestServer.answer("/daysign", """{"ret":0}""")
        sign()
        TestServer.awaitMain { finished }
        val loggedOut = JSONObject(formFields(TestServer.takeRequest("/daysign")!!.body.readUtf8()).getValue("jsonData"))
        assertFalse(loggedOut.has("token"))
        assertFalse(loggedOut.has("user_id"))

        finished = false
        HalloUserData.getInstance().userId = 7
        HalloUserData.getInstance().token = "tk"
        TestServer.answer("/daysign", """{"ret":0,"msg":"signed"}""")

        sign()
        TestServer.awaitMain { finished }

        val fields = formFields(TestServer.takeRequest("/daysign")!!.body.readUtf8())
        val json = JSONObject(fields.getValue("jsonData"))
        assertEquals(7, json.getInt("user_id"))
        assertEquals("tk", json.getString("token"))
        assertEquals("3.3", fields["ver"])
        assertEquals("android", fields["plat"])
        assertEquals("google", fields["fromchannel"])
        assertEquals("signed", succeeded?.msg)
    }

    @Test
    fun expiredTokenGoesToTheView() {
        TestServer.answer("/daysign", """{"ret":-100,"msg":"token expired"}""")

        sign()
        TestServer.awaitMain { recorder.tokenErrors == 1 }

        assertEquals(null, succeeded)
        assertTrue(recorder.toasts.isEmpty())
    }

    @Test
    fun otherFailureToastsTheServerMessage() {
        TestServer.answer("/daysign", """{"ret":3,"msg":"not enough coins"}""")

        sign()
        TestServer.awaitMain { finished }

        assertEquals(listOf("not enough coins"), recorder.toasts)
        assertEquals(null, succeeded)
    }

    @Test
    fun networkErrorToastsConnectionError() {
        TestServer.answer("/daysign", MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        sign()
        TestServer.awaitMain { finished }

        assertEquals(listOf(HalloApplication.context.getString(R.string.tips_connected_error)), recorder.toasts)
    }

    @Test
    fun aRetryThatSucceedsHidesTheLoadFailedView() {
        TestServer.answer("/daysign", MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        sign(ApiObserver.POLICY_FAILED)
        TestServer.awaitMain { finished }
        assertTrue(recorder.loadFailed)

        finished = false
        TestServer.answer("/daysign", """{"ret":0}""")
        sign(ApiObserver.POLICY_FAILED)
        TestServer.awaitMain { finished }
        assertFalse(recorder.loadFailed)
    }
}
