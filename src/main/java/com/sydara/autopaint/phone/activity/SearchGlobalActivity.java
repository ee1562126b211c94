/*
 * Runs a two-step global formula search and keeps a local search history beside server-supplied
 * hot terms. Submitting text from the keyboard or the right-hand button posts to GlobalSearchInit.
 * The parsed QueryInitBean reaches the main thread through the handler, where initSearchSkipData
 * picks brand, product and source ids and getQueryAllData then posts the search and opens
 * QueryResultListActivity with both JSON replies. History lives in preferences as one comma-joined
 * string with the newest term first: saveHistory prepends to it, and getLocalSearchData and
 * updateHistory build clickable chips from it. The history list's height is clamped from heights
 * that ShowButtonLayout reports through the two listener callbacks.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.model.HotSearchBean;
import com.sydara.autopaint.phone.model.QueryInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.Eyes;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.ShowButtonLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements both ShowButtonLayout callbacks. OnListener clamps the history list's height once
 * during startup, and OnListener2 records a height that later history rebuilds reapply.
 */
public class SearchGlobalActivity extends BaseActivity implements View.OnClickListener, ShowButtonLayout.OnAbove2LinesListener, ShowButtonLayout.OnAbove2LinesListener2 {

  /**
   * Read from preferences in init and sent as form fields in the init and query requests.
   */
  private String UserName;
  private String Password;
  /**
   * One shared client instance, so every request here goes through the same OkHttp configuration.
   */
  private OkHttpClient client = CommonOkHttpClient.mOkHttpClient;

  /**
   * Set only when the init reply parses and reports success; getQueryAllData forwards it to the
   * results screen through a BigBinder.
   */
  private String initQueryJsonString;

  public EditText et_search;
  public TextView  tv_right_text;

  public RelativeLayout rl_query_delete;

  public TextView tv_empty_history;
  public TextView tv_empty_hot;

  public FrameLayout fl_back_click;

  public TextView tv_search_more_hide;
  public LinearLayout ll_history_show_arrow;
  public ImageView  iv_history_show_arrow;

  public TextView tv_fy_history_search;
  public TextView tv_fy_hot_search;


  private ShowButtonLayout list_history;
  private ShowButtonLayout list_hot;
  private RelativeLayout rl_clear_all;



  private ShowButtonLayout.OnAbove2LinesListener mListener;
  private ShowButtonLayout.OnAbove2LinesListener2 mListener2;


  /**
   * Filled once at startup by getLocalSearchData and emptied by cleanHistory; updateHistory and
   * saveHistory read preferences directly rather than this list.
   */
  private List<String> mHistoryKeywords = new ArrayList<>();

  /**
   * Last submitted trimmed text, checked non-empty before any request and sent as SearchValue in
   * the query request.
   */
  private String GlobalValue = "";
  private static String TAG =  SearchGlobalActivity.class.getSimpleName();

  /**
   * Assigned on the OkHttp callback thread and read on the main thread when message 5 arrives.
   */
  private HotSearchBean hotSearchBean;
  int layoutHeight ;
  /**
   * Stays true until the first OnListener call or 1500 ms after setRootView, whichever comes
   * first; only while it is true does a reported height clamp the history list.
   */
  Boolean isFirstCome = true;

  int textViewHeight ;



  /**
   * The handler field is initialised when the activity is constructed, so it can already post the
   * delayed reset of isFirstCome here.
   */
  @Override
  protected void setRootView() {
    super.setRootView();
    setContentView(R.layout.activity_global_search);
    init();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        isFirstCome = false;
      }
    }, 1500);
  }
  /**
   * Binds views, sets translated labels and listeners, then starts the local history load and the
   * hot-term request in that order.
   */
  protected void init() {
    super.initWidget();

   // On API 19 and later the navigation bar is made translucent.
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
     getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
   }

    // 白色的状态栏
    Eyes.setStatusBarLightMode(this, Color.WHITE);

    // The activity is its own listener for both callbacks; the references are handed to
    // list_history only, not to list_hot.
    mListener = this;
    mListener2 = this;

    UserName = PrefUtils.getString(mContext, "login_user", "");
    Password = PrefUtils.getString(mContext, "login_pwd", "");

    tv_fy_history_search = (TextView)findViewById(R.id.tv_fy_history_search);
    tv_fy_hot_search = (TextView)findViewById(R.id.tv_fy_hot_search);

    tv_fy_history_search.setText(UICommUtility.getTranslateControlValue("SearchActivity","Lbl_search_history", "Search history" ));
    tv_fy_hot_search.setText(UICommUtility.getTranslateControlValue("SearchActivity","Lbl_search_hot", "Hot search" ));

    list_history = (ShowButtonLayout) findViewById(R.id.list_history);
    list_hot = (ShowButtonLayout) findViewById(R.id.list_hot);
    rl_clear_all = (RelativeLayout) findViewById(R.id.rl_clear_all);

    tv_empty_history = (TextView)findViewById(R.id.tv_empty_history);
    tv_empty_hot = (TextView)findViewById(R.id.tv_empty_hot);
    iv_history_show_arrow = (ImageView) findViewById(R.id.iv_history_show_arrow);
    tv_search_more_hide = (TextView)findViewById(R.id.tv_search_more_hide);

    ll_history_show_arrow=(LinearLayout) findViewById(R.id.ll_history_show_arrow);

    // The "More" arrow row stays hidden until OnListener reports a height.
    ll_history_show_arrow.setVisibility(View.GONE);
    tv_search_more_hide.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_personalise", "More" ));
    rl_query_delete = (RelativeLayout)findViewById(R.id.rl_query_delete);
    et_search = (EditText)findViewById(R.id.et_search);
    tv_right_text = (TextView)findViewById(R.id.tv_right_text);
    fl_back_click = (FrameLayout)findViewById(R.id.fl_back_click);

    tv_right_text.setOnClickListener(this);
    fl_back_click.setOnClickListener(this);
    rl_query_delete.setOnClickListener(this);
    rl_clear_all.setOnClickListener(this);

    tv_empty_history.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_nodata", "No data for now" ));


    tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_search", "Search" ));
    et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_search", "Search" ));


    et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; returning false for other actions leaves them to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
          GlobalValue = et_search.getText().toString().trim();
          // Empty input shows a toast and still returns true, so the keyboard action is consumed
          // without a request.
          if ("".equals(GlobalValue)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_search_bytes", "Please enter characters to search" ));
            return true;
          }
          // The request runs asynchronously; saveHistory then re-reads the same box text and
          // rebuilds the chips, and the keyboard is hidden last. The button path does not hide the
          // keyboard.
          GlobalSearchInit(GlobalValue);
          saveHistory();
          hideKeyboard();
          return true;
        }
        return false;
      }
    });

    list_history.setListener(mListener);
    list_history.setListener2(mListener2);
    ll_history_show_arrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {


        // Expanding hides the arrow row and rebuilds the chips, and the rebuild applies
        // changeHeight when it is positive.
        ll_history_show_arrow.setVisibility(View.GONE);
        updateHistory();

      }
    });
    getLocalSearchData();
    getHotSearchData();


  }

  @Override
  public void OnListener(int height) {
    // Acts only during the startup window: it shows the arrow row, fixes list_history to the
    // reported height and clears the flag, so later reports are ignored.
    if (isFirstCome){
      ll_history_show_arrow.setVisibility(View.VISIBLE);
      float dpi  = mContext.getResources().getDisplayMetrics().density;

      ViewGroup.LayoutParams params = list_history.getLayoutParams();// 取控件当前的布局参数
      params.height = height;// 把参数设置给控件对象
      params.width = params.width;
      list_history.setLayoutParams(params);
      isFirstCome = false;
    }

  }

  /**
   * Splits the stored string on commas; for example "blue,red," gives ["blue","red"], because
   * split drops the trailing empty piece. An empty preference keeps the list empty, and the
   * empty-history label is shown instead.
   */
  private void getLocalSearchData(){

    String history = PrefUtils.getString( mContext,"SEARCH_HISTORY", "");
    if (!TextUtils.isEmpty(history)){
      List<String> strList = new ArrayList<>();
      String[] results = history.split(",");
      for (String s :results) {
        strList.add(s);
      }
      mHistoryKeywords = strList;
    }
    if (mHistoryKeywords.size() > 0){
      list_history.setVisibility(View.VISIBLE);
      tv_empty_history.setVisibility(View.GONE);
    }else{
      list_history.setVisibility(View.GONE);        // 历史区域隐藏
      tv_empty_history.setVisibility(View.VISIBLE); // 无数据
    }
    for (int i = 0; i < mHistoryKeywords.size(); i++) {
      // Inflated with list_history as parent but not attached, so the parent's layout params
      // apply; the chip is added explicitly below.
      TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.hot_search_tv, list_history, false);
      tv.setSingleLine();
      textViewHeight = tv.getHeight();

      tv.setEllipsize(TextUtils.TruncateAt.END);
      tv.setText(mHistoryKeywords.get(i));
      // The tag carries the keyword so the shared click logic can read it back. Tapping a chip
      // fills the box and moves the cursor to the end without starting a search.
      tv.setTag(mHistoryKeywords.get(i));
      tv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          String key_word = (String) view.getTag();
          et_search.setText(key_word);
          et_search.setSelection(key_word.length());
        }
      });
      list_history.addView(tv);
    }

  }

  /**
   * Reached only from message 5 after its non-empty check. Chips are appended without clearing
   * list_hot first, so each call adds another set.
   */
  private void setHotData(){

    if (hotSearchBean.getData().size()>0 ){
      list_hot.setVisibility(View.VISIBLE);
      tv_empty_hot.setVisibility(View.GONE);
      for (int i = 0; i < hotSearchBean.getData().size(); i++) {
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.hot_search_tv, list_hot, false);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(hotSearchBean.getData().get(i));
        tv.setTag(hotSearchBean.getData().get(i));
        tv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String key_word = (String) view.getTag();
            et_search.setText(key_word);
            et_search.setSelection(key_word.length());
          }
        });
        list_hot.addView(tv);
      }
    }else{
      list_hot.setVisibility(View.GONE);
      tv_empty_hot.setVisibility(View.VISIBLE);
    }


  }
  /**
   * Height last reported through OnListener2; 0 means updateHistory leaves the list's height
   * alone.
   */
  public int changeHeight  = 0 ;

  /**
   * Clears and rebuilds the chips from preferences, not from mHistoryKeywords. Chips built here
   * skip the single-line and ellipsis settings that getLocalSearchData applies.
   */
  public void updateHistory() {
    list_history.setVisibility(View.VISIBLE);
    list_history.removeAllViews();
    String history = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
    String[] split = history.split(",");
    for (int i = 0; i < split.length; i++) {
      TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.hot_search_tv, list_history, false);
      tv.setText(split[i]);
      tv.setTag(split[i]);


      tv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          String key_word = (String) view.getTag();
          et_search.setText(key_word);
          et_search.setSelection(key_word.length());
        }
      });
      list_history.addView(tv);
    }


    // Reapplies the height recorded by OnListener2 so the rebuilt list keeps its collapsed size.
    if (changeHeight >0 ){
      ViewGroup.LayoutParams params = list_history.getLayoutParams();// 取控件当前的布局参数
      params.height = changeHeight;// 把参数设置给控件对象
      params.width = params.width;
      list_history.setLayoutParams(params);
    }


    tv_empty_history.setVisibility(View.GONE);
    list_history.setVisibility(View.VISIBLE);
  }

  /**
   * Prepends the box text to the stored string. With history "red," and keyword "blue" the result
   * is "blue,red,". Searching "red" again finds ",red," inside ",red," and saves nothing, so the
   * order stays the same. A first save over empty history stores "blue,", so every stored string
   * ends with a comma, which lets the whole-entry check also match the last entry. A keyword that
   * contains a comma becomes separate chips when the string is split.
   */
  public void saveHistory() {
    String keywords = et_search.getText().toString().trim();
    String history = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
    StringBuilder sb = new StringBuilder(keywords).append("," + history);
    // 整项比较，避免与已有关键字的后缀相同时被误判为重复
    if (!TextUtils.isEmpty(keywords) && !("," + history).contains("," + keywords + ",")) {
      PrefUtils.setString( mContext,"SEARCH_HISTORY", sb.toString());
    }

    // The chips are rebuilt even when nothing new was saved.
    updateHistory();
  }

  /**
   * Resetting changeHeight keeps a later rebuild from reapplying the old clamp, and the arrow row
   * is hidden again.
   */
  public void cleanHistory() {
    PrefUtils.setString( mContext,"SEARCH_HISTORY", "");
    mHistoryKeywords.clear();
    list_history.removeAllViews();
    tv_empty_history.setVisibility(View.VISIBLE);
    list_history.setVisibility(View.GONE);
    changeHeight = 0;

    ll_history_show_arrow.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fl_back_click:
        finish();
        // The exit animation is set right after finish so it applies to this screen's close.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        break;
      case R.id.rl_query_delete:
        // Clears only the box; history and results are untouched.
        et_search.setText("");
        break;
      case R.id.tv_right_text:
        GlobalValue = et_search.getText().toString().trim();
        if ("".equals(GlobalValue)) {
          ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_search_bytes", "Please enter characters to search" ));
          return;
        }

        // Unlike the keyboard path, this one leaves the soft keyboard open.
        GlobalSearchInit(GlobalValue);
        saveHistory();
        break;
      case R.id.rl_clear_all:
        cleanHistory();
        break;
      case R.id.tv_setting_brandproduct:
        startActivity(new Intent(this, SettingStepOneActivity.class));
        break;
      case R.id.tv_setting_shop:
        //跳转前先判断是否登录
        if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
          startActivity(new Intent(mContext, LoginActivity.class));
        } else {
          startActivity(new Intent(this,SetttingShopActivity.class));
        }
        break;
      case R.id.tv_setting_standard:
        startActivity(new Intent(this,  SetttingStandardActivity.class));
        break;
      case R.id.tv_setting_net:
        startActivity(new Intent(this, SetttingNetActivity.class));
        break;
      case R.id.tv_setting_modify_psw:
        //跳转前先判断是否登录
        if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
          startActivity(new Intent(mContext, LoginActivity.class));
        } else {
          startActivity(new Intent(this,ModifyPwdActivity.class));
        }
        break;
      case R.id.tv_setting_change_user:
        startActivity(new Intent(this, LoginActivity.class));

        break;
    }
  }
  /**
   * Brand, product and source values stay at these defaults until initSearchSkipData overwrites
   * them; FormulaType "advance" goes into every request here.
   */
  private String BrandName = "";
  private String ProductName="";
  private String ProductId = "0";
  private String BrandId = "";
  private String SourceId  = "-1";
  private String FormulaType = "advance";
  private String productByBrandJsonString;
  private String sourceByproductJsonString;


  /**
   * Created during construction on the main thread, so messages posted from OkHttp callbacks run
   * on that thread. The obj payloads are never read; only the what code matters.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {

        // Init reply succeeded: derive ids, then start the query request.
        case 1:
          initSearchSkipData();
          break;
        // Sent for an HTML body, unparsable JSON or a reply without the success flag.
        case 2:
          ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_nodata", "No data for now" ));
          break;
        case 3: // 隐藏加载框
          DialogLoadingUtils.closeDialog();
          break;
        // Opens ColorFormulaActivity with no extras.
        case 4:
          Intent intent = new Intent(SearchGlobalActivity.this, ColorFormulaActivity.class);
          // 跳转到配方计算页面
          startActivity(intent);
          break;
        case 5:
          // Rechecks null and empty data so setHotData can index the list directly.
          if (hotSearchBean != null && hotSearchBean.getData() != null  &&  hotSearchBean.getData().size()>0 ){
            setHotData();
          }
          break;
      }
    }
  };
  ///查询init数据
  private QueryInitBean queryInitBean = null;

  private List<QueryInitBean.BrandSetBean> BrandBeanList  = new ArrayList<>();
  private List<QueryInitBean.ProductSetBean> ProductBeanList= new ArrayList<>();
  private List<QueryInitBean.SourceSetBean> SourceBeanList= new ArrayList<>();

  /**
   * Runs on the main thread via message 1. SourceId takes the first source's region id; when the
   * source set is null or empty it keeps its previous value, which is "-1" at first. In each name
   * scan the last matching entry wins, and no match leaves the earlier name. It must finish before
   * getQueryAllData, which sends ProductId and SourceId.
   */
  private void initSearchSkipData(){
    BrandId = queryInitBean.getBrandId() + "";
    ProductId = queryInitBean.getProductId() + "";
    BrandBeanList = queryInitBean.getBrandSet();
    ProductBeanList = queryInitBean.getProductSet();
    SourceBeanList = queryInitBean.getSourceSet();
    if (SourceBeanList != null  &&  SourceBeanList.size()> 0 ){
      SourceId = SourceBeanList.get(0).getRegionId() + "";
    }

    for (int i=0; i<BrandBeanList.size(); i++){
      if (BrandId.equals(BrandBeanList.get(i).getBrandId()+"")){
        BrandName = BrandBeanList.get(i).getBrandName();
      }
    }
    for (int i=0; i<ProductBeanList.size(); i++){
      if (ProductId.equals(ProductBeanList.get(i).getProductId()+"")){
        ProductName = ProductBeanList.get(i).getProductName();
      }
    }

    getQueryAllData();
  }
  /**
   * The form carries only session and login fields; the search text goes out later as SearchValue
   * in getQueryAllData.
   */
  private void GlobalSearchInit(String searchValue) {
    if (NetConn.isNetwork(mContext)) {

      // This dialog is closed through message 3, which is sent both on failure and on any
      // response.
      DialogLoadingUtils.createLoadingDialog(mContext,"");

      RequestBody formBody = new FormBody.Builder()
              .add("Mode", Mode)
              .add("SID", SID)
              .add("FormulaType", FormulaType + "")
              .add("ModeUniqueId", ModeUniqueId)
              .add("UserName", UserName)
              .add("Password", Password)
              .build();
      Request request = new Request.Builder()
              .url(BaseUrl + IdeaApiService.GlobalSearchInit)
              .post(formBody)
              .build();

      client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          handler.obtainMessage(3, "").sendToTarget();
        }

        @Override
        public void onResponse(Call call, final Response response) throws IOException {
          // The dialog is closed before the body is checked, so every later branch only decides
          // between message 1 and message 2.
          handler.obtainMessage(3, "").sendToTarget();
          if (response.code() == 200) {
            String jsonData = response.body().string();
            // A body starting with an HTML tag is treated as no data rather than passed to Gson.
            if (jsonData.startsWith("<html>")) {
              handler.obtainMessage(2, jsonData).sendToTarget();
            } else {
              Gson gson = new Gson();
              try {
                queryInitBean = gson.fromJson(jsonData, QueryInitBean.class);
              } catch (JsonSyntaxException e) {
                handler.obtainMessage(2, jsonData).sendToTarget();
                return;
              }
              // A null parse result and a reply whose success flag is false both end in the
              // no-data toast.
              if (queryInitBean!=null && queryInitBean.isIsSucess()) {
                // Stored before message 1 is sent so the query step can forward it.
                initQueryJsonString = jsonData;
                handler.obtainMessage(1, jsonData).sendToTarget();
              } else {
                handler.obtainMessage(2, jsonData).sendToTarget();
              }
            }
          } else {
            // A non-200 reply closes the body and shows nothing further; the dialog is already
            // closed.
            response.close();
          }
        }

      });
    } else {
      // Offline: a toast only, with no dialog and no request.
      ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed" ));
    }
  }
  /**
   * Posts a fixed paging form to a fixed address; both outcomes only close the loading dialog, and
   * the body is never read.
   */
  private void Test1() {
    if (NetConn.isNetwork(mContext)) {

      DialogLoadingUtils.createLoadingDialog(mContext,"");

      RequestBody formBody = new FormBody.Builder()
              .add("BeginTime", "2019-09-09")
              .add("EndTime", "2019-09-26")
              .add("Status", "1")
              .add("PageIndex", "1")
              .add("PageSize", "10")
              .build();
      Request request = new Request.Builder()
              .url("http://203.0.113.10:8088/api/Tests/GetListByPage")
              .post(formBody)
              .build();

      client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          handler.obtainMessage(3, "").sendToTarget();
        }

        @Override
        public void onResponse(Call call, final Response response) throws IOException {
          handler.obtainMessage(3, "").sendToTarget();
        }

      });
    } else {
      ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed" ));
    }
  }
  /**
   * Posts the search with the ids chosen by initSearchSkipData and GlobalSearchType "1", then
   * opens the results list on a 200 reply.
   */
  private void getQueryAllData() {
    if (NetConn.isNetwork(mContext)) {

      DialogLoadingUtils.createLoadingDialog(mContext,"");

      RequestBody formBody = new FormBody.Builder()
              .add("Mode", Mode)
              .add("FormulaType", FormulaType + "")
              .add("ModeUniqueId", ModeUniqueId)
              .add("SID", SID)
              .add("UserName", UserName)
              .add("Password", Password)
              .add("ProductId", ProductId)
              .add("SourceId",SourceId)
              .add("SearchValue",GlobalValue)
              .add("GlobalSearchType","1")
              .build();
      Request request = new Request.Builder()
              .url(BaseUrl + IdeaApiService.GlobalQueryFormulaPreview)
              .post(formBody)
              .build();

      client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          handler.obtainMessage(3, "").sendToTarget();
        }

        @Override
        public void onResponse(Call call, final Response response) throws IOException {
          // The dialog is closed directly in the callback, and message 3 below asks for it to
          // close again.
          DialogLoadingUtils.closeDialog();
          if (response.code() == 200) {
            String jsonData = response.body().string();


            handler.obtainMessage(3, "").sendToTarget();
            // This local shadows the field, so the GlobalValue extra is the box text when the
            // reply arrives, while SearchValue in the request used the text captured at
            // submission.
            String GlobalValue = et_search.getText().toString().trim();

            Intent intent = new Intent(
                   SearchGlobalActivity .this,
                    QueryResultListActivity.class);

            // The query JSON travels as a plain string extra, but the init JSON is wrapped in a
            // BigBinder under "BigData" inside a nested bundle, which the receiver must unwrap
            // from the "bundle" extra.
            intent.putExtra("finalResult", jsonData);

            BigBinder binder = new BigBinder(initQueryJsonString);
            Bundle bundle = new Bundle();
            bundle.putBinder("BigData", binder);
            intent.putExtra("bundle", bundle);


            // Filter extras are blank, with "-1" for group and type; GlobalSearch "1" and
            // IsGlobalSearch true mark results that come from this screen.
            intent.putExtra("Auto", "");
            intent.putExtra("AutoId", "");
            intent.putExtra("ColorDesc", "");
            intent.putExtra("ColorDescId", "");
            intent.putExtra("ColorGroupId", "-1");
            intent.putExtra("ColorTypeId", "-1");
            intent.putExtra("InnerColorCode", "");
            intent.putExtra("Manufacturer", "");
            intent.putExtra("ManufacturerId", "");
            intent.putExtra("StandardCode", "");
            intent.putExtra("StandardCodeId", "");
            intent.putExtra("Year", "");
            intent.putExtra("GlobalSearch", "1");


            intent.putExtra("BrandId", BrandId);
            intent.putExtra("ProductId", ProductId);
            intent.putExtra("SourceId", SourceId);
            intent.putExtra("FormulaType", FormulaType);
            intent.putExtra("UserId", UserId);
            intent.putExtra("Mode", Mode);
            intent.putExtra("GlobalValue", GlobalValue);
            intent.putExtra("IsGlobalSearch", true);


            intent.putExtra("title_text", "查询结果");

            startActivity(intent);
            // Passing 0 for both animations opens the results without a transition.
            SearchGlobalActivity.this.overridePendingTransition(0, 0);
          } else {
            response.close();
          }
        }

      });
    } else {
      ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed" ));
    }
  }
  /**
   * Called once from init. A JSON parse error returns silently and leaves the hot section as the
   * layout defines it; a successful parse posts message 5, which does the null and size checks.
   */
  private void getHotSearchData() {
    if (NetConn.isNetwork(mContext)) {
      DialogLoadingUtils.createLoadingDialog(mContext,"");
      RequestBody formBody = new FormBody.Builder()
              .add("UserId", UserId)
              .add("SID", SID)
              .add("Mode", Mode)
              .add("FormulaType", FormulaType + "")
              .add("ModeUniqueId", ModeUniqueId)
              .build();
      Request request = new Request.Builder()
              .url(BaseUrl + IdeaApiService.GetHotSearchItem)
              .post(formBody)
              .build();

      client.newCall(request).enqueue(new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          handler.obtainMessage(3, "").sendToTarget();

        }
        @Override
        public void onResponse(Call call, final Response response) throws IOException {
          DialogLoadingUtils.closeDialog();
          if (response.code() == 200) {
            String jsonData = response.body().string();
            Gson gson = new Gson();
            try {
              hotSearchBean = gson.fromJson(jsonData, HotSearchBean.class);
            } catch (JsonSyntaxException e) {
              return;
            }
            handler.obtainMessage(5, "").sendToTarget();
          } else {
            response.close();
          }

        }

      });
    } else {
      ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed" ));
    }
  }


  private void hideKeyboard() {
    // 拿到InputMethodManager
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // 如果window上view获取焦点 && view不为空
    if (imm.isActive()  &&  getCurrentFocus()!=null) {
      // 拿到view的token 不为空
      if (getCurrentFocus().getWindowToken() != null) {
        // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  /**
   * Only records the height; updateHistory applies it when it is positive, and cleanHistory resets
   * it to 0.
   */
  @Override
  public void OnListener2(int changeHeight) {
    this.changeHeight = changeHeight;
  }


}
