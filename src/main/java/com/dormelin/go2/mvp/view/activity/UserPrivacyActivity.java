/*
 * Shows a full-screen page that loads a bundled HTML document from the app assets into a WebView.
 * The static launch helper starts it, and the base activity then asks for the layout id and calls
 * initView, which wires the back control, styles the status bar and records a page-view event.
 */
package com.dormelin.go2.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.AdEventReporter;
import defaultpackage.BasePresenter;
import defaultpackage.ImmersionBarHelper;

import java.util.List;

/**
 * 隐私权页
 */

public class UserPrivacyActivity extends BaseMvpActivity {

    /**
     * NEW_TASK lets callers pass a non-activity Context such as the application context, and
     * SINGLE_TOP keeps a second launch from stacking a duplicate when this page is already on top.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The page has no presenter, so nothing is added to the list.
     */
    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.af;
    }

    @Override
    public void initView() {
        findViewById(R.id.iq).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The GrowingIO agent is told of the click before the page closes, and finishing
                // returns to whatever screen started this one.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.a3o)).setText(R.string.i9);
        // Every option is set before init and apply, so the status bar gets the dark font and the
        // 0.2 alpha in one pass.
        ImmersionBarHelper immersionBar = ImmersionBarHelper.with(this);
        immersionBar.statusBarView(R.id.vs);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarAlpha(true, 0.2f);
        immersionBar.init();
        immersionBar.apply();

        WebView webView = findViewById(R.id.a5v);
        webView.loadUrl("file:///android_asset/user_agreement.html");
        VdsAgent.loadUrl(webView, "file:///android_asset/user_agreement.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Each time the view is initialised, a page-view event is reported under the user-protocol
        // name.
        AdEventReporter.getInstance().report("page", "page", "page_user_protocol");
    }
}
