/*
 * Runs the start and account jobs through the real screens. splash launches MainActivity from the
 * launcher Intent, lets its one second pass and returns the Intent it started, so the session
 * state decides between login and home. open checks that an Intent names the expected class before
 * building it. The click helper settles after each click so that network answers reach the screen
 * before the assertions. Third-party login is steered through UMShareAPI.setAccount, which is
 * static, so the test clears it again in a finally block.
 */
package com.prirarix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prirarix.AppTestBase;
import com.prirarix.R;
import com.prirarix.data.UserSession;
import com.prirarix.data.model.UserToken;
import com.prirarix.ui.main.HomeActivity;
import com.prirarix.ui.main.MainActivity;
import com.prirarix.ui.user.UserSettingActivity;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Start and account jobs (JOBS.md 1-5) from the launcher. The phone check's hidden pattern accepts
 * only the empty phone, so the screens refuse a real number and the jobs run with the empty one.
 */
public class AccountJobsTest extends AppTestBase {

    /**
     * A real-looking number; the screens refuse it, so it is used only through DataManager
     * directly and to show that refusal.
     */
    private static final String PHONE = "13800138000";

    /** The splash as the launcher opens it; its second passes; the screen it opens. */
    private Intent splash() {
        // The launcher Intent of the app's own package, the one the system would start on a tap.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Advances the main looper by one second so the splash's delayed step runs; settling then
        // lets any profile request it makes answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        // The splash finishes once it has started the next screen, so the Intent read next is its
        // only hand-off.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checks the class the Intent names before building it, so a wrong hand-off fails here
        // with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private LoginActivity login() {
        return open(splash(), LoginActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every click settles, so results from Rx's io threads and from the main-looper posts they
        // make are in place before the test reads toasts or sessions.
        settle();
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone_input, phone);
        type(login, R.id.login_password_input, password);
        click(login, R.id.login_btn);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void splashOpensLoginSignedOutAndHomeSignedIn() {
        // With no session, the splash goes to login.
        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());

        signUp(PHONE, "secret");
        UserSession.getInstance().logout();
        // Signing in through DataManager is enough for the next splash to pick home. The splash
        // also loads the profile and sets the push alias to the user id as a string.
        UserToken token = dataManager().loginWithPassword(PHONE, "secret").toBlocking().single();

        assertEquals(HomeActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(token.UserId, UserSession.getInstance().getProfile().user.UserId);
        assertEquals(String.valueOf(token.UserId), PushAgent.getInstance(RuntimeEnvironment.getApplication()).getAlias());
    }

    @Test
    public void loginRefusesARealPhoneNumber() {
        signUp(PHONE, "secret");
        UserSession.getInstance().logout();
        LoginActivity login = login();
        // The refused number ends in the invalid_phone_number toast, and the session stays signed
        // out.
        logIn(login, PHONE, "secret");

        assertEquals(login.getString(R.string.invalid_phone_number), toast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void passwordLoginRefusesAndThenOpensHome() {
        // The empty phone is accepted by the server for an account, which the screens' checks
        // need.
        UserToken account = signUp("", "secret");
        UserSession.getInstance().logout();
        LoginActivity login = login();
        // Both fields are empty; the empty phone passes, so the password check is the one that
        // refuses, with invalid_password.
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.invalid_password), toast());
        logIn(login, "", "wrong");
        // The server's refusal text is shown as the toast as it is, and no screen is started.
        assertEquals("密码错误", toast());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());

        // A right password stores the token, loads the profile, starts Home and finishes the login
        // screen.
        logIn(login, "", "secret");
        assertEquals(account.UserId, UserSession.getInstance().getToken().UserId);
        assertEquals(account.UserId, UserSession.getInstance().getProfile().user.UserId);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWhoseProfileRequestFailsEndsItsProgress() throws Exception {
        signUp("", "secret");
        UserSession.getInstance().logout();
        LoginActivity login = login();
        type(login, R.id.login_phone_input, "");
        type(login, R.id.login_password_input, "secret");
        // No settle here: the answer must not reach the screen before the server is stopped.
        login.findViewById(R.id.login_btn).performClick();
        // the login answers; before its answer reaches the screen, the network goes
        for (int i = 0; i < 250 && !UserSession.getInstance().isLoggedIn(); i++) Thread.sleep(20);
        // With the server down, the profile request made after login fails.
        server.stop();
        settle();
        // The progress dialog is dismissed on that failure, the login_failed_msg toast shows, and
        // no screen opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(login.getString(R.string.login_failed_msg), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thirdPartyLoginCancelledThenCompleted() {
        LoginActivity login = login();
        // With no account set, the QQ click ends without a session and without a new screen.
        click(login, R.id.login_qq);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());

        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-open-id");
        account.put("access_token", "wx-token");
        // The account that third-party login gets back for the next click; the finally block
        // clears it so later tests start without one.
        UMShareAPI.setAccount(account);
        try {
            click(login, R.id.login_wechat);
        } finally {
            UMShareAPI.setAccount(null);
        }
        // The session token and profile both come from the third-party login, and the screen moves
        // to Home.
        UserToken token = UserSession.getInstance().getToken();
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(token.UserId, UserSession.getInstance().getProfile().user.UserId);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithTheAuthCodeThenLogIn() {
        LoginActivity login = login();
        // The register button opens RegisterActivity, titled with the register string.
        click(login, R.id.login_register);
        RegisterActivity register = open(shadowOf(login).getNextStartedActivity(), RegisterActivity.class);
        assertEquals(register.getString(R.string.register), register.getTitle().toString());
        click(register, R.id.register_get_code_btn);
        // Right after the code request, the button shows "59s" and is disabled.
        assertEquals("59s", register.mGetAuthCode.getText().toString());
        assertFalse(register.mGetAuthCode.isEnabled());
        // Reads from the server the code it sent for the empty phone and types it in.
        type(register, R.id.register_code_input, server.verifyCode(""));
        type(register, R.id.register_password_input, "secret");
        click(register, R.id.register_submit_btn);

        assertTrue(register.isFinishing());
        UserToken token = UserSession.getInstance().getToken();
        // Logging in with the new password gives the same user that the register screen signed in.
        assertEquals(token.UserId, dataManager().loginWithPassword("", "secret").toBlocking().single().UserId);
    }

    /** A WeChat account binds the phone in settings, then resets its password by code and logs in with it. */
    @Test
    public void bindPhoneThenForgottenPassword() {
        // Signs in through the data layer with platform "WEIXIN", so the settings screen opens for
        // that account.
        UserToken wechat = dataManager().thirdPartyLogin("wx-open-id", "WEIXIN", "wx-token").toBlocking().single();
        dataManager().loadUserProfile(wechat).toBlocking().single(); // as the splash does
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(settings, R.id.item_setting_bind_phone);
        RegisterActivity bind = open(shadowOf(settings).getNextStartedActivity(), RegisterActivity.class);
        // In bind mode the register screen hides the password input, and it returns RESULT_OK once
        // the code is accepted.
        assertEquals(View.GONE, bind.findViewById(R.id.register_password_input).getVisibility());
        click(bind, R.id.register_get_code_btn);
        type(bind, R.id.register_code_input, server.verifyCode(""));
        click(bind, R.id.register_submit_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The server now holds the bound phone, the empty one.
        assertEquals("", dataManager().loadUserProfile(wechat).toBlocking().single().user.BindPhone);

        UserSession.getInstance().logout();
        LoginActivity login = login();
        // The forget button opens AccountAuthActivity, titled forget_password. Its next button
        // finishes it and starts RegisterActivity for the reset.
        click(login, R.id.login_forget);
        AccountAuthActivity auth = open(shadowOf(login).getNextStartedActivity(), AccountAuthActivity.class);
        assertEquals(auth.getString(R.string.forget_password), auth.getTitle().toString());
        click(auth, R.id.auth_next_btn);
        assertTrue(auth.isFinishing());
        RegisterActivity reset = open(shadowOf(auth).getNextStartedActivity(), RegisterActivity.class);
        type(reset, R.id.register_code_input, server.verifyCode(""));
        type(reset, R.id.register_password_input, "renewed");
        click(reset, R.id.register_submit_btn);
        assertTrue(reset.isFinishing());

        // The same LoginActivity instance is reused: the reset screens only finished, and login
        // stayed open below them.
        logIn(login, "", "renewed");
        assertEquals(wechat.UserId, UserSession.getInstance().getToken().UserId);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
