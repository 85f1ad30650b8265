/*
 * Turns a tap on a sign-in cell into a sign request, but only when the cell's one-based position
 * equals today's day of month. Nothing happens if the activity has no presenter.
 */
package com.cynevel.hallo.ui.signin

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Calendar

internal class SignInItemClickListener(private val activity: SignInActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only today's entry can be signed
        if(position+1 == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            val mPresenter = activity.presenter
            mPresenter?.signIn(position)
        }
    }
}
