/*
 * Shows three ring controls (left, both, right) that start or stop a locating sound on the target
 * device of the parent SearchDeviceFragment. A tap goes to playSoundByWayNew, which reads the
 * current left, right and overall playing state from the parent's view model and then calls
 * playSound or stopSound. The view model's play-status LiveData feeds upBtnImg, which redraws
 * icons, text colours and selection for the side reported. The parent reference must be set, by
 * the constructor or in onCreate, before initData runs, because every handler uses it without a
 * null check.
 */
package dhf.lib.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentSearchBottomRingBinding;
import dhf.lib.home.viewModel.SearchBottomRingModel;

public class SearchBottomRingUSFragment  extends MyBaseFragment<FragmentSearchBottomRingBinding, SearchBottomRingModel> {

    View btnBlack;
    FragmentManager manager;
    /**
     * Supplies the view model and mTargetDevAddress used by every handler; it must be non-null
     * from initData until onDestroyView.
     */
    SearchDeviceFragment parents;

    private boolean isShowedPlaySoundTipsDialog;
    private int playWay = 0;
    private int playWayLeft = 0;
    private int playWayRight = 0;


    public SearchBottomRingUSFragment(){
    }

    /**
     * Used when the parent creates this fragment directly; after recreation the no-arg constructor
     * runs and onCreate recovers the parent instead.
     */
    public SearchBottomRingUSFragment(SearchDeviceFragment parents){
        this.parents=parents;
    }

    /**
     * Even indices are the idle icons and odd indices the playing icons: 0/1 for the left side,
     * 2/3 for the right.
     */
    private int[] img = { R.drawable.home_look_up_icon_left_default, R.drawable.home_look_up_icon_left_selected,R.drawable.home_look_up_icon_right_default, R.drawable.home_look_up_icon_right_selected
    };


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_bottom_ring;
    }

    @Override
    public int initVariableId() {
        return BR.SearchBottomRingModel;
    }


    @Override
    public void initData() {
        super.initData();
        // Side codes are 1 for left, 2 for right and 0 for both, the same codes upBtnImg receives
        // from the status bean.
        binding.relRingLeft.setOnClickListener(v -> playSoundByWayNew(parents.mTargetDevAddress, 1));
        binding.relRingRight.setOnClickListener(v -> playSoundByWayNew(parents.mTargetDevAddress, 2));
        binding.relRingMiddle.setOnClickListener(v -> playSoundByWayNew(parents.mTargetDevAddress, 0));
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // the binding is no longer touched.
        parents.getViewModel().getPlaySoundStatusUsMLD().observe(getViewLifecycleOwner(), bean -> upBtnImg(bean.getDevice()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores the parent link before super.onCreate, so it is already set when later
        // lifecycle steps run.
        if (parents == null && getParentFragment() instanceof SearchDeviceFragment) {
            parents = (SearchDeviceFragment) getParentFragment();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any sound still playing once the screen's view goes away.
        parents.getViewModel().stopSound();

    }
    public void playSoundByWayNew(String address, int way) {
        // Ignores taps for any address other than the view model's target, and stops here if the
        // view model is missing.
        if (parents.getViewModel() == null || !parents.getViewModel().isTargetDevice(address)) {
            return;
        }
        if (!isUsingDevice()) return;

        boolean isLeft = parents.getViewModel().isPlayingSoundLeft(address);
        boolean isRight = parents.getViewModel().isPlayingSoundRight(address);
        // Reads the overall state with mTargetDevAddress rather than address; the click listeners
        // pass that same address, so both refer to one device.
        boolean isPlaying = parents.getViewModel().isPlayingSound(parents.mTargetDevAddress);

        // The middle control toggles everything: if any sound plays, all of it stops; otherwise
        // both sides start.
        if (way == 0) {
            if (isPlaying) {
                //两边同时响
                parents.getViewModel().stopSound();

            } else {
                //两边都没响
                parents.getViewModel().playSound(way);
            }
        }
        // With left playing and right idle, a left tap calls stopSound() and stops everything.
        // With both playing, it calls stopSound(1) and the right keeps playing. With left idle and
        // right playing, it calls playSound(0) so both play. With both idle, it calls
        // playSound(1).
        if (way == 1) {
            if (isLeft) {
                //左耳机响着
                if(!isRight){
                    // 只有左耳机响着

                    parents.getViewModel().stopSound();

                }else {
                    //左右关闭左耳机
                    parents.getViewModel().stopSound(way);
                }
            }else {
                //左耳机没响
                if(isRight){
                    //右耳机开着 左右都开
                    parents.getViewModel().playSound(0);
                }else{
                    // 左右都没开 开左耳机
                    parents.getViewModel().playSound(way);
                }

            }

        }
        // Mirrors the left-side rules with the sides swapped, so a right tap never stops the left
        // side.
        if (way == 2) {
            if (isRight) {
                //右耳机开着

                if(!isLeft){
                    // 只有右耳机响着

                    parents.getViewModel().stopSound();

                }else {
                    //左右开着 关闭右耳机
                    parents.getViewModel().stopSound(way);
                }
            }else {
                //右耳机没开
                if(isLeft){
                    //左耳机开着 左右都开
                    parents.getViewModel().playSound(0);
                }else{
                    // 左右耳机都没开 开右耳机
                    parents.getViewModel().playSound(way);
                }

            }

        }

    }


    /**
     * 设置图标
     * leftOrRight 0 ：左右 1：左 2：右
     */
    private void upBtnImg(int leftOrRight) {

        // Code 0 refreshes all three controls from the overall playing state. The middle icon and
        // text switch between play and stop, and both side controls follow.
        if (leftOrRight == 0) {
            if (!parents.getViewModel().isPlayingSound(parents.mTargetDevAddress)) {
                binding.btnRingMiddle.setImageResource(R.drawable.home_look_up_icon_pause);
                binding.btnRingLeft.setImageResource(img[0]);
                binding.btnRingRight.setImageResource(img[2]);
                binding.tvRingMiddle.setText(getString(R.string.ring_play));
                binding.tvRingLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.tvRingRight.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.relRingLeft.setSelected(false);
                binding.relRingRight.setSelected(false);
            }else {
                binding.btnRingMiddle.setImageResource(R.drawable.home_look_up_icon_play_back);
                binding.btnRingLeft.setImageResource(img[1]);
                binding.btnRingRight.setImageResource(img[3]);
                binding.tvRingMiddle.setText(getString(R.string.ring_stop));
                binding.tvRingLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.tvRingRight.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.relRingLeft.setSelected(true);
                binding.relRingRight.setSelected(true);
            }

        } else if (leftOrRight == 1) {
            // Code 1 only updates the left control, leaving the middle and right controls as they
            // were.
            if (!parents.getViewModel().isPlayingSoundLeft(parents.mTargetDevAddress)) {
                binding.btnRingLeft.setImageResource(img[0]);
                binding.tvRingLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                binding.relRingLeft.setSelected(false);
            }else {
                binding.btnRingLeft.setImageResource(img[1]);
                binding.tvRingLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                binding.relRingLeft.setSelected(true);
            }


        } else if (leftOrRight == 2) {
            if (!parents.getViewModel().isPlayingSoundRight(parents.mTargetDevAddress)) {
                binding.btnRingRight.setImageResource(img[2]);
                binding.tvRingRight.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                binding.relRingRight.setSelected(false);
            }else {
                binding.btnRingRight.setImageResource(img[3]);
                binding.tvRingRight.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                binding.relRingRight.setSelected(true);
            }

        }

    }
    /**
     * True only when the view model exists and the RCSP controller reports the target address's
     * remote device as connected.
     */
    private boolean isUsingDevice() {
        return parents.getViewModel() != null
                && RCSPController.getInstance().isDeviceConnected(BluetoothUtil.getRemoteDevice(parents.mTargetDevAddress));
    }
    /**
     * Plays with the stored playWay only when the tips-dialog flag is set and a view model is
     * present.
     */
    private void playHeadsetSound() {
        if (isShowedPlaySoundTipsDialog && parents.getViewModel() != null) {
            parents.getViewModel().playSound(playWay);
        }
    }

}
