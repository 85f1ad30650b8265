/*
 * Shows a list of image URLs full screen in a view pager, opened from a tapped view with a
 * shared-element transition. start puts the URL list and the starting index into the intent, and
 * initData reads them back to build the pager. A tap on an image, like the back key, runs the exit
 * transition before the activity closes.
 */
package com.cynevel.hallo.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseActivity
import kotlinx.android.synthetic.main.activity_photo_view.*
import java.io.Serializable
import java.util.ArrayList

/** A fullscreen activity to view photos.
 */
class PhotoViewActivity : BaseActivity() {

    override val layoutId: Int
        get() = R.layout.activity_photo_view

    override val statusColor: Int
        get() = R.color.black

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        val imageUrls = intent.getSerializableExtra(EXTRA_IMAGE_URLS) as ArrayList<String>
        val adapter = ImagePagerAdapter(this, imageUrls)
        adapter.setScaleType(ImageView.ScaleType.FIT_CENTER)
        view_pager.adapter = adapter
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        // Falls back to the first image when no position extra was passed.
        view_pager.currentItem = position

        adapter.setOnImageClickListener(PhotoBackListener(this))
    }

    override fun onBackPressed() {
        // Runs the shared-element transition in reverse rather than closing at once.
        finishAfterTransition()
    }


    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_IMAGE_URLS = "image_urls"

        fun start(context: Context, shareElement: View, imageUrls: List<String>, position: Int) {
            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URLS, imageUrls as Serializable)
            intent.putExtra(EXTRA_POSITION, position)

            // The context must be an Activity, and the URL at position becomes the transition
            // name, so position must be a valid index into imageUrls.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, shareElement, imageUrls[position])
            ContextCompat.startActivity(context, intent, options.toBundle())
        }
    }

}
