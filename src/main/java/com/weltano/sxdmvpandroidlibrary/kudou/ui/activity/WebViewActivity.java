/*
 * Shows either a web page or a block of text in a WebView, depending on the "type" intent extra. A
 * value of 0, or no extra at all, loads the "url" extra as an address; any other value treats that
 * extra as text. The settings are applied before either load, so the load uses them. The toolbar
 * back button finishes the activity, and handleMessage ignores presenter messages.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltano.sxdmvpandroidlibrary.R;
import com.weltano.sxdmvpandroidlibrary.app.base.MyBaseActivity;
import com.weltano.sxdmvpandroidlibrary.kudou.presenter.CarPresenter;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

public class WebViewActivity extends MyBaseActivity<CarPresenter> {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.web)
    WebView web;
    private AppComponent mAppComponent;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAppComponent = ArtUtils.obtainAppComponentFromContext(getApplicationContext());
        WebSettings webSettings = web.getSettings();
        // JavaScript, automatic window opening, app cache and zoom are enabled;
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, before going to the
        // network.
        webSettings.setJavaScriptEnabled(true);// 设置能够解析Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持缩放
        webSettings.setSupportZoom(true);
        // A wide view port lets a page's viewport meta tag set the layout width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //显示缩放按钮
        webSettings.setDisplayZoomControls(true);
        // Sets 12 as the default font size, which is inside the accepted range of 1 to 72.
        webSettings.setDefaultFontSize(12);
        if (getIntent().getIntExtra("type", 0) == 0) {//链接访问
            web.loadUrl(getIntent().getStringExtra("url"));

        } else {
            // The text is escaped, then Html.fromHtml turns the entities back and toString drops
            // styling. For example, "<b>" becomes "&lt;b&gt;" and then "<b>" again.
            web.loadData(Html.fromHtml(escape(getIntent().getStringExtra("url"))).toString(), "text/html", "UTF-8");
        }
    }

    /**
     * A null input returns null. For example, "a<b & 'c'" becomes "a&lt;b &amp; &#x27;c&#x27;".
     */
    public String escape(String text) {
        if (text == null) {
            return text;
        }

        // Built one character at a time: only the six characters listed are replaced, and every
        // other character is copied unchanged.
        StringBuffer filtered = new StringBuffer();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            switch (c) {
                case '<':
                    filtered.append("&lt;");
                    break;
                case '>':
                    filtered.append("&gt;");
                    break;
                case '"':
                    filtered.append("&quot;");
                    break;
                case '\'':
                    filtered.append("&#x27;");
                    break;
                case '`':
                    filtered.append("&#x60");
                    break;
                // Every '&' is escaped, including those already in entities: "&lt;" becomes
                // "&amp;lt;".
                case '&':
                    filtered.append("&amp;");
                    break;
                default:
                    filtered.append(c);
                    break;
            }
        }
        return filtered.toString();
    }

    @Override
    @Nullable
    public CarPresenter obtainPresenter() {
        // Each call builds a new CarPresenter from this activity's app component; nothing on this
        // screen sends it a request.
        return new CarPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        // Only toolbar_back is bound, so the switch has a single case.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Left empty because nothing on this screen asks the presenter for results.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArtUtils.makeText(getApplicationContext(), message);
    }
}
