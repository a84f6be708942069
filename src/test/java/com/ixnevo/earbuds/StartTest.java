package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.login.LoginActivityDhf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dhf.lib.base.utils.CacheUtil;

/** Start (S jobs): the guide on first launch, the agreement, then home or login by the saved token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void firstLaunchShowsGuideThenLoginWithoutToken() {
        ActivityController<WelcomeActivityDhf> c = Robolectric.buildActivity(WelcomeActivityDhf.class).setup();
        WelcomeActivityDhf a = c.get();
        View guide = a.findViewById(R.id.banner_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // the agreement dialog waits for the user; the guide's last page starts the token check
        assertTrue(CacheUtil.isFirst());
        a.onAgree(null);
        a.findViewById(R.id.tv_experience_now).performClick();
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        assertEquals(LoginActivityDhf.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedTokenOpensHome() {
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken("saved-token");
        ActivityController<WelcomeActivityDhf> c = Robolectric.buildActivity(WelcomeActivityDhf.class).setup();
        WelcomeActivityDhf a = c.get();
        AppTestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 3000);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
