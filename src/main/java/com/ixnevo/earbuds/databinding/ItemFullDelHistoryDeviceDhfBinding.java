/*
 * Declares the binding type for a history-device list item, exposing eleven view fields and one
 * bindable HistoryDevice. The constructor assigns each field once from its arguments. The static
 * inflate and bind overloads all reach the base class with the item_full_del_history_device_dhf
 * layout id. The concrete subclass decides how setHistoryDevice updates the views.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import dhf.lib.base.bean.HistoryDevice;

public abstract class ItemFullDelHistoryDeviceDhfBinding extends ViewDataBinding {

    @NonNull
    public final TextView addText;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final ConstraintLayout clItemHistoryDeviceMain;
    @NonNull
    public final LinearLayout deviceEmpty;
    @NonNull
    public final ImageView ivItemHistoryDeviceImg;
    @NonNull
    public final ProgressBar pbItemHistoryDeviceReconnect;
    /**
     * Swipe menu container of the item; it is a third-party SwipeMenuLayout rather than a platform
     * view.
     */
    @NonNull
    public final SwipeMenuLayout smlView;
    @NonNull
    public final TextView tvItemHistoryDeviceMac;
    @NonNull
    public final TextView tvItemHistoryDeviceName;
    @NonNull
    public final TextView tvItemHistoryDeviceReconnect;
    @NonNull
    public final TextView tvItemHistoryDeviceStatus;
    /**
     * Set through the abstract setter and read back by getHistoryDevice; it may be null.
     */
    @Bindable
    protected HistoryDevice mHistoryDevice;

    /**
     * The eleven views arrive after the three base-class arguments, in the same order as the
     * fields are declared, and each is stored once in a final field.
     */
    protected ItemFullDelHistoryDeviceDhfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addText, Button btnDelete, ConstraintLayout clItemHistoryDeviceMain, LinearLayout deviceEmpty, ImageView ivItemHistoryDeviceImg, ProgressBar pbItemHistoryDeviceReconnect, SwipeMenuLayout smlView, TextView tvItemHistoryDeviceMac, TextView tvItemHistoryDeviceName, TextView tvItemHistoryDeviceReconnect, TextView tvItemHistoryDeviceStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addText = addText;
        this. btnDelete = btnDelete;
        this.clItemHistoryDeviceMain = clItemHistoryDeviceMain;
        this.deviceEmpty = deviceEmpty;
        this.ivItemHistoryDeviceImg = ivItemHistoryDeviceImg;
        this.pbItemHistoryDeviceReconnect = pbItemHistoryDeviceReconnect;
        this.smlView = smlView;
        this.tvItemHistoryDeviceMac = tvItemHistoryDeviceMac;
        this.tvItemHistoryDeviceName = tvItemHistoryDeviceName;
        this.tvItemHistoryDeviceReconnect = tvItemHistoryDeviceReconnect;
        this.tvItemHistoryDeviceStatus = tvItemHistoryDeviceStatus;
    }
    /**
     * Implemented by the concrete binding, which decides whether a rebind follows.
     */
    public abstract void setHistoryDevice(@Nullable HistoryDevice historyDevice);
    public HistoryDevice getHistoryDevice() {
        return mHistoryDevice;
    }
    @NonNull
    public static ItemFullDelHistoryDeviceDhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFullDelHistoryDeviceDhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout and returns its binding typed as this class.
        return ViewDataBinding.<ItemFullDelHistoryDeviceDhfBinding>inflateInternal(inflater, R.layout.item_full_del_history_device_dhf, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFullDelHistoryDeviceDhfBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless overload for callers that add the view later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFullDelHistoryDeviceDhfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and false: the root gets no layout params from a parent.
        return ViewDataBinding.<ItemFullDelHistoryDeviceDhfBinding>inflateInternal(inflater, R.layout.item_full_del_history_device_dhf, null, false, component);
    }
    public static ItemFullDelHistoryDeviceDhfBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFullDelHistoryDeviceDhfBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_full_del_history_device_dhf.
        return (ItemFullDelHistoryDeviceDhfBinding)bind(component, view, R.layout.item_full_del_history_device_dhf);
    }
}
