package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.D12HomeFragment;
import dhf.lib.home.manager.D12Manager;

/** H17: the screen charging case (pid 21) and its earbuds, added from the dashboard, open the case's home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseTest {
    static final String CASE_MAC = "12:34:56:78:9A:C5";
    static final String BUDS_MAC = "12:34:56:78:9A:C6";

    static {
        System.setProperty("jieli.sim.name", "IXNEVO Screen Case");
        System.setProperty("jieli.sim.mac", CASE_MAC);
        System.setProperty("jieli.sim.pid", "21");
        System.setProperty("jieli.sim.vid", "2");
        System.setProperty("jieli.sim.type", "5");
        System.setProperty("jieli.sim.earbuds", BUDS_MAC);
    }

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedIn() throws Exception {
        if (System.getenv("DBG") != null) { org.robolectric.shadows.ShadowLog.stream = System.out; dhf.lib.base.utils.KLog.init(true); }
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTabTest.login("13800000001", "demo1234"));
    }

    @After
    public void closeActivities() {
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

    private <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> c) {
        opened.add(c);
        return c;
    }

    @Test
    public void addedCaseConnectsItsEarbudsAndOpensTheCaseHome() {
        DeviceTabTest.bluetoothOnAndAllowed();
        SimulatedDevice sim = SimulatedDevice.get();
        ActivityController<HomeActivity> homeController = track(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homeController.get();
        NoneDeviceFragmentDhf none = DeviceTabTest.waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        none.getView().findViewById(R.id.title_add).performClick();
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000);
        homeController.pause().stop();
        ContentActivity add = track(Robolectric.buildActivity(ContentActivity.class, shadowOf(home).getNextStartedActivity())).setup().get();
        AddDeviceFragment addFragment = DeviceTabTest.waitForFragment(add, AddDeviceFragment.class, 3000);
        RecyclerView found = addFragment.getView().findViewById(R.id.rc_add_device_list);
        assertTrue("the case is listed", AppTestSupport.waitFor(() -> found.getChildCount() > 0, 5000));
        assertTrue(DeviceTabTest.text(found), DeviceTabTest.text(found).contains("IXNEVO Screen Case"));
        AppTestSupport.allowNextStart();
        found.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null, 8000);
        Intent connect = shadowOf(add).getNextStartedActivity();
        assertNotNull("connect screen started", connect);
        ContentActivity connecting = track(Robolectric.buildActivity(ContentActivity.class, connect)).setup().get();
        assertTrue("connected: " + DeviceTabTest.text(connecting.getWindow().getDecorView()), AppTestSupport.waitFor(() -> DeviceTabTest.text(connecting.getWindow().getDecorView()).contains(connecting.getString(R.string.dev_connect_success)), 10000));
        assertTrue("the earbuds the case named are connected too", AppTestSupport.waitFor(() -> sim.pairedEarbuds.connected, 5000));
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(CASE_MAC);
        assertNotNull("case saved", saved);
        assertEquals(21, saved.getPid());
        assertEquals(5, saved.getDevType());
        AppTestSupport.waitFor(connecting::isFinishing, 4000);
        homeController.restart().resume();
        D12HomeFragment d12 = DeviceTabTest.waitForFragment(home, D12HomeFragment.class, 8000);
        assertNotNull("case home shown", d12);
        AppTestSupport.waitFor(() -> false, 3000);
        System.out.println("PAGE: " + DeviceTabTest.text(d12.getView()));
        assertTrue(D12Manager.getInstance().allConnected());
    }
}
