/*
 * Configurable prompt dialog fragment. Chained setters store the title, content, button texts,
 * listeners and styling in fields, and onCreateView reads them all to inflate dialog_custom and
 * fill it, so setters must run before the dialog is shown. The button row is inflated from a
 * ViewStub as either one confirm button or a negative and positive pair, each wired to onClick.
 * onClick dismisses the dialog and then calls the listener matching the tapped button, passing
 * this fragment and the root view. onStart sizes the window and applies the dim, and show either
 * adds the fragment or re-shows one already registered under the tag.
 */
package com.cynevel.hallo.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevel.hallo.R;

/**
 * 通用提示框
 */

public class CustomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Values for buttonStyle; any other value inflates no buttons, yet the divider line is still
     * shown.
     */
    public  static final int BUTTON_TWO = 2;
    public  static final int BUTTON_ONE = 1;

    private String content;
    private String title;
    /**
     * Defaults to the two-button row.
     */
    private int buttonStyle = BUTTON_TWO;
    private String negativeText;
    private String positiveText;
    private String confirmText;
    private CustomDialog.CustomDialogListener negativeListener;
    private CustomDialog.CustomDialogListener positiveListener;
    private CustomDialog.CustomDialogListener confirmListener;
    /**
     * Inflated in onCreateView and passed to every listener, so callers can read views inside the
     * dialog.
     */
    private View rootView;
    /**
     * Cleared by hideButtons; while false the ViewStub stays uninflated and the divider is hidden.
     */
    private boolean showButtons = true;
    private boolean negativeEnabled = true;
    private Spanned spannedContent;
    private ContentBinder contentBinder;
    /**
     * textSize, gravity, textColorRes and themeColorRes treat 0 as unset, so onCreateView keeps
     * the layout's own value for them.
     */
    private float textSize;
    private int gravity;
    private int textColorRes;
    private View customView;
    /**
     * Opacity of the darkening behind the window, applied in onStart; stays 0.4 unless
     * setDimAmount runs before then.
     */
    private float dimAmount = 0.4f;
    private int themeColorRes;


    public CustomDialog() {

    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public CustomDialog setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public CustomDialog setNegativeButton(String negativeText, CustomDialogListener negativeListener) {
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        return this;
    }

    public CustomDialog setPositiveButton(String positiveText, CustomDialog.CustomDialogListener positiveListener) {
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        return this;
    }

    public CustomDialog setButtonStyle(int buttonStyle) {
        this.buttonStyle = buttonStyle;
        return this;
    }

    /**
     * @param textColorRes 文字颜色
     */
    public CustomDialog setTextColorRes(@ColorRes int textColorRes) {
        this.textColorRes = textColorRes;
        return this;
    }


    /**
     * @param cancelableFlag 点击返回键是否取消
     */
    public CustomDialog setCancelableFlag(boolean cancelableFlag) {
        // DialogFragment.setCancelable also decides whether touching outside the dialog cancels
        // it.
        this.setCancelable(cancelableFlag);
        return this;
    }

    /**
     * 设置文字大小
     */
    public CustomDialog setTextSize(int textSize) {
        // Applied later through TextView.setTextSize(float), so the number is read in sp.
        this.textSize = textSize;
        return this;
    }

    /**
     * 设置文字排列
     */
    public CustomDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置文字左对齐
     */
    public CustomDialog setGravityLeft(Gravity gravity) {
        this.gravity = Gravity.LEFT;
        return this;
    }

    /**
     * 按钮点击回调 (所有按钮共用)
     */
    public interface CustomDialogListener {
        void onConfirm(DialogFragment dialogFragment, View dialogRootView);
    }

    public interface ContentBinder {
        void bindContent(TextView content);
    }

    public CustomDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CustomDialog setContentBinder(ContentBinder contentBinder) {
        this.contentBinder = contentBinder;
        return this;
    }

    public CustomDialog setPositiveListener(CustomDialogListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public CustomDialog hideButtons() {
        this.showButtons = false;
        return this;
    }

    public CustomDialog setConfirmButton(String confirmText, CustomDialogListener confirmListener) {
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        return this;
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setNegativeListener(CustomDialogListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public CustomDialog setNegativeEnabled(boolean negativeEnabled) {
        this.negativeEnabled = negativeEnabled;
        return this;
    }

    /**
     * This setter and the ones down to setStyle are aliases that delegate to the setters above and
     * share their fields.
     */
    public CustomDialog setMessage(String message) {
        return setContent(message);
    }

    public CustomDialog setContentColor(@ColorRes int colorRes) {
        return setTextColorRes(colorRes);
    }

    public CustomDialog setContentGravity(int gravity) {
        return setGravity(gravity);
    }

    /**
     * 确定按钮的回调
     */
    public CustomDialog setListener(CustomDialogListener listener) {
        return setPositiveListener(listener);
    }

    /**
     * 单按钮的文字和回调
     */
    public CustomDialog setButton(String confirmText, CustomDialogListener confirmListener) {
        return setConfirmButton(confirmText, confirmListener);
    }

    /**
     * @param style {@link #BUTTON_ONE} / {@link #BUTTON_TWO}
     */
    public CustomDialog setStyle(int style) {
        return setButtonStyle(style);
    }

    /**
     * 确定按钮的文字颜色
     */
    public CustomDialog setThemeColor(@ColorRes int themeColorRes) {
        this.themeColorRes = themeColorRes;
        return this;
    }

    public CustomDialog setSpannedContent(Spanned spannedContent) {
        this.spannedContent = spannedContent;
        return this;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Removes the dim behind the window before dismissing.
            if (null != dialog.getWindow())
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Dismissal starts before the listener runs, so a listener that opens another dialog does
        // so while this one is being removed.
        dismiss();
        switch (v.getId()) {
            // Only ids from the two button layouts reach here: tv_negative and tv_positive from
            // the two-button row, tv_confirm from the one-button row.
            case R.id.tv_negative:
                if (null != negativeListener)
                    negativeListener.onConfirm(this, rootView);
                break;
            case R.id.tv_confirm:
                if (null != confirmListener)
                    confirmListener.onConfirm(this, rootView);
                break;
            case R.id.tv_positive:
                if (null != positiveListener)
                    positiveListener.onConfirm(this, rootView);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Drops the platform title bar; the layout's own tv_title shows the title instead.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = View.inflate(getActivity(), R.layout.dialog_custom, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        View view = rootView.findViewById(R.id.line);
        FrameLayout flContentView =  rootView.findViewById(R.id.fl_content_view);
        // The stub is inflated at most once, with the layout chosen by buttonStyle.
        ViewStub stub = rootView.findViewById(R.id.vs_btn);
        if (showButtons) {
            if (buttonStyle == BUTTON_ONE) {
                stub.setLayoutResource(R.layout.dialog_custom_btn_one);
                TextView tvConfirm = (TextView) stub.inflate();
                if (confirmText != null) {
                    tvConfirm.setText(confirmText);
                }
                if (themeColorRes != 0) {
                    tvConfirm.setTextColor(ContextCompat.getColor(getActivity(), themeColorRes));
                }
                tvConfirm.setOnClickListener(this);
            } else if (buttonStyle == BUTTON_TWO) {
                stub.setLayoutResource(R.layout.dialog_custom_btn_two);
                LinearLayout btnLayout = (LinearLayout) stub.inflate();
                TextView tvNegative = btnLayout.findViewById(R.id.tv_negative);
                TextView tvPositive = btnLayout.findViewById(R.id.tv_positive);
                // A disabled negative button ignores taps, so its listener is never called, and it
                // is greyed.
                if (!negativeEnabled) {
                    tvNegative.setEnabled(false);
                    tvNegative.setTextColor(Color.parseColor("#999999"));
                }
                if (negativeText != null) {
                    tvNegative.setText(negativeText);
                }
                if (positiveText != null) {
                    tvPositive.setText(positiveText);
                }
                if (themeColorRes != 0) {
                    tvPositive.setTextColor(ContextCompat.getColor(getActivity(), themeColorRes));
                }
                tvNegative.setOnClickListener(this);
                tvPositive.setOnClickListener(this);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        // Content sources are tried in order, and only one is used: a non-empty string beats
        // spannedContent, which beats contentBinder. With content "Hi" and a binder both set, the
        // binder is never called.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else if (spannedContent != null) {
            tvContent.setText(spannedContent);
        } else if (contentBinder != null) {
            contentBinder.bindContent(tvContent);
        }
        // With a title the content turns grey, without one black; a textColorRes applied later in
        // this method overrides either.
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            tvContent.setTextColor(Color.parseColor("#999999"));
        } else {
            tvTitle.setVisibility(View.GONE);
            tvContent.setTextColor(Color.parseColor("#000000"));
        }

        if (textSize != 0) {
            tvContent.setTextSize(textSize);
        }
        if (gravity != 0) {
            tvContent.setGravity(gravity);
        }

        if (textColorRes != 0) {
            tvContent.setTextColor(ContextCompat.getColor(getActivity(), textColorRes));
        }

        // The custom view replaces everything in fl_content_view; if it already has a parent,
        // addView throws.
        if (customView != null){
            flContentView.removeAllViews();
            flContentView.addView(customView);
        }
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is 75% of the screen width, truncated: a display 1080 px wide gives an 810
            // px window, and the height wraps the content.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
            // FLAG_DIM_BEHIND must be set for dimAmount to have any effect; onClick clears it
            // again.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            windowParams.dimAmount = dimAmount;
            dialog.getWindow().setAttributes(windowParams);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If a fragment already uses this tag, that fragment is shown instead of adding this
        // instance, so this instance's settings are not used.
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (fragment == null) {
            fragmentTransaction.add(this, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw when called after the activity saved its state,
        // but the transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
