/*
 * Wraps a non-cancelable AlertDialog that shows a circular progress view, a percent label and a
 * title, centered on a transparent background. The constructor builds and shows it at once, so the
 * view fields exist before setTitle runs and before a caller uses setProgress or
 * setProgressRelVisibility.
 */
package dhf.lib.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import dhf.lib.base.R;
import dhf.lib.base.ui.CircleProgressView;

import java.util.Objects;

public class CircleProgressDialog {

    private final Context context;
    private AlertDialog alertDialog;
    private CircleProgressView progress_view;
    private TextView progress_percent;
    private TextView titleView;
    private View progressRel;
    public CircleProgressDialog(Context context, String title){
        this.context = context;
        showReceiveVipDialog();
        setTitle(title);
    }

    /**
     * Sends p to the ring and shows it as text without clamping, so 45 gives "45%".
     */
    public void setProgress(int p){
        progress_view.setProgress(p);
        progress_percent.setText(p+"%");
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    /**
     * Resets only the label to "0%"; the ring keeps its last value.
     */
    public void setProgressRelVisibility(int v){
        progress_percent.setText("0%");
        progressRel.setVisibility(v);
    }

    /**
     * Each call inflates a fresh layout and points the view fields and alertDialog at the new
     * dialog. Size and gravity are applied after show by copying the window's current attributes
     * and then overriding width and height to wrap content.
     */
    public AlertDialog showReceiveVipDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_progress,null);
        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(context);
        exitBuilder.setView(view);
        exitBuilder.setCancelable(false);//取消按钮的点击界面其他区域消失事件
        progressRel = view.findViewById(R.id.progress_rel);
        progress_view = view.findViewById(R.id.progress_view);
        progress_percent = view.findViewById(R.id.progress_percent);
        titleView = view.findViewById(R.id.title);
        alertDialog = exitBuilder.create();
        alertDialog.show();
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.copyFrom(Objects.requireNonNull(alertDialog.getWindow()).getAttributes());
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(wmParams);
        //背景透明化
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return alertDialog;
    }

    /**
     * Closes the dialog only when it exists and is still showing, so repeated calls do nothing.
     */
    public void dismiss(){
        if(alertDialog!=null&&alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
