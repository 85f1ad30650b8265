package com.cynevel.hallo.base

/**
 * View基类
 */
interface BaseView {
    fun shortToast(content: String)

    fun longToast(content: String)

    fun showLoading(isLoading: Boolean)


    /**
     * 展示加载失败界面
     *
     * @param isLoadFailed 加载失败界面是否展示 true：展示 false 不展示/隐藏
     */
    fun showLoadFailed(isLoadFailed: Boolean)

    /**
     * 展示 暂无数据 状态
     */
    fun showNoData(isNoData: Boolean)

    fun onUserTokenError()
}
