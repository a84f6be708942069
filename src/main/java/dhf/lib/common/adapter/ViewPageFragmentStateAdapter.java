/*
 * Serves ViewPager2 pages straight from a caller-supplied list of Fragment instances. The page
 * count follows the list size and is 0 while no list is set. createFragment returns the instance
 * at that position rather than building a new one. setFragmentList only stores the reference and
 * calls no notify method.
 */
package dhf.lib.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2的适配器。
 */
public class ViewPageFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * Stays null until setFragmentList is called; getItemCount treats null as zero pages.
     */
    private List<Fragment> fragmentList = null;

    public ViewPageFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPageFragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        if (fragmentList == null) {
            return 0;
        } else {
            return fragmentList.size();
        }
    }

}
