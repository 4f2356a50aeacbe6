/*
 * Holds one per-Application device state (the Wi-Fi switch, the networks in range keyed by SSID,
 * their passwords, portals, the joined network and its WifiInfo) and mirrors it into Robolectric's
 * ConnectivityManager and sticky broadcasts. exec changes that state from commands, while the
 * shadows Wifi and Page read the same state through get(): an app's enableNetwork leads into join,
 * and page loads made while joined consult the portals. networks must run after every change to
 * joined or mobile, so the connectivity infos and broadcasts agree.
 */
package com.welvafen.airstation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The device's part on the host: the Wi-Fi switch, the networks in range with their security, joining one as the
 * system does after the app's {@code enableNetwork}, mobile data, and captive portals that redirect page loads.
 * It starts on mobile data with Wi-Fi off and nothing in range. Commands (through AppHost): {@code wifi on|off|stuck},
 * {@code wifi near SSID[:open|WEP|WPA|WPA2[:PASSWORD]] ...}, {@code wifi join SSID [PASSWORD]} (the user joins it in
 * the system's settings), {@code net on|off}, {@code portal SSID MKCODE|open}.
 */
public class HostDevice {
    static final String PORTAL = "http://portal.wifiportal.example/login";

    /**
     * Replaced whenever get finds a different Application.
     */
    private static HostDevice device;

    private final Application app;
    private boolean wifiOn;
    private boolean stuck;
    /**
     * Mobile data starts on, so the app first sees a connected mobile network.
     */
    private boolean mobile = true;
    /**
     * Insertion-ordered, so scan results list in the order the command gave them.
     */
    private final Map<String, ScanResult> near = new LinkedHashMap<>();
    /**
     * Only networks given a password appear here; a secured network without an entry accepts any
     * key of the right kind.
     */
    private final Map<String, String> passwords = new HashMap<>();
    /**
     * A null value (from "open") and a missing key both mean no redirect.
     */
    private final Map<String, String> portals = new HashMap<>();
    /**
     * SSID of the joined network, or null when not on Wi-Fi.
     */
    private String joined;
    private WifiInfo info = ShadowWifiInfo.newInstance();

    private HostDevice(Application app) {
        this.app = app;
    }

    /** The device of the running app; a new app starts a new device with its sticky Wi-Fi and network state. */
    public static synchronized HostDevice get() {
        Application app = RuntimeEnvironment.getApplication();
        // A new Application gets a new device, whose first networks and announceWifi calls send
        // the starting sticky broadcasts.
        if (device == null || device.app != app) {
            device = new HostDevice(app);
            device.networks();
            device.announceWifi();
        }
        return device;
    }

    /** Runs a {@code wifi}, {@code net} or {@code portal} command. */
    void exec(String[] parts) {
        String arg = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("wifi") && arg.equals("near")) {
            // Each near command replaces the whole list of networks in range and their passwords.
            near.clear();
            passwords.clear();
            for (String spec : (parts.length > 2 ? parts[2] : "").split("\\s+")) {
                // Appending "::" guarantees three fields: "Cafe" gives "Cafe", "" and "", while
                // "Cafe:WPA2:pw" gives "Cafe", "WPA2" and "pw".
                String[] f = (spec + "::").split(":", -1);
                // open gives "[ESS]", WEP gives "[WEP][ESS]", WPA gives "[WPA-PSK-TKIP][ESS]", and
                // WPA2 or any other name gives "[NAME-PSK-CCMP][ESS]".
                String security = f[1].isEmpty() || f[1].equals("open") ? "" : "[" + f[1].toUpperCase()
                        + (f[1].equalsIgnoreCase("WEP") ? "" : f[1].equalsIgnoreCase("WPA") ? "-PSK-TKIP" : "-PSK-CCMP") + "]";
                // The BSSID differs per entry by its position modulo 10; signal level and
                // frequency are the same for all.
                near.put(f[0], ShadowScanResult.newInstance(f[0], "02:00:00:00:0" + near.size() % 10 + ":01",
                        security + "[ESS]", -50, 2437));
                if (!f[2].isEmpty()) {
                    passwords.put(f[0], f[2]);
                }
            }
        } else if (parts[0].equals("wifi") && arg.equals("join") && parts.length > 2) {
            String[] f = parts[2].split("\\s+");
            WifiConfiguration conf = new WifiConfiguration();
            // SSID and key are quoted, as WifiConfiguration stores them, so join's quote stripping
            // and password comparison match.
            conf.SSID = "\"" + f[0] + "\"";
            conf.preSharedKey = f.length > 1 ? "\"" + f[1] + "\"" : null;
            join(conf);
        } else if (parts[0].equals("wifi") && arg.matches("on|off|stuck")) {
            // "stuck" turns Wi-Fi off and also makes the app's later setWifiEnabled(true) do
            // nothing until an on or off command clears it.
            stuck = arg.equals("stuck");
            switchWifi(arg.equals("on"));
        } else if (parts[0].equals("net") && arg.matches("on|off")) {
            mobile = arg.equals("on");
            networks();
        } else if (parts[0].equals("portal") && parts.length > 2) {
            portals.put(arg, parts[2].equals("open") ? null : parts[2]);
        } else {
            throw new IllegalArgumentException("usage: wifi on|off|stuck, wifi near SSID[:SECURITY[:PASSWORD]] ..., "
                    + "wifi join SSID [PASSWORD], net on|off, portal SSID MKCODE|open");
        }
    }

    private void switchWifi(boolean on) {
        // No change means no broadcast.
        if (on == wifiOn) {
            return;
        }
        wifiOn = on;
        // Turning Wi-Fi off drops the joined network and blanks its info; networks then falls back
        // to mobile data if it is on.
        if (!on && joined != null) {
            joined = null;
            info = ShadowWifiInfo.newInstance();
            networks();
        }
        announceWifi();
    }

    /** What the system does after enableNetwork: joins a network in range whose key fits, then says so. */
    private void join(WifiConfiguration conf) {
        // Quotes are stripped to match the keys of near.
        String ssid = conf == null || conf.SSID == null ? "" : conf.SSID.replace("\"", "");
        ScanResult result = near.get(ssid);
        // Ignored while Wi-Fi is off or the network is out of range.
        if (!wifiOn || result == null) {
            return;
        }
        // The pre-shared key, or else the first WEP key.
        String key = conf.preSharedKey != null ? conf.preSharedKey : conf.wepKeys[0];
        boolean secured = !result.capabilities.equals("[ESS]");
        // A secured network needs a key of the matching kind (a PSK for WPA capabilities,
        // otherwise a WEP key) and, if it has a recorded password, that password in quotes; an
        // open network needs no key at all.
        boolean fits = secured ? key != null && result.capabilities.contains("WPA") == (conf.preSharedKey != null)
                && (!passwords.containsKey(ssid) || key.equals("\"" + passwords.get(ssid) + "\"")) : key == null;
        if (!fits) {
            return;
        }
        joined = ssid;
        // A fresh info carries this network's SSID, BSSID, the configuration's network id and an
        // IPv4 address.
        info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(result.BSSID);
        shadowOf(info).setNetworkId(conf.networkId);
        try {
            shadowOf(info).setInetAddress(InetAddress.getByName("192.168.10.23"));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        networks();
    }

    /** Sets Wi-Fi and mobile connectivity (the system drops mobile data while on Wi-Fi) and sends the change. */
    private void networks() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(joined != null ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, joined != null);
        // Mobile counts as connected only while mobile data is on and no Wi-Fi network is joined.
        boolean onMobile = mobile && joined == null;
        NetworkInfo cell = ShadowNetworkInfo.newInstance(onMobile ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, onMobile);
        // The active network first: setting none clears the per-type infos, which a device keeps (DISCONNECTED).
        shadowOf(cm).setActiveNetworkInfo(joined != null ? wifi : onMobile ? cell : null);
        // Both per-type infos are always set, so a lookup by type finds a disconnected info rather
        // than none.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, cell);
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        // EXTRA_NO_CONNECTIVITY is true only when neither Wi-Fi nor mobile is connected.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, joined != null ? wifi : cell)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, joined == null && !onMobile));
    }

    private void announceWifi() {
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                wifiOn ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
    }

    /** The Wi-Fi service as the device gives it. */
    @Implements(WifiManager.class)
    public static class Wifi extends ShadowWifiManager {
        @Implementation
        protected boolean setWifiEnabled(boolean enabled) {
            HostDevice device = get();
            // Turning on is ignored while stuck, yet the call still reports success.
            if (!enabled || !device.stuck) {
                device.switchWifi(enabled);
            }
            return true;
        }

        @Implementation
        protected int getWifiState() {
            return get().wifiOn ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED;
        }

        @Implementation
        protected boolean isWifiEnabled() {
            return get().wifiOn;
        }

        @Implementation
        protected List<ScanResult> getScanResults() {
            // Empty while Wi-Fi is off; otherwise a new list of the networks in range.
            return get().wifiOn ? new ArrayList<>(get().near.values()) : new ArrayList<ScanResult>();
        }

        @Implementation
        protected WifiInfo getConnectionInfo() {
            return get().info;
        }

        @Implementation
        protected boolean enableNetwork(int netId, boolean attemptConnect) {
            // The superclass records the enable first; join runs only when a connection attempt is
            // asked for.
            boolean enabled = super.enableNetwork(netId, attemptConnect);
            if (enabled && attemptConnect) {
                get().join(getWifiConfiguration(netId));
            }
            return enabled;
        }
    }

    /**
     * Page loads while the device is on a Wi-Fi network: the page's client gets the redirect to the portal's login
     * (with mkcode and usermac) where that network sits behind one, else the page's start and finish at its final URL.
     */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        @RealObject
        WebView view;

        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            // The superclass records the URL first.
            super.loadUrl(url, headers);
            HostDevice device = get();
            // When not on Wi-Fi nothing more happens and the client gets no callbacks.
            if (device.joined == null) {
                return;
            }
            // The portal code is read when the load is called, not when the posted task runs.
            String mkcode = device.portals.get(device.joined);
            // Posted to the main looper, so the client sees the outcome on its next run, as settle
            // or pass provide.
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient client = getWebViewClient();
                // The portal's own URL is never redirected, which keeps a redirect from looping
                // back on itself.
                if (mkcode != null && !url.startsWith(PORTAL)) {
                    String target = PORTAL + "?mkcode=" + mkcode + "&usermac=" + device.info.getMacAddress();
                    if (client == null || !client.shouldOverrideUrlLoading(view, target)) {
                        view.loadUrl(target);
                    }
                    return;
                }
                URI uri = URI.create(url);
                String shown = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? url.replaceFirst(
                        "^([^:]+://[^/?#]+)", "$1/") : url;
                pushEntryToHistory(shown);
                if (client != null) {
                    client.onPageStarted(view, shown, null);
                    client.onPageFinished(view, shown);
                }
            });
        }
    }
}
