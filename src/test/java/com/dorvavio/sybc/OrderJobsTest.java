/*
 * Drives the order screens under Robolectric against the inherited backend fake. Each test logs in
 * as the certified phone, builds MainActivity or TripDataInfoActivity, clicks views and polls with
 * waitUntil until the asynchronous replies reach the screen or the server's records. Assertions
 * check both sides: row texts, tab colours and started intents on screen, and request bodies plus
 * order and user records kept by server. Pay paths are chosen by state set before the click: the
 * wallet values saved in shared preferences, the user's redPay on the server, and the static
 * answer set on PayTask.
 */
package com.dorvavio.sybc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.alipay.sdk.app.PayTask;
import com.dorvavio.sybc.beans.Trip;
import com.dorvavio.sybc.utils.PayStatusUtils;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders list, order detail with its pay routes (wallet, Alipay stand-in) and taking an order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTestSupport {
    /**
     * Dial URI of the seeded orders' shipper; both the detail's contact intent and the ACTION_CALL
     * intent after paying must carry exactly this data string.
     */
    private static final String SHIPPER = "tel:13700000001";

    @Test
    public void ordersTabsLoadPersonsOrdersAndRowOpensDetail() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_menu_massre).performClick();
        // The recycler only exists after the orders menu is opened, so it is fetched after this
        // wait rather than before the click.
        waitUntil(() -> main.findViewById(R.id.massge_recycler) != null);
        RecyclerView list = main.findViewById(R.id.massge_recycler);

        assertRows(list, "待确定", "黄沙", "煤炭");
        // The list query must carry the logged-in person's id, 1001, the same id later written as
        // boatPersonId when an order is taken.
        assertEquals("1001", server.received("/api/goods/selectAll").get(0).get("personId"));
        main.findViewById(R.id.ib_order_complete).performClick();
        // The ib_order_complete tab lists rows labelled 进行中; ib_order_cancel lists rows labelled
        // 已完成.
        assertRows(list, "进行中", "钢材");
        assertHighlighted(main, R.id.ib_order_complete);
        main.findViewById(R.id.ib_order_cancel).performClick();
        assertRows(list, "已完成", "水泥");
        assertHighlighted(main, R.id.ib_order_cancel);

        // Setting ORDER_TAKEN (钢材) to bigOrderState 4 on the server moves it into the 已完成 tab once
        // refreshed, where it appears before 水泥.
        server.order(BackendServer.ORDER_TAKEN).put("bigOrderState", "4");
        pullDown(main.findViewById(R.id.massge_swiperefreshlayout));
        assertRows(list, "已完成", "钢材", "水泥");

        // Row 1 is now 水泥, i.e. ORDER_DONE, so the started detail must get type complete and that
        // order's id.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TripDataInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("complete", next.getStringExtra("type"));
        assertEquals(BackendServer.ORDER_DONE, ((Trip) next.getSerializableExtra("mTrip")).getId());
    }

    @Test
    public void failedTabLoadStopsSpinner() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.layout_menu_massre));
        RecyclerView list = main.findViewById(R.id.massge_recycler);
        assertRows(list, "待确定", "黄沙", "煤炭");
        backendDown();
        // With the backend down the tab switch starts the spinner at once; it must still spin
        // right after the click and stop only when the failure toast shows.
        main.findViewById(R.id.ib_order_complete).performClick();
        SwipeRefreshLayout spinner = main.findViewById(R.id.massge_swiperefreshlayout);
        assertTrue(spinner.isRefreshing());
        waitForToast("服务器正忙，请稍等！");
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void detailNotLoadedContactOnlyToasts() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        // Taken down before the screen is built, so the detail load itself fails and the fields
        // stay empty.
        backendDown();
        Trip trip = new Trip();
        trip.setId(BackendServer.ORDER_TAKEN);
        Intent i = new Intent(app(), TripDataInfoActivity.class).putExtra("type", "haveinhand").putExtra("mTrip", trip);
        Activity a = Robolectric.buildActivity(TripDataInfoActivity.class, i).setup().get();
        waitForToast("服务器正忙，请稍等！");
        // Clears the load-failure toast so the next assertion can only see a toast raised by the
        // contact click.
        ShadowToast.reset();
        click(a.findViewById(R.id.action_grop_map));
        assertEquals("服务器正忙，请稍等！", ShadowToast.getTextOfLatestToast());
        // No dial intent may start while the order details are not loaded.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void detailShowsServerFieldsAndButtonsPerType() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        Activity waiting = detail("confirmation", BackendServer.ORDER_WAITING);
        assertEquals("1200吨", text(waiting, R.id.count));
        assertEquals("36000元", text(waiting, R.id.cargoPay));
        assertEquals("上海港", text(waiting, R.id.originPlace));
        // Formatted with the test JVM's default time zone and the pattern MM月dd日 HH:mm; the screen
        // must render 1717200000000 ms identically.
        assertEquals(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(1717200000000L)), text(waiting, R.id.item_time));
        assertEquals("联系货主", text(waiting, R.id.action_grop_map));
        assertEquals("确认接单", text(waiting, R.id.ib_cancer_trip));
        assertEquals(View.GONE, waiting.findViewById(R.id.layout_times).getVisibility());

        Activity taken = detail("haveinhand", BackendServer.ORDER_TAKEN);
        // An in-progress order shows its time in full yyyy-MM-dd HH:mm:ss form in orderYtime.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1717400000000L)),
                text(taken, R.id.orderYtime));
        assertEquals(View.GONE, taken.findViewById(R.id.ib_cancer_trip).getVisibility());
        // For an in-progress order contacting needs no pay dialog: the click goes straight to the
        // shipper's dial intent.
        taken.findViewById(R.id.action_grop_map).performClick();
        assertEquals(SHIPPER, shadowOf(taken).getNextStartedActivity().getDataString());

        Activity done = detail("complete", BackendServer.ORDER_DONE);
        assertEquals(View.INVISIBLE, done.findViewById(R.id.action_grop_map).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.ib_cancer_trip).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.layout_pingjia).getVisibility());
    }

    @Test
    public void unpaidContactPaysFromWalletThenDialsShipperAndTakesOrder() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        // Local wallet of 100 with a unit price of 10, enough to pay from the wallet.
        walletSaved("100", "10");
        Activity a = detail("confirmation", BackendServer.ORDER_WAITING);
        a.findViewById(R.id.action_grop_map).performClick();
        Dialog goPay = confirmGoPay("亲，只有支付才能联系货主，是否去支付？");

        // A new dialog replacing goPay marks that the wallet payment finished.
        waitUntil(() -> ShadowDialog.getLatestDialog() != goPay);
        // One unit of 10 is taken, leaving 90 on the server, and no Alipay order was requested
        // because the wallet covered it.
        assertEquals("90", server.user(BackendServer.CERTIFIED_PHONE).get("redPay"));
        assertTrue(server.received("/api/ali/encry").isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_Determine).performClick();
        // The dial intent is started from the application context, hence the shadow of app()
        // rather than of the activity.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(SHIPPER, call.getDataString());

        a.findViewById(R.id.ib_cancer_trip).performClick();
        waitUntil(() -> "2".equals(server.order(BackendServer.ORDER_WAITING).get("bigOrderState")));
        assertEquals("1001", server.order(BackendServer.ORDER_WAITING).get("boatPersonId"));
        // Taking the already-paid order sets bigOrderState 1 to 2 and boatPersonId to 1001 without
        // charging the wallet again.
        assertEquals("90", server.user(BackendServer.CERTIFIED_PHONE).get("redPay"));
    }

    @Test
    public void shortWalletOnServerOrUnpaidAlipayKeepPaywall() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        walletSaved("100", "10");
        // The server's balance of 5 is below the unit of 10 even though the saved wallet says 100,
        // so the server refuses.
        server.user(BackendServer.CERTIFIED_PHONE).put("redPay", "5");
        Activity a = detail("confirmation", BackendServer.ORDER_WAITING);
        a.findViewById(R.id.action_grop_map).performClick();
        Dialog goPay = confirmGoPay("亲，只有支付才能联系货主，是否去支付？");
        waitForToast("金额不足，请重试!");
        assertEquals("5", server.user(BackendServer.CERTIFIED_PHONE).get("redPay"));
        // goPay is still the latest dialog: the refused payment opens no dial dialog.
        assertEquals(goPay, ShadowDialog.getLatestDialog());

        // Saved wallet now 5, below the unit of 10, so taking the order goes to Alipay instead.
        walletSaved("5", "10");
        ShadowToast.reset();
        a.findViewById(R.id.ib_cancer_trip).performClick();
        confirmGoPay("亲，只有支付才能接单哦，是否去支付？");
        // PayTask answers unpaid by default, so the app reports 支付失败 after requesting the Alipay
        // order.
        waitForToast("支付失败");
        assertEquals("ali_pay", server.received("/api/ali/encry").get(0).get("payType"));
        assertEquals("1001", server.received("/api/ali/encry").get(0).get("boatPersonId"));
        assertFalse(PayStatusUtils.ISPaySosses());
        a.findViewById(R.id.ib_cancer_trip).performClick();
        confirmGoPay("亲，只有支付才能接单哦，是否去支付？");
        // The second tap asks to pay again and sends no grab request; the order stays in state 1.
        assertTrue(server.received("/api/goods/single/grab").isEmpty());
        assertEquals("1", server.order(BackendServer.ORDER_WAITING).get("bigOrderState"));
    }

    @Test
    public void paidByAlipayTakesOrderOnServer() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        // Makes PayTask report resultStatus 9000, so the Alipay route succeeds.
        PayTask.setTestAnswerPaid(true);
        Activity a = detail("confirmation", BackendServer.ORDER_WAITING);
        a.findViewById(R.id.ib_cancer_trip).performClick();
        Dialog goPay = confirmGoPay("亲，只有支付才能接单哦，是否去支付？");
        waitUntil(() -> ShadowDialog.getLatestDialog() != goPay);
        assertTrue(PayStatusUtils.ISPaySosses());

        a.findViewById(R.id.ib_cancer_trip).performClick();
        waitUntil(() -> "2".equals(server.order(BackendServer.ORDER_WAITING).get("bigOrderState")));
        assertEquals("1001", server.order(BackendServer.ORDER_WAITING).get("boatPersonId"));
    }

    /**
     * Opens a detail screen for a Trip holding only the id and waits until item_num shows that id,
     * i.e. the server's data has loaded.
     */
    private Activity detail(String type, String orderId) {
        Trip trip = new Trip();
        trip.setId(orderId);
        Intent i = new Intent(app(), TripDataInfoActivity.class).putExtra("type", type).putExtra("mTrip", trip);
        Activity a = Robolectric.buildActivity(TripDataInfoActivity.class, i).setup().get();
        waitUntil(() -> orderId.equals(text(a, R.id.item_num)));
        return a;
    }

    /**
     * The latest dialog must be showing with this exact text; confirming it and returning it lets
     * callers wait for a dialog that replaces it.
     */
    private static Dialog confirmGoPay(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(content, ((TextView) d.findViewById(R.id.txt_content)).getText().toString());
        d.findViewById(R.id.ib_Determine).performClick();
        return d;
    }

    /**
     * Writes both wallet values as strings under the payUnit and redPay keys the app reads.
     */
    private static void walletSaved(String redPay, String payUnit) {
        SharedPreferencesUtils.setParam(app(), "payUnit", payUnit);
        SharedPreferencesUtils.setParam(app(), "redPay", redPay);
    }

    private static void assertRows(RecyclerView list, String label, String... cargo) {
        // Waits for both the row count and the first cargo name, since after a tab switch the list
        // can briefly still hold the previous tab's rows.
        waitUntil(() -> list.getChildCount() == cargo.length
                && cargo[0].equals(((TextView) list.getChildAt(0).findViewById(R.id.cargoName)).getText().toString()));
        for (int i = 0; i < cargo.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(cargo[i], ((TextView) row.findViewById(R.id.cargoName)).getText().toString());
            assertEquals(label, ((TextView) row.findViewById(R.id.item_orider_type)).getText().toString());
        }
    }

    private static void assertHighlighted(Activity a, int tab) {
        // The selected tab's text must be white and the other two primaryColor;
        // ib_order_have_in_hand is the first tab.
        for (int id : new int[]{R.id.ib_order_have_in_hand, R.id.ib_order_complete, R.id.ib_order_cancel}) {
            int color = a.getResources().getColor(id == tab ? R.color.white : R.color.primaryColor);
            assertEquals(color, ((TextView) a.findViewById(id)).getCurrentTextColor());
        }
    }

    /** A pull ends in the spinner's animation, which needs drawn frames; it then calls the set listener. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // Reads the support library's private mListener field and calls onRefresh directly; a
        // library where that field is renamed fails here with NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
