package com.cynevel.hallo.ui.circle.detail

import com.scwang.smartrefresh.layout.a.l_2
import com.scwang.smartrefresh.layout.e.b_2
import kotlinx.android.synthetic.main.activity_circle_details.*

internal class CircleLoadMoreListener(val activity: CircleDetailsActivity) : b_2 {
    override fun b(refreshLayout: l_2?) {
        activity.rv_comment.postDelayed(LoadMoreRunnable(this), 100)
    }
}
