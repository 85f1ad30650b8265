/*
 * Base for view models that send HTTP requests. request turns a BaseApiParams into a
 * RequestBuilder and hands it to the shared OkHttpUtil. When the HTTP layer finishes, the result
 * goes to the subclass's process along with the original callback and params. An optional Handler
 * carries messages back to the owner. destroyModel clears that Handler, after which every send
 * method does nothing. The id that request returns is the tag that cancelRequest uses.
 */
package com.cysaro.host.utils.mvp.model;

import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.common.http.HttpCallback;
import com.cysaro.host.utils.common.http.HttpResult;
import com.cysaro.host.utils.common.http.OkHttpUtil;
import com.cysaro.host.utils.common.http.RequestBuilder;

public abstract class ModelBasis extends ViewModel {
    private Handler mHandler;

    protected abstract void process(HttpResult httpResult, @NonNull IModelCallback iModelAction, BaseApiParams baseApiParams);

    public ModelBasis() {
    }

    public ModelBasis(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * The requester id is read before execute, so the caller holds it while the request is still
     * in flight. The anonymous callback captures data and apiCallback, so process receives the
     * same objects that started this request.
     */
    public String request(final BaseApiParams data, @NonNull final IModelCallback apiCallback) {
        RequestBuilder builder = RequestBuilder.create().setRequestMethod(data.isPost() ? RequestBuilder.Method.POST : RequestBuilder.Method.GET).setFileType(data.isImgFile() ? RequestBuilder.FileType.IMG : RequestBuilder.FileType.FILE).setIsRepeat(data.isRepeat()).setUrl(data.getUrl()).header(data.getHeaderMap()).setType(data.getApiType()).params(data.getParamsMap()).setParseName(data.getParseName()).setHttpCallback(new HttpCallback() {
            public void onFinish(HttpResult httpResult) {
                ModelBasis.this.process(httpResult, apiCallback, data);
            }
        });
        String requester = builder.getRequesterId();
        OkHttpUtil.getInstance().execute(builder);
        return requester;
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message and runnable on this handler.
     * Setting the field to null then turns sendMessage and sendMessageDelayed into silent no-ops.
     */
    public void destroyModel() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }
    }

    /**
     * A null or empty id is ignored rather than passed to cancelByTag.
     */
    protected void cancelRequest(String requester) {
        if (!TextUtils.isEmpty(requester)) {
            OkHttpUtil.getInstance().cancelByTag(requester);
        }
    }

    /**
     * Returns an empty string for every code unless a subclass overrides it.
     */
    protected String getShowText(int code) {
        return "";
    }

    protected Handler getHandler() {
        return this.mHandler;
    }

    public void sendMessage(Message msg) {
        if (this.mHandler != null) {
            this.mHandler.sendMessage(msg);
        }
    }

    protected void sendMessageDelayed(Message msg, long delay) {
        if (this.mHandler != null) {
            // A delay of 0 posts the message at once instead of going through sendMessageDelayed.
            if (delay == 0) {
                this.mHandler.sendMessage(msg);
            } else {
                this.mHandler.sendMessageDelayed(msg, delay);
            }
        }
    }

    protected void sendMessageDelayed(int what, int arg1, int arg2, Object value, long delay) {
        sendMessageDelayed(MessageUtils.getMessage(what, arg1, arg2, value), delay);
    }

    /**
     * With a null listener the message is simply dropped.
     */
    protected void sendMsgForListener(IBackMessage backMessage, Message msg) {
        if (backMessage != null) {
            backMessage.returnMsg(msg);
        }
    }
}
