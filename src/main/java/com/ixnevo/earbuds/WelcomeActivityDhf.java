/*
 * Runs the startup screen: on first launch it shows a three-page guide, and on later launches it
 * shows a welcome text. Before anything else it needs the user's consent to the user agreement,
 * either already stored in CacheUtil or given in a dialog that cannot be cancelled. A token
 * refresh in WelcomeViewModel then pushes a result to tokenStateLiveData, and the observer clears
 * the first-launch flag, opens the home or login activity with the launching intent's bundle and
 * finishes. On first launch, agreeing only records consent, and the refresh waits for the button
 * on the last guide page.
 */
package com.ixnevo.earbuds;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevo.earbuds.databinding.ActivityWelcomeDhfBinding;
import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.adapter.GuideAdapter;
import dhf.lib.common.bean.GuideBean;
import dhf.lib.common.dialog.UserServiceDialog;
import dhf.lib.common.viewModule.WelcomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivityDhf extends MyBaseActivity<ActivityWelcomeDhfBinding, WelcomeViewModel> implements UserServiceDialog.OnUserServiceListener {
    /**
     * Extras forwarded to whichever activity opens next; null when the launching intent carries no
     * "fragment_data" parcelable.
     */
    Bundle bundle;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The theme is applied while the layout id is being supplied, because setTheme only
        // affects views inflated after it is called.
        setTheme(R.style.AppTheme);
        return R.layout.activity_welcome_dhf;
    }

    @Override
    public int initVariableId() {
        return 84;
    }

    @Override
    public void initData() {
        super.initData();
        // Read once here and used later by the navigation runnable in initViewObservable.
        bundle = getIntent().getParcelableExtra("fragment_data");

        binding.tvWelcome.setText(getString(R.string.ios_string_498));

        // The first-launch flag picks the guide over the welcome text, and it stays true until
        // navigation runs.
        if (CacheUtil.isFirst()) {
            binding.tvWelcome.setVisibility(View.GONE);
            final List<GuideBean> guideList = new ArrayList<>();
            guideList.add(new GuideBean(R.drawable.startup_image_introduction_1, getString(R.string.guide_page1_new_tv1), getString(R.string.guide_page1_new_tv2)));
            guideList.add(new GuideBean(R.drawable.startup_image_introduction_2, getString(R.string.ios_string_494), getString(R.string.ios_string_495)));
            guideList.add(new GuideBean(R.drawable.startup_image_introduction_3, getString(R.string.ios_string_496), getString(R.string.ios_string_497)));
            BannerViewPager<GuideBean> mViewPager = findViewById(R.id.banner_view);
            final GuideAdapter adapter = new GuideAdapter();
            // Looping and autoplay are off, so the user pages by hand and the last page is a fixed
            // end point where the button appears.
            mViewPager.setCanLoop(false)
                    .setAutoPlay(false)
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(ConvertUtils.dp2px(10))
                    .setIndicatorSlideMode(4)
                    .setIndicatorHeight(ConvertUtils.dp2px(8))
                    .setIndicatorMargin(0, 0, 0, ConvertUtils.dp2px(50))
                    .setIndicatorSliderWidth(ConvertUtils.dp2px(8), ConvertUtils.dp2px(20))
                    .setIndicatorSliderColor(getResources().getColor(R.color.color_text_title_sub1), getResources().getColor(R.color.color_text_title))
                    .setLifecycleRegistry(getLifecycle())
                    .setAdapter(adapter)
                    .create(guideList);
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The indicator width and height are set again and the pager is invalidated on
                    // every page change, so the indicator is redrawn with these sizes.
                    mViewPager.setIndicatorSliderWidth(ConvertUtils.dp2px(8), ConvertUtils.dp2px(20));
                    mViewPager.setIndicatorHeight(ConvertUtils.dp2px(8));
                    mViewPager.invalidate();
                    // The button shows only on the last page: with three guide entries, position 2
                    // shows it and positions 0 and 1 hide it.
                    binding.tvExperienceNow.setVisibility(position == guideList.size() - 1 ? View.VISIBLE : View.GONE);
                }
            });
            // On first launch this is the only place a token refresh starts, because
            // refreshToken() below skips the refresh while the first-launch flag is set.
            binding.tvExperienceNow.setOnClickListener(v -> viewModel.refreshToken());
        } else {
            binding.tvWelcome.setVisibility(View.VISIBLE);
        }
        // The consent check runs in both branches, after the guide or the welcome text is set up.
        checkAppStatus();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.tokenStateLiveData.observe(this, hasToken -> {
            Handler handler = new Handler(getMainLooper());
            // The delay is worked out when postDelayed is called, before the runnable clears the
            // flag, so a first launch navigates at once and later launches wait 1000 ms.
            handler.postDelayed(() -> {
                CacheUtil.setFirst(false);
                startActivity(hasToken ? DhfApp.homeActivity : DhfApp.loginActivity, bundle);
                finish();
            }, CacheUtil.isFirst() ? 0 : 1000);
        });
    }

    private void checkAppStatus() {
        // Users who already agreed skip the dialog and go straight to onAgree; the null dialog
        // argument is never read there.
        if (CacheUtil.isAgreeUserService()) {
            onAgree(null);
        } else {
            showPolicyDialog();
        }
    }

    private void showPolicyDialog() {
        UserServiceDialog userServiceDialog = new UserServiceDialog();
        // The dialog cannot be cancelled, so the user has to leave through onAgree or onExit.
        userServiceDialog.setCancelable(false);
        userServiceDialog.show(getSupportFragmentManager(),
                userServiceDialog.getClass().getCanonicalName());
        userServiceDialog.setOnUserServiceListener(this);
    }

    @Override
    public void onUserService() {
        String language = CacheUtil.getCurrentLanguage();
        String serviceUrl = DhfApp.userAgreementUrlEn;
        // Only the exact language code "zh" picks the Chinese agreement URL; a null, empty or any
        // other value keeps the English one.
        if (!TextUtils.isEmpty(language) && language.equals("zh")) {
            serviceUrl = DhfApp.userAgreementUrl;
        }
        WebFragment.start(WelcomeActivityDhf.this, getString(R.string.user_agreement), serviceUrl);
    }

    @Override
    public void onPrivacyPolicy() {
        String language = CacheUtil.getCurrentLanguage();
        String serviceUrl = DhfApp.appPrivacyPolicyEn;
        // Same language rule as onUserService, applied to the privacy policy URL.
        if (!TextUtils.isEmpty(language) && language.equals("zh")) {
            serviceUrl = DhfApp.appPrivacyPolicy;
        }
        WebFragment.start(WelcomeActivityDhf.this, getString(R.string.privacy_policy), serviceUrl);
    }

    @Override
    public void onExit(DialogFragment dialog) {
        // Exiting closes the screen without refreshing the token or opening another activity.
        finish();
    }

    @Override
    public void onAgree(DialogFragment dialog) {
        refreshToken();
    }

    private void refreshToken() {
        // Consent is stored first, so later launches skip the dialog even when the refresh below
        // is skipped.
        CacheUtil.setAgreeUserService(true);
        // On first launch the refresh is left to the button on the last guide page, so the guide
        // is not skipped.
        if (!CacheUtil.isFirst()) {
            viewModel.refreshToken();
        }
    }
}
