/*
 * Holds the attached view and collects RxJava subscriptions, so onUserTokenError can drop the view
 * and dispose all of them together.
 */
package com.cynevel.hallo.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BasePresenter<T : BaseView> : Presenter {

    var view: T? = null
    /**
     * RxJava订阅统一管理
     */
    private val disposables = CompositeDisposable()

    /**
     * 总订阅取消
     */
    private fun disposeSubscriptions() {
        // Once disposed, the CompositeDisposable disposes anything added later at once.
        disposables.dispose()
    }

    override fun start() {
    }

    override fun attachView(view: BaseView) {
        this.view = view as T
    }

    fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    /**
     * 释放View并取消全部订阅
     */
    override fun onUserTokenError() {
        this.view = null
        disposeSubscriptions()
    }
}
