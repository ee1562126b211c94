/*
 * Shows a paged list of remote color-matching tasks, filtered by one status at a time, and lets
 * the user cancel a task. Each of the five status buttons sets the status filter, clears the lists
 * and calls getTaskByState, which posts a JSON query with OkHttp. The callback passes the parsed
 * page, or a no-data signal, to the handler as a Message, and the handler updates the adapter, the
 * empty view and whether pull-to-load is on. Pull-to-refresh resets to page 1 and pull-to-load
 * raises PageIndex, both sharing PageIndex, TotalPage, isLoadMore and state. Tapping a row's
 * delete icon opens a confirm dialog whose OK button posts a cancel request for that job and then
 * reloads the current status.
 */
package com.sydara.autopaint.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.RemoteColorMatchAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorTaskRequestModel;
import com.sydara.autopaint.phone.model.RemoteColorMatchBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for status-button clicks, list refresh and load-more, and row-delete
 * taps; list and empty-view updates from network replies go through the single handler field.
 */
public class ColorTaskActivity extends BaseActivity implements  View.OnClickListener,
        AdapterView.OnItemClickListener, XListView.IXListViewListener, RemoteColorMatchAdapter.OnDeleteClickListener {

    private static String TAG = "ColorTaskActivity";

    private String title = "调色任务";
    private TextView tv_fy_delete_comtent_title;
    private TextView tv_fy_delete_comtent_des;
    private LinearLayout ll_data_empty;
    private RelativeLayout rl_content_main;
    private TextView tv_state_wait_color;
    private TextView tv_state_coloring;
    private TextView tv_state_had_color;
    private TextView tv_state_color_fail;
    private TextView tv_state_color_cancel;

    /**
     * Pull-to-refresh list; pull-to-load starts disabled and is switched on only once a reply
     * reports more than one page.
     */
    private XListView listview_color_task;
    private RemoteColorMatchAdapter remoteColorMatchAdapter;
    /**
     * 1-based page number sent with the next query; onLoadMore raises it before fetching and
     * message 2 lowers it again when a later page comes back without data.
     */
    private int PageIndex=1;
    private int PageSize=20;
    /**
     * Page count taken from the last successful reply; onLoadMore uses it to stop past the last
     * page and onRefresh uses it to decide whether to turn pull-load off.
     */
    private int TotalPage=1;
    /**
     * Set by onLoadMore so that message 4 appends the page instead of replacing the list; cleared
     * after use, on refresh, or when no page is left.
     */
    private Boolean isLoadMore=false;
    /**
     * Rows of the most recent page only.
     */
    private List<RemoteColorMatchBean.DataBean> matchDataBean = new ArrayList<>();
    /**
     * Rows gathered across pages for the current status; cleared when a status button is tapped.
     */
    private List<RemoteColorMatchBean.DataBean> TotalMatchDataBean = new ArrayList<>();
    private RemoteColorMatchBean remoteColorMatchBean;
    private String UserName="";
    private String Password="";
    /**
     * Status code sent in the query: 0, 1, 2, 3 or -1, set by the matching button in onClick;
     * starts at 0.
     */
    private int state=0;
    private String JobId="";
    private TextView tv_delete_cancle;
    private TextView tv_delete_commit;

    private List<String> brandArray = new ArrayList<>();
    private int currBrandPosition = 0;

    private ShowTextListviewAdapter mTextListviewAdapter;

    /**
     * Built on first use in showDeleteSureDialog and reused afterwards; the cancel request
     * callbacks dismiss it.
     */
    public Dialog cancelTaskDialog;
    private RelativeLayout mDialogContent;
    private ListView mContentListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_color_task);
        initView();
    }
    private void initView() {
        // The stored login name and password are read once here and sent with every task query and
        // cancel request; empty strings are used when nothing is stored.
        UserName= PrefUtils.getString(mContext,"login_user","");
        Password= PrefUtils.getString(mContext,"login_pwd","");
        rl_content_main = findViewById(R.id.rl_content_result);
        tv_state_wait_color = findViewById(R.id.tv_state_wait_color);
        tv_state_coloring = findViewById(R.id.tv_state_coloring);
        tv_state_had_color = findViewById(R.id.tv_state_had_color);
        tv_state_color_fail = findViewById(R.id.tv_state_color_fail);
        tv_state_color_cancel = findViewById(R.id.tv_state_color_cancel);
        ll_data_empty = findViewById(R.id.ll_data_empty);

        listview_color_task = findViewById(R.id.listview_color_task);
        listview_color_task.setPullRefreshEnable(true);
        // Load-more stays off until the first reply shows there is more than one page.
        listview_color_task.setPullLoadEnable(false);
        listview_color_task.setRefreshTime(getTime());
        listview_color_task.setXListViewListener(this);
        tv_state_wait_color.setOnClickListener(this);
        tv_state_coloring.setOnClickListener(this);
        tv_state_had_color.setOnClickListener(this);
        tv_state_color_fail.setOnClickListener(this);
        tv_state_color_cancel.setOnClickListener(this);
        // Toolbar setup errors are only printed, so the rest of the screen still initializes.
        try {
            setSupportActionBar(initToolbar());
            setTitleName(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task", "ColorTask"));
            setTitleBack(true, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // On a new activity the adapter is null, so it is built around the running total list; an
        // existing adapter is only emptied.
        if (remoteColorMatchAdapter != null) {
            remoteColorMatchAdapter.clearList();
        } else {
            remoteColorMatchAdapter = new RemoteColorMatchAdapter(mContext, TotalMatchDataBean);
        }
        listview_color_task.setAdapter(remoteColorMatchAdapter);
        remoteColorMatchAdapter.setOnDeleteClickListener(this);
        listview_color_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (UICommUtility.isFastClick()){
                    return;
                }
            }
        });
        initLanguage();
        // The filter starts at status 0, and the first query is posted to the handler with a
        // one-second delay, so it runs after onCreate has returned.
        state = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskByState(state);
            }
        }, 1000);
    }
    /**
     * Each entry pairs a view id with a key in the RemoteColorTaskPage section, and all of them
     * are applied in one call; a new label needs one more entry here.
     */
    private void initLanguage(){
        // 翻译到控件
        HashMap<Integer, String> hmControlMap = new HashMap<Integer, String>();
        hmControlMap.put(R.id.tv_fy_state, "Lbl_remotecolor_task_state");
        hmControlMap.put(R.id.tv_state_wait_color, "Lbl_remotecolor_task_wait");
        hmControlMap.put(R.id.tv_state_coloring, "Lbl_remotecolor_task_coloring");
        hmControlMap.put(R.id.tv_state_had_color, "Lbl_remotecolor_task_had_color");
        hmControlMap.put(R.id.tv_state_color_fail, "Lbl_remotecolor_task_color_fail");
        hmControlMap.put(R.id.tv_state_color_cancel, "Lbl_remotecolor_task_color_cancel");
        hmControlMap.put(R.id.tv_empty, "Lbl_remotecolor_task_nodata");
        hmControlMap.put(R.id.tv_task_brand, "Lbl_remotecolor_task_brand");
        hmControlMap.put(R.id.tv_task_product, "Lbl_remotecolor_task_product");
        hmControlMap.put(R.id.tv_yatu_code, "Lbl_remotecolor_task_ytcode");
        hmControlMap.put(R.id.tv_task_version, "Lbl_remotecolor_task_version");

        UICommUtility.LanguageTranslateControls(ColorTaskActivity.this, "RemoteColorTaskPage", hmControlMap);
    }
    //构建获取调色任务列表的Json串
    private String makeBodyJsonForGetTask(int state) {
        // The state parameter, not the field, goes into a one-element status list, and paging
        // comes from the PageSize and PageIndex fields. For example, state 1 while PageIndex is 2
        // gives CurrentPage 2, PageSize 20 and a status list holding only 1, which Gson then
        // serializes.
        ColorTaskRequestModel requestModel = new ColorTaskRequestModel();
        ArrayList<Integer> list = new ArrayList<>();
        list.add(state);
        requestModel.setSID(SID);
        requestModel.setMode(Mode);
        requestModel.setModeUniqueId(ModeUniqueId);
        requestModel.setUserName(UserName);
        requestModel.setPassword(Password);
        requestModel.setPageSize(PageSize);
        requestModel.setCurrentPage(PageIndex);
        requestModel.setStatusList(list);
        Gson gson=new Gson();
        return gson.toJson(requestModel);
    }

    // 根据状态，获取对应调色任务
    private void getTaskByState(final int state) {
        // When offline, only a toast is shown and no request is made, so the list keeps what it
        // already shows.
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog opened here is closed at the start of onResponse, or by message 2
            // when the request fails.
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String json=makeBodyJsonForGetTask(state);
            RequestBody body = RequestBody.create(mediaType, json);
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.ColorMatchQuery)
                    .post(body)
                    .build();
            // enqueue runs the callbacks on an OkHttp worker thread, so results go to the handler
            // as messages instead of being applied to views here.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request is handled like an empty result (message 2), and the
                    // refresh and load-more indicators are stopped half a second later.
                    handler.obtainMessage(2,e.toString()).sendToTarget();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoad();
                        }
                    },500);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog is closed before the status code is checked, so it goes
                    // away for every reply code.
                    DialogLoadingUtils.closeDialog();
                    // A non-200 reply only closes the body; no message is sent, so the list and
                    // PageIndex stay as they were.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        RemoteColorMatchBean bean;
                        // A body that Gson cannot parse into the bean ends as message 2 with an
                        // empty payload, together with a failure toast.
                        try {
                            bean = gson.fromJson(result, RemoteColorMatchBean.class);
                        } catch (JsonSyntaxException ex) {
                            handler.obtainMessage(2,"").sendToTarget();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                            return;
                        }
                        // A reply counts as data only when the bean and its list exist and both
                        // the total count and the list size are above zero; anything else, a zero
                        // total included, goes to message 2 with the raw body.
                        if (bean != null && bean.getData() != null
                                && bean.getTotalCount() > 0 && bean.getData().size() > 0) {
                            // Only message 4 carries the bean; the handler reads PageIndex and
                            // isLoadMore when it processes the message to decide whether to
                            // replace the list or append to it.
                            handler.obtainMessage(4,bean).sendToTarget();
                        } else { // 没有数据
                            handler.obtainMessage(2,result).sendToTarget();
                        }
                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }

    /**
     * Created when the activity is constructed, so handleMessage runs on that thread; each what
     * value is sent by code in this class, and codes 7 and 8 only open and close the loading
     * dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: // 没有数据
                    // On page 1, no data means the status has no tasks, so the adapter is emptied
                    // and the empty layout takes the list's place. On later pages the load-more
                    // increment is undone: for example, a fetch of page 3 that returns nothing
                    // leaves PageIndex at 2, so the next pull asks for page 3 again.
                    if (PageIndex == 1) {
                        remoteColorMatchAdapter.clearList();
                        remoteColorMatchAdapter.notifyDataSetChanged();
                        ll_data_empty.setVisibility(View.VISIBLE);
                        listview_color_task.setVisibility(View.GONE);
                    } else {
                        PageIndex--;
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000013", "no data has been found"));
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3: // 提交成功
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1",
                            "Submit finished"));
                    break;
                case 4: // 获取调色任务成功
                    // For page 1, the running total is replaced by this page's rows before either
                    // branch below runs.
                    remoteColorMatchBean = (RemoteColorMatchBean) msg.obj;
                    if (PageIndex == 1) {
                        TotalMatchDataBean = remoteColorMatchBean.getData();
                    }
                    matchDataBean = remoteColorMatchBean.getData();
                    ll_data_empty.setVisibility(View.GONE);
                    listview_color_task.setVisibility(View.VISIBLE);
                    // The load-more path appends the new page to both the adapter and the running
                    // total.
                    if (isLoadMore)//是加载状态
                    {
                        isLoadMore = false;
                        remoteColorMatchAdapter.addList(matchDataBean);
                        TotalMatchDataBean.addAll(matchDataBean);
                        remoteColorMatchAdapter.init();
                        remoteColorMatchAdapter.notifyDataSetChanged();
                    } else {
                        // The path for a refresh or a status change resets the adapter to show
                        // only this page, and adds the page to the running total when it is not
                        // page 1.
                        if (TotalMatchDataBean == null){
                            return;
                        }
                        if (PageIndex != 1) {
                            TotalMatchDataBean.addAll(matchDataBean);
                        }
                        remoteColorMatchAdapter.clearList();
                        remoteColorMatchAdapter.setList(matchDataBean);
                        remoteColorMatchAdapter.init();
                        remoteColorMatchAdapter.notifyDataSetChanged();
                    }
                    // 根据总页数决定是否允许上拉加载
                    TotalPage = remoteColorMatchBean.getTotalCount() % PageSize == 0 ?
                            remoteColorMatchBean.getTotalCount() / PageSize : (remoteColorMatchBean.getTotalCount() / PageSize) + 1;
                    // Worked example: a TotalCount of 45 with PageSize 20 gives 45 % 20 = 5, so 45
                    // / 20 + 1 = 3 pages and pull-load is turned on. A TotalCount of 40 gives
                    // exactly 2, and 20 gives 1, which turns pull-load off.
                    if (TotalPage > 1) {
                        listview_color_task.setPullLoadEnable(true);
                    } else {
                        listview_color_task.setPullLoadEnable(false);
                    }
                    break;
                case 5:// 提交失败
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                case 6: // 提交结果
                    // The payload "-1" shows a customer-exists message; any other value closes the
                    // loading dialog, shows success and clears the adapter's checked-row map.
                    String messageInfo=(String) msg.obj;
                    if ("-1".equals(messageInfo)){
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000014","Customer already exists"));
                    }else{
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_success1","Submit finished"));
                        remoteColorMatchAdapter.clearIsCheckMap();
                    }
                    break;
                case 7:
                    DialogLoadingUtils.createLoadingDialog(ColorTaskActivity.this, "");
                    break;
                case 8:
                    DialogLoadingUtils.closeDialog();
                    break;
            }
        }
    };
    //根据JobId取消调色任务
    private void CancelTask(String JobId){
        // Sends the same mode, session and login values as the task query plus the job id, but as
        // form fields instead of JSON.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("JobId", ""+JobId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.UpdateJob)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request closes the loading and confirm dialogs without sending any
                    // message, so the list is left unchanged.
                    DialogLoadingUtils.closeDialog();
                    // 关闭对话框
                    if (cancelTaskDialog != null) {
                        cancelTaskDialog.dismiss();
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Both dialogs close before the body is read, whatever the outcome.
                    DialogLoadingUtils.closeDialog();
                    // 关闭对话框
                    if (cancelTaskDialog != null) {
                        cancelTaskDialog.dismiss();
                    }
                    if (response.code() == 200) {
                        String result = response.body().string();
                        try {
                            // Expects a JSON object with an IsSucess boolean and an ErrorCode
                            // string. The ErrorCode value is not kept, but the key must still be
                            // present: if either key is missing, getBoolean or getString throws
                            // JSONException, which is only printed, and no reload follows.
                            Boolean IsSucess=new JSONObject(result).getBoolean("IsSucess");
                            new JSONObject(result).getString("ErrorCode");
                            if (!IsSucess){
                                // The failure toast is posted to the handler because this callback
                                // runs on the OkHttp thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000125","Operation failed"));
                                    }
                                });
                                return;
                            }
                            //取消成功刷新当前页面数据
                            getTaskByState(state);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                    }
                    // After a successful reload request, a JSON error or a non-200 reply, message
                    // 8 closes the loading dialog on the handler's thread; the IsSucess false
                    // branch returns before reaching it.
                    handler.obtainMessage(8,"").sendToTarget();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }
    /**
     * Resets all five status buttons to the unselected background and gray text. It always returns
     * true, so each caller's if-block runs and then styles only the tapped button as selected.
     */
    public Boolean InitButtonChooseState() {
        tv_state_wait_color.setBackgroundResource(R.drawable.btn_bg_save_selector_nochange2);
        tv_state_coloring.setBackgroundResource(R.drawable.btn_bg_save_selector_nochange2);
        tv_state_had_color.setBackgroundResource(R.drawable.btn_bg_save_selector_nochange2);
        tv_state_color_fail.setBackgroundResource(R.drawable.btn_bg_save_selector_nochange2);
        tv_state_color_cancel.setBackgroundResource(R.drawable.btn_bg_save_selector_nochange2);
        tv_state_wait_color.setTextColor(Color.parseColor("#666666"));
        tv_state_coloring.setTextColor(Color.parseColor("#666666"));
        tv_state_had_color.setTextColor(Color.parseColor("#666666"));
        tv_state_color_fail.setTextColor(Color.parseColor("#666666"));
        tv_state_color_cancel.setTextColor(Color.parseColor("#666666"));
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each status button follows the same steps: highlight itself, clear the page list, the
        // total list and the adapter, set its status code and PageIndex 1, then query. In button
        // order the codes are 0, 1, 2, 3 and -1.
        switch (v.getId()){
            case R.id.tv_state_wait_color:
                if (InitButtonChooseState()){
                    tv_state_wait_color.setBackgroundResource(R.drawable.btn_bg_save_selector);
                    tv_state_wait_color.setTextColor(Color.parseColor("#FFFFFF"));
                }
                state = 0;
                PageIndex = 1;
                // Old rows are dropped before the new query starts, so the list stays empty while
                // the request is in flight.
                if (remoteColorMatchAdapter != null) {
                    matchDataBean.clear();
                    TotalMatchDataBean.clear();
                    remoteColorMatchAdapter.clearList();
                }
                getTaskByState(state);
                break;

            case R.id.tv_state_coloring:
                if (InitButtonChooseState()){
                    tv_state_coloring.setBackgroundResource(R.drawable.btn_bg_save_selector);
                    tv_state_coloring.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (remoteColorMatchAdapter != null) {
                    matchDataBean.clear();
                    TotalMatchDataBean.clear();
                    remoteColorMatchAdapter.clearList();
                }
                state = 1;
                PageIndex = 1;
                getTaskByState(state);
                break;

            case R.id.tv_state_had_color:
                if (InitButtonChooseState()){
                    tv_state_had_color.setBackgroundResource(R.drawable.btn_bg_save_selector);
                    tv_state_had_color.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (remoteColorMatchAdapter != null) {
                    matchDataBean.clear();
                    TotalMatchDataBean.clear();
                    remoteColorMatchAdapter.clearList();
                }
                state = 2;
                PageIndex = 1;
                getTaskByState(state);
                break;

            case R.id.tv_state_color_fail:
                if (InitButtonChooseState()){
                    tv_state_color_fail.setBackgroundResource(R.drawable.btn_bg_save_selector);
                    tv_state_color_fail.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (remoteColorMatchAdapter != null) {
                    matchDataBean.clear();
                    TotalMatchDataBean.clear();
                    remoteColorMatchAdapter.clearList();
                }
                state = 3;
                PageIndex = 1;
                getTaskByState(state);
                break;

            case R.id.tv_state_color_cancel:
                if (InitButtonChooseState()){
                    tv_state_color_cancel.setBackgroundResource(R.drawable.btn_bg_save_selector);
                    tv_state_color_cancel.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if (remoteColorMatchAdapter != null) {
                    matchDataBean.clear();
                    TotalMatchDataBean.clear();
                    remoteColorMatchAdapter.clearList();
                }
                state = -1;
                PageIndex = 1;
                getTaskByState(state);
                break;
            case R.id.tv_history_search:
                PageIndex=1;
                break;
        }
    }

    /**
     * When offline, nothing happens and no dialog appears. The views are looked up and both click
     * listeners set again on every call, so the OK button always cancels the JobId passed this
     * time, even though the dialog object is reused.
     */
    private void showDeleteSureDialog(final String JobId){
        if (NetConn.isNetwork(mContext)) {
            if (cancelTaskDialog == null) {
                cancelTaskDialog = new BaseDialogNormal(this, R.style.MyDialogStyle,
                        R.layout.dialog_delete_comment);
            }
            mDialogContent = cancelTaskDialog.findViewById(R.id.dialog_content);
            tv_delete_cancle = cancelTaskDialog.findViewById(R.id.tv_cancle);
            tv_delete_commit = cancelTaskDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = cancelTaskDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = cancelTaskDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity",
                    "Lbl_comment_delete_confirm","Confirm to delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage",
                    "Lbl_remotecolor_task_color_need_cancel","No recovery after this task is cancel"));
            tv_delete_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_cancel","Cancel"));
            tv_delete_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_ok","OK"));

            ViewGroup.LayoutParams params = mDialogContent.getLayoutParams();
            // 对话框宽度为屏幕宽度的0.7
            params.width = (int) (0.7 * MyApplication.sScreenWidth);
            // The width is cast down to whole pixels, for example 0.7 × 1080 = 756; only the
            // dialog's content layout is resized.
            mDialogContent.setLayoutParams(params);

            // Tapping outside the dialog or pressing the cancel button dismisses it without
            // sending a request.
            cancelTaskDialog.setCanceledOnTouchOutside(true);
            cancelTaskDialog.show();

            tv_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelTaskDialog.dismiss();
                }
            });

            // 确认取消调色任务
            tv_delete_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm dialog stays open until one of the cancel request callbacks
                    // dismisses it.
                    CancelTask(JobId);
                }
            });
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
    @Override
    public void onRefresh() {
        // Pull-load is turned off during a refresh when more than one page exists, and message 4
        // turns it back on from the new TotalPage. After 1.5 s the first page of the current
        // status is requested, and the refresh indicator is stopped right away rather than when
        // the reply arrives.
        if (TotalPage > 1) {
            listview_color_task.setPullLoadEnable(false);
        }
        PageIndex = 1;
        isLoadMore = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskByState(state);
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // PageIndex is raised before the check. With TotalPage 3, a pull while on page 3 asks for
        // page 4, which exceeds 3, so only the No more toast runs and pull-load is turned off.
        // Otherwise the next page is fetched with isLoadMore set, so message 4 appends it, and the
        // load indicator is stopped 1.5 s later.
        isLoadMore = true;
        PageIndex++;//上拉加载，页码+1
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_no_more","No more"));
                    listview_color_task.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {
            getTaskByState(state);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }
    /**
     * Called after each refresh, load or failed fetch to end both the pull-down and pull-up
     * indicators.
     */
    private void onLoad() {
        listview_color_task.stopRefresh();
        listview_color_task.stopLoadMore();
    }
    @Override
    public void itemDeleteClick(View v) {
        // When offline, taps are ignored. The delete icon's tag is cast to int as the row position
        // and used to index the adapter's list, and the job id found there is turned into text for
        // the confirm dialog.
        if (NetConn.isNetwork(mContext)) {
            switch (v.getId()) {
                case R.id.iv_delete_icon:
                    int position = (int) v.getTag();
                    String JobId=""+remoteColorMatchAdapter.getList().get(position).getJobId();
                    showDeleteSureDialog(JobId);
                    break;
            }
        }
    }
}
