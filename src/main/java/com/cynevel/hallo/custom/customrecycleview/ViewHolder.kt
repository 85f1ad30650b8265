/*
 * Gives RecyclerView items cached view lookup and chainable setters. Each lookup goes through the
 * views SparseArray, so findViewById runs once per id for each holder. The setters cast the found
 * view and return this so calls can be chained. ImageLoader pairs a URL with a load method, and
 * loadImage hands it the image view.
 */
package com.cynevel.hallo.custom.customrecycleview

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * 通用的ViewHolder基类
 */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private var views: SparseArray<View?>? = SparseArray()

    fun <T : ViewGroup> getViewGroup(viewId: Int): T {
        var view: View? = views?.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            views?.put(viewId, view)
        }
        // Unchecked cast, so a view of the wrong type only fails where the result is used.
        return view as T
    }


    fun getView(viewId: Int): View {
        var view: View? = views?.get(viewId)
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            views?.put(viewId, view)
        }
        // Throws if the id is not found in the item view.
        return view!!
    }


    fun setText(viewId: Int, text: CharSequence?): ViewHolder {
        (getView(viewId) as TextView).run {
            // Null text becomes an empty string.
            this.text = text?.toString() ?: ""
        }
        return this
    }

    fun setHint(viewId: Int, text: CharSequence?): ViewHolder {
        (getView(viewId) as TextView).run {
            this.hint = text.toString() + ""
        }
        return this
    }

    fun setTextColor(viewId: Int, color: Int): ViewHolder {
        (getView(viewId) as TextView).run {
            this.setTextColor(color)
        }
        return this
    }

    fun setImageResource(viewId: Int, resId: Int): ViewHolder {
        (getView(viewId) as ImageView).run {
            this.setImageResource(resId)
        }
        return this
    }

    fun loadImage(viewId: Int, imageLoader: ImageLoader): ViewHolder {
        (getView(viewId) as ImageView).run {
            // The loader gets its own url back as the second argument.
            imageLoader.load(this, imageLoader.url)
        }
        return this
    }

    fun setVisibility(viewId: Int, visibility: Int): ViewHolder {
        getView(viewId)!!.visibility = visibility
        return this
    }

    /**
     * Both listeners attach to the whole item view, not to a child view.
     */
    fun setOnItemClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }

    fun setOnItemLongClickListener(listener: View.OnLongClickListener) {
        itemView.setOnLongClickListener(listener)
    }

    abstract class ImageLoader(val url: String) {
        abstract fun load(imageView: ImageView, url: String?)
    }
}
