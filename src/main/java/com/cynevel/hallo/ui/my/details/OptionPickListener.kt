/*
 * Stores the last selected wheel index in the shared IntRef, read later by whatever holds the same
 * reference.
 */
package com.cynevel.hallo.ui.my.details

import com.contrarywind.listener.OnItemSelectedListener
import kotlin.jvm.internal.Ref

internal class OptionPickListener(private val selectedIndex: Ref.IntRef) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        selectedIndex.element = index
    }
}
