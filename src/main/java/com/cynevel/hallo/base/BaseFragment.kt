/*
 * Base fragment pairing a layout with a presenter of type T and a placeholder overlay for loading,
 * empty and failed states. onCreateView wraps the inflated layout in a FrameLayout and stacks the
 * PlaceholderView's root on top of it, pushed down by getTitleBarHeight. onActivityCreated then
 * runs initView and setListener, creates, attaches and starts the presenter, and finishes with
 * initData and setTitle. Toasts use the context stored in onAttach, and token errors go to the
 * hosting BaseActivity.
 */
package com.cynevel.hallo.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.placeholder.PlaceholderLayoutProvider
import com.cynevel.hallo.custom.placeholder.PlaceholderView

abstract class BaseFragment<T : Presenter> : Fragment(), BaseView {

    /**
     * Null until onActivityCreated creates it.
     */
    var mPresenter: T? = null

    protected abstract val layoutId: Int

    override fun showLoading(isLoad: Boolean) {
        // The view returned by showLoading is handed to the setLoadingView hook for styling.
        if (isLoad) setLoadingView(mHolder.showLoading()) else mHolder.hideLoading()
    }

    override fun showNoData(isShow: Boolean) {
        if (isShow) setNoDataView(mHolder.showEmpty()) else mHolder.hideEmpty()
    }

    protected fun setNoDataView(view: View) {}

    /**
     * The failed state reuses the empty placeholder, restyled with the failure icon and text;
     * hiding it calls hideEmpty, which also clears a no-data state.
     */
    override fun showLoadFailed(isFail: Boolean) {
        if (isFail) {
            val viewEmpty = mHolder.showEmpty()
            setLoadFailedView(viewEmpty)
            viewEmpty.setOnClickListener(FragmentClickListener(this))
        } else mHolder.hideEmpty()
    }

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun shortToast(content: String) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show()
    }

    override fun longToast(content: String) {
        Toast.makeText(mContext, content, Toast.LENGTH_LONG).show()
    }

    /**
     * The host must be a BaseActivity, or the cast throws ClassCastException.
     */
    override fun onUserTokenError() {
        (activity as BaseActivity).onUserTokenError()
    }

    protected fun setLoadFailedView(viewEmpty: View) {
        val ivIcon = viewEmpty.findViewById<ImageView>(R.id.iv_empty_icon)
        val tvTips = viewEmpty.findViewById<TextView>(R.id.tv_empty_tips)

        ivIcon.setImageResource(R.drawable.ic_empty)
        tvTips.text = getString(R.string.tips_load_fail)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        setListener()
        // The presenter is created after views and listeners so that start can act on a ready
        // view.
        mPresenter = createPresenter()
        mPresenter?.attachView(this)
        mPresenter?.start()
        initData()
        setTitle()
    }

    protected open fun initView() {}
    protected open fun setListener() {}
    protected open fun initData() {}
    protected open fun setTitle() {}

    protected abstract fun createPresenter(): T

    internal open fun onClickLoadFailedView() {}

    protected open fun setLoadingView(loadingView: View) {}

    /**
     * Initialized in addStatusView during onCreateView; the show and hide methods throw if called
     * before that.
     */
    private lateinit var mHolder: PlaceholderView


    protected fun getCustomLoadStatusView(): PlaceholderLayoutProvider? {
        return null
    }

    protected open fun getTitleBarHeight(): Float {
        return 0f
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A FrameLayout lets the placeholder overlay sit on top of the content.
        val rootView = FrameLayout(mContext)

        // Passing rootView with attachToRoot false resolves the layout's params against a
        // FrameLayout without attaching it; it is added on the next line.
        val view = inflater.inflate(layoutId, rootView, false)

        rootView.addView(view)
        // Added after the content, so the placeholder is drawn above it.
        addStatusView(rootView)

        return rootView

    }

    private fun addStatusView(rootView: ViewGroup) {
        mHolder = PlaceholderView(mContext)
        val lp = getCustomLoadStatusView()

        if (lp != null)
            mHolder.setLayoutProvider(lp)

        val rootLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The default 0f gives no margin; a subclass returning 120.7f gets a 120 px margin because
        // toInt truncates.
        rootLayoutParams.topMargin = getTitleBarHeight().toInt()
        val rootView2 = mHolder.getRootView()
        rootView2.layoutParams = rootLayoutParams
        rootView.addView(mHolder.getRootView())
    }

    override fun onDestroyView() {
        super.onDestroyView()


        mPresenter?.onUserTokenError()
    }
}
