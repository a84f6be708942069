package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.bean.BindColorBean;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.ModifyColorFragment;

/** Job D11: a multi-colour product without a bound colour asks for one on the home page; the choice is bound on the server. */
@RunWith(RobolectricTestRunner.class)
public class ModifyColorTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Test
    public void colourIsForcedOnFirstConnectAndBound() throws InterruptedException {
        Thread.sleep(1000); // ContentActivity drops a screen started within a second of the previous test's last one
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        ActivityController<ContentActivity> colours = DeviceTestSupport.openStarted(home.get(), ModifyColorFragment.class);
        RecyclerView list = colours.get().findViewById(R.id.rl_device_colors);
        assertTrue("colours from the server", AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 3000));

        // leaving without a colour is refused
        colours.get().findViewById(R.id.tv_topbar_left).performClick();
        assertFalse(colours.get().isFinishing());
        assertEquals(colours.get().getString(R.string.modify_device_color_hint), ShadowToast.getTextOfLatestToast());

        DeviceTestSupport.row(list, 1).findViewById(R.id.cl_device).performClick();
        colours.get().findViewById(R.id.tv_confirm).performClick();
        assertTrue("closes once bound", AppTestSupport.waitFor(() -> colours.get().isFinishing(), 3000));
        String mac = SimulatedDevice.get().edrMac;
        assertEquals("white", CacheUtil.getDeviceColor(mac));

        // the server now reports the colour to the home page's own query
        colours.pause().stop().destroy();
        home.pause().stop().destroy();
        DeviceTestSupport.openDeviceHome();
        assertTrue("bound colour read back", AppTestSupport.waitFor(() -> {
            BindColorBean b = Injection.provideMyRepository().bindColorInfoMLD.getValue();
            return b != null && "white".equals(b.getDeviceBindColor());
        }, 3000));
    }
}
