/*
 * Lets the user pick an image, GIF or MP4 video as a custom popup background, preview it, upload
 * it, and then publish it under a chosen theme. Tapping the set area shows a permission notice,
 * then a chooser, and the chooser's choice opens PictureSelector. That pick fills the shared
 * fields localMedia, fileName, filePath, compressPath and fileType, while a video first passes a
 * trim page (request 8) and/or CropVideoActivity (request 16). Save checks those fields and
 * uploads through the view model. The returned id opens a theme dialog whose submit publishes the
 * popup, and the publish result picks the closing dialog.
 */
package dhf.lib.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.yalantis.ucrop.UCrop;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.NotificationBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.activity.CropVideoActivity;
import dhf.lib.common.databinding.FragmentAddCustomPopBinding;
import dhf.lib.common.dialog.AiAuditingDialog;
import dhf.lib.common.dialog.AiAuditingOkDialog;
import dhf.lib.common.dialog.PopupWindowTagDialog;
import dhf.lib.common.dialog.SelectPopBackgroundDialog;
import dhf.lib.common.utils.FFmpegHelper;
import dhf.lib.base.utils.GlideEngine;
import dhf.lib.common.viewModule.AddCustomPopViewModel;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AddCustomPopFragment extends MyBaseFragment<FragmentAddCustomPopBinding, AddCustomPopViewModel> {
    private SelectPopBackgroundDialog selectPopBackgroundDialog;
    /**
     * Upload names. showPopImg and setVideoUI set both to one fresh random value each time they
     * build a preview, so name and smallName carry the same string.
     */
    String name;
    String smallName;
    /**
     * Empty until a file is accepted, and Save refuses while this or filePath is empty. For a
     * video it stays empty until setVideoUI runs after the crop screen returns, so a picked video
     * cannot be saved before that.
     */
    private String fileName;
    private String filePath;
    /**
     * Path of the second file sent with the upload. It holds the compressed image, the real path
     * when nothing was compressed, or the video thumbnail written by setVideoUI.
     */
    private String compressPath;
    private LocalMedia localMedia;
    public static final int FILE_TYPE_IMAGE = 0;
    public static final int FILE_TYPE_GIF = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    /**
     * -1 means nothing is picked. It is set to one of the FILE_TYPE_ constants when a preview is
     * built, and the chooser's clear option resets it to -1.
     */
    private int fileType = -1;
    private OneClickDialog mSubmitFinishDialog;
    private PopupWindowTagDialog mPopupWindowTagDialog;
    /**
     * Set when an upload returns or a theme is submitted. onDestroyView reads it to decide whether
     * to post the status-change signal.
     */
    private boolean isRefreshStatus;
    private AiAuditingDialog aiAuditingDialog;
    private AiAuditingOkDialog aiAuditingOkDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_add_custom_pop;
    }

    @Override
    public int initVariableId() {
        return BR.addCustomPopViewModel;
    }

    @Override
    public AddCustomPopViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        // Prepares the view model with the host activity before any listener below can start an
        // upload.
        viewModel.initPopViewModel(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.make_pop);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        binding.layoutTopbar.tvTopbarRight.setVisibility(View.GONE);
        setListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Tied to the view lifecycle owner, so the callback stops once the view is destroyed. Both
        // outcomes first drop the waiting dialog; true shows a success toast and closes the
        // screen, false only shows a toast.
        viewModel.uploadResultMLD.observe(getViewLifecycleOwner(), result -> {
            dismissWaitingDialog();
            if (result) {
                ToastUtils.showShort(getString(R.string.save_success));
                requireActivity().finish();
            } else {
                ToastUtils.showShort(getString(R.string.file_upload_failed));
            }
        });
    }

    private void setListener() {
        binding.ivTitleColorStyleBlack.setOnClickListener(v -> {
            // postValue updates the LiveData asynchronously. Setting the binding variable again
            // makes the layout re-evaluate its expressions against the view model.
            viewModel.titleColorMLD.postValue(AddCustomPopViewModel.TitleColorType.TITLE_COLOR_BLACK);
            binding.setAddCustomPopViewModel(viewModel);
        });
        binding.ivTitleColorStyleWhite.setOnClickListener(v -> {
            viewModel.titleColorMLD.postValue(AddCustomPopViewModel.TitleColorType.TITLE_COLOR_WHITE);
            binding.setAddCustomPopViewModel(viewModel);
        });
        binding.tvSave.setOnClickListener(v -> {
            // A save needs a picked media item plus a name and a path. After the clear option, or
            // while a video still awaits its crop result, this check fails and nothing is
            // uploaded.
            if (localMedia == null || StringUtils.isEmpty(fileName) || StringUtils.isEmpty(filePath)) {
                ToastUtils.showShort(getString(R.string.no_file_selected));
                return;
            }
            // The waiting dialog stays up until a callback, the observer above, or a cancelled
            // theme dialog dismisses it.
            showWaitingDialog();
            viewModel.uploadCustomPopImg(name, smallName, fileName, filePath, compressPath, fileType, uploadToServerCallback);
        });
        binding.llSetPop.setOnClickListener(v -> {
            // Shows an explanation first. Only the right button goes on to the chooser, so
            // declining leaves the current selection untouched.
            DialogHelp.getInstance().showDialoginde(getChildFragmentManager(), getContext(),
                    getString(R.string.request_upload_permissions_bg), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                        @Override
                        public void onRightButtonClick() {
                            showChooseDialog();
                        }
                    });
        });
    }

    private void showChooseDialog() {
        // Stops a second chooser from stacking when the area is tapped again while one is already
        // showing.
        if (selectPopBackgroundDialog != null && selectPopBackgroundDialog.isShow()) {
            return;
        }
        selectPopBackgroundDialog = new SelectPopBackgroundDialog();
        selectPopBackgroundDialog.show(getChildFragmentManager(), "SelectPopBackgroundDialog");
        // Codes 1 to 3 pass straight through as the type for openPictureSelector. The chooser
        // stays open while the user picks and is closed from the selector's result callback, so a
        // cancelled pick leaves it on screen.
        selectPopBackgroundDialog.setOnItemClickListener(which -> {
            switch (which) {
                //图片
                case 1:
                    openPictureSelector(1);
                    break;
                //GIF
                case 2:
                    openPictureSelector(2);
                    break;
                //视频
                case 3:
                    openPictureSelector(3);
                    break;
                //清除
                case 4:
                    // Clearing empties the fields that the Save check reads, so Save shows the
                    // no-file toast until a new pick. The label, icon, tips and preview return to
                    // their empty look before the chooser closes.
                    localMedia = null;
                    fileName = "";
                    filePath = "";
                    fileType = -1;
                    binding.tvTips.setVisibility(View.VISIBLE);
                    binding.tvSetPopType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    binding.tvSetPopType.setCompoundDrawablePadding(ConvertUtils.dp2px(0));
                    binding.tvSetPopType.setText(getString(R.string.click_set));
                    binding.ivWallpaperImg.setImageResource(android.R.color.transparent);
                    dismissChooseDialog();
                    break;
            }
        });
    }

    public void dismissChooseDialog() {
        // Skipped when the fragment is not attached, because dismissing a child dialog needs a
        // live child fragment manager. The reference is dropped so the next showChooseDialog
        // builds a fresh dialog.
        if (isDetached() || !isAdded()) return;
        if (selectPopBackgroundDialog != null) {
            if (selectPopBackgroundDialog.isShow()) {
                selectPopBackgroundDialog.dismiss();
            }
            selectPopBackgroundDialog = null;
        }
    }

    private void openPictureSelector(int type) {
        // Type 3 opens the video gallery and any other type opens the image gallery. Type 2 also
        // turns GIFs on through isGif below, and the mode is single selection.
        PictureSelector.create(this)
                .openGallery(type == 3 ? SelectMimeType.ofVideo() : SelectMimeType.ofImage())
                .setCropEngine(new CropEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
                        // Every crop writes to the same avatar.jpg path, which is why previews
                        // load with a time-based Glide signature instead of a cached image for
                        // that path.
                        String mDestPath = HealthUtil.createFilePath(requireContext(), "img_cut") + File.separator + "avatar.jpg";
                        UCrop uCrop = UCrop.of(Uri.parse(currentLocalMedia.getPath()), Uri.fromFile(new File(mDestPath)));
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        options.setCompressionQuality(100);
                        options.setHideBottomControls(true);
                        options.setFreeStyleCropEnabled(false);
                        options.setMaxBitmapSize(200 * 1024);
                        uCrop.withOptions(options);
                        // The shorter side sets a square result. For a 1080x1920 image, width and
                        // height both become 1080, so the 1:1 crop is capped at 1080x1080.
                        int width = currentLocalMedia.getWidth() > currentLocalMedia.getHeight() ? currentLocalMedia.getHeight() : currentLocalMedia.getWidth();
                        int height = width;
                        KLog.d(tag, "-onCreate- width = " + width + ", height = " + height);
                        uCrop.withAspectRatio(1f, 1f).withMaxResultSize(width, height);
                        uCrop.start(fragment.getActivity(), fragment, requestCode);
                    }
                })
                .setSkipCropMimeType(PictureMimeType.ofGIF())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban leaves files under the ignoreBy threshold of 100 KB as they are
                        // and writes compressed copies into luban_disk_cache. Each result goes
                        // back to PictureSelector keyed by its source.
                        Luban.with(context).load(source).ignoreBy(100)
                                .setTargetDir(HealthUtil.createFilePath(requireContext(), "luban_disk_cache"))
                                // set compress listener，or OnCompressListener
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            // On failure the source is still reported, with a null
                                            // path, so every source gets an answer through the
                                            // callback.
                                            call.onCallback(source, null);
                                        }
                                    }
                                })
                                .launch();
                    }
                })
                .setSelectionMode(1)//单选
                .isGif(type == 2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Logs every path and size PictureSelector reports for each item. The code
                        // below uses only the first item, and single selection mode makes it the
                        // only one.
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
                        dismissChooseDialog();
                        // The chooser closes before the result is applied. result.get(0) relies on
                        // the list holding an item, which a non-cancelled single pick provides.
                        localMedia = result.get(0);
                        switch (type) {
                            case 1:
                                fileType = FILE_TYPE_IMAGE;
                                fileName = localMedia.getFileName();
                                // compressPath takes the compressed copy, falling back to the real
                                // path. filePath prefers the cropped file. For an image that was
                                // both cropped and compressed, the two paths differ.
                                if (localMedia.isCompressed()) {
                                    compressPath = localMedia.getCompressPath();
                                } else {
                                    compressPath = localMedia.getRealPath();
                                }
                                if (localMedia.isCut()) {
                                    filePath = localMedia.getCutPath();
                                } else {
                                    filePath = localMedia.getRealPath();
                                }
                                binding.tvSetPopType.setText(getString(R.string.type_tag_image));
                                binding.tvSetPopType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.popup_icon_picture, 0, 0, 0);
                                binding.tvSetPopType.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
                                showPopImg(filePath);
                                break;
                            case 2:
                                fileType = FILE_TYPE_GIF;
                                fileName = localMedia.getFileName();
                                if (localMedia.isCompressed()) {
                                    compressPath = localMedia.getCompressPath();
                                } else {
                                    compressPath = localMedia.getRealPath();
                                }
                                if (localMedia.isCut()) {
                                    filePath = localMedia.getCutPath();
                                } else {
                                    filePath = localMedia.getRealPath();
                                }
                                binding.tvSetPopType.setText(getString(R.string.type_tag_gif));
                                binding.tvSetPopType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.pop_up_icon_gif, 0, 0, 0);
                                binding.tvSetPopType.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
                                showPopImg(filePath);
                                break;
                            case 3:
                                // Only files whose real path ends in mp4 are accepted. Otherwise
                                // the method returns after a toast without touching fileName,
                                // filePath or fileType.
                                if (!localMedia.getRealPath().endsWith("mp4")) {
                                    ToastUtils.showShort(getString(R.string.only_support_mp4));
                                    return;
                                }
                                // Uses integer division by 1000. A duration of 5999 gives 5 and
                                // goes straight to cropping, while 6000 gives 6 and opens the trim
                                // prompt.
                                if ((localMedia.getDuration() / 1000) > 5) {
                                    TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog()
                                            .setTitleText(getString(R.string.tips))
                                            .setContentText(getString(R.string.video_too_long_tips))
                                            .setLeftText(getString(R.string.cancel))
                                            .setRightText(getString(R.string.confirm))
                                            .setOnLeftButtonClickListener(() -> {

                                            })
                                            .setOnRightButtonClickListener(() -> {
                                                //跳转到裁剪5s页
                                                Bundle bundle = new Bundle();
                                                // The trim page receives the real path, the library
                                                // path (or an empty string when it has none) and the
                                                // file name. Its result comes back through
                                                // onActivityResult with request code 8.
                                                bundle.putString("key_video_path", localMedia.getRealPath());
                                                bundle.putString("key_ffmpeg_path",
                                                        StringUtils.isEmpty(localMedia.getPath()) ? "" : localMedia.getPath());
                                                bundle.putString("key_file_name", localMedia.getFileName());
                                                ContentActivity.startContentActivityForResult(AddCustomPopFragment.this, OldVideoCutFragment.class.getCanonicalName(),
                                                        bundle, 8);
                                            });
                                    // Not cancelable, so the user has to pick a button. Choosing
                                    // cancel keeps the earlier fileName, filePath and fileType.
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
                                } else {
                                    // fileName is cleared so Save is refused until the crop result
                                    // reaches setVideoUI.
                                    fileName = "";
                                    filePath = localMedia.getRealPath();
                                    startCropVideo();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void startCropVideo() {
        // crop_type 1 is sent as the mode, and the same filePath is passed both as the source Uri
        // and as the output path. The result arrives in onActivityResult under request code 16.
        Intent intent = new Intent(requireContext(), CropVideoActivity.class);
        intent.putExtra("crop_type", 1);
        intent.putExtra("resource_uri", Uri.parse(filePath));
        intent.putExtra("output_path", filePath);
        startActivityForResult(intent, 16);
    }

    /**
     * Applies a finished video pick. It sets the type and name, and FFmpegHelper draws a frame
     * from the video into user/video.jpg at quality 100. That file becomes compressPath, and a
     * random upload name is generated before the video path is previewed.
     */
    private void setVideoUI(String imgPathUri) {
        fileType = FILE_TYPE_VIDEO;
        fileName = localMedia.getFileName();
        binding.tvTips.setVisibility(View.INVISIBLE);
        binding.tvSetPopType.setText(getString(R.string.type_tag_video));
        binding.tvSetPopType.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.popup_icon_video, 0, 0, 0);
        binding.tvSetPopType.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
        File thumbFile = new File(HealthUtil.createFilePath(getContext(), "user") + File.separator + "video.jpg");
        FileUtil.bitmapToFile(FFmpegHelper.getInstance().getVideoThumb(imgPathUri), thumbFile.getPath(), 100);
        compressPath = thumbFile.getPath();
        name = Utils.getRandom();
        smallName = name;
        // A time-based signature gives each load a new cache key, so a file rewritten under the
        // same path is not shown from Glide's cache.
        RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
        Glide.with(requireActivity()).load(imgPathUri).apply(requestOptions).centerCrop().into(binding.ivWallpaperImg);
    }

    /**
     * Stores the fetched popup detail on the shared ProductPicHelper instance. It is requested
     * only after an upload returns an id.
     */
    private final ProductPicHelper.HttpCallback<PopupWindowBean> detailCallback = new ProductPicHelper.HttpCallback<PopupWindowBean>() {
        @Override
        public void onSuccess(PopupWindowBean data) {
            ProductPicHelper.getInstance().customPop = data;
        }

        @Override
        public void onFailed(int code, String errorMsg) {
            showError(getString(R.string.file_upload_failed) + code + errorMsg);
        }
    };

    /**
     * Receives the id of the uploaded popup and sets isRefreshStatus in either case. With an id,
     * the id is cached as the last custom dialog, the detail is fetched and the theme dialog opens
     * while the waiting dialog stays up. With null, only the waiting dialog is dropped.
     */
    private final ProductPicHelper.HttpCallback<Integer> uploadToServerCallback = new ProductPicHelper.HttpCallback<Integer>() {
        @Override
        public void onSuccess(Integer data) {
            isRefreshStatus = true;
            if (data != null) {
                CacheUtil.putLastCustomDialogId(data);
            } else {
                dismissWaitingDialog();
                return;
            }
            viewModel.getPopupWindowDetail(data, detailCallback);
            showPopupWindowTagDialog(data);
        }

        @Override
        public void onFailed(int code, String errorMsg) {
            showError(getString(R.string.file_upload_failed) + code + errorMsg);
        }
    };

    /**
     * Announces the new popup on the NotificationDataMLD bus with type 5, then picks the closing
     * dialog from the value. 1 shows the auditing-in-progress dialog, 0 shows the auditing-done
     * dialog with type 1, and anything else shows the plain submit notice.
     */
    private final ProductPicHelper.HttpCallback<Integer> publishCallback = new ProductPicHelper.HttpCallback<Integer>() {
        @Override
        public void onSuccess(Integer data) {
            NotificationBean notificationBean = new NotificationBean();
            notificationBean.setType(5);
            LiveDataBus.get("NotificationDataMLD").post(notificationBean);
            dismissWaitingDialog();
            if (data == 1) {
                showAiAuditingDialog();
            } else if (data == 0) {
                showAiAuditingOKDialog(1);
            } else {
                showSubmitFinishDialog();
            }
        }

        @Override
        public void onFailed(int code, String errorMsg) {
            showError(getString(R.string.file_upload_failed) + code + errorMsg);
        }
    };

    // 显示AI自动解析中弹窗
    private void showAiAuditingDialog() {
        // The dialog is built once and reused. Its cancel button goes home through
        // DhfApp.mBaseFunction when that is set, and a click on the progress bar opens the done
        // dialog with type 0.
        if (!isFragmentValid()) return;
        if (aiAuditingDialog == null) {
            aiAuditingDialog = new AiAuditingDialog(new AiAuditingDialog.OnOptionChooseListener() {
                @Override
                public void onClick(View v) {
                    aiAuditingDialog.dismiss();
                    int vId = v.getId();
                    if (vId == R.id.cancel_button) {//返回首页
                        if (DhfApp.mBaseFunction != null) {
                            DhfApp.mBaseFunction.skipToHome();
                        }
                    } else if (vId == R.id.progressBar) {//强制完成(模拟)
                        showAiAuditingOKDialog(0);
                    }
                }
            });
        }
        if (!aiAuditingDialog.isShow()) {
            aiAuditingDialog.show(getChildFragmentManager(), "AiAuditingDialog");
        }
    }

    private void showAiAuditingOKDialog(int type) {
        if (!isFragmentValid()) return;
        if (aiAuditingOkDialog == null) {
            aiAuditingOkDialog = new AiAuditingOkDialog(new AiAuditingOkDialog.OnOptionChooseListener() {
                @Override
                public void onClick(View v) {
                    aiAuditingOkDialog.dismiss();
                    if (DhfApp.mBaseFunction != null) {
                        DhfApp.mBaseFunction.skipToHome();
                    }
                }
            }, type);
        }
        // The constructor type only counts for the first build. setType runs on every call, so a
        // reused instance shows the latest type: 1 after publish, or 0 after the progress bar
        // click.
        aiAuditingOkDialog.setType(type);
        if (!aiAuditingOkDialog.isShow()) {
            aiAuditingOkDialog.show(getChildFragmentManager(), "AiAuditingOkDialog");
        }
    }

    /**
     * 关闭AI自动解析中弹窗
     */
    private void dismissAiAuditingDialog() {
        if (aiAuditingDialog == null) return;
        aiAuditingDialog.dismiss();
    }

    /**
     * Previews a picked image or GIF and generates the random upload name shared by name and
     * smallName.
     */
    private void showPopImg(String imgPathUri) {
        RequestOptions requestOptions = new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis()));
        binding.tvTips.setVisibility(View.INVISIBLE);
        Glide.with(requireActivity()).load(imgPathUri).apply(requestOptions).
                centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                            dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(binding.ivWallpaperImg);
        name = Utils.getRandom();
        smallName = name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8 is the trim page, and its output path replaces filePath before going on to
        // CropVideoActivity. Every other request code, including 16 from startCropVideo, is taken
        // as the cropped video and applied by setVideoUI. A non-OK result or null data leaves the
        // fields unchanged.
        if (requestCode == 8) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                fileName = "";
                filePath = data.getStringExtra("key_video_path");
                startCropVideo();
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                filePath = data.getStringExtra("key_video_path");
                setVideoUI(filePath);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the view model's current-window status when the fragment itself is destroyed,
        // separately from the view teardown below.
        viewModel.resetCurrentDefineWindowsStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts true to the status-change LiveData only when an upload returned or a theme was
        // submitted on this screen, so listeners refresh only in that case.
        if (isRefreshStatus && viewModel.getDefinePopStatusChangeMLD() != null) {
            viewModel.getDefinePopStatusChangeMLD().postValue(true);
        }
    }

    /**
     * The shared failure path for all three HTTP callbacks. The message is the upload-failed text
     * followed directly by the code and the error message.
     */
    private void showError(String errorMsg) {
        dismissWaitingDialog();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Reused across shows. Dismissing sets it back to null, so the next show builds a new dialog.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * 显示等待弹窗
     */
    private void showWaitingDialog() {
        // Show and dismiss both return early when the fragment is not attached, because
        // getChildFragmentManager needs an attached fragment.
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
            mWaitingDialog.setCancelable(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 关闭等待弹窗
     */
    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    private void showPopupWindowTagDialog(int id) {
        if (isDetached() || !isAdded()) {
            return;
        }

        // The dialog is bound to the pop id it was built with. It is cleared when it closes so
        // that a later upload gets a dialog for its new id.
        if (mPopupWindowTagDialog == null) {
            mPopupWindowTagDialog = new PopupWindowTagDialog(id, this);
            // Themes are added only when the view model has them. The dialog is not cancelable, so
            // it closes only through submit or its own dismiss path.
            if (viewModel.getWindowsThemes() != null) {
                mPopupWindowTagDialog.addThemes(viewModel.getWindowsThemes());
            }
            mPopupWindowTagDialog.setCancelable(false);
            mPopupWindowTagDialog.setListener(new PopupWindowTagDialog.PopupWindowTagListener() {
                @Override
                public void onSubmit(int cdId, PopupWindowThemeBean popupWindowThemeBean) {
                    isRefreshStatus = true;
                    viewModel.publishDefineWindows(cdId, popupWindowThemeBean.getId(), publishCallback);
                    dismissPopupWindowTagDialog();
                }

                @Override
                public void onDismiss(boolean isSubmit) {
                    // A dismiss without a submit ends the flow here and closes the waiting dialog
                    // left over from Save. After a submit, dismissPopupWindowTagDialog has already
                    // cleared the reference.
                    if (!isSubmit) {
                        mPopupWindowTagDialog = null;
                        dismissWaitingDialog();
                    }
                }
            });
        }
        if (!mPopupWindowTagDialog.isShow()) {
            mPopupWindowTagDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissPopupWindowTagDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }

        if (mPopupWindowTagDialog != null) {
            if (mPopupWindowTagDialog.isShow()) {
                mPopupWindowTagDialog.dismiss();
            }
            mPopupWindowTagDialog = null;
        }
    }

    /**
     * 展示提交后的提示弹窗
     */
    private void showSubmitFinishDialog() {
        if (!isFragmentValid()) return;
        // Built once, not cancelable, with a single button. Confirming dismisses it and finishes
        // the host activity.
        if (mSubmitFinishDialog == null) {
            mSubmitFinishDialog = new OneClickDialog.Builder()
                    .isCancelable(false)
                    .setTitle(getString(R.string.submit_success))
                    .setTips(getString(R.string.custom_pop_submit_success_hint))
                    .isTwoButton(false)
                    .setItemClickListener(new OneClickDialog.OnClickListenerImpl() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            dismissCannotUpgradeDialog();
                            requireActivity().finish();
                        }
                    }).builder();
        }
        if (!mSubmitFinishDialog.isShow()) {
            mSubmitFinishDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
        }
    }

    /**
     * 关闭弹窗
     */
    private void dismissCannotUpgradeDialog() {
        // Dismisses the submit dialog if it was built but keeps the reference, so a later
        // showSubmitFinishDialog reuses the same instance.
        if (mSubmitFinishDialog == null) return;
        mSubmitFinishDialog.dismiss();
    }
}
