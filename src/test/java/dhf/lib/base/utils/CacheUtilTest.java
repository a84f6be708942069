package dhf.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dhf.lib.base.bean.Latlon;

/**
 * Values the jobs store and read back through CacheUtil: the SDK type per product (written through
 * the preferences face, read through decode), the last place an earbud was seen, and what a cache
 * wipe keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    @Test
    public void storedDeviceValuesReadBackPerDeviceAndAWipeKeepsTheServerChoice() {
        // connection job: the SDK type of a product, -1 while unknown
        assertEquals(-1, CacheUtil.getDevicesType(20, 2));
        CacheUtil.putDevicesType(20, 2, 1);
        CacheUtil.putTouristModel(true);
        assertEquals(1, CacheUtil.getDevicesType(20, 2));
        assertEquals(-1, CacheUtil.getDevicesType(22, 3));
        assertTrue(CacheUtil.getTouristModel());

        // find-my-earbuds: the last location, kept per address
        CacheUtil.setDeviceLocation("12:34:56:78:9A:BC", new Latlon(22.5431, 114.0579));
        Latlon seen = CacheUtil.getDeviceLocation("12:34:56:78:9A:BC");
        assertEquals(22.5431, seen.getLatitude(), 1e-9);
        assertEquals(114.0579, seen.getLongitude(), 1e-9);
        assertNull(CacheUtil.getDeviceLocation("AA:BB:CC:DD:EE:FF"));

        // a colour is only kept for a real address
        CacheUtil.setDeviceColor("", "red");
        assertEquals("", CacheUtil.getDeviceColor(""));

        // clearing the cache wipes the app values but not the test-server switch
        CacheUtil.setTestServer(true);
        CacheUtil.setToken("t");
        CacheUtil.clear();
        assertEquals("", CacheUtil.getToken());
        assertEquals(-1, CacheUtil.getDevicesType(20, 2));
        assertFalse(CacheUtil.getTouristModel());
        assertTrue(CacheUtil.isTestServer());
        CacheUtil.setTestServer(false);
    }
}
