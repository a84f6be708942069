/*
 * Builds a centered text-entry dialog that runs in one of two modes chosen at construction.
 * Barrage mode allows 26 characters, shows a cancel button, can be cancelled, and rejects blank
 * input with a toast. The other mode allows 5 characters, hides cancel and cannot be cancelled.
 * onCreateView styles the window, then initView wires the views, and the registered listener gets
 * the trimmed text after the dialog is dismissed.
 */
package dhf.lib.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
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
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;

public class D40CreateDialog extends BaseDialogFragment {

    /**
     * Fixed for the dialog's life; it picks the title, hint, button text, length limit, cancel
     * visibility and cancelability.
     */
    private final boolean isBarrage;
    private OnD40CreateDialogListener listener;

    public D40CreateDialog(boolean isBarrage){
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
                // Width is 90% of the screen width, e.g. 1080 px gives 972 px, and height follows
                // the content.
                lp.width = Math.round(getScreenWidth() * 0.9F);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // In the non-barrage mode, back and outside taps don't close the dialog and the cancel
        // button is hidden, so the confirm button is the only way out.
        setCancelable(isBarrage);
        View view = inflater.inflate(R.layout.dialog_d40_create, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Must be set before the user taps confirm; with no listener the dialog still dismisses but
     * the text is dropped.
     */
    public void setOnUserServiceListener(OnD40CreateDialogListener listener) {
        this.listener = listener;
    }

    private void initView(View cl) {
        TextView tv_title =  cl.findViewById(R.id.dialog_title);
        TextView tv_describe = cl.findViewById(R.id.dialog_describe);
        TextView tv_cancel = cl.findViewById(R.id.dialog_cancel);
        TextView tv_sure = cl.findViewById(R.id.dialog_sure);
        EditText et = cl.findViewById(R.id.dialog_edit);
        // The length filter caps both typed and pasted text: 26 characters in barrage mode, 5
        // otherwise.
        int max = isBarrage?26:5;
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        tv_title.setText(isBarrage ? R.string.ios_string_486 : R.string.ios_string_485);

        String barrageHint = tv_describe.getContext().getString(R.string.ios_string_484);
        String textHint = tv_describe.getContext().getString(R.string.ios_string_483);

        // Every occurrence of "10" in the barrage hint becomes "26", the same figure as the
        // barrage length limit; the other hint is used unchanged.
        barrageHint = barrageHint.replace("10","26");
        tv_describe.setText(isBarrage ?barrageHint:  textHint);
        tv_sure.setText(isBarrage ? R.string.confirm:R.string.save);
        tv_cancel.setVisibility(isBarrage ? View.VISIBLE:View.GONE);

        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            boolean check = false;
            // Only barrage mode validates: empty text or text that is only whitespace shows a
            // toast and keeps the dialog open, while the other mode accepts an empty string.
            if(isBarrage){
                if(TextUtils.isEmpty(et.getText()) || TextUtils.isEmpty(et.getText().toString().trim())){
                    ToastUtils.showShort(getString(R.string.ios_string_315));
                    check = true;
                }
            }
            if(!check) {
                // The dialog is dismissed before the listener runs, and the listener receives the
                // text with leading and trailing whitespace removed.
                dismiss();
                if (listener != null) {
                        listener.onClickSure(et.getText().toString().trim());
                }
            }
        });
    }

    public interface OnD40CreateDialogListener {
        void onClickSure(String sureText);
    }
}
