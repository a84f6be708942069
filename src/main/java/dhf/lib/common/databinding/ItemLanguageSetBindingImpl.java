/*
 * Binds one language row to a LanguageBean. setInfo (or setVariable) stores the bean and marks it
 * dirty, and a later executeBindings pass copies its selected state, language and translation into
 * a check box and two text views. The mDirtyFlags bit mask records what changed between setter and
 * pass, and it is guarded by synchronizing on the binding. The constructor's invalidateAll forces
 * a first full pass even if no bean is ever set.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class ItemLanguageSetBindingImpl extends ItemLanguageSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 of the five-slot bindings array is resolved by this id; the constructor casts it
        // to ConstraintLayout as its third view argument.
        sViewsWithIds.put(R.id.cl_language_container, 4);
    }

    public ItemLanguageSetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLanguageSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The view tags are cleared once mapBindings has used them, and the root instead receives
        // the binding's own tag through setRootTag.
        this.cbCheck.setTag(null);
        this.clContainer.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvTranslation.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass writes every view, even
        // while mInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 bit is dropped; the 0x2 bit
                // alone still passes the 0x3 mask in executeBindings, so the bean is reread
                // anyway.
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
        if (BR.info == variableId) {
            setInfo((dhf.lib.common.bean.LanguageBean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable dhf.lib.common.bean.LanguageBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed, and requestRebind then schedules the pass that
            // reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setInfo that runs during this pass
            // sets a fresh bit and schedules another pass, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean infoIsFollowSystem = false;
        java.lang.String infoLanguage = null;
        boolean infoIsSelected = false;
        int tvTranslationGONEVisible = 0;
        dhf.lib.common.bean.LanguageBean info = mInfo;
        java.lang.String infoTranslation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default. Right after construction, for
                // example, the flags 0x2 pass the mask, so the box is unchecked, both texts are
                // null and the translation stays VISIBLE.
                if (info != null) {
                    // read info.isFollowSystem()
                    infoIsFollowSystem = info.isFollowSystem();
                    // read info.language
                    infoLanguage = info.getLanguage();
                    // read info.isSelected()
                    infoIsSelected = info.isSelected();
                    // read info.translation
                    infoTranslation = info.getTranslation();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoIsFollowSystem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read info.isFollowSystem() ? View.GONE : View.VISIBLE
                tvTranslationGONEVisible = ((infoIsFollowSystem) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheck, infoIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, infoLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTranslation, infoTranslation);
            this.tvTranslation.setVisibility(tvTranslationGONEVisible);
        }
    }
    /**
     * setInfo sets bit 0x1 and invalidateAll sets bit 0x2. The all-ones start value is replaced by
     * 0x2 in the constructor, because the field initializer runs before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag 2 (0x4L): info.isFollowSystem() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): info.isFollowSystem() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
