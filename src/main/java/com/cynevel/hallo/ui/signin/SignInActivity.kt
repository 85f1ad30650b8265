/*
 * Sign-in screen showing a seven-column grid of daily sign-in logs, the user's avatar, name and
 * reward coins, and the continuous and monthly sign-in counts. initData asks the presenter for the
 * log, which arrives through showSignLog. Item taps are handled by SignInItemClickListener.
 * showSignSuccess then marks the tapped item as signed, adds the gift to the shared HalloUserData,
 * posts SignSuccessEvent and refreshes the counters. The back button returns the current isSign
 * flag to the caller as an activity result.
 */
package com.cynevel.hallo.ui.signin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.SignBean
import com.cynevel.hallo.model.bean.SignLogBean
import com.cynevel.hallo.model.bean.SignSuccessEvent
import kotlinx.android.synthetic.main.activity_sign.*

/**
 * 签到
 *
 */
class SignInActivity : BaseMvpActivity<SignInContract.Presenter>(), SignInContract.View {

    // Assigned in initView; setListener reads it, so calling setListener before initView would
    // throw UninitializedPropertyAccessException.
    private lateinit var mAdapter: SignInAdapter
    // Continuous sign-in count taken from the server's sign_num in showSignLog.
    private var signCount: Int = 0

    private fun setRewardCoin() {
        // Shows the coin total held in the shared HalloUserData, so call again after changing
        // rewardCoin.
        tv_reward_coin.text = getString(R.string.sign_label_reward_coin) + HalloUserData.getInstance().rewardCoin
    }

    // Number of log entries with is_sign == 1; showSignSuccess increments it locally.
    private var signDays: Int = 0

    private fun showContinuousSignView(signCount: Int) {
        tvContinueSignDay.text = getString(R.string.sign_label_continuous_sign_in) + signCount + getString(R.string.sign_label_day)
    }

    override fun setListener() {
        ivSignBack.setOnClickListener {
            var intent = Intent()
            // The caller gets the current isSign flag, which showSignSuccess sets to true.
            intent.putExtra("isSign", HalloUserData.getInstance().isSign)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mAdapter.setOnItemClickListener(SignInItemClickListener(this))
    }

    override fun initView() {
        super.initView()
        //透明沉浸式
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false)
                .transparentStatusBar().init()
        mAdapter = SignInAdapter(R.layout.item_sign)
        recycler_view.adapter = mAdapter
        // Seven columns, so the log items wrap into rows of seven.
        recycler_view.layoutManager = GridLayoutManager(this, 7)
    }

    override fun createPresenter(): SignInContract.Presenter = SignInPresenter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The result comes back through showSignLog, which fills the adapter and both counters.
        presenter?.loadSignLog()
        ImageLoader.getInstance().load(HalloUserData.getInstance().headUrl).with(this).into(civ_header)
        tv_user_name.text = HalloUserData.getInstance().name
        setRewardCoin()
    }

    /**显示签到日志**/
    override fun showSignLog(data: SignLogBean) {
        mAdapter.refresh(data.log)
        signCount = data.sign_num
        data.log?.let {
            // Example: is_sign values [1, 0, 1, 1] give signDays = 3.
            signDays = it.count { log -> log.is_sign == 1 }
            tv_sign_months_days.text = getString(R.string.sign_label_month_days) + signDays + getString(R.string.sign_label_day)
            if (signDays == 1) {
                signCount = 1//当首次进入签到详情时，连续签到数为0，需手动改为1
            }
        }
        // If data.log is null, only the continuous count is refreshed and the monthly label keeps
        // its old text.
        showContinuousSignView(signCount)
    }

    @SuppressLint("SetTextI18n")
    override fun showSignSuccess(position: Int, data: SignBean) {
        (mAdapter.data[position] as SignLogBean.LogBean).is_sign = 1
        mAdapter.notifyItemChanged(position)
        // A null gift or giftnum adds 0; rewardCoin and fcoin rise by the same amount.
        HalloUserData.getInstance().rewardCoin += data.gift?.giftnum ?: 0
        HalloUserData.getInstance().fcoin += data.gift?.giftnum ?: 0
        HalloUserData.getInstance().isSign = true
        // Notifies other RxBus subscribers that today's sign-in succeeded.
        RxBus.getInstance().post(SignSuccessEvent())
        setRewardCoin()
        //更新连续签到天数
        showContinuousSignView(signCount + 1)
        //更新累计签到天数
        signDays++
        tv_sign_months_days.text = getString(R.string.sign_label_month_days) + signDays + getString(R.string.sign_label_day)
    }

    override val layoutId: Int
        get() = R.layout.activity_sign

    companion object {
        /**
         * Opened with startActivity, so the isSign result set by the back button is not delivered
         * to the caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }
    }


}
