/*
 * Concrete binding for item_vip_benefits that copies a VipBenefitsBean's title and content into
 * the views. setBean and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock. When either bit is set,
 * it writes the title to tvTitle and to ivIcon's content description, and the content to
 * tvContent. The constructor ends with invalidateAll, so the first binding pass writes the views
 * even before any bean is set.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;

public class ItemVipBenefitsBindingImpl extends ItemVipBenefitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemVipBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array indexed by the numbers the layout assigns to its
        // bound views; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order: tvContent comes from slot 3 and tvTitle from
        // slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // After mapping, each bound view's tag is cleared, and setRootTag then links this binding
        // to the root view.
        this.clVipBenefits.setTag(null);
        this.ivIcon.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag, replacing any pending bean bit. The pass
                // still rewrites everything: after setBean the flags are 0x1, invalidateAll makes
                // them 0x2, and 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setBean or invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other ID returns false and changes nothing. A value of the
        // wrong type for bean throws a ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((dhf.lib.base.bean.VipBenefitsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable dhf.lib.base.bean.VipBenefitsBean Bean) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new bean.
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
        // Copying and clearing the flags under the lock means a setBean arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanContent = null;
        dhf.lib.base.bean.VipBenefitsBean bean = mBean;

        // Mask 0x3 covers both the bean bit and the invalidate bit. With a null bean, both strings
        // stay null and the views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.content
                    beanContent = bean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon's content description mirrors the title, so accessibility services announce
            // the same text tvTitle shows.
            if (getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription(beanTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2; bit 0
     * marks a new bean and bit 1 a full invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
