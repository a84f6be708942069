/*
 * Drives WelcomeActivityDhf through its launch paths under Robolectric and checks which screen it
 * starts next. Each test sets the CacheUtil flags for first launch, agreement and token before
 * building the activity, because the activity reads them while it starts. It then asserts on the
 * intent that was started: getNextStartedActivity consumes that intent, so the peek calls only
 * wait and the get calls check. The agreement tests reach UserServiceDialog by its fragment tag,
 * and the link test follows each started ContentActivity to its WebFragment. The last test carries
 * one launch bundle through welcome, home and ContentActivity.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.login.LoginActivityDhf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.dialog.UserServiceDialog;

/** Start (S jobs): the guide on first launch, the agreement (links, exit, remembered), home or login by the saved token, the launch bundle. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs once before any test in the class, so every test talks to the backend that
     * AppTestSupport starts.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Sets no CacheUtil flags, so it relies on the defaults: first launch, which the assertion
     * below checks, and no saved token, which is why login follows.
     */
    @Test
    public void firstLaunchShowsGuideThenLoginWithoutToken() {
        // setup() takes the activity through create, start and resume, so the first-launch views
        // are already in place.
        ActivityController<WelcomeActivityDhf> c = Robolectric.buildActivity(WelcomeActivityDhf.class).setup();
        WelcomeActivityDhf a = c.get();
        View guide = a.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // the agreement dialog waits for the user; the guide's last page starts the token check
        assertTrue(CacheUtil.isFirst());
        // Calls the agreement callback directly, with null as its argument, instead of ticking and
        // confirming the dialog.
        a.onAgree(null);
        // "Get started" shows only on the guide's last page
        View start = a.findViewById(R.id.tv_experience_now);
        assertFalse(start.isShown());
        ((ViewPager2) ((ViewGroup) guide).getChildAt(0)).setCurrentItem(2, false);
        assertTrue(AppTestSupport.waitFor(start::isShown, 1000));
        start.performClick();
        // This result isn't asserted; if nothing started, the next line fails on a null intent.
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        assertEquals(LoginActivityDhf.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedTokenOpensHome() {
        // Not a first launch, already agreed, and a non-empty token: the three conditions for
        // going straight to home.
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken("saved-token");
        ActivityController<WelcomeActivityDhf> c = Robolectric.buildActivity(WelcomeActivityDhf.class).setup();
        WelcomeActivityDhf a = c.get();
        // a later launch shows the welcome word, no guide button
        assertEquals(a.getString(R.string.ios_string_498), ((TextView) a.findViewById(R.id.tv_welcome)).getText().toString());
        assertFalse(a.findViewById(R.id.tv_experience_now).isShown());
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The agreement dialog on first launch: its two links open the English pages in WebFragment; exit closes the app unagreed. */
    @Test
    public void agreementDialogLinksAndExit() {
        // A first launch that has not been agreed yet, so the dialog is shown.
        CacheUtil.setFirst(true);
        CacheUtil.setAgreeUserService(false);
        WelcomeActivityDhf a = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        // The condition never holds, so this call only lets time pass before the dialog is looked
        // up.
        AppTestSupport.waitFor(() -> false, 100);
        // The dialog is found by its tag, which is the class's canonical name.
        UserServiceDialog d = (UserServiceDialog) a.getSupportFragmentManager().findFragmentByTag(UserServiceDialog.class.getCanonicalName());
        // It is not cancelable, so the user has to agree or exit.
        assertTrue(d != null && d.isAdded() && !d.isCancelable());
        View v = d.requireView();

        // the agree button follows the tick box, which starts unticked
        CheckBox box = v.findViewById(R.id.checkbox);
        // Ticking and then unticking again shows that the button follows every change of the box,
        // not just the first one.
        assertFalse(box.isChecked());
        assertFalse(v.findViewById(R.id.btn_confirm).isEnabled());
        box.setChecked(true);
        assertTrue(v.findViewById(R.id.btn_confirm).isEnabled());
        box.setChecked(false);
        assertFalse(v.findViewById(R.id.btn_confirm).isEnabled());

        TextView content = v.findViewById(R.id.tv_content);
        // Each link opens a ContentActivity, and assertWebPage consumes that start before the next
        // tap, so the second check sees only the privacy page.
        tapLink(content, a.getString(R.string.user_service_name));
        assertWebPage(a, a.getString(R.string.user_agreement), DhfApp.userAgreementUrlEn);
        LoginTest.pause();
        tapLink(content, a.getString(R.string.privacy_policy_name));
        assertWebPage(a, a.getString(R.string.privacy_policy), DhfApp.appPrivacyPolicyEn);

        // Cancel is the dialog's exit button.
        v.findViewById(R.id.btn_cancel).performClick();
        AppTestSupport.waitFor(() -> false, 50);
        assertTrue(a.isFinishing());
        // Exiting leaves the agreement flag false and starts no screen.
        assertFalse(CacheUtil.isAgreeUserService());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    /** Agreeing in the dialog is remembered: the next launch shows no dialog and goes on by itself. */
    @Test
    public void agreeingIsRemembered() {
        // Not a first launch but not agreed, so the dialog still shows; the empty token sends the
        // flow to login once the user agrees.
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(false);
        CacheUtil.setToken("");
        WelcomeActivityDhf a = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        AppTestSupport.waitFor(() -> false, 100);
        UserServiceDialog d = (UserServiceDialog) a.getSupportFragmentManager().findFragmentByTag(UserServiceDialog.class.getCanonicalName());
        // nothing starts while the dialog waits
        AppTestSupport.waitFor(() -> false, 1200);
        assertNull(shadowOf(a).peekNextStartedActivity());
        ((CheckBox) d.requireView().findViewById(R.id.checkbox)).setChecked(true);
        d.requireView().findViewById(R.id.btn_confirm).performClick();
        // The flag is stored as soon as confirm is clicked, before the next screen starts.
        assertTrue(CacheUtil.isAgreeUserService());
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        assertEquals(LoginActivityDhf.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A second launch in the same test reads the flag stored above.
        WelcomeActivityDhf again = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        AppTestSupport.waitFor(() -> false, 100);
        assertNull(again.getSupportFragmentManager().findFragmentByTag(UserServiceDialog.class.getCanonicalName()));
        AppTestSupport.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, 3000);
        assertEquals(LoginActivityDhf.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A launch intent's "fragment_data": welcome hands its entries to home as extras (BaseActivity.startActivity(Class, Bundle)),
     * home forwards a "fragment_data" among them to ContentActivity, which, given no fragment tag, closes.
     */
    @Test
    public void launchBundleIsForwardedToHomeAndContent() {
        // These are the same flags as in savedTokenOpensHome, so welcome heads for home.
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken("saved-token");
        // The launch extra nests two bundles: its own "fragment_data" key holds the page bundle
        // with windowsId "7".
        Bundle page = new Bundle();
        page.putString("windowsId", "7");
        Bundle data = new Bundle();
        data.putBundle("fragment_data", page);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivityDhf.class).putExtra("fragment_data", data);
        WelcomeActivityDhf w = Robolectric.buildActivity(WelcomeActivityDhf.class, launch).setup().get();
        AppTestSupport.waitFor(() -> shadowOf(w).peekNextStartedActivity() != null, 3000);
        Intent toHome = shadowOf(w).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home's "fragment_data" extra is the inner page bundle, so welcome has copied the outer
        // bundle's entries into home's extras.
        assertEquals("7", toHome.getBundleExtra("fragment_data").getString("windowsId"));

        // Only create() runs here, and that is enough for home to forward the bundle.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).create().get();
        Intent toContent = LoginTest.peekScreen(home);
        assertEquals(ContentActivity.class.getName(), toContent.getComponent().getClassName());
        // Read here as a Parcelable extra, it is the same page bundle with windowsId "7".
        assertEquals("7", ((Bundle) toContent.getParcelableExtra("fragment_data")).getString("windowsId"));
        ContentActivity c = Robolectric.buildActivity(ContentActivity.class, toContent).create().get();
        // Given a fragment_data bundle but no fragment tag, ContentActivity finishes during
        // create.
        assertTrue(c.isFinishing());
    }

    /**
     * Finds the first occurrence of the name in the spanned text and calls onClick on the one
     * ClickableSpan over it, as a tap on the link would.
     */
    private static void tapLink(TextView view, String name) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(name);
        assertTrue(name, at >= 0);
        // The range covers only the name's first character: a name that starts at index 40 looks
        // up spans from 40 to 41.
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }

    /**
     * Takes the next started intent, builds the ContentActivity it names, and checks that the
     * fragment in cl_content is a WebFragment with the expected url argument and top bar title.
     */
    private static void assertWebPage(WelcomeActivityDhf a, String title, String url) {
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 2000);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), i.getComponent().getClassName());
        ContentActivity c = Robolectric.buildActivity(ContentActivity.class, i).setup().get();
        Fragment f = c.getSupportFragmentManager().findFragmentById(R.id.cl_content);
        assertTrue(f instanceof WebFragment);
        assertEquals(url, f.requireArguments().getString("url"));
        assertEquals(title, ((TextView) f.requireView().findViewById(R.id.tv_topbar_title)).getText().toString());
    }
}
