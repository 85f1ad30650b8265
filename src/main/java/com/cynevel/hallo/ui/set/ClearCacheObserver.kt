/*
 * Ignores the emitted Boolean: any value resets the shown cache size to 0KB and reports success to
 * the attached view.
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.util.BaseObserver
import java.io.File

class ClearCacheObserver(private val presenter: SetPresenter, private val file: File)
    : BaseObserver<Boolean>() {

    override fun onNext(t: Boolean) {
        presenter.view?.showCacheSize("0KB")
        presenter.view?.onClearCacheSuccess()
    }

}
