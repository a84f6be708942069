/*
 * Builds a tabbed white-noise list: a ViewPager2 of WhiteNoiseGroupFragment pages kept in step
 * with a TabLayout, plus a music player bar. initData sets up the top bar, calls initUI to create
 * the adapter and TabLayoutMediator, then asks the view model for noise types and tags. When the
 * type list arrives, the observer rebuilds tabTitles and the page list in the same order. The
 * mediator's strategy reads tabTitles by position. The observer then requests the member entry
 * switch, whose result widens the offscreen page limit.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.NoiseTypeBean;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.R;
import dhf.lib.common.adapter.ViewPageFragmentStateAdapter;
import dhf.lib.common.databinding.FragmentTabNoiseBinding;
import dhf.lib.common.viewModule.WhiteNoiseListViewModel;

import java.util.ArrayList;
import java.util.List;

public class WhiteNoiseFragment extends MyBaseFragment<FragmentTabNoiseBinding, WhiteNoiseListViewModel> {
    ViewPageFragmentStateAdapter viewPageFragmentStateAdapter;
    TabLayoutMediator mediator;
    /**
     * Tab labels in page order. The observer fills it and the mediator's strategy reads it, so
     * index i must label the fragment at index i of the adapter's list.
     */
    private final List<CharSequence> tabTitles = new ArrayList<>();
    private boolean showBack;
    /**
     * Set to true in onResume.
     */
    public boolean isonResume;
    public static WhiteNoiseFragment newInstance() {
        return new WhiteNoiseFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_noise;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        isonResume = true;
        // Resume is forwarded to the player view only when a binding exists.
        if (binding != null) {
            binding.musicPlayer.onResume();
        }
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        // The back button is kept only when the caller passes RECORD_PAGE_SHOW_BACK as true.
        // Absent arguments or an absent key leave showBack false, and the left top-bar button is
        // hidden.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("RECORD_PAGE_SHOW_BACK", false);

        }
        if (showBack) {
            // With the back button shown, the root layout's padding is cleared to zero.
            binding.linearBackgroud.setPadding(0, 0, 0, 0);
        } else {
            binding.layoutTopbar.tvTopbarLeft.setVisibility(View.GONE);
        }
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.white_noise);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            requireActivity().finish();
        });

        // Must run before the noise-type request, so that viewPageFragmentStateAdapter exists when
        // the observer hands it the page list.
        initUI();
        viewModel.getNoiseType();
        viewModel.getNoiseTags();
        binding.musicPlayer.setSelectType(2);
        binding.musicPlayer.setManager(getParentFragmentManager());
        // Whether the player bar shows at all depends on the app-wide switch, not on this screen's
        // arguments.
        if (BaseApplication.getBaseInstance().getDhfSwitch().hasMusicPlayer()) {
            binding.musicPlayer.setVisibility(View.VISIBLE);
        } else {
            binding.musicPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel
                .vipEntranceMLD
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Fires after getMemberEntrySwitch, which is called at the end of each
                        // page rebuild. If a second tab exists and has text, every page is kept
                        // alive offscreen; for example, 6 pages give a limit of 6.
                        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(1);
                        if (tabAt != null && tabAt.getText() != null
                        ) {
                            binding.vp2WallpaperContainer.setOffscreenPageLimit(viewPageFragmentStateAdapter.getItemCount());
                        }
                    }
                });
        viewModel
                .NoiseTypeMLD
                .observe(getViewLifecycleOwner(), new Observer<List<NoiseTypeBean>>() {
                    @Override
                    public void onChanged(List<NoiseTypeBean> noiseTypeBeans) {
                        // Each new type list replaces all tabs and pages, so repeated emissions do
                        // not duplicate entries.
                        List<Fragment> list = new ArrayList<>();
                        tabTitles.clear();
                        binding.tabLayout.removeAllTabs();
                        // The "all" page is index 0, built from an empty NoiseTypeBean with mode
                        // 2.
                        tabTitles.add(getString(R.string.all_string));
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.all_string)));
                        list.add(WhiteNoiseGroupFragment.newInstance(new NoiseTypeBean(), 2));
                        // The VIP page takes index 1 only when the VIP switch is on, the user is
                        // not a tourist and isShenHeAccount returns false. Otherwise the first
                        // noise type takes index 1.
                        if (BaseApplication.getBaseInstance().getDhfSwitch().hasVip() &&
                                !viewModel.isTourist()
                                && !Injection.provideMyRepository().isShenHeAccount()
                        ) {
                            tabTitles.add("VIP");
                            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("VIP"));
                            list.add(WhiteNoiseGroupFragment.newInstance(new NoiseTypeBean(), 1));
                        }
                        // Each type adds one tab and one mode-0 page in list order. An empty list
                        // leaves only the fixed pages.
                        for (int i = 0; i < noiseTypeBeans.size(); i++) {
                            NoiseTypeBean noiseType = noiseTypeBeans.get(i);

                            tabTitles.add(noiseType.getNameByAppLanguage());
                            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(noiseType.getNameByAppLanguage()));
                            list.add(WhiteNoiseGroupFragment.newInstance(noiseType, 0));
                        }

                        // The list is handed over after the titles are filled, which keeps the
                        // mediator's labels aligned with the pages.
                        viewPageFragmentStateAdapter.setFragmentList(list);
                        viewModel.getMemberEntrySwitch();
                    }
                });

    }


    private void initUI() {

        // Pages are held by the child fragment manager and tied to the view lifecycle, so they go
        // away with this fragment's view.
        viewPageFragmentStateAdapter = new ViewPageFragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        binding.vp2WallpaperContainer.setAdapter(viewPageFragmentStateAdapter);
        binding.vp2WallpaperContainer.registerOnPageChangeCallback(mOnPageChangeCallback);
        mediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.vp2WallpaperContainer,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Positions beyond the titles list keep whatever text the tab already had.
                        if (position < tabTitles.size()) {
                            tab.setText(tabTitles.get(position));
                        }
                    }
                }
        );
        mediator.attach();
    }
    /**
     * Page positions already recorded while a tourist browsed.
     */
    public List<Integer> dialogs;
    /**
     * Creates the list on first use, then reports whether the position is not yet recorded.
     */
    private boolean notShowDialog(int position) {
        if (dialogs == null) {
            dialogs = new ArrayList<>(4);
        }
        return !dialogs.contains(position);
    }
    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // For a tourist, each page past index 0 is recorded once. For example, selecting page
            // 2 twice leaves dialogs as [2].
            if (position > 0 &&
                    viewModel.isTourist()
                    && notShowDialog(position)) {
                dialogs.add(position);
            }
        }
    };
}
