/*
 * Forwards a click to the fragment's load-failed handler.
 */
package com.cynevel.hallo.base

import android.view.View

/**
 * 重新加载点击监听
 */
internal class FragmentClickListener(private val fragment: BaseFragment<*>) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.onClickLoadFailedView()
    }


}
