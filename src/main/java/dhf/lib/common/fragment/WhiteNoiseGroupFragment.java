/*
 * Shows one group of white-noise items in a two-column grid, paged from the view model, and opens
 * a detail screen when an item or one of its child views is tapped. The two-argument constructor
 * stores the group and list type in the arguments, initParam reads them back, initData builds the
 * adapter and listeners, and initViewObservable feeds each returned page into the adapter. The
 * field current is shared: the observer sets it to the page after the one received, refresh resets
 * it to 1, and onResume and load-more request whatever page it holds. Free items, or paid items
 * for a user whose member info reports VIP, open the free screen; others open the VIP screen with
 * up to six listed items as JSON.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.BasePageResponseData;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.bean.NoiseTypeBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.NoiseListAdapter;
import dhf.lib.common.databinding.FragmentTabNoiseListBinding;
import dhf.lib.common.utils.OkhttpCommonUtil;
import dhf.lib.common.viewModule.WhiteNoiseViewModel;

import java.util.List;

public class WhiteNoiseGroupFragment extends MyBaseFragment<FragmentTabNoiseListBinding, WhiteNoiseViewModel> {
    NoiseListAdapter noiseListAdapter;
    /**
     * Next page number to request; starts at 1 and is advanced by the page observer.
     */
    int current = 1;
    /**
     * Not sent with requests; only compared with a page's item count to detect the last page.
     */
    int size = 10;
    /**
     * Stays 0 when the group's id is null or empty.
     */
    long noiseTypeBeanId = 0;
    NoiseTypeBean noiseTypeBean;
    int type;
    /**
     * Set after the first resume, so only that resume requests a page; later resumes keep the
     * loaded list.
     */
    public boolean isonResume;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_noise_list;
    }

    @Override
    public int initVariableId() {
        return BR.whiteNoiseViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isonResume) {
            viewModel.getNoiselist(current, type, noiseTypeBeanId);
        }
        isonResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public WhiteNoiseGroupFragment() {
    }

    public static WhiteNoiseGroupFragment newInstance(NoiseTypeBean noiseTypeBean, int type) {
        return new WhiteNoiseGroupFragment(noiseTypeBean, type);
    }

    /**
     * Values go into the arguments bundle rather than fields, since the system re-creates the
     * fragment through the no-argument constructor.
     */
    public WhiteNoiseGroupFragment(NoiseTypeBean noiseTypeBean, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("NOISE_TYPE", noiseTypeBean);
        bundle.putInt("NOISE_LIST_TYPE", type);
        setArguments(bundle);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Read from the arguments, so a fragment the system re-creates keeps its type and group.
        Bundle arguments = getArguments();
        if (arguments != null) {
            noiseTypeBean = (NoiseTypeBean) arguments.getSerializable("NOISE_TYPE");
            type = arguments.getInt("NOISE_LIST_TYPE");
        }
    }

    @Override
    public void initData() {
        super.initData();
        initUI();
        // The spinner stays until the observer receives the first page.
        binding.swipe.setRefreshing(true);
        if (noiseTypeBean.getId() != null && !noiseTypeBean.getId().isEmpty()) {
            // A non-numeric id makes Long.parseLong throw NumberFormatException here.
            noiseTypeBeanId = Long.parseLong(noiseTypeBean.getId());
        }
        noiseListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page that does not fill the screen does not trigger a further load.
        noiseListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        noiseListAdapter.setEmptyView(R.layout.emptyview);
        setListener();
    }

    private void setListener() {
        noiseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NoiseBean noiseBean = (NoiseBean) adapter.getData().get(position);
                // A tap on the whole item passes 0 as NOISE_IS_PLAY; a tap on a child view passes
                // 1.
                start(noiseBean, 0);
            }
        });

        noiseListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                NoiseBean noiseBean = (NoiseBean) adapter.getData().get(position);
                start(noiseBean, 1);
            }
        });

        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 reloads; the observer switches it back on
                // when the page arrives.
                noiseListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                current = 1;
                viewModel.getNoiselist(current, type, noiseTypeBeanId);

            }
        });
        noiseListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Hides the pull-to-refresh spinner so it is not shown together with the load-more
                // footer.
                binding.swipe.setRefreshing(false);
                noiseListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                viewModel.getNoiselist(current, type, noiseTypeBeanId);
            }
        });
    }

    private void start(NoiseBean noiseBean, int isPlay) {
        OkhttpCommonUtil.getMemberEntrySwitch();
        Bundle bundle = new Bundle();
        bundle.putInt("NOISE_IS_PLAY", isPlay);
        bundle.putSerializable("NOISE_DATA", noiseBean);
        // A vip value of 0 marks a free item, which opens the free screen without a membership
        // check.
        if (noiseBean.getVip() == 0) {//免费
            ContentActivity.startContentActivity(getContext(), WhiteNoiseFreeFragment.class.getCanonicalName(), bundle);
        } else {//监测是否是vip
            UserInfo userInfo = viewModel.userInfoMLD.getValue();
            if (userInfo == null || userInfo.getMemberInfo() == null || !userInfo.getMemberInfo().isVip()) {//非vip
                List<NoiseBean> d;
                // For example, with 15 items loaded only the first 6 are serialized; with 4 items
                // all 4 are sent.
                if (noiseListAdapter.getData().size() > 6) {
                    d = noiseListAdapter.getData().subList(0, 6);
                } else {
                    d = noiseListAdapter.getData();
                }
                bundle.putString("NOISE_JSON", new Gson().toJson(d));
                ContentActivity.startContentActivity(getContext(), WhiteNoiseVipFragment.class.getCanonicalName(), bundle);
            } else {//vip
                ContentActivity.startContentActivity(getContext(), WhiteNoiseFreeFragment.class.getCanonicalName(), bundle);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.NoiseTypeMLD.observe(getViewLifecycleOwner(), new Observer<BasePageResponseData<NoiseBean>>() {
            @Override
            public void onChanged(BasePageResponseData<NoiseBean> noiseBeanBasePageResponseData) {
                noiseListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // The received page number replaces current. For example, page 2 with 10 items is
                // appended, finishes with loadMoreComplete, and leaves current at 3. A page with 7
                // items instead ends loading more with the end footer hidden.
                current = noiseBeanBasePageResponseData.getCurrentPage();
                binding.swipe.setRefreshing(false);
                // Page 1, from the first load or a refresh, replaces the list; later pages are
                // appended.
                if (current == 1) {

                    noiseListAdapter.setNewInstance(noiseBeanBasePageResponseData.getItems());
                } else {
                    noiseListAdapter.addData(noiseBeanBasePageResponseData.getItems());
                }
                if (noiseBeanBasePageResponseData.getItems().size() < size) {
                    noiseListAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {

                    noiseListAdapter.getLoadMoreModule().loadMoreComplete();
                }
                current++;
            }
        });
    }

    //初始化Ui
    private void initUI() {
        noiseListAdapter = new NoiseListAdapter();

        binding.noiseList.setAdapter(noiseListAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no data, the only cell is the empty view, so it spans both columns;
                // otherwise each item takes one column.
                if (noiseListAdapter.getData().size() == 0)
                    return 2;
                else
                    return 1;
            }
        });
        binding.noiseList.setLayoutManager(gridLayoutManager);
        // Adds 15 dp gaps in both directions, converted to pixels.
        binding.noiseList.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15)));
    }

}
