/*
 * Drives the health fragment's data-binding layout by showing or hiding three sections (clHrv,
 * clOxy, llSportData) from three Integer variables. The constructor maps 38 view slots, passes
 * them to the base binding in parameter order, and calls invalidateAll so the first pass sets all
 * three visibilities. Each setter stores its value, sets its own dirty bit (1, 2 or 4), notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * updates only the sections whose bit, or the invalidate-all bit 8, is set.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentHealthDataBindingImpl extends FragmentHealthDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 showHrv, 2 showOxy, 4 showSport, 8 invalidate all; starts as -1 (every bit set)
     * until the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps layout ids to slot indices in the bindings array; slots 0 to 3 are absent here
        // because they are the root and the three bound sections, which the constructor handles
        // and whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.rl_user_info, 5);
        sViewsWithIds.put(R.id.ll_user_info, 6);
        sViewsWithIds.put(R.id.ll_data, 7);
        sViewsWithIds.put(R.id.ll_weight, 8);
        sViewsWithIds.put(R.id.tv_weight, 9);
        sViewsWithIds.put(R.id.tv_weight_unit, 10);
        sViewsWithIds.put(R.id.ll_height, 11);
        sViewsWithIds.put(R.id.tv_height, 12);
        sViewsWithIds.put(R.id.tv_height_unit, 13);
        sViewsWithIds.put(R.id.ll_age, 14);
        sViewsWithIds.put(R.id.tv_age, 15);
        sViewsWithIds.put(R.id.tv_age_unit, 16);
        sViewsWithIds.put(R.id.ll_sex, 17);
        sViewsWithIds.put(R.id.tv_sex, 18);
        sViewsWithIds.put(R.id.ll_step, 19);
        sViewsWithIds.put(R.id.tv_step, 20);
        sViewsWithIds.put(R.id.tv_step_unit, 21);
        sViewsWithIds.put(R.id.ll_distance, 22);
        sViewsWithIds.put(R.id.tv_distance, 23);
        sViewsWithIds.put(R.id.tv_distance_unit, 24);
        sViewsWithIds.put(R.id.ll_Calorie, 25);
        sViewsWithIds.put(R.id.tv_Calorie, 26);
        sViewsWithIds.put(R.id.tv_Calorie_unit, 27);
        sViewsWithIds.put(R.id.cl_heart_rate, 28);
        sViewsWithIds.put(R.id.iv_heart_rate, 29);
        sViewsWithIds.put(R.id.iv_health_heart, 30);
        sViewsWithIds.put(R.id.tv_health_heart, 31);
        sViewsWithIds.put(R.id.iv_oxy, 32);
        sViewsWithIds.put(R.id.iv_oxy_count, 33);
        sViewsWithIds.put(R.id.tv_oxy_count, 34);
        sViewsWithIds.put(R.id.iv_hrv, 35);
        sViewsWithIds.put(R.id.iv_hrv_count, 36);
        sViewsWithIds.put(R.id.tv_hrv_count, 37);
    }

    public FragmentHealthDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, covering indices 0 to 37; it must exceed the highest index in
        // sViewsWithIds (37) or mapping would write out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentHealthDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order exactly; the 0 means no
        // observable fields, which matches onFieldChange always returning false, and the topbar
        // slot is wrapped in its own binding only when that view was found.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[30],
                (ImageView) bindings[29],
                (ImageView) bindings[35],
                (ImageView) bindings[36],
                (ImageView) bindings[32],
                (ImageView) bindings[33],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[5],
                bindings[4] != null ? ViewTopbarBinding.bind((View) bindings[4]) : null,
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[26],
                (TextView) bindings[27],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[31],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[37],
                (TextView) bindings[34],
                (TextView) bindings[18],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        this.clHrv.setTag(null);
        this.clOxy.setTag(null);
        this.llSportData.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets all dirty state so the first executeBindings applies visibility to every section,
        // even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is included in each section's mask (9, 10, 12), so one call reruns all three
            // visibility updates.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false so the caller can tell the variable is not part of
        // this layout; a non-Integer value for a known id fails at the cast.
        if (dhf.lib.home.BR.showHrv == variableId) {
            setShowHrv((Integer) variable);
        } else if (dhf.lib.home.BR.showOxy == variableId) {
            setShowOxy((Integer) variable);
        } else if (dhf.lib.home.BR.showSport != variableId) {
            return false;
        } else {
            setShowSport((Integer) variable);
        }
        return true;
    }

    @Override
    public void setShowHrv(@Nullable Integer ShowHrv) {
        // The field is written outside the lock; only the dirty bit is guarded, and the rebind
        // then reads whatever value is current.
        this.mShowHrv = ShowHrv;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.showHrv);
        super.requestRebind();
    }

    @Override
    public void setShowOxy(@Nullable Integer ShowOxy) {
        this.mShowOxy = ShowOxy;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.showOxy);
        super.requestRebind();
    }

    @Override
    public void setShowSport(@Nullable Integer ShowSport) {
        this.mShowSport = ShowSport;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.showSport);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying then zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer showHrv = this.mShowHrv;
        Integer showOxy = this.mShowOxy;
        Integer showSport = this.mShowSport;
        // Each section is shown only when its flag equals 1
        if ((mDirtyFlags & 9) != 0) {
            boolean z = false;
            // safeUnbox turns a null Integer into 0, so a section whose variable was never set or
            // is null stays hidden.
            if (ViewDataBinding.safeUnbox(showHrv) == 1) {
                z = true;
            }
            if (mDirtyFlags != 0) {
                mDirtyFlags |= z ? 128 : 64;
            }
            // 0 is View.VISIBLE and 8 is View.GONE; showHrv 1 gives 0, while 0, 2 or null give 8,
            // so the hidden section takes no space.
            int clHrvVISIBLE = z ? 0 : 8;
            clHrv.setVisibility(clHrvVISIBLE);
        }
        // Mask 10 is 2 (showOxy) or 8 (invalidate all).
        if ((mDirtyFlags & 10) != 0) {
            boolean z = false;
            if (ViewDataBinding.safeUnbox(showOxy) == 1) {
                z = true;
            }
            if (mDirtyFlags != 0) {
                mDirtyFlags |= z ? 512 : 256;
            }
            int clOxyVisibility = z ? 0 : 8;
            clOxy.setVisibility(clOxyVisibility);
        }
        // Mask 12 is 4 (showSport) or 8 (invalidate all).
        if ((mDirtyFlags & 12) != 0) {
            boolean z = false;
            if (ViewDataBinding.safeUnbox(showSport) == 1) {
                z = true;
            }
            if (mDirtyFlags != 0) {
                mDirtyFlags |= z ? 32 : 16;
            }
            int llSportDataVisibility = z ? 0 : 8;
            llSportData.setVisibility(llSportDataVisibility);
        }
    }
}
