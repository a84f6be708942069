package dhf.lib.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.jl_rcsp.impl.WatchOpImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import dhf.lib.home.manager.D12Manager;

/**
 * With the phone's location known, the weather there is fetched from the server and pushed
 * to the screen case once its screen system is up after connecting: here the colour-screen case
 * (seed product pid 27, whose configuration asks for weather); the screen charging case with its
 * earbuds is the screen-charging-case tests' device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseWeatherTest {
    private final ScreenDevicesSupport app = new ScreenDevicesSupport();

    @BeforeClass
    public static void device() {
        ScreenDevicesSupport.device("IXNEVO Color Case", "12:34:56:78:9A:F8", 27, 2, 1);
    }

    @Before
    public void signedIn() {
        ScreenDevicesSupport.signedIn();
        ScreenDevicesSupport.forgetDevices();
        // the phone is in Shenzhen
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.55);
        here.setLongitude(114.07);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void close() {
        app.closeAll();
    }

    @Test
    public void weatherWherePhoneIsGoesToTheScreenCase() {
        app.addFromDashboard(com.ixnevo.earbuds.home.D40HomeFragmentDhf.class);
        assertTrue("weather pushed to the case", AppTestSupport.waitFor(() -> pushedWeather() != null, 5000));
        String weather = pushedWeather().toString();
        // the server's current weather for Shenzhen: 26 degrees, 78 % humidity, wind level 2
        assertTrue(weather, weather.contains("Guangdong") && weather.contains("Shenzhen"));
        assertTrue(weather, weather.contains("temperature=26") && weather.contains("humidity=78"));
    }

    /** What the case's screen system last received (kept by the earbuds stand-in's watch layer). */
    static Object pushedWeather() {
        try {
            Field f = WatchOpImpl.class.getDeclaredField("lastWeather");
            f.setAccessible(true);
            return f.get(D12Manager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
