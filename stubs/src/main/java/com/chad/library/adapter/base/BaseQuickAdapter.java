/*
 * Stand-in for BaseRecyclerViewAdapterHelper's class BaseQuickAdapter (the library is not served by
 * any registry), written from the app's own calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items with one item layout. Each item is bound by
 * {@link #convert}. Item clicks go to the {@link OnItemClickListener}; clicks on the child views
 * registered with {@link BaseViewHolder#addOnClickListener} go to the {@link OnItemChildClickListener}.
 * When the last item is bound and a {@link RequestLoadMoreListener} is set, it is asked for more
 * again after each {@link #loadMoreComplete}, until {@link #loadMoreEnd} is called.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(int layoutResId) {
        this.mLayoutResId = layoutResId;
        this.mData = new ArrayList<>();
    }

    /** Binds one item to its holder. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (kept as given) and starts load-more over. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Appends items, e.g. a further page. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null) {
            return;
        }
        int start = mutableData().size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** Replaces the items, keeping the list object. */
    public void replaceData(Collection<? extends T> data) {
        List<T> list = mutableData();
        if (data != list) {
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mutableData().remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    private List<T> mutableData() {
        if (!(mData instanceof ArrayList)) {
            mData = new ArrayList<>(mData);
        }
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // ---------------------------------------------------------------- holders

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(mLayoutResId, parent, false);
        @SuppressWarnings("unchecked")
        final K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (mContext == null) {
            mContext = holder.itemView.getContext();
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestLoadMore();
        }
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoading = false;
        mLoadMoreEnd = false;
        if (recyclerView != null && mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    /** A page has come: the listener may be asked for the next one. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** No more pages: the listener is not asked again until new data is set. */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    private void requestLoadMore() {
        if (mRequestLoadMoreListener == null || mLoading || mLoadMoreEnd || mData.isEmpty()) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        // not from inside the layout pass that is binding this item
        if (mRecyclerView != null) {
            mRecyclerView.post(ask);
        } else {
            ask.run();
        }
    }

    // ---------------------------------------------------------------- listener types

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
