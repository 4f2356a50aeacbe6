/*
 * Receives the file that OkHttpUtils downloads for ApkUpdater.downloadApk, gives it an .apk suffix
 * and passes it to ApkUpdater.installApk; download errors are only logged.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.util.Log;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

final class ApkDownloadCallback extends FileCallBack {
    final Context context;

    ApkDownloadCallback(String path, String name, Context context) {
        super(path, name);
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("TAG", "error:" + e.getMessage());
    }

    @Override
    public void onResponse(File response, int id) {
        Log.e("TAG", "下载完成,准备安装");

        // downloadApk passes the bare file name, so this suffix produces the name it checks for
        // later: an existing copy is reused in private storage and deleted on the SD card.
        response.renameTo(new File(response.getAbsolutePath() + ".apk"));
        ApkUpdater.installApk(context, new File(response.getAbsolutePath() + ".apk"));

    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }
}
