/*
 * Full-screen pager over a list of photo URLs passed in the launching intent, opening at a given
 * index with an "n/total" title. initViewPager inflates one page view per URL, and
 * PhotoPagerAdapter hands these out. On each instantiation the adapter wires a Fresco controller:
 * a low-resolution request for the URL plus a full request whose PhotoPostprocessor fits the
 * bitmap to the screen and posts it to mainHandler. PhotoControllerListener runs the loading
 * animation and, on failure, retries at half the screen size. Leaving through the back control
 * returns the URL list as the result.
 */
package com.cysaro.plugin.body.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysaro.plugin.R;
import com.cysaro.plugin.util.BitmapScaler;
import com.cysaro.plugin.util.UrlUtils;
import com.cysaro.plugin.body.ui.BaseActivity;
import com.cysaro.plugin.body.utils.photoview.HackyViewPager;
import com.cysaro.plugin.body.utils.photoview.PhotoView;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片详情浏览Activity
 *
 */
public class PhotoDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private PhotoPagerAdapter pagerAdapter;
    private LinearLayout backLayout;
    private TextView titleText;
    private HackyViewPager viewPager;
    /**
     * One page view per URL, inflated once and reused by the adapter; its size is the page count.
     */
    private List<View> photoViews;
    /**
     * Read from the "listphoto" extra; initViewPager and updateTitle need it to be non-null, which
     * both start methods ensure.
     */
    private ArrayList<String> photoUrls;
    /**
     * Zero-based index of the page shown, set from the "p" extra and then by onPageSelected.
     */
    private int position;
    /**
     * Longer and shorter screen sides in pixels, whatever the orientation; they bound the
     * postprocessed bitmap and the failure retry.
     */
    private int screenLong;
    private int screenShort;

    /**
     * 初始化各个控件
     */
    private void initViews(){
        this.backLayout = (LinearLayout)findViewById(R.id.yh_user_photo_detail_back_ly);
        this.titleText = (TextView)findViewById(R.id.yh_user_photo_detail_top_tx);
        this.viewPager = (HackyViewPager)findViewById(R.id.yh_user_photo_detail_viewpager);

        // The result is set before finish so the caller receives it.
        this.backLayout.setOnClickListener((v)->{
            returnResult();
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // A 1080x1920 display gives screenLong 1920 and screenShort 1080 in either orientation.
        this.screenLong = width > height ? width : height;
        this.screenShort = width > height ? height : width;
        this.photoUrls = (ArrayList<String>) getIntent().getSerializableExtra("listphoto");
        this.position = getIntent().getIntExtra("p",0);
        // Order matters: the views must be found before initViewPager uses viewPager, and
        // updateTitle needs titleText and photoUrls.
        initViews();
        this.initViewPager();
        this.updateTitle();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (this.viewPager != null) {
            // Redraws the pager on every scroll frame.
            this.viewPager.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        this.position = arg0;
        updateTitle();
    }

    /**
     * onCreate reads both extras back under the same keys.
     */
    public static void start(Activity activity, ArrayList<String> data, int i) {
        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        intent.putExtra("listphoto", data);
        intent.putExtra("p", i);
        activity.startActivity(intent);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        this.photoViews = new ArrayList<View>();
        LayoutInflater inflater = this.getLayoutInflater();
        for (int i = 0; i < photoUrls.size(); i++){
            View view = inflater.inflate(R.layout.activity_full_image_item,null);
            this.photoViews.add(view);
        }
        // Keeps one page on each side of the current one attached; pages further away are removed
        // through destroyItem.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.setPageMargin(1);
        this.pagerAdapter = new PhotoPagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        // Opens at the requested index; ViewPager clamps an index past the last page.
        this.viewPager.setCurrentItem(this.position);
        // Because the listener is added after setCurrentItem, the first page's title comes from
        // updateTitle in onCreate instead.
        this.viewPager.setOnPageChangeListener(this);
    }

    public void returnResult() {
        Intent intent = new Intent();
        // Sends the same list back unchanged, under the key it arrived with.
        intent.putExtra("listphoto", this.photoUrls);
        setResult(RESULT_OK, intent);
    }

    /**
     * 更新标题
     */
    private void updateTitle(){
        // Shown one-based: position 2 of 5 photos reads "3/5".
        this.titleText.setText((this.position + 1) + "/" + this.photoUrls.size());
    }

    public static void start(Activity activity, String picUrl) {
        ArrayList<String> pics = new ArrayList<>();
        pics.add(picUrl);
        // A single photo opens at index 0 and its title reads "1/1".
        start(activity, pics, 0);
    }

    class PhotoPagerAdapter extends PagerAdapter {
        /**
         * Receives message 100 from PhotoPostprocessor, carrying the views and the scaled bitmap.
         */
        private Handler mainHandler = new PhotoImageHandler(this);

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so removing it is enough; the view stays in
            // photoViews for the next instantiation.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            System.out.println("pos:" + position);


            // Reuses the pre-inflated view for this page instead of inflating a new one.
            View convertView  = photoViews.get(position);
            final ImageView loadingImg = (ImageView)convertView.findViewById(R.id.yh_user_photo_detail_item_loading);
            final PhotoView photoView = (PhotoView)convertView.findViewById(R.id.yh_user_photo_detail_item_img);
            final SimpleDraweeView simpleDraweeView = (SimpleDraweeView)convertView.findViewById(R.id.yh_user_photo_detail_item_sdvimg);
            simpleDraweeView.setVisibility(View.VISIBLE);



            Uri uri = Uri.parse(UrlUtils.ensureHttpUrl(photoUrls.get(position)));

            // The full request carries the postprocessor; the low-res request set below is the
            // plain URI, shown until this one completes.
            ImageRequest postImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(UrlUtils.ensureHttpUrl(photoUrls.get(position))))
                    .setPostprocessor(new PhotoPostprocessor(photoView, simpleDraweeView,loadingImg)).build();

            PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder().setControllerListener(new PhotoControllerListener(loadingImg,simpleDraweeView,uri,photoView));
            draweeControllerBuilder.setLowResImageRequest(ImageRequest.fromUri(uri));
            draweeControllerBuilder.setImageRequest(postImageRequest);
            // Passing the old controller lets Fresco reuse it when the page is instantiated again.
            com.facebook.drawee.controller.AbstractDraweeController createController = draweeControllerBuilder.setOldController(simpleDraweeView.getController()).build();

            simpleDraweeView.setController(createController);
            container.addView(convertView);

            return convertView;

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity test, matching instantiateItem returning the page view as its key.
            return arg0 == arg1;
        }

        /**
         * 图片加载的状态回调
         */
        class PhotoControllerListener extends BaseControllerListener<ImageInfo> {
            private ImageView loadingImg;
            private SimpleDraweeView simpleDraweeView;
            private Uri uri;
            private PhotoView photoView;
            /**
             * Taken from loadingImg's drawable, which the cast requires to be an
             * AnimationDrawable.
             */
            private AnimationDrawable animation;
            public PhotoControllerListener(ImageView loadingImg,SimpleDraweeView simpleDraweeView,Uri uri,PhotoView photoView) {
                this.loadingImg = loadingImg;
                this.simpleDraweeView = simpleDraweeView;
                this.uri = uri;
                this.photoView = photoView;
                animation = (AnimationDrawable)loadingImg.getDrawable();
                // The animation starts only if the spinner is visible when the listener is
                // created.
                if (this.loadingImg.getVisibility() == View.VISIBLE){
                    animation.start();
                }

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // Stops the spinner even when imageInfo is null.
                animation.stop();
                this.loadingImg.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // The spinner is hidden before the retry, so the retry shows no loading animation.
                animation.stop();
                this.loadingImg.setVisibility(View.GONE);

                // 加载失败时按屏幕一半尺寸重新请求
                ImageRequest imageRequest2 = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(screenLong /2, screenShort /2))
                        .setPostprocessor(
                                new PhotoPostprocessor(photoView, simpleDraweeView,loadingImg))
                        .build();

                // The retry controller has no listener, so a second failure starts no further
                // retry; on a 1920x1080 screen the retry asks for 960x540.
                com.facebook.drawee.controller.AbstractDraweeController draweeControllerBuilder_s = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest2)
                        .setOldController(this.simpleDraweeView.getController())
                        .build();
                this.simpleDraweeView.setController(draweeControllerBuilder_s);
            }
        }

        /**
         * Fits each decoded bitmap to the screen and hands the result to mainHandler for display.
         */
        class PhotoPostprocessor extends BasePostprocessor {

            private PhotoView photoView;
            private SimpleDraweeView simpleDraweeView;
            private ImageView loadingImg;

            public PhotoPostprocessor(PhotoView photoView, SimpleDraweeView simpleDraweeView,ImageView loadingImg) {
                this.photoView = photoView;
                this.simpleDraweeView = simpleDraweeView;
                this.loadingImg = loadingImg;
            }

            @Override
            public void process(Bitmap bitmap) {
                // 回调UI更新方法
                int width = screenLong;
                int height = screenShort;
                // A bitmap beyond the BitmapScaler.queryMaxTextureSize value raises the bound on
                // its longer side to that value; e.g. with a 1920x1080 screen, a 4096 limit and a
                // 5000x3000 bitmap, width becomes 4096 and height stays 1080 before scaleToFit.
                int maxTextureSize = BitmapScaler.queryMaxTextureSize();
                if(bitmap.getWidth() > maxTextureSize || bitmap.getHeight() > maxTextureSize) {
                    if(bitmap.getWidth() > bitmap.getHeight()) {
                        width = maxTextureSize;
                    } else {
                        height  = maxTextureSize;
                    }
                }
                Bitmap result = BitmapScaler.scaleToFit(bitmap, width, height);

                // Bundles the target views and the scaled bitmap under the keys pimg, bitmap, simg
                // and limg as message 100's object.
                Map<String, Object> map = new ConcurrentHashMap<String, Object>();
                map.put("pimg", photoView);
                map.put("bitmap", result);
                map.put("simg", simpleDraweeView);
                map.put("limg", loadingImg);
                mainHandler.obtainMessage(100, map).sendToTarget();

            }

            @Override
            public String getName() {
                return "redMeshPostprocessor";
            }
        }
    }
}
