/*
 * Downloads a file from a URL into a local path and reports the outcome to an optional Handler as
 * a Message. downLoadHeadImg uses this to fetch an avatar into the avatar directory. getInstance
 * creates one shared instance on first use. downloadFile skips an empty URL, and when asked it
 * also skips a target file that already exists. When the request fails it deletes the local file
 * and posts SYSTEM_ERROR with the source URL. When the file is saved it posts DOWNlOAD_IMG with
 * the saved path.
 */
package com.cysaro.host.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cysaro.host.utils.common.FileUtil;
import com.cysaro.host.utils.common.http.HttpCallback;
import com.cysaro.host.utils.common.http.HttpResult;
import com.cysaro.host.utils.common.http.OkHttpUtil;
import com.cysaro.host.utils.common.http.RequestBuilder;

import com.cynevel.hallo.util.Logger;
import com.cysaro.plugin.util.UrlUtils;

import java.io.File;
import java.io.IOException;

/**
 * 其他管理类
 *
 */
public final class OtherManager {
    /**
     * Message.what for a saved file; arg1 is 0 and obj holds the local save path.
     */
    public static final int DOWNlOAD_IMG = 1;
    /**
     * Message.what for a failed request; arg1 is -1 and obj holds the source URL, not the local
     * path.
     */
    public static final int SYSTEM_ERROR = 2;

    private static OtherManager mInstance;

    private OtherManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static OtherManager getInstance() {
        if (mInstance == null) {
            mInstance = new OtherManager();
        }
        return mInstance;
    }


    /**
     * 发送消息
     *
     * @param handler 接收消息的handler
     * @param key     消息类型
     * @param value   消息参数
     * @param path    文件路径
     * @param keyName 附加在路径后面的标识，为空时不附加
     */
    private void sendMsg(Handler handler, int key, int value, String path,
                         String keyName) {
        // A null handler means the caller wants no report, and the result is then silent;
        // downLoadHeadImg passes null.
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = key;
            msg.arg1 = value;
            // With a keyName the receiver gets both values joined by a comma, for example path
            // "/a/b.png" and keyName "x" give obj "/a/b.png,x".
            if (keyName == null) {
                msg.obj = path;
            } else {
                msg.obj = path + "," + keyName;
            }
            handler.sendMessage(msg);
        }
    }


    /**
     * 从服务器下载文件，并且保存下来
     *
     * @param path         服务器的路径
     * @param back         文件保存本地url
     * @param type         文件类型
     * @param handler      回调handler
     * @param isJudgeExits 是否判断存在
     */
    private void downloadFile(final String path, final String back,
                              RequestBuilder.FileType type, String flag, final Handler handler,
                              Boolean isJudgeExits) {

        // An empty or null URL returns at once, with no request and no message, so a handler
        // waiting on this call is never told.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // When the existence check is on and a file already sits at back, no request is made and
        // no message is sent.
        if (isJudgeExits) {
            if (new File(back).exists()) {
                return;
            }
        }
        // Copies the non-final parameter into a final local so the anonymous callback below can
        // read it.
        final String myFlag = flag;
        // Builds a GET request of file type that saves the response body to back, and passes the
        // result to the callback.
        OkHttpUtil.getInstance()
                .execute(RequestBuilder.create()
                        .params("hqjy", "hqjy")
                        .setIsRepeat(true)
                        .setRequestMethod(RequestBuilder.Method.GET)
                        .setUrl(path)
                        .setRequestType(RequestBuilder.RequestType.FILE)
                        .setFileSavePath(back)
                        .setFileType(type)
                        .setHttpCallback(new HttpCallback() {

                            @Override
                            public void onFinish(HttpResult httpResult) {
                                int code = httpResult.getResultCode();
                                // Only the failure and OK codes act; any other result code sends
                                // no message.
                                switch (code) {
                                    // 请求失败
                                    case HttpResult.RESULT_REQUEST_FAIL:
                                        try {
                                            Logger.logValues("info", new Object[]{"load------request----fail"});
                                            // Removes whatever was written to back, so a broken
                                            // file cannot satisfy a later existence check and
                                            // block a new download. If del throws, the error
                                            // message below is skipped too, because both share
                                            // this try.
                                            FileUtil.del(back);
                                            sendMsg(handler, SYSTEM_ERROR, -1, path, myFlag);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        break;
                                    // 保存成功
                                    case HttpResult.RESULT_OK:
                                        Logger.logValues("info", new Object[]{"load------save----success"});
                                        sendMsg(handler, DOWNlOAD_IMG, 0, back, myFlag);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }));
    }


    /**
     * Splits headPath with UrlUtils and expects at least four parts: index 2 is used as the file
     * name under the avatar directory and index 3 as the download URL.
     */
    public File downLoadHeadImg(String headPath) {
        Logger.logMessage("info", "path ==== " + headPath);
        String[] pathParts = UrlUtils.splitFileNames(headPath);
        String fileName = pathParts[2];
        Logger.logMessage("info", "fileName ==== " + fileName);
        String saveUrl = HostCommUtils.getInstance().getmAvaterPath() + fileName;
        // Passes no handler and turns the existence check on, so an avatar already on disk is not
        // fetched again and nobody is notified either way.
        downloadFile(pathParts[3], saveUrl, RequestBuilder.FileType.IMG,
                null, null, true);
        // The File is built from saveUrl whether or not the download has run or succeeded, so
        // callers should check exists() before reading it.
        return new File(saveUrl);
    }


}
