/*
 * Concrete binding for the measurement row. The constructor walks the inflated tree once and fills
 * an eight-slot array: the ConstraintLayout root goes in slot 0 and the seven tagged views in
 * slots 1 to 7. It then passes slots 1 to 7 to the abstract parent. There are no variables or
 * observable fields, so the dirty flag only tracks whether the first rebind has run.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for item_heart_rate_analysis_new: one measurement row (icon, day, time, type, value, unit).
 */
public class ItemHeartRateAnalysisNewBindingImpl extends ItemHeartRateAnalysisNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the slots in the same order as the parent's constructor parameters. Reordering these
     * entries without the casts below would hand views to the wrong fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bg, 1);
        sViewsWithIds.put(R.id.iv_icon_describe, 2);
        sViewsWithIds.put(R.id.tv_heart_rate_describe_day, 3);
        sViewsWithIds.put(R.id.tv_heart_rate_describe_time, 4);
        sViewsWithIds.put(R.id.tv_heart_rate_describe_type, 5);
        sViewsWithIds.put(R.id.tv_heart_rate_describe_unit, 6);
        sViewsWithIds.put(R.id.tv_heart_rate_describe_value, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHeartRateAnalysisNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views. This number has to grow with any new
        // entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHeartRateAnalysisNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts must match each view's real class in the layout,
        // or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind. Since nothing is bound, executeBindings only clears it
                // again.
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
        // Every id is accepted and reported as set, because this layout declares no variables.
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
