/*
 * Covers session handling reached from the mine tab: logging out from settings, the prompt after
 * the server refuses a token, copying the user id, and tourist mode. It borrows login, navigation
 * and dialog-lookup helpers from AccountTest and LoginTest. It also uses AccountTest's fresh to
 * reset state before each test. Dialogs are found as fragments of an activity, and the current
 * activity is taken from AppManager. Started screens are checked by class name from the starting
 * activity's queue.
 */
package com.ixnevo.earbuds;

import static com.ixnevo.earbuds.AccountTest.dialog;
import static com.ixnevo.earbuds.AccountTest.loginWith;
import static com.ixnevo.earbuds.AccountTest.openMine;
import static com.ixnevo.earbuds.AccountTest.openSettings;
import static com.ixnevo.earbuds.AccountTest.viewHasText;
import static com.ixnevo.earbuds.LoginTest.nextActivity;
import static com.ixnevo.earbuds.LoginTest.shown;
import static com.ixnevo.earbuds.LoginTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixnevo.earbuds.login.LoginActivityDhf;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.CacheUtil;

/** Session jobs from the mine tab: log out, the session-expired prompt, copy the user ID. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void fresh() {
        // fresh is an instance method, so a throwaway AccountTest is made just to run that
        // per-test reset.
        new AccountTest().fresh();
    }

    /** Mine → settings → log out (with its confirmation dialog): token gone, login screen. */
    @Test
    public void logoutFromSettings() {
        // loginWith returns whether the login succeeded.
        assertTrue(loginWith("13800000001", "demo1234"));
        ContentActivity settings = openSettings();
        settings.findViewById(R.id.tv_logout).performClick();
        // A never-true condition makes waitFor spend the full 100 ms, giving the confirmation
        // dialog time to attach.
        AppTestSupport.waitFor(() -> false, 100);
        // The confirmation dialog belongs to the settings fragment shown in cl_content, so that
        // fragment is found first and passed to dialog.
        Fragment settingsFragment = shown(settings, R.id.cl_content);
        DialogFragment d = dialog(settings, settingsFragment, dhf.lib.base.base.TitleContentTwoButtonDialog.class);
        assertNotNull(d);
        // cancel keeps the session
        d.requireView().findViewById(R.id.btn_left).performClick();
        AppTestSupport.waitFor(() -> false, 100);
        // A token still stored shows that cancel kept the session.
        assertFalse(CacheUtil.getToken().isEmpty());

        settings.findViewById(R.id.tv_logout).performClick();
        AppTestSupport.waitFor(() -> false, 100);
        // The dialog is looked up again because the first one was dismissed by cancel.
        d = dialog(settings, settingsFragment, dhf.lib.base.base.TitleContentTwoButtonDialog.class);
        d.requireView().findViewById(R.id.btn_right).performClick();
        // Confirming clears the token asynchronously, so it is polled for up to 3000 ms before the
        // start is checked.
        assertTrue(AppTestSupport.waitFor(() -> CacheUtil.getToken().isEmpty(), 3000));
        assertTrue(waitStarted(settings, 3000));
        assertEquals(LoginActivityDhf.class.getName(), nextActivity(settings));
        // Logging out finishes settings as well as starting the login screen.
        assertTrue(settings.isFinishing());
    }

    /** A token the server does not know: the first call shows the "login expired" prompt; confirming clears the session and opens login. */
    @Test
    public void refusedTokenLeadsBackToLogin() {
        // The backend has never issued this token, so every user call made with it is refused.
        CacheUtil.setToken("token-the-server-never-issued");
        // Opening the mine tab makes the calls that the server refuses.
        TabMineFragmentDhf mine = openMine();
        Activity home = mine.requireActivity();
        // The prompt is hosted by whichever activity is current, and it is searched with no parent
        // fragment.
        assertTrue(AppTestSupport.waitFor(() -> dialog((FragmentActivity) AppManager.getAppManager().currentActivity(), null, dhf.lib.base.dialog.OneClickDialog.class) != null, 5000));
        DialogFragment d = dialog((FragmentActivity) AppManager.getAppManager().currentActivity(), null, dhf.lib.base.dialog.OneClickDialog.class);
        assertTrue(viewHasText(d.requireView(), home.getString(R.string.ios_string_332)));
        // one prompt only, however many calls were refused
        long prompts = ((FragmentActivity) AppManager.getAppManager().currentActivity()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof dhf.lib.base.dialog.OneClickDialog).count();
        // Counts OneClickDialog fragments in the current activity's own fragment manager.
        assertEquals(1, prompts);

        // Confirming clears the token, starts login and finishes the home activity.
        d.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> CacheUtil.getToken().isEmpty(), 3000));
        assertTrue(waitStarted(home, 3000));
        assertEquals(LoginActivityDhf.class.getName(), nextActivity(home));
        assertTrue(home.isFinishing());
    }

    /** Mine shows "UID: id"; tapping it copies the bare id. */
    @Test
    public void copyUserId() {
        assertTrue(loginWith("13800000001", "demo1234"));
        TabMineFragmentDhf mine = openMine();
        TextView account = mine.requireView().findViewById(R.id.tv_account);
        // The account line fills after the user call, so it is polled until it contains the id.
        assertTrue(AppTestSupport.waitFor(() -> account.getText().toString().contains("10001"), 5000));
        // The shown text is format_user_uid filled with the id, while the clipboard is expected to
        // get only the id.
        assertEquals(mine.getString(R.string.format_user_uid, "10001"), account.getText().toString());
        account.performClick();
        ClipboardManager cm = (ClipboardManager) mine.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The clipboard is emptied before the second tap, so the next check proves the copy icon
        // wrote the id rather than the earlier tap.
        cm.setPrimaryClip(android.content.ClipData.newPlainText("text", ""));
        mine.requireView().findViewById(R.id.iv_copy_uid).performClick();
        assertEquals("10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A tourist: the mine tab shows the tourist card without settings, refused calls raise no prompt, and "log in" leaves tourist mode for the login screen. */
    @Test
    public void touristGetsNoExpiryPromptAndCanLogIn() {
        LoginActivityDhf login = LoginTest.openLogin();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_tourist).performClick();
        // The tourist button starts the next screen and sets the tourist flag.
        assertTrue(waitStarted(login, 3000));
        assertTrue(CacheUtil.getTouristModel());

        TabMineFragmentDhf mine = openMine();
        View v = mine.requireView();
        assertTrue(v.findViewById(R.id.tv_tourist_login).isShown());
        assertFalse(v.findViewById(R.id.tv_username).isShown());
        assertFalse(v.findViewById(R.id.tv_account).isShown());
        androidx.recyclerview.widget.RecyclerView rv = v.findViewById(R.id.rv_menu);
        // The menu is measured and laid out by hand so its rows are in place before viewHasText
        // searches them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        assertFalse(viewHasText(rv, mine.getString(R.string.mine_setting)));
        // the user calls the tab makes are refused for the tourist token, silently
        AppTestSupport.waitFor(() -> false, 1500);
        // After 1500 ms of refused calls, the home activity holds no OneClickDialog fragment.
        assertEquals(0, mine.requireActivity().getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof dhf.lib.base.dialog.OneClickDialog).count());

        Activity home = mine.requireActivity();
        // Empties the start queue so nextActivity below reads the start caused by the
        // tourist-login tap.
        LoginTest.drainStarted();
        v.findViewById(R.id.tv_tourist_login).performClick();
        assertTrue(waitStarted(home, 3000));
        assertEquals(LoginActivityDhf.class.getName(), nextActivity(home));
        assertFalse(CacheUtil.getTouristModel());
        // Leaving tourist mode clears the flag and also leaves the token as an empty string.
        assertEquals("", CacheUtil.getToken());
    }
}
