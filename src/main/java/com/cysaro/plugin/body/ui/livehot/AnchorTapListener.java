/*
 * Sends a tap on a hall list row to the HallAdapter's item click listener with the row's position
 * and anchor, and does nothing when no listener is set.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.view.View;

class AnchorTapListener implements View.OnClickListener {


    final HallAdapter adapter;
    final int position;
    final HotAnchor anchor;

    AnchorTapListener(HallAdapter hallAdapter, int pos, HotAnchor hotAnchor) {
        this.adapter = hallAdapter;
        this.position = pos;
        this.anchor = hotAnchor;
    }

    @Override
    public void onClick(View v) {
        // The adapter field is looked up on every tap, so replacing the adapter's listener affects
        // rows that are already bound.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, anchor);
        }
    }

}
