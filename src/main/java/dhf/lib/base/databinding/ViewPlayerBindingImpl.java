/*
 * Concrete binding for view_player that styles three text views and two containers from
 * selectType, and fills two of the texts from musicString and noiseString. Each setter stores its
 * value, sets one dirty bit (0x1 musicString, 0x2 selectType, 0x4 noiseString, 0x8 invalidate all)
 * and requests a rebind. executeBindings takes and clears the bits, then updates only the views
 * whose inputs changed. Types 0, 1 and 2 highlight tvPhone, tvMusic and tvNoise respectively; any
 * other type leaves all three grey. mboundView4 shows only for type 0, and musicBottom for any
 * non-zero type.
 */
package dhf.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.BR;
import dhf.lib.base.R;

public class ViewPlayerBindingImpl extends ViewPlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives the id-only views slots 6 to 15 in the bindings array, so mapBindings can place them
    // by id; slots 0 to 5 hold the remaining views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_music_float, 6);
    sViewsWithIds.put(R.id.music_float_rel, 7);
    sViewsWithIds.put(R.id.iv_music_close, 8);
    sViewsWithIds.put(R.id.pre, 9);
    sViewsWithIds.put(R.id.play, 10);
    sViewsWithIds.put(R.id.next, 11);
    sViewsWithIds.put(R.id.music_img, 12);
    sViewsWithIds.put(R.id.music_marquee, 13);
    sViewsWithIds.put(R.id.music_play, 14);
    sViewsWithIds.put(R.id.music_list, 15);
  }
  /**
   * The root (slot 0) and an inner container (slot 4) that have no public field; selectType drives
   * mboundView4's visibility.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView4;

  private long mDirtyFlags = -1;

  public ViewPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the ten id-mapped views plus six more at indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ViewPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot-to-field wiring, for example bindings[8] becomes ivMusicClose and bindings[1] becomes
    // tvPhone; slots 6 to 15 must agree with sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (dhf.lib.base.ui.CircleImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (dhf.lib.base.ui.MusicPlayView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.musicBottom.setTag(null);
    this.tvMusic.setTag(null);
    this.tvNoise.setTag(null);
    this.tvPhone.setTag(null);
    // Assigned here because the parent class has no fields for these two layouts.
    mboundView0 = (android.widget.RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView4 = (android.widget.RelativeLayout) bindings[4];
    mboundView4.setTag(null);
    setRootTag(root);
    // Schedules a first bind, so the styling for a null selectType (treated as 0) is applied
    // before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 alone triggers every update block, because the masks 0xa, 0x9 and 0xc all include
      // it.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id goes to its typed setter; an unknown id returns false, and a value of the wrong type
    // throws ClassCastException in the cast.
    if (BR.musicString == variableId) {
      setMusicString((java.lang.String) variable);
    }
    else if (BR.selectType == variableId) {
      setSelectType((java.lang.Integer) variable);
    }
    else if (BR.noiseString == variableId) {
      setNoiseString((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 makes the next pass rerun only the tvMusic text block (mask 0x9).
   */
  public void setMusicString(@Nullable java.lang.String MusicString) {
    this.mMusicString = MusicString;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.musicString);
    super.requestRebind();
  }

  /**
   * Bit 0x2 reruns the whole style and visibility block (mask 0xa) but neither text block.
   */
  public void setSelectType(@Nullable java.lang.Integer SelectType) {
    this.mSelectType = SelectType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selectType);
    super.requestRebind();
  }

  /**
   * Bit 0x4 refreshes only the tvNoise text (mask 0xc).
   */
  public void setNoiseString(@Nullable java.lang.String NoiseString) {
    this.mNoiseString = NoiseString;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.noiseString);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only the setters and invalidateAll cause rebinds.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock keeps any setter call made during this pass
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String musicString = mMusicString;
    java.lang.Integer selectType = mSelectType;
    java.lang.String noiseString = mNoiseString;
    boolean selectTypeInt1 = false;
    android.graphics.drawable.Drawable tvMusicJavaLangObjectNullTvMusicAndroidAttrColorColorTextTitle = null;
    int tvMusicAndroidTextColorAndroidColorTvMusicAndroidTextColorAndroidAttrColorColorTextTitle = 0;
    boolean selectTypeInt2 = false;
    int tvNoiseAndroidColorWhiteTvNoiseAndroidAttrColorColorTextTitle = 0;
    android.graphics.drawable.Drawable tvNoiseJavaLangObjectNullTvNoiseAndroidAttrColorColorTextTitle = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxSelectTypeInt0 = false;
    int musicBottomAndroidVisibleViewGONE = 0;
    boolean selectTypeInt0 = false;
    android.graphics.drawable.Drawable tvPhoneJavaLangObjectNullTvPhoneAndroidAttrColorColorTextTitle = null;
    int tvPhoneAndroidTextColorAndroidColorTvPhoneAndroidTextColorAndroidAttrColorColorTextTitle = 0;
    int mboundView4AndroidVisibleViewVISIBLEViewGONE = 0;

    // Example: selectType 2 makes selectTypeInt2 and the non-zero test true and the others false.
    // tvNoise then gets the blue shape and white text, tvPhone and tvMusic stay grey, mboundView4
    // is GONE and musicBottom is VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {

      // a null selectType unboxes to 0
      // read selectType == 1
      selectTypeInt1 = ViewDataBinding.safeUnbox(selectType) == 1;
      // read selectType == 0
      selectTypeInt0 = ViewDataBinding.safeUnbox(selectType) == 0;
      // read selectType == 2
      selectTypeInt2 = ViewDataBinding.safeUnbox(selectType) == 2;
      // read unbox(selectType) != 0
      androidxDatabindingViewDataBindingSafeUnboxSelectTypeInt0 = ViewDataBinding.safeUnbox(selectType) != 0;
      if ((dirtyFlags & 0xaL) != 0) {
        if(selectTypeInt1) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40000L;
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {
        if(selectTypeInt0) {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x2000L;
          dirtyFlags |= 0x20000L;
        }
        else {
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x1000L;
          dirtyFlags |= 0x10000L;
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {
        if(selectTypeInt2) {
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x4000L;
        }
      }
      if ((dirtyFlags & 0xaL) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxSelectTypeInt0) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }


      // Each text view is styled from its own test: the blue shape and white text when its type
      // matches, otherwise the grey shape and color_text_title_sub1.
      tvMusicJavaLangObjectNullTvMusicAndroidAttrColorColorTextTitle = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMusic.getContext(), selectTypeInt1 ? R.drawable.shape_blue_radius5 : R.drawable.shape_grey_radius5);
      tvMusicAndroidTextColorAndroidColorTvMusicAndroidTextColorAndroidAttrColorColorTextTitle = getColorFromResource(tvMusic, selectTypeInt1 ? R.color.white : R.color.color_text_title_sub1);
      tvNoiseAndroidColorWhiteTvNoiseAndroidAttrColorColorTextTitle = getColorFromResource(tvNoise, selectTypeInt2 ? R.color.white : R.color.color_text_title_sub1);
      tvNoiseJavaLangObjectNullTvNoiseAndroidAttrColorColorTextTitle = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvNoise.getContext(), selectTypeInt2 ? R.drawable.shape_blue_radius5 : R.drawable.shape_grey_radius5);
      tvPhoneJavaLangObjectNullTvPhoneAndroidAttrColorColorTextTitle = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPhone.getContext(), selectTypeInt0 ? R.drawable.shape_blue_radius5 : R.drawable.shape_grey_radius5);
      tvPhoneAndroidTextColorAndroidColorTvPhoneAndroidTextColorAndroidAttrColorColorTextTitle = getColorFromResource(tvPhone, selectTypeInt0 ? R.color.white : R.color.color_text_title_sub1);
      // Only type 0, or a null selectType, shows mboundView4.
      mboundView4AndroidVisibleViewVISIBLEViewGONE = selectTypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
      // musicBottom is the complement of mboundView4: VISIBLE for every type except 0.
      musicBottomAndroidVisibleViewGONE = androidxDatabindingViewDataBindingSafeUnboxSelectTypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Uses the same 0xa mask, so a change to only musicString or noiseString leaves the
    // backgrounds, colors and visibility alone.
    if ((dirtyFlags & 0xaL) != 0) {

      this.mboundView4.setVisibility(mboundView4AndroidVisibleViewVISIBLEViewGONE);
      this.musicBottom.setVisibility(musicBottomAndroidVisibleViewGONE);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMusic, tvMusicJavaLangObjectNullTvMusicAndroidAttrColorColorTextTitle);
      this.tvMusic.setTextColor(tvMusicAndroidTextColorAndroidColorTvMusicAndroidTextColorAndroidAttrColorColorTextTitle);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNoise, tvNoiseJavaLangObjectNullTvNoiseAndroidAttrColorColorTextTitle);
      this.tvNoise.setTextColor(tvNoiseAndroidColorWhiteTvNoiseAndroidAttrColorColorTextTitle);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPhone, tvPhoneJavaLangObjectNullTvPhoneAndroidAttrColorColorTextTitle);
      this.tvPhone.setTextColor(tvPhoneAndroidTextColorAndroidColorTvPhoneAndroidTextColorAndroidAttrColorColorTextTitle);
    }
    // Mask 0x9: musicString changed or everything was invalidated.
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMusic, musicString);
    }
    // Mask 0xc: noiseString changed or everything was invalidated.
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoise, noiseString);
    }
  }
  /* flag mapping
        flag 0 (0x1L): musicString
        flag 1 (0x2L): selectType
        flag 2 (0x4L): noiseString
        flag 3 (0x8L): invalidate all
      flag mapping end*/
}
