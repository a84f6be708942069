/*
 * Uses the Room DAOs reached through DbHelper's singleton under Robolectric. Devices are saved and
 * found by Bluetooth address while a LiveData list of them is observed, and heart-rate,
 * blood-oxygen and HRV rows are queried by user, address, type and time range. Before each test,
 * reflection clears the singleton field so that a database bound to the fresh application is
 * opened. Each test row carries its value in the fourth byte of its payload, so the order of
 * results is checked by reading that byte.
 */
package dhf.lib.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixnevo.earbuds.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.db.dao.CommonDeviceDao;
import dhf.lib.base.db.dao.HealthDao;
import dhf.lib.base.db.dao.HrvDao;
import dhf.lib.base.db.dao.OxyDao;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.db.entity.HrvEntity;
import dhf.lib.base.db.entity.OxyEntity;

/**
 * The app's Room database as the jobs use it: saved devices by Bluetooth address (history lists,
 * device pages) and health rows read back by user, device, type and time range (health pages).
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    private static final String UID = "10001";
    private static final String MAC = "12:34:56:78:9A:BC";
    private static final String OTHER_MAC = "AA:BB:CC:DD:EE:FF";

    @Before
    public void freshDatabase() throws Exception {
        // the singleton outlives the test's application; the next getInstance opens the new one
        Field f = DbHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        f.set(null, null);
    }

    @Test
    public void savedDevicesAreKeyedByAddressAndObservedByTheHistoryList() {
        CommonDeviceDao dao = DbHelper.getInstance().getCommonDeviceDao();
        LiveData<List<CommonDevice>> history = dao.getCommonDevices();
        List<List<CommonDevice>> seen = new ArrayList<>();
        // Each LiveData emission is appended to the list. observeForever needs no lifecycle owner,
        // so the observer is removed by hand at the end of the test.
        Observer<List<CommonDevice>> observer = seen::add;
        history.observeForever(observer);

        // an address never saved reads back as null (callers then insert it)
        assertNull(dao.getDeviceByAddress(MAC));
        CommonDevice buds = new CommonDevice(MAC, 1, "IXNEVO Buds", 20, 2);
        buds.setOtaAddress("12:34:56:78:9A:BD");
        dao.insertDevice(buds);
        // saving the same address again replaces the row instead of adding a second one
        dao.insertDevice(new CommonDevice(MAC, 1, "My Buds", 20, 2));
        dao.insertDevice(new CommonDevice(OTHER_MAC, 11, "Sound Box", 22, 3));

        CommonDevice read = dao.getDeviceByAddress(MAC);
        assertEquals("My Buds", read.getName());
        assertEquals(20, read.getPid());
        assertEquals(2, read.getVid());
        // The OTA address reads back empty because the replacing row never set one: the
        // replacement overwrites the whole row, so the first row's address is lost.
        assertEquals("", read.getOtaAddress());
        // LiveData delivers asynchronously, so the test waits until the latest emission holds both
        // devices rather than reading the list at once.
        assertTrue(AppTestSupport.waitFor(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 2, 3000));

        // removing by address (history page) leaves the other device and updates the list
        dao.deleteDevice(MAC);
        assertNull(dao.getDeviceByAddress(MAC));
        assertEquals("Sound Box", dao.getDeviceByAddress(OTHER_MAC).getName());
        assertTrue(AppTestSupport.waitFor(() -> seen.get(seen.size() - 1).size() == 1, 3000));
        history.removeObserver(observer);
    }

    /**
     * Builds a row with type fixed at -2 and healthType 1 or 2 as given. The bpm value sits at
     * payload index 3, and every value used here is below 128, so it reads back unchanged as a
     * signed byte.
     */
    private static HealthEntity heart(int healthType, String uid, String mac, long time, int bpm) {
        HealthEntity e = new HealthEntity();
        e.setUid(uid);
        e.setMac(mac);
        e.setName("IXNEVO Buds");
        e.setType((byte) -2);
        e.setHealthType(healthType);
        e.setTime(time);
        e.setData(new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xC3, (byte) bpm, 0, 0x55});
        return e;
    }

    @Test
    public void heartRatesOfOneRangeComeBackOldestFirstForTheUserDeviceAndType() {
        HealthDao dao = DbHelper.getInstance().getHealthDao();
        long start = 1_700_000_000_000L;
        // end is start plus 86,399,999 ms, the last millisecond of the day. The rows placed
        // exactly on start and end are returned, and the row at end + 1 is not, so both bounds are
        // inclusive.
        long end = start + 24 * 3600_000L - 1;
        dao.insert(heart(1, UID, MAC, start + 5000, 80));
        dao.insert(heart(1, UID, MAC, start, 70));          // on the start bound
        dao.insert(heart(1, UID, MAC, end, 90));            // on the end bound
        dao.insert(heart(1, UID, MAC, end + 1, 99));        // next day
        dao.insert(heart(2, UID, MAC, start + 1000, 60));   // continuous, not single
        dao.insert(heart(1, "10002", MAC, start + 2000, 61));
        dao.insert(heart(1, UID, OTHER_MAC, start + 3000, 62));

        // The (byte) 1 selects healthType 1, so the healthType 2 row is left out along with the
        // other user's row and the other device's row. What remains is 70, 80 and 90, in time
        // order.
        List<HealthEntity> day = dao.findHealthByDate((byte) 1, UID, start, end, MAC);
        assertEquals(3, day.size());
        assertEquals(70, day.get(0).getData()[3]);
        assertEquals(80, day.get(1).getData()[3]);
        assertEquals(90, day.get(2).getData()[3]);
        assertEquals(1, day.get(0).getHealthType());
        assertEquals(MAC, day.get(0).getMac());

        // the health overview reads every row of the user on the device, both types, oldest first
        List<HealthEntity> all = dao.findHealthByIdAndMac(UID, MAC);
        // Five rows match this user and address: start, start+1000 (healthType 2), start+5000, end
        // and end+1. The other user's row and the other device's row are excluded.
        assertEquals(5, all.size());
        assertEquals(start, all.get(0).getTime());
        assertEquals(end + 1, all.get(4).getTime());
    }

    @Test
    public void oxygenAndHrvRowsAreFoundByUserThenDeviceAndTheNewestOfATypeIsLast() {
        OxyDao oxy = DbHelper.getInstance().getOxyDao();
        long t = 1_700_000_000_000L;
        // Three type-2 rows go in at t, t+60 s and t+120 s with values 95, 96 and 97.
        for (int i = 0; i < 3; i++) {
            OxyEntity e = new OxyEntity();
            e.setUid(UID);
            e.setMac(MAC);
            e.setOxyType(2);
            e.setTime(t + i * 60_000L);
            e.setData(new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xC4, (byte) (95 + i), 0, 0x55});
            oxy.insert(e);
        }
        OxyEntity spot = new OxyEntity();
        spot.setUid(UID);
        spot.setMac(MAC);
        spot.setOxyType(3);
        spot.setTime(t + 30_000L);
        spot.setData(new byte[]{0, 0, 0, 90});
        oxy.insert(spot);

        // the pages pass (type, uid, start, end, device address)
        List<OxyEntity> range = oxy.findOxyByDate((byte) 2, UID, t, t + 60_000L, MAC);
        assertEquals(2, range.size());
        assertEquals(95, range.get(0).getData()[3]);
        assertEquals(96, range.get(1).getData()[3]);
        assertEquals(0, oxy.findOxyByDate((byte) 2, UID, t, t + 60_000L, OTHER_MAC).size());
        // The newest type-2 row is 97; the type-3 row does not count because it has a different
        // type.
        assertEquals(97, oxy.getOxyLiveDataLast((byte) 2, MAC).getData()[3]);
        // All four rows come back: the three type-2 rows plus the type-3 row.
        assertEquals(4, oxy.findOxyByIdAndMac(UID, MAC).size());

        HrvDao hrv = DbHelper.getInstance().getHrvDao();
        for (int i = 0; i < 2; i++) {
            HrvEntity e = new HrvEntity();
            e.setUid(UID);
            e.setMac(MAC);
            e.setHrvType(1);
            // Row 0 (value 40) is at t and row 1 (value 41) is at t-60 s. They are inserted in the
            // reverse of time order, so the results show sorting by time rather than by insertion:
            // 41 comes first in the list, and 40 is the newest.
            e.setTime(t - i * 60_000L);
            e.setData(new byte[]{0, 0, 0, (byte) (40 + i)});
            hrv.insert(e);
        }
        List<HrvEntity> hrvRows = hrv.findHrvByIdAndMac(UID, MAC);
        assertEquals(2, hrvRows.size());
        assertEquals(41, hrvRows.get(0).getData()[3]);
        assertEquals(40, hrv.getHrvLiveDataLast((byte) 1, MAC).getData()[3]);
        assertEquals(0, hrv.findHrvByIdAndMac(UID, OTHER_MAC).size());
    }
}
