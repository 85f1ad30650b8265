/*
 * Ties an activity to a presenter and lays a placeholder view over the content to show loading,
 * load-failed and no-data states. initView adds the placeholder to the content frame, with a top
 * margin of the title bar height. initData creates the presenter, attaches this activity as its
 * view and starts it, and onDestroy calls the presenter's onUserTokenError. Every show and hide
 * call drives that one placeholder, so initView must run before any of them. Subclasses change
 * what the shown views look like through the open set hooks.
 */
package com.cynevel.hallo.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.placeholder.PlaceholderLayoutProvider
import com.cynevel.hallo.custom.placeholder.PlaceholderView

/**
 * Activity基类和View基类的对应的Presenter
 */
abstract class BaseMvpActivity<T : Presenter> : BaseActivity(), BaseView {

    var presenter: T? = null
    /**
     * Id-to-view cache, created on first use by findCachedView; clearViews empties it so later
     * calls look the views up again.
     */
    private var viewCache2: HashMap<Int, View?>? = null
    /**
     * Set only in addStatusView; because it is lateinit, any show or hide call before initView
     * throws.
     */
    private lateinit var statusHolder: PlaceholderView

    fun clearViews() {
        viewCache2?.clear()
    }


    fun findCachedView(id: Int): View? {
        val cache = viewCache2 ?: HashMap<Int, View?>().also {
            viewCache2 = it
        }
        // A null result is stored, but the elvis treats a stored null as missing, so the next call
        // searches again.
        return cache[id] ?: findViewById<View?>(id).also {
            cache[id] = it
        }
    }


    override fun getCustomLoadStatusView(): PlaceholderLayoutProvider? {
        return null
    }

    /**
     * 初始化时添加加载状态视图
     */
    override fun initView() {
        super.initView()
        addStatusView()
    }


    /**
     * 点击加载失败界面时调用
     */
    internal open fun onClickLoadFailedView() {
    }

    private fun addStatusView() {
        val activityRoot = findViewById<FrameLayout>(android.R.id.content) //获取到activity的根视图
        statusHolder = PlaceholderView(this@BaseMvpActivity)
        getCustomLoadStatusView()?.let {
            statusHolder.setLayoutProvider(it)
        }
        val rootStateView = statusHolder.rootView
        val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lp.topMargin = getTitleBarHeight().toInt()
        rootStateView.layoutParams = lp
        activityRoot.addView(rootStateView)
    }


    /**
     * 抽象方法,创建对应的Presenter
     */
    protected abstract fun createPresenter(): T

    /**
     * 如果该Activity使用了Presenter,需要释放
     */
    override fun onDestroy() {
        super.onDestroy()
        // In BasePresenter this clears the view reference and disposes every collected
        // subscription.
        presenter?.onUserTokenError()
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        presenter = createPresenter()
        presenter?.attachView(this)
        presenter?.start()
    }

    /**
     * 展示加载框
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            setLoadingView(statusHolder.showLoading())
        } else {
            statusHolder.hideLoading()
        }
    }


    /**
     * 展示加载失败界面
     */

    override fun showLoadFailed(isShow: Boolean) {
        if (isShow) {
            val view = statusHolder.showEmpty()
            setLoadFailedView(view)
            // A click on the failed view reaches onClickLoadFailedView, which subclasses can
            // override.
            view.setOnClickListener(ActivityClickListener(this@BaseMvpActivity))
        } else {
            statusHolder.hideEmpty()
        }
    }


    /**
     * 短时间显示Toast
     */
    override fun shortToast(content: String) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }

    /**
     * 长时间显示Toast
     */
    override fun longToast(content: String) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show()
    }

    protected open fun setLoadingView(loadingView: View) {
    }

    protected open fun setLoadFailedView(failedView: View) {
        val ivIcon =
            failedView.findViewById<ImageView>(R.id.iv_empty_icon)
        val tvTips =
            failedView.findViewById<TextView>(R.id.tv_empty_tips)
        ivIcon.setImageResource(R.drawable.ic_empty)
        tvTips.text = getString(R.string.tips_load_fail)
    }

    /**
     * 展示 暂无数据 状态
     */
    override fun showNoData(isShow: Boolean) {
        if (isShow) {
            // Uses the same empty view as showLoadFailed, and both hide through hideEmpty, so
            // hiding either hides both states.
            setNoDataView(statusHolder.showEmpty())
        } else {
            statusHolder.hideEmpty()
        }
    }

    protected open fun setNoDataView(emptyView: View) {
    }


}
