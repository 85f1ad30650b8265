/*
 * Adapts an RxJava Observer of BaseBean responses to a presenter's view. onSubscribe registers the
 * Disposable with the presenter and may show loading, onNext clears status views then routes by
 * ret, and onError reports a network failure. A policy chosen at construction sets two flags
 * deciding whether loading and load-failed views are toggled or a toast is shown. Subclasses
 * supply doOnSuccess and may override doOnFailure.
 */
package com.cynevel.hallo.net

import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloApplication
import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.base.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ApiObserver<T : BaseBean>(private val presenter: BasePresenter<*>?) : Observer<T> {
    private var showLoading = false
    private var showLoadFailedView = false

    private var view: BaseView? = null

    init {
        view = presenter?.view
        // The default is POLICY_LOADING; the secondary constructor's call runs after this init
        // block and replaces it.
        setShowLoadStatusViewPolicy(POLICY_LOADING)
    }


    companion object {
        const val POLICY_NONE = 0
        const val POLICY_LOADING = 1
        const val POLICY_FAILED = 2
        const val POLICY_ALL = 3
    }

    constructor(presenter: BasePresenter<*>?, statusViewPolicy: Int) : this(presenter) {
        setShowLoadStatusViewPolicy(statusViewPolicy)
    }

    private fun setShowLoadStatusViewPolicy(policy: Int) {
        // Values outside 0..3 match no branch, so both flags keep their earlier values; for
        // example, 7 passed through the secondary constructor leaves POLICY_LOADING in force.
        when (policy) {
            POLICY_NONE -> {
                showLoading = false
                showLoadFailedView = false
            }
            POLICY_LOADING -> {
                showLoading = true
                showLoadFailedView = false
            }
            POLICY_FAILED -> {
                showLoading = false
                showLoadFailedView = true
            }
            POLICY_ALL -> {
                showLoading = true
                showLoadFailedView = true
            }
        }
    }


    private fun handleFailureResult(errorCode: Int, errorMsg: String?) {
        // A ret of -100 goes to the view's onUserTokenError and skips doOnFailure, so overrides
        // never see it.
        when (errorCode) {
            -100 -> view?.onUserTokenError()
            else -> doOnFailure(errorCode, errorMsg)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (showLoading) {
            view?.showLoading(false)
        }
        if (showLoadFailedView) {
            view?.showLoadFailed(true)
        } else {
            view?.shortToast(HalloApplication.context.getString(R.string.tips_connected_error))
        }

    }

    override fun onSubscribe(d: Disposable) {
        if (showLoading) {
            view?.showLoading(true)
        }
        presenter?.addDisposable(d)
    }

    override fun onNext(t: T) {
        if (showLoading) {
            view?.showLoading(false)
        }
        // Status views are reset before routing, so even a nonzero ret first hides the loading and
        // failed states.
        if (showLoadFailedView) {
            view?.showLoadFailed(false)
        }

        if (t.ret != 0) {
            handleFailureResult(t.ret, t.msg)
        } else {
            doOnSuccess(t, t.msg)
        }
    }

    override fun onComplete() {

    }

    protected open fun doOnFailure(errorCode: Int, errorMsg: String?) {
        if (showLoadFailedView) {
            view?.showLoadFailed(true)
        } else {
            var temp = errorMsg
            // A null message falls back to the generic connection-error string.
            if (temp == null) {
                temp = HalloApplication.context.getString(R.string.tips_connected_error)
            }
            view?.shortToast(temp!!)
        }
    }

    protected abstract fun doOnSuccess(data: T, msg: String?)
}
