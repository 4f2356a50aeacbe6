/*
 * Fetches one building's indoor data and hands it to the map engine. addDownloadTask rejects an
 * empty id at once; otherwise it sends an asynchronous GET using the shared NetworkConfig timeout.
 * The Callback first reads the whole body as bytes. It then either maps an exception to a status
 * code or, for a non-empty body, passes the bytes to IMJniWrapper.jniParseBuildingData before
 * reporting success.
 */
package com.amap.api.im.net;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.im.listener.DownloadStatusCode;
import com.amap.api.im.listener.IMDataDownloadListener;
import com.amap.api.im.util.IMLog;
import com.amap.api.im.view.IMJniWrapper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * 建筑数据下载：GET 室内数据服务的 building?bid=，应答体交给地图引擎解析，结果在主线程回调
 */
public class DownloadTaskManager {
	static final String BUILDING_DATA_URL = "http://indoor.amap.example/indoor/building";

	private boolean loadMapAfterDownload = true;

	public void setLoadMapAfterDownload(boolean loadMap) {
		loadMapAfterDownload = loadMap;
	}

	public boolean isLoadMapAfterDownload() {
		return loadMapAfterDownload;
	}

	/**
	 * 空应答表示没有该建筑的数据；超时报SERVICE_NO_RESPONSE，其他失败报NETWORK_ERROR
	 */
	public void addDownloadTask(Context context, final String buildingId,
			final IMDataDownloadListener listener) {
		// A null or empty id fails synchronously on the caller's thread, before any request is
		// made, and the id is passed back as given.
		if (TextUtils.isEmpty(buildingId)) {
			listener.onDownloadFailure(buildingId, DownloadStatusCode.BUILDING_ID_ERROR);
			return;
		}
		String url = HttpUrl.get(BUILDING_DATA_URL).newBuilder()
				.addQueryParameter("bid", buildingId).build().toString();
		int timeOut = NetworkConfig.getRequestTimeOut();
		OkHttpUtils.get().url(url).build().connTimeOut(timeOut).readTimeOut(timeOut)
				.execute(new Callback<byte[]>() {
					@Override
					public byte[] parseNetworkResponse(Response response, int id) throws Exception {
						// The entire response body is read into memory as one byte array.
						return response.body().bytes();
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						IMLog.logd("####### download error:" + buildingId + ", " + e);
						// Only a SocketTimeoutException, such as a read that runs past timeOut,
						// maps to SERVICE_NO_RESPONSE; every other error is reported as
						// NETWORK_ERROR.
						listener.onDownloadFailure(buildingId, e instanceof SocketTimeoutException
								? DownloadStatusCode.SERVICE_NO_RESPONSE : DownloadStatusCode.NETWORK_ERROR);
					}

					@Override
					public void onResponse(byte[] data, int id) {
						// An empty body is reported as a bad building id rather than as a network
						// problem.
						if (data.length == 0) {
							listener.onDownloadFailure(buildingId, DownloadStatusCode.BUILDING_ID_ERROR);
							return;
						}
						// Parsing runs before onDownloadSuccess, so a listener sees success only
						// after the engine has received the data.
						IMJniWrapper.jniParseBuildingData(data, true);
						listener.onDownloadSuccess(buildingId);
					}
				});
	}
}
