/*
 * A generic RecyclerView adapter that keeps a list of items and leaves binding each one to
 * subclasses through convertItem. Layouts come either from one fixed layoutId or from a
 * ViewTypeResolver, whose returned view type is inflated directly as a layout resource id. With a
 * nonzero heightDivisor, each created row gets an equal share of the parent's height. The click
 * listener fields are only stored here, for convertItem code to read.
 */
package com.cynevel.hallo.custom.customrecycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Starts empty, so constructors that take no list still have a growable list to add to.
     */
    private ArrayList<T> items = new ArrayList<>();
    private int layoutId;
    private Context context;
    private ViewTypeResolver<T> viewTypeResolver = null;
    public ItemClickListener<T> itemClickListener = null;
    public TypeClickListener<T> typeClickListener = null;
    private int heightDivisor = 0;
    private int heightMode = 0;
    /**
     * Last height computed in onCreateViewHolder; it stays 0 when no divisor is set.
     */
    private int itemHeight ;

    public CommonAdapter(Context context, ArrayList<T> items, ViewTypeResolver<T> viewTypeResolver) {
        this.context = context;
        // Keeps the caller's list itself, so later replaceItems, appendItems and addItem calls
        // change that same list.
        this.items = items;
        this.viewTypeResolver = viewTypeResolver;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convertItem(holder, items.get(position),position);
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a resolver, each position is its own type (position 3 gives type 3), and
        // onCreateViewHolder ignores that type in favour of layoutId.
        return viewTypeResolver != null ? viewTypeResolver.resolveViewType(items.get(position),position) : position;
    }

    public void setOnItemClickListener(ItemClickListener<T> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnTypeClickListener(TypeClickListener<T> typeClickListener) {
        this.typeClickListener = typeClickListener;
    }

    public void replaceItems(ArrayList<T> items) {
        // Copying first matters when the argument is this.items itself, because clear would
        // otherwise empty it before addAll.
        ArrayList<T> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        this.notifyDataSetChanged();
    }

    public void appendItems(ArrayList<T> items) {
        int start = this.items.size();
        this.items.addAll(items);
        Log.e(".....", "setLoadMoreDate: " + this.items.size());
        // start is the old size, so 10 items plus 5 appended notifies the range (10, 5).
        notifyItemRangeInserted(start, this.items.size() - start);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // With a view type resolver, the view type is the layout resource id
        View itemView = LayoutInflater.from(context).inflate(viewTypeResolver != null ? viewType : layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Split the parent's height evenly so that heightDivisor items fill it
        if(heightDivisor != 0 && heightMode == 0){
            // With a parent height of 900 and a divisor of 3, rows get 300 each; before the parent
            // is laid out, its height is 0.
            int viewHeight = parent.getHeight();
            viewHolder.itemView.getLayoutParams().height = viewHeight / heightDivisor;
            itemHeight = viewHeight / heightDivisor;
        }

        return viewHolder;
    }

    public void addItem(T item) {
        this.items.add(item);
        notifyItemInserted(this.items.size() - 1);
    }
    protected abstract void convertItem(ViewHolder holder, T o,int position);

    public Context getContext() {
        return context;
    }

    public CommonAdapter(Context context, ViewTypeResolver<T> viewTypeResolver) {
        this.context = context;
        this.viewTypeResolver = viewTypeResolver;
    }

    public CommonAdapter(Context context, ArrayList<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public CommonAdapter(Context context, int layoutId, int heightDivisor) {
        this.context = context;
        this.layoutId = layoutId;
        this.heightDivisor = heightDivisor;
    }


}
