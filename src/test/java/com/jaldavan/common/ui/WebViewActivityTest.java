/*
 * Opens WebViewActivity twice: once through its static start with a title, and once through the
 * /commonweb/webView route with only a URL. Each time the test feeds the page a title by calling
 * the web view's chrome client directly. A title given by the caller must survive the page's own
 * title; without one, the page's title is shown.
 */
package com.jaldavan.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.R;
import com.jaldavan.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page opens with its title: the one given, or else the page's own. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Runs a start call and returns the intent it recorded, since Robolectric launches no activity
     * on its own.
     */
    private Intent started(Runnable start) {
        start.run();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensThePageWithItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String url = backend.server().baseUrl() + "/extend/agreement.html";
        WebViewActivity page = open(started(() -> WebViewActivity.start(caller, "用户协议", url)));
        WebView web = page.findViewById(R.id.web_view);
        TextView title = page.findViewById(R.id.web_title);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", title.getText().toString());
        // Simulates the page reporting its own title; the title given to start must stay.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "其他");
        assertEquals("用户协议", title.getText().toString());

        Intent routed = started(() -> ARouter.getInstance().build("/commonweb/webView").withString("url", url).navigation(caller));
        page = open(routed);
        web = page.findViewById(R.id.web_view);
        // The routed page was given no title, so the page's reported title is taken.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "agreement");
        assertEquals("agreement", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
    }
}
