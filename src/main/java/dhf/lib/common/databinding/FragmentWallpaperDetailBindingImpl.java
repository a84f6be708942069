/*
 * Concrete binding for the wallpaper detail layout: it resolves the root and twenty-one id-mapped
 * views in one pass, forwards them in slot order to FragmentWallpaperDetailBinding, and manages
 * one PopupWindowViewModel variable. The model can be set directly or through setVariable by its
 * variable id; either way it is stored, dirty bit 0x1 is raised, listeners are notified and a
 * rebind is requested. Bit 0x2 stands for a full invalidation and is what the constructor leaves
 * set. executeBindings takes and clears both bits under the object's lock.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; the entries fill slots 1 to 21 and the super
        // constructor receives them in that same order, so renumbering an entry without reordering
        // the constructor arguments hands a view to the wrong field or fails a cast.
        sViewsWithIds.put(R.id.btn_delete_wallpaper, 1);
        sViewsWithIds.put(R.id.btn_publish_wallpaper, 2);
        sViewsWithIds.put(R.id.btn_wallpaper_detail_state, 3);
        sViewsWithIds.put(R.id.cl_wallpaper, 4);
        sViewsWithIds.put(R.id.cl_wallpaper_info, 5);
        sViewsWithIds.put(R.id.iv_loding, 6);
        sViewsWithIds.put(R.id.iv_preview, 7);
        sViewsWithIds.put(R.id.iv_wallpaper_img, 8);
        sViewsWithIds.put(R.id.iv_wallpaper_share, 9);
        sViewsWithIds.put(R.id.layout_topbar, 10);
        sViewsWithIds.put(R.id.ll_wallpaper_preview, 11);
        sViewsWithIds.put(R.id.pb_dial_detail, 12);
        sViewsWithIds.put(R.id.tv_test_theme_id, 13);
        sViewsWithIds.put(R.id.tv_test_url, 14);
        sViewsWithIds.put(R.id.tv_test_url2, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_vip_tag, 17);
        sViewsWithIds.put(R.id.tv_wallpaper_author, 18);
        sViewsWithIds.put(R.id.tv_wallpaper_date, 19);
        sViewsWithIds.put(R.id.tv_wallpaper_share, 20);
        sViewsWithIds.put(R.id.tv_wallpaper_tag, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus one per entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 holds the included top bar's root view and is wrapped with
        // ViewTopbarBinding.bind, or null when absent; every other slot is cast to the view type
        // of its parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (dhf.lib.base.ui.RoundCornerCacheImgView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (bindings[10] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping marker tag so the view keeps no leftover tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit from the mapping below; 0x1 is kept for the view
                // model, so a fresh binding starts at 0x2.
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
        // Only the view model id is accepted; a value of another type fails the cast with
        // ClassCastException, while null passes and clears the model.
        if (BR.popupWindowViewModel == variableId) {
            setPopupWindowViewModel((dhf.lib.common.viewModule.PopupWindowViewModel) variable);
        }
        else {
            // False tells the caller the id belongs to no variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopupWindowViewModel(@Nullable dhf.lib.common.viewModule.PopupWindowViewModel PopupWindowViewModel) {
        this.mPopupWindowViewModel = PopupWindowViewModel;
        synchronized(this) {
            // OR keeps any invalidation already pending: from the constructor's 0x2, setting a
            // model gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for this property before the rebind is scheduled.
        notifyPropertyChanged(BR.popupWindowViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so changes inside the model do not reach this binding;
        // only a new setPopupWindowViewModel call marks it dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so a setter running at the same time either lands
            // before the snapshot or sets its bit again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popupWindowViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
