/*
 * Builds a comment on a paint formula and posts it to the server. The user picks a result level
 * from a list dialog, fills in text fields, can attach photos, and ticks repair sites on a web
 * page shown in a WebView. On submit, commitAddComment checks the network and that a result was
 * chosen. getCurrentpageData then asks the page script for the ticked parts, and commitData sends
 * everything as an okhttp form post. Fields carry state between these steps: FormulaResult comes
 * from the dialog, img2Base64String from bitMapToString after a photo pick, and chooseCarPart from
 * the script callback; server replies reach the UI through handler or a delayed runnable.
 */
package com.sydara.autopaint.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.picselector.ImageUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.imageselector.Matisse;
import com.sydara.imageselector.MimeType;
import com.sydara.imageselector.engine.impl.GlideEngine;
import com.sydara.imageselector.internal.entity.CaptureStrategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论
 */
public class AddCommentActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "AddCommentActivity";

    private LinearLayout ll_comment_result_state_click;
    private TextView tv_comment_result_state;
    private EditText et_comment_content;
    private EditText et_comment_phone;
    private EditText et_comment_carcode;
    private EditText et_comment_car;
    private WebView webview;
    private TextView tv_comment_commit;
    private TextView tv_comment_carpart_fy;
    /**
     * Broadcast only after a successful submit, just before the activity finishes, so components
     * registered for this action hear that a comment was added.
     */
    private Intent intent = new Intent("com.sydara.add.comment.RECEIVER");
    /**
     * UserName and Password are read from preferences in initView and posted with every comment
     * form.
     */
    private String UserName = "";
    private String Password = "";
    /* 图片选择 */
    public List<Bitmap> tempSelectList = new ArrayList<>();
    /**
     * The four formula identity values come from the launching Intent in initCommentData and are
     * posted unchanged, except that FormulaVersionDate has each "/" replaced by "-", so a/b/c is
     * sent as a-b-c.
     */
    String OrigenBrandName = "";
    String OrigenProductName = "";
    String ColorCode = "";
    String FormulaVersionDate = "";
    /**
     * Set only by onReceivedError for main-frame failures; onPageFinished reads it to decide
     * whether the WebView is shown.
     */
    private Boolean loadError = false;
    /**
     * Request code passed to the image picker; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE_CHOOSE = 21;
    /**
     * Holds the Base64 text of every attached picture joined by "^", or "" when none;
     * bitMapToString rebuilds it and commitData posts it as ImageContent.
     */
    String img2Base64String = "";
    /* Utils */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 2 means any failure; msg.obj carries an error code or HTTP status but only
                // the generic "Submit failed" toast is shown.
                case 2: {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                }
                // what 8 repeats the success path: broadcast, toast, then close the screen.
                case 8: {
                    sendBroadcast(intent);
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    break;
                }
                default:
                    break;

            }
        }
    };

    /**
     * The four translated labels for the formula result; a label's index plus one becomes
     * FormulaResult, so their order fixes the numbers sent ("Not available" is 1, "Directly
     * available" is 4).
     */
    private List<String> commentResultList = new ArrayList<>();
    private String currResultState = "";
    /**
     * Created on the first open and reused, while its list adapter and click listener are set
     * again on every open.
     */
    private Dialog commentResultStateDialog;
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private RelativeLayout mDialogContent;

    private String commentState;
    private String commentContent;
    private String commentPhone;
    private String commentCarCode;
    private String commentCar;
    /**
     * Starts at "1", but a submit needs a chosen state, and choosing one always overwrites this
     * value.
     */
    private String FormulaResult = "1";
    private GridView gv_add_pic;
    /**
     * Shares tempSelectList with the activity, so a bitmap added to that list appears once
     * notifyDataSetChanged is called; bitMapToString reads the pictures back through
     * getAdapterList.
     */
    public GridvViewPicAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        // initView must run before initCommentData, because initCommentData sets an adapter on
        // gv_add_pic, which initWidgets looks up.
        initView();
        initCommentData();
    }

    /* 初始化界面 */
    private void initView() {
        // Translucent navigation is only requested on API 19 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        initWidgets();
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_comment", "Comment"));
        setTitleBack(true, 0);
        String language = PrefUtils.getString(mContext, "default_language", "en-US");
        // Builds the repair-site page address from saved preferences; with the defaults the query
        // part is "?language=en-US&dot=.&newFlag=1".
        String url = PrefUtils.getString(mContext, "baseUrlShort", "") + "/Mobile/Detail/AutoAmount?language=" + language + "&dot=" + PrefUtils.getString(mContext, "default_dot", ".") + "&newFlag=1";
        initWebViewData(url);
    }

    /* 初始化控件 */
    private void initWidgets() {
        ll_comment_result_state_click = (LinearLayout) getView(R.id.ll_comment_result_state_click);
        tv_comment_result_state = (TextView) getView(R.id.tv_comment_result_state);
        et_comment_content = (EditText) getView(R.id.et_comment_content);
        et_comment_phone = (EditText) getView(R.id.et_comment_phone);
        et_comment_carcode = (EditText) getView(R.id.et_comment_carcode);
        et_comment_car = (EditText) getView(R.id.et_comment_car);
        webview = (WebView) findViewById(R.id.webview);
        tv_comment_commit = (TextView) getView(R.id.tv_comment_commit);
        tv_comment_carpart_fy = (TextView) getView(R.id.tv_comment_carpart_fy);
        tv_comment_carpart_fy.setText(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_carpart", "Repair Site"));
        tv_comment_result_state.setHint(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_choose", "Please choose"));
        et_comment_content.setHint(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_input_comment", "Please enter comment"));
        et_comment_phone.setHint(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_input_phone", "Please enter phone"));
        et_comment_carcode.setHint(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_input_carnumber", "Please enter carNumber"));
        et_comment_car.setHint(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_input_car", "Please enter model"));
        gv_add_pic = (GridView) getView(R.id.gv_add_pic);
        // Both clickable views route to onClick, which switches on the view id.
        ll_comment_result_state_click.setOnClickListener(this);
        tv_comment_commit.setOnClickListener(this);
        initLanguage();
    }

    /* 语言转换 */
    private void initLanguage() {
        // Maps each label view id to its translation key under the "AddCommentPage" section.
        HashMap<Integer, String> maps = new HashMap<>();
        maps.put(R.id.tv_comment_result_state_fy, "Lbl_addcomment_formula_result");
        maps.put(R.id.tv_comment_content_fy, "Lbl_addcomment_comment_content");
        maps.put(R.id.tv_comment_phone_fy, "Lbl_addcomment_contract");
        maps.put(R.id.tv_comment_carcode_fy, "Lbl_addcomment_carnumber");
        maps.put(R.id.tv_comment_car_fy, "Lbl_addcomment_car");
        maps.put(R.id.tv_comment_pic_upload_fy, "Lbl_addcomment_loadpic");
        maps.put(R.id.tv_comment_commit, "Lbl_addcomment_commit_comment");
        UICommUtility.LanguageTranslateControls(this, "AddCommentPage", maps);
    }

    /* webview加载网页 */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebViewData(String url) {
        WebSettings webSettings;
        webSettings = webview.getSettings();
        // JavaScript must stay enabled because getCurrentpageData calls the page function
        // GetCheckAutoParts to read the ticked repair sites.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The chrome client supplies a video poster and confirms JavaScript alerts without showing
        // them; the progress override only calls the parent.
        webview.setWebChromeClient(new MyWebChromClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load inside this WebView (false), while any other scheme is
                // consumed (true) and not loaded anywhere.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // loadError is set when the main page fails to load and is never cleared here, so
                // after that the view stays hidden for later page loads.
                if (!loadError) {
                    webview.setVisibility(View.VISIBLE);
                } else {
                    webview.setVisibility(View.GONE);
                }
            }

            // Only a main-frame failure sets loadError, so a failed image or script on an
            // otherwise loaded page does not hide the view.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        });
        //访问网页
        try {
            webview.loadUrl(url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* 初始化状态数据 */
    private void initCommentData() {
        commentResultList.add(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_no_available", "Not available"));
        commentResultList.add(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_major_available", "Available in major"));
        commentResultList.add(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_scro_available", "Fine tuning available"));
        commentResultList.add(UICommUtility.getTranslateControlValue("AddCommentPage", "Lbl_addcomment_directly_available", "Directly available"));
        Intent bindIntent = getIntent();
        OrigenBrandName = bindIntent.getStringExtra("OrigenBrandName");
        OrigenProductName = bindIntent.getStringExtra("OrigenProductName");
        ColorCode = bindIntent.getStringExtra("ColorCode");
        FormulaVersionDate = bindIntent.getStringExtra("FormulaVersionDate");
        // The grid gets one extra trailing cell beyond the pictures, which the item listener below
        // treats as the add entry.
        mAdapter = new GridvViewPicAdapter(mContext, tempSelectList, 1);
        gv_add_pic.setAdapter(mAdapter);
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the last cell is the "add picture" entry
                if (position == tempSelectList.size()) {
                    pickImage();
                }
            }
        });
    }

    /**
     * Opens the picker for images only, one at a time, with camera capture saved through the app's
     * file provider; the choice returns in onActivityResult with REQUEST_CODE_CHOOSE.
     */
    private void pickImage() {
        Matisse.from(AddCommentActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.sydara.autopaint.phone.ui.yatu.fileprovider", "test"))
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.dp160))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the picture list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            // Only the first path is used, matching maxSelectable(1) in pickImage.
            if (!TextUtils.isEmpty(pathList.get(0))) {
                Bitmap bitPhoto = ImageUtils.getBitmap(pathList.get(0));
                // Each pick appends, so repeated picks build up several pictures that are all sent
                // together.
                tempSelectList.add(bitPhoto);
                if (mAdapter != null) {
                    // The grid is resized to fit its items before the adapter redraws, so a new
                    // row does not get clipped.
                    setGridViewHeightBasedOnChildren(gv_add_pic);
                    mAdapter.notifyDataSetChanged();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitMapToString();
                    }
                }).run();
            }
        }
    }

    /**
     * Rebuilds the whole image string from every bitmap in the adapter on each call; for three
     * pictures A, B, C the result is base64(A)^base64(B)^base64(C), for one picture it has no
     * separator, and with none it is "".
     */
    public void bitMapToString() {
        if (mAdapter != null && mAdapter.getAdapterList() != null && mAdapter.getAdapterList().size() > 0) {
            StringBuffer stringBuilder = new StringBuffer();
            try {
                Bitmap bit;
                for (int i = 0; i < mAdapter.getAdapterList().size(); i++) {
                    bit = mAdapter.getAdapterList().get(i);
                    img2Base64String = ImageUtils.bitmapToBase64(bit);
                    // A separator is appended after every item except the last, so the string
                    // never ends with "^".
                    if (mAdapter.getAdapterList().size() == 1 || mAdapter.getAdapterList().size() == (i + 1)) {
                        stringBuilder.append(img2Base64String);
                    } else {
                        stringBuilder.append(img2Base64String).append("^");
                    }
                }
                img2Base64String = stringBuilder.toString();
            } catch (Exception ignored) {
            }
        } else {
            img2Base64String = "";
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_comment_result_state_click:
                showResultStateChoiceDialog();
                break;
            case R.id.tv_comment_commit:
                // Any runtime exception thrown while building or sending the comment ends in the
                // generic failure toast instead of a crash.
                try {
                    commitAddComment();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示评论状态
     */
    private void showResultStateChoiceDialog() {
        if (commentResultStateDialog == null) {
            commentResultStateDialog = new BaseDialogNormal(AddCommentActivity.this, R.style.MyDialogStyle,
                    R.layout.dialog_show_text_select);
        }
        // The list view and its container come from the dialog layout and are looked up again on
        // each open.
        mContentListView = (ListView) commentResultStateDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) commentResultStateDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, commentResultList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currResultState = commentResultList.get(position);
                // For example, tapping "Fine tuning available" at position 2 sets FormulaResult to
                // "3".
                FormulaResult = (position + 1) + "";
                tv_comment_result_state.setText(currResultState);
                commentResultStateDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams ll = mDialogContent.getLayoutParams();
        // The dialog body is sized from the screen size in MyApplication, 70% wide and 40% high; a
        // 1080-pixel-wide screen gives 756.
        ll.width = (int) (MyApplication.sScreenWidth * 0.7);
        ll.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(ll);
        commentResultStateDialog.setCanceledOnTouchOutside(true);
        commentResultStateDialog.show();

    }

    /**
     * 提交评论
     * 1.检查网络
     * 2.提交评论
     */
    private void commitAddComment() {
        // Returns early with a toast when offline; commitData checks the network again before
        // sending.
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        // This text stays empty until a state is picked, because initWidgets only sets a hint, and
        // getText does not return hint text.
        commentState = tv_comment_result_state.getText().toString().trim();
        commentContent = et_comment_content.getText().toString().trim();
        commentPhone = et_comment_phone.getText().toString().trim();
        commentCarCode = et_comment_carcode.getText().toString().trim();
        commentCar = et_comment_car.getText().toString().trim();
        // Stops with a translated prompt when no formula result was picked; the other fields may
        // be empty.
        if ("".equals(commentState)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000106", "Please select formula result"));
            return;
        }
        // Sending continues asynchronously once the page has reported the ticked repair sites.
        getCurrentpageData();
    }

    /**
     * Repair sites returned by the page script; posted as AutoParts and set again on every submit.
     */
    String chooseCarPart = "";

    public void getCurrentpageData() {
        // Below API 19 loadUrl cannot return the script's value, so the comment is posted with no
        // repair sites.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if (sdk < android.os.Build.VERSION_CODES.KITKAT) {
            webview.loadUrl("javascript:GetCheckAutoParts()");
            chooseCarPart = "";
            commitData();
        } else {
            // evaluateJavascript delivers the result on the main thread as JSON text, so a string
            // result arrives with its quotes and is posted that way; only a Java null becomes "".
            webview.evaluateJavascript("javascript:GetCheckAutoParts()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    chooseCarPart = s;
                    if (chooseCarPart == null) {
                        chooseCarPart = "";
                    }
                    commitData();
                }
            });
        }
    }

    private void commitData() {
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog stays up until an okhttp callback closes it.
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // Clears the image string when no pictures are attached, so a value from an earlier
            // bitMapToString run is not sent.
            if (mAdapter.getAdapterList().size() == 0) {
                img2Base64String = "";
            }
            FormBody formBody = new FormBody.Builder()
                    //添加的键值对
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandName", OrigenBrandName)
                    .add("ProductName", OrigenProductName)
                    .add("ColorCode", ColorCode)
                    .add("FormulaVersionDate", FormulaVersionDate.replace("/", "-"))
                    .add("FormulaResult", FormulaResult)
                    .add("Content", commentContent)
                    .add("Contract", commentPhone)
                    .add("CarNumber", commentCarCode)
                    .add("Model", commentCar)
                    .add("ImageContent", img2Base64String)
                    .add("ImageExtensionName", "")
                    .add("AutoParts", chooseCarPart)
                    .build();
            // The endpoint is BaseUrl plus the AddComment path, posted as a URL-encoded form.
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.AddComment)
                    .post(formBody)
                    .build();
            // enqueue runs the request off the main thread, and its callbacks also run there, so
            // they reach the UI only through handler.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The message uses what 2, which handleMessage shows as "Submit failed".
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog is closed before the reply is parsed, so it also closes
                    // when parsing fails.
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String text = response.body().string();
                        // These defaults make a body that cannot be parsed as JSON fall into the
                        // failure branch, because isSucess stays null.
                        Boolean isSucess = null;
                        String ErrorCode = null;
                        String data = "0";
                        try {
                            JSONObject jsonObject = new JSONObject(text);
                            isSucess = jsonObject.getBoolean("IsSucess");
                            ErrorCode = jsonObject.getString("ErrorCode");
                            data = jsonObject.getString("Data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success needs all three checks: IsSucess true, ErrorCode equal to the
                        // text "null" (which org.json getString returns for a JSON null), and Data
                        // as a positive number; {"IsSucess":true,"ErrorCode":null,"Data":"5"}
                        // passes, while Data "0" fails.
                        if (isSucess != null && isSucess && "null".equals(ErrorCode) && (Integer.parseInt(data) > 0)) {
                            // After one second on the main thread this broadcasts the change,
                            // shows the success toast and finishes the activity.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DialogLoadingUtils.closeDialog();
                                    sendBroadcast(intent);
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                                    finish();
                                }
                            }, 1000);
                        } else {
                            handler.obtainMessage(2, ErrorCode == null ? "" : ErrorCode).sendToTarget();
                        }
                    } else {
                        // On a non-200 status the body is closed without being read, and the
                        // status code goes out as the message object.
                        response.body().close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Handles browser-side events for the repair-site page.
     */
    class MyWebChromClient extends WebChromeClient {


        /**
         * 默认视频图片
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap bitmap = null;
            try {
                // Uses the login background image as the video poster, and falls back to the
                // default poster if decoding throws.
                bitmap = BitmapFactory.decodeResource(
                        getApplicationContext().getResources(),
                        R.drawable.login_bg);
            } catch (Exception e) {
                return super.getDefaultVideoPoster();
            }
            return bitmap;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms each JavaScript alert at once without showing it, so page scripts waiting
            // on alert() continue.
            result.confirm();
            return true;
        }
    }


    /**
     * Gives the grid a fixed height so it does not scroll inside its parent: each item is measured
     * unconstrained and every height is added as if the items were stacked in one column, plus one
     * pixel per gap; three 200-pixel items give 602.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取listview的adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // Without an adapter there is nothing to measure and the height is left as it is.
        if (listAdapter == null) {
            return;
        }

        int col = listAdapter.getCount();
        int totalHeight = 0;
        // 计算所有item高度之和
        for (int i = 0; i < col; i++) {
            // 获取gridview的每一个item
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            // 获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        // 获取gridview的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Adds one pixel for each of the count minus one gaps between items.
        int allSpace = listAdapter.getCount() - 1;
        params.height = totalHeight + allSpace;
        // 设置gridview的参数
        gridView.setLayoutParams(params);
    }
}
