package com.cynevel.hallo.ui.message

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.event.CountEvent
import com.cynevel.hallo.event.RxBus
import com.cynevel.hallo.others.rong.conversation2.ReadReceiptConversationProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM
import io.rong.imkit.model.ConversationProviderTag
import io.rong.imkit.model.UIConversation
import io.rong.imkit.widget.AsyncImageView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

/**
 * 消息tab：融云的会话列表，点击进入私聊
 */
class HalloMessageFragment : Fragment() {

    private var rvConversation: RecyclerView? = null
    private var tvEmpty: TextView? = null
    private val adapter = ConversationListAdapter()
    private var countDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_message, container, false)
        rvConversation = root.findViewById(R.id.rvConversation)
        tvEmpty = root.findViewById(R.id.tvConversationEmpty)
        rvConversation?.layoutManager = LinearLayoutManager(context)
        rvConversation?.adapter = adapter
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //未读数变化时（收到新消息）或用户信息刷新时刷新列表
        countDisposable = Observable.merge(RxBus.getInstance().toObservable(CountEvent::class.java),
                RxBus.getInstance().toObservable(UserInfo::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refresh() }, { it.printStackTrace() })
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDisposable?.dispose()
        countDisposable = null
    }

    /**
     * 从融云读取私聊会话列表
     */
    fun refresh() {
        RongIM.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                val ctx = context ?: return
                val items = conversations.orEmpty().map { UIConversation.obtain(ctx, it) }
                adapter.setData(items)
                tvEmpty?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(errorCode: RongIMClient.ErrorCode?) {
                tvEmpty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }, Conversation.ConversationType.PRIVATE)
    }

    private class ConversationHolder(view: View, val portrait: AsyncImageView, val content: View) : RecyclerView.ViewHolder(view)

    /**
     * 每一条会话用应用注册的会话模板（ReadReceiptConversationProvider）绘制，对方头像按模板的 portraitPosition 放在左边(1)或右边(2)
     */
    private class ConversationListAdapter : RecyclerView.Adapter<ConversationHolder>() {
        private val provider = ReadReceiptConversationProvider()
        private val portraitPosition = provider.javaClass.getAnnotation(ConversationProviderTag::class.java).portraitPosition
        private val items = ArrayList<UIConversation>()

        fun setData(data: List<UIConversation>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder {
            val view = provider.newView(parent.context, parent)
            val portrait = AsyncImageView(parent.context)
            val size = (48 * parent.resources.displayMetrics.density).toInt()
            val row = LinearLayout(parent.context)
            row.gravity = Gravity.CENTER_VERTICAL
            row.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(portrait, if (portraitPosition == 2) 1 else 0, LinearLayout.LayoutParams(size, size))
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ConversationHolder(row, portrait, view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
            val item = items[position]
            provider.bindView(holder.content, position, item)
            holder.portrait.setResource(item.iconUrl?.toString(), R.drawable.login_avatar_default)
            holder.itemView.setOnClickListener {
                RongIM.getInstance().startPrivateChat(it.context, item.conversationTargetId, item.uiConversationTitle)
            }
        }
    }
}
