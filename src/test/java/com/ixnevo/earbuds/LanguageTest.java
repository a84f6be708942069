/*
 * Checks that choosing a language closes the app and starts it again in that language, and that a
 * language the app has no texts for falls back to English. Before each test a demo account is
 * logged in, and after each test the language is put back to US English so later tests see
 * English. The Chinese test goes from the Mine tab to the language page, then a confirm dialog,
 * then the relaunched welcome screen and home, then the FAQ page. The Japanese test sets the
 * language directly and checks the English menu and FAQ.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.MultiLanguageUtils;

/** Language choice: the app relaunches in the chosen language, its texts and the server's FAQ with it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    @Before
    public void login() throws Exception {
        MineTestSupport.loginDemo();
        MineTestSupport.allowNextStart();
    }

    @After
    public void english() {
        // Runs after every test, even a failing one, so a test that switched language cannot leave
        // later tests reading Chinese or Japanese texts.
        MultiLanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), new Locale("en", "US"), true);
    }

    @Test
    public void choosingSimplifiedChineseRelaunchesInChinese() throws Exception {
        HomeActivity home = MineTestSupport.openMineTab();
        MineTestSupport.clearStarted(home);
        MineTestSupport.clickRow(home.findViewById(R.id.rv_menu), "Language");
        ContentActivity page = MineTestSupport.open(MineTestSupport.nextStarted(home));
        RecyclerView rv = page.findViewById(R.id.rv_items);
        // One row for each entry of the app_language array, so adding a language to the array
        // without a row fails here.
        assertEquals(page.getResources().getStringArray(R.array.app_language).length, rv.getAdapter().getItemCount());
        MineTestSupport.clickRow(rv, "简体中文");
        Fragment host = page.getSupportFragmentManager().getFragments().get(0);
        // The confirm dialog is a child fragment of the page's first fragment and comes up after
        // the row click, so the test waits up to 2 s for it.
        assertTrue(AppTestSupport.waitFor(() -> !host.getChildFragmentManager().getFragments().isEmpty(), 2000));
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().getFragments().get(0);
        // The started list is cleared just before the confirm, so the intent read below can only
        // be the relaunch that the confirm caused.
        MineTestSupport.clearStarted(page);
        dialog.getDialog().findViewById(R.id.btn_right).performClick();

        // every screen closes and the launcher starts again
        assertTrue(home.isFinishing());
        assertTrue(page.isFinishing());
        Intent relaunch = shadowOf(page).getNextStartedActivity();
        assertNotNull(relaunch);
        assertEquals(WelcomeActivityDhf.class.getName(), relaunch.getComponent().getClassName());
        // The choice is stored as language "zh" and country "CN"; the relaunched screens read it
        // from there.
        assertEquals("zh", CacheUtil.getCurrentLanguage());
        assertEquals("CN", CacheUtil.getSP_COUNTRY());

        // The welcome screen is built from the relaunch intent itself, as the system would start
        // it.
        WelcomeActivityDhf welcome = Robolectric.buildActivity(WelcomeActivityDhf.class, relaunch).setup().get();
        // The welcome screen moves on to home only after a while, so the test waits up to 3 s for
        // its next start.
        AppTestSupport.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null, 3000);
        Intent toHome = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity chinese = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // the bottom bar reads in Chinese too
        Menu tabs = ((BottomNavigationView) chinese.findViewById(R.id.bnv_home_bottom_bar)).getMenu();
        String titles = "";
        // Each title gets a trailing space, so the four tabs give "设备 产品 白噪音 我的 " with a space at
        // the end.
        for (int i = 0; i < tabs.size(); i++) titles += tabs.getItem(i).getTitle() + " ";
        assertEquals("设备 产品 白噪音 我的 ", titles);
        chinese.findViewById(R.id.tab_mine).performClick();
        RecyclerView menu = chinese.findViewById(R.id.rv_menu);
        // The Mine menu fills in after the tab is shown, so the test waits up to 5 s for rows
        // before searching them.
        assertTrue(AppTestSupport.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, 5000));
        assertNotNull(MineTestSupport.findText(menu, "帮助与反馈"));
        TextView uid = chinese.findViewById(R.id.tv_account);
        // The account line fills in once the user data has loaded; an exact match also checks the
        // Chinese full-width colon.
        assertTrue(AppTestSupport.waitFor(() -> uid.getText().toString().equals("UID：10001"), 5000));

        // the FAQ comes from the server in the chosen language
        MineTestSupport.allowNextStart();
        MineTestSupport.clearStarted(chinese);
        MineTestSupport.clickRow(menu, "帮助与反馈");
        ContentActivity help = MineTestSupport.open(MineTestSupport.nextStarted(chinese));
        RecyclerView faq = help.findViewById(R.id.rv_common_problem_list);
        // FAQ rows arrive from the server, so the test waits for at least one before looking for
        // the Chinese question.
        assertTrue(AppTestSupport.waitFor(() -> faq.getAdapter().getItemCount() > 0, 5000));
        assertNotNull(MineTestSupport.findText(faq, "如何配对耳机？"));
        // The top bar's right-hand text must also switch, not only the list.
        assertEquals("我的反馈", ((TextView) help.findViewById(R.id.tv_topbar_right)).getText().toString());
    }

    @Test
    public void languageWithoutItsOwnTextsFallsBackToEnglishAndTheEnglishFaq() throws Exception {
        // Japanese as the language page sets it; neither the app's texts nor the server's FAQ exist in it
        MultiLanguageUtils.changeLanguageAndArea(RuntimeEnvironment.getApplication(), "ja", "JP");
        // Japanese is set before the Mine tab opens, so the whole tab is built under that locale.
        HomeActivity home = MineTestSupport.openMineTab();
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // No Japanese texts exist, so the menu must show the English row instead.
        assertNotNull(MineTestSupport.findText(menu, "Help and feedback"));
        MineTestSupport.clearStarted(home);
        MineTestSupport.clickRow(menu, "Help and feedback");
        ContentActivity help = MineTestSupport.open(MineTestSupport.nextStarted(home));
        RecyclerView faq = help.findViewById(R.id.rv_common_problem_list);
        assertTrue(AppTestSupport.waitFor(() -> faq.getAdapter().getItemCount() > 0, 5000));
        // The exact count checks that the full English list came back, not only that something
        // arrived.
        assertEquals(3, faq.getAdapter().getItemCount());
        assertNotNull(MineTestSupport.findText(faq, "How do I pair the earbuds?"));
    }
}
