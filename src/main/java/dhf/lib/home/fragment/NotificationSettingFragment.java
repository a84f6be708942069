/*
 * Shows the notification settings as a vertical list under a title bar whose left button goes
 * back. initData sets the title and then builds the list before attaching the listeners. Activity
 * results with RESULT_OK are logged, and every result is passed on to the base class.
 */
package dhf.lib.home.fragment;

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
import dhf.lib.base.ui.CustomRecycleViewDivider;
import dhf.lib.base.utils.KLog;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.NotificationAdapter;
import dhf.lib.home.databinding.FragmentNotificationSettingBinding;
import dhf.lib.home.viewModel.NotificationSettingViewModel;

public class NotificationSettingFragment extends MyBaseFragment<FragmentNotificationSettingBinding, NotificationSettingViewModel> {
    private NotificationAdapter notificationAdapter;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_notification_setting;
    }

    @Override
    public int initVariableId() {
        return BR.notificationSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.msg_notification));
        // Must run before setListener, which registers a click listener on the adapter created
        // here.
        initRv();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    private void initRv() {
        notificationAdapter = new NotificationAdapter();
        // Vertical and not reversed, with a divider drawn between rows in the color_line color.
        binding.rvPersonalInfo.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvPersonalInfo.addItemDecoration(new CustomRecycleViewDivider(requireContext(), 0, 1, getResources().getColor(R.color.color_line), true));
        binding.rvPersonalInfo.setAdapter(notificationAdapter);

    }

    private void setListener(){
        // Goes through the activity's back handling instead of finishing the activity directly.
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        notificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int positon) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are logged, together with their request code; the base class
        // still receives every result.
        if (Activity.RESULT_OK == resultCode) {
            KLog.d(tag, "-onActivityResult- photoPath = , requestCode = " + requestCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
