/*
 * Receives the AgoraStateBean reply to a state report sent by NearPresenter.submitAgroaState; a
 * successful reply leads to no further action.
 */
package com.cynevel.hallo.ui.near

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.model.bean.AgoraStateBean
import com.cynevel.hallo.net.ApiObserver

class AgoraStateObserver(nearPresenter:NearPresenter,presenter: BasePresenter<*>) : ApiObserver<AgoraStateBean>(presenter) {

    protected override fun doOnSuccess(data: AgoraStateBean, msg: String?) {

    }
}
