/*
 * Runs the whole first-launch path in Robolectric through AppHost. The splash stays up past 2.4 s
 * and is gone by 2.6 s, then the three-page guide leads into MainActivity, the second tab shows
 * the reservation grid, and two backs exit. Later launches skip the guide until the stored
 * appVersion is changed.
 */
package com.welvafen.airstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welvafen.airstation.activity.GuideActivity;
import com.welvafen.airstation.activity.MainActivity;
import com.welvafen.airstation.activity.SplashActivity;
import com.welvafen.airstation.fragment.ReserveTicketFragment;
import com.welvafen.airstation.network.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashGuideMainTabsAndExit() throws Exception {
        AppHost app = AppHost.launch();
        assertEquals("251", ((AppContext) app.top().getApplication()).getStationId());
        app.exec("wait 2.4");
        assertTrue(app.top() instanceof SplashActivity);
        app.exec("wait 0.2");
        assertTrue(app.top() instanceof GuideActivity);
        assertEquals(3, ((ViewPager) app.find("vp_guide")).getAdapter().getCount());
        app.exec("swipe vp_guide");
        app.exec("swipe vp_guide");
        app.exec("tap btn_enter");
        MainActivity main = (MainActivity) app.top();
        // tab2 must make ReserveTicketFragment visible and give only its own label the
        // tab_text_selected colour.
        assertTrue(app.exec("tap layout_main_tab2").contains("gv_reserve[0] tv_reserve_item: 火车票"));
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReserveTicketFragment && f.isVisible()));
        int selected = main.getResources().getColor(R.color.tab_text_selected);
        assertEquals(selected, ((TextView) app.find("tv_main_tab2")).getCurrentTextColor());
        assertTrue(selected != ((TextView) app.find("tv_main_tab1")).getCurrentTextColor());
        app.exec("back");
        // The first back only warns with a toast; the second back ends the app.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        app.exec("back");
        assertTrue(app.ended());

        // A second launch goes straight from the splash to MainActivity, so the guide is shown
        // only once.
        AppHost second = AppHost.launch();
        second.exec("wait 2.6");
        assertTrue(second.top() instanceof MainActivity);
        // Writing 1.0 as appVersion makes the next launch show the guide again, so whether the
        // guide appears follows this stored value.
        PrefsHelper.putValue(second.top(), "appVersion", "1.0");
        AppHost third = AppHost.launch();
        third.exec("wait 2.6");
        assertTrue(third.top() instanceof GuideActivity);
    }
}
