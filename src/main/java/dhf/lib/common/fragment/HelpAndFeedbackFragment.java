/*
 * Shows the help screen: a list of common problems, loaded by the view model and shown through
 * commonProblemListAdapter, plus top bar and icon links to the user's past feedback and to a new
 * feedback form. Tapping a problem opens ProblemDetailFragment in a ContentActivity, passing the
 * problem's id under KEY_PROBLEM_DETAIL_ID.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.ui.CustomRecycleViewDivider;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.CommonProblemListAdapter;
import dhf.lib.common.databinding.FragmentHelpAndFeedbackBinding;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public class HelpAndFeedbackFragment extends MyBaseFragment<FragmentHelpAndFeedbackBinding, HelpAndFeedbackViewModel> {

    /**
     * Bundle key holding the id of the tapped problem when ProblemDetailFragment is opened.
     */
    public static final String KEY_PROBLEM_DETAIL_ID = "KEY_PROBLEM_DETAIL_ID";
    private CommonProblemListAdapter commonProblemListAdapter;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_help_and_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.helpAndFeedbackViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.mine_help);
        // The right top bar button is shown and used as the entry to the user's own feedback list.
        binding.layoutTopbar.tvTopbarRight.setVisibility(View.VISIBLE);
        binding.layoutTopbar.tvTopbarRight.setText(R.string.my_feedback);

        // The adapter is created before the problem list is requested, so the list observer always
        // has an adapter to fill.
        initCommonProblemListAdapter();
        setListener();

        viewModel.getAppProblemList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.commonProblemListMLD.observe(getViewLifecycleOwner(), commonProblemBeans -> {
            // Each new list replaces the adapter contents as a whole.
            commonProblemListAdapter.setList(commonProblemBeans);
        });
    }

    private void setListener() {
        // The left top bar button acts as back.
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.layoutTopbar.tvTopbarRight.setOnClickListener(v ->
                ContentActivity.startContentActivity(requireContext(),MyFeedbackFragment.class.getCanonicalName()));
        binding.ivFeedback.setOnClickListener(v ->
                ContentActivity.startContentActivity(requireContext(),FeedbackFragment.class.getCanonicalName()));
    }

    private void initCommonProblemListAdapter() {
        commonProblemListAdapter = new CommonProblemListAdapter();
        binding.rvCommonProblemList.setAdapter(commonProblemListAdapter);
        binding.rvCommonProblemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a line between rows, drawn in R.color.color_line.
        binding.rvCommonProblemList.addItemDecoration(new CustomRecycleViewDivider(requireContext(), LinearLayout.HORIZONTAL, 1,
                getResources().getColor(R.color.color_line),true));

        commonProblemListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Looks up the tapped row in the adapter's current data to get the id of the problem
            // to open.
            bundle.putString(KEY_PROBLEM_DETAIL_ID, commonProblemListAdapter.getData().get(position).getId());
            ContentActivity.startContentActivity(requireContext(),ProblemDetailFragment.class.getCanonicalName(), bundle);
        });
    }
}
