package com.cynevel.hallo.ui.version

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseActivity

/**
 * 版本信息
 */
class VersionActivity : BaseActivity() {

    override val layoutId: Int
        get() = R.layout.activity_version

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.version_title)
        findViewById<TextView>(R.id.tv_version).text = getString(R.string.version_label, VERSION_NAME)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    companion object {
        /** 与设置页显示的版本号一致 */
        const val VERSION_NAME = "1.3.0"

        fun start(context: Context) {
            context.startActivity(Intent(context, VersionActivity::class.java))
        }
    }
}
