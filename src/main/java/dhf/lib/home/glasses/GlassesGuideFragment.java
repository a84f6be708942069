/*
 * Shows a swipeable guide of five pages and closes when the user taps the button to continue. Each
 * page uses the same GIF resource with its own pair of strings and is drawn by
 * GlassesGuideAdapter. The banner is set to neither loop nor auto-play, so it stops at the last
 * page. A page-change callback keeps a "current/total" counter up to date. Tapping the experience
 * button finishes the host activity, which closes the guide.
 */
package dhf.lib.home.glasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentGlassesGuideBinding;

import java.util.ArrayList;

public class GlassesGuideFragment extends MyBaseFragment<FragmentGlassesGuideBinding, GlassesHomeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_glasses_guide;
    }

    @Override
    public void initData() {
        super.initData();
        initView();
    }

    private void initView() {
        // The list stays a fixed five entries, and the counter below reads its size, so adding or
        // removing a page changes the total shown.
        ArrayList<GlassesGuideBean> items = new ArrayList<>();

        items.add(new GlassesGuideBean(R.drawable.gif_guide, getString(R.string.android_guide_page1_new_tv1), getString(R.string.android_guide_page1_new_tv2)));
        items.add(new GlassesGuideBean(R.drawable.gif_guide, getString(R.string.android_guide_page2_new_tv1), getString(R.string.android_guide_page2_new_tv2)));
        items.add(new GlassesGuideBean(R.drawable.gif_guide, getString(R.string.android_guide_page3_new_tv1), getString(R.string.android_guide_page3_new_tv2)));
        items.add(new GlassesGuideBean(R.drawable.gif_guide, getString(R.string.android_guide_page4_new_tv1), getString(R.string.android_guide_page4_new_tv2)));
        items.add(new GlassesGuideBean(R.drawable.gif_guide, getString(R.string.android_guide_page5_new_tv1), getString(R.string.android_guide_page5_new_tv2)));

        BannerViewPager<GlassesGuideBean> mViewPager = binding.bannerView;
        GlassesGuideAdapter bannerAdapter = new GlassesGuideAdapter();
        // The setters are chained before create, which receives the page list last, after the
        // adapter and the lifecycle are set.
        mViewPager.setCanLoop(false)//是否可以轮播
                .setAutoPlay(false)//是否可以自动轮播
                .setIndicatorStyle(0)
                .setIndicatorSliderGap(ConvertUtils.dp2px(10))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(ConvertUtils.dp2px(8))
                .setIndicatorMargin(0, 0, 0, ConvertUtils.dp2px(50))
                .setIndicatorSliderWidth(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_text_title_sub1), getResources().getColor(R.color.color_app_main))
                .setLifecycleRegistry(getLifecycle())
                .setAdapter(bannerAdapter)
                .create(items);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions are zero-based, so the first page of five shows "1/5" and the last
                // shows "5/5".
                binding.tvNum.setText((position + 1) + "/" + items.size());
                // Applies the same 8 dp slider size and height used at setup again on every page
                // change, then redraws the view.
                mViewPager.setIndicatorSliderWidth(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
                mViewPager.setIndicatorHeight(ConvertUtils.dp2px(8));
                mViewPager.invalidate();
            }
        });
        // Only this button closes the guide; swiping past the last page does nothing, because
        // looping is off.
        binding.tvExperienceNow.setOnClickListener(view -> requireActivity().finish());
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
