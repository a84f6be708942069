/*
 * Shows a centered dialog with an entry field and passes the entered value as an int to a
 * registered listener. onCreateView sizes the window and sets cancelability from the constructor
 * flag. initView wires cancel to a plain dismissal and confirm to a dismissal followed by the
 * callback.
 */
package dhf.lib.home.dialog;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;

public class D40WallpaperDialog extends BaseDialogFragment {

    /**
     * Only controls cancelability here: true lets back and outside taps close the dialog, and the
     * layout and buttons are the same in both cases.
     */
    private final boolean isBarrage;
    private OnD40WallpaperDialogListener listener;

    public D40WallpaperDialog(boolean isBarrage) {
        this.isBarrage = isBarrage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The window is 90% of the screen width, content height and centered, with no
                // decor padding.
                lp.width = Math.round(getScreenWidth() * 0.9F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(isBarrage);
        View view = inflater.inflate(R.layout.dialog_d40_wallpaper, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Without a listener, confirm only dismisses the dialog.
     */
    public void setOnUserServiceListener(OnD40WallpaperDialogListener listener) {
        this.listener = listener;
    }

    private void initView(View cl) {
        TextView tv_cancel = cl.findViewById(R.id.dialog_cancel);
        TextView tv_sure = cl.findViewById(R.id.dialog_sure);
        EditText et = cl.findViewById(R.id.dialog_edit);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            // Dismisses first, then reports the value: an empty field reports 1, otherwise the
            // trimmed text is parsed, so " 30 " gives 30.
            dismiss();
            if (listener != null) {
                if(TextUtils.isEmpty(et.getText())){
                    listener.onClickSure(1);
                }else {
                    listener.onClickSure(Integer.parseInt(et.getText().toString().trim()));
                }
            }
        });
    }

    public interface OnD40WallpaperDialogListener {
        void onClickSure(int second);
    }
}
