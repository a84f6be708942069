/*
 * Binds the local music fragment layout. A static table gives eight layout ids their slots in the
 * array that mapBindings fills from the inflated tree, and the private constructor casts each slot
 * into the superclass view fields. One view model can be set through setVariable or setLocalMusic.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, which only records that
 * a rebind is pending; executeBindings clears it without touching any view.
 */
package dhf.lib.home.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentLocalMusicBindingImpl extends FragmentLocalMusicBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 8 and the array size passed to
        // mapBindings is 9. Adding a view id therefore means raising that size as well.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_topbar, 1);
        viewsWithIds.put(R.id.cl_check_all, 2);
        viewsWithIds.put(R.id.cb_check_all, 3);
        viewsWithIds.put(R.id.tv_check_all, 4);
        viewsWithIds.put(R.id.cv_local_music, 5);
        viewsWithIds.put(R.id.rl_local_music, 6);
        viewsWithIds.put(R.id.sb_alphabetic_navigation, 7);
        viewsWithIds.put(R.id.tv_sync_music, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public FragmentLocalMusicBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private FragmentLocalMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked. Slot 1 is the included top bar,
        // which is wrapped with ViewTopbarBinding.bind when present and left null otherwise.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (bindings[1] != null) ? ViewTopbarBinding.bind((View) bindings[1]) : null
            , (dhf.lib.base.ui.SwipeDeleteRecyclerView) bindings[6]
            , (dhf.lib.home.ui.Sidebar) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        setRootTag(root);
        // The dirty-flag field is initialised after the super call returns, so this call replaces
        // its all-ones start value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set (0x2). Any nonzero value keeps hasPendingBindings true until
                // executeBindings zeroes it.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for this id throws a
        // ClassCastException from the cast.
        if (BR.localMusic == variableId) {
            setLocalMusic((dhf.lib.home.viewModel.LocalMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalMusic(@androidx.annotation.Nullable dhf.lib.home.viewModel.LocalMusicViewModel LocalMusic) {
        this.mLocalMusic = LocalMusic;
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
