/*
 * Opens the sign-in screen from the coin screen's record link, using the coin activity as the
 * context.
 */
package com.cynevel.hallo.ui.silver

import android.view.View
import com.cynevel.hallo.ui.signin.SignInActivity

internal class LeadRecordClickListener(private val activity: HalloCoinSilverActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        SignInActivity.start(activity)
    }
}
