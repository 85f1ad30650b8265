/*
 * Forwards a cell click to the item click listener the adapter holds at click time, with the bean
 * and position captured at bind time; with no listener set, the click is ignored.
 */
package com.cynevel.hallo.ui.my.details

import android.view.View
import com.cynevel.hallo.model.bean.UserImageBean

internal class ImageItemClickListener(private val adapter: ImageAdapter, private val bean: UserImageBean?, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val listener = adapter.itemClickListener
        if (listener == null) {
            return
        }
        listener.onItemClick(bean, position)
    }
}
