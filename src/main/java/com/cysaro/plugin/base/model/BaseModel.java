/*
 * Base class for plugin models that looks up display strings through the plugin's own context and
 * routes each HTTP result to callbacks on an IModelCallback. A failed request or server error goes
 * to the system-error callback. A successful body is parsed as JSON and dispatched on its errcode
 * field. Any other result code ends without a callback.
 */
package com.cysaro.plugin.base.model;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cysaro.host.utils.common.http.HttpResult;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.host.utils.mvp.model.ModelBasis;
import com.cysaro.plugin.manager.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model基类
 */

public abstract class BaseModel extends ModelBasis  {

    public BaseModel() {
    }

    public BaseModel(Handler handler) {
        super(handler);
    }

    /**
     * 获取字符串
     *
     * @param values id
     *
     * @return 字符串
     */
    @Override
    protected String getShowText( int values) {
        String text = null;
        try {
            text = PluginManager.getInstance().getContext().getString(values);
        } catch ( Exception e) {
            e.printStackTrace();
        }
        // An empty result, including one left null by a failed lookup, becomes a readable
        // placeholder. For example, id 255 gives text ending in 0xff, because toHexString prints
        // lowercase digits without padding.
        if (TextUtils.isEmpty(text)) {
            text = "资源找不到 ID：0x" + Integer.toHexString(values);
        }
        return text;
    }

    @Override
    protected void process(HttpResult httpResult,
                           @NonNull IModelCallback callback, BaseApiParams params) {

        switch (httpResult.getResultCode()) {

            case HttpResult.RESULT_REQUEST_FAIL:
            case HttpResult.RESULT_SERVER_ERROR:
                callback.callbackHttpSystemError(params, ResultCodes.HTTP_SYSTEM_ERROR);
                break;
            case HttpResult.RESULT_OK:
                String result = httpResult.getResult();
                JSONObject obj;
                try {
                    obj = new JSONObject(result);
                    // getInt throws when errcode is missing or not numeric, which sends the
                    // request to the resolve-error branch below.
                    int errorCode = obj.getInt("errcode");
                    // errcode 0 calls callbackOk and then callbackOkExtraData, in that order. 6003
                    // goes to the host's sendErrorMsg, and no callback for this request fires. Any
                    // other code calls both callbackError overloads.
                    if (errorCode == ResultCodes.NO_ERROR) {
                        callback.callbackOk(params, errorCode, obj);
                        callback.callbackOkExtraData(httpResult.getData());
                    } else if (ResultCodes.ERROR_MSG_CODE == errorCode) {
                        PluginManager.getInstance().getHostCommUtils().sendErrorMsg();
                    } else {
                        callback.callbackError(params, errorCode);
                        callback.callbackError(params, errorCode, obj);
                    }
                } catch ( JSONException e) {
                    e.printStackTrace();
                    callback.callbackResolveError(params, ResultCodes.RESOLVE_ERROR);
                }
                break;

            // Result codes other than the three above finish with no callback at all.
            default:
                break;
        }
    }
}
