/*
 * Opens the renewal screen with a copy of the loaded products. Clicks that come before the
 * products load are ignored.
 */
package com.cynevel.hallo.ui.member

import android.view.View

class RenewClickListener(private val activity: MemberActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(activity.data!=null){
            MemberRenewActivity.start(activity, ArrayList(activity.data!!.pay_tag))
        }
    }

}
