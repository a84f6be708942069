/*
 * Home screen for one connected earbud model. initData wires three rows that each open a separate
 * screen inside ContentActivity, plus a device-icon tap that opens history records, and it loads
 * the product picture once from the stored device record. initViewObservable listens for sticky
 * bus events about device removal or unbinding, and falls back to the no-device page through the
 * view model only when no RCSP device is still connected. When the view goes, D12Manager is reset;
 * when the fragment is destroyed, the view model, the custom command parser caches and
 * TimingRollbackManager are released.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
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
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentD40HomeBinding;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.D40HomeViewModel;

import java.util.List;

/**
 * D40
 */
public class D40HomeFragment extends MyBaseFragment<FragmentD40HomeBinding, D40HomeViewModel> {

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_d40_home;
    }

    @Override
    public void initData() {
        super.initData();
        binding.wallpaperRel.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), D40WallpaperFragment.class.getCanonicalName());
        });

        binding.barrageRel.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireContext(), D40BarrageFragment.class.getCanonicalName());
        });

        binding.otaRel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The "Compartment" key set to "OTA" travels in the bundle that ContentActivity
            // receives along with the UpgradeFragment class name.
            bundle.putString("Compartment", "OTA");
            ContentActivity.startContentActivity(requireActivity(), UpgradeFragment.class.getCanonicalName(), bundle);
        });
        binding.deviceIcon.setOnClickListener(v -> intentHistoryRecord());
        getProductPic();
        // The shared parser singleton is initialised once; its isInit flag stops later visits from
        // repeating initByCommonEarbuds, and it receives the application's base context rather
        // than this fragment's.
        if (!CustomCmdParsesHelper.getInstance().isInit()) {
            CustomCmdParsesHelper.getInstance().initByCommonEarbuds(BaseApplication.getInstance().getBaseContext());
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Sticky observation means a value posted before this fragment subscribed is still
        // delivered, so the fallback check can run right after subscribing; the payload itself is
        // ignored.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, aBoolean -> {
            backToNoneDeviceFragment();
        });

        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), list -> {
            backToNoneDeviceFragment();
        });

        // Each new device value only triggers sycPostDelayed on the view model; the device object
        // is not read here.
        viewModel.d12DeviceMLD.observe(getViewLifecycleOwner(), device -> {
            viewModel.sycPostDelayed();
        });
    }

    /**
     * Posts TYPE_NONE_DEVICE to the parent's chip value only when RCSPController reports an empty
     * connected list, so a removal while another device stays connected keeps this screen.
     */
    private void backToNoneDeviceFragment() {
        // 如果没有连接设备则返回设备配对页面
        if (RCSPController.getInstance().getConnectedDeviceList().isEmpty()) {
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }

    @Override
    public void onDestroyView() {
        // Manager data is reset before the base class tears the view down.
        D12Manager.getInstance().resetData();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.release();
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
        CustomCmdParsesHelper.getInstance().clearCommonStorehouse();
        TimingRollbackManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getProductPic() {
        // Returns early, with nothing shown, when there is no connected device or no CommonDevice
        // row for its address; otherwise it shows the name, binds the parent fragment to the view
        // model and requests the picture by address, pid and vid.
        if (viewModel.getConnectedDevice() == null) return;
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(viewModel.getConnectedDevice().getAddress());
        if (device == null) {
            return;
        }
        binding.deviceName.setText(viewModel.getConnectedDevice().getName());
        viewModel.bindDevice(earphoneHomeFragment);
        ProductPicHelper.getInstance().getProductPic(device.getAddress(), device.getPid(), device.getVid(), new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean sust) {
                KLog.d("getProductPic = " + JSON.toJSONString(sust));
                // The picture callback can arrive after the view is destroyed, so binding is
                // touched only while both context and view exist.
                if (getContext() == null || getView() == null) return;
                GlideUtils.load(requireActivity(), sust.getMain(), binding.deviceIcon);

                if (earphoneHomeFragment != null) {
                    // The connected dialog opens only when the parent exists and RCSPController
                    // has a device in use; an empty induction text is passed as an empty string.
                    if (RCSPController.getInstance().getUsingDevice() != null)
                        earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(sust.getInduction()) ? "" : sust.getInduction(), null, ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING, true);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void intentHistoryRecord() {
        // Uses the same address lookup as getProductPic, then wraps the stored row in a
        // HistoryDevice and passes it serialized under "key_earphone_history_record".
        if (viewModel.getConnectedDevice() == null) return;
        CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(viewModel.getConnectedDevice().getAddress());
        if (device == null) {
            return;
        }

        HistoryDevice historyDevice = new HistoryDevice(device);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
    }
}
