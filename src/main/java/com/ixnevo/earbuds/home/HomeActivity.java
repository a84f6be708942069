/*
 * Main activity that hosts four pages, EarphoneHomeFragment, YBQMessageFragment,
 * WhiteNoiseFragment and TabMineFragmentDhf, in a ViewPager2 that only the bottom navigation bar
 * can switch. initData first forwards any "fragment_data" bundle from the launching intent to
 * ContentActivity, then builds the page adapter and maps each navigation item to a page index.
 * onResume calls setOpenPop when popups are allowed and asks ProductPicHelper to check the
 * clipboard. The tourist login dialog is built once and reused, and its login action goes to the
 * view model.
 */
package com.ixnevo.earbuds.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.ActivityMainBinding;
import com.ixnevo.earbuds.mine.TabMineFragmentDhf;
import com.ixnevo.earbuds.product.YBQMessageFragment;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.activity.DoubleClickBackExitActivity;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.dialog.TouristLoginDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.common.fragment.WhiteNoiseFragment;
import dhf.lib.home.fragment.EarphoneHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends DoubleClickBackExitActivity<ActivityMainBinding, MyBaseViewModel> {

    /**
     * The page fragments are indexed 0 to 3 in the same order the navigation listener uses for
     * positions.
     */
    private Fragment[] mFragments;
    /**
     * Starts at -1 so the first setActionBar(0) call passes its equality guard.
     */
    private int currentPos = -1;
    public List<Integer> dialogs;//防止产生多个相同的弹窗
    private TouristLoginDialog touristLoginDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        CacheUtil.setVipType("6");
        // The bundle is forwarded unchanged under the same key, before the tabs are set up.
        Bundle bundle = getIntent().getParcelableExtra("fragment_data");
        if (bundle != null) {
            Intent intent = new Intent(getApplicationContext(), ContentActivity.class);
            intent.putExtra("fragment_data", bundle);
            startActivity(intent);
        }
        // The adapter hands out these same prebuilt instances. Their order must match both the
        // bottom menu order and the positions chosen in the item listener.
        mFragments = new Fragment[]{EarphoneHomeFragment.newInstance(), YBQMessageFragment.newInstance(), WhiteNoiseFragment.newInstance(), TabMineFragmentDhf.newInstance()};
        // A limit of 5 is more than the three neighbours any of the four pages can have, so every
        // page stays created once the pager has laid it out.
        binding.vpEarphoneHome.setOffscreenPageLimit(5);
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return mFragments.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments[position];
            }
        };
        binding.vpEarphoneHome.setAdapter(fragmentStateAdapter);
        binding.vpEarphoneHome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling settles, the bar selects the menu item at the pager's current
                // index. This lookup relies on menu order matching page order.
                if (state == ViewPager2.SCROLL_STATE_IDLE)
                    // 滑动时下标不同步，
                    binding.bnvHomeBottomBar.setSelectedItemId(binding.bnvHomeBottomBar.getMenu().getItem(binding.vpEarphoneHome.getCurrentItem()).getItemId());
            }

            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
            }
        });
        // Swiping is disabled, so pages change only through the navigation bar.
        binding.vpEarphoneHome.setUserInputEnabled(false);
        // The "new" badge of translation shows until the TRANSLATE flag is recorded, and only while translation is on.
        boolean isShowedTranslate = CacheUtil.getNewFunction("TRANSLATE");
        binding.tvTranslatorsNew.setVisibility(!isShowedTranslate && BaseApplication.getBaseInstance().getDhfSwitch().hasTrans() ? View.VISIBLE : View.GONE);
        binding.bnvHomeBottomBar.setOnLongClickListener(v -> false);
        binding.bnvHomeBottomBar.setOnNavigationItemSelectedListener(item -> {
            int position;
            // Any item id not listed here, including tab_home, falls back to page 0. Returning
            // true marks the tapped item as selected.
            if (item.getItemId() == R.id.tab_mine) {
                position = 3;
            } else if (item.getItemId() == R.id.tab_noise) {
                position = 2;
            } else if (item.getItemId() == R.id.tab_product) {
                position = 1;
            } else {
                position = 0;
            }
            setActionBar(position);
            // Passing false jumps straight to the page without the smooth-scroll animation.
            binding.vpEarphoneHome.setCurrentItem(position, false);
            return true;
        });
        binding.bnvHomeBottomBar.setItemTextAppearanceActive(R.style.textMedium);
        binding.bnvHomeBottomBar.setItemTextAppearanceInactive(R.style.textMedium);
        // A null tint list keeps the icon drawables' own colours.
        binding.bnvHomeBottomBar.setItemIconTintList(null);
        binding.bnvHomeBottomBar.setSelectedItemId(R.id.tab_home);
        // This listener returns true, so it consumes long presses on each of the four tab views.
        View.OnLongClickListener onLongClickListener = v -> true;
        binding.bnvHomeBottomBar.findViewById(R.id.tab_home).setOnLongClickListener(onLongClickListener);
        binding.bnvHomeBottomBar.findViewById(R.id.tab_product).setOnLongClickListener(onLongClickListener);
        binding.bnvHomeBottomBar.findViewById(R.id.tab_noise).setOnLongClickListener(onLongClickListener);
        binding.bnvHomeBottomBar.findViewById(R.id.tab_mine).setOnLongClickListener(onLongClickListener);
        setActionBar(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtils.isCanShowPopup()) {
            setOpenPop();
        }
        ProductPicHelper.getInstance().detectionClipboard(this);
    }

    public void setOpenPop() {

    }

    public void setHomeLogo(int position) {

    }

    private boolean notShowDialog(int type) {
        if (dialogs == null) dialogs = new ArrayList<>(4);
        return !dialogs.contains(type);
    }

    /**
     * The dialog is built on first use as non-cancelable and then reused. A show request made
     * while it is already showing is ignored.
     */
    public void showTouristLoginDialog() {
        if (touristLoginDialog == null) {
            touristLoginDialog = new TouristLoginDialog
                    .Builder()
                    .isCancelable(false)
                    .setContent(getString(R.string.current_function_need_login))
                    .setClickListener(new TouristLoginDialog.TouristLoginKListenerImpl() {
                        @Override
                        public void onLogin() {
                            super.onLogin();
                            viewModel.touristLoginActivity();
                        }
                    }).builder();
        }
        if (!touristLoginDialog.isShow()) {
            touristLoginDialog.show(getSupportFragmentManager(), TouristLoginDialog.class.getSimpleName());
        }
    }

    /**
     * Records the last selected position; a call with the same position returns early.
     */
    private void setActionBar(int position) {
        if (currentPos == position) return;
        currentPos = position;
    }
}
