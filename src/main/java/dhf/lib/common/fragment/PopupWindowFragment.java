/*
 * Hosts a tab header and a three-page ViewPager2 of wallpaper fragments, under a top bar whose
 * back button is hidden unless the RECORD_PAGE_SHOW_BACK argument is true. Swiping is turned off,
 * so tab taps drive the pager, and the pager's page callback selects the matching tab. Guest users
 * (viewModel.isTourist()) get the login dialog when they tap the edit entry or land on the second
 * page. The page prompt appears at most once per position for each fragment instance. A true value
 * from the view model's reset signal reloads the user's popup info from local storage.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentPopupWindowBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowFragment extends MyBaseFragment<FragmentPopupWindowBinding, PopupWindowViewModel> {
    /**
     * Defaults to false, so the back button stays hidden when there are no arguments or the key is
     * absent.
     */
    private boolean showBack;
    /**
     * Pager positions that have already shown the guest login dialog; null until notShowDialog
     * first runs and creates it.
     */
    public List<Integer> dialogs;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_popup_window;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }

    public static PopupWindowFragment newInstance() {
        return new PopupWindowFragment();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("RECORD_PAGE_SHOW_BACK", false);
        }
        if (!showBack) {
            binding.layoutTopbar.tvTopbarLeft.setVisibility(View.GONE);
        }
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.tab_square);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        binding.layoutTopbar.tvTopbarRight.setText(R.string.eq_menu_edit);
        binding.layoutTopbar.tvTopbarRight.setTextColor(getResources().getColor(R.color.color_app_main));
        initUI();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a true value reloads the user's popup info from local storage; false does nothing.
        viewModel.getResetPopMLD().observe(getViewLifecycleOwner(), reset -> {
            if (reset) {
                viewModel.getUserPopupWindowInfoByAppLocal();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initUI() {
        //分类
        binding.tbWallpaperHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps without a smooth-scroll animation. The page callback then
                // selects this same tab again, which TabLayout reports as a reselect, whose
                // handler is empty.
                binding.vp2WallpaperContainer.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With swiping disabled, pages change only through the tab header.
        binding.vp2WallpaperContainer.setUserInputEnabled(false);
        binding.vp2WallpaperContainer.setAdapter(new CustomFragmentStateAdapter(this));
        if (binding.vp2WallpaperContainer.getAdapter() != null) {
            // A limit equal to the adapter's item count (three) keeps every page alive off-screen,
            // so switching tabs does not rebuild them.
            binding.vp2WallpaperContainer.setOffscreenPageLimit(binding.vp2WallpaperContainer.getAdapter().getItemCount());
        }
        binding.vp2WallpaperContainer.registerOnPageChangeCallback(mOnPageChangeCallback);

//        编辑
        binding.rlMarkPop.setOnClickListener(view -> {
            // Guests get the login dialog instead of the edit screen; other users open
            // MakePopStatusFragment inside ContentActivity, named by its canonical class name.
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                ContentActivity.startContentActivity(requireActivity(), MakePopStatusFragment.class.getCanonicalName());
            }
        });
    }

    /**
     * Builds its three pages eagerly in the constructor, in the order Official, Discover, Local.
     * createFragment hands back those same instances by position.
     */
    private static class CustomFragmentStateAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();

        public CustomFragmentStateAdapter(Fragment fragment) {
            super(fragment);
            fragmentList.add(new OfficialWallpaperFragment());
            fragmentList.add(new DiscoverWallpaperFragment());
            fragmentList.add(new LocalWallpaperFragment());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * Switches the right top-bar label to the finish text when editable and back to the edit text
     * otherwise.
     */
    private void updateTopBarRightUI(boolean editable) {
        if (editable) {
            binding.layoutTopbar.tvTopbarRight.setText(R.string.finish);
        } else {
            binding.layoutTopbar.tvTopbarRight.setText(R.string.eq_menu_edit);
        }
    }

    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the header tab in step with the shown page.
            binding.tbWallpaperHeader.selectTab(binding.tbWallpaperHeader.getTabAt(position));
            // With three pages, position > 0 and != 2 leaves only position 1. notShowDialog must
            // stay last in this chain because it creates the dialogs list, and the add on the next
            // line relies on it having run.
            if (position > 0 && position != 2 && viewModel.isTourist() && notShowDialog(position)) {
                dialogs.add(position);
                showTouristLoginDialog();
            }
        }
    };

    /**
     * Creates the list on first use, then reports whether this position has not yet shown the
     * dialog; e.g. once 1 has been added, a later call with 1 returns false.
     */
    private boolean notShowDialog(int position) {
        if (dialogs == null) {
            dialogs = new ArrayList<>(4);
        }
        return !dialogs.contains(position);
    }
}
