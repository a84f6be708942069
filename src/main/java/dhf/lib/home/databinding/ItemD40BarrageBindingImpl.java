/*
 * Concrete barrage row binding. Its root is a SwipeMenuLayout, and it maps the text, switch, line
 * and delete views into the base fields. It keeps a dirty-flag word under the instance lock. The
 * constructor tags the root and invalidates, which requests a rebind. executeBindings only clears
 * the flags.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class ItemD40BarrageBindingImpl extends ItemD40BarrageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4, and the root takes slot 0.
        sViewsWithIds.put(R.id.item_text, 1);
        sViewsWithIds.put(R.id.item_switch, 2);
        sViewsWithIds.put(R.id.item_line, 3);
        sViewsWithIds.put(R.id.item_delete, 4);
    }
    @NonNull
    private final com.mcxtzhang.swipemenulib.SwipeMenuLayout mboundView0;

    public ItemD40BarrageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemD40BarrageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in reverse slot order: slot 4 is the delete button and slot 1 is the text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[3]
            , (dhf.lib.base.ui.SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Throws ClassCastException if the row root is not a SwipeMenuLayout.
        this.mboundView0 = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to 0x2 rather than OR-ing bits in, so it is nonzero and pending
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids, and the cast throws if the object is not a HistoryDevice.
        if (BR.historyDevice == variableId) {
            setHistoryDevice((dhf.lib.base.bean.HistoryDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryDevice(@Nullable dhf.lib.base.bean.HistoryDevice HistoryDevice) {
        this.mHistoryDevice = HistoryDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the row counts as pending before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
