/*
 * Shows a screen where the user views, picks and sends screensaver images to the connected device.
 * Setup in initData builds two lists, online items in a grid and device-stored items in a row,
 * then fires the startup view-model requests behind one waiting dialog. Replies arrive as
 * ScreensaverOperationInfo values on several LiveData streams; their operation and event codes
 * drive progress bars, toasts, dialogs and refetches. A custom image goes from camera or album
 * through the shared takePhotoSavePath file into a crop activity. It is then clipped to a circle
 * or rounded rectangle and handed to the view model for conversion. Two countdown presenters label
 * the current and chosen previews until Glide reports that each load ended.
 */
package dhf.lib.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.yalantis.ucrop.UCrop;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceConnectionData;
import dhf.lib.base.bean.DeviceFaceSizeBean;
import dhf.lib.base.bean.ScreensaverOperationInfo;
import dhf.lib.base.dialog.PermissionDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.presenter.OssServerPresenter;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.BitmapUtils;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.FileUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.adapter.LocalScreensaverAdapter;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.databinding.FragmentScreenProtectionBinding;
import dhf.lib.home.dialog.OnLineScreensaverAdapter;
import dhf.lib.home.dialog.PhotoChoiceDialog;
import dhf.lib.home.dialog.ScreensaverDeleteDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.presenter.CountdownPresenter;
import dhf.lib.home.viewModel.ScreenProtectionViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ScreenProtectionFragment extends MyBaseFragment<FragmentScreenProtectionBinding, ScreenProtectionViewModel> {
    /**
     * Log tag for every KLog call in this class except setCurrentScreensaverImg, which logs under
     * its own literal tag.
     */
    private static final String TAG = "屏保功能";
    /**
     * Request code for the crop activity. It must stay distinct from 1 (camera) and 2 (album), the
     * other codes onActivityResult switches on.
     */
    private static final int REQUEST_CODE_CROP_PHOTO = 5472;
    /**
     * One working file shared by the whole custom-image flow: camera output, album copy target,
     * crop source and crop output, and the file copied into the preview cache. It is assigned only
     * in initDate, so it must be set there before any photo or network handler reads it.
     */
    private volatile String takePhotoSavePath; //拍照保存路径
    private OnLineScreensaverAdapter mOnLineAdapter;
    private LocalScreensaverAdapter mLocalAdapter;
    private WaitingDialog mWaitingDialog;
    /**
     * Each is created with 3 and started in initDate, writing its ticks into a layout label.
     * screenImg stops when the current screensaver loads, fails or is absent; customImg stops when
     * the chosen image finishes loading or takes the local-file path.
     */
    private CountdownPresenter screenImgCountdownPresenter, customImgCountdownPresenter;
    /**
     * Assigned only by takePhoto just before the camera starts; a camera result is cropped only
     * when this is non-null.
     */
    private Uri mCameraUri;
    /**
     * Set when the rationale dialog is shown, so the next never-ask-again callback clears it and
     * returns instead of opening a second permission dialog.
     */
    private boolean isUserNeverAskAgain = false;
    /**
     * Held so refreshDialogCircleShape can reshape an open dialog; it is set back to null on
     * dismiss, so the next show builds a new dialog with a fresh list.
     */
    private ScreensaverDeleteDialog mScreensaverDeleteDialog;
    /**
     * Retry for the device list request. It is posted 3000 ms after the first request, removed by
     * any code-200 reply on the device stream, and removed in onDestroy.
     */
    private final Runnable getLocalFromDeviceRunnable = () -> viewModel.getLocalFromDevice();
    private final Runnable getCurrentScreensaverPhotoRunnable = () -> viewModel.againCurrentScreensaverPhoto();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_screen_protection;
    }

    @Override
    public int initVariableId() {
        return BR.screenProtection;
    }

    /**
     * Removes the pending device-list retry before viewModel.release(), so that runnable cannot
     * call into the view model after release.
     */
    @Override
    public void onDestroy() {
        HandlerHelper.removeCallbacks(getLocalFromDeviceRunnable);
        viewModel.release();
        super.onDestroy();
    }

    /**
     * Runs initView first, for the title, click handlers and layout managers, then initDate, for
     * adapters, placeholders, countdowns and the startup requests.
     */
    @Override
    public void initData() {
        super.initData();
        initView();
        initDate();
    }

    /**
     * The choose card sets screensaver type 2 before opening the photo dialog; online items set
     * type 1 before downloading. Guest users get the login dialog instead in both places.
     */
    private void initView() {
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.d12_screen_protection);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        binding.cvChoice.setOnClickListener(v -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                viewModel.setScreensaverType(2);
                showChoicePhotoDialog();
            }
        });
        // Online items form a 2-column vertical grid with 20dp gaps both ways; the local list is
        // one horizontal row with 10dp gaps.
        binding.rlChoice.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        binding.rlChoice.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20)));
        binding.rlLocal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rlLocal.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
    }

    /**
     * Runs once per setup. It shows the waiting dialog and issues the startup requests (current
     * screensaver, server list, preview, current dial, device list), and the reply handlers close
     * the dialog.
     */
    private void initDate() {
        viewModel.startGetWatchSysLeftSizeTask();
        // The adapter holds the view model's online list; the code-100 reply later only notifies
        // it, without passing new data.
        mOnLineAdapter = new OnLineScreensaverAdapter(viewModel.getOnLineScreensaver());
        mOnLineAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                showWaitingDialog();
                // Points both connection managers at this device's two links before the download:
                // RCSPController at the headset EDR device, and MultiDeviceManager at the
                // storehouse device with 500L as its second argument.
                RCSPController.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice());
                MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice(), 500L);
                binding.rlChoice.scrollToPosition(position);
                // Only items whose URL isWatchFile accepts get in-item progress; the download
                // starts as type 1 either way.
                if (viewModel.isWatchFile(mOnLineAdapter.getData().get(position).getFileUrl())) {
                    mOnLineAdapter.showProgress(position);
                }
                viewModel.setScreensaverType(1);
                viewModel.downloadSystemPhoto(position);
            }
        });
        binding.rlChoice.setAdapter(mOnLineAdapter);
        mLocalAdapter = new LocalScreensaverAdapter();
        mLocalAdapter.setItemShowSum(3);
        // Only the delete icon reacts. It shows the waiting dialog and deletes that entry, and the
        // dialog stays up until a transmit reply handler closes it.
        mLocalAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                WatchInfo watchInfo = mLocalAdapter.getData().get(position);
                KLog.d(TAG, "点击删除 : " + position + ", " + watchInfo);
                showWaitingDialog();
                viewModel.deleteLocalWatch(watchInfo);
            }
        });
        binding.rlLocal.setAdapter(mLocalAdapter);
        // Placeholders for the round-cornered current preview and the add button, centre-cropped
        // with 5px corners; setCurrentScreensaverImg later replaces the first.
        Glide.with(binding.ivScreenProtectionCircle.getContext()).asBitmap().load(R.drawable.popup_icon_default)
                .priority(Priority.IMMEDIATE).transform(new CenterCrop(), new RoundedCorners(5)).into(binding.ivScreenProtectionCircle);
        Glide.with(binding.cvClickCircle.getContext()).asBitmap().load(R.drawable.home_charging_case_icon_add)
                .priority(Priority.IMMEDIATE).transform(new CenterCrop(), new RoundedCorners(5)).into(binding.cvClickCircle);
        // The countdowns run from creation until a load listener or one of the load methods stops
        // them; their callbacks write each tick into the binding.
        screenImgCountdownPresenter = new CountdownPresenter(3, "", screenImgCallBack);
        screenImgCountdownPresenter.startCountdown();
        customImgCountdownPresenter = new CountdownPresenter(3, "", customImgCallBack);
        customImgCountdownPresenter.startCountdown();
        // A single waiting dialog covers all startup requests. showWaitingDialog reuses an open
        // dialog, so later calls during startup do not stack dialogs.
        showWaitingDialog();
        takePhotoSavePath = viewModel.getCacheBgPath();
        viewModel.getCurrentScreensaverPhotoByServer();
        viewModel.getWatchFromServer();
        viewModel.getPreviewFromOnLine();
        // Passes the pid and vid of the device held by D12Manager, as againGetAllLocalFromDevice
        // does.
        viewModel.getCurrentWatchDial(D12Manager.getInstance().getD12Device().getPid(), D12Manager.getInstance().getD12Device().getVid());
        // The device list is requested now and again after 3000 ms unless a code-200 reply cancels
        // the retry first. The preceding removeCallbacks stops two retries from queueing if this
        // runs again.
        viewModel.getLocalFromDevice();
        HandlerHelper.removeCallbacks(getLocalFromDeviceRunnable);
        HandlerHelper.postDelayed(getLocalFromDeviceRunnable, 3000L);
        // Reads the device config synchronously; it must run after the views exist because it may
        // resize clChoice.
        showLocalWatchDial();
        OssServerPresenter.getInstance().initOSSClient();
    }

    /**
     * Subscribes to six streams: a Bluetooth event bus and five view-model LiveData. Each
     * operation info is routed by getOperationCode, then by getEventCode. In these handlers event
     * 2 continues the flow, 3 usually ends it with a toast, and 1 or 4 report progress.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the fragment itself rather than the view lifecycle owner that the view-model
        // streams below use.
        LiveDataBus.get("BTRcspEventCallback", DeviceConnectionData.class).observeSticky(this, new Observer<DeviceConnectionData>() {
            @Override
            public void onChanged(DeviceConnectionData data) {
                // Only status 0 acts. A D12 device calls skipToHome when it is not this screen's
                // headset EDR link; an HNSSE device calls it when it is this screen's storehouse
                // link. For example, status 0 for this same headset does nothing, and skipToHome
                // is skipped whenever mBaseFunction is null.
                if (data.getStatus() == 0) {
                    if (D12Manager.getInstance().isD12Device(data.getDevice())) {
                        if (!BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), data.getDevice())) {
                            if (DhfApp.mBaseFunction != null) DhfApp.mBaseFunction.skipToHome();
                        }
                    } else if (D12Manager.getInstance().isHNSSEDevice(data.getDevice())) {
                        if (D12Manager.getInstance().getD12Device() != null &&
                                BluetoothUtil.deviceEquals(D12Manager.getInstance().getD12Device().getStorehouseDevice(), data.getDevice())) {
                            if (DhfApp.mBaseFunction != null) DhfApp.mBaseFunction.skipToHome();
                        }
                    }
                }
            }
        });
        // On code 200 any event cancels the pending retry; event 2 copies getLocalWatchInfos into
        // the local adapter. On code 250 event 2 loads the reported URL into the current preview
        // and reloads the chosen preview from getWatch1Url. Event 3 on either code toasts the
        // message.
        viewModel.getScreensaversFromDeviceMLD().observe(getViewLifecycleOwner(), operationInfo -> {
            if (operationInfo.getOperationCode() == 200) {
                HandlerHelper.removeCallbacks(getLocalFromDeviceRunnable);
                if (operationInfo.getEventCode() == 2) {
                    KLog.d(TAG, "本地屏保 Adapter数量 : " + mLocalAdapter.getData().size());
                    // Refills the adapter's own list in place, then redraws everything; the logged
                    // count is the size before the refill.
                    mLocalAdapter.getData().clear();
                    mLocalAdapter.getData().addAll(viewModel.getLocalWatchInfos());
                    mLocalAdapter.notifyDataSetChanged();
                } else if (operationInfo.getEventCode() == 3) {
                    ToastUtils.showShort(operationInfo.getMessage());
                }
            } else if (operationInfo.getOperationCode() == 250) {
                if (operationInfo.getEventCode() == 2) {
                    KLog.d(TAG, "当前屏保 : " + operationInfo.getCurrentScreensaver());
                    setCurrentScreensaverImg(operationInfo.getCurrentScreensaver());
                    refreshCurrentChoice(viewModel.getWatch1Url());
                } else if (operationInfo.getEventCode() == 3) {
                    ToastUtils.showShort(operationInfo.getMessage());
                }
            }
        });
        // Code 100, event 2 only redraws the online grid, because the adapter already holds the
        // view model's list.
        viewModel.getScreensaversFromServerMLD().observe(getViewLifecycleOwner(), operationInfo -> {
            if (operationInfo.getOperationCode() == 100) {
                if (operationInfo.getEventCode() == 2) {
                    mOnLineAdapter.notifyDataSetChanged();
                } else if (operationInfo.getEventCode() == 3) {
                    ToastUtils.showShort(operationInfo.getMessage());
                }
            }
        });
        viewModel.getScreensaversTransmitMLD().observe(getViewLifecycleOwner(), screensaverOperationInfo -> {
            KLog.d(TAG, "传输事件 - " + screensaverOperationInfo.toString());
            // Event 2 shows the waiting dialog and calls executeTransmit. Any other event resets
            // item progress and closes the dialog. Then, with 2 or fewer local entries, it only
            // toasts; with 3 or more it opens the delete dialog on excludeWatch's list so the user
            // can pick one to delete.
            if (screensaverOperationInfo.getOperationCode() == 290) {
                if (screensaverOperationInfo.getEventCode() == 2) {
                    showWaitingDialog();
                    viewModel.executeTransmit();
                } else {
                    resetWatchTransferUI();
                    dismissWaitingDialog();
                    if (viewModel.getLocalWatchInfos().size() <= 2) {
                        ToastUtils.showShort(R.string.no_new_dial_is_allowed);
                    } else {
                        showScreensaverDeleteDialog(viewModel.excludeWatch());
                    }
                }
            } else if (screensaverOperationInfo.getOperationCode() == 310
                    || screensaverOperationInfo.getOperationCode() == 320) {
                if (screensaverOperationInfo.getEventCode() == 2) {
                    viewModel.executiveWatchDial(screensaverOperationInfo);
                } else if (screensaverOperationInfo.getEventCode() == 3) {
                    dismissWaitingDialog();
                    if (!TextUtils.isEmpty(screensaverOperationInfo.getMessage())) {
                        KLog.d(TAG, "转换图像异常 - " + screensaverOperationInfo.getMessage());
                        ToastUtils.showShort(screensaverOperationInfo.getMessage());
                    }
                }
            } else if (screensaverOperationInfo.getOperationCode() == 300) {
                // Event 2 hides progress, refetches the current dial and device list, then closes
                // the dialog. Event 4 updates progress, and event 3 resets item progress, closes
                // the dialog and toasts.
                if (screensaverOperationInfo.getEventCode() == 2) {
                    refreshProgress(3, false, screensaverOperationInfo);
                    againGetAllLocalFromDevice();
                    dismissWaitingDialog();
                } else if (screensaverOperationInfo.getEventCode() == 4) {
                    refreshProgress(3, true, screensaverOperationInfo);
                } else if (screensaverOperationInfo.getEventCode() == 3) {
                    resetWatchTransferUI();
                    dismissWaitingDialog();
                    ToastUtils.showShort(screensaverOperationInfo.getMessage());
                }
            } else if (screensaverOperationInfo.getOperationCode() == 350) {
                // Only events 4 and 3 are handled here: 4 updates progress, 3 hides it and closes
                // the dialog.
                if (screensaverOperationInfo.getEventCode() == 4) {
                    refreshProgress(3, true, screensaverOperationInfo);
                } else if (screensaverOperationInfo.getEventCode() == 3) {
                    refreshProgress(3, false, screensaverOperationInfo);
                    dismissWaitingDialog();
                }
            } else if (screensaverOperationInfo.getOperationCode() == 360) {
                // Event 2 hides progress, refetches, then calls uploadWatch1ImgToServer; unlike
                // code 300 it does not close the waiting dialog.
                if (screensaverOperationInfo.getEventCode() == 2) {
                    refreshProgress(3, false, screensaverOperationInfo);
                    againGetAllLocalFromDevice();
                    viewModel.uploadWatch1ImgToServer();
                } else if (screensaverOperationInfo.getEventCode() == 4) {
                    refreshProgress(3, true, screensaverOperationInfo);
                } else if (screensaverOperationInfo.getEventCode() == 3) {
                    refreshProgress(3, false, screensaverOperationInfo);
                    dismissWaitingDialog();
                }
            } else if (screensaverOperationInfo.getOperationCode() == 240) {
                // Event 2 refetches and closes the dialog; event 3 closes it and toasts only a
                // non-empty message.
                if (screensaverOperationInfo.getEventCode() == 2) {
                    againGetAllLocalFromDevice();
                    dismissWaitingDialog();
                } else if (screensaverOperationInfo.getEventCode() == 3) {
                    dismissWaitingDialog();
                    if (!TextUtils.isEmpty(screensaverOperationInfo.getMessage())) {
                        ToastUtils.showShort(screensaverOperationInfo.getMessage());
                    }
                }
            }
        });
        viewModel.getNetworkMLD().observe(getViewLifecycleOwner(), operationInfo -> {
            if (operationInfo.getOperationCode() == 141) {
                switch (operationInfo.getEventCode()) {
                    case 1:
                        // For differentiation 1, refreshProgress does nothing when showProgress is
                        // true, so this event changes nothing on screen.
                        refreshProgress(1, true, operationInfo);
                        break;
                    case 2:
                        refreshProgress(1, false, operationInfo);
                        // fileType 1 goes straight to executiveWatchDial. Any other type is
                        // cropped first, read back from the file at takePhotoSavePath.
                        if (operationInfo.getFileType() == 1) {
                            viewModel.executiveWatchDial(operationInfo);
                        } else {
                            goToCropPhoto(Uri.fromFile(new File(takePhotoSavePath)));
                        }
                        break;
                    case 3:
                        resetWatchTransferUI();
                        refreshProgress(1, false, operationInfo);
                        ToastUtils.showShort(operationInfo.getMessage());
                        break;
                }
            } else if (operationInfo.getOperationCode() == 121) {
                switch (operationInfo.getEventCode()) {
                    case 1:
                        // Progress for type 2 goes to the item progress or the crop overlay,
                        // depending on the info's file type.
                        refreshProgress(2, true, operationInfo);
                        break;
                    case 2:
                        refreshProgress(2, false, operationInfo);
                        dismissWaitingDialog();
                        KLog.d(TAG, "当前屏保 : " + viewModel.getCustomWatch1ImgUrl());
                        // The URL cache is refreshed before both previews load
                        // getCustomWatch1ImgUrl; the log line reads that URL before the refresh.
                        viewModel.refreshWatchUrlCacheByWatch1();
                        setCurrentScreensaverImg(viewModel.getCustomWatch1ImgUrl());
                        refreshCurrentChoice(viewModel.getCustomWatch1ImgUrl());
                        break;
                    case 3:
                        ToastUtils.showShort(operationInfo.getMessage());
                        refreshProgress(2, false, operationInfo);
                        dismissWaitingDialog();
                        break;
                }
            } else if (operationInfo.getOperationCode() == 260) {
                // Event 2 refreshes the URL cache and reloads only the chosen preview; the current
                // preview is left alone.
                if (operationInfo.getEventCode() == 2) {
                    viewModel.refreshWatchUrlCacheByWatch1();
                    refreshCurrentChoice(viewModel.getCustomWatch1ImgUrl());
                }
            }
        });
        viewModel.getPreviewMLD().observe(getViewLifecycleOwner(), showLoading -> {
            // true closes the dialog at once. false waits 1000 ms, calls initPreview with pid and
            // vid only if no firmware reply has been received yet, then closes the dialog.
            if (showLoading) {
                dismissWaitingDialog();
            } else {
                HandlerHelper.postDelayed(() -> {
                    DeviceFaceSizeBean deviceFaceSizeBean = D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean();
                    if (!deviceFaceSizeBean.isReceiveFirmwareReply()) {
                        deviceFaceSizeBean.initPreview(D12Manager.getInstance().getD12Device().getPid(), D12Manager.getInstance().getD12Device().getVid());
                    }
                    dismissWaitingDialog();
                }, 1000L);
            }
            // Shape is applied immediately on every emission, before the delayed initPreview, to
            // the layout, both adapters and any held delete dialog.
            boolean isCircle = D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean().isCircle();
            binding.setIsCircle(isCircle);
            mOnLineAdapter.setCircleShape(isCircle);
            mLocalAdapter.setCircleShape(isCircle);
            refreshDialogCircleShape(isCircle);
        });
    }

    /**
     * Reads the config LiveData's current value once; with no value the local section stays
     * hidden. The new-format bean is checked through its ShowLocalDial object, otherwise config
     * bean 3, otherwise the base bean; the section shows only when that field equals 1.
     */
    private void showLocalWatchDial() {
        AllDeviceConfigBean deviceConfigBean = viewModel.getConnectedDeviceConfigMLD().getValue();
        boolean show = false;
        if (null != deviceConfigBean) {
            if (deviceConfigBean.isNewConfigBean()) {
                if (null != deviceConfigBean.getDeviceConfigBeanNew()) {
                    if (null != deviceConfigBean.getDeviceConfigBeanNew().getShowLocalDial()) {
                        if (deviceConfigBean.getDeviceConfigBeanNew().getShowLocalDial().getShow() == 1) {
                            show = true;
                        }
                    }
                }
            } else {
                if (deviceConfigBean.isConfigBean3()) {
                    if (null != deviceConfigBean.getDeviceConfigBean3()) {
                        if (deviceConfigBean.getDeviceConfigBean3().getShowLocalDial() == 1) {
                            show = true;
                        }
                    }
                } else {
                    if (null != deviceConfigBean.getDeviceConfigBean()) {
                        if (deviceConfigBean.getDeviceConfigBean().getShowLocalDial() == 1) {
                            show = true;
                        }
                    }
                }
            }
        }
        binding.clLocal.setVisibility(show ? View.VISIBLE : View.GONE);
        // When the local section is hidden, clChoice uses a percent constraint: height 0 with
        // MATCH_CONSTRAINT_PERCENT at 0.4 makes it 40% of the parent's height.
        if (!show) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clChoice.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
            layoutParams.matchConstraintPercentHeight = 0.4f;
            binding.clChoice.setLayoutParams(layoutParams);
        }
    }

    /**
     * Loads a URL into both the full and the round-cornered current preview; a ".gif" ending
     * selects the GIF pipeline. Each call builds a signature from the current time and skips the
     * memory cache, so the image is fetched fresh for the same URL. A null or empty URL shows the
     * default icon and stops the countdown.
     */
    private void setCurrentScreensaverImg(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            KLog.d("当前屏保", "正在使用中的屏保 : " + url);
            boolean isGif = url.endsWith(".gif");
            RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
            if (isGif) {
                Glide.with(binding.ivScreenProtection.getContext()).asGif().apply(options).load(url).priority(Priority.IMMEDIATE)
                        .skipMemoryCache(true).error(R.drawable.popup_icon_default).listener(screenGigListener).into(binding.ivScreenProtection);
                Glide.with(binding.ivScreenProtectionCircle.getContext()).asGif()
                        .apply(options).load(url).skipMemoryCache(true).priority(Priority.IMMEDIATE)
                        .error(R.drawable.popup_icon_default).transform(new CenterCrop(), new RoundedCorners(5))
                        .listener(screenGigListener).into(binding.ivScreenProtectionCircle);
                // GIF loads stop the countdown here as well as in their listener; bitmap loads
                // stop it only from screenImgListener.
                screenImgCountdownPresenter.stopCountdown();
            } else {
                Glide.with(binding.ivScreenProtection.getContext()).asBitmap().apply(options)
                        .load(url).skipMemoryCache(true).priority(Priority.IMMEDIATE)
                        .error(R.drawable.popup_icon_default).listener(screenImgListener).into(binding.ivScreenProtection);
                Glide.with(binding.ivScreenProtectionCircle.getContext()).asBitmap().apply(options)
                        .load(url).skipMemoryCache(true).priority(Priority.IMMEDIATE)
                        .error(R.drawable.popup_icon_default).transform(new CenterCrop(), new RoundedCorners(5)).listener(screenImgListener)
                        .into(binding.ivScreenProtectionCircle);
            }
        } else {
            binding.ivScreenProtection.setImageResource(R.drawable.popup_icon_default);
            binding.ivScreenProtectionCircle.setImageResource(R.drawable.popup_icon_default);
            screenImgCountdownPresenter.stopCountdown();
        }
    }

    /**
     * true shows the waiting dialog and false closes it; the only caller passes true just before
     * startBitmapConvert.
     */
    private void enableClick(boolean clickable) {
        if (clickable) {
            showWaitingDialog();
        } else {
            dismissWaitingDialog();
        }
    }

    /**
     * differentiation 1 only closes the waiting dialog once showProgress is false. Types 2 and 3
     * behave the same: fileType 1 routes progress to the online item, any other type to the crop
     * overlay bar. The int cast truncates, so a progress value of 42.9 shows as 42.
     */
    private void refreshProgress(int differentiation, boolean showProgress, ScreensaverOperationInfo operationInfo) {
        switch (differentiation) {
            case 1:
                if (!showProgress) {
                    dismissWaitingDialog();
                }
                break;
            case 2:
            case 3:
                if (showProgress) {
                    if (operationInfo.getFileType() == 1) {
                        mOnLineAdapter.setProgress((int) operationInfo.getProgress());
                    } else {
                        binding.rlCropping.setVisibility(View.VISIBLE);
                        binding.pbProgress.setProgress((int) operationInfo.getProgress());
                    }
                } else {
                    if (operationInfo.getFileType() == 1) {
                        resetWatchTransferUI();
                    } else {
                        binding.rlCropping.setVisibility(View.GONE);
                        binding.pbProgress.setProgress(0);
                    }
                }
                break;
        }
    }

    /**
     * Called on several failure paths and when type-1 progress ends, so no online item keeps a
     * progress bar.
     */
    private void resetWatchTransferUI() {
        mOnLineAdapter.resetProgress();
        mOnLineAdapter.hideProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes grantResults to the dispatcher, which calls the annotated camera methods for its
        // own request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands every permission result to the generated dispatcher, which routes it by request
        // code.
        ScreenProtectionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (mCameraUri != null) {
                        // The camera wrote to takePhotoSavePath through the FileProvider URI, so
                        // the crop reads that file rather than mCameraUri.
                        goToCropPhoto(Uri.fromFile(new File(takePhotoSavePath)));
                    }
                    break;
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        // The stream is closed by try-with-resources. The decoded picture is saved
                        // to takePhotoSavePath at quality 100, but the crop then starts from the
                        // picked URI itself; if saving fails, no crop is launched.
                        try (InputStream inputStream = getContext().getContentResolver().openInputStream(uri)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (FileUtil.bitmapToFile(bitmap, takePhotoSavePath, 100)) {
                                goToCropPhoto(uri);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            KLog.d(TAG, e.toString());
                        }
                    }
                    break;
                case REQUEST_CODE_CROP_PHOTO:
                    if (null != data) {
                        // A result without a UCrop output URI returns silently. Next, the file at
                        // takePhotoSavePath, where the crop intent asked for output, is copied to
                        // the preview cache; a failed copy ends the flow with no message.
                        if (null == UCrop.getOutput(data)) return;
                        if (FileUtil.copyFile(takePhotoSavePath, viewModel.getCachePreviewPath())) {
                            Bitmap loadBitmap = BitmapFactory.decodeFile(viewModel.getCachePreviewPath());
                            Bitmap bitmap;
                            // Shape 1 is clipped to a circle; any other shape value gets rounded
                            // corners with arguments 20 and 20.
                            if (D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean().getShape() == 1) {
                                bitmap = BitmapUtils.clippingCircleBitmap(loadBitmap);
                                KLog.d(TAG, "预览图形状 : 圆形");
                            } else {
                                bitmap = BitmapUtils.clippingRoundedRectangleBitmap(loadBitmap, 20, 20);
                                KLog.d(TAG, "预览图形状 : 圆角矩形");
                            }
                            // Needs both a successful PNG write and a current RCSP device, whose
                            // address goes to setCustomPhoto. Conversion starts only when the
                            // resulting custom photo has a non-empty file URL. Otherwise no toast
                            // appears; the cropping-failed toast covers only the PNG-or-device
                            // check.
                            if (FileUtil.bitmapToPngFile(bitmap, viewModel.getCachePreviewPngPath(), 100)
                                    && null != RCSPController.getInstance().getUsingDevice()) {
                                viewModel.setCustomPhoto(takePhotoSavePath, RCSPController.getInstance().getUsingDevice().getAddress());
                                refreshCurrentChoice(takePhotoSavePath);
                                String fileUrl = viewModel.getCustomPhoto().getFileUrl();
                                if (fileUrl != null && !TextUtils.isEmpty(fileUrl)) {
                                    enableClick(true);
                                    viewModel.startBitmapConvert();
                                }
                            } else {
                                ToastUtils.showShort(R.string.cropping_failed);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends crop type 3, the view model's watch width and height, the source URI and
     * takePhotoSavePath as output path. The result returns through REQUEST_CODE_CROP_PHOTO.
     */
    private void goToCropPhoto(Uri imagePath) {
        Intent intent = new Intent(requireContext(), CropPhotoActivity.class);
        intent.putExtra("crop_type", 3);
        intent.putExtra("crop_width", viewModel.getWatchWidth());
        intent.putExtra("crop_height", viewModel.getWatchHeight());
        intent.putExtra("resource_uri", imagePath);
        intent.putExtra("output_path", takePhotoSavePath);
        startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO);
    }

    /**
     * Does nothing for a null or empty URL. Only an https URL is loaded remotely; any other string
     * is treated as a file path.
     */
    private void refreshCurrentChoice(String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
            if (URLUtil.isHttpsUrl(url)) {
                // Remote loads bypass both Glide caches. The square view gets centre-crop with 8dp
                // corners, the circle view no transform, and both attach customImgListener to stop
                // the countdown when the load ends.
                Glide.with(binding.ivCurrentChoice.getContext()).load(url).apply(options)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))))
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE)
                        .listener(customImgListener).into(binding.ivCurrentChoice);
                Glide.with(binding.ivCurrentChoiceCircle.getContext()).load(url).apply(options)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE)
                        .listener(customImgListener).into(binding.ivCurrentChoiceCircle);
            } else {
                // Local file: load the decoded bitmap directly
                File file = new File(url);
                if (file.exists()) {
                    // The file is decoded on the calling thread and the bitmap handed to Glide;
                    // the square view fades in over 500 ms.
                    Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
                    Glide.with(binding.ivCurrentChoice.getContext()).load(bitmap).apply(options)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))))
                            .transition(DrawableTransitionOptions.withCrossFade(500)).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE)
                            .into(binding.ivCurrentChoice);
                    Glide.with(binding.ivCurrentChoiceCircle.getContext()).load(bitmap).apply(options)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE)
                            .into(binding.ivCurrentChoiceCircle);
                }
                // Runs for every non-https URL, even when the file is missing, because this path
                // has no load listener.
                customImgCountdownPresenter.stopCountdown();
            }
        }
    }

    /**
     * With camera permission it creates the FileProvider URI for takePhotoSavePath under the
     * package's ".fileprovider" authority and starts the capture with code 1. Without it, the
     * generated check requests CAMERA and calls this method again once the permission is granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void takePhoto() {
        if (PermissionUtil.isHasPermission(getContext(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileDir = new File(FileUtil.getScreensaverPath());
            if (!fileDir.exists()) {
                fileDir.getParentFile().mkdirs();
            }
            mCameraUri = FileProvider.getUriForFile(requireActivity(), DhfApp.packageName + ".fileprovider", new File(takePhotoSavePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            startActivityForResult(intent, 1);
        } else {
            ScreenProtectionFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this);
        }
    }

    /**
     * Shows the permission dialog holding the request, so it can go ahead or cancel, and arms the
     * flag that silences the next never-ask-again callback.
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    public void showRelationForCamera(PermissionRequest request) {
        showCameraDialog(request);
        isUserNeverAskAgain = true;
    }

    /**
     * Shows a toast naming the app when the camera permission is refused.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraDenied() {
        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    /*sdk高于32时需要新的方法打开相册*/
    private final ActivityResultLauncher<String[]> mPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), logic -> {
                // Above API 32 (S_V2) images, video and audio read permissions must all be
                // granted; at or below it only READ_EXTERNAL_STORAGE is checked. A missing key
                // yields null, which fails the Boolean.TRUE check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    Boolean readImages = logic.get(Manifest.permission.READ_MEDIA_IMAGES);
                    Boolean readVideo = logic.get(Manifest.permission.READ_MEDIA_VIDEO);
                    Boolean readAudio = logic.get(Manifest.permission.READ_MEDIA_AUDIO);
                    if (readImages == Boolean.TRUE && readVideo == Boolean.TRUE && readAudio == Boolean.TRUE) {
                        choiceFromAlbum();
                    } else {
                        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                    }
                } else {
                    Boolean readAndWrite = logic.get(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (readAndWrite == Boolean.TRUE) {
                        choiceFromAlbum();
                    } else {
                        ToastUtils.showShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                    }
                }
            }
    );

    /**
     * With read permission it opens the system document picker for any image type under code 2.
     * Otherwise it launches the permission request, whose callback calls this method again when
     * granted.
     */
    public void choiceFromAlbum() {
        if (PermissionUtil.isHasPermission(getContext(), PermissionUtil.getReadAndWritePermission())) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        } else {
            mPermissionLauncher.launch(PermissionUtil.getReadAndWritePermission());
        }
    }

    /**
     * If the rationale dialog already appeared, clears the flag and returns; otherwise it opens
     * the permission dialog with no pending request.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void onCameraNeverAskAgain() {
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
            return;
        }
        //用户拒绝相机权限后,手动打开权限弹窗提醒
        showCameraDialog(null);
    }

    /**
     * The request may be null when reached from the never-ask-again path.
     */
    private void showCameraDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    /**
     * Built lazily by showChoicePhotoDialog and set to null on dismiss.
     */
    private PhotoChoiceDialog mPhotoChoiceDialog;
    /**
     * Item 1 and item 2 close the dialog before starting the camera or the album; item 3 deletes
     * the working file at takePhotoSavePath and leaves the dialog open; item 4 only closes it.
     */
    private final PhotoChoiceDialog.OnItemClickListener mPhotoChoiceItemClickListener = position -> {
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
                if (file.exists()) file.delete();
                break;
            case 4:
                dismissChoicePhotoDialog();
                break;
        }
    };

    /**
     * Returns early when the fragment is detached or not added, because the dialog is shown on the
     * child fragment manager. An existing instance is reused and shown only if not already
     * visible.
     */
    private void showChoicePhotoDialog() {
        if (isDetached() || !isAdded()) return;
        if (null == mPhotoChoiceDialog) {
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
     * Closes the dialog if visible and drops the instance, so the next show rebuilds it with the
     * same listener.
     */
    private void dismissChoicePhotoDialog() {
        if (isDetached() || !isAdded()) return;
        if (null != mPhotoChoiceDialog) {
            if (mPhotoChoiceDialog.isShow()) {
                mPhotoChoiceDialog.dismiss();
            }
            mPhotoChoiceDialog = null;
        }
    }

    /**
     * At most one waiting dialog exists. Many paths call this while it is already up, and the
     * isShow check stops a second show.
     */
    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (null == mWaitingDialog) {
            mWaitingDialog = new WaitingDialog(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * Safe to call repeatedly: once the field is null, later calls do nothing. Dropping the
     * instance means the next show creates a new one.
     */
    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (null != mWaitingDialog) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * Affects only a held dialog; a newly built one takes its shape in
     * showScreensaverDeleteDialog.
     */
    private void refreshDialogCircleShape(boolean circle) {
        if (null != mScreensaverDeleteDialog) {
            mScreensaverDeleteDialog.setCircleShape(circle);
        }
    }

    /**
     * The entry list is passed when the dialog is built, and its shape comes from the current
     * device. Sizes from getWatchSysLeftSize and getTransmitSize are shown, after the dialog
     * opens, only for the "dhf" channel.
     */
    private void showScreensaverDeleteDialog(List<WatchInfo> watchInfoList) {
        if (isDetached() || !isAdded()) return;
        if (null == mScreensaverDeleteDialog) {
            mScreensaverDeleteDialog = new ScreensaverDeleteDialog(watchInfoList, mScreensaverSelectListener);
            mScreensaverDeleteDialog.setCircleShape(D12Manager.getInstance().getD12Device().getDeviceFaceSizeBean().isCircle());
        }
        if (!mScreensaverDeleteDialog.isShow()) {
            mScreensaverDeleteDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
            if (DhfApp.channel.equals("dhf")) {
                mScreensaverDeleteDialog.showSize(viewModel.getWatchSysLeftSize(), viewModel.getTransmitSize());
            }
        }
    }

    /**
     * onSelect with a non-null entry shows the waiting dialog, closes this dialog and deletes that
     * entry; a null entry is ignored. onVisible and onClick only log.
     */
    private final ScreensaverDeleteDialog.ScreensaverSelectListener mScreensaverSelectListener = new ScreensaverDeleteDialog.ScreensaverSelectListener() {
        @Override
        public void onSelect(WatchInfo watchInfo) {
            KLog.d(TAG, "当前选中的屏保 : " + (watchInfo == null ? "null" : watchInfo.toString()));
            if (null != watchInfo) {
                showWaitingDialog();
                dismissScreensaverDeleteDialog();
                viewModel.deleteLocalWatch(watchInfo);
            }
        }

        @Override
        public void onVisible(WatchInfo watchInfo) {
            KLog.d(TAG, "当前可见的屏保 : " + (watchInfo == null ? "null" : watchInfo.toString()));
        }

        @Override
        public void onClick(WatchInfo watchInfo) {
            KLog.d(TAG, "当前点击的屏保 : " + (watchInfo == null ? "null" : watchInfo.toString()));
        }
    };

    private void dismissScreensaverDeleteDialog() {
        if (isDetached() || !isAdded()) return;
        if (null != mScreensaverDeleteDialog) {
            if (mScreensaverDeleteDialog.isShow()) {
                mScreensaverDeleteDialog.dismiss();
            }
            mScreensaverDeleteDialog = null;
        }
    }

    /**
     * Repeats the current-dial and device-list requests from startup, without scheduling the 3000
     * ms retry.
     */
    private void againGetAllLocalFromDevice() {
        viewModel.getCurrentWatchDial(D12Manager.getInstance().getD12Device().getPid(), D12Manager.getInstance().getD12Device().getVid());
        viewModel.getLocalFromDevice();
    }

    /**
     * Shows each tick in the current-screensaver countdown label and clears it to empty on stop;
     * onStart does nothing.
     */
    private final CountdownPresenter.CountdownCallback screenImgCallBack = new CountdownPresenter.CountdownCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSecond(String second) {
            binding.setScreenProtectionCountdown(second);
        }

        @Override
        public void onStop() {
            binding.setScreenProtectionCountdown("");
        }
    };

    /**
     * Same as screenImgCallBack, but bound to the chosen-image countdown label.
     */
    private final CountdownPresenter.CountdownCallback customImgCallBack = new CountdownPresenter.CountdownCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSecond(String second) {
            binding.setCurrentChoiceCountdown(second);
        }

        @Override
        public void onStop() {
            binding.setCurrentChoiceCountdown("");
        }
    };

    /**
     * Returns false in both callbacks so Glide still sets the loaded image or error drawable on
     * the view; the only extra work is stopping the countdown.
     */
    final RequestListener<Bitmap> screenImgListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            screenImgCountdownPresenter.stopCountdown();
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            screenImgCountdownPresenter.stopCountdown();
            return false;
        }
    };

    /**
     * The GIF counterpart of screenImgListener, stopping the same countdown; returning false lets
     * Glide update the view.
     */
    final RequestListener<GifDrawable> screenGigListener = new RequestListener<GifDrawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            screenImgCountdownPresenter.stopCountdown();
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            screenImgCountdownPresenter.stopCountdown();
            return false;
        }
    };

    /**
     * Attached only to remote loads in refreshCurrentChoice; it stops the chosen-image countdown
     * and returns false so Glide still updates the view.
     */
    final RequestListener<Drawable> customImgListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            customImgCountdownPresenter.stopCountdown();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            customImgCountdownPresenter.stopCountdown();
            return false;
        }
    };
}
