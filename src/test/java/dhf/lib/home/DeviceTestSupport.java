package dhf.lib.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.utils.BTRcspHelper;

/**
 * Test helper of the device-settings tests: signs the demo user in on the backend stand-in, connects the
 * simulated earbuds through the app's own BTRcspHelper, stores them as the connect screen does, opens
 * HomeActivity on its device tab and follows the screens the pages start.
 */
final class DeviceTestSupport {
    static final String DEMO_ACCOUNT = "13800000001";
    static final String DEMO_PASSWORD = "demo1234";

    private DeviceTestSupport() {
    }

    /** The demo user's token from the stand-in's login endpoint (what LoginViewModel stores). */
    static String login() {
        return AppTestSupport.serverLogin(DEMO_ACCOUNT, DEMO_PASSWORD);
    }

    /** Signed in, earbuds connected and stored: HomeActivity opened on the earbuds' home page. */
    static ActivityController<HomeActivity> openDeviceHome() {
        AppTestSupport.allowNextStart();
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(login());
        SimulatedDevice d = SimulatedDevice.get();
        BluetoothDevice ble = d.bleDevice();
        RCSPController controller = RCSPController.getInstance();
        if (!controller.isDeviceConnected(ble)) {
            BTRcspHelper.connectDeviceByMessage(controller, RuntimeEnvironment.getApplication(), ble, null);
            assertTrue("earbuds connect", AppTestSupport.waitFor(() -> controller.isDeviceConnected(ble), 3000));
        }
        // as EarphoneConnectFragment stores a connected earbud (under its classic address)
        DbHelper.getInstance().getCommonDeviceDao().insertDevice(new CommonDevice(d.edrMac, 2, d.deviceName, d.pid, d.uid));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue("earbuds home page", AppTestSupport.waitFor(() -> devicePage(home.get()) != null
                && devicePage(home.get()).getView() != null, 5000));
        settle(500);
        return home;
    }

    /** The page EarphoneHomeFragment shows for the connected device. */
    static Fragment devicePage(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof dhf.lib.home.fragment.EarphoneHomeFragment && f.isAdded()) {
                Fragment page = f.getChildFragmentManager().findFragmentById(R.id.fl_fragment_content);
                return page != null && page.isAdded() ? page : null;
            }
        }
        return null;
    }

    /**
     * The ContentActivity the activity started for that fragment, built as the system would build it.
     * Other screens started meanwhile (such as the colour picker a multi-colour product opens on its
     * own) are passed over.
     */
    static ActivityController<ContentActivity> openStarted(Activity from, Class<? extends Fragment> fragment) {
        Intent[] found = new Intent[1];
        assertTrue(fragment.getSimpleName() + " started", AppTestSupport.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (fragment.getCanonicalName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 3000));
        ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class, found[0]).setup();
        settle(300);
        return c;
    }

    /** The first fragment of that type in the activity (searching child fragments too). */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T f = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName() + " shown", f);
        return f;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T c = find(f.getChildFragmentManager(), type);
                if (c != null) return c;
            }
        }
        return null;
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A user's tap after a pause: ContentActivity drops a second screen start within a second (wall clock). */
    static void tap(View v) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue("tap handled", v.performClick());
    }

    /** The row at that position, laid out as a roomy screen would show it. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", h);
        return h.itemView;
    }

    static void settle(long ms) {
        AppTestSupport.waitFor(() -> false, ms);
    }
}
