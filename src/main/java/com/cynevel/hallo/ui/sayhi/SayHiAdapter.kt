/*
 * Binds each follow row: it loads the person's head image, fills in the name and age, sets the sex
 * icon and label colour, and routes a row tap back through the adapter's item click listener. The
 * image path depends on two flags read at every bind, so a change in VIP state shows once rows are
 * rebound.
 */
package com.cynevel.hallo.ui.sayhi

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.custom.BlurTransformation
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.LocalPersonBean

class SayHiAdapter(context: Context?, layoutId: Int) : CommonAdapter<LocalPersonBean.PersonsBean>(context, layoutId) {

    override fun convertItem(holder: ViewHolder?, data: LocalPersonBean.PersonsBean?, position: Int) {
        if (holder != null) {
            // Only a non-VIP user outside review mode gets the blurred image. The other two cases
            // load the same plain image, with the default picture as placeholder and error image.
            if (!HalloUserData.isVip()) {
                if (ChannelConfig.isReviewMode()) {
                    ImageLoader.getInstance()
                            .load(data?.head_url)
                            .error(R.drawable.yh_icon_default_pic_middle)
                            .placeholder(R.drawable.yh_icon_default_pic_middle)
                            .with(context)
                            .into(holder.getView(R.id.ivFollowImg) as ImageView)

                } else {
                    // BlurTransformation gets radius 25, and this Glide path sets no placeholder
                    // or error image.
                    val options = RequestOptions()
                            .transform(BlurTransformation(context, 25f))

                    Glide.with(context)
                            .load(data?.head_url)
                            .apply(options)
                            .into(holder.getView(R.id.ivFollowImg) as ImageView)

                }
            } else {
                ImageLoader.getInstance()
                        .load(data?.head_url)
                        .error(R.drawable.yh_icon_default_pic_middle)
                        .placeholder(R.drawable.yh_icon_default_pic_middle)
                        .with(context)
                        .into(holder.getView(R.id.ivFollowImg) as ImageView)
            }

            holder.setText(R.id.tvFollowNickname, data?.name?.toString())
            // The age goes into tvFollowSex, the label whose colour follows the sex below.
            holder.setText(R.id.tvFollowSex, data?.age.toString())

            // Only sex 0 gets the woman icon and color_fe6f99. Any other value, or a null item,
            // falls to the man branch; for example, sex 1 shows the man icon in color_0292ff.
            if (data != null && data.sex == 0) {
                holder.setImageResource(R.id.ivFollowSexImg, R.drawable.general_icon_woman)
                holder.setTextColor(R.id.tvFollowSex, context.resources.getColor(R.color.color_fe6f99))
            } else {
                holder.setImageResource(R.id.ivFollowSexImg, R.drawable.general_icon_man)
                holder.setTextColor(R.id.tvFollowSex, context.resources.getColor(R.color.color_0292ff))
            }

            // A new listener is attached on each bind, so its captured position matches this row.
            holder.setOnItemClickListener(AdapterItemClickListener(this, data, holder, position))
        }
    }
}
