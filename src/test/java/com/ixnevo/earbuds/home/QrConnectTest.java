/*
 * Drives the add-device menu's QR and activation paths on a simulated neck-worn headset. A picture
 * holding a QR code is generated, served by an in-process gallery provider, and delivered to the
 * scanner as a pick result. The share link carries pid, vid and address. The server's device type
 * for that product decides whether the connect screen opens or a toast refuses the code. The
 * connected headset's home is then checked and a rename is traced through its restart and a
 * rescan. Activation codes, typed or scanned as a membership QR, are shown to end in the refusal
 * dialog.
 */
package com.ixnevo.earbuds.home;

import static com.ixnevo.earbuds.home.DeviceTabTest.find;
import static com.ixnevo.earbuds.home.DeviceTabTest.text;
import static com.ixnevo.earbuds.home.DeviceTabTest.waitForFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnevo.earbuds.AppTestSupport;
import com.ixnevo.earbuds.R;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.simulated.SimulatedDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.home.fragment.EarphoneConnectFragment;
import dhf.lib.home.fragment.HNSSEHomeFragment;
import dhf.lib.home.fragment.QrScanFragment;

/**
 * Connecting a device from the QR code of its audio-share link (picked from the album; a
 * membership code's QR), activating an AI device with a code, and the neck-worn screen
 * headset's home that the connection opens (battery, its base's update hint, rename). The simulated device is the
 * neck-worn headset of seed product pid 25 ("IXNEVO Neck", device type 3 on the server).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class QrConnectTest {
    /**
     * Prefix of an audio-share link; tests append pid, vid and mac query parameters, e.g.
     * pid=25&vid=2&mac=<the device's mac>.
     */
    private static final String SHARE = "http://www.app.example/share/audio-share.html?";

    @BeforeClass
    public static void device() {
        // read once, when the simulated device is first used in this JVM
        System.setProperty("jieli.sim.hnsse", "1");
        System.setProperty("jieli.sim.type", "5");
        System.setProperty("jieli.sim.pid", "25");
        System.setProperty("jieli.sim.name", "IXNEVO Neck");
        AppTestSupport.startBackend();
    }

    /** The phone's picture gallery: one picture whose file is {@link #picture}. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by pickFromAlbum before each pick result, since query reads it when the scanner
         * resolves the picked URI.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the URI, projection and selection and always answers one row with only the
            // DATA column, the picture's file path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Same type for every URI, matching the PNG files the tests write.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The scanner only reads from the gallery, so the write methods do nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final OpenedActivities opened = new OpenedActivities();

    @Before
    public void loggedIn() throws Exception {
        CacheUtil.setFirst(false);
        CacheUtil.setAgreeUserService(true);
        CacheUtil.setToken(DeviceTabTest.login("13800000001", "demo1234"));
        // RCSPController is a singleton that survives between tests, so any device left connected
        // is dropped, with up to 2 s to finish.
        RCSPController rcsp = RCSPController.getInstance();
        for (android.bluetooth.BluetoothDevice d : rcsp.getConnectedDeviceList()) rcsp.disconnectDevice(d);
        AppTestSupport.waitFor(() -> !rcsp.isDeviceConnected(), 2000);
        DbHelper.getInstance().deleteAll();
        DeviceTabTest.bluetoothOnAndAllowed();
        // Camera and storage are granted up front; the permission test denies storage again
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Gallery under the MediaStore authority, so image content URIs such as
        // EXTERNAL_CONTENT_URI/1 are answered by it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        AppTestSupport.allowNextStart();
    }

    @After
    public void closeActivities() {
        opened.closeAll();
    }

    /**
     * Drains started intents until one whose fragment extra names the given fragment. Every intent
     * checked along the way is consumed, and null means none matched.
     */
    private static Intent nextContentStart(ShadowActivity from, Class<? extends Fragment> fragment) {
        for (Intent i; (i = from.getNextStartedActivity()) != null; ) {
            if (fragment.getCanonicalName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))) return i;
        }
        return null;
    }

    /** A QR code of that text, saved as a PNG picture (what a user would have in the album). */
    private static String qrPicture(String text) throws Exception {
        // Encodes a 400 by 400 QR matrix, then copies it pixel by pixel to a bitmap with black for
        // set modules and white for the rest.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // Written into the app's cache dir; the returned absolute path is what Gallery reports as
        // the picture's DATA.
        File f = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Home → "+" → scan QR code: the scanner screen. */
    private ContentActivity openScanner(HomeActivity home) {
        // The "+" menu is used only once the dashboard is shown, i.e. with no device connected.
        waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        home.findViewById(R.id.top_more).performClick();
        // The menu is a PopupWindow, not an activity, so it is read from the application's latest
        // popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("add menu", menu);
        assertTrue(menu.isShowing());
        // its three rows say what they do
        assertEquals(home.getString(R.string.add_other_earbuds) + "|", text(menu.getContentView().findViewById(R.id.add_common_ear)));
        assertEquals(home.getString(R.string.add_ai_device) + "|", text(menu.getContentView().findViewById(R.id.tv_pop_menu_add_device)));
        assertEquals(home.getString(R.string.scan_qr_code) + "|", text(menu.getContentView().findViewById(R.id.tv_pop_menu_scan_qr)));
        menu.getContentView().findViewById(R.id.tv_pop_menu_scan_qr).performClick();
        assertTrue("scanner started", AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000));
        // Picks the scanner's intent out of any others the home may have started.
        ContentActivity scanner = opened.startContent(nextContentStart(shadowOf(home), QrScanFragment.class));
        assertNotNull(waitForFragment(scanner, QrScanFragment.class, 3000));
        return scanner;
    }

    /** The user picks the picture from the album on the scanner screen. */
    private static void pickFromAlbum(ContentActivity scanner, String picture) {
        // Must be set before the click, because Gallery.query reads it when the result is handled.
        Gallery.picture = picture;
        scanner.findViewById(R.id.tv_qr_scan_gallery).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds back the pick as if the user chose item 1 of the external images, which Gallery
        // resolves to the picture.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    @Test
    public void sharedQrCodeConnectsNeckHeadsetAndOpensItsHome() throws Exception {
        ActivityController<HomeActivity> homeController = opened.startHome();
        HomeActivity home = homeController.get();
        SimulatedDevice d = SimulatedDevice.get();
        ContentActivity scanner = openScanner(home);
        AppTestSupport.allowNextStart();
        pickFromAlbum(scanner, qrPicture(SHARE + "pid=25&vid=2&mac=" + d.mac));

        // the server says pid 25 is a neck-worn screen headset: the connect screen opens, the scanner closes
        Intent[] started = new Intent[1];
        // The one-slot array carries the matched intent out of the lambda; each poll consumes the
        // scanner's started intents.
        assertTrue("connect screen", AppTestSupport.waitFor(() -> (started[0] = nextContentStart(shadowOf(scanner), EarphoneConnectFragment.class)) != null, 5000));
        Intent connect = started[0];
        assertTrue(scanner.isFinishing());
        // The connect screen now runs in front, so the home is paused and stopped as it would be
        // behind it.
        homeController.pause().stop();
        ContentActivity connecting = opened.startContent(connect);
        assertTrue("connected", AppTestSupport.waitFor(() -> text(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        // Looked up by the simulated device's mac, the one the link carried.
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(d.mac);
        assertNotNull("saved", saved);
        assertEquals(25, saved.getPid());
        assertTrue(AppTestSupport.waitFor(connecting::isFinishing, 4000));

        // back on the device tab, the neck-worn headset's home
        homeController.restart().resume();
        HNSSEHomeFragment neck = waitForFragment(home, HNSSEHomeFragment.class, 8000);
        assertNotNull("neck-worn headset home", neck);
        assertTrue(text(neck.getView()), AppTestSupport.waitFor(() -> text(neck.getView()).contains(d.deviceName), 5000));
        // The layout holding the battery display must be visible once the headset is connected.
        assertEquals("its battery shown", android.view.View.VISIBLE, neck.getView().findViewById(R.id.layout_hesse_storehouse_connected).getVisibility());
        // the server has newer firmware for its base: the home hints at the update
        assertTrue("base update hint", AppTestSupport.waitFor(neck.getView().findViewById(R.id.iv_storehouse_update_hint)::isShown, 5000));

        // renamed from its home: the headset restarts and, connected again, reports the new name
        String newName = "Neck " + System.nanoTime() % 1000;
        AppTestSupport.waitFor(() -> false, 1000); // the device tab may load the home once more
        // Fetched again, because the earlier fragment may have been replaced by a reload.
        HNSSEHomeFragment page = waitForFragment(home, HNSSEHomeFragment.class, 3000);
        page.getView().findViewById(R.id.cl_modify_name).performClick();
        android.app.Dialog edit = shownDialog(page, dhf.lib.home.dialog.EditNicknameDialog.class);
        ((android.widget.EditText) edit.findViewById(R.id.edittext)).setText(newName);
        edit.findViewById(R.id.tv_confirm).performClick();
        // The rename is confirmed by the right button of a second two-button dialog.
        shownDialog(page, dhf.lib.base.base.TitleContentTwoButtonDialog.class).findViewById(R.id.btn_right).performClick();
        // After the restart the device drops off, so the device tab falls back to the dashboard.
        assertTrue("restarted", AppTestSupport.waitFor(() -> !d.connected, 5000));
        NoneDeviceFragmentDhf dashboard = waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        DeviceTabTest.userPause();
        ContentActivity add = opened.openAddScreen(homeController, dashboard.getView());
        androidx.recyclerview.widget.RecyclerView found = waitForFragment(add, dhf.lib.home.fragment.AddDeviceFragment.class, 3000).getView().findViewById(R.id.rc_add_device_list);
        // The rescan must list the device under the name it took after the restart.
        assertTrue("found again under its new name", AppTestSupport.waitFor(() -> text(found).contains(newName), 8000));
        DeviceTabTest.userPause();
        // Taps the first row, expected to be the renamed headset.
        found.getChildAt(0).performClick();
        opened.startContent(OpenedActivities.connectScreenStarted(add));
        assertTrue("connected again", AppTestSupport.waitFor(() -> d.connected, 10000));
        // The reconnected device reports the new name through RCSPController.
        assertEquals(newName, RCSPController.getInstance().getUsingDevice().getName());
    }

    /**
     * Polls the host's child fragments for one of the given type whose dialog is showing, for up
     * to 3 s; the array returns the match from the lambda.
     */
    private static android.app.Dialog shownDialog(Fragment host, Class<? extends androidx.fragment.app.DialogFragment> type) {
        android.app.Dialog[] shown = new android.app.Dialog[1];
        assertTrue(type.getSimpleName(), AppTestSupport.waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                android.app.Dialog g = type.isInstance(f) ? ((androidx.fragment.app.DialogFragment) f).getDialog() : null;
                if (g != null && g.isShowing()) shown[0] = g;
            }
            return shown[0] != null;
        }, 3000));
        return shown[0];
    }

    /** Without the storage permission the gallery button asks for it; once the user allows it, the album opens. */
    @Test
    public void galleryOpensOnceStoragePermissionIsAllowed() {
        // Storage is denied before the scanner opens so its gallery button has to ask first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentActivity scanner = openScanner(opened.startHome().get());
        scanner.findViewById(R.id.tv_qr_scan_gallery).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(scanner).getLastRequestedPermission();
        assertNotNull("permission asked", ask);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grants the permission and delivers the answer directly, as the system would after the
        // user allows it.
        scanner.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick;
        // Other intents can precede the pick, so they are skipped; pick ends null if the queue
        // runs out with no PICK intent.
        while ((pick = shadowOf(scanner).getNextStartedActivityForResult()) != null && !Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            // skip the system's permission prompt
        }
        assertNotNull("album opened", pick);
    }

    /** A picture without a code, a foreign link, and a product that can't be connected by QR each get their toast. */
    @Test
    public void unusableCodesAreRefused() throws Exception {
        // This home is built directly rather than through opened.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContentActivity scanner = openScanner(home);
        // An all-white picture holds no QR code at all.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File f = File.createTempFile("blank", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromAlbum(scanner, f.getAbsolutePath());
        AppTestSupport.waitFor(() -> false, 200);
        // A picture without a code gets the not-found toast.
        assertEquals(scanner.getString(R.string.not_found_qr), ShadowToast.getTextOfLatestToast());

        // A valid QR code whose link is not a share link is refused as invalid.
        pickFromAlbum(scanner, qrPicture("https://example.org/some/other/page"));
        AppTestSupport.waitFor(() -> false, 200);
        assertEquals(scanner.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());

        // the plain earbuds (pid 20) are device type 1 on the server: not a QR product
        pickFromAlbum(scanner, qrPicture(SHARE + "pid=20&vid=2&mac=12:34:56:78:9A:BD"));
        // Waits for the server's answer; the toast includes the device type the server returned.
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("deviceType[1]"), 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(scanner.getString(R.string.invalid_qr_code)));
        // The type is cached per pid and vid even though the product is refused.
        assertEquals("the server's answer is kept", 1, CacheUtil.getDevicesType(20, 2));
        assertTrue("scanner stays open", !scanner.isFinishing());
        // No connect screen was started from the scanner.
        assertEquals(null, nextContentStart(shadowOf(scanner), EarphoneConnectFragment.class));
    }

    /** Home → "+" → activate an AI device: the activation screen. */
    private ContentActivity openActivation() {
        // Opens the activation screen from the menu's AI-device row, the second of its three rows.
        HomeActivity home = opened.startHome().get();
        waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        home.findViewById(R.id.top_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_pop_menu_add_device).performClick();
        Intent[] started = new Intent[1];
        assertTrue("activation screen", AppTestSupport.waitFor(() ->
                (started[0] = nextContentStart(shadowOf(home), dhf.lib.home.fragment.AiDeviceFragment.class)) != null, 3000));
        ContentActivity activation = opened.startContent(started[0]);
        assertNotNull(waitForFragment(activation, dhf.lib.home.fragment.AiDeviceFragment.class, 3000));
        return activation;
    }

    /** The app's refusal: its result dialog with the failed panel saying the code is not valid. */
    private static void assertRefused(ContentActivity activation) {
        // Waits up to 5 s for the latest dialog to show, since the refusal comes after a server
        // round trip.
        assertTrue("result dialog", AppTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 5000));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The failed panel must be visible and its description must be the invalid-code text.
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.vip_failed_rel).getVisibility());
        assertEquals(activation.getString(R.string.invalid_qr_code), ((android.widget.TextView) dialog.findViewById(R.id.failed_describe)).getText().toString());
    }

    /** The activation screen asks for a code; the server knows none, so a typed code is refused. */
    @Test
    public void aiDeviceActivationCodeIsRefused() {
        ContentActivity activation = openActivation();
        android.widget.TextView next = activation.findViewById(R.id.connect_tv);
        assertEquals(activation.getString(R.string.next_step), next.getText().toString());
        // Cleared so the toast checked next can only come from this click.
        ShadowToast.reset();
        next.performClick();
        // An empty code is caught locally with a toast, before any request is made.
        assertEquals(activation.getString(R.string.ios_string_453), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) activation.findViewById(R.id.connect_code_edit)).setText("AI-2024-0001");
        next.performClick();
        // With a typed code the request is made and the server refuses it.
        assertRefused(activation);
        assertTrue("still on the activation screen", !activation.isFinishing());
    }

    /** A membership QR picture scanned from the activation screen is refused the same way. */
    @Test
    public void membershipQrPictureIsRefused() throws Exception {
        ContentActivity activation = openActivation();
        AppTestSupport.allowNextStart();
        // The scan icon on the activation screen starts the same QR scanner screen.
        activation.findViewById(R.id.scan_icon).performClick();
        Intent[] started = new Intent[1];
        assertTrue("scanner", AppTestSupport.waitFor(() -> (started[0] = nextContentStart(shadowOf(activation), QrScanFragment.class)) != null, 3000));
        ContentActivity scanner = opened.startContent(started[0]);
        assertNotNull(waitForFragment(scanner, QrScanFragment.class, 3000));
        // A membership link under the same host as the share links, with an ewmId parameter.
        pickFromAlbum(scanner, qrPicture("http://www.app.example/share/vip-add.html?ewmId=VIP-7Q2K"));
        // The scanner finishes and hands the code back; the refusal then shows on the activation
        // screen.
        assertTrue("scanner closes", AppTestSupport.waitFor(scanner::isFinishing, 5000));
        assertRefused(activation);
    }
}
