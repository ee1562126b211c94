/*
 * Shows a paged list of update records between two chosen dates and, when a row is tapped, opens
 * that record's formula detail screen. Each request posts form fields through the OkHttp client
 * with the stored login, and its callback runs on a background thread. The callback parses the
 * JSON with Gson into fields and sends numbered messages to the main-thread handler, which changes
 * the list, toasts or starts the next activity. Paging state (PageIndex, TotalPage, isLoadMore)
 * and the accumulated rows in TotalHistoryDataBean are shared by the search button, the XListView
 * refresh and load-more callbacks, and handler cases 2 and 4. The file also holds customer edit
 * and delete dialogs that post to their own endpoints and report back through the same handler.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.HistoryUpdateListAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.MyDateUtils;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.DatePickInput;
import com.sydara.autopaint.phone.widget.DoubleEditText;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller that acts as the click listener for the search button and the date frames, and
 * as the XListView listener for pull-to-refresh and load-more. Fields such as SID, Mode,
 * ModeUniqueId, UserId, BaseUrl, client and mContext come from BaseActivity and are sent with
 * every request.
 */
public class HistoryUpdaterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private static final String TAG = "HistoryUpdaterActivity";
    private String UniqueID;
    /**
     * Last parsed page of the record query. Handler case 4 reads its total count to work out
     * TotalPage, so it must be assigned before message 4 is sent.
     */
    private FinalResultListBean finalResultListBean;
    private String PriceRate;
    private RelativeLayout rl_content_main;
    private TextView tv_fy_delete_comtent_des;
    private TextView tv_fy_delete_comtent_title;
    private RelativeLayout mDialogContent;
    private final String title = "更新历史";
    private DatePickInput tv_history_start_time;
    private FrameLayout fl_start_time_click;
    private FrameLayout fl_end_time_click;
    private DatePickInput tv_history_end_time;
    private TextView tv_history_search;
    private TextView tv_empty;
    /**
     * One-based page number sent as CurrentPage. Search and refresh reset it to 1, load-more adds
     * one, and handler case 2 takes one back when a later page comes back empty.
     */
    private int PageIndex = 1;//页数
    private final int PageSize = 50;//每页行数
    /**
     * Page count derived in handler case 4 from the server's total count. It starts at 1, so
     * load-more stays disabled until a first page arrives that reports more rows.
     */
    private int TotalPage = 1;//总页数
    /**
     * Chooses the branch in handler case 4: true appends the new page to the list, false replaces
     * the list with it.
     */
    private Boolean isLoadMore = false;//加载更多标记
    /**
     * UserName and Password are read from preferences in initView and posted with the record query
     * and the formula detail request.
     */
    private String UserName = "";
    private String Password = "";
    /**
     * StartTime and EndTime hold the trimmed text of the two date inputs. They are re-read before
     * every query so that each request uses what the inputs show at that moment.
     */
    private String StartTime = "";
    private String EndTime = "";
    /**
     * List with a header row, which is why row click positions are shifted down by one before they
     * index the data.
     */
    private XListView listview_history;
    /**
     * Every row loaded so far, in display order. Row clicks and handler case 9 index into it. When
     * page 1 arrives it is set to the list object parsed from that page, and load-more pages are
     * appended to it.
     */
    private List<FinalResultListBean.DataBean> TotalHistoryDataBean;
    /**
     * Rows of the most recent page only. Handler case 4 hands it to the adapter.
     */
    private List<FinalResultListBean.DataBean> historyDataBean;
    private HistoryUpdateListAdapter historyUpdateListAdapter;
    /**
     * Sent as the UpdateRecord field of the formula detail request and forwarded unchanged as an
     * extra to ColorFormulaActivity.
     */
    String UpdateRecord = "1";
    /**
     * Raw JSON of the last formula detail response. Handler case 9 forwards it as
     * detial_init_json, so the next screen receives the same text that was parsed here.
     */
    String initDetialPageJson;
    private TextView tv_cancle;
    private TextView tv_commit;
    private EditText et_price_rate;
    private TextView tv_commit_click;
    private CheckBox cb_price_add;
    private CheckBox cb_price_declear;
    private String CustomerId;
    private String customerNameCurr;
    private String customerRate;
    private String customerCity;
    private String customerAddress;
    private String customerTel;
    private String customerZcode;
    private String customerEmail;
    private String customerRemark;
    private String OriginalCustomerName;
    private EditText et_edit_single_customer_name;
    private DoubleEditText et_edit_single_customer_rate;
    private EditText et_edit_single_city;
    private EditText et_edit_single_address;
    private EditText et_edit_single_tel;
    private EditText et_edit_single_zcode;
    private EditText et_edit_single_email;
    private EditText et_edit_single_remark;
    private TextView tv_edit_single_title;
    /**
     * Parsed formula detail. Handler case 9 reads element 0 of its brand set, products and
     * versions, so a response without those entries cannot open the detail screen.
     */
    FormulaDetialBean formulaDetialBean = null;
    /**
     * Starts as OEM. Handler case 9 overwrites it with the clicked row's formula type and then
     * maps it to the value the detail screen receives.
     */
    String FormulaType = "OEM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //让底部导航栏半透明.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The layout has to be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_history_update);
        initView();
    }

    private ImageView title_back;
    private ImageView iv_right01;

    private void initActionBar() {
        rl_content_main = (RelativeLayout) findViewById(R.id.rl_content_result);
        ScreenUtils.setImmerseLayout(rl_content_main, this);
    }

    /**
     * Wires the views, reads the stored credentials and then runs the first record query. The
     * query is last because it reads the credentials and the current text of both date inputs.
     */
    private void initView() {

        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        rl_content_main = (RelativeLayout) findViewById(R.id.rl_content_result);

        fl_start_time_click = findViewById(R.id.fl_start_time_click);
        fl_end_time_click = findViewById(R.id.fl_end_time_click);

        // If either date frame is missing from the layout, the resulting NullPointerException is
        // caught and printed, and the rest of the setup still runs.
        try {
            fl_start_time_click.setOnClickListener(this);
            fl_end_time_click.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_history_start_time = (DatePickInput) findViewById(R.id.tv_history_start_time);
        tv_history_end_time = (DatePickInput) findViewById(R.id.tv_history_end_time);
        tv_history_search = (TextView) findViewById(R.id.tv_history_search);

        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listview_history = (XListView) findViewById(R.id.listview_history);

        // Pull-to-refresh is on from the start. Load-more stays off until handler case 4 finds
        // more than one page.
        listview_history.setPullRefreshEnable(true);
        listview_history.setPullLoadEnable(false);
        listview_history.setRefreshTime(getTime());
        listview_history.setXListViewListener(this);


        // The date inputs are given their initial values here, before the closing
        // UpdateRecordQuery reads their text as the query range.
        tv_history_start_time.setStartDate(1);
        tv_history_end_time.setEndDate();
        tv_history_search.setOnClickListener(this);

        try {
            setSupportActionBar(initToolbar());

            setTitleName(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_history_title", "Update Record"));

            setTitleBack(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is filled later, by setList and addList in handler case 4, once a page has
        // been parsed.
        historyUpdateListAdapter = new HistoryUpdateListAdapter(mContext, TotalHistoryDataBean);
        listview_history.setAdapter(historyUpdateListAdapter);//绑定适配器数据


        listview_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that UICommUtility.isFastClick reports as too quick are dropped, so a burst
                // of taps does not start several detail requests.
                if (UICommUtility.isFastClick()) {
                    return;
                }

                // For example, the first data row arrives as position 1 and becomes index 0 into
                // TotalHistoryDataBean.
                position = position - 1;//由于头部多了一个，所以要改点击事件
                TotalHistoryDataBean.get(position).getFormulaVersionDate();

                // The index is kept in a field because the detail response is asynchronous, and
                // handler case 9 must read the same row once it arrives.
                mFormulaItemClickPosition = position;
                // Any exception thrown while building or sending the detail request is printed
                // here instead of ending the click handler.
                try {
                    getFormulaDetial(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Labels are translated before the first query fires, so the header texts are set while
        // the list is still loading.
        initLanguage();

        UpdateRecordQuery();
    }

    /**
     * Maps each header and label view id to its text key under the UpdateHistoryPage section and
     * hands the map to UICommUtility.LanguageTranslateControls to set the texts.
     */
    private void initLanguage() {
        HashMap<Integer, String> id2language = new HashMap<>();
        id2language.put(R.id.tv_fy_start_time, "Lbl_update_starttime");
        id2language.put(R.id.tv_fy_end_time, "Lbl_update_endtime");
        id2language.put(R.id.tv_history_search, "Lbl_update_search");

        id2language.put(R.id.tv_yatu_code, "Lbl_update_yatucolorcode");
        id2language.put(R.id.tv_update_maker, "Lbl_update_maker");
        id2language.put(R.id.tv_update_colorcode, "Lbl_update_colorcode");
        id2language.put(R.id.tv_update_auto, "Lbl_update_auto");

        UICommUtility.LanguageTranslateControls(this, "UpdateHistoryPage", id2language);
    }

    /**
     * Posts the identifying fields of the tapped row (color ids, brand, product, code, version
     * date and more) to the formula detail endpoint. Each + "" turns a value into a string, so a
     * null reference is sent as the text null. A usable response is passed to handler case 9,
     * which opens the detail screen; other outcomes end in a toast or, on a network failure, only
     * in closing the loading dialog. When there is no network, nothing is sent and a toast is
     * shown on the calling thread.
     */
    private void getFormulaDetial(int position) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody body = new FormBody.Builder()
                    .add("SID", SID)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("MainInnerColorId", TotalHistoryDataBean.get(position).getInnerColorId() + "")
                    .add("BrandId", TotalHistoryDataBean.get(position).getBrandId() + "")
                    .add("ProductId", TotalHistoryDataBean.get(position).getProductSeriesId() + "")
                    .add("InnerCode", TotalHistoryDataBean.get(position).getInnerCode() + "")
                    .add("Rgb", TotalHistoryDataBean.get(position).getRgb() + "")
                    .add("ColorDescribe", TotalHistoryDataBean.get(position).getColorDescribe() + "")
                    .add("FormulaVersionDate", TotalHistoryDataBean.get(position).getFormulaVersionDate() + "")
                    .add("StandardCode", TotalHistoryDataBean.get(position).getStandardCode())
                    .add("OriginalManufacture", TotalHistoryDataBean.get(position).getOriginalManufacture())
                    .add("OriginalAuto", TotalHistoryDataBean.get(position).getOriginalAuto())
                    .add("UpdateRecord", UpdateRecord)
                    .build();

            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.getFormulaDetial)
                    .post(body)
                    .build();
            //3、发送异步请求
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();

                    // A non-200 response is closed here because its body is never read. On the 200
                    // path, reading the body with string() closes the response.
                    final int code = response.code();
                    if (code != 200) {
                        response.close();
                    }
                    if (code == 200) {
                        final String jsonStr = response.body().string();
                        // The raw text is stored before parsing so that handler case 9 can forward
                        // exactly what the server returned.
                        initDetialPageJson = jsonStr;
                        Gson gson = new Gson();
                        try {
                            formulaDetialBean = gson.fromJson(jsonStr, FormulaDetialBean.class);
                        } catch (JsonSyntaxException e) {
                            formulaDetialBean = null;
                        }
                        // This error code is checked before the data, so a response that carries
                        // both still gets the brand-settings toast and does not open the detail
                        // screen.
                        if (formulaDetialBean != null && formulaDetialBean.getErrorCode() != null && "NV0000010".equals(formulaDetialBean.getErrorCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));
                                }
                            });
                        } else if (formulaDetialBean != null && formulaDetialBean.getData() != null) {
                            // Message 9 carries the JSON, but case 9 reads the parsed
                            // formulaDetialBean field, which is assigned on this thread before the
                            // message is sent.
                            handler.obtainMessage(9, jsonStr).sendToTarget();
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                }
                            });
                        }
                    }
                }

            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the date range from the inputs and requests page PageIndex of PageSize rows (50).
     * Outcomes: message 4 when the page holds rows, message 2 when it is empty or the call failed,
     * and message 8 to close the loading dialog. The caller sets PageIndex and isLoadMore first,
     * because the handler uses them to decide between replacing and appending.
     */
    private void UpdateRecordQuery() {


        if (NetConn.isNetwork(mContext)) {
            StartTime = tv_history_start_time.getText().toString().trim();
            EndTime = tv_history_end_time.getText().toString().trim();


            DialogLoadingUtils.createLoadingDialog(mContext, "");

            RequestBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CurrentPage", PageIndex + "")
                    .add("PageSize", PageSize + "")
                    .add("StartTime", StartTime)
                    .add("EndTime", EndTime)
                    .build();

            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.UpdateRecordQuery)
                    .post(body)
                    .build();
            //3、发送异步请求
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed call is treated like an empty page: case 2 clears page 1 or steps
                    // PageIndex back for a later page. The pull indicators are stopped half a
                    // second later.
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoad();
                        }
                    }, 500);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    final int code = response.code();
                    if (code != 200) {
                        response.close();
                    }

                    if (code == 200) {
                        final String jsonStr = response.body().string();
                        Gson gson = new Gson();
                        try {
                            finalResultListBean = gson.fromJson(jsonStr, FinalResultListBean.class);
                        } catch (JsonSyntaxException e) {
                            // On a parse failure the method returns before message 8 is sent, but
                            // handler case 2 also closes the loading dialog.
                            handler.obtainMessage(2, "").sendToTarget();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                            return;
                        }
                        // A page counts as found only if the response has data, a positive total
                        // count and at least one row. Anything else goes to case 2 as "no data".
                        if (finalResultListBean != null && finalResultListBean.getData() != null && finalResultListBean.getTotalCount() > 0 && finalResultListBean.getData().size() > 0) {
                            // On page 1 the accumulated list becomes the parsed list object
                            // itself. Later pages are added to it in handler case 4.
                            if (PageIndex == 1) {
                                TotalHistoryDataBean = finalResultListBean.getData();
                            }
                            historyDataBean = finalResultListBean.getData();
                            handler.obtainMessage(4, jsonStr).sendToTarget();
                        } else {
                            handler.obtainMessage(2, jsonStr).sendToTarget();
                        }
                    }

                    // Reached on every 200 response that parsed and on every non-200 response, so
                    // the loading dialog opened at the start is closed in both cases.
                    handler.obtainMessage(8, "").sendToTarget();
                }


            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));

        }
    }

    /**
     * Posts CustomerId to the delete-customer endpoint; it is called by the OK button of the
     * confirm dialog. The confirm dialog is dismissed whether the call fails or returns. When
     * IsSucess is true, the Data string is sent to the handler as message 9.
     */
    private void DeleteCustomerData() {


        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CustomerId", CustomerId)
                    .build();

            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.DeleteCustomer)
                    .post(body)
                    .build();
            //3、发送异步请求
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    if (deleteCustomerDialog != null)
                        deleteCustomerDialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (deleteCustomerDialog != null)
                        deleteCustomerDialog.dismiss();
                    final int code = response.code();

                    if (code == 200) {
                        String jsonData = response.body().string();


                        try {
                            // If the key is missing, getBoolean throws a JSONException, which is
                            // printed; message 8 below still closes the loading dialog.
                            Boolean IsSucess = new JSONObject(jsonData).getBoolean("IsSucess");
                            String Data = new JSONObject(jsonData).getString("Data");


                            if (!IsSucess) {
                                return;
                            } else {
                                handler.obtainMessage(9, Data).sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    handler.obtainMessage(8, "").sendToTarget();
                }


            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }

    }

    /**
     * Only the search button is handled here. The range is checked as follows: both dates must be
     * set and the start must not come after the end, and only then is page 1 queried.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_history_search) {
            StartTime = tv_history_start_time.getText().toString().trim();
            EndTime = tv_history_end_time.getText().toString().trim();

            // Paging is reset before validation, so the next successful query replaces the list
            // instead of appending to it.
            PageIndex = 1;
            isLoadMore = false;


            if ("".equals(StartTime)) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000010", "Please select a start date"));
                return;
            } else if ("".equals(EndTime)) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000011", "Please select an end date"));
                return;
            } else if (Integer.parseInt(StartTime.replace("-", "")) > Integer.parseInt(EndTime.replace("-", ""))) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000012", "Start date cannot be greater than the end date"));
                return;
            } else if (true) {

                Date currstartTime = MyDateUtils.StringToDate(StartTime, "yyyy-MM-dd");
                Date currendTime = MyDateUtils.StringToDate(EndTime, "yyyy-MM-dd");


                Date currMonthDate = MyDateUtils.addDateMonths(currstartTime, 1);

                // If starting the query throws, the loading dialog it may have opened is closed
                // and a failure toast replaces the result.
                try {
                    UpdateRecordQuery();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                    return;
                }


            }
        }
    }


    /**
     * Created on first use by showDeleteSureDialog and reused after that. The delete callbacks
     * null-check it before they dismiss it.
     */
    public Dialog deleteCustomerDialog;
    private Dialog brandDialog;
    private final List<String> brandArray = new ArrayList<String>();
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private final int currBrandPosition = 0;
    /**
     * Created on the main thread along with the activity, so every case below runs on the UI
     * thread. The background callbacks use it to reach the list and the toasts. msg.what picks the
     * action: 2 empty result, 4 page loaded, 5 submit failed, 6 customer update result, 8 close
     * loading, 9 open formula detail.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // On page 1 the list is emptied. On a later page, PageIndex goes back one so
                    // the next load-more asks for the same page again. For example, if page 3
                    // comes back empty, PageIndex returns to 2.
                    if (PageIndex == 1) {
                        historyUpdateListAdapter.clearList();
                        historyUpdateListAdapter.notifyDataSetChanged();
                    } else {
                        PageIndex--;
                        isLoadMore = false;
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000013", "no data has been found"));
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_success1","Submit finished"));
                    break;
                case 4:
                    // Load-more path: the new rows are added both to the adapter and to
                    // TotalHistoryDataBean, so click indexes stay aligned with what is displayed.
                    if (isLoadMore) {
                        isLoadMore = false;
                        historyUpdateListAdapter.addList(historyDataBean);
                        TotalHistoryDataBean.addAll(historyDataBean);
                        historyUpdateListAdapter.init();
                        historyUpdateListAdapter.notifyDataSetChanged();
                    } else {
                        // A replace with no accumulated list stops here, before TotalPage is
                        // recalculated.
                        if (TotalHistoryDataBean == null) {
                            return;
                        }
                        if (PageIndex != 1) {
                            TotalHistoryDataBean.addAll(historyDataBean);
                        }
                        historyUpdateListAdapter.clearList();
                        // The adapter's rows are replaced with the current page only.
                        historyUpdateListAdapter.setList(historyDataBean);
                        historyUpdateListAdapter.init();
                        historyUpdateListAdapter.notifyDataSetChanged();
                    }

                    // Ceiling of totalCount / PageSize. For example, a total count of 120 gives
                    // 120 % 50 = 20, not 0, so 120 / 50 + 1 = 3 pages; a total of 100 gives
                    // exactly 2.
                    TotalPage = finalResultListBean.getTotalCount() % PageSize == 0 ? finalResultListBean.getTotalCount() / PageSize : (finalResultListBean.getTotalCount() / PageSize) + 1;

                    // Load-more is available only when the result spans more than one page.
                    listview_history.setPullLoadEnable(TotalPage > 1 ? true : false);
                    break;
                case 5:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_fail1","Submit failed"));
                    break;
                case 6:
                    String data = (String) msg.obj;
                    // A Data value of -1 shows the "customer already exists" toast. Any other
                    // value is treated as success: the loading dialog closes and the adapter's
                    // checked-item map is cleared.
                    if ("-1".equals(data)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000014", "Customer already exists"));
                    } else {
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_success1","Submit finished"));

                        //清空已操作项
                        historyUpdateListAdapter.clearIsCheckMap();
                        return;
                    }
                    break;
                case 7:
                    DialogLoadingUtils.createLoadingDialog(HistoryUpdaterActivity.this, "");
                    break;
                case 8:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 9:
                    // The forwarded values come from two places. Row fields come from
                    // TotalHistoryDataBean at mFormulaItemClickPosition, and brand, product name
                    // and version come from element 0 of the parsed detail response.
                    PrefUtils.setString(mContext, "DataSource", "5");
                    Intent intent = new Intent(mContext, ColorFormulaActivity.class);
                    // The server's formula type is mapped for the detail screen: OEM becomes
                    // advance, Fleet becomes fleet, and any other value is passed on unchanged.
                    FormulaType = TotalHistoryDataBean.get(mFormulaItemClickPosition).getFormulaType();
                    if ("OEM".equals(FormulaType)) {
                        FormulaType = "advance";
                    } else if ("Fleet".equals(FormulaType)) {
                        FormulaType = "fleet";
                    }
                    intent.putExtra("Mode", Mode);

                    intent.putExtra("FormulaType", FormulaType);
                    intent.putExtra("ColorId", TotalHistoryDataBean.get(mFormulaItemClickPosition).getInnerColorId() + "");
                    intent.putExtra("MainColorId", TotalHistoryDataBean.get(mFormulaItemClickPosition).getInnerColorId() + "");
                    intent.putExtra("InnerColorCode", TotalHistoryDataBean.get(mFormulaItemClickPosition).getInnerCode());
                    intent.putExtra("ColorMap", TotalHistoryDataBean.get(mFormulaItemClickPosition).getColorMap());
                    intent.putExtra("BrandId", formulaDetialBean.getBrandSet().get(0).getId() + "");
                    intent.putExtra("ProductId", TotalHistoryDataBean.get(mFormulaItemClickPosition).getProductSeriesId() + "");
                    intent.putExtra("BrandName", formulaDetialBean.getBrandSet().get(0).getDescribes());
                    String ProductName = formulaDetialBean.getData().getProducts().get(0).getProductName();
                    intent.putExtra("UpdateRecord", UpdateRecord);

                    intent.putExtra("ProductName", ProductName);
                    intent.putExtra("ParentInnerColorCode", TotalHistoryDataBean.get(mFormulaItemClickPosition).getInnerCode());
                    // This second ProductId extra replaces the one put earlier, so the detail
                    // screen gets the product id from the detail response, not the one from the
                    // row.
                    intent.putExtra("ProductId", formulaDetialBean.getData().getProducts().get(0).getProductId() + "");
                    intent.putExtra("AutoFac", TotalHistoryDataBean.get(mFormulaItemClickPosition).getManufacture());
                    intent.putExtra("Auto", TotalHistoryDataBean.get(mFormulaItemClickPosition).getAuto());
                    intent.putExtra("Year", TotalHistoryDataBean.get(mFormulaItemClickPosition).getYear() + "");
                    intent.putExtra("Rgb", TotalHistoryDataBean.get(mFormulaItemClickPosition).getRgb());
                    intent.putExtra("FormulaVersionDate", formulaDetialBean.getData().getVersions().get(0) + "");
                    intent.putExtra("Code", TotalHistoryDataBean.get(mFormulaItemClickPosition).getStandardCode());
                    intent.putExtra("SID", SID);
                    intent.putExtra("ColorDesc", TotalHistoryDataBean.get(mFormulaItemClickPosition).getColorDescribe());

                    // The test runs after the mapping above, so it is true only when the row's
                    // type was exactly custom.
                    intent.putExtra("IsCustom", "custom".equals(FormulaType) ? "true" : "false");
                    intent.putExtra("mCurrDerivatePosition", 0);
                    intent.putExtra("detial_init_json", initDetialPageJson);
                    intent.putExtra("detial_derivate_change_json", "");

                    startActivity(intent);

                    // Passing 0 for both animations opens the detail screen without a transition.
                    overridePendingTransition(0, 0);

                    break;
            }
        }
    };
    /**
     * Index into TotalHistoryDataBean of the last tapped row. It is set before the detail request
     * and read when handler case 9 runs.
     */
    int mFormulaItemClickPosition = 0;
    private final Map<Integer, Boolean> isCheckMaps = new HashMap<Integer, Boolean>();
    private final List<Integer> checkMapKeysIntegers = new ArrayList<Integer>();
    /**
     * Created once by showCustomerEditPageDialog and reused on later shows.
     */
    private Dialog editSingleDialog = null;

    private final Dialog editMoreDialog = null;
    private final List<Integer> Ids = new ArrayList<Integer>();
    private TextView tv_delete_cancle;
    private TextView tv_delete_commit;

    /**
     * Sets the field labels of the customer edit dialog from the CustomerManagerActivity text
     * section. It needs editSingleDialog to exist already, because the translation looks up views
     * inside that dialog.
     */
    private void initDialogEditLanguage() {
        HashMap<Integer, String> id2language = new HashMap<>();
        id2language.put(R.id.tv_fy_edit_name, "Lbl_customer_name");
        id2language.put(R.id.tv_fy_edit_city, "Lbl_customer_city");
        id2language.put(R.id.tv_fy_edit_address, "Lbl_customer_address");
        id2language.put(R.id.tv_fy_edit_ecode, "Lbl_customer_ecode");
        id2language.put(R.id.tv_fy_edit_remark, "Lbl_customer_remark");
        id2language.put(R.id.tv_fy_edit_tel, "Lbl_customer_phone");
        id2language.put(R.id.tv_fy_edit_email, "Lbl_customer_email");

        UICommUtility.LanguageTranslateControls(editSingleDialog, "CustomerManagerActivity", id2language);
    }

    /**
     * The dialog is built only the first time, but its labels are translated again before every
     * show.
     */
    private void showCustomerEditPageDialog() {
        if (editSingleDialog == null) {
            editSingleDialog = new BaseDialog(this, R.style.MyBlackDialogStyle, R.layout.dialog_edit_single_customer);
        }

        initDialogEditLanguage();

        editSingleDialog.show();

    }

    Request request = null;

    /**
     * Reads the edit fields and replaces the literal text null with an empty string. It then posts
     * the customer update. A true IsSucess sends Data to handler case 6, and a non-200 status
     * sends message 5 with the status code, which shows the submit-failed toast.
     */
    private void commitCustomerSingleEdit() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            customerNameCurr = et_edit_single_customer_name.getText().toString().trim();
            customerRate = et_edit_single_customer_rate.getText().toString().trim();
            customerCity = et_edit_single_city.getText().toString().trim();
            customerAddress = et_edit_single_address.getText().toString().trim();
            customerTel = et_edit_single_tel.getText().toString().trim();
            customerZcode = et_edit_single_zcode.getText().toString().trim();
            customerEmail = et_edit_single_email.getText().toString().trim();
            customerRemark = et_edit_single_remark.getText().toString().trim();
            // The trimmed text is never a null reference. This check blanks a field whose content
            // is the word null.
            if ("null".equals(customerNameCurr) || customerNameCurr == null) {
                customerNameCurr = "";
            }
            if ("null".equals(customerRate) || customerRate == null) {
                customerRate = "";
            }
            if ("null".equals(customerCity) || customerCity == null) {
                customerCity = "";
            }
            if ("null".equals(customerAddress) || customerAddress == null) {
                customerAddress = "";
            }
            if ("null".equals(customerTel) || customerTel == null) {
                customerTel = "";
            }
            if ("null".equals(customerZcode) || customerZcode == null) {
                customerZcode = "";
            }
            if ("null".equals(customerEmail) || customerEmail == null) {
                customerEmail = "";
            }
            if ("null".equals(customerRemark) || customerRemark == null) {
                customerRemark = "";
            }

            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CustomerId", CustomerId)
                    .add("UniqueID", UniqueID)
                    .add("CustomerName", customerNameCurr)
                    .add("Address", customerAddress)
                    .add("Discount", customerRate.replace(",", "."))
                    .add("StrDiscount", customerRate)
                    .add("City", customerCity)
                    .add("ZipCode", customerZcode)
                    .add("Phone", customerTel)
                    .add("Email", customerEmail)
                    .add("Remark", customerRemark)
                    .add("OriginalCustomerName", OriginalCustomerName)
                    .build();
            request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.UpdateCustomer)
                    .post(body)
                    .build();
            //3、发送异步请求
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    int code = response.code();

                    if (code == 200) {
                        String jsonData = response.body().string();

                        try {
                            Boolean IsSucess = new JSONObject(jsonData).getBoolean("IsSucess");
                            String Data = new JSONObject(jsonData).getString("Data");

                            // When IsSucess is false, nothing is posted to the handler. The
                            // loading dialog has already been closed at the top of the callback.
                            if (!IsSucess) {
                                return;
                            } else {
                                handler.obtainMessage(6, Data).sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        new Thread() {
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();

                    } else {
                        handler.obtainMessage(5, code).sendToTarget();
                    }
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }

    }

    /**
     * Shows the delete confirmation only when a network is available. It reuses one dialog, sets
     * its texts and sets its width to 70 percent of the screen width; for example, a
     * 1080-pixel-wide screen gives a 756-pixel dialog.
     */
    private void showDeleteSureDialog() {
        if (NetConn.isNetwork(mContext)) {
            if (deleteCustomerDialog == null) {
                deleteCustomerDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            mDialogContent = (RelativeLayout) deleteCustomerDialog.findViewById(R.id.dialog_content);
            tv_delete_cancle = (TextView) deleteCustomerDialog.findViewById(R.id.tv_cancle);
            tv_delete_commit = (TextView) deleteCustomerDialog.findViewById(R.id.tv_commit);

            tv_fy_delete_comtent_title = deleteCustomerDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = deleteCustomerDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity","Lbl_comment_delete_confirm","Confirm to delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("CustomerManagerActivity", "Lbl_customer_delete_des", "No recovery after this customer is deleted"));

            tv_delete_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_cancel","Cancel"));
            tv_delete_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_ok","OK"));

            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.7);
            mDialogContent.setLayoutParams(layoutParams);
            deleteCustomerDialog.setCanceledOnTouchOutside(true);
            deleteCustomerDialog.show();
            // Both listeners are set again on each show, replacing the ones from the previous
            // show. OK does not dismiss the dialog here; the delete callbacks do that once the
            // request ends.
            tv_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCustomerDialog.dismiss();
                }
            });

            tv_delete_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteCustomerData();
                }
            });
        }

    }


    /**
     * Ends both the refresh and the load-more indicators of the list, whichever of them is active.
     */
    private void onLoad() {
        listview_history.stopRefresh();
        listview_history.stopLoadMore();
    }

    /**
     * Runs the same date checks as the search button. Each failed check calls onLoad, so the pull
     * indicator does not keep spinning.
     */
    @Override
    public void onRefresh() {
        StartTime = tv_history_start_time.getText().toString().trim();
        EndTime = tv_history_end_time.getText().toString().trim();


        if ("".equals(StartTime)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000010", "Please select a start date"));
            onLoad();
            return;
        } else if ("".equals(EndTime)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000011", "Please select an end date"));
            onLoad();
            return;
        } else if (Integer.parseInt(StartTime.replace("-", "")) > Integer.parseInt(EndTime.replace("-", ""))) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000012", "Start date cannot be greater than the end date"));
            onLoad();
            return;
        } else if (true) {

            Date currstartTime = MyDateUtils.StringToDate(StartTime, "yyyy-MM-dd");
            Date currendTime = MyDateUtils.StringToDate(EndTime, "yyyy-MM-dd");


            Date currMonthDate = MyDateUtils.addDateMonths(currstartTime, 1);

            // Load-more is switched off while page 1 is reloaded. Handler case 4 switches it back
            // on if the new result spans more than one page.
            if (TotalPage > 1) {
                listview_history.setPullLoadEnable(false);
            }
            PageIndex = 1;
            isLoadMore = false;
            // After a 1.5-second delay the page 1 query is started. The indicator is stopped right
            // after, without waiting for the asynchronous response.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UpdateRecordQuery();
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * Runs the date checks again, then asks for the next page or reports that there are no more
     * pages.
     */
    @Override
    public void onLoadMore() {

        StartTime = tv_history_start_time.getText().toString().trim();
        EndTime = tv_history_end_time.getText().toString().trim();


        if ("".equals(StartTime)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000010", "Please select a start date"));
            onLoad();
            return;
        } else if ("".equals(EndTime)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000011", "Please select an end date"));
            onLoad();
            return;
        } else if (Integer.parseInt(StartTime.replace("-", "")) > Integer.parseInt(EndTime.replace("-", ""))) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000012", "Start date cannot be greater than the end date"));
            onLoad();
            return;
        } else if (true) {

            Date currstartTime = MyDateUtils.StringToDate(StartTime, "yyyy-MM-dd");
            Date currendTime = MyDateUtils.StringToDate(EndTime, "yyyy-MM-dd");


            Date currMonthDate = MyDateUtils.addDateMonths(currstartTime, 1);

            // Set before the request so handler case 4 appends instead of replacing. It is cleared
            // again in case 4 or 2, in the no more branch below, or when page 1 is asked anew.
            isLoadMore = true;
            PageIndex = PageIndex + 1;//加载更多时页数加1
            // For example, with TotalPage 3, going from page 2 to 3 sends a request. A further
            // pull moves PageIndex to 4, which shows "No more" and disables load-more, and
            // PageIndex stays at 4 until a search or refresh resets it.
            if (PageIndex > TotalPage) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_no_more","No more"));
                        listview_history.setPullLoadEnable(false);
                        isLoadMore = false;
                        onLoad();
                    }
                });
            } else {
                // The indicator stops 1.5 seconds after the request starts, whether or not the
                // response has arrived. Handler case 4 or 2 then appends the page or rolls
                // PageIndex back.
                UpdateRecordQuery();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoad();
                    }
                }, 1500);
            }


        }
    }


    /**
     * Row taps go to the anonymous listener set in initView, so this interface method does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Returns an empty string in this class.
     */
    protected String makeCommitRateJson() {
        return "";
    }


}
