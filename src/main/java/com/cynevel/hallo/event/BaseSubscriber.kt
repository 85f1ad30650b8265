package com.cynevel.hallo.event

import com.cynevel.hallo.base.BasePresenter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 事件订阅者：订阅交给presenter统一取消
 */
abstract class BaseSubscriber<T>(private val presenter: BasePresenter<*>?) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        presenter?.addDisposable(d)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
