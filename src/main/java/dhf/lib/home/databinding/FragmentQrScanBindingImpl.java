/*
 * Collects the root ConstraintLayout, the four id-mapped views and a separate binding for the
 * included top bar. The layout has no variables or expressions, so its rebind cycle only sets and
 * clears one dirty bit.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_qr_scan: scan view, torch button, gallery and pair-device buttons.
 */
public class FragmentQrScanBindingImpl extends FragmentQrScanBinding  {

    /**
     * Null because the top bar is bound by hand from its slot below, not through an
     * included-layouts table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the argument order the superclass constructor expects. Slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_qr_scan_topbar, 1);
        sViewsWithIds.put(R.id.iv_qr_scan_light, 2);
        sViewsWithIds.put(R.id.sv_qr_scan, 3);
        sViewsWithIds.put(R.id.tv_qr_scan_gallery, 4);
        sViewsWithIds.put(R.id.tv_qr_scan_pair_device, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQrScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentQrScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found a view in slot 1, it is wrapped in its own ViewTopbarBinding. If
        // the layout lacks that id, the field receives null.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[2]
            , (me.devilsen.czxing.view.ScanView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's lookup tag. setRootTag then records this binding on root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout declares no variables. requestRebind then
                // schedules executeBindings.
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
        // No variables exist, so every id is accepted and the value is ignored.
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
            // There are no expressions to evaluate, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
