/*
 * Shows a bottom-anchored dialog with an animated earbud image from a bundled gif. Its button
 * forwards taps to an OnDialogEventListener, and a close icon dismisses it. onCreateView sizes the
 * window, inflates the layout, starts the gif and wires the button. onActivityCreated then
 * attaches the close handler to the ivClose that onCreateView found. The listener can come from
 * the constructor or from the setter.
 */
package dhf.lib.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;

public class ConnectedKuwoDialog extends BaseDialogFragment{

    /**
     * Found in onCreateView and used in onActivityCreated, which runs after it.
     */
    private ImageView ivClose;
    private OnDialogEventListener mOnClickListener;

    /**
     * Leaves the listener null. Used when the framework recreates the fragment, so the setter must
     * supply one.
     */
    public ConnectedKuwoDialog(){
    }

    public ConnectedKuwoDialog(OnDialogEventListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                // For a 1080 px wide screen the width is round(1080 * 0.9) = 972. The height
                // follows the content.
                params.width = Math.round(getScreenWidth() * 0.9f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                params.dimAmount = 0.2f;
                params.windowAnimations = R.style.BottomToTopAnim;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_connected_kuwo_popupwindow, container, false);
        ivClose = view.findViewById(R.id.iv_close);
        ImageView ivDeviceImg = view.findViewById(R.id.iv_device_img);
        // Loads the bundled gif resource as an animation, scaled with centerInside to fit the
        // image view.
        RequestBuilder<GifDrawable> gifDrawableRequestBuilder = Glide.with(requireContext()).
                asGif().load(R.drawable.ic_kuwo_earbuds).centerInside();
        gifDrawableRequestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA).into(ivDeviceImg);
        TextView tvGoToKuwo = view.findViewById(R.id.tv_go_to_kuwo);
        // A copy the system recreated has no listener, so the tap is ignored there.
        tvGoToKuwo.setOnClickListener(v->{
            if (mOnClickListener != null) {
                mOnClickListener.onGotoKuwoClick();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ivClose is assigned in onCreateView, which runs before this method, so it is non-null
        // here.
        ivClose.setOnClickListener(v->{
            dismiss();
        });

    }

    /**
     * Replaces any listener given to the constructor. Passing null makes the button tap do
     * nothing.
     */
    public void setOnDialogEventListener(OnDialogEventListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    /**
     * Callback for a tap on the dialog's button. It is the only event this dialog forwards.
     */
    public interface OnDialogEventListener{
        void onGotoKuwoClick();
    }
}
