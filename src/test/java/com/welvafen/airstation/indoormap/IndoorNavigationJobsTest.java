/*
 * Runs the indoor navigation jobs on building B0251 from a fresh launch. open() reaches the map
 * screen, map() finds the map fragment on it, and touch() turns building coordinates into screen
 * points so taps hit known places. Routes are kept in the private file B0251history.txt, which
 * writeHistory and history() write and read directly. ShadowIMJniWrapper's static fields record
 * what the app passed to the map engine (highlighted places, route endpoints and data, location
 * fixes), so the tests read them after each step.
 */
package com.welvafen.airstation.indoormap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.amap.api.im.mapcore.IMPoint;
import com.amap.api.im.view.IMIndoorMapFragment;
import com.welvafen.airstation.AppHost;
import com.welvafen.airstation.R;
import com.welvafen.airstation.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubengine.ShadowIMJniWrapper;

/** The indoor navigation jobs (站内导航), each from the start, on the building data of station 251 (B0251). */
@RunWith(RobolectricTestRunner.class)
public class IndoorNavigationJobsTest {

    @Test
    public void openLoadsTheStationsMapOrShowsWhyNot() throws Exception {
        AppHost app = main();
        String screen = app.exec("tap 站内导航");
        assertEquals("地图加载完毕", ShadowToast.getTextOfLatestToast());
        // The floor buttons are listed top floor first, and the map opens on floor 1.
        assertTrue(screen, screen.contains("- 2F\n- 1F\n- B1\n"));
        assertNull(app.dialog());
        assertEquals("B0251", map(app).getCurrentBuildingId());
        assertEquals(1, map(app).getCurrentFloorNo());

        app.exec("back");
        app.exec("tap layout_home_selectstation");
        // Row 5, the station chosen in the station tab test, has a building id that the map
        // rejects, and the toast names the failure state.
        app.exec("item select_station_lv 5");
        app.exec("tap 站内导航");
        assertEquals("地图加载失败,失败状态:BUILDING_ID_ERROR", ShadowToast.getTextOfLatestToast());
        app.exec("back");
        app.exec("back");
        // a station without a map id: the screen starts with no build_id
        app.exec("tap layout_home_selectstation");
        // Row 6 is a station without a map id, so the screen opens with no build_id and says there
        // is no indoor map.
        app.exec("item select_station_lv 6");
        assertTrue(app.exec("tap 站内导航").contains("本站暂无室内地图"));
        app.exec("tap layout_title_left");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void floorsZoomAndCompass() throws Exception {
        AppHost app = open();
        IMIndoorMapFragment map = map(app);
        app.exec("tap 2F");
        assertEquals(2, map.getCurrentFloorNo());
        // Zoom in halves the scale unit and each zoom out doubles it, so unit/2 becomes unit and
        // then unit*2.
        double unit = map.getScaleUnit();
        app.exec("tap btn_zoomin");
        assertEquals(unit / 2, map.getScaleUnit(), 1e-6);
        app.exec("tap btn_zoomout");
        app.exec("tap btn_zoomout");
        assertEquals(unit * 2, map.getScaleUnit(), 1e-6);
        // a fix turns the map to its heading and tilts it; the compass (5dp, 60dp into the map) undoes that
        app.exec("locate B0251 2 160 160 90");
        assertEquals(90, map.getMapRotation(), 0.01);
        assertEquals(-45, map.getMapIncline(), 0.01);
        app.exec("wait 1");
        // After a second the compass, the first child of the map view's fifth child, shows the
        // same 90-degree turn.
        assertEquals(90, ((ViewGroup) ((ViewGroup) map.getView()).getChildAt(4)).getChildAt(0).getRotation(), 0.01);
        // A touch on the compass undoes both rotation and tilt but keeps the zoom.
        app.exec("touch im_map_fragment 25 80");
        assertEquals(0, map.getMapRotation(), 0.01);
        assertEquals(0, map.getMapIncline(), 0.01);
        assertEquals(unit * 2, map.getScaleUnit(), 1e-6);
        // The same touch with a third argument of 1 brings the scale back to unit.
        app.exec("touch im_map_fragment 25 80 1");
        assertEquals(unit, map.getScaleUnit(), 1e-6);
    }

    @Test
    public void searchPicksAPlaceAsDestination() throws Exception {
        AppHost app = open();
        // Opening search first lists categories, with the entrances first.
        assertTrue(app.exec("tap search_text").contains("[0] android:text1: 出入口"));
        app.exec("type search_keyword 候车室");
        String screen = app.exec("tap search_go");
        // Searching for waiting rooms gives the two of them in order.
        assertTrue(screen, screen.contains("[0] android:text1: 第一候车室\n  search_result_list[1] android:text1: 第二候车室"));
        screen = app.exec("item search_result_list 1");
        // Picking a result closes the search panel and shows the place panel with its go-here
        // button.
        assertTrue(screen, screen.contains("tv_search_path: 第二候车室\nselect_one: 去这里"));
        assertTrue(screen.contains("search_text:") && !screen.contains("search_keyword"));
        IMIndoorMapFragment map = map(app);
        // The map switches to the result's floor, highlights its id, and centres it: building
        // point (220, 100) lands within half a pixel of the middle of the screen width.
        assertEquals(2, map.getCurrentFloorNo());
        assertEquals(Arrays.asList("F2-02"), ShadowIMJniWrapper.highlighted);
        IMPoint centre = map.convertCoordinateToScreen(220, 100);
        assertEquals(app.top().getResources().getDisplayMetrics().widthPixels / 2.0, centre.getX(), 0.5);

        app.exec("tap search_text");
        // Search back returns from the search panel to the map's search bar.
        assertTrue(app.exec("tap search_back").contains("search_text:"));
    }

    @Test
    public void selectedPlaceOffersGoingThereButNotAClosedArea() throws Exception {
        AppHost app = open();
        // (100, 90) is the ticket hall and gets a place panel; (220, 200) is a closed area that
        // gets a toast instead; (160, 280) holds no place and gets neither.
        assertTrue(touch(app, 100, 90).contains("tv_search_path: 售票厅\nselect_one: 去这里"));
        assertFalse(touch(app, 220, 200).contains("tv_search_path"));
        assertEquals("非开放区域", ShadowToast.getTextOfLatestToast());
        assertFalse(touch(app, 160, 280).contains("tv_search_path"));
        // the same closed area found by search
        app.exec("tap search_text");
        app.exec("type search_keyword 非开放");
        app.exec("tap search_go");
        // Picking the closed area from search shows exactly one toast, the same one a tap shows.
        int toasts = ShadowToast.shownToastCount();
        assertFalse(app.exec("item search_result_list 0").contains("tv_search_path"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("非开放区域", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routeBetweenPickedPlacesIsDrawnAndKept() throws Exception {
        AppHost app = open();
        touch(app, 100, 90);
        String screen = app.exec("tap select_one");
        // Go-here sets the picked place as the destination and leaves the start empty.
        assertTrue(screen, screen.contains("from:    选择起点\nto:   售票厅"));
        app.exec("tap exec");
        // Running with no start only shows a toast.
        assertEquals("请选择起始点", ShadowToast.getTextOfLatestToast());
        // the pick screen: nothing picked (the earlier tap no longer counts), a spot with no place, a closed area
        app.exec("tap from");
        assertTrue(app.exec("tap ok").contains("tv_error_info: 未选择目标位置!"));
        app.exec("tap dismiss");
        touch(app, 160, 280);
        assertTrue(app.exec("tap ok").contains("没有目标位置数据，请重新选择目标位置!"));
        app.exec("tap dismiss");
        touch(app, 220, 200);
        assertTrue(app.exec("tap ok").contains("当前目标位置未开放，请选择合适目标位置!"));
        app.exec("tap dismiss");
        app.exec("tap 2F");
        touch(app, 220, 100);
        // A pick on floor 2 at (220, 100) makes the second waiting room the start, and exchange
        // swaps the two ends.
        assertTrue(app.exec("tap ok").contains("from:   第二候车室\nto:   售票厅"));
        assertTrue(app.exec("tap exchange").contains("from:   售票厅\nto:   第二候车室"));

        app.exec("tap exec");
        assertEquals("路算成功", ShadowToast.getTextOfLatestToast());
        assertEquals("F1-01", ShadowIMJniWrapper.routeStart);
        assertEquals("F2-02", ShadowIMJniWrapper.routeStop);
        // The route data covers both floors, and the route is appended to the history as
        // start:stop followed by |.
        assertTrue(ShadowIMJniWrapper.routeData.contains("\"floor\":1") && ShadowIMJniWrapper.routeData.contains("\"floor\":2"));
        assertEquals("F1-01:F2-02|", history(app));

        // With the server stopped, running the same route again from the history ends in a route
        // failure toast.
        AppHost.server().stop();
        app.exec("tap action");
        app.exec("item path_list 0");
        app.exec("tap exec");
        assertEquals("路算失败,室内无法直达，请室外绕行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsNewestFirstFillsAndClears() throws Exception {
        AppHost app = open();
        // An empty history file shows the empty view.
        writeHistory(app, "");
        assertTrue(app.exec("tap action").contains("path_empty_view: 暂无历史路线"));
        app.exec("tap back");
        // Two stored routes are listed newest first: the entry appended last is row 0.
        writeHistory(app, "F1-01:F2-02|F1-05:F2-05|");
        String screen = app.exec("tap action");
        assertTrue(screen, screen.contains("[0] tv_route_history: 肯德基  →  星巴克\n")
                && screen.contains("[1] tv_route_history: 售票厅  →  第二候车室\n") && !screen.contains("path_empty_view"));
        // Row 1, the older route, loads its two ends into the route screen.
        assertTrue(app.exec("item path_list 1").contains("from:   售票厅\nto:   第二候车室"));
        // The delete footer empties both the list and the file.
        screen = app.exec("tap path_list_delete_footer");
        assertTrue(screen.contains("path_empty_view") && !screen.contains("tv_route_history"));
        assertEquals("", history(app));
    }

    @Test
    public void locationFixMarksPositionAndStartsTheRoute() throws Exception {
        AppHost app = open();
        IMIndoorMapFragment map = map(app);
        app.exec("locate B0251 2 220 100");
        // The fix hands x, y and floor to the locating call and moves the map to floor 2.
        assertArrayEquals(new double[] {220, 100, 2}, Arrays.copyOf(ShadowIMJniWrapper.locating, 3), 0);
        assertEquals(2, map.getCurrentFloorNo());
        app.exec("tap action");
        // With the route screen open, a fix fills the start as my position.
        assertTrue(app.exec("locate B0251 2 220 100").contains("from:   我的位置"));
        app.exec("tap to");
        app.exec("tap 1F");
        touch(app, 200, 80);
        app.exec("tap ok");
        app.exec("tap exec");
        assertEquals("路算成功", ShadowToast.getTextOfLatestToast());
        // A route from my position is stored under that name instead of a place id.
        assertEquals("我的位置:F1-02|", history(app));
        assertTrue(app.exec("tap action").contains("[0] tv_route_history: 我的位置  →  进站口"));
        app.exec("item path_list 0");
        app.exec("tap exec");
        // Running a kept route from my position again opens no dialog.
        assertNull(app.dialog());
        // the way back, to 我的位置, is kept under that name too, and the route screen opens again
        app.exec("locate B0251 2 220 100");
        app.exec("tap to");
        app.exec("tap 1F");
        touch(app, 200, 80);
        app.exec("tap ok");
        app.exec("tap exchange");
        app.exec("tap exec");
        // Swapping the ends stores my position as the stop, after the earlier entry.
        assertEquals("我的位置:F1-02|F1-02:我的位置|", history(app));
        assertTrue(app.exec("tap action").contains("[0] tv_route_history: 进站口  →  我的位置"));
        app.exec("item path_list 0");
        app.exec("locate B0251 2 220 100");
        app.exec("tap exec");
        assertNull(app.dialog());

        // A fix in another building is rejected with a toast.
        app.exec("locate B0252 1 10 10");
        assertEquals("定位结果不在当前建筑物内!", ShadowToast.getTextOfLatestToast());
        // A locate with only a code reports that code's message.
        app.exec("locate 503");
        assertEquals("一段时间内没有WIFI扫描", ShadowToast.getTextOfLatestToast());
        app.exec("locate 501");
        assertEquals("请先打开wifi", ShadowToast.getTextOfLatestToast());
        // Once the map screen is left, location errors show no toast.
        app.exec("back");
        int toasts = ShadowToast.shownToastCount();
        app.exec("locate 503");
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** From the launcher through the guide to the main screen (station 251). */
    private static AppHost main() throws Exception {
        AppHost app = AppHost.launch();
        app.enter();
        return app;
    }

    private static AppHost open() throws Exception {
        AppHost app = main();
        app.exec("tap 站内导航");
        return app;
    }

    private static IMIndoorMapFragment map(AppHost app) {
        return (IMIndoorMapFragment) ((FragmentActivity) app.top()).getSupportFragmentManager()
                .findFragmentById(R.id.im_map_fragment);
    }

    /** A finger where the building's place at (x, y) shows on the map. */
    private static String touch(AppHost app, double x, double y) throws Exception {
        // Turns building coordinates into screen pixels so the touch hits the place at (x, y).
        IMPoint p = map(app).convertCoordinateToScreen(x, y);
        return app.exec("touch im_map_fragment " + p.getX() + " " + p.getY());
    }

    private static void writeHistory(AppHost app, String text) throws Exception {
        // The file name is the building id followed by history.txt in the app's private files, the
        // file the route screen reads.
        try (FileOutputStream out = app.top().openFileOutput("B0251history.txt", Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    private static String history(AppHost app) throws Exception {
        try {
            return new String(java.nio.file.Files.readAllBytes(app.top().getFileStreamPath("B0251history.txt").toPath()), "UTF-8");
        } catch (java.nio.file.NoSuchFileException e) {
            return "";
        }
    }
}
