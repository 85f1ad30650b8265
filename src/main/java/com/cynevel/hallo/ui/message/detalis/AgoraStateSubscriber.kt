/*
 * Observes an API call that yields an AgoraStateBean for a ConversationPresenter owner, passing
 * the BasePresenter on to ApiObserver.
 */
package com.cynevel.hallo.ui.message.detalis

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.AgoraStateBean
import com.cynevel.hallo.net.ApiObserver

class AgoraStateSubscriber(
        private val owner: ConversationPresenter,
        presenter: BasePresenter<*>
) : ApiObserver<AgoraStateBean>(presenter) {
    override fun doOnSuccess(data: AgoraStateBean, extra: String?) {
    }
}
