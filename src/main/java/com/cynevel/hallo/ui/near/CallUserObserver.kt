/*
 * Handles the server's reply to a call request from NearPresenter.requestCallTalk. If the call is
 * allowed, it hands the TalkBean and the chosen person to NearPresenter.callUser; otherwise it
 * shows a toast. A failed request shows an error toast and reports a state through
 * submitAgroaState.
 */
package com.cynevel.hallo.ui.near

import android.text.TextUtils
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.ApiObserver

class CallUserObserver(private val  presenter:NearPresenter, private val person: LocalPersonBean.PersonsBean, basePresenter: BasePresenter<*>) : ApiObserver<TalkBean>(basePresenter) {

    override fun doOnSuccess(bean: TalkBean, msg: String?) {
        // An agora_operation of 1 lets the call go ahead; any other value is treated as a refusal.
        if (bean.agora_operation == 1) {
            // Equal user and person accounts mean the chosen person is the current user, so no
            // call is started.
            if (TextUtils.equals(bean.agora_user_account, bean.agora_person_account)) {
                presenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_cannot_call_self))
            } else {
                presenter.callUser(bean, person)
            }

        } else {
            var me = msg
            // Falls back to the busy text when the server sent no message.
            if (TextUtils.isEmpty(msg)) {
                me = HalloApplication.context.getString(R.string.social_action_tips_other_is_busy)
            }
            presenter.view?.shortToast(me!!)
        }
    }

    override fun doOnFailure(erroerCode: Int, msg: String?) {
        presenter.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_call_error))
        presenter.submitAgroaState(2, 4, System.currentTimeMillis(), 0, 0)
    }
}
