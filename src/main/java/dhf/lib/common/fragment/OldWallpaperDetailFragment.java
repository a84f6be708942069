/*
 * Shows one popup-window wallpaper passed in the arguments and lets the user download it, switch
 * to it, delete it or preview it. initData reads the bean, wires the listeners, asks the view
 * model for the latest user popup info and renders the screen. initViewObservable turns operation
 * events from mWallpaperOpDataMLD into progress, dialogs and toasts, and turns refreshed lists
 * from existWallpaperListMLD into status changes on popupWindowInfo. updateWatchInfoUI is the one
 * place that draws the button and the delete button from that status. Leaving the screen is
 * blocked while the latest operation is in state 1 or 2.
 */
package dhf.lib.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.WallpaperOpData;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.HealthUtil;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentWallpaperDetailOldBinding;
import dhf.lib.common.viewModule.OldPopupWindowViewModel;

import java.util.Locale;

/**
 * 弹窗设置、删除、下载、切换
 */
public class OldWallpaperDetailFragment extends MyBaseFragment<FragmentWallpaperDetailOldBinding, OldPopupWindowViewModel> {

    /**
     * Argument key for the PopupWindowBean this screen shows; initData closes the activity when
     * the bean is absent.
     */
    public static final String EXTRA_WALLPAPER_INFO = "wallpaper_info";

    /**
     * The status drives the main button: 0 offers download, 1 offers use (switch), 2 shows in use
     * with the button disabled. The list observer updates it in place.
     */
    private PopupWindowBean popupWindowInfo;
    /**
     * Created lazily on first show and set back to null on dismiss, so the next show builds a new
     * dialog.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Download folder with a trailing "/", passed to downloadWallpaper together with the bean's
     * local file name.
     */
    private String fileDir;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_wallpaper_detail_old;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        popupWindowInfo = getArguments().getParcelable(EXTRA_WALLPAPER_INFO);
        if (popupWindowInfo == null) {
            requireActivity().finish();
            return;
        }

        // Only values starting with "#" are parsed; Color.parseColor throws
        // IllegalArgumentException on a malformed value, which is caught so the title keeps its
        // default color.
        if (!StringUtils.isEmpty(popupWindowInfo.getTitleColor()) && popupWindowInfo.getTitleColor().startsWith("#")) {
            try {
                binding.tvTitle.setTextColor(Color.parseColor(popupWindowInfo.getTitleColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        binding.layoutTopbar.tvTopbarTitle.setText(R.string.wallpaper_detail);
        setListener();

        fileDir = HealthUtil.createFilePath(requireContext(), "wallpaper") + "/";

        // 获取最新的用户弹窗信息
        viewModel.getUserPopupWindowInfo();

        // Renders from the argument bean right away, without waiting for the request above to
        // return.
        updateWatchInfoUI();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Op codes: 1 download, 2 delete, 3 switch. States: 1 started, 2 in progress (download
        // only), 3 finished, where result 1 means success. Handling runs on the UI thread.
        viewModel.mWallpaperOpDataMLD.observe(getViewLifecycleOwner(), operationData -> requireActivity().runOnUiThread(() -> {
            if (operationData.getOp() == 1) {// 下载
                switch (operationData.getState()) {
                    case 1: {// 开始下载
                        // Disabled so a second download cannot start; updateWatchInfoUI enables it
                        // again.
                        binding.btnWallpaperDetailState.setEnabled(false);
                        showProgress(true);
                        String download = getString(R.string.text_download);
                        updateProgress(String.format(Locale.getDefault(), "%s %d%%", download, 0), 0);
                        break;
                    }

                    case 2: {// 下载中
                        // A float progress of 42.6 rounds to 43 and shows as the download label
                        // followed by "43%".
                        int progress = Math.round(operationData.getProgress());
                        String download = getString(R.string.text_download);
                        updateProgress(String.format(Locale.getDefault(), "%s %d%%", download, progress), progress);
                        break;
                    }

                    case 3: {// 完成下载
                        showProgress(false);
                        // On success the status is reloaded from the server. On failure,
                        // updateWatchInfoUI re-enables the button and redraws it with the
                        // unchanged status.
                        if (operationData.getResult() == 1) {
                            // 下载成功
                            viewModel.getUserPopupWindowInfo();
                        } else {
                            // 下载失败了
                            ToastUtils.showShort(operationData.getMessage());
                            updateWatchInfoUI();
                        }
                        break;
                    }
                }
            } else if(operationData.getOp() == 2){// 删除
                switch (operationData.getState()) {
                    case 1: {// 开始删除
                        showWaitingDialog();
                        break;
                    }
                    case 3: {// 删除完成
                        dismissWaitingDialog();
                        // A successful delete closes the screen, because the wallpaper it shows no
                        // longer exists.
                        if (operationData.getResult() == 1) {
                            requireActivity().finish();
                        }else {
                            ToastUtils.showShort(operationData.getMessage());
                        }
                        break;
                    }
                }
            } else if (operationData.getOp() == 3) {// 切换
                switch (operationData.getState()) {
                    case 1:
                        showWaitingDialog();
                        break;

                    case 3:
                        dismissWaitingDialog();
                        // A successful switch reloads the info so the list observer can mark this
                        // wallpaper as in use.
                        if (operationData.getResult() == 1) {
                            // 更新状态
                            viewModel.getUserPopupWindowInfo();
                        } else {
                            // 切换失败
                            ToastUtils.showShort(operationData.getMessage());
                        }
                        break;

                }
            }
        }));

        viewModel.existWallpaperListMLD.observe(getViewLifecycleOwner(), oldPopupWindowBeans -> {
            // Ignores empty lists, so the status is only changed when fresh data exists.
            if (oldPopupWindowBeans == null || oldPopupWindowBeans.isEmpty() || popupWindowInfo == null) {
                return;
            }

            boolean isUpdateStage = false;
            // For source 1 the list is not consulted: the status is 2 when ProductPicHelper's
            // usingWallpaperId equals this id, otherwise 1. The UI is always redrawn in this case.
            if (popupWindowInfo.getSource() == 1) {// 按正在使用的ID判断状态
                if (ProductPicHelper.getInstance().usingWallpaperId == popupWindowInfo.getId()) {
                    //状态正在使用
                    popupWindowInfo.setStatus(2);
                } else {
                    //状态没有使用
                    popupWindowInfo.setStatus(1);
                }
                //刷新状态
                updateWatchInfoUI();
                return;
            }
            // Otherwise, the first bean that matches by id, or by equal non-null name and fileUrl,
            // supplies the new status. The UI is redrawn only when that status differs from the
            // current one.
            for (PopupWindowBean bean : oldPopupWindowBeans) {
                // bean是更新后的最新数据，遍历出来是为了取得最新状态
                if (bean.getId() == popupWindowInfo.getId() || (bean.getName() != null && bean.getName().equals(popupWindowInfo.getName()) && bean.getFileUrl() != null && bean.getFileUrl().equals(popupWindowInfo.getFileUrl()))) {
                    // 相对于之前的状态不相等说明状态不一样了
                    if (bean.getStatus() != popupWindowInfo.getStatus()) {
                        isUpdateStage = true;
                        // 重新取最新的状态
                        popupWindowInfo.setStatus(bean.getStatus());
                    }
                    break;
                }
            }

            // 更新UI
            if (isUpdateStage) {
                updateWatchInfoUI();
            }
        });
    }

    private void setListener() {
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(() -> this.isSkipBack());

        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            if (!this.isSkipBack()) {
                requireActivity().finish();
            }
        });

        binding.btnWallpaperDetailState.setOnClickListener(v -> {
            if (popupWindowInfo == null) return;

            // Status 2 does nothing here; updateWatchInfoUI has already disabled the button for
            // it.
            switch (popupWindowInfo.getStatus()) {
                case 0: {// 下载
                    viewModel.downloadWallpaper(
                            popupWindowInfo.getId(),
                            popupWindowInfo.getName(),
                            popupWindowInfo.getFileUrl(),
                            fileDir,
                            popupWindowInfo.getLocalFileName()
                    );
                    break;
                }
                case 1: {// 切换
                    viewModel.usePopupWindowInformServer(popupWindowInfo.getId(), true);
                    break;
                }
            }
        });

        // The delete button is only visible for status 1 with source 0, as set in
        // updateWatchInfoUI.
        binding.btnDeleteWallpaper.setOnClickListener(v -> viewModel.deletePopupWindowInformServer(popupWindowInfo.getId()));

        binding.tvPreview.setOnClickListener(v -> previewWallpaper());
    }

    /**
     * 预览
     */
    private void previewWallpaper() {
        // Preview opens the connected-device dialog with this wallpaper.
        showConnectedDialog();
    }

    /**
     * 刷新数据
     */
    private void updateWatchInfoUI() {
        if (popupWindowInfo == null) return;

        // The same default drawable is shown while loading and on error. DATA caches only the
        // downloaded source data on disk.
        Glide.with(requireContext()).load(popupWindowInfo.getFileUrl()).placeholder(R.drawable.popup_icon_default).error(R.drawable.popup_icon_default).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivWallpaperImg);

        // Resets the enabled state and background each time, undoing the disabled, transparent
        // look set during a download.
        binding.btnWallpaperDetailState.setEnabled(true);
        binding.btnWallpaperDetailState.setBackgroundResource(R.drawable.shape_btn_base);
        binding.btnDeleteWallpaper.setVisibility(
                popupWindowInfo.getStatus() == 1 && popupWindowInfo.getSource() == 0 ? View.VISIBLE : View.GONE
        );

        // An unknown status leaves statusText null, so the button keeps its previous text.
        String statusText = null;
        switch (popupWindowInfo.getStatus()) {
            case 0:
                statusText = getString(R.string.text_download);
                break;

            case 2:
                statusText = getString(R.string.text_using);
                binding.btnWallpaperDetailState.setEnabled(false);
                break;

            case 1:
                statusText = getString(R.string.text_use);
                break;
        }
        if (!TextUtils.isEmpty(statusText)) {
            binding.btnWallpaperDetailState.setText(statusText);
        }
    }

    /**
     * 显示进度
     */
    private void showProgress(boolean visible) {
        binding.btnWallpaperDetailState.setBackgroundResource(visible ? R.color.color_text_transparent : R.drawable.shape_btn_base);
        binding.pbDialDetail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新进度
     */
    private void updateProgress(String text, int progress) {
        // Caps only the bar, so it never appears full before the finished state arrives; a
        // progress of 100 sets the bar to 99, while the caller's text still says 100%.
        if (progress >= 100) {
            progress = 99;
        }

        binding.btnWallpaperDetailState.setText(text);
        binding.pbDialDetail.setProgress(progress);
    }

    /**
     * Returns early when the app is not in the foreground. The induction value comes from the
     * connected device info, or stays "" when that info is missing.
     */
    public void showConnectedDialog() {
        // 应用是否在前台中
        if (!CommonUtils.isAppOnForeground(requireActivity())) return;

        String induction = "";
        if (viewModel.getConnectedDevicePicInfo() != null && viewModel.getConnectedDevicePicInfo().getValue() != null) {
            induction = viewModel.getConnectedDevicePicInfo().getValue().getInduction();
        }
        if (DhfApp.mHomeFunction != null) {
            DhfApp.mHomeFunction.showConnectedEarbuds(
                    getChildFragmentManager(),
                    induction,
                    true,
                    popupWindowInfo,
                    true
            );
        }
    }

    public void dismissConnectedDialog() {
        // Only dismisses while the fragment is attached.
        if (!this.isDetached() && this.isAdded()) {
            if (DhfApp.mHomeFunction != null) {
                DhfApp.mHomeFunction.dismissConnectedEarbuds();
            }
        }
    }

    /**
     * 显示等待界面
     */
    private void showWaitingDialog() {
        // Skips the dialog when the fragment is not added, because getChildFragmentManager needs
        // an attached fragment.
        if (this.isDetached() || !this.isAdded()) {
            return;
        }
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
            mWaitingDialog.setCancelable(false);
        }
        // Avoids showing the same dialog twice when start events repeat.
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 关闭等待界面
     */
    private void dismissWaitingDialog() {
        if (this.isDetached() || !this.isAdded()) {
            return;
        }
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * @return true:禁止跳过
     */
    private boolean isSkipBack() {
        // Uses the latest operation event of any op; state 1 or 2 counts as busy, shows a toast
        // and blocks leaving.
        WallpaperOpData wallpaperOpData = this.viewModel.mWallpaperOpDataMLD.getValue();
        if (null != wallpaperOpData && (wallpaperOpData.getState() == 1
                || wallpaperOpData.getState() == 2)) {
            ToastUtils.showShort(getString(R.string.handle_wallpaper_tips));
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Closes both dialogs before the view goes away so they do not outlive it.
        dismissConnectedDialog();
        dismissWaitingDialog();
        super.onDestroyView();
    }
}
