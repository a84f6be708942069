package dhf.lib.home;

import static org.junit.Assert.assertTrue;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import java.lang.reflect.Field;

import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;

/**
 * Test helper: puts another product of the backend seed in place of the simulated earbuds (through
 * the jieli.sim.* properties the earbuds stand-in reads when it is made) and puts the default
 * earbuds back afterwards, so the other device tests of the same sandbox find them as they were.
 * The stand-in's singletons live on across tests, so the swap is done by reflection in test code.
 */
final class SimulatedProduct {
    private static final String[] KEYS = {"jieli.sim.name", "jieli.sim.mac", "jieli.sim.pid", "jieli.sim.vid", "jieli.sim.type"};
    private static SimulatedDevice original;
    private static boolean originalConnected;

    private SimulatedProduct() {
    }

    /**
     * The earbuds are disconnected and replaced by a new simulated device with these properties,
     * stored with that device type as the connect screen stores a device it connected (the home
     * page drops a connection to a device it does not know).
     */
    static SimulatedDevice use(String name, String mac, int pid, int vid, int type, int devType) {
        if (original == null) {
            original = SimulatedDevice.get();
            originalConnected = original.connected;
        }
        disconnect();
        String[] values = {name, mac, String.valueOf(pid), String.valueOf(vid), String.valueOf(type)};
        for (int i = 0; i < KEYS.length; i++) System.setProperty(KEYS[i], values[i]);
        try {
            set(SimulatedDevice.class, null, "instance", null);
            SimulatedDevice d = SimulatedDevice.get();
            set(RCSPController.class, RCSPController.getInstance(), "d", d);
            DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(d.edrMac, devType, d.deviceName, d.pid, d.uid));
            return d;
        } finally {
            for (String k : KEYS) System.clearProperty(k);
        }
    }

    /** The product used before is disconnected and forgotten; the default earbuds come back (connected if they were). */
    static void restore() {
        if (original == null) return;
        SimulatedDevice d = SimulatedDevice.get();
        disconnect();
        if (d != original) DbHelper.getInstance().getCommonDeviceDao().deleteDeviceByAddress(d.edrMac);
        set(SimulatedDevice.class, null, "instance", original);
        set(RCSPController.class, RCSPController.getInstance(), "d", original);
        if (originalConnected) {
            RCSPController.getInstance().connectDevice(original.bleDevice());
            SimulatedDevice back = original;
            assertTrue("default earbuds reconnected", AppTestSupport.waitFor(() -> back.connected, 2000));
        }
        original = null;
    }

    private static void disconnect() {
        SimulatedDevice d = SimulatedDevice.get();
        if (d.connected) {
            RCSPController.getInstance().disconnectDevice(d.bleDevice());
            assertTrue("simulated device disconnected", AppTestSupport.waitFor(() -> !d.connected, 2000));
            DeviceTestSupport.settle(300);
        }
    }

    private static void set(Class<?> type, Object target, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
