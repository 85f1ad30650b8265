/*
 * Binds each followed person to a list row: loads the avatar, fills in name and age, and picks the
 * sex icon and age text color. Each row's click goes through a FollowItemClickListener, which
 * passes the person and position to whatever item listener the adapter holds.
 */
package com.cynevel.hallo.ui.follow

import android.content.Context
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.FollowBean

class FollowAdapter(context: Context?, layoutId: Int) : CommonAdapter<FollowBean.PersonsBean>(context, layoutId) {

    override fun convertItem(holder: ViewHolder?, data: FollowBean.PersonsBean?, position: Int) {
        holder?.run {
            // The same default drawable is both placeholder and error image, so a missing or
            // failed head_url still shows it.
            ImageLoader.getInstance()
                .load(data?.head_url)
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)
                .with(context)
                .into(getView(R.id.ivFollowImg))
            holder.setText(R.id.tvFollowNickname, data?.name?.toString())
            holder.setText(R.id.tvFollowSex, data?.age.toString())
            // Only sex 0 takes the woman icon and color_fe6f99; any other value, or a null bean,
            // falls to the man branch.
            if (data?.sex == 0) {
                holder.setImageResource(R.id.ivFollowSexImg, R.drawable.general_icon_woman)
                holder.setTextColor(R.id.tvFollowSex, context.resources.getColor(R.color.color_fe6f99))
            } else {
                holder.setImageResource(R.id.ivFollowSexImg, R.drawable.general_icon_man)
                holder.setTextColor(R.id.tvFollowSex, context.resources.getColor(R.color.color_0292ff))
            }
            holder.setOnItemClickListener(FollowItemClickListener(this@FollowAdapter, data, holder, position))
        }

    }
}
