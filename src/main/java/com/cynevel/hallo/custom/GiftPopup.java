/*
 * Popup window for picking a gift. Builder collects the layout, size and animation, and build
 * inflates the layout into a focusable, outside-touchable PopupWindow with a transparent
 * background. initViews binds a horizontal gift list, a coin balance label, a send button and a
 * recharge area, and forwards their clicks to a single GiftActionListener. The listener is read at
 * click time, so setListener may be called after build. Data comes in through setGifts and
 * setCoinBalance, and the show methods place the window relative to an anchor or a parent.
 */
package com.cynevel.hallo.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevel.hallo.R;
import com.cynevel.hallo.model.bean.GiftBean;
import com.cynevel.hallo.ui.message.detalis.GiftAdapter;

import java.util.List;

/**
 * 在线礼物选择
 */
public class GiftPopup {
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Static field set by the Builder constructor and read when inflating, so a Builder must be
     * created before each build, and all instances share the latest context.
     */
    private static Context context;
    private GiftAdapter giftAdapter;
    private RecyclerView recyclerView;
    private TextView coinBalanceView;
    private TextView sendView;
    private GiftActionListener listener;

    /**
     * Instantiates a new gift popup.
     *
     * @param builder the builder
     */
    public GiftPopup(Builder builder) {
        // Inflated with no parent, so the window size comes from the builder's width and height.
        this.contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        popupWindow = new PopupWindow(this.contentView, builder.width, builder.height);
        // An outside-touchable, focusable window with a background is closed by taps outside it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(builder.animationStyle);
        initViews(this.contentView);
    }

    private void initViews(View contentView){
        this.coinBalanceView = contentView.findViewById(R.id.tv_coin_balance);
        this.sendView = contentView.findViewById(R.id.tv_send);
        this.recyclerView = contentView.findViewById(R.id.grv_pagegift);
        this.coinBalanceView = contentView.findViewById(R.id.tv_coin_balance);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        this.giftAdapter = new GiftAdapter(R.layout.item_gift);
        this.recyclerView.setAdapter(this.giftAdapter);

        contentView.findViewById(R.id.ll_recharge).setOnClickListener(v -> {
            if (listener != null)
                this.listener.onRechargeClick();
        });
        // The adapter is passed along with the position, so the listener can read or update the
        // tapped gift.
        this.giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null)
                listener.onGiftClick(position,adapter);
        });
        this.sendView.setOnClickListener(v -> {
            if (listener != null)
                listener.onSendClick();
        });
    }


    public GiftPopup showDropDown(View anchor) {
        if (this.popupWindow != null)
            this.popupWindow.showAsDropDown(anchor);
        return this;
    }

    /**
     * popupWindow is always created in the constructor, so no null check is needed here.
     */
    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    public GiftPopup showAtLocation(View parent, int gravity, int x, int y) {
        if (this.popupWindow != null)
            this.popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void setGifts(List<GiftBean.PresentListBean> giftBeans) {
        // A null or empty list is ignored, so the gifts shown before stay on screen.
        if (this.giftAdapter != null&& giftBeans != null&& giftBeans.size()>0) {
            this.giftAdapter.refreshGifts(giftBeans);
        }
    }

    public void setCoinBalance(String balance) {
        // Only a positive balance is shown: "0" leaves the label unchanged, and a string that is
        // not an integer makes Integer.valueOf throw NumberFormatException.
        if (Integer.valueOf(balance) > 0&& this.coinBalanceView != null) {
            this.coinBalanceView.setText(balance);
        }
    }

    public void dismiss() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    public GiftPopup showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (this.popupWindow != null)
            this.popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        return this;
    }

    /**
     * 找ViewById.
     *
     * @param id the id
     * @return the view
     */
    public View findViewById(int id) {
        // Searches the inflated content rather than the activity; returns null for an id that is
        // not in the layout.
        if (this.popupWindow != null) {
            return this.contentView.findViewById(id);
        }
        return null;
    }

    /**
     * 设置点击listner.
     *
     * @param id       the id
     * @param listener the listener
     */
    public void setClickListenerById(int id, View.OnClickListener listener) {
        // An id missing from the content gives null here and a NullPointerException on the call.
        findViewById(id).setOnClickListener(listener);
    }

    public void setListener(GiftActionListener listener) {
        this.listener = listener;
    }


    /**
     * The type Builder.
     */
    public static class Builder {

        /**
         * Width, height and animationStyle stay 0 unless set; layoutRes must be set before build,
         * because the constructor inflates it.
         */
        private int layoutRes;

        private int width;

        private int height;

        private int animationStyle;

        public Builder(Context context) {
            GiftPopup.context = context;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Sets layout res.
         *
         * @param layoutRes the layout res
         * @return the layout res
         */
        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Sets height.
         *
         * @param height the height
         * @return the height
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Sets width.
         *
         * @param width the width
         * @return the width
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }


        public GiftPopup build() {
            return new GiftPopup(this);
        }


    }

    /**
     * Callbacks for the three interactive parts; each is skipped while no listener is set.
     */
    public interface GiftActionListener {
        void onGiftClick(int index, BaseQuickAdapter adapter);

        void onRechargeClick();

        void onSendClick();
    }
}
