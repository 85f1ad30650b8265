/*
 * Shows progress for a single file download and starts fetching each time the dialog is shown, so
 * the URL must be set before show(). DownloadCallback fills the package-private fields from
 * network events, and DownloadHandler reads them to update the views and report the end result to
 * the listener. The file goes to the same external-storage path that ApkInstaller installs from.
 */
package com.cysaro.plugin.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysaro.host.utils.common.MessageUtils;
import com.cysaro.host.utils.common.SDCardUtil;
import com.cysaro.host.utils.common.http.OkHttpUtil;
import com.cysaro.host.utils.common.http.RequestBuilder;
import com.cysaro.plugin.R;

public class DownloadDialog extends Dialog {
    /**
     * Handler message codes; success (2) and failure (3) are sent by the callback as bare numbers.
     */
    public static final int MSG_SET_MAX = 0,
            MSG_UPDATE_PROGRESS = 1;

    private final View contentView;
    private final Window window;
    ProgressBar progressBar;
    TextView progressText;
    int speed;
    int downloadedSize;
    int totalSize;
    DownloadListener listener;
    /**
     * The default constructor binds it to the Looper of the thread that builds the dialog, so
     * building on the main thread keeps view updates there.
     */
    private Handler handler = new DownloadHandler(this);
    private String url;

    public DownloadDialog(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
        setContentView(contentView);
        window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews(contentView);
    }

    /**
     * Every call issues a new request, so showing the dialog again restarts the download.
     */
    @Override
    public void show() {
        super.show();
        startDownload();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void bindViews(View contentInflate) {
        progressBar = (ProgressBar) contentInflate.findViewById(R.id.download_progressbar);
        progressText = (TextView) contentInflate.findViewById(R.id.download_textView);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    private void startDownload() {
        OkHttpUtil.getInstance().execute(RequestBuilder.create()
                .setUrl(url)
                .setIsRepeat(true)
                .setRequestMethod(RequestBuilder.Method.GET)
                .setRequestType(RequestBuilder.RequestType.FILE)
                .setFileSavePath(SDCardUtil.getESDString() + "/Download/jm.apk")
                .setFileType(RequestBuilder.FileType.FILE)
                .setHttpCallback(new DownloadCallback(this)));
    }

    void sendMessageWhat(int what) {
        handler.sendMessage(MessageUtils.getMessage(what));
    }

    /**
     * onResult gets what 0 on success and what 1 on failure.
     */
    public interface DownloadListener {
        void onResult(Message message);
    }
}
