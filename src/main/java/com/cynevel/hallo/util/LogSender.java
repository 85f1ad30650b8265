package com.cynevel.hallo.util;

import android.content.Context;

import com.cynevel.hallo.net.BaseBean;
import com.cynevel.hallo.net.DataManager;

import java.io.File;

/**
 * 上传聊天记录日志，成功后删除本地文件
 */
public class LogSender {

    public static void upload(Context context) {
        LogFileWriter.getInstance().flush();
        final File file = new File(context.getFilesDir().getAbsolutePath() + "/cupid/recode.log");
        if (!file.exists()) {
            return;
        }
        DataManager.getDataManager().loadRecode(file).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.getRet() == 0) {
                    file.delete();
                }
            }
        });
    }
}
