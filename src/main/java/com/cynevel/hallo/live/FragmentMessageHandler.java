/*
 * Updates HallFragment's list from its model on the main thread. A what of 2 renders the model's
 * items into the adapter and list. A what of 3 posts RefreshRunnable after 500 ms. Other values
 * change nothing on screen.
 */
package com.cynevel.hallo.live;

import android.os.Handler;
import android.os.Message;

import com.cysaro.plugin.body.ui.livehot.HotAnchor;

import java.util.ArrayList;

class FragmentMessageHandler extends Handler {
    final HallFragment fragment;

    FragmentMessageHandler(HallFragment hallFragment) {
        this.fragment = hallFragment;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i != 2) {
            if (i == 3) {
                this.fragment.listView.postDelayed(new RefreshRunnable(this), 500);
                return;
            } else if (i != 4) {
                return;
            } else {
                this.fragment.listView.getHeaderViewsCount();
                return;
            }
        }
        ArrayList<HotAnchor> anchorList = this.fragment.model.getItems();
        // An empty first page shows the empty view and any other result hides it (0 is
        // View.VISIBLE, 8 is View.GONE).
        if (this.fragment.pageIndex == 1 && anchorList.size() == 0) {
            this.fragment.emptyView.setVisibility(0);
            this.fragment.emptyView.setNoDataType(1);
        } else {
            this.fragment.emptyView.setVisibility(8);
        }
        // queryParam follows the last item's user id and keeps its old value when the list is
        // empty.
        if (anchorList.size() > 0) {
            this.fragment.queryParam = anchorList.get(anchorList.size() - 1).getUserId();
        }
        this.fragment.adapter.setItems(anchorList);
        // Page 1 ends the pull refresh and scrolls back to the top, while later pages only refresh
        // the footer.
        if (1 == this.fragment.pageIndex) {
            this.fragment.listView.completeRefresh();
            this.fragment.listView.setSelection(0);
        } else {
            this.fragment.listView.refreshFooter();
        }
        // Both list flags follow model.isEnabled().
        this.fragment.listView.setData(this.fragment.model.isEnabled());
        this.fragment.listView.setCanLoadMore(this.fragment.model.isEnabled());
    }
}
