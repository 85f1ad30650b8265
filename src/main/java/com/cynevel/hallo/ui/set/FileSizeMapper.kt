/*
 * Formats a file's size as a label. Example: 512,000 bytes is under 1,000,000, so 512000/1024
 * gives "500KB"; 2,048,000 bytes gives 2048000/1024/1000 = "2M".
 */
package com.cynevel.hallo.ui.set

import com.cynevel.hallo.util.AssetFileReader
import io.reactivex.functions.Function
import java.io.File

object FileSizeMapper : Function<File, String> {
    override fun apply(t: File): String {
        val length = AssetFileReader.getFileSize(t)
        return if (length < 1000 * 1000) {
            (length / 1024).toString() + "KB"
        } else {
            (length / 1024 / 1000).toString() + "M"
        }
    }

}
