package com.cynevel.hallo.ui.message.detalis;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevel.hallo.R;
import com.cynevel.hallo.appinfo.HalloApplication;
import com.cynevel.hallo.appinfo.HalloUserData;
import com.cynevel.hallo.base.BaseMvpActivity;
import com.cynevel.hallo.custom.GiftPopup;
import com.cynevel.hallo.model.bean.CallUserInfo;
import com.cynevel.hallo.model.bean.GiftBean;
import com.cynevel.hallo.model.bean.SendGiftBean;
import com.cynevel.hallo.net.BaseBean;
import com.cynevel.hallo.others.agora.SingleVoiceInfo;
import com.cynevel.hallo.others.rong.conversation.ReplyInfo;
import com.cynevel.hallo.others.rong.conversation.ReplyOption;
import com.cynevel.hallo.ui.call.VoiceCallActivity;
import com.cynevel.hallo.ui.silver.HalloCoinSilverActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 私聊会话页：由 rong://包名/conversation/private?targetId=&title= 打开（RongIM.startPrivateChat）
 */
public class ConversationActivity extends BaseMvpActivity<ConversationContract.Presenter>
        implements ConversationContract.View {

    private static final String FRAGMENT_TAG = "conversation";

    private String targetId;
    private String title;
    private TextView tvTitle;
    private LinearLayout llReplyOptions;
    private GiftPopup giftPopup;
    private GiftBean.PresentListBean selectedGift;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @NonNull
    @Override
    protected ConversationContract.Presenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        Uri uri = getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            title = uri.getQueryParameter("title");
        }
        tvTitle = findViewById(R.id.tv_title);
        llReplyOptions = findViewById(R.id.llReplyOptions);
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flConversation, new MyConversationFragment(), FRAGMENT_TAG)
                    .commitNow();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_call).setOnClickListener(v -> callTarget());
        findViewById(R.id.iv_gift).setOnClickListener(v -> {
            if (getPresenter() != null) getPresenter().getGift(0);
        });
        findViewById(R.id.iv_report).setOnClickListener(v -> {
            if (getPresenter() != null && targetId != null) getPresenter().impeach(targetId);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ConversationContract.Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setTargetId(targetId);
            if (!TextUtils.isEmpty(targetId)) {
                presenter.getUserInfo(targetId);
                //重新解析最后一条消息（打招呼的快捷回复等）
                presenter.getLastMessage();
            }
        }
    }

    @Override
    public void setTitle() {
        tvTitle.setText(TextUtils.isEmpty(title) ? targetId : title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HalloApplication.setCurrentTargetId(targetId);
    }

    @Override
    protected void onDestroy() {
        if (TextUtils.equals(targetId, HalloApplication.getCurrentTargetId())) {
            HalloApplication.setCurrentTargetId(null);
        }
        if (giftPopup != null) giftPopup.dismiss();
        super.onDestroy();
    }

    private void callTarget() {
        if (getPresenter() != null && !TextUtils.isEmpty(targetId)) {
            getPresenter().getTalkInfo(targetId, SingleVoiceInfo.CallType.VOICE.getValue(), 0);
        }
    }

    @Override
    public void showCallUser(@NonNull CallUserInfo userInfo) {
        if (getPresenter() != null) {
            getPresenter().getTalkInfo(String.valueOf(userInfo.getId()), SingleVoiceInfo.CallType.VOICE.getValue(), 0);
        }
    }

    @Override
    public void showGiftList(@NonNull GiftBean gift) {
        if (giftPopup == null) {
            giftPopup = new GiftPopup.Builder(this)
                    .setLayoutRes(R.layout.gift_layout)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .build();
            giftPopup.setListener(new GiftPopup.GiftActionListener() {
                @Override
                public void onGiftClick(int index, BaseQuickAdapter adapter) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        GiftBean.PresentListBean bean = (GiftBean.PresentListBean) adapter.getData().get(i);
                        bean.setSelector(i == index);
                    }
                    selectedGift = (GiftBean.PresentListBean) adapter.getData().get(index);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onRechargeClick() {
                    HalloCoinSilverActivity.Companion.start(ConversationActivity.this);
                }

                @Override
                public void onSendClick() {
                    if (selectedGift != null && getPresenter() != null && targetId != null) {
                        getPresenter().sendGift(targetId, null, selectedGift.getId());
                    }
                }
            });
        }
        selectedGift = null;
        giftPopup.setGifts(gift.getPresent_list());
        giftPopup.setCoinBalance(String.valueOf((int) HalloUserData.getInstance().getFcoin()));
        giftPopup.showAtLocation(findViewById(R.id.flConversation), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void hideProgress() {
        showLoading(false);
    }

    @Override
    public void clearChat() {
        // 礼物图片加载完成后滚动到最新消息
        View root = findViewById(R.id.flConversation);
        ListView listView = findListView(root);
        if (listView != null && listView.getAdapter() != null && listView.getAdapter().getCount() > 0) {
            listView.setSelection(listView.getAdapter().getCount() - 1);
        }
    }

    private ListView findListView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void showError(@NonNull BaseBean bean) {
        shortToast(TextUtils.isEmpty(bean.getMsg()) ? getString(R.string.impeach_success) : bean.getMsg());
    }

    @Override
    public void showMessage(@Nullable String text) {
        // 对方正在输入时显示输入状态，否则恢复昵称
        tvTitle.setText(TextUtils.isEmpty(text) ? (TextUtils.isEmpty(title) ? targetId : title) : text);
    }

    @Override
    public void showSendGiftResult(@NonNull SendGiftBean bean) {
        HalloUserData.getInstance().setFcoin(bean.getUser_fcoin());
        GiftBean.PresentListBean gift = selectedGift;
        if (giftPopup != null) {
            giftPopup.setCoinBalance(String.valueOf(bean.getUser_fcoin()));
            giftPopup.dismiss();
        }
        if (gift != null && getPresenter() != null) {
            getPresenter().senGiftRongImMessage(this, gift.getName(), gift.getId(), gift.getName(),
                    gift.getImg_url(), gift.getType(), gift.getF_coin());
        }
    }

    @Override
    public void showVoiceCall(@NonNull SingleVoiceInfo voiceInfo, @NonNull CallUserInfo callUserInfo) {
        VoiceCallActivity.Companion.start(this, voiceInfo, callUserInfo, 0);
    }

    @Override
    public void showReplyOptions(@NonNull ReplyInfo replyInfo) {
        llReplyOptions.removeAllViews();
        for (ReplyOption option : replyInfo.getReplayContent()) {
            TextView tv = new TextView(this);
            tv.setText(option.getOptionContent());
            tv.setPadding(24, 16, 24, 16);
            tv.setOnClickListener(v -> replyWith(replyInfo, option));
            llReplyOptions.addView(tv, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        llReplyOptions.setVisibility(View.VISIBLE);
    }

    /** 选择快捷回复：上报选项并把内容作为文字消息发出 */
    private void replyWith(ReplyInfo replyInfo, ReplyOption option) {
        llReplyOptions.setVisibility(View.GONE);
        if (getPresenter() != null) {
            getPresenter().reportReplyQA(targetId, option.getOptionId(), replyInfo.getStrategyType());
        }
        if (!TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(option.getOptionContent())) {
            RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE,
                    TextMessage.obtain(option.getOptionContent())), null, null, null);
        }
    }
}
