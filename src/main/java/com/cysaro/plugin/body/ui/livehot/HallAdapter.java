/*
 * Feeds a two-column grid of anchors to an AdapterView: each list row shows the anchor at index
 * row*2 on the left and the next one on the right. setItems copies new data into the adapter's own
 * list and asks for a redraw. getView then binds a recycled or newly inflated row through a
 * HallViewHolder cached in the row's tag. Cell size is computed once in the constructor from the
 * screen width. Each bind picks a small or full avatar by screen size, sets a status label and a
 * coloured status dot, and attaches per-cell click listeners that receive the row position and the
 * anchor.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cysaro.host.utils.common.DpSpPxSwitch;
import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.plugin.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class HallAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Owned list: setItems replaces its contents rather than the reference, so the caller's list
	 * object is never kept.
	 */
	private ArrayList<HotAnchor> items = new ArrayList<>();// 数据源
	/**
	 * Side length in pixels of each square cell, set once in the constructor.
	 */
	private int itemWidth;// item宽度
	private DisplayMetrics displayMetrics;// 手机屏幕参数
	/**
	 * Fixed at 2; the +1 in getCount rounds the row count up only for this value.
	 */
	private int columnCount;// 列数
	/**
	 * Used as the image URL whenever an anchor has no avatar URL.
	 */
	private String defaultImageUrl;

	public HallAdapter(Context context) {
		columnCount = 2;
		defaultImageUrl = "res://com.cynevel.hallo/" + R.drawable.default_head;
		this.context = null;
		this.items = new ArrayList<HotAnchor>();
		this.itemWidth = 0;
		this.displayMetrics = null;
		this.itemClickListener = null;
		this.context = context;
		displayMetrics = context.getResources().getDisplayMetrics();
		// Two cells share the screen width minus 30dp; for example, if dp2px turns 30dp into 90px
		// on a 1080px-wide screen, each cell is (1080 - 90) / 2 = 495px.
		itemWidth = (displayMetrics.widthPixels - DpSpPxSwitch.dp2px(context, 30)) / columnCount;
	}

	@Override
	public int getCount() {
		// Counts rows, not anchors: (n + 1) / 2 rounds up, so 5 anchors give 3 rows with a lone
		// left cell in the last row, and 0 anchors give 0 rows.
		return (items.size() + 1) / columnCount;
	}

	@Override
	public Object getItem(int position) {
		// Takes an index into items, not a row position; getView passes row * columnCount and that
		// index plus one, and an index out of range throws from ArrayList.get.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return Long.valueOf(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HallViewHolder holder;
		View view;
		// Only a fresh inflation sets cell sizes and margins; recycled rows keep those set when
		// they were first inflated.
		if (convertView == null) {
			holder = new HallViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.plugin_fgt_hall_item_layout, null);
			// One square params object is shared by both avatar images.
			RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
			holder.leftLayout = (RelativeLayout)view.findViewById(R.id.hall_left_layout);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			// The left cell gets 10dp left and top margins; the right cell below mirrors this with
			// a right margin.
			params.leftMargin = DpSpPxSwitch.dp2px(context, 10);
			params.topMargin = DpSpPxSwitch.dp2px(context, 10);
			holder.leftLayout.setLayoutParams(params);

			holder.leftImage = (SimpleDraweeView) view.findViewById(R.id.hall_left_sdv);
			holder.leftImage.setLayoutParams(llp);
			holder.leftRoundPoint = (ImageView)view.findViewById(R.id.hall_left_round_point);
			holder.leftStateText = (TextView)view.findViewById(R.id.hall_left_state_tv);
			holder.leftNicknameText = (TextView)view.findViewById(R.id.hall_left_nickname_tv);
			holder.leftSexImage = (ImageView)view.findViewById(R.id.hall_left_sex_iv);
			holder.leftAgeText = (TextView) view.findViewById(R.id.hall_left_age_tv);
			holder.rightLayout = (RelativeLayout)view.findViewById(R.id.hall_right_layout);
			params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
			params.rightMargin = DpSpPxSwitch.dp2px(context, 10);
			params.topMargin = DpSpPxSwitch.dp2px(context, 10);
			holder.rightLayout.setLayoutParams(params);

			holder.rightImage = (SimpleDraweeView) view.findViewById(R.id.hall_right_sdv);
			holder.rightImage.setLayoutParams(llp);
			holder.rightRoundPoint = (ImageView)view.findViewById(R.id.hall_right_round_point);
			holder.rightStateText = (TextView)view.findViewById(R.id.hall_right_state_tv);
			holder.rightNicknameText = (TextView)view.findViewById(R.id.hall_right_nickname_tv);
			holder.rightSexImage = (ImageView)view.findViewById(R.id.hall_right_sex_iv);
			holder.rightAgeText = (TextView) view.findViewById(R.id.hall_right_age_tv);

			// The holder is kept in the tag so recycled rows skip the findViewById lookups.
			view.setTag(holder);
		} else {
			holder = (HallViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// Left anchor index for this row, e.g. row 2 gives index 4; because getCount rounds up, 2
		// * row is at most n - 1, so this index always exists.
		int leftIndex = position * columnCount;
		HotAnchor hotAnchor = (HotAnchor) getItem(leftIndex);
		// The listener is given the row position, not the anchor index.
		holder.leftLayout.setOnClickListener(new AnchorClickListener(this, position, hotAnchor));

		String imageUrl = "";
		
		// Mini avatar only when both screen sides are under 1080px; a 720x1280 screen still gets
		// the full avatar because its height is not under 1080.
		if (displayMetrics.widthPixels < 1080 && displayMetrics.heightPixels < 1080) { 
			imageUrl = hotAnchor.getMiniAvatar();
		}else{
			imageUrl = hotAnchor.getAvatar();
		}
		// A null or empty URL falls back to the bundled default image.
		if (TextUtils.isEmpty(imageUrl)) {
			imageUrl = defaultImageUrl;
		}
		ImageLoader.getInstance().displayImage(holder.leftImage, imageUrl);
		// A fresh 6dp dot with a 3dp corner radius (a circle) is built for each bind; its colour
		// comes from the status switch below.
		GradientDrawable roundPointBackg = new GradientDrawable();
		roundPointBackg.setSize(DpSpPxSwitch.dp2px(context, 6), DpSpPxSwitch.dp2px(context, 6));
		roundPointBackg.setCornerRadius(DpSpPxSwitch.dp2px(context, 3));
		// Any status other than 0, 1 or 2 leaves the label text unchanged and the dot without a
		// colour.
		switch (hotAnchor.getLiveStatus()){
		case 0://离线
			holder.leftStateText.setText(context.getResources().getString(R.string.off_line));
			roundPointBackg.setColor(Color.parseColor("#ffffff"));
			break;
		case 1://忙线
			holder.leftStateText.setText(context.getResources().getString(R.string.busy_line));
			roundPointBackg.setColor(Color.parseColor("#FFED06"));
			break;
		case 2://在线
			holder.leftStateText.setText(context.getResources().getString(R.string.on_line));
			roundPointBackg.setColor(Color.parseColor("#42F6A5"));
			break;
		default:
			break;
		}
		holder.leftRoundPoint.setBackground(roundPointBackg);
		holder.leftNicknameText.setText(hotAnchor.getNickname());
		holder.leftAgeText.setText(hotAnchor.getAge() + "");

		int rightIndex = leftIndex + 1;
		// With an odd count, the last row has no right anchor, so the cell is made INVISIBLE
		// rather than GONE and still takes its space, which keeps the left cell in place.
		if(rightIndex >= items.size()) {
			holder.rightLayout.setVisibility(View.INVISIBLE);
		} else {
			hotAnchor = (HotAnchor) getItem(rightIndex);
			// An anchor with an empty user id is treated as a blank slot: hidden and unclickable.
			if (TextUtils.isEmpty(hotAnchor.getUserId())) {
				holder.rightLayout.setVisibility(View.INVISIBLE);
				holder.rightLayout.setOnClickListener(null);
			} else {
				// Visibility is set back explicitly because a recycled row may have been hidden by
				// an earlier bind.
				holder.rightLayout.setVisibility(View.VISIBLE);
				// Like the left cell, the right cell's listener receives the row position, not the
				// anchor index.
				holder.rightLayout.setOnClickListener(new AnchorTapListener(this, position, hotAnchor));
				
				String imageUrlRight = "";
				if (displayMetrics.widthPixels < 1080 && displayMetrics.heightPixels < 1080) { 
					imageUrlRight = hotAnchor.getMiniAvatar();
				}else{
					imageUrlRight = hotAnchor.getAvatar();
				}
				if (TextUtils.isEmpty(imageUrlRight)) {
					imageUrlRight = defaultImageUrl;
				}
				ImageLoader.getInstance().displayImage(holder.rightImage, imageUrlRight);
						
				GradientDrawable roundPointBackgRight = new GradientDrawable();
				roundPointBackgRight.setSize(DpSpPxSwitch.dp2px(context, 6), DpSpPxSwitch.dp2px(context, 6));
				roundPointBackgRight.setCornerRadius(DpSpPxSwitch.dp2px(context, 3));
				switch (hotAnchor.getLiveStatus()){
				case 0://离线
					holder.rightStateText.setText(context.getResources().getString(R.string.off_line));
					roundPointBackgRight.setColor(Color.parseColor("#ffffff"));
					break;
				case 1://忙线
					holder.rightStateText.setText(context.getResources().getString(R.string.busy_line));
					roundPointBackgRight.setColor(Color.parseColor("#FFED06"));
					break;
				case 2://在线
					holder.rightStateText.setText(context.getResources().getString(R.string.on_line));
					roundPointBackgRight.setColor(Color.parseColor("#42F6A5"));
					break;
				default:
					break;
				}
				holder.rightRoundPoint.setBackground(roundPointBackgRight);
				holder.rightNicknameText.setText(hotAnchor.getNickname());
				holder.rightAgeText.setText(hotAnchor.getAge() + "");
			}
		}

		return view;
	}

	/**
	 * Per-row cache of both cells' views, stored in the row view's tag.
	 */
	class HallViewHolder{
		RelativeLayout leftLayout = null;
		SimpleDraweeView leftImage = null;
		ImageView leftRoundPoint = null;
		TextView leftStateText = null;
		TextView leftNicknameText = null;
		ImageView leftSexImage = null;
		TextView leftAgeText = null;
		RelativeLayout rightLayout = null;
		SimpleDraweeView rightImage = null;
		ImageView rightRoundPoint = null;
		TextView rightStateText = null;
		TextView rightNicknameText = null;
		ImageView rightSexImage = null;
		TextView rightAgeText = null;
	}
	
	/**
	 * Callback that receives a position and the anchor it refers to.
	 */
	public interface ItemClickListener {
		
		public void onItemClick(int position, HotAnchor hotAnchor);
		
	}
	
	/**
	 * Null until setItemClickListener is called.
	 */
	ItemClickListener itemClickListener = null;
	
	public void setItemClickListener(ItemClickListener arg) {
		itemClickListener = arg;
	}

	/**
	 * Copies into the owned list, then notifyDataSetChanged makes the list call getCount and
	 * getView again over the new data.
	 */
	public void setItems(ArrayList<HotAnchor> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

}
