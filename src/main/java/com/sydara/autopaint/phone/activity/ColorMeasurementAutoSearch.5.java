package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureFormulaDetailOriginBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialog;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private ImageView iv_query_delete;
    private TextView tv_right_text, tv_dialog_empty;
    TextView tv_right_sure;
    private FrameLayout fl_back_click_dialog;
    private EditText et_search;
    private ListView listview_query_result;

    private String gvClickPositionData;
    String Auto;
    private String Manufacturer;// 选中制造商的名字
    private String ManufacturerId;//选中制造商的Id
    private String StandardCode;//选中色号的code
    private String OriginalMaker;//原厂|品牌
    private String OriginalAuto;//品牌产品

    private List<ColorMeasureSearchInitBean.MfrListBean> AutoFacBeanList;//制造商

    private ImageView iv_empty;
    private QueryResultAdapter queryResultAdapter;
    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private String editString;
    private String ItemKey;//查询的属性
    private String LikeKey;//搜索的属性key
    private Boolean isMakerItemHasSelect;
    private Boolean isItemClick;

    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private QueryResultBean queryResultBean;
    private TextView tv_colormeasure_search_colorcode;
    private TextView tv_colormeasure_search_maker;

    private Dialog queryPageDialog;

    private Runnable delayRun;
    private Handler handler;
    private Boolean isShowTargetRgb;
    private ImageView iv_target_color_switch_header;
    private ColorMeasureFormulaDetailOriginBean formulaDetialBean;
    private String initDetialPageJson;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query_reset://重置
                resetQueryType();
                // The cache is cleared after resetQueryType so both the fields and the stored
                // search go back to empty together.
                PrefUtils.setString(mContext, "search_cache", "");
                break;
            case R.id.tv_query_search:
                try {
                    // Cancels every queued and running call on the shared client, not only earlier
                    // searches, so a pending formula-detail request is dropped too. It sits in its
                    // own try so a failure here never stops the new search below.
                    client.dispatcher().cancelAll();//每次重新获取列表的时候取消上一个正在执行的请求
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Building the body and sending it share one try, so if the body cannot be built,
                // nothing is sent.
                try {
                    String bodyJson = makeColorSearchBodyJson();
                    getListDataByChangeBrandProduct(bodyJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_global_query_result_brand://点击品牌的时候
                showBrandDialog();
                break;
            case R.id.tv_colormeasure_search_maker:
                ItemKey = "maker";
                showQueryPageDialog("maker");
                break;
            case R.id.tv_colormeasure_search_colorcode:
                ItemKey = "standardcode";
                showQueryPageDialog("standardcode");
                break;
            case R.id.title_back://返回
                onBackPressed();
                break;
            case R.id.fl_target_color_switch_header://目标色or查询色切换
                // Unboxing a Boolean, so isShowTargetRgb must be set before the first toggle.
                // queryResultFinalAdapter must also exist, because the list is redrawn right
                // after.
                isShowTargetRgb = !(isShowTargetRgb);
                if (isShowTargetRgb) {
                    iv_target_color_switch_header.setImageResource(R.drawable.ic_colormeasure_target_swich_sel);
                } else {
                    iv_target_color_switch_header.setImageResource(R.drawable.ic_colormeasure_target_swich);
                }
                queryResultFinalAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_colormeasure_search_coat:
                ItemKey = "colortype";
                showColorTypeDialog("colortype");
                break;
            case R.id.tv_colormeasure_search_particle:
                showColorParticleDialog();
                break;
            default:
                break;
        }
    }

    /***
     * 拿初始配方信息接口
     */
    private void getFormulaDetial(int type, String paramsJson) {
        // When offline, only a toast is shown and no loading dialog is opened.
        boolean network = NetConn.isNetwork(mContext);
        if (network) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody bodyNew = RequestBody.create(JSON, paramsJson);
            Request requestPost = new Request.Builder().url(BaseUrl + IdeaApiService.GetAPISrcFormulaColor).post(bodyNew).build();
            Call callPost = client.newCall(requestPost);
            callPost.enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This callback runs on an OkHttp worker thread. Toasts and result delivery go
                    // through handler so they reach the main thread.
                    DialogLoadingUtils.closeDialog();
                    // Any status other than 200 ends silently, with the loading dialog already
                    // closed.
                    if (response.code() == 200) {
                        String json = response.body().string();
                        // The raw body is kept before parsing, so it is stored even when the
                        // success flag turns out false.
                        initDetialPageJson = json;//保存初始化配方结果
                        Gson gson = new Gson();
                        formulaDetialBean = gson.fromJson(json, ColorMeasureFormulaDetailOriginBean.class);
                        // A null parse result counts as failure and shows the generic message.
                        if (formulaDetialBean == null ? false : formulaDetialBean.isIsSucess() == true) {
                            // This error code is checked before the data, so it wins even when
                            // data is present.
                            if (formulaDetialBean != null && formulaDetialBean.getErrorCode() != null && "NV0000010".equals(formulaDetialBean.getErrorCode())) {//服务器给的提示信息
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));
                                    }
                                });

                            } else if (formulaDetialBean != null && formulaDetialBean.getData() != null) {
                                // Message 5 carries the raw JSON string, not the parsed bean.
                                handler.obtainMessage(5, json).sendToTarget();
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    }
                                });
                            }
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                        }
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /***
     * 查询页对话框
     */
    private void showQueryPageDialog(String keyItem) {

        // A new dialog is built on every open, and the view fields below are rebound to the newest
        // one.
        queryPageDialog = new BaseDialog(ColorMeasurementAutoSearch.this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_dialog_title = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        tv_right_sure = (TextView) queryPageDialog.findViewById(R.id.tv_right_sure);
        String sDialogTitle = "";
        // keyItem must not be null. Keys other than these two, such as "colortype", leave the
        // title empty and hide the OK button.
        if (keyItem.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            tv_right_sure.setVisibility(View.GONE);
            sDialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");//多语言更新
        } else if (keyItem.equals("maker")) {
            LikeKey = "Maker";
            tv_right_sure.setVisibility(View.VISIBLE);
            tv_right_sure.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            sDialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");//多语言更新
        } else {
            LikeKey = "";
            tv_right_sure.setVisibility(View.GONE);
        }
        tv_dialog_title.setText(sDialogTitle);
        // initQueryPageView sets LikeKey again from the same key, so both places must agree.
        initQueryPageView(queryPageDialog, keyItem);
        queryPageDialog.show();
    }

    /***
     * 初始化查询页面
     */
    private void initQueryPageView(Dialog queryPageDialog, String ItemKey) {
        // Reset on every open, so a selection in an earlier dialog does not carry over.
        isItemClick = false;
        if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
        } else if (ItemKey.equals("maker")) {
            LikeKey = "Maker";
        } else {
            LikeKey = "";
        }
        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_dialog_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_dialog_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext, ItemKey);
        listview_query_result.setAdapter(queryResultAdapter);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (NetConn.isNetwork(mContext)) {
                    isItemClick = true;
                    // ItemKey here is the method parameter captured by this listener, not the
                    // field, so later changes to the field do not affect it.
                    if (ItemKey.equals("maker")) {
                        isMakerItemHasSelect = true;
                        // When the adapter list is empty, position indexes queryResultBean's data
                        // instead. Either list must have at least position + 1 items.
                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Manufacturer = queryResultBean.getData().get(position).getDescribes();
                            OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                            ManufacturerId = "" + queryResultBean.getData().get(position).getId();
                            tv_colormeasure_search_maker.setText(Manufacturer);

                            // Only this branch clears the brand. The adapter-list branch below
                            // keeps the current Auto.
                            Auto = "";//切换制造商需要清空品牌
                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                            ManufacturerId = "" + queryResultAdapter.mList.get(position).getId();
                            tv_colormeasure_search_maker.setText(Manufacturer);
                        }
                        // For maker, selectItemQuery runs on a fresh cached pool off the main
                        // thread. The other branches call it on the main thread.
                        new AsyncTask<Object, Object, Object>() {
                            @Override
                            protected Object doInBackground(Object... params) {
                                selectItemQuery(position);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                super.onPostExecute(o);
                            }
                        }.executeOnExecutor(Executors.newCachedThreadPool());
                    } else if (ItemKey.equals("auto")) {
                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Auto = queryResultBean.getData().get(position).getDescribes();
                            OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Auto = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalAuto = queryResultAdapter.mList.get(position).getDescribes2();
                        }
                        selectItemQuery(position);
                        // Only the auto branch closes the dialog after a pick.
                        queryPageDialog.dismiss();
                    } else {
                        // This branch always reads queryResultBean and ignores the adapter list.
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        if (ItemKey.equals("standardcode")) {
                            StandardCode = gvClickPositionData;
                            tv_colormeasure_search_colorcode.setText(gvClickPositionData);
                        }
                        selectItemQuery(position);
                    }

                }
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {//清除输入框内容
            @Override
            public void onClick(View view) {
                et_search.setText("");
            }
        });
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryPageDialog.dismiss();
            }
        });
        tv_right_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manufacturer and ManufacturerId are overwritten before the empty check. On empty
                // input Manufacturer stays "" and ManufacturerId stays "0" even though nothing is
                // queried.
                Manufacturer = et_search.getText().toString().trim();
                ManufacturerId = "0";
                if ("".equals(Manufacturer)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
                    return;
                }
                // Typed text has no list row, so position 0 is passed.
                selectItemQuery(0);
                tv_colormeasure_search_maker.setText(Manufacturer);
                queryPageDialog.dismiss();
            }
        });

        // Input is capitalized and suggestions are off, so typed text is matched as entered.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When offline, typing schedules no search.
                if (NetConn.isNetwork(mContext)) {
                    // Debounce: each change cancels the pending run and starts a new 500 ms wait.
                    // Typing "ABC" quickly gives one run, 500 ms after the "C".
                    if (delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    // The latest text is kept in a field for the delayed run, because it fires
                    // after this callback returns.
                    editString = editable.toString();//获取EditText输入的内容
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500L);
                }
            }
        };
        // Each new dialog gets its own watcher on its own EditText.
        et_search.addTextChangedListener(textWatcher);
        // The maker list is built locally from AutoFacBeanList, with no request. If that list is
        // null or empty, queryResultBean stays new with no data set and nothing is posted.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (AutoFacBeanList != null && AutoFacBeanList.size() != 0) {
                // The same list object is reused and cleared, so any holder of
                // mCurrResultDataBeans sees the rebuilt contents.
                if(mCurrResultDataBeans == null) mCurrResultDataBeans = new ArrayList<QueryResultBean.DataBean>();
                else mCurrResultDataBeans.clear();
                for(int i = 0; i < AutoFacBeanList.size(); i++){
                    QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(AutoFacBeanList.get(i).getDescribes());
                    dataBean.setId(AutoFacBeanList.get(i).getId());
                    dataBean.setDescribes2(AutoFacBeanList.get(i).getDescribes2());
                    mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                // Message 9 with the Integer 4 as its obj asks the handler to show the prepared
                // maker list.
                handler.obtainMessage(9, 4).sendToTarget();
            }
        }
    }
}
