package com.cynevel.hallo.ui.circle.report

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.net.ApiObserver
import com.cynevel.hallo.net.BaseBean

/**
 * 发布动态的结果
 */
class TemperamentSelectedListener(private val presenter: CirclePublishPresenter, base: BasePresenter<*>) : ApiObserver<BaseBean>(base) {

    override fun doOnSuccess(data: BaseBean, msg: String?) {
        presenter.view?.onPublished(data)
    }
}
