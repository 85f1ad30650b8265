/*
 * Declares the settings contract: the view shows the cache size, clear success and phone binding,
 * and the presenter measures or clears a directory that may be null.
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.base.BaseView
import java.io.File

class SetContract {

    interface View : BaseView {

        fun showCacheSize(size: String)

        fun onClearCacheSuccess()

        fun onBindPhone()
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {

        fun calculateCacheSize(cacheDir: File?)

        fun deleteCache(externalCacheDir: File?)
    }
}
