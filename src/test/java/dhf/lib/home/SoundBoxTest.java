/*
 * Tests the sound box's home page, its dial picture, its photo album and overlapping dial uploads,
 * with the sound box as the simulated device. Each test signs in, forgets saved devices, adds the
 * sound box from the dashboard to reach SoundBoxHomeFragment, then taps a tile and works on the
 * ContentActivity it starts. The system picker and the crop screen are answered through
 * Robolectric's start-for-result records, and the results are then checked on the simulated device
 * and through backend calls. The upload test calls OssServerPresenter directly, without the
 * screens. picture() writes the images and is also used by SoundBoxAlbumTest.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.home.HomeActivity;
import com.jieli.simulated.SimulatedDevice;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.dialog.PhotoChoiceDialog;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.fragment.SoundBoxDailFragment;
import dhf.lib.home.fragment.SoundBoxHomeFragment;
import dhf.lib.home.fragment.SoundBoxPhotoFragment;

/**
 * The sound box home, its dial picture and its photo album, with the seed's sound
 * box (pid 22 / vid 3, device type 11 on the server, a screen device) as the simulated device,
 * added from the dashboard as a user adds it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SoundBoxTest {
    /**
     * Records every activity controller built through it so close() can destroy them after the
     * test.
     */
    private final ScreenDevicesSupport app = new ScreenDevicesSupport();

    @BeforeClass
    public static void device() {
        // Sets the jieli.sim.* properties and starts the backend once, before the first test makes
        // the simulated device.
        ScreenDevicesSupport.device("IXNEVO Sound Box", "12:34:56:78:9A:E0", 22, 3, 5);
    }

    @Before
    public void signedIn() {
        ScreenDevicesSupport.signedIn();
        // Disconnects the device and deletes saved devices an earlier test left, so the dashboard
        // shows its no-device page.
        ScreenDevicesSupport.forgetDevices();
    }

    @After
    public void close() {
        app.closeAll();
    }

    /** The sound box added from the dashboard: its home page. */
    private HomeActivity soundBoxHome() {
        // Returns once SoundBoxHomeFragment is the device page with a view, after the scan, tap
        // and connect steps.
        return app.addFromDashboard(SoundBoxHomeFragment.class).get();
    }

    @Test
    public void soundBoxHomeShowsNameBatteryAndIsBound() {
        SimulatedDevice d = SimulatedDevice.get();
        HomeActivity home = soundBoxHome();
        View page = DeviceTestSupport.devicePage(home).getView();
        // The battery text appears only after the page hears from the device, so it is polled for
        // up to 3 s as caseBattery followed by "%".
        assertTrue(DeviceTestSupport.texts(page).toString(), AppTestSupport.waitFor(() ->
                DeviceTestSupport.texts(page).contains(d.caseBattery + "%"), 3000));
        assertTrue(DeviceTestSupport.texts(page).toString(), DeviceTestSupport.texts(page).contains(d.deviceName));
        // the music tile belongs to another product: its label is not on screen
        assertFalse(((ViewGroup) page.findViewById(R.id.music_rel)).getChildAt(0).isShown());
        assertFalse(DeviceTestSupport.texts(page).contains(home.getString(R.string.d12_music_management)));
        // bound to the account on connect
        assertTrue("sound box bound to the account", AppTestSupport.waitFor(() ->
                ScreenDevicesSupport.post("api/device/isBindDevice", "mac=" + d.mac).contains("\"isBindDevice\":1"), 5000));
        // its product configuration asks for no weather: none is pushed to it
        DeviceTestSupport.settle(1000);
        // Checked after a 1 s settle, so a push made soon after connecting would already show.
        assertEquals(null, ScreenCaseWeatherTest.pushedWeather());
        // the picture opens the device's record
        ScreenDevicesSupport.tapToOpen(page.findViewById(R.id.device_icon));
        // Finds among the intents the home activity started the one for
        // EarphoneHistoryRecordFragment and builds it.
        ContentActivity record = app.openStarted(home, EarphoneHistoryRecordFragment.class);
        View recordPage = DeviceTestSupport.fragment(record, EarphoneHistoryRecordFragment.class).getView();
        // The record page is checked for the simulated device's mac among its texts.
        assertTrue(DeviceTestSupport.texts(recordPage).toString(), DeviceTestSupport.texts(recordPage).contains(d.mac));
    }

    @Test
    public void dialPictureIsCroppedSentToTheSoundBoxAndSaved() throws Exception {
        SimulatedDevice d = SimulatedDevice.get();
        HomeActivity home = soundBoxHome();
        // Granted before the picker step so the app sees the read-media permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ScreenDevicesSupport.tapToOpen(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.dial_screen));
        ContentActivity dial = app.openStarted(home, SoundBoxDailFragment.class);
        View page = DeviceTestSupport.fragment(dial, SoundBoxDailFragment.class).getView();

        // no picture chosen yet: nothing to send
        page.findViewById(R.id.updateRel).performClick();
        // Pressing send with no picture chosen only shows this toast.
        assertEquals(dial.getString(R.string.select_replace_screensaver), ShadowToast.getTextOfLatestToast());

        // a picture from the album, cropped to the dial
        page.findViewById(R.id.add_rel).performClick();
        AppTestSupport.waitFor(() -> ScreenDevicesSupport.find(dial, PhotoChoiceDialog.class) != null, 2000);
        PhotoChoiceDialog choice = ScreenDevicesSupport.find(dial, PhotoChoiceDialog.class);
        assertNotNull("photo or album", choice);
        choice.getView().findViewById(R.id.tv_select_from_the_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(dial).getNextStartedActivityForResult();
        assertNotNull("album opened", album);
        // The album is opened with ACTION_OPEN_DOCUMENT rather than a gallery action.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.intent.getAction());
        File picked = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.png"), 640, 480, Color.BLUE);
        shadowOf(dial).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(dial).getNextStartedActivityForResult();
        assertNotNull("crop screen opened", crop);
        assertEquals(CropPhotoActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop intent asks for a width of 320; 0 would mean the extra was missing.
        assertEquals("cropped to the sound box's screen", 320, crop.intent.getIntExtra("crop_width", 0));
        // the crop screen leaves the cropped picture where it was told
        File cropped = picture(new File(crop.intent.getStringExtra("output_path")), 320, 240, Color.RED);
        // The crop result returns UCrop's output URI for a 320x240 file written where output_path
        // said.
        shadowOf(dial).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        // send: converted, written to the sound box, applied, and saved on the server for this sound box
        page.findViewById(R.id.updateRel).performClick();
        TextView state = page.findViewById(R.id.updateTv);
        // The whole send (convert, write, apply, upload) is given up to 15 s to reach the
        // completion text.
        assertTrue("sync completes: " + state.getText(), AppTestSupport.waitFor(() ->
                dial.getString(R.string.sync_completion).contentEquals(state.getText()), 15000));
        // the sound box shows it as its background (asked the way the app asks the device)
        String[] background = new String[1];
        // The answer is written into a one-element array because the anonymous callback cannot
        // assign a local variable.
        dhf.lib.home.manager.D12Manager.getInstance().getCustomWatchBgInfo("", new com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback<String>() {
            @Override
            public void onSuccess(String path) {
                background[0] = path;
            }

            @Override
            public void onFailed(com.jieli.jl_rcsp.model.base.BaseError error) {
                // A failure stores "failed" so the wait ends either way and the check below fails
                // with that text.
                background[0] = "failed";
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> background[0] != null, 2000));
        // Upper-cased first so the BGP_W check does not depend on the case of the path.
        assertTrue("background on the sound box: " + background[0], background[0].toUpperCase().contains("BGP_W"));
        // and the picture is uploaded and saved on the server as this sound box's dial
        String[] saved = new String[1];
        // The assignment inside the lambda keeps the last answer, so the next assertion can show
        // it as its message.
        assertTrue("saved on the server", AppTestSupport.waitFor(() -> (saved[0] = ScreenDevicesSupport.post(
                "device/screensaver/getDenfineScreensaver", "mac=" + d.mac)).contains("fileUrl"), 8000));
        // Any one of the three markers in the saved answer is accepted.
        assertTrue(saved[0], saved[0].contains(d.mac.replace(":", "")) || saved[0].contains("BGP") || saved[0].contains("headset_pingbao"));
    }

    /** Two dial pictures uploaded one right after the other: each answer carries its own upload's argument. */
    @Test
    public void overlappingUploadsEachReportTheirOwnArgument() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Object[] got = new Object[2];
        for (int i = 0; i < 2; i++) {
            // An effectively final copy of the loop index for the anonymous callback.
            int n = i;
            File f = picture(new File(cache, "dial" + n + ".png"), 32, 32, Color.RED);
            // Each upload passes its own argument, "dial0" or "dial1", and the callback stores
            // what it receives under that upload's index.
            OssServerPresenter.getInstance().uploadOssServer("dial" + n, "headset_pingbao", f.getName(), f.getPath(), new OssServerPresenter.OssServerCallbackImpl() {
                @Override
                public void onSuccess(Object argument, String url) {
                    got[n] = argument;
                }
            });
        }
        // Both answers must arrive within 8 s; mixed-up answers would give "dial1" in slot 0.
        assertTrue("both uploaded", AppTestSupport.waitFor(() -> got[0] != null && got[1] != null, 8000));
        assertEquals("dial0", got[0]);
        assertEquals("dial1", got[1]);
    }

    @Test
    public void photoAlbumListsNothingAndRefusesToSendWithoutAPhoto() {
        HomeActivity home = soundBoxHome();
        ScreenDevicesSupport.tapToOpen(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.album_photo));
        ContentActivity album = app.openStarted(home, SoundBoxPhotoFragment.class);
        View page = DeviceTestSupport.fragment(album, SoundBoxPhotoFragment.class).getView();
        page.findViewById(R.id.updateRel).performClick();
        // Pressing send with an empty album shows only this toast.
        assertEquals(album.getString(R.string.ios_string_395), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a solid-colour ARGB_8888 bitmap of w by h pixels as PNG to the file, making parent
     * folders first, and returns that same file.
     */
    static File picture(File file, int w, int h, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
