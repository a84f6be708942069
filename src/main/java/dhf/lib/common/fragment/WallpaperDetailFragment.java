package dhf.lib.common.fragment;

import android.content.Intent;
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
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.bean.PopupWindowItemsBean;
import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.bean.WallpaperOpData;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.ShareAdapter;
import dhf.lib.common.databinding.FragmentWallpaperDetailBinding;
import dhf.lib.common.dialog.ShareDialog;
import dhf.lib.common.viewModule.PopupWindowViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment bound to FragmentWallpaperDetailBinding, with PopupWindowViewModel exposed to the
 * layout through the variable id returned by initVariableId.
 */
public class WallpaperDetailFragment extends MyBaseFragment<FragmentWallpaperDetailBinding, PopupWindowViewModel> {

    /**
     * Argument keys read in initData. ITEM and INFO hold parcelables, ONLINE hides the delete
     * button, and FROM_SHARE changes where toFinish navigates.
     */
    public static final String EXTRA_WALLPAPER_ITEM = "wallpaper_item";
    public static final String EXTRA_WALLPAPER_INFO = "wallpaper_info";
    public static final String EXTRA_WALLPAPER_ONLINE = "wallpaper_online";
    public static final String EXTRA_WALLPAPER_FROM_SHARE = "wallpaper_from_share";

    private WaitingDialog mWaitingDialog;
    private ShareDialog mShareDialog;
    /**
     * List item passed in arguments; gives the image URLs, the VIP flag and the id used for the
     * detail request.
     */
    private PopupWindowItemsBean.ItemsBean wallpaper;
    /**
     * Full detail bean, replaced by refreshDetail. It stays null until the detail request succeeds
     * when only an item was passed, so the action handlers return early until then.
     */
    private PopupWindowBean popupWindowInfo;
    private boolean isOnline;
    private boolean fromShare;
    /**
     * Overwritten in updateWatchInfoUI, first from the item and then from the detail bean; read by
     * checkStatus and showProgress.
     */
    private boolean isVip;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_wallpaper_detail;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }
    /**
     * Dot count for the loading label, cycling 1, 2, 3, 1: the runnable shows "loading." then
     * "loading.." then "loading..." and starts over.
     */
    volatile  int index = 1;
    /**
     * Created in initUI just before the runnable is first posted, so the null checks in run only
     * matter before that.
     */
    volatile StringBuilder stringBuilder ;
    /**
     * Created without a Looper argument, so it runs tasks on the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler();
    /**
     * Ticker that rewrites the loading label once per second; it reposts itself and stops only
     * when glideLoad succeeds or onDestroyView removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Clears the builder and restarts it with the fixed prefix so dots never pile up
            // across ticks.
            if(stringBuilder != null){
                stringBuilder.replace(0,stringBuilder.length(),"");
                stringBuilder.append("loading");
            }

            for(int i = 0; i < index ; i++){
                if(stringBuilder != null) stringBuilder.append(".");
            }
            // The text update is skipped once the fragment is detached or not added, because the
            // ticker can still fire at that point.
            requireActivity().runOnUiThread(() -> {
                if (isDetached() || !isAdded())
                    return;
                binding.ivLoding.setText(stringBuilder);
            });


            // Advances the dot count after the text is built, wrapping from 4 back to 1.
            index ++;
            if( index > 3){
                index = 1;
            }
            handler.postDelayed(this, 1000);
        }
    };
    @Override
    public void initData() {
        super.initData();
        // Without arguments there is nothing to show, so the hosting activity is closed.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.wallpaper_detail);
        wallpaper = getArguments().getParcelable(EXTRA_WALLPAPER_ITEM);
        popupWindowInfo = getArguments().getParcelable(EXTRA_WALLPAPER_INFO);
        isOnline = getArguments().getBoolean(EXTRA_WALLPAPER_ONLINE);
        fromShare = getArguments().getBoolean(EXTRA_WALLPAPER_FROM_SHARE);
        // At least one of item and detail bean is needed; with neither the page closes.
        if (wallpaper == null && popupWindowInfo == null) {
            requireActivity().finish();
            return;
        }
        // initUI starts the loading ticker before updateWatchInfoUI begins the image load, so the
        // label is animating while the image downloads.
        initUI();
        listener();
        updateWatchInfoUI();
        // Asynchronous detail fetch; detailCallback later stores the result via refreshDetail and
        // redraws.
        if (wallpaper != null) {
            viewModel.getPopupWindowDetail(wallpaper.getId(), detailCallback);
        }
        // A detail bean passed directly is rendered at once without a network request.
        if (null != popupWindowInfo) {
            refreshDetail(popupWindowInfo);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Op codes: 1 is a download with state 1 start, 2 progress and 3 finish; ops 3 and 2 only
        // use states 1 and 3 and differ in what success does.
        viewModel.mWallpaperOpDataMLD.observe(getViewLifecycleOwner(), wallpaperOpData -> {
            requireActivity().runOnUiThread(() -> {
                if (wallpaperOpData.getOp() == 1) {
                    switch (wallpaperOpData.getState()) {
                        case 1:
                            binding.btnWallpaperDetailState.setEnabled(false);
                            showProgress(true);
                            // Start of a download: the button is disabled and shows the download
                            // label with 0%, e.g. "<download> 0%".
                            updateProgress(String.format(Locale.getDefault(), "%s %d%%", getString(R.string.text_download), 0), 0);
                            break;
                        case 2:
                            // Progress is rounded for both text and bar: 42.6 becomes "<download>
                            // 43%" and bar value 43.
                            updateProgress(String.format(Locale.getDefault(), "%s %d%%", getString(R.string.text_download), Math.round(wallpaperOpData.getProgress())), Math.round(wallpaperOpData.getProgress()));
                            break;
                        case 3:
                            showProgress(false);
                            if (wallpaperOpData.getResult() == 1) {
                                // On success the applied id is refreshed, which in turn feeds the
                                // status observers; on failure updateWatchInfoUI restores the
                                // button from the unchanged status.
                                viewModel.refreshUsingPopupWindowsId(popupWindowInfo.getId());
                            } else {
                                ToastUtils.showShort(wallpaperOpData.getMessage());
                                updateWatchInfoUI();
                            }
                            break;
                    }
                } else if (wallpaperOpData.getOp() == 3) {
                    switch (wallpaperOpData.getState()) {
                        case 1:
                            showWaitingDialog();
                            break;
                        case 3:
                            dismissWaitingDialog();
                            if (wallpaperOpData.getResult() == 1) {
                                // Falls back to the list item's id when no detail bean has arrived
                                // yet.
                                if(popupWindowInfo == null){
                                    viewModel.refreshUsingPopupWindowsId(wallpaper.getId());
                                }else {
                                    viewModel.refreshUsingPopupWindowsId(popupWindowInfo.getId());
                                }
                            } else {
                                ToastUtils.showShort(wallpaperOpData.getMessage());
                            }
                            break;
                    }
                }  else if (wallpaperOpData.getOp() == 2) {
                    switch (wallpaperOpData.getState()) {
                        case 1:
                            showWaitingDialog();
                            break;
                        case 3:
                            dismissWaitingDialog();
                            // Success of op 2 closes the page instead of refreshing.
                            if (wallpaperOpData.getResult() == 1) {
                                requireActivity().finish();
                            } else {
                                ToastUtils.showShort(wallpaperOpData.getMessage());
                            }
                            break;
                    }
                }
            });
        });
        // Keeps the status of the shown wallpaper in line with the view model's list; an empty or
        // null list changes nothing.
        viewModel.getExistWallpaperListMLD().observe(getViewLifecycleOwner(), popUpItemsBeans -> {
            if (popUpItemsBeans == null || popUpItemsBeans.isEmpty()) {
                return;
            }
            if (popupWindowInfo != null) {
                if (popupWindowInfo.getSource() == 1) {
                    // For source 1 the status comes from the globally applied id: 2 when it equals
                    // this id, otherwise 1.
                    popupWindowInfo.setStatus(ProductPicHelper.getInstance().usingWallpaperId == popupWindowInfo.getId() ? 2 : 1);
                    updateWatchInfoUI();
                } else {
                    boolean update = false;
                    // Other sources copy the status from the list entry with the same id; the UI
                    // is redrawn only when such an entry exists.
                    for (PopupWindowBean wallpaper : popUpItemsBeans) {
                        if (wallpaper.getId() != popupWindowInfo.getId()) continue;
                        update = true;
                        if (wallpaper.getStatus() != popupWindowInfo.getStatus()) {
                            popupWindowInfo.setStatus(wallpaper.getStatus());
                        }
                        break;
                    }
                    if (update) {
                        updateWatchInfoUI();
                    }
                }
            }
        });
        // Share result: false keeps the share dialog open and shows a failure toast, true closes
        // both dialogs.
        viewModel.getSharingMLD().observe(getViewLifecycleOwner(), isShare -> {
            if (!isShare) {
                dismissWaitingDialog();
                ToastUtils.showShort(String.format(Locale.getDefault(), "%s%s", getString(R.string.share), getString(R.string.failed)));
            } else {
                dismissShareDialog();
                dismissWaitingDialog();
            }
        });

    }

    private void initUI() {
        // The builder must exist before the first post, since run writes into it.
        stringBuilder= new StringBuilder();
        handler.post(runnable);
        binding.tvWallpaperShare.setText(String.format(Locale.getDefault(), "%s:   ", getString(R.string.share)));
        // On the test server, debug labels with the item's theme id and both image URLs are made
        // visible.
        if (CacheUtil.isTestServer() && wallpaper != null) {
            binding.tvTestThemeId.setVisibility(View.VISIBLE);
            binding.tvTestThemeId.setText(String.format(Locale.getDefault(), "%s: %s", "主题", wallpaper.getThemeId()));
            binding.tvTestUrl.setVisibility(View.VISIBLE);
            binding.tvTestUrl.setText(String.format(Locale.getDefault(), "%s: %s", "缩略图", wallpaper.getDisplayImgUrl()));
            binding.tvTestUrl2.setVisibility(View.VISIBLE);
            binding.tvTestUrl2.setText(String.format(Locale.getDefault(), "%s: %s", "正常图", wallpaper.getFileUrl()));
        }
    }

    private void listener() {
        ((ContentActivity) requireActivity()).setOnBackPressIntercept(this::isSkipBack);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            if (isSkipBack()) return;
            toFinish();
        });
        binding.btnWallpaperDetailState.setOnClickListener(v -> {
            // Guests get the login dialog instead of any status action; delete and share use the
            // same gate.
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            checkStatus();
        });
        binding.btnDeleteWallpaper.setOnClickListener(v -> {
            if (popupWindowInfo == null)
                return;
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            // The waiting dialog opened here is closed by deleteCallback on either result.
            showWaitingDialog();
            viewModel.deletePopupWindowInForLocal(popupWindowInfo.getId(), deleteCallback);
        });
        binding.llWallpaperPreview.setOnClickListener(v -> {

            previewWallpaper();
        });
        binding.ivWallpaperShare.setOnClickListener(v -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
                return;
            }
            share();
        });
    }

    /**
     * 检查壁纸状态
     */
    private void checkStatus() {
        if (popupWindowInfo == null)
            return;
        if (isVip) {
            viewModel.vipEntranceMLD.observe(getViewLifecycleOwner(), vipEntranceObserver);
            viewModel.getMemberEntrySwitch();
        } else {
            toDownloadOrUse();
        }
    }

    /**
     * 显示下载或使用壁纸
     */
    private void toDownloadOrUse() {
        // Status 0 starts a download into the view model's file directory, 1 applies the
        // wallpaper, and 2 or any other value does nothing.
        switch (popupWindowInfo.getStatus()) {
            case 0:
                viewModel.downloadWallpaper(popupWindowInfo.getId(), popupWindowInfo.getName(),
                        popupWindowInfo.getFileUrl(), viewModel.fileDir, popupWindowInfo.getLocalFileName());
                break;
            case 1:
                viewModel.refreshUsingPopupWindowsId(popupWindowInfo.getId());
                break;
            default:
                break;
        }
    }

    /**
     * 关闭，销毁页面
     */
    private void toFinish() {
        // Pages opened from a share go to the welcome screen when no token is cached, otherwise to
        // the home activity; the page is finished in every case.
        if (fromShare) {
            if (TextUtils.isEmpty(CacheUtil.getToken())) {
                requireActivity().startActivity(new Intent(requireActivity(), DhfApp.welcomeActivity));
            } else {
                // The target page name is posted to the view model's LiveData before the home
                // activity is started.
                viewModel.getIntentPageMLD().postValue("INTENT_POPUP_WINDOW_FRAGMENT");
                requireActivity().startActivity(new Intent(requireActivity(), DhfApp.homeActivity));
            }
            requireActivity().finish();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * 预览按钮动画
     */
    private void showAnimation() {
        // Preview taps are disabled until the animation ends and clearAnimation re-enables them.
        binding.llWallpaperPreview.setEnabled(false);
        // Scales 1.0 to 1.1 around the view's centre over 200 ms; the second animation starts 200
        // ms later and scales back, so the pulse lasts 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);
        ScaleAnimation scaleBackAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleBackAnimation.setDuration(200);
        scaleBackAnimation.setFillAfter(true);
        scaleBackAnimation.setStartOffset(200);
        // false lets each child keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(scaleBackAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets the scale and re-enables the preview row once the whole set has ended.
                clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.ivPreview.startAnimation(animationSet);
    }

    /**
     * 清除预览动画
     */
    private void clearAnimation() {
        // Also called from onDestroyView, so it must work when no animation is running.
        binding.ivPreview.clearAnimation();
        binding.ivPreview.setScaleX(1.0f);
        binding.ivPreview.setScaleY(1.0f);
        binding.llWallpaperPreview.setEnabled(true);
    }

    /**
     * 刷新壁纸详情信息
     */
    private void refreshDetail(PopupWindowBean info) {
        if (info == null)
            return;
        // Replaces the field so later actions act on the fetched detail rather than on the list
        // item.
        this.popupWindowInfo = info;
        //本地已存在且状态为未下载时,标记为已下载
        if (viewModel.itExistsAppLocal(info.getId()) && info.getStatus() == 0) {
            info.setStatus(1);
        }
        List<String> themeIds = info.getThemeIds();
        Map<String, PopupWindowThemeBean> cache = viewModel.getCachePopupWindowThemes();
        StringBuilder tempArr = new StringBuilder();
        // On the test server the tag line starts with the wallpaper id and a space.
        if (CacheUtil.isTestServer()) {
            tempArr.append(info.getId()).append(" ");
        }
        // Theme ids are turned into localised names from the cache, keeping the raw id when
        // uncached, joined by commas: ids [a, b] with only a cached as X give "X,b".
        if (themeIds.size() > 0) {
            for (int i = 0; i < themeIds.size(); i++) {
                PopupWindowThemeBean popupWindowThemeBean = cache.get(themeIds.get(i));
                if (popupWindowThemeBean == null) {
                    tempArr.append(themeIds.get(i));
                } else {
                    tempArr.append(popupWindowThemeBean.getNameByAppLanguage());
                }
                if (i < themeIds.size() - 1) {
                    tempArr.append(",");
                }
            }
        }
        // A title colour is applied only when it starts with '#'; Color.parseColor throws
        // IllegalArgumentException for a bad value, which is caught so the title keeps its default
        // colour.
        if (!StringUtils.isEmpty(popupWindowInfo.getTitleColor()) && popupWindowInfo.getTitleColor().startsWith("#")) {
            try {
                binding.tvTitle.setTextColor(Color.parseColor(popupWindowInfo.getTitleColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // A missing localised name falls back to the example-popup string.
        if (TextUtils.isEmpty(info.getNameByAppLanguage())) {
            binding.tvTitle.setText(binding.tvTitle.getContext().getString(R.string.text_example_pop));
        } else {
            binding.tvTitle.setText(info.getNameByAppLanguage());
        }
        // Any exception in this block, for example from a null nickname, skips the remaining
        // author, tag and date texts.
        try {
            // A nickname equal to this fixed literal is shown as the localised official-wallpaper
            // string.
            if(info.getNickName().equals("官方")){
               binding.tvWallpaperAuthor.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.author), getString(R.string.official_wallpaper)));
            }else {
                binding.tvWallpaperAuthor.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.author), info.getNickName()));
            }
            // Empty tag text hides the tag row; the text is still set after it.
            if (tempArr.toString().trim().isEmpty()) {
                binding.tvWallpaperTag.setVisibility(View.GONE);
            }
            binding.tvWallpaperTag.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.tag), tempArr));
            binding.tvWallpaperDate.setText(String.format(Locale.getDefault(), "%s:   %s", getString(R.string.date), info.getUpdatedDay()));
        } catch (Exception ignore) {

        }
    }

    /**
     * 更新窗口信息
     */
    private void updateWatchInfoUI() {
        // Runs from async callbacks, so it does nothing once the fragment is not attached.
        if (isDetached() || !isAdded()) return;
        String fileUrl = "";
        // URLs come from the list item first; url and connectUrl are fields because preview reuses
        // connectUrl later.
        if (wallpaper != null) {
            url = wallpaper.getLoadUrl();
            connectUrl = wallpaper.getLoadUrl();
            fileUrl = wallpaper.getFileUrl();
            isVip = wallpaper.isVip();
            binding.tvVipTag.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
        }
        // The detail bean's URLs are used only when the fields are still empty, so URLs taken from
        // the item are never replaced.
        if(TextUtils.isEmpty(url) && popupWindowInfo!=null){
            url =  popupWindowInfo.getLoadUrl();
            connectUrl =  popupWindowInfo.getLoadUrl();
            fileUrl = popupWindowInfo.getFileUrl();
        }
        // The image loads even without a detail bean; the button and delete logic below need that
        // bean.
        glideLoad(url,connectUrl, fileUrl);
        if (popupWindowInfo == null)
            return;
        binding.btnWallpaperDetailState.setEnabled(true);
        isVip = popupWindowInfo.isVip();
        binding.tvVipTag.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
        // Status 0 or 1 gets the accent style, other values the base style; the VIP style takes
        // precedence over both.
        boolean canApply = popupWindowInfo.getStatus() == 0 ||
                1 == popupWindowInfo.getStatus();
        if (isVip) {
            binding.btnWallpaperDetailState.setBackgroundResource(R.drawable.shape_btn_vip_base);
            binding.btnWallpaperDetailState.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_title_sub1));
        } else {
            binding.btnWallpaperDetailState.setBackgroundResource(canApply ? R.drawable.shape_btn_baby_blue : R.drawable.shape_btn_base);
            binding.btnWallpaperDetailState.setTextColor(ContextCompat.getColor(requireActivity(), canApply ? R.color.color_app_main : R.color.white));
        }

        // Delete is offered only for status 1, source 0, on a page not opened as online.
        binding.btnDeleteWallpaper.setVisibility(popupWindowInfo.getStatus() == 1 &&
                popupWindowInfo.getSource() == 0 && !isOnline ? View.VISIBLE : View.GONE);
        String btStateText = null;
        switch (popupWindowInfo.getStatus()) {
            case 0:
                btStateText = getString(R.string.text_download);
                break;
            case 1:
                btStateText = getString(R.string.text_use);
                break;
            // An applied wallpaper keeps a disabled button showing the in-use text.
            case 2:
                btStateText = getString(R.string.text_using);
                // 使用中得不可点击
                binding.btnWallpaperDetailState.setEnabled(false);
                break;
            default:
                break;
        }
        // Unknown status values leave the button's previous text in place.
        if (!TextUtils.isEmpty(btStateText)) {
            binding.btnWallpaperDetailState.setText(btStateText);
        }
    }

    /**
     * 显示或隐藏下载进度
     */
    private void showProgress(boolean show) {
        // While progress shows, the button background is cleared, and restored to the VIP or base
        // shape afterwards.
        if (isVip)
            binding.btnWallpaperDetailState.setBackgroundResource(show ? android.R.color.transparent : R.drawable.shape_btn_vip_base);
        else
            binding.btnWallpaperDetailState.setBackgroundResource(show ? android.R.color.transparent : R.drawable.shape_btn_base);
        // The progress drawable follows the same VIP flag as the background.
        binding.pbDialDetail.setProgressDrawable(isVip ?
                ContextCompat.getDrawable(requireActivity(), R.drawable.progress_purple_vip) :
                ContextCompat.getDrawable(requireActivity(), R.drawable.progress_purple));
        binding.pbDialDetail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新下载进度UI
     */
    private void updateProgress(String percentText, int percent) {
        // The bar is capped at 99 while the text is not: 100 shows "100%" but the bar stays at 99
        // until showProgress hides it.
        percent = percent >= 100 ? 99 : percent;
        binding.btnWallpaperDetailState.setText(percentText);
        binding.pbDialDetail.setProgress(percent);
    }

    /**
     * 预览
     */
    private void previewWallpaper() {
        showAnimation();
        showConnectedDialog();
    }
    /**
     * Image URL and preview URL chosen by updateWatchInfoUI; both start empty so the first call
     * can fill them.
     */
    String url = "";
    String connectUrl = "";
    /**
     * 分享
     */
    private void share() {
        // Sharing needs the detail bean for the name and id.
        if (popupWindowInfo == null)
            return;
        showShareDialog();
    }

    /**
     * 显示连接视图
     */
    public void showConnectedDialog() {
        // The static home hook may be null, in which case preview only plays the animation.
        if (null != DhfApp.mHomeFunction){
            DhfApp.mHomeFunction.showConnectedEarbuds(getChildFragmentManager(),connectUrl, true, popupWindowInfo, true);
        }
    }

    /**
     * 关闭连接视图
     */
    public void dismissConnectedDialog() {
        // Also called from onDestroyView, hence the attach checks.
        if (!isDetached() && isAdded()&& null != DhfApp.mHomeFunction) {
            DhfApp.mHomeFunction.dismissConnectedEarbuds();
        }
    }

    /**
     * 显示等待视图
     */
    private void showWaitingDialog() {
        if (isDetached() || !isAdded())
            return;
        // The waiting dialog is created lazily and is not cancelable; dismissWaitingDialog nulls
        // it so the next show makes a new one.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
            mWaitingDialog.setCancelable(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * 关闭等待视图
     */
    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded())
            return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * 显示分享视图
     */
    private void showShareDialog() {
        if (isDetached() || !isAdded())
            return;
        // The share dialog is built once per showing and nulled in dismissShareDialog, like the
        // waiting dialog.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog.Builder().setShareWays(ShareDialog.createShareWays(requireActivity()))
                    .setListener(new ShareDialog.ShareListener() {
                        @Override
                        public void onDismiss() {
                            dismissShareDialog();
                        }

                        @Override
                        public void onShareWay(ShareAdapter.ShareBean bean) {
                            // True means the package named in the call is not installed; the share
                            // then stops with a toast before any dialog opens.
                            boolean isApp = !AppUtil.isAppInstalled("com.tencent.mm");
                            if (isApp) {
                                ToastUtils.showShort(getString(R.string.wechat_not_installed));
                                return;
                            }

                            showWaitingDialog();
                            String codeName = popupWindowInfo.getNameByAppLanguage();
                            // An empty localised name falls back to a generic label; the result
                            // arrives later through getSharingMLD.
                            codeName = TextUtils.isEmpty(codeName) ? getString(R.string.super_popup_window) : codeName;
                            viewModel.toShareByWay(requireActivity(), bean, codeName, String.valueOf(popupWindowInfo.getId()));
                        }
                    })
                    .builder();
            mShareDialog.setCancelable(false);
        }
        if (!mShareDialog.isShow()) {
            mShareDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }

    }

    /**
     * 关闭分享视图
     */
    private void dismissShareDialog() {
        if (isDetached() || !isAdded())
            return;
        if (mShareDialog != null) {
            if (mShareDialog.isShow()) {
                mShareDialog.dismiss();
            }
            mShareDialog = null;
        }
    }
    /**
     * 下载和应用是否拦截返回按钮
     */
    private boolean isSkipBack() {
        // Only the state of the last op is checked, whatever its op code: state 1 or 2 blocks back
        // with a tip.
        WallpaperOpData value = viewModel.mWallpaperOpDataMLD.getValue();
        if (value != null && (value.getState() == 1 || value.getState() == 2)) {
            ToastUtils.showShort(getString(R.string.handle_wallpaper_tips));
            return true;
        }
        return false;
    }
    @Override
    public void onDestroyView() {
        // Stops the animation, closes dialogs, removes the observer added in checkStatus and stops
        // the ticker before the view is torn down.
        clearAnimation();
        dismissConnectedDialog();
        dismissWaitingDialog();
        viewModel.vipEntranceMLD.removeObserver(vipEntranceObserver);
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Takes the display URL, the preview URL (unused here) and the file URL. An .mp4 display URL
     * is swapped for the file URL when one exists; the image view then loads it, and success hides
     * the loading label and stops the ticker.
     */
    private void glideLoad(String loadUrl,String filemp4url,String fileUrl) {
        if(TextUtils.isEmpty(loadUrl)){
            return;
        }
        boolean isEndMp4 = loadUrl.endsWith(".mp4");
        if(isEndMp4 && !TextUtils.isEmpty(fileUrl)) loadUrl = fileUrl;
        GlideUtils.loadNone(requireActivity(),loadUrl,binding.ivWallpaperImg);
        binding.ivWallpaperImg.loadURL(requireActivity(),loadUrl, new ProductPicHelper.HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                binding.ivLoding.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onFailed(int status, String message) {
            }
        });
    }

    /**
     * 再次尝试加载GIF
     */
    private void tryAgainLoadingAsGif(String loadUrl) {
        // Loads the URL as an animated GIF, using the default icon as both placeholder and error
        // image, and caches the source data on disk.
        if (TextUtils.isEmpty(loadUrl))
            return;
        Glide.with(binding.ivWallpaperImg.getContext())
                .asGif()
                .load(loadUrl)
                .placeholder(R.drawable.popup_icon_default)
                .error(R.drawable.popup_icon_default)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivWallpaperImg);
    }

    /**
     * 再次尝试加载图片
     */
    private void tryAgainLoadingAsBitmap(String loadUrl) {
        // Same as the GIF variant but decodes a still bitmap.
        if (TextUtils.isEmpty(loadUrl))
            return;
        Glide.with(binding.ivWallpaperImg.getContext())
                .asBitmap()
                .load(loadUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.popup_icon_default)
                .error(R.drawable.popup_icon_default)
                .into(binding.ivWallpaperImg);
    }

    /**
     * Success stores the fetched bean and redraws; failure leaves the item-based view with a null
     * detail bean.
     */
    private final ProductPicHelper.HttpCallback<PopupWindowBean> detailCallback = new ProductPicHelper.HttpCallback<PopupWindowBean>() {
        @Override
        public void onSuccess(PopupWindowBean data) {
            refreshDetail(data);
            updateWatchInfoUI();
        }

        @Override
        public void onFailed(int status, String message) {

        }
    };

    /**
     * Closes the waiting dialog and, on success, the page, but only while the fragment is still
     * added.
     */
    private final ProductPicHelper.HttpCallback<Boolean> deleteCallback = new ProductPicHelper.HttpCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean data) {
            dismissWaitingDialog();
            if (isDetached() || !isAdded())
                return;
            requireActivity().finish();
        }

        @Override
        public void onFailed(int status, String message) {
            dismissWaitingDialog();
        }
    };

    private final Observer<Boolean> vipEntranceObserver = vipEntrance -> {
        if (!vipEntrance) {
            ToastUtils.showShort(getString(R.string.system_maintenance));
            return;
        }
        // This local deliberately shadows the field and holds the user's membership, not the
        // wallpaper's VIP flag.
        boolean isVip = false;
        UserInfo userInfo = viewModel.userInfoMLD.getValue();
        if (userInfo == null) {
            viewModel.intentLoginActivity();
        } else {
            isVip = userInfo.getMemberInfo() != null && userInfo.getMemberInfo().isVip();
        }
        if (isVip) {
            toDownloadOrUse();
        }
    };
}
