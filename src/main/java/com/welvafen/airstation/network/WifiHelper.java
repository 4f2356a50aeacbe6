/*
 * Wraps the system WifiManager in a lazily created singleton that adds, replaces and connects to
 * Wi-Fi networks. setContext must run before getInstance, which returns null until then.
 * refreshScan caches the latest scan results and configured networks. connectNetwork and
 * findSameSsid check against that cache, which is why addNetwork refreshes it before a connection
 * is attempted. replaceNetwork builds a configuration, removes any configured network with the
 * same quoted SSID, then adds the new one and connects to it.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.welvafen.airstation.db.SsidDao;
import com.welvafen.airstation.bean.SSID;

import java.util.List;

/**
 * WiFi助手
 */
public class WifiHelper {
	private WifiManager wifiManager;
	private List<ScanResult> scanResults;
	/**
	 * Snapshot from the last refreshScan; the connection checks read this list, so it stays stale
	 * until the next refresh.
	 */
	private List<WifiConfiguration> configuredNetworks;

	private static WifiHelper instance;
	private static Context appContext;

	/**
	 * 设置Context，必须在使用WifiHelper前设置。尽量在应用启动时调用
	 */
	public static void setContext(Context context) {
		WifiHelper.appContext = context;
	}

	/**
	 * 获取WifiHelper的单例。但是不保证一定能返回一个单例，这个方法只有在setContext后才能返回WifiHelper单例，
	 * 尽量在应用启动时调用setContext
	 */
	public static WifiHelper getInstance() {
		// The instance is built once, from whichever context was set first; a later setContext
		// does not change the WifiManager it holds.
		if (instance == null && appContext != null) {
			instance = new WifiHelper();
		}
		return instance;
	}

	private WifiHelper() {
		if (appContext != null) {
			wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
			refreshScan();
		}
	}

	public boolean isWifiClosed() {
		int wifiState = getWifiState();
		// With no WifiManager, getWifiState returns 0, which equals WIFI_STATE_DISABLING, so Wi-Fi
		// then counts as closed.
		if (wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == WifiManager.WIFI_STATE_DISABLING) {
			return true;
		}
		return false;
	}

	public void enableWifi() {
		if (wifiManager != null) {
			if (isWifiClosed()) {
				wifiManager.setWifiEnabled(true);
			}
		}
	}

	public int getWifiState() {
		if (wifiManager != null) {
			return wifiManager.getWifiState();
		}
		return 0;
	}

	public synchronized void refreshScan() {
		if (wifiManager != null) {
			// startScan only requests a scan, so the results read next are those already
			// available, not the results of this request.
			wifiManager.startScan();
			scanResults = wifiManager.getScanResults();
			configuredNetworks = wifiManager.getConfiguredNetworks();
		}
	}

	public void connectNetwork(int netId) {
		if (hasConfiguredNetwork(netId)) {
			if (wifiManager != null) {
				// Passing true also disables the other configured networks during this connection
				// attempt.
				wifiManager.enableNetwork(netId, true);
			}
		}
	}

	private boolean hasConfiguredNetwork(int netId) {
		if (configuredNetworks == null) {
			return false;
		}
		for (WifiConfiguration wifiConfig : configuredNetworks) {
			if (wifiConfig.networkId == netId) {
				return true;
			}
		}
		return false;
	}

	public int addNetwork(WifiConfiguration conf) {
		if (conf != null && wifiManager != null) {
			int netId = wifiManager.addNetwork(conf);
			refreshScan();
			return netId;
		}
		// -255 means no add was attempted. A failed WifiManager.addNetwork returns -1 instead,
		// which addAndConnect passes on and connectNetwork ignores, because no configured network
		// has that id.
		return -255;
	}

	public void addAndConnect(WifiConfiguration conf) {
		int netId = addNetwork(conf);
		if (netId != -255) {
			connectNetwork(netId);
		}
	}

	public void replaceNetwork(final String ssid, final String password, AuthType authType) {
		if (wifiManager != null) {
			if (authType != null) {
				// 为新SSID创建一个WifiConfiguration
				final WifiConfiguration wifiConfig = buildConfiguration(ssid, password, authType);
				// 为了避免新WifiConfiguration与原有的WifiConfiguration冲突，需要把原来的WifiConfiguration移除
				WifiConfiguration sameSsid = findSameSsid(wifiConfig);
				// Matching works because buildConfiguration quotes the SSID the same way
				// configured networks store it.
				if (sameSsid != null) {
					wifiManager.removeNetwork(sameSsid.networkId);
				}
				// The removed network leaves the cache only when addNetwork refreshes it, before
				// connecting.
				addAndConnect(wifiConfig);
			}
		}
	}

	private WifiConfiguration findSameSsid(WifiConfiguration conf) {
		if (configuredNetworks == null) {
			refreshScan();
		}
		for (WifiConfiguration wifiConfiguration : configuredNetworks) {
			if (wifiConfiguration.SSID.equals(conf.SSID)) {
				return wifiConfiguration;
			}
		}
		return null;
	}

	private WifiConfiguration buildConfiguration(String ssid, String password, AuthType authType) {
		WifiConfiguration wifiConfig = new WifiConfiguration();
		wifiConfig.allowedAuthAlgorithms.clear();
		wifiConfig.allowedGroupCiphers.clear();
		wifiConfig.allowedKeyManagement.clear();
		wifiConfig.allowedPairwiseCiphers.clear();
		wifiConfig.allowedProtocols.clear();

		// The platform expects the SSID and passphrase inside double quotes, so MyNet is stored as
		// "MyNet".
		wifiConfig.SSID = "\"" + ssid + "\"";
		wifiConfig.wepTxKeyIndex = 0;

		switch (authType) {
		case NONE:
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			break;
		case WPA:
			wifiConfig.preSharedKey = "\"" + password + "\"";
			// Only the WPA case marks the network as hidden, so it is looked for even when the
			// access point does not broadcast its SSID.
			wifiConfig.hiddenSSID = true;
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
			wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
			wifiConfig.status = WifiConfiguration.Status.ENABLED;
			break;
		case WPA2:
			wifiConfig.preSharedKey = "\"" + password + "\"";
			wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
			wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
			wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
			wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
			wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
			wifiConfig.status = WifiConfiguration.Status.ENABLED;
			break;
		// WEP and IEEE8021XEAP return a configuration with only the SSID set, with no key
		// management and no key.
		case WEP:
			break;
		case IEEE8021XEAP:
			break;
		default:
			wifiConfig = null;
		}
		return wifiConfig;
	}

	/**
	 * 获取扫描到的WiFi热点
	 */
	public List<ScanResult> getScanResults(Context context) {
		// Reads through the given context instead of the cached manager and leaves the cache
		// untouched; returns null when Wi-Fi is disabled or the service is missing.
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			if (wifiManager.isWifiEnabled()) {
				return wifiManager.getScanResults();
			}
		}
		return null;
	}

	/**
	 * 判断WiFi热点是否为已保存密码的
	 */
	public boolean hasSavedSsid(String ssid) {
		boolean found = false;
		// Reads every saved SSID from SsidDao on each call and compares exact strings; appContext
		// must already have been set by setContext.
		SsidDao ssidDao = new SsidDao(appContext);
		List<SSID> allSsids = ssidDao.getAllSsids();
		for (int i = 0; i < allSsids.size(); i++) {
			SSID savedSsid = allSsids.get(i);
			if (savedSsid.getSsid().equals(ssid)) {
				found = true;
				break;
			}
		}
		return found;
	}
}
