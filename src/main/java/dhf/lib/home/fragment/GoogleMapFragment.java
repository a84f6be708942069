/*
 * Shows a Bluetooth device's location on a Google map hosted as a child SupportMapFragment, with a
 * custom marker image. initData reads the target address and image URL from the arguments, loads
 * the marker bitmap from the cache or a background download, and adds the map. Location updates
 * from the view model pass through LocalHandler to updateLocationMsgUI, which writes the target
 * location into the view model and calls getMapAsync; onMapReady then redraws the marker and
 * camera. changeBitmapMLD signals that the marker bitmap is ready and triggers refreshMark, while
 * getMapMLD triggers moveMap. isNeedMoveCamera is set on each start and used up by the first
 * location that becomes available.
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
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.Latlon;
import dhf.lib.base.bean.LocationInfo;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentAMapBinding;
import dhf.lib.home.utils.LocationHelper;
import dhf.lib.home.utils.MapUtil;
import dhf.lib.home.utils.UIHelper;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;

public class GoogleMapFragment extends MyBaseFragment<FragmentAMapBinding, SearchDeviceViewModel> implements OnMapReadyCallback {

    private SupportMapFragment mapFragment;
    /**
     * Set in every onStart and cleared by the first branch that finds a last location, so the
     * target refresh runs once per start.
     */
    private boolean isNeedMoveCamera;

    /**
     * Created in initData with the no-argument Handler constructor, so it is bound to the looper
     * of the thread that runs initData.
     */
    private LocalHandler mHandler;
    private GoogleMap mGoogleMap;
    /**
     * Stays null until the cache or a download supplies it; refreshMark does nothing while it is
     * null.
     */
    private Bitmap mapMark; //地图标记的图片

    private static final int UPDATE_POSITION_OF_GOOGLE_MAP = 0x0FF0;
    /**
     * Posted whenever mapMark has been set; observers ignore the value and only react to the
     * event.
     */
    private MutableLiveData<Boolean> changeBitmapMLD = new MutableLiveData<>(); //是否改变图片

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_google_map;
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

        Bundle data = getArguments();

        // Without arguments there is no target address and no marker image, but the map is still
        // added below.
        if (data != null) {

            String deviceAddress = data.getString("key_search_device_addr");
            String imgUrl = data.getString("key_map_show_img");

            // Malformed addresses are ignored, so the view model keeps whatever target it already
            // had.
            if (BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
                viewModel.setTargetDevAddress(deviceAddress);
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                mapMark = CacheUtil.getBitmapByDeviceImgUrl(imgUrl);

                // On a cache miss the download runs on a new thread, because network access on the
                // main thread is not allowed on Android.
                if (mapMark == null) {

                    new Thread(() -> {
                        createMarkBitmap(imgUrl);
                    }).start();
                } else {
                    // LiveData keeps this value, so the observer registered later in
                    // initViewObservable still receives it.
                    changeBitmapMLD.postValue(true);
                }
            }
        }

        mapFragment = SupportMapFragment.newInstance();
        // Added through the child fragment manager so the map's lifecycle follows this fragment.
        getChildFragmentManager().beginTransaction().add(R.id.fl_google_map, mapFragment).commit();
    }

    /**
     * Runs on a worker thread. On IOException it falls back to a bundled drawable. If decoding
     * returns null, scaling is skipped, so the marker stays unset.
     */
    private void createMarkBitmap(String imgUrl) {
        try {

            URL url = new URL(imgUrl);
            try (InputStream is = url.openConnection().getInputStream()) {
                mapMark = BitmapFactory.decodeStream(is);
            }

        } catch (IOException e) {

            e.printStackTrace();
            mapMark = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.drawable.home_icon_ordinary_mode_selected);
        }

        if (mapMark != null) {
            // Both sides are scaled to 50 dp converted to pixels, so the marker stays square
            // whatever the image's size.
            mapMark = Bitmap.createScaledBitmap(mapMark, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
        }

        // Posted even when mapMark is null; refreshMark then returns early.
        changeBitmapMLD.postValue(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        changeBitmapMLD.observe(getViewLifecycleOwner(), aBoolean -> {

            Latlon lastLocation = viewModel.getLastLocation();

            if (lastLocation != null) {

                // Redraws only when a last location exists; until then, onMapReady places the
                // marker when the map first loads.
                HandlerHelper.post(() -> {
                    refreshMark(lastLocation);
                });
            }

        });

        viewModel.getConnectionDataMLD().observe(getViewLifecycleOwner(), deviceConnectionData -> {
            // Any connection status other than 3 refreshes the target location from the stored
            // history records.
            if (deviceConnectionData.getStatus() != 3) {
                updateDeviceLocationUI(null);
            }
        });

        viewModel.getLocationChangeMLD().observe(getViewLifecycleOwner(), locDevData -> {

            Location location = locDevData.getLocation();
            locDevData.getDevice();
            if (location != null) {

                Latlon lastLocation = viewModel.getLastLocation();

                // The first location after a start also refreshes the target location from history
                // records and asks the view model to locate the target, then turns the flag off.
                if (isNeedMoveCamera && lastLocation != null) {
                    isNeedMoveCamera = false;
                    updateDeviceLocationUI(lastLocation);
                    viewModel.findTargetLocation();
                }
                // Handing the update to the handler queues it as a message, so the map refresh
                // runs after this observer has returned.
                mHandler.sendMessage(mHandler.obtainMessage(UPDATE_POSITION_OF_GOOGLE_MAP, location));
            }
        });

        viewModel.getMapMLD().observe(getViewLifecycleOwner(), aVoid -> {
            moveMap();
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

        // Starts locating only when the view model is not already doing so. If no last location is
        // cached yet, it enables the listener so that an update can arrive.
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

    /**
     * 更新设备位置相关UI
     *
     * @param locationInfo 设备位置信息
     */
    private void updateDeviceLocationUI(Latlon locationInfo) {
        // Prefers the connected device's history record while a device is in use, otherwise looks
        // the record up by the target address.
        HistoryBluetoothDevice historyRecord = viewModel.isUsingDevice() ? viewModel.getConnectedHistoryBtRecord() : null;
        if (historyRecord == null) {
            historyRecord = viewModel.getHistoryBtRecordByAddress(viewModel.getTargetDevAddress());
        }

        if (historyRecord != null) {
            List<LocationInfo> infoList = UIHelper.getLocationInfosByHistoryDevice(historyRecord);

            // Walks from the last entry down to index 0; the entry at index 0 supplies the target
            // coordinates.
            for (int i = infoList.size() - 1; i >= 0; i--) {
                LocationInfo info = infoList.get(i);

                Latlon latlon = new Latlon(info.getLatitude(), info.getLongitude());
                if (i == 0) {
                    long updateTime = viewModel.isUsingDevice() ? System.currentTimeMillis() : info.getUpdateTime();
                    viewModel.mTargetLocation = latlon;
                    if (viewModel.isUsingDevice()) {
                        // While a device is connected, the target address follows that record, so
                        // later lookups by address find the same device.
                        viewModel.mTargetDevAddress = historyRecord.getAddress();
                    }

                }
            }
        } else {
            KLog.w(tag, "updateDeviceLocationUI >> no cache target device.");
        }
    }

    /**
     * 定位信息发生变化更新地图
     *
     * @param location
     */
    private void updateLocationMsgUI(Location location) {
        // Messages can arrive after the fragment is detached, so the update is dropped in that
        // case.
        if (!isAdded() || isDetached() || location == null) {
            return;
        }
        if (viewModel.mTargetLocation == null) {
            viewModel.setTargetLocation(new Latlon(location.getLatitude(), location.getLongitude()));
        } else {
            // Updates the existing object in place, so any code holding the same Latlon instance
            // sees the new coordinates.
            viewModel.mTargetLocation.setLatitude(location.getLatitude());
            viewModel.mTargetLocation.setLongitude(location.getLongitude());
        }
        viewModel.setJumpLatLon();

        if (mapFragment != null) {
            // getMapAsync calls onMapReady once the map is ready, at once if it already is, so
            // every location update redraws through the same path.
            mapFragment.getMapAsync(this);
        }
    }


    /***************************************************************************************************
     ***************************************************************************************************
     *********************************  地图相关操作   *****************************************************
     ***************************************************************************************************
     ***************************************************************************************************/

    /**
     * 刷新地图
     *
     * @param googleMap 地图模型
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so that moveMap and refreshMark can work later; both return early until this is
        // set.
        mGoogleMap = googleMap;

        Latlon latlon = viewModel.getLastLocation();


        if (latlon == null) {
            // With no last location yet, the view model's jump coordinates are used, which
            // setJumpLatLon fills in updateLocationMsgUI.
            latlon = new Latlon(viewModel.jumpLa, viewModel.jumpLo);
        }


        if (latlon != null) {
            // MapUtil.transform takes longitude first, then latitude, the reverse of the Latlon
            // getters' usual order.
            latlon = MapUtil.transform(latlon.getLongitude(), latlon.getLatitude());

            LatLng sydney = new LatLng(latlon.getLatitude(), latlon.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(sydney)
                    .title("Marker");

            if (mapMark != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapMark));
            }

            // Clearing first keeps exactly one marker on the map after each redraw.
            googleMap.clear();
            googleMap.addMarker(markerOptions);

            // Move the camera to the marker position
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
            // The camera is centered first and then set to zoom 15, so each redraw resets any zoom
            // the user changed.
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

            // Enable zoom controls
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            // Enable zoom gesture
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
        }

    }


    /**
     * 移动地图到最新位置
     */
    private void moveMap() {

        // Map events that arrive before onMapReady has run are ignored.
        if (mGoogleMap == null) return;

        Latlon latlon = viewModel.getLastLocation();


        if (latlon == null) {
            latlon = new Latlon(viewModel.jumpLa, viewModel.jumpLo);
        }


        if (latlon != null) {
            latlon = MapUtil.transform(latlon.getLongitude(), latlon.getLatitude());

            LatLng sydney = new LatLng(latlon.getLatitude(), latlon.getLongitude());

            // Move the camera to the marker position
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
            mGoogleMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        }


    }

    /**
     * Replaces only the marker at the given location without moving the camera; moveMap handles
     * the camera.
     */
    private void refreshMark(Latlon latLon) {

        if (mapMark == null || mGoogleMap == null) return;

        latLon = MapUtil.transform(latLon.getLongitude(), latLon.getLatitude());


        LatLng sydney = new LatLng(latLon.getLatitude(), latLon.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(sydney)
                .title("Marker");

        if (mapMark != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mapMark));
        }

        mGoogleMap.clear();
        mGoogleMap.addMarker(markerOptions);
    }

    /**
     * A static class with a weak reference, so pending messages do not keep a destroyed fragment
     * alive.
     */
    private static class LocalHandler extends Handler {
        private final WeakReference<GoogleMapFragment> mFragment;

        private LocalHandler(GoogleMapFragment mFragment) {
            this.mFragment = new WeakReference<>(mFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            GoogleMapFragment fragment = mFragment.get();
            if (null == fragment) return;

            // Only UPDATE_POSITION_OF_GOOGLE_MAP messages carrying a Location are handled; all
            // others are ignored.
            if (msg.what == UPDATE_POSITION_OF_GOOGLE_MAP) {
                Location location = (Location) msg.obj;
                if (null != location) {
                    fragment.updateLocationMsgUI(location);
                }
            }
        }
    }
}
