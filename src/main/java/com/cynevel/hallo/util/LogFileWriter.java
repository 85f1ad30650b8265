package com.cynevel.hallo.util;

import android.content.Intent;

import com.cynevel.hallo.appinfo.HalloApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 聊天记录日志：先写入内存，flush时追加到文件
 */
public class LogFileWriter {

    private static final LogFileWriter instance = new LogFileWriter();

    private final Map<String, StringBuilder> pending = new LinkedHashMap<>();

    public static LogFileWriter getInstance() {
        return instance;
    }

    public synchronized void write(String text, boolean append, String path) {
        StringBuilder buffer = pending.get(path);
        if (buffer == null || !append) {
            buffer = new StringBuilder();
            pending.put(path, buffer);
            if (!append) {
                new File(path).delete();
            }
        }
        buffer.append(text).append('\n');
    }

    public synchronized void flush() {
        for (Map.Entry<String, StringBuilder> entry : pending.entrySet()) {
            File file = new File(entry.getKey());
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(entry.getValue().toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        pending.clear();
    }

    /**
     * 记录期结束：写完剩余的日志，上传（/log/uploadLog）并停止日志服务
     */
    public void finish(Class<?> service) {
        LogSender.upload(HalloApplication.application);
        HalloApplication.application.stopService(new Intent(HalloApplication.application, service));
    }
}
