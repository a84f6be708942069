/*
 * Shows a list of the user's feedback entries, requested with getAPPMyFeedback(1) and delivered
 * through feedbackProcessedMLD. The list is vertical and shows a placeholder view when it is
 * empty. Tapping an entry with a non-empty id opens FeedbackDetailFragment and passes the id under
 * "KEY_FEEDBACK_ID".
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.ui.SpaceItemDecoration;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.FeedbackListAdapter;
import dhf.lib.common.databinding.FragmentFeedbackProcessedBinding;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public class FeedbackProcessedFragment extends MyBaseFragment<FragmentFeedbackProcessedBinding, HelpAndFeedbackViewModel> {

    private FeedbackListAdapter feedbackListAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_feedback_processed;
    }

    @Override
    public int initVariableId() {
        return BR.helpAndFeedbackViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter();
        // This screen requests with 1 where the progress screen requests with 0, and its results
        // arrive on feedbackProcessedMLD.
        viewModel.getAPPMyFeedback(1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.feedbackProcessedMLD.observe(getViewLifecycleOwner(), basePageResponseData -> {
            // A response with null items keeps the current list. Otherwise setList replaces the
            // list.
            if (basePageResponseData.getItems() != null) {
                feedbackListAdapter.setList(basePageResponseData.getItems());
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        feedbackListAdapter = new FeedbackListAdapter();
        // The view is inflated without a parent because the adapter attaches it when the list is
        // empty.
        View emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_empty_feedback, null);
        feedbackListAdapter.setEmptyView(emptyView);
        binding.rvFeedbackProcessed.setAdapter(feedbackListAdapter);
        binding.rvFeedbackProcessed.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFeedbackProcessed.addItemDecoration(new SpaceItemDecoration(requireContext(), 15));
        feedbackListAdapter.setOnItemClickListener((adapter, view, position) -> {
            String feedbackId = feedbackListAdapter.getData().get(position).getId();
            // Entries with an empty id cannot be opened, so the tap is ignored.
            if (StringUtils.isEmpty(feedbackId)) {
                return;
            }
            Bundle b = new Bundle();
            b.putString("KEY_FEEDBACK_ID", feedbackId);
            ContentActivity.startContentActivity(requireContext(),FeedbackDetailFragment.class.getCanonicalName(),b);
        });
    }
}
