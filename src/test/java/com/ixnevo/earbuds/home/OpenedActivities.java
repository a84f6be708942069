package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;

/**
 * The activities a test opened, destroyed again in its @After (activities live on in the sandbox after
 * a test; the app's shared LiveData must not reach them in the next one), and the steps of adding a
 * device from the dashboard that the device tests share.
 */
final class OpenedActivities {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> track(ActivityController<T> c) {
        opened.add(c);
        return c;
    }

    ActivityController<HomeActivity> startHome() {
        return track(Robolectric.buildActivity(HomeActivity.class).setup());
    }

    ContentActivity startContent(Intent intent) {
        return track(Robolectric.buildActivity(ContentActivity.class, intent).setup()).get();
    }

    /** The user goes back from that activity: it finishes and is destroyed. */
    void close(Activity a) {
        a.finish();
        for (ActivityController<?> c : opened) if (c.get() == a) c.pause().stop().destroy();
    }

    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                ActivityController<?> c = opened.get(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already past that state
            }
        }
        opened.clear();
    }

    /** Dashboard "+" → the add screen it starts (the home stopped behind it). */
    ContentActivity openAddScreen(ActivityController<HomeActivity> homeController, View dashboard) {
        HomeActivity home = homeController.get();
        dashboard.findViewById(R.id.title_add).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        homeController.pause().stop();
        return startContent(shadowOf(home).getNextStartedActivity());
    }

    /** After a listed device was tapped on the add screen: the connect screen's intent it started. */
    static Intent connectScreenStarted(ContentActivity add) {
        AppTestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null, 8000);
        Intent connect = shadowOf(add).getNextStartedActivity();
        assertNotNull("connect screen started", connect);
        return connect;
    }
}
