/*
 * Lets the user pick a device type from a list loaded through the view model and narrowed by a
 * search field. Each change to the field runs the adapter's filter with the typed text. Tapping an
 * item returns that bean to the calling activity under the "problem_type" extra and closes the
 * screen; the top-bar back button closes it with no result.
 */
package dhf.lib.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceTypeBean;
import dhf.lib.base.ui.CustomRecycleViewDivider;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.DeviceTypeAdapter;
import dhf.lib.common.databinding.FragmentDeviceTypeListBinding;
import dhf.lib.common.ui.CustomTextWatcher;
import dhf.lib.common.viewModule.DeviceTypeListViewModel;

public class DeviceTypeListFragment extends MyBaseFragment<FragmentDeviceTypeListBinding, DeviceTypeListViewModel> {
    private DeviceTypeAdapter problemTypeAdapter;

    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_device_type_list;
    }

    public int initVariableId() {
        return BR.deviceTypeListViewModel;
    }

    public void initData() {
        super.initData();
        this.binding.viewTopbar.tvTopbarTitle.setText(R.string.tab_home);
        this.binding.viewTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().finish());
        initAdapter();
        // Starts loading the list; the rows arrive through feedbackTypeListMLD, which
        // initViewObservable hands to the adapter.
        this.viewModel.getFeedbackTypeList();
        this.binding.etDevice.addTextChangedListener(new CustomTextWatcher() {
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An emptied field passes an empty string to the filter rather than the Editable
                // itself.
                if (s.length() == 0) {
                    problemTypeAdapter.getFilter().filter("");
                } else {
                    problemTypeAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    public void initViewObservable() {
        super.initViewObservable();
        // Each emitted list replaces the adapter's contents as a whole.
        this.viewModel.feedbackTypeListMLD.observe(getViewLifecycleOwner(), list -> this.problemTypeAdapter.setList(list));
    }

    private void initAdapter() {
        this.problemTypeAdapter = new DeviceTypeAdapter();
        this.binding.rvProblemType.setAdapter(this.problemTypeAdapter);
        this.binding.rvProblemType.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.rvProblemType.addItemDecoration(new CustomRecycleViewDivider(requireContext(), 0, 1, getResources().getColor(R.color.color_line), true));
        this.problemTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean at the tapped position is read back from the adapter and put in the
                // result intent.
                DeviceTypeBean bean = problemTypeAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("problem_type", bean);
                // RESULT_OK lets the caller tell a choice apart from leaving through the top bar,
                // which finishes without setting a result
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }
        });
    }
}
