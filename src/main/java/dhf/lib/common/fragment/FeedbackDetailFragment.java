/*
 * Shows one feedback entry, named by KEY_FEEDBACK_ID in the arguments, with its problem type, its
 * content and any answer. Missing arguments or an empty id close the host activity before any
 * request is made. Otherwise the view model is asked for the detail, which comes back through
 * feedbackDetailMLD to fillData; the WebView settings are applied in initData.
 */
package dhf.lib.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.FeedbackDetailBean;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.common.BR;
import dhf.lib.common.R;
import dhf.lib.common.databinding.FragmentFeedbackDetailBinding;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public class FeedbackDetailFragment extends MyBaseFragment<FragmentFeedbackDetailBinding, HelpAndFeedbackViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_feedback_detail;
    }

    @Override
    public int initVariableId() {
        return BR.helpAndFeedbackViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        // The empty default sends a missing key down the same finish path as an empty value.
        String feedbackId = getArguments().getString("KEY_FEEDBACK_ID", "");
        if(StringUtils.isEmpty(feedbackId)){
            requireActivity().finish();
            return;
        }
        viewModel.getAPPMyFeedbackInfo(feedbackId);
        binding.layoutTopbar.tvTopbarTitle.setText(R.string.question_detail);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(view -> requireActivity().onBackPressed());

        initWebView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.feedbackDetailMLD.observe(getViewLifecycleOwner(),this::fillData);
    }

    private void fillData(FeedbackDetailBean bean) {
        binding.tvProblemType.setText(bean.getTypeName());
        binding.tvFeedbackContent.setText(bean.getContents());
        // With no answer the whole solution section is hidden; otherwise the answer is wrapped as
        // an HTML page and loaded into the WebView.
        if(StringUtils.isEmpty(bean.getAnswer())){
            binding.clSolution.setVisibility(View.GONE);
        }else {
            // A null base URL makes the WebView load the data under about:blank.
            binding.webView.loadDataWithBaseURL(null, getHtmlData(bean.getAnswer()), "text/html", "utf-8", null);
        }
    }
    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode makes the page follow its viewport meta tag
        // and fit the WebView width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setLoadWithOverviewMode(true);
    }
    // wraps the answer so images are scaled to the screen width
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        // Example: "<p>Hi</p>" becomes the head string, then "<p>Hi</p>", then "</body></html>";
        // the body is inserted as-is, with no escaping.
        return head + bodyHTML + end;
    }

}
