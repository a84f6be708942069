/*
 * Concrete binding for the notification settings screen. Its constructor maps the root plus six
 * id-matched views into a seven-slot array. It wraps the top bar include in ViewTopbarBinding,
 * hands everything to the superclass and requests a first rebind. Setting the model only stores it
 * for the getter, and executeBindings only clears the dirty bits, so no view is updated from the
 * model.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentNotificationSettingBindingImpl extends FragmentNotificationSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The top bar include is slot 1 and the settings views follow in slots 2 to 6. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.layout_topbar, 1);
        sViewsWithIds.put(R.id.iv_pop_notification, 2);
        sViewsWithIds.put(R.id.iv_pop_switch_icon, 3);
        sViewsWithIds.put(R.id.tv_pop_switch_title, 4);
        sViewsWithIds.put(R.id.sb_pop, 5);
        sViewsWithIds.put(R.id.rv_personal_info, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven entries: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is null when the include is missing, which leaves layoutTopbar null. Otherwise
        // its view is wrapped by ViewTopbarBinding.bind. The other casts follow the superclass's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , bindings[1] != null ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (dhf.lib.base.ui.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 overwrites any earlier bits. The constructor relies on this call to
                // queue the first pass.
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
        // Any other id returns false and leaves the model unchanged.
        if (BR.notificationSettingViewModel == variableId) {
            setNotificationSettingViewModel((dhf.lib.home.viewModel.NotificationSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationSettingViewModel(@Nullable dhf.lib.home.viewModel.NotificationSettingViewModel NotificationSettingViewModel) {
        // The model is stored without setting a flag, notifying a property change or requesting a
        // rebind.
        this.mNotificationSettingViewModel = NotificationSettingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags here makes hasPendingBindings false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationSettingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
