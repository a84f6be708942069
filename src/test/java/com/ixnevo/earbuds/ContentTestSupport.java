package com.ixnevo.earbuds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.utils.CacheUtil;

/**
 * Helpers of the content tests (products, white noise, tools, clipboard popup): log the demo user in
 * through the app's own repository, start home the way the welcome screen does, and follow the
 * screens a click started.
 */
final class ContentTestSupport {
    static final String DEMO_ACCOUNT = "13800000001";
    static final String DEMO_PASSWORD = "demo1234";

    private ContentTestSupport() {
    }

    /** Logs the demo user in at the backend stand-in and keeps the token as the login screen does. */
    static void login() {
        // the repository answers on the main thread: subscribe and run the looper until it has
        String[] token = new String[1];
        Injection.provideMyRepository().loginByPassword(DEMO_ACCOUNT, DEMO_PASSWORD, "86").subscribe(t -> token[0] = t);
        if (!AppTestSupport.waitFor(() -> token[0] != null, 5000)) {
            throw new AssertionError("demo login failed");
        }
        CacheUtil.setToken(token[0]);
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
    }

    /** Starts the launcher; with the saved token it opens home, which is started here in turn. */
    static HomeActivity startHome() {
        return startHomeController().get();
    }

    /** As startHome, with the controller to pause and resume home. */
    static ActivityController<HomeActivity> startHomeController() {
        WelcomeActivityDhf welcome = Robolectric.buildActivity(WelcomeActivityDhf.class).setup().get();
        if (!AppTestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null, 5000)) {
            throw new AssertionError("welcome screen started nothing");
        }
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        if (!HomeActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("welcome started " + intent.getComponent());
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        AppTestSupport.waitFor(() -> false, 300);
        return home;
    }

    /** The ContentActivity the given activity started last, set up; null when it started none. */
    static ContentActivity nextContent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !ContentActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return null;
        }
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> false, 200);
        return content;
    }

    /** ContentActivity drops a second start within one second: let the clock pass that. */
    static void afterStartGap() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** Scrolls the list to the position, lays it out and returns that row. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + ": children " + list.getChildCount() + " attached " + list.isAttachedToWindow()
                    + " size " + list.getWidth() + "x" + list.getHeight() + " count " + list.getAdapter().getItemCount()
                    + " lm " + list.getLayoutManager() + " shown " + list.isShown());
        }
        return holder.itemView;
    }
}
