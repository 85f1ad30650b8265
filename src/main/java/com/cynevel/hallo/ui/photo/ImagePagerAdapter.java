package com.cynevel.hallo.ui.photo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynevel.hallo.R;
import com.cynevel.hallo.custom.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览适配器：每页一张图片，图片的transitionName为其url（共享元素动画）
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface OnImageClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<String> urls = new ArrayList<>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private OnImageClickListener listener;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        if (urls != null) this.urls.addAll(urls);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> urls) {
        this.urls.clear();
        if (urls != null) this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        String url = urls.get(position);
        imageView.setTransitionName(url);
        ImageLoader.getInstance().load(url)
                .placeholder(R.drawable.yh_icon_default_pic_middle)
                .error(R.drawable.yh_icon_default_pic_middle)
                .with(context)
                .into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, position);
        });
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
