/*
 * Turns a tap on a person's action button into one type key for the adapter's type listener. The
 * key depends on VIP status, the channel chat switch, the two Agora flags and the row's
 * hello_status.
 */
package com.cynevel.hallo.ui.near

import android.view.View
import com.cynevel.hallo.appinfo.AppConstants
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.others.agora.CallPrefs

internal class CallButtonClickListener(val adapter: NearAdapter, val bean: LocalPersonBean.PersonsBean, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens if the adapter has no type listener set.
        adapter.typeClickListener?.run {
            when {
                HalloUserData.isVip() && ChannelConfig.isChatEnabled() && CallPrefs.isAgoraOnline() -> //去电话
                    onTypeClick(bean, position, AppConstants.vipCallKey)

                (!CallPrefs.isOpenAgora() && HalloUserData
                    .isVip() && CallPrefs.isAgoraOnline()) ||  (CallPrefs.isOpenAgora() && HalloUserData
                    .isVip() && !CallPrefs.isAgoraOnline()) ->  {
                    // Needs VIP and exactly one of isOpenAgora and isAgoraOnline true; when both
                    // are true or both false, a VIP who missed the first branch drops to the hello
                    // branches.
                    onTypeClick(bean, position, AppConstants.privateChatKey)
                }

                // Non-VIP users and unmatched VIPs end here: hello_status 1 sends the unselect
                // key, and any other value sends the select key.
                bean.hello_status == 1 -> onTypeClick(bean, position, AppConstants.sayHelloUnSelectKey)
                else -> onTypeClick(bean, position, AppConstants.sayHelloSelectKey)


            }
        }
    }
}
