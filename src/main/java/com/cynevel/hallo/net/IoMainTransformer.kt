/*
 * Shared RxJava transformer that makes an Observable subscribe, and so do its upstream work, on
 * the IO scheduler and deliver results on the Android main thread.
 */
package com.cynevel.hallo.net

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 统一线程转化器
 */
object IoMainTransformer : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
