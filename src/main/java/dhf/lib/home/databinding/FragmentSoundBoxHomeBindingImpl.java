/*
 * Concrete binding for the sound-box home layout that pushes the device name and progress into
 * views. The progress and device-name setters store the value, OR a dirty bit into mDirtyFlags,
 * notify property listeners and schedule a rebind; the version and the two connection flags are
 * only stored. executeBindings takes and clears the flags under the lock, then writes only the
 * views whose bit, or the invalidate-all bit 0x20, is set. Construction maps an 11-slot array,
 * clears tags and invalidates, so the first pass writes all views.
 */
package dhf.lib.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentSoundBoxHomeBindingImpl extends FragmentSoundBoxHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without data expressions appear here, at slots 4 to 10. Slots 0 to 3 hold the
    // root, the name text, the progress bar and the progress text, which are located through their
    // view tags that are cleared below.
    sViewsWithIds.put(R.id.deviceIconRel, 4);
    sViewsWithIds.put(R.id.iv_bg, 5);
    sViewsWithIds.put(R.id.device_icon, 6);
    sViewsWithIds.put(R.id.tv_connecting, 7);
    sViewsWithIds.put(R.id.dial_screen, 8);
    sViewsWithIds.put(R.id.album_photo, 9);
    sViewsWithIds.put(R.id.music_rel, 10);
  }
  // views
  @NonNull
  private final TextView mboundView1;

  public FragmentSoundBoxHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots cover the indices 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentSoundBoxHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root LinearLayout in slot 0 becomes llDevice. The field order differs from slot order;
    // for example, progress is slot 2 and tvProgress is slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags on the four tag-located views once they are held in fields, before
    // setRootTag stores this binding on the root.
    this.llDevice.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.progress.setTag(null);
    this.tvProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is bit 5, above the five variable bits 0x1 to 0x10. executeBindings checks it
        // alongside each variable bit, so it selects every view write.
        mDirtyFlags = 0x20L;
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
    // Accepts the five declared ids. A value of the wrong type makes the cast throw
    // ClassCastException, and any other id returns false with nothing stored.
    if (BR.version == variableId) {
      setVersion((java.lang.String) variable);
    }
    else if (BR.progress == variableId) {
      setProgress((java.lang.Integer) variable);
    }
    else if (BR.isConnecting == variableId) {
      setIsConnecting((java.lang.Boolean) variable);
    }
    else if (BR.isConnected == variableId) {
      setIsConnected((java.lang.Boolean) variable);
    }
    else if (BR.deviceName == variableId) {
      setDeviceName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value; no flag is set, so no view changes and no listener is told.
   */
  public void setVersion(@Nullable String Version) {
    this.mVersion = Version;
  }
  public void setProgress(@Nullable Integer Progress) {
    this.mProgress = Progress;
    // Sets flag 1 under the lock so a concurrent executeBindings cannot lose it, then notifies
    // listeners and schedules a pass. The pass reads mProgress when it runs, so it shows the
    // latest value.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.progress);
    super.requestRebind();
  }
  /**
   * Like setVersion, these two setters only store; the connection values never reach a view
   * through this class.
   */
  public void setIsConnecting(@Nullable Boolean IsConnecting) {
    this.mIsConnecting = IsConnecting;
  }
  public void setIsConnected(@Nullable Boolean IsConnected) {
    this.mIsConnected = IsConnected;
  }
  public void setDeviceName(@Nullable String DeviceName) {
    this.mDeviceName = DeviceName;
    synchronized(this) {
      // Flag 4 (0x10) marks the name text for the next pass.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.deviceName);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step. A setter running during the view writes
      // then sets a fresh bit and gets its own pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each field into a local once, so both progress views use the same value even if a
    // setter runs meanwhile.
    java.lang.Integer Progress = mProgress;
    java.lang.String DeviceName = mDeviceName;
    java.lang.String progressString = null;
    int progressInt = 0;

    // 0x22 is the progress bit 0x2 plus 0x20. A stored progress of 45 gives progressInt 45 and
    // progressString "45%", while null unboxes to 0 and gives "0%".
    if ((dirtyFlags & 0x22L) != 0) {
        // read Progress
        progressInt = ViewDataBinding.safeUnbox(Progress);
        progressString = (java.lang.String.valueOf(progressInt)) + ("%");
    }
    // 0x30 is the name bit 0x10 plus 0x20, so the name is written on its own change or on a full
    // invalidation. A null name is passed to the adapter as is.
    if ((dirtyFlags & 0x30L) != 0) {
        // read DeviceName
        TextViewBindingAdapter.setText(this.mboundView1, DeviceName);
    }
    // Writes both progress views from the values computed above; when only the name changed,
    // neither view is touched.
    if ((dirtyFlags & 0x22L) != 0) {
        // read Progress
        this.progress.setProgress(progressInt);
        // read (String.valueOf(Progress)) + ("%")
        TextViewBindingAdapter.setText(this.tvProgress, progressString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Version
      flag 1 (0x2L): progress
      flag 2 (0x4L): isConnecting
      flag 3 (0x8L): isConnected
      flag 4 (0x10L): deviceName
    flag mapping end*/
}
