/*
 * Shows a privacy page bundled in the app's assets inside a WebView, under a title bar set below
 * the status bar with dark status icons. A back control finishes the activity. The page uses no
 * presenters.
 */
package com.dormelin.go2.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import defaultpackage.BasePresenter;
import defaultpackage.ImmersionBarHelper;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        // NEW_TASK lets a non-activity context start this screen; SINGLE_TOP reuses the instance
        // already on top instead of stacking a copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public void initView() {
        findViewById(R.id.iq).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView ss = (TextView) findViewById(R.id.a3o);
        ss.setText(R.string.i8);
        WebView mWebview = (WebView) findViewById(R.id.a5v);
        // The page is read from the APK's assets folder, so it loads without a network connection.
        mWebview.loadUrl("file:///android_asset/privacy.html");
        VdsAgent.loadUrl(mWebview, "file:///android_asset/privacy.html");
        // With a WebViewClient set, links are loaded in this WebView instead of another app, since
        // the default here returns false.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        WebSettings webSettings = mWebview.getSettings();
        // Sets the default encoding the WebView uses to decode text, so the page's characters
        // display correctly.
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper helper = ImmersionBarHelper.with(this);
        helper.titleBar(R.id.vs);
        helper.statusBarDarkFont(true);
        helper.init();
    }

    @Override
    public void addPresenters(List<BasePresenter> job) {

    }
}
