/*
 * Shows official wallpapers grouped by theme, with a horizontal tab list on top and a ViewPager2
 * below holding one page per tab. initData builds both views and asks the view model for the
 * themes. When the themes arrive, the tab list is rebuilt with a leading "newest" entry and the
 * pages are recreated from that same list. Tab clicks move the pager and page selection moves the
 * tab highlight, so a tab index and a page index must name the same theme. A tourist gets a login
 * dialog the first time each page after the first is selected.
 */
package dhf.lib.common.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.PopupWindowThemeAdapter;
import dhf.lib.common.adapter.WallpaperThemeFragmentStateAdapter;
import dhf.lib.common.databinding.FragmentOfficialWallpaperBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方壁纸
 */
public class OfficialWallpaperFragment extends MyBaseFragment<FragmentOfficialWallpaperBinding, PopupWindowViewModel> {

    private PopupWindowThemeAdapter mThemeAdapter;
    private WallpaperThemeFragmentStateAdapter customFragmentStateAdapter;
    public List<Integer> dialogs;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_official_wallpaper;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initUI();
        viewModel.queryDeviceWindowsTheme();

    }

    private void initUI() {
        //弹窗主题
        mThemeAdapter = new PopupWindowThemeAdapter();
        // Jumps without animation; if the page changes, onPageSelected then re-selects the same
        // tab and scrolls it into view.
        mThemeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mThemeAdapter.select(position);
            binding.vp2OfficialWallpaperContainer.setCurrentItem(position, false);
        });
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvItem.setAdapter(mThemeAdapter);

        customFragmentStateAdapter = new WallpaperThemeFragmentStateAdapter(this);
        // Swiping is disabled, so pages change only through the tab list or through code.
        binding.vp2OfficialWallpaperContainer.setUserInputEnabled(false);
        binding.vp2OfficialWallpaperContainer.setAdapter(customFragmentStateAdapter);
        binding.vp2OfficialWallpaperContainer.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        if (binding.vp2OfficialWallpaperContainer.getAdapter() != null) {
            // Starts with the view model's limit; it is replaced by the page count once the themes
            // load.
            binding.vp2OfficialWallpaperContainer.setOffscreenPageLimit(viewModel.getOffscreenPageLimit());
        }
        binding.vp2OfficialWallpaperContainer.registerOnPageChangeCallback(mOnPageChangeCallback);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getPopupWindowThemesMLD().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // The adapter's own list is edited in place and then fully refreshed, so no tab
                // from an earlier result stays behind.
                mThemeAdapter.getData().clear();
                mThemeAdapter.getData().add(new PopupWindowThemeBean(-7, getString(R.string.newest)));
                mThemeAdapter.getData().addAll(list);
                mThemeAdapter.notifyDataSetChanged();
                customFragmentStateAdapter.clearAll();
                // Receives the same list the tabs show, including the leading entry, so tab and
                // page positions stay aligned.
                customFragmentStateAdapter.createFragmentByThemeId(mThemeAdapter.getData(),0);
                customFragmentStateAdapter.notifyDataSetChanged();


                if (binding.vp2OfficialWallpaperContainer.getAdapter() != null && binding.vp2OfficialWallpaperContainer.getAdapter().getItemCount() > 0) {
                    // Keeps every page alive; the greater-than-zero check matters because
                    // ViewPager2 rejects a limit of 0.
                    binding.vp2OfficialWallpaperContainer.setOffscreenPageLimit(binding.vp2OfficialWallpaperContainer.getAdapter().getItemCount());
                }
            }
        });

    }


    @SuppressLint("NotifyDataSetChanged")
    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mThemeAdapter.select(position);
            binding.rvItem.scrollToPosition(mThemeAdapter.getSelectIndex());
            // Page 0, the newest list, never prompts. dialogs is created inside notShowDialog, and
            // the short-circuit order runs that call before dialogs.add, so reordering these
            // conditions could reach a null list.
            if (position > 0 && viewModel.isTourist() && notShowDialog(position)) {
                dialogs.add(position);
                showTouristLoginDialog();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Returns true when no dialog has yet been shown for this position; the record lasts only as
     * long as this fragment instance.
     */
    private boolean notShowDialog(int position) {
        if (dialogs == null) {
            dialogs = new ArrayList<>(4);
        }
        return !dialogs.contains(position);
    }

    private final ProductPicHelper.HttpCallback<PopupWindowItemsBean> newestCallback =
            new ProductPicHelper.HttpCallback<PopupWindowItemsBean>() {
                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onSuccess(PopupWindowItemsBean item) {

                }
            };
}
