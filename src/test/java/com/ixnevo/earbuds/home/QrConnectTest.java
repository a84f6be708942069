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
 * Jobs H12 (connect a device from the QR code of its audio-share link, picked from the album) and
 * H18 (the neck-worn screen headset's home that the connection opens, with its base's update hint). The simulated device is the
 * neck-worn headset of seed product pid 25 ("IXNEVO Neck", device type 3 on the server).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class QrConnectTest {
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
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
        RCSPController rcsp = RCSPController.getInstance();
        for (android.bluetooth.BluetoothDevice d : rcsp.getConnectedDeviceList()) rcsp.disconnectDevice(d);
        AppTestSupport.waitFor(() -> !rcsp.isDeviceConnected(), 2000);
        DbHelper.getInstance().deleteAll();
        DeviceTabTest.bluetoothOnAndAllowed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, "media");
        AppTestSupport.allowNextStart();
    }

    @After
    public void closeActivities() {
        opened.closeAll();
    }

    private static Intent nextContentStart(ShadowActivity from, Class<? extends Fragment> fragment) {
        for (Intent i; (i = from.getNextStartedActivity()) != null; ) {
            if (fragment.getCanonicalName().equals(i.getStringExtra(ContentActivity.FRAGMENT_TAG))) return i;
        }
        return null;
    }

    /** A QR code of that text, saved as a PNG picture (what a user would have in the album). */
    private static String qrPicture(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File f = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Home → "+" → scan QR code: the scanner screen. */
    private ContentActivity openScanner(HomeActivity home) {
        waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        home.findViewById(R.id.top_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("add menu", menu);
        assertTrue(menu.isShowing());
        // its three rows say what they do
        assertEquals(home.getString(R.string.d2_add_other_earbuds) + "|", text(menu.getContentView().findViewById(R.id.add_common_ear)));
        assertEquals(home.getString(R.string.d2_add_ai_device) + "|", text(menu.getContentView().findViewById(R.id.tv_pop_menu_add_device)));
        assertEquals(home.getString(R.string.scan_qr_code) + "|", text(menu.getContentView().findViewById(R.id.tv_pop_menu_scan_qr)));
        menu.getContentView().findViewById(R.id.tv_pop_menu_scan_qr).performClick();
        assertTrue("scanner started", AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 3000));
        ContentActivity scanner = opened.startContent(nextContentStart(shadowOf(home), QrScanFragment.class));
        assertNotNull(waitForFragment(scanner, QrScanFragment.class, 3000));
        return scanner;
    }

    /** The user picks the picture from the album on the scanner screen. */
    private static void pickFromAlbum(ContentActivity scanner, String picture) {
        Gallery.picture = picture;
        scanner.findViewById(R.id.tv_qr_scan_gallery).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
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
        assertTrue("connect screen", AppTestSupport.waitFor(() -> (started[0] = nextContentStart(shadowOf(scanner), EarphoneConnectFragment.class)) != null, 5000));
        Intent connect = started[0];
        assertTrue(scanner.isFinishing());
        homeController.pause().stop();
        ContentActivity connecting = opened.startContent(connect);
        assertTrue("connected", AppTestSupport.waitFor(() -> text(connecting.getWindow().getDecorView())
                .contains(connecting.getString(R.string.dev_connect_success)), 10000));
        CommonDevice saved = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(d.mac);
        assertNotNull("saved", saved);
        assertEquals(25, saved.getPid());
        assertTrue(AppTestSupport.waitFor(connecting::isFinishing, 4000));

        // H18: back on the device tab, the neck-worn headset's home
        homeController.restart().resume();
        HNSSEHomeFragment neck = waitForFragment(home, HNSSEHomeFragment.class, 8000);
        assertNotNull("neck-worn headset home", neck);
        assertTrue(text(neck.getView()), AppTestSupport.waitFor(() -> text(neck.getView()).contains(d.deviceName), 5000));
        // the server has newer firmware for its base: the home hints at the update
        assertTrue("base update hint", AppTestSupport.waitFor(neck.getView().findViewById(R.id.iv_storehouse_update_hint)::isShown, 5000));
    }

    /** H12's rules: a picture without a code, a foreign link, and a product that can't be connected by QR each get their toast. */
    @Test
    public void unusableCodesAreRefused() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContentActivity scanner = openScanner(home);
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        File f = File.createTempFile("blank", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromAlbum(scanner, f.getAbsolutePath());
        AppTestSupport.waitFor(() -> false, 200);
        assertEquals(scanner.getString(R.string.not_found_qr), ShadowToast.getTextOfLatestToast());

        pickFromAlbum(scanner, qrPicture("https://example.org/some/other/page"));
        AppTestSupport.waitFor(() -> false, 200);
        assertEquals(scanner.getString(R.string.invalid_qr_code), ShadowToast.getTextOfLatestToast());

        // the plain earbuds (pid 20) are device type 1 on the server: not a QR product
        pickFromAlbum(scanner, qrPicture(SHARE + "pid=20&vid=2&mac=12:34:56:78:9A:BD"));
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("deviceType[1]"), 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(scanner.getString(R.string.invalid_qr_code)));
        assertEquals("the server's answer is kept", 1, CacheUtil.getDevicesType(20, 2));
        assertTrue("scanner stays open", !scanner.isFinishing());
        assertEquals(null, nextContentStart(shadowOf(scanner), EarphoneConnectFragment.class));
    }

    /**
     * H13, the part that runs: "+" → activate an AI device opens the activation screen, whose "next"
     * asks for the code before anything is sent. (Redeeming the code is a membership grant; the
     * backend stand-in has no such endpoint and the app's VIP switch is off.)
     */
    @Test
    public void aiDeviceActivationAsksForTheCode() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForFragment(home, NoneDeviceFragmentDhf.class, 5000);
        home.findViewById(R.id.top_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_pop_menu_add_device).performClick();
        Intent[] started = new Intent[1];
        assertTrue("activation screen", AppTestSupport.waitFor(() ->
                (started[0] = nextContentStart(shadowOf(home), dhf.lib.home.fragment.AiDeviceFragment.class)) != null, 3000));
        ContentActivity activation = opened.startContent(started[0]);
        dhf.lib.home.fragment.AiDeviceFragment page = waitForFragment(activation, dhf.lib.home.fragment.AiDeviceFragment.class, 3000);
        android.widget.TextView next = page.getView().findViewById(R.id.connect_tv);
        assertEquals(activation.getString(R.string.next_step), next.getText().toString());
        ShadowToast.reset();
        next.performClick();
        assertEquals(activation.getString(R.string.ios_string_453), ShadowToast.getTextOfLatestToast());
        assertEquals("still asking for the code", activation.getString(R.string.next_step), next.getText().toString());
    }
}
