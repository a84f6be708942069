/*
 * Builds and submits one feedback entry. The user picks a problem type and a device type on
 * separate screens launched for a result, attaches up to nine gallery images, and fills in the
 * contact and content fields. Each picked image is wrapped in an UploadServerMedia and uploaded at
 * once through the view model, and fileUploadResultMLD sends upload results back to refresh the
 * matching grid cell. Submit checks the fields, shows a waiting dialog and passes the adapter's
 * media list to saveAppFeedback. isSaveFeedbackSuccess then closes the dialog and switches between
 * the form and the success panel.
 */
package dhf.lib.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.DeviceTypeBean;
import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.FeedbackGridImageAdapter;
import dhf.lib.common.bean.UploadServerMedia;
import dhf.lib.common.databinding.FragmentFeedbackBinding;
import dhf.lib.base.utils.GlideEngine;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends MyBaseFragment<FragmentFeedbackBinding, HelpAndFeedbackViewModel> {

    /**
     * Used as the extra key for both picker results, problem type and device type alike.
     */
    public static final String KEY_PROBLEM_TYPE = "problem_type";
    /**
     * These request codes are what onActivityResult uses to tell the two picker screens apart.
     */
    public static final int CODE_SELECT_PROBLEM_TYPE = 102;
    public static final int CODE_SELECT_DEVICE_TYPE = 103;

    private final List<UploadServerMedia> mData = new ArrayList<>();
    /**
     * The same limit is given to the gallery picker and to the adapter's selectMax, which
     * analyticalSelectResults reads back.
     */
    private final int maxSelectNum = 9;
    private FeedbackGridImageAdapter feedbackGridImageAdapter;
    /**
     * Stays null until the problem-type picker returns a result, and submit refuses to run while
     * it is null.
     */
    private FeedbackTypeBean feedbackTypeBean;
    /**
     * Stays null until the device-type picker returns a result, and submit refuses to run while it
     * is null.
     */
    private DeviceTypeBean deviceTypeBean;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.helpAndFeedbackViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.suggestion_and_feedback);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        initAdapter();
        setListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The waiting dialog is dismissed on both outcomes, so a false result brings the form back
        // and hides the success panel.
        viewModel.isSaveFeedbackSuccess.observe(getViewLifecycleOwner(), saved -> {
            dismissWaitingFDialog();
            binding.llSubmitFeedback.setVisibility(saved ? View.GONE : View.VISIBLE);
            binding.llSubmitFeedbackSuccess.setVisibility(saved ? View.VISIBLE : View.GONE);
        });
        // Items are matched by real path, and every matching cell gets a partial update with the
        // result as payload. If no path matches, nothing is redrawn.
        viewModel.fileUploadResultMLD.observe(getViewLifecycleOwner(), fileUploadResultBean -> {
            for (int i = 0; i < feedbackGridImageAdapter.getData().size(); i++) {
                if (feedbackGridImageAdapter.getData().get(i).getLocalMedia().getRealPath().equals(fileUploadResultBean.getLocalMedia().getRealPath())) {
                    feedbackGridImageAdapter.notifyItemChanged(i, fileUploadResultBean);
                }
            }
        });
    }

    private void setListener() {
        binding.rlProblemType.setOnClickListener(v -> ContentActivity.startContentActivityForResult(
                FeedbackFragment.this, ProblemTypeListFragment.class.getCanonicalName(),
                CODE_SELECT_PROBLEM_TYPE));
        binding.rlDeviceType.setOnClickListener(v -> ContentActivity.startContentActivityForResult(
                FeedbackFragment.this, DeviceTypeListFragment.class.getCanonicalName(),
                CODE_SELECT_DEVICE_TYPE));
        feedbackGridImageAdapter.setOnItemClickListener(new FeedbackGridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // An item with status 2 is reset to 0 and posted through fileUploadResultMLD so
                // its cell redraws through the observer above, then uploaded again. Any other
                // status opens the preview instead.
                if (feedbackGridImageAdapter.getData().get(position).getStatus() == 2) {
                    UploadServerMedia fileUploadResultBean = feedbackGridImageAdapter.getData().get(position);
                    fileUploadResultBean.setStatus(0);
                    viewModel.fileUploadResultMLD.postValue(fileUploadResultBean);
                    viewModel.uploadFeedbackImg(fileUploadResultBean);
                    return;
                }
                // 预览图片
                PictureSelector.create(FeedbackFragment.this.
                        requireActivity()).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, feedbackGridImageAdapter.getFileData());
            }

            @Override
            public void openPicture() {
                // The gallery opens only after the right button of this explanation dialog is
                // pressed.
                DialogHelp.getInstance().showDialoginde(getChildFragmentManager(), getContext(),
                        getString(R.string.request_upload_permissions_feedback),
                        new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                            @Override
                            public void onRightButtonClick() {
                                // 进入相册
                                PictureSelector.create(FeedbackFragment.this
                                        .requireActivity())
                                        .openGallery(SelectMimeType.ofImage())
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setMaxSelectNum(maxSelectNum)
                                        .setSelectedData(feedbackGridImageAdapter.getFileData())
                                        .forResult(new MeOnResultCallbackListener());
                            }
                        }
                );
            }
        });
        // The checks run in a fixed order, and the first one that fails shows its toast and stops
        // the submit.
        binding.btnSubmit.setOnClickListener(v -> {
            if (feedbackTypeBean == null) {
                ToastUtils.showShort(getString(R.string.select_question_type));
                return;
            }
            if (deviceTypeBean == null) {
                ToastUtils.showShort(getString(R.string.fomat_single_edit1, getString(R.string.tab_home)));
                return;
            }
            // Only an empty string is rejected, so input made only of spaces still passes.
            if (binding.etContactWay.getText().toString().isEmpty()) {
                ToastUtils.showShort(Utils.getContext().getString(R.string.contact_way_not_null));
                return;
            }
            if (binding.etContent.getText().toString().isEmpty()) {
                ToastUtils.showShort(String.format(getString(R.string.fomat_single_edit1, getString(R.string.problem_and_suggestion))));
                return;
            }
            showWaitingFDialog(false);
            // The device value sent is the displayed label built in onActivityResult, such as
            // "name(pid,vid)", not the bean. Images are passed as the adapter's full list,
            // whatever their status.
            viewModel.saveAppFeedback(binding.etContent.getText().toString(),
                    binding.etContactWay.getText().toString(),
                    binding.tvDeviceType.getText().toString(), feedbackTypeBean,
                    feedbackGridImageAdapter.getData());
        });
        // This 200-character cap must stay in step with the counter text below.
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 37 typed characters show "37/200".
                binding.tvTextNum.setText(editable.length() + "/200");
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The grid has four columns, and the decoration's span count of 4 must match it to space
        // the cells evenly with 8dp gaps.
        GridLayoutManager photoGridLayoutManager = new GridLayoutManager(requireActivity(), 4);
        binding.rvPhoto.setLayoutManager(photoGridLayoutManager);
        binding.rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(8), false));
        feedbackGridImageAdapter = new FeedbackGridImageAdapter(requireContext(), mData);
        // setSelectMax sets the limit that analyticalSelectResults compares the new selection
        // against.
        feedbackGridImageAdapter.setSelectMax(maxSelectNum);
        binding.rvPhoto.setAdapter(feedbackGridImageAdapter);
    }

    /**
     * Keeps the grid in step when an image is deleted from the preview screen.
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            // The item is removed from the data first and then reported at the same index, so the
            // RecyclerView animates the right cell.
            feedbackGridImageAdapter.remove(position);
            feedbackGridImageAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            // Cancelling only writes a log line and leaves the grid unchanged.
            KLog.d(tag, "PictureSelector Cancel");
        }
    }

    /**
     * 处理选择的图片
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Every selected item, including one already in the grid, becomes a new UploadServerMedia
        // with an empty string and status 0, and its upload starts before the grid is updated.
        ArrayList<UploadServerMedia> list = new ArrayList<>();
        for (LocalMedia media : result) {
            // Width and height are read from the file only when one of them is zero. Image and
            // video types are measured, and any other type keeps the zero.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(),media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(),media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            UploadServerMedia fileUploadResultBean = new UploadServerMedia(media, "", 0);
            list.add(fileUploadResultBean);
            viewModel.uploadFeedbackImg(fileUploadResultBean);
            KLog.d(tag, "文件名: " + media.getFileName());
            KLog.d(tag, "是否压缩:" + media.isCompressed());
            KLog.d(tag, "压缩:" + media.getCompressPath());
            KLog.d(tag, "初始路径:" + media.getPath());
            KLog.d(tag, "绝对路径:" + media.getRealPath());
            KLog.d(tag, "是否裁剪:" + media.isCut());
            KLog.d(tag, "裁剪路径:" + media.getCutPath());
            KLog.d(tag, "是否开启原图:" + media.isOriginal());
            KLog.d(tag, "原图路径:" + media.getOriginalPath());
            KLog.d(tag, "沙盒路径:" + media.getSandboxPath());
            KLog.d(tag, "水印路径:" + media.getWatermarkPath());
            KLog.d(tag, "视频缩略图:" + media.getVideoThumbnailPath());
            KLog.d(tag, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            KLog.d(tag, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            KLog.d(tag, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            KLog.d(tag, "文件时长: " + media.getDuration());
        }

        // The adapter is only changed on the UI thread.
        requireActivity().runOnUiThread(() -> {
            // When the new selection reaches selectMax, the removed range is one row larger than
            // the old data. For example, 3 old items and 9 new ones report 4 rows removed and then
            // 9 inserted.
            boolean isAddSelectImage = list.size() == feedbackGridImageAdapter.getSelectMax();
            int oldSize = feedbackGridImageAdapter.getData().size();
            feedbackGridImageAdapter.notifyItemRangeRemoved(0, isAddSelectImage ? oldSize + 1 : oldSize);
            // The old data is replaced entirely by the new selection.
            feedbackGridImageAdapter.getData().clear();
            feedbackGridImageAdapter.getData().addAll(list);
            feedbackGridImageAdapter.notifyItemRangeInserted(0, list.size());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, or results with no Intent, are ignored, and both picker results are
        // read under KEY_PROBLEM_TYPE.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == CODE_SELECT_PROBLEM_TYPE) {
                feedbackTypeBean = (FeedbackTypeBean) data.getSerializableExtra(KEY_PROBLEM_TYPE);
                binding.tvProblemType.setText(feedbackTypeBean.getName());
                // The label switches to the title colour once a value has been picked.
                binding.tvProblemType.setTextColor(getResources().getColor(R.color.color_text_title, null));
            } else if (requestCode == CODE_SELECT_DEVICE_TYPE) {
                deviceTypeBean = (DeviceTypeBean) data.getSerializableExtra(KEY_PROBLEM_TYPE);
                String name = deviceTypeBean.getName();
                int pid = deviceTypeBean.getPid();
                int vid = deviceTypeBean.getVid();
                // For example, name "A" with pid 1 and vid 2 shows "A(1,2)", and submit sends
                // exactly this text.
                binding.tvDeviceType.setText(name+"("+pid+","+vid+")");
                binding.tvDeviceType.setTextColor(getResources().getColor(R.color.color_text_title, null));
            }
        }
    }
}
