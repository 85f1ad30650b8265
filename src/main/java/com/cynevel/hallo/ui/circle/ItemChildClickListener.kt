/*
 * Routes taps on a row's call and like buttons, looking the post up by position in the fragment's
 * adapter. For a call tap, a logged-in user gets the voice-call dialog. If the user is not logged
 * in and sex is 0, the row is marked as greeted locally without a request. Anyone else sends a
 * greeting through the presenter. Taps on tv_content reach this listener but match no branch.
 */
package com.cynevel.hallo.ui.circle

import android.util.Log
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData

class ItemChildClickListener(val fragment: CircleFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The post is fetched before the view id is checked, so every child click indexes the data
        // list.
        val bean = fragment.getAdapter().data[position]
        when (view?.id) {
            R.id.iv_call -> {
                // 拨打语音或打招呼
                run {
                    if (HalloUserData.isLoggedIn()) {
                        val account = bean.user.user_id.toString()
                        Log.e("wk", account)
                        fragment.showVoiceCallDialog(account)
                    } else if (HalloUserData.getInstance().sex == 0) {
                        // Setting hello_step to 0 and rebinding the row lets CircleAdapter redraw
                        // the call button, which shows the disabled greet icon when neither call
                        // branch applies.
                        bean.user.hello_step = 0
                        fragment.getAdapter().notifyItemChanged(position)
                        Toast.makeText(fragment.context, R.string.social_action_say_hello_success, Toast.LENGTH_SHORT).show()
                    } else {
                        fragment.presenterOf()?.sendSayHello(position, bean.user.user_id, bean.user.sex, 1)
                    }
                }
            }
            R.id.iv_zan -> {
                // 点赞
                fragment.presenterOf()?.likeDynamic(position, bean.dynamic_id)
            }
        }
    }
}
