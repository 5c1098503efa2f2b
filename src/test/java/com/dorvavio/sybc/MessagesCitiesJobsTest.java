/*
 * Robolectric tests for the system message list and the city picker, run with a shadow geocoder
 * and a logged-in certified user. Message tests tap rows and check the detail dialog, the
 * mark-read and delete requests the server receives, and how the list reloads after. City tests
 * read the sorted list, pick cities by list, search and letter bar, and check the comma-joined
 * names saved to preferences. A test that points the client at a closed port checks that both
 * screens show the busy toast.
 */
package com.dorvavio.sybc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import com.dorvavio.sybc.beans.City;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** System messages, choosing the cities (放空地). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.WuhanGeocoder.class)
public class MessagesCitiesJobsTest extends AppTestSupport {

    @Before
    public void logIn() throws Exception {
        // Every test here needs a logged-in user, since both screens ask the server for data.
        loggedInAs(BackendServer.CERTIFIED_PHONE);
    }

    private static RecyclerView messages() {
        Activity a = Robolectric.buildActivity(SystemMessgeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.expandablelist);
        // The list fills only after the server answers; three rows is the full test data set.
        waitUntil(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void messagesListTapShowsAndMarksReadDeleteRemoves() {
        RecyclerView list = messages();
        assertEquals("认证通过", text(list.getChildAt(0), R.id.item_title));
        assertEquals("新货源", text(list.getChildAt(1), R.id.item_title));

        // Opening a row shows its detail and marks it read on the server by id.
        list.getChildAt(1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View dv = d.getWindow().getDecorView();
        assertEquals("新货源", text(dv, R.id.title));
        // The time is formatted here with the device's default zone, so the check does not depend
        // on the zone the tests run in.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(new Date(1717200000000L)), text(dv, R.id.time));
        assertEquals("上海港至武汉港有新货源，快去看看吧。", text(dv, R.id.content));
        waitUntil(() -> server.received("/api/data/update").size() == 1);
        // Row 1 is the message with id "2".
        assertEquals("2", server.received("/api/data/update").get(0).get("id"));

        // Deleting closes the dialog, sends the id, toasts, and reloads a list without that row;
        // the third row moves up to position 1.
        dv.findViewById(R.id.dialog_iamg_del).performClick();
        assertFalse(d.isShowing());
        waitForToast("删除成功");
        assertEquals("2", server.received("/api/data/delete").get(0).get("id"));
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("认证通过", text(list.getChildAt(0), R.id.item_title));
        assertEquals("系统通知", text(list.getChildAt(1), R.id.item_title));
    }

    @Test
    public void messageCloseReloadsShowingItRead() {
        RecyclerView list = messages();
        // Unread and read titles differ only by colour, so the colours are read from resources
        // rather than hard coded.
        int unread = app().getResources().getColor(R.color.gray_middle);
        int read = app().getResources().getColor(R.color.gray_dark);
        TextView title = list.getChildAt(2).findViewById(R.id.item_title);
        assertEquals(unread, title.getCurrentTextColor());

        list.getChildAt(2).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        waitUntil(() -> server.received("/api/data/update").size() == 1);
        // Closing the dialog without delete reloads the list; the same row then shows the read
        // colour and no delete request is sent.
        d.findViewById(R.id.dialog_iamg_desmi).performClick();
        assertFalse(d.isShowing());
        waitUntil(() -> ((TextView) list.getChildAt(2).findViewById(R.id.item_title)).getCurrentTextColor() == read);
        assertEquals(3, list.getChildCount());
        assertTrue(server.received("/api/data/delete").isEmpty());
    }

    @Test
    public void serverDownToastsOnBothScreens() {
        // Nothing listens on port 1 of the loopback address, so every request fails.
        System.setProperty("okgo.backend", "http://127.0.0.1:1");
        Robolectric.buildActivity(SystemMessgeActivity.class).setup();
        waitForToast("服务器正忙，请稍等！");
        // Clearing the toasts makes the second wait match only a toast from the city screen.
        ShadowToast.reset();
        Robolectric.buildActivity(SelectCityDialogActivity.class).setup();
        waitForToast("服务器正忙，请稍等！");
    }

    private static Activity cities() {
        Activity a = Robolectric.buildActivity(SelectCityDialogActivity.class).setup().get();
        ListView all = a.findViewById(R.id.listview_all_city);
        // At least four rows must be laid out, since the tests tap children 1 to 3.
        waitUntil(() -> all.getChildCount() > 3);
        return a;
    }

    /**
     * Reads the names shown in the chosen-cities grid, in grid order.
     */
    private static List<String> chosen(Activity a) {
        ViewGroup grid = a.findViewById(R.id.select_gv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(text(grid.getChildAt(i), R.id.tv_select_city_name));
        }
        return names;
    }

    private static Object saved() {
        return SharedPreferencesUtils.getParam(app(), "famhkpmhdo", "");
    }

    @Test
    public void chooseCitiesSortedPickThreeAndSave() {
        Activity a = cities();
        ListView all = a.findViewById(R.id.listview_all_city);
        List<String> names = new ArrayList<>();
        // Starts at 1: position 0 is the located-city row, shown as the geocoded name in the
        // locate test.
        for (int i = 1; i < all.getCount(); i++) {
            names.add(((City) all.getItemAtPosition(i)).getCs_name());
        }
        // Sorted by the Latin initial of each name, so the first rows are A then C.
        assertEquals(Arrays.asList("安庆", "重庆", "杭州", "九江", "南京", "南通", "上海", "武汉", "芜湖", "宜昌",
                "岳阳", "镇江"), names);
        assertEquals("A", text(all.getChildAt(1), R.id.tv_item_city_letter));
        assertEquals("C", text(all.getChildAt(2), R.id.tv_item_city_letter));

        all.getChildAt(1).performClick();
        all.getChildAt(2).performClick();
        // Tapping rows 1 to 3 chooses them; the grid updates later, hence the wait.
        all.getChildAt(3).performClick();
        waitUntil(() -> chosen(a).size() == 3);
        assertEquals(Arrays.asList("安庆", "重庆", "杭州"), chosen(a));
        a.findViewById(R.id.btn_ok).performClick();
        // The saved value joins the chosen names with commas, in the order they were chosen.
        assertEquals("安庆,重庆,杭州", saved());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickingRepeatLimitSearchEmptyAndRemove() {
        Activity a = cities();
        ListView all = a.findViewById(R.id.listview_all_city);
        ListView result = a.findViewById(R.id.listview_search_result);
        EditText search = a.findViewById(R.id.et_search);
        all.getChildAt(1).performClick();
        // Tapping the same city twice adds it once and toasts.
        all.getChildAt(1).performClick();
        assertEquals("您已经加入了该城市", ShadowToast.getTextOfLatestToast());

        search.setText("南");
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_search_clear).getVisibility());
        // Searching for the one character matches two cities; the result list replaces the main
        // list and a clear button shows.
        waitUntil(() -> result.getChildCount() == 2);
        assertEquals("南京", ((TextView) result.getChildAt(0)).getText().toString());
        assertEquals("南通", ((TextView) result.getChildAt(1)).getText().toString());
        result.performItemClick(result.getChildAt(0), 0, 0);
        result.performItemClick(result.getChildAt(1), 1, 1);
        // With three chosen, the repeated tap toasts the limit message, not the repeat message.
        result.performItemClick(result.getChildAt(0), 0, 0);
        assertEquals("您最多可以添加三个放空地", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> chosen(a).size() == 3);
        assertEquals(Arrays.asList("安庆", "南京", "南通"), chosen(a));

        ViewGroup grid = a.findViewById(R.id.select_gv);
        // Removing the first chosen city shifts the rest up and frees a slot, yet re-adding a
        // chosen city is still refused.
        grid.getChildAt(0).findViewById(R.id.iv_select_city_remove).performClick();
        waitUntil(() -> chosen(a).size() == 2);
        assertEquals(Arrays.asList("南京", "南通"), chosen(a));
        result.performItemClick(result.getChildAt(0), 0, 0);
        assertEquals("您已经加入了该城市", ShadowToast.getTextOfLatestToast());

        search.setText("北京");
        // A search with no match shows the empty view; clearing the text hides the empty view, the
        // results and the clear button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
        search.setText("");
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, result.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_search_clear).getVisibility());

        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("南京,南通", saved());
    }

    @Test
    public void emptyOkLetterBarAndLocate() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.59);
        fix.setLongitude(114.30);
        // A granted permission and a last known location let the screen find the city for its
        // located row.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity a = cities();
        ListView all = a.findViewById(R.id.listview_all_city);

        // OK with nothing chosen only toasts; the screen stays open and nothing is saved.
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择放空地!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("", saved());

        View bar = a.findViewById(R.id.side_letter_bar);
        TextView overlay = a.findViewById(R.id.tv_letter_overlay);
        // The bar's 26 letters take equal slots, so this is the centre of the tenth slot, index 9;
        // with a 520 pixel bar it gives 9.5 times 20, that is 190.
        float y = (9 + 0.5f) * bar.getHeight() / 26; // "J"
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("J", overlay.getText().toString());
        // The list scrolls to the first city under that letter: after the located row, 安庆 and 重庆
        // and 杭州 come at 1 to 3, so 九江 is at 4.
        waitUntil(() -> all.getFirstVisiblePosition() == 4);
        assertEquals("九江", text(all.getChildAt(0), R.id.tv_item_city_name));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, overlay.getVisibility());

        all.setSelection(0);
        waitUntil(() -> all.getFirstVisiblePosition() == 0);
        // Row 0 shows the name from the shadow geocoder, and choosing it saves that name.
        assertEquals("武汉市", text(all.getChildAt(0), R.id.tv_item_city_name));
        all.getChildAt(0).performClick();
        waitUntil(() -> chosen(a).size() == 1);
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("武汉市", saved());
        assertTrue(a.isFinishing());
    }
}
