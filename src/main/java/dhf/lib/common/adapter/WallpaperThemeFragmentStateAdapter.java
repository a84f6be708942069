package dhf.lib.common.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import dhf.lib.base.bean.PopupWindowThemeBean;
import dhf.lib.common.fragment.ThemeItemWallpaperFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are prebuilt fragment instances served in list order.
 */
public class WallpaperThemeFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * ThemeItemWallpaperFragment2 的集合
     */
    private final ArrayList<Fragment> fragmentList;


    /**
     * Initialize a {@link FragmentStateAdapter} to manage fragments inside the
     * provided {@link Fragment}. The lifetime of this adapter is tied to
     * the lifetime of the provided {@link Fragment}.
     *
     * @param fragment The {@link Fragment} hosting this adapter.
     */
    public WallpaperThemeFragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);

        fragmentList = new ArrayList<>();
    }

    /**
     * 根据ThemeId 分页加载Fragment
     *
     * @param listBeans PopupWindowTheme集合
     * @param themeID   主题ID
     */
    public void createFragmentByThemeId(List<PopupWindowThemeBean> listBeans, int themeID) {
        // Appends without notifying, so pages added after the adapter is attached appear only
        // after a notify call. Calling twice without clearAll keeps the pages from both lists.
        for (PopupWindowThemeBean bean : listBeans) {
            // Every page gets the same themeID.
            ThemeItemWallpaperFragment2 fragment = new ThemeItemWallpaperFragment2(bean, themeID);
            fragmentList.add(fragment);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance; position must be below the list size.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    /**
     * 清空Fragment
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearAll() {
        // Notify after clearing so ViewPager2 drops the pages it still shows.
        fragmentList.clear();
        notifyDataSetChanged();
    }
}
