/*
 * Drives the mine tab of the home screen under Robolectric against a local backend that is started
 * once for the class. Before each test, the demo account is logged in and ContentActivity's start
 * throttle is cleared. Tests open HomeActivity through MineTestSupport and click menu rows. They
 * then collect the ContentActivity intent the click queued and build that screen themselves,
 * because Robolectric only records starts. Private helpers open a menu screen and confirm a child
 * dialog. Two more reach into the CheckAppVersionHelper singleton by reflection to read or reset
 * its dialog and flags, because that singleton keeps its state from one test to the next.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.dialog.AppUpgradeAlertDialog;
import dhf.lib.common.utils.CheckAppVersionHelper;

/** Mine tab: profile card, menu and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @BeforeClass
    public static void backend() {
        // The backend is started once here, and every test in the class reuses it.
        AppTestSupport.startBackend();
    }

    @Before
    public void login() throws Exception {
        // loginDemo posts the login and drops the view-model factory so it binds this test's
        // Application. It stores the token with the guide, agreement and tourist flags set as
        // after a real login, so HomeActivity shows the signed-in card.
        MineTestSupport.loginDemo();
        // ContentActivity drops starts less than a second apart. Clearing that gap here lets the
        // first screen a test opens start at once.
        MineTestSupport.allowNextStart();
    }

    @Test
    public void profileCardShowsAccountNameAndId() {
        // openMineTab waits up to 5000 ms for the menu to hold rows, but not for the profile,
        // which arrives from the server later.
        HomeActivity home = MineTestSupport.openMineTab();
        TextView name = home.findViewById(R.id.tv_username);
        TextView uid = home.findViewById(R.id.tv_account);
        // The name is filled only after the user call returns, so it is polled for up to 5000 ms
        // rather than read at once.
        assertTrue(AppTestSupport.waitFor(() -> "Demo user".contentEquals(name.getText()), 5000));
        // The same response has set the UID line by now, so it is read directly; the expected text
        // puts no space after the "UID:" prefix.
        assertEquals("UID:10001", uid.getText().toString());
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // findText matches only shown views, so this also checks that the help row is visible.
        assertNotNull(MineTestSupport.findText(menu, home.getString(R.string.mine_help)));
    }

    /**
     * Returns the ContentActivity that a menu row starts. Old starts are drained first so
     * nextStarted cannot pick up an earlier screen's intent, and the throttle is cleared so the
     * click is not dropped.
     */
    private static ContentActivity openFromMenu(HomeActivity home, int name) throws Exception {
        MineTestSupport.clearStarted(home);
        MineTestSupport.allowNextStart();
        // name is a string resource id; clickRow scrolls the list until a row shows that text.
        MineTestSupport.clickRow(home.findViewById(R.id.rv_menu), home.getString(name));
        // open builds and sets up the activity from the intent, as the system would.
        return MineTestSupport.open(MineTestSupport.nextStarted(home));
    }

    /**
     * Presses the right-hand button of the first shown DialogFragment among the child fragments of
     * the activity's first fragment. The dialog appears asynchronously, so it waits up to 2000 ms.
     * A DialogFragment whose getDialog() is still null is skipped in both passes.
     */
    private static void confirmDialog(ContentActivity a) {
        // Dialogs on these screens are children of the content fragment, not of the activity, so
        // the search starts from fragment 0.
        Fragment host = a.getSupportFragmentManager().getFragments().get(0);
        assertTrue("dialog", AppTestSupport.waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return true;
            }
            return false;
        }, 2000));
        // A second pass finds the dialog again because the lambda above cannot hand it out; if
        // none is found here, nothing is clicked.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.btn_right).performClick();
                return;
            }
        }
    }

    @Test
    public void memberAndSwitchedOffEntriesStayHiddenForAccountWithoutMembership() {
        HomeActivity home = MineTestSupport.openMineTab();
        TextView name = home.findViewById(R.id.tv_username);
        // Waiting for the name ensures the user response has been bound, so the visibility checks
        // below see the final layout rather than the defaults before binding.
        assertTrue(AppTestSupport.waitFor(() -> "Demo user".contentEquals(name.getText()), 5000));
        // the demo user holds no membership on the server: no storage card, no VIP entrance (VIP is switched off);
        // a signed-in user sees no tourist card; the pop-up rows stay away (pop-ups are switched off)
        for (int id : new int[]{R.id.space_pop, R.id.space_size, R.id.vip_time, R.id.tv_vip_title, R.id.tv_vip_click,
                R.id.tv_tourist_login, R.id.sb_pop, R.id.tv_pop_reset_title}) {
            // The entry name of each id is the assertion message, so a failure names the view that
            // was shown.
            assertFalse(home.getResources().getResourceEntryName(id), home.findViewById(id).isShown());
        }
        // isShown also requires every ancestor to be visible, so this shows the card itself is on
        // screen and the false results above are real.
        assertTrue(name.isShown());
        // entries of switched-off jobs (widget guide, orders, translation, AI assistant) are left out; settings is there
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // A present settings row shows the list is bound before the switched-off rows are checked
        // for absence.
        assertNotNull(MineTestSupport.findText(menu, home.getString(R.string.mine_setting)));
        for (int off : new int[]{R.string.mine_widget, R.string.my_order, R.string.tab_translation, R.string.my_ai_assistant}) {
            // The row's own text is the message, so a failure names the row that appeared.
            assertNull(home.getString(off), MineTestSupport.findText(menu, home.getString(off)));
        }
        // the message centre is switched off too
        assertEquals(View.GONE, home.findViewById(R.id.iv_messge).getVisibility());
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacyPolicyAndAgreement() throws Exception {
        HomeActivity home = MineTestSupport.openMineTab();
        // The About screen puts the version name in the view with id tv_company_name; this pins
        // that pairing.
        ContentActivity about = openFromMenu(home, R.string.mine_about);
        assertEquals(DhfApp.versionName, ((TextView) about.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());

        // The throttle is cleared again because About was started moments ago. Without this, the
        // privacy click would fall inside the one-second gap and be dropped.
        MineTestSupport.allowNextStart();
        about.findViewById(R.id.tv_privacy_policy).performClick();
        // The new start is queued on the About activity's shadow; nextStarted drains that queue
        // until it meets a ContentActivity intent.
        ContentActivity privacy = MineTestSupport.open(MineTestSupport.nextStarted(about));
        WebView web = privacy.findViewById(R.id.web_about);
        // The WebView shadow records the last loadUrl call, so this compares the address passed
        // rather than a loaded page.
        assertEquals(DhfApp.appPrivacyPolicyEn, shadowOf(web).getLastLoadedUrl());
        assertEquals(about.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.tv_topbar_title)).getText().toString());

        // This is the same reset as above, since the privacy screen's start also counts toward the
        // gap.
        MineTestSupport.allowNextStart();
        about.findViewById(R.id.tv_user_agreement).performClick();
        ContentActivity agreement = MineTestSupport.open(MineTestSupport.nextStarted(about));
        assertEquals(DhfApp.userAgreementUrlEn, shadowOf((WebView) agreement.findViewById(R.id.web_about)).getLastLoadedUrl());
    }

    @Test
    public void contactUsOpensTheContactPage() throws Exception {
        HomeActivity home = MineTestSupport.openMineTab();
        // The same web screen serves several pages, told apart by the loaded address and the
        // top-bar title checked below.
        ContentActivity web = openFromMenu(home, R.string.contact_us);
        assertEquals(DhfApp.contactUsUrl, shadowOf((WebView) web.findViewById(R.id.web_about)).getLastLoadedUrl());
        assertEquals(home.getString(R.string.contact_us), ((TextView) web.findViewById(R.id.tv_topbar_title)).getText().toString());
    }

    @Test
    public void updateCheckFindsNoNewerVersionThenOffersTheServersNewerOne() throws Exception {
        // The version helper is a singleton, so a check left over from another test would
        // otherwise hide this tab's automatic check.
        resetVersionCheck();
        HomeActivity home = MineTestSupport.openMineTab();
        // the stand-in's latest version is the app's own: the automatic check shows nothing
        assertTrue(AppTestSupport.waitFor(() -> CheckAppVersionHelper.getInstance().getCheckAppVersionMLD().getValue() != null, 5000));
        // The server reports the app's own versionCode, so nothing newer is offered and no dialog
        // is expected.
        assertEquals(DhfApp.versionCode, CheckAppVersionHelper.getInstance().getCheckAppVersionMLD().getValue().getVersion());
        assertFalse(upgradeDialogShown());

        // "Check for updates" opens the store page of the app
        MineTestSupport.clearStarted(home);
        // This row starts a view intent for the store page rather than a ContentActivity, so
        // neither the throttle reset nor nextStarted is used.
        MineTestSupport.clickRow(home.findViewById(R.id.rv_menu), home.getString(R.string.mine_check_update));
        // The queue was drained just before, so the intent read here is the one the click started.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertNotNull(market);
        // The expected data is the store's details scheme followed by the package name.
        assertEquals("market://details?id=" + DhfApp.packageName, market.getDataString());

        // an older installed app: the server's version is offered in the upgrade dialog
        resetVersionCheck();
        // Lowering the installed versionCode to 12 makes the server's version newer, so the next
        // automatic check should open the upgrade dialog.
        DhfApp.versionCode = 12;
        // A new home is opened so that the tab runs its check again after the reset above.
        HomeActivity again = MineTestSupport.openMineTab();
        assertTrue("upgrade dialog", AppTestSupport.waitFor(MineTabTest::upgradeDialogShown, 5000));
        // The latest dialog is the upgrade one, and its window's decor view holds the texts
        // checked below.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(MineTestSupport.findText(d.getWindow().getDecorView(), again.getString(R.string.have_new_version)));
        // This release note text comes from the server's answer.
        assertNotNull(MineTestSupport.findText(d.getWindow().getDecorView(), "Current release."));
        MineTestSupport.clearStarted(again);
        // The right button starts a view intent, which is read directly from the new home's queue.
        d.findViewById(R.id.btn_right).performClick();
        Intent go = shadowOf(again).getNextStartedActivity();
        assertNotNull(go);
        assertEquals(Intent.ACTION_VIEW, go.getAction());
    }

    /**
     * Reads the singleton's private appUpgradeAlertDialog field and is true only when that field
     * is set and reports itself shown. A failed field lookup becomes an AssertionError, so it
     * cannot pass as "no dialog".
     */
    private static boolean upgradeDialogShown() {
        try {
            Field f = CheckAppVersionHelper.class.getDeclaredField("appUpgradeAlertDialog");
            f.setAccessible(true);
            AppUpgradeAlertDialog d = (AppUpgradeAlertDialog) f.get(CheckAppVersionHelper.getInstance());
            return d != null && d.isShow();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The version helper is a singleton that keeps its last answer and its "checking" flag across tests. */
    private static void resetVersionCheck() throws Exception {
        CheckAppVersionHelper h = CheckAppVersionHelper.getInstance();
        // Clearing the LiveData value first means a later wait for a non-null value only sees the
        // fresh answer.
        h.getCheckAppVersionMLD().setValue(null);
        // autoChecking is set to false and appUpgradeAlertDialog to null, which lets the next tab
        // opening run a full check and show a new dialog.
        for (String name : new String[]{"autoChecking", "appUpgradeAlertDialog"}) {
            Field f = CheckAppVersionHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(h, name.equals("autoChecking") ? (Object) false : null);
        }
    }

    @Test
    public void permissionPageAsksForAMissingPermissionAndShowsItGranted() throws Exception {
        HomeActivity home = MineTestSupport.openMineTab();
        MineTestSupport.clearStarted(home);
        MineTestSupport.allowNextStart();
        // The permission page is reached through the cl_permission_setting view, not through a
        // menu row.
        home.findViewById(R.id.cl_permission_setting).performClick();
        // The controller is kept, unlike in MineTestSupport.open, so the page can be paused and
        // resumed later.
        ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class, MineTestSupport.nextStarted(home)).setup();
        ContentActivity page = c.get();
        RecyclerView rv = page.findViewById(R.id.rv_item);
        String location = page.getString(R.string.permission_location);
        TextView title = MineTestSupport.findText(rv, location);
        assertNotNull(title);
        // The title's parent is its row, and the row's switch is looked up from there.
        View row = (View) title.getParent();
        CompoundButton sw = row.findViewById(R.id.sb_enable);
        // Robolectric grants no runtime permissions unless told to, so the switch starts off.
        assertFalse(sw.isChecked());
        sw.performClick();
        // A condition that is never true makes waitFor spend its whole 200 ms, which gives the
        // click time to take effect.
        AppTestSupport.waitFor(() -> false, 200);
        assertFalse("stays off until granted", sw.isChecked());
        // The click must have asked for fine location among the requested permissions.
        assertTrue(java.util.Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // the user grants it in the system dialog; back on the page the row shows it on
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing and resuming mimics the return from the system dialog, and the page shows the
        // new grant only after this.
        c.pause().resume();
        AppTestSupport.waitFor(() -> false, 200);
        // The row is looked up again because rebinding may have replaced the earlier views.
        CompoundButton after = ((View) MineTestSupport.findText(rv, location).getParent()).findViewById(R.id.sb_enable);
        assertTrue(after.isChecked());
    }

    @Test
    public void clearCacheEmptiesStoredDataAfterConfirming() throws Exception {
        HomeActivity home = MineTestSupport.openMineTab();
        ContentActivity settings = openFromMenu(home, R.string.mine_setting);
        // A non-empty token proves there is stored data for the clearing to remove.
        assertFalse(CacheUtil.getToken().isEmpty());
        settings.findViewById(R.id.tv_clear_cache).performClick();
        // The clear asks for confirmation first; confirmDialog presses the dialog's right button.
        confirmDialog(settings);
        assertEquals(settings.getString(R.string.tip_clear_success), ShadowToast.getTextOfLatestToast());
        ActivityManager am = (ActivityManager) settings.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager records the clear-user-data call, which is polled for up to
        // 5000 ms.
        assertTrue("app data cleared", AppTestSupport.waitFor(() -> shadowOf(am).isApplicationUserDataCleared(), 5000));
        // The token is empty afterwards, so the stored preferences went with the app data.
        assertTrue(CacheUtil.getToken().isEmpty());
        // the test configuration entry is only for the "dhf" channel
        assertEquals(View.GONE, settings.findViewById(R.id.tv_config).getVisibility());
    }
}
