/*
 * Model for the hot anchor list. updateItem sends a paged GET for hot anchors, and
 * HotAnchorsCallback fills anchors and hasMore and then sends a state message through the model.
 * getItems and isEnabled expose that shared state. loadMore only cancels outstanding requests, and
 * refresh and updateState do nothing.
 */
package com.cysaro.plugin.body.ui.livehot;

import android.os.Handler;

import com.cysaro.host.utils.mode.BaseModel;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.host.utils.mode.HttpType;

import java.util.ArrayList;

public class CallingModelImpl extends BaseModel implements HallView{

	/**
	 * Sent as pagesize and compared by the callback with the number of results to set hasMore, so
	 * a full page of 30 means more may follow.
	 */
	int pageSize =30;
    private ArrayList<HotAnchor> cachedAnchors = new ArrayList<HotAnchor>();
	ArrayList<HotAnchor> anchors =new ArrayList<HotAnchor>();
	/**
	 * Message codes the callback sends. STATE_LOADING shares the value 0 with STATE_NONE.
	 */
	public static int STATE_NONE =0x0;
	public static int STATE_REFRESH=0x1;
	public static int STATE_SUCCESS  = 0x2;
	public static int STATE_ERROR=0x3;
	public static int STATE_TIMEOUT=0X4;
	public static int STATE_LOADING=0X0;


	/**
	 * The callback compares TYPE_REFRESH with the page number it was given, so a request for page
	 * 1 replaces the list.
	 */
	public static int TYPE_REFRESH = 1;
	public static int TYPE_LOAD_MORE = 2;

	private String pendingRequestOne = "";
	private String hotAnchorsRequest = "";
	private String pendingRequestTwo = "";

public CallingModelImpl(Handler handler) {
		super( handler);
	}

	@Override
	public ArrayList<HotAnchor> getCachedItems() {
		return cachedAnchors;
	}
    @Override
    public void refresh(){
    }
    @Override
    public void loadMore() {
        cancelRequest(pendingRequestOne);
        cancelRequest(hotAnchorsRequest);
        cancelRequest(pendingRequestTwo);
    }
	@Override
	public ArrayList<HotAnchor> getItems() {
		return anchors;
	}

	Boolean hasMore = false;

	@Override
	public void updateState(int pageNum,String typeId){
	}
	@Override
	public Boolean isEnabled() {
		return  hasMore;
	}

	/**
	 * Numbers become strings by concatenation, so a null loadingTime is sent as the text null. The
	 * returned request id is kept so loadMore can cancel it.
	 */
	@Override
	public void updateItem(int pageNum,String pageId,int type,Long loadingTime) {
		CommonParams params = new HallParams();
		params.put("pagenum", pageNum+"")
				.put("pagesize", pageSize+"")
				.put("pageId", pageId)
				.put("type", type + "")
				.put("channel","1000")
		.setApiType(HttpType.GET_HOT_ANCHORS).setUrl("spectator/plaza/getHotAnchors.do");
		params.put("loadingTime",loadingTime+"");
		hotAnchorsRequest = request(params, new HotAnchorsCallback(this, pageNum));
	}

}
