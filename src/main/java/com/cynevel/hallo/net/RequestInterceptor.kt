package com.cynevel.hallo.net

import com.cynevel.hallo.appinfo.HalloUserData
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 表单请求：jsonData里加入user_id和token，再加上公共参数
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()
        if (request.method() != "POST" || body !is FormBody) {
            return chain.proceed(request)
        }
        var json = JSONObject()
        for (i in 0 until body.size()) {
            if (body.name(i) == "jsonData") {
                json = JSONObject(body.value(i))
            }
        }
        if (HalloUserData.isLoggedIn()) {
            val userData = HalloUserData.getInstance()
            if (userData.userId != -1L) {
                json.put("user_id", userData.userId)
            }
            json.put("token", userData.token)
        }
        val builder = FormBody.Builder()
        for ((key, value) in RequestSigner.sign(json.toString())) {
            builder.add(key, value)
        }
        return chain.proceed(request.newBuilder().post(builder.build()).build())
    }
}
