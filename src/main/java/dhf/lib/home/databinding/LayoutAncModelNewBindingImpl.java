/*
 * Holds the views of the ANC mode layout and recolours them from one nullable Integer mode.
 * setAncModel or invalidateAll sets a dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the object lock and, if either bit was set, picks a drawable for each
 * of three image views and a text colour for each of three text views. Mode 0 highlights tvAncOff,
 * mode 1 highlights mboundView2 and mode 2 highlights mboundView6, and a null mode counts as 0.
 * The Integer is not observed, so the views change only after another set or invalidateAll call.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class LayoutAncModelNewBindingImpl extends LayoutAncModelNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are found by id and stored at these
        // slots of the bindings array, after slots 0 to 6, which hold the root and the bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_anc_on, 7);
        sViewsWithIds.put(R.id.iv_anc_off, 8);
        sViewsWithIds.put(R.id.iv_anc_trans, 9);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Bit 0x1 marks a new ancModel and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutAncModelNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest index either tagged in the layout or listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutAncModelNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled. The three containers come from slots
        // 7 to 9, as listed in sViewsWithIds, and the other views come from the tagged slots.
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
        // Clears the tags that mapBindings used to locate these views, so none of the views keeps
        // a leftover tag.
        this.clAncModel.setTag(null);
        this.ivAncOffValue.setTag(null);
        this.ivAncOnValue.setTag(null);
        this.ivAncTransValue.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAncOff.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the images and colours are set even if setAncModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing is enough here, because 0x2 alone already forces every
            // expression to be recomputed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ancModel belongs to this layout, so any other id returns false and the caller can
        // tell the id was not handled. A non-Integer value makes the cast throw
        // ClassCastException.
        if (BR.ancModel == variableId) {
            setAncModel((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAncModel(@Nullable java.lang.Integer AncModel) {
        this.mAncModel = AncModel;
        synchronized (this) {
            // Sets bit 0x1 under the same lock that executeBindings uses, so a set that races a
            // running pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the ancModel property before scheduling the rebind; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(BR.ancModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field is registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a set call that arrives
            // during this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ancModel = mAncModel;

        boolean ancModelNum = false;
        boolean ancModelNum0 = false;

        boolean javaLangIntegerAncModel1 = false;
        android.graphics.drawable.Drawable ivAncOnValueAndroidGraphicsDrawableDrawableIvAncOnValueAndroidCo = null;
        int tvAncOffAndroidColorColorTextTitleSub1tvAncOffAnd = 0;
        android.graphics.drawable.Drawable ivAncOffValueAndroidGraphicsDrawableDrawableIvAncOffValueAndroidC = null;
        android.graphics.drawable.Drawable ivAncTransValueAndroidGraphicsDrawableDrawableIvAncTransValueAndr = null;
        int mboundView6AndroidColorColorTextTitleSub1mboundView6AndroidC = 0;
        int mboundView2AndroidColorColorTextTitleSub1mboundView2AndroidC = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null mode into 0, so null behaves like mode 0. Any other value,
            // such as 3, leaves all three flags false, and every view then gets its
            // non-highlighted choice.
            javaLangIntegerAncModel1 = (androidx.databinding.ViewDataBinding.safeUnbox(ancModel)) == (0);
            ancModelNum = (androidx.databinding.ViewDataBinding.safeUnbox(ancModel)) == (2);
            ancModelNum0 = (androidx.databinding.ViewDataBinding.safeUnbox(ancModel)) == (1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (javaLangIntegerAncModel1) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ancModelNum) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ancModelNum0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // With mode 1, ivAncOnValue gets home_icon_anc_selected and mboundView2 gets
            // color_text_title_sub1. With any other mode it gets home_icon_anc_no_selected and
            // sub2.
            ivAncOnValueAndroidGraphicsDrawableDrawableIvAncOnValueAndroidCo = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOnValue.getContext(), ancModelNum0
                    ? R.drawable.home_icon_anc_selected
                    : R.drawable.home_icon_anc_no_selected
            );
            tvAncOffAndroidColorColorTextTitleSub1tvAncOffAnd = getColorFromResource(tvAncOff, javaLangIntegerAncModel1
                    ? R.color.color_text_title_sub1
                    : R.color.color_text_title_sub2
            );
            // Mode 0 gives ivAncOffValue home_icon_ordinary_mode_no_selected and every other mode
            // gives home_icon_ordinary_mode_selected, the reverse of the pattern used for
            // ivAncOnValue.
            ivAncOffValueAndroidGraphicsDrawableDrawableIvAncOffValueAndroidC = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOffValue.getContext(), javaLangIntegerAncModel1
                    ? R.drawable.home_icon_ordinary_mode_no_selected
                    : R.drawable.home_icon_ordinary_mode_selected
            );
            // Example for mode 2: ivAncTransValue gets shome_icon_transparent_no_selected,
            // ivAncOffValue gets ordinary_mode_selected and ivAncOnValue gets anc_no_selected.
            // Only mboundView6 takes color_text_title_sub1, and the other two texts take sub2.
            ivAncTransValueAndroidGraphicsDrawableDrawableIvAncTransValueAndr = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncTransValue.getContext(), ancModelNum
                    ? R.drawable.shome_icon_transparent_no_selected
                    : R.drawable.shome_icon_transparent_selected
            );
            mboundView6AndroidColorColorTextTitleSub1mboundView6AndroidC = getColorFromResource(mboundView6, ancModelNum
                    ? R.color.color_text_title_sub1
                    : R.color.color_text_title_sub2
            );
            mboundView2AndroidColorColorTextTitleSub1mboundView2AndroidC = getColorFromResource(mboundView2, ancModelNum0
                    ? R.color.color_text_title_sub1
                    : R.color.color_text_title_sub2
            );
        }
        // All six values are applied together after they have been computed. When neither bit is
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOffValue, ivAncOffValueAndroidGraphicsDrawableDrawableIvAncOffValueAndroidC);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOnValue, ivAncOnValueAndroidGraphicsDrawableDrawableIvAncOnValueAndroidCo);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncTransValue, ivAncTransValueAndroidGraphicsDrawableDrawableIvAncTransValueAndr);
            this.mboundView2.setTextColor(mboundView2AndroidColorColorTextTitleSub1mboundView2AndroidC);
            this.mboundView6.setTextColor(mboundView6AndroidColorColorTextTitleSub1mboundView6AndroidC);
            this.tvAncOff.setTextColor(tvAncOffAndroidColorColorTextTitleSub1tvAncOffAnd);
        }
    }
}
