/*
 * Creates the concrete binding for fragment_modify_password. It scans the tree into a twelve-slot
 * array, with the LinearLayout root in slot 0 and the eleven id-bearing views after it, and then
 * casts each slot into the parent's fields. ModifyPwdViewModel is the only variable; it arrives
 * through setVariable or its setter and is just stored. invalidateAll sets the dirty flag and
 * requests a rebind, and executeBindings clears the flag without binding anything to views.
 */
package dhf.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentModifyPasswordBindingImpl extends FragmentModifyPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each password row takes three consecutive slots (container, field, image): old fills 2 to 4,
    // new 5 to 7, verify 8 to 10, and the button takes 11.
    sViewsWithIds.put(R.id.layout_topbar, 1);
    sViewsWithIds.put(R.id.cl_old_password, 2);
    sViewsWithIds.put(R.id.et_old_password, 3);
    sViewsWithIds.put(R.id.iv_old_hide_password, 4);
    sViewsWithIds.put(R.id.cl_new_password, 5);
    sViewsWithIds.put(R.id.et_new_password, 6);
    sViewsWithIds.put(R.id.iv_new_hide_password, 7);
    sViewsWithIds.put(R.id.cl_verify_password, 8);
    sViewsWithIds.put(R.id.et_verify_password, 9);
    sViewsWithIds.put(R.id.iv_verify_hide_password, 10);
    sViewsWithIds.put(R.id.btn_confirm, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the root plus the eleven mapped ids.
    this(bindingComponent, root, 
        mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, so the indexes jump around: bindings[11]
    // comes first as the button. Three slots are EditText and three are ImageView, so a swapped
    // index still casts and mixes up the rows.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , bindings[1] != null ? ViewTopbarBinding.bind((android.view.View) bindings[1]) : null
        );
    // The root is cast to LinearLayout, so any other root type in the layout fails here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flag value and leaves a rebind pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is ever set in this class; setting a view model marks no bit, so it does
        // not change hasPendingBindings.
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
    // For any other BR id, state is left untouched and false is returned, which tells the caller
    // the variable does not belong to this binding.
    if (BR.modifyPwdViewModel == variableId) {
      // A value of another type throws ClassCastException here; null is accepted.
      setModifyPwdViewModel((dhf.lib.common.viewModule.ModifyPwdViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModifyPwdViewModel(@Nullable dhf.lib.common.viewModule.ModifyPwdViewModel ModifyPwdViewModel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mModifyPwdViewModel = ModifyPwdViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (the count passed up is 0), so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
