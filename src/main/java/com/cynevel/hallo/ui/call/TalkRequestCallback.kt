/*
 * Handles the server's reply to a call request by either preparing the outgoing voice call or
 * ending it. With agora_operation 1 it rejects calls whose two accounts match; otherwise it fills
 * the presenter's voiceInfo and asks the view to send the invite. Any other operation value ends
 * the call, showing the server message or a busy notice. On failure it ends the call and reports
 * an event.
 */
package com.cynevel.hallo.ui.call

import android.text.TextUtils
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.TalkBean
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.others.agora.SingleVoiceInfo

class TalkRequestCallback(
        private val presenter4: VoiceCallPresenter,
        basePresenter: BasePresenter<*>,
        refreshStatus: Int
) : ApiObserver<TalkBean>(basePresenter, refreshStatus) {

    override fun doOnSuccess(t: TalkBean, msg: String?) {
        if (t.agora_operation == 1) {
            // Equal accounts, including both null since TextUtils.equals treats those as equal,
            // mean calling oneself, so the call ends before voiceInfo is touched.
            if (TextUtils.equals(t.agora_user_account, t.agora_person_account)) {
                presenter4.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_cannot_call_self))
                presenter4.view?.onCallEnded()
            } else {
                // Call type, both accounts and the channel are all set before sendInvite is
                // called.
                with(presenter4.voiceInfo) {
                    callType = SingleVoiceInfo.CallType.VOICE.value
                    account = t.agora_user_account
                    extra = t.agora_person_account
                    setChannelId(t.agora_channel)
                }
                presenter4.view?.sendInvite()
            }
        } else {
            // A null or empty msg falls back to the busy text, so the !! is reached only when msg
            // has content.
            presenter4.view?.shortToast(if (TextUtils.isEmpty(msg)) HalloApplication.context.getString(R.string.social_action_tips_other_is_busy) else msg!!)
            presenter4.view?.onCallEnded()
        }
    }

    override fun doOnFailure(code: Int, msg: String?) {
        presenter4.view?.shortToast(HalloApplication.context.getString(R.string.social_action_tips_call_error))
        presenter4.view?.onCallEnded()
        // Reports event (2, 4) with zeros for the last two arguments, after the view has already
        // been ended.
        presenter4.reportCallEvent(2, 4, System.currentTimeMillis(), 0, 0)
    }
}
