/*
 * Binds one history device entry to a list row that shows the device's name and address inside a
 * swipe menu with a delete button. The constructor finds all twelve views in one pass and keeps
 * references to them. It then marks everything dirty, so the first pass fills in the current data.
 * setHistoryDevice stores the entry and sets a dirty bit; executeBindings later reads and clears
 * those bits under the object lock and writes the two text views. The other views get no values
 * here.
 */
package com.ixnevo.earbuds.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixnevo.earbuds.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.entity.CommonDevice;

public class ItemFullDelHistoryDeviceDhfBindingImpl extends ItemFullDelHistoryDeviceDhfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed here;
        // they hold the root and the two text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_empty, 3);
        sViewsWithIds.put(R.id.add_text, 4);
        sViewsWithIds.put(R.id.cl_item_history_device_main, 5);
        sViewsWithIds.put(R.id.iv_item_history_device_img, 6);
        sViewsWithIds.put(R.id.pb_item_history_device_reconnect, 7);
        sViewsWithIds.put(R.id.tv_item_history_device_status, 8);
        sViewsWithIds.put(R.id.sml_view, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.tv_item_history_device_reconnect, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFullDelHistoryDeviceDhfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, one slot per view from index 0 to 11. It has to grow if the
        // layout gains views that need slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFullDelHistoryDeviceDhfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which matches onFieldChange never reacting. Each
        // cast depends on the slot numbers in sViewsWithIds, so renumbering that table without
        // changing these indices gives wrong views or failed casts.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[7]
            , (SwipeMenuLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // These tags were only needed to find the views during mapBindings, so they are reset to
        // null once the references are held.
        this.mboundView0.setTag(null);
        this.tvItemHistoryDeviceMac.setTag(null);
        this.tvItemHistoryDeviceName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass, so the texts are written even if no device
        // is ever set. In that case both name and address are passed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Earlier bits, including the all-ones
                // start value, are replaced by the single full-refresh bit, and the 0x3 mask in
                // executeBindings still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setHistoryDevice or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false, so the caller knows it was not applied.
        if (31 == variableId) {
            setHistoryDevice((HistoryDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryDevice(@Nullable HistoryDevice HistoryDevice) {
        // There is no equality check: setting the same object again still sets the dirty bit and
        // triggers a rebind.
        this.mHistoryDevice = HistoryDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setHistoryDevice call that races
            // with this pass sets a fresh bit and schedules another pass, so the update is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryDevice historyDevice = mHistoryDevice;
        CommonDevice historyDeviceDevice = null;
        String deviceName = null;
        String deviceAddress = null;

        // Mask 0x3 covers both bits. For example, after setHistoryDevice alone the flags are 0x1,
        // and 0x1 & 0x3 = 1, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // The null checks are nested. A null entry, or an entry whose device is null,
                // leaves name and address null instead of throwing.
                if (historyDevice != null) {
                    // read HistoryDevice.device
                    historyDeviceDevice = historyDevice.getDevice();
                }


                if (historyDeviceDevice != null) {
                    // read HistoryDevice.device.name
                    deviceName = historyDeviceDevice.getName();
                    // read HistoryDevice.device.address
                    deviceAddress = historyDeviceDevice.getAddress();
                }
        }
        // Uses the same mask as the read step, so the views are only written in passes that also
        // computed fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemHistoryDeviceMac, deviceAddress);
            TextViewBindingAdapter.setText(this.tvItemHistoryDeviceName, deviceName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    /**
     * Only bits 0x1 and 0x2 are ever tested. The constructor's invalidateAll replaces this
     * all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
