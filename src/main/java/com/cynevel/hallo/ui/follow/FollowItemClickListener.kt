/*
 * Click handler for one bound row: it keeps that row's person and position and hands them to the
 * adapter's item listener, doing nothing if none is set.
 */
package com.cynevel.hallo.ui.follow

import android.view.View
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.FollowBean

class FollowItemClickListener(private val adapter: FollowAdapter, private val bean: FollowBean.PersonsBean?, private val holder: ViewHolder?, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.onItemClick(bean, position)
    }

}
