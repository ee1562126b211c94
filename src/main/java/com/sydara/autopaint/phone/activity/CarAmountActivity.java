/*
 * Shows the web page named by the "url" extra, under the "title" extra, with a progress bar while
 * it loads. The OK button stays hidden until a page finishes without a main-frame error. Tapping
 * it runs the page's JavaScript GetUnitAndAmount(); on API 19 and above, the returned value is
 * sent back to the caller under "car_amount_unit" with result code 101 and the screen closes.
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

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

/*
    车辆和金额选择
*/
public class CarAmountActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "AdDetialActivity";
    private WebView webview;
    private String title = "广告页";
    ProgressBar progressBar1;
    TextView tvLost;
    private String DetailUrl;
    private String DetailTitle;
    /**
     * Set only by onReceivedError for main-frame requests; onPageFinished reads it to choose
     * between the page and the error text.
     */
    private Boolean loadError = false;
    private TextView tvTitle;
    private TextView tv_btn_sure;
    /**
     * The result code the caller receives along with the unit and amount, in place of the standard
     * RESULT_OK.
     */
    final int RESULT_CODE = 101;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detial_car);
        initView();
    }

    private void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        Intent intent = getIntent();
        DetailUrl = intent.getStringExtra("url");
        DetailTitle = intent.getStringExtra("title");
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        tvLost = (TextView) findViewById(R.id.tv_lost);
        webview = (WebView) findViewById(R.id.webview);
        tv_btn_sure = (TextView) findViewById(R.id.tv_btn_sure);
        tvLost.setVisibility(View.GONE);
        // The button cannot be tapped until onPageFinished makes it visible, so the script is not
        // called on an unloaded page.
        tv_btn_sure.setClickable(false);
        tv_btn_sure.setVisibility(View.GONE);
        tv_btn_sure.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok","OK"));
        tvLost.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_page_load_error","Load page failed"));
        setSupportActionBar(initToolbar());
        setTitleName(DetailTitle);

        setTitleBack(true,0);

        // Any exception from WebView setup is only printed; the screen stays open without a loaded
        // page.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用前端方法
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // Below API 19, loadUrl runs the script but returns no value, so on that path
                    // no result is set and the screen does not close.
                    webview.loadUrl("javascript:GetUnitAndAmount()");
                } else {
                    webview.evaluateJavascript("javascript:GetUnitAndAmount()",new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            //直接在ReceiveValue方法中获取
                            Intent intent = new Intent();
                            // evaluateJavascript delivers the return value JSON-encoded; for
                            // example, a JS string arrives with surrounding quotes, and undefined
                            // arrives as "null".
                            intent.putExtra("car_amount_unit",value);
                            setResult(RESULT_CODE,intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    public void initData() {
        WebSettings settings = webview.getSettings();
        //如果访问的页面中有Javascript,则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能

        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.setWebChromeClient(new MyWebChromClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100; only 100 hides the bar, and every other value shows
                // it and updates its position.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值

                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from handling links that are not http or https,
                // and nothing else is done with them, so such links do nothing. Returning false
                // lets the WebView load http(s) links itself.
                if(!url.startsWith("http:") && !url.startsWith("https:")){

                    return true;
                }
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // loadError is never reset. After any main-page error, every later finished page
                // shows the error text and hides the WebView.
                if (!loadError) {
                    tvLost.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    tv_btn_sure.setClickable(true);
                    tv_btn_sure.setVisibility(View.VISIBLE);
                } else {
                    tvLost.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    tv_btn_sure.setClickable(false);
                    tv_btn_sure.setVisibility(View.GONE);
                }
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors on sub-resources such as images are ignored, so only a failed page load
                // marks the screen as failed.
                if (request.isForMainFrame()) loadError = true;
            }
        });
        try {
            webview.loadUrl(DetailUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Supplies the login_bg drawable as the video poster, falling back to the default poster if
     * decoding throws. JS alerts are confirmed immediately without a dialog, so scripts that call
     * alert() carry on.
     */
    class MyWebChromClient extends WebChromeClient{
        public Bitmap getDefaultVideoPoster() {
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.login_bg);
            } catch (Exception e) {
                bitmap = super.getDefaultVideoPoster();
            }
            return bitmap;
        }
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
            jsResult.confirm();
            return true;
        }

    }

    /**
     * Does the same as the OK button's handler: it runs GetUnitAndAmount() and, on API 19 and
     * above, returns the value with RESULT_CODE and closes the screen.
     */
    public void getCurrentpageData(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webview.loadUrl("javascript:GetUnitAndAmount()");
        }  else {
            webview.evaluateJavascript("javascript:GetUnitAndAmount()",new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String value) {
                    //直接在ReceiveValue方法中获取
                    Intent intent = new Intent();
                    intent.putExtra("car_amount_unit",value);
                    setResult(RESULT_CODE,intent);
                    finish();
                }
            });
        }
    }

}
