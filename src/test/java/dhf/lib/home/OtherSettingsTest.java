/*
 * Drives the earbuds' settings hub, opened from the device home page, against the simulated
 * earbuds. The tests cover renaming, the mic channel and work mode pickers, and factory reset.
 * Each test checks both what reaches the earbuds (SimulatedDevice fields) and what the screens
 * show. openSettings taps the home page's settings button and opens the started hub. shown waits
 * until a dialog of the given type is showing among the hub's child fragments. Results between
 * activities are handed over by hand through Robolectric shadows, and the caller must finish,
 * destroy or pause the screen first.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.fragment.DevSettingsDetailsFragment;
import dhf.lib.home.fragment.OtherSettingFragment;

/** The earbuds' settings hub with rename, mic channel, work mode and factory reset. */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingsTest {
    /**
     * The backend starts once for the class, so the device config and server data are there before
     * any hub opens.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private static ActivityController<ContentActivity> openSettings(HomeActivity home) {
        // The tap on the home page's settings button comes first, so the hub it starts is there
        // for openStarted to pick up.
        DeviceTestSupport.tap(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.btn_set));
        return DeviceTestSupport.openStarted(home, OtherSettingFragment.class);
    }

    /**
     * The type must be a DialogFragment subclass, or the cast inside the poll throws; the check
     * needs the dialog to be both created and showing.
     */
    private static <T extends Fragment> T shown(OtherSettingFragment page, Class<T> type) {
        Fragment[] f = new Fragment[1];
        assertTrue(type.getSimpleName() + " shown", AppTestSupport.waitFor(() -> {
            for (Fragment c : page.getChildFragmentManager().getFragments()) {
                // Every matching child is scanned, so if several are showing, the last one in the
                // manager's list is returned.
                if (type.isInstance(c) && ((DialogFragment) c).getDialog() != null && ((DialogFragment) c).getDialog().isShowing()) f[0] = c;
            }
            return f[0] != null;
        }, 2000));
        // The poll only succeeds once f[0] is set, so the cast never sees null here.
        return type.cast(f[0]);
    }

    /** An empty name is refused; a new name reaches the earbuds and shows on the home page. */
    @Test
    public void renameRefusesEmptyNameAndShowsNewNameOnHome() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        SimulatedDevice d = SimulatedDevice.get();
        ActivityController<ContentActivity> settings = openSettings(home.get());
        OtherSettingFragment page = DeviceTestSupport.fragment(settings.get(), OtherSettingFragment.class);
        TextView name = settings.get().findViewById(R.id.tv_modify_name_value);
        // The hub must first show the earbuds' current name, so the later change can be told apart
        // from the initial read.
        assertTrue(AppTestSupport.waitFor(() -> d.deviceName.equals(name.getText().toString()), 2000));
        // The old name is kept to prove that the refused empty name sent nothing to the earbuds.
        String old = d.deviceName;

        settings.get().findViewById(R.id.cl_modify_name).performClick();
        EditNicknameDialog edit = shown(page, EditNicknameDialog.class);
        EditText field = edit.getDialog().findViewById(R.id.edittext);
        // An empty field on confirm must give the empty-name toast, keep the dialog open and leave
        // the earbuds' name unchanged.
        field.setText("");
        edit.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(settings.get().getString(R.string.tip_empty_device_name), ShadowToast.getTextOfLatestToast());
        assertTrue("dialog stays open", edit.getDialog() != null && edit.getDialog().isShowing());
        assertEquals(old, d.deviceName);

        // A varying numeric suffix, e.g. "Buds 417", makes the new name differ from earlier runs
        // in most cases.
        String newName = "Buds " + System.nanoTime() % 1000;
        field.setText(newName);
        edit.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming a valid name opens a second dialog asking about a reboot, which must be
        // answered before the name is checked.
        TitleContentTwoButtonDialog reboot = shown(page, TitleContentTwoButtonDialog.class);
        reboot.getDialog().findViewById(R.id.btn_left).performClick(); // takes effect later
        assertTrue(AppTestSupport.waitFor(() -> newName.equals(d.deviceName), 2000));
        assertTrue("hub shows the new name", AppTestSupport.waitFor(() -> newName.equals(name.getText().toString()), 2000));
        // back to the home page, which refreshes on the hub's result
        settings.get().finish();
        settings.pause().stop().destroy();
        Shadows.shadowOf(home.get()).receiveResult(settings.get().getIntent(), Activity.RESULT_CANCELED, null);

        TextView homeName = DeviceTestSupport.devicePage(home.get()).getView().findViewById(R.id.tv_device_name);
        assertTrue("home shows the new name", AppTestSupport.waitFor(() -> newName.equals(homeName.getText().toString()), 3000));
    }

    /** The screen turns while the rename dialog is open: that dialog closes instead of crashing the screen. */
    @Test
    public void renameDialogClosesWhenTheScreenTurns() {
        // The rename dialog must be showing before the recreate, or the test would prove nothing.
        ActivityController<ContentActivity> settings = openSettings(DeviceTestSupport.openDeviceHome().get());
        settings.get().findViewById(R.id.cl_modify_name).performClick();
        shown(DeviceTestSupport.fragment(settings.get(), OtherSettingFragment.class), EditNicknameDialog.class);
        // recreate() rebuilds the activity as a configuration change does.
        settings.recreate();
        // The fragment is looked up again, because the one before the recreate belongs to the
        // destroyed activity.
        OtherSettingFragment turned = DeviceTestSupport.fragment(settings.get(), OtherSettingFragment.class);
        // The check is on the dialog's tag in the new fragment's child manager, which must clear
        // within 2000 ms.
        assertTrue(AppTestSupport.waitFor(() -> turned.getChildFragmentManager().findFragmentByTag("EditNicknameDialog") == null, 2000));
    }

    /** From the hub: mic channel and work mode chosen in the picker reach the earbuds and show on the hub. */
    @Test
    public void micChannelAndWorkModeFromThePicker() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        SimulatedDevice d = SimulatedDevice.get();
        // Values set before the hub opens, so the hub reads these from the earbuds; mic channel
        // and work mode both start at 1.
        d.micChannel = 1;
        d.workMode = 1;
        ActivityController<ContentActivity> settings = openSettings(home.get());
        TextView mic = settings.get().findViewById(R.id.tv_mic_value);
        // An empty label means the hub has not yet read the channel from the earbuds.
        assertTrue(AppTestSupport.waitFor(() -> !mic.getText().toString().isEmpty(), 2000));
        // rows this product's config leaves out (3D audio, in-ear detection) show nothing of themselves
        for (int id : new int[]{R.id.tv3d_model, R.id.sb3d_model_enable, R.id.tv_ear_detection, R.id.sb_ear_detection}) {
            // The resource entry name goes into the failure message, so it says which hidden row
            // showed.
            assertFalse(settings.get().getResources().getResourceEntryName(id) + " hidden", settings.get().findViewById(id).isShown());
        }
        // The label is saved so the refreshed hub can be told apart from the stale one.
        String micBefore = mic.getText().toString();

        DeviceTestSupport.tap(settings.get().findViewById(R.id.cl_mic));
        ActivityController<ContentActivity> picker = DeviceTestSupport.openStarted(settings.get(), DevSettingsDetailsFragment.class);
        // The hub is paused while the picker covers it, matching the resume after the result is
        // handed back.
        settings.pause();
        RecyclerView options = picker.get().findViewById(R.id.rv_dev_settings_func_list);
        assertEquals(3, options.getAdapter().getItemCount()); // Automatic, Left, Right
        // Row index 2 gives mic channel 2, i.e. here the row index equals the channel value.
        DeviceTestSupport.row(options, 2).performClick();
        assertTrue(AppTestSupport.waitFor(() -> d.micChannel == 2, 2000));
        assertTrue(AppTestSupport.waitFor(() -> picker.get().isFinishing(), 2000));
        picker.pause().stop().destroy();
        // The picker is destroyed before its RESULT_OK is delivered to the hub by hand, and the
        // hub then resumes and shows the new channel.
        Shadows.shadowOf(settings.get()).receiveResult(picker.get().getIntent(), Activity.RESULT_OK, null);
        settings.resume();
        assertTrue("hub shows the new channel", AppTestSupport.waitFor(() -> !micBefore.equals(mic.getText().toString()), 3000));

        assertTrue("work mode row shown", settings.get().findViewById(R.id.tv_work_mode).isShown());
        DeviceTestSupport.tap(settings.get().findViewById(R.id.cl_work_mode));
        ActivityController<ContentActivity> modes = DeviceTestSupport.openStarted(settings.get(), DevSettingsDetailsFragment.class);
        RecyclerView modeOptions = modes.get().findViewById(R.id.rv_dev_settings_func_list);
        // Here row index 1 gives work mode 2, i.e. the mode value is the row index plus one.
        DeviceTestSupport.row(modeOptions, 1).performClick(); // Music, Game
        assertTrue(AppTestSupport.waitFor(() -> d.workMode == 2, 2000));
        assertTrue(AppTestSupport.waitFor(() -> modes.get().isFinishing(), 2000));
    }

    /** An old-form config that also lists work modes in the newer form still offers mic channels in the mic picker. */
    @Test
    public void micPickerOffersChannelsWhenConfigAlsoHasNewWorkModes() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        ActivityController<ContentActivity> settings = openSettings(home.get());
        // This is the config bean held by the repository's live data for the connected device, so
        // the change below is what the picker reads.
        DeviceConfigBean config = Injection.provideMyRepository().connectedDeviceConfigMLD.getValue().getDeviceConfigBean();
        // The new-form work modes copy the old work_mode value, so the config holds both forms at
        // once.
        DeviceConfigBean.WorkModeNew modes = new DeviceConfigBean.WorkModeNew();
        modes.setValue(config.getWork_mode());
        config.setWork_mode_new(modes);
        try {
            DeviceTestSupport.tap(settings.get().findViewById(R.id.cl_mic));
            ActivityController<ContentActivity> picker = DeviceTestSupport.openStarted(settings.get(), DevSettingsDetailsFragment.class);
            RecyclerView options = picker.get().findViewById(R.id.rv_dev_settings_func_list);
            assertEquals(3, options.getAdapter().getItemCount()); // Automatic, Left, Right
        } finally {
            // Restored in finally, so the shared bean is left without new-form modes even if the
            // assertion fails.
            config.setWork_mode_new(null);
        }
    }

    /** Factory reset asks first, then the earbuds restore their defaults. */
    @Test
    public void factoryResetAfterConfirmation() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        SimulatedDevice d = SimulatedDevice.get();
        // A non-default voice mode, 2, so the reset's return to 1 is visible.
        d.voiceMode = 2;
        ActivityController<ContentActivity> settings = openSettings(home.get());
        OtherSettingFragment page = DeviceTestSupport.fragment(settings.get(), OtherSettingFragment.class);
        assertTrue("reset row shown", settings.get().findViewById(R.id.tv_factory_reset).isShown());

        settings.get().findViewById(R.id.cl_factory_reset).performClick();
        TitleContentTwoButtonDialog ask = shown(page, TitleContentTwoButtonDialog.class);
        assertEquals(2, d.voiceMode); // nothing sent before the user confirms
        ask.getDialog().findViewById(R.id.btn_right).performClick();
        // The confirming right button must bring the voice mode back to 1 within 2000 ms.
        assertTrue("earbuds back to defaults", AppTestSupport.waitFor(() -> d.voiceMode == 1, 2000));
        // Waits 3500 ms, so a failure toast arriving after the reset would still be caught.
        DeviceTestSupport.settle(3500);
        // Passes if no toast was shown at all, or if the latest toast does not contain the failure
        // text.
        assertTrue("no failure shown", ShadowToast.getTextOfLatestToast() == null
                || !ShadowToast.getTextOfLatestToast().contains(settings.get().getString(R.string.failed)));
    }
}
