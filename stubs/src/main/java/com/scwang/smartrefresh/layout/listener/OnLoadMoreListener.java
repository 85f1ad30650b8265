// Stand-in for SmartRefreshLayout 1.x's interface of this name (not served by any registry),
// written from the app's own calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
