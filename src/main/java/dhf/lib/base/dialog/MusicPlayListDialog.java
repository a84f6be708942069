/*
 * Shows a bottom sheet that lets the user switch between phone playback controls, a saved AI music
 * list and a saved white-noise list, with a play-mode toggle, and reports the user's actions to a
 * listener. The current tab lives in the data binding's selectType, where tvPhone sets 0, tvMusic
 * 1 and tvNoise 2, and the handlers read it back from there. Both lists are loaded from MusicUtils
 * in initView. White-noise items are converted to AiMusicBean, so one adapter can show either
 * list. Deletions go to MusicUtils first, and then the local lists, counts and adapter are brought
 * in line. show and onDismiss maintain an isShow flag, so a second show while visible does
 * nothing.
 */
package dhf.lib.base.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.adpater.AiMusicListAdapter;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.databinding.DialogPlayMusicListBinding;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.MusicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  AI配音、白噪音手机端播放列表
 */

public class MusicPlayListDialog extends BaseDialogFragment {

    private DialogPlayMusicListBinding mBinding;
    /**
     * Only the starting tab; later tab switches are stored in the binding, not here.
     */
    private final int selectType;
    /**
     * The AI music tab also needs the app's AI-music switch before it is shown.
     */
    private final boolean showMusic;
    private AiMusicListAdapter listAdapter;
    /**
     * Lists as last read from MusicUtils; wherever counts or empty states are derived below, a
     * null list is treated like an empty one.
     */
    private List<AiMusicBean> aiMusicData;
    private List<NoiseBean> noiseData;
    private OnMusicListDialogListener onMusicListDialogListener;
    /**
     * True from show until onDismiss, and keeps the fragment from being added twice.
     */
    private boolean isShow;

    public MusicPlayListDialog(int selectType, boolean showMusic) {
        this.selectType = selectType;
        this.showMusic = showMusic;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the inflated layout so every view and the selectType variable are reached through
        // mBinding; initView must come after this because it uses the binding.
        mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_play_music_list, container, false));
        initView();
        setCancelable(true);
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wl = window.getAttributes();
                // Full width and content height, anchored to the bottom, with the slide-up
                // animation style and a 0.4 dim behind the sheet.
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wl.gravity = Gravity.BOTTOM;
                wl.dimAmount = 0.4f;
                wl.windowAnimations = R.style.BottomToTopAnim;

                window.setAttributes(wl);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        return mBinding.getRoot();
    }

    private void initView() {
        // The AI music tab is visible only when the app switch allows AI music and the caller
        // passed showMusic as true.
        mBinding.tvMusic.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasAiMusic() && showMusic ? View.VISIBLE : View.GONE);
        mBinding.setSelectType(selectType);
        // Switching to the phone tab hides delete-all and leaves the adapter's list as it was;
        // only the two music tabs reload it.
        mBinding.tvPhone.setOnClickListener(v -> {
            mBinding.setSelectType(0);
            mBinding.musicDeleteAll.setVisibility(View.GONE);
            if (null != onMusicListDialogListener) onMusicListDialogListener.selectType(0);
        });
        mBinding.tvMusic.setOnClickListener(v -> {
            mBinding.setSelectType(1);
            setListData();
            if (null != onMusicListDialogListener) onMusicListDialogListener.selectType(1);
        });
        mBinding.tvNoise.setOnClickListener(v -> {
            mBinding.setSelectType(2);
            setListData();
            if (null != onMusicListDialogListener) onMusicListDialogListener.selectType(2);
        });
        // Both lists are read once here, and afterwards they are re-read only after a single-item
        // delete.
        aiMusicData = MusicUtils.getAiMusicData();
        mBinding.musicDeleteAll.setVisibility(aiMusicData == null ? View.GONE : View.VISIBLE);
        noiseData = MusicUtils.getNoiseMusicData();
        mBinding.musicDeleteAll.setVisibility(noiseData == null ? View.GONE : View.VISIBLE);
        // Counts are written after a 50 ms delay through HandlerHelper: three saved AI tracks show
        // the music label followed by (3), and a null list shows (0).
        HandlerHelper.postDelayed(() -> {
            mBinding.tvMusic.setText(getString(R.string.music_55) + "(" + (aiMusicData == null ? 0 : aiMusicData.size()) + ")");
            mBinding.tvNoise.setText(getString(R.string.white_noise) + "(" + (noiseData == null ? 0 : noiseData.size()) + ")");
        }, 50);

        // The adapter must exist before setListData runs, because that method fills it.
        listAdapter = new AiMusicListAdapter();
        setListData();
        // The row's mp3 URL is the key MusicUtils deletes by. The local list is then re-read from
        // storage instead of being edited. The adapter row is removed by position only afterwards,
        // so the row is still there when its URL is read.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_delete) {
                if (mBinding.getSelectType() == 1) {
                    MusicUtils.deleteAiMusicData(listAdapter.getData().get(position).getMp3Url());
                    aiMusicData = MusicUtils.getAiMusicData();
                    mBinding.musicDeleteAll.setVisibility(aiMusicData == null || aiMusicData.size() == 0 ? View.GONE : View.VISIBLE);
                    mBinding.tvMusic.setText(getString(R.string.music_55) + "(" + (aiMusicData == null ? 0 : aiMusicData.size()) + ")");
                    mBinding.setIsEmptyMusic(aiMusicData == null || aiMusicData.isEmpty());
                }
                if (mBinding.getSelectType() == 2) {
                    MusicUtils.deleteNoiseMusicData(listAdapter.getData().get(position).getMp3Url());
                    noiseData = MusicUtils.getNoiseMusicData();
                    mBinding.musicDeleteAll.setVisibility(noiseData == null || noiseData.size() == 0 ? View.GONE : View.VISIBLE);
                    mBinding.tvNoise.setText(getString(R.string.white_noise) + "(" + (noiseData == null ? 0 : noiseData.size()) + ")");
                    mBinding.setIsEmptyMusic(noiseData == null || noiseData.isEmpty());
                }
                listAdapter.removeAt(position);
                if (null != onMusicListDialogListener) this.onMusicListDialogListener.delete();
            } else if (view.getId() == R.id.item_container) {
                dismiss();
                if (null != onMusicListDialogListener) this.onMusicListDialogListener.onListSelect(listAdapter.getData().get(position));
            }
        });
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recycler.setAdapter(listAdapter);
        // Delete-all erases storage for the current tab only, then empties the in-memory list, the
        // adapter and that tab's count, and switches the layout to its empty state.
        mBinding.musicDeleteAll.setOnClickListener(v -> {
            if (mBinding.getSelectType() == 1) {
                MusicUtils.deleteAiMusicData();
                aiMusicData.clear();
            }
            if (mBinding.getSelectType() == 2) {
                MusicUtils.deleteNoiseMusicData();
                noiseData.clear();
            }
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
            mBinding.musicDeleteAll.setVisibility(View.GONE);
            if (mBinding.getSelectType() == 1) mBinding.tvMusic.setText(getString(R.string.music_55) + "(0)");
            if (mBinding.getSelectType() == 2) mBinding.tvNoise.setText(getString(R.string.white_noise) + "(0)");
            if (null != onMusicListDialogListener) onMusicListDialogListener.delete();
            mBinding.setIsEmptyMusic(true);
        });
        mBinding.musicStatusIv.setImageLevel(MusicUtils.getMusicStatus());
        mBinding.musicStatusTv.setText(MusicUtils.getMusicStatusText());
        // Cycles the play mode 0, 1, 2, 0: from 2 the increment gives 3, which wraps to 0. The new
        // value is saved before the views and the listener see it.
        mBinding.musicStatusRel.setOnClickListener(v -> {
            int status = MusicUtils.getMusicStatus();
            status += 1;
            if (status > 2) status = 0;
            MusicUtils.setMusicStatus(status);
            mBinding.musicStatusIv.setImageLevel(status);
            mBinding.musicStatusTv.setText(MusicUtils.getMusicStatusText());
            if (null != onMusicListDialogListener) onMusicListDialogListener.onStatusChange(status);
        });
        // The three transport buttons only forward a PlayClick to the listener; this dialog does
        // no playback itself.
        mBinding.pre.setOnClickListener(v -> {
            if (null != onMusicListDialogListener) {
                onMusicListDialogListener.phonePlayClick(PlayClick.CLICK_PRE);
            }
        });
        mBinding.play.setOnClickListener(v -> {
            if (null != onMusicListDialogListener) {
                onMusicListDialogListener.phonePlayClick(PlayClick.CLICK_PLAY);
            }
        });
        mBinding.next.setOnClickListener(v -> {
            if (null != onMusicListDialogListener) {
                onMusicListDialogListener.phonePlayClick(PlayClick.CLICK_NEXT);
            }
        });
        // Dismisses, then opens the full page for the current tab through the app-level hooks;
        // nothing opens on tab 0 or when the hook is null. The white-noise page receives
        // RECORD_PAGE_SHOW_BACK set to true.
        mBinding.moreMusicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Bundle bundle = new Bundle();
                if (mBinding.getSelectType() == 1) {
                    // 跳转到ai配音
                    if (null != DhfApp.mAiTranslateFunction) {
                        DhfApp.mAiTranslateFunction.skipToMusic(getContext());
                    }
                }
                if (mBinding.getSelectType() == 2) {
                    // 跳转到白噪音
                    bundle.putBoolean("RECORD_PAGE_SHOW_BACK", true);
                    if (null != DhfApp.mCommonFunction) {
                        DhfApp.mCommonFunction.skipToWhiteNoise(getContext(), bundle);
                    }
                }
            }
        });
    }

    /**
     * Fills the adapter for the tab held in the binding: tab 1 uses the AI list, tab 2 the
     * converted noise list, and tab 0 leaves the adapter unchanged. Delete-all is hidden first and
     * shown again only when the chosen list has items. isEmptyMusic and isSelectAiMusic are
     * binding variables that the layout reads.
     */
    private void setListData() {
        mBinding.musicDeleteAll.setVisibility(View.GONE);
        if (mBinding.getSelectType() == 1) {
            // A null list becomes a fresh empty list, so the adapter is given a list even when
            // storage returned none.
            listAdapter.setList(aiMusicData == null ? new ArrayList<>() : aiMusicData);
            mBinding.musicDeleteAll.setVisibility(aiMusicData == null || aiMusicData.isEmpty() ? View.GONE : View.VISIBLE);
            mBinding.setIsEmptyMusic(aiMusicData == null || aiMusicData.isEmpty());
            mBinding.setIsSelectAiMusic(true);
        }
        if (mBinding.getSelectType() == 2) {
            List<AiMusicBean> list = getAiMusicBeans();
            listAdapter.setList(list);
            mBinding.musicDeleteAll.setVisibility(noiseData == null || noiseData.isEmpty() ? View.GONE : View.VISIBLE);
            mBinding.setIsEmptyMusic(noiseData == null || noiseData.isEmpty());
            mBinding.setIsSelectAiMusic(false);
        }
    }

    /**
     * Builds a new list on each call, copying the app-language name, music URL and image URL of
     * each noise item and marking it as white noise; a null noise list gives an empty result.
     */
    private List<AiMusicBean> getAiMusicBeans() {
        List<AiMusicBean> list = new ArrayList<>();
        if (null != noiseData) {
            for (NoiseBean noiseBean : noiseData) {
                AiMusicBean aiMusicBean = new AiMusicBean();
                aiMusicBean.setSongName(noiseBean.getNameByAppLanguage());
                aiMusicBean.setMp3Url(noiseBean.getMusicUrl());
                aiMusicBean.setImageUrl(noiseBean.getImgUrl());
                aiMusicBean.setWhiteNoise(true);
                list.add(aiMusicBean);
            }
        }
        return list;
    }

    @Override
    public boolean isShow() {
        return isShow;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // A repeat call while already shown returns at once.
        if (isShow) return;
        isShow = true;

        // Appends this instance's hash code so that two instances given the same tag end up with
        // different fragment tags.
        tag = tag + hashCode();

        final Fragment fragment = fragmentManager.findFragmentByTag(tag);

        final FragmentTransaction ft = fragmentManager.beginTransaction();

        // A fragment already under this tag is shown rather than added again; allowing state loss
        // keeps the commit from throwing after the host has saved its state.
        if (null == fragment) {
            ft.add(this, tag);
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Resets the flag so the next show call goes through.
        isShow = false;
        super.onDismiss(dialog);
    }

    public void setOnMusicListDialogListener(OnMusicListDialogListener listener) {
        this.onMusicListDialogListener = listener;
    }

    /**
     * The transport button that was pressed, passed to phonePlayClick.
     */
    public enum PlayClick {
        CLICK_PRE,
        CLICK_PLAY,
        CLICK_NEXT,
    }

    public interface OnMusicListDialogListener {
        void onListSelect(AiMusicBean musicBean);

        void delete();

        void selectType(int selectType);

        void phonePlayClick(PlayClick click);

        /**
         * Optional callback with the new play-mode value from 0 to 2; the default does nothing.
         */
        default void onStatusChange(int status) {

        }
    }
}
