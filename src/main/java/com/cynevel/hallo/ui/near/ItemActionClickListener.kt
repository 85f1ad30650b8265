/*
 * Passes a row tap to the adapter's item listener with this row's bean and position, and does
 * nothing when no listener is set.
 */
package com.cynevel.hallo.ui.near

import android.view.View
import com.cynevel.hallo.model.bean.LocalPersonBean

internal class ItemActionClickListener(val adapter: NearAdapter, val bean: LocalPersonBean.PersonsBean, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.let {
            it.onItemClick(bean, position)
        }
    }
}
