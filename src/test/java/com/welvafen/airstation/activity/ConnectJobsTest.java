/*
 * Drives the one-tap connect screen end to end through AppHost, using device commands to fake the
 * Wi-Fi world. "wifi near" lists networks as SSID[:security[:password]], with no security meaning
 * open; "wifi stuck" keeps the radio off; "portal" makes a network's portal check answer with a
 * station code. Each test joins networks, checks which lists, labels and dialogs appear, and reads
 * saved passwords and the stored mobile through PrefsHelper.
 */
package com.welvafen.airstation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvafen.airstation.AppHost;
import com.welvafen.airstation.R;
import com.welvafen.airstation.network.CryptoUtil;
import com.welvafen.airstation.network.PrefsHelper;
import com.welvafen.airstation.receiver.NetConnReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The one-tap connect jobs, each run from the start through the host. */
@RunWith(RobolectricTestRunner.class)
public class ConnectJobsTest {

    /** Starts the app with these device commands, goes through the guide and opens 一键联网. */
    private static AppHost open(String... device) throws Exception {
        // Device commands run before entering the app, so the screen opens on that network state.
        AppHost app = AppHost.launch();
        for (String command : device) {
            app.exec(command);
        }
        app.enter();
        app.exec("tap 一键联网");
        return app;
    }

    private static boolean shown(AppHost app, int id) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden
        // section counts as not shown.
        return app.top().findViewById(id).isShown();
    }

    private static String text(AppHost app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Joins the open station network through its confirm dialog and closes the login dialog that follows. */
    private static void joinStation(AppHost app) throws Exception {
        app.exec("tap cb_conn");
        // Gives the scan time to fill the lists before the first station row is picked.
        app.exec("wait 1");
        app.exec("item lv_conn_welvafen 0");
        app.exec("tap btn_dialog_confirm");
        app.exec("back");
        // Lets the join finish before the caller checks the screen.
        app.exec("wait 2");
    }

    @Test
    public void opensFromStationTabAndFromNoNetworkScreen() throws Exception {
        AppHost app = open();
        assertTrue(app.top() instanceof ConnActivity);
        assertEquals("一键联网", text(app, "tv_layout_title"));
        // back returns to MainActivity, the screen the connect screen was opened from.
        assertTrue(app.exec("back").startsWith("== MainActivity"));

        app = AppHost.launch();
        // With the network off, the launch ends on NoConnActivity after three seconds instead of
        // on the main screen.
        app.exec("net off");
        app.exec("wait 3");
        assertTrue(app.top() instanceof NoConnActivity);
        assertTrue(app.exec("tap layout_noconn").contains("tv_layout_title: 一键联网"));
        assertTrue(app.exec("back").startsWith("== NoConnActivity"));
        app.exec("tap layout_noconn");
        // a password typed there is kept once joined, as on the station tab; once on a network, back goes home
        app.exec("wifi near Office:WPA2:office123");
        app.exec("tap cb_conn");
        app.exec("wait 1");
        app.exec("item lv_conn_pwd 0");
        app.exec("type et_dialog_pwd office123");
        app.exec("tap btn_dialog_doconn");
        app.exec("wait 3");
        // Passwords are saved in PrefsHelper with the SSID as the key.
        assertEquals("office123", PrefsHelper.getValue(app.top(), "Office", ""));
        app.exec("back");
        assertTrue(app.exec("back").startsWith("== MainActivity"));
    }

    @Test
    public void wlanSwitchTurnsWifiOnOrResetsWhenItStaysOff() throws Exception {
        // wifi stuck keeps the radio from turning on, so the switch waits out its timeout.
        AppHost app = open("wifi near Home:WPA2", "wifi stuck");
        CheckBox box = (CheckBox) app.find("cb_conn");
        app.exec("tap cb_conn");
        // The box stays disabled while the radio is being turned on.
        assertFalse(box.isEnabled());
        // After twenty seconds the wait has given up: it shows a toast, unchecks and re-enables
        // the box, and keeps the network list hidden.
        app.exec("wait 20");
        assertEquals("WLAN开关打开失败", ShadowToast.getTextOfLatestToast());
        assertFalse(box.isChecked());
        assertTrue(box.isEnabled());
        assertFalse(shown(app, R.id.layout_conn_ssidlist));

        app.exec("wifi off"); // off as usual: it turns on again
        app.exec("tap cb_conn");
        // Once the radio is on, the WLAN-state section gives way to the network list.
        assertFalse(shown(app, R.id.layout_conn_wlanstate));
        assertTrue(app.exec("wait 1").contains("lv_conn_pwd[0] tv_wifi_ssid: Home"));
    }

    @Test
    public void listsSplitSecuredAndKnownOpenNetworks() throws Exception {
        // Seven tokens become three secured rows and one station row: the second Home is dropped
        // as a duplicate, the nameless :WPA2 entry is dropped, and the open Guest appears in
        // neither list.
        AppHost app = open("wifi near AirStation-FreeWiFi Home:WPA2 Cafe:WEP Old:WPA Home:WPA2 :WPA2 Guest");
        app.exec("tap cb_conn");
        String screen = app.exec("wait 1");
        assertTrue(screen.contains("lv_conn_pwd (3 rows)\n  lv_conn_pwd[0] tv_wifi_ssid: Home\n"
                + "  lv_conn_pwd[1] tv_wifi_ssid: Cafe\n  lv_conn_pwd[2] tv_wifi_ssid: Old"));
        assertTrue(screen.contains("lv_conn_welvafen (1 rows)\n  lv_conn_welvafen[0] tv_wifi_ssid: AirStation-FreeWiFi\n"));

        // Joined: on the next opening the current network is left out, and its empty section hidden.
        app.exec("item lv_conn_welvafen 0");
        app.exec("tap btn_dialog_confirm");
        app.exec("back");
        app.exec("back");
        app.exec("tap 一键联网");
        assertTrue(app.exec("wait 1").contains("lv_conn_pwd (3 rows)"));
        assertFalse(shown(app, R.id.layout_conn_welvafen));
    }

    @Test
    public void securedNetworkAsksForPasswordAndSavesItOnceJoined() throws Exception {
        AppHost app = open("wifi near Home:WPA2:secret12");
        app.exec("tap cb_conn");
        app.exec("wait 1");
        app.exec("item lv_conn_pwd 0");
        // 显示密码 reads dark on the dialog's white, as its other texts
        assertEquals(app.top().getColor(R.color.text_dark), ((TextView) app.find("cb_showpwd")).getCurrentTextColor());
        app.exec("tap btn_dialog_doconn");
        // An empty password is refused with a toast, and the dialog stays open for typing.
        assertEquals("请输入连接密码", ShadowToast.getTextOfLatestToast());
        app.exec("type et_dialog_pwd wrong123");
        app.exec("tap btn_dialog_doconn");
        // A wrong password closes the dialog, but nothing is stored under Home.
        assertNull(app.dialog());
        assertEquals("", PrefsHelper.getValue(app.top(), "Home", ""));

        app.exec("item lv_conn_pwd 0");
        app.exec("type et_dialog_pwd secret12");
        app.exec("tap btn_dialog_doconn");
        // The right password joins the network, and only then is it saved.
        assertEquals("Home", text(app, "tv_conn_ssidname"));
        assertEquals("secret12", PrefsHelper.getValue(app.top(), "Home", ""));

        // The saved password joins at once, without the dialog.
        app.exec("back");
        app.exec("wifi off");
        app.exec("wifi on");
        // After the radio is cycled the phone is on no network, so the name label is empty.
        app.exec("wait 3");
        assertEquals("", text(app, "tv_conn_ssidname"));
        app.exec("item lv_conn_pwd 0");
        assertEquals("Home", text(app, "tv_conn_ssidname"));
    }

    @Test
    public void openPortalNetworkIsJoinedAfterConfirm() throws Exception {
        AppHost app = open("wifi near AirStation-FreeWiFi");
        app.exec("tap cb_conn");
        app.exec("wait 1");
        // The station network asks for confirmation first, and cancel leaves the phone
        // unconnected.
        assertTrue(app.exec("item lv_conn_welvafen 0").contains("tv_dialog_content: 此WIFI需要额外身份验证信息"));
        app.exec("tap btn_dialog_cancel");
        assertNull(app.dialog());
        assertEquals("", text(app, "tv_conn_ssidname"));
        app.exec("item lv_conn_welvafen 0");
        app.exec("tap btn_dialog_confirm");
        assertEquals("AirStation-FreeWiFi", text(app, "tv_conn_ssidname"));
    }

    @Test
    public void portalCheckShowsLoginRowAndTakesStationCode() throws Exception {
        // The portal check on the station network answers 251; ConnActivity keeps that as
        // stationId and shows the login row.
        AppHost app = open("wifi near AirStation-FreeWiFi Home:WPA2", "portal AirStation-FreeWiFi 251");
        joinStation(app);
        assertTrue(shown(app, R.id.layout_conn_login));
        assertEquals("251", ((ConnActivity) app.top()).stationId);

        app.exec("wait 1.5");
        // Joining the secured Home network afterwards hides the login row, so the row follows the
        // current network.
        app.exec("item lv_conn_pwd 0");
        app.exec("type et_dialog_pwd secret12");
        app.exec("tap btn_dialog_doconn");
        app.exec("back");
        app.exec("wait 2");
        assertEquals("Home", text(app, "tv_conn_ssidname"));
        assertFalse(shown(app, R.id.layout_conn_login));
    }

    @Test
    public void oneTapLoginWithSmsCodeThenOpensNetwork() throws Exception {
        AppHost app = open("wifi near AirStation-FreeWiFi", "portal AirStation-FreeWiFi 301");
        joinStation(app);
        app.exec("tap iv_conn_login");
        // Ten digits fail the phone check, so the code button acts only on a valid number.
        app.exec("type et_phone 1381234567");
        app.exec("tap btn_dialog_getCode");
        assertEquals("手机号格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        app.exec("type et_phone 13812345678");
        app.exec("tap btn_dialog_getCode");
        // The resend countdown starts at 60 and ticks every second, so 1.1 s later it reads 59.
        assertTrue(app.exec("wait 1.1").contains("btn_dialog_getCode: (59)秒后重新获取"));
        app.exec("type et_code 000000");
        app.exec("tap btn_dialog_doconn");
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // The fake server's last code for this phone is the right one.
        app.exec("type et_code " + AppHost.server().lastCode("13812345678"));
        app.exec("tap btn_dialog_doconn");
        assertEquals("认证成功，网络开通成功", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());
        // The mobile is stored encrypted, and this check relies on CryptoUtil.encrypt giving the
        // same output for the same input.
        assertEquals(CryptoUtil.encrypt("13812345678"), PrefsHelper.getValue(app.top(), "usermobile", ""));

        app.exec("wait 2");
        app.exec("tap iv_conn_login");
        // With the mobile already stored, a second tap reports the network opened straight away.
        assertEquals("网络开通成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedTestMeasuresAndRunsAgain() throws Exception {
        AppHost app = open();
        app.exec("tap iv_conn_testspeed");
        assertTrue(app.top() instanceof TestSpeedActivity);
        // Two runs check that the button resets, so a test can be repeated.
        for (int run = 0; run < 2; run++) {
            app.exec("tap btn_speed_test");
            app.exec("wait 0.5");
            assertFalse(text(app, "tv_speed_value").startsWith("0.0"));
            // The needle must have turned past -120 degrees.
            assertTrue(app.find("iv_speed_needle").getRotation() > -120);
            assertTrue(text(app, "tv_speed_advice").startsWith("网速"));
            assertEquals("重新测速", text(app, "btn_speed_test"));
            assertTrue(app.find("btn_speed_test").isEnabled());
        }
    }

    @Test
    public void receiversFollowConnectionAndEndWithScreen() throws Exception {
        AppHost app = open("wifi near AirStation-FreeWiFi");
        joinStation(app);
        ImageView state = (ImageView) app.find("iv_conn_state");
        assertEquals(R.drawable.connection_on, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals("AirStation-FreeWiFi", text(app, "tv_conn_ssidname"));
        app.exec("wifi off");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Turning Wi-Fi off sends a broadcast whose connctiveType extra is 2, and the state icon
        // and network name are then set to off and empty.
        assertEquals(2, sent.get(sent.size() - 1).getIntExtra("connctiveType", -1));
        assertEquals(R.drawable.connection_off, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals("", text(app, "tv_conn_ssidname"));

        app.exec("back");
        // Closing the screen must unregister all three receivers it used.
        for (ShadowApplication.Wrapper wrapper
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            assertFalse(receiver instanceof NetChangeReceiver || receiver instanceof WifiStateReceiver
                    || receiver instanceof NetConnReceiver);
        }
    }
}
