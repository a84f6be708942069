/*
 * Shows a two-column grid of online wallpapers for one theme, loaded page by page through
 * PopupWindowViewModel. pageType 1 routes every request to the discovery calls and any other value
 * to the official calls. A theme id equal to the string "-7" picks the newest-feed calls instead
 * of the by-theme ones. Pull-to-refresh clears the adapter and reloads, while load-more asks for
 * the cached page id plus one. Every request reports to the shared wallpaperCallback, which
 * appends items, toggles the empty view, sets noHasNextData and ends the refresh or load
 * animation; the scroll listener reads noHasNextData to decide whether load-more may be switched
 * back on.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.OnlineWallpaperItemAdapter2;
import dhf.lib.common.databinding.FragmentThemeitemWallpaperBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

public class ThemeItemWallpaperFragment2 extends MyBaseFragment<FragmentThemeitemWallpaperBinding, PopupWindowViewModel> {

    private int pageType;//discovery:1  official:other
    private PopupWindowThemeBean themeBean;
    /**
     * Page number sent by the last load-more; refresh never changes it, and onSuccess only uses it
     * to look up a page size for the log line.
     */
    private int currentPage;
    private OnlineWallpaperItemAdapter2 onlineWallpaperItemAdapter;

    /**
     * Set by each successful response; once true, the scroll listener keeps load-more switched
     * off.
     */
    boolean noHasNextData;

    /**
     * A fragment built this way has no themeBean, so initData finishes the host activity. The
     * system also uses this constructor when it recreates the fragment.
     */
    public ThemeItemWallpaperFragment2(){}
    public ThemeItemWallpaperFragment2(PopupWindowThemeBean themeBean, int pageType) {
        this.themeBean = themeBean;
        this.pageType = pageType;
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_themeitem_wallpaper;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Without a theme there is nothing to query, so the screen closes. initUI is skipped and
        // the adapter stays null, which is why onResume checks it.
        if(themeBean == null){
            requireActivity().finish();
            return;
        }
        initUI();

    }

    /**
     * Sets up the refresh layout, adapter, grid and scroll listener. It must run before onResume,
     * whose autoRefresh triggers the first load through onRefresh.
     */
    private void initUI() {

        //上拉加载更多  禁用
        binding.smartRefresh.setEnableLoadMore(false);

        //下拉刷新、上拉加载
        binding.smartRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                super.onHeaderReleased(header, headerHeight, maxDragHeight);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Schedules the refresh header to close after 2000 ms whatever the request does;
                // the callback may finish it sooner with a 1000 ms delay.
                binding.smartRefresh.finishRefresh(2000);

                if(themeBean == null){
                    return;
                }

                // The old items and pending image loads are dropped first, so the refreshed first
                // page is not appended after them.
                onlineWallpaperItemAdapter.clear();
                onlineWallpaperItemAdapter.resetGlideLoads();

                if(pageType == 1){//发现
                    // The id string "-7" selects the newest feed; any other id is passed on to the
                    // by-theme call.
                    if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                        viewModel.refreshDiscoveryWindowsByNewest(wallpaperCallback);
                    }else {
                        viewModel.refreshDiscoveryWindowsByTheme(
                                themeBean.getId(),wallpaperCallback);
                    }
                }else{//官方
                    if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                        viewModel.refreshOfficialWindowsByNewest(wallpaperCallback);
                    }else {
                        viewModel.refreshOfficialWindowsByTheme(
                                themeBean.getId(),wallpaperCallback);
                    }
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request is issued first, and load-more is switched off again at the end of
                // this method; only the scroll listener turns it back on.
                super.onLoadMore(refreshLayout);

                if(themeBean == null){
                    return;
                }

                if(pageType == 1){//发现
                    if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                        // The next page is one past the highest page id the view model reports for
                        // this feed; for example, if it reports 3, page 4 is requested.
                        currentPage = viewModel.queryDiscoveryNewestCacheMacPageId() + 1;
                        viewModel.queryDiscoveryWindowsByNewest(
                                currentPage,wallpaperCallback);
                    }else {
                        currentPage = viewModel.queryDiscoveryThemeCacheMacPageId(
                                themeBean.getId()) + 1;
                        viewModel.queryDiscoveryWindowsByTheme(
                                currentPage,themeBean.getId(),wallpaperCallback);
                    }
                }else{//官方
                    if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                        currentPage = viewModel.queryOfficialNewestCacheMacPageId() + 1;
                        viewModel.queryOfficialWindowsByNewest(
                                currentPage,wallpaperCallback);
                    }else {
                        currentPage = viewModel.queryOfficialThemeCacheMacPageId(
                                themeBean.getId()) + 1;
                        viewModel.queryOfficialWindowsByTheme(
                                currentPage,themeBean.getId(),wallpaperCallback);
                    }
                }

                //禁用 上拉加载更多，请求接口完毕，需要为 true !!!
                binding.smartRefresh.setEnableLoadMore(false);
            }
        });

        // Tourists get the login dialog. Other users open the wallpaper detail for a result,
        // passing the tapped item and an online flag.
        onlineWallpaperItemAdapter = new OnlineWallpaperItemAdapter2(requireActivity(), new OnlineWallpaperItemAdapter2.ItemClickCallback() {
            @Override
            public void itemClick(int position) {
                if(initViewModel().isTourist()){
                    showTouristLoginDialog();
                }else {
                    PopupWindowItemsBean.ItemsBean bean = onlineWallpaperItemAdapter.getData().get(
                            position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("wallpaper_item",bean);
                    bundle.putBoolean("wallpaper_online",true);
                    ContentActivity.startContentActivityForResult(ThemeItemWallpaperFragment2.this,
                            WallpaperDetailFragment.class.getCanonicalName(),bundle,PopupWindowViewModel.REQUEST_CODE_WALLPAPER_DETAIL);
                }
            }
        });
        binding.rvItems.setAdapter(onlineWallpaperItemAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        binding.rvItems.setLayoutManager(gridLayoutManager);
        binding.rvItems.addItemDecoration(new CustomGridDividerItemDecoration(
                ConvertUtils.dp2px(15),ConvertUtils.dp2px(15)));

        binding.rvItems.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load-more is re-enabled once the last visible item is in the final two
                // positions. For example, with 10 items, index 8 or 9 qualifies, unless
                // noHasNextData marks the feed as exhausted.
                int lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                if(lastItemPosition >= onlineWallpaperItemAdapter.getItemCount() - 2){
                    binding.smartRefresh.setEnableLoadMore(!noHasNextData);
                }
            }
        });

        //item闪烁
        RecyclerView.ItemAnimator animator = binding.rvItems.getItemAnimator();
        // Stops the fade RecyclerView plays on changed items. The cast relies on the installed
        // animator being a SimpleItemAnimator, as the default one is.
        if(animator != null){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }

        // The button in the empty state opens MakePopStatusFragment.
        binding.layoutEmptyWallpaper.tvMakePop.setOnClickListener((View v)->{
            ContentActivity.startContentActivity(
                    requireActivity(),MakePopStatusFragment.class.getCanonicalName());
        });

    }

    /**
     * Uses the same routing as onRefresh but goes through the query calls with false as the first
     * argument; results reach wallpaperCallback.
     */
    private void queryData(){
        if(themeBean == null){
            return;
        }

        if(pageType == 1){//发现
            if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                viewModel.queryDiscoveryWindowsByNewest(false,wallpaperCallback);
            }else {
                viewModel.queryDiscoveryWindowsByTheme(
                        false,themeBean.getId(),wallpaperCallback);
            }
        }else{//官方
            if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                viewModel.queryOfficialWindowsByNewest(false,wallpaperCallback);
            }else {
                viewModel.queryOfficialWindowsByTheme(
                        false,themeBean.getId(),wallpaperCallback);
            }
        }
    }

    /**
     * Uses the same routing as queryData, differing only in passing true as the first argument.
     */
    private void preloadSecondPage(){
        if(themeBean == null){
            return;
        }

        if(pageType == 1){//发现
            if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                viewModel.queryDiscoveryWindowsByNewest(true,wallpaperCallback);
            }else {
                viewModel.queryDiscoveryWindowsByTheme(
                        true,themeBean.getId(),wallpaperCallback);
            }
        }else{//官方
            if((String.valueOf(-7+"")).equals(themeBean.getId())){//最新
                viewModel.queryOfficialWindowsByNewest(true,wallpaperCallback);
            }else {
                viewModel.queryOfficialWindowsByTheme(
                        true,themeBean.getId(),wallpaperCallback);
            }
        }

    }

    /**
     * Shared by every feed request here, so it cannot tell which call answered; it works only from
     * the response, currentPage and the refresh layout's state.
     */
    private final ProductPicHelper.HttpCallback<PopupWindowItemsBean> wallpaperCallback = new ProductPicHelper.HttpCallback<PopupWindowItemsBean>() {
        @Override
        public void onSuccess(PopupWindowItemsBean data) {

            // Valid data hides the empty view and is appended, so load-more pages accumulate. A
            // null or invalid response shows the empty view only when nothing is listed yet, and
            // turns load-more off.
            if(data != null && data.isValidData()){

                binding.layoutEmptyWallpaper.getRoot().
                        setVisibility(View.GONE);

                        onlineWallpaperItemAdapter.addAll(data.getItems());
            }else {
                if(onlineWallpaperItemAdapter.getData().isEmpty()){
                    binding.layoutEmptyWallpaper.getRoot().
                            setVisibility(View.VISIBLE);
                }
                //上拉加载更多  禁用
                binding.smartRefresh.setEnableLoadMore(false);
            }

            // pageSize is used only in the log line below.
            int pageSize = viewModel.getMaxItemFromPageId(currentPage);
            KLog.d("广场-数据页面",String.format(" >> currentPage: %s, pageSize: %s, Adapter show item : %s, isRefreshing(): %s, isLoading(): %s",
                    currentPage, pageSize,onlineWallpaperItemAdapter.getItemCount(),
                    binding.smartRefresh.isRefreshing(),
                    binding.smartRefresh.isLoading()
                    ));
            // A null response leaves this false. Otherwise, an empty list or one shorter than a
            // full page marks the end; for example, with a single-page maximum of 20, a page of 12
            // items sets it to true and load-more is turned off.
            noHasNextData = data != null && (AppUtil.isListNull(data.getItems())
                    || (data.getItems().size() < viewModel.getMaxItemSinglePage()));
            if(noHasNextData) {
                //上拉加载更多  禁用
                binding.smartRefresh.setEnableLoadMore(false);
            }

            // Ends whichever animation is still running, after a 1000 ms delay.
            if(binding.smartRefresh.isRefreshing()){
                binding.smartRefresh.finishRefresh(1000);
            }

            if(binding.smartRefresh.isLoading()){
                binding.smartRefresh.finishLoadMore(1000);
            }

        }

        // A failure keeps whatever is already listed and shows the empty view only when the list
        // is empty. Refresh and load-more are ended in their failed state.
        @Override
        public void onFailed(int error, String message) {
            //数据为空时
            if(onlineWallpaperItemAdapter.getData().isEmpty()){
                binding.layoutEmptyWallpaper.getRoot().
                        setVisibility(View.VISIBLE);
            }else {
                binding.layoutEmptyWallpaper.getRoot().
                        setVisibility(View.GONE);
            }

            if(binding.smartRefresh.isRefreshing()){
                binding.smartRefresh.finishRefresh(false);
            }

            if(binding.smartRefresh.isLoading()){
                binding.smartRefresh.finishLoadMore(false);
            }

            // themeBean is non-null here because requests are only sent after a null check.
            KLog.d("广场-数据页面","当前页面[" + pageType + "]"
                    + ", 当前主题[" + themeBean.getId() + "]"
                    + ", error[" + error + "]"
                    + ", message[" + message + "]");

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        KLog.d("广场-数据页面","当前页面[" + pageType + "]"
                + ", 当前主题[" + (themeBean != null ? themeBean.getId() : null) + "]"
                + ", onResume ");

        // An empty adapter triggers autoRefresh, which runs onRefresh and so performs the first
        // load; coming back with items already shown does not reload. The null check covers
        // initData having finished early without building the adapter.
        if(onlineWallpaperItemAdapter != null && onlineWallpaperItemAdapter.getItemCount() == 0){
            binding.smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
