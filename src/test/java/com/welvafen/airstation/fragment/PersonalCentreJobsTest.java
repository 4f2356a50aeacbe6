/*
 * Runs the personal centre tab's jobs, each from a fresh launch opened on tab 4: logging in
 * through the SMS code dialog, profile edits, orders, saving the QR code image, feedback, the
 * About page and the settings with update checks. login() types the code that the server recorded
 * for PHONE, so a code must be requested before it is read. Network failures are forced by
 * pointing the stub.server system property at an unreachable address and are undone by setting it
 * back, because every later request in the same test goes through that property.
 */
package com.welvafen.airstation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welvafen.airstation.AppHost;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.MainActivity;
import com.welvafen.airstation.activity.MyOrderActivity;
import com.welvafen.airstation.activity.PersionalInfoActivity;
import com.welvafen.airstation.activity.WebViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The personal centre's jobs (issue 7), each run from the start through AppHost. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreJobsTest {
    /**
     * Logged-in screens show it masked, as its first three and last four digits around four stars.
     */
    private static final String PHONE = "13812345678";

    /** Starts the app and opens the personal centre tab. */
    private static AppHost personalCentre() throws Exception {
        AppHost app = AppHost.launch();
        app.enter();
        app.exec("tap layout_main_tab4");
        return app;
    }

    /** Taps a row while logged out and logs in through the SMS-code dialog. */
    private static String login(AppHost app, String row) throws Exception {
        // While logged out, tapping a row opens the login dialog; after a successful login the
        // screen of that row opens.
        app.exec("tap " + row);
        app.exec("type et_phone " + PHONE);
        app.exec("tap btn_dialog_getCode");
        // Reads the code the server sent to the phone; it is null when no code was requested, as
        // the bad-number check shows.
        app.exec("type et_code " + AppHost.server().lastCode(PHONE));
        // Returns the dump taken after logging in, which is the screen the tapped row opens.
        return app.exec("tap btn_dialog_doconn");
    }

    private static String text(AppHost app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void loginFromThePersonalCentreOpensTheScreenAskedFor() throws Exception {
        AppHost app = personalCentre();
        assertTrue(app.exec("tap layout_persional_order").contains("btn_dialog_doconn: 登录"));
        // A ten-digit number is rejected before any request, so no code is recorded for it.
        app.exec("type et_phone 1381234567");
        app.exec("tap btn_dialog_getCode");
        assertEquals("手机号格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.server().lastCode("1381234567"));
        app.exec("type et_phone " + PHONE);
        // the server out of reach: the request fails and the button can be tapped again
        System.setProperty("stub.server", "http://127.0.0.1:1");
        app.exec("tap btn_dialog_getCode");
        assertEquals("验证码获取失败，请重试", ShadowToast.getTextOfLatestToast());
        // After the failed request the button is enabled again, so the user can retry.
        assertTrue(app.find("btn_dialog_getCode").isEnabled());
        // The property goes back to the working server before the retry, or the next request would
        // fail too.
        System.setProperty("stub.server", AppHost.server().url());
        app.exec("tap btn_dialog_getCode");
        assertEquals("验证码获取成功", ShadowToast.getTextOfLatestToast());
        String code = AppHost.server().lastCode(PHONE);
        // Picks a wrong code that is sure to differ from the real one: 111111 if the real code is
        // 000000, and 000000 otherwise.
        app.exec("type et_code " + ("000000".equals(code) ? "111111" : "000000"));
        app.exec("tap btn_dialog_doconn");
        assertEquals("登陆失败，请重试", ShadowToast.getTextOfLatestToast());
        // A failed login keeps the dialog open over the main screen, so the right code can be
        // typed into the same dialog.
        assertTrue(app.dialog() != null && app.top() instanceof MainActivity);
        app.exec("type et_code " + code);
        app.exec("tap btn_dialog_doconn");
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // After login the screen asked for (my orders) opens, not just the dialog closing.
        assertTrue(app.top() instanceof MyOrderActivity);
        app.exec("back");
        assertNull(app.dialog());
        // The personal centre now shows the logged-in phone, masked.
        assertEquals("138****5678", text(app, "persional_login"));
    }

    @Test
    public void personalInfoEditsAreSavedOrDropped() throws Exception {
        AppHost app = personalCentre();
        login(app, "layout_persional_info");
        assertTrue(app.top() instanceof PersionalInfoActivity);
        assertEquals("138****5678", text(app, "tv_phonenum"));
        app.exec("tap rl_nickname");
        app.exec("type nickname_dialog_et 老王");
        // The nickname is changed, but cancelling the save question on leaving drops it, so the
        // reopened screen shows the empty placeholder.
        app.exec("tap positiveButton");
        app.exec("tap layout_title_left");
        assertEquals("保存后退出？", text(app, "tv_dialog_content"));
        app.exec("tap btn_dialog_cancel");
        assertTrue(app.exec("tap layout_persional_info").contains("tv_nickname: 请填写"));

        assertTrue(app.exec("tap rl_nickname").contains("tv_dialog_title: 修改昵称"));
        // Confirming an empty input only shows a toast and stores nothing.
        app.exec("tap positiveButton");
        assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
        app.exec("type nickname_dialog_et 小王");
        app.exec("tap positiveButton");
        app.exec("tap rl_age");
        // The age is typed with a letter in it, and the saved screen must show 28, so the letter
        // does not survive.
        app.exec("type nickname_dialog_et 2a8");
        app.exec("tap positiveButton");
        app.exec("tap rl_mysign");
        app.exec("type nickname_dialog_et 一路顺风");
        app.exec("tap positiveButton");
        app.exec("tap myprofession");
        app.exec("type nickname_dialog_et 教师");
        app.exec("tap positiveButton");
        app.exec("tap rl_sexy");
        // Neither gender label is highlighted before a choice: both start in the dark text colour.
        for (String label : new String[] {"sexy_man", "sexy_nv"}) {
            assertEquals(app.top().getColor(R.color.text_dark), ((TextView) app.find(label)).getCurrentTextColor());
        }
        app.exec("tap sexy_nv");
        app.exec("tap positiveButton");
        // Back with unsaved edits asks to save; confirming saves all five fields and returns to
        // the main screen.
        app.exec("back");
        app.exec("tap btn_dialog_confirm");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof MainActivity);

        String shown = app.exec("tap layout_persional_info");
        for (String row : new String[] {"tv_nickname: 小王", "tv_age: 28", "tv_mysign: 一路顺风",
                "tv_profession: 教师", "tv_sexy: 女"}) {
            assertTrue(row, shown.contains(row));
        }
        // After a save, back leaves without the save question.
        app.exec("back");
        assertNull(app.dialog());
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void myOrdersShowsTheOrdersTheirAbsenceOrANetworkError() throws Exception {
        AppHost app = personalCentre();
        login(app, "layout_persional_order");
        // A new user has no orders, so the empty notice shows.
        assertEquals("没有查询到您的订单信息", text(app, "notice_nothing"));
        app.exec("back");
        String order = "{\"serviceno\":\"251\",\"servicetype\":\"vip\",\"abouttime\":\"2024-05-01 10:00\","
                + "\"promoter\":\"王\",\"phone\":\"" + PHONE + "\",\"packagenum\":\"2\",\"total\":\"200\"}";
        // An order for the logged-in phone is posted straight to the server, so the next visit to
        // my orders must list it.
        new OkHttpClient().newCall(new Request.Builder()
                .url(AppHost.server().url() + "/appmanager/appPay/submitOrder")
                .post(RequestBody.create(MediaType.parse("application/json"), order)).build()).execute().close();
        String shown = app.exec("tap layout_persional_order");
        // The listed order shows as waiting for payment with its 200 total, and the empty notice
        // is gone.
        assertTrue(shown.contains("tv_order_state: 待支付") && shown.contains("金额：200元"));
        assertFalse(shown.contains("notice_nothing"));
        app.exec("back");
        // The property is put back in finally so the rest of the test does not keep the
        // unreachable address if the tap throws.
        String server = System.getProperty("stub.server");
        System.setProperty("stub.server", "http://127.0.0.1:1");
        try {
            app.exec("tap layout_persional_order");
        } finally {
            System.setProperty("stub.server", server);
        }
        // A failed load reuses the empty notice view to show the network error text.
        assertEquals("网络出错啦,加载订单失败,请稍后再试", text(app, "notice_nothing"));
    }

    @Test
    public void qrCodeLongPressVibratesAndSavesAPng() throws Exception {
        AppHost app = personalCentre();
        assertTrue(app.exec("tap layout_persional_code").contains("tv_layout_title: 微信公众号"));
        Vibrator vibrator = (Vibrator) app.top().getSystemService(Context.VIBRATOR_SERVICE);
        View qrcode = app.find("qrcode");
        // A press cancelled right away, followed by a second of waiting, must neither vibrate nor
        // save.
        qrcode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        qrcode.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        app.exec("wait 1");
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // A long press vibrates for 1000 ms and saves the image as a PNG at the root of external
        // storage.
        app.exec("press qrcode");
        assertEquals("图片已保存到本地相册！", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        File png = new File(Environment.getExternalStorageDirectory(), "qrcode_image.png");
        // The file must decode to a bitmap with a width, not merely exist.
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() > 0);
        app.exec("tap layout_title_left");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void feedbackIsCheckedThenSent() throws Exception {
        AppHost app = personalCentre();
        app.exec("tap layout_persional_fankui");
        // Feedback is checked in two steps: empty text and text that is too short (three
        // characters here) each get their own toast, and a long enough text is sent and clears the
        // field.
        app.exec("tap btn_feedback");
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        app.exec("type et_feedback 太短了");
        app.exec("tap btn_feedback");
        assertEquals("为了能保证我们理解您的意思，请尽量详细输入您的建议", ShadowToast.getTextOfLatestToast());
        app.exec("type et_feedback 车站的无线网络有时连不上，希望改进");
        app.exec("tap btn_feedback");
        assertEquals("意见反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(app, "et_feedback"));
    }

    @Test
    public void aboutOpensItsWebPage() throws Exception {
        AppHost app = personalCentre();
        app.exec("tap layout_persional_about");
        assertTrue(app.top() instanceof WebViewActivity);
        // The About address carries title_bar=true, and the screen shows the About title.
        assertEquals("http://api.server.example/client/aboutUs.htm?title_bar=true",
                app.top().getIntent().getStringExtra("urlPath"));
        assertEquals("关于我们", text(app, "title_name_1"));
    }

    @Test
    public void settingsFaqPushAndUpdate() throws Exception {
        AppHost app = personalCentre();
        app.exec("tap layout_persional_setting");
        assertEquals("v2.6", text(app, "tv_set_version"));
        app.exec("tap layout_set_qa");
        assertEquals("常见问题", text(app, "title_name_1"));
        assertTrue(app.top().getIntent().getStringExtra("urlPath").endsWith("/client/qalist.html?title_bar=true"));
        app.exec("back");
        // Ticking the check box is recorded under the EventStatistics log tag.
        app.exec("tap cb_set");
        assertTrue(ShadowLog.getLogsForTag("EventStatistics").stream()
                .anyMatch(log -> log.msg.equals("event Menu4_term7_1")));
        // The update checks below run with Wi-Fi on and joined to an open network.
        app.exec("wifi near Home:open");
        app.exec("wifi on");
        app.exec("wifi join Home");
        // When the published version matches the app's the check reports it is up to date;
        // publishing a higher one brings up the update question.
        AppHost.server().publish("2.6");
        app.exec("tap layout_set_update");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        AppHost.server().publish("2.7");
        app.exec("tap layout_set_update");
        assertEquals("发现新版本，确定更新？", text(app, "tv_dialog_content"));
        String shown = app.exec("tap btn_dialog_confirm");
        assertEquals("开启后台下载", ShadowToast.getTextOfLatestToast());
        // Takes the downloaded file's path from the view intent in the dump; the file must be the
        // full 256 KiB and not writable by others.
        String installed = shown.replaceAll("(?s).*started outside: android.intent.action.VIEW file://(\\S+).*", "$1");
        assertEquals(256 * 1024, new File(installed).length());
        assertFalse(Files.getPosixFilePermissions(new File(installed).toPath()).contains(PosixFilePermission.OTHERS_WRITE));
        // A leftover APK on the SD card is downloaded again, not installed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A three-byte file is planted at the download path under the external storage root.
        File old = new File(Environment.getExternalStorageDirectory(), "wifiportal/Download/2.6.apk");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[] {1, 2, 3});
        app.exec("tap layout_set_update");
        shown = app.exec("tap btn_dialog_confirm");
        assertTrue(shown.contains("started outside: android.intent.action.VIEW file://" + old.getPath()));
        // The planted file is now the full 256 KiB, so it was replaced by a new download before
        // the install intent opened it.
        assertEquals(256 * 1024, old.length());
    }
}
