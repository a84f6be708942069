/*
 * Shows the popup_hrv_layout popup centered horizontally just below an anchor view and forwards
 * its dismissal to a caller-supplied listener. Each showPopup call builds a new PopupWindow; it is
 * focusable and outside-touchable, so a touch outside closes it and fires the listener.
 */
package dhf.lib.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import dhf.lib.home.R;

public class HrvPopupWindow {

    private Context context;
    private PopupWindow popupWindow;
    /**
     * Replaced on every showPopup call; may be null, in which case dismissal is silent.
     */
    OnDismissListener onDismissListener;

    public HrvPopupWindow(Context context) {
        this.context = context;
    }

    public void showPopup(View anchorView, OnDismissListener onDismissListener) {
        // 加载弹出窗口的布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size comes from the WRAP_CONTENT values below.
        View popupView = inflater.inflate(R.layout.popup_hrv_layout, null);
        this.onDismissListener = onDismissListener;
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置弹出窗口的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置点击外部区域关闭窗口
        popupWindow.setOutsideTouchable(true);

        // 设置弹出窗口的焦点获取
        popupWindow.setFocusable(true);

        // 初始化弹出窗口的位置
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // 先测量布局，才能取得宽度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centers under the anchor: anchor at screen x 100 with width 40 and popup width 200 gives
        // 100 + 20 - 100 = 20.
        int x = location[0] + anchorView.getWidth() / 2 - popupView.getMeasuredWidth() / 2;
        // Top edge of the popup sits at the anchor's bottom edge in screen coordinates.
        int y = location[1] + anchorView.getHeight();

        // 显示弹出窗口
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

        // The listener is read through the field, so it is whichever one was passed to the latest
        // showPopup call.
        popupWindow.setOnDismissListener(() -> {
            if (this.onDismissListener != null)
                this.onDismissListener.onDismiss();
        });
    }

    public interface OnDismissListener {

        void onDismiss();
    }
}
