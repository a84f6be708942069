/*
 * Walks the screen case's firmware update and reset through the app's own screens. openCaseHome
 * adds the case with its earbuds and returns the case home, whose box button opens the settings
 * hub. The hub's firmware row opens the upgrade screen, where the offer dialog is confirmed and
 * the view model's OTA state is polled. The hub's reset row has its dialog confirmed, and the
 * case's reset flag and mic channel are checked. Each screen comes from openStarted, which reads
 * the intent its parent started.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.home.R;
import dhf.lib.home.bean.OtaState;
import dhf.lib.home.databinding.FragmentUpgradeBinding;
import dhf.lib.home.fragment.CompartmentSettingFragment;
import dhf.lib.home.fragment.D12HomeFragment;
import dhf.lib.home.fragment.UpgradeFragment;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;

/** The screen case's firmware update and its reset, from the case home and its settings hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseUpgradeTest {
    static {
        // use() names paired earbuds, which openCaseHome waits to see connected.
        ScreenCaseSupport.use();
    }

    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Polls for up to 3 s until the tag maps to a TitleContentTwoButtonDialog whose Dialog exists,
     * since getDialog() is null until the dialog is created. Callers pass different tags: the
     * simple name for the upgrade offer and the canonical name for the reset.
     */
    private static TitleContentTwoButtonDialog dialog(Fragment page, String tag) {
        assertTrue(tag, AppTestSupport.waitFor(() -> page.getChildFragmentManager().findFragmentByTag(tag) instanceof TitleContentTwoButtonDialog
                && ((TitleContentTwoButtonDialog) page.getChildFragmentManager().findFragmentByTag(tag)).getDialog() != null, 3000));
        return (TitleContentTwoButtonDialog) page.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The case answers that it takes firmware: its home hints at the server's case firmware; the hub's firmware row downloads it to the case, which then reports the new version; the reset row resets the case. */
    @Test
    public void caseFirmwareAndResetRowsUpgradeAndResetTheCase() {
        SimulatedDevice sim = SimulatedDevice.get();
        D12HomeFragment d12 = s.openCaseHome();
        View hint = d12.getView().findViewById(R.id.iv_storehouse_update_hint);
        assertTrue("case update hint", AppTestSupport.waitFor(hint::isShown, 4000));
        AppTestSupport.allowNextStart();
        d12.getView().findViewById(R.id.btn_box).performClick();
        // openStarted drains the home's started intents until one names this fragment, then builds
        // that ContentActivity.
        ContentActivity page = s.openStarted(s.home(), CompartmentSettingFragment.class);
        CompartmentSettingFragment settings = DeviceTabTest.waitForFragment(page, CompartmentSettingFragment.class, 3000);
        View ota = settings.getView().findViewById(R.id.cl_ota);
        View reset = settings.getView().findViewById(R.id.cl_factory_reset);
        assertTrue("firmware and reset rows shown", ota.isShown() && reset.isShown());

        AppTestSupport.allowNextStart();
        ota.performClick();
        // The hub's activity starts the upgrade screen, so its intents are searched, not the
        // home's.
        ContentActivity upgrade = s.openStarted(page, UpgradeFragment.class);
        UpgradeFragment fragment = DeviceTabTest.waitForFragment(upgrade, UpgradeFragment.class, 3000);
        // The data binding gives the view model whose OTA state is polled below.
        FragmentUpgradeBinding binding = DataBindingUtil.getBinding(fragment.getView());
        upgrade.findViewById(R.id.tv_upgrade_btn).performClick();
        TitleContentTwoButtonDialog offer = dialog(fragment, TitleContentTwoButtonDialog.class.getSimpleName());
        assertEquals(upgrade.getString(R.string.new_ota_version, "2.0.1"), ((TextView) offer.getDialog().findViewById(R.id.tv_title)).getText().toString());
        offer.getDialog().findViewById(R.id.btn_right).performClick();
        // Waits up to 10 s for the finish state; the stop result then tells success from failure.
        assertTrue("upgrade finishes", AppTestSupport.waitFor(() -> binding.getUpgradeViewModel().mOtaState.getState() == OtaState.OTA_STATE_FINISH, 10000));
        assertEquals(OtaState.OTA_RESULT_SUCCESS, binding.getUpgradeViewModel().mOtaState.getStopResult());
        assertEquals("V1.0.0.2", RCSPController.getInstance().getDeviceInfo(sim.bleDevice()).getVersionName());
        upgrade.finish();

        // Set away from 1, so the last check only passes if the reset sets it back.
        sim.micChannel = 2;
        reset.performClick();
        dialog(settings, TitleContentTwoButtonDialog.class.getCanonicalName()).getDialog().findViewById(R.id.btn_right).performClick();
        assertTrue("the case resets", AppTestSupport.waitFor(() -> CustomCmdParsesHelper.getCommonStorehouse().isStartReset(), 3000));
        assertEquals(1, sim.micChannel);
    }
}
