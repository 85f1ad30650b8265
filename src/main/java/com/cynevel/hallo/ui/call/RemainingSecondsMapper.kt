/*
 * Turns an elapsed tick count into seconds left out of 30, so 0 gives 30 and 30 gives 0.
 */
package com.cynevel.hallo.ui.call

import io.reactivex.functions.Function

internal object RemainingSecondsMapper : Function<Long, Long> {
    override fun apply(t: Long): Long {
        return 30 - t
    }
}
