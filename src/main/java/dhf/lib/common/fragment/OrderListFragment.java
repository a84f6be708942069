/*
 * Lists the user's orders in a vertical RecyclerView, with an empty-state view when there are
 * none. The list is requested again on every onResume, so returning from OrderDetailsFragment
 * shows fresh data. queryOrderListCallback replaces the adapter contents and then toggles the
 * empty view. Tapping an item opens OrderDetailsFragment with that order's bean.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.OrderDetailsBean;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.R;
import dhf.lib.common.adapter.OrderListAdapter;
import dhf.lib.common.databinding.FragmentOrderListBinding;
import dhf.lib.common.viewModule.OrderViewModel;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderListFragment extends MyBaseFragment<FragmentOrderListBinding, OrderViewModel> {

    private OrderListAdapter orderListAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.my_order);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        initUI();
    }

    @Override
    public void onResume() {
        // Reloading here rather than in initData also refreshes the list after a sync done on the
        // details screen.
        super.onResume();
        viewModel.getOrderList(queryOrderListCallback);
    }

    private void initUI() {
        // Reuses the empty-wallpaper layout: its action button is hidden and only the empty-order
        // text is shown.
        binding.layoutEmptyWallpaper.tvMakePop.setVisibility(View.GONE);
        binding.layoutEmptyWallpaper.tvNotData.setVisibility(View.VISIBLE);
        binding.layoutEmptyWallpaper.tvNotData.setText(getString(R.string.order_be_empty));

        binding.rvItems.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // Adds a 15dp gap between rows, converted to pixels for the current density.
        binding.rvItems.addItemDecoration(new CustomGridDividerItemDecoration(0, ConvertUtils.dp2px(15.0F)));
        orderListAdapter = new OrderListAdapter();
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Checks the position against the current count before reading, since the data can be
            // replaced by a reload.
            if (orderListAdapter.getItemCount() > position) {
                OrderDetailsBean bean = orderListAdapter.getItem(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // The key must match the one OrderDetailsFragment reads.
                    bundle.putParcelable("ORDER_DETAILS_BEAN", bean);
                    startContainerActivity(OrderDetailsFragment.class.getCanonicalName(), bundle);
                }
            }
        });
        binding.rvItems.setAdapter(orderListAdapter);
    }

    private void updateUi() {
        // The empty view shows exactly when the adapter has zero items.
        binding.layoutEmptyWallpaper.getRoot().setVisibility(orderListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private final ProductPicHelper.HttpCallback<ArrayList<OrderDetailsBean>> queryOrderListCallback = new ProductPicHelper.HttpCallback<ArrayList<OrderDetailsBean>>() {
        @Override
        public void onSuccess(ArrayList<OrderDetailsBean> list) {
            // Replaces the adapter's own list in place, then notifies it once for the whole
            // change.
            orderListAdapter.getData().clear();
            orderListAdapter.getData().addAll(list);
            orderListAdapter.notifyDataSetChanged();

            updateUi();
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            // On failure, a previously shown list is cleared, so the empty view appears instead of
            // stale orders.
            if (orderListAdapter.getItemCount() > 0) {
                orderListAdapter.getData().clear();
                orderListAdapter.notifyDataSetChanged();
            }

            updateUi();
        }
    };
}
