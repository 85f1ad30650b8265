package com.cynevel.hallo.ui.edit.image

import g.b.f.o_2
import top.zibin.luban.Luban
import java.io.File

class LubanCompressFunction(private val activity: HalloUserImageEditActivity, private val list: List<String>) : o_2<List<String>, List<File>> {

    override fun apply(t: List<String>): List<File> {
        return compressPics(list)
    }

    private fun compressPics(list: List<String>): List<File> {

        return Luban.with(activity)
                .load(list)
                .a(300)
                .get()
    }
}
