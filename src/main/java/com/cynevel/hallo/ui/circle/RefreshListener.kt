/*
 * Pull-to-refresh callback that hands off to the fragment's refreshData and does not use the
 * layout passed in.
 */
package com.cynevel.hallo.ui.circle

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RefreshListener(val fragment: CircleFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.refreshData()
    }
}
