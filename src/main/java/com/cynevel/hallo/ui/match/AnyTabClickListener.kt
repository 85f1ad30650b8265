/*
 * Handles a tap on the any-gender tab of the match filter: both gender tabs get their unselected
 * icon, background and grey text, the any tab gets the selected background and white text, and the
 * activity's sex filter is set to 2.
 */
package com.cynevel.hallo.ui.match

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R

class AnyTabClickListener(private var activity: MatchActivity, val manView: TextView, val womanView: TextView,
                          val anyView: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.drawableText(manView, R.drawable.voicecall_icon_man_nor)
        activity.drawableText(womanView, R.drawable.voicecall_icon_woman_nor)
        manView.setBackgroundResource(R.drawable.bg_sex_unselect)
        womanView.setBackgroundResource(R.drawable.bg_sex_unselect)
        anyView.setBackgroundResource(R.drawable.bg_answer_select)
        manView.setTextColor(ContextCompat.getColor(activity, R.color.color_ababab))
        womanView.setTextColor(ContextCompat.getColor(activity, R.color.color_ababab))
        anyView.setTextColor(ContextCompat.getColor(activity, R.color.white))
        // The next loadMatchList call sends this value as sex, and the male and female listeners
        // set 1 and 0.
        activity.sex = 2
    }

}
