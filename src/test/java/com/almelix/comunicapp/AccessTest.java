/*
 * Drives the account flows through real activities under Robolectric, against the
 * WebServiceStandIn server fetched once for the class, with TestApp.newProcess run before each
 * test. Login, sign-up and reset go through LoginActivity via press(), which types both fields,
 * clicks a button and waits until the activity finishes or a new toast appears. Results are then
 * read back from HelpersAccess, the static MainActivity.isLogin flag and the latest toast text.
 * Drawer flows use open() to pick an entry by position and check which fragment shows. Tests that
 * need a signed-in user get one from loggedIn(), which calls AccessRestTask directly before
 * starting MainActivity.
 */
package com.almelix.comunicapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.AccessRestTask;
import com.almelix.comunicapp.rest.models.requests.UserRequest;
import com.almelix.comunicapp.stubs.webservice.WebServiceStandIn;
import com.almelix.comunicapp.utils.HelpersAccess;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** Login, sign-up, password reset, profile (change of password, logout) and settings, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {

    /**
     * Drawer positions handed to open(); the login test also expects MainActivity.mDrawerPosition
     * to end at PROFILE, so these values have to follow the drawer's order.
     */
    static final int PROFILE = 5, OPINE = 6, SETTINGS = 7;
    /**
     * Shared by every test in the class; the reset test reads its recorded mails to find the one
     * it caused.
     */
    private static WebServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    /**
     * Each test assumes a fresh start here: the guest test expects MainActivity.isLogin to be
     * false, and the wrong-password test expects no stored user id.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    /**
     * The nanosecond clock gives a different address on each call, so sign-up does not run into an
     * account made by an earlier test on the shared server.
     */
    static String freshMail() {
        return "t3-" + System.nanoTime() + "@example.com";
    }

    /** Opens the entry from the drawer and checks which screen takes the frame. */
    static Fragment open(MainActivity main, int position, Class<? extends Fragment> expected) {
        Fragment shown = TestApp.openDrawerEntry(main, position);
        // isInstance is false for null, so a missing fragment fails here just like a wrong or
        // hidden one.
        assertTrue(expected.isInstance(shown) && !shown.isHidden());
        return shown;
    }

    /** A new account signed up and logged in through AccessRestTask and stored as the app stores it, then the app started. */
    static MainActivity loggedIn(String mail, String pass) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserRequest user = new UserRequest();
        user.setMail(mail);
        user.setPass(pass);
        // The callback writes "code userId" into this reference; await reads it back on the test's
        // side.
        AtomicReference<String> result = new AtomicReference<>();
        AccessRestTask task = AccessRestTask.getInstance(app);
        // The lambda joins the code and the user id with a space, which the login step below
        // splits on.
        task.setUpdateInterface((code, userId) -> result.set(code + " " + userId));
        task.signUpUser(user);
        assertTrue(TestApp.await(result).startsWith("SIGN_UP_OK"));
        // Cleared so the next await cannot return the sign-up answer still held here.
        result.set(null);
        task.loginUser(user);
        // An answer such as "LOGIN_OK 7" splits into ["LOGIN_OK", "7"], and the second part is
        // parsed as the user id to store.
        String[] login = TestApp.await(result).split(" ");
        assertEquals("LOGIN_OK", login[0]);
        // Stored before startMain, so the activity starts with this user already present; the
        // logout test relies on MainActivity.isLogin being true right after this returns.
        HelpersAccess.getInstance().storeUserData(user, Integer.parseInt(login[1]), app);
        return TestApp.startMain();
    }

    static void setConnected(boolean connected) {
        // Every NetworkInfo the shadow ConnectivityManager reports is switched, so whichever one
        // the app checks reads the same state.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    private static LoginActivity login() {
        // setup() creates, starts and resumes the activity, with no intent extras.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * A wrong id throws here, either as a ClassCastException or because findViewById returned
     * null.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types mail and password, clicks the button and waits for the answer (the activity finishing or a toast). */
    private static void press(LoginActivity login, String mail, String pass, int button) {
        type(login, R.id.login_mail, mail);
        type(login, R.id.login_pass, pass);
        // The count is taken before the click, so only a toast raised by this press ends the wait;
        // the latest toast text alone could be left over from an earlier press.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(button).performClick();
        // Either outcome ends the wait: a successful login finishes the activity, and a failure
        // shows a toast. The assertion fails if neither happens within waitUntil's limit.
        assertTrue(TestApp.waitUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        // Expected messages come from the same resources the app uses, so the tests keep working
        // if the wording changes.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void guestLogsInFromAnEntryThatNeedsLoginAndSeesTheProfile() throws Exception {
        MainActivity main = TestApp.startMain();
        assertFalse(MainActivity.isLogin);
        // Profile needs a login, so for a guest the access screen takes its place.
        open(main, PROFILE, AccessFragment.class);
        AccessFragment access = (AccessFragment) open(main, OPINE, AccessFragment.class);
        // After the second protected entry, the latest toast is the noLogin message.
        assertEquals(string(R.string.noLogin), toast());
        access.btnLogin.performClick();
        // The button starts LoginActivity for a result, with the code_login request code that
        // MainActivity matches when the result comes back.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(main.getResources().getInteger(R.integer.code_login), started.requestCode);

        // Built from the very intent MainActivity sent, so any extras it carries reach the login
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        press(login, "vecino@example.com", "vecino123", R.id.login_btn_login);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(MainActivity.isLogin);
        // The account logs in without a sign-up, so it exists on the server beforehand, and its id
        // 1 is stored by the time the activity finishes.
        assertEquals(1, HelpersAccess.getInstance().retrieveUserData(main).getUserId());

        // Robolectric does not route the result back on its own. Handing it over here is what lets
        // MainActivity react, after which the profile, its title and drawer position PROFILE are
        // expected.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(TestApp.waitUntil(() -> TestApp.shown(main) instanceof ProfileFragment));
        assertEquals("vecino@example.com", ((TextView) main.findViewById(R.id.editTextAccountMail)).getText().toString());
        assertEquals(string(R.string.nd_profile), main.toolbar.getTitle().toString());
        assertEquals(PROFILE, main.mDrawerPosition);
    }

    @Test
    public void wrongPasswordShowsAnErrorAndGivesNoResult() {
        LoginActivity login = login();
        press(login, "vecino@example.com", "otra", R.id.login_btn_login);
        assertEquals(string(R.string.login_error), toast());
        assertFalse(login.isFinishing());
        // A failed login stores nothing, so the stored id reads 0.
        assertEquals(0, HelpersAccess.getInstance().retrieveUserData(login).getUserId());
    }

    /** The field checks stop the request before anything is sent. */
    @Test
    public void fieldChecksSendNothing() {
        LoginActivity login = login();
        EditText mail = (EditText) login.findViewById(R.id.login_mail);
        EditText pass = (EditText) login.findViewById(R.id.login_pass);
        // An address without a top-level domain fails the mail check for both the login and the
        // forget button.
        type(login, R.id.login_mail, "vecino@example");
        type(login, R.id.login_pass, "vecino123");
        login.findViewById(R.id.login_btn_login).performClick();
        assertNotNull(mail.getError());
        // Errors are cleared by hand, so each assertion sees only the error set by the click just
        // before it.
        mail.setError(null);
        login.findViewById(R.id.login_btn_forget).performClick();
        assertNotNull(mail.getError());

        mail.setError(null);
        type(login, R.id.login_mail, "vecino@example.com");
        type(login, R.id.login_pass, "");
        login.findViewById(R.id.login_btn_login).performClick();
        // With a valid mail, the mail error stays null and only the empty password is flagged.
        assertNull(mail.getError());
        assertEquals(string(R.string.login_pass_error), pass.getError().toString());

        pass.setError(null);
        // The first sign-up click only reveals the repeat field, as the sign-up test checks; the
        // second click runs the checks.
        login.findViewById(R.id.login_btn_sign_up).performClick();
        type(login, R.id.login_pass, "una");
        type(login, R.id.login_pass_repeat, "otra");
        login.findViewById(R.id.login_btn_sign_up).performClick();
        assertEquals(string(R.string.login_pass_mismatch), pass.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewMailSignsUpAndThenLogsIn() {
        String mail = freshMail();
        LoginActivity login = login();
        login.findViewById(R.id.login_btn_sign_up).performClick();
        // The first click switches the form to sign-up mode, showing the repeat field.
        assertTrue(login.findViewById(R.id.login_pass_repeat).isShown());
        // A mismatched repeat is tried first; the sign-up only goes through once the repeat field
        // is corrected below.
        type(login, R.id.login_pass_repeat, "otra");
        type(login, R.id.login_mail, mail);
        type(login, R.id.login_pass, "nueva1");
        login.findViewById(R.id.login_btn_sign_up).performClick();
        type(login, R.id.login_pass_repeat, "nueva1");
        press(login, mail, "nueva1", R.id.login_btn_sign_up);
        assertEquals(string(R.string.login_sign_up_ok), toast());
        // After a successful sign-up, the form goes back to login mode and hides the repeat field.
        assertFalse(login.findViewById(R.id.login_pass_repeat).isShown());
        assertNull(((EditText) login.findViewById(R.id.login_pass)).getError());

        press(login, mail, "nueva1", R.id.login_btn_login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(mail, HelpersAccess.getInstance().retrieveUserData(login).getMail());
        // New accounts get an id above the id 1 of the account used by the guest test.
        assertTrue(HelpersAccess.getInstance().retrieveUserData(login).getUserId() > 1);

        // A fresh screen with the same mail is refused with the exists message, since the account
        // was made above.
        LoginActivity again = login();
        again.findViewById(R.id.login_btn_sign_up).performClick();
        type(again, R.id.login_pass_repeat, "nueva1");
        press(again, mail, "nueva1", R.id.login_btn_sign_up);
        assertEquals(string(R.string.login_sign_up_exists), toast());
    }

    @Test
    public void passwordResetMailsANewPasswordThatLogsIn() throws Exception {
        String mail = freshMail();
        LoginActivity login = login();
        login.findViewById(R.id.login_btn_sign_up).performClick();
        type(login, R.id.login_pass_repeat, "antigua");
        press(login, mail, "antigua", R.id.login_btn_sign_up);

        // Mails are counted first, so the new one is found at that index even when other tests
        // have sent mail through the shared server.
        int mails = server.mails().size();
        // Forget needs only the mail, so the password field is left empty.
        press(login, mail, "", R.id.login_btn_forget);
        assertEquals(string(R.string.login_reset_ok), toast());
        assertEquals(mails + 1, server.mails().size());
        assertEquals(mail, server.mails().get(mails).get("to").getAsString());
        String body = server.mails().get(mails).get("body").getAsString();

        // The old password no longer works after the reset.
        press(login, mail, "antigua", R.id.login_btn_login);
        assertEquals(string(R.string.login_error), toast());
        // The new password is taken as the text after the last space in the body; a body ending
        // "...: x7Kp" gives "x7Kp".
        press(login, mail, body.substring(body.lastIndexOf(' ') + 1), R.id.login_btn_login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // A new screen is used because the previous login ended that activity. An address never
        // signed up gets the reset error.
        press(login(), "t3-nadie@example.com", "", R.id.login_btn_forget);
        assertEquals(string(R.string.login_reset_error), toast());
    }

    @Test
    public void changeOfPasswordFromTheProfile() throws Exception {
        String mail = freshMail();
        MainActivity main = loggedIn(mail, "primera");
        open(main, PROFILE, ProfileFragment.class);
        main.findViewById(R.id.buttonChangePass).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChangePassActivity.class.getName(), started.intent.getComponent().getClassName());
        // The request code is the one MainActivity checks when the result comes back in
        // receiveResult below.
        assertEquals(main.getResources().getInteger(R.integer.code_change_pass), started.requestCode);

        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class, started.intent).setup().get();
        // The repeat mismatch is reported on the new-password field even though the old password
        // is also wrong. The old password is only checked once the new pair matches, and its
        // failure is answered by a toast.
        type(change, R.id.change_pass_old, "otra");
        type(change, R.id.change_pass_new, "segunda");
        type(change, R.id.change_pass_new_repeat, "segundo");
        change.findViewById(R.id.change_pass_btn).performClick();
        assertEquals(string(R.string.login_pass_mismatch), ((EditText) change.findViewById(R.id.change_pass_new)).getError().toString());
        type(change, R.id.change_pass_new_repeat, "segunda");
        change.findViewById(R.id.change_pass_btn).performClick();
        assertTrue(TestApp.waitUntil(() -> ShadowToast.shownToastCount() > 0));
        assertEquals(string(R.string.change_pass_error), toast());

        type(change, R.id.change_pass_old, "primera");
        change.findViewById(R.id.change_pass_btn).performClick();
        // Success ends the activity rather than showing a toast, so the wait is on finishing.
        assertTrue(TestApp.waitUntil(change::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // A successful change also updates the stored password.
        assertEquals("segunda", HelpersAccess.getInstance().retrieveUserData(main).getPass());
        // The change_pass_ok toast only appears once MainActivity receives the result.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(string(R.string.change_pass_ok), toast());

        LoginActivity login = login();
        // The new password logs in from a fresh login screen, so the server changed too.
        press(login, mail, "segunda", R.id.login_btn_login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void logoutFromTheProfileReturnsToTheAccessScreen() throws Exception {
        MainActivity main = loggedIn(freshMail(), "salida");
        assertTrue(MainActivity.isLogin);
        open(main, PROFILE, ProfileFragment.class);

        // With every network reported down, the confirmed logout shows the connection error and
        // the user stays signed in.
        setConnected(false);
        confirmLogout(main);
        assertEquals(string(R.string.connectionError), toast());
        assertTrue(MainActivity.isLogin);

        setConnected(true);
        // Once connected again, the same confirmation logs out: the access screen shows, the flag
        // is cleared, and the stored data falls back to id 0 and an empty mail.
        confirmLogout(main);
        assertTrue(TestApp.waitUntil(() -> TestApp.shown(main) instanceof AccessFragment));
        assertFalse(MainActivity.isLogin);
        assertEquals(0, HelpersAccess.getInstance().retrieveUserData(main).getUserId());
        assertEquals("", HelpersAccess.getInstance().retrieveUserData(main).getMail());
    }

    /**
     * Clicks log out, confirms with the dialog's positive button, then idles the main looper so
     * work posted by the click has run before the caller checks the toast or the flag.
     */
    private static void confirmLogout(MainActivity main) {
        main.findViewById(R.id.buttonLogOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsEntryTogglesPushMessages() throws Exception {
        MainActivity main = TestApp.startMain();
        SettingsFragment settings = (SettingsFragment) open(main, SETTINGS, SettingsFragment.class);
        assertEquals(string(R.string.nd_settings), main.toolbar.getTitle().toString());
        ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
        // Waits for the list to have a row to click; the wait's result itself is not asserted.
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        // Row 0 is taken as the push preference. Each read uses the default opposite to the
        // expected value, so a key that was never stored fails both checks.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(SettingsFragment.KEY_PUSH_NOTIFICATIONS, true));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(SettingsFragment.KEY_PUSH_NOTIFICATIONS, false));
    }
}
