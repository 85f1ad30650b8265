/*
 * Screen for binding an email address, which the user cannot leave with the back key or the back
 * arrow. The submit button runs EmailSubmitClickListener, which checks the input and calls the
 * presenter. EmailSubscriber then routes the server reply to sendEmailDataSuccess, which closes
 * the screen only when ret is 0.
 */
package com.cynevel.hallo.ui.email

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.net.BaseBean

class EmailActivity : BaseMvpActivity<EmailContract.Presenter>(), EmailContract.View {
    override fun sendEmailDataSuccess(bean: BaseBean) {
        // On success the saved-email flag is set before finishing; any other ret keeps the screen
        // open and shows the server's msg.
        if (bean.ret==0){
            HalloUserData.getInstance().isSaveEmail = 1
            finish()
        }else{
            Toast.makeText(this,bean.msg,Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EmailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_email
    override fun createPresenter(): EmailContract.Presenter = EmailPresenterImpl()
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarView(findViewById<View>(R.id.viewBarEmail))
            .statusBarDarkFont(true)
            .init()
        // The back arrow is hidden, matching the back key being swallowed below.
        findViewById<ImageView>(R.id.iv_back).apply {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.bing_your_email)
        findViewById<View>(R.id.tvEmailCommit).setOnClickListener(EmailSubmitClickListener(this))
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event!=null){
            // Every back key event, down or up, is consumed here before the default handling, so
            // back never closes this screen.
            if (event.keyCode == KeyEvent.KEYCODE_BACK){
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
