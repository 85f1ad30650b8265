/*
 * Grid adapter over the video ImageData list. Each cell shows the small image with rounded corners
 * over a placeholder. A tap opens VideoDetailActivity with the video's URL, its thumbnail, the
 * total count and a one-based position. The context must be an Activity because the click handler
 * casts it.
 */
package com.cysaro.plugin.body.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cysaro.host.utils.ImageData;
import com.cysaro.host.utils.common.imageloader.ImageLoader;
import com.cysaro.plugin.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {

    private ArrayList<ImageData> videos = new ArrayList<>();
    private Context context;

    public VideoAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setVideos(ArrayList<ImageData> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The picture id serves as the item id.
        return videos.get(position).getPicId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The drawee hierarchy is configured only when a cell is inflated; recycled cells get
        // their holder back from the view tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video, null);
            holder = new ViewHolder();

            holder.thumbView = convertView.findViewById(R.id.item_video_thumb);

            SimpleDraweeView simg = holder.thumbView;
            GenericDraweeHierarchy hierarchy = simg.getHierarchy();
            hierarchy.setPlaceholderImage(R.mipmap.default_head);

            RoundingParams roundParams = new RoundingParams();
            // Fresco takes this radius in pixels, so corners are 10px at every density.
            roundParams.setCornersRadius(10);
            hierarchy.setRoundingParams(roundParams);

            simg.setHierarchy(hierarchy);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        final ImageData data = videos.get(position);
        ImageLoader.getInstance().displayImage(holder.thumbView, data.getmSmallImg());

        // The listener is reset on every bind, so a recycled cell opens the item it now shows.
        // position + 1 gives a one-based index, e.g. the third of five videos shows "3/5".
        convertView.setOnClickListener(view -> {
            final Activity activity = (Activity)context;
            VideoDetailActivity.launch(activity, data.getPicUrl(), data.getThumbUrl(),videos.size(), position + 1);
        });
        return convertView;
    }

    class ViewHolder{
        SimpleDraweeView thumbView;
    }
}
