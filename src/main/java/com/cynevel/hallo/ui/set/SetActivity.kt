/*
 * Settings screen that shows the app cache size and lets the user clear it, send feedback or open
 * version info. It hands its own cacheDir to the presenter for measuring and clearing, and the
 * presenter answers through showCacheSize and onClearCacheSuccess. The back arrow and the three
 * setting rows all share one click handler, onClick, which picks the action by view id.
 */
package com.cynevel.hallo.ui.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.ui.suggestion.SuggestionActivity
import com.cynevel.hallo.ui.version.VersionActivity
import kotlinx.android.synthetic.main.activity_setting.*

/**
 * 设置
 *
 */
class SetActivity : BaseMvpActivity<SetContract.Presenter>(), SetContract.View, View.OnClickListener {

    override fun setTitle() {
        tv_title.text = getString(R.string.setting_title)
        // The version label is a fixed literal here, so it must be edited by hand to change.
        tv_version.text = "1.3.0"
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The same internal cacheDir is passed to deleteCache in onClick, so the size shown always
        // belongs to the directory that gets cleared.
        presenter?.calculateCacheSize(cacheDir)
    }

    override fun showCacheSize(size: String) {
        tv_cache_size.text = size

    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
                .statusBarView(viewSettingBar)
                .statusBarDarkFont(true)
                .init()
        // Each of these four views uses this activity as its listener, so onClick must handle
        // their ids.
        iv_back.setOnClickListener(this)
        layout_clear_cache.setOnClickListener(this)
        layout_feedback.setOnClickListener(this)
        layout_version.setOnClickListener(this)
    }

    override fun createPresenter(): SetContract.Presenter {
        return SetPresenter()
    }

    // Called on the main thread after ClearCacheObserver has already reset the size label to 0KB.
    override fun onClearCacheSuccess() {
        shortToast(getString(R.string.setting_clear_success))
    }

    // Receives phone-bind events forwarded by PhoneBindObserver but takes no action on this
    // screen.
    override fun onBindPhone() {
    }

    override val layoutId: Int
        get() = R.layout.activity_setting

    // A null view or an unlisted id matches no branch and nothing happens.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.layout_clear_cache -> presenter?.deleteCache(cacheDir)
            R.id.layout_feedback -> {
                SuggestionActivity.start(this)
            }
            R.id.layout_version -> {
                VersionActivity.start(this)
            }
        }
    }

    companion object {

        /**
         * Plain launch with no extras; the screen needs nothing passed in.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SetActivity::class.java))
        }
    }
}
