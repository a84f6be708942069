/*
 * Builds a mini music panel from the view_player data-binding layout: type tabs, a collapsible
 * floating card with the current track's image and title, track counts, and previous, play and
 * next buttons. Track lists come from MusicUtils and the current track from the MusicPlayer
 * singleton, whose listener, registered during construction, drives the card's progress and play
 * state. Tabs and the list button open MusicPlayListDialog, which needs a FragmentManager from
 * setManager. The previous, play and next buttons go to DhfApp.mHomeFunction, not MusicPlayer.
 */
package dhf.lib.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.bean.MenuBean;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.databinding.ViewPlayerBinding;
import dhf.lib.base.dialog.MusicPlayListDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.MusicUtils;
import dhf.lib.base.utils.NoDoubleClickListener;

import java.util.List;
import java.util.Objects;

public class PlayerView extends RelativeLayout {

    private ViewPlayerBinding binding;

    private boolean isShowMusic = false;

    private AiMusicBean playMusicBean;

    private int selectType = -1;

    private Context context;

    private FragmentManager manager;

    /**
     * Cached result of the menu check in setShowMusic; once true the menu is not parsed again, and
     * it is also passed to the dialog.
     */
    private boolean showMusicTv;

    public PlayerView(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_player, this, true);
        initListView();
        // Until the card is first opened, the music tab depends only on the app switch;
        // setShowMusic later also requires an aimusic menu entry.
        binding.tvMusic.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasAiMusic() ? VISIBLE : GONE);

        binding.tvPhone.setOnClickListener(v -> {
            // Updates only the binding, not the selectType field, so onResume's automatic tab
            // choice still runs if no other tab was picked.
            binding.setSelectType(0);
        });

        binding.tvMusic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void performClick(View v) {
                setSelectType(1);
                showListDialog();
            }
        });

        binding.tvNoise.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void performClick(View v) {
                setSelectType(2);
                showListDialog();
            }
        });


        binding.ivMusicFloat.setOnClickListener(v -> {
            // In practice this only opens the card, since the icon is hidden while the card is
            // shown; each opening re-checks the menu and refreshes the counts and the track.
            isShowMusic = !isShowMusic;
            binding.musicFloatRel.setVisibility(isShowMusic ? VISIBLE : GONE);
            binding.ivMusicFloat.setVisibility(isShowMusic ? GONE : VISIBLE);
            if (isShowMusic) {
                setShowMusic();
                onResume();
            }
        });

        binding.ivMusicClose.setOnClickListener(v -> {
            isShowMusic = false;
            binding.musicFloatRel.setVisibility(GONE);
            binding.ivMusicFloat.setVisibility(VISIBLE);
        });

        // These buttons do not call MusicPlayer; they pass -1, 0 or 1 to the home function and do
        // nothing when it is not set.
        binding.pre.setOnClickListener(v -> {
            if (DhfApp.mHomeFunction != null) {
                DhfApp.mHomeFunction.jieLiMusicPlay(-1);
            }
        });
        binding.play.setOnClickListener(v -> {
            if (DhfApp.mHomeFunction != null) {
                DhfApp.mHomeFunction.jieLiMusicPlay(0);
            }
        });
        binding.next.setOnClickListener(v -> {
            if (DhfApp.mHomeFunction != null) {
                DhfApp.mHomeFunction.jieLiMusicPlay(1);
            }
        });

    }

    /**
     * 更新点击的类型 1 音乐 2 白噪音
     */
    public void setSelectType(int selectType) {
        // Setting the field stops onResume from choosing the tab by URL; e.g. after tapping the
        // music tab (1), a playing noise track no longer switches the binding to 2.
        this.selectType = selectType;
        if (binding != null) {
            binding.setSelectType(selectType);
        }
    }

    /**
     * 更新Musictext
     */
    public void setMusicString(String musicString) {
        if (binding != null) {
            binding.setMusicString(musicString);
        }
    }

    /**
     * 更新Noisetext
     */
    public void setNoiseString(String noiseString) {
        if (binding != null) {
            binding.setNoiseString(noiseString);
        }
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Counts are shown as 0 first, then replaced with the real list sizes, with a null list
     * counting as 0. The shown track is the singleton's current bean, or the first list item when
     * nothing has played; if both lists are empty it returns before the image and title are
     * touched.
     */
    public void onResume() {
        setMusicString(context.getString(R.string.music_55) + "(" + "0" + ")");
        setNoiseString(context.getString(R.string.white_noise) + "(" + "0" + ")");
        List<AiMusicBean> mAiMusicData = MusicUtils.getAiMusicData();
        int musicsSize = 0;
        if (mAiMusicData != null) {
            musicsSize = mAiMusicData.size();
        }
        setMusicString(context.getString(R.string.music_55) + "(" + musicsSize + ")");
        List<NoiseBean> noiseMusicData = MusicUtils.getNoiseMusicData();
        int noisesSize = 0;
        if (noiseMusicData != null) {
            noisesSize = noiseMusicData.size();
        }
        setNoiseString(context.getString(R.string.white_noise) + "(" + noisesSize + ")");

        AiMusicBean musicBean = MusicPlayer.getInstance().getMusicBean();
        if (musicBean == null) {
            musicBean = getFirstMusicBean(mAiMusicData, noiseMusicData);
        }
        if (musicBean == null) {
            return;
        }
        playMusicBean = musicBean;

        // When no tab was picked, the URL is matched against the music list and then the noise
        // list; a URL found in both ends on tab 2 because the noise loop runs last.
        if (selectType == -1) {
            String songPath = playMusicBean.getMp3Url();
            if (mAiMusicData != null && mAiMusicData.size() > 0) {
                for (AiMusicBean aiMusicBean : mAiMusicData) {
                    if (TextUtils.equals(songPath, aiMusicBean.getMp3Url())) {
                        if(binding!=null) {
                            binding.setSelectType(1);
                        }
                        break;
                    }
                }
            }
            if (noiseMusicData != null && noiseMusicData.size() > 0) {
                for (NoiseBean noiseBean : noiseMusicData) {
                    if (TextUtils.equals(songPath, noiseBean.getMusicUrl())) {
                        if(binding!=null) {
                            binding.setSelectType(2);
                        }
                        break;
                    }
                }
            }
        }
        GlideUtils.load(context, playMusicBean.getImageUrl(), binding.musicImg);
        binding.musicMarquee.setText(playMusicBean.getSongName());
    }

    /**
     * 获取第一首音乐数据
     */
    private AiMusicBean getFirstMusicBean(List<AiMusicBean> mAiMusicData, List<NoiseBean> noiseMusicData) {
        // Prefers the first music item; otherwise it wraps the first noise item in an AiMusicBean
        // flagged as white noise, so MusicPlayer and the bottom button treat it as noise. Returns
        // null when both lists are null or empty.
        if (mAiMusicData != null && mAiMusicData.size() > 0) {
            return mAiMusicData.get(0);
        } else if (noiseMusicData != null && noiseMusicData.size() > 0) {
            NoiseBean noiseBean = noiseMusicData.get(0);
            AiMusicBean aiMusicBean = new AiMusicBean();
            aiMusicBean.setSongName(noiseBean.getNameByAppLanguage());
            aiMusicBean.setMp3Url(noiseBean.getMusicUrl());
            aiMusicBean.setImageUrl(noiseBean.getImgUrl());
            aiMusicBean.setWhiteNoise(true);
            return aiMusicBean;
        } else {
            return null;
        }
    }

    /**
     * 显示Dialog
     */
    private void showListDialog() {
        // Built from the binding's tab value, so a tab set by tvPhone or by the dialog's
        // selectType callback is used, along with the cached menu flag.
        MusicPlayListDialog musicPlayListDialog = new MusicPlayListDialog(binding.getSelectType(),showMusicTv);
        musicPlayListDialog.setOnMusicListDialogListener(new MusicPlayListDialog.OnMusicListDialogListener() {
            @Override
            public void onListSelect(AiMusicBean aiMusicBean) {
                // Picking the track that is already loaded does nothing, so it is not restarted
                // from the beginning.
                if (TextUtils.equals(MusicPlayer.getInstance().getMp3_url(), aiMusicBean.getMp3Url())) {
                    return;
                }
                playMusicBean = aiMusicBean;
                GlideUtils.load(context, playMusicBean.getImageUrl(), binding.musicImg);
                binding.musicMarquee.setText(playMusicBean.getSongName());
                // The singleton keeps this context in its completion callback, so the application
                // context is passed instead of the view's.
                MusicPlayer.getInstance().play(context.getApplicationContext(), playMusicBean);
            }

            @Override
            public void delete() {
                onResume();
            }

            @Override
            public void phonePlayClick(MusicPlayListDialog.PlayClick click) {
                switch (click) {
                    case CLICK_PRE:
                        binding.pre.performClick();
                        break;
                    case CLICK_PLAY:
                        binding.play.performClick();
                        break;
                    case CLICK_NEXT:
                        binding.next.performClick();
                        break;
                }
            }

            @Override
            public void selectType(int type) {
                binding.setSelectType(type);
            }
        });
        if (manager != null) {
            musicPlayListDialog.show(manager, "AiMusicListDialog");
        }
    }

    /**
     * 初始化MusicList
     */
    private void initListView() {
        binding.musicList.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void performClick(View v) {
                showListDialog();
            }
        });

        /*点击底部弹出当前页面*/
        binding.musicBottom.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void performClick(View v) {
                if (playMusicBean == null) {
                    return;
                }
                // Noise tracks open the white-noise screen with the NoiseBean matched by URL and
                // NOISE_IS_PLAY set to 0; nothing happens if no noise item matches or the function
                // is unset. Other tracks go to the music screen with the bean itself.
                if (playMusicBean.isWhiteNoise()) {
                    List<NoiseBean> noiseMusicData = MusicUtils.getNoiseMusicData();
                    if (noiseMusicData == null || noiseMusicData.size() <= 0) {
                        return;
                    }
                    for (NoiseBean noiseBean : noiseMusicData) {
                        if (TextUtils.equals(playMusicBean.getMp3Url(), noiseBean.getMusicUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("NOISE_IS_PLAY", 0);
                            bundle.putSerializable("NOISE_DATA", noiseBean);
                            if(DhfApp.mCommonFunction!=null){
                                DhfApp.mCommonFunction.skipToWhiteNoiseFree(context, bundle);
                            }
                            break;
                        }
                    }
                } else {
                    if(DhfApp.mAiTranslateFunction!=null){
                        DhfApp.mAiTranslateFunction.skipToMusicPlay(context, playMusicBean);
                    }
                }

            }
        });
        /*点击播放*/
        binding.musicPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void performClick(View v) {
                if (playMusicBean == null) {
                    return;
                }
                //判断当前是否播放
                if (MusicPlayer.getInstance().isStopped()) {
                    // After a stop, an error or a finished track that is not replayed, the
                    // singleton reports stopped, so the shown track is played from the start and
                    // the button is marked playing at once rather than after onPrepared.
                    MusicPlayer.getInstance().play(context.getApplicationContext(), playMusicBean);
                    binding.musicPlay.setPlaying(true);
                } else {
                    MusicPlayer.getInstance().clickMusicPlaying();
                }
            }
        });

        // Millisecond values from MusicPlayer are divided by 1000 so the progress control works in
        // seconds; e.g. a duration of 215000 sets a maximum of 215, and position 61500 shows 61.
        MusicPlayer.getInstance().setOnMusicPlayerListener(new MusicPlayer.OnMusicPlayerListener() {

            @Override
            public void onCompletion() {
                binding.musicPlay.setProgress(0);
                binding.musicPlay.setPlaying(false);
            }

            @Override
            public void onPrepared() {
                // Reads the title from the singleton rather than playMusicBean, so tracks started
                // by auto-advance still show their name; playMusicBean itself is not updated.
                binding.musicMarquee.setText(MusicPlayer.getInstance().getMusicBean().getSongName());
                binding.musicPlay.setMaxProgress(MusicPlayer.getInstance().getDuration() / 1000);
                binding.musicPlay.setProgress(0);
                binding.musicPlay.setPlaying(true);
            }

            @Override
            public void progress(int progress) {
                binding.musicPlay.setProgress(progress / 1000);
            }

            @Override
            public void isPlaying(boolean isPlaying) {
                binding.musicPlay.setPlaying(isPlaying);
            }
        });
    }

    private void setShowMusic() {
        if(showMusicTv){
            binding.tvMusic.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasAiMusic() ? VISIBLE : GONE);
            return;
        }
        // Parses the cached menu JSON and sets the flag if any route equals aimusic, ignoring
        // case; an empty cache or any parse or route exception leaves the flag as found so far.
        String menuBeanList = CacheUtil.getMenuBeanList();
        showMusicTv = false;
        if (!TextUtils.isEmpty(menuBeanList)) {
            try {
                List<MenuBean> menuBeans = JSON.parseArray(menuBeanList, MenuBean.class);
                if (menuBeans != null) {
                    for (MenuBean menuBean : menuBeans) {
                        if (Objects.equals(menuBean.getRoute().toLowerCase(), "aimusic")) {
                            showMusicTv = true;
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
        // The music tab needs both the app switch and a matching menu entry; e.g. with the switch
        // on but no aimusic route, it stays hidden.
        binding.tvMusic.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasAiMusic() && showMusicTv? VISIBLE : GONE);
    }
}
