/*
 * Binds each coin pack to a cell that shows its coin label and price, and registers the pay area
 * for child clicks. Each cell is coloured white on the selected background or grey on the
 * unselected one, according to the item's isSelect flag.
 */
package com.cynevel.hallo.ui.silver

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.model.bean.CoinBean

class HalloCoinSilverAdapter(layoutResId:Int) : BaseQuickAdapter<CoinBean.PayTagBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: CoinBean.PayTagBean?) {
        if (helper == null || item == null) return
        val mTvTitle = helper.getView<TextView>(R.id.tvCoin)
        val mTvValue = helper.getView<TextView>(R.id.tv_buy)
        val mLlBg = helper.getView<LinearLayout>(R.id.llToPay)
        helper.setText(R.id.tvCoin,"${item.text2} ${mContext.getString(R.string.recharge_coin_label)}")
                .setText(R.id.tv_buy,item.moneysymbol + item.price)
                .addOnClickListener(R.id.llToPay)
        // Both branches set both text colours and the background, so a recycled cell never keeps
        // an earlier selection style.
        if(item.isSelect) {
            mTvTitle.setTextColor(mContext.resources.getColor(R.color.white))
            mTvValue.setTextColor(mContext.resources.getColor(R.color.white))
            mLlBg.setBackgroundResource(R.drawable.bg_coin_select)
        } else {
            mTvTitle.setTextColor(mContext.resources.getColor(R.color.gray_666666))
            mTvValue.setTextColor(mContext.resources.getColor(R.color.gray_666666))
            mLlBg.setBackgroundResource(R.drawable.bg_coin_unselect)
        }
    }

    fun refresh(data:List<CoinBean.PayTagBean>){
        setNewData(data)
    }
}
