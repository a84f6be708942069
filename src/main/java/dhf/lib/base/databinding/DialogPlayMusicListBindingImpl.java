/*
 * Binds five variables (two strings, two nullable booleans and a nullable integer) onto the views
 * of the dialog_play_music_list layout. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to
 * musicString, isEmptyMusic, isSelectAiMusic, selectType and noiseString in that order, and 0x20
 * means refresh everything. The constructor ends with invalidateAll so that the first pass puts
 * every bound view into a known state.
 */
package dhf.lib.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.BR;
import dhf.lib.base.R;

public class DialogPlayMusicListBindingImpl extends DialogPlayMusicListBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot in the bindings array. Slots 11 to 20 are filled by id
        // lookup, and slots 0 to 10 are left for the views that mapBindings finds through their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.music_title, 11);
        sViewsWithIds.put(R.id.music_delete_all, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.music_status_rel, 14);
        sViewsWithIds.put(R.id.music_status_iv, 15);
        sViewsWithIds.put(R.id.music_status_tv, 16);
        sViewsWithIds.put(R.id.recycler, 17);
        sViewsWithIds.put(R.id.pre, 18);
        sViewsWithIds.put(R.id.play, 19);
        sViewsWithIds.put(R.id.next, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These are views held only by this class. executeBindings changes the visibility of
     * mboundView10 and of mboundView4 through mboundView8, while mboundView0 is only stored and
     * has its tag cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks root and fills an array of 21 views, one per slot, using sViewsWithIds for
     * slots 11 to 20.
     */
    public DialogPlayMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogPlayMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle. Each cast must match the view type at that slot in the layout, or
        // a ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag of each bound view removes the layout tag that mapBindings used to
        // locate it.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // The views held by the parent class are cleared the same way, because executeBindings
        // also writes to them.
        this.moreMusicText.setTag(null);
        this.tvMusic.setTag(null);
        this.tvNoise.setTag(null);
        this.tvPhone.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds every view even though no setter has
        // run yet. Variables that were never set then act as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but the constructor's call here overwrites it with
                // 0x20 before any pass runs. Every read and write of mDirtyFlags happens inside
                // synchronized(this).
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
        if (BR.musicString == variableId) {
            setMusicString((String) variable);
        }
        else if (BR.isEmptyMusic == variableId) {
            setIsEmptyMusic((Boolean) variable);
        }
        else if (BR.isSelectAiMusic == variableId) {
            setIsSelectAiMusic((Boolean) variable);
        }
        else if (BR.selectType == variableId) {
            setSelectType((Integer) variable);
        }
        else if (BR.noiseString == variableId) {
            setNoiseString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicString(@Nullable String MusicString) {
        this.mMusicString = MusicString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicString);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyMusic(@Nullable Boolean IsEmptyMusic) {
        this.mIsEmptyMusic = IsEmptyMusic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmptyMusic);
        super.requestRebind();
    }
    @Override
    public void setIsSelectAiMusic(@Nullable Boolean IsSelectAiMusic) {
        this.mIsSelectAiMusic = IsSelectAiMusic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSelectAiMusic);
        super.requestRebind();
    }
    @Override
    public void setSelectType(@Nullable Integer SelectType) {
        this.mSelectType = SelectType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }
    @Override
    public void setNoiseString(@Nullable String NoiseString) {
        this.mNoiseString = NoiseString;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.noiseString);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter called while this
        // pass runs therefore sets a fresh bit that triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the value stays the same for the whole pass
        // even if a setter runs meanwhile.
        java.lang.String musicString = mMusicString;
        java.lang.Boolean isEmptyMusic = mIsEmptyMusic;
        java.lang.Boolean isSelectAiMusic = mIsSelectAiMusic;
        java.lang.Integer selectType = mSelectType;
        java.lang.String noiseString = mNoiseString;
        boolean musicStringJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmptyMusic = false;
        int isEmptyMusicViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelectAiMusic = false;
        java.lang.String isSelectAiMusicMoreMusicTextAndroidStringIosString402MoreMusicTextAndroidStringIosString403 = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelectType = 0;
        boolean selectTypeInt1 = false;
        boolean selectTypeInt0 = false;
        boolean selectTypeInt2 = false;
        boolean selectTypeIntNot0 = false;
        int selectTypeInt1ColorColorAppMainColorColorTextTitleSub1 = 0;
        int selectTypeInt1ViewVISIBLEViewGONE = 0;
        int selectTypeInt0ColorColorAppMainColorColorTextTitleSub1 = 0;
        int selectTypeInt0ViewVISIBLEViewGONE = 0;
        int selectTypeInt2ColorColorAppMainColorColorTextTitleSub1 = 0;
        int selectTypeInt2ViewVISIBLEViewGONE = 0;
        int selectTypeIntNot0ViewVISIBLEViewGONE = 0;
        boolean noiseStringJavaLangObjectNull = false;
        java.lang.String musicStringJavaLangObjectNullTvMusicAndroidStringMusic55MusicString = null;
        java.lang.String noiseStringJavaLangObjectNullTvNoiseAndroidStringWhiteNoiseNoiseString = null;

        // Mask 0x21 is musicString's bit or full refresh. The 0x800 or 0x400 bit only records, on
        // the local copy, which side of the null test was taken.
        if ((dirtyFlags & 0x21L) != 0) {
                // read musicString == null
                musicStringJavaLangObjectNull = (musicString) == (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(musicStringJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // safeUnbox turns a null Boolean into false, so a null isEmptyMusic hides both mboundView8
        // and moreMusicText.
        if ((dirtyFlags & 0x22L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmptyMusic)
                androidxDatabindingViewDataBindingSafeUnboxIsEmptyMusic = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyMusic);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEmptyMusic) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isEmptyMusic ? View.VISIBLE : View.GONE
                isEmptyMusicViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEmptyMusic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null isSelectAiMusic unboxes to false and selects ios_string_403, while true selects
        // ios_string_402. Both are read through moreMusicText's resources.
        if ((dirtyFlags & 0x24L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectAiMusic)
                androidxDatabindingViewDataBindingSafeUnboxIsSelectAiMusic = androidx.databinding.ViewDataBinding.safeUnbox(isSelectAiMusic);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelectAiMusic) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isSelectAiMusic ? @string/ios_string_402 : @string/ios_string_403
                isSelectAiMusicMoreMusicTextAndroidStringIosString402MoreMusicTextAndroidStringIosString403 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelectAiMusic) ? (moreMusicText.getResources().getString(R.string.ios_string_402)) : (moreMusicText.getResources().getString(R.string.ios_string_403)));
        }
        // A null selectType unboxes to 0 and behaves exactly like 0. For example, selectType 2
        // makes mboundView6 and mboundView7 visible and hides mboundView10, mboundView4 and
        // mboundView5; it also colours tvNoise with color_app_main and tvMusic and tvPhone with
        // color_text_title_sub1. A value outside 0 to 2, such as 5, leaves only mboundView7
        // visible and gives all three text views color_text_title_sub1.
        if ((dirtyFlags & 0x28L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(selectType)
                androidxDatabindingViewDataBindingSafeUnboxSelectType = androidx.databinding.ViewDataBinding.safeUnbox(selectType);


                // read selectType == 1
                selectTypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxSelectType) == (1);
                // read selectType == 0
                selectTypeInt0 = (androidxDatabindingViewDataBindingSafeUnboxSelectType) == (0);
                // read selectType == 2
                selectTypeInt2 = (androidxDatabindingViewDataBindingSafeUnboxSelectType) == (2);
                // read selectType != 0
                selectTypeIntNot0 = (androidxDatabindingViewDataBindingSafeUnboxSelectType) != (0);
            // Like the other branch bits, these high bits are set only on the local copy and never
            // change which view writes below run, since those test only the low masks.
            if((dirtyFlags & 0x28L) != 0) {
                if(selectTypeInt1) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(selectTypeInt0) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(selectTypeInt2) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(selectTypeIntNot0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read selectType == 1 ? @color/color_app_main : @color/color_text_title_sub1
                selectTypeInt1ColorColorAppMainColorColorTextTitleSub1 = ((selectTypeInt1) ? (getColorFromResource(tvMusic, R.color.color_app_main)) : (getColorFromResource(tvMusic, R.color.color_text_title_sub1)));
                // read selectType == 1 ? View.VISIBLE : View.GONE
                selectTypeInt1ViewVISIBLEViewGONE = ((selectTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selectType == 0 ? View.VISIBLE : View.GONE
                selectTypeInt0ViewVISIBLEViewGONE = ((selectTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selectType == 0 ? @color/color_app_main : @color/color_text_title_sub1
                selectTypeInt0ColorColorAppMainColorColorTextTitleSub1 = ((selectTypeInt0) ? (getColorFromResource(tvPhone, R.color.color_app_main)) : (getColorFromResource(tvPhone, R.color.color_text_title_sub1)));
                // read selectType == 2 ? View.VISIBLE : View.GONE
                selectTypeInt2ViewVISIBLEViewGONE = ((selectTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read selectType == 2 ? @color/color_app_main : @color/color_text_title_sub1
                selectTypeInt2ColorColorAppMainColorColorTextTitleSub1 = ((selectTypeInt2) ? (getColorFromResource(tvNoise, R.color.color_app_main)) : (getColorFromResource(tvNoise, R.color.color_text_title_sub1)));
                // read selectType != 0 ? View.VISIBLE : View.GONE
                selectTypeIntNot0ViewVISIBLEViewGONE = ((selectTypeIntNot0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x30 is noiseString's bit or full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
                // read noiseString == null
                noiseStringJavaLangObjectNull = (noiseString) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(noiseStringJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        // A null musicString shows the music_55 string in its place; any non-null value is shown
        // as given.
        if ((dirtyFlags & 0x21L) != 0) {
                // read musicString == null ? @string/music_55 : musicString
                musicStringJavaLangObjectNullTvMusicAndroidStringMusic55MusicString = ((musicStringJavaLangObjectNull) ? (tvMusic.getResources().getString(R.string.music_55)) : (musicString));
        }
        // noiseString uses the same fallback, with the white_noise string.
        if ((dirtyFlags & 0x30L) != 0) {
                // read noiseString == null ? @string/white_noise : noiseString
                noiseStringJavaLangObjectNullTvNoiseAndroidStringWhiteNoiseNoiseString = ((noiseStringJavaLangObjectNull) ? (tvNoise.getResources().getString(R.string.white_noise)) : (noiseString));
        }

        // Writes are grouped by the same masks as the reads above, so a view is updated only when
        // its input variable changed or a full refresh is pending.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView10.setVisibility(selectTypeInt0ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(selectTypeInt0ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(selectTypeInt1ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(selectTypeInt2ViewVISIBLEViewGONE);
            // mboundView7 is visible for every selectType except 0, including values other than 1
            // and 2.
            this.mboundView7.setVisibility(selectTypeIntNot0ViewVISIBLEViewGONE);
            this.tvMusic.setTextColor(selectTypeInt1ColorColorAppMainColorColorTextTitleSub1);
            this.tvNoise.setTextColor(selectTypeInt2ColorColorAppMainColorColorTextTitleSub1);
            this.tvPhone.setTextColor(selectTypeInt0ColorColorAppMainColorColorTextTitleSub1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The image and moreMusicText share one visibility and are shown only when
            // isEmptyMusic is true.
            this.mboundView8.setVisibility(isEmptyMusicViewVISIBLEViewGONE);
            this.moreMusicText.setVisibility(isEmptyMusicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreMusicText, isSelectAiMusicMoreMusicTextAndroidStringIosString402MoreMusicTextAndroidStringIosString403);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMusic, musicStringJavaLangObjectNullTvMusicAndroidStringMusic55MusicString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoise, noiseStringJavaLangObjectNullTvNoiseAndroidStringWhiteNoiseNoiseString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
