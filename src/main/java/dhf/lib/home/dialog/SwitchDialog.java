/*
 * Shows a centered popup that names the earbuds in a formatted line and offers a toggle whose
 * clicks and state changes go to a SwitchDialogListener. Callers fill a Builder and call
 * builder(), which copies its values into a new dialog. onCreateView then sizes the window, picks
 * a display label and wires the toggle. The isEnable flag, set through refreshEnable or setEnable,
 * decides whether a toggle click dismisses the dialog or asks the listener to enable. Each
 * dismissal passes through onDismiss, which notifies the listener.
 */
package dhf.lib.home.dialog;

import android.bluetooth.BluetoothDevice;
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.constant.Constant;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.bean.ScanDevice;
import dhf.lib.home.databinding.DialogSwitchBinding;

public class SwitchDialog extends BaseDialogFragment {
    private DialogSwitchBinding mBinding;
    private String title;
    private String content;
    private boolean isCancelable;
    private SwitchDialogListener mListener;
    private ScanDevice scanDevice;
    /**
     * The Builder defaults this to 0, so this value of 1 is overwritten when built through the Builder.
     * Both 0 and 1 fall to the generic earbuds label.
     */
    private int earbudsType = 1; // 3: earbuds with screen; 6: neck-hanging earbuds with screen
    /**
     * Set only by refreshEnable and setEnable, and read by the toggle's click handler.
     */
    private boolean isEnable;
    /**
     * Connected earbuds; when present, their address is looked up in the device database so that a
     * stored name can be preferred.
     */
    private BluetoothDevice earbuds;

    /**
     * Used when the framework recreates the fragment; such an instance keeps default fields, so it
     * has no listener, title or devices.
     */
    public SwitchDialog() {
    }

    /**
     * Called by Builder.builder(); copies each Builder value into the dialog.
     */
    public SwitchDialog(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.isCancelable = builder.isCancelable;
        this.mListener = builder.listener;
        this.scanDevice = builder.scanDevice;
        this.earbudsType = builder.earbudsType;
        this.earbuds = builder.device;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup happens before the view is returned, so the no-title request comes ahead of
        // the dialog's content. The width is 94% of the screen: for example, 1080 px gives
        // Math.round(1015.2) = 1015.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = Math.round(getScreenWidth() * 0.94f);
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3F;
                window.setAttributes(wlp);
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View contentView = inflater.inflate(R.layout.dialog_switch, container, false);
        mBinding = DataBindingUtil.bind(contentView);
        // Applies the Builder's cancelable flag each time the view is built.
        setCancelable(isCancelable);
        // A null or empty title keeps whatever text the layout declares.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        int earbudsType = this.earbudsType;
        // A scanned device's type overrides the Builder value; it is used only by the fallback
        // label below.
        if (scanDevice != null) {
            earbudsType = scanDevice.getEarbudsType();
        }
        StringBuilder sb = new StringBuilder();
        String deviceName = earbuds != null ? earbuds.getName() : null;
        // Looks up a stored record by the earbuds' Bluetooth address; with no earbuds, no lookup
        // is made.
        CommonDevice mDevice = earbuds != null
                ? DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(earbuds.getAddress())
                : null;
        // Without a stored record, the Bluetooth name is kept, with null mapped to empty. With a
        // record, its name wins, and a null stored name becomes empty, so the Bluetooth name is
        // dropped in that case.
        if (mDevice == null) {
            if (deviceName != null && !deviceName.isEmpty()) {
                deviceName = deviceName;
            } else {
                deviceName = "";
            }
        } else {
            if (mDevice.getName() != null) {
                deviceName = mDevice.getName();
            } else {
                deviceName = "";
            }
        }

        // The label is chosen in this order: the earbuds name from above, then the scanned
        // device's Bluetooth name, then a generic label chosen by earbudsType. For example, with
        // earbuds null, an empty scanned name and type HANGING_NECK_STYLE_SCREEN_EARBUDS, the
        // label is the neck-hanging string.
        if (earbuds != null && !TextUtils.isEmpty(deviceName)) {
            sb.append(deviceName);
        } else if (scanDevice != null && scanDevice.getDevice() != null && !TextUtils.isEmpty(scanDevice.getDevice().getName())) {
            sb.append(scanDevice.getDevice().getName());
        } else {
            switch (earbudsType) {
                case Constant.AppConstant.EARBUDS_WITH_SCREEN:
                    sb.append(mBinding.tvContent.getContext().getString(R.string.earbuds_with_screen));
                    break;
                case Constant.AppConstant.HANGING_NECK_STYLE_SCREEN_EARBUDS:
                    sb.append(mBinding.tvContent.getContext().getString(R.string.hanging_neck_style_screen_earbuds));
                    break;
                default:
                    sb.append(mBinding.tvContent.getContext().getString(R.string.earbuds));
                    break;
            }
        }
        // The chosen label is passed as the format argument of earbuds_connect_format.
        mBinding.tvContent.setText(mBinding.tvContent.getContext().getString(R.string.earbuds_connect_format, sb));

        mBinding.ivClose.setOnClickListener(v -> dismiss());

        // With no listener the click does nothing. When isEnable is already true the click only
        // dismisses; otherwise the listener is asked to enable.
        mBinding.sbEnable.setOnClickListener(v -> {
            if (mListener != null) {
                if (isEnable) {
                    dismiss();
                } else {
                    mListener.onEnableClick();
                }
            }
        });
        // Forwards checked-state changes to the listener, if one is set.
        mBinding.sbEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mListener != null) {
                mListener.onEnableStatus(isChecked);
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base class handles the dismissal first, then the listener, if set, is told.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * Returns the earbuds given to the Builder, or null.
     */
    public BluetoothDevice getConnectEarbuds() {
        return earbuds;
    }

    /**
     * Stores the flag even before the view exists, but the switch itself is updated only once
     * mBinding is set; the click handler still reads the stored flag.
     */
    public void refreshEnable(boolean enable) {
        this.isEnable = enable;
        if (mBinding != null) {
            mBinding.sbEnable.setChecked(enable);
        }
    }
    /**
     * Same effect as refreshEnable.
     */
    public void setEnable(boolean enable) {
        this.isEnable = enable;
        if (mBinding != null) {
            mBinding.sbEnable.setChecked(enable);
        }
    }

    public void setListener(SwitchDialogListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks from the dialog: checked changes, a toggle click while not enabled, and every
     * dismissal.
     */
    public interface SwitchDialogListener {
        void onEnableStatus(boolean isEnable);

        void onEnableClick();

        void onDismiss();
    }

    /**
     * Collects values until builder() creates the dialog; unset fields keep Java defaults, so
     * earbudsType is 0 and the flags are false.
     */
    public static class Builder {
        private String title;
        private String content;
        private boolean isCancelable;
        private SwitchDialogListener listener;
        private ScanDevice scanDevice;
        private int earbudsType; // 3: earbuds with screen; 6: neck-hanging earbuds with screen
        private BluetoothDevice device;

        public Builder() {
        }

        public Builder isCancelable(boolean flag) {
            this.isCancelable = flag;
            return this;
        }

        public Builder setConnectScanDevice(ScanDevice scanDevice) {
            this.scanDevice = scanDevice;
            return this;
        }

        public Builder setEarbudsType(int earbudsType) {
            this.earbudsType = earbudsType;
            return this;
        }

        public Builder setConnectDevice(BluetoothDevice device) {
            this.device = device;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setListener(SwitchDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Creates a new dialog on each call, so one Builder can produce several.
         */
        public SwitchDialog builder() {
            return new SwitchDialog(this);
        }
    }
}
