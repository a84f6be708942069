/*
 * Drives the add flow for a simulated screen case that names no paired earbuds and checks that it
 * is refused. The rule logs in before the test, startConnecting walks the dashboard, add screen,
 * scan list and connect screen, and the test then waits on that screen's text and checks the
 * manager and database.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.home.manager.D12Manager;

/** A screen case that names no earbuds (no pair in its 0x70 answer) is refused and not saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseUnpairedTest {
    static {
        // useCaseOnly, not use(), so the earbuds property keeps the unpaired marker.
        ScreenCaseSupport.useCaseOnly();
    }

    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void caseWithoutPairedEarbudsFailsToConnectAndIsNotSaved() {
        // This returns the connect screen without waiting for success, so the failure text can be
        // awaited here.
        ContentActivity connecting = s.startConnecting();
        View page = connecting.getWindow().getDecorView();
        assertTrue("refused: " + DeviceTabTest.text(page), AppTestSupport.waitFor(() ->
                DeviceTabTest.text(page).contains(connecting.getString(R.string.dev_connect_fail)), 10000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_connect_value).getVisibility());
        assertTrue(!D12Manager.getInstance().getD12Device().getMacAddressBean().isPaired());
        // A null row shows that the refused case was never written to the device table.
        assertNull("not saved", DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(ScreenCaseSupport.CASE_MAC));
    }
}
