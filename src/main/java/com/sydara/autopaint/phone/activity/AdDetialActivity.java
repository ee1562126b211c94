/*
 * Opens the page given by the url intent extra in a WebView, with the title extra as the toolbar
 * title. initView reads both extras, sets up the toolbar and calls initData, which installs the
 * progress and navigation clients and loads the URL. Per-page error state lives in loadError:
 * onPageStarted clears it, onReceivedError sets it for main-frame failures, and onPageFinished
 * reads it to show either the page or tv_lost. When the screen is destroyed, the JavaScript
 * function GetUnitAndAmount is called on whatever page is loaded.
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
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydara.autopaint.phone.ui.yatu.R;

public class AdDetialActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private String title = "广告页";
    private Boolean loadError = false;
    private static String TAG = "AdDetialActivity";

    private WebView webview;
    ProgressBar progressBar1;
    TextView tvLost;
    private String DetailUrl;
    private String DetailTitle;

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
        // DetailTitle goes straight to setTitleName below, and DetailUrl is what initData loads.
        Intent intent = getIntent();
        DetailUrl = intent.getStringExtra("url");
        DetailTitle = intent.getStringExtra("title");

        progressBar1 = findViewById(R.id.progressBar1);
        tvLost = (TextView) findViewById(R.id.tv_lost);
        webview = (WebView) findViewById(R.id.webview);
        tvLost.setVisibility(View.GONE);
        setSupportActionBar(initToolbar());
        setTitleName(DetailTitle);
        setTitleBack(true, 0);
        // Exceptions thrown while configuring the WebView are printed and swallowed, so the screen
        // still opens with its toolbar already set.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                // Same rule as the agreement screen: 100 hides the bar, and any lower value such
                // as 40 shows it at that position.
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
                // Unlike the agreement screen, a successful finish also makes the WebView visible
                // again. loadError is cleared when each page starts, so only a failure on the
                // current page shows the error view.
                if (loadError == false) {
                    tvLost.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                } else {
                    tvLost.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs before the error and finish callbacks of the same load, so after a failed
                // page a working link clears the flag before that link finishes.
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A sub-resource failure such as a broken image leaves the flag alone; only a
                // failure of the document itself switches to the error view.
                if (request.isForMainFrame()) loadError = true;
            }
        });
        try {
            webview.loadUrl(DetailUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MyWebChromClient extends WebChromeClient {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
          result.confirm();
          return true;
      }
      @Override
      public Bitmap getDefaultVideoPoster() {
          try {
              return BitmapFactory.decodeResource(AdDetialActivity.this.getApplicationContext().getResources(), R.drawable.login_bg);
          } catch (Exception e) {
              return super.getDefaultVideoPoster();
          }
      }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, against the WebView still held in the field, so the page
        // gets one last script call as the screen closes.
        getCurrentpageData();
    }

    public void getCurrentpageData() {
        /**
         * Android 4.4+的版本支持evaluateJavascript直接调用js代码
         */

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webview.loadUrl("javascript:GetUnitAndAmount()");
            /**
             * Android 4.4以下版本不支持evaluateJavascript的调用
             */
        } else {
            // On KitKat and later the script is evaluated directly; the string keeps the
            // javascript: prefix in both branches.
            webview.evaluateJavascript("javascript:GetUnitAndAmount()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }
}
