/*
 * Gives a ViewPager2 one PhotoItemFragment page for each SourceType.
 */
package dhf.lib.home.glasses;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * 相册页：全部 / 图片 / 视频 / 音频
 */
public class ViewPagerAdapter extends FragmentStateAdapter {
    /**
     * Page order and page count both come from this array: position 0 shows ALL and position 3
     * shows AUDIO. Adding a type here adds a page.
     */
    private static final SourceType[] TYPES = {SourceType.ALL, SourceType.IMAGE, SourceType.VIDEO, SourceType.AUDIO};

    public ViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks only for positions below getItemCount, so the position indexes TYPES
        // directly.
        return PhotoItemFragment.newInstance(TYPES[position]);
    }

    @Override
    public int getItemCount() {
        return TYPES.length;
    }
}
