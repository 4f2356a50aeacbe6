/*
 * Checks, under Robolectric so that Android system services can be shadowed, five helpers of the
 * network package: text encryption to lowercase hex, JSON mapping, reading one parameter from a
 * redirect address, ordering stations by shortcode, and classifying the device's connection. Each
 * test builds its own input and asserts exact outputs. The expectations pin down edge behaviour
 * that callers depend on, such as null for empty text, an empty string for a missing parameter and
 * the codes 0, 1 and 2 for the network type.
 */
package com.welvafen.airstation.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import com.welvafen.airstation.bean.AuthInfoResp;
import com.welvafen.airstation.bean.response.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void phoneNumbersRoundTripThroughDesHex() {
        // Eleven characters encrypt to 16 bytes, shown as 32 hex characters, so text that does not
        // fill a block is padded up to a multiple of eight bytes.
        String hex = CryptoUtil.encrypt("13812345678");
        assertEquals(32, hex.length());
        assertEquals(hex.toLowerCase(), hex);
        assertEquals("13812345678", CryptoUtil.decrypt(hex));
        // A whole block of text is not padded: eight characters give eight bytes.
        assertEquals(16, CryptoUtil.encrypt("12345678").length());
        assertEquals("12345678", CryptoUtil.decrypt(CryptoUtil.encrypt("12345678")));
        // Chinese characters, several bytes each, also come back unchanged.
        assertEquals("北京南站", CryptoUtil.decrypt(CryptoUtil.encrypt("北京南站")));
        // Empty input gives null rather than an empty hex string, so callers must check for null.
        assertNull(CryptoUtil.encrypt(""));
    }

    @Test
    public void jsonMapperReadsObjectsAndSingleElementArrays() {
        JsonMapper mapper = JsonMapper.getInstance();
        // The unknown field extra is skipped instead of failing the parse.
        AuthInfoResp resp = mapper.parseJson("{\"status\":3,\"msg\":\"ok\",\"extra\":1}", AuthInfoResp.class);
        assertEquals(3, resp.getStatus());
        assertEquals("ok", resp.getMsg());
        // A JSON array yields its first element, and a status sent as the string "0" does not stop
        // the parse.
        AuthInfoResp first = mapper.parseJson("[{\"status\":\"0\",\"msg\":\"a\"}]", AuthInfoResp.class);
        assertEquals("a", first.getMsg());
        // Text that is not JSON gives null, not an exception.
        assertNull(mapper.parseJson("not json", AuthInfoResp.class));
        // Serialising a fresh object writes the null msg as well as the default status 0, in that
        // field order.
        assertEquals("{\"status\":0,\"msg\":null}", mapper.toJson(new AuthInfoResp()));
    }

    @Test
    public void queryParamIsTakenFromPortalRedirects() {
        String url = "http://portal.example/login?usermac=aa:bb&mkcode=251&x=1";
        // Each value is found by its name wherever it sits among the parameters, and the colons in
        // the address value come back as given.
        assertEquals("251", HttpHelper.getQueryParam(url, "mkcode"));
        assertEquals("aa:bb", HttpHelper.getQueryParam(url, "usermac"));
        // An address with no query gives an empty string, never null.
        assertEquals("", HttpHelper.getQueryParam("http://www.baidu.com/", "mkcode"));
    }

    @Test
    public void stationsSortByShortcodeWithAtFirstAndHashLast() {
        List<SortModel> stations = new ArrayList<>();
        // Each special code appears twice, so that ties are sorted as well as the codes placed
        // before and after the letters.
        for (String code : Arrays.asList("#", "B", "@", "A", "#", "C", "@")) {
            SortModel model = new SortModel();
            model.setShortcode(code);
            stations.add(model);
        }
        ShortcodeComparator comparator = new ShortcodeComparator();
        Collections.sort(stations, comparator);
        StringBuilder order = new StringBuilder();
        for (SortModel model : stations) {
            order.append(model.getShortcode());
        }
        // @ sorts ahead of the letters and # after them, whatever the input order.
        assertEquals("@@ABC##", order.toString());
        // Indexes 5 and 6 hold the two # entries, which must compare as equal.
        assertEquals(0, comparator.compare(stations.get(5), stations.get(6)));
        // Indexes 2 and 3 hold A and B, which must not compare as equal.
        assertNotEquals(0, comparator.compare(stations.get(2), stations.get(3)));
    }

    @Test
    public void networkTypeIsNoneWifiOrMobile() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // With neither network set, the result is 0.
        assertEquals(0, DeviceInfo.getNetworkType(context));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A connected Wi-Fi network gives 1.
        assertEquals(1, DeviceInfo.getNetworkType(context));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi is still set as connected here, so when both networks are connected the result is
        // 2.
        assertEquals(2, DeviceInfo.getNetworkType(context));
    }
}
