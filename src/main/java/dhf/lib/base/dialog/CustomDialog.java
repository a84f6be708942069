/*
 * Builds and shows a non-cancelable message dialog from one static call and returns it. A
 * non-empty confirmText gives a single confirm button; otherwise a two-button row appears, with
 * cancel and completion labels that default to string resources. Every button dismisses the dialog
 * before notifying the optional listener, and completion reports through onConfirmClick just as
 * confirm does. The window is centered at 90% of the screen width.
 */
package dhf.lib.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import dhf.lib.base.R;
import dhf.lib.base.utils.AppUtil;

import java.util.Objects;

public class CustomDialog {

    public static AlertDialog showCustomDialog(Context context,String title,String content,
                                            String confirmText,String cancelText,
                                            String completionText,OnClickListener onClickListener){
        // Same dialog with the close icon left at its layout's own visibility.
        return showCustomDialog(context,title,content,confirmText,cancelText,completionText,false,onClickListener);
    }

    public static AlertDialog showCustomDialog(Context context,String title,String content,
                                               String confirmText,String cancelText,
                                               String completionText,boolean show,OnClickListener onClickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom,null);
        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(context);
        exitBuilder.setView(view);
        exitBuilder.setCancelable(false);//取消按钮的点击界面其他区域消失事件
        TextView title_view = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_completion = view.findViewById(R.id.tv_completion);
        View two_rel = view.findViewById(R.id.two_rel);
        View delete_icon = view.findViewById(R.id.delete_icon);
        // The close icon is made visible only when show is true; its click just dismisses and
        // never reaches the listener.
        if (show)
            delete_icon.setVisibility(View.VISIBLE);
        title_view.setText(title);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the body
        // text.
        if(TextUtils.isEmpty(content)){
            tv_content.setVisibility(View.GONE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }
        // confirmText picks the layout: empty shows the two-button row, non-empty shows only the
        // confirm button and hides the row.
        if(TextUtils.isEmpty(confirmText)){
            tv_confirm.setVisibility(View.GONE);
            two_rel.setVisibility(View.VISIBLE);
        }else{
            tv_confirm.setVisibility(View.VISIBLE);
            two_rel.setVisibility(View.GONE);
            tv_confirm.setText(confirmText);
        }
        if(TextUtils.isEmpty(cancelText)){
            tv_cancel.setText(context.getString(R.string.cancel));
        }else{
            tv_cancel.setText(cancelText);
        }
        if(TextUtils.isEmpty(completionText)){
            tv_completion.setText(context.getString(R.string.confirm));
        }else{
            tv_completion.setText(completionText);
        }
        AlertDialog alertDialog = exitBuilder.create();
        alertDialog.show();
        // Sizing happens after show, on a copy of the window's attributes; width is 0.9 of the
        // screen width rounded, so a 1080 width gives 972.
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.copyFrom(Objects.requireNonNull(alertDialog.getWindow()).getAttributes());
        wmParams.width = Math.round(0.9f* AppUtil.getScreenWidth(context));
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(wmParams);
        //背景透明化
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each handler dismisses before calling back, and a null listener is allowed.
        tv_confirm.setOnClickListener(v->{
            alertDialog.dismiss();
            if(onClickListener!=null){
                onClickListener.onConfirmClick(v);
            }
        });
        tv_cancel.setOnClickListener(v->{
            alertDialog.dismiss();
            if(onClickListener!=null){
                onClickListener.onCancelClick(v);
            }
        });
        // Reports through onConfirmClick, the same method as the single confirm button, so callers
        // can tell the two apart only by the view passed in.
        tv_completion.setOnClickListener(v->{
            alertDialog.dismiss();
            if(onClickListener!=null){
                onClickListener.onConfirmClick(v);
            }
        });
        //取消按钮
        delete_icon.setOnClickListener(v -> alertDialog.dismiss());
        return alertDialog;
    }

    /**
     * Both methods have empty defaults, so a caller overrides only the ones it needs.
     */
    public interface OnClickListener{
        default void onConfirmClick(View v){}
        default void onCancelClick(View v){}
    }

}
