package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.login.LoginActivityDhf;
import com.ixnevo.earbuds.login.LoginByPasswordFragmentDhf;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.AppViewModelFactory;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.fragment.LoginByCodeFragment;
import dhf.lib.common.fragment.SetPasswordFragment;

/** Account jobs on the login screen: password, SMS code, set password after quick registration, tourist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() {
        // the repository (and its login state) outlives a test in this sandbox
        MyRepository.destroyInstance();
        AppViewModelFactory.destroyInstance();
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken("");
        CacheUtil.setLoginMobile("");
        CacheUtil.setCacheMobile("");
        CacheUtil.putTouristModel(false);
        resetContentStartGuard();
    }

    /** ContentActivity drops a start within 1 s of the last one; the stamp is static, so clear it between tests. */
    static void resetContentStartGuard() {
        try {
            java.lang.reflect.Field f = ContentActivity.class.getDeclaredField("mLastStartTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stands for a user's pause on a screen: ContentActivity drops a start that comes within 1 s (wall clock)
     * of the last one, which a user never hits but a test does.
     */
    static void pause() {
        resetContentStartGuard();
    }

    /** Builds the ContentActivity that the given screen started and returns it. */
    static ContentActivity openContent(Activity from) {
        assertTrue(waitStarted(from, 3000));
        peekScreen(from);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(String.valueOf(i), i.getComponent());
        assertEquals(ContentActivity.class.getName(), i.getComponent().getClassName());
        ContentActivity c = Robolectric.buildActivity(ContentActivity.class, i).setup().get();
        AppTestSupport.waitFor(() -> false, 100);
        return c;
    }

    /** Welcome without a token → the login screen the app starts, built from that intent. */
    static LoginActivityDhf openLogin() {
        drainStarted();
        WelcomeActivityDhf w = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(w).peekNextStartedActivity() != null, 3000));
        Intent next = shadowOf(w).getNextStartedActivity();
        assertEquals(LoginActivityDhf.class.getName(), next.getComponent().getClassName());
        LoginActivityDhf login = Robolectric.buildActivity(LoginActivityDhf.class, next).setup().get();
        AppTestSupport.waitFor(() -> false, 100);
        return login;
    }

    /** Robolectric keeps one list of started activities for the whole app: forget what earlier screens started. */
    static void drainStarted() {
        AppTestSupport.waitFor(() -> false, 50);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
    }

    static Fragment shown(Activity a, int container) {
        return ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(container);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next started screen; the system's permission requests that home makes on the way are passed over. */
    static Intent peekScreen(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            shadowOf(a).getNextStartedActivity();
            i = shadowOf(a).peekNextStartedActivity();
        }
        return i;
    }

    static String nextActivity(Activity a) {
        peekScreen(a);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static boolean waitStarted(Activity a, long ms) {
        return AppTestSupport.waitFor(() -> peekScreen(a) != null, ms);
    }

    /**
     * A finger's tap at the centre of the view as the screen shows it: down and up go to the window's decor view,
     * whose hit-testing picks the view under the finger, so a view of no size, off the window or covered is not hit.
     */
    static void tap(View v) {
        AppTestSupport.waitFor(() -> false, 50);
        View decor = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        assertTrue("not on screen: " + v, v.isShown() && x >= 0 && y >= 0 && x < decor.getWidth() && y < decor.getHeight());
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        decor.dispatchTouchEvent(down);
        decor.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppTestSupport.waitFor(() -> false, 50);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginOpensHome() {
        LoginActivityDhf a = openLogin();
        assertTrue(shown(a, R.id.launcher_container) instanceof LoginByPasswordFragmentDhf);
        // the two tabs read the app's words, in a size that shows
        TextView byPassword = a.findViewById(R.id.tv_login_by_password), byCode = a.findViewById(R.id.tv_login_by_code);
        assertEquals(a.getString(R.string.login_by_account), byPassword.getText().toString());
        assertEquals(a.getString(R.string.login_by_verification_code), byCode.getText().toString());
        assertTrue(byPassword.getTextSize() > 0 && byCode.getTextSize() > 0);

        // empty phone: the app's own message, no request
        type(a, R.id.et_phone_number, "");
        tap(a.findViewById(R.id.btn_login));
        AppTestSupport.waitFor(() -> false, 50);
        assertEquals(a.getString(R.string.phone_tips_empty), toast());

        type(a, R.id.et_phone_number, "13800000001");
        type(a, R.id.et_password, "demo1234");
        // the eye's word says what a tap does, and a tap on the word reaches the eye
        TextView eye = (TextView) ((ViewGroup) a.findViewById(R.id.iv_pwd_toggle).getParent()).getChildAt(1);
        assertEquals(a.getString(R.string.show), eye.getText().toString());
        tap(eye);
        assertEquals(a.getString(R.string.hide), eye.getText().toString());
        // agreement not ticked
        tap(a.findViewById(R.id.btn_login));
        AppTestSupport.waitFor(() -> false, 50);
        assertEquals(a.getString(R.string.check_user_privacy), toast());
        tap(a.findViewById(R.id.cb_agree));

        // wrong password: the server refuses (200103) and the login screen stays
        type(a, R.id.et_password, "wrong123");
        tap(a.findViewById(R.id.btn_login));
        assertTrue(AppTestSupport.waitFor(() -> a.getString(R.string.error_code_200103).equals(toast()), 5000));
        assertNull(peekScreen(a));
        assertEquals("", CacheUtil.getToken());

        type(a, R.id.et_password, "demo1234");
        tap(a.findViewById(R.id.btn_login));
        assertTrue(waitStarted(a, 5000));
        assertEquals(HomeActivity.class.getName(), nextActivity(a));
        assertTrue(a.isFinishing());
        String token = CacheUtil.getToken();
        assertFalse(token.isEmpty());
        assertEquals("13800000001", CacheUtil.getLoginMobile());
    }

    /** The code tab inside the app's own login screen: send a code, a wrong code is refused, the right one logs in. */
    @Test
    public void smsCodeLoginOpensHome() {
        // an account of its own (codes for one account can't be asked for twice within the resend wait)
        String phone = AccountTest.newPhone();
        AccountTest.registerThroughApp(phone, "code1234");
        fresh();
        LoginActivityDhf a = openLogin();
        tap(a.findViewById(R.id.tv_login_by_code));
        AppTestSupport.waitFor(() -> false, 100);
        assertTrue(shown(a, R.id.launcher_container) instanceof LoginByCodeFragment);
        // the password tab stays in the container, hidden: look inside the code tab only
        View v = shown(a, R.id.launcher_container).requireView();

        // no number: the field shows the app's message and nothing is sent
        type(v, R.id.et_phone_number, "");
        tap(v.findViewById(R.id.tv_send_sms));
        assertEquals(a.getString(R.string.phone_tips_empty), ((EditText) v.findViewById(R.id.et_phone_number)).getError().toString());

        type(v, R.id.et_phone_number, phone);
        // the send button counts down once the server has answered
        String code = AccountTest.sendCode(v, phone);
        assertFalse(v.findViewById(R.id.tv_send_sms).isEnabled());
        tap(v.findViewById(R.id.cb_agree));

        String wrong = code.equals("000000") ? "111111" : "000000";
        type(v, R.id.et_verification_code, wrong);
        tap(v.findViewById(R.id.btn_login));
        assertTrue(AppTestSupport.waitFor(() -> a.getString(R.string.error_code_200402).equals(toast()), 5000));
        assertNull(peekScreen(a));

        type(v, R.id.et_verification_code, code);
        tap(v.findViewById(R.id.btn_login));
        assertTrue(waitStarted(a, 5000));
        assertEquals(HomeActivity.class.getName(), nextActivity(a));
        assertFalse(CacheUtil.getToken().isEmpty());
    }

    /** A new number logs in by code: quick registration, then the set-password screen, then home; the password works afterwards. */
    @Test
    public void smsCodeForNewNumberQuickRegistersAndSetsPassword() {
        String phone = "13900000" + (100 + (int) (System.nanoTime() % 900));
        LoginActivityDhf a = openLogin();
        tap(a.findViewById(R.id.tv_login_by_code));
        AppTestSupport.waitFor(() -> false, 100);
        View v = shown(a, R.id.launcher_container).requireView();
        type(v, R.id.et_phone_number, phone);
        type(v, R.id.et_verification_code, AccountTest.sendCode(v, phone));
        tap(v.findViewById(R.id.cb_agree));
        tap(v.findViewById(R.id.btn_login));

        ContentActivity c = openContent(a);
        assertTrue(a.isFinishing());
        assertTrue(shown(c, R.id.cl_content) instanceof SetPasswordFragment);
        assertEquals(phone, CacheUtil.getCacheMobile());
        // two different passwords keep the button off
        type(c, R.id.et_forget_password, "secret12");
        type(c, R.id.et_verify_password, "secret13");
        assertFalse(c.findViewById(R.id.btn_confirm).isEnabled());
        type(c, R.id.et_verify_password, "secret12");
        assertTrue(c.findViewById(R.id.btn_confirm).isEnabled());
        c.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitStarted(c, 5000));
        assertEquals(HomeActivity.class.getName(), nextActivity(c));
        assertTrue(AppTestSupport.waitFor(c::isFinishing, 2000));
        String token = CacheUtil.getToken();
        assertFalse(token.isEmpty());

        // the new password logs in from the login screen
        fresh();
        LoginActivityDhf again = openLogin();
        type(again, R.id.et_phone_number, phone);
        type(again, R.id.et_password, "secret12");
        tap(again.findViewById(R.id.cb_agree));
        tap(again.findViewById(R.id.btn_login));
        assertTrue(waitStarted(again, 5000));
        assertEquals(HomeActivity.class.getName(), nextActivity(again));
    }

    /** The app's tourist button on the password screen: needs the agreement, then home with a local token. */
    @Test
    public void touristLoginFromPasswordScreen() {
        LoginActivityDhf a = openLogin();
        tap(a.findViewById(R.id.btn_tourist));
        AppTestSupport.waitFor(() -> false, 50);
        assertEquals(a.getString(R.string.check_user_privacy), toast());
        assertNull(peekScreen(a));

        tap(a.findViewById(R.id.cb_agree));
        tap(a.findViewById(R.id.btn_tourist));
        assertTrue(waitStarted(a, 3000));
        assertEquals(HomeActivity.class.getName(), nextActivity(a));
        assertTrue(CacheUtil.getToken().startsWith("TOURIST_MODEL"));
        assertTrue(CacheUtil.getTouristModel());
    }
}
