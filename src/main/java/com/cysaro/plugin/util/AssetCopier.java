package com.cysaro.plugin.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {
    private static final int STATUS_FAILED = 0;
    private static final int STATUS_OK = 1;
    private static AssetCopier instance;
    private Context context;
    private String errorMessage;
    private volatile boolean success;

    private AssetCopier(Context context) {
        this.context = context;
    }

    public static AssetCopier getInstance(Context context) {
        if (instance == null) {
            instance = new AssetCopier(context);
        }
        return instance;
    }

    public AssetCopier copyAssets(final String src,
                                  final String dstPath) {
        new Thread(() -> copyRecursive(context, src, dstPath))
                .start();
        return this;
    }

    // Directories are created under external storage; plain files are written to dstPath.
    private void copyRecursive(Context context, String src, String dstPath) {
        try {
            String[] assetFiles = context.getAssets()
                    .list(src);
            if (assetFiles.length > 0) {
                File dir = new File(Environment.getExternalStorageDirectory(), dstPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                for (String file : assetFiles) {
                    if (!src.equals("")) {
                        copyRecursive(context, src + File.separator + file, dstPath + File.separator + file);
                    } else {
                        copyRecursive(context, file, dstPath + File.separator + file);
                    }
                }
            } else {
                File outFile = new File(dstPath);
                if (!outFile.getParentFile()
                        .exists()) {
                    outFile.getParentFile()
                            .mkdirs();
                }
                InputStream in = context.getAssets()
                        .open(src);
                FileOutputStream out = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int numBytesRead;
                while ((numBytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, numBytesRead);
                }
                out.flush();
                in.close();
                out.close();
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            success = false;
        }
    }
}
