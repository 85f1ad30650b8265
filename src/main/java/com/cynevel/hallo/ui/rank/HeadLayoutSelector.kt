/*
 * Picks a row's layout by its position alone: the first row gets the head layout, and every later
 * row gets the body-title layout.
 */
package com.cynevel.hallo.ui.rank

import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.ViewTypeResolver

object HeadLayoutSelector : ViewTypeResolver<Int> {
    override fun resolveViewType(item: Int?, position: Int): Int {
        return if (position == 0)
            R.layout.item_ranklist_head
        else
            R.layout.item_body_title
    }

}
