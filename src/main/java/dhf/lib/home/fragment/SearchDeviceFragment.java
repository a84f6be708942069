/*
 * Find-device screen for one earbud address taken from the arguments. It loads the stored name and
 * image, embeds a map fragment chosen by an app switch, and places a bottom panel fragment.
 * updateConnectStatus recomputes the connection whenever the view model's connection data or the
 * repository's active device changes. It then sets btnStatus, the status texts and the panel
 * state, and it pops the ring panel on disconnect. The panels receive this fragment, and the
 * public methods here show or hide the ring panel, send the ring command and open navigation to
 * the last known location.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentSearchDeviceBinding;
import dhf.lib.home.lanxun.devicemanager.DeviceRepository;
import dhf.lib.home.lanxun.devicemanager.cmd.Request;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.utils.MapUtil;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

/**
 * 查找耳机：地图显示最后位置，底部为播放声音 / 导航，连接后可分别让左右耳响铃
 * 参数: "key_search_device_addr" 设备地址, "key_main_device_url" 设备图片, "key_search_device_url" 地图上的设备图标
 */
public class SearchDeviceFragment extends MyBaseFragment<FragmentSearchDeviceBinding, SearchDeviceViewModel> {
    private static final String TAG = "SearchDeviceFragment";
    /**
     * 蓝讯/汇联/锁爱设备类型
     */
    private static final int DEV_TYPE_LAN_XUN = 6;
    private static final int DEV_TYPE_HUI_LIAN = 7;
    private static final int DEV_TYPE_SUO_AI = 8;

    /**
     * Address from the arguments; it may be null or empty, in which case the name is blank, no
     * location is shown and getLanXunIsOnline returns false.
     */
    public String mTargetDevAddress;
    /**
     * 目标设备是否已连接（可播放声音）
     */
    public boolean btnStatus;

    /**
     * The header image URL here and the map icon URL below may each be null.
     */
    private String mainDeviceUrl;
    private String searchDeviceUrl;
    private SearchBottomMainFragment mBottomMainFragment;
    /**
     * Set when the ring panel is shown and cleared when it is hidden; updateConnectStatus checks
     * it to decide whether a pop is needed.
     */
    private SearchBottomRingUSFragment mRingFragment;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_device;
    }

    @Override
    public int initVariableId() {
        return BR.searchDeviceViewModel;
    }

    public SearchDeviceViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments();
        if (args != null) {
            mTargetDevAddress = args.getString("key_search_device_addr");
            mainDeviceUrl = args.getString("key_main_device_url");
            searchDeviceUrl = args.getString("key_search_device_url");
        }
        viewModel.initData(requireActivity());
        if (!TextUtils.isEmpty(mTargetDevAddress)) {
            viewModel.setTargetDevAddress(mTargetDevAddress);
        }
        binding.ivBack.setOnClickListener(v -> requireActivity().finish());
        binding.ivLocation.setOnClickListener(v -> toMaps());
        // Looked up once here for the name; getLanXunIsOnline repeats the lookup on each call to
        // read the device type.
        CommonDevice commonDevice = TextUtils.isEmpty(mTargetDevAddress) ? null : DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mTargetDevAddress);
        binding.tvDeviceName.setText(commonDevice == null ? "" : commonDevice.getName());
        if (!TextUtils.isEmpty(mainDeviceUrl)) {
            // DiskCacheStrategy.DATA caches the downloaded source data. A failed load falls back
            // to the default headphone image, as a missing URL does.
            Glide.with(this).load(mainDeviceUrl).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.home_image_headphones_default).into(binding.ivDeviceImg);
        } else {
            binding.ivDeviceImg.setImageResource(R.drawable.home_image_headphones_default);
        }
        // Runs before the bottom panel exists, so this first call sets the texts and btnStatus but
        // does not reach the panel.
        updateConnectStatus();
        initMapFragment();
        mBottomMainFragment = new SearchBottomMainFragment(this);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of losing it on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_search_container, mBottomMainFragment, SearchBottomMainFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A change from either source recomputes the combined status, since the device can count
        // as online through either path.
        viewModel.getConnectionDataMLD().observe(getViewLifecycleOwner(), data -> updateConnectStatus());
        DeviceRepository.getInstance().getActiveDevice().observe(getViewLifecycleOwner(), device -> updateConnectStatus());
        viewModel.getLocationChangeMLD().observe(getViewLifecycleOwner(), bean -> updateLocationText());
    }

    private void initMapFragment() {
        Bundle mapArgs = new Bundle();
        mapArgs.putString("key_search_device_addr", mTargetDevAddress);
        mapArgs.putString("key_map_show_img", searchDeviceUrl);
        // Both map fragments get the same address and icon arguments.
        Fragment mapFragment = BaseApplication.getBaseInstance().getDhfSwitch().isAMapToUse() ? new AMapFragment() : new GoogleMapFragment();
        mapFragment.setArguments(mapArgs);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_map, mapFragment, mapFragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        updateLocationText();
    }

    private void updateLocationText() {
        if (!isAdded() || isDetached()) return;
        // hasAddress already requires a stored location, so latlon is null for an empty address or
        // when no point is saved. For example, 22.543096 is shown as "22.54310".
        Latlon latlon = hasAddress() ? viewModel.getLastLocation(mTargetDevAddress) : null;
        if (latlon == null) {
            binding.tvSearchDeviceLocation.setText(R.string.ios_string_120);
        } else {
            binding.tvSearchDeviceLocation.setText(String.format(java.util.Locale.getDefault(), "%.5f, %.5f", latlon.getLatitude(), latlon.getLongitude()));
        }
    }

    /**
     * 刷新连接状态（杰理设备看 RCSP 连接，蓝讯设备看当前 SPP 设备）
     */
    private void updateConnectStatus() {
        if (!isAdded() || isDetached()) return;
        // Counts as online if the target is the active device of one of the three listed types, or
        // if the view model reports it as the device in use.
        boolean connected = getLanXunIsOnline() || viewModel.isUsingDevice();
        btnStatus = connected;
        binding.tvConnectStatus.setText(connected ? R.string.device_online : R.string.status_disconnect);
        binding.tvDeviceStatusTips.setText(connected ? R.string.play_sound : R.string.search_not_connected);
        // The panel is updated only once it is attached.
        if (mBottomMainFragment != null && mBottomMainFragment.isAdded()) {
            mBottomMainFragment.setConnectStatus(connected);
        }
        // On disconnect the ring panel is popped; a later reconnect does not reopen it.
        if (!connected && mRingFragment != null) {
            isShowRindFragment(false);
        }
    }

    public boolean hasAddress() {
        // True only for a non-empty address that has a stored last location.
        return !TextUtils.isEmpty(mTargetDevAddress) && viewModel.getLastLocation(mTargetDevAddress) != null;
    }

    /**
     * 目标设备是否为已连接的蓝讯（SPP）设备
     */
    public boolean getLanXunIsOnline() {
        if (TextUtils.isEmpty(mTargetDevAddress)) return false;
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mTargetDevAddress);
        if (commonDevice == null) return false;
        int type = commonDevice.getDevType();
        // Types outside the three listed return false here even if the device is active.
        if (type != DEV_TYPE_LAN_XUN && type != DEV_TYPE_HUI_LIAN && type != DEV_TYPE_SUO_AI) return false;
        ABDevice active = DeviceRepository.getInstance().getActiveDevice().getValue();
        // Addresses are compared ignoring case.
        return active != null && mTargetDevAddress.equalsIgnoreCase(active.getAddress());
    }

    /**
     * 显示/隐藏左右耳响铃面板
     */
    public void isShowRindFragment(boolean show) {
        if (!isAdded()) return;
        if (show) {
            // Each show creates a new panel and pushes it over the main panel on the back stack,
            // so hiding it pops back to the main panel.
            mRingFragment = new SearchBottomRingUSFragment(this);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_search_container, mRingFragment, SearchBottomRingUSFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            mRingFragment = null;
            // Pops synchronously; when the back stack is empty, nothing changes.
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * 蓝讯耳机：开始/停止响铃
     */
    public void sendLanXunFindEar(boolean start) {
        KLog.d(TAG, "sendLanXunFindEar : " + start);
        // The payload is one byte, 1 to start and 0 to stop, and no response callback is given.
        DeviceRepository.getInstance().sendRequest(new Request(Request.CMD_FIND_EARBUDS, new byte[]{(byte) (start ? 1 : 0)}), null);
    }

    /**
     * 首次使用的说明
     */
    public void showQrcodeDialog() {
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                .setTitleText(getString(R.string.tips))
                .setContentText(getString(R.string.find_earbuds_help_tips))
                .setLeftText(getString(R.string.cancel))
                .setRightText(getString(R.string.confirm));
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getSimpleName());
    }

    /**
     * 用已安装的地图应用导航到设备最后的位置
     */
    public void toMaps() {
        // Same lookup as updateLocationText; without a stored point, a toast appears instead of
        // navigation.
        Latlon latlon = hasAddress() ? viewModel.getLastLocation(mTargetDevAddress) : null;
        if (latlon == null) {
            ToastUtils.showShort(getString(R.string.ios_string_120));
            return;
        }
        String name = binding.tvDeviceName.getText().toString();
        // Three map apps are checked in a fixed order, and only the first one installed is opened,
        // with the last location and the displayed device name.
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(requireContext(), 0, 0, null, latlon.getLatitude(), latlon.getLongitude(), name);
        } else if (MapUtil.isGoogleMapInstalled()) {
            MapUtil.openGoogleNavi(requireContext(), 0, 0, null, latlon.getLatitude(), latlon.getLongitude(), name);
        } else if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(requireContext(), 0, 0, null, latlon.getLatitude(), latlon.getLongitude(), name);
        } else {
            ToastUtils.showShort(R.string.map_not_install);
        }
    }

    @Override
    public void onDestroyView() {
        // Sends a stop to an online device of the listed types before the view goes away, so it is
        // not left ringing.
        if (getLanXunIsOnline()) {
            sendLanXunFindEar(false);
        }
        super.onDestroyView();
    }
}
