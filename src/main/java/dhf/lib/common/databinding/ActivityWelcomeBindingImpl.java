/*
 * Binds the welcome screen layout through the data-binding library. The public constructor maps
 * the inflated tree into a five-slot array. The private constructor hands the four children that
 * have ids to the superclass and keeps the root itself. The dirty-flag field records whether a
 * binding pass is pending. No expression reads the view model, so executeBindings only clears the
 * flags that invalidateAll sets.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.WelcomeViewModel;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root,
        // which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_welcome, 1);
        sViewsWithIds.put(R.id.banner_view, 2);
        sViewsWithIds.put(R.id.tv_tourist_avatar, 3);
        sViewsWithIds.put(R.id.tv_experience_now, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts nonzero, so hasPendingBindings reports true even before the first invalidateAll; any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the initial state gets
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings; executeBindings sets it back
                // to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the welcome view model id is accepted; any other id returns false, telling the
        // caller that the variable does not belong to this layout.
        if (BR.welcomeViewModel == variableId) {
            setWelcomeViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelcomeViewModel(@Nullable WelcomeViewModel WelcomeViewModel) {
        // Stores the model only: it sets no dirty bit and requests no rebind, since no expression
        // in this layout reads it.
        this.mWelcomeViewModel = WelcomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the superclass got a local field count of 0), so no change can
        // trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only clear the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
