/*
 * Declares refresh and load-more entry points, per-position updates by id, state and server
 * timestamp, an enabled flag, and both current and cached anchor lists.
 */
package com.cysaro.plugin.body.ui.livehot;

import java.util.ArrayList;

public interface HallView {

	public void refresh();
	
	public void loadMore();
	
	public void updateItem(int position, String fdid, int fnState, Long fnServerTs);

	public void updateState(int position, String fdid);
	
	public ArrayList<HotAnchor> getItems();

    public Boolean isEnabled();

	public ArrayList<HotAnchor> getCachedItems();
	
}
