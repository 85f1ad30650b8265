/*
 * Request parameters for this app's backend. setUrl turns a relative path, such as one from
 * HttpApi, into a full URL and fills in the session and the fixed general parameters. setCustomUrl
 * passes a URL through untouched. Subclasses decide through isUseSession whether the session entry
 * is added.
 */
package com.cysaro.host.utils.mode;

import android.util.Log;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.mvp.model.BaseApiParams;

/**
 * 业务专用参数封装类
 */
public abstract class YxApiParams extends BaseApiParams {

    private boolean mIsAdd = true;


    protected boolean isUseSession() {
        return true;
    }

    protected boolean isUseGeneralParam() {
        return true;
    }

    @Override
    public YxApiParams setParseName(String mParseName) {
        super.setParseName(mParseName);
        return this;
    }

    @Override
    public BaseApiParams setUrl(String url) {

        StringBuffer sb = new StringBuffer();
        // The base URL comes from a system property, with a fixed default when it is unset; the
        // path is appended directly, so "spectator/getPayOptions.do" lands right after the base's
        // trailing slash.
        sb.append(System.getProperty("hallo.live.url", "http://live-host.example/"));
        sb.append(url);

        Log.d("HttpParams", sb.toString());
        // The session is read from HostCommUtils at the moment setUrl runs, so it must already be
        // set before the URL is.
        if (isUseSession()) {
            getParamsMap().put("ss", HostCommUtils.getInstance().getSession());
        }

        // These fixed values are put on every setUrl call, whatever isUseSession returns.
        getParamsMap().put("platform", "1");
        getParamsMap().put("version", "3.3.1");
        getParamsMap().put("pluginVersion", "1.3.50414");
        getParamsMap().put("product", "1");
        getParamsMap().put("channel", "10000");
        getParamsMap().put("isVip", "1");

        url = sb.toString();
        super.setUrl(url);
        return this;
    }

    @Override
    public BaseApiParams setCustomUrl(String url) {
        // Unlike setUrl, this adds no base URL, session or general parameters.
        super.setCustomUrl(url);
        return this;
    }

    public YxApiParams setNameOfParse(String mName) {
        super.setParseName(mName);
        return this;
    }
}
