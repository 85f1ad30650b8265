/*
 * Binds OrderRecord items into list rows showing a channel name, an icon and a chosen or unchosen
 * marker; refresh replaces the whole data set.
 */
package com.cynevel.hallo.ui.payment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.image.ImageLoader

class PaymentAdapter(layoutResId: Int) : BaseQuickAdapter<OrderRecord, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: OrderRecord?) {

        // The channel-name label is filled from orderId; a null item skips the icon and marker
        // below.
        helper?.setText(R.id.tv_channel_name, item?.orderId)

        item?.let {
            // The icon is loaded from the record's payload into the channel icon view.
            ImageLoader.getInstance().load(it.payload).with(mContext).into(helper?.getView<ImageView>(R.id.iv_channel_icon))

            // isConsumed decides the marker: true shows the pressed drawable, false the normal
            // one.
            if (it.isConsumed) {
                helper?.getView<ImageView>(R.id.ivIsChoose)?.setImageResource(R.drawable.mysilver_btn_choose_pre)
            } else {
                helper?.getView<ImageView>(R.id.ivIsChoose)?.setImageResource(R.drawable.mysilver_btn_choose_nor)
            }
        }

    }

    fun refresh(data: List<OrderRecord>) {
        setNewData(data)
    }

}
