/*
 * Presenter contract: start, attach a view, release.
 */
package com.cynevel.hallo.base

/**
 * BasePresenter基类
 */
interface Presenter {

    fun start()
    fun attachView(view: BaseView)
    fun onUserTokenError()
}
