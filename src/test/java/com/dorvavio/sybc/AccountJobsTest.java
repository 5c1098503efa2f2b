/*
 * Exercises the account screens end to end under Robolectric: log in, register with an SMS code,
 * reset the password, settings with version check and log out, and feedback. Each test types into
 * EditTexts, clicks through AppTestSupport.click so the main looper runs, and waits with waitUntil
 * or waitForToast because server answers come back on OkHttp threads. Screen changes are followed
 * by reading the next started intent from the shadow and building that activity from it, and
 * results are checked both on screen and in what the per-test BackendServer received or stores.
 */
package com.dorvavio.sybc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.dorvavio.sybc.login.LogInActivity;
import com.dorvavio.sybc.login.LoginUtils;
import com.dorvavio.sybc.utils.SharedPreferencesUtils;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in, register, reset password, settings and log out, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {
    /**
     * Used for registration; each test starts its own BackendServer, so an account made in one
     * test is not there in another.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * setText sets the field directly, with no key events or focus changes.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Starts the activity the given screen asked for, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent hands its extras to the new screen as a real start
        // would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static LogInActivity loginScreen() {
        return Robolectric.buildActivity(LogInActivity.class).setup().get();
    }

    private static LogInActivity logIn(String phone, String password) {
        LogInActivity login = loginScreen();
        type(login, R.id.ib_phone, phone);
        type(login, R.id.ib_psw, password);
        // On the login screen login_but_register is the button that submits the login.
        click(login, R.id.login_but_register);
        return login;
    }

    private static void assertLoggedIn(LogInActivity login) {
        // Login answers arrive from OkHttp's threads, so the looper is pumped until the screen
        // finishes instead of asserting right after the click.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertRefused(String phone, String password, String toast) {
        LogInActivity login = logIn(phone, password);
        // The refusal toast proves the server answered; only then do the checks that nothing was
        // finished or started mean anything.
        waitForToast(toast);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void j2_logInSavesLoginDataAndOpensMain() {
        LogInActivity login = logIn(BackendServer.CERTIFIED_PHONE, BackendServer.PASSWORD);
        assertLoggedIn(login);
        // Login also stores the returned user data, and LoginUtils reads the person id back from
        // that saved data.
        assertEquals(BackendServer.CERTIFIED_PERSON_ID, LoginUtils.getUserDataInfo(app()).getPersonId());
    }

    @Test
    public void logInRefusesEmptyFieldsWrongPasswordAndRestrictedAccount() {
        LogInActivity login = loginScreen();
        click(login, R.id.login_but_register);
        waitForToast("请输入手机号");
        type(login, R.id.ib_phone, BackendServer.CERTIFIED_PHONE);
        click(login, R.id.login_but_register);
        waitForToast("请输入密码");
        // Empty fields are caught on the device: the server got no login request at all.
        assertTrue(server.received("/api/custUser/boat/login").isEmpty());

        assertRefused(BackendServer.CERTIFIED_PHONE, "000000", "密码错误");
        assertRefused(BackendServer.RESTRICTED_PHONE, BackendServer.PASSWORD, "您的账号已被限制，请联系客服！");
    }

    @Test
    public void j3_registerFromLoginThenLogIn() {
        LogInActivity login = loginScreen();
        click(login, R.id.ib_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.ib_phone, NEW_PHONE);
        click(register, R.id.tv_getcount);
        // Right after the click the button already reads 60秒 and is disabled, before the test
        // waits for the SMS code.
        assertEquals("60秒", text(register, R.id.tv_getcount));
        assertFalse(register.findViewById(R.id.tv_getcount).isEnabled());
        // smsCode appears only once the server has handled the SMS request, so this waits out the
        // round trip.
        waitUntil(() -> server.smsCode(NEW_PHONE) != null);

        type(register, R.id.ib_code, server.smsCode(NEW_PHONE));
        type(register, R.id.ib_psw, "abc123");
        click(register, R.id.login_but_register);
        waitForToast("注册成功，请登录");
        // Registration finishes its own screen, returning the user to login.
        assertTrue(register.isFinishing());

        // The new account logs in with the password chosen at registration.
        assertLoggedIn(logIn(NEW_PHONE, "abc123"));
    }

    @Test
    public void registerNeedsFieldsAndRightCodeAndCountdownEnds() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.login_but_register);
        waitForToast("请输入手机号");
        type(register, R.id.ib_phone, NEW_PHONE);
        click(register, R.id.login_but_register);
        waitForToast("请输入验证码");
        // With the phone cleared, asking for a code only toasts; the label stays 获取验证码, so no
        // countdown started.
        type(register, R.id.ib_phone, "");
        click(register, R.id.tv_getcount);
        waitForToast("请输入手机号");
        assertEquals("获取验证码", text(register, R.id.tv_getcount));
        type(register, R.id.ib_phone, NEW_PHONE);
        // Field checks run phone, then code, then password; the wrong code 000000 passes them and
        // is left for the server to reject.
        type(register, R.id.ib_code, "000000");
        click(register, R.id.login_but_register);
        waitForToast("请输入密码");

        click(register, R.id.tv_getcount);
        waitUntil(() -> server.smsCode(NEW_PHONE) != null);
        // Advances the main looper clock 61 s, past the 60-s countdown, so onFinish restores the
        // label and enables the button.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(register, R.id.tv_getcount));
        assertTrue(register.findViewById(R.id.tv_getcount).isEnabled());

        type(register, R.id.ib_psw, "abc123");
        click(register, R.id.login_but_register);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        // The rejected code left no account on the server.
        assertNull(server.user(NEW_PHONE));
    }

    @Test
    public void j4_resetPasswordFromLogin() {
        String phone = BackendServer.CERTIFIED_PHONE;
        LogInActivity login = loginScreen();
        click(login, R.id.ib_retrieve_password);
        RetrievePasswordActivity reset = next(login, RetrievePasswordActivity.class);
        type(reset, R.id.ib_phone, phone);
        click(reset, R.id.tv_getcount);
        // The reset screen uses the same SMS flow as registration.
        waitUntil(() -> server.smsCode(phone) != null);
        type(reset, R.id.ib_code, server.smsCode(phone));
        type(reset, R.id.ib_psw, "654321");
        click(reset, R.id.login_but_register);
        waitForToast("重置密码成功，请登录");
        assertTrue(reset.isFinishing());

        // The old password now fails and the new one works, so the reset changed the stored
        // password.
        assertRefused(phone, BackendServer.PASSWORD, "密码错误");
        assertLoggedIn(logIn(phone, "654321"));
    }

    @Test
    public void resetPasswordNeedsFieldsAndRightCode() {
        RetrievePasswordActivity reset = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        click(reset, R.id.tv_getcount);
        waitForToast("请输入手机号");
        type(reset, R.id.ib_phone, BackendServer.CERTIFIED_PHONE);
        click(reset, R.id.login_but_register);
        waitForToast("请输入验证码");
        type(reset, R.id.ib_code, "000000");
        click(reset, R.id.login_but_register);
        waitForToast("请输入密码");
        type(reset, R.id.ib_psw, "654321");
        click(reset, R.id.login_but_register);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // After the wrong code the server still holds the original password.
        assertEquals(BackendServer.PASSWORD, server.user(BackendServer.CERTIFIED_PHONE).get("password"));
    }

    @Test
    public void j17_settingsShowsVersionAndLogOutClosesApp() throws Exception {
        // loggedInAs writes login_data directly, skipping the login screen.
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layout_menu_me);
        click(main, R.id.layout_ib_setUp);
        SetUpActivity setUp = next(main, SetUpActivity.class);
        assertEquals("当前版本1.0.0", text(setUp, R.id.ib_code));

        // An empty current_version makes the settings check report the app as up to date.
        server.version.put("current_version", "");
        click(setUp, R.id.Layout_code);
        waitForToast("您已经是最新版本了");

        click(setUp, R.id.del);
        // The default x would come back if the key were gone, so this checks that log out blanks
        // login_data to an empty string.
        assertEquals("", SharedPreferencesUtils.getParam(app(), "login_data", "x"));
        assertTrue(setUp.isFinishing());
        // Log out finishes the main screen too, not only settings.
        assertTrue(main.isFinishing());
    }

    @Test
    public void j18_feedbackFromSettingsIsStored() throws Exception {
        loggedInAs(BackendServer.CERTIFIED_PHONE);
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(setUp, R.id.feedback);
        FeedbackActivity feedback = next(setUp, FeedbackActivity.class);
        click(feedback, R.id.psw_next);
        waitForToast("请输入反馈意见");
        // An empty feedback is refused on the device with no request sent.
        assertTrue(server.received("/apidata/feedBack").isEmpty());

        // The & checks that form encoding keeps it inside the content value instead of splitting
        // it into another parameter.
        type(feedback, R.id.feedBack_content, "希望增加夜间航行提醒 & 天气");
        click(feedback, R.id.psw_next);
        waitForToast("海舟通已收到您的反馈，感谢您的使用！");
        assertTrue(feedback.isFinishing());
        List<Map<String, String>> got = server.received("/apidata/feedBack");
        assertEquals("希望增加夜间航行提醒 & 天气", got.get(0).get("content"));
        // The app sends port 2 with each feedback.
        assertEquals("2", got.get(0).get("port"));
        // contains, not equality, is used for the phone field.
        assertTrue(got.get(0).get("phone").contains(BackendServer.CERTIFIED_PHONE));
    }
}
