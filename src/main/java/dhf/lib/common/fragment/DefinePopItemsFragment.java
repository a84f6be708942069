/*
 * Shows the user's custom pop-up designs for one review status (draft, under review, declined or
 * published) as a two-column grid with pull-to-refresh and load-more. The status comes in through
 * the constructor; without it the fragment builds no UI and never loads. Every load, whether from
 * pull-to-refresh, the first automatic refresh in onResume, load-more or the view model's
 * status-change signal, goes through the view model and returns to one shared callback. That
 * callback replaces the adapter's list, shows or hides the empty layout and decides whether
 * load-more stays enabled. Tapping an item opens the detail screen, waiting for a result only for
 * drafts.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.DefineWallpaperItemAdapter;
import dhf.lib.common.databinding.FragmentThemeitemWallpaperBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

public class DefinePopItemsFragment extends MyBaseFragment<FragmentThemeitemWallpaperBinding, PopupWindowViewModel> {
    /**
     * Page id asked for by the latest load-more; the callback compares the list size against this
     * page's item limit.
     */
    private int currentPage;
    private DefineWallpaperItemAdapter defineWallpaperItemAdapter;
    /**
     * Set in initData and cleared on the first onResume, so the automatic refresh runs once per
     * view setup.
     */
    private boolean isFirstLoad;
    /**
     * Shared by refresh and load-more, so it reads the layout's current refreshing or loading
     * state to know which animation to finish.
     */
    private final ProductPicHelper.HttpCallback<DefineItemsBean> customPopCallback = new ProductPicHelper.HttpCallback<DefineItemsBean>() {
        @Override
        public void onSuccess(DefineItemsBean customPopItemsBean) {
            // The list is cleared before the new items are added, so after any response it holds
            // only that response's items.
            defineWallpaperItemAdapter.getData().clear();
            boolean noMoreData = true;
            if (customPopItemsBean == null || !customPopItemsBean.isValidData()) {
                if (defineWallpaperItemAdapter.getData().isEmpty()) {
                    binding.layoutEmptyWallpaper.getRoot().setVisibility(View.VISIBLE);
                }
                binding.smartRefresh.setEnableLoadMore(false);
            } else {
                binding.layoutEmptyWallpaper.getRoot().setVisibility(View.GONE);
                defineWallpaperItemAdapter.getData().addAll(customPopItemsBean.getItems());
                binding.smartRefresh.setEnableLoadMore(true);
            }
            // Fewer items than the view model's limit for the requested page means the server had
            // no more, so load-more is turned off.
            if (defineWallpaperItemAdapter.getData().size() < viewModel.getMaxItemFromPageId(currentPage)) {
                binding.smartRefresh.setEnableLoadMore(false);
            }
            // This check runs after the limit check, so during a pull-to-refresh load-more ends up
            // enabled whatever the size test decided.
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh(1000);
                binding.smartRefresh.setEnableLoadMore(true);
            }
            if (binding.smartRefresh.isLoading()) {
                // Compares against the limit for the page before the one requested; with
                // currentPage 3 the list must hold at least page 2's limit for the footer to keep
                // offering more.
                if (defineWallpaperItemAdapter.getData().size() >= viewModel.getMaxItemFromPageId(currentPage - 1)) {
                    noMoreData = false;
                }
                binding.smartFooter.setNoMoreData(noMoreData);
                binding.smartRefresh.finishLoadMore(1000);
            }
            defineWallpaperItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            if (defineWallpaperItemAdapter.getData().isEmpty()) {
                binding.layoutEmptyWallpaper.getRoot().setVisibility(View.VISIBLE);
            }
            if (binding.smartRefresh.isRefreshing()) {
                // Passing false ends the header animation as a failed refresh instead of a
                // successful one.
                binding.smartRefresh.finishRefresh(false);
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore(false);
            }
        }
    };
    /**
     * Stays null when the no-argument constructor is used, and initData, onResume and the status
     * observer each check or depend on that.
     */
    private QueryDefineWindowsRequest.DefinePopStatus status;

    public DefinePopItemsFragment() {
    }

    public DefinePopItemsFragment(QueryDefineWindowsRequest.DefinePopStatus definePopStatus) {
        this.status = definePopStatus;
    }

    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_themeitem_wallpaper;
    }

    public int initVariableId() {
        return BR.popupWindowViewModel;
    }

    public void initData() {
        super.initData();
        // Without a status there is no adapter, and isFirstLoad stays false, so onResume never
        // starts a refresh.
        if (this.status == null) {
            return;
        }
        initUI();
        this.isFirstLoad = true;
    }

    public void initViewObservable() {
        super.initViewObservable();
        // When the view model signals that statuses changed, this tab reloads its own status with
        // the same callback used by pull-to-refresh.
        this.viewModel.definePopStatusChangeMLD.observe(getViewLifecycleOwner(), changed -> {
            if (changed && this.status != null) {
                this.viewModel.refreshDefineWindowsByStatus(this.status, this.customPopCallback);
            }
        });
    }

    public void onResume() {
        super.onResume();
        if (this.isFirstLoad) {
            this.isFirstLoad = false;
            this.binding.smartRefresh.autoRefresh();
        }
    }

    private void initUI() {
        this.defineWallpaperItemAdapter = new DefineWallpaperItemAdapter();
        this.binding.rvItems.setAdapter(this.defineWallpaperItemAdapter);
        this.binding.rvItems.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // Spacing between grid cells is converted from dp to pixels so it looks the same on every
        // screen density.
        this.binding.rvItems.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(15.0f), ConvertUtils.dp2px(20.0f)));
        this.binding.layoutEmptyWallpaper.tvMakePop.setVisibility(View.GONE);
        this.binding.layoutEmptyWallpaper.tvNotData.setVisibility(View.VISIBLE);
        // The empty layout's message depends on the status; its make-pop button is hidden above so
        // only the text shows.
        switch (this.status) {
            case STATUS_DEFINE_POP_DRAFT:
                this.binding.layoutEmptyWallpaper.tvNotData.setText(getString(R.string.draft_be_empty));
                break;
            case STATUS_DEFINE_POP_UNDER_REVIEW:
                this.binding.layoutEmptyWallpaper.tvNotData.setText(getString(R.string.under_review_be_empty));
                break;
            case STATUS_DEFINE_POP_DECLINED:
                this.binding.layoutEmptyWallpaper.tvNotData.setText(getString(R.string.declined_be_empty));
                break;
            case STATUS_DEFINE_POP_PUBLISHED:
                this.binding.layoutEmptyWallpaper.tvNotData.setText(getString(R.string.published_be_empty));
                break;
        }
        this.defineWallpaperItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            DefineItemsBean.ItemsBean bean = this.defineWallpaperItemAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The detail screen receives the status id and the tapped item as a parcelable under
            // these two keys.
            bundle.putInt("wallpaper_define_status", this.status.id);
            bundle.putParcelable("wallpaper_define_detail", bean);
            // Drafts can be edited, so the caller waits for a result
            if (this.status == QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_DRAFT) {
                ContentActivity.startContentActivityForResult(this, DefinePopDetailFragment.class.getCanonicalName(), bundle, PopupWindowViewModel.REQUEST_CODE_WALLPAPER_DETAIL);
            } else {
                ContentActivity.startContentActivity(requireActivity(), DefinePopDetailFragment.class.getCanonicalName(), bundle);
            }
        });
        // Load-more stays off until a successful response with valid data turns it on.
        this.binding.smartRefresh.setEnableLoadMore(false);
        this.binding.smartRefresh.setOnMultiListener(new SimpleMultiListener() {
            public void onHeaderReleased(RefreshHeader refreshHeader, int headerHeight, int maxDragHeight) {
                super.onHeaderReleased(refreshHeader, headerHeight, maxDragHeight);
            }

            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Schedules the header to close after 2000 ms, so it does not stay open if no
                // response arrives; the callback can close it sooner.
                binding.smartRefresh.finishRefresh(2000);
                viewModel.refreshDefineWindowsByStatus(status, customPopCallback);
            }

            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                binding.smartRefresh.finishLoadMore(2000);
                // The next page id comes from the view model's cached page id plus one, not from
                // this fragment's own counter.
                currentPage = viewModel.queryDiscoveryNewestCacheMacPageId() + 1;
                viewModel.queryDefineWindowsByStatus(currentPage, status, customPopCallback);
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
