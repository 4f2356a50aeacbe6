/*
 * Process-wide timeout in milliseconds. IMRoutePlanning and DownloadTaskManager read it for every
 * request and use it for both connect and read.
 */
package com.amap.api.im.net;

/**
 * 网络请求配置：全局请求超时时间（毫秒）
 */
public class NetworkConfig {
	private static int requestTimeOut = 10000;

	public static int getRequestTimeOut() {
		return requestTimeOut;
	}

	public static void setRequestTimeOut(int timeOutMS) {
		requestTimeOut = timeOutMS;
	}
}
