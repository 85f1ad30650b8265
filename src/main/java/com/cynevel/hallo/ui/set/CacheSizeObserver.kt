/*
 * Receives the size string made by FileSizeMapper and shows it on the presenter's view, if one is
 * attached.
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.util.BaseObserver
import java.io.File

class CacheSizeObserver(private val presenter: SetPresenter, private val file: File)
    : BaseObserver<String>() {

    override fun onNext(size: String) {
        presenter.view?.showCacheSize(size)
    }

}
