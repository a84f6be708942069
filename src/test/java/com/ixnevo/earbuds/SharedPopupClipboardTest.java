package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dhf.lib.base.activity.ContentActivity;

/** A shared "windowsId:N" on the clipboard opens that pop-up's detail when home comes to the front. */
@RunWith(RobolectricTestRunner.class)
public class SharedPopupClipboardTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Home is open; the user copies the share text elsewhere and brings the app back. */
    private static ActivityController<HomeActivity> homeBroughtBackWith(String clip) {
        ContentTestSupport.login();
        ActivityController<HomeActivity> c = ContentTestSupport.startHomeController();
        c.pause().stop();
        // forget what home started so far (permission requests)
        while (shadowOf(c.get()).getNextStartedActivityForResult() != null) {
        }
        clipboard(c.get()).setPrimaryClip(ClipData.newPlainText("share", clip));
        c.restart().start().resume();
        return c;
    }

    @Test
    public void sharedPopupOpensItsDetail() {
        ActivityController<HomeActivity> c = homeBroughtBackWith("windowsId:2");
        HomeActivity home = c.get();
        // the clipboard is read a second after home comes back
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, 3000));
        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(26214, shadowOf(home).getNextStartedActivityForResult().requestCode);
        // the share text is used once: the clipboard now holds the app's name
        assertEquals(home.getString(R.string.app_name), clipboard(home).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(home.isFinishing());

        ContentActivity detail = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        assertTrue(AppTestSupport.waitFor(() -> "Kitten".equals(title.getText().toString()), 5000));
        assertEquals(detail.getString(R.string.wallpaper_detail), ((TextView) detail.findViewById(R.id.tv_topbar_title)).getText().toString());
        // the picture has loaded: the loading text is gone
        assertTrue(AppTestSupport.waitFor(() -> detail.findViewById(R.id.iv_loding).getVisibility() == View.GONE, 5000));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_wallpaper_img)).getDrawable());
    }

    @Test
    public void otherClipboardTextIsLeftAlone() {
        ActivityController<HomeActivity> c = homeBroughtBackWith("see you at 8");
        HomeActivity home = c.get();
        AppTestSupport.waitFor(() -> false, 1500);
        assertNull(shadowOf(home).peekNextStartedActivityForResult());
        assertEquals("see you at 8", clipboard(home).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unknownPopupIdShowsTheAppsMessageAndBackReturnsHome() {
        ActivityController<HomeActivity> c = homeBroughtBackWith("windowsId:999");
        HomeActivity home = c.get();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null, 3000));
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        ContentActivity detail = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // the server knows no pop-up 999: the app's message for its code, no name, no picture, the loading text stays
        assertTrue(AppTestSupport.waitFor(() -> detail.getString(R.string.error_code_400002).equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_loding).getVisibility());
        assertNull(((ImageView) detail.findViewById(R.id.iv_wallpaper_img)).getDrawable());

        // opened from a share, back goes to home (home itself was closed for the detail)
        detail.findViewById(R.id.tv_topbar_left).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
