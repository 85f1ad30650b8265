package com.cynevel.hallo.ui.member

import com.cynevel.hallo.base.BaseView2
import com.cynevel.hallo.model.bean.VipPriceConfigBean

interface MemberContract {

    interface View : BaseView2 {
        /** 会员购买成功 */
        fun onReceiveBuyVip()

        /** 会员商品列表 */
        fun onGetVipProductSuccess(data: VipPriceConfigBean)
    }

    interface Presenter : com.cynevel.hallo.base.Presenter
}
