/*
 * Forwards a row tap to the adapter's item click listener as it stands at tap time, along with the
 * bean and position captured when the row was bound. If no listener is set, nothing happens.
 */
package com.cynevel.hallo.ui.sayhi

import android.view.View
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.LocalPersonBean

internal class AdapterItemClickListener(private val adapter: SayHiAdapter, private val bean: LocalPersonBean.PersonsBean?,
                                        private val holder: ViewHolder?, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemClickListener?.onItemClick(bean, position)
    }
}
