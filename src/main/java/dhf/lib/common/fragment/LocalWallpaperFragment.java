/*
 * Shows the user's saved popup wallpapers in a two-column grid, plus a separate card for one
 * custom popup, all driven by PopupWindowViewModel. On resume a logged-in user's local popup list
 * is requested, and the list observer refills the adapter and toggles the empty layout. It then
 * resolves lastCustomDialogId, either from the local list or through getPopupWindowDetail with
 * customCallback. The custom popup in use is kept in the shared ProductPicHelper singleton field
 * customPop, which the click handlers and the button styling read. Tourists get an emptied list
 * and a login dialog on actions. Returning from WallpaperDetailFragment with
 * REQUEST_CODE_WALLPAPER_OP reloads the list.
 */
package dhf.lib.common.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.OldLocalWallpaperAdapter;
import dhf.lib.common.databinding.FragmentLocalWallpaperBinding;
import dhf.lib.common.viewModule.PopupWindowViewModel;

public class LocalWallpaperFragment extends MyBaseFragment<FragmentLocalWallpaperBinding, PopupWindowViewModel> {


    /**
     * Request code for every WallpaperDetailFragment launch here; onActivityResult matches it to
     * reload the local list.
     */
    public static final int REQUEST_CODE_WALLPAPER_OP = 0x6666;
    private static final int MSG_REQUEST_SERVER_RESOURCE = 6025;

    private OldLocalWallpaperAdapter oldLocalWallpaperAdapter;

    /**
     * Id of the custom popup this fragment last handled, compared with
     * CacheUtil.getLastCustomDialogId() so details are fetched only when the cached id has
     * changed.
     */
    private int lastCustomDialogId;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        int what = message.what;
        return true;
    });

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_local_wallpaper;
    }

    @Override
    public int initVariableId() {
        return BR.popupWindowViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initWallpaperAdapter();
        setListener();
        binding.layoutEmptyWallpaper.tvMakePop.setVisibility(View.GONE);
        binding.layoutEmptyWallpaper.tvNotData.setVisibility(View.VISIBLE);
        binding.layoutEmptyWallpaper.tvNotData.setText(getString(R.string.local_be_empty));
        // Seeded from the cache so the first onResume refetches details only if the cached id
        // changed after this point.
        lastCustomDialogId = CacheUtil.getLastCustomDialogId();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tourist branch makes no server calls: it empties the grid, resets the custom image and
        // hides the use button.
        if (viewModel.isTourist()) {
            // Clearing only when items exist avoids a full rebind of an already empty list.
            if (oldLocalWallpaperAdapter != null && oldLocalWallpaperAdapter.getItemCount() > 0) {
                oldLocalWallpaperAdapter.getData().clear();
                oldLocalWallpaperAdapter.notifyDataSetChanged();
            }
            resetCustomPopImg();
            binding.tvCustomPopBtn.setVisibility(View.GONE);
        } else {
            viewModel.getUid();
            viewModel.getUserPopupWindowInfoByAppLocal();
            viewModel.refreshUsingPopupWindowsId(CacheUtil.getDeviceDialogId());
            // For example, with the field at 5 and the cache now at 9, the field becomes 9 and
            // details for 9 are requested; customCallback then redraws the card.
            if (lastCustomDialogId != CacheUtil.getLastCustomDialogId()) {
                lastCustomDialogId = CacheUtil.getLastCustomDialogId();
                viewModel.getPopupWindowDetail(lastCustomDialogId, customCallback);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so any return from the detail screen, including a
        // cancel, reloads the list.
        if (requestCode == REQUEST_CODE_WALLPAPER_OP) {
            viewModel.getUserPopupWindowInfoByAppLocal();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs on every list emission: replaces the adapter contents wholesale, restyles the use
        // button and shows the empty layout only when the new list is empty.
        viewModel.getExistWallpaperListMLD().observe(getViewLifecycleOwner(), winList -> {
            oldLocalWallpaperAdapter.getData().clear();
            oldLocalWallpaperAdapter.getData().addAll(winList);
            oldLocalWallpaperAdapter.notifyDataSetChanged();
            updateCustomPopBtnStatus();
            if (oldLocalWallpaperAdapter.getData().isEmpty()) {
                binding.layoutEmptyWallpaper.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.layoutEmptyWallpaper.getRoot().setVisibility(View.GONE);
            }
            // Only a positive id is resolved; 0 or below leaves the card untouched. An id found in
            // the local list is used directly without a network call; otherwise details are
            // fetched.
            if (lastCustomDialogId > 0) {
                if (lastCustomDialogId != CacheUtil.getLastCustomDialogId()) {
                    lastCustomDialogId = CacheUtil.getLastCustomDialogId();
                }
                if (viewModel.itExistsAppLocal(lastCustomDialogId)) {
                    ProductPicHelper.getInstance().customPop = viewModel.getAppLocalPopByWindowsId(lastCustomDialogId);
                    refreshCustomWindows(ProductPicHelper.getInstance().customPop);
                } else {
                    viewModel.getPopupWindowDetail(lastCustomDialogId, customCallback);
                }
            }
        });
    }

    /**
     * A successful non-null bean becomes the shared customPop and is drawn; a null success changes
     * nothing. Failure nulls customPop, which makes the use button and card clicks return early.
     */
    private final ProductPicHelper.HttpCallback<PopupWindowBean> customCallback = new ProductPicHelper.HttpCallback<PopupWindowBean>() {
        @Override
        public void onSuccess(PopupWindowBean pop) {
            if (pop != null) {
                ProductPicHelper.getInstance().customPop = pop;
                refreshCustomWindows(ProductPicHelper.getInstance().customPop);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            ProductPicHelper.getInstance().customPop = null;
            resetCustomPopImg();
        }

    };

    /**
     * Ignores null; otherwise syncs lastCustomDialogId to the shown bean, loads its image, applies
     * a title color if one is given and restyles the use button.
     */
    private void refreshCustomWindows(PopupWindowBean pop) {
        if (pop != null) {
            lastCustomDialogId = pop.getId();
            updateCustomPopImg(pop.getLoadUrl());
            if (!StringUtils.isEmpty(pop.getTitleColor())) {
                // Only values starting with "#" reach Color.parseColor; a malformed one such as
                // "#12" keeps the current color.
                if (pop.getTitleColor().startsWith("#"))
                    try {
                        binding.tvCustomPopTitle.setTextColor(Color.parseColor(pop.getTitleColor()));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
            }

            updateCustomPopBtnStatus();
        }
    }

    private void initWallpaperAdapter() {
        // Two columns; dp2px turns the 15 and 20 dp spacings into pixels for the divider
        // decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        binding.rvLocalWallpaper.setLayoutManager(gridLayoutManager);
        oldLocalWallpaperAdapter = new OldLocalWallpaperAdapter();
        binding.rvLocalWallpaper.setAdapter(oldLocalWallpaperAdapter);
        binding.rvLocalWallpaper.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(20)));
    }

    private void setListener() {
        // The delete icon asks the server to delete by id with no callback. The image or its
        // button opens the detail screen for a result.
        oldLocalWallpaperAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PopupWindowBean winInfo = oldLocalWallpaperAdapter.getItem(position);
            if (winInfo == null) {
                return;
            }
            if (view.getId() == R.id.iv_item_wallpaper_delete) {
                viewModel.deletePopupWindowInformServer(winInfo.getId(), null);
            } else if (view.getId() == R.id.iv_item_wallpaper_img || view.getId() == R.id.tv_item_wallpaper_btn) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("wallpaper_info", winInfo);
                ContentActivity.startContentActivityForResult(this, WallpaperDetailFragment.class.getCanonicalName(), bundle, REQUEST_CODE_WALLPAPER_OP);
            }
        });
        // MakePopStatusFragment is started without a result code, so a newly made popup is picked
        // up by onResume's cached-id check instead.
        binding.rlCustomPopAdd.setOnClickListener(view -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else
                ContentActivity.startContentActivity(requireActivity(), MakePopStatusFragment.class.getCanonicalName());
        });

        binding.tvCustomPopBtn.setOnClickListener(view -> {
            PopupWindowBean pop = ProductPicHelper.getInstance().customPop;
            if (pop == null) {
                return;
            }
            // Status 1 is set as in use directly. Any other status opens the detail screen with
            // wallpaper_online false.
            if (pop.getStatus() == 1) {
                viewModel.refreshUsingPopupWindowsId(ProductPicHelper.getInstance().customPop.getId());
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("wallpaper_info", pop);
                bundle.putBoolean("wallpaper_online", false);
                ContentActivity.startContentActivityForResult(this, WallpaperDetailFragment.class.getCanonicalName(), bundle, REQUEST_CODE_WALLPAPER_OP);
            }
        });
        binding.clCustomPop.setOnClickListener(v -> {
            if (ProductPicHelper.getInstance().customPop == null) {
                return;
            }
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("wallpaper_info", ProductPicHelper.getInstance().customPop);
                bundle.putBoolean("wallpaper_online", false);
                ContentActivity.startContentActivityForResult(this, WallpaperDetailFragment.class.getCanonicalName(), bundle, REQUEST_CODE_WALLPAPER_OP);
            }
        });
        // On success a toast is shown and true is posted to getResetPopMLD; postValue works from
        // any thread the callback runs on. Failure is ignored.
        binding.tvResetCustomPop.setOnClickListener(v -> {
            if (viewModel.isTourist()) {
                showTouristLoginDialog();
            } else {
                ProductPicHelper.getInstance().resetPOp(new ProductPicHelper.HttpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtils.showShort(getString(R.string.tip_clear_success));
                        viewModel.getResetPopMLD().postValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });

            }
        });
    }


    private void updateCustomPopImg(String url) {
        // The suffix check is case-sensitive, so only a lowercase ".gif" is decoded as an animated
        // GIF; everything else loads as a bitmap. DiskCacheStrategy.DATA caches the fetched source
        // data. url must be non-null because endsWith is called on it.
        if (url.endsWith(".gif")) {
            Glide.with(requireActivity()).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCustomPopImg);
        } else {
            Glide.with(requireActivity()).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCustomPopImg);
        }
    }

    private void resetCustomPopImg() {
        Glide.with(requireActivity()).asBitmap().load("").diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivCustomPopImg);
    }


    /**
     * With a custom popup set, the button is shown and styled as "using" when the singleton's
     * usingWallpaperId equals the popup id. For example, 9 == 9 gives text_using in white on the
     * using drawable, and otherwise text_use in the main color.
     */
    private void updateCustomPopBtnStatus() {
        if (ProductPicHelper.getInstance().customPop == null) {
            return;
        }
        boolean using = ProductPicHelper.getInstance().usingWallpaperId == ProductPicHelper.getInstance().customPop.getId();
        binding.tvCustomPopBtn.setVisibility(View.VISIBLE);
        binding.tvCustomPopBtn.setText(getString(using ? R.string.text_using : R.string.text_use));
        binding.tvCustomPopBtn.setTextColor(getResources().getColor(using ? R.color.white : R.color.color_app_main, null));
        binding.tvCustomPopBtn.setBackgroundResource(using ? R.drawable.shape_dial_using_downloaded : R.drawable.shape_dial_use_download);
    }
}
