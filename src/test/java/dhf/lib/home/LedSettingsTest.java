package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.fragment.DevSettingsDetailsFragment;
import dhf.lib.home.fragment.LedSettingsFragment;
import dhf.lib.home.fragment.OtherSettingFragment;

/** The LED effect of each light scene, listed from the earbuds and chosen in the option picker. */
@RunWith(RobolectricTestRunner.class)
public class LedSettingsTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private static int effect(int scene) {
        synchronized (SimulatedDevice.get()) {
            for (int[] l : SimulatedDevice.get().ledSettings) {
                if (l[0] == scene) return l[1];
            }
        }
        return -1;
    }

    private ActivityController<ContentActivity> settings;

    /** The user leaves the settings hub (it holds the earbuds' custom-command listener while it lives). */
    @After
    public void leaveHub() {
        if (settings != null) settings.pause().stop().destroy();
    }

    /** Home → settings hub → LED page, with the earbuds' scenes listed under the product's names. */
    private ActivityController<ContentActivity> openLed(HomeActivity home) {
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.btn_set));
        settings = DeviceTestSupport.openStarted(home, OtherSettingFragment.class);
        View row = settings.get().findViewById(R.id.cl_light_setting);
        assertTrue("LED row shown for a product with light effects", AppTestSupport.waitFor(() -> settings.get().findViewById(R.id.tv_light_setting).isShown(), 3000));
        DeviceTestSupport.tap(row);
        ActivityController<ContentActivity> led = DeviceTestSupport.openStarted(settings.get(), LedSettingsFragment.class);
        RecyclerView list = led.get().findViewById(R.id.rv_led_settings_func);
        assertTrue("scenes listed", AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000));
        return led;
    }

    @Test
    public void effectChosenInThePickerReachesTheEarbudsAndShowsOnTheList() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        assertEquals(1, effect(1));
        ActivityController<ContentActivity> led = openLed(home.get());
        RecyclerView list = led.get().findViewById(R.id.rv_led_settings_func);
        // the earbuds hold scenes 1 and 2; the product's config names them (its scene 3 is not on the earbuds)
        assertEquals(Arrays.asList("Unpaired", "Red steady"), DeviceTestSupport.texts(DeviceTestSupport.row(list, 0)));
        assertEquals(Arrays.asList("Disconnected", "Blue steady"), DeviceTestSupport.texts(DeviceTestSupport.row(list, 1)));

        DeviceTestSupport.tap(DeviceTestSupport.row(list, 0));
        ActivityController<ContentActivity> picker = DeviceTestSupport.openStarted(led.get(), DevSettingsDetailsFragment.class);
        led.pause();
        assertEquals("Unpaired", DeviceTestSupport.texts(picker.get().findViewById(R.id.tv_dev_settings_details_action)).get(0));
        RecyclerView options = picker.get().findViewById(R.id.rv_dev_settings_func_list);
        assertEquals(5, options.getAdapter().getItemCount()); // Off, Red steady, Blue steady, alternate, Blue slow flash
        // the effect already set is not sent again
        DeviceTestSupport.row(options, 1).performClick();
        DeviceTestSupport.settle(300);
        assertFalse(picker.get().isFinishing());

        DeviceTestSupport.row(options, 4).performClick();
        assertTrue(AppTestSupport.waitFor(() -> effect(1) == 4, 2000));
        assertEquals(2, effect(2)); // the other scene keeps its effect
        assertTrue(AppTestSupport.waitFor(() -> picker.get().isFinishing(), 2000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker.get()).getResultCode());
        picker.pause().stop().destroy();
        Shadows.shadowOf(led.get()).receiveResult(picker.get().getIntent(), Activity.RESULT_OK, null);
        led.resume();
        assertTrue("the list shows what the earbuds now hold", AppTestSupport.waitFor(() ->
                "Blue slow flash".equals(DeviceTestSupport.texts(DeviceTestSupport.row(list, 0)).get(1)), 3000));
    }

    /** The earbuds drop the link while the picker is open: the choice fails with a message and the picker stays. */
    @Test
    public void choiceAfterTheEarbudsDisconnectFailsWithAMessage() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        SimulatedDevice d = SimulatedDevice.get();
        int before = effect(2);
        ActivityController<ContentActivity> led = openLed(home.get());
        RecyclerView list = led.get().findViewById(R.id.rv_led_settings_func);
        DeviceTestSupport.tap(DeviceTestSupport.row(list, 1));
        ActivityController<ContentActivity> picker = DeviceTestSupport.openStarted(led.get(), DevSettingsDetailsFragment.class);
        RecyclerView options = picker.get().findViewById(R.id.rv_dev_settings_func_list);

        RCSPController.getInstance().disconnectDevice(d.bleDevice());
        assertTrue(AppTestSupport.waitFor(() -> !d.connected, 2000));
        DeviceTestSupport.row(options, before == 0 ? 1 : 0).performClick();
        // the earbuds' own error text is shown
        assertTrue("failure shown", AppTestSupport.waitFor(() -> "Device is not connected".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertFalse("picker stays open", picker.get().isFinishing());
        assertEquals(before, effect(2));
        // the earbuds come back, as the next device tests expect them
        RCSPController.getInstance().connectDevice(d.bleDevice());
        assertTrue(AppTestSupport.waitFor(() -> d.connected, 2000));
    }
}
