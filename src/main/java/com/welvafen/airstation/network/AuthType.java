/*
 * Wi-Fi security types that WifiHelper.buildConfiguration switches on.
 */
package com.welvafen.airstation.network;

/**
 * WiFi热点的加密类型
 * 
 */
public enum AuthType {
	NONE,
	IEEE8021XEAP,
	WEP,
	WPA,
	WPA2,
	WPAWPA2
}
