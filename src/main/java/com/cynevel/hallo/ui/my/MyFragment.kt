/*
 * Shows the signed-in user's profile: avatar, nickname, sex icon, coin balance and signature, plus
 * entries whose visibility follows channel and call settings. MyPresenter comes from
 * createPresenter and is asked for user info on every resume and after a VIP purchase. The reply
 * returns through showUserInfo, which caches it for the edit button. Sign-in and profile-change
 * events arrive from the presenter's subscribers and patch only the affected widgets. Clicks on
 * the registered views are dispatched by id in onClick to the matching activity.
 */
package com.cynevel.hallo.ui.my

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cynevel.hallo.R
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.event.UserInfoEvent
import com.cynevel.hallo.model.bean.ViewUserInfoBean
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.ui.member.MemberActivity
import com.cynevel.hallo.ui.my.details.UserInfoEditActivity
import com.cynevel.hallo.ui.selos.SelosActivity
import com.cynevel.hallo.ui.set.SetActivity
import com.cynevel.hallo.ui.signin.SignInActivity
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity
import kotlinx.android.synthetic.main.fragment_me.*

class MyFragment : BaseFragment<MyContract.Presenter>(), MyContract.View, View.OnClickListener {

    // The Agora branch runs only when HalloUserData asks for that check. The channel coin setting
    // below always sets tvItemCoin again, so it decides the final visibility of the coin entry and
    // of the sign-in entry.
    private fun checkCoin() {
        if (HalloUserData.shouldCheckAgora()) {
            if (CallPrefs.isOpenAgora()) {
                tvItemCoin.visibility=View.VISIBLE
            }else{
                tvItemCoin.visibility=View.GONE
            }
        }
        if (ChannelConfig.isCoinEnabled()) {
            tvItemCoin.visibility=View.VISIBLE
            layout_sign_in.visibility=View.VISIBLE
        } else {
            tvItemCoin.visibility=View.GONE
            layout_sign_in.visibility=View.GONE
        }
    }


    // Only ever shows the stamp entry; when stamps are disabled its visibility is left as it was.
    private fun checkIfShowStamp() {
        if (ChannelConfig.isStampEnabled()) {
            layout_stamp.visibility = View.VISIBLE
        }
    }


    override fun initView() {
        super.initView()
        // Payment-hidden channels lose the VIP and coin entries here, though checkCoin runs
        // afterwards and sets tvItemCoin again from the coin setting.
        if (ChannelConfig.isPaymentHidden()) {
            tvItemVip.visibility = View.GONE
            tvItemCoin.visibility = View.GONE
        }

        checkIfShowStamp()
        checkCoin()
    }

    override fun setListener() {
        this.addClickListener(ivEditUserInfo, tvItemVip, conOpenCoin, ivUserSetting, layout_stamp, layout_sign_in, ivUserImage, tvItemCoin)
    }

    fun refresh() {
        this.mPresenter?.loadUserInfo()
    }

    override fun signSuccessEvent() {
        tvCoinNumber.text = HalloUserData.getInstance().fcoin.toInt().toString()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivEditUserInfo -> {
                // Copied to a local so the null check holds; before the first showUserInfo this
                // click does nothing.
                val userInfoBean = this.userInfoBean
                if (userInfoBean != null) {
                    UserInfoEditActivity.start(this.mContext, userInfoBean)
                }
            }
            R.id.tvItemCoin -> {
                HalloCoinSilverActivity.Companion.start(mContext)
            }
            R.id.layout_stamp -> {
                EventTracker.trackMineToMyStamp()
                SelosActivity.Companion.start(mContext)

            }
            R.id.tvItemVip -> {
                MemberActivity.Companion.start(mContext)
            }
            R.id.conOpenCoin -> {
                HalloCoinSilverActivity.Companion.start(mContext)
            }
            R.id.ivUserSetting -> {
                SetActivity.Companion.start(mContext)
            }
            R.id.layout_sign_in -> {
                SignInActivity.Companion.start(mContext)
            }
        }
    }

    override fun onReceiveBuyVipEvent() {
        mPresenter?.loadUserInfo()
        // The stamp and coin visibility checks run again here, not only once in initView.
        checkIfShowStamp()
        checkCoin()
    }

    // Last profile received; null until showUserInfo first runs, and needed by the edit click.
    private var userInfoBean: ViewUserInfoBean? = null
    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the shown data each time the fragment comes back to
        // the foreground.
        this.mPresenter?.loadUserInfo()
    }

    override fun createPresenter(): MyContract.Presenter = MyPresenter()

    override val layoutId: Int
        get() = R.layout.fragment_me

    // A missing age falls back to 18. The coin count is read from HalloUserData, not from data. An
    // empty signature leaves the previous text in place.
    override fun showUserInfo(data: ViewUserInfoBean) {
        this.userInfoBean = data
//        设置年龄
        HalloUserData.getInstance().age = userInfoBean?.user?.age ?: 18
        //设置头像
        Glide.with(mContext).load(data.user.head_url).apply(RequestOptions().transform(CircleCrop())).into(ivUserImage)
        //设置昵称
        tvNickName.text = data.user.name
        //设置性别
        if (data.user.sex == 0) {
            // Sex 0 selects the woman icon; every other value shows the man icon.
            ivSexImg.setImageResource(R.drawable.general_icon_woman)
        } else {
            ivSexImg.setImageResource(R.drawable.general_icon_man)
        }
        //设置金币数量
        tvCoinNumber.text = HalloUserData.getInstance().fcoin.toInt().toString()

        if (!TextUtils.isEmpty(data.user.signature)) {
            tvSign.text = data.user.signature
        }
    }

    // Applies a profile-change event without a network reload; only the avatar, the nickname and a
    // non-empty signature are updated.
    override fun userDataChangeSuccessEvent(t: UserInfoEvent) {
        //设置头像
        Glide.with(mContext).load(t.headUrl).apply(RequestOptions().transform(CircleCrop())).into(ivUserImage)
        //设置昵称
        tvNickName.text = t.name
        if (!TextUtils.isEmpty(t.signature)) {
            tvSign.text = t.signature
        }
    }

    private fun addClickListener(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }



}
