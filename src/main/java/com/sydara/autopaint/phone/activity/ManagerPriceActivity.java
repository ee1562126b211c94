/*
 * Shows a paged, checkable list of colorant prices for one brand and lets the user edit one row's
 * prices or apply a percentage rate change to many rows at once. onCreate calls getPriceData,
 * which loads the brand and unit sets, picks the starting brand and then calls getPriceSearchData
 * for page one. OkHttp callbacks run off the main thread and hand results to the main-thread
 * handler as numbered messages, and the handler refreshes the adapter and the list. The edit
 * button reads the adapter's check map: one checked row opens the single-row dialog and several
 * open the batch rate dialog. Both submit paths end by resetting to page one and searching again,
 * while pull-to-refresh and load-more move PageIndex and TotalPage.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.ManagerPriceListAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.PriceInitBean;
import com.sydara.autopaint.phone.model.PriceSearchBean;
import com.sydara.autopaint.phone.model.UpdatePriceRateModel;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.DoubleEditText;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * 价格管理页面
 */
public class ManagerPriceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener {
    private static String TAG = "ManagerPriceActivity";
    private ImageView title_back, iv_empty, iv_right01;
    private TextView tv_fy_edit_shijia, tv_fy_edit_mianjia, tv_empty, tv_edit_single_title, tv_price_brand, tv_edit_single_unit, tv_edit_single_code, tv_edit_single_brand, tv_cancle, tv_commit, tv_price_real_value, tv_single_commit;
    private FrameLayout fl_price_brand_click, fl_edit_single_brand_click, fl_edit_single_code_click, fl_edit_single_unit_click, fl_back_click_dialog;
    private XListView listview_price;
    private ManagerPriceListAdapter managerPriceListAdapter;
    private String BrandName = "";
    private String BrandId = "";
    private String ColorantPrice;
    private String ColorantSellingPrice;
    private String UnitId;
    private String UserName, Password, title = "价格管理";
    private String BrandCode = "";
    /**
     * Sent as the BrandName form field of every price search, while BrandName only fills the brand
     * label. Both are set together from the same BrandSet entry, in getPriceData and in the brand
     * dialog.
     */
    private String OrigenBrandName = "";
    private String ColorantCode = "";
    /**
     * Holds only the rows of the most recently parsed page. TotalPriceDataBean collects rows
     * across loaded pages, and the edit dialogs index into it with positions taken from the
     * adapter's check map.
     */
    private List<PriceSearchBean.DataBean> priceDataBean = null;
    private List<PriceSearchBean.DataBean> TotalPriceDataBean = null;
    /**
     * PageIndex is 1-based and is sent as CurrentPage. Refresh, a brand change and every
     * successful edit reset it to 1. onLoadMore increments it, and a failed load-more request
     * decrements it again so a retry asks for the same page.
     */
    private int PageIndex = 1;
    private int PageSize = 20, TotalPage = 1;
    /**
     * isLoadMore is set by onLoadMore. It tells handler message 4 to append rows instead of
     * replacing them, and tells the search failure path to roll PageIndex back.
     */
    private Boolean isLoadMore = false, isEditCommitSuccess = false;
    private Dialog brandDialog;
    private Dialog unitDialog;
    /**
     * Filled once, in BrandSet and UnitSet order, by the single getPriceData call in onCreate. A
     * position picked in either selection dialog therefore indexes the same entry in
     * priceInitBean.
     */
    private List<String> brandArray = new ArrayList<String>();
    private List<String> unitArray = new ArrayList<String>();
    private PriceInitBean priceInitBean;
    private RelativeLayout mDialogContent;
    private RelativeLayout rl_content_main;
    private LinearLayout ll_content;
    // 品牌数据适配器
    private ShowTextListviewAdapter mTextListviewAdapter;
    private ListView mContentListView;
    private int currBrandPosition = 0;
    //价格查询
    private PriceSearchBean priceSearchBean;
    String defDot;
    /**
     * 界面消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: // 请求错误
                    // An error clears every row already shown and swaps the list for tv_empty. A
                    // failed refresh therefore leaves an empty screen rather than the previous
                    // page.
                    DialogLoadingUtils.closeDialog();
                    managerPriceListAdapter.clearList();
                    managerPriceListAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.VISIBLE);
                    listview_price.setVisibility(View.GONE);
                    break;
                case 8://请求错误
                    DialogLoadingUtils.closeDialog();
                    break;
                case 4: // 请求成功
                    DialogLoadingUtils.closeDialog();
                    tv_empty.setVisibility(View.GONE);
                    listview_price.setVisibility(View.VISIBLE);
                    // Load-more appends the new page both to the adapter and to
                    // TotalPriceDataBean. The selection array is then resized to the adapter
                    // count. Every load clears all row checks and unticks select-all, so an edit
                    // only ever covers rows checked after the last load.
                    if (isLoadMore) {
                        isLoadMore = false;
                        managerPriceListAdapter.addList(priceDataBean);
                        selected = new int[managerPriceListAdapter.getCount()];
                        managerPriceListAdapter.initCheck(false);
                        cb_price_all.setChecked(false);
                        managerPriceListAdapter.init();
                        managerPriceListAdapter.notifyDataSetChanged();
                        TotalPriceDataBean.addAll(priceDataBean);
                        // Ceiling division of TotalCount by PageSize. For example, 45 rows with
                        // PageSize 20 gives 45 % 20 = 5, which is not zero, so 45 / 20 + 1 = 3
                        // pages. A count of exactly 40 gives 2 pages. Pulling to load more stays
                        // enabled only while there is more than one page.
                        TotalPage = priceSearchBean.getTotalCount() % PageSize == 0 ? priceSearchBean.getTotalCount() / PageSize : (priceSearchBean.getTotalCount() / PageSize) + 1;
                        if (TotalPage > 1) {
                            listview_price.setPullLoadEnable(true);
                        } else {
                            listview_price.setPullLoadEnable(false);
                        }
                    } else {
                        // A null value means no first page has been parsed yet. Returning here
                        // leaves the list untouched, and the loading dialog has already been
                        // closed above.
                        if (TotalPriceDataBean == null) {
                            return;
                        }
                        // For page one, the worker thread has already made TotalPriceDataBean the
                        // list of this page's rows, so appending happens only for later pages.
                        if (PageIndex != 1) {
                            TotalPriceDataBean.addAll(priceDataBean);
                        }
                        // This is a replace rather than an append: the adapter ends up holding
                        // only the rows of this page.
                        managerPriceListAdapter.clearList();
                        managerPriceListAdapter.addList(priceDataBean);
                        managerPriceListAdapter.initCheck(false);
                        cb_price_all.setChecked(false);
                        selected = new int[managerPriceListAdapter.getCount()];
                        managerPriceListAdapter.init();
                        managerPriceListAdapter.notifyDataSetChanged();
                        TotalPage = priceSearchBean.getTotalCount() % PageSize == 0 ? priceSearchBean.getTotalCount() / PageSize : (priceSearchBean.getTotalCount() / PageSize) + 1;
                        if (TotalPage > 1) {
                            listview_price.setPullLoadEnable(true);
                        } else {
                            listview_price.setPullLoadEnable(false);
                        }
                    }
                    break;
                // Replaces the adapter contents with priceDataBean and resets the selection state.
                // It does not close the loading dialog or change the empty view.
                case 7:
                    managerPriceListAdapter.clearList();
                    managerPriceListAdapter.setList(priceDataBean);
                    selected = new int[managerPriceListAdapter.getCount()];
                    managerPriceListAdapter.initCheck(false);
                    managerPriceListAdapter.init();
                    cb_price_all.setChecked(false);
                    managerPriceListAdapter.notifyDataSetChanged();
                    break;
                // Shows the success toast only; the loading dialog is not closed here.
                case 3: // 请求成功
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_success1","Submit finished"));
                    break;
                case 5: // 请求错误
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_fail1","Submit failed"));
                    break;
                // Sent by the batch commit after its delay. PageIndex is reset, and both the Ids
                // list and the adapter's check map are cleared before searching again, so the
                // reloaded first page starts with nothing selected.
                case 6: // 请求成功
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_success1","Submit finished"));
                    //清空筛选条件 重新请求数据
                    PageIndex = 1;
                    Ids.clear();
                    managerPriceListAdapter.clearIsCheckMap();
                    getPriceSearchData();
                    break;
                default:
                    break;
            }

        }
    };

    private int[] selected;// 选中项
    /**
     * Replaced on each edit-button click by the adapter's own map, whose keys are row positions
     * and whose values are the check states.
     */
    private Map<Integer, Boolean> isCheckMaps = new HashMap<Integer, Boolean>();
    /**
     * The checked row positions in ascending order, rebuilt on each edit-button click. The
     * single-row dialog reads only index 0, and the batch dialog maps every entry to a price id.
     */
    private List<Integer> checkMapKeysIntegers = new ArrayList<Integer>();
    private int selected_num;
    private Dialog editSingleDialog = null;
    private CheckBox cb_price_all;
    private EditText et_edit_single_name;
    private DoubleEditText et_edit_single_rate;
    private DoubleEditText et_edit_single_guige;
    private DoubleEditText et_edit_single_mianjia;
    private DoubleEditText et_edit_single_shijia;
    private Dialog editMoreDialog = null;
    private CheckBox cb_price_add, cb_price_declear;
    private DoubleEditText et_price_rate;
    /**
     * The ColorantPriceId values of the checked rows, sent in the batch JSON. The list is cleared
     * before each fill and again after a successful submit.
     */
    private List<Integer> Ids = new ArrayList<>();
    /**
     * CanSize is copied from the single-row dialog when it is submitted. ColorantPriceId comes
     * from the selected row when that dialog opens. PriceRate is the signed fraction built by the
     * batch dialog.
     */
    private String CanSize, ColorantPriceRate, PriceRate, ColorantPriceId;
    private ImageView iv_back_home;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19 (KITKAT) onward, hence the version
        // guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//4.4以上
            Window window = getWindow();
            //设置透明导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_manager_price);
        // Stored login values, defaulting to empty strings. They are added to every request form
        // and to the batch JSON.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        defDot = PrefUtils.getString(mContext, "default_dot", ".");
        // setContentView must run first so that the findViewById calls in initLanguage and
        // initView find the inflated views.
        initLanguage();
        initView();
        // The requests are asynchronous, so these catches only see exceptions thrown while a
        // request is being started. Failures after that are reported through handler messages.
        try {
            //判断是否有网络
            if (NetConn.isNetwork(ManagerPriceActivity.this)) {
                try {
                    getPriceData();
                } catch (Exception e) {
                    handler.obtainMessage(2, "").sendToTarget();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
                }
            } else {
                handler.obtainMessage(2, "").sendToTarget();
            }
        } catch (Exception e) {
            // This fallback hides the whole content area and shows the empty image. Message 2, by
            // contrast, only swaps the list for tv_empty.
            DialogLoadingUtils.closeDialog();
            iv_empty = (ImageView) findViewById(R.id.iv_empty);
            ll_content = (LinearLayout) findViewById(R.id.ll_content);
            iv_empty.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
        }
    }

    /**
     * 初始化页面控件
     */
    private void initView() {
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        fl_price_brand_click = (FrameLayout) findViewById(R.id.fl_price_brand_click);
        cb_price_all = (CheckBox) findViewById(R.id.cb_price_all);
        tv_price_brand = (TextView) findViewById(R.id.tv_price_brand);
        iv_back_home = (ImageView) findViewById(R.id.iv_back_home);
        tv_price_real_value = (TextView) findViewById(R.id.tv_price_real_value);
        iv_back_home.setOnClickListener(this);
        fl_price_brand_click.setOnClickListener(this);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listview_price = (XListView) findViewById(R.id.listview_price);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_nodata","No data for now"));
        PrefUtils.getString(ManagerPriceActivity.this, "default_currency","");
        // Both pull directions start enabled. The handler narrows load-more once TotalPage is
        // known from the first response.
        listview_price.setPullRefreshEnable(true);
        listview_price.setPullLoadEnable(true);
        listview_price.setRefreshTime(getTime());
        listview_price.setXListViewListener(this);
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("PriceManagementPage","Lbl_pricemanagement_title","Price"));
        setTitleRightImgOne(R.drawable.btn_edit);
        setTitleBack(true, 0);
        // priceDataBean is still null here. Rows reach the adapter later through addList or
        // setList in the handler.
        managerPriceListAdapter = new ManagerPriceListAdapter(this, priceDataBean);
        listview_price.setAdapter(managerPriceListAdapter);
        listview_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Ticking or unticking select-all sets every row's check through initCheck. Each page load
        // unticks this box; if it was ticked, this listener fires and clears all row checks.
        cb_price_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    managerPriceListAdapter.initCheck(true);//全选
                    managerPriceListAdapter.notifyDataSetChanged();
                } else {
                    managerPriceListAdapter.initCheck(false);//全部不选
                    managerPriceListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取品牌基础数据
     */
    private void getPriceData() {
        if (NetConn.isNetwork(ManagerPriceActivity.this)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.priceDataInit)
                    .post(body)
                    .build();
            // Both callbacks run on an OkHttp worker thread. View updates are therefore routed
            // through handler messages or posted runnables.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-200 status closes the response and sends code 2 carrying the status
                    // code, so the list shows the empty state.
                    if (response.code() == 200) {
                        String responseStr = response.body().string();
                        // A body starting with "<html>" is treated as an error page rather than
                        // JSON and takes the empty-state path.
                        if (responseStr.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                }
                            });
                        } else {
                            Gson gson = new Gson();
                            try {
                                priceInitBean = gson.fromJson(responseStr, PriceInitBean.class);
                            } catch (JsonSyntaxException errors) {
                                handler.obtainMessage(2, "").sendToTarget();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                return;
                            }
                            // Each brand name is added in order, and the entry whose id equals the
                            // init BrandId becomes current. For example, ids [3, 7] with BrandId 7
                            // select the second entry. If no id matches, or the match has an empty
                            // OriginalBrandName, the check below falls back to the first entry.
                            if (priceInitBean != null && priceInitBean.getBrandSet() != null && priceInitBean.getBrandSet().size() > 0) {
                                for (int i = 0; i < priceInitBean.getBrandSet().size(); i++) {
                                    brandArray.add(priceInitBean.getBrandSet().get(i).getBrandName());
                                    if (priceInitBean.getBrandId() == priceInitBean.getBrandSet().get(i).getBrandId()) {
                                        BrandId = priceInitBean.getBrandSet().get(i).getBrandId() + "";
                                        BrandName = priceInitBean.getBrandSet().get(i).getBrandName();
                                        OrigenBrandName = priceInitBean.getBrandSet().get(i).getOriginalBrandName();
                                    }
                                }
                                // Units are gathered only inside the non-empty BrandSet branch.
                                // With no brands, unitArray stays empty.
                                for (int i = 0; i < priceInitBean.getUnitSet().size(); i++) {
                                    unitArray.add(priceInitBean.getUnitSet().get(i).getUNITNAME());
                                }
                                if ("".equals(OrigenBrandName) || OrigenBrandName == null) {
                                    BrandId = priceInitBean.getBrandSet().get(0).getBrandId() + "";
                                    BrandName = priceInitBean.getBrandSet().get(0).getBrandName();
                                    OrigenBrandName = priceInitBean.getBrandSet().get(0).getOriginalBrandName();
                                }
                            }
                            // Runs on the main thread: it closes the loading dialog and shows the
                            // chosen brand, then starts the page-one search. The search still runs
                            // when no brand was parsed, with OrigenBrandName left empty.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogLoadingUtils.closeDialog();
                                    tv_price_brand.setText(BrandName);
                                    currBrandPosition = 0;
                                    try {
                                        if (NetConn.isNetwork(ManagerPriceActivity.this)) {
                                            getPriceSearchData();
                                        } else {
                                            handler.obtainMessage(2, "").sendToTarget();
                                        }
                                    } catch (Exception e) {
                                        DialogLoadingUtils.closeDialog();
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                    }
                                }
                            });
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            handler.obtainMessage(2, "").sendToTarget();
        }
    }

    /**
     * 价格查询
     */
    private void getPriceSearchData() {
        if (NetConn.isNetwork(ManagerPriceActivity.this)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(ManagerPriceActivity.this, "");
                    tv_empty.setVisibility(View.GONE);
                }
            });
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CurrentPage", PageIndex + "")
                    .add("PageSize", PageSize + "")
                    .add("BrandName", OrigenBrandName)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.priceDataList)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // For a failed load-more, PageIndex is stepped back and message 8 keeps the
                    // rows already shown. Any other failure sends message 2. Half a second later,
                    // onLoad stops the header and footer animations in either case.
                    final String err = e.toString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isLoadMore) {
                                isLoadMore = false;
                                PageIndex -= 1;
                                handler.obtainMessage(8, err).sendToTarget();
                            } else {
                                handler.obtainMessage(2, err).sendToTarget();
                            }
                        }
                    });
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //停止刷新和加载更多
                            onLoad();
                        }
                    }, 500);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseStr = response.body().string();
                        if (responseStr.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                }
                            });
                        } else {
                            Gson gson = new Gson();
                            try {
                                priceSearchBean = gson.fromJson(responseStr, PriceSearchBean.class);
                            } catch (JsonSyntaxException errors) {
                                handler.obtainMessage(2, "").sendToTarget();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                return;
                            }
                            // Success requires parsed data and a TotalCount above zero. A valid
                            // response with zero rows therefore takes the empty-state message 2.
                            // On page one, TotalPriceDataBean becomes the same list object that
                            // getData returned.
                            if (priceSearchBean != null && priceSearchBean.getData() != null && priceSearchBean.getTotalCount() > 0) {
                                priceDataBean = priceSearchBean.getData();
                                if (PageIndex == 1) {
                                    TotalPriceDataBean = priceSearchBean.getData();
                                }
                                handler.obtainMessage(4, responseStr).sendToTarget();
                            } else {
                                handler.obtainMessage(2, responseStr).sendToTarget();
                            }
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * 显示品牌选择弹框
     */
    public void showBrandDialog() {
        if (NetConn.isNetwork(ManagerPriceActivity.this)) {
            if (brandDialog == null) {
                brandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);// 创建Dialog并设置样式主题
            }
            mContentListView = ((ListView) brandDialog
                    .findViewById(R.id.lv_text_list));//获取dialog的ListView
            mDialogContent = (RelativeLayout) brandDialog
                    .findViewById(R.id.dialog_list_view);// 获取dialog的容器布局
            mTextListviewAdapter = new ShowTextListviewAdapter(ManagerPriceActivity.this, brandArray);
            mContentListView.setAdapter(mTextListviewAdapter);//加载适配器
            // 列表点击事件
            mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (NetConn.isNetwork(ManagerPriceActivity.this)) {
                        tv_price_brand.setText(brandArray.get(position)); //给btnShowText设置列表选中值
                        BrandId = priceInitBean.getBrandSet().get(position).getBrandId() + "";
                        BrandName = priceInitBean.getBrandSet().get(position).getBrandName();
                        OrigenBrandName = priceInitBean.getBrandSet().get(position).getOriginalBrandName();
                        currBrandPosition = position;
                        brandDialog.dismiss(); //关闭dialog
                        //清空筛选条件 重新请求数据
                        PageIndex = 1;
                        //获取数据
                        getPriceSearchData();
                    }
                }
            });
            //设置dialog的尺寸和屏幕尺寸关系
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            layoutParams.width = (int) (0.8 * MyApplication.sScreenWidth);
            layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight); //w,h分别是布局的宽高
            mDialogContent.setLayoutParams(layoutParams); //设置容器尺寸
            brandDialog.setCanceledOnTouchOutside(true);   //设置点击外部dialog消失
            brandDialog.show();  //启动dialog
        }
    }

    /**
     * 显示单位选择弹框
     */
    public void showUnitDialog() {
        if (unitDialog == null) {
            unitDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);// 创建Dialog并设置样式主题
        }
        mContentListView = ((ListView) unitDialog
                .findViewById(R.id.lv_text_list));//获取dialog的ListView
        mDialogContent = (RelativeLayout) unitDialog
                .findViewById(R.id.dialog_list_view);// 获取dialog的容器布局
        mTextListviewAdapter = new ShowTextListviewAdapter(ManagerPriceActivity.this, unitArray);
        mContentListView.setAdapter(mTextListviewAdapter);//加载适配器
        // 列表点击事件
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                UnitId = priceInitBean.getUnitSet().get(position).getUNITID() + "";
                tv_edit_single_unit.setText(unitArray.get(position)); //给btnShowText设置列表选中值
                unitDialog.dismiss(); //关闭dialog
            }
        });
        //设置dialog的尺寸和屏幕尺寸关系
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (0.8 * MyApplication.sScreenWidth);
        layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight); //w,h分别是布局的宽高
        mDialogContent.setLayoutParams(layoutParams); //设置容器尺寸
        unitDialog.setCanceledOnTouchOutside(true);   //设置点击外部dialog消失
        unitDialog.show();  //启动dialog
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handler.obtainMessage(5, position).sendToTarget();
    }

    /**
     * The brand label and the edit button are each guarded by a network check. The edit button
     * reads the adapter's check map, and the number of checked rows decides which dialog opens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_price_brand_click:
                if (NetConn.isNetwork(ManagerPriceActivity.this)) {
                    showBrandDialog();
                }
                break;
            case R.id.iv_right01:
                if (!NetConn.isNetwork(ManagerPriceActivity.this)) {
                    return;
                }
                checkMapKeysIntegers.clear();
                isCheckMaps = managerPriceListAdapter.getMap();
                // Reads keys 0 through size-1, so the map must hold one entry per row position.
                // For example, {0:false, 1:true, 2:true} gives [1, 2], which opens the batch
                // dialog.
                for (int i = 0; i < isCheckMaps.size(); i++) {
                    if (isCheckMaps.get(i)) {
                        checkMapKeysIntegers.add(i);
                    }
                }
                if (checkMapKeysIntegers.size() == 0) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_select_item","Please select an item first"));
                } else if (checkMapKeysIntegers.size() == 1) {
                    showPriceEditPageDialog();
                } else {
                    showEditMoreDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 单个颜色编辑弹出页面
     */
    private void showPriceEditPageDialog() {
        editSingleDialog = new BaseDialog(ManagerPriceActivity.this, R.style.MyBlackDialogStyle, R.layout.dialog_edit_single_price);// 创建Dialog并设置样式主题
        initPriceEditPageView(editSingleDialog);
        initDialogEditLanguage();
        editSingleDialog.show();
    }
    /**
     * Maps view ids in the single-row dialog to label keys in the PriceManagementPage section,
     * then translates them on editSingleDialog.
     */
    private void initDialogEditLanguage() {
        HashMap<Integer, String> maps = new HashMap<Integer, String>();
        maps.put(R.id.tv_fy_edit_brand, "Lbl_pricemanagement_brand");
        maps.put(R.id.tv_fy_edit_code, "Lbl_pricemanagement_code");
        maps.put(R.id.tv_fy_edit_name, "Lbl_pricemanagement_name");
        maps.put(R.id.tv_fy_edit_rate, "Lbl_pricemanagement_rate");
        maps.put(R.id.tv_fy_edit_guige, "Lbl_pricemanagement_guige");
        maps.put(R.id.tv_fy_edit_unit, "Lbl_pricemanagement_unit");
        maps.put(R.id.tv_commit, "Lbl_pricemanagement_commit");
        UICommUtility.LanguageTranslateControls(editSingleDialog, "PriceManagementPage", maps);
    }

    /**
     * Binds the dialog views and fills them from the row at the first checked position in
     * TotalPriceDataBean. It attaches the submit validation and sets up debounced watchers that
     * keep rate, list price and selling price consistent while the user types.
     */
    private void initPriceEditPageView(Dialog v) {
        fl_edit_single_brand_click = (FrameLayout) v
                .findViewById(R.id.fl_edit_single_brand_click);
        fl_edit_single_code_click = (FrameLayout) v
                .findViewById(R.id.fl_edit_single_code_click);
        fl_edit_single_unit_click = (FrameLayout) v
                .findViewById(R.id.fl_edit_single_unit_click);
        tv_edit_single_brand = (TextView) v
                .findViewById(R.id.tv_edit_single_brand);
        tv_edit_single_code = (TextView) v
                .findViewById(R.id.tv_edit_single_code);
        tv_edit_single_unit = (TextView) v
                .findViewById(R.id.tv_edit_single_unit);
        et_edit_single_name = (EditText) v
                .findViewById(R.id.et_edit_single_name);
        et_edit_single_rate = (DoubleEditText) v
                .findViewById(R.id.et_edit_single_rate);
        et_edit_single_guige = (DoubleEditText) v
                .findViewById(R.id.et_edit_single_guige);
        et_edit_single_mianjia = (DoubleEditText) v
                .findViewById(R.id.et_edit_single_mianjia);
        et_edit_single_shijia = (DoubleEditText) v
                .findViewById(R.id.et_edit_single_shijia);
        tv_single_commit = (TextView) v
                .findViewById(R.id.tv_commit);
        tv_fy_edit_mianjia = (TextView) v
                .findViewById(R.id.tv_fy_edit_mianjia);
        tv_fy_edit_shijia = (TextView) v
                .findViewById(R.id.tv_fy_edit_shijia);
        // The stored currency is shown in parentheses after the list-price and selling-price
        // labels, for example "List Price(USD)".
        String currency=PrefUtils.getString(ManagerPriceActivity.this, "default_currency","");
        tv_fy_edit_mianjia.setText(UICommUtility.getTranslateControlValue("PriceManagementPage","Lbl_pricemanagement_mianjia","List Price")+"("+currency+")");
        tv_fy_edit_shijia.setText(UICommUtility.getTranslateControlValue("PriceManagementPage","Lbl_pricemanagement_shijia","Selling Price")+"("+currency+")");
        fl_edit_single_brand_click.setFocusable(true);
        PriceSearchBean.DataBean dataBean = TotalPriceDataBean.get(checkMapKeysIntegers.get(0));
        ColorantPriceId = dataBean.getColorantPriceId() + "";
        tv_edit_single_brand.setText(dataBean.getBrandName());
        tv_edit_single_code.setText(dataBean.getColorantCode());
        tv_edit_single_unit.setText(dataBean.getUnitName());
        et_edit_single_name.setText(dataBean.getColorantName());
        // The rate is stored as a fraction and shown as a percentage: 0.85 becomes 85 with two
        // decimals.
        et_edit_single_rate.setText(LanguageLocal.ConvertDoubleToStringWithCurent(dataBean.getColorantPriceRate()*100,2));
        et_edit_single_guige.setText(LanguageLocal.ConvertDoubleToStringWithCurent(dataBean.getCanSize(),2));
        et_edit_single_mianjia.setText(LanguageLocal.ConvertDoubleToStringWithCurent(dataBean.getColorantPrice1(),2));
        et_edit_single_shijia.setText(LanguageLocal.ConvertDoubleToStringWithCurent(dataBean.getColorantMarketingPrice(),2));
        fl_edit_single_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });

        fl_edit_single_code_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }

        });
        // Only the unit row is interactive; it opens the unit picker.
        fl_edit_single_unit_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnitDialog();
            }

        });
        tv_edit_single_title = (TextView) v.findViewById(R.id.title_name);
        tv_edit_single_title.setText(UICommUtility.getTranslateControlValue("PriceManagementPage","Lbl_pricemanagement_edit","Edit"));
        // Hides the dialog's own toolbar confirm icon, so saving happens only through tv_commit.
        iv_right01 = (ImageView) v.findViewById(R.id.iv_right01);
        iv_right01.setImageResource(R.drawable.icon_right_sure);
        iv_right01.setVisibility(View.GONE);

        // Checks run in a fixed order: emptiness of each field first, then a zero test on each
        // value. A comma is turned into a dot before parsing, so "12,5" reads as 12.5. The zero
        // test truncates value*100 to an int, so anything below 0.01 is rejected: 0.004 gives 0.4,
        // which truncates to 0, while 0.5 gives 50 and passes.
        tv_single_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetConn.isNetwork(ManagerPriceActivity.this)) {
                    return;
                }
                //获取编辑框全部数据
                String guige = et_edit_single_guige.getText().toString().trim();
                String rate = et_edit_single_rate.getText().toString().trim();
                String mianjia = et_edit_single_mianjia.getText().toString().trim();
                String shijia = et_edit_single_shijia.getText().toString().trim();
                try {
                    if ("".equals(guige)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000080", "Specification cannot be empty"));
                    } else if ("".equals(rate)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000081", "Rate cannot be empty"));
                    } else if ("".equals(mianjia)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000082", "Sale price cannot be empty"));
                    } else if ("".equals(shijia)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000083", "Real price cannot be empty"));
                    } else if ((int) (Double.parseDouble(guige.replace(",", ".")) * 100) == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000084", "Specification must be greater than 0"));
                    } else if ((int) (Double.parseDouble(rate.replace(",", ".")) * 100) == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000085", "Rate must be greater than 0"));
                    } else if ((int) (Double.parseDouble(mianjia.replace(",", ".")) * 100) == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000086", "Sale price must be greater than 0"));
                    } else if ((int) (Double.parseDouble(shijia.replace(",", ".")) * 100) == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000087", "Real price must be greater than 0"));
                    } else {
                        //提交数据
                        try {
                            // The dialog closes as soon as the request is enqueued. The outcome
                            // arrives later as a toast through the handler or the delayed success
                            // runnable.
                            commitPriceSingleEdit();
                            v.dismiss();
                        } catch (Exception e) {
                            DialogLoadingUtils.closeDialog();
                            v.dismiss();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                        }
                    }
                } catch (NumberFormatException errors) {
                    ToastUtils.show("输入类型错误");
                }
            }

        });
        title_back = (ImageView) v.findViewById(R.id.title_back);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.dismiss();
            }
        });
        // Debounces recalculation. Each edit cancels the pending delayRunRate and schedules it
        // again 500 ms later, so only the value left after a pause in typing is used. Text that
        // does not parse shows a toast and schedules nothing.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //edittext加入监听后，edittext内的字符变化会调用此方法
                if (delayRunRate != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRunRate);
                }
                etChangeString = editable.toString();
                if (!"".equals(etChangeString)) {
                    try {
                        double changeDouble = Double.parseDouble(etChangeString.replace(",", "."));
                    } catch (Exception e) {
                        ToastUtils.show("输入类型错误");
                        return;
                    }
                    handler.postDelayed(delayRunRate, 500);
                }
            }
        };
        // Watchers are attached only while their field has focus. When a delayed runnable writes
        // into another, unfocused field, no watcher fires there, so rate and selling-price updates
        // cannot trigger each other in a loop.
        et_edit_single_rate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_edit_single_rate.addTextChangedListener(mTextWatcher);
                } else {
                    et_edit_single_rate.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        TextWatcher mTextWatcherShijia = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //edittext加入监听后，edittext内的字符变化会调用此方法
                if (delayRunShijia != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRunShijia);
                }
                etChangeShijiaString = editable.toString();
                if (!"".equals(etChangeShijiaString)) {
                    try {
                        double changeDouble = Double.parseDouble(etChangeShijiaString.replace(",", "."));
                    } catch (Exception e) {
                        ToastUtils.show("输入类型错误");
                        return;
                    }
                    handler.postDelayed(delayRunShijia, 500);
                }
            }
        };
        et_edit_single_shijia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_edit_single_shijia.addTextChangedListener(mTextWatcherShijia);
                } else {
                    et_edit_single_shijia.removeTextChangedListener(mTextWatcherShijia);
                }
            }
        });
        TextWatcher mTextWatcherMiania = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //edittext加入监听后，edittext内的字符变化会调用此方法
                if (delayRunMianjia != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRunMianjia);
                }
                etChangeMianjiaString = editable.toString();
                if (!"".equals(etChangeMianjiaString)) {
                    try {
                        double changeDouble = Double.parseDouble(etChangeMianjiaString.replace(",", "."));
                    } catch (Exception e) {
                        ToastUtils.show("输入类型错误");
                        return;
                    }
                    handler.postDelayed(delayRunMianjia, 500);
                }
            }
        };
        et_edit_single_mianjia.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_edit_single_mianjia.addTextChangedListener(mTextWatcherMiania);
                } else {
                    et_edit_single_mianjia.removeTextChangedListener(mTextWatcherMiania);
                }
            }
        });
    }

    /**
     * The last text each watcher saw. The delayed runnables use these snapshots for the edited
     * field and read the other fields directly.
     */
    private String etChangeString;//编辑框内的内容
    private String etChangeShijiaString;//编辑框内的内容
    private String etChangeMianjiaString;//编辑框内的内容
    /**
     * Selling price = rate × list price / 100. For example, rate 85 with list price 200 gives 170.
     * Nothing happens when the list price field or the captured rate is empty.
     */
    private Runnable delayRunRate = new Runnable() {
        @Override
        public void run() {
            //根据费率和面价计算实价
            if (!("".equals(et_edit_single_mianjia.getText().toString().trim()) || "".equals(etChangeString))) {
                Double changeResult = Double.parseDouble(etChangeString.replace(",", ".")) * Double.parseDouble(et_edit_single_mianjia.getText().toString().trim().replace(",", ".")) / 100;
                et_edit_single_shijia.setText(LanguageLocal.ConvertDoubleToStringWithCurent(changeResult,2));
            }
        }
    };
    /**
     * Rate = selling price / list price × 100. For example, 170 / 200 × 100 gives 85. Nothing
     * happens when the list price field is empty or exactly "0", or when the captured selling
     * price is empty.
     */
    private Runnable delayRunShijia = new Runnable() {
        @Override
        public void run() {
            //根据实价和面价计算费率
            if (!("0".equals(et_edit_single_mianjia.getText().toString().trim())) && !("".equals(et_edit_single_mianjia.getText().toString().trim())) && !("".equals(etChangeShijiaString.replace(",", ".")))) {
                Double changeResult = Double.parseDouble(etChangeShijiaString.replace(",", ".")) / Double.parseDouble(et_edit_single_mianjia.getText().toString().trim().replace(",", ".")) * 100;
                et_edit_single_rate.setText(LanguageLocal.ConvertDoubleToStringWithCurent(changeResult,2));
            }
        }
    };
    /**
     * Same formula as delayRunRate, but it uses the newly typed list price and the current rate
     * field. For example, rate 85 with list price 300 gives 255.
     */
    private Runnable delayRunMianjia = new Runnable() {
        @Override
        public void run() {
            //根据费率和面价计算实价
            if (!("".equals(et_edit_single_rate.getText().toString().trim()) || "".equals(etChangeMianjiaString))) {
                Double changeResult = Double.parseDouble(et_edit_single_rate.getText().toString().trim().replace(",", ".")) * Double.parseDouble(etChangeMianjiaString.replace(",", ".")) / 100;
                et_edit_single_shijia.setText(LanguageLocal.ConvertDoubleToStringWithCurent(changeResult,2));
            }
        }
    };

    /**
     * Two filters run on every insertion. Returning "" rejects the inserted text and returning
     * null accepts it unchanged. The first drops an insertion that is exactly one space. The
     * second drops the whole inserted chunk if any character belongs to the special-character
     * class, which also includes defDot, so pasting "a!b" inserts nothing.
     */
    public static void setEditTextInputFilter(EditText ed, final String defDot) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };

        //特殊字符过滤
        InputFilter filterSpecial = new InputFilter() {
            @Override

            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String specialStr = "[`~!@#_$%^&*()+=|{}':;'\\[\\]<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？" + defDot + "]";
                Pattern pattern = null;
                pattern = Pattern.compile(specialStr);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        ed.setFilters(new InputFilter[]{filter, filterSpecial});
    }

    /**
     * 批量编辑弹出框
     */
    private void showEditMoreDialog() {
        if (NetConn.isNetwork(ManagerPriceActivity.this)) {
            if (editMoreDialog == null) {
                editMoreDialog = new BaseDialogNormal(ManagerPriceActivity.this, R.style.MyDialogStyle,
                        R.layout.dialog_price_edit_more);// 创建Dialog并设置样式主题
            }
            initDialogEditMoreLanguage();
            mDialogContent = (RelativeLayout) editMoreDialog
                    .findViewById(R.id.dialog_content);// 获取dialog的容器布局
            et_price_rate = (DoubleEditText) editMoreDialog.findViewById(R.id.et_price_rate);
            cb_price_add = (CheckBox) editMoreDialog.findViewById(R.id.cb_price_add);
            cb_price_declear = (CheckBox) editMoreDialog.findViewById(R.id.cb_price_declear);
            tv_cancle = (TextView) editMoreDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) editMoreDialog.findViewById(R.id.tv_commit);
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            et_price_rate.setText("");
            cb_price_add.setChecked(true);
            //设置dialog的尺寸和屏幕尺寸关系
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            layoutParams.width = (int) (0.8 * MyApplication.sScreenWidth);
            mDialogContent.setLayoutParams(layoutParams); //设置容器尺寸
            editMoreDialog.setCanceledOnTouchOutside(true);   //设置点击外部dialog消失
            editMoreDialog.show();  //启动dialog
            //增加和减少选项互斥
            cb_price_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cb_price_declear.setChecked(false);
                    }
                }
            });
            cb_price_declear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cb_price_add.setChecked(false);
                    }
                }
            });
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editMoreDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Input that does not parse returns with no toast. The zero test is an exact
                    // comparison, so only a value that parses to zero is rejected; 0.004 passes.
                    if (NetConn.isNetwork(ManagerPriceActivity.this)) {
                        String editRate = et_price_rate.getText().toString();
                        if ("".equals(editRate)) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000081", "Rate cannot be empty"));
                            return;
                        }
                        try {
                            Double.parseDouble(editRate.replace(",", "."));
                        } catch (Exception e) {
                            return;
                        }
                        if (0==Double.parseDouble(editRate.replace(",", "."))*100) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000085", "Rate must be greater than 0"));
                            return;
                        }
                        // Builds a signed fraction from the percentage. For example, 10 with add
                        // gives "0.1", with reduce gives "-0.1", and with neither ticked gives
                        // "0.1".
                        if (cb_price_add.isChecked()) {
                            PriceRate =Double.parseDouble(editRate.replace(",", "."))/100  + "";
                        } else if (cb_price_declear.isChecked()) {
                            PriceRate = "-" +Double.parseDouble(editRate.replace(",", "."))/100  + "";
                        } else {
                            PriceRate =Double.parseDouble(editRate.replace(",", "."))/100  + "";
                        }

                        //获取选中的颜色id
                        Ids.clear();
                        // Turns each checked position into its ColorantPriceId through
                        // TotalPriceDataBean.
                        for (int i = 0; i < checkMapKeysIntegers.size(); i++) {
                            Ids.add(TotalPriceDataBean.get(checkMapKeysIntegers.get(i)).getColorantPriceId());
                        }
                        //提交数据
                        try {
                            String jsonStr = makeCommitRateJson();
                            commitPriceMoreEdit(jsonStr);
                            editMoreDialog.dismiss();
                        } catch (Exception e) {
                            DialogLoadingUtils.closeDialog();
                            editMoreDialog.dismiss();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                        }
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * matches() needs the whole string to fit one of two alternatives: an optionally signed
     * integer with an optional fractional part, or a dot followed by digits. "12.", "-3.5" and
     * ".5" match, while "-.5" and "1e5" do not.
     */
    public static boolean isDoubleOrFloat(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?\\d+(\\.\\d*)?|\\.\\d+$");
        return pattern.matcher(str).matches();
    }

    private void initDialogEditMoreLanguage() {
        HashMap<Integer, String> maps = new HashMap<Integer, String>();
        maps.put(R.id.tv_fy_more_edit_rate, "Lbl_manager_dialog_rate_name");
        maps.put(R.id.tv_fy_more_rate, "Lbl_pricemanagement_rate");
        maps.put(R.id.tv_fy_more_add, "Lbl_price_rate_add");
        maps.put(R.id.tv_fy_more_reduce, "Lbl_price_rate_reduce");
        maps.put(R.id.tv_cancle, "Lbl_pricemanagement_cancel");
        maps.put(R.id.tv_commit, "Lbl_pricemanagement_ok");
        UICommUtility.LanguageTranslateControls(editMoreDialog, "PriceManagementPage", maps);
    }

    /**
     * Serializes the batch request with Gson. The same PriceRate string fills both the
     * ColorantPriceRate and StrPriceRate setters, and UserName is passed to setUserId.
     */
    protected String makeCommitRateJson() {
        UpdatePriceRateModel model = new UpdatePriceRateModel();
        model.setMode(Mode);
        model.setSID(SID);
        model.setUserId(UserName);
        model.setPassword(Password);
        model.setColorantPriceRate(PriceRate);
        model.setModeUniqueId(ModeUniqueId);
        model.setIds(Ids);
        model.setStrPriceRate(PriceRate);
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    /**
     * 提交价格数据编辑-批量
     */
    private void commitPriceMoreEdit(String jsonStr) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonStr);
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.updateColorantsPriceByIds)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(5, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Success needs status 200 and IsSucess true in the body.
                    String responseStr = response.body().string();
                    boolean isSuccess = false;
                    try {
                        isSuccess = new JSONObject(responseStr).getBoolean("IsSucess");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (response.code() == 200 && isSuccess) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                    // If the wait is interrupted, a toast is shown and the reload
                                    // is skipped.
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
                                    return;
                                }
                                //发送消息通知界面修改控件显示
                                handler.obtainMessage(6, "").sendToTarget();
                            }
                        }.start();
                    } else {
                        handler.obtainMessage(5, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * 提交价格数据编辑-单个
     */
    private void commitPriceSingleEdit() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            CanSize = et_edit_single_guige.getText().toString().trim();
            ColorantPrice = et_edit_single_mianjia.getText().toString().trim();
            ColorantPriceRate = et_edit_single_rate.getText().toString().trim();
            ColorantSellingPrice = et_edit_single_shijia.getText().toString().trim();
            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("CanSize", CanSize.replace(",", "."))
                    .add("UnitName", tv_edit_single_unit.getText().toString().trim())
                    .add("ColorantPrice1", ColorantPrice.replace(",", "."))
                    .add("ColorantMarketingPrice", ColorantSellingPrice.replace(",", "."))
                    .add("ColorantPriceId", ColorantPriceId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.updatePrice)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //注意刚开始显示失败的时候最好也关闭对话框。不然对话框一直在加载也不好
                    handler.obtainMessage(5, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseStr = response.body().string();
                        try {
                            Boolean isSuccess = new JSONObject(responseStr).getBoolean("IsSucess");
                            String errcode = new JSONObject(responseStr).getString("ErrorCode");
                            if (!isSuccess) {
                                handler.obtainMessage(5, response.code()).sendToTarget();
                            } else if (errcode == null || "".equals(errcode) || "null".equals(errcode)) {
                                //发送消息通知界面修改控件显示
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogLoadingUtils.closeDialog();
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                                        //清空筛选条件 重新请求数据
                                        PageIndex = 1;
                                        Ids.clear();
                                        managerPriceListAdapter.clearIsCheckMap();
                                        getPriceSearchData();
                                    }
                                }, 1000);
                            } else {
                                handler.obtainMessage(5, response.code()).sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.obtainMessage(5, response.code()).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(5, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Load-more is disabled while a multi-page refresh is pending, and the handler re-enables it
     * from the new TotalPage. After 1.5 seconds the search is enqueued, and the animations are
     * stopped right away rather than when the response arrives.
     */
    @Override
    public void onRefresh() {
        if (TotalPage > 1) {
            listview_price.setPullLoadEnable(false);
        }
        PageIndex = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                getPriceSearchData();
                //停止刷新和加载更多
                onLoad();
            }
        }, 1500);
    }

    /**
     * PageIndex is incremented before the bound check. For example, with TotalPage 3 and PageIndex
     * 3, the next value 4 exceeds the total, so no request is made; the user sees a "no more"
     * toast, load-more is disabled and isLoadMore is cleared.
     */
    @Override
    public void onLoadMore() {
        isLoadMore = true;
        PageIndex += 1;
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    listview_price.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {
            getPriceSearchData();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //停止刷新和加载更多
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * Stops both the pull-to-refresh header and the load-more footer animations.
     */
    private void onLoad() {
        listview_price.stopRefresh();
        listview_price.stopLoadMore();
    }

    /**
     * Translates the list column headers using label keys from the PriceManagementPage section.
     */
    private void initLanguage() {
        HashMap<Integer, String> maps = new HashMap<Integer, String>();
        maps.put(R.id.tv_fy_liebiao, "Lbl_pricemanagement_list_fy");
        maps.put(R.id.tv_price_code, "Lbl_pricemanagement_code");
        maps.put(R.id.tv_fy_brand, "Lbl_pricemanagement_brand");
        maps.put(R.id.tv_price_name, "Lbl_pricemanagement_name");
        UICommUtility.LanguageTranslateControls(ManagerPriceActivity.this, "PriceManagementPage", maps);
    }
}
