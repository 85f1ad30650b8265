package com.cynevel.hallo.ui.member

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.VipPriceConfigBean

/**
 * 会员商品列表
 */
class MemberAdapter(layoutResId: Int) : BaseQuickAdapter<VipPriceConfigBean.PayTagBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: VipPriceConfigBean.PayTagBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_vip_name, item.text)
                .setText(R.id.tv_vip_desc, item.descr)
                .setText(R.id.tv_vip_price, item.price_text)
                .setText(R.id.tv_buy, "${item.moneysymbol ?: ""}${item.price_rmb}")
                .addOnClickListener(R.id.tv_buy)
        helper.getView<View>(R.id.tv_vip_recommend).visibility =
                if (item.recommend == 1 && !TextUtils.isEmpty(item.text2)) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_vip_recommend, item.text2)
    }

    fun refresh(data: List<VipPriceConfigBean.PayTagBean>) {
        setNewData(data)
    }
}
