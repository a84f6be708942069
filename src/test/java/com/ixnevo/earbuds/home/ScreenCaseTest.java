package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.home.R;
import dhf.lib.home.fragment.D12HomeFragment;
import dhf.lib.home.manager.D12Manager;

/** The screen charging case (pid 21) and its earbuds, added from the dashboard, open the case's home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseTest {
    static {
        ScreenCaseSupport.use();
    }

    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** Case and earbuds both shown; the earbuds go away, touching and holding the case on its home brings them back; then the case goes away. */
    @Test
    public void addedCaseConnectsItsEarbudsAndTheHomeConnectsThemAgain() {
        SimulatedDevice sim = SimulatedDevice.get();
        D12HomeFragment d12 = s.openCaseHome();
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(ScreenCaseSupport.CASE_MAC);
        assertNotNull("case saved", saved);
        assertEquals(21, saved.getPid());
        assertEquals(5, saved.getDevType());
        assertTrue(D12Manager.getInstance().allConnected());
        View page = d12.getView();
        View all = page.findViewById(R.id.layout_d12_all_connected);
        View onlyCase = page.findViewById(R.id.layout_d12_storehouse_connected);
        assertTrue("both parts shown: " + DeviceTabTest.text(page), all.isShown());
        assertTrue(DeviceTabTest.text(page), DeviceTabTest.text(page).contains(sim.pairedEarbuds.deviceName));
        // the earbuds drop out: the home shows the case alone and tells how to connect them; the
        // "case not connected" row is not shown
        RCSPController.getInstance().disconnectDevice(sim.pairedEarbuds.bleDevice());
        assertTrue("case alone", AppTestSupport.waitFor(() -> onlyCase.isShown() && !all.isShown(), 3000));
        assertTrue("the case's battery is drawn", AppTestSupport.waitFor(() -> onlyCase.findViewById(R.id.tv_earbuds_battery_left).getHeight() > 0, 2000));
        assertTrue(page.findViewById(R.id.tv_d12_storehouse_not_earbuds).isShown());
        assertFalse(page.findViewById(R.id.tv_d12_storehouse_connect).isShown());
        View caseAlone = page.findViewById(R.id.iv_only_storehouse);
        assertTrue(caseAlone.isShown());
        assertTrue(caseAlone.performLongClick());
        assertTrue("earbuds connected again", AppTestSupport.waitFor(() -> sim.pairedEarbuds.connected, 3000));
        assertTrue("both parts shown again", AppTestSupport.waitFor(() -> all.isShown() && !onlyCase.isShown(), 3000));
        // the case drops out: the earbuds alone, their batteries drawn
        RCSPController.getInstance().disconnectDevice(sim.bleDevice());
        View onlyEarbuds = page.findViewById(R.id.layout_d12_earbuds_connected);
        assertTrue("earbuds alone", AppTestSupport.waitFor(() -> onlyEarbuds.isShown() && !all.isShown(), 3000));
        assertTrue("the earbuds' batteries are drawn", AppTestSupport.waitFor(() -> onlyEarbuds.findViewById(R.id.tv_earbuds_battery_left).getHeight() > 0, 2000));
    }
}
