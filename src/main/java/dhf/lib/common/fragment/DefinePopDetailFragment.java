/*
 * Shows the detail screen for one user-defined popup item passed in the fragment arguments, and
 * fills it from a view-model cache or from a server detail request. A single state button starts a
 * download or applies the item. The view model reports progress through mWallpaperOpDataMLD, which
 * this fragment renders as a progress bar, a waiting dialog or a toast, and the latest value of
 * that LiveData also blocks back navigation while an operation is in state 1 or 2. Draft items get
 * delete and publish buttons: publish fetches the detail again, opens a tag dialog, and then shows
 * one of three result dialogs depending on the server's answer. A repeating handler task animates
 * a "loading" label until the image loads or the view is destroyed.
 */
package dhf.lib.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DefineItemsBean;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.bean.WallpaperOpData;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentWallpaperDetailBinding;
import dhf.lib.common.dialog.AiAuditingDialog;
import dhf.lib.common.dialog.AiAuditingOkDialog;
import dhf.lib.common.dialog.PopupWindowTagDialog;
import dhf.lib.common.viewModule.PopupWindowViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Data binding pairs the fragment_wallpaper_detail layout with PopupWindowViewModel, supplied by
 * initContentView and initVariableId. popupWindowInfo stays null until the cache or detailCallback
 * provides it, so the state button, the delete button and the list observer return early while it
 * is null.
 */
public class DefinePopDetailFragment extends MyBaseFragment<FragmentWallpaperDetailBinding, PopupWindowViewModel> {

    /** 自定义表盘详情 */
    public final static String EXTRA_WALLPAPER_DEFINE_DETAIL = "wallpaper_define_detail";
    /** 自定义表盘状态 */
    public final static String EXTRA_WALLPAPER_DEFINE_STATUS = "wallpaper_define_status";
    /** 提交成功 */
    private OneClickDialog mSubmitFinishDialog;
    /** 标签选择弹窗 */
    private PopupWindowTagDialog mPopupWindowTagDialog;
    /**
     * List entry taken from the arguments. Its id keys the cache lookup, the detail and delete
     * requests, and the last-custom-dialog record.
     */
    private DefineItemsBean.ItemsBean item;
    /**
     * Decoded from the status argument. It is only ever compared against STATUS_DEFINE_POP_DRAFT.
     */
    private QueryDefineWindowsRequest.DefinePopStatus status;
    /**
     * Full detail of the item. Its status field (0, 1 or 2) selects the state button's label and
     * action.
     */
    private PopupWindowBean popupWindowInfo;

    /**
     * Created lazily and set back to null on dismiss, so each show after a dismissal builds a new
     * dialog.
     */
    private WaitingDialog mWaitingDialog;
    private AiAuditingDialog aiAuditingDialog;
    private AiAuditingOkDialog aiAuditingOkDialog;

    /**
     * Number of dots the ticker appends after "loading". It cycles 1, 2, 3, 1.
     */
    volatile int index = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_wallpaper_detail;
    }

    @Override
    public int initVariableId() {
        return dhf.lib.common.BR.popupWindowViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Both the status and the item come from the arguments, so the screen cannot work without
        // them.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.wallpaper_detail);

        // getInt yields 0 when the key is absent. Every status requires the item argument
        // below.
        int status = getArguments().getInt(EXTRA_WALLPAPER_DEFINE_STATUS);
        // The decoded status only decides whether draft controls and the publish flow are enabled.
        this.status = QueryDefineWindowsRequest.DefinePopStatus.getStatusById(status);

        item = getArguments().getParcelable(EXTRA_WALLPAPER_DEFINE_DETAIL);
        if (item == null) {
            requireActivity().finish();
            return;
        }

        // Runs before any detail is known, so the loading ticker starts and the info panel is
        // hidden while the request is pending.
        initUI();

        // A cache hit renders at once. A miss starts a request, and detailCallback then sets
        // popupWindowInfo and renders.
        popupWindowInfo = viewModel.getCacheServerWallpaperMap().get(item.getId());
        if (popupWindowInfo == null) {
            viewModel.getPopupWindowDetail(item.getId(), detailCallback);
        } else {
            updateWatchInfoUI();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Op 1 is download, op 3 is set current and op 2 is delete. State 1 means started, 2 means
        // progress and 3 means finished, and a result of 1 means success. All UI work is pushed
        // onto the UI thread.
        viewModel.mWallpaperOpDataMLD.observe(getViewLifecycleOwner(), data -> requireActivity().runOnUiThread(() -> {
            if (data.getOp() == 1) {
                // 下载，安装
                switch (data.getState()) {
                    case 1:
                        // Disabling the button stops a second tap during the download.
                        // updateWatchInfoUI re-enables it.
                        binding.btnWallpaperDetailState.setEnabled(false);
                        showProgress(true);
                        String text = getString(R.string.text_download);
                        // With progress 0 this yields the download label followed by " 0%", and
                        // the bar is set to 0.
                        updateProgress(String.format(Locale.getDefault(), "%s %d%%", text, 0), 0);
                        break;
                    case 2:
                        // A progress of 42.6 rounds to 43. updateProgress caps the bar at 99.
                        int progress = Math.round(data.getProgress());
                        String downloading = getString(R.string.text_download);
                        updateProgress(String.format(Locale.getDefault(), "%s %d%%", downloading, progress), progress);
                        break;
                    case 3:
                        showProgress(false);
                        if (data.getResult() == 1) {
                            // A successful install is handed to refreshUsingPopupWindowsId. A
                            // failure redraws from popupWindowInfo, which re-enables the button
                            // with its earlier label.
                            viewModel.refreshUsingPopupWindowsId(popupWindowInfo.getId());
                        } else {
                            ToastUtils.showShort(data.getMessage());
                            updateWatchInfoUI();
                        }
                        break;
                }
            } else if (data.getOp() == 3) {
                //点击“设置当前”
                switch (data.getState()) {
                    case 1:
                        showWaitingDialog();
                        break;
                    case 3:
                        dismissWaitingDialog();
                        if (data.getResult() == 1) {
                            viewModel.refreshUsingPopupWindowsId(popupWindowInfo.getId());
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                        break;
                }
            } else if (data.getOp() == 2) {
                //点击“删除”
                switch (data.getState()) {
                    case 1:
                        showWaitingDialog();
                        break;
                    case 3:
                        dismissWaitingDialog();
                        if (data.getResult() == 1) {
                            // A successful delete closes the screen.
                            requireActivity().finish();
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                        break;
                }
            }
        }));

        // Keeps popupWindowInfo's status in line with the list published by the view model, then
        // redraws.
        viewModel.getExistWallpaperListMLD().observe(getViewLifecycleOwner(), beans -> {
            if (beans == null || beans.isEmpty() || popupWindowInfo == null) {
                return;
            }
            boolean needRefresh = false;
            // For source 1 the status is derived rather than looked up. It is 2 when
            // ProductPicHelper's usingWallpaperId equals this id (for example 57 == 57) and 1
            // otherwise.
            if (popupWindowInfo.getSource() == 1) {
                int nowStatus = ProductPicHelper.getInstance().usingWallpaperId
                        == popupWindowInfo.getId() ? 2 : 1;
                popupWindowInfo.setStatus(nowStatus);
                needRefresh = true;
            } else {
                // For other sources, the matching id in the list supplies the status. When no
                // entry matches, nothing is redrawn.
                for (PopupWindowBean bean : beans) {
                    if (bean.getId() != popupWindowInfo.getId()) {
                        continue;
                    }
                    if (bean.getStatus() != popupWindowInfo.getStatus()) {
                        popupWindowInfo.setStatus(bean.getStatus());
                    }
                    // A redraw happens whenever a match is found, even if the status is unchanged.
                    needRefresh = true;
                    break;
                }
            }
            if (needRefresh) {
                updateWatchInfoUI();
            }
        });
    }

    private void initUI() {
        // The builder must exist before the ticker runs. The runnable skips text building while it
        // is null.
        stringBuilder = new StringBuilder();
        // Posted to run immediately. The runnable then reposts itself every second until
        // removeCallbacks stops it.
        handler.post(runnable);
        binding.clWallpaperInfo.setVisibility(View.GONE);
        // Only drafts get the delete and publish buttons. For other statuses they keep the
        // layout's default visibility.
        if (status == QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_DRAFT) {
            //草稿箱可删
            binding.btnDeleteWallpaper.setVisibility(View.VISIBLE);
            binding.btnDeleteWallpaper.setTextColor(getResources().getColor(R.color.white));
            binding.btnDeleteWallpaper.setBackgroundResource(R.drawable.shape_btn_base);
            //草稿箱可提交
            binding.btnPublishWallpaper.setVisibility(View.VISIBLE);
        }

        //界面拦截
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(this::isSkipBack);
        //页面返回
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> {
            if (isSkipBack()) {
                return;
            }
            requireActivity().finish();
        });

        //处理按钮显示
        binding.btnWallpaperDetailState.setOnClickListener(view -> {
            if (popupWindowInfo == null) {
                return;
            }
            // Status 0 downloads into viewModel.fileDir under the item's local file name. Status 1
            // applies the item. Status 2 does nothing, and updateWatchInfoUI disables the button
            // in that state.
            switch (popupWindowInfo.getStatus()) {
                case 0:
                    viewModel.downloadWallpaper(popupWindowInfo.getId(), popupWindowInfo.getName(),
                            popupWindowInfo.getFileUrl(), viewModel.fileDir, popupWindowInfo.getLocalFileName());
                    break;
                case 1:
                    viewModel.refreshUsingPopupWindowsId(popupWindowInfo.getId());
                    break;
            }
        });
        //删除
        binding.btnDeleteWallpaper.setOnClickListener(view -> {
            if (popupWindowInfo == null) {
                return;
            }
            showWaitingDialog();
            // If the delete fails, showError closes the waiting dialog. If it succeeds,
            // deleteCallback closes the screen after a delay.
            viewModel.deletePopupWindowInformServer(popupWindowInfo.getId(), deleteCallback);
        });
        //表盘预览
        binding.llWallpaperPreview.setOnClickListener(view -> previewWallpaper());
        // 提交草稿箱
        binding.btnPublishWallpaper.setOnClickListener(view -> {
            // The waiting dialog must be showing before the request. detailCallback opens the tag
            // dialog only when the item is a draft and isShowLoading is true, which sets this path
            // apart from the first load in initData.
            showWaitingDialog();
            viewModel.getPopupWindowDetail(item.getId(), detailCallback);
        });


    }

    /**
     * The preview is disabled for the length of the animation to block repeated taps. The image
     * zooms from 1.0 to 1.1 about its centre over 0 to 200 ms, then back to 1.0 over 200 to 400
     * ms. AnimationSet(false) lets each child keep its own interpolator.
     */
    private void showAnimation() {
        binding.llWallpaperPreview.setEnabled(false);
        ScaleAnimation mScaleAnimationFront = new ScaleAnimation(1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimationFront.setDuration(200);
        mScaleAnimationFront.setFillAfter(true);

        ScaleAnimation mScaleAnimationAfter = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimationAfter.setDuration(200);
        mScaleAnimationAfter.setFillAfter(true);
        // The offset delays the shrink until the grow has finished, giving 400 ms in total.
        mScaleAnimationAfter.setStartOffset(200);

        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(mScaleAnimationFront);
        mAnimationSet.addAnimation(mScaleAnimationAfter);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends, clearAnimation restores the scale and re-enables the
                // preview.
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.ivPreview.startAnimation(mAnimationSet);
    }

    /**
     * Resets the image scale to 1 and makes the preview clickable again. onDestroyView also calls
     * it.
     */
    private void clearAnimation() {
        binding.ivPreview.clearAnimation();

        binding.ivPreview.setScaleX(1.0f);
        binding.ivPreview.setScaleY(1.0f);

        binding.llWallpaperPreview.setEnabled(true);
    }

    /**
     * 刷新界面
     */
    private void updateWatchInfoUI() {
        // Nothing can be drawn until the detail has arrived.
        if (popupWindowInfo == null) {
            return;
        }

        refreshDetail(popupWindowInfo);
        glideLoad(popupWindowInfo.getLoadUrl(), popupWindowInfo.getFileUrl());

        // The button is enabled first. Only status 2 disables it again.
        binding.btnWallpaperDetailState.setEnabled(true);
        String wallpaperBtnText = null;

        // Only status 0 gets the base background with white text. Statuses 1 and 2 use the
        // baby-blue shape with the app's main colour.
        boolean isUnCheckStatus = popupWindowInfo.getStatus() == 0;
        binding.btnWallpaperDetailState.setBackgroundResource(isUnCheckStatus ? R.drawable.shape_btn_base : R.drawable.shape_btn_baby_blue);
        // TextView字体设置
        binding.btnWallpaperDetailState.setTextColor(ContextCompat.getColor(requireActivity(), isUnCheckStatus ? R.color.white : R.color.color_app_main));

        //表盘状态：0.可下载；1.可设置；2.已设置
        switch (popupWindowInfo.getStatus()) {
            case 0:
                wallpaperBtnText = getString(R.string.text_download);
                break;
            case 1:
                wallpaperBtnText = getString(R.string.text_use);
                binding.pbDialDetail.setVisibility(View.GONE);
                break;
            case 2:
                wallpaperBtnText = getString(R.string.text_using);
                binding.pbDialDetail.setVisibility(View.GONE);
                binding.btnWallpaperDetailState.setEnabled(false);
                if (item != null) {
                    // When the item is shown as in use, its id is stored as the last custom dialog
                    // through CacheUtil.
                    CacheUtil.putLastCustomDialogId(item.getId());
                }
                break;
            default:
                break;
        }

        // An unknown status leaves the previous button text in place.
        if (!TextUtils.isEmpty(wallpaperBtnText)) {
            binding.btnWallpaperDetailState.setText(wallpaperBtnText);
        }
    }

    /**
     * Builds the tag line from the item's theme ids. Names come from the view model's theme cache,
     * and the raw id is used when an id is not cached. getThemeIds must not return null, because
     * the loop calls size() on it.
     */
    private void refreshDetail(PopupWindowBean item) {
        if (item == null) {
            return;
        }

        List<String> themeIds = item.getThemeIds();
        Map<String, PopupWindowThemeBean> cacheWindowThemeMap = viewModel.getCachePopupWindowThemes();

        StringBuilder tag = new StringBuilder();

        // On the test server the line starts with the item id, for example "57 ".
        if (CacheUtil.isTestServer()) {
            tag.append(item.getId()).append(" ");
        }

        // For ids ["a","b"], where "a" is cached with the name Sport and "b" is not cached, the
        // tag becomes "Sport,b". The comma is added only between entries.
        for (int i = 0; themeIds.size() > 0 && i < themeIds.size(); i++) {
            PopupWindowThemeBean windowTheme = cacheWindowThemeMap.get(themeIds.get(i));
            if (windowTheme == null) {
                tag.append(themeIds.get(i));
            } else {
                tag.append(windowTheme.getNameByAppLanguage());
            }
            if (i < (themeIds.size() - 1)) {
                tag.append(",");
            }
        }

        // Only values starting with "#" are parsed. An unparsable colour is logged and the title
        // keeps its current colour.
        if (!StringUtils.isEmpty(popupWindowInfo.getTitleColor())) {
            if (popupWindowInfo.getTitleColor().startsWith("#")) {
                try {
                    binding.tvTitle.setTextColor(Color.parseColor(popupWindowInfo.getTitleColor()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty localized name falls back to the example-pop string.
        if (TextUtils.isEmpty(item.getNameByAppLanguage())) {
            binding.tvTitle.setText(binding.tvTitle.getContext().getString(R.string.text_example_pop));
        } else {
            binding.tvTitle.setText(item.getNameByAppLanguage());
        }
        // Each row is formatted as the label, a colon, three spaces and the value.
        binding.tvWallpaperAuthor.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.author), item.getNickName()));
        binding.tvWallpaperTag.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.tag), tag));
        binding.tvWallpaperDate.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.date), item.getUpdatedDay()));
        // The share row shows only its label.
        binding.tvWallpaperShare.setText(String.format(Locale.getDefault(), "%s:   ", getString(R.string.share)));
    }

    /**
     * True gives the button a transparent background and shows the progress bar. False restores
     * the base drawable and hides the bar.
     */
    private void showProgress(boolean enable) {
        binding.btnWallpaperDetailState.setBackgroundResource(enable ? R.color.color_text_transparent : R.drawable.shape_btn_base);
        binding.pbDialDetail.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void updateProgress(String proText, int proValue) {
        binding.btnWallpaperDetailState.setText(proText);
        // The bar never reaches 100, for example 100 shows as 99. Completion is signalled by state
        // 3, which hides the bar.
        binding.pbDialDetail.setProgress(proValue >= 100 ? 99 : proValue);
    }

    /**
     * Plays the zoom feedback, then opens the device dialog for this item.
     */
    private void previewWallpaper() {
        showAnimation();
        showConnectedDialog();
    }

    /**
     * 显示设备弹窗
     */
    public void showConnectedDialog() {
        // Does nothing while the app is in the background.
        if (!CommonUtils.isAppOnForeground(requireActivity())) {
            return;
        }

        // induction stays empty when the view model has no connected-device picture info.
        String induction = "";
        if (viewModel.getConnectedDevicePicInfo() != null
                && viewModel.getConnectedDevicePicInfo().getValue() != null) {
            induction = viewModel.getConnectedDevicePicInfo().getValue().getInduction();
        }
        // When mHomeFunction is null, no dialog is shown.
        if (DhfApp.mHomeFunction != null) {
            DhfApp.mHomeFunction.showConnectedEarbuds(getChildFragmentManager(), induction, true, popupWindowInfo, true);
        }
    }

    /**
     * 隐藏设备弹窗
     */
    public void dismissConnectedDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (DhfApp.mHomeFunction != null) {
            DhfApp.mHomeFunction.dismissConnectedEarbuds();
        }
    }

    /** 弹窗上是否有等待框 */
    private boolean isShowLoading() {
        // Besides reporting visibility, this tells detailCallback that the publish flow is under
        // way.
        return mWaitingDialog != null && mWaitingDialog.isShow();
    }

    /**
     * 显示等待动效
     */
    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        // Built once and made non-cancelable, so only code can close it.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
            mWaitingDialog.setCancelable(false);
        }
        // Skips showing it again if it is already visible.
        if (mWaitingDialog.isShow()) {
            return;
        }
        mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
    }

    /** 隐藏等待动效 */
    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Cleared so the next show builds a new instance.
            mWaitingDialog = null;
        }
    }

    //界面拦截
    private boolean isSkipBack() {
        // Reads the latest posted operation state. States 1 and 2 block leaving with a toast,
        // while state 3 or no value lets the caller continue.
        WallpaperOpData value = viewModel.mWallpaperOpDataMLD.getValue();
        if (value != null && (value.getState() == 1 || value.getState() == 2)) {
            ToastUtils.showLong(getString(R.string.handle_wallpaper_tips));
            return true;
        }
        return false;
    }

    /**
     * The ticker is removed first so it stops writing to ivLoding once the view is torn down. The
     * animation and dialogs are closed before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        // 停止加载提示的轮询
        handler.removeCallbacks(runnable);
        clearAnimation();

        // 关闭弹窗
        dismissConnectedDialog();
        dismissWaitingDialog();

        super.onDestroyView();
    }

    /**
     * 加载表盘图片
     *
     * @param loadUrl: 加载图
     * @param fileUrl: 原图
     */
    private void glideLoad(String loadUrl, String fileUrl) {
        // An empty loadUrl returns without stopping the loading ticker.
        if (TextUtils.isEmpty(loadUrl)) {
            return;
        }
        KLog.w("Glide加载", "wallpaper uri : " + loadUrl);
        // On success the loading label is hidden and the ticker stopped. On failure both stay as
        // they are.
        binding.ivWallpaperImg.loadURL(requireActivity(), loadUrl, new ProductPicHelper.HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // 加载成功
                binding.ivLoding.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Loads the file as an animated GIF at immediate priority, caching the source data on disk and
     * showing popup_icon_default on error.
     */
    private void tryAgainLoadingAsGif(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        KLog.d("Glide加载", "重新加载 asGif : " + fileUrl);
        Glide.with(binding.ivWallpaperImg.getContext())
                .asGif()
                .load(fileUrl)
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.popup_icon_default)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivWallpaperImg);
    }

    /**
     * Same as the GIF path but decodes to a bitmap, with the same priority, cache and error
     * drawable.
     */
    private void tryAgainLoadingAsBitmap(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        KLog.d("Glide加载", "重新加载 asBitmap : " + fileUrl);
        Glide.with(binding.ivWallpaperImg.getContext())
                .asBitmap()
                .load(fileUrl)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.popup_icon_default)
                .into(binding.ivWallpaperImg);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler();
    /**
     * Rewritten on every tick and passed to ivLoding as a CharSequence.
     */
    volatile StringBuilder stringBuilder;

    /**
     * 执行任务
     */
    Runnable runnable = new Runnable() {
        // Each tick resets the builder to "loading", appends index dots (index 2 gives
        // "loading.."), sets the text on the UI thread, moves index on to 1, 2, 3 and back to 1,
        // then reposts itself after 1000 ms.
        @Override
        public void run() {
            if (stringBuilder != null) {
                stringBuilder.replace(0, stringBuilder.length(), "");
                stringBuilder.append("loading");
            }
            for (int i = 0; i < index; i++) {
                if (stringBuilder != null) {
                    stringBuilder.append(".");
                }
            }
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.ivLoding.setText(stringBuilder);
                }
            });
            index++;
            if (index > 3) {
                index = 1;
            }
            // The self-repost keeps the loop going until glideLoad succeeds or onDestroyView
            // removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /** AI审核提示按钮 */
    private void showAiAuditingDialog() {
        // Built once and reused. The cancel button goes to the home screen, and the progressBar
        // view opens the audit-complete dialog with type 0.
        if (!isFragmentValid()) {
            return;
        }
        if (aiAuditingDialog == null) {
            aiAuditingDialog = new AiAuditingDialog(new AiAuditingDialog.OnOptionChooseListener() {
                @Override
                public void onClick(View v) {
                    aiAuditingDialog.dismiss();
                    int id = v.getId();
                    if (id == R.id.cancel_button) {
                        // 返回主界面
                        if (DhfApp.mBaseFunction != null) {
                            DhfApp.mBaseFunction.skipToHome();
                        }
                    } else if (id == R.id.progressBar) {
                        showAiAuditingOKDialog(0);
                    }
                }
            });
        }
        if (!aiAuditingDialog.isShow()) {
            aiAuditingDialog.show(getChildFragmentManager(), "AiAuditingDialog");
        }
    }

    /** 审核完成的对话框 */
    private void showAiAuditingOKDialog(int type) {
        if (!isFragmentValid()) {
            return;
        }
        if (aiAuditingOkDialog == null) {
            aiAuditingOkDialog = new AiAuditingOkDialog(new AiAuditingOkDialog.OnOptionChooseListener() {
                @Override
                public void onClick(View v) {
                    aiAuditingOkDialog.dismiss();
                    int id = v.getId();
                    if (id == R.id.tv_confirm
                            || id == R.id.cancel_button) {
                        // 返回主界面
                        if (DhfApp.mBaseFunction != null) {
                            DhfApp.mBaseFunction.skipToHome();
                        }
                    }
                }
            }, type);
        }
        // The instance is reused, and the constructor only received the type from its first
        // creation, so the current type is set on every call.
        aiAuditingOkDialog.setType(type);
        if (!aiAuditingOkDialog.isShow()) {
            aiAuditingOkDialog.show(getChildFragmentManager(), "AiAuditingOkDialog");
        }
    }

    /**
     * 自定义表盘详情回调
     */
    private final ProductPicHelper.HttpCallback<PopupWindowBean> detailCallback = new ProductPicHelper.HttpCallback<PopupWindowBean>() {
        // A status of 0 whose file already exists locally is promoted to 1, so the button offers
        // apply instead of download.
        @Override
        public void onSuccess(PopupWindowBean data) {
            popupWindowInfo = data;
            if (viewModel.itExistsAppLocal(popupWindowInfo.getId()) && popupWindowInfo.getStatus() == 0) {
                popupWindowInfo.setStatus(1);
            }
            updateWatchInfoUI();
            // Opens the tag dialog only during the publish flow, where publish has already shown
            // the waiting dialog. The first load never shows it.
            if (status == QueryDefineWindowsRequest.DefinePopStatus.STATUS_DEFINE_POP_DRAFT
                    && isShowLoading()) {
                showPopupWindowTagDialog(popupWindowInfo.getId());
            }
        }

        @Override
        public void onFailed(int code, String error) {
            // The code and message are joined with no separator, for example 500 and "timeout"
            // give "500timeout".
            showError(code + error);
        }
    };

    /**
     * 提交自定义表盘结果
     */
    private final ProductPicHelper.HttpCallback<Integer> publishCallback = new ProductPicHelper.HttpCallback<Integer>() {
        // A result of 1 means the item is under audit, 0 means the audit passed, and any other
        // value shows the plain submit-success dialog. Every success also posts true to
        // definePopStatusChangeMLD.
        @Override
        public void onSuccess(Integer data) {
            dismissWaitingDialog();
            if (data == 1) {
                //正在审核中
                showAiAuditingDialog();
            } else if (data == 0) {
                //AI审核通过
                showAiAuditingOKDialog(1);
            } else {
                showSubmitFinishDialog();
            }
            viewModel.definePopStatusChangeMLD.postValue(true);
        }

        @Override
        public void onFailed(int code, String error) {
            showError(code + error);
        }
    };

    /**
     * 删除自定义表盘结果
     */
    private final ProductPicHelper.HttpCallback<Integer> deleteCallback = new ProductPicHelper.HttpCallback<Integer>() {
        // If the deleted item is the one in use, resetPOp is called, and its success posts true to
        // getResetPopMLD. The status change is posted either way.
        @Override
        public void onSuccess(Integer data) {
            if (viewModel.getUsingWallpaperId() == item.getId()) {
                ProductPicHelper.getInstance().resetPOp(new ProductPicHelper.HttpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        viewModel.getResetPopMLD().postValue(true);
                    }

                    @Override
                    public void onFailed(int code, String error) {

                    }
                });
            }
            viewModel.definePopStatusChangeMLD.postValue(true);
            // The screen closes 2000 ms after the delete succeeds, and the submit-success dialog
            // is dismissed first if it exists.
            HandlerHelper.postDelayed(() -> {
                dismissCannotUpgradeDialog();
                requireActivity().finish();
            }, 2000);
        }

        @Override
        public void onFailed(int code, String error) {
            showError(code + error);
        }
    };

    /** 自定义表盘失败 */
    private void showError(String msg) {
        // Closes the waiting dialog so the toast is not hidden behind a blocking dialog.
        dismissWaitingDialog();
        ToastUtils.showShort(msg);
    }

    /** 设置标签 */
    private void showPopupWindowTagDialog(int id) {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mPopupWindowTagDialog == null) {
            mPopupWindowTagDialog = new PopupWindowTagDialog(id, DefinePopDetailFragment.this);
            if (viewModel.getWindowsThemes() != null) {
                mPopupWindowTagDialog.addThemes(viewModel.getWindowsThemes());
            }
            mPopupWindowTagDialog.setCancelable(false);
            mPopupWindowTagDialog.setListener(new PopupWindowTagDialog.PopupWindowTagListener() {
                @Override
                public void onSubmit(int id, PopupWindowThemeBean theme) {
                    viewModel.publishDefineWindows(id, theme.getId(), publishCallback);
                    dismissPopupWindowTagDialog();
                }

                @Override
                public void onDismiss(boolean hand) {
                    // 点击 隐藏
                    if (!hand) {
                        // When hand is false, the waiting dialog is closed here. Otherwise it
                        // stays open for publishCallback or showError to close after the request.
                        dismissWaitingDialog();
                    }
                }
            });
        }
        if (mPopupWindowTagDialog.isShow()) {
            return;
        }
        mPopupWindowTagDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
    }

    /** 隐藏标签弹框 */
    private void dismissPopupWindowTagDialog() {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (mPopupWindowTagDialog != null) {
            if (mPopupWindowTagDialog.isShow()) {
                mPopupWindowTagDialog.dismiss();
            }
            // Cleared so the next publish builds a new dialog with the current id and themes.
            mPopupWindowTagDialog = null;
        }
    }

    /** 提交成功弹框 */
    private void showSubmitFinishDialog() {
        // Built once as a non-cancelable single-button dialog. Confirming closes it and finishes
        // the activity.
        if (!isFragmentValid()) {
            return;
        }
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
                    })
                    .builder();
        }
        if (mSubmitFinishDialog.isShow()) {
            return;
        }
        mSubmitFinishDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
    }

    /** 隐藏提交成功弹框 */
    private void dismissCannotUpgradeDialog() {
        // Does nothing when the dialog was never built.
        if (mSubmitFinishDialog == null) {
            return;
        }
        mSubmitFinishDialog.dismiss();
    }

}
