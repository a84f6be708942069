/*
 * Concrete binding for the earbuds device-info layout. Fifteen layout ids get slots 1 to 15 of the
 * array that mapBindings fills, and the constructor casts each slot to the view type the
 * superclass expects. With no variables and no observed fields, binding work reduces to a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public class FragmentLxearbudsDeviceInfoBindingImpl extends FragmentLxearbudsDeviceInfoBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slot order here is independent of the superclass parameter order, because the
        // constructor maps views by index. For example, tv_delete sits in slot 15 but is the sixth
        // view argument.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.view_topbar, 1);
        viewsWithIds.put(R.id.cl_history_device_container, 2);
        viewsWithIds.put(R.id.iv_history_device_product, 3);
        viewsWithIds.put(R.id.cl_device_info, 4);
        viewsWithIds.put(R.id.tv_device_name, 5);
        viewsWithIds.put(R.id.tv_device_name_value, 6);
        viewsWithIds.put(R.id.line1, 7);
        viewsWithIds.put(R.id.tv_mac_address, 8);
        viewsWithIds.put(R.id.tv_mac_address_value, 9);
        viewsWithIds.put(R.id.line2, 10);
        viewsWithIds.put(R.id.tv_version, 11);
        viewsWithIds.put(R.id.tv_version_value, 12);
        viewsWithIds.put(R.id.tv_reconnect, 13);
        viewsWithIds.put(R.id.tv_unbind, 14);
        viewsWithIds.put(R.id.tv_delete, 15);
    }

    /**
     * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other bindings.
     * The constructor's cast fails if the layout root changes type.
     */
    private final android.widget.LinearLayout boundRoot;

    public FragmentLxearbudsDeviceInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size of 16 covers the root in slot 0 plus the fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private FragmentLxearbudsDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (bindings[1] != null) ? ViewTopbarBinding.bind((View) bindings[1]) : null
            );
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here (0x1), whereas the bindings that hold a view model use
                // 0x2.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // This layout has no variable ids, so any id and value are accepted and reported as set,
        // with nothing stored.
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
