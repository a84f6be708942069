/*
 * Implements the fragment binding in three steps. It maps the inflated view tree into a 38-slot
 * array, hands those views to the base constructor, and then keeps the views in step with five
 * bound variables through a bit mask of dirty flags. Each setter stores its value, sets its own
 * bit (showChargingOta 0x4, showEarbudsOta 0x8, mD12Device 0x10, context 0x20, d12HomeViewModel
 * 0x40) and requests a rebind, while invalidateAll sets 0x80 to force a full pass. executeBindings
 * takes and clears the mask under the object lock, recomputes only the values whose bits are set,
 * applies visibilities and texts, and finally runs the two included layouts' bindings.
 */
package dhf.lib.home.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import dhf.lib.base.ui.ElasticScrollView;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.viewModel.D12HomeViewModel;

public class FragmentD12HomeNewBindingImpl extends FragmentD12HomeNewBinding  {

    /**
     * mapBindings reads these two static tables. sIncludes records that the view in slot 1 holds
     * two included layouts whose bindings land in slots 15 and 16. sViewsWithIds maps further view
     * ids to slot 14 and to slots 17 through 37.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 38 must match the count passed to mapBindings and cover the highest slot used
        // in the constructor, which is 37.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(1, 
            new String[] {"layout_battery_all_new", "layout_anc_model_new"},
            new int[] {15, 16},
            new int[] {R.layout.layout_battery_all_new, R.layout.layout_anc_model_new});
        sViewsWithIds = new SparseIntArray();
        // Slot 14 is listed by id rather than as an include, so the constructor calls
        // LayoutHomeBottomOneBinding.bind on it itself.
        sViewsWithIds.put(R.id.layout_home_bottom_one, 14);
        sViewsWithIds.put(R.id.cl_device, 17);
        sViewsWithIds.put(R.id.iv_connect_anim, 18);
        sViewsWithIds.put(R.id.iv_only_storehouse, 19);
        sViewsWithIds.put(R.id.ll_firmware_versions, 20);
        sViewsWithIds.put(R.id.ll_storehouse_firmware_versions, 21);
        sViewsWithIds.put(R.id.home_list_horizontal, 22);
        sViewsWithIds.put(R.id.home_list_bootom_view, 23);
        sViewsWithIds.put(R.id.btn_iv_music, 24);
        sViewsWithIds.put(R.id.tv_title_music, 25);
        sViewsWithIds.put(R.id.btn_iv_compart, 26);
        sViewsWithIds.put(R.id.tv_title_box_new, 27);
        sViewsWithIds.put(R.id.iv_music_management, 28);
        sViewsWithIds.put(R.id.tv_d12_storehouse_not_connect, 29);
        sViewsWithIds.put(R.id.tv_d12_storehouse_connect, 30);
        sViewsWithIds.put(R.id.iv_d12_storehouse_connect, 31);
        sViewsWithIds.put(R.id.btn_box_commer, 32);
        sViewsWithIds.put(R.id.iv_bg_box_commer, 33);
        sViewsWithIds.put(R.id.tv_title_box_commer, 34);
        sViewsWithIds.put(R.id.btn_box, 35);
        sViewsWithIds.put(R.id.iv_bg_box, 36);
        sViewsWithIds.put(R.id.tv_title_box, 37);
    }
    /**
     * These views receive bound values but have no public field in the base class, so they are
     * kept here for executeBindings. Slot 0 is the root ElasticScrollView, slot 1 is the parent of
     * the included layouts, and slots 6 and 12 get their visibility set.
     */
    @NonNull
    private final ElasticScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView6;

    /**
     * The framework calls this public constructor. mapBindings walks root once and fills a
     * 38-element array using the layout's tags and the id table, and the private constructor then
     * unpacks that array.
     */
    public FragmentD12HomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentD12HomeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the number of observed local fields; ids 0 and 1 are the two child
        // bindings handled in onFieldChange. Each argument is cast from a fixed slot, so these
        // slot numbers must agree with the static tables. Slot 14 is wrapped through
        // LayoutHomeBottomOneBinding.bind only when a view was found there; otherwise null is
        // passed.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (dhf.lib.home.databinding.LayoutAncModelNewBinding) bindings[16]
            , (dhf.lib.home.databinding.LayoutBatteryAllNewBinding) bindings[15]
            , (bindings[14] != null) ? dhf.lib.home.databinding.LayoutHomeBottomOneBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            );
        // After mapping, the views that were found through the layout's binding tags have those
        // tags cleared, which leaves the tag free for other code.
        this.ivD12Earbuds.setTag(null);
        this.ivEarbudsUpdateHint.setTag(null);
        this.ivStorehouseUpdateHint.setTag(null);
        // Marks both child bindings as contained in this one, so their rebind requests are routed
        // through this binding instead of being scheduled separately.
        setContainedBinding(this.layoutAncModel);
        setContainedBinding(this.layoutD12AllConnected);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlCheck.setTag(null);
        this.rlOnlyStorehouse.setTag(null);
        this.tvD12StorehouseNotEarbuds.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        this.tvStorehouseFirmwareVersions.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view so that it can be retrieved from the view later.
        setRootTag(root);
        // This call comes last so that every field is assigned before the first pass is requested.
        // It replaces the all-ones start value of mDirtyFlags with 0x80, so the first
        // executeBindings computes every value.
        invalidateAll();
    }

    /**
     * The mask is assigned rather than OR-ed, so any pending single-variable bits are replaced by
     * 0x80, which every condition in executeBindings includes. Both child bindings are invalidated
     * too, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutD12AllConnected.invalidateAll();
        layoutAncModel.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either child binding reports
     * its own. The lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutD12AllConnected.hasPendingBindings()) {
            return true;
        }
        if (layoutAncModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a BR id to its typed setter. It returns false for ids this layout does not declare, so
     * callers can probe which variables exist. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showChargingOta == variableId) {
            setShowChargingOta((Boolean) variable);
        }
        else if (BR.showEarbudsOta == variableId) {
            setShowEarbudsOta((Boolean) variable);
        }
        else if (BR.mD12Device == variableId) {
            setMD12Device((D12Device) variable);
        }
        else if (BR.context == variableId) {
            setContext((Context) variable);
        }
        else if (BR.d12HomeViewModel == variableId) {
            setD12HomeViewModel((D12HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock so a
     * concurrent executeBindings cannot miss it, notify property observers, then request a rebind.
     */
    @Override
    public void setShowChargingOta(@Nullable Boolean ShowChargingOta) {
        this.mShowChargingOta = ShowChargingOta;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showChargingOta);
        super.requestRebind();
    }
    @Override
    public void setShowEarbudsOta(@Nullable Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showEarbudsOta);
        super.requestRebind();
    }
    @Override
    public void setMD12Device(@Nullable D12Device MD12Device) {
        this.mMD12Device = MD12Device;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mD12Device);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setD12HomeViewModel(@Nullable D12HomeViewModel D12HomeViewModel) {
        this.mD12HomeViewModel = D12HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.d12HomeViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to both child bindings, so they observe with the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutD12AllConnected.setLifecycleOwner(lifecycleOwner);
        layoutAncModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The framework calls this when an observed local field changes; ids 0 and 1 are the battery
     * and ANC child bindings. Returning true tells the framework that a rebind is needed, and
     * returning false for other ids means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutD12AllConnected((dhf.lib.home.databinding.LayoutBatteryAllNewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAncModel((dhf.lib.home.databinding.LayoutAncModelNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and reports a change. Any other property
     * id from the child is ignored and returns false.
     */
    private boolean onChangeLayoutD12AllConnected(dhf.lib.home.databinding.LayoutBatteryAllNewBinding LayoutD12AllConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the handler above for the ANC child binding, using bit 0x2.
     */
    private boolean onChangeLayoutAncModel(dhf.lib.home.databinding.LayoutAncModelNewBinding LayoutAncModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the mask and resets it inside a single lock, so a setter that runs during this pass
     * sets a bit for the next pass instead of being lost. The bound fields are copied to locals
     * once. Derived values start as false, 0 or null and are only used when their bits are dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showChargingOta = mShowChargingOta;
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        dhf.lib.home.bean.D12Device MD12Device = mMD12Device;
        android.content.Context context = mContext;
        dhf.lib.home.viewModel.D12HomeViewModel d12HomeViewModel = mD12HomeViewModel;
        java.lang.String d12HomeViewModelGetEarbudsFirmwareVersionsD12HomeViewModel = null;
        java.lang.String d12HomeViewModelGetUsingDeviceNameD12HomeViewModel = null;
        java.lang.String d12HomeViewModelGetStorehouseFirmwareVersionsD12HomeViewModel = null;
        int ivStorehouseUpdateHintAndroidVisibilityShowChargingOtaViewGONEViewVISIBLE = 0;
        int ivEarbudsUpdateHintAndroidVisibilityShowEarbudsOtaViewGONEViewVISIBLE = 0;
        boolean showChargingOtaSafeUnbox = false;
        boolean showEarbudsOtaSafeUnbox = false;
        boolean mD12DeviceOnlyStorehouseMD12DeviceIsStorehouseConnectedMD12DeviceOnlyStorehouse = false;
        int rlOnlyStorehouseAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE = 0;
        boolean mD12DeviceIsStorehouseConnected = false;
        int mboundView12AndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE = 0;
        int ivD12EarbudsAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE = 0;
        boolean d12HomeViewModelOnlyStorehouseAndErStting = false;
        int rlCheckAndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE = 0;
        int mboundView6AndroidVisibilityD12HomeViewModelOnlyStorehouseAndErSttingVISIBLEINVISIBLE = 0;

        // 0x84 is 0x80 plus 0x4, so this block runs on a full invalidation or after
        // setShowChargingOta. A null Boolean unboxes to false and makes the storehouse update hint
        // GONE; true makes it VISIBLE.
        if ((dirtyFlags & 0x84L) != 0) {

                // read ViewDataBinding.safeUnbox(showChargingOta)
                showChargingOtaSafeUnbox = ViewDataBinding.safeUnbox(showChargingOta);
                if ((dirtyFlags & 0x84L) != 0) {
                    if (showChargingOtaSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read showChargingOta ? View.VISIBLE : View.GONE
                ivStorehouseUpdateHintAndroidVisibilityShowChargingOtaViewGONEViewVISIBLE = ((showChargingOtaSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x88 combines the invalidation bit with setShowEarbudsOta's 0x8. The same rule applies:
        // null or false gives GONE, true gives VISIBLE.
        if ((dirtyFlags & 0x88L) != 0) {

                // read ViewDataBinding.safeUnbox(showEarbudsOta)
                showEarbudsOtaSafeUnbox = ViewDataBinding.safeUnbox(showEarbudsOta);
                if ((dirtyFlags & 0x88L) != 0) {
                    if (showEarbudsOtaSafeUnbox) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read showEarbudsOta ? View.VISIBLE : View.GONE
                ivEarbudsUpdateHintAndroidVisibilityShowEarbudsOtaViewGONEViewVISIBLE = ((showEarbudsOtaSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x90 covers invalidation and setMD12Device. With a null device both flags stay false.
        // ivD12Earbuds and rlCheck then end up VISIBLE, while rlOnlyStorehouse and the view in
        // slot 12 end up GONE.
        if ((dirtyFlags & 0x90L) != 0) {



                if (MD12Device != null) {
                    // read MD12Device.onlyStorehouse()
                    mD12DeviceOnlyStorehouseMD12DeviceIsStorehouseConnectedMD12DeviceOnlyStorehouse = MD12Device.onlyStorehouse();
                    // read MD12Device.isStorehouseConnected()
                    mD12DeviceIsStorehouseConnected = MD12Device.isStorehouseConnected();
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    if (mD12DeviceOnlyStorehouseMD12DeviceIsStorehouseConnectedMD12DeviceOnlyStorehouse) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    if (mD12DeviceIsStorehouseConnected) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read MD12Device.onlyStorehouse() ? View.VISIBLE : View.GONE
                rlOnlyStorehouseAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE = ((mD12DeviceOnlyStorehouseMD12DeviceIsStorehouseConnectedMD12DeviceOnlyStorehouse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read MD12Device.onlyStorehouse() ? View.GONE : View.VISIBLE
                ivD12EarbudsAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE = ((mD12DeviceOnlyStorehouseMD12DeviceIsStorehouseConnectedMD12DeviceOnlyStorehouse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read MD12Device.isStorehouseConnected() ? View.GONE : View.VISIBLE
                rlCheckAndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE = ((mD12DeviceIsStorehouseConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read MD12Device.isStorehouseConnected() ? View.VISIBLE : View.GONE
                mboundView12AndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE = ((mD12DeviceIsStorehouseConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe0 adds the context bit 0x20 to 0x40 and 0x80, because both firmware strings are built
        // from the context. For example, calling setContext alone gives a mask of 0x20. That
        // matches 0xe0 but not 0xc0, so the firmware texts are refreshed and the device name is
        // not.
        if ((dirtyFlags & 0xe0L) != 0) {


                // Without a view model both firmware strings stay null, and null is what the text
                // adapter receives further down.
                if (d12HomeViewModel != null) {
                    // read d12HomeViewModel.getEarbudsFirmwareVersions(context)
                    d12HomeViewModelGetEarbudsFirmwareVersionsD12HomeViewModel = d12HomeViewModel.getEarbudsFirmwareVersions(context);
                    // read d12HomeViewModel.getStorehouseFirmwareVersions(context)
                    d12HomeViewModelGetStorehouseFirmwareVersionsD12HomeViewModel = d12HomeViewModel.getStorehouseFirmwareVersions(context);
                }
        }
        // 0xc0 is the view-model bit plus 0x80. This block yields the device name and the
        // visibility of the view in slot 6. That view becomes INVISIBLE rather than GONE when
        // hidden, so it keeps its space in the layout.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (d12HomeViewModel != null) {
                    // read d12HomeViewModel.onlyStorehouseAndErStting()
                    d12HomeViewModelOnlyStorehouseAndErStting = d12HomeViewModel.onlyStorehouseAndErStting();
                    // read d12HomeViewModel.getUsingDeviceName()
                    d12HomeViewModelGetUsingDeviceNameD12HomeViewModel = d12HomeViewModel.getUsingDeviceName();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (d12HomeViewModelOnlyStorehouseAndErStting) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read d12HomeViewModel.onlyStorehouseAndErStting() ? View.VISIBLE : View.INVISIBLE
                mboundView6AndroidVisibilityD12HomeViewModelOnlyStorehouseAndErSttingVISIBLEINVISIBLE = ((d12HomeViewModelOnlyStorehouseAndErStting) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Visibilities are applied only when their bits were dirty, so otherwise the views keep
        // their last state. tvD12StorehouseNotEarbuds shares rlOnlyStorehouse's computed value,
        // and tvTitle shares the value for the view in slot 12.
        if ((dirtyFlags & 0x90L) != 0) {

            this.ivD12Earbuds.setVisibility(ivD12EarbudsAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE);
            this.mboundView12.setVisibility(mboundView12AndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE);
            this.rlCheck.setVisibility(rlCheckAndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE);
            this.rlOnlyStorehouse.setVisibility(rlOnlyStorehouseAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE);
            this.tvD12StorehouseNotEarbuds.setVisibility(rlOnlyStorehouseAndroidVisibilityMD12DeviceOnlyStorehouseGONEViewVISIBLE);
            this.tvTitle.setVisibility(mboundView12AndroidVisibilityMD12DeviceIsStorehouseConnectedGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.ivEarbudsUpdateHint.setVisibility(ivEarbudsUpdateHintAndroidVisibilityShowEarbudsOtaViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.ivStorehouseUpdateHint.setVisibility(ivStorehouseUpdateHintAndroidVisibilityShowChargingOtaViewGONEViewVISIBLE);
        }
        // The view model is also passed to the battery child binding here, under the same 0xc0
        // condition that refreshes the device name.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutD12AllConnected.setD12HomeViewModel(d12HomeViewModel);
            this.mboundView6.setVisibility(mboundView6AndroidVisibilityD12HomeViewModelOnlyStorehouseAndErSttingVISIBLEINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, d12HomeViewModelGetUsingDeviceNameD12HomeViewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersions, d12HomeViewModelGetEarbudsFirmwareVersionsD12HomeViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorehouseFirmwareVersions, d12HomeViewModelGetStorehouseFirmwareVersionsD12HomeViewModel);
        }
        // The child bindings run last, after this pass has handed them the view model, so they
        // bind with the current value in the same pass.
        executeBindingsOn(layoutD12AllConnected);
        executeBindingsOn(layoutAncModel);
    }
    /**
     * Although declared last, this field is initialized before the constructor body runs. Its
     * all-ones start value is overwritten by invalidateAll. Bits 0x1 and 0x2 come from the
     * child-change handlers, 0x4 through 0x40 from the setters, and 0x80 from invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
