/*
 * Shows a paged, pull-to-refresh list of original car colour records filtered by a start and end
 * date, and opens a detail screen when a row is tapped. CarColorQuery posts the date range, page
 * number and stored login to the server with OkHttp. Its callback parses the JSON into
 * OriginCarListBean and hands results to the handler as message 4 (data) or 2 (nothing or
 * failure), which updates the adapter and the paging switch. Tapping a row calls CarColorDetail,
 * whose callback keeps the raw JSON and sends message 9 so the handler starts
 * OriginCarDetailActivity with it. PageIndex, isLoadMore, TotalHistoryDataBean and historyDataBean
 * are shared between the network callbacks, the handler and the refresh and load-more listeners,
 * and a broadcast on the reload action reruns the search.
 */
package com.sydara.autopaint.phone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.activity.OriginCarDetailActivity;
import com.sydara.autopaint.phone.adapter.MyOriginCarListAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.OriginCarDetailBean;
import com.sydara.autopaint.phone.model.OriginCarListBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.DatePickInput;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class TopazListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private static String TAG = "MyCollectrActivity";

    private String title = "query";
    private XListView mListview;
    private RelativeLayout rl_content_main;
    private DatePickInput tv_start_time, tv_end_time;
    private FrameLayout fl_start_time_click, fl_end_time_click;
    private MyOriginCarListAdapter originCarListAdapter;
    private TextView tv_collect_search, tv_collect_query_reset;
    private TextView tv_query_reset, tv_query_search;
    private TextView tv_empty;
    /**
     * Last parsed list response; message 4 reads its total count to compute TotalPage, so it must
     * be set before that message is handled.
     */
    private OriginCarListBean originCarListBean;
    /**
     * Accumulated rows shown in the list and indexed by item clicks. It is replaced by the data of
     * each page-one response and extended by later pages. It starts null, so the adapter is first
     * built with null until a page-one response arrives.
     */
    private List<OriginCarListBean.DataBean> TotalHistoryDataBean;
    /**
     * Rows of the most recent list response only, appended to the accumulated list when a later
     * page arrives.
     */
    private List<OriginCarListBean.DataBean> historyDataBean;

    /**
     * 当前页
     */
    private int PageIndex = 1;
    /**
     * 每页条数
     */
    private int PageSize = 20;
    /**
     * 总页数
     */
    private int TotalPage = 1;
    /**
     * 加载更多标记
     */
    private Boolean isLoadMore = false;
    /**
     * Registered in onCreateView and unregistered in onDestroy; each broadcast it receives reruns
     * the date search.
     */
    private MsgReceiver msgReceiver;

    private List<String> formulaTypeList = new ArrayList<>();


    private String UserName = "";
    private String Password = "";
    private String ProductId;
    private String InnerColorId;
    private String FormulaVersionDate;

    /**
     * Detail response parsed in CarColorDetail and read by message 9, while initDetialPageJson
     * keeps the same response as raw text for the detail screen.
     */
    private OriginCarDetailBean formulaDetialBean = null;
    private String FormulaType = "1";
    private String initDetialPageJson;
    String UpdateRecord = "0";
    /**
     * Index into TotalHistoryDataBean of the last tapped row, which is the list position minus
     * one.
     */
    int mFormulaItemClickPosition = 0;
    /**
     * Trimmed texts of the two date inputs, read again before every list request and sent as the
     * StartTime and EndTime form fields.
     */
    private String StartTime = "";
    private String EndTime = "";
    View view;

    /**
     * Builds the fragment with the given string stored under the "args" key of its arguments
     * bundle.
     */
    public static TopazListFragment newInstance(String args) {
        TopazListFragment fragment = new TopazListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the layout, wires the controls and starts the first query, then registers the
        // reload receiver; onDestroy unregisters it, so the two calls must stay paired.
        this.view = layoutInflater.inflate(R.layout.fragment_topaz_collect_list, viewGroup, false);
        getArguments();
        initView();
        initLanguage();
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.reLoad.RECEIVER");
        getActivity().registerReceiver(msgReceiver, intentFilter);
        return this.view;
    }

    /**
     * 页面控件初始化
     */
    private void initView() {
        // Stored credentials are read once here and sent as form fields with every list and detail
        // request; missing values become empty strings.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        fl_start_time_click = (FrameLayout) view.findViewById(R.id.fl_start_time_click);
        fl_end_time_click = (FrameLayout) view.findViewById(R.id.fl_end_time_click);
        tv_start_time = (DatePickInput) view.findViewById(R.id.tv_start_time);
        tv_end_time = (DatePickInput) view.findViewById(R.id.tv_end_time);
        tv_query_reset = (TextView) view.findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) view.findViewById(R.id.tv_query_search);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        mListview = (XListView) view.findViewById(R.id.mListview);
        // Pull-to-refresh is on from the start, but load-more stays off until message 4 finds more
        // than one page.
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(false);
        mListview.setRefreshTime(getTime());
        mListview.setXListViewListener(this);
        // Applies the default range through DatePickInput's own setters, the same two calls
        // ResetPageData repeats before searching again.
        tv_start_time.setStartDateBeforeOneMonth();
        tv_end_time.setEndDate();
        fl_start_time_click.setOnClickListener(this);
        fl_end_time_click.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);
        originCarListAdapter = new MyOriginCarListAdapter(mContext, TotalHistoryDataBean);
        mListview.setAdapter(originCarListAdapter);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }

                // The code treats list position 1 as the first data row, so one is subtracted. A
                // tap that maps outside the data, or a tap before any data is stored, throws
                // inside the try below and the exception is only printed.
                mFormulaItemClickPosition = position - 1;

                try {

                    // The colour id is turned into text by string concatenation before being sent
                    // as the Id form field.
                    CarColorDetail(TotalHistoryDataBean.get(mFormulaItemClickPosition).getOriginalCarColorId() + "");

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        // Initial load with the default range; CarColorQuery reports network problems itself, and
        // anything it throws here is ignored.
        try {
            CarColorQuery();

        } catch (Exception ex) {

        }


    }


    @Override
    public void onClick(View v) {
        // Reset restores the default range and then searches; search validates the current range
        // and queries from page one.
        switch (v.getId()) {
            case R.id.tv_query_reset:
                ResetPageData();
                break;
            case R.id.tv_query_search:
                queryListData();
                break;


        }

    }

    /**
     * 查询列表
     */
    private void queryListData() {


        // An empty start or end date, or a start later than the end, shows a translated toast and
        // returns without a request.
        StartTime = tv_start_time.getText().toString().trim();
        EndTime = tv_end_time.getText().toString().trim();
        if ("".equals(StartTime)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000010", "Please select a start date"));
            return;
        } else if ("".equals(EndTime)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000011", "Please select an end date"));
            return;
        } else if (Integer.parseInt(StartTime.replace("-", "")) > Integer.parseInt(EndTime.replace("-", ""))) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000012", "Start date cannot be greater than the end date"));
            return;
        }
        // A new search restarts from page one, so the response replaces the list instead of
        // extending it.
        PageIndex = 1;
        try {
            CarColorQuery();
        } catch (Exception e) {
            DialogLoadingUtils.closeDialog();
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
        }
    }



    /**
     *  重置日期范围并重新查询
     */
    private void ResetPageData() {
        tv_start_time.setStartDateBeforeOneMonth();
        tv_end_time.setEndDate();
        queryListData();
    }


    /**
     * 请求列表数据
     */
    private void CarColorQuery() {
        // Without a network only a toast is shown; no message reaches the handler, so the list and
        // the page state stay unchanged.
        if (NetConn.isNetwork(mContext)) {

            // The dates are read again here, so refresh and load-more use whatever the inputs
            // currently show, even if search was never pressed.
            StartTime = tv_start_time.getText().toString().trim();
            EndTime = tv_end_time.getText().toString().trim();
            // The loading dialog is created through the handler, and onResponse closes it the same
            // way.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            // Mode, SID, ModeUniqueId, BaseUrl and client are inherited from BaseFragment.
            // CurrentPage and PageSize tell the server which slice of the results to return.
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CurrentPage", "" + PageIndex)
                    .add("PageSize", "" + PageSize)
                    .add("StartTime", StartTime)
                    .add("EndTime", EndTime)
                    .build();


            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.CarColorQuery)
                    .post(formBody)
                    .build();
            // OkHttp runs these callbacks on a background thread, so list and toast work is posted
            // to the handler rather than done here.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport error is treated like an empty result (message 2), and after
                    // half a second the refresh header and load-more footer are stopped.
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
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    // Only HTTP 200 is parsed; any other code closes the response and shows a
                    // failure toast without touching the page state.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.d(TAG, "onResponse: ====" + result);
                        Gson gson = new Gson();
                        try {
                            // Malformed JSON sends message 2, which clears the list on page one or
                            // steps PageIndex back on later pages, and then a failure toast is
                            // also shown.
                            originCarListBean = gson.fromJson(result, OriginCarListBean.class);
                        } catch (JsonSyntaxException exception) {
                            handler.obtainMessage(2, "").sendToTarget();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                            return;
                        }
                        // A null bean, null data, a non-positive total count or an empty page all
                        // count as no data and go to message 2.
                        if (originCarListBean == null || originCarListBean.getData() == null || originCarListBean.getTotalCount() <= 0 || originCarListBean.getData().size() <= 0) {
                            handler.obtainMessage(2, result).sendToTarget();
                        } else {
                            // Page one replaces the accumulated list; on later pages
                            // historyDataBean carries only the new rows, which the handler
                            // appends.
                            if (PageIndex == 1) {
                                TotalHistoryDataBean = originCarListBean.getData();
                            }
                            historyDataBean = originCarListBean.getData();
                            handler.obtainMessage(4, result).sendToTarget();

                        }
                    } else {
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                            }
                        });
                    }


                }

            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * 请求当前列表 点击选中数据详情
     *
     * @param id 原车颜色id
     */
    private void CarColorDetail(String id) {
        // Fetches one record by id. Success with data sends message 9. Error code NV0000010 and
        // missing data each show their own toast. A failure or a non-200 code only closes the
        // dialog.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");


            FormBody formBody = new FormBody.Builder()
                    .add("SID", SID)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("Id", id)
                    .build();


            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.CarColorDetail)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        // The raw text is kept so the detail activity receives exactly what the
                        // server sent rather than a bean serialized again.
                        initDetialPageJson = result;
                        Gson gson = new Gson();
                        try {
                            formulaDetialBean = gson.fromJson(result, OriginCarDetailBean.class);
                        } catch (JsonSyntaxException exception) {
                            formulaDetialBean = null;
                        }
                        // The specific error code is checked before the data check, so its
                        // translated message takes precedence over the generic failure toast.
                        if (formulaDetialBean != null && formulaDetialBean.getErrorCode() != null && "NV0000010".equals(formulaDetialBean.getErrorCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));
                                }
                            });
                        } else if (formulaDetialBean == null || formulaDetialBean.getData() == null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                        } else {
                            handler.obtainMessage(9, result).sendToTarget();
                        }

                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * Constructed without a Looper, so it is bound to the looper of the thread that creates the
     * fragment; every message code below is handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Page one empties the list; a later page decrements PageIndex so the next
                // load-more asks for the same page again.
                case 2:
                    if (PageIndex == 1) {
                        originCarListAdapter.clearList();
                        originCarListAdapter.notifyDataSetChanged();
                    } else {
                        PageIndex--;
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000013", "no data has been found"));
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3:

                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                // isLoadMore decides whether the new page is appended through the adapter or the
                // whole accumulated list is set into it again.
                case 4:
                    if (isLoadMore) {
                        isLoadMore = false;
                        originCarListAdapter.addList(historyDataBean);
                        // The page is appended both to the adapter and to TotalHistoryDataBean,
                        // which item clicks index into.
                        TotalHistoryDataBean.addAll(historyDataBean);
                        originCarListAdapter.init();
                        originCarListAdapter.notifyDataSetChanged();

                    } else {
                        // If no page-one data has ever been stored, the message is dropped before
                        // TotalPage is recomputed.
                        if (TotalHistoryDataBean == null) {
                            return;
                        } else {
                            if (PageIndex != 1) {
                                TotalHistoryDataBean.addAll(historyDataBean);
                            }
                            originCarListAdapter.clearList();
                            originCarListAdapter.setList(TotalHistoryDataBean);
                        }
                        originCarListAdapter.init();
                        originCarListAdapter.notifyDataSetChanged();
                    }
                    // Ceiling of the total count over the page size. A total of 45 with 20 per
                    // page leaves a remainder of 5, giving 45/20+1 = 3 pages, while a total of 40
                    // gives exactly 2.
                    TotalPage = (originCarListBean.getTotalCount() % PageSize == 0) ? (originCarListBean.getTotalCount() / PageSize) :
                            (originCarListBean.getTotalCount() / PageSize + 1);
                    // Load-more is enabled only when more than one page exists.
                    if (TotalPage > 1) {
                        mListview.setPullLoadEnable(true);
                    } else {
                        mListview.setPullLoadEnable(false);
                    }
                    break;
                case 5:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                case 7:
                    DialogLoadingUtils.createLoadingDialog(getActivity(), "");
                    break;
                case 8:
                    DialogLoadingUtils.closeDialog();
                    break;
                // Opens the detail screen with the stored raw JSON. It is skipped when the
                // fragment is no longer added, since the next lines need its activity.
                case 9:
                    if (formulaDetialBean.getData() == null) {
                        ToastUtils.show("当前配方无数据");
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }

                    Intent intent = new Intent(mContext, OriginCarDetailActivity.class);
                    intent.putExtra("detial_init_json", initDetialPageJson);
                    startActivity(intent);
                    getActivity().overridePendingTransition(0, 0);
                    break;
                case 6:
                    // A message object of "-1" shows the customer-exists toast; any other value
                    // closes the dialog, reports success and clears the adapter's check map.
                    if ("-1".equals(msg.obj)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000014", "Customer already exists"));
                    } else {
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                        originCarListAdapter.clearIsCheckMap();
                    }
                    break;
            }
        }
    };

    /**
     * 刷新加载
     */
    @Override
    public void onRefresh() {
        // Load-more is turned off while a multi-page list refreshes; message 4 turns it back on
        // when the new total allows it.
        if (TotalPage > 1) {
            mListview.setPullLoadEnable(false);
        }
        PageIndex = 1;
        // After a 1.5 s delay the query is enqueued and the header is stopped at once, without
        // waiting for the response.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CarColorQuery();
                onLoad();
            }
        }, 1500);
    }

    /**
     * 更多布局加载
     */
    @Override
    public void onLoadMore() {
        // PageIndex is advanced before the check, so with TotalPage 3 a pull while on page 3 makes
        // it 4 and shows "No more" instead of querying.
        isLoadMore = true;
        ++PageIndex;
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    mListview.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });

        } else {
            CarColorQuery();
            // The footer is stopped on a fixed 1.5 s timer, independent of when the page actually
            // arrives.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * 停止刷新和加载更多
     */
    private void onLoad() {
        // Ends both the pull-to-refresh header and the load-more footer animations of the list.
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreateView.
        getActivity().unregisterReceiver(msgReceiver);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Maps each label view id to a translation key and lets UICommUtility fill the labels in under
     * the OriginCarUploadFunction group.
     */
    private void initLanguage() {
        HashMap<Integer, String> controlValueMaps = new HashMap<>();
        controlValueMaps.put(R.id.tv_fy_start_time, "Lbl_query_starttime");
        controlValueMaps.put(R.id.tv_fy_end_time, "Lbl_query_endtime");
        controlValueMaps.put(R.id.tv_query_reset, "Lbl_query_reset");
        controlValueMaps.put(R.id.tv_query_search, "Lbl_query_query");
        controlValueMaps.put(R.id.tv_title_origin_datetime, "Lbl_query_upload_time");
        UICommUtility.LanguageTranslateControls(view, "OriginCarUploadFunction", controlValueMaps);

    }

    /**
     * Any broadcast with the reload action runs the same validated search as the search button,
     * restarting at page one.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryListData();
        }
    }

}
