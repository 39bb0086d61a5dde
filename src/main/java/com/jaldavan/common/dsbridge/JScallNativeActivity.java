package com.jaldavan.common.dsbridge;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import wendu.dsbridge.DWebView;

/**
 * A full-screen web page (the "url" extra) whose script calls the app through JSApi over DSBridge:
 * sharing, user and system info, request signatures, closing the page and more.
 */
@Route(path = "/user/JScallNativeActivity")
public class JScallNativeActivity extends AppCompatActivity {
    private DWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new DWebView(this);
        setContentView(webView);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptObject(new JSApi(), null);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
