/*
 * When the reveal animation ends, shows the user chooser, the test link and its hint, then sets
 * the headline from the activity's isNoData flag.
 */
package com.cynevel.hallo.ui.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cynevel.hallo.R

class RevealAnimatorListener(private var activity: MatchActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Views are looked up on each call, and each cast throws if its id is absent from the
        // current layout.
        val llChooseUser = activity.findViewById(R.id.vpChooseUser) as ViewGroup
        llChooseUser.visibility = View.VISIBLE
        val tvGotoTest = activity.findViewById(R.id.tvGotoTest) as TextView
        tvGotoTest.visibility = View.VISIBLE
        val tvText = activity.findViewById(R.id.tvGotoTestHint) as TextView
        tvText.visibility = View.VISIBLE
        // isNoData must already be set when the animation ends, because it picks between the
        // no-data message and the choose prompt.
        if (activity.isNoData) {
            val tvText = activity.findViewById(R.id.tvText) as TextView
            tvText.text = activity.getString(R.string.no_match_data)
        } else {
            val tvText = activity.findViewById(R.id.tvText) as TextView
            tvText.text = activity.getString(R.string.choose_interest_her)
        }
    }
}
