/*
 * Shows the bundled user agreement and privacy statement in a WebView, choosing between a Chinese
 * and an English HTML asset. onCreate inflates the layout and calls initView, which sets the
 * toolbar title and then calls initData to install the WebView clients and load the asset. The
 * same two-way rule picks both the title and the page: the IsSettingsProtocol extra decides
 * whether the language comes from the SystemLanguage extra or from the saved default_language
 * preference. A progress bar tracks loading, and a main-frame load error replaces the WebView with
 * the tv_lost view.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

public class AccordActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private String title = "\u95c2\u546e\u5297\u986b\u55d8\u7adf\u9417\u581f\ue756";
    private Boolean loadError = false;
    private static String TAG = "AdDetialActivity";
    private WebView webview;
    ProgressBar progressBar1;
    TextView tvLost;
    private String DetailUrl;
    private String IsSettingsProtocol = "false";
    private String SystemLanguage;
    private String InitLanguage = "en-US";
    private Intent intent;
    private String accord_content = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detial);
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setSupportActionBar(initToolbar());
        setTitleBack(true, 0);

        // Overwrites the "en-US" initial value; when the preference is absent, the empty default
        // matches no "zh-" check, so the English title and page are used.
        InitLanguage = PrefUtils.getString(AccordActivity.this, "default_language", "");
        progressBar1 = findViewById(R.id.progressBar1);
        tvLost = findViewById(R.id.tv_lost);
        webview = findViewById(R.id.webview);
        tvLost.setVisibility(View.GONE);
        intent = getIntent();
        SystemLanguage = intent.getStringExtra("SystemLanguage");
        IsSettingsProtocol = intent.getStringExtra("IsSettingsProtocol");
        // With "false", the intent's SystemLanguage must equal "zh-CN" exactly, so "zh-TW" gets
        // the English title; with "true", any saved language containing "zh-", such as "zh-TW",
        // gets the Chinese one. Any other value sets no title here.
        if (IsSettingsProtocol.equals("false")) {
            if ("zh-CN".equals(SystemLanguage)) {
                setTitleName(getString(R.string.title_protocol));
            } else {
                setTitleName("User Agreement and Privacy Statement");
            }
        } else if (IsSettingsProtocol.equals("true")) {
            if (InitLanguage.contains("zh-")) {
                setTitleName(getString(R.string.title_protocol));
            } else {
                setTitleName("User Agreement and Privacy Statement");
            }
        }
        // Runs after the language fields are read, because initData picks the asset from the same
        // fields.
        initData();

    }

    public void initData() {
        WebSettings webSettings = webview.getSettings();
        //允许javascript运行
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(new MyWebChromClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A value of 100 means loading is done, so the bar is hidden; any other value, for
                // example 40, shows the bar at that position.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //非http(s)链接不在WebView中加载
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // loadError is set when the page itself fails to load and is never cleared, so once it
                // is set every later page finish shows tvLost instead of the page.
                if (loadError == false) {
                    tvLost.setVisibility(View.GONE);
                } else {
                    tvLost.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a missing image or script inside an otherwise
                // loaded page does not bring up the error view.
                if (request.isForMainFrame()) loadError = true;
            }
        });
        try {

            // Uses the same conditions as the title choice in initView, so the heading and the
            // loaded asset agree on language; an IsSettingsProtocol value other than "true" or
            // "false" loads nothing.
            if (IsSettingsProtocol.equals("false")) {
                if ("zh-CN".equals(SystemLanguage)) {
                    webview.loadUrl("file:///android_asset/protocol_ch.html");
                } else {
                    webview.loadUrl("file:///android_asset/protocol_en.html");
                }
            } else if (IsSettingsProtocol.equals("true")) {
                if (InitLanguage.contains("zh-")) {
                    webview.loadUrl("file:///android_asset/protocol_ch.html");
                } else {
                    webview.loadUrl("file:///android_asset/protocol_en.html");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base for the anonymous client in initData: JavaScript alerts are confirmed at once without a
     * dialog, so page scripts continue as if OK was pressed, and videos without a poster get the
     * login_bg image.
     */
    class MyWebChromClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            try {
                return BitmapFactory.decodeResource(AccordActivity.this.getApplicationContext().getResources(), R.drawable.login_bg);
            } catch (Exception e) {
                // If decoding the drawable throws, the WebChromeClient default poster is returned
                // instead.
                return super.getDefaultVideoPoster();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
