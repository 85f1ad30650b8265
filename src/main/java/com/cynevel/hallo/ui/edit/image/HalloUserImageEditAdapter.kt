/*
 * Binds one grid cell of the user-picture screen. A type 1 item is drawn as the add button; any
 * other item loads its url with Glide, using center crop, rounded corners and a placeholder. Each
 * branch attaches its own click listener.
 */
package com.cynevel.hallo.ui.edit.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.model.bean.UserImageBean

class HalloUserImageEditAdapter(context: Context?, layoutId: Int) : CommonAdapter<UserImageBean>(context, layoutId) {


    override fun convertItem(holder: ViewHolder?, bean: UserImageBean?, position: Int) {
        val ivUserImage = holder?.getView(R.id.ivUserPic) as ImageView
        val requestOptions = RequestOptions.centerCropTransform()
                .transform(RoundedCorners(20))
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)

        if (bean?.type == 1) {
            // Cancels any Glide load left from a recycled holder so a late image cannot cover the
            // add button.
            Glide.with(context).clear(ivUserImage)
            ivUserImage.setBackgroundResource(R.drawable.mydata_btn_add)
            ivUserImage.setOnClickListener(AddImageClickListener(this, bean, position))

        } else {
            // Removes the add-button background left on a recycled view.
            ivUserImage.setBackgroundResource(0)
            // The same placeholder drawable is shown while loading and on error.
            Glide.with(context).load(bean?.url).apply(requestOptions).into(ivUserImage)
            ivUserImage.setOnClickListener(LookBigImageClickListener(this, bean, position))
        }
    }
}
