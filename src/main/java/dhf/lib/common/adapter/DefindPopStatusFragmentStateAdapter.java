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
 * Pages are prebuilt DefinePopItemsFragment instances, one per status, served in list order.
 */
public class DefindPopStatusFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * DefinePopItemsFragment 的集合
     */
    private final ArrayList<Fragment> fragmentList;

    public DefindPopStatusFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);

        fragmentList = new ArrayList<>();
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
        }
        // The adapter is already attached when the statuses arrive, so the pages are announced here.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
