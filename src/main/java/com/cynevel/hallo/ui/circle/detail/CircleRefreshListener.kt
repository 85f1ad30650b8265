package com.cynevel.hallo.ui.circle.detail

import com.scwang.smartrefresh.layout.a.l_2
import com.scwang.smartrefresh.layout.e.d_2
import kotlinx.android.synthetic.main.activity_circle_details.*

internal class CircleRefreshListener(private val activity: CircleDetailsActivity) : d_2 {

    override fun a(refreshLayout: l_2?) {
        activity.refreshlayout.h()
    }
}
