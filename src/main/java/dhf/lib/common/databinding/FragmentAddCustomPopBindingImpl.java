/*
 * Implements the fragment_add_custom_pop binding by mapping 14 view slots into an array and
 * restyling the title area from the view model's isWhite flag. Setting the view model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the lock and reads isWhite once. It then applies drawables to the two
 * style icons, a background to the inner ConstraintLayout and text colors to the tips and title. A
 * null view model is treated the same as isWhite returning false.
 */
package dhf.lib.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.AddCustomPopViewModel;

public class FragmentAddCustomPopBindingImpl extends FragmentAddCustomPopBinding {

    /**
     * This layout includes no other layouts, so there is nothing to describe here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 5 hold the views that
        // carry expressions, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 6);
        sViewsWithIds.put(R.id.iv_wallpaper_img, 7);
        sViewsWithIds.put(R.id.tv_local_pop, 8);
        sViewsWithIds.put(R.id.tv_pop_background, 9);
        sViewsWithIds.put(R.id.ll_set_pop, 10);
        sViewsWithIds.put(R.id.iv_file_type_tag, 11);
        sViewsWithIds.put(R.id.tv_set_pop_type, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAddCustomPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddCustomPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (dhf.lib.base.ui.RoundCornerImageView) bindings[7]
            , (bindings[6] != null) ? ViewTopbarBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate the bound view, so the
        // tag is free for other uses.
        this.ivTitleColorStyleBlack.setTag(null);
        this.ivTitleColorStyleWhite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTips.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so that bind(view) on the same root can find it
        // again.
        setRootTag(root);
        // Schedules the first pass, so the views get a style even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with the view-model bit 0x1 it forms the
                // mask 0x3 that executeBindings tests.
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
        // Only one variable exists here; any other id returns false so the caller knows nothing
        // was stored.
        if (BR.addCustomPopViewModel == variableId) {
            setAddCustomPopViewModel((dhf.lib.common.viewModule.AddCustomPopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddCustomPopViewModel(@Nullable dhf.lib.common.viewModule.AddCustomPopViewModel AddCustomPopViewModel) {
        this.mAddCustomPopViewModel = AddCustomPopViewModel;
        synchronized(this) {
            // Bit 0x1 marks a view model change; notifyPropertyChanged informs observers of the
            // getter, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addCustomPopViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCustomPopViewModel addCustomPopViewModel = mAddCustomPopViewModel;
        boolean addCustomPopViewModelIsWhite = false;
        int tvTitleTextColor = 0;
        int tvTipsTextColor = 0;
        Drawable mboundView1Background = null;
        Drawable ivTitleColorStyleBlackDrawable = null;
        Drawable ivTitleColorStyleWhiteDrawable = null;

        // 0x3 combines the view-model bit and the invalidate bit; if neither is set, nothing below
        // is recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read addCustomPopViewModel.isWhite()
                    if (addCustomPopViewModel != null) {
                        addCustomPopViewModelIsWhite = addCustomPopViewModel.isWhite();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    // These bits record which branch each conditional took; nothing later in this
                    // method reads them.
                    if(addCustomPopViewModelIsWhite) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // With isWhite true: title and tips text is white, the inner layout uses
                    // shape_custom_title_white_style_bg, the black icon shows
                    // popup_icon_white_default and the white icon shows popup_icon_black_selected;
                    // with false: color_text_title text, shape_custom_pop_bg,
                    // popup_icon_white_selected and popup_icon_black_default.
                    tvTitleTextColor = getColorFromResource(this.tvTitle, (addCustomPopViewModelIsWhite) ? (R.color.white) : (R.color.color_text_title));
                    mboundView1Background = AppCompatResources.getDrawable(this.mboundView1.getContext(), (addCustomPopViewModelIsWhite) ? (R.drawable.shape_custom_title_white_style_bg) : (R.drawable.shape_custom_pop_bg));
                    ivTitleColorStyleBlackDrawable = AppCompatResources.getDrawable(this.ivTitleColorStyleBlack.getContext(), (addCustomPopViewModelIsWhite) ? (R.drawable.popup_icon_white_default) : (R.drawable.popup_icon_white_selected));
                    ivTitleColorStyleWhiteDrawable = AppCompatResources.getDrawable(this.ivTitleColorStyleWhite.getContext(), (addCustomPopViewModelIsWhite) ? (R.drawable.popup_icon_black_selected) : (R.drawable.popup_icon_black_default));
                    tvTipsTextColor = getColorFromResource(this.tvTips, (addCustomPopViewModelIsWhite) ? (R.color.white) : (R.color.color_text_title));
        }

        // Uses the same mask as the computation above, so the views never receive the placeholder
        // null drawables or color 0 when nothing was computed.
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.ivTitleColorStyleBlack, ivTitleColorStyleBlackDrawable);
                    ImageViewBindingAdapter.setImageDrawable(this.ivTitleColorStyleWhite, ivTitleColorStyleWhiteDrawable);
                    ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
                    this.tvTips.setTextColor(tvTipsTextColor);
                    this.tvTitle.setTextColor(tvTitleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
