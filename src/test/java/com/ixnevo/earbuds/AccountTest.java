/*
 * Robolectric end-to-end tests of the account flows. They drive the real screens against a backend
 * that AppTestSupport starts once per class, and read the SMS codes that backend prints. The
 * helpers build on each other: registerThroughApp uses openLogin, typeAndLeave and sendCode;
 * openSettings uses openMine and clickMenu; loginWith resets the session and reports whether home
 * opened. Every test starts from LoginTest's reset with all activities finished and registers a
 * new number from newPhone, so accounts from earlier runs on the same backend do not collide.
 */
package com.ixnevo.earbuds;

import static com.ixnevo.earbuds.LoginTest.drainStarted;
import static com.ixnevo.earbuds.LoginTest.nextActivity;
import static com.ixnevo.earbuds.LoginTest.openContent;
import static com.ixnevo.earbuds.LoginTest.openLogin;
import static com.ixnevo.earbuds.LoginTest.shown;
import static com.ixnevo.earbuds.LoginTest.toast;
import static com.ixnevo.earbuds.LoginTest.type;
import static com.ixnevo.earbuds.LoginTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.login.LoginActivityDhf;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.fragment.DestroyAccountFragment;
import dhf.lib.common.fragment.ForgetPasswordFragment;
import dhf.lib.common.fragment.ModifyPasswordFragment;
import dhf.lib.common.fragment.RegisterFragment;
import dhf.lib.common.fragment.SettingFragment;

/** Account jobs: register, forgotten password, change password, log out, delete account, session expiry, copy the user ID. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AccountTest {
    @BeforeClass
    public static void backend() {
        // Runs once, before any @Before, so every test in the class talks to the same backend.
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() {
        new LoginTest().fresh();
        AppManager.getAppManager().finishAllActivity();
        // Clears the dialog manager's show flag, which an earlier test may have left set.
        SingleDialogManager.getInstance().show = false;
    }

    static String newPhone() {
        // "137" plus the microsecond clock modulo 10^8, zero-padded by %08d, so the result is
        // always 11 digits. A value ending in 42 gives "137" + "00000042".
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** A user moving from one field to the next: the first loses focus. */
    static void typeAndLeave(View root, int id, String text, int nextId) {
        EditText e = root.findViewById(id);
        e.requestFocus();
        e.setText(text);
        // Moving focus away fires the first field's focus-loss handling, such as the server check
        // that registerWithServerCode expects when the phone field is left.
        root.findViewById(nextId).requestFocus();
    }

    /** A finger on the view: scrolled into the window first, it must be there, whole, and take the touch. */
    static void tap(View v) {
        // The immediate flag makes scrolling parents bring the view into the window before its
        // position is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View window = v.getRootView();
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Checks that the view is visible, has height, and fits vertically inside the root view.
        // Horizontal bounds are not checked.
        assertTrue("reachable: " + v, v.isShown() && v.getHeight() > 0 && xy[1] >= 0 && xy[1] + v.getHeight() <= window.getHeight());
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch is dispatched from the root, so it goes through the real hit testing of the
        // view tree, unlike performClick. Down and up are 50 ms apart at the same point.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Sends the code of the SMS block inside root and returns what the server printed. */
    static String sendCode(View root, String account) {
        // The last code is read before the click, so the wait can tell a newly printed code from
        // an older one for the same account.
        String before = AppTestSupport.lastSmsCode(account);
        TextView send = root.findViewById(R.id.tv_send_sms);
        String label = send.getText().toString();
        send.performClick();
        // the server has printed the code, and the app has its answer: the button counts down
        assertTrue(AppTestSupport.waitFor(() -> {
            String now = AppTestSupport.lastSmsCode(account);
            // Requires both a new server code and a changed button label, the countdown. A second
            // send to the same account does not pass on the old code.
            return now != null && !now.equals(before) && !label.contentEquals(send.getText());
        }, 5000));
        return AppTestSupport.lastSmsCode(account);
    }

    /** Register through the login screen's "register" link; ends on the started home screen. */
    static void registerThroughApp(String phone, String password) {
        LoginActivityDhf login = openLogin();
        login.findViewById(R.id.tv_account_register).performClick();
        ContentActivity c = openContent(login);
        assertTrue(shown(c, R.id.cl_content) instanceof RegisterFragment);
        View v = shown(c, R.id.cl_content).requireView();
        typeAndLeave(v, R.id.et_phone_number, phone, R.id.et_verification_code);
        type(v, R.id.et_verification_code, sendCode(v, phone));
        type(v, R.id.et_register_password, password);
        ((CheckBox) v.findViewById(R.id.cb_agree)).setChecked(true);
        v.findViewById(R.id.btn_binding).performClick();
        // waitStarted and nextActivity come from LoginTest and check that registration started the
        // home screen.
        assertTrue(waitStarted(c, 5000));
        assertEquals(HomeActivity.class.getName(), nextActivity(c));
    }

    /** Launch with the saved token → home → the mine tab. */
    static TabMineFragmentDhf openMine() {
        drainStarted();
        // With the token saved by registration, the welcome screen forwards straight to home.
        WelcomeActivityDhf w = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        assertTrue(waitStarted(w, 3000));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the intent the welcome screen started, so it receives the same
        // extras.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bnv_home_bottom_bar)).setSelectedItemId(R.id.tab_mine);
        // The condition is always false, so this is a 200 ms pause for the mine tab fragment to
        // attach. The result is ignored.
        AppTestSupport.waitFor(() -> false, 200);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMineFragmentDhf) {
                return (TabMineFragmentDhf) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Clicks the mine menu row with the given name. */
    static void clickMenu(TabMineFragmentDhf mine, int nameId) {
        RecyclerView rv = mine.requireView().findViewById(R.id.rv_menu);
        String name = mine.getString(nameId);
        // Measured and laid out by hand at 1080 by up to 4000 px, so the RecyclerView creates view
        // holders. Before layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Rows are matched by the text they show, searched recursively, not by adapter
            // position.
            if (h != null && viewHasText(h.itemView, name)) {
                h.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    static boolean viewHasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (viewHasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static ContentActivity openSettings() {
        TabMineFragmentDhf mine = openMine();
        clickMenu(mine, R.string.mine_setting);
        ContentActivity s = openContent(mine.requireActivity());
        assertTrue(shown(s, R.id.cl_content) instanceof SettingFragment);
        return s;
    }

    static DialogFragment dialog(FragmentActivity a, Fragment host, Class<?> type) {
        // A copy, so that adding the host's child fragments does not change the manager's list.
        // Activity-level fragments are checked first, and the first instance of the type wins.
        // Null is returned when none matches.
        List<Fragment> all = new java.util.ArrayList<>(a.getSupportFragmentManager().getFragments());
        if (host != null) {
            all.addAll(host.getChildFragmentManager().getFragments());
        }
        for (Fragment f : all) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Logs in by password through the login screen; true when home opens. */
    static boolean loginWith(String phone, String password) {
        // Resets the saved session first, so the login screen opens instead of forwarding to home.
        new LoginTest().fresh();
        LoginActivityDhf a = openLogin();
        type(a, R.id.et_phone_number, phone);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        // The toast count is taken before the click, so the wait detects the server's refusal as a
        // new toast.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        a.findViewById(R.id.btn_login).performClick();
        // ends with home, or with the server's refusal shown as a toast
        assertTrue(AppTestSupport.waitFor(() -> LoginTest.peekScreen(a) != null || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts, 5000));
        // True only when a screen was started and it is home. A refusal leaves peekScreen null.
        return LoginTest.peekScreen(a) != null && HomeActivity.class.getName().equals(nextActivity(a));
    }

    @Test
    public void registerWithServerCode() {
        String phone = newPhone();
        LoginActivityDhf login = openLogin();
        login.findViewById(R.id.tv_account_register).performClick();
        ContentActivity c = openContent(login);
        View v = shown(c, R.id.cl_content).requireView();

        // the app's own checks, in order: phone, code, password, agreement
        v.findViewById(R.id.btn_binding).performClick();
        // With an empty form, the first check fails on the phone number.
        assertEquals(c.getString(R.string.error_code_201017), toast());
        // a number that is registered already gets no registration code
        typeAndLeave(v, R.id.et_phone_number, "13800000001", R.id.et_verification_code);
        v.findViewById(R.id.tv_send_sms).performClick();
        // The server refuses the code for an existing account, and the app shows that as a toast.
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_200101).equals(toast()), 5000));
        // a malformed account is refused by the server's validation when the field is left
        typeAndLeave(v, R.id.et_phone_number, "12ab", R.id.et_verification_code);
        assertTrue(AppTestSupport.waitFor(() -> ((EditText) v.findViewById(R.id.et_phone_number)).getError() != null, 3000));
        assertEquals(c.getString(R.string.error_code_201017), ((EditText) v.findViewById(R.id.et_phone_number)).getError().toString());

        // The send button may stay disabled after the failed send, so this waits up to 2 seconds.
        // The result is not asserted.
        AppTestSupport.waitFor(() -> v.findViewById(R.id.tv_send_sms).isEnabled(), 2000);
        typeAndLeave(v, R.id.et_phone_number, phone, R.id.et_verification_code);
        String code = sendCode(v, phone);
        v.findViewById(R.id.btn_binding).performClick();
        // A code was sent but none typed: the app's own check stops on the missing code.
        assertEquals(c.getString(R.string.input_verification_code), toast());
        // Chooses whichever of the two six-digit strings is not the real code, so the server must
        // reject it.
        type(v, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        type(v, R.id.et_register_password, "abc12345");
        v.findViewById(R.id.btn_binding).performClick();
        // Phone, code and password are filled in but the agreement is unchecked, so the app stops
        // before contacting the server.
        assertEquals(c.getString(R.string.check_user_privacy), toast());
        ((CheckBox) v.findViewById(R.id.cb_agree)).setChecked(true);
        v.findViewById(R.id.btn_binding).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_200402).equals(toast()), 5000));
        // The rejected code started no screen.
        assertNull(LoginTest.peekScreen(c));

        type(v, R.id.et_verification_code, code);
        // on a 360x640 screen the form scrolls to its button, which takes a real touch
        tap(v.findViewById(R.id.btn_binding));
        assertTrue(waitStarted(c, 5000));
        assertEquals(HomeActivity.class.getName(), nextActivity(c));
        assertTrue(c.isFinishing());
        assertEquals(c.getString(R.string.register_succeed), toast());
        // Registration saved a session token.
        assertFalse(CacheUtil.getToken().isEmpty());

        // the account exists: its password logs in
        assertTrue(loginWith(phone, "abc12345"));
    }

    /** "Forgot password" from the login screen: a code from the server, a new password, then that password logs in and the old one not. */
    @Test
    public void forgottenPasswordIsReset() {
        String phone = newPhone();
        registerThroughApp(phone, "first123");
        // Clears the session left by registration, so the login screen is shown.
        new LoginTest().fresh();
        LoginActivityDhf login = openLogin();
        // the back word closes the page: a tap on it reaches the back control
        login.findViewById(R.id.tv_forgot_password).performClick();
        ContentActivity first = openContent(login);
        // Looks up the top bar's back text inside the include layout and taps it as a user would.
        // The page must finish.
        tap(MineTestSupport.findText(first.findViewById(R.id.include), first.getString(R.string.web_topbar_back)));
        assertTrue(first.isFinishing());
        LoginTest.pause();
        login.findViewById(R.id.tv_forgot_password).performClick();
        ContentActivity c = openContent(login);
        assertTrue(shown(c, R.id.cl_content) instanceof ForgetPasswordFragment);
        View v = shown(c, R.id.cl_content).requireView();

        // an unknown account gets no code
        typeAndLeave(v, R.id.et_phone_number, "13611112222", R.id.et_verification_code);
        v.findViewById(R.id.tv_send_sms).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_200102).equals(toast()), 5000));
        // Waits for the send button to re-enable after the refused send. The result is not
        // asserted.
        AppTestSupport.waitFor(() -> v.findViewById(R.id.tv_send_sms).isEnabled(), 2000);

        typeAndLeave(v, R.id.et_phone_number, phone, R.id.et_verification_code);
        type(v, R.id.et_verification_code, sendCode(v, phone));
        type(v, R.id.et_forget_password, "second12");
        // the eye's word says what a tap does, and a tap on the word reaches the eye
        TextView eye = v.findViewById(R.id.tv_forget_hide_password);
        assertEquals(c.getString(R.string.show), eye.getText().toString());
        tap(eye);
        // The label changes from show to hide after the tap.
        assertEquals(c.getString(R.string.hide), eye.getText().toString());
        type(v, R.id.et_verify_password, "second13");
        v.findViewById(R.id.btn_confirm).performClick();
        // Mismatched confirmation is caught by the app before anything is sent.
        assertEquals(c.getString(R.string.verify_same), toast());
        type(v, R.id.et_verify_password, "second12");
        tap(v.findViewById(R.id.cb_agree));
        assertTrue(((CheckBox) v.findViewById(R.id.cb_agree)).isChecked());
        tap(v.findViewById(R.id.btn_confirm));
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.reset_password_success).equals(toast()), 5000));
        assertTrue(c.isFinishing());

        // The old password no longer works, and the server's refusal is shown as a toast.
        assertFalse(loginWith(phone, "first123"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_code_200103), toast());
        assertTrue(loginWith(phone, "second12"));
    }

    /** Mine → settings → change password: the old session ends, the login screen opens, and only the new password works. */
    @Test
    public void changePasswordThenLoginWithNewOne() {
        String phone = newPhone();
        registerThroughApp(phone, "old12345");
        // Kept so the test can show that a refused change leaves the session untouched.
        String oldToken = CacheUtil.getToken();
        ContentActivity settings = openSettings();
        // the row shows for an account login (no third-party login id)
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_modify_pwd).getVisibility());
        LoginTest.pause();
        settings.findViewById(R.id.tv_modify_pwd).performClick();
        ContentActivity c = openContent(settings);
        assertTrue(shown(c, R.id.cl_content) instanceof ModifyPasswordFragment);

        // wrong old password: the server refuses, nothing changes
        type(c, R.id.et_old_password, "bad12345");
        type(c, R.id.et_new_password, "new12345");
        type(c, R.id.et_verify_password, "new12346");
        c.findViewById(R.id.btn_confirm).performClick();
        // The mismatch check runs before the server sees the wrong old password.
        assertEquals(c.getString(R.string.verify_same), toast());
        type(c, R.id.et_verify_password, "new12345");
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_200105).equals(toast()), 5000));
        // The refused request left the same token in place.
        assertEquals(oldToken, CacheUtil.getToken());

        type(c, R.id.et_old_password, "old12345");
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.modify_success).equals(toast()), 5000));
        assertTrue(waitStarted(c, 3000));
        assertEquals(LoginActivityDhf.class.getName(), nextActivity(c));
        // A successful change clears the token and sends the user to login.
        assertEquals("", CacheUtil.getToken());
        assertTrue(c.isFinishing());

        assertFalse(loginWith(phone, "old12345"));
        assertTrue(loginWith(phone, "new12345"));
    }

    /** Mine → settings → delete account: a DESTORY code from the server; afterwards the account is unknown to the server. */
    @Test
    public void deleteAccount() {
        String phone = newPhone();
        registerThroughApp(phone, "gone1234");
        ContentActivity settings = openSettings();
        LoginTest.pause();
        settings.findViewById(R.id.tv_cancel_account).performClick();
        ContentActivity c = openContent(settings);
        assertTrue(shown(c, R.id.cl_content) instanceof DestroyAccountFragment);
        // the number typed at registration is filled in and locked
        EditText phoneField = c.findViewById(R.id.et_phone_number);
        assertEquals(phone, phoneField.getText().toString());
        // The number is filled in from the account and cannot take focus, so it cannot be edited.
        assertFalse(phoneField.isFocusable());

        c.findViewById(R.id.btn_confirm).performClick();
        // Confirming without a code fails the app's own check first.
        assertEquals(c.getString(R.string.error_code_200404), toast());
        // The SMS block is searched inside its own layout, since sendCode looks up the send button
        // under the root it is given.
        String code = sendCode(c.findViewById(R.id.layout_sms_code), phone);
        type(c, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_200402).equals(toast()), 5000));
        // A wrong code leaves the session in place.
        assertFalse(CacheUtil.getToken().isEmpty());

        type(c, R.id.et_verification_code, code);
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.cancel_account_success).equals(toast()), 5000));
        assertTrue(waitStarted(c, 3000));
        assertEquals(LoginActivityDhf.class.getName(), nextActivity(c));
        // Deleting the account clears the token and opens the login screen.
        assertEquals("", CacheUtil.getToken());

        assertFalse(loginWith(phone, "gone1234"));
        // The server now reports the account as unknown, the same error the forgotten-password
        // page gives an unknown number.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_code_200102), toast());
    }
}
