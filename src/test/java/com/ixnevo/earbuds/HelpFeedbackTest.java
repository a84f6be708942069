/*
 * Drives the help and feedback screens under Robolectric against the local backend that the class
 * setup starts, logging the demo user in again before each test. Each test reaches help through
 * openHelp and then moves from screen to screen by building each ContentActivity from the intent
 * its predecessor recorded, clearing the start guard before every click that opens one. pick
 * answers the picker screens by handing their result back by hand, and findRecycler and onScreen
 * find rows on the visible page of a ViewPager2. Besides reading the views, the checks ask the
 * backend over HTTP what it stored.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.login.LoginActivityDhf;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.manager.SingleDialogManager;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.adapter.FeedbackGridImageAdapter;
import dhf.lib.common.bean.UploadServerMedia;

/** Help and feedback: FAQ list and answer, sending a feedback with two photos, my feedback (both tabs) and its detail. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {
    @BeforeClass
    public static void backend() {
        // Must run before the Application starts so the app's API host points at the local server;
        // the host is set once per JVM, and later calls return the same value.
        AppTestSupport.startBackend();
    }

    @Before
    public void login() throws Exception {
        // Runs before every test; the session test below overwrites the saved token, so the next
        // test needs a fresh login.
        MineTestSupport.loginDemo();
    }

    /**
     * Waits up to five seconds for the FAQ adapter to hold rows, because the list is filled only
     * after the main looper has run the backend's answer.
     */
    private static ContentActivity openHelp() throws Exception {
        HomeActivity home = MineTestSupport.openMineTab();
        // Cleared before each click that starts a screen, so that start is not dropped for coming
        // too soon after the previous one.
        MineTestSupport.allowNextStart();
        MineTestSupport.clickRow(home.findViewById(R.id.rv_menu), home.getString(R.string.mine_help));
        ContentActivity help = MineTestSupport.open(MineTestSupport.nextStarted(home));
        RecyclerView list = help.findViewById(R.id.rv_common_problem_list);
        assertTrue("FAQ list", AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        return help;
    }

    @Test
    public void faqListOpensAnswer() throws Exception {
        ContentActivity help = openHelp();
        RecyclerView list = help.findViewById(R.id.rv_common_problem_list);
        // The backend is seeded with three FAQ entries.
        assertEquals(3, list.getAdapter().getItemCount());
        MineTestSupport.allowNextStart();
        MineTestSupport.clickRow(list, "Only one earbud plays sound");
        ContentActivity detail = MineTestSupport.open(MineTestSupport.nextStarted(help));
        WebView web = detail.findViewById(R.id.web_view);
        // Robolectric does not render a WebView; its shadow only records the last
        // loadDataWithBaseURL call, so the answer's HTML is checked in the recorded data.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Put both earbuds back into the case"));
    }

    /** Picks the row showing text in the picker that the activity started for a result, and hands the result back. */
    private static void pick(ContentActivity from, String text) throws Exception {
        // The form opens the picker for a result, so the request is looked for in the for-result
        // queue, not among plain starts.
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null, 3000));
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        MineTestSupport.clearStarted(from);
        ActivityController<ContentActivity> c = Robolectric.buildActivity(ContentActivity.class, request).setup();
        ContentActivity picker = c.get();
        RecyclerView rv = picker.findViewById(R.id.rv_problem_type);
        assertTrue("picker list", AppTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000));
        MineTestSupport.clickRow(rv, text);
        // Clicking a row must finish the picker; that is when it sets the result code and intent
        // read below.
        assertTrue(picker.isFinishing());
        // the picker goes away as on a device, and the form gets its result
        c.pause().stop().destroy();
        // Activities built separately are not linked, so the picker's code and data are passed to
        // the form's onActivityResult by hand, after the picker has been torn down as it would be
        // on a device.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        MineTestSupport.allowNextStart();
    }

    private static void clickDialogRight(Fragment host) {
        // If no child fragment appears within two seconds, the loop below finds no dialog and the
        // test fails with "no dialog". Only the first DialogFragment that has a live Dialog is
        // clicked.
        AppTestSupport.waitFor(() -> !host.getChildFragmentManager().getFragments().isEmpty(), 2000);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.btn_right).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static String lastToast() {
        // Runs the looper for 100 ms first, so a toast posted from a callback is shown. If no new
        // toast appears, the text returned is the previous one.
        AppTestSupport.waitFor(() -> false, 100);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackWithPhotoIsSentAndListedUnderMyFeedback() throws Exception {
        ContentActivity help = openHelp();
        MineTestSupport.allowNextStart();
        help.findViewById(R.id.iv_feedback).performClick();
        ContentActivity form = MineTestSupport.open(MineTestSupport.nextStarted(help));
        Fragment formFragment = form.getSupportFragmentManager().getFragments().get(0);
        View submit = form.findViewById(R.id.btn_submit);

        // nothing chosen: the problem type is asked for first
        submit.performClick();
        // Validation runs in a fixed order: problem type, then contact way, then text. Each submit
        // below fills one more field and expects the next message.
        assertEquals(form.getString(R.string.select_question_type), lastToast());

        MineTestSupport.allowNextStart();
        form.findViewById(R.id.rl_problem_type).performClick();
        pick(form, "App problem");
        assertEquals("App problem", ((TextView) form.findViewById(R.id.tv_problem_type)).getText().toString());
        form.findViewById(R.id.rl_device_type).performClick();
        pick(form, "IXNEVO Buds");
        assertTrue(((TextView) form.findViewById(R.id.tv_device_type)).getText().toString().startsWith("IXNEVO Buds("));

        // contact way and text are required
        submit.performClick();
        assertEquals(form.getString(R.string.contact_way_not_null), lastToast());
        ((EditText) form.findViewById(R.id.et_contact_way)).setText(MineTestSupport.DEMO);
        submit.performClick();
        assertEquals(form.getString(R.string.fomat_single_edit1, form.getString(R.string.problem_and_suggestion)), lastToast());

        // two photos from the gallery: the add cell, the permission note, then the picker's result
        RecyclerView photos = form.findViewById(R.id.rv_photo);
        // the add cell reads its word, and a tap on the word reaches the cell
        AccountTest.tap(MineTestSupport.findText(photos, form.getString(R.string.add_photo)));
        // The right button of the permission note is accepted. The real gallery is then skipped:
        // the selector's result listener is called directly with two PNG files.
        clickDialogRight(formFragment);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        List<byte[]> shots = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            File png = new File(form.getCacheDir(), "feedback_shot_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The widths 8 and 16 make the two files differ, so the byte comparison against
                // the server links proves that each link returns its own photo, in the order
                // chosen.
                Bitmap.createBitmap(8 * i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shots.add(Files.readAllBytes(png.toPath()));
            chosen.add(LocalMedia.generateLocalMedia(form, png.getAbsolutePath()));
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        MineTestSupport.clearStarted(form);
        FeedbackGridImageAdapter grid = (FeedbackGridImageAdapter) photos.getAdapter();
        // Both grid items must report status 1 before the text is sent. Up to ten seconds are
        // allowed because each photo is uploaded over HTTP.
        assertTrue("photos uploaded", AppTestSupport.waitFor(() -> grid.getData().size() == 2
                && grid.getData().get(0).getStatus() == 1 && grid.getData().get(1).getStatus() == 1, 10000));
        // however close together the two uploads end, no cell keeps reading "Uploading"
        assertTrue(AppTestSupport.waitFor(() -> MineTestSupport.findText(photos, form.getString(R.string.text_uploading)) == null, 3000));
        // This item is kept so that its server URL can be checked after the detail screen has been
        // shown.
        UploadServerMedia uploaded = grid.getData().get(0);

        // nanoTime makes the text unique, so the backend lookup and the row search find this run's
        // feedback and not one left by an earlier test in the same JVM.
        String text = "Feedback from the mine test " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
        submit.performClick();
        assertTrue("confirmation", AppTestSupport.waitFor(() -> MineTestSupport.findText(form.findViewById(R.id.ll_submit_feedback_success), form.getString(R.string.submit_success)) != null, 5000));
        // Once sent, the submit button, the text field and the photo grid are all hidden, and only
        // the success panel is left.
        assertFalse("sent form", submit.isShown() || form.findViewById(R.id.et_content).isShown() || photos.isShown());
        // the server keeps two links, each fetching its uploaded photo
        JsonObject sent = null;
        // Looks up the backend's own list with the saved token. If no item's contents match, sent
        // stays null and the next line throws.
        for (JsonElement e : AppTestSupport.post("getAPPMyFeedback", CacheUtil.getToken()).getAsJsonObject("result").getAsJsonArray("items")) {
            if (text.equals(e.getAsJsonObject().get("contents").getAsString())) sent = e.getAsJsonObject();
        }
        // imgUrl holds the links joined by commas, e.g. two uploads give "a,b", which splits into
        // two entries.
        String[] links = sent.get("imgUrl").getAsString().split(",");
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(links[i]).openStream()) {
                assertArrayEquals(links[i], shots.get(i), in.readAllBytes());
            }
        }

        // my feedback: in progress holds it; its detail shows the text
        MineTestSupport.allowNextStart();
        // The top bar's right action opens my feedback.
        help.findViewById(R.id.tv_topbar_right).performClick();
        ContentActivity mine = MineTestSupport.open(MineTestSupport.nextStarted(help));
        AtomicReference<RecyclerView> progress = new AtomicReference<>();
        // The search is reset and run again on each poll, because the list fills in later. It
        // finds the innermost shown RecyclerView, the in-progress list, not the ViewPager2 whose
        // page rows contain that list.
        assertTrue(AppTestSupport.waitFor(() -> {
            progress.set(null);
            findRecycler(mine.getWindow().getDecorView(), text, progress);
            return progress.get() != null;
        }, 5000));
        MineTestSupport.allowNextStart();
        MineTestSupport.clickRow(progress.get(), text);
        ContentActivity detail = MineTestSupport.open(MineTestSupport.nextStarted(mine));
        TextView content = detail.findViewById(R.id.tv_feedback_content);
        assertTrue(AppTestSupport.waitFor(() -> text.contentEquals(content.getText()), 5000));
        assertEquals("App problem", ((TextView) detail.findViewById(R.id.tv_problem_type)).getText().toString());
        assertNotNull(uploaded.getServerUrl());

        // the second tab shows the processed feedback (the seeded answered one) in place of the new one
        String processed = "The left earbud disconnects after an hour of playback.";
        TabLayout tabs = mine.findViewById(R.id.tb_dial_header);
        // While the first tab is current, the seeded processed item lies on the off-screen page,
        // so it must not count as visible.
        assertFalse(onScreen(MineTestSupport.findText(mine.getWindow().getDecorView(), processed)));
        assertEquals(mine.getString(R.string.text_processed), tabs.getTabAt(1).getText().toString());
        // The tab's view is clicked, as a user would tap it; the page change then moves the
        // processed list into the window.
        tabs.getTabAt(1).view.performClick();
        assertTrue("processed list", AppTestSupport.waitFor(() -> onScreen(MineTestSupport.findText(mine.getWindow().getDecorView(), processed)), 5000));
        assertFalse(onScreen(MineTestSupport.findText(mine.getWindow().getDecorView(), text)));
    }

    /** Shown and inside the window (a ViewPager2 page that is not the current one lies outside it). */
    private static boolean onScreen(View v) {
        // getGlobalVisibleRect returns false when the view is clipped out of the window entirely,
        // as a page of the ViewPager2 that is not current is.
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The innermost shown RecyclerView with a row showing the text (the pages of a ViewPager2 are rows too). */
    private static void findRecycler(View v, String text, AtomicReference<RecyclerView> out) {
        // Children are searched before the view itself, and the search stops at the first match,
        // so a nested list wins over the RecyclerView that holds it.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount() && out.get() == null; i++) findRecycler(g.getChildAt(i), text, out);
        }
        if (out.get() == null && v instanceof RecyclerView && v.isShown() && MineTestSupport.findText(v, text) != null) {
            out.set((RecyclerView) v);
        }
    }

    @Test
    public void feedbackSentAfterTheSessionEndedAsksToLogInAgain() throws Exception {
        // the one-shot "login expired" dialog keeps a shown-flag in its singleton across tests
        SingleDialogManager.getInstance().show = false;
        ContentActivity help = openHelp();
        MineTestSupport.allowNextStart();
        help.findViewById(R.id.iv_feedback).performClick();
        ContentActivity form = MineTestSupport.open(MineTestSupport.nextStarted(help));
        MineTestSupport.allowNextStart();
        form.findViewById(R.id.rl_problem_type).performClick();
        pick(form, "Connection");
        form.findViewById(R.id.rl_device_type).performClick();
        pick(form, "IXNEVO Buds");
        ((EditText) form.findViewById(R.id.et_contact_way)).setText(MineTestSupport.DEMO);
        ((EditText) form.findViewById(R.id.et_content)).setText("Sent after the session ended");

        // the server no longer knows the saved token (logged out elsewhere)
        CacheUtil.setToken("token-the-server-revoked");
        MineTestSupport.clearStarted(form);
        form.findViewById(R.id.btn_submit).performClick();
        AtomicReference<OneClickDialog> expired = new AtomicReference<>();
        assertTrue("login expired dialog", AppTestSupport.waitFor(() -> {
            // The dialog is found by its tag; a non-null view means it has been created and can be
            // read and clicked.
            Fragment f = form.getSupportFragmentManager().findFragmentByTag("OneClickDialog");
            expired.set((OneClickDialog) f);
            return f != null && f.getView() != null;
        }, 5000));
        assertEquals(form.getString(R.string.ios_string_332), ((TextView) expired.get().getView().findViewById(R.id.tv_tips)).getText().toString());
        // While the dialog is up, the form stays filled and visible, so nothing typed is lost
        // before the user confirms.
        assertTrue("form kept", form.findViewById(R.id.btn_submit).isShown() && form.findViewById(R.id.et_content).isShown());

        // Confirming clears the saved token, finishes the form and starts the login screen; the
        // 200 ms run of the looper lets those posted steps happen before the checks.
        expired.get().getView().findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitFor(() -> false, 200);
        assertTrue(CacheUtil.getToken().isEmpty());
        assertTrue(form.isFinishing());
        Intent login = shadowOf(form).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivityDhf.class.getName(), login.getComponent().getClassName());
    }
}
