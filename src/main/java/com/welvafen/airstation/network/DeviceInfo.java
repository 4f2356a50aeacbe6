/*
 * Reads device identifiers and current network details from the ConnectivityManager,
 * TelephonyManager and WifiManager system services, returning an empty string when a service is
 * unavailable. getSsid depends on getNetworkType, so an SSID is reported only while Wi-Fi is the
 * type chosen there.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 获取设备相关函数
 */
public class DeviceInfo {
	/**
	 * 返回网络类型：0 无网络，1 WiFi，2 移动网络
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null) {
			NetworkInfo mobileNet = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = connManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			if (mobileNet == null && wifi == null) {
				return 0;
			}

			// Mobile is checked first, so when mobile and Wi-Fi are both connected or connecting
			// the result is 2, not 1.
			if (mobileNet != null
					&& (mobileNet.getState() == NetworkInfo.State.CONNECTED || mobileNet
							.getState() == NetworkInfo.State.CONNECTING)) {
				return 2;
			}

			if (wifi != null
					&& (wifi.getState() == NetworkInfo.State.CONNECTED || wifi
							.getState() == NetworkInfo.State.CONNECTING)) {
				return 1;
			}
		}
		return 0;
	}

	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			// With the service present, the platform's value is returned as is and may be null.
			return tm.getDeviceId();
		} else {
			return "";
		}
	}

	public static String getImsi(Context context) {
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telManager != null) {
			return telManager.getSubscriberId();
		} else {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				return wifiInfo.getMacAddress();
			}
		}
		return "";
	}

	public static String getIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				int ipAddress = wifiInfo.getIpAddress();
				return String.format("%d.%d.%d.%d", ipAddress & 0xFF,
						ipAddress >> 8 & 0xFF, ipAddress >> 16 & 0xFF,
						ipAddress >> 24 & 0xFF);
			}
		}
		return "";
	}

	public static String getSsid(Context context) {
		int networkType = getNetworkType(context);
		if (networkType == 1) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (wifiManager != null) {
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					String ssid = wifiInfo.getSSID();
					if (ssid != null) {
						// The platform wraps UTF-8 SSIDs in double quotes. When the first
						// character is a quote, the first and last characters are removed, so Home
						// in quotes becomes Home.
						if (ssid.indexOf("\"") == 0)
							return ssid.substring(1, ssid.length() - 1);
					}
					return ssid;
				}
			}
		}
		return "";
	}
}
