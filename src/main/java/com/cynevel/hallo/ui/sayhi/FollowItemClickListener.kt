/*
 * Decides what a tap on a follow row does. In review mode, or for a VIP user, it opens that user's
 * detail screen. Otherwise it shows a dialog offering VIP, whose confirm button goes through
 * VipDialogListener.
 */
package com.cynevel.hallo.ui.sayhi

import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.custom.CustomDialog
import com.cynevel.hallo.custom.customrecycleview.ItemClickListener
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.ui.user.UserDetailActivity

internal class FollowItemClickListener(val fragment: SayHiFragment) : ItemClickListener<LocalPersonBean.PersonsBean> {
    override fun onItemClick(user: LocalPersonBean.PersonsBean?, position: Int) {
        // Review mode is checked first, so it opens the detail screen even for a non-VIP user.
        if (ChannelConfig.isReviewMode()) {
            // user must be non-null here and in the VIP branch, while the dialog branch never
            // reads it.
            UserDetailActivity.start(fragment.hostContext(), user!!.user_id)
        } else if (!HalloUserData.isVip()) {
            CustomDialog()
                    .setTitle(fragment.getString(R.string.open_vip))
                    .setContent(fragment.getString(R.string.lookOtherPersonMessage))
                    .setContentColor(R.color.gray_666666)
                    .setPositiveButton(fragment.getString(R.string.open_vip), VipDialogListener(this))
                    .setNegativeButton(fragment.getString(R.string.continue_single), null)
                    .show(fragment.fragmentManager, "vipDialog")
        } else {
            UserDetailActivity.start(fragment.hostContext(), user!!.user_id)
        }
    }

}
