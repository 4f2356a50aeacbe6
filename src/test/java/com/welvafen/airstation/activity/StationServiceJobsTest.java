/*
 * Drives the main screen's station service tab through AppHost as a user would: each test launches
 * the app, passes the entry screens and sends text commands, then searches the returned screen
 * dump for view ids and texts. main() stores the host in the app field, and shownUrl reads that
 * field, so main() must run first in every test. The tests cover the tab's content and rotating
 * notices, the screens opened from menu icons, grid cells and the banner, changing station, system
 * messages, the broadcast form, and the in-app web page screen.
 */
package com.welvafen.airstation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welvafen.airstation.AppContext;
import com.welvafen.airstation.AppHost;
import com.welvafen.airstation.R;
import com.welvafen.airstation.bean.response.SortModel;
import com.welvafen.airstation.fragment.StationServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The station service tab's jobs (issue 6), run through the start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class StationServiceJobsTest {
    /**
     * Set by main() and read by shownUrl; it stays null until main() has run in the current test.
     */
    private AppHost app;

    /**
     * After enter the main screen is expected on top, so the cast fails at once if the entry flow
     * ends anywhere else.
     */
    private MainActivity main() throws Exception {
        app = AppHost.launch();
        app.enter();
        return (MainActivity) app.top();
    }

    /**
     * Builds the address of a page that the host's server serves under /page/, so
     * page("food.html") gives the server url followed by "/page/food.html"; tests compare it with
     * the URL the WebView loaded.
     */
    private static String page(String name) {
        return AppHost.server().url() + "/page/" + name;
    }

    /**
     * The cast throws if the top screen is not the web page screen, so a wrong screen fails as an
     * error, not as a URL mismatch.
     */
    private String shownUrl() {
        return ((WebViewActivity) app.top()).webView.getUrl();
    }

    @Test
    public void stationTabShowsTheStationsServicesAndTurnsNotices() throws Exception {
        MainActivity main = main();
        String screen = app.screen();
        assertTrue(screen.contains("tv_main_station: 北京站"));
        // The station list held by the application has six entries, the same six whose shortcodes
        // the select screen lists in another test.
        assertEquals(6, ((AppContext) main.getApplication()).getStationList().size());
        assertEquals(3, ((ViewGroup) app.find("vp_viewgroup")).getChildCount());
        assertEquals(150, ((android.support.v4.view.ViewPager) app.find("vp_banner")).getCurrentItem());
        assertEquals(5, ((ViewGroup) app.find("id_gallery")).getChildCount());
        assertTrue(screen.contains("tv_service_title: 失物招领"));
        assertTrue(screen.contains("gvHome[3] tv_theme_title: 周边酒店"));
        assertTrue(screen.contains("tv_home_gonggao1: 北京站第二候车室今日起恢复开放"));
        // The notices take turns every five seconds: after the first wait the second notice
        // replaces the first, and after another five seconds the first is back.
        screen = app.exec("wait 5");
        assertTrue(screen.contains("tv_home_gonggao2: 请旅客提前30分钟到达候车室候车"));
        // Only one notice view is in the dump at a time, so the first one must be gone, not merely
        // pushed below the second.
        assertFalse(screen.contains("tv_home_gonggao1"));
        assertTrue(app.exec("wait 5").contains("tv_home_gonggao1: 北京站第二候车室今日起恢复开放"));
    }

    @Test
    public void menuIconsGridCellsAndBannerOpenTheirScreens() throws Exception {
        MainActivity main = main();
        app.exec("tap 一键联网");
        assertTrue(app.top() instanceof ConnActivity);
        app.exec("back");
        app.exec("tap VIP服务");
        assertTrue(app.top() instanceof ReservationActivity);
        app.exec("back");
        // the indoor map may not start on this host: the started intent is taken before the host opens it
        ((View) app.find("站内导航").getParent()).performClick();
        // The navigation screen is started for a result, so the test takes the intent from the
        // shadow's queue of started activities instead of reading the top screen.
        Intent navigate = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(StationNavigateActivity.class.getName(), navigate.getComponent().getClassName());
        // The extra carries the current station's building id, the same id the indoor map tests
        // load.
        assertEquals("B0251", navigate.getStringExtra("build_id"));
        app.exec("tap 失物招领");
        assertEquals(page("lost-found.html"), shownUrl());
        app.exec("back");
        // Grid cells open different pages by index: cell 1 opens food.html here, and cell 0 opens
        // timetable.html in the web page test.
        app.exec("item gvHome 1");
        assertEquals(page("food.html"), shownUrl());
        app.exec("back");
        app.exec("tap iv_banner_image");
        assertEquals(page("welcome.html"), shownUrl());
    }

    @Test
    public void choosingAStationRebuildsTheStationTabs() throws Exception {
        MainActivity main = main();
        // Visiting tab 2 and coming back gives the reserve tab a chance to be built, so the later
        // null check on reserveFragment shows that choosing a station discards it.
        app.exec("tap layout_main_tab2");
        app.exec("tap layout_main_tab1");
        StationServiceFragment before = main.stationFragment;
        // The old banner is kept so the test can later check that the discarded fragment's
        // auto-scroll has stopped.
        ViewPager oldBanner = (ViewPager) before.getView().findViewById(R.id.vp_banner);
        assertTrue(app.exec("tap layout_home_selectstation").contains("select_station_current_tv: 当前:北京站"));
        ListView list = (ListView) app.find("select_station_lv");
        StringBuilder codes = new StringBuilder();
        // Reading starts at row 1 because row 0 is an extra entry; when the filter leaves one
        // station the count is 2. The six shortcodes, joined in row order, must read BBGHST, which
        // shows the list is sorted.
        for (int i = 1; i < list.getCount(); i++) {
            codes.append(((SortModel) list.getItemAtPosition(i)).getShortcode());
        }
        assertEquals("BBGHST", codes.toString());
        // Typing into the filter field narrows the list, and here one station is left under the
        // extra row.
        assertTrue(app.exec("type select_station_et sh").contains("tv_station_name: 上海虹桥站"));
        assertEquals(2, list.getCount());
        // The character filter leaves two stations, making three rows with the extra one.
        app.exec("type select_station_et 南");
        assertEquals(3, list.getCount());
        // Typing nothing clears the filter, which brings back the full list that the side bar test
        // needs.
        app.exec("type select_station_et");
        View bar = app.find("sidrbar");
        // A touch about a quarter of the way down the side bar scrolls the list so that row 3, the
        // first G station after the two B rows, is at the top.
        app.exec("touch sidrbar " + bar.getWidth() / 2 + " " + bar.getHeight() * 0.24);
        assertEquals(3, list.getFirstVisiblePosition());
        assertEquals("G", ((SortModel) list.getItemAtPosition(3)).getShortcode());

        // Row 5 is the S station. Choosing it returns to the main screen with a newly built tab
        // showing that station's services.
        assertTrue(app.exec("item select_station_lv 5").contains("tv_service_title: 地铁换乘"));
        assertSame(main, app.top());
        assertTrue(app.screen().contains("tv_main_station: 上海虹桥站"));
        assertEquals("301", ((AppContext) main.getApplication()).getStationId());
        assertNull(main.reserveFragment);
        assertNotSame(before, main.stationFragment);
        // The item is read before the wait and again after 5.5 seconds; an unchanged value shows
        // the old banner no longer turns.
        int item = oldBanner.getCurrentItem();
        app.exec("wait 5.5");
        assertEquals(item, oldBanner.getCurrentItem());
        // The rebuilt fragment's view must sit in the main content container, not in some detached
        // parent.
        assertEquals(R.id.layout_main_content, ((View) main.stationFragment.getView().getParent()).getId());

        StationServiceFragment rebuilt = main.stationFragment;
        // The left button of the select screen shows the station currently chosen.
        assertTrue(app.exec("tap layout_home_selectstation").contains("select_btn_profile_left: 上海虹桥站"));
        // Tapping row 0, the extra entry, chooses nothing and leaves the select screen open.
        assertTrue(app.exec("item select_station_lv 0").startsWith("== SelectionStationActivity"));
        // Leaving without choosing must not rebuild the tab, so the same fragment instance is
        // still in place.
        app.exec("tap select_btn_profile_left");
        assertSame(rebuilt, main.stationFragment);
    }

    @Test
    public void systemMessagesOpenTheirDetailAndLinks() throws Exception {
        main();
        app.exec("tap layout_home_msg");
        assertEquals(3, ((ListView) app.find("lv_sysmsg")).getCount());
        assertTrue(app.exec("item lv_sysmsg 0").contains("tv_sysmsg_info_title: 站点通上线啦"));
        app.exec("link tv_sysmsg_info_content " + page("about.html"));
        assertEquals(page("about.html"), shownUrl());
        app.exec("back");
        // A span with an empty address shows an error toast and does not leave the message detail
        // screen.
        new UrlClickSpan((SysMsgInfoActivity) app.top(), "").onClick(app.find("tv_sysmsg_info_content"));
        assertEquals("地址错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof SysMsgInfoActivity);

        // Two backs return to the main screen, and row 2, the second B station, is chosen; that
        // station has no system messages.
        app.exec("back");
        app.exec("back");
        app.exec("tap layout_home_selectstation");
        app.exec("item select_station_lv 2");
        assertTrue(app.exec("tap layout_home_msg").contains("toast: 未查到新的系统消息"));
        // With no messages the empty-list view is shown instead of the list.
        assertTrue(app.find("tv_sysmsg_empty").isShown());
    }

    @Test
    public void broadcastServiceChecksItsFieldsInOrderAndDials() throws Exception {
        main();
        assertTrue(app.exec("tap 广播找人").contains("tv_layout_title: 广播找人"));
        // The form checks its fields in a fixed order, message content then name then contact, and
        // reports only the first one that is empty, so each field is filled only after its toast
        // has been checked.
        assertTrue(app.exec("tap btn_search").contains("toast: 请填写信息内容！"));
        app.exec("type et_search_info 寻找穿红衣服的小孩");
        assertTrue(app.exec("tap btn_search").contains("toast: 请填写姓名"));
        app.exec("type et_search_name 张三");
        assertTrue(app.exec("tap btn_search").contains("toast: 请填写联系方式"));
        app.exec("type et_search_contact 13812345678");
        assertTrue(app.exec("tap btn_search").contains("toast: 发送成功"));
        assertTrue(app.exec("tap btn_callnum").contains("tv_dialog_content: 是否接通广播服务电话？"));
        // With the call permission denied, confirming the dialog starts a dial intent instead of
        // calling directly.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        assertTrue(app.exec("tap 是").contains("started outside: android.intent.action.DIAL tel:01012345678"));
        // Confirming the dialog also closes it.
        assertNull(app.dialog());
    }

    @Test
    public void webPageGoesBackInHistoryAndSurvivesRecreation() throws Exception {
        main();
        app.exec("item gvHome 0");
        // The title bar is hidden on the page opened from this grid cell.
        assertFalse(app.top().findViewById(R.id.title).isShown());
        assertEquals(page("timetable.html"), shownUrl());
        // A link followed inside the page must still be the shown page after the screen is
        // recreated.
        app.exec("link webView " + page("food.html"));
        app.exec("recreate");
        assertEquals(page("food.html"), shownUrl());
        // Back first steps through the web history instead of closing the screen, so the earlier
        // timetable page returns.
        app.exec("back");
        assertEquals(page("timetable.html"), shownUrl());
        app.exec("tap btn_bottom_more_forward");
        assertEquals(page("food.html"), shownUrl());
        WebViewActivity web = (WebViewActivity) app.top();
        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        // The forward button is disabled while a page is loading (progress 10) and enabled again
        // at 100; wait 0 runs the posted UI updates before each check.
        chrome.onProgressChanged(web.webView, 10);
        app.exec("wait 0");
        assertFalse(web.forwardButton.isEnabled());
        chrome.onProgressChanged(web.webView, 100);
        app.exec("wait 0");
        assertTrue(web.forwardButton.isEnabled());
        // The first back steps back through the history and the second closes the screen.
        app.exec("back");
        app.exec("back");
        assertTrue(app.top() instanceof MainActivity);
        app.exec("item gvHome 0");
        app.exec("link webView " + page("food.html"));
        web = (WebViewActivity) app.top();
        chrome = shadowOf(web.webView).getWebChromeClient();
        // The flag starts true, so a false value afterwards proves that the deny button passed
        // false to the callback.
        boolean[] allowed = {true};
        chrome.onGeolocationPermissionsShowPrompt("http://map.example", (origin, allow, retain) -> allowed[0] = allow);
        app.exec("tap 拒绝");
        assertFalse(allowed[0]);
        // Showing a custom view marks the screen as in a custom view; getVideoLoadingProgressView
        // is called as well to check that it does not throw.
        chrome.onShowCustomView(new FrameLayout(web), () -> { });
        chrome.getVideoLoadingProgressView();
        assertTrue(web.inCustomView);
        // Back leaves the custom view first, and the close button then finishes the screen and
        // returns to the main screen.
        app.exec("back");
        app.exec("tap 关闭");
        assertTrue(app.top() instanceof MainActivity);

        app.exec("tap layout_main_tab4");
        app.exec("tap layout_persional_about");
        // The About page opened from the personal centre keeps its title after recreation.
        assertTrue(app.exec("recreate").contains("title_name_1: 关于我们"));
    }
}
