/*
 * Displays a web page in a WebView, taking its URL and top-bar title from the fragment arguments.
 * start packs both values into a Bundle and opens ContentActivity with this class's canonical
 * name. onActivityCreated then configures the WebView and installs a client that asks the user
 * what to do on an SSL error. It loads the URL and wires the top-bar back button.
 */
package dhf.lib.base.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.R;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.databinding.FragmentWebBinding;
import dhf.lib.base.utils.KLog;

public final class WebFragment extends MyBaseFragment<FragmentWebBinding, MyBaseViewModel> {

    /**
     * Bundle keys shared by start and onActivityCreated; they are package-private.
     */
    static final String KEY_URL = "url";
    static final String KEY_TITLE = "title";

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web;
    }

    public static void start(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        ContentActivity.startContentActivity(context, WebFragment.class.getCanonicalName(), bundle);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the generated binding and stores it in the inherited binding field.
        // Later code reaches webAbout and layoutTopbar through that field.
        binding = FragmentWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // A fragment opened without arguments closes its host activity rather than load nothing.
        if (bundle == null) {
            requireActivity().finish();
            return;
        }
        String webUrl = bundle.getString(KEY_URL);
        String title = bundle.getString(KEY_TITLE);
        KLog.d("webUrl = " + webUrl);
        WebSettings settings = binding.webAbout.getSettings();
        // LOAD_NO_CACHE fetches every load from the network. A wide viewport with overview mode
        // scales the page to fit the screen width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File URLs may not read other file URLs or any other origin. Mixed-content compatibility
        // mode lets WebView decide which insecure subresources on a secure page it loads.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        binding.webAbout.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 创建弹窗，警告用户证书错误，是否继续访问
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                // The load stays paused until a button calls proceed or cancel on the handler.
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                builder.setPositiveButton(requireContext().getText(R.string.confirm), (dialog, which) -> {
                    // 接受证书错误，继续加载页面
                    handler.proceed();
                });
                builder.setNegativeButton(requireContext().getText(R.string.cancel), (dialog, which) -> {
                    // 取消加载页面
                    handler.cancel();
                });
                builder.create().show();
            }
        });
        binding.webAbout.loadUrl(webUrl);
        binding.layoutTopbar.tvTopbarLeft.setOnClickListener(v -> {
            // Sends back to the activity, not to the WebView's history, so a single press closes
            // the page.
            requireActivity().onBackPressed();
        });
        // Shows no text if no title was passed in the arguments.
        binding.layoutTopbar.tvTopbarTitle.setText(title);
    }

}
