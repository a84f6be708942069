/*
 * Runs end-to-end tests of the user info screen against the test backend. A user registered
 * through the app opens the screen from the mine tab, edits the nickname and avatar, changes the
 * account phone, and turns the screen while an edit dialog is open. The helpers work together:
 * row() lays out the list and finds a row by its title text, tail() reads that row's value, and
 * waitDialog() polls for a dialog on the shown fragment. The avatar path runs step by step from
 * the explanation dialog and permission result, through the picker callback, to
 * CropPhotoActivity's result. It is then checked against the repository's user LiveData and the
 * file the server serves.
 */
package com.ixnevo.earbuds;

import static com.ixnevo.earbuds.AccountTest.dialog;
import static com.ixnevo.earbuds.AccountTest.loginWith;
import static com.ixnevo.earbuds.AccountTest.newPhone;
import static com.ixnevo.earbuds.AccountTest.openMine;
import static com.ixnevo.earbuds.AccountTest.registerThroughApp;
import static com.ixnevo.earbuds.AccountTest.sendCode;
import static com.ixnevo.earbuds.AccountTest.viewHasText;
import static com.ixnevo.earbuds.LoginTest.nextActivity;
import static com.ixnevo.earbuds.LoginTest.openContent;
import static com.ixnevo.earbuds.LoginTest.shown;
import static com.ixnevo.earbuds.LoginTest.toast;
import static com.ixnevo.earbuds.LoginTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.login.LoginActivityDhf;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.common.dialog.ChooseAvatarDialog;
import dhf.lib.common.dialog.EditNickNumberDialog;
import dhf.lib.common.dialog.EditNicknameDialog;
import dhf.lib.common.fragment.UserInfoFragment;
import dhf.lib.home.activity.CropPhotoActivity;

/** Edit user info: nickname, avatar from the album with crop, account phone. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Started once, before all tests in the class.
     */
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * Reuses AccountTest's reset through a new instance, so each test starts from the same
     * logged-out state; the nickname test calls it again to stand for a new process.
     */
    @Before
    public void fresh() {
        new AccountTest().fresh();
    }

    /** Mine → the user card → the user info screen. */
    static ContentActivity openUserInfo() {
        TabMineFragmentDhf mine = openMine();
        // the mine tab has fetched the user; the info screen shows it
        AppTestSupport.waitFor(() -> Injection.provideMyRepository().userInfoLiveData.getValue() != null, 5000);
        LoginTest.pause();
        mine.requireView().findViewById(R.id.cl_user_info).performClick();
        ContentActivity c = openContent(mine.requireActivity());
        // The fragment shown in cl_content identifies the screen.
        assertTrue(shown(c, R.id.cl_content) instanceof UserInfoFragment);
        return c;
    }

    /**
     * Returns the first laid-out row whose item view contains the title text, or null if none
     * does, in which case tail() throws.
     */
    static View row(ContentActivity c, int titleId) {
        RecyclerView rv = c.findViewById(R.id.rv_personal_info);
        // Measures the list at 1080 wide and up to 4000 high, then lays it out, so
        // findViewHolderForAdapterPosition has holders to return; it gives null for a list that
        // has not been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        String title = c.getString(titleId);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && viewHasText(h.itemView, title)) {
                return h.itemView;
            }
        }
        return null;
    }

    static String tail(ContentActivity c, int titleId) {
        return ((TextView) row(c, titleId).findViewById(R.id.tv_item_tail)).getText().toString();
    }

    /**
     * Polls for up to 2 s for a dialog of the given type on the fragment shown in cl_content; the
     * failure message is the type's simple name.
     */
    static <T extends DialogFragment> T waitDialog(ContentActivity c, Class<T> type) {
        Fragment host = shown(c, R.id.cl_content);
        assertTrue(type.getSimpleName(), AppTestSupport.waitFor(() -> dialog(c, host, type) != null, 2000));
        return type.cast(dialog(c, host, type));
    }

    /** A photo in the phone's album. */
    static File albumPhoto(Activity a) throws Exception {
        // Uses the same file name on each call, so a later call overwrites the file; the content
        // is a 300x200 PNG of one colour.
        File f = new File(a.getCacheDir(), "album_photo.png");
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void nicknameAndAvatarAreSavedAndShownAfterRestart() throws Exception {
        String phone = newPhone();
        registerThroughApp(phone, "nick1234");
        ContentActivity c = openUserInfo();
        // personHasHeartUi is off: only nickname and account rows
        assertEquals(2, ((RecyclerView) c.findViewById(R.id.rv_personal_info)).getAdapter().getItemCount());
        // The default nickname is "User" plus the phone's last four digits, so a phone ending in
        // 4321 gives "User4321".
        assertEquals("User" + phone.substring(phone.length() - 4), tail(c, R.string.item_nickname));
        assertEquals(phone, tail(c, R.string.account_number));

        // nickname: empty is refused by the server with the app's message; a new one is saved
        row(c, R.string.item_nickname).performClick();
        EditNicknameDialog nicknameDialog = waitDialog(c, EditNicknameDialog.class);
        EditText name = nicknameDialog.requireView().findViewById(R.id.edittext);
        assertEquals("User" + phone.substring(phone.length() - 4), name.getText().toString());
        // The empty name is sent as is; the refusal comes from the server and is shown as
        // error_code_400001.
        name.setText("");
        nicknameDialog.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_400001).equals(toast()), 5000));
        // The row is clicked again to get a new dialog before the second name is entered.
        row(c, R.string.item_nickname).performClick();
        EditNicknameDialog secondNicknameDialog = waitDialog(c, EditNicknameDialog.class);
        ((EditText) secondNicknameDialog.requireView().findViewById(R.id.edittext)).setText("Robin");
        secondNicknameDialog.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "Robin".equals(tail(c, R.string.item_nickname)), 5000));

        // avatar: explanation → system permission → album → crop → upload
        String oldAvatar = Injection.provideMyRepository().userInfoLiveData.getValue().getAvatarUrl();
        c.findViewById(R.id.iv_avatar).performClick();
        TitleContentTwoButtonDialog why = waitDialog(c, TitleContentTwoButtonDialog.class);
        // The explanation's right button goes on to the system permission request.
        why.requireView().findViewById(R.id.btn_right).performClick();
        AppTestSupport.waitFor(() -> false, 100);
        ShadowActivity.PermissionsRequest asked = shadowOf(c).getLastRequestedPermission();
        assertNotNull(asked);
        // The grant is made in the shadow application and the result is then handed to the
        // activity; a new int array is all zeros, which is PERMISSION_GRANTED for every entry.
        shadowOf(c.getApplication()).grantPermissions(PermissionUtil.getReadAndWritePermission());
        int[] granted = new int[asked.requestedPermissions.length];
        c.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ChooseAvatarDialog choose = waitDialog(c, ChooseAvatarDialog.class);
        ((RadioButton) choose.requireView().findViewById(R.id.rb1)).setChecked(true);
        // Clears the activities started earlier, so waitStarted sees only what confirm starts.
        LoginTest.drainStarted();
        choose.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitStarted(c, 2000));
        assertTrue(nextActivity(c).startsWith("com.luck.picture.lib"));
        // the user picks the photo in the picker
        File photo = albumPhoto(c);
        LocalMedia media = LocalMedia.generateLocalMedia(c, photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the picked list to the picker's result listener, the call the picker makes when
        // the user confirms a choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        assertTrue(waitStarted(c, 2000));
        Intent cropIntent = shadowOf(c).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop screen receives the URI of the chosen file.
        assertEquals(Uri.fromFile(photo), cropIntent.getParcelableExtra(CropPhotoActivity.KEY_RESOURCE_URI));
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, cropIntent).setup().get();
        crop.findViewById(R.id.tv_crop_photo_select).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop screen wrote its output to the path it was given, and that file is not empty.
        File cropped = new File(cropIntent.getStringExtra(CropPhotoActivity.KEY_OUTPUT_PATH));
        assertTrue(cropped.length() > 0);
        // Delivers the crop result to the info screen as the answer to the crop intent, after
        // which the avatar URL is awaited.
        shadowOf(c).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(AppTestSupport.waitFor(() -> {
            UserInfo u = Injection.provideMyRepository().userInfoLiveData.getValue();
            return u != null && u.getAvatarUrl() != null && !u.getAvatarUrl().equals(oldAvatar);
        }, 5000));
        // The new URL is kept to compare with what the reloaded session reads.
        String avatar = Injection.provideMyRepository().userInfoLiveData.getValue().getAvatarUrl();

        // restart with the saved session: a new process reads both back from the server
        String token = CacheUtil.getToken();
        fresh();
        CacheUtil.setToken(token);
        TabMineFragmentDhf mine = openMine();
        TextView username = mine.requireView().findViewById(R.id.tv_username);
        assertTrue(AppTestSupport.waitFor(() -> "Robin".contentEquals(username.getText()), 5000));
        UserInfo reloaded = Injection.provideMyRepository().userInfoLiveData.getValue();
        assertEquals(avatar, reloaded.getAvatarUrl());
        // the stored picture is the cropped file
        byte[] served;
        // Downloads the served avatar; a byte length equal to the cropped file's shows that the
        // upload stored that file.
        try (InputStream in = new URL(avatar).openStream()) {
            served = in.readAllBytes();
        }
        assertEquals(cropped.length(), served.length);
    }

    @Test
    public void changeAccountPhoneWithCode() {
        String phone = newPhone();
        registerThroughApp(phone, "move1234");
        ContentActivity c = openUserInfo();
        row(c, R.string.account_number).performClick();
        EditNickNumberDialog d = waitDialog(c, EditNickNumberDialog.class);
        View v = d.requireView();

        // empty number: the app's message, no code
        v.findViewById(R.id.tv_send_sms).performClick();
        // The empty check happens in the app: the toast is already there, with no wait.
        assertEquals(c.getString(R.string.phone_tips_empty), toast());
        // a number that already has an account gets no code
        ((EditText) v.findViewById(R.id.et_phone_number)).setText("13800000001");
        v.findViewById(R.id.tv_send_sms).performClick();
        // This check comes from the server, so the test waits for it.
        assertTrue(AppTestSupport.waitFor(() -> c.getString(R.string.error_code_200101).equals(toast()), 5000));
        AppTestSupport.waitFor(() -> false, 200);

        String moved = newPhone();
        ((EditText) v.findViewById(R.id.et_phone_number)).setText(moved);
        // sendCode requests a code for the new number and returns it for entry.
        String code = sendCode(v, moved);
        v.findViewById(R.id.tv_confirm).performClick();
        // Confirming without a code gives the app's own message at once.
        assertEquals(c.getString(R.string.sms_code_tips_empty), toast());
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(code);
        v.findViewById(R.id.tv_confirm).performClick();
        // the server ends the session; the app logs out to the login screen
        assertTrue(waitStarted(c, 5000));
        assertEquals(LoginActivityDhf.class.getName(), nextActivity(c));
        // Logging out cleared the token to an empty string.
        assertEquals("", CacheUtil.getToken());

        // Afterwards the old phone no longer logs in and the new one does, with the same password.
        assertFalse(loginWith(phone, "move1234"));
        assertTrue(loginWith(moved, "move1234"));
    }

    /** The screen turns while an edit dialog is open: that dialog closes, and the row opens a working one again. */
    @Test
    public void editDialogsCloseWhenTheScreenTurns() {
        registerThroughApp(newPhone(), "turn1234");
        ContentActivity c = openUserInfo();
        row(c, R.string.account_number).performClick();
        waitDialog(c, EditNickNumberDialog.class);
        ContentActivity turned = turn(c);
        // Each turn is tested with a different dialog: after the number dialog closes, the
        // nickname dialog is opened and turned as well.
        assertTrue(AppTestSupport.waitFor(() -> dialog(turned, shown(turned, R.id.cl_content), EditNickNumberDialog.class) == null, 2000));
        row(turned, R.string.item_nickname).performClick();
        waitDialog(turned, EditNicknameDialog.class);
        ContentActivity again = turn(turned);
        assertTrue(AppTestSupport.waitFor(() -> dialog(again, shown(again, R.id.cl_content), EditNicknameDialog.class) == null, 2000));
        // After both turns, the row still opens a dialog whose confirm saves the name.
        row(again, R.string.item_nickname).performClick();
        EditNicknameDialog d = waitDialog(again, EditNicknameDialog.class);
        ((EditText) d.requireView().findViewById(R.id.edittext)).setText("Robin");
        d.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "Robin".equals(tail(again, R.string.item_nickname)), 5000));
    }

    /**
     * Recreates the activity, waits up to 2 s for AppManager to report a different current
     * activity, and returns that activity as the new instance.
     */
    private static ContentActivity turn(ContentActivity c) {
        c.recreate();
        assertTrue(AppTestSupport.waitFor(() -> AppManager.getAppManager().currentActivity() != c, 2000));
        return (ContentActivity) AppManager.getAppManager().currentActivity();
    }
}
