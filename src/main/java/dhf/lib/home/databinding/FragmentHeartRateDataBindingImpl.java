/*
 * Keeps two text views in sync with the view model's two String LiveData fields. A 64-bit dirty
 * mask records what changed: 0x1 and 0x2 for the two LiveData values, 0x4 for a new view model and
 * 0x8 for invalidateAll. Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings later consumes the mask. The LiveData objects are watched through observable
 * slots 0 and 1, which executeBindings re-registers whenever the view model may have changed, and
 * onFieldChange maps slot callbacks back to bits.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentHeartRateDataBindingImpl extends FragmentHeartRateDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHeartRateDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 13 views from the tree into an array indexed as in the static map, then hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHeartRateDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the observable slots for the two LiveData fields; each cast must match
        // the index the static map assigned.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (dhf.lib.home.ui.CalenderSelectorView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the views that carry binding expressions removes the markers
        // mapBindings used to find them; the root then gets this binding as its tag.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvHeartRateRange.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both text views even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone falls inside both masks 0xd and 0xe, so it
                // forces every binding in the next pass.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than the view model, so a generic caller can tell the
     * variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.heartRateViewModel == variableId) {
            setHeartRateViewModel((dhf.lib.home.viewModel.HeartRateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeartRateViewModel(@Nullable dhf.lib.home.viewModel.HeartRateViewModel HeartRateViewModel) {
        this.mHeartRateViewModel = HeartRateViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.heartRateViewModel);
        // Schedules executeBindings rather than running it now, so several setters in a row share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for
        // timeIntervalLiveData, 1 for timeIntervalHeartRateValueLiveData; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeartRateViewModelTimeIntervalLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHeartRateViewModelTimeIntervalHeartRateValueLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeartRateViewModelTimeIntervalLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> HeartRateViewModelTimeIntervalLiveData, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeartRateViewModelTimeIntervalHeartRateValueLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> HeartRateViewModelTimeIntervalHeartRateValueLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in 0xe but not in 0xd, so a new heart-rate value refreshes only
                    // tvHeartRateRange.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String HeartRateViewModelTimeIntervalLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> heartRateViewModelTimeIntervalHeartRateValueLiveData = null;
        java.lang.String javaLangStringHeartRateViewModelTimeIntervalHeartRateValueLiveDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> HeartRateViewModelTimeIntervalLiveData = null;
        dhf.lib.home.viewModel.HeartRateViewModel HeartRateViewModel = mHeartRateViewModel;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the time interval changed, the view model changed, or everything
            // was invalidated. Example: a LiveData update that set only 0x2 gives 0x2 & 0xd = 0,
            // so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (HeartRateViewModel != null) {
                        // read HeartRateViewModel.timeIntervalLiveData
                        HeartRateViewModelTimeIntervalLiveData = HeartRateViewModel.timeIntervalLiveData;
                    }
                    // Called even when the view model is null, so slot 0 drops any LiveData from a
                    // previous view model; a non-null LiveData is observed and its later changes
                    // reach onFieldChange.
                    updateLiveDataRegistration(0, HeartRateViewModelTimeIntervalLiveData);


                    // A null view model or null LiveData leaves the text null.
                    if (HeartRateViewModelTimeIntervalLiveData != null) {
                        // read HeartRateViewModel.timeIntervalLiveData.getValue()
                        HeartRateViewModelTimeIntervalLiveDataGet = HeartRateViewModelTimeIntervalLiveData.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the counterpart mask for the heart-rate value.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (HeartRateViewModel != null) {
                        // read HeartRateViewModel.timeIntervalHeartRateValueLiveData
                        heartRateViewModelTimeIntervalHeartRateValueLiveData = HeartRateViewModel.timeIntervalHeartRateValueLiveData;
                    }
                    updateLiveDataRegistration(1, heartRateViewModelTimeIntervalHeartRateValueLiveData);


                    if (heartRateViewModelTimeIntervalHeartRateValueLiveData != null) {
                        // read HeartRateViewModel.timeIntervalHeartRateValueLiveData.getValue()
                        javaLangStringHeartRateViewModelTimeIntervalHeartRateValueLiveDataGet = heartRateViewModelTimeIntervalHeartRateValueLiveData.getValue();
                    }
            }
        }
        // Same mask as the read above, so the text is set only in a pass where that value was
        // freshly read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, HeartRateViewModelTimeIntervalLiveDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeartRateRange, javaLangStringHeartRateViewModelTimeIntervalHeartRateValueLiveDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heartRateViewModel.timeIntervalLiveData
        flag 1 (0x2L): heartRateViewModel.timeIntervalHeartRateValueLiveData
        flag 2 (0x4L): heartRateViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
