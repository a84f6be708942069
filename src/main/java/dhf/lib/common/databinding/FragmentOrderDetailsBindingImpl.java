/*
 * Fills the order-details text views from an OrderDetailsBean. Three texts come straight from its
 * getters, and two come from methods that also take the bound Context. Each setter marks one dirty
 * bit and requests a rebind. executeBindings re-reads only the values whose inputs changed, then
 * sets only the text views that depend on them. Nothing inside the bean is observed, so edits to a
 * bean already set appear only after a setter or invalidateAll runs again.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

/**
 * Shows the order code, member name, amount, status and creation time of orderDetails. The
 * amount and status texts need context.
 */
public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_sync_order, 1);
        sViewsWithIds.put(R.id.layout_topbar, 2);
        sViewsWithIds.put(R.id.tv_created_at, 3);
        sViewsWithIds.put(R.id.tv_member_name, 4);
        sViewsWithIds.put(R.id.tv_order_amount, 5);
        sViewsWithIds.put(R.id.tv_order_code, 6);
        sViewsWithIds.put(R.id.tv_order_status, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed slots. The top-bar view in slot 2 is wrapped by
        // ViewTopbarBinding.bind, or passed as null when that view is absent.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (bindings[2] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-views bit and belongs to both masks in executeBindings, so the
                // first pass sets all five texts.
                mDirtyFlags = 0x8L;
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
        // Any id other than context, orderViewModel and orderDetails returns false.
        if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.orderViewModel == variableId) {
            setOrderViewModel((dhf.lib.common.viewModule.OrderViewModel) variable);
        }
        else if (BR.orderDetails == variableId) {
            setOrderDetails((dhf.lib.base.bean.OrderDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x1 only affects the amount and status texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void setOrderViewModel(@Nullable dhf.lib.common.viewModule.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderViewModel);
        super.requestRebind();
    }

    @Override
    public void setOrderDetails(@Nullable dhf.lib.base.bean.OrderDetailsBean OrderDetails) {
        this.mOrderDetails = OrderDetails;
        synchronized(this) {
            // Bit 0x4 refreshes all five texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so nothing reports field changes.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context context = mContext;
        dhf.lib.base.bean.OrderDetailsBean orderDetails = mOrderDetails;
        java.lang.String orderDetailsOrderCode = null;
        java.lang.String orderDetailsMemberName = null;
        java.lang.String orderDetailsCreatedAt = null;
        java.lang.String orderDetailsOrderAmountStrContext = null;
        java.lang.String orderDetailsOrderStatusStrContext = null;

        // 0xc is orderDetails (0x4) or all (0x8). With a null bean, the three strings stay null
        // and their views are cleared.
        if ((dirtyFlags & 0xcL) != 0) {

                if (orderDetails != null) {
                    // read orderDetails.orderCode
                    orderDetailsOrderCode = orderDetails.getOrderCode();
                    // read orderDetails.memberName
                    orderDetailsMemberName = orderDetails.getMemberName();
                    // read orderDetails.createdAt
                    orderDetailsCreatedAt = orderDetails.getCreatedAt();
                }
        }
        // Adds context (0x1) to the mask. Both values must be non-null: a bean with a null
        // context, or a context with a null bean, leaves both strings null. Changing only the
        // context (flags 0x1) skips the 0xc block and re-reads just these two.
        if ((dirtyFlags & (0xcL | 0x1L)) != 0) {

                if (orderDetails != null && context != null) {
                    // read orderDetails.getOrderAmountStr(context)
                    orderDetailsOrderAmountStrContext = orderDetails.getOrderAmountStr(context);
                    // read orderDetails.getOrderStatusStr(context)
                    orderDetailsOrderStatusStrContext = orderDetails.getOrderStatusStr(context);
                }
        }
        // Uses the same mask as the read block. Otherwise the null defaults of values not re-read
        // would overwrite text already shown.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, orderDetailsCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, orderDetailsMemberName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCode, orderDetailsOrderCode);
        }
        // Matches the mask of the context-dependent read block for the same reason: these two
        // views are only touched when their strings were computed.
        if ((dirtyFlags & (0xcL | 0x1L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAmount, orderDetailsOrderAmountStrContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderDetailsOrderStatusStrContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): orderViewModel
        flag 2 (0x4L): orderDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
