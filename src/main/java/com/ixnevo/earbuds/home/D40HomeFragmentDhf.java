/*
 * Home screen fragment for a connected earbud model: it wires its tiles to open the wallpaper,
 * barrage and OTA upgrade screens, and wires the device icon to the history record screen. On
 * setup it looks up the connected device's stored record by address, shows its name and requests
 * its product picture. On success it reports the device to the parent EarphoneHomeFragment and may
 * ask that parent to show a connected dialog. Removal and unbind events on LiveDataBus post
 * TYPE_NONE_DEVICE to the view model when RCSP lists no connected device. Teardown resets
 * D12Manager with the view, and on destroy it releases the view model and clears shared
 * command-parser and rollback singletons.
 */
package com.ixnevo.earbuds.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentD40HomeDhfBinding;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.fragment.D40BarrageFragment;
import dhf.lib.home.fragment.D40WallpaperFragment;
import dhf.lib.home.fragment.EarphoneHistoryRecordFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.fragment.UpgradeFragment;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.D40HomeViewModel;

import java.util.List;

public class D40HomeFragmentDhf extends MyBaseFragment<FragmentD40HomeDhfBinding, D40HomeViewModel> {

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_d40_home_dhf;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        binding.wallpaperRel.setOnClickListener(view -> ContentActivity.startContentActivity(requireContext(), D40WallpaperFragment.class.getCanonicalName()));
        binding.barrageRel.setOnClickListener(view -> ContentActivity.startContentActivity(requireContext(), D40BarrageFragment.class.getCanonicalName()));
        binding.otaRel.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("Compartment", "OTA");
            ContentActivity.startContentActivity(requireActivity(), UpgradeFragment.class.getCanonicalName(),bundle);
        });
        binding.deviceIcon.setOnClickListener(view -> intentHistoryRecord());
        // getProductPic returns without doing anything when there is no connected device or no
        // stored record for its address, so the name and picture may stay at their layout
        // defaults.
        getProductPic();
        // The parser singleton is initialized only when it reports it is not yet initialized.
        // onDestroy clears its earbud and storehouse data.
        if (!CustomCmdParsesHelper.getInstance().isInit()) {
            CustomCmdParsesHelper.getInstance().initByCommonEarbuds(BaseApplication.getInstance().getBaseContext());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both events lead to the same check and ignore their payloads. The removal observer is
        // tied to the fragment's lifecycle, while the unbind observer is tied to the view's
        // lifecycle.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, removed -> {
            backToNoneDeviceFragment();
        });
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), bluetoothDevices -> {
            backToNoneDeviceFragment();
        });

        // Each new d12 device value only triggers the view model's sycPostDelayed; the value
        // itself is not read here.
        viewModel.d12DeviceMLD.observe(getViewLifecycleOwner(), d12Device -> {
            viewModel.sycPostDelayed();
        });
    }

    private void backToNoneDeviceFragment() {
        // The state changes only when RCSP's connected list is empty. If another device is still
        // connected, the current home state is kept.
        if (RCSPController.getInstance().getConnectedDeviceList().isEmpty()) {
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }

    @Override
    public void onDestroyView() {
        // D12Manager data is reset each time this fragment's view is torn down, before the base
        // class runs its own cleanup.
        D12Manager.getInstance().resetData();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These calls run once per fragment instance, after the base onDestroy. The command-parser
        // clears pair with the lazy init in initData.
        viewModel.release();
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
        CustomCmdParsesHelper.getInstance().clearCommonStorehouse();
        TimingRollbackManager.getInstance().release();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Loads the connected device's stored record by address, shows its name and requests its
     * picture with that record's address, pid and vid.
     */
    private void getProductPic() {
        if (viewModel.getConnectedDevice() == null) {
            return;
        }
        // The parent is read now, before the asynchronous request. It is cast to
        // EarphoneHomeFragment and may be null, which the callback checks.
        EarphoneHomeFragment fragment = (EarphoneHomeFragment) getParentFragment();
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(viewModel.getConnectedDevice().getAddress());
        if (commonDevice==null) {
            return;
        }
        binding.deviceName.setText(viewModel.getConnectedDevice().getName());
        ProductPicHelper.getInstance().getProductPic(commonDevice.getAddress(), commonDevice.getPid(), commonDevice.getVid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean bean) {
                KLog.d("getProductPic = " + JSON.toJSONString(bean));
                // The callback can arrive after this fragment has lost its context or view. This
                // guard stops the code from touching the binding or calling requireActivity in
                // that case.
                if (getContext() == null || getView() == null) return;
                GlideUtils.load(requireActivity(), bean.getMain(), binding.deviceIcon);
                if (fragment != null) {
                    fragment.bindDevice(commonDevice.getPid(), commonDevice.getVid(), commonDevice.getAddress(), "1.0.0", 1);
                    // The connected dialog is shown only when the picture request succeeds, a
                    // parent exists and RCSP reports a device in use. When the request fails,
                    // nothing is shown.
                    if (RCSPController.getInstance().getUsingDevice() != null) {
                        String img = bean.getInduction();
                        if (StringUtils.isEmpty(img)) {
                            img = "";
                        }
                        fragment.showConnectedDialog(img, null, ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING, true);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }


    /**
     * Repeats the lookup done in getProductPic and wraps the stored record in a HistoryDevice,
     * which is passed as a serializable extra under key_earphone_history_record.
     */
    private void intentHistoryRecord() {
        if (viewModel.getConnectedDevice() == null) {
            return;
        }
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(viewModel.getConnectedDevice().getAddress());
        if (commonDevice==null) {
            return;
        }
        HistoryDevice historyDevice = new HistoryDevice(commonDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
    }
}
