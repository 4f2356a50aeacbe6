/*
 * Runs the tickets and entertainment tabs from a fresh launch. tab() passes the entry screens and
 * opens one tab, and opens() runs a command, checks that the web page screen shows the server's
 * page of that name, then goes back so the next command starts from the same tab. The
 * entertainment test opens every slot and "more" entry of its six sections, then edits the
 * fragment's lists directly to check which parts are hidden.
 */
package com.welvafen.airstation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.welvafen.airstation.AppHost;
import com.welvafen.airstation.activity.MainActivity;
import com.welvafen.airstation.bean.response.EntertainmentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketsEntertainmentJobsTest {

    /** From the start through the guide to the main screen, then the given tab. */
    static AppHost tab(String tab) throws Exception {
        AppHost app = AppHost.launch();
        app.enter();
        app.exec("tap " + tab);
        return app;
    }

    /** The command opens the server's page NAME in the web page screen; back returns. */
    static void opens(AppHost app, String command, String name) throws Exception {
        String screen = app.exec(command);
        // The message holds the command and the dump, so a failure shows which command opened
        // what.
        assertTrue(command + "\n" + screen, screen.startsWith("== WebViewActivity")
                && screen.contains("webView: " + AppHost.server().url() + "/page/" + name + ".html"));
        app.exec("back");
    }

    @Test
    public void ticketsTabShowsTheTravelBookingAnswerAndOpensACell() throws Exception {
        AppHost app = tab("layout_main_tab2");
        String screen = app.screen();
        assertTrue(screen.contains("tv_banner_imgtitle: 预订车票"));
        assertTrue(screen.contains("gv_reserve[0] tv_reserve_item: 火车票"));
        assertTrue(screen.contains("gv_reserve[3] tv_reserve_item: 汽车票"));
        // the looping banner starts in its middle, so it turns back from the first picture to the last
        assertTrue(app.exec("swipe vp_banner right").contains("tv_banner_imgtitle: 酒店特惠"));
        opens(app, "item gv_reserve 1", "flights");
    }

    @Test
    public void entertainmentTabShowsSixSectionsAndOpensEachSlotAndMore() throws Exception {
        AppHost app = tab("layout_main_tab3");
        String screen = app.screen();
        assertTrue(screen.contains("tv_banner_imgtitle: 旅途好时光"));
        String[] sections = {"tv", "movie", "music", "novel", "app", "games"};
        String[] titles = {"精彩视频", "热门电影", "好听音乐", "小说阅读", "实用软件", "休闲游戏"};
        String[] more = {"videos", "movies", "musics", "novels", "softwares", "games"};
        String[][] pages = {{"video-news", "video-travel"}, {"movie-comedy", "movie-action", "movie-animation"},
                {"music-pop", "music-light", "music-classic"}, {"novel-wuxia", "novel-romance", "novel-mystery"},
                {"app-map", "app-travel", "app-weather", "app-news"}, {"game-match", "game-cards", "game-chess", "game-run"}};
        for (int s = 0; s < sections.length; s++) {
            // The header id is the section name plus "_header", except the fifth section, whose id
            // adds an "s" (fragment_apps_header).
            String header = "fragment_" + sections[s] + (s == 4 ? "s" : "") + "_header";
            assertTrue(app.screen().contains("tv_main_title: " + titles[s]));
            for (int n = 0; n < pages[s].length; n++) {
                opens(app, "tap fragment_" + sections[s] + "_" + (n + 1), pages[s][n]);
            }
            // tapin taps ll_more inside that section's header, since each header has its own
            // "more" entry.
            opens(app, "tapin " + header + " ll_more", "more-" + more[s]);
        }
        // Checks the dump taken when the tab opened, before any page was visited.
        assertTrue(screen.contains("fragment_app_title_4: 新闻资讯"));

        // a section with fewer items than slots is hidden, and so is a header without its "more" entry
        EntertainmentFragment tab = null;
        // Keeps the last EntertainmentFragment among the activity's fragments; if there is none,
        // tab stays null and the next line throws.
        for (Fragment f : ((MainActivity) app.top()).getSupportFragmentManager().getFragments()) {
            tab = f instanceof EntertainmentFragment ? (EntertainmentFragment) f : tab;
        }
        // Four app slots with one item removed leave fewer items than slots, so that section is
        // hidden while the games section is not.
        tab.appsList.remove(3);
        // A missing movie "more" entry hides only the movie header; its body stays visible.
        tab.moreList.setRelaxMoreMovies(null);
        tab.updateViews();
        assertEquals(View.GONE, tab.bodyApps.getVisibility());
        assertEquals(View.VISIBLE, tab.bodyGames.getVisibility());
        assertEquals(View.GONE, tab.movieHeader.getVisibility());
        assertEquals(View.VISIBLE, tab.bodyMovie.getVisibility());
        EntertainmentEntity.MoreListEntity shown = tab.moreList;
        // A message with an empty moreList must leave the current moreList in place, the same
        // instance.
        new EntertainmentDataHandler(tab).handleMessage(Message.obtain(null, 2016621, "{\"moreList\":[]}"));
        assertSame(shown, tab.moreList);
    }
}
