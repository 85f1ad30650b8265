/*
 * Sends a click to the member activity's back handling, including its exit dialog.
 */
package com.cynevel.hallo.ui.member

import android.view.View

class BackClickListener(private val activity: MemberActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
