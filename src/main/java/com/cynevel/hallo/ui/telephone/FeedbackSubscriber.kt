/*
 * Receives the server's reply to a call-reject request made by TelephonePresenter.rejectCall and,
 * on success, only writes a log line.
 */
package com.cynevel.hallo.ui.telephone

import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean
import com.cynevel.hallo.util.Logger

class FeedbackSubscriber(basePresenter: TelephonePresenter) : ApiObserver<BaseBean>(basePresenter, 0) {

    /**
     * 打印文本
     */
    override fun doOnSuccess(data: BaseBean, msg: String?) {
        Logger.log("提交拒绝反馈成功")
    }

}
