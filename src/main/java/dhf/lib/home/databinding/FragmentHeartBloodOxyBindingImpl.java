/*
 * Concrete binding that writes two LiveData strings from BloodOxyViewModel into tvDate and
 * tvHeartRateRange and keeps observing them. Dirty bits: 1 date LiveData changed, 2 heart rate
 * LiveData changed, 4 view model replaced, 8 invalidate all. onFieldChange turns a LiveData change
 * in observer slot 0 or 1 into bit 1 or 2; executeBindings clears the bits under the lock,
 * re-registers the observers for the current model and sets the text of each view whose mask
 * matches.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.ui.CalenderSelectorView;
import dhf.lib.home.viewModel.BloodOxyViewModel;

public class FragmentHeartBloodOxyBindingImpl extends FragmentHeartBloodOxyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHeartBloodOxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentHeartBloodOxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, used as 0 for the date LiveData and 1 for the heart
        // rate LiveData.
        super(bindingComponent, root, 2, (TextView) bindings[7],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[11],
                (CalenderSelectorView) bindings[3],
                (RecyclerView) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (LinearLayout) bindings[8],
                (ViewPager2) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views hold binding expressions and are found by tag rather than by id, so their
        // tags are cleared once mapped.
        this.tvDate.setTag(null);
        this.tvHeartRateRange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 13 and 14, so the next pass re-registers and rewrites both
            // text views.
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
        // Any other variable id returns false, so this binding reports it does not own that
        // variable.
        if (dhf.lib.home.BR.bloodOxyViewModel != variableId) {
            return false;
        } else {
            setBloodOxyViewModel((BloodOxyViewModel) variable);
        }
        return true;
    }

    @Override
    public void setBloodOxyViewModel(@Nullable BloodOxyViewModel BloodOxyViewModel) {
        this.mBloodOxyViewModel = BloodOxyViewModel;
        synchronized (this) {
            // Bit 4 is in both masks, because a new model means both LiveData references may
            // differ and must be re-observed.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.bloodOxyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 is the date LiveData
        // and 1 is the heart rate LiveData.
        if (localFieldId == 0) {
            return onChangeBloodOxyViewModelTimeIntervalLiveData((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeBloodOxyViewModelTimeIntervalHeartRateValueLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBloodOxyViewModelTimeIntervalLiveData(MutableLiveData<String> livedata, int fieldId) {
        // BR._all is the id sent when the observed LiveData emits, so any new value marks bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBloodOxyViewModelTimeIntervalHeartRateValueLiveData(MutableLiveData<String> livedata, int fieldId) {
        // Same as above for slot 1, marking bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String tvHeartRateRangeAndroidxDatabindingViewDataBindingSafeUnboxBloodOxyViewModelTimeIntervalHeartRateValueLiveDataGetValue = null;
        String tvDateAndroidxDatabindingViewDataBindingSafeUnboxBloodOxyViewModelTimeIntervalLiveDataGetValue = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BloodOxyViewModel bloodOxyViewModel = this.mBloodOxyViewModel;
        // 15 is any of the four bits; when no bit is set, both text views are left unchanged.
        if ((dirtyFlags & 15) != 0) {
            // 13 is 1, 4 or 8: the date value changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 13) != 0) {
                MutableLiveData<String> bloodOxyViewModelTimeIntervalLiveData = null;
                if (bloodOxyViewModel != null) {
                    bloodOxyViewModelTimeIntervalLiveData = bloodOxyViewModel.timeIntervalLiveData;
                }
                // Moves observer slot 0 to the current LiveData, or clears it when null, so a
                // replaced model's old LiveData no longer drives tvDate.
                updateLiveDataRegistration(0, bloodOxyViewModelTimeIntervalLiveData);
                // A null model or LiveData leaves the text null, which shows as empty.
                if (bloodOxyViewModelTimeIntervalLiveData != null) {
                    tvDateAndroidxDatabindingViewDataBindingSafeUnboxBloodOxyViewModelTimeIntervalLiveDataGetValue = bloodOxyViewModelTimeIntervalLiveData.getValue();
                }
            }
            // 14 is 2, 4 or 8, the heart rate counterpart of the check above.
            if ((dirtyFlags & 14) != 0) {
                MutableLiveData<String> bloodOxyViewModelTimeIntervalHeartRateValueLiveData = null;
                if (bloodOxyViewModel != null) {
                    bloodOxyViewModelTimeIntervalHeartRateValueLiveData = bloodOxyViewModel.timeIntervalHeartRateValueLiveData;
                }
                updateLiveDataRegistration(1, bloodOxyViewModelTimeIntervalHeartRateValueLiveData);
                if (bloodOxyViewModelTimeIntervalHeartRateValueLiveData != null) {
                    tvHeartRateRangeAndroidxDatabindingViewDataBindingSafeUnboxBloodOxyViewModelTimeIntervalHeartRateValueLiveDataGetValue = bloodOxyViewModelTimeIntervalHeartRateValueLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // Guarded by the same mask as the read, so text is only written when its value was
            // actually recomputed.
            TextViewBindingAdapter.setText(this.tvDate, tvDateAndroidxDatabindingViewDataBindingSafeUnboxBloodOxyViewModelTimeIntervalLiveDataGetValue);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvHeartRateRange, tvHeartRateRangeAndroidxDatabindingViewDataBindingSafeUnboxBloodOxyViewModelTimeIntervalHeartRateValueLiveDataGetValue);
        }
    }

    static {
        sIncludes = null;
        // Slots 0, 1 and 2 (root, tvHeartRateRange, tvDate) are absent because they are not looked
        // up by id; every other view maps here to its slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_calender_selector, 3);
        sViewsWithIds.put(R.id.tv_heart_rate_unit, 4);
        sViewsWithIds.put(R.id.fl_charts_parent, 5);
        sViewsWithIds.put(R.id.tv_stop, 6);
        sViewsWithIds.put(R.id.click_send, 7);
        sViewsWithIds.put(R.id.tv_test_data, 8);
        sViewsWithIds.put(R.id.scope_tv, 9);
        sViewsWithIds.put(R.id.vp_health_detail, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.rv_heart_rate_analysis, 12);
    }
}
