package com.cynevel.hallo.ui.rank

import android.content.Context
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.RankBean

/**
 * 金币排行榜 (3列网格). RankFragment 把第1名与第2名对调, 使首行成为 2-1-3 的领奖台
 */
class RankAdapter(context: Context?) : CommonAdapter<RankBean.DateBean>(context, R.layout.item_rank_user) {

    override fun convertItem(holder: ViewHolder, data: RankBean.DateBean, position: Int) {
        val ctx = holder.itemView.context
        val rank = when {
            position == 0 && itemCount > 1 -> 2
            position == 1 -> 1
            else -> position + 1
        }
        holder.setText(R.id.tvRankNo, ctx.getString(R.string.rank_no, rank))
        holder.setText(R.id.tvRankUserId, ctx.getString(R.string.rank_user_id, data.userid))
        holder.setOnItemClickListener(RankUserClickListener(ctx, items, position))
        holder.getView(R.id.ivRankHead).setOnClickListener(RankUserClickAltListener(ctx, items, position))
    }
}
