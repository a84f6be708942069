/*
 * Lets the user pick a color for the connected device from a list and send it to the device.
 * initData reads the cached color for the device address and builds the list. It then starts an
 * async load of the colors behind a waiting dialog, and the deviceColorMLD observer closes the
 * dialog and redraws the list. Confirm queues a BindColorTask on the shared SyncTaskManager, whose
 * syncBindColorMDL result closes the dialog and, after a confirm, finishes the activity. Leaving
 * is refused while no color is stored or chosen and colors are on offer.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.ui.SpaceItemDecoration;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.ModifyColorAdapter;
import dhf.lib.home.databinding.FragmentModifyColorBinding;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.taskDevice.BindColorTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.viewModel.DeviceSettingViewModel;

public class ModifyColorFragment extends MyBaseFragment<FragmentModifyColorBinding, DeviceSettingViewModel> {
    /**
     * Color cached for this device when the screen opened; TextUtils.isEmpty treats null and empty
     * alike as no stored color.
     */
    private String color;
    /**
     * Color sent on confirm: it starts equal to the cached color and then follows whichever list
     * item last gained focus.
     */
    private String currentColor;
    private ModifyColorAdapter mAdapter;
    private WaitingDialog mWaitingDialog;
    /**
     * Set by the first confirm so that a successful bind result closes the screen; bind results
     * arriving before any confirm only close the dialog.
     */
    private boolean isChange;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_modify_color;
    }

    @Override
    public int initVariableId() {
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.deviceColorMLD.observe(getViewLifecycleOwner(), response -> {
            dismissWaitingDialog();
            if (response.isSuccess()) {
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(response.getMsg());
            }
        });
        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), event -> {
            dismissWaitingDialog();
            if (!event.isBind()) {
                ToastUtils.showShort(event.getMsg());
            } else {
                if(isChange){
                    requireActivity().finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ((ContentActivity)requireActivity()).setOnBackPressIntercept(this::enableIntercept);
        // Without a connected device there is no address to read the cache from or bind to, so the
        // screen closes before the list is built.
        if (viewModel.getConnectedDevice() == null) {
            requireActivity().finish();
            return;
        }
        currentColor = color = CacheUtil.getDeviceColor(viewModel.getConnectedDevice().getAddress());
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.modify_device_color);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            // Same rule as the back-press intercept: with no stored or chosen color and a
            // non-empty list, leaving is refused with a hint.
            if (enableIntercept()) {
                ToastUtils.showShort(R.string.modify_device_color_hint);
            } else {
                requireActivity().finish();
            }
        });
        binding.rlDeviceColors.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rlDeviceColors.addItemDecoration(new SpaceItemDecoration(requireContext(), 15));
        mAdapter = new ModifyColorAdapter(binding.rlDeviceColors, viewModel.getDeviceColorsBeans(requireContext()));
        mAdapter.setCurrentColor(color);
        mAdapter.setFocusChangeListener((view, hasFocus, position) -> {
            if (hasFocus) {
                binding.tvConfirm.setSelected(true);
                // The position indexes the view model's list, so this relies on the adapter
                // showing that same list in the same order.
                currentColor = viewModel.getDeviceColorsBeans(requireContext()).get(position).getColor();
            }
        });
        binding.rlDeviceColors.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(color)) {
            binding.tvConfirm.setSelected(true);
        } else {
            binding.tvConfirm.setSelected(false);
        }
        binding.tvConfirm.setOnClickListener(v -> {
            showWaitingDialog();
            // Set before the task is queued so the bind result observer knows to close the
            // activity on success.
            isChange = true;
            // 用SyncTaskManager绑定颜色
            SyncTaskManager.getInstance().addTask(new BindColorTask(
                    viewModel.getConnectedDevice(),
                    requireContext(),
                    currentColor,
                    SyncTaskManager.getInstance(),
                    D12Manager.getInstance().isD12Device(viewModel.getConnectedDevice())
            ));
        });
        // The dialog opened here is closed by the deviceColorMLD observer once loadDeviceColors
        // reports back.
        showWaitingDialog();
        viewModel.loadDeviceColors(requireContext());
    }

    private boolean enableIntercept() {
        // True only when both colors are empty and at least one color is offered. For example, no
        // cache, no focus yet and three colors listed gives true; focusing any item fills
        // currentColor and lifts the block.
        return TextUtils.isEmpty(color) && TextUtils.isEmpty(currentColor) && viewModel.getDeviceColorsBeans(requireContext()).size() > 0;
    }

    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        // Built again after each dismiss, because dismissWaitingDialog drops the reference.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        // Skipped when the fragment is not attached, matching the guard in showWaitingDialog.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

}
