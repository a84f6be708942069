/*
 * Shows a paid white-noise item with a 30-second trial preview and a row of related items.
 * Arguments supply the item, a play flag and a JSON list. initData builds the views and listeners,
 * which loads the item's music URL into the shared MediaPlayerHelp singleton, then asks the view
 * model for details and the related list, whose LiveData observers refill the adapters. A
 * CountDownTimer paces the preview and keeps its remaining milliseconds in time, so pause and
 * resume continue the same 30 seconds, and when it ends a non-cancelable dialog leads to the
 * membership screen. Tapping a related item stops the preview and opens a free or trial screen for
 * it, depending on its vip flag and the user's membership.
 */
package dhf.lib.common.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.NoiseBean;
import dhf.lib.base.bean.NoiseDetailsBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.ui.CustomGridDividerItemDecoration;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.NoiseListAdapter;
import dhf.lib.common.adapter.NoiseTageAdapter;
import dhf.lib.common.bean.MusicPlayBean;
import dhf.lib.common.databinding.FragmentNoiseVipBinding;
import dhf.lib.common.dialog.NoiseVipTrialListeningDialog;
import dhf.lib.common.utils.MediaPlayerHelp;
import dhf.lib.common.viewModule.WhiteNoiseVipViewModel;

import java.util.List;

/**
 * The base class binds fragment_noise_vip to the view model under the BR variable returned below,
 * and it supplies the binding and viewModel fields used throughout.
 */
public class WhiteNoiseVipFragment extends MyBaseFragment<FragmentNoiseVipBinding, WhiteNoiseVipViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_noise_vip;
    }

    @Override
    public int initVariableId() {
        return BR.whiteNoiseVipViewModel;
    }


    NoiseTageAdapter noiseTageAdapter;
    NoiseListAdapter noiseListAdapter;
    NoiseBean noiseBean;
    NoiseDetailsBean noiseDetailsBeans;
    /**
     * These three keys are written by start() when opening the next screen and read back by
     * initParam.
     */
    public static final String NOISE_DATA = "NOISE_DATA";
    public static final String NOISE_IS_PLAY = "NOISE_IS_PLAY";
    public static final String NOISE_JSON = "NOISE_JSON";
    /**
     * A value of 1 means playback starts as soon as the player finishes preparing, and startMedia
     * resets it to 0.
     */
    int playType;
    List<NoiseBean> noiseBeans;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default is -1 when the key is absent, but startMedia overwrites it with 0 during
            // initData.
            playType = bundle.getInt(NOISE_IS_PLAY, -1);
            String jsonArray = bundle.getString(NOISE_JSON);
            // Parse failures are swallowed and leave noiseBeans null; start() sends at most six
            // items here.
            try {
                Gson gson = new Gson();
                noiseBeans = gson.fromJson(jsonArray, new TypeToken<List<NoiseBean>>() {
                }.getType());

            } catch (Exception e) {

            }
            // The typed getSerializable overload exists from API 33, and older versions need the
            // cast below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                noiseBean = bundle.getSerializable(NOISE_DATA, NoiseBean.class);
            } else {
                noiseBean = (NoiseBean) bundle.getSerializable(NOISE_DATA);
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // initUI must run first because setListener attaches listeners to noiseListAdapter, which
        // initUI creates.
        initUI();
        setListener();
        // Requires a non-null noiseBean with a numeric id, since parseLong throws
        // NumberFormatException otherwise.
        viewModel.getNoiseDetailById(Long.parseLong(noiseBean.getId()));
        viewModel.getNoiselist(Long.parseLong(noiseBean.getId()));
    }

    private void showNoiseVipTrialListeningDialog() {
        NoiseVipTrialListeningDialog noiseVipTrialListeningDialog = new NoiseVipTrialListeningDialog(new NoiseVipTrialListeningDialog.OnDateSelected() {
            @Override
            public void onSelected() {
                startVip();

            }
        });
        // Not cancelable, so back presses and outside taps do not dismiss it.
        noiseVipTrialListeningDialog.setCancelable(false);
        noiseVipTrialListeningDialog.show(getChildFragmentManager(), noiseVipTrialListeningDialog.getClass().getCanonicalName());
    }

    private void setListener() {
        // Loading starts before the play button is wired, so a tap can arrive while the player is
        // still preparing.
        startMedia();
        binding.freeNoisePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before preparation finishes only sets playType to 1 and shows the loading
                // GIF, and onPrepared then starts playback and the timer.
                if (!MediaPlayerHelp.getInstance().isRecordInitialized()) {
                    playType = 1;
                    start = true;
                    GlideUtils.loadPriority(getContext(), R.drawable.gif_09_whitenoise_load, binding.freeNoisePlay, Priority.IMMEDIATE);
                    return;
                }
                if (MediaPlayerHelp.getInstance().isPlay()) {
                    GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_pause_2, binding.freeNoisePlay, Priority.IMMEDIATE);
                    MediaPlayerHelp.getInstance().pause();
                    // Cancelling keeps time at the remaining milliseconds, so pausing with 18000
                    // left resumes from 18000 on the next play.
                    cancelTimer();
                } else {
                    GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_play_back_2, binding.freeNoisePlay, Priority.IMMEDIATE);
                    MediaPlayerHelp.getInstance().play();
                    startTimer();
                }

            }
        });
        noiseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NoiseBean noiseBean = (NoiseBean) adapter.getData().get(position);
                // The second argument becomes NOISE_IS_PLAY for the next screen: a row tap passes
                // 0 and a child-view tap passes 1.
                start(noiseBean, 0);
            }
        });


        noiseListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoiseBean noiseBean = (NoiseBean) adapter.getData().get(position);
                start(noiseBean, 1);
            }
        });

        binding.startVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVip();
            }
        });
    }


    private void startVip() {

        // A false value blocks the membership screen with a maintenance toast, and the value must
        // be non-null because it is unboxed.
        if (!viewModel.vipEntranceMLD.getValue()) {
            ToastUtils.showShort(getString(R.string.system_maintenance));
            return;
        }
        GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_pause_2, binding.freeNoisePlay, Priority.IMMEDIATE);
        MediaPlayerHelp.getInstance().pause();
        cancelTimer();

        // Request code 1, and onActivityResult only delegates to super.
        ContentActivity.startContentActivityForResult(this, VipMemberFragment.class.getCanonicalName(), 1);
    }

    private void startMedia() {
        cancelTimer();
        // Reset so that reloading the track stays silent unless the user taps play again.
        playType = 0;
        MediaPlayerHelp.getInstance().setOnMediaPlayerlistent(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                MediaPlayerHelp.getInstance().setRecordInitialized(true);
                // start() sets STATE_STOP before leaving for another item, so a later reload keeps
                // the remaining trial time; any other state resets it to 30000 ms.
                if (mState != STATE_STOP) {
                    time = 30000;
                    mState = STATE_PLAYING;
                }
                if (playType == 1) {
                    GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_play_back_2, binding.freeNoisePlay, Priority.IMMEDIATE);
                    MediaPlayerHelp.getInstance().play();
                    startTimer();
                }
            }
        });

        MediaPlayerHelp.getInstance().start(new MusicPlayBean(noiseBean.getMusicUrl()));
    }

    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down from the stored time in one-second steps, and onTick saves the remainder so
        // a restart resumes it; for example, 12400 ms left displays 12S by integer division.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished;
                binding.freeNoisePlayText.setText(getString(R.string.string_trial_listening) + millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {


                // When the trial ends, the dialog offers membership, the full 30 seconds is
                // restored for the next try, and playback and the label are reset.
                showNoiseVipTrialListeningDialog();
                time = 30000;
                MediaPlayerHelp.getInstance().pause();
                GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_pause_2, binding.freeNoisePlay, Priority.IMMEDIATE);
                binding.freeNoisePlayText.setText(getString(R.string.string_trial_listening) + "30S");
            }
        };
        countDownTimer.start();
    }

    private void cancelTimer() {
        // A null check is needed because no timer exists until the first startTimer call.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.NoiseDetailsMLD.observe(getViewLifecycleOwner(), new Observer<NoiseBean>() {
            @Override
            public void onChanged(NoiseBean noiseDetailsBeans) {

                // The detail bean replaces noiseBean, so a later startMedia loads the detail's
                // music URL.
                noiseBean = noiseDetailsBeans;
                binding.tvMessageText.setText("" + noiseDetailsBeans.getDescContentByAppLanguage());
                noiseTageAdapter.setNewInstance(noiseDetailsBeans.getTagIds());
            }
        });
        viewModel.listMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<NoiseBean>>() {
            @Override
            public void onChanged(List<NoiseBean> noiseListBeans) {
                noiseListAdapter.setNewInstance(noiseListBeans);
            }
        });

        // Each value on this channel reruns startMedia, reloading this item's track into the
        // shared player with playType reset to 0.
        LiveDataBus.get("ONDESTERMUSIC", String.class).observeSticky(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                startMedia();
            }
        });
    }

    private void initUI() {
        binding.tvTopbarTitle.setVisibility(View.GONE);
        binding.tvTopbarLeft.setVisibility(View.VISIBLE);
        binding.startVip.setText(getString(R.string.activate_membership) + getString(R.string.string_Enjoy_listening));
        binding.tvTopbarLeft.setOnClickListener(view -> {
            requireActivity().finish();
        });
        binding.tvName.setText(noiseBean.getNameByAppLanguage());

        // A null total counts as 0, and the value is shown in units of ten thousand; for example,
        // 25000 becomes 2.5 before formatting.
        int popleSize = noiseBean.getTotalCount() != null ? noiseBean.getTotalCount() : 0;
        binding.popleSize.setText(Utils.getFloatString(popleSize / 10000f) + getString(R.string.ten_thousand));
        binding.musicTimeSize.setText(noiseBean.getMusicLong() + getString(R.string.string_minute));
        binding.freeNoisePlayText.setText(getString(R.string.string_trial_listening) + "30S");

        noiseListAdapter = new NoiseListAdapter();
        // The tag adapter receives the map value present at creation time.
        noiseTageAdapter = new NoiseTageAdapter(viewModel.mapMLD.getValue());
        binding.tableList.setAdapter(noiseTageAdapter);
        binding.tableList.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        binding.musicList.setAdapter(noiseListAdapter);
        binding.musicList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Adds 7 dp spacing between related items.
        binding.musicList.addItemDecoration(new CustomGridDividerItemDecoration(ConvertUtils.dp2px(7), ConvertUtils.dp2px(7)));
        GlideUtils.loadPriority(getContext(), noiseBean.getImgUrl(), binding.freeNoiseBackgroud, Priority.IMMEDIATE);

    }

    private void start(NoiseBean noiseBean, int playType) {

        GlideUtils.loadPriority(getContext(), R.drawable.white_noise_icon_pause_2, binding.freeNoisePlay, Priority.IMMEDIATE);
        MediaPlayerHelp.getInstance().pause();
        cancelTimer();
        // Marks the preview as stopped so that onPrepared keeps the remaining time when this
        // screen reloads its track.
        mState = STATE_STOP;

        Bundle bundle = new Bundle();
        bundle.putInt(NOISE_IS_PLAY, playType);
        bundle.putSerializable(NOISE_DATA, noiseBean);

        // Items with vip 0 and paid items for a user whose member info says VIP both open the free
        // player. Anyone else gets another trial screen for the chosen item.
        if (noiseBean.getVip() == 0) {
            ContentActivity.startContentActivityForResult(this, WhiteNoiseFreeFragment.class.getCanonicalName(), bundle, 0);
        } else {
            UserInfo userInfo = viewModel.userInfoMLD.getValue();
            if (userInfo != null) {
                UserInfo.MemberInfoDTO memberInfoDTO = userInfo.getMemberInfo();
                if (memberInfoDTO != null && memberInfoDTO.isVip()) {
                    ContentActivity.startContentActivityForResult(this, WhiteNoiseFreeFragment.class.getCanonicalName(), bundle, 0);
                    return;
                }
            }
            // Only the first six related items are passed on; with 9 in the adapter, subList(0, 6)
            // is serialized immediately.
            List<NoiseBean> noiseArrayList = noiseListAdapter.getData().size() > 6 ? noiseListAdapter.getData().subList(0, 6) : noiseListAdapter.getData();
            bundle.putString(NOISE_JSON, new Gson().toJson(noiseArrayList));

            ContentActivity.startContentActivityForResult(this, WhiteNoiseVipFragment.class.getCanonicalName(), bundle, 0);
        }
    }


    /**
     * Holds the active preview timer, which is replaced on every startTimer call.
     */
    CountDownTimer countDownTimer;
    volatile int current = 1;
    /**
     * Remaining trial milliseconds, 0 until the first onPrepared sets 30000.
     */
    public long time = 0;
    public boolean isPlay = false;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    /**
     * Compared only against STATE_STOP in onPrepared, and set to STATE_PLAYING there or to
     * STATE_STOP by start().
     */
    public int mState;
    boolean start;
    ObjectAnimator rotateAnimation;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick touches destroyed views, then hands teardown to the shared
        // player helper.
        cancelTimer();
        MediaPlayerHelp.getInstance().onDestroy();
    }
}
