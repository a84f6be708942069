/*
 * Shows two feedback lists, one built from FeedbackProgressFragment and one from
 * FeedbackProcessedFragment, in a ViewPager2 whose pages are switched only through a TabLayout
 * header. A tab selection moves the pager without animation, and the pager's page callback selects
 * the matching tab, keeping the two in step. The back button in the top bar finishes the hosting
 * activity.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentMyFeedbackBinding;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackFragment extends MyBaseFragment<FragmentMyFeedbackBinding, HelpAndFeedbackViewModel> {

    public static final String KEY_FEEDBACK_ID = "KEY_FEEDBACK_ID";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.helpAndFeedbackViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.my_feedback);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        initUI();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    private void initUI() {
        // Tab positions map one-to-one to pager positions, so the header must have exactly as many
        // tabs as the adapter has pages, two here.
        binding.tbDialHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page with no smooth scroll through pages in
                // between.
                binding.vp2FeedbackContainer.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Swiping is disabled, so only tab taps change the page.
        binding.vp2FeedbackContainer.setUserInputEnabled(false);
        binding.vp2FeedbackContainer.setAdapter(new CustomFragmentStateAdapter(this));
        if (binding.vp2FeedbackContainer.getAdapter() != null) {
            // The limit equals the item count, 2, so both pages stay alive and keep their state
            // when switching tabs.
            binding.vp2FeedbackContainer.setOffscreenPageLimit(binding.vp2FeedbackContainer.getAdapter().getItemCount());
        }
        binding.vp2FeedbackContainer.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Echoes a page change back to the header; when a tab tap caused it, the tab is
            // already selected, so re-selecting lands in the empty onTabReselected and no loop
            // follows.
            binding.tbDialHeader.selectTab(binding.tbDialHeader.getTabAt(position));
        }
    };

    /**
     * Builds its two page fragments once in the constructor and hands the same instances back from
     * createFragment instead of creating new ones per call.
     */
    private static class CustomFragmentStateAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragmentList;

        public CustomFragmentStateAdapter(Fragment fragment) {
            super(fragment);
            fragmentList = new ArrayList<>();
            fragmentList.add(new FeedbackProgressFragment());
            fragmentList.add(new FeedbackProcessedFragment());
        }

        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }
}
