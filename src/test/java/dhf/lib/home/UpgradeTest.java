/*
 * Runs the firmware upgrade flow end to end under Robolectric against the simulated earbuds. The
 * home page shows an update hint, and tapping it opens the upgrade screen. The test accepts the
 * offer dialog and waits for the view model's OTA state to reach finish. A forever observer on the
 * view model's LiveData collects the progress values reported while updating. Dialogs appear
 * asynchronously, so each step polls with AppTestSupport.waitFor and a timeout before it touches
 * the next dialog.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.home.dialog.ResultDialog;
import dhf.lib.home.bean.OtaState;
import dhf.lib.home.databinding.FragmentUpgradeBinding;
import dhf.lib.home.dialog.UpgradeProgressDialog;
import dhf.lib.home.fragment.UpgradeFragment;

/** The server offers newer firmware, it downloads, the earbuds take it and report progress and success. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so the backend is up before the home activity
        // opens.
        AppTestSupport.startBackend();
    }

    private static <T extends DialogFragment> T dialog(Fragment page, Class<T> type) {
        for (Fragment c : page.getChildFragmentManager().getFragments()) {
            // Only a child fragment of the requested type whose dialog exists and is showing
            // counts. A dismissed dialog that still sits in the fragment manager is skipped, and
            // null means none is visible yet.
            if (type.isInstance(c) && ((DialogFragment) c).getDialog() != null && ((DialogFragment) c).getDialog().isShowing()) return type.cast(c);
        }
        return null;
    }

    @Test
    public void newerFirmwareIsOfferedDownloadedAndInstalled() {
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        SimulatedDevice d = SimulatedDevice.get();
        assertEquals("V1.0.0.1", d.versionName);
        View page = DeviceTestSupport.devicePage(home.get()).getView();
        View hint = page.findViewById(R.id.iv_earbuds_update_hint);
        assertTrue("update hint on the home page", AppTestSupport.waitFor(() -> hint.getVisibility() == View.VISIBLE, 3000));
        // The label is taken as the second child of the hint's parent, so a reordered layout
        // breaks this lookup.
        TextView word = (TextView) ((ViewGroup) hint.getParent()).getChildAt(1);
        // A width above zero proves the label was laid out, not just given its text.
        assertTrue("its word shown", AppTestSupport.waitFor(() -> word.getWidth() > 0 && word.getText().toString().equals(word.getContext().getString(R.string.upgrade)), 1000));

        DeviceTestSupport.tap(hint);
        ActivityController<ContentActivity> upgrade = DeviceTestSupport.openStarted(home.get(), UpgradeFragment.class);
        UpgradeFragment fragment = DeviceTestSupport.fragment(upgrade.get(), UpgradeFragment.class);
        assertEquals("V1.0.0.1", ((TextView) upgrade.get().findViewById(R.id.tv_current_version)).getText().toString());
        FragmentUpgradeBinding binding = DataBindingUtil.getBinding(fragment.getView());
        List<Float> progress = new ArrayList<>();
        // The observer is registered before the upgrade starts, so no progress post is missed.
        // observeForever needs no lifecycle owner, and only states in OTA_STATE_UPDATING are
        // recorded.
        binding.getUpgradeViewModel().mOtaStateMLD.observeForever(s -> {
            if (s.getState() == OtaState.OTA_STATE_UPDATING) progress.add(s.getOtaProgress());
        });

        upgrade.get().findViewById(R.id.tv_upgrade_btn).performClick();
        assertTrue("new version offered", AppTestSupport.waitFor(() -> dialog(fragment, TitleContentTwoButtonDialog.class) != null, 3000));
        TitleContentTwoButtonDialog offer = dialog(fragment, TitleContentTwoButtonDialog.class);
        // The offer title is the new_ota_version string formatted with the server's version, for
        // example 1.0.0.2.
        assertEquals(upgrade.get().getString(R.string.new_ota_version, "1.0.0.2"),
                ((TextView) offer.getDialog().findViewById(R.id.tv_title)).getText().toString());
        // The right button accepts the offer and starts the download and transfer.
        offer.getDialog().findViewById(R.id.btn_right).performClick();
        assertTrue("progress shown", AppTestSupport.waitFor(() -> dialog(fragment, UpgradeProgressDialog.class) != null, 3000));

        // The longest wait, 10 s, covers download plus transfer to the earbuds.
        assertTrue("upgrade finishes", AppTestSupport.waitFor(() -> binding.getUpgradeViewModel().mOtaState.getState() == OtaState.OTA_STATE_FINISH, 10000));
        assertEquals(OtaState.OTA_RESULT_SUCCESS, binding.getUpgradeViewModel().mOtaState.getStopResult());
        // The last progress seen while updating must be 100, within 0.01.
        assertEquals(100f, progress.get(progress.size() - 1), 0.01f);
        // The simulated device's own version changed, so the image really reached the earbuds
        // rather than only updating the UI state.
        assertEquals("V1.0.0.2", d.versionName);
        assertTrue("success shown", AppTestSupport.waitFor(() -> dialog(fragment, ResultDialog.class) != null, 2000));

        upgrade.get().finish();
        // Drives the upgrade activity through pause, stop and destroy so the home activity is back
        // in front.
        upgrade.pause().stop().destroy();
        TextView version = page.findViewById(R.id.tv_firmware_versions);
        // The home page must refresh its firmware text to contain the new version within 5 s.
        assertTrue("home shows the new firmware", AppTestSupport.waitFor(() -> version.getText().toString().contains("1.0.0.2"), 5000));
    }
}
