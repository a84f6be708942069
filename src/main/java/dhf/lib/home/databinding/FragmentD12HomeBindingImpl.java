/*
 * Keeps a scrolling home layout in step with five bound variables: two Boolean OTA flags, a
 * D12Device, a Context and a D12HomeViewModel. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values whose bits are set, and applies them to views in the root layout. It then
 * rebinds the four included layouts, which receive the view model and report their own changes
 * back through onFieldChange. The constructor ends with invalidateAll, so the first pass updates
 * every bound view.
 */
package dhf.lib.home.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.viewModel.D12HomeViewModel;

public class FragmentD12HomeBindingImpl extends FragmentD12HomeBinding  {

    /**
     * Describes the layouts included into the view held at bindings index 1 so that mapBindings
     * can inflate them as child bindings; null when nothing is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; null when no such views exist.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 40 must equal the count passed to mapBindings, because every index used below
        // (0 to 39) is a slot in that same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The four included layouts go inside slot 1, the root LinearLayout, and their bindings
        // land in slots 19 to 22 in the order the names are listed.
        sIncludes.setIncludes(1, 
            new String[] {"layout_d12_all_connected", "layout_d12_storehouse_connected", "layout_d12_earbuds_connected", "layout_anc_model"},
            new int[] {19, 20, 21, 22},
            new int[] {dhf.lib.home.R.layout.layout_d12_all_connected, dhf.lib.home.R.layout.layout_d12_storehouse_connected, dhf.lib.home.R.layout.layout_d12_earbuds_connected, dhf.lib.home.R.layout.layout_anc_model});
        sViewsWithIds = new SparseIntArray();
        // Slot 18 holds a plain view, not an included binding, which is why the constructor wraps
        // it with LayoutHomeBottomOneBinding.bind itself.
        sViewsWithIds.put(dhf.lib.home.R.id.layout_home_bottom_one, 18);
        sViewsWithIds.put(dhf.lib.home.R.id.cl_device, 23);
        sViewsWithIds.put(dhf.lib.home.R.id.iv_connect_anim, 24);
        sViewsWithIds.put(dhf.lib.home.R.id.iv_only_storehouse, 25);
        sViewsWithIds.put(dhf.lib.home.R.id.ll_firmware_versions, 26);
        sViewsWithIds.put(dhf.lib.home.R.id.ll_storehouse_firmware_versions, 27);
        sViewsWithIds.put(dhf.lib.home.R.id.btn_iv_music, 28);
        sViewsWithIds.put(dhf.lib.home.R.id.tv_title_music, 29);
        sViewsWithIds.put(dhf.lib.home.R.id.btn_iv_compart, 30);
        sViewsWithIds.put(dhf.lib.home.R.id.tv_title_box_new, 31);
        sViewsWithIds.put(dhf.lib.home.R.id.iv_music_management, 32);
        sViewsWithIds.put(dhf.lib.home.R.id.tv_d12_storehouse_not_connect, 33);
        sViewsWithIds.put(dhf.lib.home.R.id.tv_d12_storehouse_connect, 34);
        sViewsWithIds.put(dhf.lib.home.R.id.iv_d12_storehouse_connect, 35);
        sViewsWithIds.put(dhf.lib.home.R.id.iv_bg_box_commer, 36);
        sViewsWithIds.put(dhf.lib.home.R.id.tv_title_box_commer, 37);
        sViewsWithIds.put(dhf.lib.home.R.id.iv_bg_box, 38);
        sViewsWithIds.put(dhf.lib.home.R.id.tv_title_box, 39);
    }
    // views
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Public entry point: mapBindings walks the inflated view tree under root and fills a 40-slot
     * array that the private constructor then unpacks by index.
     */
    public FragmentD12HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found at that slot; a mismatch between layout and indices
     * fails here with a ClassCastException.
     */
    private FragmentD12HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which are the four included bindings
        // handled as cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (dhf.lib.home.databinding.LayoutAncModelBinding) bindings[22]
            , (dhf.lib.home.databinding.LayoutD12AllConnectedBinding) bindings[19]
            , (dhf.lib.home.databinding.LayoutD12EarbudsConnectedBinding) bindings[21]
            , (dhf.lib.home.databinding.LayoutD12StorehouseConnectedBinding) bindings[20]
            , bindings[18] != null ? dhf.lib.home.databinding.LayoutHomeBottomOneBinding.bind((android.view.View) bindings[18]) : null
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tags the layout used to mark bound views, so that mapBindings' markers are
        // not left on views after lookup.
        this.btnBox.setTag(null);
        this.btnBoxCommer.setTag(null);
        this.ivD12Earbuds.setTag(null);
        this.ivEarbudsUpdateHint.setTag(null);
        this.ivStorehouseUpdateHint.setTag(null);
        // Registers each included binding as a child of this one, so its change notifications
        // reach onFieldChange.
        setContainedBinding(this.layoutAncModel);
        setContainedBinding(this.layoutD12AllConnected);
        setContainedBinding(this.layoutD12EarbudsConnected);
        setContainedBinding(this.layoutD12StorehouseConnected);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlCheck.setTag(null);
        this.rlOnlyStorehouse.setTag(null);
        this.tvD12StorehouseNotEarbuds.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        this.tvStorehouseFirmwareVersions.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound view and child
        // layout.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 alone, a bit every mask in executeBindings includes, so the
     * next pass recomputes all values. It then invalidates each child binding before scheduling
     * the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        this.layoutD12AllConnected.invalidateAll();
        this.layoutD12StorehouseConnected.invalidateAll();
        this.layoutD12EarbudsConnected.invalidateAll();
        this.layoutAncModel.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or any of the four included bindings still
     * has work. The flags check holds the lock, but the child checks run after the lock is
     * released.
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
        if (layoutD12StorehouseConnected.hasPendingBindings()) {
            return true;
        }
        if (layoutD12EarbudsConnected.hasPendingBindings()) {
            return true;
        }
        if (layoutAncModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type for a known id throws a ClassCastException at
     * the cast.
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
     * Each setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers of the binding, then schedule executeBindings. Bits are 0x10 for
     * showChargingOta, 0x20 for showEarbudsOta, 0x40 for the device, 0x80 for context and 0x100
     * for the view model.
     */
    @Override
    public void setShowChargingOta(@Nullable Boolean ShowChargingOta) {
        this.mShowChargingOta = ShowChargingOta;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showChargingOta);
        super.requestRebind();
    }
    @Override
    public void setShowEarbudsOta(@Nullable Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showEarbudsOta);
        super.requestRebind();
    }
    @Override
    public void setMD12Device(@Nullable D12Device MD12Device) {
        this.mMD12Device = MD12Device;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mD12Device);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setD12HomeViewModel(@Nullable D12HomeViewModel D12HomeViewModel) {
        this.mD12HomeViewModel = D12HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.d12HomeViewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all four included bindings so that they observe under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutD12AllConnected.setLifecycleOwner(lifecycleOwner);
        this.layoutD12StorehouseConnected.setLifecycleOwner(lifecycleOwner);
        this.layoutD12EarbudsConnected.setLifecycleOwner(lifecycleOwner);
        this.layoutAncModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the position under which an included binding was registered. The ids 0 to 3
     * map to earbuds, storehouse, all-connected and ANC in that order, and any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutD12EarbudsConnected((dhf.lib.home.databinding.LayoutD12EarbudsConnectedBinding) object, fieldId);
            case 1 :
                return onChangeLayoutD12StorehouseConnected((dhf.lib.home.databinding.LayoutD12StorehouseConnectedBinding) object, fieldId);
            case 2 :
                return onChangeLayoutD12AllConnected((dhf.lib.home.databinding.LayoutD12AllConnectedBinding) object, fieldId);
            case 3 :
                return onChangeLayoutAncModel((dhf.lib.home.databinding.LayoutAncModelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the child as dirty; a change to a single property
     * of it returns false and sets no bit. The bits 0x1 to 0x8 set by these handlers are not part
     * of any mask tested in executeBindings, so such a change leads only to the child rebinds at
     * the end of that method.
     */
    private boolean onChangeLayoutD12EarbudsConnected(dhf.lib.home.databinding.LayoutD12EarbudsConnectedBinding LayoutD12EarbudsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutD12StorehouseConnected(dhf.lib.home.databinding.LayoutD12StorehouseConnectedBinding LayoutD12StorehouseConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutD12AllConnected(dhf.lib.home.databinding.LayoutD12AllConnectedBinding LayoutD12AllConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAncModel(dhf.lib.home.databinding.LayoutAncModelBinding LayoutAncModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called while binding runs marks
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once, so every view in this pass sees the same value
        // even if a setter runs concurrently.
        java.lang.Boolean showChargingOta = this.mShowChargingOta;
        java.lang.Boolean showEarbudsOta = this.mShowEarbudsOta;
        dhf.lib.home.bean.D12Device d12Device = this.mMD12Device;
        android.content.Context context = this.mContext;
        dhf.lib.home.viewModel.D12HomeViewModel d12HomeViewModel = this.mD12HomeViewModel;
        // These defaults only matter on a path where their block is skipped, and in that case the
        // matching view is not touched either, because each apply block below tests the same mask.
        int storehouseUpdateHintVisibility = 0;
        int earbudsUpdateHintVisibility = 0;
        int onlyStorehouseVisibility = 0;
        int earbudsVisibility = 0;
        int checkVisibility = 0;
        int titleVisibility = 0;
        int sdCardVisibility = 0;
        int boxCommerVisibility = 0;
        int erSttingInvisibleVisibility = 0;
        int boxVisibility = 0;
        int verticalScreenVisibility = 0;
        java.lang.String d12HomeViewModelUsingDeviceName = null;
        java.lang.String earbudsFirmwareVersions = null;
        java.lang.String storehouseFirmwareVersions = null;

        // Mask 0x210 is showChargingOta's bit plus the invalidate-all bit. safeUnbox turns a null
        // Boolean into false, so a missing flag hides the hint (GONE).
        if ((dirtyFlags & 0x210L) != 0) {
                // read showChargingOta
                boolean showChargingOtaValue = androidx.databinding.ViewDataBinding.safeUnbox(showChargingOta);
            // The bits set here go only into the local copy, not into mDirtyFlags, and they only
            // record which branch was taken.
            if((dirtyFlags & 0x210L) != 0) {
                if(showChargingOtaValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                storehouseUpdateHintVisibility = ((showChargingOtaValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for showEarbudsOta (mask 0x220). For example, setShowEarbudsOta(true) sets
        // 0x20, this block yields VISIBLE, and the 0x210 block above is skipped, so the storehouse
        // hint keeps its current state.
        if ((dirtyFlags & 0x220L) != 0) {
                // read showEarbudsOta
                boolean showEarbudsOtaValue = androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta);
            if((dirtyFlags & 0x220L) != 0) {
                if(showEarbudsOtaValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                earbudsUpdateHintVisibility = ((showEarbudsOtaValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x240 covers a device change or a full invalidate. With a null device both flags
        // stay false, giving earbuds VISIBLE, check VISIBLE, only-storehouse GONE and title GONE.
        if ((dirtyFlags & 0x240L) != 0) {
                boolean d12DeviceOnlyStorehouse = false;
                boolean d12DeviceIsStorehouseConnected = false;
            if (d12Device != null) {
                // read d12Device.onlyStorehouse()
                d12DeviceOnlyStorehouse = d12Device.onlyStorehouse();
                // read d12Device.isStorehouseConnected()
                d12DeviceIsStorehouseConnected = d12Device.isStorehouseConnected();
            }
            if((dirtyFlags & 0x240L) != 0) {
                if(d12DeviceOnlyStorehouse) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x240L) != 0) {
                if(d12DeviceIsStorehouseConnected) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
                // The visibilities come in opposite pairs: onlyStorehouse shows the
                // only-storehouse views and hides the earbuds image, while a connected storehouse
                // shows the titles and hides the check row.
                onlyStorehouseVisibility = ((d12DeviceOnlyStorehouse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                earbudsVisibility = ((d12DeviceOnlyStorehouse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                checkVisibility = ((d12DeviceIsStorehouseConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                titleVisibility = ((d12DeviceIsStorehouseConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x380 covers a context change, a view-model change or a full invalidate. The
        // firmware strings depend on both context and view model, so they are recomputed for
        // either one.
        if ((dirtyFlags & 0x380L) != 0) {
            // The settings and device-name values depend only on the view model, so a context-only
            // change (0x80) skips them. In that case the apply block under 0x300 is skipped as
            // well.
            if ((dirtyFlags & 0x300L) != 0) {
                    boolean d12HomeViewModelSdCardIsOnline = false;
                    boolean d12HomeViewModelOnlyStorehouseStting = false;
                    boolean d12HomeViewModelOnlyStorehouseAndErStting = false;
                    boolean d12HomeViewModelOnlyStorehouseVerticalScreenStting = false;
                    // With a null view model every flag stays false and the device name stays
                    // null. That gives sd-card, box, box-commer and vertical-screen GONE, and
                    // mboundView6 INVISIBLE.
                    if (d12HomeViewModel != null) {
                        d12HomeViewModelSdCardIsOnline = d12HomeViewModel.sdCardIsOnline();
                        d12HomeViewModelOnlyStorehouseStting = d12HomeViewModel.onlyStorehouseStting();
                        d12HomeViewModelOnlyStorehouseAndErStting = d12HomeViewModel.onlyStorehouseAndErStting();
                        d12HomeViewModelOnlyStorehouseVerticalScreenStting = d12HomeViewModel.onlyStorehouseVerticalScreenStting();
                        d12HomeViewModelUsingDeviceName = d12HomeViewModel.getUsingDeviceName();
                    }
                if((dirtyFlags & 0x300L) != 0) {
                    if(d12HomeViewModelSdCardIsOnline) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(d12HomeViewModelOnlyStorehouseStting) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(d12HomeViewModelOnlyStorehouseAndErStting) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(d12HomeViewModelOnlyStorehouseVerticalScreenStting) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                sdCardVisibility = ((d12HomeViewModelSdCardIsOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boxCommerVisibility = ((d12HomeViewModelOnlyStorehouseStting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // This one falls back to INVISIBLE rather than GONE, so mboundView6 keeps its
                // layout space when hidden, unlike the other views here.
                erSttingInvisibleVisibility = ((d12HomeViewModelOnlyStorehouseAndErStting) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                boxVisibility = ((d12HomeViewModelOnlyStorehouseAndErStting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                verticalScreenVisibility = ((d12HomeViewModelOnlyStorehouseVerticalScreenStting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                    // If the view model is null both firmware strings stay null, and the text
                    // views below are set from null.
                    if (d12HomeViewModel != null) {
                        // read d12HomeViewModel.getEarbudsFirmwareVersions(context)
                        earbudsFirmwareVersions = d12HomeViewModel.getEarbudsFirmwareVersions(context);
                        // read d12HomeViewModel.getStorehouseFirmwareVersions(context)
                        storehouseFirmwareVersions = d12HomeViewModel.getStorehouseFirmwareVersions(context);
                    }
        }

        // Only three included layouts receive the view model; layoutAncModel is not given it here.
        if ((dirtyFlags & 0x300L) != 0) {
            this.btnBox.setVisibility(boxVisibility);
            this.btnBoxCommer.setVisibility(boxCommerVisibility);
            this.layoutD12AllConnected.setD12HomeViewModel(d12HomeViewModel);
            this.layoutD12EarbudsConnected.setD12HomeViewModel(d12HomeViewModel);
            this.layoutD12StorehouseConnected.setD12HomeViewModel(d12HomeViewModel);
            this.mboundView11.setVisibility(verticalScreenVisibility);
            this.mboundView12.setVisibility(sdCardVisibility);
            this.mboundView6.setVisibility(erSttingInvisibleVisibility);
            // Goes through TextViewBindingAdapter.setText, which skips the update when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, d12HomeViewModelUsingDeviceName);
        }
        // The same onlyStorehouseVisibility drives both rlOnlyStorehouse and
        // tvD12StorehouseNotEarbuds, and titleVisibility drives both mboundView14 and tvTitle, so
        // each pair always shows or hides together.
        if ((dirtyFlags & 0x240L) != 0) {
            this.ivD12Earbuds.setVisibility(earbudsVisibility);
            this.mboundView14.setVisibility(titleVisibility);
            this.rlCheck.setVisibility(checkVisibility);
            this.rlOnlyStorehouse.setVisibility(onlyStorehouseVisibility);
            this.tvD12StorehouseNotEarbuds.setVisibility(onlyStorehouseVisibility);
            this.tvTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.ivEarbudsUpdateHint.setVisibility(earbudsUpdateHintVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.ivStorehouseUpdateHint.setVisibility(storehouseUpdateHintVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersions, earbudsFirmwareVersions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStorehouseFirmwareVersions, storehouseFirmwareVersions);
        }
        // Children are rebound on every pass, whatever bits were set, so pending work in an
        // included layout is flushed even when this binding changed nothing.
        executeBindingsOn(layoutD12AllConnected);
        executeBindingsOn(layoutD12StorehouseConnected);
        executeBindingsOn(layoutD12EarbudsConnected);
        executeBindingsOn(layoutAncModel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
