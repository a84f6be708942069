/*
 * Runs the app's launch screen: it reads an optional "fragment_data" bundle from the intent, then
 * shows either a three-page guide carousel (first launch, per CacheUtil.isFirst) or a welcome
 * text. Both branches then check the user-agreement flag, showing a non-cancelable agreement
 * dialog if it is not yet set. refreshToken() records agreement and initializes the UMConfigure
 * SDK, and on non-first launches asks the view model to refresh the token. The view model's
 * tokenStateLiveData, observed in initViewObservable, drives the final jump to the home or login
 * activity. On first launch, the guide's last-page buttons start that step, or they bypass it with
 * tourist mode.
 */
package dhf.lib.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.umeng.commonsdk.UMConfigure;
import com.zhpan.bannerview.BannerViewPager;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.http.RetrofitClient;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.adapter.GuideAdapter;
import dhf.lib.common.bean.GuideBean;
import dhf.lib.common.databinding.ActivityWelcomeBinding;
import dhf.lib.common.dialog.UserServiceDialog;
import dhf.lib.common.viewModule.WelcomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends MyBaseActivity<ActivityWelcomeBinding, WelcomeViewModel> {
    /**
     * Extras read from "fragment_data" in initData and forwarded unchanged when navigating after
     * the token check; null when the intent carries no such extra.
     */
    Bundle bundle;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        return R.layout.activity_welcome;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.welcomeViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        bundle = intent.getParcelableExtra("fragment_data");
        binding.tvWelcome.setText(getString(R.string.welcome_tips));
        // First launch: the welcome text is hidden and replaced by three guide pages, each with an
        // image and two strings.
        if (CacheUtil.isFirst()) {
            binding.tvWelcome.setVisibility(View.GONE);
            List<GuideBean> list = new ArrayList<>();
            list.add(new GuideBean(R.drawable.startup_image_introduction_1,
                    getString(R.string.guide_page1_new_tv1), getString(R.string.guide_page1_new_tv2)));
            list.add(new GuideBean(R.drawable.startup_image_introduction_2,
                    getString(R.string.guide_page2_new_tv1), getString(R.string.guide_page2_new_tv2)));
            list.add(new GuideBean(R.drawable.startup_image_introduction_3,
                    getString(R.string.guide_page3_new_tv1), getString(R.string.guide_page3_new_tv2)));
            // The carousel neither loops nor auto-plays, so the user stops on the last page. The
            // indicator gets two slider widths (8dp and 20dp), two colors, and sits 50dp above the
            // bottom.
            BannerViewPager mViewPager = findViewById(R.id.banner_view);
            final GuideAdapter adapter = new GuideAdapter();
            mViewPager.setCanLoop(false)
                    .setAutoPlay(false)
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(ConvertUtils.dp2px(10f))
                    .setIndicatorSlideMode(4)
                    .setIndicatorHeight(ConvertUtils.dp2px(8f))
                    .setIndicatorMargin(0,0,0,ConvertUtils.dp2px(50f))
                    .setIndicatorSliderWidth(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(20f))
                    .setIndicatorSliderColor(getResources().getColor(R.color.color_text_title_sub1), getResources().getColor(R.color.color_text_title))
                    .setLifecycleRegistry(getLifecycle())
                    .setAdapter(adapter)
                    .create(list);
            // The indicator sizes are re-applied and redrawn on every page change. Both action
            // buttons show only on the last page: with three pages, position 2 shows them and
            // positions 0 and 1 hide them.
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    mViewPager.setIndicatorSliderWidth(ConvertUtils.dp2px(8f), ConvertUtils.dp2px(20f));
                    mViewPager.setIndicatorHeight(ConvertUtils.dp2px(8f));
                    mViewPager.invalidate();
                    binding.tvExperienceNow.setVisibility(position != list.size() - 1 ? View.GONE : View.VISIBLE);
                    binding.tvTouristAvatar.setVisibility(position != list.size() - 1 ? View.GONE : View.VISIBLE);
                }
            });
            // Calls the view model directly because the private refreshToken() skips the refresh
            // while the first-launch flag is still set. The observer then clears the flag and
            // navigates with no delay.
            binding.tvExperienceNow.setOnClickListener(v -> {
                viewModel.refreshToken();
            });
            // Tourist entry clears the first-launch flag and stores tourist mode, a token made
            // from "TOURIST_MODEL" plus the current time in milliseconds, and an empty login id.
            // It then switches the HTTP interceptor and opens home without a token refresh or the
            // forwarded bundle.
            binding.tvTouristAvatar.setOnClickListener(v -> {
                CacheUtil.setFirst(false);
                CacheUtil.putTouristModel(true);
                CacheUtil.setToken("TOURIST_MODEL" + System.currentTimeMillis());
                CacheUtil.setLoginID("");
                RetrofitClient.getInstance().changeTouristInterceptor();
                startActivity(DhfApp.homeActivity);
                finish();
            });
        } else {
            binding.tvWelcome.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the agreement dialog can appear over the guide pages on first
        // launch.
        checkAppStatus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //登录流程监听
        viewModel.tokenStateLiveData.observe(this, hasToken -> {
            // The delay is computed when the result arrives: 0 ms while still on first launch,
            // 1000 ms otherwise, which keeps the welcome text visible for a second. The
            // first-launch flag is cleared before navigating, so the next launch skips the guide.
            new Handler(getMainLooper()).postDelayed(() -> {
                CacheUtil.setFirst(false);
                startActivity(hasToken ? DhfApp.homeActivity : DhfApp.loginActivity,bundle);
                finish();
            }, CacheUtil.isFirst() ? 0 : 1000);
        });

    }

    /**
     * 检查用户协议状态
     */
    private void checkAppStatus() {
        // Already agreed: proceed straight to refreshToken(). Otherwise wait for the dialog's
        // agree or exit callback.
        if (CacheUtil.isAgreeUserService()) {
            refreshToken();
        } else {
            showPolicyDialog();
        }
    }

    /**
     * 显示协议弹窗
     */
    private void showPolicyDialog() {
        UserServiceDialog dialog = new UserServiceDialog();
        // Not cancelable, so back or outside taps cannot dismiss it; the user leaves only through
        // the agree or exit callbacks.
        dialog.setCancelable(false);
        dialog.setOnUserServiceListener(new UserServiceDialog.OnUserServiceListener() {
            @Override
            public void onUserService() {
                String languageCode = CacheUtil.getCurrentLanguage();
                String url = DhfApp.userAgreementUrlEn;
                // A "zh" language code picks the Chinese URL. Any other code, or an empty one,
                // keeps the English URL.
                if (!TextUtils.isEmpty(languageCode) && languageCode.equals("zh")) {
                    url = DhfApp.userAgreementUrl;
                } else {
                    url = DhfApp.userAgreementUrlEn;
                }
                WebFragment.start(WelcomeActivity.this, getString(R.string.user_agreement), url);
            }

            @Override
            public void onPrivacyPolicy() {
                String languageCode = CacheUtil.getCurrentLanguage();
                String url = DhfApp.appPrivacyPolicyEn;
                if (!TextUtils.isEmpty(languageCode) && languageCode.equals("zh")) {
                    url = DhfApp.appPrivacyPolicy;
                } else {
                    url = DhfApp.appPrivacyPolicyEn;
                }
                WebFragment.start(WelcomeActivity.this, getString(R.string.privacy_policy), url);
            }

            @Override
            public void onExit(DialogFragment dialogFragment) {
                // Declining the agreement closes the launch screen without any token check.
                finish();
            }

            @Override
            public void onAgree(DialogFragment dialogFragment) {
                // Agreeing goes through the same refreshToken() path as an earlier agreement,
                // which also stores the flag.
                refreshToken();
            }

        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
    }

    private void refreshToken() {
        // The SDK is initialized only here, that is, only after agreement, whether the user agreed
        // earlier or just now.
        UMConfigure.init(this, DhfApp.UMENG_APPKEY, DhfApp.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        CacheUtil.setAgreeUserService(true);
        // On first launch nothing is requested here; the guide's last-page buttons trigger the
        // next step instead.
        if (!CacheUtil.isFirst()) {
            viewModel.refreshToken();
        }
    }


}
