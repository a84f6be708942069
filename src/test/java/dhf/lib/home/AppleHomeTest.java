package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.NoneDeviceFragmentDhf;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.fragment.AppleFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;

/**
 * Earbuds reporting pid 6 / vid 58 get the "Apple-style" home (seed product "IXNEVO Air"):
 * name, the three batteries its config asks for, and the key list grouped by tap action, with each
 * ear's function named from the product's key config; the rename row renames the earbuds. Added from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AppleHomeTest {
    @BeforeClass
    public static void device() {
        // read once, when the simulated earbuds are first used in this JVM
        System.setProperty("jieli.sim.pid", "6");
        System.setProperty("jieli.sim.vid", "58");
        AppTestSupport.startBackend();
    }

    private final ScreenDevicesSupport app = new ScreenDevicesSupport();

    @After
    public void close() {
        app.closeAll();
    }

    private static void confirmName(Fragment page, String name) {
        AppTestSupport.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("EditNicknameDialog") != null, 2000);
        View dialog = ((EditNicknameDialog) page.getChildFragmentManager().findFragmentByTag("EditNicknameDialog")).getView();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
        DeviceTestSupport.settle(200);
    }

    private static void chooseWhen(Fragment page, int button) {
        String tag = TitleContentTwoButtonDialog.class.getCanonicalName();
        assertTrue("apply now or later", AppTestSupport.waitFor(() -> page.getChildFragmentManager().findFragmentByTag(tag) != null
                && ((TitleContentTwoButtonDialog) page.getChildFragmentManager().findFragmentByTag(tag)).getView() != null, 2000));
        ((TitleContentTwoButtonDialog) page.getChildFragmentManager().findFragmentByTag(tag)).getView().findViewById(button).performClick();
    }

    @Test
    public void appleStyleHomeShowsBatteryAndGroupedKeysAndRenames() {
        SimulatedDevice d = SimulatedDevice.get();
        ScreenDevicesSupport.signedIn();
        ActivityController<HomeActivity> home = app.addFromDashboard(AppleFragment.class);
        Fragment apple = DeviceTestSupport.devicePage(home.get());
        View page = apple.getView();

        TextView name = page.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.waitFor(() -> d.deviceName.equals(name.getText().toString()), 5000));
        FrameLayout batteries = page.findViewById(R.id.fl_battery);
        assertTrue("left / right / case battery", AppTestSupport.waitFor(() -> batteries.findViewById(R.id.tv_battery_box_value) != null
                && (d.caseBattery + "%").equals(((TextView) batteries.findViewById(R.id.tv_battery_box_value)).getText().toString()), 5000));
        assertEquals(d.leftBattery + "%", ((TextView) batteries.findViewById(R.id.tv_battery_left_value)).getText().toString());
        assertEquals(d.rightBattery + "%", ((TextView) batteries.findViewById(R.id.tv_battery_right_value)).getText().toString());

        // keys: one header per tap action the config names, then each ear with its function
        RecyclerView keys = page.findViewById(R.id.rv_device_settings_key_list);
        assertTrue("key list", AppTestSupport.waitFor(() -> keys.getAdapter() != null && keys.getAdapter().getItemCount() > 0, 5000));
        assertEquals(View.VISIBLE, keys.getVisibility());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < keys.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" ", DeviceTestSupport.texts(DeviceTestSupport.row(keys, i))));
        }
        // the earbuds' keys: single tap play/pause on both ears, double tap previous (left) / next (right);
        // long press is set to a function the product does not name, so it is left out
        assertEquals(rows.toString(), 6, rows.size());
        int single = rows.indexOf("Single tap");
        int dbl = rows.indexOf("Double tap");
        assertTrue(rows.toString(), single >= 0 && dbl >= 0);
        assertTrue(rows.toString(), rows.subList(single + 1, single + 3).containsAll(List.of("Left earbud Play / pause", "Right earbud Play / pause")));
        assertTrue(rows.toString(), rows.subList(dbl + 1, dbl + 3).containsAll(List.of("Left earbud Previous track", "Right earbud Next track")));

        // rename: an empty name is refused; a new name "later" and another "now" reach the earbuds, the home reads the name back
        View rename = page.findViewById(R.id.rl_modify_name);
        rename.performClick();
        confirmName(apple, "");
        assertEquals(apple.getString(R.string.tip_empty_device_name), ShadowToast.getTextOfLatestToast());
        confirmName(apple, "Air Later");
        chooseWhen(apple, R.id.btn_left);
        assertTrue("renamed later", AppTestSupport.waitFor(() -> "Air Later".equals(d.deviceName) && "Air Later".equals(name.getText().toString()), 4000));
        rename.performClick();
        confirmName(apple, "Air Now");
        chooseWhen(apple, R.id.btn_right);
        // "now" reboots the earbuds: the home closes; opened again, the app reconnects them from their card and shows the new name
        assertTrue("renamed now, rebooted", AppTestSupport.waitFor(() -> "Air Now".equals(d.deviceName) && home.get().isFinishing() && !d.connected, 4000));
        app.destroyFinished();
        ActivityController<HomeActivity> again = app.reopenHome(NoneDeviceFragmentDhf.class);
        RecyclerView cards = DeviceTestSupport.devicePage(again.get()).getView().findViewById(R.id.rv_device_list);
        assertTrue("saved card", AppTestSupport.waitFor(() -> cards.getChildCount() > 1, 3000));
        AppTestSupport.allowNextStart();
        cards.getChildAt(0).findViewById(R.id.tv_item_history_device_reconnect).performClick();
        ContentActivity record = app.openStarted(again.get(), EarphoneHistoryRecordFragment.class);
        DeviceTestSupport.fragment(record, EarphoneHistoryRecordFragment.class).getView().findViewById(R.id.tv_history_device_reconnect).performClick();
        assertTrue("reconnected", AppTestSupport.waitFor(() -> record.isFinishing() && d.connected, 5000));
        app.destroyFinished();
        again.restart().resume();
        assertTrue(AppTestSupport.waitFor(() -> DeviceTestSupport.devicePage(again.get()) instanceof AppleFragment
                && "Air Now".equals(((TextView) DeviceTestSupport.devicePage(again.get()).getView().findViewById(R.id.tv_name)).getText().toString()), 8000));
    }
}
