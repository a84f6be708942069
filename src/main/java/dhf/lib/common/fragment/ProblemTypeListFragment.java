/*
 * Lists feedback problem types and returns the one the user picks to the calling activity.
 * initData sets up the top bar and the adapter, then asks the view model for the list. The
 * observer fills the adapter with that list. Tapping a row sends the chosen FeedbackTypeBean back
 * as the activity result and closes the screen.
 */
package dhf.lib.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.FeedbackTypeBean;
import dhf.lib.base.ui.CustomRecycleViewDivider;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.ProblemTypeAdapter;
import dhf.lib.common.databinding.FragmentProblemTypeListBinding;
import dhf.lib.common.viewModule.ProblemTypeListViewModel;

/**
 * 问题类型列表
 */

public class ProblemTypeListFragment extends MyBaseFragment<FragmentProblemTypeListBinding, ProblemTypeListViewModel> {

    private ProblemTypeAdapter problemTypeAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_problem_type_list;
    }

    @Override
    public int initVariableId() {
        return BR.problemTypeListViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopbar.tvTopbarTitle.setText(R.string.question_type);
        binding.viewTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().finish());
        // The adapter must exist before the list arrives, because the observer calls setList on
        // it.
        initAdapter();
        viewModel.getFeedbackTypeList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.feedbackTypeListMLD.observe(getViewLifecycleOwner(), list -> problemTypeAdapter.setList(list));
    }

    private void initAdapter() {
        problemTypeAdapter = new ProblemTypeAdapter();
        binding.rvProblemType.setAdapter(problemTypeAdapter);
        binding.rvProblemType.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvProblemType.addItemDecoration(new CustomRecycleViewDivider(requireContext(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_line), true));
        problemTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The bean travels in the problem_type extra together with RESULT_OK, so the
                // caller reads it from its activity result. putExtra requires the bean to be
                // Serializable or Parcelable.
                FeedbackTypeBean item = problemTypeAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("problem_type", item);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }
        });
    }
}
