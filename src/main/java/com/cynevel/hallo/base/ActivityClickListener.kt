/*
 * Forwards a click to the activity's load-failed handler.
 */
package com.cynevel.hallo.base

import android.view.View

/**
 * 重新加载点击监听
 */
internal class ActivityClickListener(private val activity: BaseMvpActivity<*>) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.onClickLoadFailedView()
    }


}
