/*
 * Concrete binding for item_vip_member_package that writes a NewVipMemberBean's language-specific
 * name and discount percentage into two text views. Other views are located but left for callers
 * to fill. setBean and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits under the lock and, if any relevant bit is set,
 * reads the bean and sets both texts. The constructor's final invalidateAll guarantees one full
 * pass after creation.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class ItemVipMemberPackageBindingImpl extends ItemVipMemberPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views without binding expressions are found by ID and assigned slots 3 to 7; slots
        // 0 to 2 are the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_vip_package, 3);
        sViewsWithIds.put(R.id.ll_price, 4);
        sViewsWithIds.put(R.id.tv_vip_price, 5);
        sViewsWithIds.put(R.id.tv_vip_original_price, 6);
        sViewsWithIds.put(R.id.tv_flash_sale, 7);
    }

    public ItemVipMemberPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: three expression-bearing views plus the five listed by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVipMemberPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order; for example, tvVipPackageName comes from slot 1 and
        // tvDiscountsPercentage from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the three expression-bearing views, since the five ID-mapped
        // views are located by ID rather than by tag.
        this.clVipPackageParent.setTag(null);
        this.tvDiscountsPercentage.setTag(null);
        this.tvVipPackageName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bean bit with the invalidate bit. Because
                // executeBindings tests mask 0x3, both texts are still rewritten.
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
        // Only BR.bean is handled; other IDs return false. A non-NewVipMemberBean value throws a
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((dhf.lib.base.bean.NewVipMemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable dhf.lib.base.bean.NewVipMemberBean Bean) {
        // Storing the bean before setting bit 0x1 ensures the pass that bit triggers sees the new
        // value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a setBean during this pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dhf.lib.base.bean.NewVipMemberBean bean = mBean;
        java.lang.String beanDiscountsPercentageGetContextVipPackageItemGetContextBeanName = null;
        java.lang.Object beanDiscountsPercentage = null;
        java.lang.String beanNameByAppLanguage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The discount is computed from the root view's Context, so the result is resolved
                // in the context the layout was inflated with.
                if (bean != null) {
                    // read bean.nameByAppLanguage
                    beanNameByAppLanguage = bean.getNameByAppLanguage();
                    // read bean.discountsPercentage(getRoot().context)
                    beanDiscountsPercentage = bean.getDiscountsPercentage(getRoot().getContext());
                }


                // read String.valueOf(bean.discountsPercentage(getRoot().context))
                beanDiscountsPercentageGetContextVipPackageItemGetContextBeanName = java.lang.String.valueOf(beanDiscountsPercentage);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a non-null bean, both texts are written on every pass where bit 0x1 or 0x2 is
            // set, even if the bean's values are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountsPercentage, beanDiscountsPercentageGetContextVipPackageItemGetContextBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPackageName, beanNameByAppLanguage);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll sets 0x2; bit 0 signals a new bean
     * and bit 1 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
