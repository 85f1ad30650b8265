/*
 * Hosts the feedback screen. initView builds the status bar, the back button and a submit label
 * from a stub, then attaches the text watcher. setListener attaches the submit listener, and both
 * helpers act through this activity. A successful submission comes back through the presenter,
 * shows a toast and closes the screen.
 */
package com.cynevel.hallo.ui.suggestion

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.net.BaseBean

class SuggestionActivity : BaseMvpActivity<SuggestionContract.Presenter>(),SuggestionContract.View,View.OnClickListener {

    /**
     * Set in initView, and FeedbackTextWatcher recolors it, so initView must run before any text
     * change and before setListener uses it.
     */
    internal lateinit var tvSubmit: TextView

    override val layoutId: Int
        get() = R.layout.activity_feedback

    override fun initView() {
        super.initView()

        ImmersionBar.with(this).statusBarView(findViewById<View>(R.id.viewFeedbackBar))
            .statusBarDarkFont(true).init()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // A ViewStub inflates only once, and the returned TextView takes its place in the layout.
        tvSubmit = findViewById<ViewStub>(R.id.vs_bar_right_text).inflate() as TextView
        tvSubmit.text = getString(R.string.btn_submit)

        // Starts grey to match the empty feedback box, and the watcher switches it as text
        // changes.
        tvSubmit.setTextColor(resources.getColor(R.color.black_cccccc))

        findViewById<EditText>(R.id.et_feedback).addTextChangedListener(FeedbackTextWatcher(this))
    }

    override fun setListener() {
        tvSubmit.setOnClickListener(SubmitClickListener(this))
    }

    override fun setTitle() {
        val titleTv = findViewById<TextView>(R.id.tv_title)
        titleTv.text = getString(R.string.feedback_title)
    }

    override fun onClick(v: View?) {
        // Only the back button is routed here, because the submit label has its own listener.
        when(v?.id){
            R.id.iv_back->
                finish()
        }
    }

    override fun createPresenter()= SuggestionPresenter()

    /** 供提交按钮的监听器访问 presenter */
    internal fun feedbackPresenter() = presenter

    override fun onFeedbackSuccess(data: BaseBean) {
        shortToast(getString(R.string.feedback_tips_feedback_success))
        finish()
    }

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, SuggestionActivity::class.java))
        }

    }

}
