/*
 * Drives the sound box's photo album through the app as a user would. Before each test the user is
 * signed in, saved devices are forgotten and the simulated device's photo list is emptied. Each
 * test then fills SimulatedDevice.photos, adds the sound box from the dashboard and opens the
 * album tile. That same list is read back to check what the app wrote to the card or deleted from
 * it. The card property is set in @BeforeClass before the device properties, because the simulated
 * device reads them once per JVM. Activities tracked by the shared support object are destroyed
 * after each test.
 */
package dhf.lib.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.dialog.PhotoChoiceDialog;
import dhf.lib.home.fragment.SoundBoxHomeFragment;
import dhf.lib.home.fragment.SoundBoxPhotoFragment;

/**
 * The sound box's photo album (pid 22 / vid 3, device type 11 on the server), whose photos
 * are on the sound box's storage card (jieli.sim.card=1): listed, a photo from the phone's album
 * sent to it, one deleted; a full album refuses more.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SoundBoxAlbumTest {
    /**
     * One support object per test instance; every activity controller built through it is recorded
     * so close() can destroy it.
     */
    private final ScreenDevicesSupport app = new ScreenDevicesSupport();

    @BeforeClass
    public static void device() {
        // Set before device() so the card is already in place when the simulated device is first
        // made and reads its jieli.sim.* properties.
        System.setProperty("jieli.sim.card", "1");
        ScreenDevicesSupport.device("IXNEVO Sound Box", "12:34:56:78:9A:E0", 22, 3, 5);
    }

    @Before
    public void signedIn() {
        ScreenDevicesSupport.signedIn();
        // Disconnects and deletes saved devices left by an earlier test, so addFromDashboard
        // starts from the dashboard's no-device page.
        ScreenDevicesSupport.forgetDevices();
        // The photo list belongs to a singleton that outlives tests, so it is cleared here to give
        // each test an empty card.
        SimulatedDevice.get().photos.clear();
    }

    @After
    public void close() {
        // Destroys tracked activities newest first and ignores those already past that state, then
        // forgets them all.
        app.closeAll();
    }

    /** From the dashboard: the sound box added, its home page, the album tile. */
    private ContentActivity openAlbum() {
        // Returns only once SoundBoxHomeFragment is the device page with a view; get() unwraps the
        // controller to the activity.
        HomeActivity home = app.addFromDashboard(SoundBoxHomeFragment.class).get();
        // tapToOpen allows the next activity start and clicks the tile; openStarted then picks the
        // intent carrying SoundBoxPhotoFragment from those the home activity started and builds
        // it.
        ScreenDevicesSupport.tapToOpen(DeviceTestSupport.devicePage(home).getView().findViewById(R.id.album_photo));
        return app.openStarted(home, SoundBoxPhotoFragment.class);
    }

    /**
     * Gives -1 while no adapter is attached, so a wait for a count such as 0 or 1 cannot pass
     * before the list is set up.
     */
    private static int shown(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void photoFromTheAlbumIsSentToTheSoundBoxListedAndDeleted() throws Exception {
        SimulatedDevice d = SimulatedDevice.get();
        // A photo and its preview file on the card; the first wait expects one listed item, so
        // only the PHT file counts.
        d.photos.addAll(Arrays.asList("PHT000.JPG", "PRE000.JPG"));
        // Granted on the Robolectric application before the album screen opens, so the app sees
        // them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ContentActivity album = openAlbum();
        View page = DeviceTestSupport.fragment(album, SoundBoxPhotoFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.photo_recycle);
        // the photo on the sound box is listed (its preview file is not)
        assertTrue("listed: " + shown(list), AppTestSupport.waitFor(() -> shown(list) == 1, 5000));

        // a photo from the phone's album, cropped to the sound box's screen
        page.findViewById(R.id.imageIcon).performClick();
        // Waits without asserting; the assertNotNull below gives the failure message if the dialog
        // never appears.
        AppTestSupport.waitFor(() -> ScreenDevicesSupport.find(album, PhotoChoiceDialog.class) != null, 2000);
        PhotoChoiceDialog choice = ScreenDevicesSupport.find(album, PhotoChoiceDialog.class);
        assertNotNull("photo or album", choice);
        choice.getView().findViewById(R.id.tv_select_from_the_album).performClick();
        // Robolectric records the start-for-result instead of opening a picker; receiveResult then
        // answers it as the picker would.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertNotNull("album opened", pick);
        // A real 640x480 green PNG in the cache directory, so the returned file URI points at a
        // readable image.
        File picked = SoundBoxTest.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png"), 640, 480, Color.GREEN);
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
        assertNotNull("crop screen opened", crop);
        assertEquals(CropPhotoActivity.class.getName(), crop.intent.getComponent().getClassName());
        // the crop screen leaves the cropped picture where it was told
        File cropped = SoundBoxTest.picture(new File(crop.intent.getStringExtra("output_path")), 320, 320, Color.YELLOW);
        // The crop result carries UCrop's output URI pointing at the 320x320 file written where
        // the crop intent's output_path said.
        shadowOf(album).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));

        // send: saved on the server, the photo and its preview written to the sound box's card
        page.findViewById(R.id.updateRel).performClick();
        TextView state = page.findViewById(R.id.updateTv);
        // The new pair is expected to take the number after the PHT000/PRE000 pair already on the
        // card; sending can take up to 15 s.
        assertTrue("sent: " + d.photos + " " + state.getText(), AppTestSupport.waitFor(() ->
                d.photos.contains("PHT001.JPG") && d.photos.contains("PRE001.JPG"), 15000));
        assertTrue("listed after sending: " + shown(list), AppTestSupport.waitFor(() -> shown(list) == 2, 5000));
        // Asks the backend, with the signed-in user's token, which photos are saved for this sound
        // box's mac.
        String saved = ScreenDevicesSupport.post("userapi/dazhi/listPhoto", "mac=" + d.mac);
        assertTrue(saved, saved.contains("PHT001.JPG"));
        // The status text has to return to its idle string before the test goes on to edit mode.
        assertTrue("sync back to idle: " + state.getText(), AppTestSupport.waitFor(() ->
                album.getString(R.string.ios_string_383).contentEquals(state.getText()), 5000));

        // edit mode, tap the first photo: it and its preview are deleted from the sound box
        page.findViewById(R.id.edit_cancer).performClick();
        // Scrolling and then waiting for the view holder lets the list lay out the first row
        // before it is tapped.
        list.scrollToPosition(0);
        assertTrue("first photo shown", AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 2000));
        // In edit mode a tap on a photo deletes it instead of opening it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("deleted: " + d.photos, AppTestSupport.waitFor(() ->
                !d.photos.contains("PHT000.JPG") && !d.photos.contains("PRE000.JPG"), 3000));
        assertTrue("one left: " + shown(list), AppTestSupport.waitFor(() -> shown(list) == 1, 3000));
        assertEquals(album.getString(R.string.ios_string_218), ShadowToast.getTextOfLatestToast());
        // Exact contents and order: only the sent pair remains on the card.
        assertEquals(Arrays.asList("PHT001.JPG", "PRE001.JPG"), d.photos);
    }

    @Test
    public void fullAlbumRefusesAnotherPhoto() {
        SimulatedDevice d = SimulatedDevice.get();
        // Ten photos, PHT000.JPG to PHT009.JPG through the %03d format; the test treats ten as a
        // full album.
        for (int i = 0; i < 10; i++) d.photos.add(String.format("PHT%03d.JPG", i));
        ContentActivity album = openAlbum();
        View page = DeviceTestSupport.fragment(album, SoundBoxPhotoFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.photo_recycle);
        assertTrue("ten listed: " + shown(list), AppTestSupport.waitFor(() -> shown(list) == 10, 5000));
        // neither a new photo nor sending is allowed
        page.findViewById(R.id.imageIcon).performClick();
        DeviceTestSupport.settle(300);
        // The add button shows no choice dialog on a full album, only the toast checked next.
        assertNull("no photo choice", ScreenDevicesSupport.find(album, PhotoChoiceDialog.class));
        assertEquals(album.getString(R.string.ios_string_397), ShadowToast.getTextOfLatestToast());
        // Cleared so the next toast check can only pass from the send button's own toast.
        ShadowToast.reset();
        page.findViewById(R.id.updateRel).performClick();
        assertEquals(album.getString(R.string.ios_string_397), ShadowToast.getTextOfLatestToast());
        // waitFor returns false once 1 s passes without the list growing past ten, so assertFalse
        // checks nothing was written in that window.
        assertFalse("nothing sent", AppTestSupport.waitFor(() -> d.photos.size() > 10, 1000));
    }
}
