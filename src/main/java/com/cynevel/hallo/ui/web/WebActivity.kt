package com.cynevel.hallo.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseActivity

/**
 * 网页：条款等页面(start)，以及支付页面(startForResult，postData 不为空时以 POST 方式打开)。
 * 离开支付页面时回传 RESULT_OK，页面里 id 为 orderId 的元素内容作为 "orderId" 一并回传，
 * 订单是否支付由调用方向服务器查询确认。
 */
class WebActivity : BaseActivity() {

    private lateinit var webView: WebView
    private var forResult = false
    internal var orderId: String? = null

    override val layoutId: Int
        get() = R.layout.activity_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = PageClient(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        forResult = intent.getBooleanExtra(EXTRA_FOR_RESULT, false)
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        val postData = intent.getStringExtra(EXTRA_POST_DATA)
        if (postData != null) {
            webView.postUrl(url, postData.toByteArray())
        } else {
            webView.loadUrl(url)
        }
    }

    internal fun onPageLoaded() {
        findViewById<ProgressBar>(R.id.pb_web).visibility = View.GONE
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        if (forResult) {
            setResult(Activity.RESULT_OK, Intent().apply { orderId?.let { putExtra("orderId", it) } })
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    private class PageClient(private val activity: WebActivity) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            activity.onPageLoaded()
            // 支付结果页里的订单号
            view.evaluateJavascript("(function(){var e=document.getElementById('orderId');return e?e.innerText:'';})()") { value ->
                val id = value?.trim('"')
                if (!id.isNullOrEmpty() && id != "null") activity.orderId = id
            }
        }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_POST_DATA = "post_data"
        private const val EXTRA_FOR_RESULT = "for_result"

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url))
        }

        @JvmStatic
        fun startForResult(activity: Activity, title: String, url: String, postData: String?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, WebActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_POST_DATA, postData)
                    .putExtra(EXTRA_FOR_RESULT, true), requestCode)
        }
    }
}
