/*
 * Shows a small drop-down menu with two heart-rate entries below an anchor view, and reports
 * through a listener which entry was tapped and when the menu closed. The constructor inflates the
 * menu layout and builds the PopupWindow once. showPopupWindow measures the content and places it
 * relative to the anchor. Tapping an entry reports TESTING or ALERT and then dismisses the window,
 * which in turn fires onDismiss. The listener can be set at any time, because the click and
 * dismiss handlers read mListener only when they fire.
 */
package dhf.lib.home.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;

public class HeartPopWindow {

    private static final String TAG = "HeartPopWindow";
    private PopupWindow mPopupWindow;
    private OnAddDevicePopWindowListener mListener;

    public static final int TESTING = 1;
    public static final int ALERT = 2;

    /**
     * The null check throws before init runs, so every instance that is built has its PopupWindow
     * created.
     */
    public HeartPopWindow(@NonNull Context context) {
        if (context == null)
            throw new NullPointerException("context can not be null.");
        init(context);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Returns early when there is no window, when it is already open or when there is no anchor,
     * so calling this again while the menu is open does not move it.
     */
    public void showPopupWindow(View view) {
        if (mPopupWindow == null) return;
        if (isShowing())
            return;
        if (view == null)
            return;
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // A WRAP_CONTENT popup has no measured width before it is first shown, so the content is
        // measured here with UNSPECIFIED specs to get the width used for placement.
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        int width = mPopupWindow.getContentView().getMeasuredWidth();

        int x = location[0]-width + (view.getWidth() - view.getPaddingStart() - view.getPaddingEnd()) / 2;
        int y = view.getHeight()+ValueUtil.dp2px(view.getContext(), 10);

        int offset = (view.getWidth() - view.getPaddingStart() - view.getPaddingEnd()) / 2;

        // showAsDropDown puts the popup's left edge at anchorLeft + xoff, so the right edge ends
        // at anchorLeft + offset + 10dp, which is 10dp past the middle of the anchor's content.
        // Example: a 300px popup, a 100px anchor with 10px padding on each side (offset 40) and
        // 10dp = 30px give xPos = -(300 - 40 - 30) = -230, so the right edge lands at anchorLeft +
        // 70.
        int xPos = -(width - offset - ValueUtil.dp2px(view.getContext(), 10));
        KLog.i("zzc" , "-showPopupWindow- x = " + x + ", y = " + y +", mPopupWindow = "+width+", "+
                view.getWidth()+
                ",  location 0 :"+ location[0]+",  location 1 :"+location[1]+",  "+xPos);
        // The negative y offset lifts the popup 20dp, so it overlaps the bottom of the anchor.
        mPopupWindow.showAsDropDown(view, xPos, -ValueUtil.dp2px(view.getContext(), 20));

        mPopupWindow.update();

    }

    public void dismissPopupWindow() {
        if (isShowing())
            mPopupWindow.dismiss();
    }

    public void setOnPopWindowListener(OnAddDevicePopWindowListener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_health, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        View heartRateTesting = view.findViewById(R.id.ll_heart_rate_testing);
        View heartRateAlert = view.findViewById(R.id.ll_heart_rate_alert);

        // Each row reports its constant first and then dismisses, so the listener gets onItemClick
        // before onDismiss.
        heartRateTesting.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(TESTING);
            dismissPopupWindow();
        });
        heartRateAlert.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(ALERT);
            dismissPopupWindow();
        });
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setClippingEnabled(false);
            // Focusable and outside-touchable, together with a non-null background, let a tap
            // outside the popup close it, and that close also goes through the dismiss listener.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOnDismissListener(() -> {
                if (mListener != null)
                    mListener.onDismiss();
            });

        }
    }


    /**
     * Returns 0 instead of failing when the context or its resources are null, and getScreenHeight
     * does the same.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return null == dm ? 0 : dm.widthPixels;
    }


    public int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return null == dm ? 0 : dm.heightPixels;
    }

    private DisplayMetrics getDisplayMetrics(Context context) {
        if (null == context) return null;
        Resources res = context.getResources();
        if (null == res) return null;
        return res.getDisplayMetrics();
    }


    /**
     * The type passed to onItemClick is TESTING or ALERT; onDismiss fires on every close,
     * including closes after a click.
     */
    public interface OnAddDevicePopWindowListener {
        void onItemClick(int type);

        void onDismiss();
    }
}
