/*
 * Shows one web page below a title bar, with the title and the address read from the launching
 * intent's extras. The page loads with JavaScript on and a progress bar follows the load. Back
 * first steps through the page's own history, and the web view is destroyed along with the screen.
 */
package com.elnovio.bzin.ui.protocol;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovio.baselib.BaseActivity;
import com.elnovio.baselib.widget.TitleModule;
import com.elnovio.bzin.R;
import com.elnovio.bzin.databinding.ActivityFleetProtocolBinding;

/**
 * A web page with a title: the agreements, privacy terms and meeting pages. Extras
 * {@code protocolTitle} (title bar) and {@code protocolUrl} (page).
 */
public class FleetProtocolActivity extends BaseActivity {

    private ActivityFleetProtocolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFleetProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TitleModule titleModule = new TitleModule(binding.titleContainer);
        titleModule.setActionTitle(getIntent().getStringExtra("protocolTitle"));
        titleModule.setActionLeftIcon(R.drawable.icon_back_black);
        titleModule.setLeftEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this view instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.webProgress.setProgress(newProgress);
                // The bar stays visible while the page loads and is hidden once progress reaches
                // 100.
                binding.webProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("protocolUrl"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the view, and the screen closes only when
        // no history is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the binding still refers to it.
        binding.webView.destroy();
        super.onDestroy();
    }
}
