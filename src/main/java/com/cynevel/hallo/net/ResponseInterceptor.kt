package com.cynevel.hallo.net

import com.cynevel.hallo.util.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印返回的内容，不消费原始的body
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        Logger.d(chain.request().url().toString() + " -> " + response.peekBody(1024 * 1024).string())
        return response
    }
}
