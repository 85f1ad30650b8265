/*
 * Declares the silver screen's contract: the presenter loads pay tags, and the view receives the
 * coin bean or a refresh notice.
 */
package com.cynevel.hallo.ui.silver

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.CoinBean

class HalloCoinSilverContract {

    interface View : BaseView {
        /**
         * 展示列表
         * */
        fun showCoinInfo(bean: CoinBean)

        /**
         * 接收到刷新数据请求
         * */
        fun onRefreshDone()

    }

    interface Presenter : com.cynevel.hallo.base.Presenter {
        /**
         * 获取列表
         * */
        fun loadPayTags()
    }
}
