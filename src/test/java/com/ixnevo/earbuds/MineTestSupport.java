package com.ixnevo.earbuds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixnevo.earbuds.home.HomeActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.AppViewModelFactory;
import dhf.lib.base.utils.CacheUtil;

/** Helpers of the mine-tab tests (t-mine): log the demo user in, open the mine tab, follow started screens. */
final class MineTestSupport {
    static final String DEMO = "13800000001";

    private MineTestSupport() {
    }

    /** The view-model factory is a singleton holding the Application of the test that made it: each test has its own. */
    static void freshApp() {
        AppViewModelFactory.destroyInstance();
    }

    /** Logs the demo user in at the server and saves its token as the app's login does; past guide and agreement. */
    static String loginDemo() throws Exception {
        JsonObject r = AppTestSupport.post("userapi/public/account/login", null, "username", DEMO, "password", "demo1234", "areaCode", "86");
        String token = r.get("result").getAsString();
        freshApp();
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.putTouristModel(false);
        CacheUtil.setToken(token);
        return token;
    }

    /** Lets ContentActivity start again at once (it drops starts less than a second apart). */
    static void allowNextStart() {
        AppTestSupport.allowNextStart();
    }

    /** Starts HomeActivity and clicks the mine tab. */
    static HomeActivity openMineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        AppTestSupport.waitFor(() -> home.findViewById(R.id.rv_menu) != null
                && ((RecyclerView) home.findViewById(R.id.rv_menu)).getChildCount() > 0, 5000);
        return home;
    }

    /** Clicks the row of a RecyclerView that shows the text, scrolling down to it as a user would (null: the last row's image, e.g. an "add" cell). */
    static void clickRow(RecyclerView rv, String text) {
        if (rv.getHeight() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        if (text == null) {
            View last = rv.getChildAt(rv.getChildCount() - 1);
            View target = last instanceof ViewGroup ? firstImage((ViewGroup) last) : last;
            (target != null ? target : last).performClick();
            return;
        }
        for (int tries = 0; tries < 30; tries++) {
            // rows bound through data binding get their texts on the next frame
            AppTestSupport.waitFor(() -> findText(rv, text) != null, 300);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                if (findText(row, text) != null) {
                    row.performClick();
                    return;
                }
            }
            if (!rv.canScrollVertically(1)) {
                break;
            }
            rv.scrollBy(0, Math.max(1, rv.getHeight() / 2));
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    private static View firstImage(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof android.widget.ImageView) return c;
            if (c instanceof ViewGroup) {
                View v = firstImage((ViewGroup) c);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits for a ContentActivity to be started (the queue of started intents is the app's, not the activity's) and returns its intent. */
    static Intent nextStarted(Activity from) {
        AtomicReference<Intent> found = new AtomicReference<>();
        assertTrue("no screen started", AppTestSupport.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && ContentActivity.class.getName().equals(i.getComponent().getClassName())) {
                    found.set(i);
                    return true;
                }
            }
            return false;
        }, 3000));
        return found.get();
    }

    /** Forgets every start so far. */
    static void clearStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** Builds the ContentActivity that an intent started, as the system would. */
    static ContentActivity open(Intent intent) {
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }
}
