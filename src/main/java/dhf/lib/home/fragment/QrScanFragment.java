/*
 * Runs a camera QR scanner that can also read a code from a picked gallery image, then routes the
 * decoded text by its prefix. The live scan listener and decodeImage both feed handleQrResult. For
 * one prefix it starts a membership claim through the view model; that result comes back through
 * vipResultMLD and is posted on the RECEIVE_VIP_RESULT bus. For the other prefix it parses pid,
 * vid and a MAC address and opens the earphone connect screen. onResume opens the camera and
 * scans, onPause stops both, and onDestroy releases the scanner, sound pool and pending handler
 * posts before clearing the binding.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.component.utils.ToastUtil;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyDisposableObserver;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;
import dhf.lib.home.R;
import dhf.lib.home.bean.QrResultBean;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.databinding.FragmentQrScanBinding;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.QrScanViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BitmapUtil;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;

public class QrScanFragment extends MyBaseFragment<FragmentQrScanBinding, QrScanViewModel> {
    private SoundPoolUtil mSoundPoolUtil;
    /**
     * Request code for the gallery picker; onActivityResult decodes the image only for this code
     * with RESULT_OK.
     */
    private static final int CODE_SELECT_IMAGE = 1010;
    /**
     * Request code for the storage permission; onRequestPermissionsResult handles this code itself
     * and passes every other code to super.
     */
    private static final int REQUEST_CODE_STORAGE = 2336;
    /**
     * Argument key read into isAiDevice in onActivityCreated; the flag is later sent with the
     * membership claim and with the tourist result.
     */
    public static final String AI_DEVICE_TYPE = "ai_device_type";
    private boolean isAiDevice;
    private boolean isLightOpen;
    /**
     * These two flags clear each other, so each brightness hint shows once per change between dark
     * and light rather than on every analysed frame.
     */
    private boolean hasShownDarkToast = false;
    private boolean hasShownLightToast = false;
    /**
     * Device type, from the cache or the server, that opens the connect screen with earbuds type
     * 6; any other positive type is rejected with a toast.
     */
    private static final int HANGING_NECK_STYLE_SCREEN_EARBUDS_BY_SERVER = 3;
    /**
     * Main-looper handler; brightness callbacks are posted through it so the toasts and flag
     * updates run on the UI thread, and onDestroy drops whatever is still queued.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_qr_scan;
    }

    @Override
    public int initVariableId() {
        return 0;
    }



    public static QrScanFragment newInstance() {
        return new QrScanFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(requireContext());

        initTopBar();
        initScanView();
        // Toggles the torch and keeps isLightOpen in step, which also silences the dark-scene hint
        // while the torch is on.
        binding.ivQrScanLight.setOnClickListener(v ->{
            if (isLightOpen){
                isLightOpen = false;
                binding.svQrScan.closeFlashlight();
            }else {
                isLightOpen = true;
                binding.svQrScan.openFlashlight();
            }
            updateLightUI(isLightOpen);
        });

        binding.tvQrScanGallery.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If the permission is granted, onRequestPermissionsResult opens the picker; a
                // denial does nothing.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
            } else {
                selectPhotoFromAlbum();
            }
        });

        binding.tvQrScanPairDevice.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("dev_type",2);
            // The add-device screen opens with dev_type 2, and this activity finishes so going
            // back does not return to the scanner.
            ContentActivity.startContentActivity(requireActivity(), AddDeviceFragment.class.getCanonicalName(),bundle);
            requireActivity().finish();
        });

        binding.svQrScan.setBanZoom(true);

        // Sets up the command parser once, using the application context and the current D12
        // device, if nothing has set it up yet.
        if (!CustomCmdParsesHelper.getInstance().isInit()){
            CustomCmdParsesHelper.getInstance().init(BaseApplication.getInstance().getBaseContext(), D12Manager.getInstance().getD12Device());
        }
        // isAiDevice stays false when no arguments are supplied.
        Bundle extras = getArguments();
        if (extras != null) {
            isAiDevice = extras.getBoolean(AI_DEVICE_TYPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.svQrScan.openCamera();
        binding.svQrScan.startScan();
        // Reopening the camera starts with the torch off, so the flag and icon are reset to match.
        isLightOpen = false;
        updateLightUI(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.svQrScan.stopScan();
        binding.svQrScan.closeCamera();
        // Closing the camera turns the torch off; the icon is refreshed by onResume rather than
        // here.
        isLightOpen = false;
    }

    @Override
    public void onDestroy() {
        // The scanner is released first and the binding is nulled last, because each earlier step
        // reads through binding.
        binding.svQrScan.onDestroy();
        mSoundPoolUtil.release();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_SELECT_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                decodeImage(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Only the first entry is checked; empty arrays, as from a cancelled request, are
            // ignored.
            if (permissions.length != 0 && grantResults.length != 0
                    && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhotoFromAlbum();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void initTopBar() {
        binding.clQrScanTopbar.tvTopbarLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_return_black, 0, 0, 0);
        binding.clQrScanTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        binding.clQrScanTopbar.tvTopbarTitle.setText(getString(R.string.scan_qr_code));
        binding.clQrScanTopbar.tvTopbarTitle.setTextColor(getResources().getColor(R.color.white));
    }

    private void initScanView() {
        Resources resources = getResources();
        int mainColor = Color.parseColor("#2A017CB4");
        int gradientStartColor = Color.parseColor("#B20493D5");
        int gradientEndColor = Color.parseColor("#00AFFF");
        int maskColor = Color.parseColor("#9C272626");

        List<Integer> scanLineColors = Arrays.asList(mainColor, gradientStartColor, gradientEndColor);
        ScanBoxView scanBoxView = binding.svQrScan.getScanBox();
        scanBoxView.setMaskColor(maskColor);
        // Moves the scan box up by 50 dp and makes it 240 dp square.
        scanBoxView.setBoxTopOffset(-ValueUtil.dp2px(requireContext(), 50));
        scanBoxView.setBorderSize(ValueUtil.dp2px(requireContext(), 240), ValueUtil.dp2px(requireContext(), 240));
        scanBoxView.setCornerColor(resources.getColor(R.color.color_app_main));
        scanBoxView.setScanLineColor(scanLineColors);
        scanBoxView.invisibleFlashLightIcon();
        scanBoxView.setScanNoticeText(getString(R.string.scan_qr_tips));

        binding.svQrScan.setScanListener(new ScanListener() {
            @Override
            public void onScanSuccess(String result, BarcodeFormat format) {
                // A successful scan beeps and then routes the text; a camera open failure closes
                // the whole activity.
                mSoundPoolUtil.play();
                handleQrResult(result);
            }

            @Override
            public void onOpenCameraError() {
                requireActivity().finish();
            }
        });
        binding.svQrScan.setAnalysisBrightnessListener(isDar -> mHandler.post(() -> {
            if (isDar) {
                // Dark frames seen repeatedly give one hint until a light frame resets the flag;
                // for example dark, dark, light, dark shows the dark hint twice and the light hint
                // once.
                if (!hasShownDarkToast && !isLightOpen) {
                    ToastUtils.showShort(getString(R.string.scan_env_dark_tips));
                    hasShownDarkToast = true;
                    hasShownLightToast = false;
                }
            } else {
                if (!hasShownLightToast) {
                    ToastUtils.showShort(Utils.getContext().getString(R.string.scan_env_light_tips));
                    hasShownLightToast = true;
                    hasShownDarkToast = false;
                }
            }
        }));

    }

    private void updateLightUI(boolean isOpen) {
        binding.ivQrScanLight.setImageResource(isOpen? R.mipmap.ic_scan_light_white : R.mipmap.ic_scan_light_gray);
    }

    /**
     * Resolves the picked URI to a file path through the DATA column, decodes a bitmap and reads a
     * code from it. A null intent, URI or cursor, a missing column, or an undecodable bitmap
     * returns silently; only "no code found" shows a toast.
     */
    private void decodeImage(Intent data) {
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = requireActivity().getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return;
        }

        // idx is -1 when the cursor is empty or lacks the column, so the cursor is closed on every
        // path before the early return.
        int idx = cursor.moveToFirst() ? cursor.getColumnIndex(proj[0]) : -1;
        String path = idx >= 0 ? cursor.getString(idx) : null;

        cursor.close();
        if (idx < 0) {
            return;
        }

        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(path);
        if (null == bitmap) {
            return;
        }
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        if (result == null) {
            ToastUtils.showShort(Utils.getContext().getString(R.string.not_found_qr));
        } else {
            handleQrResult(result.getText());
        }
    }

    /**
     * Expects non-null text; anything without one of the two known prefixes gets the invalid-code
     * toast.
     */
    private void handleQrResult(String text) {
        if(text.startsWith("http://www.app.example/share/vip-add.html?")){
            parseVipDate(text);
        }else if(text.startsWith("http://www.app.example/share/audio-share.html?")){
            // 46 is the length of the audio-share prefix
            Object[] spliterNormal = Arrays.stream(text.substring(46).split("&")).toArray();
            if (spliterNormal.length != 3) {
                KLog.d("扫码连接设备失败，二维码无效：" + text);
                return;
            }
            // A field without '=' or a non-numeric pid or vid throws here and ends in the
            // invalid-code toast.
            try {
                String pidStr = spliterNormal[0].toString().split("=")[1];
                String vidStr = spliterNormal[1].toString().split("=")[1];
                String mac = spliterNormal[2].toString().split("=")[1];
                int pid = Integer.parseInt(pidStr);
                int vid = Integer.parseInt(vidStr);
                // Devices that D12Manager recognises locally connect with earbuds type 3 and need
                // no type lookup.
                if (D12Manager.getInstance().isHeadphonesWithScreenDevice(true, pid, vid)) {
                    intentToConnectFragment(mac, pid, vid, true, 3);
                }else {
                    int deviceType = CacheUtil.getDevicesType(pid, vid);
                    // A positive cached type is used directly and the method returns, so no server
                    // request is made for that pid/vid pair.
                    if (deviceType > 0) {
                        if (deviceType == HANGING_NECK_STYLE_SCREEN_EARBUDS_BY_SERVER) {
                            intentToConnectFragment(mac, pid, vid, true, 6);
                        } else {
                            ToastUtils.showShort(String.format(Locale.getDefault(), "%s\ndeviceType[%d]",
                                    Utils.getContext().getString(R.string.invalid_qr_code), deviceType));
                        }
                        return;
                    }
                    // With no cached type, the server is asked; its answer is cached before use,
                    // so a later scan of the same pair skips the request.
                    viewModel.getDevicesType(pid, vid, new MyDisposableObserver<Integer>(){
                        @Override
                        public void onNext(Integer deviceType){
                            super.onNext(deviceType);
                            CacheUtil.putDevicesType(pid, vid, deviceType);
                            if (deviceType == HANGING_NECK_STYLE_SCREEN_EARBUDS_BY_SERVER) {
                                intentToConnectFragment(mac, pid, vid, true, 6);
                            } else {
                                ToastUtils.showShort(String.format(Locale.getDefault(), "%s\ndeviceType[%d]",
                                        Utils.getContext().getString(R.string.invalid_qr_code), deviceType));
                            }
                        }

                        @Override
                        public void onError(Throwable e){
                            super.onError(e);
                            ToastUtils.showShort(String.format(Locale.getDefault(), "%s\n%s",
                                    Utils.getContext().getString(R.string.invalid_qr_code), e.getMessage()));
                        }
                    });
                }
            } catch (Exception e) {
                ToastUtil.showToastShort(Utils.getContext().getString(R.string.invalid_qr_code));
            }
        } else {
            ToastUtils.showShort(Utils.getContext().getString(R.string.invalid_qr_code));
        }
    }

    @Override
    public void initViewObservable(){
        super.initViewObservable();
        viewModel.vipResultMLD.observe(getViewLifecycleOwner(), vipResult -> {
            // Null values are ignored; otherwise, after 100 ms, the waiting dialog from
            // parseVipDate closes, the activity finishes and the result is posted for the
            // listener.
            if(vipResult == null){
                return;
            }
            HandlerHelper.postDelayed(()->{
                dismissWaitingFDialog();
                requireActivity().finish();
                LiveDataBus.get("RECEIVE_VIP_RESULT").post(vipResult);
            }, 100);
        });
    }

    /**
     * Tourists do not claim anything: a result carrying isAiDevice is posted at once and the
     * screen closes. Otherwise the text must contain exactly one '='; its second half is the token
     * sent to receiveUserMember, and any other shape returns without showing the dialog.
     */
    private void parseVipDate(String text){
        if (viewModel.isTourist()) {
            LiveDataBus.get("RECEIVE_VIP_RESULT").post(new QrResultBean(true, isAiDevice,-1,null));
            requireActivity().finish();
            return;
        }
        KLog.d("扫码二维码地址 : " + text);
        String[] spliter = text.split("=");
        if (spliter.length != 2) return;
        showWaitingFDialog(false);
        viewModel.receiveUserMember(spliter[1],isAiDevice);
    }

    private void intentToConnectFragment(String mac, int pid, int vid, boolean needInitStorehouse, int headType) {
        // When no device is returned, the storehouse step is skipped but the connect screen still
        // opens with a null device.
        BluetoothDevice device = RCSPController.getInstance().getBtOperation().getRemoteDevice(mac);
        if(needInitStorehouse && device != null){
            D12Manager.getInstance().getD12Device().initStorehouse(device.getAddress(), device, device.getAddress(), device);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        // The scan message carries the pid, the vid as uid and the MAC as the EDR address, and
        // goes into the bundle both inside ScanDevice and on its own.
        BleScanMessage message = new BleScanMessage();
        message.setPid(pid);
        message.setUid(vid);
        message.setEdrAddr(mac);
        message.setDeviceType(5);
        ScanDevice scanDevice = new ScanDevice(device, message, null, 1);
        scanDevice.setEarbudsType(headType);
        bundle.putParcelable("connect_dev", scanDevice);
        bundle.putSerializable("connect_ble_msg", message);
        // The scanner is released before the new screen starts; onDestroy later releases it again.
        binding.svQrScan.onDestroy();
        ContentActivity.startContentActivity(requireContext(), EarphoneConnectFragment.class.getCanonicalName(), bundle);
        requireActivity().finish();
    }

    private void selectPhotoFromAlbum() {
        // Picks from external image storage; the result returns to onActivityResult under
        // CODE_SELECT_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CODE_SELECT_IMAGE);
    }
}
