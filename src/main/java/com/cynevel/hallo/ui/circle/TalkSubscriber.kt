/*
 * Handles the reply to a call request. Operation 1 starts the voice call, unless the caller and
 * callee accounts match, in which case a cannot-call-self toast is shown instead. Any other
 * operation shows the server message, or a busy message when that message is empty. A failed
 * request shows a generic call-error toast.
 */
package com.cynevel.hallo.ui.circle

import android.text.TextUtils
import android.util.Log
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.ApiObserver

class TalkSubscriber(val presenter: CirclePresenter, basePresenter: BasePresenter<*>) : ApiObserver<TalkBean>(basePresenter) {
    override fun doOnSuccess(data: TalkBean, msg: String?) {
        Log.e("wk", msg ?: "")
        if (data.agora_operation == 1) {
            // 正常呼叫
            if (TextUtils.equals(data.agora_user_account, data.agora_person_account)) presenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_cannot_call_self))
            else presenter.startVoiceCall(data)
        } else {
            var message = msg
            // Example: a null or "" msg is replaced by the busy string, so the !! below always has
            // a value.
            if (TextUtils.isEmpty(message)) message = HalloApplication.context.getString(R.string.social_action_tips_other_is_busy)
            presenter.view?.shortToast(message!!)
        }
    }

    override fun doOnFailure(code: Int, msg: String?) {
        presenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_call_error))
    }
}
