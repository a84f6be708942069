/*
 * Shows a popup card, meant to be added to a window, with an earbud picture or a server-supplied
 * wallpaper (still image, GIF or looping video) and left, right and case battery levels. The
 * constructor inflates the layout. onAttachedToWindow binds the child views and picks wallpaper or
 * device image, so url must be set before attach and refreshBattery only works after it. Showing
 * relies on the caller: dismiss expects the view's tag to hold the WindowManager it was added to
 * and the activated flag to mark it as shown. Clearing that flag on dismiss or detach makes later
 * dismiss calls do nothing.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.base.Injection;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;

import java.util.Locale;

public class DevicePopDialogView extends ConstraintLayout {
    /**
     * Read only once, in initView on attach; a null or empty value shows the bundled default
     * headphone drawable.
     */
    public String url;/*耳机图片*/
    private ImageView ivWallpaper;/*壁纸*/
    private TextView tvTitle;
    private VideoView videoView;
    private ImageView ivDeviceImg;
    private LinearLayout clLeftBattery, clLeftBatteryValue;
    private ProgressBar pbLeftBattery;
    private TextView tvLeftBattery;
    private LinearLayout clRightBattery, clRightBatteryValue;
    private ProgressBar pbRightBattery;
    private TextView tvRightBattery;
    private LinearLayout clChargingBattery, clChargingBatteryValue;
    private ProgressBar pbChargingBattery;
    private TextView tvChargingBattery;
    /**
     * Last values passed to refreshBattery; changeUiByDeviceStatus draws from these fields rather
     * than from its arguments.
     */
    private int leftBattery, rightBattery, chargingBattery;
    private ConnectedEarbudsDialog.DeviceStatus status;

    public DevicePopDialogView(Context context) {
        super(context);
        // Children are inflated here but looked up only in initView, so the view fields stay null
        // until the view is attached.
        LayoutInflater.from(context).inflate(R.layout.view_connected_device_pop, this);
        status = ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_EARBUDS;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so re-adding the view rebinds the children and reloads the image
        // or wallpaper from the current url and wallpaper id.
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared so that a dismiss after the view has left the window does not try to remove it
        // from the WindowManager a second time.
        setActivated(false);
        super.onDetachedFromWindow();
    }

    public void dismissWithIgnore() {
        if (isActivated()) {
            dismiss();
        }
    }

    /**
     * Dismiss this tip from the window
     */
    public void dismiss() {
        // The activated flag guards the cast and removal below; getTag() must hold the
        // WindowManager that added this view.
        if (isActivated()) {
            ((WindowManager) getTag()).removeViewImmediate(this);
            // Dropping the tag and the flag turns repeated dismiss calls into no-ops.
            setTag(null);
            setActivated(false);
            // Playback is stopped only if the mp4 wallpaper is still running; other wallpaper
            // types leave the VideoView idle.
            if (videoView != null && videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }
    }

    private void initView() {
        ConstraintLayout clRoot = findViewById(R.id.cl_root);
        ivWallpaper = findViewById(R.id.iv_wall_paper);
        tvTitle = findViewById(R.id.tv_title);
        videoView = findViewById(R.id.videoView);
        ivDeviceImg = findViewById(R.id.iv_device_img);
        clLeftBattery = findViewById(R.id.cl_left_battery);
        clLeftBatteryValue = findViewById(R.id.cl_left_battery_value);
        pbLeftBattery = findViewById(R.id.pb_left_battery);
        tvLeftBattery = findViewById(R.id.tv_left_battery);
        clRightBattery = findViewById(R.id.cl_right_battery);
        clRightBatteryValue = findViewById(R.id.cl_right_battery_value);
        pbRightBattery = findViewById(R.id.pb_right_battery);
        tvRightBattery = findViewById(R.id.tv_right_battery);
        clChargingBattery = findViewById(R.id.cl_charging_battery);
        clChargingBatteryValue = findViewById(R.id.cl_charging_battery_value);
        pbChargingBattery = findViewById(R.id.pb_charging_battery);
        tvChargingBattery = findViewById(R.id.tv_charging_battery);

        // A tap anywhere on the card closes it first, then acts only if the app is in the
        // background.
        clRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithIgnore();
                if (CommonUtils.isBackground(getContext())) {
                    if (DhfApp.mBaseFunction != null) {
                        // Skipping to home depends on the optional DhfApp.mBaseFunction; when it
                        // is null only the value below is posted.
                        DhfApp.mBaseFunction.skipToHome();
                    }
                    // The value 1 is posted from the click, so observers of connectEarbudsChip
                    // receive it on the main thread.
                    Injection.provideMyRepository().connectEarbudsChip.postValue(1);
                }
            }
        });

        // A positive usingWallpaperId selects the wallpaper path; zero or negative shows the
        // device picture on a plain background.
        if (ProductPicHelper.getInstance().usingWallpaperId > 0) {
            PopupWindowBean cacheServerWallpaperMsg =
                    ProductPicHelper.getInstance().getCacheServerWallpaperMsg(ProductPicHelper.getInstance().usingWallpaperId);
            // If the cached bean is null or has no file URL, nothing is changed: the device image,
            // video and title color keep their layout defaults.
            if (cacheServerWallpaperMsg != null && !StringUtils.isEmpty(cacheServerWallpaperMsg.getFileUrl())) {
                updateWallpaper(cacheServerWallpaperMsg);
                ivDeviceImg.setImageResource(0);
                ivDeviceImg.setVisibility(INVISIBLE);
            }
        } else {
            updateDeviceImg(url);
            ivDeviceImg.setVisibility(VISIBLE);
            videoView.setVisibility(GONE);
            ivWallpaper.setImageResource(0);
            // Restores the normal title color, since a wallpaper bean may have set a custom one on
            // a previous attach.
            tvTitle.setTextColor(getContext().getColor(R.color.color_text_title));
        }
    }

    //更新壁纸
    private void updateWallpaper(PopupWindowBean bean) {
        // Only values starting with "#" are parsed; a malformed value such as "#12" keeps the
        // current color.
        if (!StringUtils.isEmpty(bean.getTitleColor()) && bean.getTitleColor().startsWith("#")) {
            try {
                tvTitle.setTextColor(Color.parseColor(bean.getTitleColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        String fileUrl = bean.getFileUrl();
        String fileType = bean.getFileType();
        // Java matches the string cases regardless of where default sits, so anything other than
        // "gif" or "mp4" loads as a still bitmap.
        switch (fileType) {
            default:
                Glide.with(BaseApplication.getInstance()).asBitmap()
                        .load(fileUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.IMMEDIATE)
                        .into(ivWallpaper);
                break;
            case "gif":
                Glide.with(BaseApplication.getInstance()).asGif()
                        .load(fileUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.IMMEDIATE)
                        .into(ivWallpaper);
                break;
            case "mp4":
                // For mp4 the load URL is shown as a still placeholder in ivWallpaper while the
                // video at fileUrl starts underneath.
                Glide.with(BaseApplication.getInstance()).asBitmap()
                        .load(bean.getLoadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .priority(Priority.IMMEDIATE)
                        .into(ivWallpaper);
                videoView.setVisibility(VISIBLE);
                videoView.setVideoURI(Uri.parse(fileUrl));
                videoView.start();
                videoView.setOnPreparedListener(mediaPlayer -> {
                    // Looping keeps the wallpaper video playing until dismiss stops it.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                //第一帧渲染开始时，隐藏占位图
                                ivWallpaper.setVisibility(View.GONE);
                            }
                            // Returning true marks every info event as handled.
                            return true;
                        }
                    });
                });
                break;
        }
    }

    private void updateDeviceImg(String url) {
        int defaultImg = R.drawable.home_image_headphones_default;
        // Null or empty URL sets the default resource directly with no Glide request.
        if (StringUtils.isEmpty(url)) {
            ivDeviceImg.setImageResource(defaultImg);
        } else if (url.endsWith(".gif")) {
            Glide.with(BaseApplication.getInstance()).asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(defaultImg)
                    .priority(Priority.IMMEDIATE)
                    .into(ivDeviceImg);
        } else {
            Glide.with(BaseApplication.getInstance()).asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(defaultImg)
                    .priority(Priority.IMMEDIATE)
                    .into(ivDeviceImg);
        }
    }

    public void setDeviceStatus(ConnectedEarbudsDialog.DeviceStatus status) {
        this.status = status;
    }

    /**
     * Stores all three levels before redrawing, so the texts and bars always reflect the most
     * recent call.
     */
    public void refreshBattery(ConnectedEarbudsDialog.DeviceStatus status, int left, int right, int charging) {
        leftBattery = left;
        rightBattery = right;
        chargingBattery = charging;
        changeUiByDeviceStatus(status);
    }

    private void changeUiByDeviceStatus(ConnectedEarbudsDialog.DeviceStatus status) {
        // With a null status the new levels are stored but nothing is redrawn until a later call
        // passes a status.
        if (status == null) {
            return;
        }
        // Charging earbuds shows all three groups, only-charging shows just the case, and any
        // other status (including only-earbuds) shows left and right.
        switch (status) {
            case STATUS_CHARGING_EARBUDS:
                clLeftBattery.setVisibility(VISIBLE);
                clLeftBatteryValue.setVisibility(VISIBLE);
                clRightBattery.setVisibility(VISIBLE);
                clRightBatteryValue.setVisibility(VISIBLE);
                clChargingBattery.setVisibility(VISIBLE);
                clChargingBatteryValue.setVisibility(VISIBLE);
                break;
            case STATUS_ONLY_CHARGING:
                clLeftBattery.setVisibility(GONE);
                clLeftBatteryValue.setVisibility(GONE);
                clRightBattery.setVisibility(GONE);
                clRightBatteryValue.setVisibility(GONE);
                clChargingBattery.setVisibility(VISIBLE);
                clChargingBatteryValue.setVisibility(VISIBLE);
                break;
            default:
                clLeftBattery.setVisibility(VISIBLE);
                clLeftBatteryValue.setVisibility(VISIBLE);
                clRightBattery.setVisibility(VISIBLE);
                clRightBatteryValue.setVisibility(VISIBLE);
                clChargingBattery.setVisibility(GONE);
                clChargingBatteryValue.setVisibility(GONE);
                break;
        }
        // Hidden groups are still updated, so switching status later shows current values.
        changeProgress(pbLeftBattery, leftBattery);
        changeProgress(pbRightBattery, rightBattery);
        changeProgress(pbChargingBattery, chargingBattery);
        // Formats with the default locale, e.g. 75 becomes "75%".
        tvLeftBattery.setText(String.format(Locale.getDefault(), "%d%%", leftBattery));
        tvRightBattery.setText(String.format(Locale.getDefault(), "%d%%", rightBattery));
        tvChargingBattery.setText(String.format(Locale.getDefault(), "%d%%", chargingBattery));
    }

    private void changeProgress(ProgressBar progressBar, int battery) {
        // Thresholds: above 50 is green, 21 to 50 yellow, 20 or less red; e.g. 50 gives yellow and
        // 20 gives red.
        if (battery > 50) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.bg_green_progress));
        } else if (battery > 20) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.bg_yellow_progress));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.bg_red_progress));
        }
        // Progress is set after the drawable is swapped, so the new drawable is drawn at the
        // current level.
        progressBar.setProgress(battery);
    }
}
