/*
 * Does the settings cache work off the main thread: each call wraps the directory in a one-item
 * Observable, maps it on the io scheduler and delivers the result on the main thread to an
 * observer that updates the view. start subscribes to PhoneBindEvent on the RxBus.
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.base.BasePresenter
import com.cynevel.hallo.event.PhoneBindEvent
import com.cynevel.hallo.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SetPresenter : BasePresenter<SetContract.View>(), SetContract.Presenter {
    override fun calculateCacheSize(cacheDir: File?) {
        // A null directory starts no work, so the view keeps its current size text.
        cacheDir?.let {
            Observable.just(cacheDir)
                    .map(FileSizeMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CacheSizeObserver(this, cacheDir))
        }
    }

    override fun deleteCache(externalCacheDir: File?) {
        // The size label is reset to 0KB by ClearCacheObserver whatever Boolean CacheFileFilter
        // returns.
        externalCacheDir?.let {
            Observable.just(it)
                    .map(CacheFileFilter)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ClearCacheObserver(this, it))
        }
    }

    override fun start() {
        // Events are observed on the main thread because PhoneBindObserver calls the view
        // directly.
        RxBus.getInstance()
                .toObservable(PhoneBindEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhoneBindObserver(this))
    }
}
