package com.cynevel.hallo.ui.message.detalis

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.GiftBean

/**
 * 礼物列表（GiftPopup）
 */
class GiftAdapter(layoutResId: Int) : BaseQuickAdapter<GiftBean.PresentListBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: GiftBean.PresentListBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_gift_name, item.name)
                .setText(R.id.tv_gift_price, item.f_coin.toString())
        helper.itemView.isSelected = item.isSelector
        ImageLoader.getInstance().load(item.img_url)
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)
                .with(mContext)
                .into(helper.getView<ImageView>(R.id.iv_gift))
    }

    fun refreshGifts(data: List<GiftBean.PresentListBean>) {
        setNewData(data)
    }
}
