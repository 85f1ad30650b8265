/*
 * Runs 500 ms after a what-3 message. On the first page it shows the empty view with no-data type
 * 3 and ends the pull refresh. Otherwise it hides the empty view and refreshes the footer.
 */
package com.cynevel.hallo.live;

class RefreshRunnable implements Runnable {
    final FragmentMessageHandler handler;

    RefreshRunnable(FragmentMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.handler.fragment.pageIndex == 1) {
            this.handler.fragment.emptyView.setVisibility(0);
            this.handler.fragment.emptyView.setNoDataType(3);
            this.handler.fragment.listView.completeRefresh();
            return;
        }
        this.handler.fragment.emptyView.setVisibility(8);
        this.handler.fragment.listView.refreshFooter();
    }
}
