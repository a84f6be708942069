/*
 * Holds references to the root and twenty views of the connected-earbuds dialog layout and keeps
 * the data-binding bookkeeping for them, without binding any variable or expression. The public
 * constructor has mapBindings walk the inflated tree into a 21-slot array, placing each view by
 * the static ID table. The private constructor then hands those slots to the superclass and keeps
 * slot 0 as the root. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock: invalidation sets it, the pending check reads it and execution clears
 * it.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.R;

public class DialogConnectedEarbudsBindingImpl extends DialogConnectedEarbudsBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings returns. Slots 1 to 20 come
        // from here and slot 0 is the root, which is why the constructor asks for 21 slots.
        // Changing a number here changes which cast in the private constructor receives that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roundTextureView, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.iv_wall_paper, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_device_img, 5);
        sViewsWithIds.put(R.id.delete_icon, 6);
        sViewsWithIds.put(R.id.cl_battery, 7);
        sViewsWithIds.put(R.id.cl_left_battery, 8);
        sViewsWithIds.put(R.id.pb_left_battery, 9);
        sViewsWithIds.put(R.id.cl_left_battery_value, 10);
        sViewsWithIds.put(R.id.tv_left_battery, 11);
        sViewsWithIds.put(R.id.cl_right_battery, 12);
        sViewsWithIds.put(R.id.pb_right_battery, 13);
        sViewsWithIds.put(R.id.cl_right_battery_value, 14);
        sViewsWithIds.put(R.id.tv_right_battery, 15);
        sViewsWithIds.put(R.id.cl_charging_battery, 16);
        sViewsWithIds.put(R.id.pb_charging_battery, 17);
        sViewsWithIds.put(R.id.cl_charging_battery_value, 18);
        sViewsWithIds.put(R.id.tv_charging_battery, 19);
        sViewsWithIds.put(R.id.iv_loding, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogConnectedEarbudsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogConnectedEarbudsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which fits onFieldChange never reacting to one.
        // Each cast pairs a slot from the ID table with a superclass field; for example, slot 7 is
        // cl_battery, taken as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (dhf.lib.base.ui.RoundCornerImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (dhf.lib.home.ui.RoundTextureView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, and setRootTag then marks the root
        // with this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once and clears
        // the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
