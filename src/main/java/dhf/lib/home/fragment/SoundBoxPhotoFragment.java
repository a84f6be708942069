/*
 * Runs the device photo album screen: it lists the photos the view model reports, lets the user
 * pick a new picture by camera or document picker, crops it, writes a full image and a scaled
 * preview under fixed slot names, and uploads it. Pairing and connection observers set macAddress
 * and ask the view model for the face size and both photo lists. The list observer keeps every
 * entry in mAllPhotoList and only names starting with pht in mList. A pick first runs getImagePath
 * to choose a free slot, then onActivityResult passes the camera or album result to the crop
 * screen and writes the files from its output. The upload button sends the image; the returned URL
 * triggers savePhoto, and savePhotoMLD states drive the button text.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.yalantis.ucrop.UCrop;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.request.PhotoSaveRequest;
import dhf.lib.base.utils.BitmapUtils;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.adapter.PhotoDeviceImageAdapter;
import dhf.lib.home.bean.FileImageBean;
import dhf.lib.home.bean.SavePhotoBean;
import dhf.lib.home.databinding.FragmentSoundBoxPhotoBinding;
import dhf.lib.home.dialog.PhotoChoiceDialog;
import dhf.lib.home.utils.ConnectUtils;
import dhf.lib.home.utils.FileUtils;
import dhf.lib.home.utils.HealthUtil;
import dhf.lib.home.viewModel.PhotoViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 相册管理页面
 */
@RuntimePermissions
public class SoundBoxPhotoFragment extends MyBaseFragment<FragmentSoundBoxPhotoBinding, PhotoViewModel> {
    /**
     * Request code for the crop screen, kept apart from the codes 1 (camera) and 2 (document
     * picker) that onActivityResult also switches on.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 5488;
    /**
     * Set when the camera rationale dialog is shown, so the next never-ask-again callback only
     * clears it instead of opening a second dialog.
     */
    private boolean isUserNeverAskAgain = false;

    private String macAddress;
    private int pid;
    private int vid;
    private CommonDevice commonDevice;
    private PhotoDeviceImageAdapter adapter;
    /**
     * Only the entries whose names start with pht; its size is compared against 10 to decide
     * whether a new photo may be added.
     */
    private final List<FileImageBean> mList = new ArrayList<>();
    /**
     * Every entry from the last list update, previews included; the delete handler searches it for
     * the preview that pairs with a photo.
     */
    private final List<FileImageBean> mAllPhotoList = new ArrayList<>();
    private Uri mCameraUri;
    /**
     * Target file for the cropped full image, built from imageName by getImagePath.
     */
    private String imagePath;// 图片路径
    private String imagePathPre;// 预览路径
    private String imageName;// 图片名
    private DeviceFaceSizeBean screenSizeBean;
    /**
     * Shared scratch file: the camera writes here, album picks are copied here, and the crop
     * screen writes its output here before onActivityResult reads it back.
     */
    private String takePhotoSavePath;// 图片缓存路径
    /**
     * Ten slot names; getImagePath picks the first one not yet shown in mList, and its index
     * selects the matching name in deviceImagePreNames.
     */
    private final String[] deviceImageNames =
            {"PHT000.JPG", "PHT001.JPG", "PHT002.JPG", "PHT003.JPG", "PHT004.JPG", "PHT005.JPG", "PHT006.JPG", "PHT007.JPG", "PHT008.JPG", "PHT009.JPG"};
    private int step = 0;

    private final String[] deviceImagePreNames =
            {"PRE000.JPG", "PRE001.JPG", "PRE002.JPG", "PRE003.JPG", "PRE004.JPG", "PRE005.JPG", "PRE006.JPG", "PRE007.JPG", "PRE008.JPG", "PRE009.JPG"};
    /**
     * Result of the storage permission request started by choiceFromAlbum; on a grant it calls
     * choiceFromAlbum again, which now finds the permission and opens the picker.
     */
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
        // Above API 32, the picker opens only if all three media permissions (images, video and
        // audio) come back granted; a missing key gives null, which counts as denied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            Boolean isReadImage = map.get(Manifest.permission.READ_MEDIA_IMAGES);
            Boolean isReadVideo = map.get(Manifest.permission.READ_MEDIA_VIDEO);
            Boolean isReadAudio = map.get(Manifest.permission.READ_MEDIA_AUDIO);
            if (Objects.equals(isReadImage, true) && Objects.equals(isReadVideo, true) && Objects.equals(isReadAudio, true)) {
                choiceFromAlbum();
            } else {
                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
            }
        } else {
            Boolean result = map.get(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Objects.equals(result, true)) {
                choiceFromAlbum();
            } else {
                ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
            }
        }

    });
    /**
     * True only after a crop has been written to imagePath; clearThisImage resets it, and the
     * upload button refuses to start while it is false.
     */
    private boolean hasPreImage;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_sound_box_photo;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();

        adapter = new PhotoDeviceImageAdapter();
        binding.photoRecycle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.photoRecycle.setAdapter(adapter);
        // Caches ten item views, the same count as the slot names.
        binding.photoRecycle.setItemViewCacheSize(10);

        // Looks up the record by whatever macAddress holds at this point; if none is found, pid
        // and vid stay 0 and neither container's visibility is changed here.
        commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(macAddress);
        if (commonDevice != null) {
            pid = commonDevice.getPid();
            vid = commonDevice.getVid();
            // For this pid and vid pair the square picker is shown and the adapter's square flag
            // is set to false; any other known device gets the icon picker with the flag set to
            // true. onActivityResult and refreshCurrentChoice test the same pair to pick the shape
            // and target view.
            if (pid == 0x46 && vid == 0xF5) {
                binding.rlImgSquare.setVisibility(View.VISIBLE);
                binding.rlImgIcon.setVisibility(View.GONE);
                adapter.setSquare(false);
            } else {
                binding.rlImgSquare.setVisibility(View.GONE);
                binding.rlImgIcon.setVisibility(View.VISIBLE);
                adapter.setSquare(true);
            }
        }

        binding.backIcon.setOnClickListener(v -> requireActivity().finish());
        takePhotoSavePath = viewModel.getCacheBgPath();

        // Toggles delete mode and relabels the button (cancel while deleting, edit otherwise);
        // refused while a file transfer is running.
        binding.editCancer.setOnClickListener(v -> {
            if (ConnectUtils.isLoadingFile) {
                ToastUtils.showShort(R.string.text_uploading);
                return;
            }
            adapter.setCanDelete(!adapter.isCanDelete());
            binding.editCancer.setText(getString(adapter.isCanDelete() ? R.string.dialog_cancel : R.string.eq_menu_edit));
        });

        binding.imageIcon.setOnClickListener(v -> {
            // Picks the free slot first, so the check below sees the chosen imageName, and clears
            // the preview fields left from the previous pick.
            getImagePath();
            imagePathPre = "";
            imageNamePre = "";
            // With ten photos already shown, or no slot name chosen, a toast is shown instead of
            // the picker.
            if (mList.size() < 10 && !TextUtils.isEmpty(imageName))
                showChoicePhotoDialog();
            else
                ToastUtils.showShort(R.string.ios_string_397);
        });

        binding.rlImgSquare.setOnClickListener(v -> {
            getImagePath();
            imagePathPre = "";
            imageNamePre = "";
            if (mList.size() < 10 && !TextUtils.isEmpty(imageName))
                showChoicePhotoDialog();
            else
                ToastUtils.showShort(R.string.ios_string_397);
        });

        // Builds the delete list from the tapped photo plus its preview: for a name whose three
        // extracted characters are 003, the entry named pre003.jpg in mAllPhotoList, compared
        // without case, is added. Deletion only runs in delete mode.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ConnectUtils.isLoadingFile) {
                ToastUtils.showShort(R.string.text_uploading);
                return;
            }
            List<FileStruct> deleteList = new ArrayList<>();
            FileImageBean bean = this.adapter.getData().get(position);
            deleteList.add(bean.getFileStruct());
            String num = FileUtils.extractThreeCharsBeforeJPG(bean.getFileStruct().getName());//根据后缀找到对应的预览图
            for (int i = 0; i < mAllPhotoList.size(); i++) {
                if (mAllPhotoList.get(i).getFileStruct().getName().toLowerCase().contains("pre")) {
                    if (mAllPhotoList.get(i).getFileStruct().getName().toLowerCase().equals("pre" + num + ".jpg")) {
                        deleteList.add(mAllPhotoList.get(i).getFileStruct());
                    }
                }
            }
            if (this.adapter.isCanDelete()) viewModel.deletePhoto(deleteList);
        });

        // Checks run in order: album full, no cropped image yet, transfer running; the last two
        // show the same message.
        binding.updateRel.setOnClickListener(v -> {
            if (mList.size() >= 10) {
                ToastUtils.showShort(R.string.ios_string_397);
                return;
            }
            if (!hasPreImage) {
                ToastUtils.showShort(R.string.ios_string_395);
                return;
            }
            if (ConnectUtils.isLoadingFile) {
                ToastUtils.showShort(R.string.ios_string_395);
                return;
            }
            showWaitingFDialog();
            // Leaves delete mode by replaying the edit click, which toggles the flag back and
            // resets the label.
            if (adapter.isCanDelete()) binding.editCancer.performClick();

            if (imagePathPre != null) {
                viewModel.setSaveData(macAddress, imagePath, imageName, imagePathPre, 0);
                // The upload name is the current time in milliseconds, an underscore and the slot
                // name, e.g. 1700000000000_PHT002.JPG; the result arrives through mOssUrlMLD.
                viewModel.uploadWatch1ImgToServer(imagePath, System.currentTimeMillis() + "_" + imageName);
                viewModel.savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.START));
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 刷新相册列表
        viewModel.photoListMLD.observe(getViewLifecycleOwner(), fileImageBeans -> {
            if (fileImageBeans != null) {
                // Both lists are rebuilt from scratch on each update, so entries that are gone
                // from the device also leave the screen.
                mList.clear();
                mAllPhotoList.clear();
                mAllPhotoList.addAll(fileImageBeans);
                for (int i = 0; i < fileImageBeans.size(); i++) {//筛选
                    if (fileImageBeans.get(i).getPhotoImageBean().getName().toLowerCase().startsWith("pht")) {
                        mList.add(fileImageBeans.get(i));
                    }
                }
                adapter.setList(mList);
                // Scrolls to the last photo; with an empty list the position is -1. Delete mode is
                // reset because positions have changed.
                binding.photoRecycle.scrollToPosition(mList.size() - 1);
                adapter.setCanDelete(false);
                binding.editCancer.setText(getString(R.string.eq_menu_edit));
            } else {
                // A null value, posted on disconnect, empties only the shown list; mAllPhotoList
                // keeps its old entries.
                mList.clear();
                adapter.setList(mList);
            }
        });

        // 同步变化
        viewModel.savePhotoMLD.observe(getViewLifecycleOwner(), this::updateSyncText);

        // 配对成功的设备
        viewModel.mHistoryRecordListMLD.observe(getViewLifecycleOwner(), list -> {
            // Only the first paired record is used to set macAddress and load the size and both
            // lists.
            if (!list.isEmpty() && list.get(0) != null) {
                macAddress = list.get(0).getAddress();
                viewModel.getDeviceFaceSize(list.get(0).getPid(), list.get(0).getVid());
                viewModel.getDevicePhotoList();
                viewModel.getListPhoto(macAddress);
            }
        });

        // 蓝牙连接状态
        Injection.provideMyRepository().mConnectionDataMLD.observe(getViewLifecycleOwner(), deviceConnectionData -> {
            // Status 1 reloads everything for the connected device; any other status, or null
            // data, clears the shown album.
            if (deviceConnectionData != null && deviceConnectionData.getStatus() == 1) {
                macAddress = deviceConnectionData.getDevice().getAddress();
                viewModel.getDeviceFaceSize(deviceConnectionData.getPid(), deviceConnectionData.getVid());
                viewModel.getListPhoto(macAddress);
                viewModel.getDevicePhotoList();
            } else {
                viewModel.photoListMLD.postValue(null);
            }
        });

        // 获取屏幕宽高
        viewModel.mScreenSizeMLD.observeForever(screenSize -> {
            if (screenSize != null) {
                screenSizeBean = screenSize;
            }
        });

        // OSS上传结果返回
        viewModel.mOssUrlMLD.observe(getViewLifecycleOwner(), ossUrl -> {
            // A null URL means the upload did not produce one, and is reported as a cancel so the
            // button is restored.
            if (ossUrl == null) {
                viewModel.savePhotoMLD.postValue(new SavePhotoBean(SavePhotoBean.State.CANCEL));
                return;
            }
            viewModel.savePhoto(new PhotoSaveRequest(macAddress, ossUrl, imageName));
        });
    }

    /**
     * 开启同步更新
     */
    private void updateSyncText(SavePhotoBean data) {
        // The button is disabled for every state and enabled again only for FINISH, CANCEL and
        // ERROR, so it stays locked during START and PROGRESS.
        if (data != null) {
            binding.updateRel.setEnabled(false);
            switch (data.getType()) {
                case START:
                    binding.updateTv.setText(getString(R.string.ios_string_384));
                    binding.updateIv.setVisibility(View.GONE);
                    break;
                case FINISH:
                    binding.updateRel.setEnabled(true);
                    binding.updateTv.setText(R.string.sync_completion);
                    // After 100 ms, and only if the fragment is still added, the picked image is
                    // cleared and the label reset; the waiting dialog is dismissed at once.
                    HandlerHelper.postDelayed(() -> {
                        if (isDetached() || !isAdded()) return;
                        clearThisImage();
                        binding.updateRel.setEnabled(true);
                        binding.updateIv.setVisibility(View.VISIBLE);
                        binding.updateTv.setText(R.string.ios_string_383);
                    }, 100);
                    dismissWaitingFDialog();
                    break;
                case CANCEL:
                case ERROR:
                    binding.updateRel.setEnabled(true);
                    binding.updateIv.setVisibility(View.VISIBLE);
                    binding.updateTv.setText(R.string.ios_string_383);
                    ToastUtils.showShort(getString(R.string.file_upload_failed));
                    dismissWaitingFDialog();
                    break;
                case PROGRESS:
                    // Appends the percent, e.g. a progress of 45 shows the syncing text followed
                    // by (45%).
                    String text = getString(R.string.ios_string_384) + "(" + data.getProgress() + "%)";
                    binding.updateTv.setText(text);
                    break;
            }
        }
    }

    private void getImagePath() {//获得剩下没被赋值的图片名
        // A slot counts as taken when its name, in lower case, contains the lower-case name of any
        // shown photo. With PHT000.JPG and PHT001.JPG shown, PHT002.JPG is picked. If all ten are
        // taken, imageName keeps its earlier value.
        for (String deviceImageName : deviceImageNames) {
            boolean isRunning = false;
            for (FileImageBean bean : mList) {
                if (deviceImageName.toLowerCase().contains(bean.getPhotoImageBean().getName().toLowerCase())) {
                    isRunning = true;
                }
            }
            if (!isRunning) {
                imageName = deviceImageName;
                break;
            }
        }
        imagePath = new File(HealthUtil.createFilePath(BaseApplication.getInstance(), "Photo") + File.separator
                + imageName).getPath();
    }

    private String imageNamePre;

    /**
     * Uses the slot index, so PHT002.JPG maps to PRE002.JPG in the same Photo folder; called only
     * after getNameIndex has been checked against -1.
     */
    private void getImagePath2() {//获得预览路径
        imagePathPre = new File(HealthUtil.createFilePath(BaseApplication.getInstance(), "Photo") + File.separator
                + deviceImagePreNames[getNameIndex()]).getPath();
    }

    private void freshSyncText() {
        if (Injection.provideMyRepository().mConnectionDataMLD.getValue() != null) {
            Injection.provideMyRepository().mConnectionDataMLD.getValue().getStatus();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The generated dispatcher routes the camera request results to the annotated callbacks
        // below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the generated dispatcher.
        SoundBoxPhotoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CROP_PHOTO:
                    if (data == null) return;
                    // Without a crop output nothing is written; the crop screen itself wrote its
                    // result to takePhotoSavePath, which is decoded next.
                    if (UCrop.getOutput(data) == null) return;

                    Bitmap bitmap = BitmapFactory.decodeFile(takePhotoSavePath);
                    Bitmap roundBitmap;//圆角图或者圆形图
                    // A circle is cut for any known device outside the pid and vid pair;
                    // otherwise, including when no device record was found, a rounded rectangle
                    // with both radii 0 is used.
                    if (commonDevice != null && !(pid == 0x46 && vid == 0xF5)) {
                        roundBitmap = BitmapUtils.clippingCircleBitmap(bitmap);
                        KLog.d("相册 预览图形状 : 圆形");
                    } else {
                        roundBitmap = BitmapUtils.clippingRoundedRectangleBitmap(bitmap, 0, 0);
                        KLog.d("相册 预览图形状 : 圆角矩形");
                    }
                    // Only the full image's write result decides success; the preview is written,
                    // then scaled with 112 by 112 at quality 100, and imagePathPre takes the path
                    // that call returns.
                    boolean flag = FileUtil.bitmapToFile(roundBitmap, imagePath, 100);
                    if (getNameIndex() != -1) {
                        getImagePath2();
                        FileUtil.bitmapToFile(roundBitmap, imagePathPre, 100);
                        imagePathPre = HealthUtil.saveScaleBitmap(imagePathPre, 112, 112, 100);
                        Log.d("imagePathPre", imagePathPre);
                    }
                    if (flag) {
                        hasPreImage = true;
                        refreshCurrentChoice(imagePath);
                        freshSyncText();
                        KLog.d("相册 path = " + imagePath);
                    } else {
                        ToastUtils.showShort(R.string.cropping_failed);
                    }
                    break;
                case 1:
                    // The camera wrote to the file behind mCameraUri, which is takePhotoSavePath,
                    // so that file is sent to cropping.
                    if (mCameraUri != null) goToCropPhoto(Uri.fromFile(new File(takePhotoSavePath)));
                    break;
                case 2:
                    if (data == null) return;
                    Uri uri = data.getData();
                    // The picked image is decoded and copied into takePhotoSavePath; cropping
                    // starts only if that write succeeds, and it is given the original picker URI.
                    try (InputStream inputStream = getContext().getContentResolver().openInputStream(uri)) {
                        Bitmap saveBitmap = BitmapFactory.decodeStream(inputStream);
                        if (FileUtil.bitmapToFile(saveBitmap, takePhotoSavePath, 100)) {
                            goToCropPhoto(uri);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        KLog.d(e.toString());
                    }
                    break;
            }
        }
    }

    private void refreshCurrentChoice(String imagePath) {
        if (imagePath == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        // A signature from the current time gives each load its own cache key, and both caches are
        // skipped, so a slot file rewritten under the same path is shown fresh.
        RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
        if (commonDevice != null && !(pid == 0x46 && vid == 0xF5)) {
            Glide.with(binding.imageIcon.getContext())
                    .load(imagePath)
                    .apply(options)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.IMMEDIATE)
                    .into(binding.imageIcon);
        } else {
            Glide.with(binding.imageIconSquare.getContext())
                    .load(imagePath)
                    .apply(options)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.IMMEDIATE)
                    .into(binding.imageIconSquare);
        }
    }

    private void goToCropPhoto(Uri resourceUri) {
        Intent intent = new Intent(requireContext(), CropPhotoActivity.class);
        // The crop size comes from the view model, and the output goes to the shared scratch file
        // that the crop result handler decodes.
        intent.putExtra("crop_type", 3);
        intent.putExtra("crop_width", viewModel.getWatchWidth());
        intent.putExtra("crop_height", viewModel.getWatchHeight());
        intent.putExtra("resource_uri", resourceUri);
        intent.putExtra("output_path", takePhotoSavePath);
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    @NeedsPermission({android.Manifest.permission.CAMERA})
    public void takePhoto() {
        // Opens the camera when the permission is already held; otherwise the dispatcher requests
        // it and calls this method again on a grant.
        if (PermissionUtil.isHasPermission(getContext(), Manifest.permission.CAMERA)) {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Creates the parent folder of the screensaver path when that file does not exist yet.
            File file = new File(FileUtil.getScreensaverPath());
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }
            // The camera writes through a content URI from this app's file provider that points at
            // takePhotoSavePath; request code 1 is handled in onActivityResult.
            mCameraUri = FileProvider.getUriForFile(requireActivity(), DhfApp.packageName + ".fileprovider", new File(takePhotoSavePath));
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            startActivityForResult(takePhotoIntent, 1);
        } else {
            SoundBoxPhotoFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this);
        }
    }

    // 权限提示
    @OnShowRationale({android.Manifest.permission.CAMERA})
    public void showRelationForCamera(PermissionRequest request) {
        showCameraDialog(request);
        isUserNeverAskAgain = true;
    }

    @OnPermissionDenied({android.Manifest.permission.CAMERA})
    public void onCameraDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }


    /**
     * 从相册中选择图片
     */
    public void choiceFromAlbum() {
        // Opens the system document picker for images under request code 2; without the permission
        // it asks for it through mPermissionLauncher.
        if (PermissionUtil.isHasPermission(getContext(), PermissionUtil.getReadAndWritePermission())) {
            Intent openAlbumIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
            openAlbumIntent.setType("image/*");
            startActivityForResult(openAlbumIntent, 2);
        } else {
            mPermissionLauncher.launch(PermissionUtil.getReadAndWritePermission());
        }
    }

    @OnNeverAskAgain({android.Manifest.permission.CAMERA})
    public void onCameraNeverAskAgain() {
        // Right after a rationale, the flag only resets here; the dialog is opened with a null
        // request only when no rationale came first.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {
            showCameraDialog(null);
        }
    }

    private void showCameraDialog(PermissionRequest request) {
        PermissionDialog dialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private PhotoChoiceDialog mPhotoChoiceDialog;

    private void showChoicePhotoDialog() {
        if (isDetached() || !isAdded()) return;
        // The dialog is built once and reused until dismissChoicePhotoDialog drops it, and it is
        // shown only if it is not already visible.
        if (mPhotoChoiceDialog == null) {
            mPhotoChoiceDialog = new PhotoChoiceDialog.Builder()
                    .isCancelable(true)
                    .isEnableTitleOption(true)
                    .isEnableExtraOption(true)
                    .setItemClickListener(mPhotoChoiceItemClickListener)
                    .builder();
        }
        if (!mPhotoChoiceDialog.isShow()) {
            mPhotoChoiceDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 关闭选择图片弹窗
     */
    private void dismissChoicePhotoDialog() {
        if (isDetached() || !isAdded()) return;
        if (mPhotoChoiceDialog != null) {
            if (mPhotoChoiceDialog.isShow()) {
                mPhotoChoiceDialog.dismiss();
            }
            // Dropping the reference makes the next showChoicePhotoDialog build a new dialog.
            mPhotoChoiceDialog = null;
        }
    }

    private final PhotoChoiceDialog.OnItemClickListener mPhotoChoiceItemClickListener = position -> {
        // Positions: 1 camera, 2 album, 3 clear the current pick, 4 close only. Other values do
        // nothing.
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
                clearThisImage();
                dismissChoicePhotoDialog();
                break;
            case 4:
                dismissChoicePhotoDialog();
                break;
        }
    };

    private void clearThisImage() {
        // Clearing the flag blocks the upload button until a new crop succeeds.
        hasPreImage = false;
        binding.imageIcon.setImageDrawable(null);
        binding.imageIconSquare.setImageDrawable(null);
        freshSyncText();
    }


    /**
     * Returns the slot index of imageName, or -1 when it is null or not one of the ten names.
     */
    private int getNameIndex() {
        for (int i = 0; i < deviceImageNames.length; i++) {
            if (deviceImageNames[i].equals(imageName)) {
                return i;
            }
        }
        return -1;
    }

}
