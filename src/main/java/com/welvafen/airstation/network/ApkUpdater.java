/*
 * Downloads an update APK, but only over Wi-Fi, and installs it. downloadApk uses the SD card
 * download directory when external storage is mounted and the app's private directory otherwise.
 * It then either installs an existing copy or starts an asynchronous download, whose
 * ApkDownloadCallback renames the file and calls installApk. installApk makes the file
 * world-readable before handing it to ApkInstaller.install.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class ApkUpdater {

    /**
     * 下载Apk 保存到SDCARD或私有目录中<br>
     * 私有目录中已经存在apk直接安装，SDCARD上的旧apk删除后重新下载<br>
     */
    public static void downloadApk(Context context, String apkUrl, String filename) {

        // Without a Wi-Fi connection nothing is downloaded or installed, even when a private copy
        // already exists.
        if (!isWifiConnected(context)) {
            return;
        }

        String dir = null;
        String storageType = null;

        if (StorageUtil.isSdCardMounted()) {
            // Download directory
            File downloadDir = new File(StorageUtil.getExternalDir(File.separator + "wifiportal" + File.separator + "Download"));
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }

            dir = downloadDir.getAbsolutePath();
            storageType = "sdcard";

        } else {
            // 内部存储
            File downloadDir = context.getDir("apkDir", Context.MODE_PRIVATE);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }

            dir = downloadDir.getAbsolutePath();
            storageType = "privateStorage";
        }

        if (dir != null) {

            // On the SD card an earlier APK is always deleted so that a fresh copy is downloaded;
            // in private storage an existing APK is installed and the method returns without
            // downloading.
            if ("sdcard".equals(storageType)) {

                File file = new File(dir, filename + ".apk");

                if (file.exists()) {
                    Log.e("TAG", "apk包存在");
                    file.delete();
                }

            } else {
                File file = new File(dir);
                File apkFile = new File(file, filename + ".apk");

                if (apkFile.exists()) {
                    Log.e("TAG", "apk包存在");
                    installApk(context, apkFile);
                    return;
                }
            }

            // The download runs asynchronously and saves the file as dir/filename with no
            // extension; the callback renames it afterwards.
            OkHttpUtils.get()//
                    .url(apkUrl)//
                    .build()//
                    .execute(new ApkDownloadCallback(dir, filename, context));
        }

    }

    public static void installApk(Context context, File savePath) {
        // 修改文件的读写权限
        String[] command = {"chmod", "644", savePath.getAbsolutePath()};
        Runtime runtime = Runtime.getRuntime();
        try {
            // waitFor blocks until chmod exits, so mode 644 is in place before installation; any
            // failure is printed and installation still goes ahead.
            runtime.exec(command).waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApkInstaller.install(context, new File(savePath.getAbsolutePath()));
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A device with no Wi-Fi NetworkInfo counts as not connected.
        if (mWiFiNetworkInfo != null) {
            return mWiFiNetworkInfo.isConnected();
        }
        return false;
    }

}
