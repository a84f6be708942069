/*
 * Walks the screen case's settings page under Robolectric. From the case home it opens
 * CompartmentSettingFragment, checks the case's name, opens and closes the notification-choice
 * page, and then drives the rename dialog. nameDialog finds the dialog by its tag in the settings
 * fragment's child manager and waits for its view; confirmName types a name, confirms it and
 * settles briefly. An empty name and a too-long name each raise a toast and leave the simulated
 * case's name unchanged. A valid name brings a restart prompt; its right button sends the name to
 * the case and stores it locally, after which the page closes and the case reconnects.
 */
package com.ixnevo.earbuds.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.db.DbHelper;
import dhf.lib.home.R;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.fragment.CompartmentSettingFragment;
import dhf.lib.home.fragment.D12HomeFragment;
import dhf.lib.home.fragment.NotificationSettingFragment;

/** The screen case's settings hub (renaming the case) and the notification-choice screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreenCaseSettingsTest {
    static {
        // Runs when the class initialises, before backend() and before the rule instance exists.
        ScreenCaseSupport.use();
    }

    /**
     * A new rule for each test, used to open the case home and the pages started from it.
     */
    @Rule
    public final ScreenCaseSupport s = new ScreenCaseSupport();

    @BeforeClass
    public static void backend() {
        // Started once, before the only test of the class.
        AppTestSupport.startBackend();
    }

    private static EditNicknameDialog nameDialog(Fragment settings) {
        // Polls up to 2 s for the tag; if it never appears, the lookup below returns null and the
        // assertion fails with "name dialog".
        AppTestSupport.waitFor(() -> settings.getChildFragmentManager().findFragmentByTag("EditNicknameDialog") != null, 2000);
        EditNicknameDialog dialog = (EditNicknameDialog) settings.getChildFragmentManager().findFragmentByTag("EditNicknameDialog");
        assertNotNull("name dialog", dialog);
        // The dialog's view exists only some time after the fragment is added, and its fields are
        // read from that view.
        AppTestSupport.waitFor(() -> dialog.getView() != null, 1000);
        return dialog;
    }

    private static void confirmName(EditNicknameDialog dialog, String name) {
        ((EditText) dialog.getView().findViewById(R.id.edittext)).setText(name);
        // Confirms whatever the edit text holds; the same dialog is reused for all three names.
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // A short pause, so the toast or prompt this confirm produces is there when the next line
        // looks.
        ScreenCaseSupport.settle(200);
    }

    /** Case home → the case's settings: its name, the notification choice; empty and too long names are refused; a new name reaches the case, which restarts under it. */
    @Test
    public void caseSettingsOpenTheNotificationChoiceRenameTheCaseAndRefuseBadNames() {
        SimulatedDevice sim = SimulatedDevice.get();
        D12HomeFragment d12 = s.openCaseHome();
        View box = d12.getView().findViewById(R.id.btn_box);
        assertTrue("case settings entry shown", box.isShown());
        // Comes just before the click that opens the settings page, which openStarted then picks
        // up.
        AppTestSupport.allowNextStart();
        box.performClick();
        ContentActivity page = s.openStarted(s.home(), CompartmentSettingFragment.class);
        CompartmentSettingFragment settings = DeviceTabTest.waitForFragment(page, CompartmentSettingFragment.class, 3000);
        TextView name = settings.getView().findViewById(R.id.tv_storehouse_name_value);
        // The page's full text is the failure message, showing what was shown in place of the
        // expected name.
        assertTrue(DeviceTabTest.text(settings.getView()), AppTestSupport.waitFor(() -> "IXNEVO Screen Case".equals(name.getText().toString()), 3000));

        // the message entry opens the notification-choice screen (a list the app leaves empty)
        View message = settings.getView().findViewById(R.id.cl_message);
        assertTrue("message entry shown (config message 1)", message.isShown());
        AppTestSupport.allowNextStart();
        message.performClick();
        ContentActivity choice = s.openStarted(page, NotificationSettingFragment.class);
        View choiceRoot = DeviceTabTest.waitForFragment(choice, NotificationSettingFragment.class, 3000).getView();
        // Compared with the app's own string resources rather than fixed text, so the check
        // follows whatever language they hold.
        assertTrue(DeviceTabTest.text(choiceRoot), DeviceTabTest.text(choiceRoot).contains(choice.getString(R.string.msg_notification)));
        assertTrue("the pop-up switch is named", DeviceTabTest.text(choiceRoot).contains(choice.getString(R.string.pop_switch)));
        // Zero items in the notification list.
        assertEquals(0, ((RecyclerView) choiceRoot.findViewById(R.id.rv_personal_info)).getAdapter().getItemCount());
        choiceRoot.findViewById(R.id.tv_topbar_left).performClick();
        // The top-bar back button finishes the choice page; the settings page stays open for the
        // rename below.
        assertTrue(AppTestSupport.waitFor(choice::isFinishing, 2000));

        // renaming the case

        settings.getView().findViewById(R.id.cl_storehouse_name).performClick();
        EditNicknameDialog dialog = nameDialog(settings);
        confirmName(dialog, "");
        // An empty name gives the empty-name toast.
        assertEquals(page.getString(R.string.tip_empty_device_name), ShadowToast.getTextOfLatestToast());
        confirmName(dialog, "Screen case on my desk");
        // "Screen case on my desk" has 22 characters and is refused as too long; "Desk Case" has 9
        // and is accepted, so the limit lies between 9 and 21.
        assertEquals(page.getString(R.string.tip_empty_device_name_max), ShadowToast.getTextOfLatestToast());
        // Neither refused name reached the case.
        assertEquals("IXNEVO Screen Case", sim.deviceName);

        confirmName(dialog, "Desk Case");
        // The restart prompt's tag is its class's canonical name.
        AppTestSupport.waitFor(() -> settings.getChildFragmentManager().findFragmentByTag(TitleContentTwoButtonDialog.class.getCanonicalName()) != null, 2000);
        TitleContentTwoButtonDialog restart = (TitleContentTwoButtonDialog) settings.getChildFragmentManager().findFragmentByTag(TitleContentTwoButtonDialog.class.getCanonicalName());
        assertNotNull("restart prompt", restart);
        // The right button agrees to the restart, which sends the new name to the case.
        restart.getView().findViewById(R.id.btn_right).performClick();
        assertTrue("the case takes the name", AppTestSupport.waitFor(() -> "Desk Case".equals(sim.deviceName), 2000));
        // The new name is also stored in the local device table under the case's address.
        assertEquals("Desk Case", DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(ScreenCaseSupport.CASE_MAC).getName());
        assertTrue("settings close", AppTestSupport.waitFor(page::isFinishing, 4000));
        // sim.connected true again shows the case is back after its restart, within 4 s.
        assertTrue("the case comes back after its restart", AppTestSupport.waitFor(() -> sim.connected, 4000));
    }
}
