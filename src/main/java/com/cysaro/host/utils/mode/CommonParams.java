package com.cysaro.host.utils.mode;

/**
 * General-purpose request parameters whose setters return CommonParams so calls can be chained,
 * e.g. new CommonParams().setApiType(t).put(k, v).setUrl(path). Callers can also turn the session
 * parameter off and attach an arbitrary object to the request.
 */
public class CommonParams extends YxApiParams{

    private boolean mIsUserSession;

    /**
     * Stays 0 until setApiType is called, which is the same value as HttpType.GET_HOT_ANCHORS.
     */
    private int mApiType;

    private Object obj;

    public CommonParams(){
        mIsUserSession = true;
    }

    @Override
    public int getApiType() {
        return mApiType;
    }

    public Object getObj() {
        // Creates a placeholder object on first read, so callers never get null back.
        if(obj == null){
            obj = new Object();
        }
        return obj;
    }

    @Override
    public boolean isUseSession() {
        return mIsUserSession;
    }

    public CommonParams setApiType(int mApiType) {
        this.mApiType = mApiType;
        return this;
    }


    /**
     * Order matters with setUrl. Calling this with false before setUrl keeps setUrl from adding
     * "ss", while calling it with false afterwards removes the "ss" entry setUrl already put in.
     * Passing true does not add the entry back.
     */
    public CommonParams setIsUseSession(boolean value) {
        if (false == value) {
            if (getParamsMap().containsKey("ss")) {
                getParamsMap().remove("ss");
            }
        }
        this.mIsUserSession = value;
        return this;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Override
    public CommonParams putHeader(String key, String value){
        super.putHeader(key, value);
        return this;
    }

    @Override
    public CommonParams put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    @Override
    public CommonParams setParseName(String mParseName) {
        super.setParseName(mParseName);
        return this;
    }

    @Override
    public CommonParams setNameOfParse(String nameOfParse) {
        // Routes to the same parse-name setter as setParseName.
        super.setParseName(nameOfParse);
        return this;
    }

    @Override
    public CommonParams setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public CommonParams setCustomUrl(String url) {
        super.setCustomUrl(url);
        return this;
    }
}
