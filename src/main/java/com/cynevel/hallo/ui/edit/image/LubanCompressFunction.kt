/*
 * Compresses picture paths with Luban, inside an RxJava map step.
 */
package com.cynevel.hallo.ui.edit.image

import io.reactivex.functions.Function
import top.zibin.luban.Luban
import java.io.File

class LubanCompressFunction(private val activity: HalloUserImageEditActivity, private val list: List<String>) : Function<List<String>, List<File>> {

    override fun apply(t: List<String>): List<File> {
        // Compresses the list given at construction; compressAndUpload passes the same list it
        // emits.
        return compressPics(list)
    }

    private fun compressPics(list: List<String>): List<File> {

        return Luban.with(activity)
                .load(list)
                .ignoreBy(300)
                .get()
    }
}
