/*
 * Placeholder for empty lists and grids. It drops any children declared in XML and shows its own
 * centred image-and-text layout. setNoDataType picks the message for no data, network error or
 * refresh, and registers a click handler that calls the OnRetryListener set through
 * setOnClickForEmptyView.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaro.plugin.R;

/**
 * listview以及Gridview显示空数据的View
 */
public class EmptyView extends RelativeLayout {
	/**
	 * Any other value, TYPE_NO_DATA included, falls to the default message in setNoDataType.
	 */
	public final static int TYPE_NO_DATA = 1;
	public final static int TYPE_NET_ERROR = 2;
	public final static int TYPE_REFRESH = 3;
	private ImageView imageView = null;
	private TextView textView = null;
	OnRetryListener retryListener = null;

	/**
	 * Attached only by setNoDataType, and it reads retryListener at click time.
	 */
	private OnClickListener clickListener = new EmptyViewClickListener(this);

	public EmptyView(Context context) {
		super(context);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * imageView and textView are assigned only here, so the setters below require the view to have
	 * been inflated from XML before they are called.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children from the XML tag are removed so that only the inflated layout shows.
		if (getChildCount() > 0) {
			removeAllViews();
		}
		// The layout is inflated without a root, so its layout params are set explicitly to span
		// the width and centre it vertically and horizontally.
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.empty_view_layout, null);
		LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		view.setLayoutParams(param);
		addView(view);
		imageView = (ImageView) view.findViewById(R.id.empty_view_img);
		textView = (TextView) view.findViewById(R.id.empty_view_tv);
	}

	/**
	 * 设置图像
	 * 
	 * @param res
	 */
	public void setImageResource(int res) {
		imageView.setImageResource(res);
	}

	/**
	 * 设置缺省类型
	 * 
	 * @param type
	 *            1 无数据等 2 网络异常 3 刷新
	 */
	public void setNoDataType(int type) {
		// Shows the image again if setShowOrHideImg(false) hid it earlier.
		if (imageView.getVisibility() == View.GONE) {
			imageView.setVisibility(View.VISIBLE);
		}
		switch (type) {
		case TYPE_NET_ERROR:
			setText(getResources().getString(R.string.not_web));
			break;
		case TYPE_REFRESH:
			setText(getResources().getString(R.string.refresh));
			break;
		default:
			setText(getResources().getString(R.string.not_data_retry));
			break;
		}
		// Until this runs, a click on the view does not reach the retry listener.
		setOnClickListener(clickListener);
	}

	/**
	 * emptyView的监听器
	 * 
	 * @param listener
	 */
	public void setOnClickForEmptyView(OnRetryListener listener) {
		this.retryListener = listener;
	}

	/**
	 * @Title: setShowOrHideImg
	 * @Description: 控制View 中的图片显示隐藏
	 * @param show
	 *            true为显示,false 为隐藏
	 */
	public void setShowOrHideImg(boolean show) {
		imageView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置缺省视图的文字
	 * 
	 * @param message
	 */
	public void setText(String message) {
		textView.setText(message);

	}

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

	/**
	 * @param textId
	 *            字符串id
	 */
	public void setText(int textId) {
		textView.setText(getContext().getResources().getText(textId));
	}

	/**
	 * 点击事件监听器 自定义的接口
	 */
	public interface OnRetryListener {
		/**
		 * 重试事件
		 */
		public void onRetry();
	}
}
