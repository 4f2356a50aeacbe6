/*
 * Checks whether external storage is mounted and builds a directory path under its root, creating
 * the directory if needed.
 */
package com.welvafen.airstation.network;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /**
     * 判断SDCard是否挂载
     */
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * @return SDCard上的指定目录，如果SDCard不存在则返回null
     */
    public static String getExternalDir(String name) {
        String fileRoot = null;
        if (isSdCardMounted()) {
            // The name is appended directly to the root, so it must begin with a separator, as the
            // path built in ApkUpdater does.
            fileRoot = Environment.getExternalStorageDirectory() + name;
            File f = new File(fileRoot);
            if (!f.exists())
                f.mkdirs();
            fileRoot = f.toString();
        }
        return fileRoot;
    }

}
