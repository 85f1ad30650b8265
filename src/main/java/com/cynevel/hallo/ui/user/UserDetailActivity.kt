/*
 * Hosts a user's detail screen. It is started with an intent carrying a user id and places a
 * UserDetailFragment for that id in fl_user_detail; its only own controls are back and more. Each
 * tap on more builds a new popup whose block and report rows are handled by BlockClickListener and
 * ReportClickListener. The block state lives only in isBlack, which BlockClickListener increments
 * and initPop reads to pick the block label.
 */
package com.cynevel.hallo.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseActivity
import com.cynevel.hallo.custom.PopupHelper
import kotlinx.android.synthetic.main.activity_user_center.*

class UserDetailActivity : BaseActivity(), View.OnClickListener {

    // Even: user not blocked, odd: user blocked
    internal var isBlack = 0;

    companion object {
        /**
         * Key under which start stores the id and initData reads it back as a Long; a missing
         * extra yields -1.
         */
        internal const val EXTRA_USER_ID = "user_id"
        @JvmStatic
        fun start(context: Context, userId: Long) {
            val starter = Intent(context, UserDetailActivity::class.java)
            starter.putExtra(EXTRA_USER_ID, userId)
            context.startActivity(starter)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_user_center

    override val isImmersionBarEnabled: Boolean
        get() = true

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init()
    }

    override fun setListener() {
        iv_back.setOnClickListener(this)
        ivMore.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivMore -> initPop()
            R.id.iv_back -> finish()
        }
    }
    private fun initPop() {
        // A new PopupHelper is built on each tap, so labels and listeners always reflect the
        // current isBlack.
        var view = PopupHelper.Builder(this).setLayoutRes(R.layout.yh_user_othershome_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()

        val blockTx = view.findViewById(R.id.user_othershome_pop_block_tx) as TextView

        // The label follows parity: even values (0, 2, …) show status_delete and odd ones show
        // other_home_cancel_black. This matches what BlockClickListener sets after a tap.
        if( isBlack % 2 == 0 ){
            blockTx.text = getString(R.string.status_delete)
        } else {
            blockTx.text = getString(R.string.other_home_cancel_black)
        }

        // The listener receives the popup itself so it can update blockTx in place and dismiss the
        // popup afterwards.
        view.findViewById(R.id.user_othershome_pop_block_ll).setOnClickListener (
                BlockClickListener(
                    this,
                    blockTx,
                    view
                )
        )

        view.findViewById(R.id.user_othershome_pop_report_ll).setOnClickListener (
            ReportClickListener(
                this,
                view
            )
        )

        view.showAsDropDownAt(ivMore)
    }
    public override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        val userId = intent.getLongExtra(EXTRA_USER_ID, -1L)
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when the container is empty; otherwise two fragments would stack in
        // fl_user_detail.
        if (supportFragmentManager.findFragmentById(R.id.fl_user_detail) == null) {
            val fragment = UserDetailFragment.newInstance(userId)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_user_detail, fragment)
                    .commit()
        }
    }

}
