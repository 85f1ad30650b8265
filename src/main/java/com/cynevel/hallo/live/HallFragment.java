/*
 * Shows a refreshable, paged list of hot anchors and opens a user's space page when an item is
 * tapped. createContentView builds the CallingModelImpl, which is given this fragment's handler,
 * and the adapter. It wires pull-down refresh, load-more and empty-view retry, then schedules a
 * first load 600 ms later. Every request goes through model.updateItem with a page index, a query
 * string and a mode: refresh, retry and login reloads all restart at page 1, while load-more asks
 * for the next page.
 */
package com.cynevel.hallo.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysaro.host.utils.ClickControlUtil;
import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.NetworkUtil;
import com.cysaro.plugin.body.ui.livehot.CallingModelImpl;
import com.cysaro.plugin.body.ui.livehot.EmptyView;
import com.cysaro.plugin.body.ui.livehot.HallAdapter;
import com.cysaro.plugin.body.ui.livehot.HotAnchor;
import com.cysaro.plugin.body.ui.livehot.RefreshListView;
import com.cynevel.hallo.R;

/**
 * 直播间的列表
 */

public class HallFragment extends Fragment implements HallAdapter.ItemClickListener {

    EmptyView emptyView;
    RefreshListView listView = null;
    /**
     * onItemClick acts only when checkClickLock returns false, so this gate is consulted on every
     * tap.
     */
    private ClickControlUtil clickControl = null;

    HallAdapter adapter = null;//列表适配器

    /**
     * Starts at 1 and is reset to 1 by each refresh path; load-more increments it, so two
     * load-mores after a refresh request page 3.
     */
    int pageIndex = 1;//当前分页序号
    /**
     * Always sent as-is to the model; loadData clears it to an empty string before each first-page
     * request.
     */
    String queryParam = "";//拉取列表时的附加参数

    CallingModelImpl model = null;

    //刷新模式
    public static final int MODE_NORMAL = 1;
    public static final int MODE_PULL_DOWN = 2;
    public static final int MODE_PAUSED = 3;
    public static final int MODE_STOPPED = 4;
    public static final int MODE_LOAD_MORE = 5;
    /**
     * Static, so a mode set by one instance is seen by every instance; refresh paths, load-more
     * and onPause all overwrite it.
     */
    public static int loadMode = MODE_NORMAL;

    /**
     * Shared by the model and by the delayed UI calls below, which run on the thread that created
     * the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new FragmentMessageHandler(this);

    //刷新回调
    private void initListeners() {

        // Pull-down refresh restarts paging at page 1 in MODE_NORMAL, not MODE_PULL_DOWN.
        listView.setOnRefreshListener(() -> {
            loadMode = MODE_NORMAL;
            pageIndex = 1;
            loadData(loadMode);
        });

        listView.setOnLoadListener(() -> {

            // Calls the model directly rather than loadData, because loadData would reset
            // pageIndex back to 1 and drop the next page.
            if (NetworkUtil.isNetworkAvaliable(getActivity())) {
                loadMode = MODE_LOAD_MORE;
                pageIndex++;
                model.updateItem(pageIndex, queryParam, loadMode,0L);
            } else {
                // When offline, only the footer is reset after 200 ms and pageIndex is left
                // unchanged, so the next attempt asks for the same page.
                handler.postDelayed(() -> listView.refreshFooter(), 200);
            }
        });
    }

    /**
     * 延迟刷新房间列表
     */
    public void scheduleRefresh() {
        // listView is only set by createContentView, so calls made before the view exists do
        // nothing.
        if (listView != null) {
            loadMode = MODE_NORMAL;
            pageIndex = 1;
            // new Handler() binds to the calling thread's looper; the runnable gets this fragment
            // and runs 600 ms later.
            new Handler().postDelayed(new DeferredLoadRunnable(this),600);
        }
    }

    /**
     * 创建 view
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the static mode as paused; the next refresh, retry or load-more replaces it.
        loadMode = MODE_PAUSED;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 拉取房间列表
     */
    final void loadData(int loadMode) {
        // The loadMode parameter shadows the static field, and the request always asks for page 1
        // with an empty query, whatever pageIndex held.
        if (NetworkUtil.isNetworkAvaliable(getActivity())) {
            // Without a session, nothing is requested and only an error is logged.
            if (!TextUtils.isEmpty(HostCommUtils.getInstance().getSession())) {
                pageIndex = 1;
                queryParam = "";
                model.updateItem(pageIndex, queryParam, loadMode,0L);
            } else {
                Log.e("HallFragment", " session :  null");
            }

        } else {
            // With no network, the pull-down indicator is ended after 200 ms so the list does not
            // stay in the refreshing state.
            handler.postDelayed(() -> listView.completeRefresh(), 200);
        }

    }

    /**
     * 图形组装方法.
     */
    private View createContentView(LayoutInflater inflater) {

        // Lazy creation keeps the same click gate, model and adapter if the view is created again,
        // so the list contents and listeners survive.
        if (clickControl == null) {
            clickControl = new ClickControlUtil();
        }

        if (model == null) {
            model = new CallingModelImpl(handler);
        }

        View root = inflater.inflate(R.layout.plugin_fgt_list_layout, null);
        listView = (RefreshListView) root.findViewById(R.id.plugin_fgt_refresh_lv);
        emptyView = (EmptyView) root.findViewById(R.id.plugin_fgt_no_data_layout);
        emptyView.setOnClickForEmptyView(()->{
            loadMode = MODE_NORMAL;
            pageIndex = 1;
            loadData(loadMode);
        });

        // Load-more starts disabled; only pull-down refresh is active on a fresh view.
        listView.setCanRefresh(true);
        listView.setCanLoadMore(false);
        if (adapter == null) {
            adapter = new HallAdapter(getActivity());
            adapter.setItemClickListener(this);
        }
        listView.setAdapter(adapter);

        //绑定事件
        initListeners();

        //刷新房间列表
        scheduleRefresh();
        // Registers a reload of page 1 to run on the shared manager's login callback.
        LiveBaseManager.getInstance().setLoginCallback(() -> loadData(MODE_NORMAL));

        return root;
    }


    /**
     * 打开用户的主态页
     */
    @Override
    public void onItemClick(int pos, HotAnchor data) {
        if(!clickControl.checkClickLock()){
            Bundle bundle = new Bundle();
            // The user id is passed as a string, with type 2 and isFromLive set to false.
            bundle.putString("userId", "" + data.getUserId());
            bundle.putInt("type", 2);
            bundle.putBoolean("isFromLive", false);
            LiveBaseManager.getInstance().openUserSpace(getContext(), bundle);
        }
    }

}
