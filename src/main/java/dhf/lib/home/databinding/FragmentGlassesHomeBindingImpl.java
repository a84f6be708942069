/*
 * Concrete binding for the glasses home layout: it finds the root scroll view and eighteen child
 * views once, in a 19-slot array, and passes the children to the base class. The layout declares
 * no variables, so binding amounts to a single dirty bit that the first pass clears.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.R;

public class FragmentGlassesHomeBindingImpl extends FragmentGlassesHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 are all found by id; slot 0 is the root and needs no entry.
        sViewsWithIds.put(R.id.rl_check, 1);
        sViewsWithIds.put(R.id.tv_connect_status, 2);
        sViewsWithIds.put(R.id.iv_device, 3);
        sViewsWithIds.put(R.id.rl_voice, 4);
        sViewsWithIds.put(R.id.iv_voice, 5);
        sViewsWithIds.put(R.id.tv_voice, 6);
        sViewsWithIds.put(R.id.tv_voice_detection, 7);
        sViewsWithIds.put(R.id.rl_photo, 8);
        sViewsWithIds.put(R.id.iv_photo, 9);
        sViewsWithIds.put(R.id.tv_photo, 10);
        sViewsWithIds.put(R.id.tv_photo_detection, 11);
        sViewsWithIds.put(R.id.iv_wear, 12);
        sViewsWithIds.put(R.id.tv_wearing_detection, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
        sViewsWithIds.put(R.id.sb_wearing_detection, 15);
        sViewsWithIds.put(R.id.rl_guide, 16);
        sViewsWithIds.put(R.id.iv_guide, 17);
        sViewsWithIds.put(R.id.tv_guide, 18);
    }
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView rootScrollView;

    public FragmentGlassesHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGlassesHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are given in the base's parameter order, not numerically; for example ivDevice is
        // slot 3 and ivGuide slot 17. A wrong index of the same type would compile and bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (dhf.lib.base.ui.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // The root is a dhf.lib.base.ui.ElasticScrollView, kept only here; its tag is cleared once
        // mapped.
        this.rootScrollView = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Records this binding on the root view, then schedules the one initial pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stays set until executeBindings runs.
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
        // With no variables declared, every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
