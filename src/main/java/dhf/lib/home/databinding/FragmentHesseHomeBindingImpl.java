/*
 * Drives three views and the included binding from the variables: the update hint's visibility
 * follows showChargingOta, the device name text and the included layout's view model follow the
 * HNSSEHomeViewModel, and the firmware text follows versions. A dirty mask records what changed:
 * 0x2 for showChargingOta, 0x4 for the view model, 0x8 for versions, 0x20 for invalidateAll and
 * 0x1 for a change from the included binding in observable slot 0. Three setters set their bit and
 * request a rebind; executeBindings then consumes the mask, updates only the affected views and
 * runs the included binding last. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the included binding.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentHesseHomeBindingImpl extends FragmentHesseHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 24 entries; the include inside the view at index 1 fills index 5
        // with the binding for layout_hesse_storehouse_connected rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"layout_hesse_storehouse_connected"},
            new int[] {5},
            new int[] {dhf.lib.home.R.layout.layout_hesse_storehouse_connected});
        // Indices 6 to 23 belong to views with ids and no expressions; 0 to 4 hold the root, the
        // LinearLayout hosting the include and the three views whose properties are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_earbuds, 6);
        sViewsWithIds.put(R.id.cl_modify_name, 7);
        sViewsWithIds.put(R.id.iv_name, 8);
        sViewsWithIds.put(R.id.tv_edit_name, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.iv_name_back, 11);
        sViewsWithIds.put(R.id.cl_screen_protection, 12);
        sViewsWithIds.put(R.id.iv_screen_protection, 13);
        sViewsWithIds.put(R.id.tv_screen_protection, 14);
        sViewsWithIds.put(R.id.iv_screen_protection_back, 15);
        sViewsWithIds.put(R.id.cl_music, 16);
        sViewsWithIds.put(R.id.btn_iv_music, 17);
        sViewsWithIds.put(R.id.tv_title_music, 18);
        sViewsWithIds.put(R.id.btn_iv_compart, 19);
        sViewsWithIds.put(R.id.tv_title_box_new, 20);
        sViewsWithIds.put(R.id.btn_box_commer, 21);
        sViewsWithIds.put(R.id.iv_bg_box_commer, 22);
        sViewsWithIds.put(R.id.tv_title_box_commer, 23);
    }
    // views
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHesseHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHesseHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves slot 0, which onFieldChange maps to the included binding; each cast must
        // match the index assigned in the static maps.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (dhf.lib.home.databinding.LayoutHesseStorehouseConnectedBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        this.ivStorehouseUpdateHint.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutHesseStorehouseConnected);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the visibility and texts even while all
        // variables are null; with a null showChargingOta the hint starts as GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x22, 0x24, 0x28), so it forces
                // all three updates; the included binding is invalidated as well so its own views
                // refresh.
                mDirtyFlags = 0x20L;
        }
        layoutHesseStorehouseConnected.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding with nothing dirty still has pending work while its included binding has some.
        if (layoutHesseStorehouseConnected.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids other than the four variables, so a generic caller knows the variable
     * was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showChargingOta == variableId) {
            setShowChargingOta((java.lang.Boolean) variable);
        }
        else if (BR.hessEHomeViewModel == variableId) {
            setHessEHomeViewModel((dhf.lib.home.viewModel.HNSSEHomeViewModel) variable);
        }
        else if (BR.versions == variableId) {
            setVersions((java.lang.String) variable);
        }
        else if (BR.mHESSEDevice == variableId) {
            setMHESSEDevice((dhf.lib.home.bean.D12Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowChargingOta(@Nullable java.lang.Boolean ShowChargingOta) {
        this.mShowChargingOta = ShowChargingOta;
        synchronized(this) {
            // 0x2 matches only the mask 0x22, so a new flag changes just the hint's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showChargingOta);
        super.requestRebind();
    }
    public void setHessEHomeViewModel(@Nullable dhf.lib.home.viewModel.HNSSEHomeViewModel HessEHomeViewModel) {
        this.mHessEHomeViewModel = HessEHomeViewModel;
        synchronized(this) {
            // 0x4 matches 0x24, which updates both the device name and the view model handed to
            // the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hessEHomeViewModel);
        super.requestRebind();
    }
    public void setVersions(@Nullable java.lang.String Versions) {
        this.mVersions = Versions;
        synchronized(this) {
            // 0x8 matches only 0x28, the firmware text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.versions);
        super.requestRebind();
    }
    public void setMHESSEDevice(@Nullable dhf.lib.home.bean.D12Device MHESSEDevice) {
        // Only the field changes: no bit is set, no property change is notified and no rebind is
        // requested.
        this.mMHESSEDevice = MHESSEDevice;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the included binding follows the same
        // lifecycle as this binding.
        layoutHesseStorehouseConnected.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHesseStorehouseConnected((dhf.lib.home.databinding.LayoutHesseStorehouseConnectedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHesseStorehouseConnected(dhf.lib.home.databinding.LayoutHesseStorehouseConnectedBinding LayoutHesseStorehouseConnected, int fieldId) {
        // Only BR._all changes set 0x1; no mask in executeBindings includes that bit, so its
        // effect is the rebind, which ends with executeBindingsOn on the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means changes arriving mid-pass set fresh
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean javaLangBooleanShowChargingOta = mShowChargingOta;
        dhf.lib.home.viewModel.HNSSEHomeViewModel hessEHomeViewModel = mHessEHomeViewModel;
        java.lang.String versions = mVersions;
        int ivStorehouseUpdateHintViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanShowChargingOtaJavaLangBooleanFalse = false;

        // Example: setShowChargingOta(true) sets 0x2, so 0x2 & 0x22 != 0 and the hint becomes
        // VISIBLE; null or false leaves the primitive at false, which gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {

                    if (javaLangBooleanShowChargingOta != null) {
                        // read showChargingOta.booleanValue()
                        javaLangBooleanShowChargingOtaJavaLangBooleanFalse = javaLangBooleanShowChargingOta.booleanValue();
                    }
                // The branch bit 0x80 or 0x40 is written only to the local copy, recording which
                // side of the condition this pass chose.
                if((dirtyFlags & 0x22L) != 0) {
                    if(javaLangBooleanShowChargingOtaJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read showChargingOta ? View.VISIBLE : View.GONE
                    ivStorehouseUpdateHintViewVISIBLEViewGONE = ((javaLangBooleanShowChargingOtaJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String usingDeviceName = null;
        // A null view model leaves the name null, so the device name view is given null text.
        if ((dirtyFlags & 0x24L) != 0) {

                if (hessEHomeViewModel != null) {
                    // read hessEHomeViewModel.getUsingDeviceName()
                    usingDeviceName = hessEHomeViewModel.getUsingDeviceName();
                }
        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.ivStorehouseUpdateHint.setVisibility(ivStorehouseUpdateHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The included binding receives the same view model, possibly null, before its own
            // pass runs below.
            this.layoutHesseStorehouseConnected.setHesseHomeViewModel(hessEHomeViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, usingDeviceName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersions, versions);
        }
        // Runs the included binding's pending work after the view model was handed over, so it
        // binds against the new model in this same pass.
        executeBindingsOn(layoutHesseStorehouseConnected);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHesseStorehouseConnected
        flag 1 (0x2L): showChargingOta
        flag 2 (0x4L): hessEHomeViewModel
        flag 3 (0x8L): versions
        flag 5 (0x20L): null
        flag 6 (0x40L): showChargingOta ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showChargingOta ? View.VISIBLE : View.GONE
    flag mapping end*/
}
