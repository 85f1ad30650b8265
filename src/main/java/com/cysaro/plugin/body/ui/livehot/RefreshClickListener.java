/*
 * Click handler that starts a load-more on a RefreshListView, setting footerState to 1 first so
 * later clicks are ignored until the list changes that state.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final RefreshListView refreshListView;

	RefreshClickListener(RefreshListView listView) {
		this.refreshListView = listView;
	}

	@Override
	public void onClick(View v) {
		if (!refreshListView.canLoadMore) {
			return;
		}
		// 底部未处于加载状态时才触发加载更多
		if (refreshListView.canRefresh) {
			// With refresh enabled, a head in state 2 also blocks loading more.
			if (refreshListView.footerState == 1 || refreshListView.headState == 2) {
				return;
			}
			refreshListView.footerState = 1;
			refreshListView.triggerLoadMore();
		} else {
			if (refreshListView.footerState == 1) {
				return;
			}
			refreshListView.footerState = 1;
			refreshListView.triggerLoadMore();
		}
	}

}
