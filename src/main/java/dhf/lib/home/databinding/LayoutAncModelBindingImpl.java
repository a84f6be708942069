/*
 * Renders a three-way selector driven by the integer ancModel. For each option it picks an icon
 * drawable and a label colour, depending on whether ancModel equals 0, 1 or 2. setAncModel stores
 * the value, marks dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the lock, compares the value, resolves the colours and drawables and applies
 * them to the views. invalidateAll sets bit 0x2, which executeBindings treats the same way, so any
 * update recomputes all six outputs. The views listed in sViewsWithIds are only referenced, never
 * updated.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class LayoutAncModelBindingImpl extends LayoutAncModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three containers take slots 7 to 9. Slots 0 to 6 are filled by mapBindings for the
        // root and the views the bindings update, so the array needs 10 entries.
        sViewsWithIds.put(R.id.iv_anc_on, 7);
        sViewsWithIds.put(R.id.iv_anc_off, 8);
        sViewsWithIds.put(R.id.iv_anc_trans, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    public LayoutAncModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAncModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the off container comes from slot 8 and the on container from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.clAncModel.setTag(null);
        this.ivAncOffValue.setTag(null);
        this.ivAncOnValue.setTag(null);
        this.ivAncTransValue.setTag(null);
        // These two text views are not among the base class fields, so the subclass keeps them
        // privately, taken from slots 2 and 6.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAncOff.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so setting bit 0x2 triggers the same full
                // update as the ancModel bit 0x1.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable ID returns false, so callers can tell that this layout does not
        // declare that variable.
        if (BR.ancModel == variableId) {
            // The cast throws ClassCastException if a non-Integer is passed under the ancModel ID.
            setAncModel((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAncModel(@Nullable Integer AncModel) {
        this.mAncModel = AncModel;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as 0x2 from invalidateAll, instead
            // of replacing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the ancModel property are notified first; requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.ancModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setAncModel call that
            // arrives during the update sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local makes all three comparisons use the same value, even
        // if setAncModel runs meanwhile.
        java.lang.Integer ancModel = mAncModel;
        boolean ancModelOff = false;
        boolean ancModelTrans = false;
        android.graphics.drawable.Drawable ivAncOffValueIvAncOffSelectedDrawableIvAncOffValueAndroidDrawableHomeIconOrdinaryModeNoSelected2IvAncOffValueAndroidDrawableHomeIconOrdinaryModeSelected2 = null;
        android.graphics.drawable.Drawable ivAncTransValueDrawable = null;
        boolean ancModelOn = false;
        int tvAncOffAndroidColorColorTextTitleSubTvAncOffAndroidColorColorAppMain = 0;
        android.graphics.drawable.Drawable ivAncOnValueIvAncOnSelectedDrawableIvAncOnValueAndroidDrawableHomeIconAncSelected2IvAncOnValueAndroidDrawableHomeIconAncNoSelected2 = null;
        int mboundView6AndroidColorColorTextTitleSubMboundView6AndroidColorColorAppMain = 0;
        int mboundView2AndroidColorColorTextTitleSubMboundView2AndroidColorColorAppMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read ancModel == 0
                    ancModelOff = safeUnbox(ancModel) == (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {



                    // read ancModel == 2
                    ancModelTrans = safeUnbox(ancModel) == (2);
        }

        if ((dirtyFlags & 0x3L) != 0) {



                    // read ancModel == 1
                    ancModelOn = safeUnbox(ancModel) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(ancModelOff) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(ancModelTrans) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(ancModelOn) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Colour rule for each label: color_app_main when its comparison matches, otherwise
            // color_text_title_sub1. Example: ancModel 2 gives mboundView6 color_app_main, while
            // tvAncOff and mboundView2 get color_text_title_sub1.
            tvAncOffAndroidColorColorTextTitleSubTvAncOffAndroidColorColorAppMain = ancModelOff ? getColorFromResource(tvAncOff, R.color.color_app_main) : getColorFromResource(tvAncOff, R.color.color_text_title_sub1);
            ivAncOffValueIvAncOffSelectedDrawableIvAncOffValueAndroidDrawableHomeIconOrdinaryModeNoSelected2IvAncOffValueAndroidDrawableHomeIconOrdinaryModeSelected2 = null;
            if (ancModelOff) {
                // AppCompatResources.getDrawable resolves each icon against the target view's own
                // context.
                ivAncOffValueIvAncOffSelectedDrawableIvAncOffValueAndroidDrawableHomeIconOrdinaryModeNoSelected2IvAncOffValueAndroidDrawableHomeIconOrdinaryModeSelected2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOffValue.getContext(), R.drawable.home_icon_ordinary_mode_no_selected_2);
            } else {
                ivAncOffValueIvAncOffSelectedDrawableIvAncOffValueAndroidDrawableHomeIconOrdinaryModeNoSelected2IvAncOffValueAndroidDrawableHomeIconOrdinaryModeSelected2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOffValue.getContext(), R.drawable.home_icon_ordinary_mode_selected_2);
            }
            ivAncTransValueDrawable = null;
            if (ancModelTrans) {
                ivAncTransValueDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncTransValue.getContext(), R.drawable.shome_icon_transparent_no_selected_2);
            } else {
                ivAncTransValueDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncTransValue.getContext(), R.drawable.shome_icon_transparent_selected_2);
            }
            mboundView6AndroidColorColorTextTitleSubMboundView6AndroidColorColorAppMain = ancModelTrans ? getColorFromResource(mboundView6, R.color.color_app_main) : getColorFromResource(mboundView6, R.color.color_text_title_sub1);
            mboundView2AndroidColorColorTextTitleSubMboundView2AndroidColorColorAppMain = ancModelOn ? getColorFromResource(mboundView2, R.color.color_app_main) : getColorFromResource(mboundView2, R.color.color_text_title_sub1);
            ivAncOnValueIvAncOnSelectedDrawableIvAncOnValueAndroidDrawableHomeIconAncSelected2IvAncOnValueAndroidDrawableHomeIconAncNoSelected2 = null;
            // Example: ancModel 1 sets ancModelOn, so ivAncOnValue shows home_icon_anc_selected_2.
            // Any other value, including null, shows home_icon_anc_no_selected_2.
            if (ancModelOn) {
                ivAncOnValueIvAncOnSelectedDrawableIvAncOnValueAndroidDrawableHomeIconAncSelected2IvAncOnValueAndroidDrawableHomeIconAncNoSelected2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOnValue.getContext(), R.drawable.home_icon_anc_selected_2);
            } else {
                ivAncOnValueIvAncOnSelectedDrawableIvAncOnValueAndroidDrawableHomeIconAncSelected2IvAncOnValueAndroidDrawableHomeIconAncNoSelected2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOnValue.getContext(), R.drawable.home_icon_anc_no_selected_2);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The six view updates run together after every value is resolved, and only when bit
            // 0x1 or 0x2 was dirty. A rebind with neither bit set leaves the views untouched.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOffValue, ivAncOffValueIvAncOffSelectedDrawableIvAncOffValueAndroidDrawableHomeIconOrdinaryModeNoSelected2IvAncOffValueAndroidDrawableHomeIconOrdinaryModeSelected2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOnValue, ivAncOnValueIvAncOnSelectedDrawableIvAncOnValueAndroidDrawableHomeIconAncSelected2IvAncOnValueAndroidDrawableHomeIconAncNoSelected2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncTransValue, ivAncTransValueDrawable);
            this.mboundView2.setTextColor(mboundView2AndroidColorColorTextTitleSubMboundView2AndroidColorColorAppMain);
            this.mboundView6.setTextColor(mboundView6AndroidColorColorTextTitleSubMboundView6AndroidColorColorAppMain);
            this.tvAncOff.setTextColor(tvAncOffAndroidColorColorTextTitleSubTvAncOffAndroidColorColorAppMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ancModel
        flag 1 (0x2L): null
        flag 2 (0x4L): ancModel == 1 is false
        flag 3 (0x8L): ancModel == 1 is true
        flag 4 (0x10L): ancModel == 2 is false
        flag 5 (0x20L): ancModel == 2 is true
        flag 6 (0x40L): ancModel == 0 is false
        flag 7 (0x80L): ancModel == 0 is true
        flag 8 (0x100L): ancModel == 0 is false
        flag 9 (0x200L): ancModel == 0 is true
        flag 10 (0x400L): ancModel == 1 is false
        flag 11 (0x800L): ancModel == 1 is true
        flag 12 (0x1000L): ancModel == 2 is false
        flag 13 (0x2000L): ancModel == 2 is true
    flag mapping end*/
}
