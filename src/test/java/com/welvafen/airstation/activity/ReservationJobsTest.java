/*
 * Walks the reservation flow: the three phone buttons and their confirm dialog, the VIP order form
 * with its station, time, person count and total, then payment through both SDK routes and the
 * resulting unpaid order in 我的订单. The helpers build on one another: reservation opens the screen,
 * and fill completes the form opened from bt_vponline.
 */
package com.welvafen.airstation.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.NumberPicker;

import com.welvafen.airstation.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReservationJobsTest {
    private static final String PHONE = "13812345678";

    /** Runs the commands one after the other and returns the last screen. */
    static String run(AppHost app, String... lines) throws Exception {
        // Stays null if no lines are given.
        String screen = null;
        for (String line : lines) {
            screen = app.exec(line);
        }
        return screen;
    }

    /** From the start through the guide to the reservation screen (VIP服务 on the station tab). */
    static AppHost reservation() throws Exception {
        AppHost app = AppHost.launch();
        app.enter();
        app.exec("tap VIP服务");
        return app;
    }

    /** Fills the VIP order: 北京南站, the picker's time, name, phone, two persons; returns the form. */
    static String fill(AppHost app) throws Exception {
        // Row 2 of the station list is 北京南站.
        assertTrue(run(app, "tap layout_vip_station", "item select_station_lv 2").contains("tv_vip_station: 北京南站"));
        run(app, "tap layout_vip_time", "tapin android:hour android:increment", "tapin android:minute android:increment");
        // The expected time is read back from the pickers after one hour and one minute increment,
        // so it matches whatever time the test starts at.
        String time = String.format("%02d:%02d", ((NumberPicker) app.find("android:hour")).getValue(),
                ((NumberPicker) app.find("android:minute")).getValue());
        // android:button1 is the dialog's positive button; the label must hold a four-digit year,
        // a two-digit month and day, and the picked time.
        assertTrue(app.exec("tap android:button1").matches("(?s).*tv_select_time: \\d{4}年\\d\\d月\\d\\d日 " + time + ".*"));
        // Pressing minus at 1 keeps the count at 1, which is its floor.
        assertTrue(run(app, "type et_vip_name 张三", "type et_vip_phone " + PHONE, "tap btn_vip_minus").contains("tv_vip_count: 1"));
        String form = run(app, "tap btn_vip_add", "tap btn_vip_add");
        // Three persons total 300元, so each costs 100元; one minus gives a count of 2 and a total
        // of 200元.
        assertTrue(form.contains("tv_vip_count: 3") && form.contains("tv_vip_total: 合计：300元"));
        form = app.exec("tap btn_vip_minus");
        assertTrue(form.contains("tv_vip_count: 2") && form.contains("tv_vip_total: 合计：200元"));
        return form;
    }

    @Test
    public void phoneButtonsAskAndDialAndOnlineBookingOpensTheOrderForm() throws Exception {
        AppHost app = reservation();
        assertTrue(app.screen().contains("tv_layout_title: 预约服务"));
        // With CALL_PHONE denied, confirming starts ACTION_DIAL, which needs no permission, and
        // the dialog closes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        for (String button : new String[] {"bt_viptel", "bt_xhmtel", "bt_lrbctel"}) {
            assertTrue(app.exec("tap " + button).contains("tv_dialog_content: 点击确定将为您拨打预约服务电话"));
            String dialled = app.exec("tap btn_dialog_confirm");
            assertTrue(dialled.contains("started outside: android.intent.action.DIAL tel:01012345678"));
            assertFalse(dialled.contains("-- dialog"));
        }
        String cancelled = run(app, "tap bt_viptel", "tap btn_dialog_cancel");
        // Cancel starts nothing and closes the dialog.
        assertFalse(cancelled.contains("started outside") || cancelled.contains("-- dialog"));
        assertTrue(app.exec("tap bt_vponline").startsWith("== VipOrderinfoActivity"));
    }

    @Test
    public void vipOrderIsCreatedAndOpensPaymentWithItsAmount() throws Exception {
        AppHost app = reservation();
        // A new form starts at one person and 100元.
        assertTrue(app.exec("tap bt_vponline").contains("tv_vip_total: 合计：100元"));
        String refused = app.exec("tap btn_vip_submit");
        // Submitting an empty form stays on the form and shows a toast.
        assertTrue(refused.startsWith("== VipOrderinfoActivity") && refused.contains("toast: 订单信息不完整"));
        fill(app);
        String pay = app.exec("tap btn_vip_submit");
        assertTrue(pay, pay.startsWith("== PayActivity") && pay.contains("tv_layout_title: VIP候车服务")
                && pay.contains("pay_money: 订单金额:200元"));
    }

    @Test
    public void paymentHandsTheParametersToEachSdkAndTheOrderStaysUnpaid() throws Exception {
        AppHost app = reservation();
        app.exec("tap bt_vponline");
        fill(app);
        assertTrue(run(app, "tap btn_vip_submit", "tap pay_bt").contains("toast: 请先选择支付方式"));
        String wx = run(app, "tap wxpay", "tap pay_bt");
        // Both routes land on WXPayEntryActivity: wxpay shows 支付已取消 and alipay shows 支付失败.
        assertTrue(wx, wx.startsWith("== WXPayEntryActivity") && wx.contains("tv_pay_result: 支付已取消"));
        String ali = run(app, "back", "tap alipay", "tap pay_bt");
        assertTrue(ali, ali.startsWith("== WXPayEntryActivity") && ali.contains("tv_pay_result: 支付失败"));

        // 我的订单 after logging in with the order's phone
        run(app, "back", "back", "back", "back", "tap layout_main_tab4", "tap layout_persional_order", "type et_phone " + PHONE,
                "tap btn_dialog_getCode");
        // The login uses the same phone as the order, so that order is listed.
        String orders = run(app, "type et_code " + AppHost.server().lastCode(PHONE), "tap btn_dialog_doconn");
        if (!(app.top() instanceof MyOrderActivity)) { // the personal centre may keep its login dialog open
            orders = run(app, "back", "tap layout_persional_order");
        }
        // The order is still 待支付, with the form's station and a 200元 total.
        assertTrue(orders, orders.contains("tv_order_state: 待支付") && orders.contains("tv_order_station: 车站：北京南站")
                && orders.contains("tv_order_total: 金额：200元"));
    }
}
