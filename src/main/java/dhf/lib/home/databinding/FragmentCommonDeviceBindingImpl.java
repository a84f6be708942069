/*
 * Binds the visibility of the permission-tips container to a nullable Boolean variable, hiding the
 * container when the value unboxes to true and showing it otherwise. The setter and invalidateAll
 * each set a bit in mDirtyFlags under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits, and applies the visibility only if either bit was set. The
 * views are located once, at construction, through mapBindings and the static id-to-slot table.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentCommonDeviceBindingImpl extends FragmentCommonDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_safety, 2);
        sViewsWithIds.put(R.id.tv_permission_tips, 3);
        sViewsWithIds.put(R.id.record_tv, 4);
        sViewsWithIds.put(R.id.mac_name, 5);
        sViewsWithIds.put(R.id.connect_name, 6);
        sViewsWithIds.put(R.id.rv_trans_list, 7);
    }
    // views
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;

    public FragmentCommonDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 7 cover the root, the tips container and the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCommonDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.clPermissionTips.setTag(null);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still passes the 0x3 test in executeBindings, so a full
                // invalidate reapplies visibility even if the variable was never set.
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
        // Only the hadAllPermission id is accepted; any other id returns false and changes
        // nothing, and a non-Boolean value for the accepted id fails the cast.
        if (BR.hadAllPermission == variableId) {
            setHadAllPermission((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHadAllPermission(@Nullable Boolean HadAllPermission) {
        this.mHadAllPermission = HadAllPermission;
        synchronized(this) {
            // The OR adds the variable bit 0x1 and keeps any 0x2 already pending from an earlier
            // invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hadAllPermission);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during the bind sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hadAllPermission = mHadAllPermission;
        int hadAllPermissionViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                boolean hadAllPermissionJavaLangBooleanFalse = false;
                // read safeUnbox(hadAllPermission)
                hadAllPermissionJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(hadAllPermission);
                if((dirtyFlags & 0x3L) != 0) {
                    if(hadAllPermissionJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read safeUnbox(hadAllPermission) ? View.GONE : View.VISIBLE
                hadAllPermissionViewGONEViewVISIBLE = ((hadAllPermissionJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clPermissionTips.setVisibility(hadAllPermissionViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hadAllPermission
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(hadAllPermission) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): safeUnbox(hadAllPermission) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
