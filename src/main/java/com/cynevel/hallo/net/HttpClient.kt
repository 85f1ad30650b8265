/*
 * Builds and caches Retrofit ApiService instances keyed by base URL, each backed by its own
 * OkHttpClient with request and response interceptors and 30-second timeouts. A lazily created
 * singleton registers the service for the hallo.api.url system property, or its default, at
 * construction, so getApiService with no argument finds it there; any other URL is built on first
 * request and reused afterwards.
 */
package com.cynevel.hallo.net

import com.cynevel.hallo.util.Logger
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class HttpClient {

    companion object {

        @Volatile
        private var instance: HttpClient? = null

        fun getInstance(): HttpClient {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the second check inside the lock stops two racing threads from each creating a
            // client.
            return instance ?: synchronized(this@Companion) {
                instance ?: HttpClient().also { instance = it }
            }
        }
    }

    private val services = HashMap<String, ApiService>()

    init {
        initHttp(System.getProperty("hallo.api.url", "http://server.example"))
    }

    /**
     * 构建retrofit
     */
    fun initHttp(baseUrl: String) {
        //配置OkHttpCLient
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(RequestInterceptor())
                .addInterceptor(ResponseInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()

        //在配置成功后才配置HttpClient ,使用创建好的Retrofit
        val apiService = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ApiService::class.java)
        // A later call with the same URL replaces the cached service.
        services.put(baseUrl, apiService)
    }

    /**
     * 获取baseUrl对应的ApiService,未传入时使用默认的baseUrl
     */
    fun getApiService(vararg newBaseUrl: String): ApiService {
        var baseUrl = System.getProperty("hallo.api.url", "http://server.example")
        // Only the first vararg is used; a URL seen before returns its cached service, and a new
        // one is built here first.
        if (!newBaseUrl.isEmpty()) {

            baseUrl = newBaseUrl[0]
            if (services[baseUrl] == null) {
                initHttp(baseUrl)
            }

        }
        return services[baseUrl]!!
    }

    /**
     * 使用json发送数据时使用这个方法
     */
    fun createJsonBody(json: String): RequestBody {
        Logger.d("jsonBody:" + json)
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
    }
}
