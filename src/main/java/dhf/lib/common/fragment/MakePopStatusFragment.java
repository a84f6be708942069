/*
 * Screen for picking a popup status: a four-column grid lists every DefinePopStatus value, and a
 * swipe-disabled ViewPager2 shows previews built from the same list, so grid position and page
 * index match one to one. Tapping a grid item selects it and jumps the pager there without
 * animation; the page callback then re-selects the item and scrolls the grid to it. A separate
 * button opens AddCustomPopFragment for a result with request code 6<<10.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.DefindPopStatusFragmentStateAdapter;
import dhf.lib.common.adapter.DefineStatusAdapter;
import dhf.lib.common.databinding.FragmentMakePopStatusBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

import java.util.Arrays;
import java.util.List;

public class MakePopStatusFragment extends MyBaseFragment<FragmentMakePopStatusBinding, PopupWindowViewModel> {
    /**
     * Grid of statuses; its data order defines the pager's page order.
     */
    private DefineStatusAdapter mStatusAdapter;
    /**
     * Builds one preview page per status that the grid holds.
     */
    private DefindPopStatusFragmentStateAdapter fragmentStateAdapter;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_make_pop_status;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }
    @Override
    public void initData() {
        super.initData();
        initUI();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


    private void initUI() {
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.make_pop);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());

        // 初始化状态列表
        mStatusAdapter = new DefineStatusAdapter();
        // The adapter selection is updated first, and setCurrentItem then fires onPageSelected,
        // which selects the same position again.
        mStatusAdapter.setOnItemClickListener((adapter, view, position) -> {
            mStatusAdapter.select(position);
            binding.vp2Container.setCurrentItem(position, false);
        });
        binding.rvItems.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        binding.rvItems.setAdapter(mStatusAdapter);

        // 初始化预览窗
        fragmentStateAdapter = new DefindPopStatusFragmentStateAdapter(this);
        // With swiping disabled, page changes come only from grid clicks.
        binding.vp2Container.setUserInputEnabled(false);
        binding.vp2Container.setAdapter(fragmentStateAdapter);

        if (binding.vp2Container.getAdapter() != null) {
            // Keeps this many pages on each side of the current one alive, with the count taken
            // from the view model.
            binding.vp2Container.setOffscreenPageLimit(viewModel.getOffscreenPageLimit());
        }


        binding.vp2Container.registerOnPageChangeCallback(mOnPageChangeCallback);

        // 6<<10 is 6 × 1024 = 6144, the same value as REQUEST_CODE_CUSTOM_POP_OP.
        binding.clMakePop.setOnClickListener((v) -> ContentActivity.startContentActivityForResult(MakePopStatusFragment.this, AddCustomPopFragment.class.getCanonicalName(), 6<<10));

        // Enum values arrive in declaration order. The grid and the pager are both filled from
        // this list, so index i names the same status in each.
        List dataList = Arrays.asList(QueryDefineWindowsRequest.DefinePopStatus.values());
        mStatusAdapter.addData(dataList);

        // update data
        fragmentStateAdapter.createFragmentByStatus(mStatusAdapter.getData());
    }
    private final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // After the selection is updated, the grid scrolls to the adapter's reported selected
            // index so the chosen item stays visible.
            mStatusAdapter.select(position);
            binding.rvItems.scrollToPosition(mStatusAdapter.getSelectIndex());
        }
    };

    /**
     * Equals 6144 and matches the literal passed when opening AddCustomPopFragment.
     */
    public static final int REQUEST_CODE_CUSTOM_POP_OP = 6<<10;

}
