/*
 * Binds fragment_message_ybq without variables or expressions. A static table assigns each of the
 * eleven view ids a slot from 1 to 11, and slot 0 is the root. The constructor walks the view tree
 * once through mapBindings to fill a 12-slot array, then passes the slots to the superclass in
 * field order. The only state is a dirty-flag word: invalidateAll sets one bit and requests a
 * rebind, hasPendingBindings reports any set bit, and executeBindings clears the word without
 * touching a view.
 */
package com.ixnevo.earbuds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

public class FragmentMessageYbqBindingImpl extends FragmentMessageYbqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot number is the array index the constructor reads, so R.id.layout_topbar goes to
        // bindings[1] and becomes layoutTopbar. An id missing from this table leaves its slot
        // null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.banner_view, 2);
        sViewsWithIds.put(R.id.text_style, 3);
        sViewsWithIds.put(R.id.text_style_add, 4);
        sViewsWithIds.put(R.id.banner_view_video, 5);
        sViewsWithIds.put(R.id.chanping, 6);
        sViewsWithIds.put(R.id.chanping_add, 7);
        sViewsWithIds.put(R.id.product_recyclerview, 8);
        sViewsWithIds.put(R.id.frequently_sked_question, 9);
        sViewsWithIds.put(R.id.frequently_sked_question_add, 10);
        sViewsWithIds.put(R.id.frequently_recyclerview, 11);
    }
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;

    public FragmentMessageYbqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root in slot 0 plus the eleven id slots; a smaller count would make
        // mapBindings' array too short for the indexes in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMessageYbqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameter list, not slot order. Because many
        // arguments share a type, swapping two TextView slots would still compile but bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (com.zhpan.bannerview.BannerViewPager) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The cast fails with ClassCastException if the layout's root element stops being an
        // ElasticScrollView.
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        // Clears the tag that mapBindings read from the root, and setRootTag then stores this
        // binding on the root so later lookups find the existing instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so the value is discarded for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire binding step, because no view reads a variable or
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
