/*
 * Maps a cache directory to the Boolean returned by AssetFileReader.isDeletable;
 * SetPresenter.deleteCache runs it on the io scheduler.
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.util.AssetFileReader
import io.reactivex.functions.Function
import java.io.File

object CacheFileFilter : Function<File, Boolean> {

    override fun apply(t: File): Boolean {
        return isDeletable(t)
    }

    private fun isDeletable(externalCacheDir: File): Boolean {
        return AssetFileReader.isDeletable(externalCacheDir)
    }

}
