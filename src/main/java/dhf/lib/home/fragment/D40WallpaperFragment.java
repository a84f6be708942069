/*
 * Wallpaper screen for the device. It shows a three-column grid of wallpapers fetched through the
 * view model, and it lets the user pick one gallery image, which is cropped to 296x240 and
 * compressed with Luban (GIFs skip cropping). A grid item and a picked image both go through a
 * confirmation dialog; Glide then decodes the image to read its size, the size is handed to
 * setUpdateOrderData, and the image is either downloaded or uploaded. The view model answers
 * through mOssUrlMLD, which leads to a naming dialog and then saveOrnamentScreen, through
 * upOssToApiMld, which leads to sendWallpaperOrder, and through updateWallpaperBeanMld, whose
 * states drive a progress dialog with animated dots. A BTRcspEventCallback event with status 0 for
 * the current MAC closes the hosting activity.
 */
package dhf.lib.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.yalantis.ucrop.UCrop;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.WallpaperBean;
import dhf.lib.base.dialog.CircleProgressDialog;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.adapter.D40WallpaperAdapter;
import dhf.lib.home.databinding.FragmentD40WallpaperBinding;
import dhf.lib.home.dialog.D40CreateDialog;
import dhf.lib.home.dialog.D40WallpaperDialog;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.base.utils.GlideEngine;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.D40HomeViewModel;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class D40WallpaperFragment extends MyBaseFragment<FragmentD40WallpaperBinding, D40HomeViewModel> {
    private D40WallpaperAdapter adapter;
    /**
     * Cycles through 0, 1, 2 and 3 and selects how many dots run appends to the title.
     */
    int count = 0;
    //根据count计算点的个数，周而复始
    private void run() {
        // Example: count 0 gives the bare string and moves count to 1; count 3 gives three dots,
        // and the increment to 4 wraps it back to 0. The method re-posts itself every 300 ms only
        // while mProgressDialog is non-null, so nulling the dialog also ends the loop at the next
        // tick.
        String base = getString(R.string.ios_string_144);
        if (count == 1) {
            base = getString(R.string.ios_string_144) + " .";
        } else if (count == 2) {
            base = getString(R.string.ios_string_144) + " ..";
        } else if (count == 3) {
            base = getString(R.string.ios_string_144) + " ...";
        }
        count++;
        if (count == 4) {
            count = 0;
        }

        CircleProgressDialog dialog = mProgressDialog;
        if (dialog != null) {
            dialog.setTitle(base);
            HandlerHelper.postDelayed(progressPointRunnable, 300);
        }
    }

    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel ticks posted earlier;
     * a fresh method reference each time would not match.
     */
    private final Runnable progressPointRunnable = this::run;
    private LocalMedia localMedia;
    private File mPhotoSavePath;
    /**
     * Created lazily on the first upload-state event and set to null on CANCEL, FINISH and
     * onDestroy, so the next upload builds a new one.
     */
    private CircleProgressDialog mProgressDialog;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initParam() {
        super.initParam();
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_d40_wallpaper;
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment is hosted in ContentActivity, so going back finishes that activity.
        binding.backIcon.setOnClickListener(v -> requireActivity().finish());
        binding.updateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureSelector();
            }
        });
        // The list arrives asynchronously through wallpaperBeanMld, which fills the adapter in
        // initViewObservable.
        viewModel.getOrnamentScreenList(); //获取墙纸列表
        adapter = new D40WallpaperAdapter();
        binding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.recycler.setAdapter(adapter);
        // Grid items are remote wallpapers, so they take the download branch (isDownload true).
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            WallpaperBean wallpaperBean = (WallpaperBean) baseQuickAdapter.getItem(i);
            showUploadDialog(wallpaperBean.getImageUrl(), true);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.wallpaperBeanMld.observe(getViewLifecycleOwner(), list -> {
            KLog.d("barrageBeanBean");
            if (list != null) {
                // A null list is ignored, so the grid keeps its current items.
                adapter.setList(list);
            }
        });

        viewModel.mOssUrlMLD.observe(getViewLifecycleOwner(), ossUrl -> {
            dismissWaitingFDialog();
            KLog.d("mOssUrlMLD = " + ossUrl);
            // A non-null URL opens the naming dialog, and a blank name falls back to the eq_user
            // string before saving; a null URL means the upload failed.
            if (ossUrl != null) {
                D40CreateDialog d40CreateDialog = new D40CreateDialog(false);
                d40CreateDialog.setOnUserServiceListener(value -> {
                    showWaitingFDialog();
                    viewModel.saveOrnamentScreen(TextUtils.isEmpty(value) ? getString(R.string.eq_user) : value);
                });
                d40CreateDialog.show(getChildFragmentManager(), d40CreateDialog.getClass().getCanonicalName());
            } else {
                ToastUtils.showShort(R.string.file_upload_failed);
            }
        });

        viewModel.updateWallpaperBeanMld.observe(getViewLifecycleOwner(), oss -> {
            if (oss == null) return;
            // The dialog starts with the text_uploading title; run overwrites it during LOADING.
            if (mProgressDialog == null) {
                mProgressDialog = new CircleProgressDialog(requireContext(), getString(R.string.text_uploading));
            }
            switch (oss.getType()) {
                case LOADING:
                    // 加载状态
                    HandlerHelper.removeCallbacks(progressPointRunnable);
                    HandlerHelper.post(progressPointRunnable);
                    mProgressDialog.setProgressRelVisibility(View.GONE);
                    break;
                case CANCEL:
                    // Stops the dots, drops the dialog and reports failure; a later event will
                    // create a new dialog.
                    HandlerHelper.removeCallbacks(progressPointRunnable);
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                    ToastUtils.showShort(R.string.file_upload_failed);
                    break;
                case START:
                    // START switches from the dot animation to a visible progress row and also
                    // clears the waiting dialog that was left up after a successful upOssToApiMld.
                    dismissWaitingFDialog();
                    HandlerHelper.removeCallbacks(progressPointRunnable);
                    mProgressDialog.setTitle(getString(R.string.text_uploading));
                    mProgressDialog.setProgressRelVisibility(View.VISIBLE);
                    break;
                case PROGRESS:
                    int progress = oss.getProgress();
                    // The progress value is passed to the dialog unchanged.
                    mProgressDialog.setProgress(progress);
                    break;
                case FINISH:
                    // Same teardown as CANCEL, but with the success toast.
                    HandlerHelper.removeCallbacks(progressPointRunnable);
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                    ToastUtils.showShort(R.string.ios_string_228);
                    break;
            }
        });

        viewModel.upOssToApiMld.observe(getViewLifecycleOwner(), isSuccess -> {
            // Only an explicit true sends the wallpaper order; false or null just hides the
            // waiting dialog.
            if (isSuccess != null && isSuccess) {
                viewModel.sendWallpaperOrder();
            }else {
                dismissWaitingFDialog();
            }
        });

        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData deviceConnectionData) {
                // Only status 0 for the MAC the view model holds closes the screen; events for
                // other addresses are ignored.
                if (deviceConnectionData.getStatus() == 0 && TextUtils.equals(viewModel.getMac(), deviceConnectionData.getDevice().getAddress())) {
                    requireActivity().finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.release();
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
        CustomCmdParsesHelper.getInstance().clearCommonStorehouse();
        TimingRollbackManager.getInstance().release();
        // The dot runnable is removed so that run stops re-posting itself once the fragment is
        // gone.
        HandlerHelper.removeCallbacks(progressPointRunnable);
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void showUploadDialog(String url, boolean isDownload) {
        // Confirming the dialog shows the waiting dialog and starts decoding; the ".gif" suffix
        // test is case-sensitive, so other spellings take the still-image branch.
        D40WallpaperDialog d40WallpaperDialog = new D40WallpaperDialog(false);
        d40WallpaperDialog.setOnUserServiceListener(value -> {
            showWaitingFDialog();
            uploadImgToOss(url.endsWith(".gif"), url, isDownload);
        });
        d40WallpaperDialog.show(getChildFragmentManager(), d40WallpaperDialog.getClass().getCanonicalName());
    }

    private void uploadImgToOss(boolean isGif, String path, boolean isDownload) {
        // Both branches decode the image to a single Bitmap only to read its size. GIFs must be at
        // most 500 pixels on both sides: 480x500 passes, while 501x300 is rejected with a toast
        // and the waiting dialog is closed. Both branches pass type 2 to setUpdateOrderData.
        if (isGif) { // gif
            Glide.with(requireContext())
                    .asBitmap()
                    .load(path)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            KLog.d("Image width: " + width + ", height: " + height);
                            if (width <= 500 && height <= 500) {
                                viewModel.setUpdateOrderData(width, height, 2);
                                if (isDownload) {
                                    viewModel.downloadWallpaper(path);
                                } else {
                                    viewModel.uploadImgToOss(path);
                                }
                            } else {
                                dismissWaitingFDialog();
                                ToastUtils.showShort(R.string.ios_string_532);
                                return;
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            dismissWaitingFDialog();
                            ToastUtils.showShort(R.string.file_upload_failed);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else { // img
            Glide.with(requireContext())
                    .asBitmap()
                    .load(path)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            KLog.d("Image width: " + width + ", height: " + height);
                            // Still images have no size check here; their size comes from the
                            // earlier crop limit of 296x240.
                            viewModel.setUpdateOrderData(width, height, 2);
                            if (isDownload) {
                                viewModel.downloadWallpaper(path);
                            } else {
                                viewModel.uploadImgToOss(path);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            dismissWaitingFDialog();
                            ToastUtils.showShort(R.string.file_upload_failed);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    private void goToCropPhoto(Uri sourceUri) {
        // Does nothing unless the app has registered a home-function object with a crop activity
        // class; otherwise it builds an Intent carrying crop_type 1, the source Uri and the path
        // of mPhotoSavePath.
        if (DhfApp.mHomeFunction == null || DhfApp.mHomeFunction.getToCropPhoto() == null) {
            return;
        }
        Intent intent = new Intent(requireContext(), DhfApp.mHomeFunction.getToCropPhoto());
        intent.putExtra("crop_type", 1);
        intent.putExtra("resource_uri", sourceUri);
        intent.putExtra("output_path", mPhotoSavePath.getPath());
    }

    //  open picture selector
    private void openPictureSelector() {
        //  start select
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setCropEngine(new CropEngine() {
                    // The crop step for each picked still image hands the picture to UCrop and
                    // starts it with the picker's requestCode so the result returns to
                    // PictureSelector.
                    @Override
                    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
                        // Every crop writes to the same img_cut/avatar.jpg file, so each crop
                        // replaces the previous output.
                        File file = new File(HealthUtil.createFilePath(requireContext(), "img_cut") + File.separator + "avatar" + ".jpg");
                        // 裁剪后的文件的Uri
                        UCrop ucrop = UCrop.of(Uri.parse(currentLocalMedia.getPath()), Uri.fromFile(file));
                        // 可以设置一些属性，如缩放，旋转，裁剪框等
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        options.setCompressionQuality(100);
                        options.setHideBottomControls(true);
                        options.setFreeStyleCropEnabled(false);
                        // Caps the decoded bitmap size given to UCrop at 200 * 1024 = 204800.
                        options.setMaxBitmapSize(200 * 1024);
                        ucrop.withOptions(options);
                        int width;
                        int height;
                        // Width and height are set to the shorter side, for example 1920x1080
                        // gives 1080x1080; these values are only logged, while the crop itself
                        // uses the fixed ratio below.
                        if (currentLocalMedia.getWidth() > currentLocalMedia.getHeight()) {
                            width = currentLocalMedia.getHeight();
                        } else {
                            width = currentLocalMedia.getWidth();
                        }
                        height = width;
                        KLog.d(tag, "-onCreate- width = " + width + ", height = " + height);
                        // Locks the crop box to 296:240 and limits the output to 296x240 pixels,
                        // for example a 1184x960 crop is scaled down to 296x240.
                        ucrop.withAspectRatio(296, 240);
                        ucrop.withMaxResultSize(296, 240);
                        ucrop.start(fragment.requireActivity(), fragment, requestCode);
                    }
                }).setSkipCropMimeType(PictureMimeType.ofGIF())
                .setImageEngine(GlideEngine.createGlideEngine()).setCompressEngine(new CompressFileEngine() {
            @Override
            public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                // Luban leaves files under 100 KB uncompressed (ignoreBy) and writes compressed
                // copies to luban_disk_cache.
                Luban.with(context).load(source).ignoreBy(100).setTargetDir(HealthUtil.createFilePath(requireContext(), "luban_disk_cache")).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                        KLog.d(tag, "onStart: ");
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // On success the picker is told which compressed file replaces each source
                        // path.
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                        KLog.d(tag, "onSuccess: source = " + source + " , name = " + compressFile.getName());
                        KLog.d(tag, "onSuccess: path         = " + compressFile.getPath());
                        KLog.d(tag, "onSuccess: absolutePath = " + compressFile.getAbsolutePath());
                        KLog.d(tag, "onSuccess: size = " + compressFile.length());
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // On error the source is reported with a null path.
                            call.onCallback(source, null);
                        }
                        KLog.d(tag, "onError: " + source);
                    }
                }).launch();
            }
        }).setSelectionMode(SelectModeConfig.SINGLE).isGif(true).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                for (LocalMedia media : result) {
                    KLog.d(tag, "文件名: " + media.getFileName());
                    KLog.d(tag, "是否压缩:" + media.isCompressed());
                    KLog.d(tag, "压缩:" + media.getCompressPath());
                    KLog.d(tag, "初始路径:" + media.getPath());
                    KLog.d(tag, "绝对路径:" + media.getRealPath());
                    KLog.d(tag, "是否裁剪:" + media.isCut());
                    KLog.d(tag, "裁剪路径:" + media.getCutPath());
                    KLog.d(tag, "是否开启原图:" + media.isOriginal());
                    KLog.d(tag, "原图路径:" + media.getOriginalPath());
                    KLog.d(tag, "沙盒路径:" + media.getSandboxPath());
                    KLog.d(tag, "水印路径:" + media.getWatermarkPath());
                    KLog.d(tag, "视频缩略图:" + media.getVideoThumbnailPath());
                    KLog.d(tag, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                    KLog.d(tag, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                    KLog.d(tag, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                    KLog.d(tag, "文件时长: " + media.getDuration());
                    KLog.d(tag, "路径-----------: " + media.getAvailablePath());
                }
                // Single selection mode yields one item, so the first entry is the pick.
                localMedia = result.get(0);
                // GIFs, which skip cropping, are uploaded from their real path; other images use
                // getAvailablePath, which the picker points at the cropped or compressed file when
                // one exists.
                if (localMedia.getFileName().endsWith(".gif")) {
                    showUploadDialog(localMedia.getRealPath(), false);
                } else {
                    showUploadDialog(localMedia.getAvailablePath(), false);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
