/*
 * Shows a dialog for a device being found, with its name, a product picture and a connect button,
 * and notifies one listener of connect, dismiss and preload results. The picture URL is looked up
 * through ProductPicHelper by mac, pid and vid, both when the view is created and in preload.
 * updateImageView loads the URL with Glide or falls back to a bundled drawable. mac must be set
 * with setMac before either lookup, since both pass it. preload can run before the dialog is shown
 * so the picture is ready, and isPreloading reports whether such a run is still pending.
 */
package dhf.lib.home.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;

public class FindEarbudsDialog extends BaseDialogFragment {
    private OnDialogEventListener mOnClickListener;
    private ImageView ivFindImg;
    private ImageView ivClose;
    private TextView tvDeviceName;
    private String mac;
    private String deviceName;
    private int pid;
    private int vid;
    /**
     * True from the start of preload until any of its three callback paths finishes.
     */
    private boolean isPreloading;

    /**
     * Lookup callbacks can arrive after the dialog has gone, so this returns early unless the
     * fragment is added; otherwise requireContext could throw.
     */
    private void updateImageView(String url) {
        if (isDetached() || !isAdded()) return;
       final int resourceId = R.drawable.ic_find_earbuds;
        // An empty or null URL shows the bundled picture. A URL ending in .gif loads as an
        // animated GIF and any other URL as a still bitmap. Both cache the fetched data on disk
        // and show the bundled picture if loading fails.
        if(StringUtils.isEmpty(url)) {
            ivFindImg.setImageResource(resourceId);
        }else {
            if(url.endsWith(".gif")) {
                Glide.with(requireContext()).asGif().load(url).centerInside().diskCacheStrategy(DiskCacheStrategy.DATA).error(resourceId).priority(Priority.IMMEDIATE).into(ivFindImg);
            }else {
                Glide.with(requireContext()).asBitmap().load(url).centerInside().diskCacheStrategy(DiskCacheStrategy.DATA).error(resourceId).priority(Priority.IMMEDIATE).into(ivFindImg);
            }
        }
    }


    /**
     * The listener given here is the one used by the connect, preload and dismiss callbacks;
     * setOnDialogEventListener can replace it.
     */
    public FindEarbudsDialog(String deviceName, int pid, int vid, OnDialogEventListener onClickListener) {
        this.deviceName = deviceName;
        this.pid = pid;
        this.vid = vid;
        this.mOnClickListener = onClickListener;
    }

    public void setMac(String aMac) {
        mac = aMac;
    }

    /**
     * Compares by suffix, so a stored "AA:BB:CC:DD:EE:FF" matches "EE:FF" or the full value; an
     * empty or null value on either side never matches.
     */
    public boolean isMatching(String aMac) {
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(aMac)) {
            return false;
        }
        return mac.endsWith(aMac);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The window is 94% of the screen width, anchored to the bottom and lifted 5 dp,
                // with a 0.3 dim and a bottom-to-top window animation.
                lp.width = Math.round(getScreenWidth() * 0.94f);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.y = ConvertUtils.dp2px(5);
                lp.dimAmount = 0.3f;
                lp.windowAnimations = R.style.BottomToTopAnim;
                dialogWindow.setAttributes(lp);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_find_earbuds, container, false);
        ivClose = view.findViewById(R.id.iv_close);
        tvDeviceName = view.findViewById(R.id.tv_device_name);
        ivFindImg = view.findViewById(R.id.iv_find_img);
        if (!StringUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }
        TextView btn_connect = view.findViewById(R.id.btn_connect);
        // Connect closes the dialog and then calls onConnectClick; the dismissal also leads to
        // onDismiss below.
        btn_connect.setOnClickListener(v -> {
            dismiss();
            mOnClickListener.onConnectClick();
        });
        // Starts the picture lookup each time the view is created; a failed lookup shows the
        // bundled picture.
        ProductPicHelper.getInstance(). getProductPic(mac,pid,vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean devicePicBean) {
                updateImageView(devicePicBean.getFindGif());
            }

            @Override
            public void onFailed(int code, String message) {
                updateImageView(null);
            }
        });
        return view;
    }

    /**
     * Works in two steps: first the picture URL is looked up, then Glide fetches it ahead of time.
     * onPreload gets true only when the second step reports success, and in that case the image
     * view is also updated if the dialog is already added.
     */
    public void preload() {
        isPreloading = true;
        ProductPicHelper.getInstance().getProductPic(mac,pid,vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean result) {
                ProductPicHelper.getInstance().immediatePreloadFromGlide(result.getFindGif(), new ProductPicHelper.HttpCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if(aBoolean){
                            updateImageView(result.getFindGif());
                        }
                        // The flag is cleared after onPreload, so inside that callback
                        // isPreloading still returns true.
                        mOnClickListener.onPreload(aBoolean);
                        isPreloading = false;
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        mOnClickListener.onPreload(false);
                        isPreloading = false;
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {
                mOnClickListener.onPreload(false);
                isPreloading = false;
            }
        });
    }

    public boolean isPreloading(){
        return isPreloading;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The close icon only dismisses; onDismiss below still notifies the listener.
        ivClose.setOnClickListener(v ->
                dismiss()
                );

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss();
        }
    }

    public void setOnDialogEventListener(OnDialogEventListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnDialogEventListener {
        void onPreload(boolean isSuccess);

        void onConnectClick();

        void onDismiss();
    }


}
