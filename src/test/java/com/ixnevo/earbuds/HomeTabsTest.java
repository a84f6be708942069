/*
 * Checks that the home screen's bottom bar alone moves its pager through four page fragments.
 * After a login, the test reads the starting state, then clicks each tab in turn and records which
 * fragment class is showing. shown() finds that fragment from the page view at the pager's current
 * position.
 */
package com.ixnevo.earbuds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnevo.earbuds.home.HomeActivity;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;
import com.ixnevo.earbuds.product.YBQMessageFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dhf.lib.common.fragment.WhiteNoiseFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;

/** Home: the four pages and the bottom bar that switches them (swiping is off). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so every test here talks to the same backend.
        AppTestSupport.startBackend();
    }

    /** The page fragment that shows at the pager's position. */
    private static Class<?> shown(HomeActivity home) {
        ViewPager2 pager = home.findViewById(R.id.vp_earphone_home);
        // The first child of a ViewPager2 is its inner RecyclerView; the row at the current
        // position is the page's container, and its first child is the fragment's own view.
        ViewGroup page = (ViewGroup) ContentTestSupport.row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
        // findFragment goes from a view to the fragment that owns it, so the class tells which
        // page is really on screen, not just which index is set.
        return FragmentManager.findFragment(page.getChildAt(0)).getClass();
    }

    @Test
    public void bottomBarSwitchesTheFourPages() {
        ContentTestSupport.login();
        HomeActivity home = ContentTestSupport.startHome();
        ViewPager2 pager = home.findViewById(R.id.vp_earphone_home);
        BottomNavigationView bar = home.findViewById(R.id.bnv_home_bottom_bar);
        // With swiping off, a page change can only come from the bar.
        assertFalse(pager.isUserInputEnabled());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.tab_home, bar.getSelectedItemId());
        assertEquals(EarphoneHomeFragment.class, shown(home));

        // tab_home comes last, so the loop also checks the way back to the first page; tabs and
        // pages must stay in the same order.
        int[] tabs = {R.id.tab_product, R.id.tab_noise, R.id.tab_mine, R.id.tab_home};
        Class<?>[] pages = {YBQMessageFragment.class, WhiteNoiseFragment.class, TabMineFragmentDhf.class, EarphoneHomeFragment.class};
        List<Class<?>> seen = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // The condition is never true, so this only lets the time pass for the click's page
            // change to settle before anything is read.
            AppTestSupport.waitFor(() -> false, 100);
            assertEquals(tabs[i], bar.getSelectedItemId());
            seen.add(shown(home));
        }
        // Comparing the whole list at the end shows every wrong page at once, not just the first.
        assertEquals(List.of(pages), seen);
    }
}
