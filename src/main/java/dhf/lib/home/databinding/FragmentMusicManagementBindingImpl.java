/*
 * Binds the music management screen to a MusicManagementViewModel and shows either the empty-music
 * layout or the device music list. Setting the model, or invalidating, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock
 * and applies both visibilities. The model's list is not observed, so a later change to it appears
 * only after another setMusicManagement or invalidateAll.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentMusicManagementBindingImpl extends FragmentMusicManagementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag. The top bar include goes to slot 3 and
        // tv_local_music to slot 4, after the root and the two bound views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 3);
        sViewsWithIds.put(R.id.tv_local_music, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMusicManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array from the root, one entry per slot. A slot whose
        // view is absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMusicManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the include's root view, so it is wrapped in its own ViewTopbarBinding, or
        // passed as null when absent. The other slots are cast in the superclass's parameter
        // order.
        super(bindingComponent, root, 0
            , bindings[3] != null ? dhf.lib.home.databinding.ViewTopbarBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // This clears the tag that was used to locate this bound view, as is done below for the
        // root and sdBleDeviceMusic.
        this.llNoMusic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdBleDeviceMusic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. executeBindings treats it the same as a model
                // change through its 0x3 mask.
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
        // For any other id the variable is not taken and false is returned. A variable of the
        // wrong type fails on the cast.
        if (BR.musicManagement == variableId) {
            setMusicManagement((dhf.lib.home.viewModel.MusicManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMusicManagement(@Nullable dhf.lib.home.viewModel.MusicManagementViewModel MusicManagement) {
        this.mMusicManagement = MusicManagement;
        synchronized(this) {
            // Flag 0x1 is set under the lock before the rebind request, so the next
            // executeBindings reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicManagement);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change made while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dhf.lib.home.viewModel.MusicManagementViewModel musicManagement = mMusicManagement;
        java.util.List<dhf.lib.base.bean.LocalMusicInfo> deviceMusics = null;
        int noMusicVisibility = 0;
        int deviceMusicVisibility = 0;

        // Example: a model whose list holds 3 items gives noMusic false, so llNoMusic becomes GONE
        // and sdBleDeviceMusic VISIBLE. A null model gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
            if (musicManagement != null) {
                deviceMusics = musicManagement.getDeviceMusics();
            }
            // the empty hint is shown when there is no list or the list is empty
            boolean noMusic = deviceMusics == null || deviceMusics.size() == 0;
            noMusicVisibility = noMusic ? View.VISIBLE : View.GONE;
            deviceMusicVisibility = noMusic ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llNoMusic.setVisibility(noMusicVisibility);
            this.sdBleDeviceMusic.setVisibility(deviceMusicVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): musicManagement
        flag 1 (0x2L): null
    flag mapping end*/
}
