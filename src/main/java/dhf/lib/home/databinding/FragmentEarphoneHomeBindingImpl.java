/*
 * Implements the earphone home binding by mapping twelve ids to slots 1 through 12 of a 13-slot
 * array. Slot 0 is the root ConstraintLayout passed as homeRel. It binds no expressions:
 * setEarphoneHomeViewModel only stores the model, and executeBindings only clears mDirtyFlags. So
 * the model reaches code that calls getEarphoneHomeViewModel but never changes a view.
 * invalidateAll and hasPendingBindings keep the same flag rules as the other bindings.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentEarphoneHomeBindingImpl extends FragmentEarphoneHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[...] indices the constructor passes to the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_picture, 1);
        sViewsWithIds.put(R.id.title_rel, 2);
        sViewsWithIds.put(R.id.top_icon, 3);
        sViewsWithIds.put(R.id.top_vip, 4);
        sViewsWithIds.put(R.id.top_tourist, 5);
        sViewsWithIds.put(R.id.top_message, 6);
        sViewsWithIds.put(R.id.top_title, 7);
        sViewsWithIds.put(R.id.top_more, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.fl_fragment_content, 10);
        sViewsWithIds.put(R.id.rl_check, 11);
        sViewsWithIds.put(R.id.music_player, 12);
    }

    public FragmentEarphoneHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEarphoneHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, since nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (dhf.lib.base.ui.PlayerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (dhf.lib.base.ui.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (dhf.lib.base.ui.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the root's tag is cleared, because no other view here receives bound values.
        this.homeRel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. hasPendingBindings then reports true until
                // executeBindings runs.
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
        // Accepts only the earphoneHomeViewModel id and returns false for any other id.
        if (BR.earphoneHomeViewModel == variableId) {
            setEarphoneHomeViewModel((dhf.lib.home.viewModel.EarphoneHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit, sends no property-change notice and requests no rebind, so a new model
     * leaves every view unchanged.
     */
    public void setEarphoneHomeViewModel(@Nullable dhf.lib.home.viewModel.EarphoneHomeViewModel EarphoneHomeViewModel) {
        this.mEarphoneHomeViewModel = EarphoneHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass here, and it is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): earphoneHomeViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
