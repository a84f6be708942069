package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dhf.lib.home.R;
import dhf.lib.home.fragment.D12HomeFragment;

/** The app relays between the earbuds and the screen case (battery, noise mode both ways, earbuds gone). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseRelayTest {
    static {
        ScreenCaseSupport.use();
    }

    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /** A frame the case sends by itself (a tap on its screen): AA F0 cmd value chk 55, as the SPP link hands it over. */
    private static void caseSends(SimulatedDevice sim, int cmd, int value) {
        byte[] frame = {(byte) 0xAA, (byte) 0xF0, (byte) cmd, (byte) value, (byte) (cmd + value), 0x55};
        RCSPController.getInstance().getBtOperation().dispatchSppData(sim.bleDevice(), SimulatedDevice.packet(frame));
    }

    @Test
    public void earbudsStateReachesTheCaseAndTheCaseControlsTheEarbuds() {
        SimulatedDevice sim = SimulatedDevice.get();
        SimulatedDevice buds = sim.pairedEarbuds;
        D12HomeFragment d12 = s.openCaseHome();
        // the earbuds' battery, as they reported it on connecting, is on the case's screen
        assertTrue("battery relayed", AppTestSupport.waitFor(() -> sim.relayed.containsKey(0x90), 3000));
        assertEquals(buds.rightBattery, sim.relayed.get(0x90)[4]);
        assertEquals(2, sim.relayed.get(0x90)[3]);

        // noise control set on the case home: the earbuds take it and the case shows it (transparency = 3)
        d12.getView().findViewById(R.id.iv_anc_trans).performClick();
        assertTrue("earbuds in transparency", AppTestSupport.waitFor(() -> buds.voiceMode == 2, 3000));
        assertTrue("case told", AppTestSupport.waitFor(() -> sim.relayed.containsKey(0x20) && sim.relayed.get(0x20)[4] == 3, 3000));

        // noise cancelling chosen on the case's screen: the app sets it on the earbuds, and reports it back
        caseSends(sim, 0x20, 0x01);
        assertTrue("earbuds in noise cancelling", AppTestSupport.waitFor(() -> buds.voiceMode == 1, 3000));
        assertTrue("case told", AppTestSupport.waitFor(() -> sim.relayed.get(0x20)[4] == 1, 3000));

        // the end of a thumbnail (AA F0 B0 'A' 'W') comes twice with no thumbnail between: the case's frames after it are still handled
        byte[] thumbnailEnd = {(byte) 0xAA, (byte) 0xF0, (byte) 0xB0, 'A', 'W', 0x55};
        RCSPController.getInstance().getBtOperation().dispatchSppData(sim.bleDevice(), SimulatedDevice.packet(thumbnailEnd));
        RCSPController.getInstance().getBtOperation().dispatchSppData(sim.bleDevice(), SimulatedDevice.packet(thumbnailEnd));
        caseSends(sim, 0x20, 0x03);
        assertTrue("earbuds in transparency", AppTestSupport.waitFor(() -> buds.voiceMode == 2, 3000));

        // the earbuds go away: the case is told (earbuds state 5)
        RCSPController.getInstance().disconnectDevice(buds.bleDevice());
        assertTrue("earbuds gone reported", AppTestSupport.waitFor(() -> sim.relayed.containsKey(0xB0) && sim.relayed.get(0xB0)[4] == 5, 3000));
        assertNotNull(sim.relayed.get(0xB0));
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xB0, 0x06, 0x05, 0x55}, sim.relayed.get(0xB0));
    }
}
