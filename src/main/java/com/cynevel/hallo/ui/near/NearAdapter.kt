/*
 * Binds rows of the nearby-people list. Row 0 only wires the match and test entry buttons. Every
 * other row shows one person's head image, name, age, sex icon and color, signature and distance,
 * then picks the icon for the action button and attaches click listeners holding the bean and
 * position. The distance text and the action icon also depend on the current user's data, the
 * channel config and call preferences, all read at bind time.
 */
package com.cynevel.hallo.ui.near

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.ViewTypeResolver
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.others.agora.CallPrefs
import java.util.Formatter
import kotlin.math.round

class NearAdapter(context: Context?, type: ViewTypeResolver<LocalPersonBean.PersonsBean>?) : CommonAdapter<LocalPersonBean.PersonsBean>(context, type) {
    override fun convertItem(holder: ViewHolder?, bean: LocalPersonBean.PersonsBean?, position: Int) {
        // Position 0 is handled as the header row, so its bean is never read.
        if (position == 0) {
            //发现配对 / 测试入口
            holder?.getView(R.id.ivNearCall)?.setOnClickListener(MatchClickListener(this))
            holder?.getView(R.id.ivNeartest)?.setOnClickListener(ExamClickListener(this))
        } else {
            if (bean == null || holder == null) {
                return
            }
            val tvNearSex = holder?.getView(R.id.tvNearSex) as TextView
            ImageLoader.getInstance().load(bean!!.head_url_source).placeholder(R.drawable.yh_icon_default_pic_middle).error(R.drawable.yh_icon_default_pic_middle).with(context).into(holder.getView(R.id.ivNearHead))
            holder.setText(R.id.tvNearNickname, bean.name?.toString())
            // When the current user's sex is 0, distance is rounded as below, divided by a further
            // 500 and printed with two decimals: 12345 gives round(123.45) = 123, then 12.3, then
            // 0.0246, shown as 0.02km.
            if (HalloUserData.getInstance().sex == 0) { //女
                val str = StringBuilder()
                val formatter = Formatter()
                val rint = round(bean.distance / 100) / 10 / 500
                str.append(formatter.format("%.2f", rint))
                holder.setText(R.id.tvUserDistance, str.append("km"))
            } else {
                // Otherwise it is rounded to one decimal: 12345 gives round(123.45) / 10 = 12.3km.
                holder.setText(R.id.tvUserDistance, StringBuilder().append(round(bean.distance / 100) / 10).append("km"))
            }
            // The placeholder is written into the bean itself, so later binds of the same item see
            // it as the signature.
            if (TextUtils.isEmpty(bean.signature)) {
                bean.signature = context.getString(R.string.no_sign)
            }
            holder.setText(R.id.tvUserSign, bean.signature)
            holder.setText(R.id.tvNearSex, bean.age.toString())
            holder.setText(R.id.tvNearNickname, bean.name)
            if (bean.sex == 0) { //0:女  1:男
                holder.setImageResource(R.id.ivNearSexImg, R.drawable.general_icon_woman)
                tvNearSex.setTextColor(context.resources.getColor(R.color.color_fe6f99))
            } else {
                holder.setImageResource(R.id.ivNearSexImg, R.drawable.general_icon_man)
                tvNearSex.setTextColor(context.resources.getColor(R.color.color_0292ff))
            }

            if (bean.hello_status == 0) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_hi)
            } else {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_hi_pre)
            }

            // Overrides the icon set just above. The call icon is used when VIP, chat enabled and
            // online all hold. The message icon is used when the user is VIP and exactly one of
            // isOpenAgora and isAgoraOnline holds. Otherwise the icon falls back to the
            // hello_status choice.
            if (HalloUserData.isVip() && ChannelConfig.isChatEnabled() && CallPrefs.isAgoraOnline()) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_call)
            } else if (!CallPrefs.isOpenAgora() && HalloUserData.isVip() && CallPrefs.isAgoraOnline() || CallPrefs.isOpenAgora() && HalloUserData.isVip() && !CallPrefs.isAgoraOnline()) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_message)
            } else if (bean.hello_status == 0) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_hi)
            } else {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_hi_pre)
            }

            // Listeners are set on every bind because holders are reused across positions.
            holder.getView(R.id.ivNearSayHello)?.setOnClickListener(CallButtonClickListener(this, bean, position))
            holder.setOnItemClickListener(ItemActionClickListener(this, bean, position))
        }
    }
}
