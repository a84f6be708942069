/*
 * Renders a grid of screensaver thumbnails from WatchInfo items, with shared display state held in
 * the adapter. Three setters control progress visibility, the progress value and circle versus
 * rounded shape, and each calls notifyDataSetChanged so every visible row rebinds. setItemShowSum
 * sets how many items share the screen width and is read at the next bind. Each bind sizes the
 * item to that share of the width and loads the image with Glide, using a per-load signature for
 * watch1 items and data disk caching otherwise. The delete icon is shown unless the presenter
 * restricts the item.
 */
package dhf.lib.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.ui.CircleImageView;
import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;
import dhf.lib.home.bean.WatchInfo;
import dhf.lib.home.presenter.ScreenProtectionPresenter;

public class LocalScreensaverAdapter extends BaseQuickAdapter<WatchInfo, BaseViewHolder> {
    private static final String TAG = "屏保功能-本地屏保适配器";

    private boolean isShowProgress;
    private boolean isCircle;
    /**
     * This value is cast to int when applied to the progress bar, so a long outside int range does
     * not carry over unchanged.
     */
    private long progress;//更新进度
    /**
     * Number of items per row. Zero means unset and is replaced by 3 on the first bind.
     */
    private int itemShowSum;

    public LocalScreensaverAdapter() {
        super(R.layout.item_screen_protection);
    }

    /**
     * 是否显示进度条
     *
     * @param isShow 是否显示
     */
    public void isShowProgress(boolean isShow) {
        isShowProgress = isShow;
        notifyDataSetChanged();
    }

    /**
     * 刷新进度
     *
     * @param progress 进度
     */
    public void setProgress(long progress) {
        this.progress = progress;
        notifyDataSetChanged();
    }

    /**
     * 显示圆形或者长方形
     *
     * @param iscircle true-显示圆形
     */
    public void setCircleShape(boolean iscircle) {
        // Rebinds only when the shape actually changes, whereas both progress setters refresh on
        // every call.
        if (isCircle != iscircle) {
            isCircle = iscircle;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchInfo item) {
        if (item == null) {
            return;
        }
        KLog.d(TAG, item.toString());
        // Guards the divisions below, where zero would throw ArithmeticException. For example, a
        // 1080-pixel-wide screen with the default of 3 gives each item a maximum width of 360
        // pixels.
        if (itemShowSum == 0) {
            itemShowSum = 3;
        }
        // 获取屏幕宽
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // 按每行显示数设置适配器item宽
        ConstraintLayout clScreenConstraintLayout = helper.findView(R.id.cl_screen_protection);
        clScreenConstraintLayout.setMaxWidth(outMetrics.widthPixels / itemShowSum);
        //初始化
        RoundCornerImageView img = helper.findView(R.id.iv_img);
        CircleImageView cirImg = helper.findView(R.id.iv_img_circle);

        ConstraintLayout clImgConstraintLayout = helper.findView(R.id.cl_img);
        clImgConstraintLayout.setMaxWidth(outMetrics.widthPixels / itemShowSum);

        ImageView iv_add = helper.findView(R.id.iv_add);
        RelativeLayout rl_ImgNumShow = helper.findView(R.id.rl_click);
        ProgressBar pb_progress = helper.findView(R.id.pb_progress);

        String uri = item.getBitmapUri();
        // The add icon is hidden on every bind of this adapter.
        iv_add.setVisibility(View.GONE);
        if (uri == null || TextUtils.isEmpty(uri)) {
            //设置默认背景
            Glide.with(img.getContext()).asBitmap().load(R.drawable.popup_icon_default).into(img);
            Glide.with(cirImg.getContext()).asBitmap().load(R.drawable.popup_icon_default).into(cirImg);
        } else {
            if (ScreenProtectionPresenter.isWatch1(item)) {//watch1
                // The signature changes with the current time, so Glide never reuses a cached
                // result and loads the uri again on each bind. Both image views share these
                // options.
                RequestOptions requestOptions = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
                Glide.with(img.getContext()).asBitmap().apply(requestOptions).load(uri).error(0).into(img);
                Glide.with(cirImg.getContext()).asBitmap().apply(requestOptions).load(uri).error(0).into(cirImg);
            } else {
                // DATA keeps the original fetched data on disk, so later binds decode from that
                // cache instead of fetching again.
                Glide.with(img.getContext()).asDrawable().load(uri).diskCacheStrategy(DiskCacheStrategy.DATA).into(img);
                Glide.with(cirImg.getContext()).asDrawable().load(uri).diskCacheStrategy(DiskCacheStrategy.DATA).into(cirImg);
            }
        }

        if (isShowProgress) {//显示进度条
            rl_ImgNumShow.setVisibility(View.VISIBLE);
            pb_progress.setVisibility(View.VISIBLE);
            pb_progress.setProgress((int) progress);
        } else {//隐藏进度条
            rl_ImgNumShow.setVisibility(View.GONE);
            pb_progress.setVisibility(View.GONE);
            // Resetting to 0 stops a recycled row from showing an old value when the bar is shown
            // again.
            pb_progress.setProgress(0);
        }
        if (isCircle) {//设置圆形或者方形
            img.setVisibility(View.GONE);
            cirImg.setVisibility(View.VISIBLE);
        } else {
            cirImg.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }

        ImageView delImg = helper.findView(R.id.iv_delete);
        // Items the presenter restricts get no delete icon, so they cannot be removed from this
        // list.
        if (ScreenProtectionPresenter.restrictWatch(item)) {
            delImg.setVisibility(View.GONE);
        } else {
            delImg.setVisibility(View.VISIBLE);
        }

        // Registers the delete icon as a child click view and binds it on this holder, so its
        // clicks reach the adapter's child click listener. This runs on every bind.
        addChildClickViewIds(R.id.iv_delete);
        bindViewClickListener(helper, R.id.iv_delete);
    }

    //每行显示图片数
    public void setItemShowSum(int num) {
        itemShowSum = num;
    }
}
