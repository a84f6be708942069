/*
 * Lets the user pick a screensaver image for a speaker device, crop it, clip it to a shape and
 * sync it to the device through ScreenSaverViewModel. The choice dialog leads to takePhoto or
 * choiceFromAlbum, whose results (codes 1 and 2) open CropPhotoActivity. The crop result
 * (REQUEST_CODE_CROP_PHOTO) is clipped to a rounded rectangle or a circle depending on the device
 * pid/vid, then written as the upload PNG and the preview PNG. The update button then calls
 * syncData, and view-model LiveData drive the next steps: an OSS URL triggers saveUpdateScreen,
 * and operation beans update the button's progress. takePhotoSavePath, macAddress and hasPreImage
 * are shared by all these steps.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.yalantis.ucrop.UCrop;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.MacScreenBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.request.UploadScreenRequest;
import dhf.lib.base.utils.BitmapUtils;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.databinding.FragmentSoundBoxDailBinding;
import dhf.lib.home.dialog.PhotoChoiceDialog;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.ScreenSaverViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import permissions.dispatcher.PermissionRequest;

public class SoundBoxDailFragment extends MyBaseFragment<FragmentSoundBoxDailBinding, ScreenSaverViewModel> {

    /**
     * Request code for the crop activity, which onActivityResult tells apart from camera code 1
     * and picker code 2.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 0x1560;
    /**
     * 标准相机默认保存路径，压缩图路径
     */
    private volatile String takePhotoSavePath;

    /**
     * Content URI handed to the camera app; for code 1, onActivityResult starts cropping only when
     * this is set.
     */
    private Uri mCameraUri;
    /**
     * Set true only after both cropped PNGs are written; syncData refuses to start while false,
     * and the delete option resets it.
     */
    private boolean hasPreImage;
    /**
     * Address used for the database lookup, screen queries and uploads; it is replaced by the
     * first history record, and by the connected device whenever connection status is 1.
     */
    private String macAddress;
    /**
     * Marks that the rationale dialog was just shown, so the next never-ask-again callback skips a
     * second dialog and clears the flag.
     */
    private boolean isUserNeverAskAgain = false;
    private DeviceFaceSizeBean screenSizeBean;
    private CommonDevice commonDevice;

    /**
     * Copied from the stored device; the pair pid 0x46 with vid 0xF5 selects the square view and
     * rounded-rectangle clipping, and every other pair selects the round view and circle clipping.
     */
    private int pid;
    private int vid;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_sound_box_dail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        binding.backIcon.setOnClickListener(v -> requireActivity().finish());
        binding.addRel.setOnClickListener(v -> showChoicePhotoDialog());
        // One cache path serves as camera output, picker copy, crop output and final upload PNG,
        // so it must be set before any chooser can open.
        takePhotoSavePath = viewModel.getCacheBgPath();
        binding.updateRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncData();
            }
        });


        // Uses macAddress as it stands when initData runs; with no matching device, both layouts
        // keep their XML visibility and no screen is requested here.
        commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(macAddress);
        if (commonDevice != null) {
            pid = commonDevice.getPid();
            vid = commonDevice.getVid();
            // Example: pid 0x46 with vid 0xF5 shows the square layout; pid 0x46 with vid 0xF6
            // shows the round icon layout.
            if (pid == 0x00000046 && vid == 0x000000F5) {
                binding.rlImgSquare.setVisibility(View.VISIBLE);
                binding.rlImgIcon.setVisibility(View.GONE);
            } else {
                binding.rlImgSquare.setVisibility(View.GONE);
                binding.rlImgIcon.setVisibility(View.VISIBLE);
            }
            viewModel.getMacScreen(macAddress);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each screen record from the server reloads both image views.
        viewModel.mMacScreenBeanMLD.observe(getViewLifecycleOwner(), this::updateUi);

        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), historyRecordList -> {
            // Only the first record counts: its address replaces macAddress, then its screen and
            // its face size (by pid/vid) are requested.
            if (!historyRecordList.isEmpty() && historyRecordList.get(0) != null) {
                macAddress = historyRecordList.get(0).getAddress();
                viewModel.getMacScreen(historyRecordList.get(0).getAddress());
                viewModel.getDeviceFaceSize(historyRecordList.get(0).getPid(), historyRecordList.get(0).getVid());
            }
        });

        // Observed without a lifecycle owner; null values keep the previously stored size.
        viewModel.mScreenSizeMLD.observeForever(screenSizeBean -> {
            if (screenSizeBean != null) {
                this.screenSizeBean = screenSizeBean;
            }
        });

        // Status 1 switches macAddress to the connected device; every change, including a null
        // value, ends in freshSyncText.
        Injection.provideMyRepository().mConnectionDataMLD.observe(getViewLifecycleOwner(), connectionData -> {
            if (connectionData != null) {
                if (connectionData.getStatus() == 1) {
                    macAddress = connectionData.getDevice().getAddress();
                }
            }
            freshSyncText();
        });

        // A null URL ends the upload path; otherwise the URL and the current macAddress go to the
        // server, with both trailing values 0.
        viewModel.mOssUrlMLD.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (url == null) {
                    freshSyncText();
                } else {
                    //上传ossUrl的服务器。并且进行下一步执行
                    viewModel.saveUpdateScreen(new UploadScreenRequest(url, macAddress, 0, 0));
                }
            }
        });

        // Types 0 and 1 disable the button and show the busy label, with type 1 adding the
        // percentage (progress 42 gives the label plus "(42%)"); any other type re-enables the
        // button.
        viewModel.mScreenOperationBeanMld.observe(getViewLifecycleOwner(), screenOperationBean -> {
            if (screenOperationBean == null) {
                return;
            }
            binding.updateIv.setVisibility(View.GONE);
            binding.updateRel.setEnabled(false);
            if (screenOperationBean.getType() == 0) {
                binding.updateTv.setText(R.string.ios_string_384);
            } else if (screenOperationBean.getType() == 1) {
                String msg = getString(R.string.ios_string_384) + "(" + screenOperationBean.getProgress() + "%)";
                binding.updateTv.setText(msg);
            } else {
                binding.updateRel.setEnabled(true);
                binding.updateIv.setVisibility(View.VISIBLE);
                binding.updateTv.setText(R.string.ios_string_383);
            }
            // On completion the completion text shows at once and the waiting dialog closes; one
            // second later the normal sync label and icon return.
            if (screenOperationBean.isUpdateOk()) {
                //升级完成之后过一定时间刷新save按钮
                HandlerHelper.postDelayed(() -> {
                    // The delayed callback may run after the fragment has left its host, when
                    // binding must not be touched.
                    if (isDetached() || !isAdded()) {
                        return;
                    }
                    binding.updateRel.setEnabled(true);
                    binding.updateIv.setVisibility(View.VISIBLE);
                    binding.updateTv.setText(R.string.ios_string_383);
                }, 1000L);
                binding.updateTv.setText(R.string.sync_completion);
                dismissWaitingFDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any callback registered under this class in the shared command parser.
        CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(getClass());
    }

    /**
     * The same file URL goes into both views, since only one of them is visible for a given
     * device.
     */
    private void updateUi(MacScreenBean screenBean) {
        if (screenBean == null) {
            return;
        }
        KLog.d("MacScreenBean = " + JSON.toJSONString(screenBean));
        GlideUtils.loadNone(binding.imageIcon.getContext(), screenBean.getFileUrl(), binding.imageIcon);
        GlideUtils.loadNone(binding.imageIconSquare.getContext(), screenBean.getFileUrl(), binding.imageIconSquare);
    }

    private void freshSyncText() {
        DeviceConnectionData connectionData = Injection.provideMyRepository().mConnectionDataMLD.getValue();
        if (connectionData != null) {
            connectionData.getStatus();
        }
    }

    /**
     * 同步数据
     */
    private void syncData() {
        // Without a cropped image the user only gets a toast, and no waiting dialog appears.
        if (!hasPreImage) {
            //判断照片是否合法
            ToastUtils.showShort(R.string.select_replace_screensaver);
            return;
        }
        showWaitingFDialog();
        // Only exceptions thrown synchronously close the dialog and show their text; later
        // progress comes back through mOssUrlMLD and mScreenOperationBeanMld.
        try {
            //开始处理效果图并且上传服务器
            viewModel.startBitmapConvert(macAddress);
        } catch (Exception e) {
            dismissWaitingFDialog();
            ToastUtils.showShort(e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes camera permission results to the dispatcher, which may call takePhoto again.
        SoundBoxDailFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from the crop, camera and picker requests are all ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap oriBitmap;
        Bitmap preBitmap;
        switch (requestCode) {
            case REQUEST_CODE_CROP_PHOTO:
                if (data == null) {
                    return;
                }
                Uri uri = UCrop.getOutput(data);
                if (uri == null) {
                    return;
                }
                // The crop output at takePhotoSavePath is copied to the preview path so the two
                // can be clipped and saved separately; if the copy fails, hasPreImage stays
                // unchanged.
                if (!FileUtil.copyFile(takePhotoSavePath, viewModel.getCachePreviewPath())) {
                    return;
                }
                oriBitmap = BitmapFactory.decodeFile(takePhotoSavePath);
                preBitmap = BitmapFactory.decodeFile(viewModel.getCachePreviewPath());
                // Devices missing from the database also get the rounded rectangle, matching the
                // view chosen in refreshCurrentChoice.
                if (commonDevice == null || (pid == 0x00000046 && vid == 0x000000F5)) {
                    oriBitmap = BitmapUtils.clippingRoundedRectangleBitmap(oriBitmap, 0, 0);
                    preBitmap = BitmapUtils.clippingRoundedRectangleBitmap(preBitmap, 0, 0);
                    KLog.d( "屏保 预览图形状 : 圆角矩形");
                } else {
                    oriBitmap = BitmapUtils.clippingCircleBitmap(oriBitmap);
                    preBitmap = BitmapUtils.clippingCircleBitmap(preBitmap);
                    KLog.d( "屏保 预览图形状 : 圆形");
                }
                // Both PNGs are written at quality 100, and the upload file overwrites the cropped
                // source; hasPreImage turns true only when both writes succeed.
                boolean result = FileUtil.bitmapToPngFile(oriBitmap, takePhotoSavePath, 100);
                if (FileUtil.bitmapToPngFile(preBitmap, viewModel.getCachePreviewPngPath(), 100) && result) {
                    hasPreImage = true;
                    refreshCurrentChoice(takePhotoSavePath);
                    freshSyncText();
                    KLog.d( "屏保 path = " + takePhotoSavePath);
                    KLog.d( "屏保 pre path = " + viewModel.getCachePreviewPngPath());
                } else {
                    ToastUtils.showShort(R.string.cropping_failed);
                }
                break;
            // The camera wrote straight to takePhotoSavePath through mCameraUri, so cropping
            // starts from that file and ignores data.
            case 1://标准相机返回
                if (mCameraUri != null) {
                    goToCropPhoto(Uri.fromFile(new File(takePhotoSavePath)));
                }
                break;
            // The picked image is first decoded and saved to takePhotoSavePath; cropping then
            // starts from the picked URI only if that save succeeded, and an IOException is only
            // logged.
            case 2://相册返回
                if (data != null) {
                    uri = data.getData();
                    try (InputStream inputStream = getContext().getContentResolver().openInputStream(uri)) {
                        Bitmap shareBitmap = BitmapFactory.decodeStream(inputStream);
                        if (FileUtil.bitmapToFile(shareBitmap, takePhotoSavePath, 100)) {
                            goToCropPhoto(uri);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        KLog.d( e.toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A time-based signature with no memory or disk cache forces a fresh decode, so a new crop
     * saved to the same path still shows.
     */
    private void refreshCurrentChoice(String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return;
        }
        RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
        // Same device condition as the clipping step picks the target view.
        if (commonDevice == null || (pid == 0x00000046 && vid == 0x000000F5)) {
            Glide.with(binding.imageIconSquare.getContext()).load(path).apply(options).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE).into(binding.imageIconSquare);
        } else {
            Glide.with(binding.imageIcon.getContext()).load(path).apply(options).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE).into(binding.imageIcon);
        }
    }

    /**
     * 进入裁剪页面
     */
    private void goToCropPhoto(Uri uri) {
        // Passes crop type 3 and the view model's watch width and height; the crop is written to
        // takePhotoSavePath and returns under REQUEST_CODE_CROP_PHOTO.
        Intent intent = new Intent(requireContext(), CropPhotoActivity.class);
        intent.putExtra("crop_type", 3);
        intent.putExtra("crop_width", viewModel.getWatchWidth());
        intent.putExtra("crop_height", viewModel.getWatchHeight());
        intent.putExtra("resource_uri", uri);
        intent.putExtra("output_path", takePhotoSavePath);
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Without camera permission the dispatcher takes over and calls back into this method once
        // permission is granted.
        if (PermissionUtil.isHasPermission(getContext(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When the screensaver path does not exist yet, only its parent directory is created.
            File file = new File(FileUtil.getScreensaverPath());
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }

            // The authority is the app package plus ".fileprovider"; the camera writes its
            // full-size photo to takePhotoSavePath through this URI.
            mCameraUri = FileProvider.getUriForFile(requireActivity(), DhfApp.packageName + ".fileprovider", new File(takePhotoSavePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);

            startActivityForResult(intent, 1);
        } else {
            //拍照权限
            SoundBoxDailFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this);
        }
    }

    /**
     * Called by the dispatcher when a rationale is due; it shows the permission dialog with the
     * pending request and marks that a dialog is up.
     */
    public void showRelationForCamera(PermissionRequest request) {
        showCameraDialog(request);
        isUserNeverAskAgain = true;
    }

    public void onCameraDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    /**
     * 相册
     */
    public void choiceFromAlbum() {
        // With storage or media permission, the document picker opens filtered to images;
        // otherwise the launcher asks, and its callback re-enters this method on success.
        if (PermissionUtil.isHasPermission(getContext(), PermissionUtil.getReadAndWritePermission())) {
            //打开文件
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        } else {
            mPermissionLauncher.launch(PermissionUtil.getReadAndWritePermission());
        }
    }

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires. Above S_V2 (Android 13 and later), image, video and audio media permissions
     * must all be granted; earlier versions check only external storage read.
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            Boolean readImage = result.get(Manifest.permission.READ_MEDIA_IMAGES);
            Boolean readVideo = result.get(Manifest.permission.READ_MEDIA_VIDEO);
            Boolean readAudio = result.get(Manifest.permission.READ_MEDIA_AUDIO);
            if (readImage == Boolean.TRUE && readVideo == Boolean.TRUE && readAudio == Boolean.TRUE) {
                choiceFromAlbum();
            } else {
                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
            }
        } else {
            Boolean readExternal = result.get(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readExternal == Boolean.TRUE) {
                choiceFromAlbum();
            } else {
                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
            }
        }
    });

    /**
     * Skips the dialog once right after the rationale dialog; otherwise shows it with no pending
     * request.
     */
    public void onCameraNeverAskAgain() {
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {
            showCameraDialog(null);
        }
    }

    /**
     * 相机权限弹窗
     */
    private void showCameraDialog(PermissionRequest request) {
        PermissionDialog dialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * 相册 or 拍照
     */
    private PhotoChoiceDialog mPhotoChoiceDialog;

    /**
     * 显示拍照或者相册选项dialog
     */
    private void showChoicePhotoDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        // Built lazily and reused while open; dismissChoicePhotoDialog drops it, so the next open
        // builds a fresh one.
        if (null == mPhotoChoiceDialog) {
            mPhotoChoiceDialog = new PhotoChoiceDialog.Builder().isCancelable(true).isEnableTitleOption(true).isEnableExtraOption(true).setItemClickListener(mPhotoChoiceItemClickListener).builder();
        }
        if (!mPhotoChoiceDialog.isShow()) {
            // Opens only if it is not already showing, so repeated taps do not stack dialogs.
            mPhotoChoiceDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 隐藏拍照或者相册选项dialog
     */
    private void dismissChoicePhotoDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mPhotoChoiceDialog != null) {
            if (mPhotoChoiceDialog.isShow()) {
                mPhotoChoiceDialog.dismiss();
            }
            mPhotoChoiceDialog = null;
        }
    }

    /**
     * Option 3 deletes the saved image and clears both views and hasPreImage, so syncData refuses
     * until a new crop is made.
     */
    private final PhotoChoiceDialog.OnItemClickListener mPhotoChoiceItemClickListener = (position) -> {
        // 1：拍照 2：相册 3：删除 4：取消
        switch (position) {
            case 1:
                dismissChoicePhotoDialog();
                takePhoto();
                break;
            case 2:
                dismissChoicePhotoDialog();
                choiceFromAlbum();
                break;
            case 3:
                File file = new File(takePhotoSavePath);
                if (file.exists()){
                    file.delete();
                }
                hasPreImage = false;
                binding.imageIcon.setImageDrawable(null);
                binding.imageIconSquare.setImageDrawable(null);
                freshSyncText();
                dismissChoicePhotoDialog();
                break;
            case 4:
                dismissChoicePhotoDialog();
                break;
            default:
                break;
        }
    };
}
