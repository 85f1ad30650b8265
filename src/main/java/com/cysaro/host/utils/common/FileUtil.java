package com.cysaro.host.utils.common;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** 删除文件或目录 */
    public static void del(String path) throws IOException {
        if (path == null) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        if (!file.delete()) {
            throw new IOException("cannot delete " + file.getAbsolutePath());
        }
    }

    /** 路径或 url 的最后一段（去掉查询串） */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        int slash = p.lastIndexOf('/');
        return slash >= 0 ? p.substring(slash + 1) : p;
    }
}
