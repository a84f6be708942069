/*
 * Binds fragment_none_device_dhf, whose root is a ConstraintLayout. A static table places ten view
 * ids in slots 1 to 10 of an 11-slot array that mapBindings fills in one walk of the view tree.
 * The constructor passes those slots to the superclass in field order. setVariable accepts exactly
 * one variable id and forwards it to setNoneDeviceViewModel, which stores the reference and does
 * nothing else. A dirty-flag word connects invalidateAll, hasPendingBindings and executeBindings,
 * and executeBindings only clears that word.
 */
package com.ixnevo.earbuds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

import dhf.lib.home.viewModel.NoneDeviceViewModel;

public class FragmentNoneDeviceDhfBindingImpl extends FragmentNoneDeviceDhfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number is the index the constructor reads: R.id.title_avatar goes to
        // bindings[1] and becomes titleAvatar.
        sViewsWithIds.put(R.id.title_avatar, 1);
        sViewsWithIds.put(R.id.title_add, 2);
        sViewsWithIds.put(R.id.title_hi_text, 3);
        sViewsWithIds.put(R.id.title_user_name_text, 4);
        sViewsWithIds.put(R.id.rv_device_list, 5);
        sViewsWithIds.put(R.id.trans_rel, 6);
        sViewsWithIds.put(R.id.ai_text_icon, 7);
        sViewsWithIds.put(R.id.rv_trans_list, 8);
        sViewsWithIds.put(R.id.rv_icon_list, 9);
        sViewsWithIds.put(R.id.banner, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNoneDeviceDhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root in slot 0 plus the ten id slots in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNoneDeviceDhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters rather than slot order; for example,
        // bindings[7] is passed first because aiTextIcon is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.zhpan.bannerview.BannerViewPager) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Throws ClassCastException if the layout's root element is no longer a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings only checks that the
                // word is nonzero.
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
        // With variableId 52 the value is cast to NoneDeviceViewModel, so a wrong type throws
        // ClassCastException. With any other id, such as 51, nothing is stored and false is
        // returned.
        if (52 == variableId) {
            setNoneDeviceViewModel((NoneDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoneDeviceViewModel(@Nullable NoneDeviceViewModel NoneDeviceViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes because of this call.
        this.mNoneDeviceViewModel = NoneDeviceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so field changes are never observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the view model, so binding consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
