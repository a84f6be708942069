/*
 * Binds the earphone connect layout, whose root is a LinearLayout, to the view references declared
 * in its superclass. mapBindings fills a seven-slot array using the static id-to-slot table, and
 * the private constructor passes the slots on and tags the root. Because the layout has no binding
 * expressions, the dirty-flag cycle only sets and clears the flag, and setVariable accepts just
 * the earphone connect view model id.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public class FragmentEarphoneConnectBindingImpl extends FragmentEarphoneConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so six ids in slots 1 to 6 need an array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_connect_topbar, 1);
        sViewsWithIds.put(R.id.iv_connect_img, 2);
        sViewsWithIds.put(R.id.connect_status_iv, 3);
        sViewsWithIds.put(R.id.tv_connect_status, 4);
        sViewsWithIds.put(R.id.tv_connect_value, 5);
        sViewsWithIds.put(R.id.tv_connect_device_msg, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEarphoneConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The superclass gets a local field count of 0, matching onFieldChange, which never
        // reports a change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEarphoneConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: connectStatusIv comes from slot 3 before
        // ivConnectImg from slot 2, and tvConnectDeviceMsg from slot 6 before tvConnectStatus from
        // slot 4.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the mapping tag and then tagging the root with this binding keeps later lookups
        // from the view pointing at this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 makes hasPendingBindings true until executeBindings resets the
                // flag to 0.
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
        // An unknown id returns false without storing anything; a value of another type makes the
        // cast throw.
        if (dhf.lib.home.BR.earphoneConnectViewModel == variableId) {
            setEarphoneConnectViewModel((dhf.lib.home.viewModel.EarphoneConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarphoneConnectViewModel(@Nullable dhf.lib.home.viewModel.EarphoneConnectViewModel EarphoneConnectViewModel) {
        // Stores the reference only; no dirty bit is set, so no rebind follows.
        this.mEarphoneConnectViewModel = EarphoneConnectViewModel;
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
