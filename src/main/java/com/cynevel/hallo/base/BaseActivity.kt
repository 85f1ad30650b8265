/*
 * Base activity that subclasses extend by supplying a layout id and overriding hook methods.
 * onCreate runs a fixed sequence: it marks the window secure, locks portrait, sets the layout,
 * styles the status bar through either ImmersionBar or StatusBarUtils, calls initView,
 * setListener, initData and setTitle, and then registers the activity in ActivityStack, which
 * onDestroy undoes. A permission request stores a single callback, and onRequestPermissionsResult
 * forwards results to it. onResume reconnects the messaging and call services for VIP users, and
 * onStop hides the floating view.
 */
package com.cynevel.hallo.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.widget.Toast
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.custom.placeholder.PlaceholderLayoutProvider
import com.cynevel.hallo.custom.topfloatingview.FloatingViewManager
import com.cynevel.hallo.custom.topfloatingview.FloatingViewUtils
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.others.rong.RongIMHelper
import com.cynevel.hallo.util.ActivityStack
import com.cynevel.hallo.util.PermissionUtils
import com.cynevel.hallo.util.StatusBarUtils

abstract class BaseActivity : AppCompatActivity() {

    /**
     * FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
     */
    private fun setForbidScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    protected open fun getTitleBarHeight(): Float {
        return resources.getDimension(R.dimen.title_bar_height)
    }

    /**
     * Called only when isImmersionBarEnabled is true; its ImmersionBar state is released in
     * onDestroy under the same check.
     */
    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(statusColor)
                .init()
    }

    /**
     *   设置屏幕方向为竖屏
     */
    protected open fun setScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     *   获取状态栏颜色
     */
    protected open val statusColor: Int
        get() = R.color.theme_color

    /**
     * Fallback status bar styling, used when isImmersionBarEnabled is false.
     */
    protected open fun setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, statusColor) //更新状态栏颜色
    }

    open fun shortToast(content: String) {
        val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
        toast.show()
    }

    open fun longToast(content: String) {
        val toast = Toast.makeText(this, content, Toast.LENGTH_LONG)
        toast.show()
    }

    open protected fun initView() {}
    open protected fun setListener() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun setTitle() {}
    /**
     * Final and empty; BaseFragment.onUserTokenError forwards its calls here.
     */
    fun onUserTokenError() {}

    /**
     * Defaults to false, so every subclass uses setStatusBar unless it overrides this.
     */
    protected open val isImmersionBarEnabled: Boolean
        get() = false
    //所有activity 继承BaseActivity  都不能横屏

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidScreen()
        setScreenOrientation()
        // The layout is set before initView so subclasses can look up their views there.
        setContentView(layoutId)
        if (isImmersionBarEnabled)
            initImmersionBar()
        else
            setStatusBar()
        initView()
        setListener()
        // Runs after views and listeners exist; savedInstanceState is null on first creation.
        initData(savedInstanceState)
        setTitle()
        ActivityStack.getInstance().pushActivity(this)

    }
    protected open fun getCustomLoadStatusView(): PlaceholderLayoutProvider? {
        return null
    }


    protected abstract val layoutId: Int

    override fun onDestroy() {

        ActivityStack.getInstance().removeActivity(this)
        super.onDestroy()
        // Mirrors the check in onCreate, so destroy is called only when init was.
        if (isImmersionBarEnabled)
            ImmersionBar.with(this).destroy()
    }

    /**
     * Only the latest callback is kept; a second requestPermission before results arrive replaces
     * the first.
     */
    private var mPermissionListener: PermissionUtils.PermissionCallback? = null
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are ignored until requestPermission has been called at least once.
        mPermissionListener?.let { PermissionUtils.handleResult(this@BaseActivity, requestCode, permissions, grantResults, it) }
    }

    fun requestPermission(perms: Array<String>, listener: PermissionUtils.PermissionCallback) {
        mPermissionListener = listener
        // Every request uses code 101, so concurrent requests can't be told apart by request code.
        PermissionUtils.requestPermissions(this, PERMISSION_REQUEST_CODE, perms, listener)
    }

    override fun onResume() {


        super.onResume()


        // Runs on every resume, not only the first, and only for VIP users.
        if (HalloUserData.isVip()) {
            RongIMHelper.reconnectIfDisconnected()
            CallPrefs.loginAgora()

        }



    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Hides the floating view when the activity leaves the foreground, if it is showing.
        if(!FloatingViewUtils.isHidden(this)){
            FloatingViewManager.getInstance().hide(this)
        }
    }


    companion object {
        const val PERMISSION_REQUEST_CODE = 101
    }

}
