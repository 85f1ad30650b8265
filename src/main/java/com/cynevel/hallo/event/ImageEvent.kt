package com.cynevel.hallo.event

import com.cynevel.hallo.model.bean.UserImageBean

/** 我的照片已上传 */
class ImageEvent(val images: ArrayList<UserImageBean>)
