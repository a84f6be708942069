/*
 * Hosts a video trimmer that cuts a clip from the video named in the arguments and returns the
 * result to the calling activity. initData reads the path and file name and closes the activity if
 * they are missing. Otherwise it hands them to the trimmer view together with a listener. A
 * started trim shows a non-cancelable waiting dialog, and a finished trim returns the new path
 * under KEY_VIDEO_PATH with RESULT_OK. A cancel returns RESULT_CANCELED, while a failure shows a
 * toast and keeps the screen open.
 */
package dhf.lib.common.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentVideoCutBinding;
import dhf.lib.common.ui.video.VideoTrimListener;

/**
 * <br>========用于对一段视频进行剪切======</br>
 */

@SuppressLint("NonConstantResourceId")
public class OldVideoCutFragment extends MyBaseFragment<FragmentVideoCutBinding, MyBaseViewModel> {
    //视频文件路径
    public static final String KEY_VIDEO_PATH = "key_video_path";
    //文件名称
    public static final String KEY_FILE_NAME = "key_file_name";
    public static final String KEY_FFMPEG_PATH = "key_ffmpeg_path";
    public static final int VIDEO_TRIM_REQUEST_CODE = 8;
    private WaitingDialog mWaitingDialog;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video_cut;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments there is nothing to trim, so the host activity is closed instead of
        // showing an empty trimmer.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        String videoPath = getArguments().getString(KEY_VIDEO_PATH);
        getArguments().getString(KEY_FFMPEG_PATH);
        String fileName = getArguments().getString(KEY_FILE_NAME);
        if (StringUtils.isEmpty(videoPath) || StringUtils.isEmpty(videoPath)) {
            requireActivity().finish();
            return;
        }
        //初始化视频
        binding.trimmerView.initVideoByURI(Uri.parse(videoPath), videoPath, fileName);
        binding.trimmerView.setOnTrimVideoListener(new VideoTrimListener() {
            @Override
            public void onStartTrim() {
                KLog.d("zzxxcc--", "开始裁剪");
                showWaitingDialog();
            }

            @Override
            public void onFinishTrim(String url) {
                dismissWaitingDialog();
                Intent intent = new Intent();
                // KEY_VIDEO_PATH is also the result key, so the caller reads the trimmed path with
                // the same constant it used to pass the source.
                intent.putExtra(KEY_VIDEO_PATH, url);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }

            @Override
            public void onCancel() {
                requireActivity().setResult(Activity.RESULT_CANCELED);
                requireActivity().finish();
            }

            @Override
            public void onProgress(Integer progress) {
                KLog.d("zzxxcc--", "进度:" + progress);
            }

            @Override
            public void onFail(String message) {
                dismissWaitingDialog();
                // The activity is not finished here, so after a failure the user stays on the
                // trimmer.
                ToastUtils.showShort(getString(R.string.cropping_failed));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground.
        binding.trimmerView.onVideoPause();
        binding.trimmerView.setRestoreState(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitingDialog();
        binding.trimmerView.onDestroy();
    }


    /**
     * Skips showing when the fragment is not attached, since getChildFragmentManager needs an
     * added fragment. The isShow check keeps a repeated start from stacking dialogs.
     */
    private void showWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
            // Not cancelable, so the user cannot close it mid-trim; only a finish, a failure or
            // onDestroy dismisses it.
            mWaitingDialog.setCancelable(false);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) mWaitingDialog.dismiss();
            // Dropping the reference makes the next trim build a fresh dialog.
            mWaitingDialog = null;
        }
    }
}
