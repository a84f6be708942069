/*
 * Holds the view references for one swipe-to-delete history device row. The constructor finds the
 * root and nine tagged child views in a single pass over the inflated tree, then hands the
 * children to the abstract parent's fields. The row binds no variables and observes no fields, so
 * the dirty flag only records whether a first rebind is still pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for item_full_del_history_device: one history device row with swipe delete.
 */
public class ItemFullDelHistoryDeviceBindingImpl extends ItemFullDelHistoryDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the nine ids take slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 1);
        sViewsWithIds.put(R.id.cl_item_history_device_main, 2);
        sViewsWithIds.put(R.id.iv_item_history_device_img, 3);
        sViewsWithIds.put(R.id.pb_item_history_device_reconnect, 4);
        sViewsWithIds.put(R.id.sml_view, 5);
        sViewsWithIds.put(R.id.tv_item_history_device_mac, 6);
        sViewsWithIds.put(R.id.tv_item_history_device_name, 7);
        sViewsWithIds.put(R.id.tv_item_history_device_reconnect, 8);
        sViewsWithIds.put(R.id.tv_item_history_device_status, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFullDelHistoryDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 given to mapBindings is the size of the array: the root in slot 0 plus the nine
        // ids above. A view added to the map without raising this number would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFullDelHistoryDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The casts must follow the parent
        // constructor's parameter order, which matches slots 1 to 9 here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag so that the root ends up tagged with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit. Since nothing is bound, the bit only makes hasPendingBindings
                // report true until executeBindings runs.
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
        // No variable ids exist for this layout, so any id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
