/*
 * Shows the member screen: a member sees their name, avatar and expiry time, and anyone else sees
 * a list of products to buy. The presenter delivers the product and privilege lists through
 * onGetVipProductSuccess, which stores the config in data and fills both adapters. onReceiveBuyVip
 * runs the membership check again. Click handling lives in separate listener classes that hold
 * this activity and read its internal adapter and data fields. A back press from a non-member goes
 * through a dialog instead of leaving directly.
 */
package com.cynevel.hallo.ui.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.analytics.cache.EventTracker
import com.cynevel.hallo.base.BaseMvpActivity
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.model.bean.VipPriceConfigBean
import com.cynevel.hallo.util.ActivityUtils
import com.cynevel.hallo.util.DateFormats
import kotlinx.android.synthetic.main.activity_vip.*

class MemberActivity : BaseMvpActivity<MemberContract.Presenter>(), MemberContract.View {

    // Read by the click listeners of this package
    internal lateinit var mVipAdapter: MemberAdapter
    private lateinit var mVipPrivilegeAdapter: VipPrivilegeAdapter
    // Holds the last product config received. It stays null until onGetVipProductSuccess runs, and
    // RenewClickListener ignores clicks while it is null.
    internal var data: VipPriceConfigBean? = null

    companion object {
        /**
         * Starts the activity with no extras; everything on screen comes from initData and the
         * presenter callbacks.
         */
        fun start(context: Context) {
            val starter = Intent(context, MemberActivity::class.java)

            context.startActivity(starter)
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_vip

    override fun setListener() {
        ivVipBack.setOnClickListener(BackClickListener(this@MemberActivity))
        // Relies on initView having already assigned mVipAdapter; reaching this line first would
        // throw UninitializedPropertyAccessException.
        mVipAdapter.setOnItemChildClickListener(BuyClickListener(this@MemberActivity))
        tv_vip_renew.setOnClickListener(RenewClickListener(this@MemberActivity))
    }

    override fun createPresenter(): MemberContract.Presenter = MemberRenewPresenter()


    override fun initView() {
        super.initView()

        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init()

        ActivityUtils.fitStatusBar(this)

        // Both lists use vertical LinearLayoutManagers, and their adapters start empty until the
        // presenter delivers data.
        mVipAdapter = MemberAdapter(R.layout.item_vip_product)
        rv_vip_product.adapter = mVipAdapter
        rv_vip_product.layoutManager = LinearLayoutManager(this)
        mVipPrivilegeAdapter = VipPrivilegeAdapter(R.layout.item_vip_privilege)
        rv_vip_privilege.adapter = mVipPrivilegeAdapter
        rv_vip_privilege.layoutManager = LinearLayoutManager(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        EventTracker.trackEnterVip()

        refreshVipLevel()
    }

    // Chooses between the member-info layout and the product list using HalloUserData.isVip(). It
    // runs at start and again after a purchase, so each branch sets the visibility of the views it
    // needs.
    private fun refreshVipLevel() {
        //判断用户是否开通过会员,如果开通过则显示会员信息,否则显示会员开通页
        if (HalloUserData.isVip()) {
            layout_vip_info.visibility = View.VISIBLE
            tvVipGetThing.visibility = View.GONE
            tvVipDes.visibility = View.GONE
            viewVipTitleLine.visibility = View.GONE
            vip_has_get.visibility = View.GONE
            rv_vip_product.visibility = View.GONE
            tv_nickname.text = HalloUserData.getInstance().name
            val endTime = HalloUserData.getInstance().vipEndTime

            val serverDateFormat = DateFormats.getSecondFormat() // 服务器时间格式

            Glide.with(this)
                    .load(HalloUserData.getInstance().headUrl)
                    .apply(RequestOptions().transform(CircleCrop()))
                    .into(civ_header)

            // A null or empty end time hides the expiry row. Otherwise the string is parsed with
            // the server format and shown in display format after the expire label text.
            if (!TextUtils.isEmpty(endTime)) {
                tv_vip_time.visibility = View.VISIBLE
                val date = serverDateFormat.parse(endTime)
                val time = DateFormats.getDisplayFormat().format(date)
                tv_vip_time.text = getString(R.string.vip_expire_time) + time
            } else {
                tv_vip_time.visibility = View.GONE
            }
        } else {
            layout_vip_info.visibility = View.GONE
            rv_vip_product.visibility = View.VISIBLE
        }
    }

    // The list is hidden first, but if isVip() still returns false, refreshVipLevel makes it
    // visible again. So the views only switch once the stored user data reports membership.
    override fun onReceiveBuyVip() {
        rv_vip_product.visibility = View.GONE
        refreshVipLevel()
    }

    // Keeps the config for the renew button, then replaces the product list with pay_tag and the
    // privilege list with vip_privileges.
    override fun onGetVipProductSuccess(data: VipPriceConfigBean) {
        this.data = data
        mVipAdapter.refresh(data.pay_tag)
        mVipPrivilegeAdapter.refresh(data.vip_privileges)
    }

    override fun onBackPressed() {
        // A non-member gets a dialog instead of leaving. The positive button has no listener, and
        // only the negative button's ExitDialogListener finishes the activity. A member goes back
        // normally.
        if(!HalloUserData.isVip()){
            (CustomDialog().setContent(getString(R.string.vip_back_dialog_content)).setContentColor(R.color.gray_666666).setPositiveButton(getString(R.string.vip_back_dialog_confirm), null).setNegativeButton(getString(R.string.vip_back_dialog_cancel), ExitDialogListener(this@MemberActivity))).show(supportFragmentManager,"vipDialog")
        }else{
            super.onBackPressed()
        }
    }
}
