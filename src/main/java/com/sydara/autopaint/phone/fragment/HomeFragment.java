package com.sydara.autopaint.phone.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.model.ColorantInfo;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.activity.AdDetialActivity;
import com.sydara.autopaint.phone.activity.ApplyFormulaActivity;
import com.sydara.autopaint.phone.activity.BindMobileActivity;
import com.sydara.autopaint.phone.activity.ColorTaskActivity;
import com.sydara.autopaint.phone.activity.CustomConditionActivity;
import com.sydara.autopaint.phone.activity.HistoryUpdaterActivity;
import com.sydara.autopaint.phone.activity.LoginActivity;
import com.sydara.autopaint.phone.activity.ManagerCustomerActivity;
import com.sydara.autopaint.phone.activity.ManagerPriceActivity;
import com.sydara.autopaint.phone.activity.MessageListActivity;
import com.sydara.autopaint.phone.activity.MyCollectrActivity;
import com.sydara.autopaint.phone.activity.MyCommentsActivity;
import com.sydara.autopaint.phone.activity.OriginCollectActivity;
import com.sydara.autopaint.phone.activity.QueryCustomFormulaActivity;
import com.sydara.autopaint.phone.activity.QueryOemActivity;
import com.sydara.autopaint.phone.activity.QueryOnSiteActivity;
import com.sydara.autopaint.phone.activity.QueryQrCodeActivity;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.adapter.MessageListAdapter;
import com.sydara.autopaint.phone.adapter.SearchHistoryDeleteListAdapter;
import com.sydara.autopaint.phone.adapter.SearchHistoryListAdapter;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.model.ADBean;
import com.sydara.autopaint.phone.model.DefaultMenuInitBean;
import com.sydara.autopaint.phone.model.MessageListBean;
import com.sydara.autopaint.phone.model.QueryInitBean;
import com.sydara.autopaint.phone.model.SettingShopInitBean;
import com.sydara.autopaint.enums.LabelFunctionType;
import com.sydara.autopaint.phone.print.UserDataFileController;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.CameraUtils;
import com.sydara.autopaint.phone.utils.DensityUtil;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BannerView;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.MyListview;
import com.sydara.autopaint.phone.widget.PrintPreviewDialog;
import com.sydara.autopaint.phone.widget.VerticalSwipeRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

//首页fragment
public class HomeFragment extends BaseFragment implements View.OnClickListener, MessageListAdapter.OnMsgDeleteListener,
        SwipeRefreshLayout.OnRefreshListener {

    View view;
    private boolean IsOpenComment = true;
    private VerticalSwipeRefreshLayout refresh;
    private ScrollView scrollView;
    private String userLevel = "1";

    private GridView gview;
    private int[] iconOringe = {//原始Icon
            R.drawable.icon_sub_oem_query,
            R.drawable.icon_sub_standard_query,
            R.drawable.icon_sub_car_query,
            R.drawable.icon_sub_add_formula,
            R.drawable.icon_sub_custom_query,
            R.drawable.icon_sub_custom_manage,
            R.drawable.icon_sub_price_manage,
            R.drawable.icon_sub_diy_condition};
    private int[] icon = {};

    private String[] iconName = {};
    private String[] iconNameOringe = {};
    private String[] iconNameEnglishShow = {};

    private List<Map<String, Object>> data_list;

    private TextView tv_test_click;
    private SimpleAdapter sim_adapter;

    private TextView tv_pinglun_click, tv_fy_notice_more;

    private LinearLayout ll_second_menu, ll_third_menu, ll_global_search, ll_info_more;

    private BannerView carouselView;
    private LayoutInflater mInflater;
    private List<String> banners;
    private List<String> datas;
    private List<String> bannerSkipUrl;

    private TextView tvOemQuery, tvStandardQuery;
    private TextView tvCarQuery, tvApplyFormula;

    private RelativeLayout rl_home_message_click;

    private TextView tv_home_right_search;
    private String Password;
    private String UserName;

    TextView tv_colorcode_query_click;

    TextView tv_advance_query_click;

    TextView tv_update_history_click;

    TextView tv_messagecount;
    TextView tv_color_task;
    TextView tv_my_collection;
    TextView tv_origin_collect_click;
    private RelativeLayout mDialogContent;
    private EditText tv_fy_search_key;
    TextView tv_color_onSite;

    private MessageListAdapter messageListAdapter;
    private DefaultMenuInitBean defaultMenuInitBean;
    private static final int REFRESH_HOME_MESSAGE_LIST = 300;

    public static HomeFragment newInstance(String content) {
        HomeFragment fragment = new HomeFragment();
        //传数据
        Bundle bundle = new Bundle();
        bundle.putString("args", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sub_home_content, container, false);
        IsOpenComment = PrefUtils.getBoolean(mContext, "IsOpenComment", true);

        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        userLevel = PrefUtils.getString(mContext, "UserLevel", "1");

        //全局查询
        tv_fy_search_key = (EditText) view.findViewById(R.id.tv_fy_search_key);
        rl_home_message_click = (RelativeLayout) view.findViewById(R.id.rl_home_message_click);
        rl_home_message_click.setOnClickListener(this);
        iv_home_scan = (ImageView) view.findViewById(R.id.iv_home_scan);
        iv_home_scan.setOnClickListener(this);

        //现场配色
        tv_color_onSite = (TextView) view.findViewById(R.id.tv_color_onSite);

        lv_search_history = (MyListview) view.findViewById(R.id.lv_search_history);

        tv_home_right_search = (TextView) view.findViewById(R.id.tv_home_right_search);
        tv_home_right_search.setOnClickListener(this);

        ll_second_menu = (LinearLayout) view.findViewById(R.id.ll_second_menu);
        ll_third_menu = (LinearLayout) view.findViewById(R.id.ll_third_menu);
        tv_pinglun_click = (TextView) view.findViewById(R.id.tv_pinglun_click);
        tv_pinglun_click.setText(UICommUtility.getTranslateControlValue("MyCommentPage",
                "Lbl_mycomment_comment", "My Comments"));
        tv_pinglun_click.setOnClickListener(this);

        if (IsOpenComment) {
            ll_second_menu.setVisibility(View.VISIBLE);
        } else {
            ll_second_menu.setVisibility(View.GONE);
        }

        tv_messagecount = (TextView) view.findViewById(R.id.tv_message_home_count);
        refresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.refresh);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        //开启刷新进度
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refresh.setOnRefreshListener(this);
        refresh.setScrollUpChild(scrollView);

        GetAdver();
        getMessageNoReadCount();

        gview = (GridView) view.findViewById(R.id.gview);
        ll_global_search = (LinearLayout) view.findViewById(R.id.ll_global_search);
        ll_info_more = (LinearLayout) view.findViewById(R.id.ll_info_more);
        tv_fy_notice_more = (TextView) view.findViewById(R.id.tv_fy_notice_more);
        tv_colorcode_query_click = (TextView) view.findViewById(R.id.tv_colorcode_query_click);
        tv_advance_query_click = (TextView) view.findViewById(R.id.tv_advance_query_click);
        tv_update_history_click = (TextView) view.findViewById(R.id.tv_update_history_click);
        tv_color_task = (TextView) view.findViewById(R.id.tv_color_task);
        tv_my_collection = (TextView) view.findViewById(R.id.tv_my_collection);
        tv_origin_collect_click = (TextView) view.findViewById(R.id.tv_origin_collect_click);
        tv_custom_query_click = (TextView) view.findViewById(R.id.tv_custom_query_click);
        tv_manager_customer_click = (TextView) view.findViewById(R.id.tv_manager_customer_click);
        tv_manager_price_click = (TextView) view.findViewById(R.id.tv_manager_price_click);
        tv_diy_condition_click = (TextView) view.findViewById(R.id.tv_diy_condition_click);

        tv_message_label = (TextView) view.findViewById(R.id.tv_message_label);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        tv_fy_search_key.setHint(UICommUtility.getTranslateControlValue("HomePageFragment",
                                                                         "Lbl_global_search_hint", "Search color code/manufacturer/car model/color description"));
        if ("2".equals(PrefUtils.getString(mContext, "ShopLogoType", "0"))) {
            //显示"我的配色任务入口"所有入口
            tv_color_task.setVisibility(View.VISIBLE);
            ll_third_menu.setVisibility(View.VISIBLE);

        } else {
            tv_color_task.setVisibility(View.GONE);
            ll_third_menu.setVisibility(View.GONE);
        }

        ll_global_search.setOnClickListener(this);
        ll_info_more.setOnClickListener(this);

        tv_custom_query_click.setOnClickListener(this);
        tv_manager_customer_click.setOnClickListener(this);
        tv_manager_price_click.setOnClickListener(this);
        tv_diy_condition_click.setOnClickListener(this);

        tv_origin_collect_click.setOnClickListener(this);
        tv_colorcode_query_click.setOnClickListener(this);
        tv_advance_query_click.setOnClickListener(this);
        tv_update_history_click.setOnClickListener(this);
        tv_color_task.setOnClickListener(this);
        tv_color_onSite.setOnClickListener(this);
        tv_my_collection.setOnClickListener(this);
        initLanguage();
        //首次进入查询历史记录
        getLocalSearchData();
        lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {
                    return;
                }
                GlobalValue = mHistoryKeywords.get(position);
                tv_fy_search_key.setText(GlobalValue);
                if (!"".equals(GlobalValue)) {
                    //全局搜索
                    GlobalSearchInit(GlobalValue);
                    //现保存历史记录
                    saveHistory();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                            "Lbl_message_search_bytes", "Please enter characters to search"));
                }
            }
        });

        //动态注册一个广播接收器
        if (msgReceiver != null) {
            getActivity().unregisterReceiver(msgReceiver);
        }
        msgReceiver = new MsgReceiver();
        //为接收器指定action,并注册
        IntentFilter msgIntentFilter = new IntentFilter();
        msgIntentFilter.addAction("com.sydara.refresh.RECEIVER");
        getActivity().registerReceiver(msgReceiver, msgIntentFilter);

        initSettingShop();
        GetDefaultMenu();

        return view;
    }

    //收起软键盘
    private void hideKeyboard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void InitDatas() {
        datas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            datas.add("the Item is " + i);
        }
        banners = Arrays.asList("http://img15.3lian.com/2015/f2/147/d/39.jpg",
                                 "http://img1.3lian.com/2015/a1/107/d/65.jpg",
                                 "http://img1.3lian.com/2015/a1/93/d/225.jpg",
                                 "http://img1.3lian.com/img013/v4/96/d/44.jpg");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //初始化界面语言
    private void initLanguage() {
        HashMap<Integer, String> languageMap = new HashMap<Integer, String>();

        languageMap.put(R.id.tv_home_right_search, "Lbl_global_search");
        languageMap.put(R.id.tv_colorcode_query_click, "Lbl_colormap");
        languageMap.put(R.id.tv_advance_query_click, "Lbl_advance_query");
        languageMap.put(R.id.tv_update_history_click, "Lbl_update_history");
        languageMap.put(R.id.tv_message_label, "Lbl_search_history");
        languageMap.put(R.id.tv_empty, "Lbl_no_search_history");
        languageMap.put(R.id.tv_origin_collect_click, "Lbl_origin_car_collect");
        languageMap.put(R.id.tv_my_collection, "Lbl_my_collect");
        languageMap.put(R.id.tv_color_task, "Lbl_my_color_task");

        UICommUtility.LanguageTranslateControls(view, "HomePageFragment", languageMap);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_home_scan:
                PrefUtils.setBoolean(getActivity(), "isHomeScan", true);
                CameraUtils.skipCameraPage(getActivity());
                break;
                //QueryOnSiteActivity
            case R.id.tv_color_onSite:
                intent = new Intent(getActivity(), QueryOnSiteActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_my_collection:
                intent = new Intent(getActivity(), MyCollectrActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_color_task:
                intent = new Intent(getActivity(), ColorTaskActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.rl_home_message_click:
                intent = new Intent(getActivity(), MessageListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.tv_pinglun_click:
                intent = new Intent(getActivity(), MyCommentsActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.tv_origin_collect_click:
                intent = new Intent(getActivity(), OriginCollectActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.tv_colorcode_query_click:
                intent = new Intent(getActivity(), QueryQrCodeActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_advance_query_click:
                intent = new Intent(getActivity(), QueryOemActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_update_history_click:
                intent = new Intent(getActivity(), HistoryUpdaterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_home_right_search:
                GlobalValue = tv_fy_search_key.getText().toString().trim();
                if (!"".equals(GlobalValue)) {
                    //全局搜索
                    GlobalSearchInit(GlobalValue);
                    //现保存历史记录
                    saveHistory();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                            "Lbl_message_search_bytes", "Please enter characters to search"));
                }
                break;

                //删除历史记录
            case R.id.ll_info_more:
                if (mHistoryAdapter != null && mHistoryKeywords.size() > 0) {
                    showDeleteHistoryDialog();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("HomePageFragment",
                                                                            "Lbl_no_search_history", "No History Records"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * ************************************************************************数据
     */
    private OkHttpClient client = CommonOkHttpClient.mOkHttpClient;
    private ADBean adBean = null;
    private List<MessageListBean.DataBean> messageDataBean = null;
    private List<DefaultMenuInitBean.DataBean> menuDataBeans = new ArrayList<>();

    private ImageView iv_home_scan;
    private MsgReceiver msgReceiver;
    //广告页
    private void GetAdver() {
        if (NetConn.isNetwork(mContext)) {
            //异步
            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", "Android")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetAdver)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        Gson gson = new Gson();
                        try {
                            adBean = gson.fromJson(jsonData, ADBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            adBean = null;
                            return;
                        }
                        handler.obtainMessage(1, "").sendToTarget();
                    }
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //广告数据
                case 1:
                    if (adBean != null) {
                        initADView();
                    }
                    break;
                //获取数据失败
                case 2:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                            "Lbl_message_getdata_fail", "Data get failed"));
                    DialogLoadingUtils.closeDialog();
                    break;
                //菜单数据
                case 3:
                    if (defaultMenuInitBean != null) {
                        initMenuView();
                        initHomeMessageView();
                    }
                    break;
                //未读消息数量
                case 5:
                    String str_count = (String) msg.obj;
                    if ("".equals(str_count) || "null".equals(str_count) || "0".equals(str_count)) {
                        PrefUtils.setString(mContext, "message_count", "0");
                        tv_messagecount.setVisibility(View.GONE);
                    } else {
                        PrefUtils.setString(mContext, "message_count", str_count);
                        if (Integer.parseInt(str_count) > 999) {
                            str_count = "999+";
                        }
                        tv_messagecount.setText(str_count);
                        tv_messagecount.setVisibility(View.VISIBLE);

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * ***************************************************************************************广告栏
     */
    private MyAdapter mBannerAdapter = new MyAdapter();

    private void initADView() {
        banners = new ArrayList<>();
        bannerSkipUrl = new ArrayList<>();
        String imageBaseUrl = IdeaApiService.baseUrl;
        if (imageBaseUrl.contains("/api/")) {
            imageBaseUrl = imageBaseUrl.replace("/api/", "");
        } else if (imageBaseUrl.contains("/Api/")) {
            imageBaseUrl = imageBaseUrl.replace("/Api/", "");
        }
        if (adBean != null && adBean.getAdverList() != null && adBean.getAdverList().size() > 0) {
            for (int i = 0; i < adBean.getAdverList().size(); i++) {
                banners.add(imageBaseUrl + adBean.getAdverList().get(i).getImageUrl());
                bannerSkipUrl.add(adBean.getAdverList().get(i).getUrl());
            }
            if (getActivity() == null) {
                return;
            }
            mInflater = LayoutInflater.from(getActivity());
            carouselView = (BannerView) view.findViewById(R.id.BannerView);
            LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 130));
            carouselView.setLayoutParams(rp);
            if (adBean.getAdverList().size() != 1) {
                carouselView.setSwitchTime(3000);
            } else {
                carouselView.setSwitchTime(3000000);
            }
            carouselView.setAdapter(mBannerAdapter);
        } else {
            mInflater = LayoutInflater.from(getActivity());
            carouselView = (BannerView) view.findViewById(R.id.BannerView);
            LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 130));
            carouselView.setLayoutParams(rp);
            carouselView.setBackgroundResource(R.drawable.banner_yt);
            carouselView.setAdapter(mBannerAdapter);
        }
    }

    private class MyAdapter implements BannerView.Adapter {

        @Override
        public boolean isEmpty() {
            return banners.size() <= 0;
        }

        @Override
        public View getView(final int position) {
            View view = mInflater.inflate(R.layout.item_banner_view, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
            Glide.with(getActivity())
                    .load(banners.get(position))
                    .error(R.drawable.slide_header_bg)
                    .placeholder(R.drawable.slide_header_bg)
                    .into(imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adBean == null || adBean.getAdverList() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), AdDetialActivity.class);
                    intent.putExtra("url", bannerSkipUrl.get(position));
                    intent.putExtra("title", UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_ad_title", "Advertising page"));
                    startActivity(intent);
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

    }

    /**
     * **************************************************************************************查询主界面数据
     */
    private void GetDefaultMenu() {
        if (NetConn.isNetwork(mContext)) {
            //异步
            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", "Android")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetDefaultMenu)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        try {
                            Boolean IsSucess = new JSONObject(jsonData).getBoolean("IsSucess");
                            if (IsSucess) {
                                String data = new JSONObject(jsonData).getString("Data");
                                Gson gson = new Gson();
                                defaultMenuInitBean = gson.fromJson(jsonData, DefaultMenuInitBean.class);
                                handler.sendEmptyMessage(3);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private void initMenuView() {
        if (defaultMenuInitBean != null) {
            data_list = new ArrayList<>();
            menuDataBeans = new ArrayList<>(defaultMenuInitBean.getData());

            //处理原始数组
            for (int a = 0; a < menuDataBeans.size(); a++) {
                if (menuDataBeans.get(a).getCode().equals("SystemSetting")) {
                    menuDataBeans.remove(a);
                }
            }

            for (int a = 0; a < menuDataBeans.size(); a++) {
                if (menuDataBeans.get(a).getCode().equals("ShareFormula")) {
                    menuDataBeans.remove(a);
                }
            }

            if ("2".equals(userLevel)) {
                for (int a = 0; a < menuDataBeans.size(); a++) {
                    if (menuDataBeans.get(a).getCode().equals("ApplyFormula")) {
                        menuDataBeans.remove(a);
                    }
                }

                for (int a = 0; a < menuDataBeans.size(); a++) {
                    if (menuDataBeans.get(a).getCode().equals("CustomSearch")) {
                        menuDataBeans.remove(a);
                    }
                }

                for (int a = 0; a < menuDataBeans.size(); a++) {
                    if (menuDataBeans.get(a).getCode().equals("CustomerManage")) {
                        menuDataBeans.remove(a);
                    }
                }

                for (int a = 0; a < menuDataBeans.size(); a++) {
                    if (menuDataBeans.get(a).getCode().equals("PriceManage")) {
                        menuDataBeans.remove(a);
                    }
                }
            }

            if (menuDataBeans != null && menuDataBeans.size() > 0) {
                if ("1".equals(userLevel)) {
                    ////添加-个性化按钮
                    DefaultMenuInitBean.DataBean dataBean = new DefaultMenuInitBean.DataBean();
                    dataBean.setCode("Personalise");
                    dataBean.setIsShow(1);
                    dataBean.setSequence(menuDataBeans.size() + 1);
                    menuDataBeans.add(dataBean);
                }

                iconNameOringe = new String[menuDataBeans.size()];
                int iconArrCount = 0;
                for (int a = 0; a < menuDataBeans.size(); a++) {
                    if (menuDataBeans.get(a).getIsShow() == 1) {
                        iconArrCount += 1;
                    }
                    iconNameOringe[a] = menuDataBeans.get(a).getCode();
                }
                iconName = new String[iconArrCount];
                ////////////////////////////////////////////////////////////////////////////////////////////
                iconNameEnglishShow = new String[iconArrCount];
                icon = new int[iconArrCount];
                int shownIndex = 0;
                for (int i = 0; i < menuDataBeans.size(); i++) {
                    if (menuDataBeans.get(i).getIsShow() != 0) {
                        iconNameEnglishShow[shownIndex] = menuDataBeans.get(i).getCode();
                        if (menuDataBeans.get(i).getCode().equals("OemSearch")) {
                            icon[shownIndex] = iconOringe[0];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                     "Lbl_oem_search", "OEM query");
                        } else if (menuDataBeans.get(i).getCode().equals("StandardSearch")) {
                            icon[shownIndex] = iconOringe[1];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                     "Lbl_standard_search", "Standard search");
                        } else if (menuDataBeans.get(i).getCode().equals("FleetSearch")) {
                            icon[shownIndex] = iconOringe[2];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                     "Lbl_fleet_search", "Fleet search");
                        } else if (menuDataBeans.get(i).getCode().equals("ApplyFormula")) {
                            icon[shownIndex] = iconOringe[3];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                     "Lbl_apply_formula", "Apply formula");
                        } else if (menuDataBeans.get(i).getCode().equals("CustomSearch")) {
                            icon[shownIndex] = iconOringe[4];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("MainActivity",
                                                                                     "Lbl_short_tab_myformula", "My formula");
                        } else if (menuDataBeans.get(i).getCode().equals("CustomerManage")) {
                            icon[shownIndex] = iconOringe[5];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("MainActivity",
                                                                                     "Lbl_short_home_menu_customermanage", "Customer");
                        } else if (menuDataBeans.get(i).getCode().equals("PriceManage")) {
                            icon[shownIndex] = iconOringe[6];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("MainActivity",
                                                                                     "Lbl_short_home_menu_pricemanage", "Price");
                        } else if (menuDataBeans.get(i).getCode().equals("Personalise")) {
                            icon[shownIndex] = iconOringe[7];
                            iconName[shownIndex] = UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                     "Lbl_personalise", "More");
                        }
                        ////////////////////////////////////////////////////////////////////////
                        shownIndex++;
                    }
                }

                for (int i = 0; i < icon.length; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("image", icon[i]);
                    map.put("text", iconName[i]);
                    data_list.add(map);
                }
            }

            //3.新建一个适配器
            String[] from = {"image", "text"};
            int[] to = {R.id.image, R.id.text};
            sim_adapter = new SimpleAdapter(getActivity(), data_list, R.layout.item_home_gview_menu, from, to);
            //4.配置适配器
            gview.setAdapter(sim_adapter);
            setGridViewHeightBasedOnChildren(gview);
            gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = null;
                    TextView textView = (TextView) view.findViewById(R.id.text);
                    ArrayList<String> shownMenuCodes;
                    ArrayList<String> allMenuCodes;
                    int i = iconNameEnglishShow.length + 1;
                    String menuName = iconNameEnglishShow[position];
                    if (menuName.equals("OemSearch")) {
                        intent = new Intent(getActivity(), QueryOemActivity.class);
                        intent.putExtra("FormulaType", "1");
                        intent.putExtra("title_text", "OEM Query");
                        startActivity(intent);
                    }

                    else if (menuName.equals("StandardSearch")) {
                        intent = new Intent(getActivity(), QueryOemActivity.class);
                        intent.putExtra("FormulaType", "3");
                        intent.putExtra("title_text", "Standard Query");
                        startActivity(intent);
                    }

                    else if (menuName.equals("FleetSearch")) {
                        intent = new Intent(getActivity(), QueryOemActivity.class);
                        intent.putExtra("FormulaType", "2");
                        intent.putExtra("title_text", "Fleet Query");
                        startActivity(intent);

                    }

                    else if (menuName.equals("ApplyFormula")) {
                        if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        intent = new Intent(getActivity(), ApplyFormulaActivity.class);
                        startActivity(intent);
                    }
                     //CustomSearch
                    else if (menuName.equals("CustomSearch")) {
                        if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        intent = new Intent(getActivity(), QueryCustomFormulaActivity.class);
                        intent.putExtra("FormulaType", "4");
                        intent.putExtra("title_text", "Custom Query");
                        startActivity(intent);
                    }
                    //CustomerManage
                    else if (menuName.equals("CustomerManage")) {
                        if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        intent = new Intent(getActivity(), ManagerCustomerActivity.class);
                        startActivity(intent);
                    }
                    //PriceManage
                    else if (menuName.equals("PriceManage")) {
                        if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        intent = new Intent(getActivity(), ManagerPriceActivity.class);
                        startActivity(intent);
                    } else if (menuName.equals("Personalise")) {
                        shownMenuCodes = new ArrayList<>(Arrays.asList(iconNameEnglishShow));
                        shownMenuCodes.remove(shownMenuCodes.size() - 1);
                        allMenuCodes = new ArrayList<>(Arrays.asList(iconNameOringe));
                        allMenuCodes.remove(allMenuCodes.size() - 1);
                        intent = new Intent(getActivity(), CustomConditionActivity.class);
                        intent.putStringArrayListExtra("QueryItem", shownMenuCodes);
                        intent.putStringArrayListExtra("QueryItemAll", allMenuCodes);
                        intent.putExtra("FormulaType", "-1");
                        intent.putExtra("title", UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                         "Lbl_personalise_home", "Personalized homepage"));
                        startActivity(intent);
                    }
                    getActivity().overridePendingTransition(0, 0);
                }
            });
        }
    }

    //恢复用户数据备份，未恢复时返回null
    private String restoreDataBackup() {
        if (checkBackUpFile()) {
            return null;
        }
        boolean isRestored = false;
        try {
            isRestored = new UserDataFileController().RestoreDataBackup(null, getActivity());
        } catch (Exception e) {
        }
        return isRestored ? "1" : "0";
    }

    //检查用户数据目录中的备份文件
    private boolean checkBackUpFile() {
        try {
            File userDataDir = getActivity().getDir("userdata", Context.MODE_PRIVATE);
            if (userDataDir == null || !userDataDir.isDirectory()) {
                return true;
            }
            File[] files = userDataDir.listFiles();
            return files != null && files.length != 0 && files.length > 2;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 测量gridView的高度
     *
     * @param gridView
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = (totalHeight + (listAdapter.getCount() - 1)) / 2;
        gridView.setLayoutParams(params);
    }

    /**
     * 测量listview的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * ************************************************************************数据打印
     */

    public void printFormulaLabel(){
        LabelAttributes labelAttributes = new LabelAttributes();
        ///////////////////////////////////////////////////////////////////////////////////Header
        labelAttributes.Brand = "a";
        labelAttributes.Product = "b";
        labelAttributes.ColorCode = "c";
        ///////////////////////////////////////////////////////////////////////////////////colordetail
        List<ColorantInfo> lst = new ArrayList<>();
        ColorantInfo tempSource = new ColorantInfo();
        tempSource.ColorantAmount = 11d;
        tempSource.ColorantId = 11;
        tempSource.ColorantName = "hahaha";
        lst.add(tempSource);
        labelAttributes.ColorantList = lst;
        ///////////////////////////////////////////////////////////////////////////////////
        try {
            new PrintPreviewDialog(getActivity(),
                                   getActivity(), LabelFunctionType.FormulaDetail,
                                    labelAttributes, "1", "L", 0).show();
        } catch (Exception ex) {
            ExceptionAnalysis.ShowException(ex, getActivity(), "printFormulaLabel()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(msgReceiver);
    }

    /**
     * 重新刷新界面数据
     */
    @Override
    public void onRefresh() {

        GetAdver();
        getMessageNoReadCount();
        getLocalSearchData();
        tv_fy_search_key.setHint(UICommUtility.getTranslateControlValue("HomePageFragment",
                                                                         "Lbl_global_search_hint", "Query about the color code, MFR, model and color name"));
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    //获取用户的未读新消息数量
    private void getMessageNoReadCount() {
        if (NetConn.isNetwork(mContext)) {
            //异步
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetMessageCount)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(5, "").sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        try {
                            Boolean IsSucess = new JSONObject(jsonData).getBoolean("IsSucess");
                            String Data = new JSONObject(jsonData).getString("Data");
                            if (IsSucess) {
                                if (Data == null) {
                                    handler.obtainMessage(5, "").sendToTarget();
                                } else {
                                    handler.obtainMessage(5, Data).sendToTarget();
                                }
                            } else {
                                handler.obtainMessage(5, "").sendToTarget();
                            }
                        } catch (JSONException e) {
                            handler.obtainMessage(5, "").sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(5, "").sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * **********************************************绑定手机
     */
    public Dialog bindMobileDialog = null;
    private SettingShopInitBean settingShopInitBean;

    //初始化获取用户信息
    protected void initSettingShop() {
        if (NetConn.isNetwork(mContext)) {
            //异步
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.initSettingShop)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        Gson gson = new Gson();
                        settingShopInitBean = gson.fromJson(jsonData, SettingShopInitBean.class);
                        if (settingShopInitBean == null || settingShopInitBean.getData() == null) {
                            return;
                        }
                        try {
                            boolean IsSucess = SavePrintShopStting(getActivity(), true);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //未绑定手机和邮箱时提示绑定
                                    String strMobile = PrefUtils.getString(mContext, "BindMobile", "");
                                    String strEmail = PrefUtils.getString(mContext, "BindEmail", "");
                                    if (("".equals(strMobile) || strMobile == null || "null".equals(strMobile))
                                            && ("".equals(strEmail) || strEmail == null || "null".equals(strEmail))
                                            && !PrefUtils.getBoolean(mContext, "isNotShowBindDialog", false)) {
                                        if ("1".equals(userLevel)){
                                            //是否提示绑定
                                            showToBindMobileDialog(strMobile);
                                        }
                                    }
                                }

                            }, 1000);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    public void showToBindMobileDialog(String strMobile) {
        bindMobileDialog = new BaseDialog(mContext, R.style.MyDialogStyle,
                                           R.layout.dialog_check_to_bind_mobile);
        LinearLayout ll_bind_bg = (LinearLayout) bindMobileDialog.findViewById(R.id.ll_bind_bg);
        TextView tv_fy_bind_title = (TextView) bindMobileDialog.findViewById(R.id.tv_fy_bind_title);
        TextView tv_fy_bind_des1 = (TextView) bindMobileDialog.findViewById(R.id.tv_fy_bind_des1);
        TextView tv_fy_bind_des2 = (TextView) bindMobileDialog.findViewById(R.id.tv_fy_bind_des2);
        TextView tv_bind_mobile_click = (TextView) bindMobileDialog.findViewById(R.id.tv_bind_mobile_click);
        TextView tv_not_bind_mobile_click = (TextView) bindMobileDialog.findViewById(R.id.tv_not_bind_mobile_click);
        ImageView iv_bind_cancel = (ImageView) bindMobileDialog.findViewById(R.id.iv_bind_cancel);

        tv_fy_bind_title.setText(UICommUtility.getTranslateControlValue("PageBindMobile",
                                                                         "Lbl_BindMobileTipTitle", "Bind a mobile number/Email"));
        tv_fy_bind_des1.setText(UICommUtility.getTranslateControlValue("PageBindMobile",
                                                                        "Lbl_BindMobileTip2", "(domestic mobile phone number is supported temporarily)"));
        tv_fy_bind_des2.setText(UICommUtility.getTranslateControlValue("PageBindMobile",
                                                                        "Lbl_BindMobileTip", "In order to retrieve the password conveniently, it is recommended that you bind it"));
        tv_bind_mobile_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_BindNow", "Bind now"));

        tv_not_bind_mobile_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile",
                                                                                 "Lbl_NotPrompt", "Don't prompt again"));

        ViewGroup.LayoutParams params = ll_bind_bg.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        ll_bind_bg.setLayoutParams(params);

        bindMobileDialog.setCanceledOnTouchOutside(true);
        bindMobileDialog.show();
        tv_bind_mobile_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BindMobileActivity.class));
                bindMobileDialog.dismiss();
            }
        });

        tv_not_bind_mobile_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefUtils.setBoolean(mContext, "isNotShowBindDialog", true);
                bindMobileDialog.dismiss();
            }
        });

        iv_bind_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindMobileDialog.dismiss();
            }
        });
    }

    private boolean SavePrintShopStting(Context context, boolean silent) throws Exception {
        ApplicationSetting appSetting = ApplicationSetting.Instance(context);
        appSetting.setReadOnly(false);
        if (settingShopInitBean != null && settingShopInitBean.getData() != null) {
            SettingShopInitBean.DataBean shopInfo = settingShopInitBean.getData();
            appSetting.setGeneral_Shop_Infomation_Id("" + shopInfo.getShopId());
            appSetting.setGeneral_Shop_Infomation_Number("" + shopInfo.getShopCode());
            appSetting.setGeneral_Shop_Infomation_Name("" + shopInfo.getShopName());
            appSetting.setGeneral_Shop_Infomation_Address(shopInfo.getShopAddress());
            appSetting.setGeneral_Shop_Infomation_Person(shopInfo.getAfterSaleServiceContact());
            appSetting.setGeneral_Shop_Infomation_Phone(shopInfo.getShopPhone());
            appSetting.setGeneral_Shop_Infomation_PersonMobile(shopInfo.getAfterSaleServicePhone());
            appSetting.setGeneral_Shop_Infomation_AreaCodes(shopInfo.getCompanyStructure());
            appSetting.setGeneral_Shop_Infomation_Email(shopInfo.getEmail());
            appSetting.setGeneral_Shop_Infomation_Tel(shopInfo.getAfterSaleServicePhone());
        }

        return appSetting.Save();
    }

    /**
     * ***********************************************************************消息主页，重点消息显示
     */
    private void initHomeMessageView() {
    }

    @Override
    public void itemImgClick(View view) {
        if (NetConn.isNetwork(mContext)) {
            int position = (int) view.getTag();
            //删除当前
            showDeleteMsgDialog(position);
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private Dialog deleteMsgDialog;
    private TextView tv_cancle, tv_commit, tv_fy_delete_comtent_title, tv_fy_delete_comtent_des;

    private void showDeleteMsgDialog(final int position) {

        if (NetConn.isNetwork(mContext)) {
            if (deleteMsgDialog == null) {
                deleteMsgDialog = new BaseDialogNormal(getActivity(), R.style.MyDialogStyle,
                                            R.layout.dialog_delete_comment);
            }
            mDialogContent = (RelativeLayout) deleteMsgDialog.findViewById(R.id.dialog_content);
            tv_cancle = (TextView) deleteMsgDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) deleteMsgDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title=(TextView)deleteMsgDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des=(TextView)deleteMsgDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage",
                                                                                       "Lbl_customermanagement_delete_fy", "Delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage",
                                                                                     "Lbl_customermanagement_delete_content_fy", "Delete the data?"));
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                      "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                      "Lbl_message_ok", "OK"));

            ViewGroup.LayoutParams contentParams = mDialogContent.getLayoutParams();
            contentParams.width = (int) (MyApplication.sScreenWidth * 0.7d);
            mDialogContent.setLayoutParams(contentParams);

            deleteMsgDialog.setCanceledOnTouchOutside(true);
            deleteMsgDialog.show();
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMsgDialog.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMsgDialog.dismiss();
                    cleanHistory();
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    private void deleteCurrMsg(final int position) {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Ids", "" + messageListAdapter.getItem(position).getId())
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.DeleteMessageBatch)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                    "Lbl_message_delete_fail1", "Delete failed"));
                            deleteMsgDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        if (jsonData != null) {
                            try {
                                Boolean IsSucess = new JSONObject(jsonData).getBoolean("IsSucess");
                                Boolean DeleteFlag = new JSONObject(jsonData).getBoolean("DeleteFlag");
                                String ErrorCode = new JSONObject(jsonData).getString("ErrorCode");
                                if (IsSucess) {
                                    if (DeleteFlag) {
                                        GetDefaultMenu();
                                        //此处刷新首页重点消息
                                    } else {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                                        "Lbl_message_delete_fail1", "Delete failed"));
                                                DialogLoadingUtils.closeDialog();
                                                deleteMsgDialog.dismiss();
                                            }
                                        });
                                    }
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                                    "Lbl_message_delete_fail1", "Delete failed"));
                                            DialogLoadingUtils.closeDialog();
                                            deleteMsgDialog.dismiss();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                DialogLoadingUtils.closeDialog();
                                deleteMsgDialog.dismiss();
                            }
                        }
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                                        "Lbl_message_delete_fail1", "Delete failed"));
                                DialogLoadingUtils.closeDialog();
                                deleteMsgDialog.dismiss();
                            }
                        });
                    }
                    DialogLoadingUtils.closeDialog();
                    deleteMsgDialog.dismiss();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            tv_fy_search_key.setHint(UICommUtility.getTranslateControlValue("HomePageFragment",
                                                                             "Lbl_global_search_hint", "Query about the color code, MFR, model and color name"));
            tv_message_label.setText(UICommUtility.getTranslateControlValue("HomePageFragment",
                                                                             "Lbl_search_history", "History Records"));
            tv_empty.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_no_search_history", "No History Records"));
            getLocalSearchData();
        }

    }

    /**
     * ************************************************************************增加历史搜索
     */
    //查询历史记录
    private TextView tv_message_label, tv_empty;
    private MyListview lv_search_history;
    // 历史记录数据集合
    private List<String> mHistoryKeywords = new ArrayList<>();
    private SearchHistoryListAdapter mHistoryAdapter = null;

    private void getLocalSearchData() {
        if (mHistoryKeywords != null) {
            mHistoryKeywords.clear();
        }
        String searchHistory = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
        if (!TextUtils.isEmpty(searchHistory)) {
            List<String> arr = new ArrayList<String>();
            String[] historyItems = searchHistory.split(",");
            for (String str : historyItems) {
                arr.add(str);
            }
            mHistoryKeywords = arr;
        }
        if (mHistoryKeywords.size() > 0) {
            mHistoryAdapter = new SearchHistoryListAdapter(mContext, mHistoryKeywords);
            lv_search_history.setAdapter(mHistoryAdapter);
            setListViewHeightBasedOnChildren(lv_search_history);
            lv_search_history.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        } else {
            lv_search_history.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
    //***************************************************************************************************************增加全局查询*************************


    private TextView tv_custom_query_click, tv_manager_customer_click,
                              tv_manager_price_click, tv_diy_condition_click;

    private QueryInitBean queryInitBean = null;
    private List<QueryInitBean.BrandSetBean> BrandBeanList = new ArrayList<>();
    private List<QueryInitBean.ProductSetBean> ProductBeanList = new ArrayList<>();
    private List<QueryInitBean.SourceSetBean> SourceBeanList = new ArrayList<>();
    private String ProductId = "0";
    private String BrandId = "";
    private String SourceId = "-1";
    private String BrandName = "";
    private String OrigenBrandName = "";
    private String ProductName = "";
    private String FormulaType = "advance";
    private String GlobalValue = "";
    private String initQueryJsonString;

    private void GlobalSearchInit(final String globalValue) {

        if (NetConn.isNetwork(mContext)) {
            //开启转菊花
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            //异步
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("FormulaType", "advance")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GlobalSearchInit)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //关闭转菊花
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //关闭转菊花
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        if (jsonData.startsWith("<html>")) {
                            handler.obtainMessage(2, jsonData).sendToTarget();
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            queryInitBean = gson.fromJson(jsonData, QueryInitBean.class);
                        } catch (JsonSyntaxException e) {
                            handler.obtainMessage(2, jsonData).sendToTarget();
                            return;
                        }
                        if (queryInitBean == null || !queryInitBean.isIsSucess()) {
                            return;
                        }
                        //存储查询数据初始化数据
                        initQueryJsonString = jsonData;
                        initSearchSkipData();
                    }
                }

            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }

    }

    //初始化查询条件
    private void initSearchSkipData() {
        BrandId = queryInitBean.getBrandId() + "";
        ProductId = queryInitBean.getProductId() + "";
        BrandBeanList = queryInitBean.getBrandSet();
        ProductBeanList = queryInitBean.getProductSet();
        SourceBeanList = queryInitBean.getSourceSet();

        SourceId = queryInitBean.getSourceId() + "";
        //增加sourceSet为空的情况,赋值默认-1
        if ("".equals(SourceId) || SourceId == null || "null".equals(SourceId)) {
            if (SourceBeanList != null && SourceBeanList.size() > 0) {
                SourceId = SourceBeanList.get(0).getRegionId() + "";
            } else {
                SourceId = "-1";
            }
        }
        for (int i = 0; i < BrandBeanList.size(); i++) {
            if (BrandId.equals(BrandBeanList.get(i).getBrandId() + "")) {
                BrandName = BrandBeanList.get(i).getBrandName();//显示给用户看
                OrigenBrandName = BrandBeanList.get(i).getOriginalBrandName();//传递给服务器（比如上汽大众 传的是大众，保持原始的商标,比如上汽大众，需要传递大众，而用户看的是上汽大众）
            }
        }
        for (int i = 0; i < ProductBeanList.size(); i++) {
            if (ProductId.equals(ProductBeanList.get(i).getProductId() + "")) {
                ProductName = ProductBeanList.get(i).getProductName();
            }
        }
        //开始网络请求查询
        getQueryAllData();
    }

    //开始网络请求查询
    private void getQueryAllData() {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //开启转菊花
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });

            //异步
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("FormulaType", "" + FormulaType)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ProductId", ProductId)
                    .add("SourceId", SourceId)
                    .add("SearchValue", GlobalValue)
                    .add("GlobalSearchType", "1")
                    .add("BrandName", OrigenBrandName)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GlobalQueryFormulaPreview)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(2, e.toString()).sendToTarget();

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //关闭转菊花
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String jsonData = response.body().string();

                        handler.obtainMessage(3, "").sendToTarget();

                        //标记数据来源
                        PrefUtils.setString(mContext, "DataSource", "4");

                        Intent intent = new Intent(getActivity(), QueryResultListActivity.class);
                        intent.putExtra("finalResult", jsonData);

                        BigBinder vehParamBinder = new BigBinder(initQueryJsonString);
                        Bundle _bundle = new Bundle();
                        _bundle.putBinder("BigData", vehParamBinder);
                        intent.putExtra("bundle", _bundle);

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

                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

//***************************************************************************************************************增加全局查询*************************

    //保存历史记录
    public void saveHistory() {
        String text = tv_fy_search_key.getText().toString().trim();
        String searchHistory = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
        String prependedHistory = new StringBuilder(text).append("," + searchHistory).toString().trim();
        if (!TextUtils.isEmpty(text)) {
            if (searchHistory.contains(",")) {
                String[] historyItems = searchHistory.split(",");
                for (int i = 0; i < historyItems.length; i++) {
                    if (text.equals(historyItems[i])) {
                        StringBuilder reorderedHistory = new StringBuilder(text);
                        for (String item : historyItems) {
                            if (!text.equals(item)) {
                                reorderedHistory.append(",").append(item);
                            }
                        }
                        PrefUtils.setString(mContext, "SEARCH_HISTORY", reorderedHistory.toString());
                        return;
                    }
                }
            } else {
                if (text.equals(searchHistory)) {
                    return;
                }
            }
            PrefUtils.setString(mContext, "SEARCH_HISTORY", prependedHistory);
        }
        getLocalSearchData();
    }

    public void cleanHistory() {
        // 清空sp中的历史记录
        // 重置数据集合，并通知适配器变化
        PrefUtils.setString(mContext, "SEARCH_HISTORY", "");
        mHistoryKeywords.clear();
        mHistoryAdapter.notifyDataSetChanged();
        tv_empty.setVisibility(View.VISIBLE);
        lv_search_history.setVisibility(View.GONE);
    }

    /*****************************************************************************删除历史记录*************************************/
    private Dialog deleteHistoryDialog;
    private ListView mContentListView; // 被删除的历史记录
    private SearchHistoryDeleteListAdapter mHistoryDeleteListAdapter; // 删除历史记录适配器
    private Map<Integer, Boolean> isCheckMaps = new HashMap<>();

    public void showDeleteHistoryDialog() {
        if (deleteHistoryDialog == null) {
            deleteHistoryDialog = new BaseDialog(getActivity(), R.style.BottomDialog,
                                                  R.layout.dialog_show_delete_history);
        }
        //设置弹出动画
        deleteHistoryDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        RelativeLayout rl_querypage_content = (RelativeLayout) deleteHistoryDialog.findViewById(R.id.rl_querypage_content);
        ImageView iv_dialog_cancel = (ImageView) deleteHistoryDialog.findViewById(R.id.iv_dialog_cancel);
        FrameLayout fl_dialog_cancel = (FrameLayout) deleteHistoryDialog.findViewById(R.id.fl_dialog_cancel);
        CheckBox cb_all_delete = (CheckBox) deleteHistoryDialog.findViewById(R.id.cb_all_delete);
        TextView tv_delete_click = (TextView) deleteHistoryDialog.findViewById(R.id.tv_delete_click);
        TextView tv_check_all = (TextView) deleteHistoryDialog.findViewById(R.id.tv_check_all);
        TextView tv_dialog_delete_history = (TextView) deleteHistoryDialog.findViewById(R.id.tv_dialog_delete_history);
        tv_dialog_delete_history.setText(UICommUtility.getTranslateControlValue("HomePageFragment",
                                                                                 "Lbl_search_history", "History Records"));
        tv_check_all.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                     "lbl_check_all", "Check all"));
        tv_delete_click.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                                                                        "Lbl_common_delete", "Delete"));

        mContentListView = (ListView) deleteHistoryDialog.findViewById(R.id.lv_text_list);
        RelativeLayout dialog_list_view_RL = (RelativeLayout) deleteHistoryDialog.findViewById(R.id.dialog_list_view);
        mHistoryDeleteListAdapter = new SearchHistoryDeleteListAdapter(getActivity(), mHistoryKeywords);
        mContentListView.setAdapter(mHistoryDeleteListAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchHistoryDeleteListAdapter.ViewHolder holder = (SearchHistoryDeleteListAdapter.ViewHolder) view.getTag();
                holder.cb_history.toggle();
                mHistoryDeleteListAdapter.getIsSelected().put(position, holder.cb_history.isChecked());
            }
        });

        fl_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHistoryDialog.dismiss();
            }
        });

        tv_delete_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*删除历史记录*/
                isCheckMaps = mHistoryDeleteListAdapter.getIsSelected();
                List<String> arr = new ArrayList<String>();
                for (int i = 0; i < isCheckMaps.size(); i++) {
                    if (!isCheckMaps.get(i)) {
                        arr.add(mHistoryKeywords.get(i));
                    }
                }
                mHistoryKeywords.clear();
                mHistoryKeywords.addAll(arr);
                PrefUtils.setString(mContext, "SEARCH_HISTORY", StringUtils.join(mHistoryKeywords, ","));
                if (mHistoryKeywords.size() > 0) {
                    mHistoryAdapter = new SearchHistoryListAdapter(mContext, mHistoryKeywords);
                    lv_search_history.setAdapter(mHistoryAdapter);
                    setListViewHeightBasedOnChildren(lv_search_history);
                    lv_search_history.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                } else {
                    lv_search_history.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }
                deleteHistoryDialog.dismiss();
            }
        });

        cb_all_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mHistoryDeleteListAdapter.initCheck(true);
                    mHistoryDeleteListAdapter.notifyDataSetChanged();
                } else {
                    mHistoryDeleteListAdapter.initCheck(false);
                    mHistoryDeleteListAdapter.notifyDataSetChanged();
                }
            }
        });

        ViewGroup.LayoutParams layoutParams2 = dialog_list_view_RL.getLayoutParams();
        layoutParams2.width = MyApplication.sScreenWidth;
        layoutParams2.height = (int) (MyApplication.sScreenHeight * 0.7d);
        dialog_list_view_RL.setLayoutParams(layoutParams2);

        deleteHistoryDialog.setCanceledOnTouchOutside(true);
        deleteHistoryDialog.show();
    }

}
