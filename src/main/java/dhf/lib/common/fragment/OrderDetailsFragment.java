/*
 * Shows the details of one order. initData reads the bean from the ORDER_DETAILS_BEAN argument,
 * binds it at once, then requests fresh details by id. queryOrderDetailsCallback swaps in the
 * server copy and redraws. For WeChat or PayPal orders, the sync button asks the server for the
 * payment state under a waiting dialog. A result of 1 triggers another detail query, and that
 * query's callback closes the dialog.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.OrderDetailsBean;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentOrderDetailsBinding;
import dhf.lib.common.pay.PayPresenter;
import dhf.lib.common.viewModule.OrderViewModel;

/**
 * 订单详情
 */
public class OrderDetailsFragment extends MyBaseFragment<FragmentOrderDetailsBinding, OrderViewModel> {

    /**
     * Starts as the argument bean and is replaced by each successful detail query; sync requests
     * use its current id and order code.
     */
    private OrderDetailsBean orderDetailsBean;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_details;
    }

    @Override
    public int initVariableId() {
        return BR.orderViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());

        if (getArguments() != null) {
            // Uses the same key that OrderListFragment puts the bean under.
            orderDetailsBean = getArguments().getParcelable("ORDER_DETAILS_BEAN");
        }
        if (orderDetailsBean == null) {
            requireActivity().finish();
            return;
        }

        initUI();
        listener();

        // The callback also closes a waiting dialog, even though none is shown on this first load.
        viewModel.getOrderDetailById(orderDetailsBean.getId(), queryOrderDetailsCallback);
    }

    private void initUI() {
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.order_details);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());

        binding.layoutTopbar.tvTopbarRight.setVisibility(View.VISIBLE);
        binding.layoutTopbar.tvTopbarRight.setText(getString(R.string.feedback));
        binding.layoutTopbar.tvTopbarRight.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_title));
        // The right top-bar button opens FeedbackFragment in a container activity.
        binding.layoutTopbar.tvTopbarRight.setOnClickListener(v -> startContainerActivity(FeedbackFragment.class.getCanonicalName()));

        // 初始化数据
        binding.setContext(requireActivity());
        binding.setOrderViewModel(viewModel);
        updateData();
    }

    private void listener() {
        binding.btnSyncOrder.setOnClickListener(v -> {
            if (orderDetailsBean != null) {
                String payWay = orderDetailsBean.getPayMethod();
                // payMethod is compared with the text form of the enum id. Payment methods other
                // than WeChat and PayPal do nothing, and no dialog is shown for them.
                if (String.valueOf(PayPresenter.PayWay.PAY_WECHAT.id).equals(payWay)) {// 微信支付
                    showWaitingFDialog(false);
                    viewModel.syncWeChatOrder(orderDetailsBean.getOrderCode(), syncWeChatOrderCallback);
                } else if (String.valueOf(PayPresenter.PayWay.PAY_PAYPAL.id).equals(payWay)) {// PayPal支付
                    showWaitingFDialog(false);
                    // PayPal reuses the WeChat callback, so both paths map results the same way: 0
                    // means unpaid, 1 means paid.
                    viewModel.payPalCapture(orderDetailsBean.getOrderCode(), syncWeChatOrderCallback);
                }
            } else {
                ToastUtils.showShort(getString(R.string.request_parameter_exception));
            }
        });
    }

    /**
     * 更新订单详情信息
     */
    private void updateData() {
        if (orderDetailsBean != null) {
            binding.setOrderDetails(orderDetailsBean);

            boolean isApple = String.valueOf(PayPresenter.PayWay.PAY_APPLE.id).equals(orderDetailsBean.getPayMethod());// 苹果支付
            boolean isPayed = orderDetailsBean.isOrderPaid(); // 判断是不是支付了

            // 非苹果支付且订单未支付时显示同步订单按钮
            binding.btnSyncOrder.setVisibility(isApple || isPayed ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 查询订单详情
     */
    private final ProductPicHelper.HttpCallback<OrderDetailsBean> queryOrderDetailsCallback = new ProductPicHelper.HttpCallback<OrderDetailsBean>() {
        @Override
        public void onSuccess(OrderDetailsBean result) {
            // Replacing the bean also updates the order code that the next sync uses.
            orderDetailsBean = result;
            updateData();
            dismissWaitingFDialog();
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            dismissWaitingFDialog();
            if (!TextUtils.isEmpty(errMsg)) {
                // Errors show as code and message joined by a comma; for example, 401 with
                // "timeout" shows "401,timeout".
                ToastUtils.showShort(errCode + "," + errMsg);
            } else {
                ToastUtils.showShort(getString(R.string.failed));
            }
        }
    };

    /**
     * 同步订单（微信、PayPal）
     */
    private final ProductPicHelper.HttpCallback<Integer> syncWeChatOrderCallback = new ProductPicHelper.HttpCallback<Integer>() {
        @Override
        public void onSuccess(Integer result) {
            // An unpaid result keeps the dialog-and-toast path here. A paid result leaves the
            // dialog open until the reloaded details arrive and their callback closes it.
            if (result == 0) {// 订单未支付
                dismissWaitingFDialog();
                ToastUtils.showShort(getString(R.string.order_unpaid));
            } else if (result == 1) {// 订单完成支付
                viewModel.getOrderDetailById(orderDetailsBean.getId(), queryOrderDetailsCallback);
            }
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            dismissWaitingFDialog();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showShort(errCode + "," + errMsg);
            } else {
                ToastUtils.showShort(getString(R.string.failed));
            }
        }
    };
}
