package com.cynevel.hallo.ui.member

import android.view.View

class FinishClickListener(private val activity: MemberRenewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
