/*
 * Robolectric tests of the main screen after login: tab switching, the push id upload, version
 * checks, a pushed order and its pay-to-accept flow, the home switch's position upload, notice and
 * unread badge, and the prompts shown on start. Each test logs in through loggedInAs and builds
 * MainActivity with main, which records its controller so closeScreens can settle pending requests
 * and then tear every screen down. WuhanGeocoder is installed as the Geocoder shadow, so a fix
 * near 30.6N 114.3E resolves to 武汉市江岸区. Server answers come back on OkHttp threads, so anything
 * depending on them is checked through waitUntil.
 */
package com.dorvavio.sybc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import com.alipay.sdk.app.PayTask;
import com.dorvavio.sybc.dialog.frgment.CurrencyDialogEndFragment;
import com.dorvavio.sybc.dialog.frgment.PushOrderDialogFragment;
import com.dorvavio.sybc.fragment.HomeFragment;
import com.dorvavio.sybc.fragment.MassreFragment;
import com.dorvavio.sybc.fragment.MeFragment;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.dorvavio.sybc.utils.SoundPoolUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Main tabs, push id, version check, pushed order, home page and its prompts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.WuhanGeocoder.class)
public class MainHomeJobsTest extends AppTestSupport {

    /**
     * Every controller built here, so closeScreens can destroy each screen after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        // Lets in-flight requests answer while the screens are still alive, before they are
        // destroyed.
        settle();
        for (ActivityController<?> c : started) {
            // Walks each screen through pause, stop and destroy so its teardown code runs before
            // the next test begins.
            c.pause().stop().destroy();
        }
    }

    private MainActivity main(String phone) throws Exception {
        loggedInAs(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Returns the first added fragment of that type in the framework FragmentManager, or null if
     * there is none; callers waiting for a fragment to appear must allow for null.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    @Test
    public void j5TabsSwapFragmentsAndFirstBackToasts() throws Exception {
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);
        click(a.findViewById(R.id.layout_menu_massre));
        // Fragment switches are committed by post, so visibility is awaited rather than read
        // straight after the click.
        waitUntil(() -> fragment(a, MassreFragment.class).isVisible());
        assertTrue(a.findViewById(R.id.menu_massge_txt).isSelected());
        assertFalse(a.findViewById(R.id.menu_home_txt).isSelected());
        // The previous tab is hidden, not removed, so its fragment is still found.
        assertTrue(fragment(a, HomeFragment.class).isHidden());

        click(a.findViewById(R.id.layout_menu_me));
        waitUntil(() -> fragment(a, MeFragment.class).isVisible());
        assertTrue(a.findViewById(R.id.menu_me_img).isSelected());
        assertTrue(fragment(a, MassreFragment.class).isHidden());

        click(a.findViewById(R.id.layout_menu_home));
        waitUntil(() -> fragment(a, HomeFragment.class).isVisible());
        assertTrue(a.findViewById(R.id.menu_home_txt).isSelected());

        // The first back press only shows the exit hint and keeps the screen open.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void tabsStayWithTheirOwnMainScreen() throws Exception {
        MainActivity first = main(BackendServer.CERTIFIED_PHONE);
        click(first.findViewById(R.id.layout_menu_me));
        waitUntil(() -> fragment(first, MeFragment.class).isVisible());

        // A second MainActivity in the same process: tab state must belong to each instance rather
        // than be shared.
        MainActivity second = main(BackendServer.CERTIFIED_PHONE);
        click(first.findViewById(R.id.layout_menu_massre));
        waitUntil(() -> fragment(first, MassreFragment.class).isVisible());
        // The first screen's tab change left the second on its Home tab.
        assertFalse(fragment(second, HomeFragment.class).isHidden());
        click(second.findViewById(R.id.layout_menu_massre));
        // The null check is needed because the second screen's Massre fragment is only added when
        // that tab is first chosen.
        waitUntil(() -> fragment(second, MassreFragment.class) != null && fragment(second, MassreFragment.class).isVisible());
        click(second.findViewById(R.id.layout_menu_me));
        waitUntil(() -> fragment(second, MeFragment.class) != null && fragment(second, MeFragment.class).isVisible());
        // The second screen's tab changes did not move the first one off Massre.
        assertTrue(fragment(first, MassreFragment.class).isVisible());
    }

    @Test
    public void recreatedMainScreenShowsOnlyTheChosenTab() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        click(c.get().findViewById(R.id.layout_menu_me));
        // Settle before recreate so no answer lands on the instance being destroyed.
        settle();
        // Rebuilding brings back the fragments the old instance saved alongside any the new one
        // adds, which is why every fragment is checked below.
        c.recreate();
        MainActivity a = c.get();
        click(a.findViewById(R.id.layout_menu_massre));
        waitUntil(() -> fragment(a, MassreFragment.class).isVisible());
        for (Fragment f : a.getFragmentManager().getFragments()) {
            // In layout_content only the Massre tab may be showing; fragments outside it, such as
            // dialogs whose id is 0, are skipped.
            assertTrue(f.toString(), f.getId() != R.id.layout_content || f instanceof MassreFragment || f.isHidden());
        }
    }

    @Test
    public void j6PushIdSavedOnServer() throws Exception {
        main(BackendServer.CERTIFIED_PHONE);
        Map<String, String> user = server.user(BackendServer.CERTIFIED_PHONE);
        waitUntil(() -> user.get("uuid") != null);
        // The server's uuid is the JPush registration id; the non-empty check rules out both being
        // empty strings.
        assertEquals(JPushInterface.getRegistrationID(app()), user.get("uuid"));
        assertFalse(user.get("uuid").isEmpty());
    }

    @Test
    public void j7NewerVersionDialogConfirmDownloadsServedFile() throws Exception {
        // A newer current_version alone gives the optional update: cancelable, with 以后再说.
        server.version.put("current_version", "1.1");
        main(BackendServer.CERTIFIED_PHONE);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(d).isCancelable());
        assertEquals("以后再说", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));

        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = dm.query(new DownloadManager.Query());
        // Confirming queued exactly one download.
        assertEquals(1, queued.getCount());
        queued.moveToFirst();
        // The download_url the server sent is the URI the DownloadManager received.
        assertEquals(server.version.get("download_url"),
                queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void versionForcedEqualAndSettingsEmptyFields() throws Exception {
        // With current 1.2 and min_version 1.1 the update is forced: not cancelable, and the unset
        // negative button is GONE.
        server.version.put("current_version", "1.2");
        server.version.put("min_version", "1.1");
        main(BackendServer.CERTIFIED_PHONE);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.dismiss();

        // Clears the shown dialogs so the check below only sees what the second screen opens.
        ShadowDialog.reset();
        server.version.put("current_version", "1.0.0");
        server.version.put("min_version", "1.0");
        main(BackendServer.CERTIFIED_PHONE);
        long settled = System.currentTimeMillis() + 500;
        // No dialog is an absence, so the test waits until both screens' version requests arrived
        // and at least 500 ms passed for any answer to open a dialog.
        waitUntil(() -> server.received("/api/data/ersion").size() == 2 && System.currentTimeMillis() > settled);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // An empty current_version makes the settings check toast that the app is current.
        server.version.put("current_version", "");
        ActivityController<SetUpActivity> c = Robolectric.buildActivity(SetUpActivity.class).setup();
        started.add(c);
        click(c.get().findViewById(R.id.Layout_code));
        waitForToast("您已经是最新版本了");
    }

    /**
     * A JPush custom message whose pushMessage field is itself a JSON string holding oriderId, so
     * it is parsed twice. The id must equal BackendServer.ORDER_WAITING, since pushed() swaps it
     * by text replacement and j8 expects it on screen.
     */
    private static final String PUSH = "{\"pushMessage\":\"{\\\"oriderId\\\":\\\"9001\\\"}\"}";

    @Test
    public void j8PushedOrderShownNotifiedAndBehindPaywall() throws Exception {
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);
        // The category is the package name, as JPush broadcasts carry, so the app's receiver
        // matches it.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(app().getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, PUSH));
        waitUntil(() -> fragment(a, PushOrderDialogFragment.class) != null);
        PushOrderDialogFragment f = fragment(a, PushOrderDialogFragment.class);
        // The order fields live in the dialog's window, not the activity's, so lookups start from
        // the dialog's root view.
        View v = f.getDialog().findViewById(R.id.item_num).getRootView();
        // item_num is filled only after the order details are fetched, so it is awaited.
        waitUntil(() -> text(v, R.id.item_num).equals(BackendServer.ORDER_WAITING));
        // Formatted in the test JVM's default zone, so this holds only if the app formats with the
        // same pattern and zone.
        assertEquals(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(1717200000000L)), text(v, R.id.item_time));
        assertEquals("上海港", text(v, R.id.originPlace));
        assertEquals("武汉港", text(v, R.id.destination));
        assertEquals("黄沙", text(v, R.id.cargoName));
        assertEquals("1200吨", text(v, R.id.count));
        assertEquals("36000元", text(v, R.id.cargoPay));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification was posted for the pushed order.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("老大，货主在找船，快来接单吧", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());

        // SoundPoolUtils keeps its SoundPool in a static field; Robolectric never finishes loading
        // on its own, so the test reports the load of new_order and then sees it played.
        SoundPool sound = ReflectionHelpers.getStaticField(SoundPoolUtils.class, "mSoundPool");
        shadowOf(sound).notifyResourceLoaded(R.raw.new_order, true);
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.new_order));

        // Not paid yet: confirm opens the pay prompt instead of taking the order.
        click(f.getDialog().findViewById(R.id.confirm));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("亲，只有支付才能接单哦，是否去支付？", text(pay.getWindow().getDecorView(), R.id.txt_content));
        // Cancel closes only the pay prompt; the order dialog stays for the ignore click below.
        click(pay, R.id.ib_cancel);
        assertFalse(pay.isShowing());

        // Ignore removes the order dialog fragment.
        click(f.getDialog().findViewById(R.id.ignore));
        waitUntil(() -> fragment(a, PushOrderDialogFragment.class) == null);
    }

    @Test
    public void pushedOrderPaidThenConfirmedIsTakenOnServer() throws Exception {
        // PayTask answers paid; resetPayment in AppTestSupport clears this and the app's static
        // paid flag after the test.
        PayTask.setTestAnswerPaid(true);
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);
        PushOrderDialogFragment f = pushed(a, BackendServer.ORDER_WAITING);
        click(f.getDialog().findViewById(R.id.confirm));
        // ib_Determine on the pay prompt starts the payment, which this test answers as paid.
        click(ShadowDialog.getLatestDialog(), R.id.ib_Determine);
        // bigOrderState 2 on the server is the sign that the order was taken.
        waitUntil(() -> "2".equals(server.order(BackendServer.ORDER_WAITING).get("bigOrderState")));
        waitUntil(() -> fragment(a, PushOrderDialogFragment.class) == null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("支付成功，您可以在订单里面查看", text(success.getWindow().getDecorView(), R.id.txt_content));
        // The success dialog must carry the activity window's token, so it is attached to
        // MainActivity rather than to the dismissed order dialog.
        assertNotNull(success.getWindow().getAttributes().token);
        assertTrue(success.getWindow().getAttributes().token == a.getWindow().getAttributes().token);

        // Paid already: the next pushed order is taken at once.
        f = pushed(a, BackendServer.ORDER_WAITING_2);
        click(f.getDialog().findViewById(R.id.confirm));
        waitUntil(() -> "2".equals(server.order(BackendServer.ORDER_WAITING_2).get("bigOrderState")));
        waitUntil(() -> fragment(a, PushOrderDialogFragment.class) == null);
        assertEquals("1001", server.order(BackendServer.ORDER_WAITING_2).get("boatPersonId"));

        // Closed before the server answers: the answer finds no dialog and is let go.
        f = pushed(a, BackendServer.ORDER_WAITING);
        // performClick without running the looper, so the request is sent and the dismiss below
        // comes before its answer is handled.
        f.getDialog().findViewById(R.id.confirm).performClick();
        f.dismiss();
        // Removes the fragment now instead of by post.
        a.getFragmentManager().executePendingTransactions();
        // The late answer is handled here; the test passes only if that throws nothing.
        settle();
        assertNull(fragment(a, PushOrderDialogFragment.class));
    }

    @Test
    public void pushedOrderNotLoadedConfirmOnlyToasts() throws Exception {
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);
        // Start-up requests finish against the live server before requests are made to fail.
        settle();
        // Every request after this point fails to connect.
        backendDown();
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(app().getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, PUSH));
        waitUntil(() -> fragment(a, PushOrderDialogFragment.class) != null);
        // The failed order-details load shows this toast.
        waitForToast("服务器正忙，请稍等！");
        // Clearing the toast makes the next assert prove that confirm toasted by itself.
        ShadowToast.reset();
        Dialog push = fragment(a, PushOrderDialogFragment.class).getDialog();
        click(push.findViewById(R.id.confirm));
        // Read at once, with no wait: confirm sent no request, only toasted.
        assertEquals("服务器正忙，请稍等！", ShadowToast.getTextOfLatestToast());
        // No pay prompt opened; the order dialog is still the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() == push);
    }

    private PushOrderDialogFragment pushed(MainActivity a, String orderId) {
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, PUSH.replace(BackendServer.ORDER_WAITING, orderId)));
        waitUntil(() -> fragment(a, PushOrderDialogFragment.class) != null);
        PushOrderDialogFragment f = fragment(a, PushOrderDialogFragment.class);
        // Waits until the dialog shows this id, so the details have arrived before the caller
        // clicks confirm.
        waitUntil(() -> text(f.getDialog().getWindow().getDecorView(), R.id.item_num).equals(orderId));
        return f;
    }

    @Test
    public void j9SwitchUploadsPositionNoticeAndUnreadBadge() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.6);
        fix.setLongitude(114.3);
        fix.setTime(System.currentTimeMillis());
        // The fix is set before the screen starts, so a position exists from the first upload.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The famhkpmhdo preference holds the cities sent as schedule in the upload.
        SharedPreferencesUtils.setParam(app(), "famhkpmhdo", "上海,南京");
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);

        String pos = "/api/boat/position/create";
        // One position upload happens on start.
        waitUntil(() -> server.received(pos).size() == 1);
        click(a.findViewById(R.id.switch_home));
        waitUntil(() -> server.received(pos).size() == 2);
        // Switching off uploads state 2.
        assertEquals("2", new JSONObject(server.received(pos).get(1).get("queryData")).getString("state"));
        click(a.findViewById(R.id.switch_home));
        // Switching back on brings two more uploads, four in all.
        waitUntil(() -> server.received(pos).size() == 4);
        JSONObject on = new JSONObject(server.positions.get("5001"));
        assertEquals("1", on.getString("state"));
        // The Geocoder gave 武汉市; the upload carries 武汉 without the final 市.
        assertEquals("武汉", on.getString("city"));
        assertEquals("江岸区", on.getString("county"));
        assertEquals("上海,南京", on.getString("schedule"));
        assertEquals(30.6, on.getDouble("latitude"), 1e-9);

        TextView notice = a.findViewById(R.id.tjshdfue);
        waitUntil(() -> notice.getText().toString().equals("长江沿线货源充足，打开接单开关即可收到附近货主的订单。"));
        click(a.findViewById(R.id.tjshdfue_dsm));
        // Closing the notice hides its whole layout.
        assertEquals(View.GONE, a.findViewById(R.id.layout_tjshdfue).getVisibility());

        TextView badge = a.findViewById(R.id.unread_news_num);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        click(a.findViewById(R.id.unread_news));
        // Tapping the unread icon opens the system message list.
        assertEquals(SystemMessgeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchBeforeAnyFixUploadsNoPosition() throws Exception {
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);
        // With no fix ever simulated, the switch sends no position and the home content stays
        // visible.
        click(a.findViewById(R.id.switch_home));
        settle();
        assertTrue(server.received("/api/boat/position/create").isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_home_contnet).getVisibility());
    }

    @Test
    public void j10UncertifiedGetsProfilePromptAndAddCitiesConfirmOpensCities() throws Exception {
        MainActivity a = main(BackendServer.UNCERTIFIED_PHONE);
        Dialog prompt = null;
        // Several dialogs can be open at start; the profile prompt is the one with txt_content,
        // and the last such dialog wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.txt_content) != null) {
                prompt = d;
            }
        }
        assertEquals("您还没有完善资料，是否去完善？", text(prompt.getWindow().getDecorView(), R.id.txt_content));
        // Confirming opens the profile screen and closes the prompt.
        click(prompt, R.id.ib_Determine);
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isShowing());

        // The CurrencyDialogEndFragment dialog is the add-cities prompt; its confirm opens city
        // selection.
        click(fragment(a, CurrencyDialogEndFragment.class).getDialog(), R.id.dialog_confirm);
        assertEquals(SelectCityDialogActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certifiedGetsNoPromptAndAddCitiesCancelStays() throws Exception {
        MainActivity a = main(BackendServer.CERTIFIED_PHONE);
        assertEquals(View.GONE, a.findViewById(R.id.layout_home_status_contnet).getVisibility());
        CurrencyDialogEndFragment end = fragment(a, CurrencyDialogEndFragment.class);
        // A certified account sees only the add-cities dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(d == end.getDialog());
        }
        click(end.getDialog(), R.id.dialog_cancel);
        // Cancel removes the fragment and starts no screen.
        assertNull(fragment(a, CurrencyDialogEndFragment.class));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
