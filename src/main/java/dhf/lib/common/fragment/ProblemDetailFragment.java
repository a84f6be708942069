/*
 * Shows one help problem in a WebView. The problem id comes from the KEY_PROBLEM_DETAIL_ID
 * argument, and the view model fetches that problem's HTML. The observer then wraps the HTML in a
 * page styled with the app's sub-background and title text colors. Missing arguments or an empty
 * id finish the host activity before anything loads.
 */
package dhf.lib.common.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentProblemDetailBinding;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public class ProblemDetailFragment extends MyBaseFragment<FragmentProblemDetailBinding, HelpAndFeedbackViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_problem_detail;
    }

    @Override
    public int initVariableId() {
        return BR.helpAndFeedbackViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle data = getArguments();
        if (data == null) {
            // Without arguments there is nothing to show, so the host activity is closed and the
            // return skips the rest of setup.
            requireActivity().finish();
            return ;
        }
        String problemDetail = data.getString("KEY_PROBLEM_DETAIL_ID", "");
        if (StringUtils.isEmpty(problemDetail)) {
            // An empty id is treated like missing arguments: the activity closes and setup stops.
            requireActivity().finish();
            return ;
        }
        viewModel.getAppProblemById(problemDetail);
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.mine_help);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> requireActivity().onBackPressed());
        initWebView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.problemDetailMLD.observe(getViewLifecycleOwner(), detailHtml -> {
            Resources resources = getResources();
            int bgColor = resources.getColor(dhf.lib.base.R.color.color_app_bg_sub, null);
            int textColor = resources.getColor(dhf.lib.base.R.color.color_text_title, null);
            // Masking with 0xFFFFFF drops the alpha byte so the value fits a CSS #RRGGBB color;
            // e.g. 0xFF1A2B3C becomes 0x1A2B3C and formats as #1A2B3C.
            String bgColorStr = String.format("#%06X", 0xFFFFFF & bgColor);
            String textColorStr = String.format("#%06X", 0xFFFFFF & textColor);
            // With a null base URL the WebView loads the page as about:blank, so relative links in
            // the HTML have no real base to resolve against.
            binding.webView.loadDataWithBaseURL(null, getHtmlData(detailHtml, bgColorStr, textColorStr), "text/html", "utf-8", null);
        });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport plus overview mode lets the viewport meta tag set the page width and
        // fits the content to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        // Pages loaded from file URLs may not read other files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Wraps the body HTML with a viewport meta tag and image-fitting CSS but sets no colors.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Same wrapper, plus a body rule that applies the given #RRGGBB background and text colors.
     */
    private String getHtmlData(String bodyHTML, String bgColor, String textColor) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img { max-width: 100%; width: auto; height: auto !important; }"
                + "body { background-color: " + bgColor + "; color: " + textColor + "; }"
                + "</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
