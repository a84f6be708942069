/*
 * Shows a bottom-anchored dialog for a connected earbud device: a wallpaper (animated gif, looping
 * mp4 video or still image) or the device picture, plus battery bars for the left bud, right bud
 * and charging case. onCreateView sizes the window, binds the layout and starts a repeating
 * "loading" text animation. It then calls setWallPaper and either hideBattery or refreshBattery.
 * The animation reschedules itself every second until an image or video path removes it, or
 * onDestroy does. Battery values come from the constructors or the refreshBattery overloads and
 * are drawn by changeUiByDeviceStatus. The MediaPlayer for mp4 wallpapers is created on first use
 * and released in onDestroy.
 */
package dhf.lib.home.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogConnectedEarbudsBinding;
import dhf.lib.home.ui.TextureVideoViewOutlineProvider;
import dhf.lib.home.utils.DisplayUtils;

import java.io.IOException;
import java.util.Locale;

import me.devilsen.czxing.thread.ExecutorUtil;

public class ConnectedEarbudsDialog extends BaseDialogFragment {
    /**
     * Chooses which battery groups the dialog shows; each constant carries a numeric id so callers
     * can pass a plain int.
     */
    public enum DeviceStatus{
        STATUS_ONLY_EARBUDS(0),
        STATUS_ONLY_CHARGING(1),
        STATUS_CHARGING_EARBUDS(2);

        public final int id;

        DeviceStatus(int id) {
            this.id = id;
        }
        /**
         * Any id other than 1 or 2 falls back to STATUS_ONLY_EARBUDS, so 0, 5 and -1 all give the
         * earbuds-only layout.
         */
        public static DeviceStatus getStatusById(int id){
            if(id == STATUS_ONLY_CHARGING.id){
                return STATUS_ONLY_CHARGING;
            }else if(id == STATUS_CHARGING_EARBUDS.id){
                return STATUS_CHARGING_EARBUDS;
            }
            return STATUS_ONLY_EARBUDS;
        }

    }
    /**
     * Thresholds for changeProgress: above 50 the bar is green, 21 to 50 it is yellow, and 20 or
     * below it is red.
     */
    public static final int PROGRESS_NORMAL = 50;
    public static final int PROGRESS_WARNING = 20;
    /**
     * Null until onCreateView binds the layout. changeUiByDeviceStatus checks for null, but
     * hideBattery, updateDeviceImg and updateWallpaper dereference it directly, so they need the
     * view to exist.
     */
    private DialogConnectedEarbudsBinding mBinding;

    /**
     * Device image URL used by setWallPaper whenever no wallpaper with a file URL is available.
     */
    private String deviceUrl;

    private boolean isPreview;
    private PopupWindowBean wallpaperInfo;
    private DeviceStatus status;
    private int leftBattery;
    private int rightBattery;
    private int chargingBattery;

    /**
     * When set, changeUiByDeviceStatus overwrites all three battery fields with 100 before drawing
     * them.
     */
    private boolean isFullBattery;
    /**
     * Selects the universal-earphone branch in updateDeviceImg when the requested URL is empty.
     */
    private boolean isCommon;
    /**
     * When true, onCreateView hides every battery group instead of drawing values.
     */
    private boolean isHideBattery;

    /**
     * A null wallpaperInfo makes this a common dialog with batteries hidden. Battery values stay 0
     * because this constructor reads none.
     */
    public ConnectedEarbudsDialog(String url, boolean isPreview, PopupWindowBean wallpaperInfo,boolean isFullBattery){
        this.deviceUrl = url;
        this.isPreview = isPreview;
        this.wallpaperInfo = wallpaperInfo;
        this.status = DeviceStatus.STATUS_ONLY_EARBUDS;
        this.isFullBattery = isFullBattery;
        if(wallpaperInfo == null){
            isCommon =true;
            isHideBattery = true;
        }
    }

    /**
     * Copies the three quantities from the response. A null response leaves them at 0, which
     * changeUiByDeviceStatus shows as "--".
     */
    public ConnectedEarbudsDialog(String url, boolean isPreview, PopupWindowBean wallpaperInfo, DeviceStatus status, ADVInfoResponse advInfoResponse){
        this.deviceUrl = url;
        this.isPreview = isPreview;
        this.wallpaperInfo = wallpaperInfo;
        this.status = status;
        if(advInfoResponse != null) {
            this.leftBattery = advInfoResponse.getLeftDeviceQuantity();
            this.rightBattery = advInfoResponse.getRightDeviceQuantity();
            this.chargingBattery = advInfoResponse.getChargingBinQuantity();
        }
    }

    /**
     * Battery values stay 0 until a refreshBattery overload supplies them, unless isHideBattery
     * keeps the groups hidden.
     */
    public ConnectedEarbudsDialog(String url, boolean isPreview, PopupWindowBean wallpaperInfo,
                                  DeviceStatus status, boolean isHideBattery){
        this.deviceUrl = url;
        this.isPreview = isPreview;
        this.wallpaperInfo = wallpaperInfo;
        this.status = status;
        this.isHideBattery = isHideBattery;
    }
    /**
     * With no URL and isPreview false, setWallPaper shows a cached wallpaper if one is set,
     * otherwise the universal earphone icon.
     */
    public ConnectedEarbudsDialog(){
        this.isCommon = true;
        this.isHideBattery = true;
    }
    public ConnectedEarbudsDialog(String url){
        this.deviceUrl = url;
        this.isCommon = true;
        this.isHideBattery = true;
    }

    /**
     * 更新设备图片的url
     */
    public void updateUrl(String url){
        this.deviceUrl  = url;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped then.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                // For a 1080 px wide screen, width = round(1080 * 0.94) = 1015 and height = (1015
                // / 10) * 9 = 101 * 9 = 909, because the division is on ints.
                params.width = Math.round(getScreenWidth() * 0.94f);
                params.height = (params.width/10)*9;
                params.gravity = Gravity.BOTTOM;
                // Lifts the dialog 5 dp above the bottom edge that the BOTTOM gravity anchors it
                // to.
                params.y = ConvertUtils.dp2px(5);
                params.dimAmount = 0.3f;
                params.windowAnimations = R.style.BottomToTopAnim;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_connected_earbuds, container, false);
        mBinding = DataBindingUtil.bind(view);
        // Starts the loading text. Every image and video path below removes this callback when it
        // finishes, fails, or, for the device image, before loading starts.
        handler.post(runnable);
        mBinding.deleteIcon.setOnClickListener(v ->
                dismiss());
        setWallPaper(isPreview,wallpaperInfo);

        // Battery visibility is set after setWallPaper. Both only touch mBinding, which is bound
        // by now.
        if(isHideBattery){
            hideBattery();
        }else {
            refreshBattery(status);
        }

        return view;

    }

    /**
     * Preview uses the passed wallpaper if it has a file URL, otherwise the device image.
     * Non-preview uses the cached server wallpaper for usingWallpaperId. The device image is used
     * when no wallpaper id is set or its cached wallpaper has no file URL.
     */
    public void setWallPaper(boolean isPreview,PopupWindowBean wallpaperInfo){
        if(isPreview){
            if(wallpaperInfo != null && !StringUtils.isEmpty(wallpaperInfo.getFileUrl())){
                updateWallpaper(wallpaperInfo);
            }else {
                updateDeviceImg(deviceUrl);
            }
        } else{
            // 使用本地壁纸数据
            if(ProductPicHelper.getInstance().usingWallpaperId > 0){
                PopupWindowBean cachedWallpaper = ProductPicHelper.getInstance().getCacheServerWallpaperMsg(ProductPicHelper.getInstance().usingWallpaperId);
                if(cachedWallpaper != null && !StringUtils.isEmpty(cachedWallpaper.getFileUrl())){
                    updateWallpaper(cachedWallpaper);
                }else {
                    updateDeviceImg(deviceUrl);
                }
            }else {
                updateDeviceImg(deviceUrl);
            }
        }
    }

    /**
     * Removes the loading text right away because none of the device-image requests below has a
     * listener to do it later. Empty URLs use a bundled drawable: the universal icon when common
     * and deviceUrl is empty, otherwise the default headphones image. A URL ending in ".gif" loads
     * as an animation into ivDeviceImg, with the headphones image on error. Any other URL loads as
     * a bitmap into ivWallPaper.
     */
    private void updateDeviceImg (String url){
        mBinding.ivLoding.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        int resId = R.drawable.home_image_headphones_default;
        if(StringUtils.isEmpty(url)){
            if(isCommon){
                if(TextUtils.isEmpty(deviceUrl)){
                    mBinding.ivDeviceImg.setImageResource(R.drawable.home_icon_universal_earphone);
                }else{
                    RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(BaseApplication.getInstance()).asGif().load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
                    gifDrawableRequestBuilder.error(resId)
                            .priority(Priority.IMMEDIATE)
                            .into(mBinding.ivDeviceImg);
                }
            }else{
                mBinding.ivDeviceImg.setImageResource(resId);
            }
        }else{
            // The suffix test is case-sensitive, so "x.GIF" takes the bitmap path.
            if (url.endsWith(".gif")){
                RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(BaseApplication.getInstance()).
                        asGif().
                        load(url).
                        diskCacheStrategy(DiskCacheStrategy.DATA);
                gifDrawableRequestBuilder.error(resId)
                        .priority(Priority.IMMEDIATE)
                        .into(mBinding.ivDeviceImg);

            }else{
                RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(BaseApplication.getInstance()).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA);
                bitmapRequestBuilder.priority(Priority.IMMEDIATE)
                        .into(mBinding.ivWallPaper);
            }
        }
    }

    /**
     * Created on the first mp4 wallpaper and reused, then released and nulled in onDestroy.
     */
    MediaPlayer mediaPlayer;
    private void updateWallpaper(PopupWindowBean wallpaperInfo){
        // Only colors starting with '#' are parsed; a malformed value such as "#12" keeps the
        // current color.
        if(!StringUtils.isEmpty(wallpaperInfo.getTitleColor()) && wallpaperInfo.getTitleColor().startsWith("#")){
            try {
                mBinding.tvTitle.setTextColor(Color.parseColor(wallpaperInfo.getTitleColor()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // The type is the text after the last dot, so "clip.mp4" gives "mp4", while a value
        // without a dot such as "gif" is used as is. getFileType() must be non-null because
        // contains is called on it.
        String url = wallpaperInfo.getFileUrl();
        String fileType = wallpaperInfo.getFileType();
        if(wallpaperInfo.getFileType().contains(".")){
            fileType= wallpaperInfo.getFileType().substring(wallpaperInfo.getFileType().lastIndexOf(".")+1);
        }
        // Matching is exact and case-sensitive, so "GIF", "jpg" or "png" all take the default
        // still-image path.
        switch (fileType){
            case "gif"://gif
                RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(BaseApplication.getInstance()).asGif().
                        load(url).
                        diskCacheStrategy(DiskCacheStrategy.DATA);
                // Both callbacks stop the loading text. Returning false lets Glide go on to show
                // the image, or its failure handling, as usual.
                gifDrawableRequestBuilder.priority(Priority.IMMEDIATE)
                        .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        mBinding.ivLoding.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        mBinding.ivLoding.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                        return false;
                    }
                }).into(mBinding.ivWallPaper);

                break;
            case "mp4":
                // Shows a still frame from getLoadUrl() in ivWallPaper while the video itself
                // prepares.
                RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(BaseApplication.getInstance()).asBitmap().load(wallpaperInfo.getLoadUrl()).diskCacheStrategy(DiskCacheStrategy.DATA);
                bitmapRequestBuilder.priority(Priority.IMMEDIATE)
                        .into(mBinding.ivWallPaper);

                //创建一个MediaPlayer对象
                if(mediaPlayer == null){
                    mediaPlayer = new MediaPlayer();
                }

                try {
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.setLooping(true); // 设置循环播放
                    // Playback starts only when preparation completes. The still and the loading
                    // text are hidden at that point so the video in the TextureView becomes
                    // visible.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            mBinding.ivWallPaper.setVisibility(View.GONE);
                            mBinding.ivLoding.setVisibility(View.GONE);
                            handler.removeCallbacks(runnable);
                        }
                    });
                } catch (IOException e) {
                    // On setDataSource I/O failures the still stays shown and loading stops.
                    mBinding.ivLoding.setVisibility(View.GONE);
                    handler.removeCallbacks(runnable);
                    break;
                }
                // Clips the video view to an outline with a 10 dp radius.
                mBinding.roundTextureView.setOutlineProvider(new TextureVideoViewOutlineProvider(DisplayUtils.dip2px(getContext(),10)));
                mBinding.roundTextureView.setClipToOutline(true);
                // prepareAsync is called only once the TextureView's surface exists, so the player
                // has a surface to draw on before it prepares. This listener is reached only after
                // setDataSource succeeded.
                mBinding.roundTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                        // Wraps the texture in a Surface and hands it to the player before
                        // starting preparation.
                        Surface surface = new Surface(surfaceTexture);
                        mediaPlayer.setSurface(surface);
                        surface.release();
                        mediaPlayer.prepareAsync(); // 异步准备，等待视频加载完成
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        // Returning true lets the TextureView release the SurfaceTexture.
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                    }
                });
                break;
            default:
                // png ...
                RequestBuilder<Bitmap> bitmapRequestBuilder1 = Glide.with(BaseApplication.getInstance()).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.DATA);

                // Still images hide the loading text on both success and failure, like the gif
                // path.
                bitmapRequestBuilder1.priority(Priority.IMMEDIATE)
                        .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        mBinding.ivLoding.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mBinding.ivLoding.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                        return false;
                    }
                }).into(mBinding.ivWallPaper);

                break;

        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Uses the no-argument constructor, so it is bound to the Looper of the thread that constructs
     * the dialog.
     */
    Handler handler = new Handler();
    StringBuilder stringBuilder ;
    /**
     * Dot count for the next tick. It cycles 1, 2, 3, 1.
     */
    int index = 1;
    /**
     * Each tick rebuilds the text as "loading" plus index dots, for example index 2 gives
     * "loading..". It posts that text to the UI thread, advances index (3 wraps back to 1) and
     * reschedules itself 1000 ms later. It keeps running until removeCallbacks is called.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(stringBuilder == null){
                stringBuilder = new StringBuilder();
            }
            if(stringBuilder != null){
                stringBuilder.replace(0,stringBuilder.length(),"");
                stringBuilder.append("loading");
            }
            for(int i =0;i<index;i++){
                if(stringBuilder != null){
                    stringBuilder.append(".");
                }
            }

            // The text update goes through ExecutorUtil.runOnUiThread so the view is touched on
            // the UI thread.
            ExecutorUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.ivLoding.setText(stringBuilder);
                }
            });
            index++;
            if(index > 3){
                index = 1;
            }
            handler.postDelayed(this,1000);
        }
    };

    /**
     * Stops the layout's video view when the dialog closes. The check covers a dismissal before
     * the view was bound.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if(mBinding != null){
            mBinding.videoView.stopPlayback();
        }
        super.onDismiss(dialog);
    }

    /**
     * Hides the label and value group of all three batteries. mBinding must already be bound.
     */
    public void hideBattery(){
        mBinding.clLeftBattery.setVisibility(View.GONE);
        mBinding.clLeftBatteryValue.setVisibility(View.GONE);
        mBinding.clRightBattery.setVisibility(View.GONE);
        mBinding.clRightBatteryValue.setVisibility(View.GONE);
        mBinding.clChargingBattery.setVisibility(View.GONE);
        mBinding.clChargingBatteryValue.setVisibility(View.GONE);
    }



    /**
     * Redraws using the battery values already stored in the fields.
     */
    public void refreshBattery(DeviceStatus status){
        changeUiByDeviceStatus(status);
    }

    /**
     * Stores the new values first so changeUiByDeviceStatus draws them. Before the view exists
     * they are only stored.
     */
    public void refreshBattery(DeviceStatus status , int leftBattery, int rightBattery , int chargingBattery){
        this.leftBattery = leftBattery;
        this.rightBattery = rightBattery;
        this.chargingBattery = chargingBattery;
        changeUiByDeviceStatus(status);
    }

    /**
     * 根据设备信息刷新电量
     */
    public void refreshBattery(DeviceStatus status , ADVInfoResponse advInfoResponse){
        this.leftBattery = advInfoResponse.getLeftDeviceQuantity();
        this.rightBattery = advInfoResponse.getRightDeviceQuantity();
        this.chargingBattery = advInfoResponse.getChargingBinQuantity();
        changeUiByDeviceStatus(status);
    }
    /**
     * Same as the ADVInfoResponse overload, reading the quantities from a BLE scan message, which
     * must be non-null.
     */
    public void refreshBattery(DeviceStatus status , BleScanMessage advInfoResponse){
        this.leftBattery = advInfoResponse.getLeftDeviceQuantity();
        this.rightBattery = advInfoResponse.getRightDeviceQuantity();
        this.chargingBattery = advInfoResponse.getChargingBinQuantity();
        changeUiByDeviceStatus(status);
    }

    /**
     * Does nothing before the view is bound or when status is null. It sets which groups are
     * visible, then fills in the bars and texts for all three batteries, including hidden ones.
     */
    private void changeUiByDeviceStatus(DeviceStatus status){
        if(mBinding == null){
            return;
        }
        if(status == null){
            return;
        }
        switch (status){
            case STATUS_ONLY_CHARGING:
                mBinding.clLeftBattery.setVisibility(View.GONE);
                mBinding.clLeftBatteryValue.setVisibility(View.GONE);
                mBinding.clRightBattery.setVisibility(View.GONE);
                mBinding.clRightBatteryValue.setVisibility(View.GONE);
                mBinding.clChargingBattery.setVisibility(View.VISIBLE);
                mBinding.clChargingBatteryValue.setVisibility(View.VISIBLE);
                break;
            case STATUS_CHARGING_EARBUDS:
                mBinding.clLeftBattery.setVisibility(View.VISIBLE);
                mBinding.clLeftBatteryValue.setVisibility(View.VISIBLE);
                mBinding.clRightBattery.setVisibility(View.VISIBLE);
                mBinding.clRightBatteryValue.setVisibility(View.VISIBLE);
                mBinding.clChargingBattery.setVisibility(View.VISIBLE);
                mBinding.clChargingBatteryValue.setVisibility(View.VISIBLE);
                break;
            case STATUS_ONLY_EARBUDS:
            default:
                mBinding.clLeftBattery.setVisibility(View.VISIBLE);
                mBinding.clLeftBatteryValue.setVisibility(View.VISIBLE);
                mBinding.clRightBattery.setVisibility(View.VISIBLE);
                mBinding.clRightBatteryValue.setVisibility(View.VISIBLE);
                mBinding.clChargingBattery.setVisibility(View.GONE);
                mBinding.clChargingBatteryValue.setVisibility(View.GONE);
                break;
        }

            // The fields themselves are overwritten, so while isFullBattery is set every draw
            // shows 100, whatever values were passed in.
            if(isFullBattery){
                leftBattery = 100;
                rightBattery = 100;
                chargingBattery = 100;
            }
            changeProgress(mBinding.pbLeftBattery, leftBattery);
            changeProgress(mBinding.pbRightBattery, rightBattery);
            changeProgress(mBinding.pbChargingBattery, chargingBattery);
            // For example, 75 becomes "75%".
            mBinding.tvLeftBattery.setText(String.format(Locale.getDefault(), "%d%%", leftBattery));
            mBinding.tvRightBattery.setText(String.format(Locale.getDefault(), "%d%%", rightBattery));
            mBinding.tvChargingBattery.setText(String.format(Locale.getDefault(), "%d%%", chargingBattery));

            // 0 is treated as unknown and shown as "--", while its bar stays at 0 with the red
            // drawable.
            if (leftBattery == 0) {
                mBinding.tvLeftBattery.setText("--");
            }
            if (rightBattery == 0) {
                mBinding.tvRightBattery.setText("--");
            }
            if (chargingBattery == 0) {
                mBinding.tvChargingBattery.setText("--");
            }

    }

    /**
     * Picks the bar drawable by level, then sets the progress: 51 is green, 50 and 21 are yellow,
     * 20 and 0 are red.
     */
    private void changeProgress(ProgressBar progressBar, int battery) {
        if (battery > PROGRESS_NORMAL) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.bg_green_progress));
        } else if (battery > PROGRESS_WARNING) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.bg_yellow_progress));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(progressBar.getContext(), R.drawable.bg_red_progress));
        }

        progressBar.setProgress(battery);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loading text and frees the player. Nulling mediaPlayer makes a later mp4
        // wallpaper create a new one.
        handler.removeCallbacks(runnable);
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
