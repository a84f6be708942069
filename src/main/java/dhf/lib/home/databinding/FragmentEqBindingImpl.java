/*
 * Holds the views of the equalizer layout and keeps the visibility of five of them in step with
 * two Boolean variables. The constructor fills an 18-slot array from the view tree, passes most
 * views to the base class, keeps three here and marks everything dirty. Setters and invalidateAll
 * set bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose inputs changed. Bit 0x1 tracks
 * hasHighAndLow, 0x2 tracks hasCustomVolume and 0x8 forces a full pass.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentEqBindingImpl extends FragmentEqBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to array slots; slots 6 to 17 are filled by id lookup, while slot 0 (the
        // root) and slots 1 to 5, the views whose visibility is bound, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 6);
        sViewsWithIds.put(R.id.rv_eq_mode, 7);
        sViewsWithIds.put(R.id.cl_custom, 8);
        sViewsWithIds.put(R.id.cl_custom_eq, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_reset, 11);
        sViewsWithIds.put(R.id.tv_gain_12, 12);
        sViewsWithIds.put(R.id.tv_gain_0, 13);
        sViewsWithIds.put(R.id.tv_gain_negative_12, 14);
        sViewsWithIds.put(R.id.rv_vsbs, 15);
        sViewsWithIds.put(R.id.rl_check, 16);
        sViewsWithIds.put(R.id.tv_main_volume, 17);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView highAndLowLabel;
    @NonNull
    private final android.widget.TextView highAndLowValue;

    public FragmentEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is one more than the highest slot used, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is an included top bar, wrapped in its own binding only when it was found,
        // otherwise null is passed. Views go in the base constructor's parameter order, not slot
        // order, so a wrong index of the same type would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (bindings[6] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[6]) : null
            , (android.widget.RelativeLayout) bindings[16]
            , (dhf.lib.home.ui.VolumeRotatingView) bindings[1]
            , (dhf.lib.home.ui.VolumeRotatingView) bindings[3]
            , (dhf.lib.home.ui.VolumeRotatingView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (dhf.lib.base.ui.ViewPager2RecycleView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Slots 0, 4 and 5 are held only by this class; each tag is cleared once the view has been
        // taken from the array.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.highAndLowLabel = (android.widget.TextView) bindings[4];
        this.highAndLowLabel.setTag(null);
        this.highAndLowValue = (android.widget.TextView) bindings[5];
        this.highAndLowValue.setTag(null);
        // The three rotating views arrive through base-class fields and are tag-cleared too, since
        // executeBindings sets their visibility.
        this.rotatBass.setTag(null);
        this.rotatHeight.setTag(null);
        this.rotatMain.setTag(null);
        // Records this binding on the root view. invalidateAll then replaces the all-ones initial
        // flags with 0x8, so the first pass applies both visibility rules.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 on its own matches both masks, 0x9 and 0xa, so
                // every branch of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.hasHighAndLow == variableId) {
            setHasHighAndLow((java.lang.Boolean) variable);
        }
        else if (BR.hasCustomVolume == variableId) {
            setHasCustomVolume((java.lang.Boolean) variable);
        }
        else if (BR.eqViewModel == variableId) {
            setEqViewModel((dhf.lib.home.viewModel.EqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasHighAndLow(@Nullable java.lang.Boolean HasHighAndLow) {
        this.mHasHighAndLow = HasHighAndLow;
        synchronized(this) {
            // OR keeps other pending bits, such as 0x2 or 0x8, until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasHighAndLow);
        super.requestRebind();
    }
    public void setHasCustomVolume(@Nullable java.lang.Boolean HasCustomVolume) {
        this.mHasCustomVolume = HasCustomVolume;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasCustomVolume);
        super.requestRebind();
    }
    // The view model is stored only; it triggers no rebind.
    public void setEqViewModel(@Nullable dhf.lib.home.viewModel.EqViewModel EqViewModel) {
        this.mEqViewModel = EqViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is ever registered
        // to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasHighAndLow = mHasHighAndLow;
        java.lang.Boolean hasCustomVolume = mHasCustomVolume;
        int hasCustomVolumeViewVISIBLEViewINVISIBLE = 0;
        boolean hasHighAndLow1 = false;
        int hasHighAndLowViewVISIBLEViewINVISIBLE = 0;
        boolean hasCustomVolume1 = false;

        // Mask 0x9 is 0x1 | 0x8. Example: setHasHighAndLow(null) leaves flags at 0x1; safeUnbox
        // turns null into false, so the value becomes 4, the same as View.INVISIBLE. Because 0x1 &
        // 0xa is 0, rotatMain is left alone.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read hasHighAndLow
                    hasHighAndLow1 = androidx.databinding.ViewDataBinding.safeUnbox(hasHighAndLow);
                if((dirtyFlags & 0x9L) != 0) {
                    if(hasHighAndLow1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read hasHighAndLow ? VISIBLE : INVISIBLE
                    hasHighAndLowViewVISIBLEViewINVISIBLE = ((hasHighAndLow1) ? (0) : (4));
        }
        // Mask 0xa is 0x2 | 0x8; a null value also unboxes to false and makes rotatMain INVISIBLE,
        // which still keeps its layout space.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read hasCustomVolume
                    hasCustomVolume1 = androidx.databinding.ViewDataBinding.safeUnbox(hasCustomVolume);
                if((dirtyFlags & 0xaL) != 0) {
                    if(hasCustomVolume1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read hasCustomVolume ? VISIBLE : INVISIBLE
                    hasCustomVolumeViewVISIBLEViewINVISIBLE = ((hasCustomVolume1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // One shared value means highAndLowLabel, highAndLowValue, rotatBass and rotatHeight
        // always show or hide together.
        if ((dirtyFlags & 0x9L) != 0) {

            this.highAndLowLabel.setVisibility(hasHighAndLowViewVISIBLEViewINVISIBLE);
            this.highAndLowValue.setVisibility(hasHighAndLowViewVISIBLEViewINVISIBLE);
            this.rotatBass.setVisibility(hasHighAndLowViewVISIBLEViewINVISIBLE);
            this.rotatHeight.setVisibility(hasHighAndLowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rotatMain.setVisibility(hasCustomVolumeViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8; after
     * that, every read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
