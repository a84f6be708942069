/*
 * Shows a target Bluetooth device's position on a web map page loaded into a WebView, with a
 * progress bar driven by page load progress. Arguments supply the device address and an image URL,
 * and the view model supplies connection and location updates. The camera flag is raised on every
 * start and cleared the first time a last known location is available, in onResume or the location
 * observer, which is when the map URL is loaded. Every later phone location passes through a
 * handler that copies its coordinates into the view model's target location.
 */
package dhf.lib.home.fragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.location.Location;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.bean.LocationInfo;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentTianMapBinding;
import dhf.lib.home.utils.LocationHelper;
import dhf.lib.home.utils.UIHelper;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @ClassName: TianMapFragment
 * @Description 天地图页面
 */
public class TianMapFragment extends MyBaseFragment<FragmentTianMapBinding, SearchDeviceViewModel> {

    /**
     * Message code for location updates; it is the only code LocalHandler acts on.
     */
    private static final int UPDATE_POSITION_OF_TIAN_MAP = 4070;

    /**
     * Created in initData; the location observer posts to it, so it must exist before that
     * observer first fires.
     */
    private LocalHandler mHandler;

    /**
     * Set once the WebView reports that a page has finished loading.
     */
    private boolean pageFinished;
    /**
     * One-shot flag: raised in onStart, cleared by whichever of onResume or the location observer
     * first finds a last known location, so the map URL is loaded at most once per start.
     */
    private boolean isNeedMoveCamera;
    private int moveX, moveY;
    /**
     * Image URL from the arguments, passed into the map URL when it is built.
     */
    private String locationImgUrl;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tian_map;
    }

    @Override
    public int initVariableId() {
        return BR.searchDeviceViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData(requireActivity());
        mHandler = new LocalHandler(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String address = bundle.getString("key_search_device_addr");
            locationImgUrl = bundle.getString("key_map_show_img");
            // checkBluetoothAddress accepts only the colon-separated uppercase form, so
            // "00:11:22:AA:BB:CC" is stored but "00:11:22:aa:bb:cc" or a null address is ignored.
            if (BluetoothAdapter.checkBluetoothAddress(address)) {
                viewModel.setTargetDevAddress(address);
            }
        }
        // Configures the WebView without loading a page; the first load happens in
        // updateDeviceLocationUI.
        initMap();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getConnectionDataMLD().observe(getViewLifecycleOwner(), data -> {
            // 3: 已连接
            if (data.getStatus() != 3) {
                // Passing null refreshes the target location from history records but skips
                // reloading the map.
                updateDeviceLocationUI(null);
            }
        });
        viewModel.getLocationChangeMLD().observe(getViewLifecycleOwner(), data -> {
            // 地理位置信息
            Location location = data.getLocation();
            if (location != null) {
                Latlon lastLatlon = viewModel.getLastLocation();
                // Same check as in onResume, so the map loads once, from whichever path sees a
                // last location first.
                if (isNeedMoveCamera && lastLatlon != null) {
                    isNeedMoveCamera = false;
                    updateDeviceLocationUI(lastLatlon);
                    viewModel.findTargetLocation();
                }
                // Every non-null location is forwarded, including the one that just loaded the
                // map.
                mHandler.sendMessage(mHandler.obtainMessage(UPDATE_POSITION_OF_TIAN_MAP, location));
            }
        });
        viewModel.getMapMLD().observe(getViewLifecycleOwner(), mapData -> {
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        isNeedMoveCamera = true;
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when location is already running, so the flag then waits for the location
        // observer.
        if (!viewModel.isLocation()) {
            viewModel.startLocation(null);
            Latlon lastLatlon = viewModel.getLastLocation();
            if (isNeedMoveCamera && lastLatlon != null) {
                isNeedMoveCamera = false;
                updateDeviceLocationUI(lastLatlon);
                viewModel.findTargetLocation();
            } else {
                // No last location yet, or the map was already loaded, so updates are left to
                // arrive through the location observer.
                LocationHelper.getInstance().enableLocationListener();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initMap() {
        WebSettings webSettings = binding.wvTianMap.getSettings();
        // The map page relies on JavaScript to render.
        webSettings.setJavaScriptEnabled(true);//设置支持JavaScript解释权限
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置为true才能弹出alert
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //不支持缩放
        webSettings.setSupportZoom(false);
        //不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //同步图片加载
        webSettings.setLoadsImagesAutomatically(true);
        //编码声明
        webSettings.setDefaultTextEncodingName("utf-8");

        //加载资源的，可以是http的
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //支持缓存
        webSettings.setDomStorageEnabled(true);
        //存储缓存
        webSettings.setDatabaseEnabled(true);
        //启用本地文件可以获取内容的权限
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        //本地文件的js不可跨源访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //设置混合内容,允许混用第三方截屏，图片
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 允许从网络上加载图片
        webSettings.setBlockNetworkImage(false);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        binding.wvTianMap.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
                // Images were enabled above, so this branch runs only if the setting was turned
                // off after initMap.
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
                }
            }
        });

        binding.wvTianMap.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pbWeb.setProgress(newProgress);
                // The bar is hidden at 100 and shown again for any lower value, so a reload shows
                // it again.
                if (newProgress == 100) {
                    binding.pbWeb.setVisibility(View.INVISIBLE);
                } else {
                    binding.pbWeb.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    /**
     * 更新设备位置
     *
     * @param targetLocation 目标设备经纬度
     */
    private void updateDeviceLocationUI(Latlon targetLocation) {
        // The connected device's record is preferred while a device is in use; otherwise, or if
        // that lookup gives null, the record for the stored target address is used.
        HistoryBluetoothDevice historyDevice = null;
        if (viewModel.isUsingDevice()) {
            historyDevice = viewModel.getConnectedHistoryBtRecord();
        }
        if (historyDevice == null) {
            historyDevice = viewModel.getHistoryBtRecordByAddress(viewModel.getTargetDevAddress());
        }
        // 以位置信息列表的首项作为目标位置
        if (historyDevice != null) {
            List<LocationInfo> infos = UIHelper.getLocationInfosByHistoryDevice(historyDevice);
            // Walks the list from last to first, but only index 0 writes anything, so the outcome
            // is the first entry: with three entries, i = 2 and 1 build coordinates that are
            // dropped and i = 0 sets the target. An empty list leaves the target unchanged.
            for (int i = infos.size() - 1; i >= 0; i--) {
                LocationInfo lastInfo = infos.get(i);
                Latlon latLng = new Latlon(lastInfo.getLatitude(), lastInfo.getLongitude());
                if (i == 0) {
                    if (!viewModel.isUsingDevice()) {
                        lastInfo.getUpdateTime();
                    }
                    viewModel.mTargetLocation = latLng;
                    if (viewModel.isUsingDevice()) {
                        // The target address follows the record only while a device is in use.
                        viewModel.mTargetDevAddress = historyDevice.getAddress();
                    }
                }
            }
            if (targetLocation != null) {

                KLog.d("\u5bfb\u627e\u8033\u673a", "Latitude - " + targetLocation.getLatitude() + "; Longitude - " + targetLocation.getLongitude() + ";");
                // The map URL is built from the passed coordinates, not from the target location
                // set above.
                binding.wvTianMap.loadUrl(viewModel.initUrl(targetLocation, locationImgUrl));
            }
        } else {
            KLog.w(tag, "updateDeviceLocationUI >> no cache target device.");
        }
    }

    private void updateLocationMsgUI(Location location) {
        // Messages can arrive after the fragment leaves its activity; they are dropped then.
        if (!isAdded() || isDetached() || location == null) return;
        if (viewModel.mTargetLocation == null) {
            viewModel.setTargetLocation(new Latlon(location.getLatitude(), location.getLongitude()));

        } else {
            // Updates the existing object in place, so any other holder of the same Latlon sees
            // the new coordinates.
            viewModel.mTargetLocation.setLatitude(location.getLatitude());
            viewModel.mTargetLocation.setLongitude(location.getLongitude());
        }
        viewModel.setJumpLatLon();
    }

    /**
     * Static with a weak reference so queued messages don't keep the fragment alive; once it is
     * collected, messages are ignored.
     */
    private static class LocalHandler extends Handler {
        private final WeakReference<TianMapFragment> mFragment;

        private LocalHandler(TianMapFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            TianMapFragment fragment = mFragment.get();
            if (fragment == null) return;
            if (msg.what == UPDATE_POSITION_OF_TIAN_MAP) {
                // The object is the Location posted by the location observer for this code.
                Location location = (Location) msg.obj;
                if (location != null) {
                    fragment.updateLocationMsgUI(location);
                }
            }
        }
    }
}
