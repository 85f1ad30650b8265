/*
 * Binds each feed post into a list row: its text, like and comment counts, time, like icon and
 * picture, and, when the post has a user, that user's name, temperament tag, age with sex icon,
 * avatar and a call/greet button. Taps on the call, like and content views are registered as child
 * clicks, so the adapter's child-click listener receives them with the row position. The call
 * button's state is read from login, channel config and CallPrefs each time a row is bound, so
 * notifyItemChanged re-evaluates it.
 */
package com.cynevel.hallo.ui.circle

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.config.DateIconMap
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.StatusBean
import com.cynevel.hallo.others.agora.CallPrefs
import com.cynevel.hallo.util.ActivityUtils

class CircleAdapter(layoutResId: Int) : BaseQuickAdapter<StatusBean.DynamicBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: StatusBean.DynamicBean?) {
        // Returning here makes helper non-null below, which is what lets the plain helper.getView
        // calls further down compile and run.
        if (helper == null) return
        helper?.addOnClickListener(R.id.iv_call)
            ?.addOnClickListener(R.id.iv_zan)
            ?.addOnClickListener(R.id.tv_content)
        item?.let {
            // TextUtils.isEmpty treats null as empty, so the content view collapses for both null
            // and "" content.
            helper?.getView<View>(R.id.tv_content)?.visibility = if (TextUtils.isEmpty(it.content)) View.GONE else View.VISIBLE
            helper?.setText(R.id.tv_content, it.content)
                ?.setText(R.id.tv_zan_no, it.zan_no.toString())
            helper?.setText(R.id.tvCommentNum, it.comment_no.toString())
            helper?.setText(R.id.tvCreatTime, it.create_time.toString())
            // The pressed drawable marks a post the current user has liked; otherwise the normal
            // drawable is used.
            if (it.isIs_zan) {
                helper?.getView<ImageView>(R.id.iv_zan)?.setImageResource(R.drawable.dynamic_btn_nice_pre)
            } else {
                helper?.getView<ImageView>(R.id.iv_zan)?.setImageResource(R.drawable.dynamic_btn_nice_nor)
            }
        }
        item?.run {
            // Example: img2 null or "" with img "a.jpg" loads a.jpg, and a non-empty img2 is
            // loaded even when img is also set.
            var imgUrl: String?
            // img2 takes precedence over img when present
            imgUrl =  if (TextUtils.isEmpty(item?.img2)) {
                item?.img
            } else {
                item?.img2
            }
            ImageLoader.getInstance()
                .load(imgUrl)
                .with(mContext)
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)
                .into(helper.getView<View>(R.id.iv_pic))
        }
        if (item != null && item.user != null) {
            val userInfo = item.user!!
            // The null check allows layouts without a general_tv_type view; temperament 0 hides
            // the tag, and any other value shows it.
            if (helper?.getView<View>(R.id.general_tv_type) != null) {
                if (userInfo.temperament != 0) helper.getView<View>(R.id.general_tv_type).visibility = View.VISIBLE
                else helper.getView<View>(R.id.general_tv_type).visibility = View.GONE
            }
            helper?.setText(R.id.general_tv_name, userInfo.name)
                ?.setText(R.id.general_tv_type, DateIconMap.getTemperaments()[userInfo.temperament])
                ?.setText(R.id.tv_age, userInfo.age.toString())
            ActivityUtils.setSexIcon(mContext, helper.getView<TextView>(R.id.tv_age), userInfo.sex)
            val iv_call = helper.getView<ImageView>(R.id.iv_call)
            // Because && binds tighter than ||, the second branch means logged in and isOpenAgora
            // differs from isAgoraOnline. Example: logged in, open true, online false gives the
            // enabled greet icon. The last branch uses hello_step, where 0 shows a disabled,
            // selected greet icon.
            if (HalloUserData.isLoggedIn() && ChannelConfig.isCallEnabled() && CallPrefs.isAgoraOnline()) {
                // call button
                iv_call.setImageResource(R.drawable.near_btn_call)
                iv_call.isEnabled = true
            } else if (!CallPrefs.isOpenAgora() && HalloUserData.isLoggedIn() && CallPrefs.isAgoraOnline() || CallPrefs.isOpenAgora() && HalloUserData.isLoggedIn() && !CallPrefs.isAgoraOnline()) {
                iv_call.setImageResource(R.drawable.near_btn_hi)
                iv_call.isEnabled = true
            } else {
                if (userInfo.hello_step == 0) {
                    iv_call.setImageResource(R.drawable.near_btn_hi_pre)
                    iv_call.isEnabled = false
                }
                else {
                    iv_call.setImageResource(R.drawable.near_btn_hi)
                    iv_call.isEnabled = true
                }
                iv_call.isSelected = userInfo.hello_step == 0
            }
            ImageLoader.getInstance()
                .load(userInfo.head_url)
                .with(mContext)
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)
                .into(helper.getView<View>(R.id.iv_icon))
        }
    }

    /**
     * The whole list is replaced rather than appended to.
     */
    fun refresh(dynamic: List<StatusBean.DynamicBean>) {
        setNewData(dynamic)
    }
}
