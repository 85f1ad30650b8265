/*
 * Turns a raw HttpResult into calls on an IModelCallback and resolves display strings from
 * resource ids. Transport failures go to the system-error callback. A successful response is
 * parsed as JSON and routed by its errcode field, and a body that cannot be parsed goes to the
 * resolve-error callback. Result codes other than the three handled here produce no callback at
 * all.
 */
package com.cysaro.host.utils.mode;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.common.http.HttpResult;
import com.cysaro.host.utils.mvp.model.BaseApiParams;
import com.cysaro.host.utils.mvp.model.IModelCallback;
import com.cysaro.host.utils.mvp.model.ModelBasis;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseModel extends ModelBasis {

    public BaseModel() {
    }

    public BaseModel(Handler handler) {
        super(handler);
    }

    @Override
    protected String getShowText(int resId) {
        String resourceString = null;
        try {
            resourceString = HostCommUtils.getInstance().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A lookup that throws is printed and treated like a missing string, so the caller always
        // gets some text; resId 0x7f0a0001 with no string yields the fallback ending in
        // 0x7f0a0001.
        if (TextUtils.isEmpty(resourceString)) {
            resourceString = "资源找不到 ID：0x" + Integer.toHexString(resId);
        }
        return resourceString;
    }


    @Override
    protected void process(HttpResult result, @NonNull IModelCallback modelCallback, BaseApiParams baseApiParams) {
        int hardResultCode = result.getResultCode();
        switch (hardResultCode) {
            case HttpResult.RESULT_REQUEST_FAIL: case HttpResult.RESULT_SERVER_ERROR: {
                // Both transport failures report the fixed code 6001 rather than any code taken
                // from the response.
                modelCallback.callbackHttpSystemError(baseApiParams, BaseModelConstants.HTTP_SYSTEM_ERROR);
            }
            break;
            case HttpResult.RESULT_OK: {
                String resultStr = result.getResult();

                // new JSONObject or getInt throws JSONException when the body is not a JSON object
                // or has no integer errcode, which lands in the catch below and reports code
                // 40404.
                try {
                    // 解析成 josn格式
                    JSONObject jsonObject = new JSONObject(resultStr);

                    // 内部状态码
                    int internalResultCode = jsonObject.getInt("errcode");

                    // errcode 0 calls callbackOk first and then callbackOkExtraData with the
                    // result's extra data; any other code except 6003 and 9003 fires both
                    // callbackError overloads, the plain one first and then the one with the
                    // parsed object.
                    if (BaseModelConstants.OK == internalResultCode) {
                        modelCallback.callbackOk(baseApiParams, internalResultCode, jsonObject);
                        modelCallback.callbackOkExtraData(result.getData());
                    } else if (BaseModelConstants.HTTP_SESSION_ERROR != internalResultCode && BaseModelConstants.HTTP_TOKEN_ERROR != internalResultCode) {
                        // session and token errors are not reported to the callback
                        modelCallback.callbackError(baseApiParams, internalResultCode);
                        modelCallback.callbackError(baseApiParams, internalResultCode, jsonObject);
                    }
                } catch (JSONException e) {
                    modelCallback.callbackResolveError(baseApiParams, BaseModelConstants.HTTP_CLIENT_RESOLVING_ERROR);
                }

            }
        }
    }
}
