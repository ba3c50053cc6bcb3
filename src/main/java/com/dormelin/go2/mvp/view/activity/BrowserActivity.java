package com.dormelin.go2.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;

import defaultpackage.StatsManager;

/**
 * Shows an H5 page (a banner's activity page or a web task). The pages' host is a setting:
 * the system property {@value #H5_BASE_URL_PROPERTY}, else the app's server address, so the
 * scheme and host of the URL a caller names are replaced by it. A web task (task id > 0) is
 * opened for a result: RESULT_OK once its page has loaded.
 */
public class BrowserActivity extends BaseMvpActivity {

    public static final String H5_BASE_URL_PROPERTY = "go2.h5.baseUrl";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_TITLE = "title";

    public WebView webView;
    public boolean pageLoaded;

    public static void start(Activity activity, String url, int taskId, String title) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_TITLE, title);
        if (taskId > 0) {
            activity.startActivityForResult(intent, taskId);
        } else {
            activity.startActivity(intent);
        }
    }

    /** Opens a web task from a page, which then gets the result in its onActivityResult. */
    public static void start(Fragment page, String url, int taskId, String title) {
        Intent intent = new Intent(page.getActivity(), BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_TITLE, title);
        page.startActivityForResult(intent, taskId);
    }

    /** The URL on the configured H5 host: its path and query kept, its scheme and host replaced. */
    public static synchronized String resolveUrl(String url) {
        String base = System.getProperty(H5_BASE_URL_PROPERTY, StatsManager.getBaseUrl());
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery();
        return base.replaceAll("/+$", "") + path + query;
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.browser_web);
        TextView title = findViewById(R.id.a3o);
        String titleText = getIntent().getStringExtra(EXTRA_TITLE);
        title.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
        findViewById(R.id.iq).setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
            }
        });
        webView.loadUrl(resolveUrl(getIntent().getStringExtra(EXTRA_URL)));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent().putExtra(EXTRA_TASK_ID, getIntent().getIntExtra(EXTRA_TASK_ID, 0));
        setResult(pageLoaded ? RESULT_OK : RESULT_CANCELED, data);
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
