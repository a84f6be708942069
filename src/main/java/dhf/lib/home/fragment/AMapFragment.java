/*
 * Shows a tracked earphone's position as a single marker on an AMap map view and forwards the
 * fragment lifecycle to the map view. initData reads the device address and image URL from the
 * arguments, then gets the marker icon from the cache or from a background download, and signals
 * changeBitmapMLD once it is ready. Observers on the view model's LiveData then recenter the
 * camera and redraw the marker at the stored position. Each redraw converts the GPS coordinate for
 * the map and clears the map first, so at most one device marker is shown. isNeedMoveCamera makes
 * the automatic recentering happen once per onStart.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentAMapBinding;
import dhf.lib.home.utils.LocationHelper;
import dhf.lib.home.utils.UIHelper;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * <p>高德地图<p/>
 */
public class AMapFragment extends MyBaseFragment<FragmentAMapBinding, SearchDeviceViewModel> {
    /**
     * Zoom level passed to newLatLngZoom on every camera move in this class.
     */
    private static final int MAP_DISPLAY_ZOOM_LEVEL = 17; // 地图显示缩放级别（以当前位置为中心）
    /**
     * Message code that LocalHandler matches on to receive a Location.
     */
    private static final int UPDATE_POSITION_OF_A_MAP = 4090;

    /**
     * Obtained from the binding's map view in initMap; any call on it before onViewCreated would
     * find it null.
     */
    private AMap mAMap;

    /**
     * The Boolean value is ignored; each post just tells the observer to redraw the marker with
     * the current icon. postValue is used because the downloads run on worker threads.
     */
    private MutableLiveData<Boolean> changeBitmapMLD = new MutableLiveData<>();
    /**
     * Marker icon, written by download threads and read when markers are drawn; when null,
     * addDeviceMark falls back to a drawable resource. It is recycled in onDestroy.
     */
    private Bitmap locationBitmap;

    /**
     * Set true in every onStart and cleared by the first recentering or by onResume finding a
     * stored position, so the camera jumps automatically at most once per start.
     */
    private boolean isNeedMoveCamera; // 首次定位时移动地图视图中心点到当前位置
    private LocalHandler mHandler;

    // 设备信息
    private CommonDevice commonDevice; // 目标耳机设备

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_a_map;
    }

    @Override
    public int initVariableId() {
        return BR.searchDeviceViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initData(requireActivity()); // 初始化数据
        mHandler = new LocalHandler(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String mac = bundle.getString("key_search_device_addr");
            String url = bundle.getString("key_map_show_img");
            KLog.d("打开地图", "MAC = " + mac + " URL = " + url);
            // The lookup runs before the address is validated, so commonDevice may stay null;
            // updateDeviceLocationUI retries with the cached device address.
            commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);
            // checkBluetoothAddress returns false for null or malformed strings, such as
            // lower-case hex, so only a well-formed address becomes the search target.
            if (BluetoothAdapter.checkBluetoothAddress(mac)) {
                viewModel.setTargetDevAddress(mac);
            }
            if (StringUtils.isEmpty(url)) {
                url = CacheUtil.getDeviceImg();
            }
            if (!StringUtils.isEmpty(url)) {
                // On a cache hit no download is started, but the signal is still posted so the
                // marker is redrawn with this icon.
                locationBitmap = CacheUtil.getBitmapByDeviceImgUrl(url);
                if (locationBitmap == null) {
                    final String path = url;
                    // The download runs off the main thread, because Android rejects network
                    // access on the main thread.
                    new Thread(() -> {
                        try {
                            URL pictureUrl = new URL(path);
                            try (InputStream in = pictureUrl.openConnection().getInputStream()) {
                                locationBitmap = BitmapFactory.decodeStream(in);
                            }
                            if (locationBitmap != null) {
                                // Scaled to a 40dp square here, while getLocationBitmap scales to
                                // 50dp.
                                locationBitmap = Bitmap.createScaledBitmap(locationBitmap, ValueUtil.dp2px(BaseApplication.getInstance(),40), ValueUtil.dp2px(BaseApplication.getInstance(),40), true);
                            }
                            // Posted even when decoding returned null, so the observer redraws
                            // using the fallback icon.
                            changeBitmapMLD.postValue(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }else {
                    changeBitmapMLD.postValue(true);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The privacy consent is recorded before the map view's onCreate runs, which is the order
        // the AMap SDK needs before a map is created.
        MapsInitializer.updatePrivacyShow(getContext(),true, true);
        MapsInitializer.updatePrivacyAgree(getContext(),true);
        AMapUtilCoreApi.setCollectInfoEnable(false);//禁止高德地图SDK收集敏感信息
        // The map view's onCreate must run before initMap calls getMap.
        binding.mvAMap.onCreate(savedInstanceState);
        initMap(); // 初始化地图
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Redraws the marker at the stored last position whenever the icon changes. The redraw is
        // posted through HandlerHelper instead of running inline.
        changeBitmapMLD.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Latlon lastLocation = viewModel.getLastLocation();
                if (lastLocation != null) {
                    HandlerHelper.post(() -> updateDeviceLocationUI(lastLocation));
                }
            }
        });
        viewModel.getConnectionDataMLD().observe(getViewLifecycleOwner(), data -> {
            // For any status other than 3, this calls updateDeviceLocationUI(null), which returns
            // at once without touching the map.
            if (data.getStatus() != 3) {
                updateDeviceLocationUI(null);
            }
        });
        viewModel.getLocationChangeMLD().observe(getViewLifecycleOwner(), data -> {
            Location location = data.getLocation();
            KLog.d("定位", "location = " + location);
            if (null != location) {
                // Starts an icon download only when no icon is loaded yet.
                getLocationBitmap();
                Latlon latlon = viewModel.getLastLocation();
                // Only one of the two branches can run, because each one clears the flag. With a
                // stored device position, the map centers on it, draws the marker and requests the
                // target location. Otherwise it centers on the phone's own fix and draws no
                // marker.
                if (isNeedMoveCamera && latlon != null) {
                    isNeedMoveCamera = false;
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getConverterLatLng(latlon), MAP_DISPLAY_ZOOM_LEVEL));
                    updateDeviceLocationUI(latlon);
                    viewModel.findTargetLocation();
                }
                if (isNeedMoveCamera && latlon == null) {
                    isNeedMoveCamera = false;
                    Latlon rawLocation = new Latlon(location.getLatitude(), location.getLongitude());
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getConverterLatLng(rawLocation), MAP_DISPLAY_ZOOM_LEVEL));
                }
                // Every non-null fix is forwarded to LocalHandler, whether or not the camera
                // moved.
                mHandler.sendMessage(mHandler.obtainMessage(UPDATE_POSITION_OF_A_MAP, location));
            }
        });
        viewModel.getMapMLD().observe(getViewLifecycleOwner(), aBoolean -> {
            // The map signal does not check isNeedMoveCamera. Each time it fires, the map
            // recenters on the position stored for the cached device address.
            Latlon latlon = viewModel.getLastLocation(CacheUtil.getDeviceAddress());
            if (latlon != null) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getConverterLatLng(latlon), MAP_DISPLAY_ZOOM_LEVEL));
                updateDeviceLocationUI(latlon);
                viewModel.findTargetLocation();
            }
        });
    }

    /**
     * Does nothing if an icon is already loaded. Otherwise it downloads the cached device image
     * URL on a new thread, scales it to a 50dp square and posts changeBitmapMLD. An IOException
     * leaves the icon null and posts nothing.
     */
    private void getLocationBitmap() {
        if (locationBitmap != null) return;
        new Thread(() -> {
            try {
                String url = CacheUtil.getDeviceImg();
                URL pictureUrl = new URL(url);
                try (InputStream in = pictureUrl.openConnection().getInputStream()) {
                    locationBitmap = BitmapFactory.decodeStream(in);
                }
                KLog.d("打开地图", "MAC = " + CacheUtil.getDeviceAddress() + " URL = " + url);
                if (locationBitmap != null) {
                    locationBitmap = Bitmap.createScaledBitmap(locationBitmap, ValueUtil.dp2px(BaseApplication.getInstance(),50), ValueUtil.dp2px(BaseApplication.getInstance(),50), true);
                }
                changeBitmapMLD.postValue(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 高德地图配置
     */
    private void initMap() {
        // The existing map object is reused, so calling initMap again only reapplies the UI
        // settings and the click listener.
        if (mAMap == null) {
            mAMap = binding.mvAMap.getMap();
        }
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示默认的定位按钮
        mAMap.getUiSettings().setScaleControlsEnabled(true); // 设置比例尺控件是否可见
        mAMap.getUiSettings().setCompassEnabled(false); // 设置指南针是否可见
        mAMap.getUiSettings().setZoomControlsEnabled(false); // 设置缩放按钮是否可见
        mAMap.setMyLocationEnabled(false); // 不显示定位蓝点
        // Replaces the SDK's default marker click behaviour with the info-window toggle in
        // mMarkerClickListener.
        mAMap.setOnMarkerClickListener(mMarkerClickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-arms the one-time recentering for the next location fix after each return to the
        // foreground.
        isNeedMoveCamera = true;
        if (viewModel != null) {
            viewModel.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mvAMap.onResume();
        // This only runs when the view model is not already locating. With a stored position, the
        // marker is drawn without moving the camera. Otherwise the location listener is enabled to
        // wait for a fix.
        if (!viewModel.isLocation()) {
            viewModel.startLocation(null);
            Latlon lastLocation = viewModel.getLastLocation();
            if (isNeedMoveCamera && lastLocation != null) {
                isNeedMoveCamera = false;
                updateDeviceLocationUI(lastLocation);
                viewModel.findTargetLocation();
            } else {
                LocationHelper.getInstance().enableLocationListener();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mvAMap.onDestroy();
        if (locationBitmap != null) {
            // Frees the icon's pixel memory once the map view is destroyed.
            locationBitmap.recycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mvAMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mvAMap.onSaveInstanceState(outState);
    }

    /**
     * A null position returns immediately. Devices of type 6 or 8 in the database are marked under
     * their stored name. Any other device is named from the connected history record, or else from
     * the record for mTargetDevAddress. If neither exists, only a warning is logged.
     */
    private void updateDeviceLocationUI(Latlon latlon) {
        if (latlon == null) {
            return;
        }
        // Clearing first keeps a single marker on the map. It also means the map stays empty when
        // no device record is found below.
        mAMap.clear();
        KLog.d("耳机定位-高德", "GPS位置 : " + "Latitude = " + latlon.getLatitude() + ", Longitude = " + latlon.getLongitude());
        if (commonDevice == null) {
            commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(CacheUtil.getDeviceAddress());
        }
        if (commonDevice != null) {
            if (commonDevice.getDevType() == 6 || commonDevice.getDevType() == 8) {
                addDeviceMark(getConverterLatLng(latlon), commonDevice.getName(), "");
                return;
            }
        }
        HistoryBluetoothDevice target = viewModel.isUsingDevice() ? viewModel.getConnectedHistoryBtRecord() : null;
        if (target == null) { // 尝试通过有限搜索设备的目标地址获取缓存的历史设备记录
            target = viewModel.getHistoryBtRecordByAddress(viewModel.mTargetDevAddress);
        }
        if (target != null) {
            addDeviceMark(getConverterLatLng(latlon), target.getName(), "");
        } else {
            KLog.w(tag, "updateDeviceLocationUI >> no cache target device.");
        }
    }

    /**
     * 地图上的标注点点击事件
     */
    private final AMap.OnMarkerClickListener mMarkerClickListener = marker -> {
        // Toggles the marker's info window. Returning true marks the click as consumed, so the
        // SDK's default click handling does not run.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return true;
    };

    private void updateLocationMsgUI(Location location) {
    }

    /**
     * 坐标转换 GPS 转 高德
     *
     * @param latlon 坐标
     */
    private LatLng getConverterLatLng(Latlon latlon) {
        // Converts a GPS coordinate into AMap's map coordinate system. Without this step, markers
        // and the camera would be offset from the true position on the map.
        LatLng latLng = new LatLng(latlon.getLatitude(), latlon.getLongitude());
        KLog.d("耳机定位-高德", "高德位置 : " + "Latitude = " + latLng.latitude + ", Longitude = " + latLng.longitude);
        // A new converter is built on every call, using the fragment's context.
        CoordinateConverter converter = new CoordinateConverter(getContext());
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(latLng);
        LatLng convertedLatLng = converter.convert();
        KLog.d("耳机定位-高德", "高德位置converter : " + "Latitude = " + convertedLatLng.latitude + ", Longitude = " + convertedLatLng.longitude);
        return convertedLatLng;
    }

    private String getLastUpdateTime(long updateTime) {
        String updateTimeMsg;
        // A timestamp of 0 is shown as the connected-device tip. Any other value is formatted
        // relative to now by UIHelper.descriptiveData and placed into the last-time string.
        if (updateTime == 0L) {
            updateTimeMsg = getString(R.string.connected_device_time_tips);
        } else {
            updateTimeMsg = getString(R.string.last_time_tips, UIHelper.descriptiveData(BaseApplication.getInstance(), updateTime));
        }
        return updateTimeMsg;
    }

    private void addDeviceMark(LatLng latLng, String title, String snippet) {
        if (latLng == null) {
            return;
        }
        KLog.d("addDeviceMark + " + (locationBitmap != null));
        // anchor(1, 1) places the icon's bottom-right corner on the position. The fallback
        // drawable is decoded again on every call.
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(1, 1)
                .icon(BitmapDescriptorFactory.fromBitmap((locationBitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.home_icon_ordinary_mode_selected_2) : locationBitmap))));
        // Empty strings are skipped. Both callers in this class pass an empty snippet, so no
        // snippet is set.
        if (!TextUtils.isEmpty(title)) {
            marker.setTitle(title);
        }
        if (!TextUtils.isEmpty(snippet)) {
            marker.setSnippet(snippet);
        }
    }

    /**
     * Holds the fragment through a WeakReference, so pending messages do not keep a destroyed
     * fragment alive. Messages that arrive after the fragment is collected are dropped.
     */
    private static class LocalHandler extends Handler {
        private final WeakReference<AMapFragment> mFragment;

        private LocalHandler(AMapFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AMapFragment fragment = mFragment.get();
            if (fragment != null) {
                if (msg.what == UPDATE_POSITION_OF_A_MAP) {
                    Location location = (Location) msg.obj;
                    if (location != null) {
                        fragment.updateLocationMsgUI(location);
                    }
                }
            }
        }
    }

}
