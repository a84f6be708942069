/*
 * Shows a small popup menu below an anchor view with three entries, each of which reports its type
 * constant to a listener and then closes the popup. The constructor inflates the menu and creates
 * the PopupWindow once. showPopupWindow measures the content so it can shift the popup left of the
 * anchor. Every dismissal, whether from an item or an outside tap, reaches the listener's
 * onDismiss. The two screen size helpers read display metrics and are not used within this class.
 */
package dhf.lib.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.R;

public class EarphonePopWindow {

    private static final String TAG = "EarphonePopWindow";

    private PopupWindow mPopupWindow;
    /**
     * Values passed to onItemClick so the listener can tell which menu entry was tapped.
     */
    public final static int ADD_DEVICE = 1;
    public final static int SCAN_WAY_QR = 2;
    public final static int ADD_COMMON = 3;
    private OnAddDevicePopWindowListener mListener;

    /**
     * A null context fails at once with NullPointerException instead of later during inflation.
     */
    public EarphonePopWindow(Context context) {
        if (context == null) {
            throw new NullPointerException("context can not be null.");
        }
        init(context);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void showPopupWindow(View anchor) {
        // Does nothing while already showing or with a null anchor, so repeated taps don't stack
        // popups.
        if(mPopupWindow != null && !isShowing() && anchor != null) {
            int[] location_anchor = new int[2];
            anchor.getLocationOnScreen(location_anchor);
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);// 提前测量getContentView的宽高
            int content_w = mPopupWindow.getContentView().getMeasuredWidth();
            int x = (location_anchor[0] - content_w ) + (anchor.getWidth() - anchor.getPaddingStart()-anchor.getPaddingEnd())/2;
            int y = anchor.getHeight()+ValueUtil.dp2px(anchor.getContext(),10);

            // Horizontal offset from the anchor's left edge: the popup moves left by its own
            // width, less half the anchor's width without padding, less 10 dp. Example at 2 px per
            // dp: content 300 px and an anchor of 100 px with 10 px padding on each side give
            // -(300 - 40 - 20) = -240, so the popup's right edge lands 60 px right of the anchor's
            // left edge.
            int offsetX = -(content_w - (anchor.getWidth() - anchor.getPaddingStart()-anchor.getPaddingEnd())/2 -ValueUtil.dp2px(anchor.getContext(),10)) ;
            KLog.i("zzc","-showPopupWindow- x = "+x+", y = "+y+", mPopupWindow = "+content_w+", "+anchor.getWidth()
            +",  location 0 :"+location_anchor[0]+",  location 1 :"+location_anchor[1]+",  "+offsetX);
            // The negative y offset of 20 dp pulls the popup up so it overlaps the bottom of the
            // anchor.
            mPopupWindow.showAsDropDown(anchor,offsetX,-ValueUtil.dp2px(anchor.getContext(),20));
            mPopupWindow.update();
        }

    }

    public void dismissPopupWindow() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void setOnPopWindowListener(OnAddDevicePopWindowListener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params are dropped and the
        // PopupWindow's WRAP_CONTENT size applies.
        View root = layoutInflater.inflate(R.layout.dialog_earphone_home, null);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        View tv_addDevice = root.findViewById(R.id.tv_pop_menu_add_device);
        View tv_scanWayQR = root.findViewById(R.id.tv_pop_menu_scan_qr);
        View add_common_ear = root.findViewById(R.id.add_common_ear);
        // Each entry calls onItemClick before closing the popup, so the listener sees the choice
        // before it sees onDismiss.
        tv_scanWayQR.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(SCAN_WAY_QR);
            }
            dismissPopupWindow();
        });
        tv_addDevice.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(ADD_DEVICE);
            }
            dismissPopupWindow();
        });
        add_common_ear.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(ADD_COMMON);
            }
            dismissPopupWindow();
        });

        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setClippingEnabled(false);
            // Focusable plus outside-touchable with a background lets a tap outside the popup or
            // the back key close it, which also goes through the dismiss listener.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOnDismissListener(() -> {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            });
        }
    }

    /**
     * Returns 0 when the context or its resources are null.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        if (null == dm) return 0;
        return dm.widthPixels;
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        if (null == dm) return 0;
        return dm.heightPixels;
    }

    private DisplayMetrics getDisplayMetrics(Context context) {
        if (null == context) return null;
        if (null == context.getResources()) return null;
        return context.getResources().getDisplayMetrics();
    }

    public interface OnAddDevicePopWindowListener {
        void onDismiss();

        void onItemClick(int type);
    }
}
