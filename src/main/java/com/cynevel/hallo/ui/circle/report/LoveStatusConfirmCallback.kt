package com.cynevel.hallo.ui.circle.report

import com.cynevel.hallo.model.bean.PicBean
import com.cynevel.hallo.net.BaseBean
import java.io.File
import java.util.ArrayList

/**
 * 发布动态的 Contract
 */
interface LoveStatusConfirmCallback {
    interface View : com.cynevel.hallo.base.BaseView {
        /** 所有图片都已上传 */
        fun onPicsUploaded(pics: ArrayList<PicBean.VideoPicBean>)

        /** 动态发布成功 */
        fun onPublished(result: BaseBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        fun setPicCount(count: Int)
        fun uploadVideoPicFile(file: File, hasMiniPic: Int, width: Double, height: Double)
        fun publishCircle(content: String, imgFlag: Int, topicList: ArrayList<String>, circlePics: ArrayList<PicBean.VideoPicBean>?)
    }
}
