package com.dorvavio.sybc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.alipay.sdk.app.PayTask;
import com.dorvavio.sybc.utils.PayStatusUtils;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: a fresh backend stand-in for each test, the app's HTTP setting pointed at it, and
 * waiting on the main looper until the server's answer has arrived.
 */
public abstract class AppTestSupport {
    protected BackendServer server;

    /** The host's address lookup, for the AMap stand-in: it knows 武汉市江岸区 around 30.6N 114.3E. */
    @Implements(Geocoder.class)
    public static class WuhanGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (Math.abs(latitude - 30.6) < 0.5 && Math.abs(longitude - 114.3) < 0.5) {
                Address a = new Address(Locale.CHINA);
                a.setLocality("武汉市");
                a.setSubLocality("江岸区");
                found.add(a);
            }
            return found;
        }
    }

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        System.setProperty("okgo.backend", server.baseUrl());
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    /** Points the app at a port where nothing listens any more, so its requests fail. */
    protected static void backendDown() {
        BackendServer gone = BackendServer.start(0);
        String url = gone.baseUrl();
        gone.stop();
        System.setProperty("okgo.backend", url);
    }

    /** A payment a test made stays in static state; the next test starts unpaid. */
    @After
    public void resetPayment() throws Exception {
        PayTask.setTestAnswerPaid(false);
        Field paid = PayStatusUtils.class.getDeclaredField("isPaySosses");
        paid.setAccessible(true);
        paid.setBoolean(null, false);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the requests in flight answer and runs what is posted, such as ButterKnife's static
     * click guard being turned back on, so nothing of one test lands in the next.
     */
    protected static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Clicks, then runs the main looper: ButterKnife turns its clicks back on by a post. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on the server as the app does and keeps the answer as the app's login_data. */
    protected void loggedInAs(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()
                + "/spring-boat-measure/api/custUser/boat/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("phone=" + phone + "&password=" + BackendServer.PASSWORD)
                .getBytes(StandardCharsets.UTF_8));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        String data = new JSONObject(out.toString("UTF-8")).optString("data");
        SharedPreferencesUtils.setParam(app(), "login_data", data);
    }
}
