/*
 * Tool page with two tabs, each pairing an animated gif with a one-minute audio clip. toolTypeMLD
 * holds 1 for the first tab and 2 for the second. Each posted value, whether from initData, a tab
 * change or a reset, makes the observer stop playback, load the matching gif and rebuild the
 * MediaPlayer through setMediaPlayer. The start button toggles playback, raising the system volume
 * to maximum while playing and restoring the saved level on pause, completion, tab switch or
 * destroy. While playing, an RxTimer ticks once a second to update the progress bar and countdown,
 * and arguments can preselect the second tab and show a back button.
 */
package dhf.lib.common.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.CalendarUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentToolsBinding;
import dhf.lib.common.utils.AudioUtils;
import dhf.lib.common.utils.RxTimer;
import dhf.lib.common.viewModule.ToolsViewModel;

import skin.support.content.res.SkinCompatResources;

public class ToolsFragment extends MyBaseFragment<FragmentToolsBinding, ToolsViewModel> {
    /**
     * One timer is reused for the countdown; it is cancelled whenever the player is rebuilt and in
     * onDestroy.
     */
    private final RxTimer rxTimer = new RxTimer();
    /**
     * Recreated for each tool type in setMediaPlayer and set to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tools;
    }

    @Override
    public int initVariableId() {
        return BR.toolsViewModel;
    }

    public static ToolsFragment newInstance() {
        return new ToolsFragment();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("RECORD_PAGE_SHOW_BACK", false);
            showWater = getArguments().getBoolean("RECORD_PAGE_SHOW_WATER", false);
        }

        initUI();
        setListener();

        // Type 1 selects the first tool; postValue delivers it later on the main thread, and the
        // observer then builds the gif and the player.
        viewModel.toolTypeMLD.postValue(1);

        if(showWater){
            // Selecting tab 1 triggers onTabSelected, which posts type 2 and switches to the
            // second tool.
            binding.tbToolsHeader.getTabAt(1).select();
        }
        if(showBack){
            binding.tvTopbarLeft.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Filled from the arguments in initData; both default to false.
     */
    boolean showBack, showWater;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.toolTypeMLD.observe(getViewLifecycleOwner(), toolType -> {
            // The saved volume is restored before stopping, because starting playback raised it to
            // maximum.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                AudioUtils.setPhoneSystemVolume(currentVolume);
                mediaPlayer.stop();
            }
            // Resolved through the skin library so the active skin's variant of each gif is
            // loaded.
            int sootCleaningGifId = SkinCompatResources.getInstance().getTargetResId(requireContext(), R.drawable.gif_05_soot_cleaning);
            int drainWaterGifId = SkinCompatResources.getInstance().getTargetResId(requireContext(), R.drawable.gif_05_drain_water);
            Glide.with(requireContext()).asGif().load((toolType == 1 ? sootCleaningGifId : drainWaterGifId))
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivGifIcon);
            // Type 1 gets the cleaning clip; any other value gets the drainage clip.
            setMediaPlayer(toolType == 1 ? R.raw.cleanning : R.raw.drainage);

        });

    }

    private void initUI() {
        binding.tbToolsHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to type 1, and any other position maps to 2.
                viewModel.toolTypeMLD.postValue(tab.getPosition() == 0 ? 1 : 2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setListener() {
        binding.tvTopbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().finish();
            }
        });

        binding.tvStart.setOnClickListener(v -> {
            // Pausing keeps the playback position, so the next start resumes from there.
            if (mediaPlayer.isPlaying()) {
                AudioUtils.setPhoneSystemVolume(currentVolume);
                mediaPlayer.pause();
                binding.tvStart.setText(getString(R.string.text_start));
            } else {

                // Saved so that pause, completion, tab switch or destroy can put the system volume
                // back.
                currentVolume = AudioUtils.getPhoneSystemVolume();
                AudioUtils.setPhoneSystemVolume(AudioUtils.getPhoneSystemMaxVolume());
                mediaPlayer.start();
                binding.tvStart.setText(getString(R.string.text_player_pause));

                // Tick once a second to show the remaining part of the one-minute clip
                rxTimer.interval(0, 1000, number -> {
                    if (mediaPlayer != null) {
                        // Integer math in whole seconds, scaled to a percentage of 60 s: a
                        // duration of 60000 ms and a position of 15000 ms give 100 - 25 = 75, and
                        // the label shows 60 - 15 = 45 seconds.
                        binding.progressBar.setProgress((mediaPlayer.getDuration() / 1000 * 100 / 60) - (mediaPlayer.getCurrentPosition() / 1000 * 100 / 60));
                        binding.tvTime.setText(CalendarUtil.formatSeconds2(60 - mediaPlayer.getCurrentPosition() / 1000));
                    }
                });
            }
        });

        binding.llReset.setOnClickListener(v -> {
            reset();
        });

    }

    int currentVolume;

    private void setMediaPlayer(int res) {
        // Stops any countdown tied to the player that is about to be replaced.
        rxTimer.cancel();
        binding.tvStart.setText(getString(R.string.text_start));
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(requireActivity(), res);
        mediaPlayer.setLooping(false);
        binding.progressBar.setProgress(100);
        // The UI is reset to a full minute whatever the clip's real length; the prepared listener
        // repeats the reset.
        binding.tvTime.setText("01:00");
        mediaPlayer.setOnPreparedListener(mp -> {
            binding.progressBar.setProgress(100);
            binding.tvTime.setText("01:00");
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // On completion the volume is restored, and the re-posted type rebuilds the player and
            // resets the UI.
            AudioUtils.setPhoneSystemVolume(currentVolume);
            reset();
        });

    }

    // Re-posting the current type reloads the gif and recreates the player
    private void reset() {
        viewModel.toolTypeMLD.postValue(viewModel.toolTypeMLD.getValue());
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so that no tick reads the player after it is released.
        rxTimer.cancel();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                AudioUtils.setPhoneSystemVolume(currentVolume);
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
