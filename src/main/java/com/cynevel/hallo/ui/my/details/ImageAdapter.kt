/*
 * Binds each UserImageBean to a list cell: an ordinary entry loads its url through Glide,
 * center-cropped with rounded corners and a default picture as placeholder and on error, while the
 * add slot shows a fixed button background. Each cell's click goes through ImageItemClickListener
 * to the adapter's item click listener.
 */
package com.cynevel.hallo.ui.my.details

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.UserImageBean

class ImageAdapter(context: Context?, layoutId: Int) : CommonAdapter<UserImageBean>(context, layoutId) {

    override fun convertItem(holder: ViewHolder?, data: UserImageBean?, position: Int) {
        // The cast throws if holder is null or the view is not an ImageView.
        val ivUserPic = holder?.getView(R.id.ivUserPic) as ImageView

        val options = RequestOptions.centerCropTransform().transform(RoundedCorners(20)).placeholder(R.drawable.yh_icon_default_pic_middle).error(R.drawable.yh_icon_default_pic_middle)
        // Type 1 marks the "add picture" slot
        if (data?.type == 1) {
            ivUserPic.setBackgroundResource(R.drawable.mydata_btn_add)
        } else {
            Glide.with(context).load(data?.url).apply(options).into(ivUserPic)
        }

        // The position is captured at bind time, so a click reports the position the cell had when
        // it was last bound.
        holder.setOnItemClickListener(ImageItemClickListener(this, data, position))
    }
}
