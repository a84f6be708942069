/*
 * Shows a horizontal strip of wallpaper themes above a ViewPager2 that has one page per theme, and
 * keeps the strip selection and the current page in step both ways. initData builds both adapters
 * and asks the view model for the themes. When the theme list arrives, a fixed "newest" entry is
 * placed first, the pages are rebuilt for the whole list and every page is kept offscreen. A
 * tourist who selects any page after the first sees the login dialog once for each page index,
 * tracked in dialogs.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.PopupWindowThemeAdapter;
import dhf.lib.common.adapter.WallpaperThemeFragmentStateAdapter;
import dhf.lib.common.databinding.FragmentDiscoverWallpaperBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoverWallpaperFragment extends MyBaseFragment<FragmentDiscoverWallpaperBinding, PopupWindowViewModel> {
    private PopupWindowThemeAdapter mThemeAdapter;
    /**
     * Page indexes that have already shown the tourist login dialog. notShowDialog creates the
     * list lazily, so it is non-null by the time anything is added.
     */
    public List<Integer> dialogs;

    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Page changes made by tapping the strip land here too, so the highlight and the strip
            // scroll follow both paths.
            mThemeAdapter.select(position);
            binding.rvItem.scrollToPosition(mThemeAdapter.getSelectIndex());
            // tourists get the login prompt once per page beyond the first
            if (position > 0 && viewModel.isTourist() && notShowDialog(position)) {
                // The short-circuit order matters: notShowDialog runs last and creates the list,
                // so this add never sees null. Example: a tourist selects page 2 twice; the first
                // time adds 2 and shows the dialog, the second finds 2 and skips it.
                dialogs.add(position);
                showTouristLoginDialog();
            }
        }
    };
    private WallpaperThemeFragmentStateAdapter customFragmentStateAdapter;
    private final ProductPicHelper.HttpCallback<PopupWindowItemsBean> newestCallback = new ProductPicHelper.HttpCallback<PopupWindowItemsBean>() {
        @Override
        public void onSuccess(PopupWindowItemsBean bean) {

        }

        @Override
        public void onFailed(int errorCode, String message) {

        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_discover_wallpaper;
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
        mThemeAdapter = new PopupWindowThemeAdapter();
        mThemeAdapter.setOnItemClickListener((adapter, view, index) -> {
            mThemeAdapter.select(index);
            // With smoothScroll false the pager jumps straight to the page, and the resulting
            // onPageSelected selects the same index again.
            binding.vp2DiscoverWallpaperContainer.setCurrentItem(index, false);
        });
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvItem.setAdapter(mThemeAdapter);

        customFragmentStateAdapter = new WallpaperThemeFragmentStateAdapter(this);
        //禁止用户左右滑动
        binding.vp2DiscoverWallpaperContainer.setUserInputEnabled(false);
        binding.vp2DiscoverWallpaperContainer.setAdapter(customFragmentStateAdapter);
        // Right after setAdapter the adapter is present, so the view model's initial limit
        // applies; it is replaced once the themes arrive.
        if (binding.vp2DiscoverWallpaperContainer.getAdapter() != null) {
            binding.vp2DiscoverWallpaperContainer.setOffscreenPageLimit(viewModel.getOffscreenPageLimit());
        }
        binding.vp2DiscoverWallpaperContainer.registerOnPageChangeCallback(mOnPageChangeCallback);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getPopupWindowThemesMLD().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                mThemeAdapter.getData().clear();
                // The entry with id -7 always goes first, so page 0 is "newest" and the loaded
                // themes start at page 1; with 5 themes there are 6 pages.
                mThemeAdapter.getData().add(new PopupWindowThemeBean(-7, getString(R.string.newest)));
                mThemeAdapter.getData().addAll(list);
                mThemeAdapter.notifyDataSetChanged();
                customFragmentStateAdapter.clearAll();
                customFragmentStateAdapter.createFragmentByThemeId(mThemeAdapter.getData(), 1);
                customFragmentStateAdapter.notifyDataSetChanged();
                if (binding.vp2DiscoverWallpaperContainer.getAdapter() != null && binding.vp2DiscoverWallpaperContainer.getAdapter().getItemCount() > 0) {
                    // A limit equal to the page count keeps every built page alive instead of
                    // recreating it when it scrolls away.
                    binding.vp2DiscoverWallpaperContainer.setOffscreenPageLimit(binding.vp2DiscoverWallpaperContainer.getAdapter().getItemCount());
                }
            }
        });
    }


    /**
     * Returns true when the index has not shown the dialog yet. The capacity of 4 only sizes the
     * list at first; it grows as needed.
     */
    private boolean notShowDialog(int index) {
        if (dialogs == null) {
            dialogs = new ArrayList<>(4);
        }
        return !dialogs.contains(index);
    }

}
