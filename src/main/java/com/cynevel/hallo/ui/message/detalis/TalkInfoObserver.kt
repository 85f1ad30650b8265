/*
 * Decides what happens after getTalkInfo. A TalkBean with agora_operation 1 starts the call
 * through callUser unless the two accounts match. Any other value shows the server message or a
 * busy tip. A failed request shows an error tip and reports the failure through submitAgroaState.
 */
package com.cynevel.hallo.ui.message.detalis

import android.text.TextUtils
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.ApiObserver

class TalkInfoObserver(private val mPresenter: ConversationPresenter, presenter: BasePresenter<*>?)
    : ApiObserver<TalkBean>(presenter) {

    override fun doOnSuccess(bean: TalkBean, msg: String?) {
        if (bean.agora_operation == 1) {
            // Equal agora_user_account and agora_person_account means the user is calling
            // themselves, so callUser is never reached in that case.
            if (TextUtils.equals(bean.agora_user_account, bean.agora_person_account)) {
                mPresenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_cannot_call_self))
            } else {
                mPresenter.callUser(bean)
            }
        } else {
            // A null or empty msg falls back to the "other is busy" resource; otherwise the
            // server's msg is shown as it is, and the !! cannot throw.
            mPresenter.view?.shortToast(if (TextUtils.isEmpty(msg))
                HalloApplication.context.getString(R.string.social_action_tips_other_is_busy)
            else
                msg!!)
        }
    }

    override fun doOnFailure(code: Int, msg: String?) {
        mPresenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_call_error))
        // Reports the failure with opType 2, state 4, the current time in milliseconds, a duration
        // of zero and isAuto 0.
        mPresenter.submitAgroaState(2, 4, System.currentTimeMillis(), 0, 0)
    }
}
