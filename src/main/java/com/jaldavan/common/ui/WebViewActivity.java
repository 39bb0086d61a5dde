/*
 * Shows a URL in a WebView with JavaScript and DOM storage on, under a bar with a back button and
 * a title. start builds its Intent through intent, which WebViewFaceActivity also calls with its
 * own class. Device-access requests from the page go to onPagePermissionRequest, which subclasses
 * override. Back steps through the page history before it leaves the activity.
 */
package com.jaldavan.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.R;

/**
 * A web page under a bar with a back button and the title: the one given, or else the page's own.
 */
@Route(path = "/commonweb/webView")
public class WebViewActivity extends AppCompatActivity {
    protected WebView webView;

    public static void start(Context context, String url) {
        start(context, "", url);
    }

    public static void start(Context context, String title, String url) {
        context.startActivity(intent(context, WebViewActivity.class, title, url));
    }

    static Intent intent(Context context, Class<?> page, String title, String url) {
        Intent intent = new Intent(context, page).putExtra("title", title).putExtra("url", url);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_view);
        String title = getIntent().getStringExtra("title");
        TextView titleView = findViewById(R.id.web_title);
        titleView.setText(title);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view rather than handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is read once in onCreate, so the page's title replaces it only when the
                // caller passed an empty or null title.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                onPagePermissionRequest(request);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** A plain page gets no device access. */
    protected void onPagePermissionRequest(PermissionRequest request) {
        request.deny();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is one; the activity closes only at the start
        // of the history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity goes so that it releases its resources.
        webView.destroy();
        super.onDestroy();
    }
}
