/*
 * Builds the binding for the feedback screen. Sixteen ids map to slots 1 to 16, and mapBindings
 * gathers a 17-slot array with the root in slot 0. The constructor passes these up, turning the
 * top bar slot into a nested ViewTopbarBinding. This binding accepts a help-and-feedback view
 * model through setVariable or its setter, which marks dirty bit 0x1 and requests a rebind.
 * mDirtyFlags uses 0x1 for the view model and 0x2 for a full invalidate, and every access to it
 * takes the instance lock.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the private constructor. For example, et_content is slot
        // 3 and becomes an EditText.
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.et_contact_way, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.layout_topbar, 4);
        sViewsWithIds.put(R.id.ll_submit_feedback, 5);
        sViewsWithIds.put(R.id.ll_submit_feedback_success, 6);
        sViewsWithIds.put(R.id.rl_device_type, 7);
        sViewsWithIds.put(R.id.rl_problem_type, 8);
        sViewsWithIds.put(R.id.rv_photo, 9);
        sViewsWithIds.put(R.id.tv_contact_way, 10);
        sViewsWithIds.put(R.id.tv_device_text, 11);
        sViewsWithIds.put(R.id.tv_device_type, 12);
        sViewsWithIds.put(R.id.tv_problem_and_suggestion, 13);
        sViewsWithIds.put(R.id.tv_problem_type, 14);
        sViewsWithIds.put(R.id.tv_problem_type_text, 15);
        sViewsWithIds.put(R.id.tv_text_num, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the top bar, which is bound as a nested binding only when present and
        // passed as null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (bindings[4] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flags go from all ones to 0x2 before the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. The view model bit 0x1 stays clear until a model is
                // assigned.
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
        // Only the help-and-feedback id is accepted, and other ids return false. For that id, a
        // value of another type makes the cast throw ClassCastException.
        if (BR.helpAndFeedbackViewModel == variableId) {
            setHelpAndFeedbackViewModel((dhf.lib.common.viewModule.HelpAndFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpAndFeedbackViewModel(@Nullable dhf.lib.common.viewModule.HelpAndFeedbackViewModel HelpAndFeedbackViewModel) {
        // mHelpAndFeedbackViewModel is not declared in this class, so it comes from the parent. A
        // null model is stored as is.
        this.mHelpAndFeedbackViewModel = HelpAndFeedbackViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2 bit. After construction the flags are 0x2, and assigning a
            // model makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified of the property before the rebind is requested.
        notifyPropertyChanged(BR.helpAndFeedbackViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen together, so bits raised by the setter on another thread
            // are not lost. After this, 0x3 becomes 0 and hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpAndFeedbackViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
