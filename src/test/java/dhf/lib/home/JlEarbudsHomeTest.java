package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.home.JLearbudsHomeFragmentDhf;
import com.jieli.simulated.SimulatedDevice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The JL earbuds' home for a product whose config asks for three batteries (seed product
 * pid 24 "IXNEVO Buds Pro"): the product picture from the server, left / right / case battery as
 * the earbuds report it, and the noise-control strip showing and changing the earbuds' mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JlEarbudsHomeTest {
    @BeforeClass
    public static void device() {
        // read once, when the simulated earbuds are first used in this JVM
        System.setProperty("jieli.sim.pid", "24");
        AppTestSupport.startBackend();
    }

    private static int colour(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    private static Bitmap bitmap(ImageView v) {
        Drawable dr = v.getDrawable();
        return dr instanceof BitmapDrawable ? ((BitmapDrawable) dr).getBitmap() : null;
    }

    @Test
    public void homeShowsPictureThreeBatteriesAndNoiseMode() {
        SimulatedDevice d = SimulatedDevice.get();
        assertEquals(24, d.pid);
        d.voiceMode = 0;
        ActivityController<HomeActivity> home = DeviceTestSupport.openDeviceHome();
        JLearbudsHomeFragmentDhf page = (JLearbudsHomeFragmentDhf) DeviceTestSupport.devicePage(home.get());
        View v = page.getView();

        // the product picture the server gives for pid 24 (a solid #1B4965 square)
        ImageView logo = v.findViewById(R.id.iv_big_logo);
        assertTrue("product picture loaded", AppTestSupport.waitFor(() -> bitmap(logo) != null
                && bitmap(logo).getPixel(bitmap(logo).getWidth() / 2, bitmap(logo).getHeight() / 2) == Color.parseColor("#1B4965"), 5000));

        // three batteries: left, right and the case, as the earbuds report them
        FrameLayout batteries = v.findViewById(R.id.fl_battery);
        TextView box = batteries.findViewById(R.id.tv_battery_box_value);
        assertTrue("case battery shown", AppTestSupport.waitFor(() -> batteries.findViewById(R.id.tv_battery_box_value) != null
                && ((TextView) batteries.findViewById(R.id.tv_battery_box_value)).getText().toString().equals(d.caseBattery + "%"), 5000));
        assertEquals(d.leftBattery + "%", ((TextView) batteries.findViewById(R.id.tv_battery_left_value)).getText().toString());
        assertEquals(d.rightBattery + "%", ((TextView) batteries.findViewById(R.id.tv_battery_right_value)).getText().toString());
        assertTrue(box.isShown());
        // no newer firmware for pid 24: the update hint and its word take no room
        assertEquals(0, ((View) v.findViewById(R.id.iv_earbuds_update_hint).getParent()).getWidth());

        // the strip shows the earbuds' noise mode (off) and changes it
        assertTrue(v.findViewById(R.id.iv_anc_on).isShown());
        TextView offLabel = v.findViewById(R.id.tv_anc_off);
        assertTrue("off highlighted", AppTestSupport.waitFor(() -> offLabel.getCurrentTextColor() == colour(R.color.color_app_main), 3000));
        // the chosen mode's square shows the chosen colour, the others the grey one
        assertEquals(colour(R.color.color_app_main), bitmap(v.findViewById(R.id.iv_anc_off_value)).getPixel(0, 0));
        assertEquals(Color.parseColor("#B8B8C2"), bitmap(v.findViewById(R.id.iv_anc_trans_value)).getPixel(0, 0));
        v.findViewById(R.id.iv_anc_on).performClick();
        assertTrue("noise cancelling reaches the earbuds", AppTestSupport.waitFor(() -> d.voiceMode == 1, 2000));
        assertTrue(AppTestSupport.waitFor(() -> offLabel.getCurrentTextColor() == colour(R.color.color_text_title_sub1), 2000));

        // the earbuds' next battery broadcast (left / right) updates the strip; the case keeps its last value
        d.leftBattery = 42;
        com.jieli.bluetooth.impl.rcsp.RCSPController.getInstance().controlAdvBroadcast(d.bleDevice(), true, null);
        assertTrue("battery broadcast shown", AppTestSupport.waitFor(() ->
                "42%".equals(((TextView) batteries.findViewById(R.id.tv_battery_left_value)).getText().toString()), 5000));
        assertEquals(d.caseBattery + "%", box.getText().toString());
    }
}
