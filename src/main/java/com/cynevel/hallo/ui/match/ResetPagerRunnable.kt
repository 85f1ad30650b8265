/*
 * Moves the match pager back to its first page. MatchActivity posts it 50 ms after jumping to page
 * 1.
 */
package com.cynevel.hallo.ui.match

import android.support.v4.view.ViewPager

import com.cynevel.hallo.R

class ResetPagerRunnable(private val activity: MatchActivity) : Runnable {
    override fun run() {
        activity.findViewById<ViewPager>(R.id.vpChooseUser).currentItem = 0
    }
}
