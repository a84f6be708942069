/*
 * Binds the earphone history-record fragment layout to two Boolean flags and a view model. The
 * static table and mapBindings fill a 30-slot view array, and the constructor hands those slots to
 * the base binding. Each setter, and setVariable through them, stores its input, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, turns each
 * input into VISIBLE or GONE, and updates only the views whose inputs changed. The constructor
 * ends with invalidateAll, which forces the first pass to set all five bound visibilities.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentEarphoneHistoryRecordBindingImpl extends FragmentEarphoneHistoryRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed id a fixed slot from 6 to 29 in the array that mapBindings fills. The
        // constructor also reads slots 0 to 5, which this table does not list, so renumbering an
        // entry here means changing the matching bindings[...] index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_history_device_topbar, 6);
        sViewsWithIds.put(R.id.cl_history_device_container, 7);
        sViewsWithIds.put(R.id.iv_history_device_product, 8);
        sViewsWithIds.put(R.id.tv_pid_vid, 9);
        sViewsWithIds.put(R.id.cl_info, 10);
        sViewsWithIds.put(R.id.tv_device_name, 11);
        sViewsWithIds.put(R.id.tv_device_name_value, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.tv_mac_address, 14);
        sViewsWithIds.put(R.id.tv_mac_address_value, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
        sViewsWithIds.put(R.id.tv_version_value, 18);
        sViewsWithIds.put(R.id.tv_storehouse_name, 19);
        sViewsWithIds.put(R.id.tv_storehouse_name_value, 20);
        sViewsWithIds.put(R.id.storehouse_line1, 21);
        sViewsWithIds.put(R.id.tv_storehouse_mac_address, 22);
        sViewsWithIds.put(R.id.tv_storehouse_mac_address_value, 23);
        sViewsWithIds.put(R.id.storehouse_line2, 24);
        sViewsWithIds.put(R.id.tv_storehouse_version, 25);
        sViewsWithIds.put(R.id.tv_storehouse_version_value, 26);
        sViewsWithIds.put(R.id.tv_history_device_reconnect, 27);
        sViewsWithIds.put(R.id.tv_history_device_unbind, 28);
        sViewsWithIds.put(R.id.tv_history_device_delete, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEarphoneHistoryRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count for indices 0 through 29, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentEarphoneHistoryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the inputs is observed, which matches
        // onFieldChange always returning false. Slot 6 is null-checked before
        // ViewTopbarBinding.bind, so a missing topbar view yields a null nested binding instead of
        // a failed bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , bindings[6] != null ? ViewTopbarBinding.bind((View) bindings[6]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the five views whose visibility executeBindings later sets, and then
        // on the root container.
        this.clDeviceInfo.setTag(null);
        this.clStorehouseInfo.setTag(null);
        this.ivEarbudsUpdateHint.setTag(null);
        this.ivStorehouseUpdateHint.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Queues the first pass; without it the bound views would keep their layout-file
        // visibility until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0x9, 0xa and 0xc), so one
                // invalidateAll recomputes all five visibilities. Assignment, not OR, drops any
                // bits set earlier.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id to the typed setters. It returns false for an id this layout doesn't
        // declare, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.showChargingOta == variableId) {
            setShowChargingOta((java.lang.Boolean) variable);
        }
        else if (BR.showEarbudsOta == variableId) {
            setShowEarbudsOta((java.lang.Boolean) variable);
        }
        else if (BR.earphoneHistoryRecordViewModel == variableId) {
            setEarphoneHistoryRecordViewModel((dhf.lib.home.viewModel.EarphoneHistoryRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowChargingOta(@Nullable java.lang.Boolean ShowChargingOta) {
        // The value is stored before the bit is set, so a pass that sees bit 0x1 also sees the new
        // value. This flag drives only ivStorehouseUpdateHint, through mask 0x9.
        this.mShowChargingOta = ShowChargingOta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showChargingOta);
        super.requestRebind();
    }
    @Override
    public void setShowEarbudsOta(@Nullable java.lang.Boolean ShowEarbudsOta) {
        // Bit 0x2 feeds mask 0xa, which covers only ivEarbudsUpdateHint.
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEarbudsOta);
        super.requestRebind();
    }
    @Override
    public void setEarphoneHistoryRecordViewModel(@Nullable dhf.lib.home.viewModel.EarphoneHistoryRecordViewModel EarphoneHistoryRecordViewModel) {
        // Bit 0x4 feeds mask 0xc, which covers clDeviceInfo, clStorehouseInfo and line. The
        // model's getters are read only when this setter or invalidateAll runs, not when the
        // model's own state changes.
        this.mEarphoneHistoryRecordViewModel = EarphoneHistoryRecordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.earphoneHistoryRecordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a setter that runs during
        // this pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showChargingOta = mShowChargingOta;
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        dhf.lib.home.viewModel.EarphoneHistoryRecordViewModel earphoneHistoryRecordViewModel = mEarphoneHistoryRecordViewModel;
        boolean earphoneHistoryRecordViewModelAllConnected = false;
        int clStorehouseInfoVisibilityVisibility = 0;
        int lineVisibility = 0;
        boolean history = false;
        boolean isEarbudsShow = false;
        boolean storehouse = false;
        int ivStorehouseUpdateHintVisibility = 0;
        int clDeviceInfoVisibilityVisibility = 0;
        int ivEarbudsUpdateHintVisibility = 0;
        boolean showingChargingOta = false;

        // Example: after setShowChargingOta(true) alone, dirtyFlags is 0x1. Since 0x1 & 0x9 is
        // nonzero, ivStorehouseUpdateHint becomes VISIBLE. Since 0x1 & 0xa and 0x1 & 0xc are 0, no
        // other view is touched. safeUnbox turns a null Boolean into false, so null means GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read showChargingOta
                    showingChargingOta = androidx.databinding.ViewDataBinding.safeUnbox(showChargingOta);
                if((dirtyFlags & 0x9L) != 0) {
                    if(showingChargingOta) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read showChargingOta ? View.VISIBLE : View.GONE
                    ivStorehouseUpdateHintVisibility = showingChargingOta ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same path for showEarbudsOta: a null or false value hides ivEarbudsUpdateHint.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read showEarbudsOta
                    isEarbudsShow = androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isEarbudsShow) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read showEarbudsOta ? View.VISIBLE : View.GONE
                    ivEarbudsUpdateHintVisibility = isEarbudsShow ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model, the three booleans keep their false defaults, so device
                // info, storehouse info and the line are all GONE.
                if (earphoneHistoryRecordViewModel != null) {
                    // read ViewModel.headsetShow
                    history = earphoneHistoryRecordViewModel.isHeadsetShow();
                    // read ViewModel.allConnected
                    earphoneHistoryRecordViewModelAllConnected = earphoneHistoryRecordViewModel.allConnected();
                    // read ViewModel.storehouseShow
                    storehouse = earphoneHistoryRecordViewModel.isStorehouseShow();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(history) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(earphoneHistoryRecordViewModelAllConnected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(storehouse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    // read ViewModel.headsetShow ? View.VISIBLE : View.GONE
                    clDeviceInfoVisibilityVisibility = ((history) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.allConnected ? View.VISIBLE : View.GONE
                    lineVisibility = ((earphoneHistoryRecordViewModelAllConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.storehouseShow ? View.VISIBLE : View.GONE
                    clStorehouseInfoVisibilityVisibility = ((storehouse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each group of views is updated under the same mask that computed its values, so a view
        // changes only when its own input or invalidateAll set a bit.
        if ((dirtyFlags & 0xcL) != 0) {

            this.clDeviceInfo.setVisibility(clDeviceInfoVisibilityVisibility);
            this.clStorehouseInfo.setVisibility(clStorehouseInfoVisibilityVisibility);
            this.line.setVisibility(lineVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivEarbudsUpdateHint.setVisibility(ivEarbudsUpdateHintVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivStorehouseUpdateHint.setVisibility(ivStorehouseUpdateHintVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showChargingOta
        flag 1 (0x2L): showEarbudsOta
        flag 2 (0x4L): earphoneHistoryRecordViewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): storehouseShow false
        flag 5 (0x20L): storehouseShow true
        flag 6 (0x40L): showChargingOta false
        flag 7 (0x80L): showChargingOta true
        flag 8 (0x100L): showEarbudsOta false
        flag 9 (0x200L): showEarbudsOta true
        flag 10 (0x400L): allConnected false
        flag 11 (0x800L): allConnected true
        flag 12 (0x1000L): headsetShow false
        flag 13 (0x2000L): headsetShow true
    flag mapping end*/
}
