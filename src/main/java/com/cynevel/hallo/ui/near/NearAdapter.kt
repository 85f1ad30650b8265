package com.cynevel.hallo.ui.near

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.config.ChannelConfig
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter
import com.cynevel.hallo.custom.customrecycleview.MultipleType
import com.cynevel.hallo.custom.customrecycleview.ViewHolder
import com.cynevel.hallo.custom.image.ImageLoader2
import com.cynevel.hallo.model.bean.LocalPersonBean
import com.cynevel.hallo.others.agora.CallPrefs
import java.util.Formatter
import kotlin.math.round

class NearAdapter(context: Context?, type: MultipleType<LocalPersonBean.PersonsBean>?) : CommonAdapter<LocalPersonBean.PersonsBean>(context, type) {
    override fun bindData(holder: ViewHolder?, bean: LocalPersonBean.PersonsBean?, position: Int) {
        if (position == 0) {
            holder?.getView(R.id.ivNearCall)?.let {
                it.setOnClickListener { v ->
                    if (HalloUserData.getInstance().sex == 0) {
                        BuryingPointUtil.onEvent(BuryingPoint.DiscoverMatchButtonMale)
                    } else if (HalloUserData.getInstance().sex == 1) {
                        BuryingPointUtil.onEvent(BuryingPoint.DiscoverMatchButtonFemale)
                    }

                    //发现配对
                    AppUtil.entryActivity(listener.context, MatchFragmentActivity::class.java)

                }
            }

            holder?.getView(R.id.ivNeartest)?.let {
                it.setOnClickListener { v ->
                    if (HalloUserData.getInstance().sex == 0) {
                        BuryingPointUtil.onEvent(BuryingPoint.DiscoverExamButtonFemaleToMale)
                    } else if (HalloUserData.getInstance().sex == 1) {
                        BuryingPointUtil.onEvent(BuryingPoint.DiscoverExamButtonMaleToFemale)
                    }
                    val bean = Bundle()
                    bean.putParcelable(ConstantCode.MATCH_INFO_EXTRA, null)
                    ExamListActivity.startThisActivity(listener.context, bean)
                }
            }
        } else {
            if (bean == null || holder == null) {
                return
            }
            val tvNearSex = holder?.getView(R.id.tvNearSex) as TextView
            ImageLoader2.getInstance().load(bean!!.head_url_source).placeholder(R.drawable.yh_icon_default_pic_middle).error(R.drawable.yh_icon_default_pic_middle).with(context).into(holder.getView(R.id.ivNearHead))
            holder.setText(R.id.tvNearNickname, bean.name?.toString())
            if (HalloUserData.getInstance().sex == 0) { //女
                val str = StringBuilder()
                val formatter = Formatter()
                val rint = round(bean.distance / 100) / 10 / 500
                str.append(formatter.format("%.2f", rint))
                holder.setText(R.id.tvUserDistance, str.append("km"))
            } else {
                holder.setText(R.id.tvUserDistance, StringBuilder().append(round(bean.distance / 100) / 10).append("km"))
            }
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

            if (HalloUserData.isCallEnabled() && ChannelConfig.isCallSupported() && CallPrefs.isAgoraOnline()) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_call)
            } else if (!CallPrefs.isOpenAgora() && HalloUserData.isCallEnabled() && CallPrefs.isAgoraOnline() || CallPrefs.isOpenAgora() && HalloUserData.isCallEnabled() && !CallPrefs.isAgoraOnline()) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_message)
            } else if (bean.hello_status == 0) {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_hi)
            } else {
                holder.setImageResource(R.id.ivNearSayHello, R.drawable.near_btn_hi_pre)
            }

            holder.getView(R.id.ivNearSayHello).setOnClickListener {
                if (bean.hello_status == 0 || (CallPrefs.isOpenAgora() && HalloUserData.isCallEnabled() && CallPrefs.isAgoraOnline())) {
                    listener.onSayHello(position - 1)
                } else {
                    listener.onCallVideo(bean.sex, position - 1)
                }

            }

            holder.setOnItemClickListener {
                if (bean.hello_status == 0 || (CallPrefs.isOpenAgora() && HalloUserData.isCallEnabled() && CallPrefs.isAgoraOnline())) {
                    listener.onSayHello(position - 1)
                } else {
                    listener.onEnterPersonalActivity(position - 1)
                }

            }
        }
    }
}
