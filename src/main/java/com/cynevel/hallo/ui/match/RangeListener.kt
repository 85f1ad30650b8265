/*
 * Rounds the seek bar's float range to whole ages on the activity; for example, 24.5 becomes 25.
 */
package com.cynevel.hallo.ui.match

import com.cynevel.hallo.custom.DoubleSlideSeekBar

import kotlin.math.roundToInt

class RangeListener(private val activity: MatchActivity) : DoubleSlideSeekBar.OnRangeListener {
    override fun onRangeChanged(min: Float, max: Float) {
        activity.smallAge = min.roundToInt()
        activity.bigAge = max.roundToInt()
    }
}
