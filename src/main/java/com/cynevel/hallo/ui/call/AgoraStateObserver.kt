/*
 * Handles each AgoraStateBean it receives by logging it. Only when agora_state is 1 or 5 does it
 * call ConfigRepository.getInstance().loadMoney(); any other value changes nothing.
 */
package com.cynevel.hallo.ui.call

import com.cynevel.hallo.util.Logger
import com.cynevel.hallo.config.ConfigRepository
import com.cynevel.hallo.model.bean.AgoraStateBean
import com.cynevel.hallo.util.BaseObserver

class AgoraStateObserver internal constructor() : BaseObserver<AgoraStateBean>() {

    override fun onNext(state: AgoraStateBean) {
        Logger.log("提交声网状态成功")
        if (state.agora_state == 1 || state.agora_state == 5) {
            ConfigRepository.getInstance().loadMoney()
        }
    }
}
