/*
 * Robolectric tests that log in as a user held by the local BackendServer and drive the Me tab,
 * the profile form, the wallet, the about screen and sharing through real taps, then check what
 * the screens show, what the server received and what was saved on the device. mePage builds
 * MainActivity and keeps its controller, so one test can later pause and resume that same
 * activity. The profile tests go through dialogs in a fixed order: boat type, then size, then text
 * fields, then pictures, then submit. Each picture goes through pick, which waits for the OkGo
 * upload to end before the next step.
 */
package com.dorvavio.sybc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.MemberUtils;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Me page, profile, wallet, about, share. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileJobsTest extends AppTestSupport {

    /**
     * Set by mePage and the tests that build MainActivity themselves, so a test can drive the
     * activity's life cycle (pause, resume, destroy) after setup.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Logs in before the activity is built, so the page starts with a user; then taps the Me tab
     * and returns the activity that holds the page's views.
     */
    private Activity mePage(String phone) throws Exception {
        loggedInAs(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.layout_menu_me));
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the screen
     * started by its own tap; Class.forName turns the component name into a class that
     * assertEquals can compare.
     */
    private static Class<?> opened(Activity a, int row) throws Exception {
        click(a.findViewById(row));
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mePageShowsServerProfileAndOpensRows() throws Exception {
        Map<String, String> user = server.user(BackendServer.CERTIFIED_PHONE);
        Activity main = mePage(BackendServer.CERTIFIED_PHONE);
        // The name arrives only after the profile answer is handled, so the test waits for it
        // before checking the other fields.
        waitUntil(() -> "张长江".equals(text(main, R.id.me_name)));
        assertEquals(BackendServer.CERTIFIED_PHONE, text(main, R.id.me_phone));
        assertEquals("12", text(main, R.id.successCount));
        assertEquals("4", text(main, R.id.star));
        assertEquals("已认证", text(main, R.id.ib_status));
        // Shows the page did fetch the profile, rather than only showing saved data.
        assertFalse(server.received("/api/custUser/boatPerson/info").isEmpty());

        assertEquals(UserInfoActivity.class, opened(main, R.id.layout_updataInfo));
        assertEquals(MemberActivity.class, opened(main, R.id.layout_ib_memner));
        assertEquals(AboutUsActivity.class, opened(main, R.id.layout_about_us));
        assertEquals(SetUpActivity.class, opened(main, R.id.layout_ib_setUp));

        // Back from the profile screen the page loads again: the server's new state shows and is kept.
        user.put("state", "3");
        // The server's user map is changed in place, so the next profile request returns state 3
        // and 13 successes.
        user.put("successCount", "13");
        // Pausing and resuming stands for coming back from a row's screen; the resume must load
        // the profile again for the new values to show.
        controller.pause().resume();
        waitUntil(() -> "未通过".equals(text(main, R.id.ib_status)));
        assertEquals("13", text(main, R.id.successCount));
        // The new state must also be stored locally, not just shown.
        assertEquals("3", LoginUtils.getUserDataInfo(app()).getState());

        click(main.findViewById(R.id.layout_ib_phone));
        // The phone row shows its dialog as a fragment tagged "Currency"; the dialog text is read
        // before confirm, which may close it.
        Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("Currency")).getDialog();
        String content = ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString();
        click(dialog.findViewById(R.id.dialog_confirm));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number the call dials (the URI's scheme-specific part) must appear in the text the
        // user confirmed.
        assertTrue(content, content.contains(call.getData().getSchemeSpecificPart()));
    }

    @Test
    public void mePageLeftBeforeProfileAnswerArrives() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The tab is tapped and the fragment transaction run at once, so the page's profile
        // request goes out before the activity is destroyed.
        controller.get().findViewById(R.id.layout_menu_me).performClick();
        controller.get().getFragmentManager().executePendingTransactions();
        // The activity is destroyed while the answer may still be on its way; settle then lets it
        // arrive, and the test passes only if handling it after destroy does not throw.
        controller.pause().stop().destroy();
        settle();
        // Confirms the request really left, so the test did cover an answer coming back to a
        // destroyed page.
        assertFalse(server.received("/api/custUser/boatPerson/info").isEmpty());
    }

    @Test
    public void shareFromMePageAndSettingsClosesOnChoice() throws Exception {
        // The same popup is reached from two screens with different row ids; each run picks a
        // different target.
        share(mePage(BackendServer.CERTIFIED_PHONE), R.id.layout_ic_share_black, R.id.share_wx_friends);
        share(Robolectric.buildActivity(SetUpActivity.class).setup().get(), R.id.wx_friends, R.id.share_wx_timeline);
    }

    /** The choice builds the page request for the WeChat SDK, which declines here (no WeChat app). */
    private static void share(Activity from, int row, int choice) {
        click(from.findViewById(row));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(choice).performClick();
        // The popup must close after a choice even though the share itself goes nowhere.
        assertFalse(popup.isShowing());
    }

    @Test
    public void profileIsFilledPicturesUploadedAndSubmitted() throws Exception {
        loggedInAs(BackendServer.UNCERTIFIED_PHONE);
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        // Submitting an empty form is refused with the incomplete-info toast.
        click(info.findViewById(R.id.title_right));
        assertEquals("请完善信息后在提交", ShadowToast.getTextOfLatestToast());
        // The size button depends on a chosen type, so before one it only toasts.
        click(info.findViewById(R.id.boatId_chek));
        assertEquals("请先选择船型", ShadowToast.getTextOfLatestToast());

        click(info.findViewById(R.id.boatId));
        Dialog types = ShadowDialog.getLatestDialog();
        ListView list = types.findViewById(R.id.list);
        // The type list fills from the server after the dialog shows, hence the wait for two rows.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("集装箱船", rowText(list, 1, R.id.item_name));
        // Confirming with no row selected is refused and the dialog stays open.
        click(types.findViewById(R.id.Determine));
        assertEquals("请选择相应的船型", ShadowToast.getTextOfLatestToast());
        // Selects position 1, the second type; the server later records it as bigBoatType "2".
        list.performItemClick(null, 1, 1);
        click(types.findViewById(R.id.Determine));
        assertFalse(types.isShowing());
        assertEquals("集装箱船", text(info, R.id.boatId));

        click(info.findViewById(R.id.boatId_chek));
        Dialog sizes = ShadowDialog.getLatestDialog();
        ListView sizeList = sizes.findViewById(R.id.list);
        assertEquals(2, sizeList.getAdapter().getCount());
        assertEquals("90*15*6", rowText(sizeList, 1, R.id.item_width_height));
        sizeList.performItemClick(null, 1, 1);
        click(sizes.findViewById(R.id.Determine));
        // The size button then shows a summary built from the chosen size: dimensions, tonnage and
        // a second length and width pair.
        assertEquals("长*宽*深90*15*6；吨位3000；长*宽68*14", text(info, R.id.boatId_chek));

        edit(info, R.id.main_name, "王船东");
        edit(info, R.id.main_ID, "420102199001011234");
        edit(info, R.id.boatName, "长风号");
        assertEquals("王船东", text(info, R.id.main_name));

        byte[] jpeg = pictureOnDevice();
        for (int picture : PICTURES) {
            pick(info, picture);
        }
        // One upload request per tapped picture: four pictures, four requests.
        assertEquals(4, server.received("/api/inland/boat/pic").size());

        click(info.findViewById(R.id.title_right));
        waitForToast("已成功提交，请耐心等待审核.");
        assertTrue(info.isFinishing());
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            // The ID number sent with the submit must not appear in any log line.
            assertFalse(line.msg, line.msg.contains("420102199001011234"));
        }
        Map<String, String> user = server.user(BackendServer.UNCERTIFIED_PHONE);
        assertEquals("王船东", user.get("realName"));
        assertEquals("420102199001011234", user.get("idCard"));
        assertEquals("长风号", user.get("boatName"));
        assertEquals("2", user.get("bigBoatType"));
        // Position 1 in the size list becomes boatType "22".
        assertEquals("22", user.get("boatType"));
        String[] urls = {user.get("mainIcon"), user.get("cardIdPicPositive"),
                user.get("holdCardIdPicPositive"), user.get("picShipSurvey")};
        // Each stored URL must serve back the exact bytes written to the device; the inner loop
        // compares each pair once, six comparisons for four URLs, so no two pictures share one
        // URL.
        for (int i = 0; i < 4; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                assertArrayEquals(jpeg, in.readAllBytes());
            }
            for (int j = 0; j < i; j++) {
                assertNotEquals(urls[j], urls[i]);
            }
        }
    }

    @Test
    public void newBoatTypeDropsOldSizeAndFailedUploadKeepsPicture() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // This user's profile already has a type and size, which the form loads before the test
        // goes on.
        waitUntil(() -> "干货船".equals(text(info, R.id.boatId)));
        assertEquals("长*宽*深45*8*3；吨位500；长*宽30*7", text(info, R.id.boatId_chek));
        pictureOnDevice();
        for (int picture : PICTURES) {
            pick(info, picture);
        }
        // With the backend unreachable, picking the icon again fails its upload and shows the busy
        // toast.
        backendDown();
        pick(info, R.id.ib_icon);
        waitForToast("服务器正忙，请稍等！");
        // Points the client back at the test server so the later submit reaches it.
        System.setProperty("okgo.backend", server.baseUrl());

        click(info.findViewById(R.id.boatId));
        Dialog types = ShadowDialog.getLatestDialog();
        ((ListView) types.findViewById(R.id.list)).performItemClick(null, 1, 1);
        click(types.findViewById(R.id.Determine));
        assertEquals("集装箱船", text(info, R.id.boatId));
        // A new type clears the old size, since that size belongs to another type; the form is
        // then incomplete again.
        assertEquals("", text(info, R.id.boatId_chek));
        click(info.findViewById(R.id.title_right));
        assertEquals("请完善信息后在提交", ShadowToast.getTextOfLatestToast());

        // A type tapped then cancelled still lists its sizes; the size chosen brings its type along.
        click(info.findViewById(R.id.boatId));
        types = ShadowDialog.getLatestDialog();
        ((ListView) types.findViewById(R.id.list)).performItemClick(null, 0, 0);
        // Cancel closes the type dialog without confirming, yet the size dialog below lists sizes
        // for the tapped first type.
        click(types.findViewById(R.id.cancel));
        click(info.findViewById(R.id.boatId_chek));
        Dialog sizes = ShadowDialog.getLatestDialog();
        ((ListView) sizes.findViewById(R.id.list)).performItemClick(null, 1, 1);
        click(sizes.findViewById(R.id.Determine));
        // Confirming a size sets the type field to that size's type.
        assertEquals("干货船", text(info, R.id.boatId));
        click(info.findViewById(R.id.title_right));
        waitForToast("已成功提交，请耐心等待审核.");
        Map<String, String> user = server.user(BackendServer.CERTIFIED_PHONE);
        assertEquals("1", user.get("bigBoatType"));
        assertEquals("12", user.get("boatType"));
        // The icon's URL is still an upload URL from before the failure, so the failed upload did
        // not wipe the stored picture.
        assertTrue(user.get("mainIcon"), user.get("mainIcon").contains("/upload/1_"));
    }

    /**
     * The four picture buttons of the profile form, in the order the tests pick them.
     */
    private static final int[] PICTURES = {R.id.ib_icon, R.id.ib_pic_positive, R.id.ib_pic_opposite, R.id.ib_ship_survey};

    /** One small JPEG among the device's pictures, for the picker to list. */
    private static byte[] pictureOnDevice() throws Exception {
        // The directory may not exist in the test file system, so it is created first; the bytes
        // are returned so callers can compare them with what the server stores.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(new File(dir, "boat.jpg").toPath(), jpeg);
        return jpeg;
    }

    /** Taps a picture, chooses the first one in the picker and lets its upload finish. */
    private static void pick(Activity info, int picture) {
        // The tap starts the picker with an intent; the picker is then built from that same intent
        // so it gets the caller's options.
        click(info.findViewById(picture));
        Intent ask = shadowOf(info).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, ask).setup().get();
        // The picker's grid is the first child of the content view; its first cell is the one
        // picture written by pictureOnDevice.
        GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the form by hand, which is what starts the upload.
        shadowOf(info).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returns only when OkGo has no call running, so the upload answer is handled before the
        // next tap.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds the row from the adapter with no recycled view, so it works for rows that are not
        // laid out on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void edit(Activity info, int field, String value) {
        // Each text field opens an input dialog; the value counts only after the dialog's OK,
        // which must also close it.
        click(info.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText(value);
        click(dialog.findViewById(R.id.dialog_iamg_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void walletShowsAndKeepsBalance() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        // Set before the wallet is built so its first load returns this balance.
        server.user(BackendServer.CERTIFIED_PHONE).put("redPay", "88");
        Activity wallet = Robolectric.buildActivity(MemberActivity.class).setup().get();
        assertEquals("钱包", text(wallet, R.id.title_name));
        waitUntil(() -> "¥ 88".equals(text(wallet, R.id.pay)));
        // The wallet saves the pay unit and balance from the answer; isPayOK then reads them as
        // paid.
        assertEquals("10", SharedPreferencesUtils.getParam(app(), "payUnit", ""));
        assertEquals("88", SharedPreferencesUtils.getParam(app(), "redPay", ""));
        assertTrue(MemberUtils.isPayOK(app()));
    }

    @Test
    public void aboutOpensWithTitleAndBackCloses() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.title_name));
        // The title's left button finishes the screen.
        click(about.findViewById(R.id.title_left));
        assertTrue(about.isFinishing());
    }
}
