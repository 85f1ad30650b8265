package com.cynevel.hallo.ui.member

import com.cynevel.hallo.base.BaseView
import com.cynevel.hallo.model.bean.VipPriceConfigBean

interface MemberContract {

    interface View : BaseView {
        /** 会员购买成功 */
        fun onReceiveBuyVip()

        /** 会员商品列表 */
        fun onGetVipProductSuccess(data: VipPriceConfigBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter
}
