/*
 * Fills an About screen with a top bar and back button, the app name, the version name, and two
 * links that open the privacy policy and user agreement in WebFragment. The link addresses are
 * chosen once in initData: the Chinese variants when the cached language is "zh", the English ones
 * otherwise.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dhf.lib.base.DhfApp;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.StatusBarUtil;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentAboutBinding;

public class AboutFragment extends MyBaseFragment<FragmentAboutBinding, MyBaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_about;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.darkMode(requireActivity());
        binding.layoutTopbar.tvTopbarTitle.setText(getString(R.string.mine_about));
        //返回按钮
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().onBackPressed());
        binding.tvAppName.setText(getString(R.string.app_name));
        String mVersionName = DhfApp.versionName;
        // Concatenating with an empty string turns a null version name into the text "null"
        // instead of failing.
        binding.tvCompanyName.setText(mVersionName + "");

        //隐私政策、用户协议
        String mCurrentLanguage = CacheUtil.getCurrentLanguage();
        // English addresses are the default, so an empty or unset language also gets them.
        String appPrivacyPolicy = DhfApp.appPrivacyPolicyEn;
        String userAgreementUrl = DhfApp.userAgreementUrlEn;
        // Only the exact value "zh" selects the Chinese addresses; a value such as "zh-CN" gets
        // the English ones.
        if (!TextUtils.isEmpty(mCurrentLanguage) && mCurrentLanguage.equals("zh")) {
            appPrivacyPolicy = DhfApp.appPrivacyPolicy;
            userAgreementUrl = DhfApp.userAgreementUrl;
        }
        // Copied to a final local because the lambda may only capture effectively final variables,
        // and appPrivacyPolicy is reassigned above.
        String finalAppPrivacyPolicy = appPrivacyPolicy;
        binding.tvPrivacyPolicy.setOnClickListener(view -> {
            WebFragment.start(requireContext(), getString(R.string.privacy_policy), finalAppPrivacyPolicy);
        });
        String finalUserAgreementUrl = userAgreementUrl;
        binding.tvUserAgreement.setOnClickListener(view -> {
            WebFragment.start(requireContext(), getString(R.string.user_agreement), finalUserAgreementUrl);
        });

    }

}
