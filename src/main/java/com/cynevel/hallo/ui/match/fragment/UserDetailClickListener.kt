/*
 * Opens the detail screen for the person shown on the card, and does nothing while the fragment's
 * person is still null.
 */
package com.cynevel.hallo.ui.match.fragment

import android.view.View
import com.cynevel.hallo.ui.user.UserDetailActivity

class UserDetailClickListener(var fragment: MatchUserDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val user = fragment.person
        user?.let {
            val userId = user.user_id
            UserDetailActivity.start(fragment.mContext, userId)
        }
    }
}
