package com.cynevel.hallo.ui.payment.choose

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.PayTagConfigBean

/**
 * 金币充值套餐列表：数量 + 价格按钮
 */
class ChoosePaymentAdapter(layoutResId: Int) : BaseQuickAdapter<PayTagConfigBean.PayTagBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: PayTagConfigBean.PayTagBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_coin_amount, "${item.text2} ${mContext.getString(R.string.recharge_coin_label)}")
                .setText(R.id.tv_buy_price, "${item.moneysymbol ?: ""}${item.price}")
                .addOnClickListener(R.id.tv_buy_price)
    }

    fun setPayTags(data: List<PayTagConfigBean.PayTagBean>?) {
        setNewData(data)
    }
}
