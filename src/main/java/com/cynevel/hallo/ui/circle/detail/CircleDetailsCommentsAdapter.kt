package com.cynevel.hallo.ui.circle.detail

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.image.ImageLoader
import com.cynevel.hallo.model.bean.MineStatusBean

/**
 * 动态详情的评论列表
 */
class CircleDetailsCommentsAdapter(layoutResId: Int) :
        BaseQuickAdapter<MineStatusBean.DynamicBean.CommentBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: MineStatusBean.DynamicBean.CommentBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.tv_comment_name, item.name)
                .setText(R.id.tv_comment_time, item.create_time)
        // 回复某人时显示 "回复 @xx: 内容"
        val content = if (TextUtils.isEmpty(item.back_user_name)) item.content
        else mContext.getString(R.string.status_comment_reply, item.back_user_name, item.content)
        helper.setText(R.id.tv_comment_content, content)
        ImageLoader.getInstance()
                .load(item.head_url)
                .with(mContext)
                .placeholder(R.drawable.login_avatar_default)
                .error(R.drawable.login_avatar_default)
                .into(helper.getView<View>(R.id.civ_comment_header))
    }

    /** 替换整个评论列表 */
    fun setData(list: List<MineStatusBean.DynamicBean.CommentBean>) {
        setNewData(list)
    }
}
