/*
 * Checks the products tab of the home screen against the content the local backend serves. Both
 * tests log in, start home through ContentTestSupport and select the tab. They then wait for the
 * manuals list to hold two rows before reading anything, because the lists fill only after the
 * server answers. Banner pages are read through the ViewPager2 inside each banner view. A click
 * either queues a view intent, read straight from the activity's shadow, or starts a
 * ContentActivity that ContentTestSupport.nextContent returns built. afterStartGap is called
 * between screen starts that follow one another.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevo.earbuds.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dhf.lib.base.activity.ContentActivity;

/** Products tab: banner, videos, manuals, questions, their "more" screens and the web page. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabTest {
    @BeforeClass
    public static void backend() {
        // The backend is started once for the class and shared by both tests.
        AppTestSupport.startBackend();
    }

    /**
     * Returns the RecyclerView that a banner's ViewPager2 keeps as its first child. A banner
     * without a ViewPager2 child fails the test instead of returning null.
     */
    private static RecyclerView pagesOf(View banner) {
        ViewGroup group = (ViewGroup) banner;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager2) {
                // ViewPager2 hosts its pages in an internal RecyclerView at child 0, so that
                // adapter's count is the number of banner pages.
                return (RecyclerView) ((ViewPager2) group.getChildAt(i)).getChildAt(0);
            }
        }
        throw new AssertionError("no pages in the banner");
    }

    private static String text(View row, int id) {
        // A row lacking a TextView with that id fails here with a null pointer or cast error.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void productsTabListsServedContentAndOpensPages() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        home.findViewById(R.id.tab_product).performClick();
        ViewPager2 pager = home.findViewById(R.id.vp_earphone_home);
        // The products tab is page 1 of the home pager.
        assertEquals(1, pager.getCurrentItem());

        RecyclerView manuals = home.findViewById(R.id.product_recyclerview);
        RecyclerView questions = home.findViewById(R.id.frequently_recyclerview);
        // Two bound manuals show the server's answer has arrived, so the other lists are read
        // after this without their own waits.
        assertTrue(AppTestSupport.waitFor(() -> manuals.getAdapter().getItemCount() == 2, 5000));
        // two manuals, two questions, both product pages and the first three of four videos in the banners
        assertEquals("IXNEVO Buds manual", text(ContentTestSupport.row(manuals, 0), R.id.manual_text));
        assertEquals("Screen Case manual", text(ContentTestSupport.row(manuals, 1), R.id.manual_text));
        // the tab shows at most two of the three questions
        assertEquals(2, questions.getAdapter().getItemCount());
        assertEquals("Why does only one earbud play?", text(ContentTestSupport.row(questions, 0), R.id.tv_user_agreement));
        RecyclerView products = pagesOf(home.findViewById(R.id.banner_view));
        RecyclerView videos = pagesOf(home.findViewById(R.id.banner_view_video));
        // Two product pages are expected, matching the two served.
        assertEquals(2, products.getAdapter().getItemCount());
        // Four videos are served; the video banner holds three.
        assertEquals(3, videos.getAdapter().getItemCount());

        // a product page opens its link in a browser
        ContentTestSupport.row(products, 0).performClick();
        // A product page starts a view intent, not a ContentActivity, so it is read straight from
        // the home's queue.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the path's end is compared, so the check does not depend on the backend's host and
        // port.
        assertTrue(view.getDataString().endsWith("files/pages/buds.html"));

        // a manual opens the web page with its title
        ContentTestSupport.row(manuals, 1).performClick();
        // nextContent returns the built ContentActivity for the manual, or null if none was
        // started.
        ContentActivity web = ContentTestSupport.nextContent(home);
        assertNotNull(web);
        assertEquals("Screen Case manual", ((TextView) web.findViewById(R.id.tv_topbar_title)).getText().toString());
        WebView page = web.findViewById(R.id.web_about);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("files/pages/manual_case.html"));
        // The manual's WebView must have JavaScript enabled.
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void moreScreensListVideosAndAllQuestions() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        home.findViewById(R.id.tab_product).performClick();
        RecyclerView manuals = home.findViewById(R.id.product_recyclerview);
        // This is the same readiness wait as in the first test, done before the banners and "more"
        // links are used.
        assertTrue(AppTestSupport.waitFor(() -> manuals.getAdapter().getItemCount() == 2, 5000));

        // the video banner opens the video's link; "more" lists all four videos
        ContentTestSupport.row(pagesOf(home.findViewById(R.id.banner_view_video)), 2).performClick();
        // The third video page opens its link through a view intent, like the product pages.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("files/pages/video_ota.html"));
        // text_style_add is the "more" link of the videos.
        home.findViewById(R.id.text_style_add).performClick();
        ContentActivity videos = ContentTestSupport.nextContent(home);
        assertEquals(home.getString(R.string.ios_string_501), ((TextView) videos.findViewById(R.id.tv_topbar_title)).getText().toString());
        // On this screen the id web_about belongs to a RecyclerView, not a WebView.
        RecyclerView videoList = videos.findViewById(R.id.web_about);
        assertEquals(4, videoList.getAdapter().getItemCount());
        View last = ContentTestSupport.row(videoList, 3);
        assertEquals("Cleaning the earbuds", text(last, R.id.video_text));
        // The title is checked as VISIBLE because the list row shows it.
        assertEquals(View.VISIBLE, last.findViewById(R.id.video_text).getVisibility());
        // Called before the click so this start does not follow the videos screen's start too
        // closely.
        ContentTestSupport.afterStartGap();
        last.performClick();
        // The web screen is started by the videos activity, so that activity's queue is searched.
        ContentActivity web = ContentTestSupport.nextContent(videos);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_about)).getLastLoadedUrl().endsWith("files/pages/video_clean.html"));

        // "more" of the manuals lists both in a grid
        ContentTestSupport.afterStartGap();
        // chanping_add is the "more" link of the manuals.
        home.findViewById(R.id.chanping_add).performClick();
        ContentActivity manualsMore = ContentTestSupport.nextContent(home);
        RecyclerView manualGrid = manualsMore.findViewById(R.id.web_about);
        assertEquals(2, manualGrid.getAdapter().getItemCount());
        assertEquals("IXNEVO Buds manual", text(ContentTestSupport.row(manualGrid, 0), R.id.manual_text));

        // "more" of the questions lists all three; the last one opens its page
        ContentTestSupport.afterStartGap();
        home.findViewById(R.id.frequently_sked_question_add).performClick();
        ContentActivity faq = ContentTestSupport.nextContent(home);
        // The questions screen hides web_about and lists questions in web_about_card instead.
        assertEquals(View.GONE, faq.findViewById(R.id.web_about).getVisibility());
        RecyclerView faqList = faq.findViewById(R.id.web_about_card);
        // The "more" list holds all three served questions, one more than the tab shows.
        assertEquals(3, faqList.getAdapter().getItemCount());
        View third = ContentTestSupport.row(faqList, 2);
        assertEquals("How do I reset the earbuds?", text(third, R.id.tv_user_agreement));
        ContentTestSupport.afterStartGap();
        third.performClick();
        // The question page is started from the faq screen, so that activity's queue is searched.
        ContentActivity faqPage = ContentTestSupport.nextContent(faq);
        assertEquals("How do I reset the earbuds?", ((TextView) faqPage.findViewById(R.id.tv_topbar_title)).getText().toString());
        assertTrue(shadowOf((WebView) faqPage.findViewById(R.id.web_about)).getLastLoadedUrl().endsWith("files/pages/faq_reset.html"));
    }
}
