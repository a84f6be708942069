package com.ixnevo.earbuds.health;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.HealthDataFragment;
import dhf.lib.home.manager.D12Manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the health / screen / find-my-earbuds tests: a logged-in demo user, a fresh
 * simulated device of the wanted type, the app's home page, and the connection the app's connect
 * page makes (RCSPController.connectDevice of the device stored in the app's own device table).
 */
final class HealthTestSupport {
    static final String ACCOUNT = "13800000001";

    private HealthTestSupport() {
    }

    /** Logs the demo user in on the backend stand-in (as the login page does) and saves the token. */
    static String login() throws Exception {
        String token = AppTestSupport.serverLogin(ACCOUNT, "demo1234");
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(token);
        return token;
    }

    /**
     * A fresh simulated device (type 2 earbuds, 5 screen case; hnsse marks the neck headset) and a
     * fresh database: the singletons that live on across tests are dropped so they are made anew.
     */
    static void freshDevice(String type, String hnsse, String pid) throws Exception {
        setProp("jieli.sim.type", type);
        setProp("jieli.sim.hnsse", hnsse);
        setProp("jieli.sim.pid", pid);
        RCSPController old = peek(RCSPController.class, "instance");
        if (old != null && old.getUsingDevice() != null) old.disconnectDevice(old.getUsingDevice());
        setStatic(SimulatedDevice.class, "instance", null);
        setStatic(RCSPController.class, "instance", null);
        setStatic(D12Manager.class, "instance", null);
        DbHelper db = peek(DbHelper.class, "instance");
        if (db != null) db.close();
        setStatic(DbHelper.class, "instance", null);
    }

    private static void setProp(String k, String v) {
        if (v == null) System.clearProperty(k);
        else System.setProperty(k, v);
    }

    @SuppressWarnings("unchecked")
    static <T> T peek(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(null);
    }

    static void setStatic(Class<?> cls, String field, Object value) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Health overview → the entry with that id → the page it starts, once that fragment has its view (the overview stopped behind it). */
    static ContentActivity openFromOverview(ActivityController<ContentActivity> overview, int entry, Class<? extends Fragment> page) {
        ContentActivity ov = overview.get();
        HealthOverviewTest.forgetStarted(ov);
        find(ov, HealthDataFragment.class).getView().findViewById(entry).performClick();
        overview.pause().stop();
        ContentActivity ca = HealthOverviewTest.startedScreen(ov).get();
        assertTrue(AppTestSupport.waitFor(() -> find(ca, page) != null
                && find(ca, page).getView() != null, 3000));
        return ca;
    }

    static ActivityController<HomeActivity> openHome() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        AppTestSupport.waitFor(() -> false, 500);
        return c;
    }

    /** The stored device (as a previous connection leaves it) connected the way the connect page does. */
    static void connect(int devType) {
        SimulatedDevice d = SimulatedDevice.get();
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(d.mac, devType, d.name, d.pid, d.vid));
        RCSPController.getInstance().connectDevice(d.bleDevice());
    }

    /** Every fragment (with children) currently added to the activity. */
    static List<Fragment> fragments(FragmentActivity a) {
        List<Fragment> out = new ArrayList<>();
        collect(a.getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void collect(List<Fragment> list, List<Fragment> out) {
        for (Fragment f : list) {
            out.add(f);
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), out);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        for (Fragment f : fragments(a)) if (cls.isInstance(f) && f.isAdded()) return (T) f;
        return null;
    }

    /**
     * Forgets the activities started so far (e.g. the colour page the connect flow opens), so the next one
     * is the user's; a user's tap also comes more than a second after (ContentActivity drops quicker starts).
     */
    static void drainStarted(Activity a) {
        AppTestSupport.waitFor(() -> false, 1100);
        while (shadowOf(a).getNextStartedActivity() != null) {
            // skip
        }
    }

    /** The ContentActivity that the given activity started last, built and shown. */
    static ContentActivity openStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException("nothing started");
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    static View viewWithText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = viewWithText(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Clicks the row of a list (the row's own view, as a finger on it would) that shows this text. */
    static boolean clickRow(View root, String text) {
        // a finger lands after the list has been laid out (pending adapter changes leave no position)
        AppTestSupport.waitFor(() -> {
            View r = row(root, text);
            return r != null && !((androidx.recyclerview.widget.RecyclerView) r.getParent()).hasPendingAdapterUpdates()
                    && !r.isLayoutRequested();
        }, 3000);
        View v = row(root, text);
        return v != null && v.performClick();
    }

    private static View row(View root, String text) {
        View v = viewWithText(root, text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The home page with the stand-in earbuds connected and the earbuds page shown. */
    static HomeActivity connectedHome(int devType, Class<? extends Fragment> page) {
        HomeActivity a = openHome().get();
        connect(devType);
        if (!AppTestSupport.waitFor(() -> find(a, page) != null && find(a, page).isResumed(), 8000)) {
            throw new AssertionError("device page not shown: " + fragments(a));
        }
        AppTestSupport.waitFor(() -> false, 500);
        return a;
    }
}
