package dhf.lib.common.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dhf.lib.base.request.QueryDefineWindowsRequest;
import dhf.lib.common.fragment.DefinePopItemsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are DefinePopItemsFragment instances, one per status, built anew each time the pager requests them, in list order.
 */
public class DefindPopStatusFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * DefinePopItemsFragment 的集合
     */
    private final ArrayList<Fragment> fragmentList;

    /**
     * 每页对应的状态
     */
    private final ArrayList<QueryDefineWindowsRequest.DefinePopStatus> statusList;

    public DefindPopStatusFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);

        fragmentList = new ArrayList<>();
        statusList = new ArrayList<>();
    }

    /**
     * 根据状态分页加载Fragment
     *
     * @param statuses 自定义弹窗的状态集合
     */
    @SuppressLint("NotifyDataSetChanged")
    public void createFragmentByStatus(List<QueryDefineWindowsRequest.DefinePopStatus> statuses) {
        for (QueryDefineWindowsRequest.DefinePopStatus status : statuses) {
            fragmentList.add(new DefinePopItemsFragment(status));
            statusList.add(status);
        }
        // The adapter is already attached when the statuses arrive, so the pages are announced here.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new DefinePopItemsFragment(statusList.get(position));
        fragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
