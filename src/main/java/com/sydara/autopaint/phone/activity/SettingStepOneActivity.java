/*
 * Shows the first setup step, where the user picks brands, the products under each brand and
 * source regions, then posts that choice to the server. onCreate requests the initial data, and
 * the OkHttp callback parses it on a background thread and posts message 4 to the main-thread
 * handler. That message runs initData, which builds the group and child maps, marks the saved
 * selection and calls initView to attach the adapters. Next submits only the checked items through
 * makeSelectModelCommit, while Skip, shown only on first login, submits every brand, product and
 * source through makeSelectModelAllCommit. Both serialize a SettingBrandSubmit to JSON for
 * commitSettingBrandSource, whose success message 5 opens SetttingStandardActivity.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.MyBaseExpandableListAdapter;
import com.sydara.autopaint.phone.adapter.SettingSourceListAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.SettingBrandSubmit;
import com.sydara.autopaint.phone.model.SettingStepOneBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.LogUtils;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.ExpandableListViewMes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * UserId, SID, Mode, ModeUniqueId, BaseUrl, client and mContext are not declared here, so they are
 * inherited from BaseActivity. Both network calls depend on them.
 */
public class SettingStepOneActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = SettingStepOneActivity.class.getSimpleName();
    ExpandableListViewMes expandableListView;
    ListView listview_source;
    private TextView tv_brand_select, tv_source_select,tv_setting_next,tv_setting_reset;
    LinearLayout id_ll_normal_all_state;
    LinearLayout id_ll_editing_all_state;
    CheckBox id_cb_select_all;
    private String title = "品牌 产品 产地";

    MyBaseExpandableListAdapter myBaseExpandableListAdapter;
    SettingSourceListAdapter mSourceListAdapter;
    /**
     * Replaced by the server's brand list in initData. Each brand's isChecked flag is the state
     * the submit methods read back.
     */
    private List<SettingStepOneBean.BrandSetBean> BrandSetBeanList = new ArrayList<SettingStepOneBean.BrandSetBean>();
    /**
     * Replaced by the server's source list in initData. Row index i in the source adapter's map
     * refers to element i here when source codes are collected.
     */
    private List<SettingStepOneBean.SourceSetBean> SourceSetBeanList = new ArrayList<SettingStepOneBean.SourceSetBean>();
    /**
     * One map per brand, with the brand bean stored under the key "parentName". The submit methods
     * cast that key back, so the key must stay the same in every builder.
     */
    List<Map<String, Object>> parentMapList = new ArrayList<Map<String, Object>>();
    /**
     * One list per brand holding a map per product under "childName". Outer index i must match
     * index i of parentMapList, because the submit loops pair them by position.
     */
    List<List<Map<String, Object>>> childMapList_list = new ArrayList<List<Map<String, Object>>>();

    /**
     * Saved selection returned with the init data. It stays null when the server sends none, and
     * then no saved choices are marked.
     */
    private SettingStepOneBean.SetModelBean SetModelInitBean;

    private SettingStepOneBean settingStepOneBean;

    private List<Integer> checkMapKeysIntegers = new ArrayList<>();

    /**
     * Created while the activity is instantiated on the main thread, so OkHttp background
     * callbacks post here to touch views. Codes: 2 is a non-200 submit, 3 is a failed load or any
     * network failure, 4 is a successful load and 5 is a successful submit.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                // Closes the loading dialog again, on the main thread, before the failure toast.
                case 2:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    break;
                // Builds the lists only after settingStepOneBean has been set by the load
                // callback.
                case 4:
                    initData();
                    break;
                // A successful submit moves on to the next setup step.
                case 5:
                    Intent intent = new Intent(mContext, SetttingStandardActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Read once in onCreate and false unless stored. When true, the page shows Skip, hides the
     * back arrow and swallows the back key, so the user can only leave by submitting.
     */
    private Boolean isFirstLogin;
    /**
     * Saved per-brand selections, each with a brand code and a comma-separated string of product
     * codes.
     */
    private List<SettingStepOneBean.SetModelBean.BrandProductCodeIdsBean> BrandProductCodeInitPageBean = new ArrayList<>();
    /**
     * Comma-separated saved source codes. It stays null when the init data has no set model.
     */
    private String SourceCodeInitIds;
    /**
     * Maps source row index to checked. It is handed to SettingSourceListAdapter, and the submit
     * reads the selection back through mSourceListAdapter.getMap().
     */
    private Map<Integer, Boolean> SourceDataInitCheckMap = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_setp_one);
        // Translucent navigation is only requested on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上导航栏半透明
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //是否是第一次登录这个页面
        isFirstLogin = PrefUtils.getBoolean(mContext, "isFirstLogin", false);
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingStepOne", "LblStepOneTitle", "Brand product source"));//品牌 产品 产地
        // On a first visit the toolbar's right text becomes Skip. Tapping it submits everything
        // without requiring any selection.
        if (isFirstLogin) {
            setTitleRightText(UICommUtility.getTranslateControlValue("DerivativeActivity", "Lbl_derivative_skip", "Skip"));
            setTitleBack(false, 0);
            findViewById(R.id.title_rightTv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exceptions from building the full submit are only printed, so the user
                    // simply stays on this page.
                    try {
                        makeSelectModelAllCommit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            setTitleBack(true, 0);

        }

        expandableListView = (ExpandableListViewMes) findViewById(R.id.id_elv_listview);
        listview_source = (ListView) findViewById(R.id.listview_source);
        tv_brand_select = (TextView) findViewById(R.id.tv_brand_select);
        tv_source_select = (TextView) findViewById(R.id.tv_source_select);
        tv_setting_next = (TextView) findViewById(R.id.tv_setting_next);
        tv_setting_reset = (TextView) findViewById(R.id.tv_setting_reset);
        tv_setting_next.setOnClickListener(this);
        tv_setting_reset.setOnClickListener(this);
        tv_brand_select.setText(UICommUtility.getTranslateControlValue("SettingStepOne", "LblStepOneBrandSelect", "Brand product select"));
        tv_source_select.setText(UICommUtility.getTranslateControlValue("SettingStepOne", "LblStepOneSourceSelect", "Sourcet select"));
        tv_setting_next.setText(UICommUtility.getTranslateControlValue("SettingStepOne", "LblStepOneSourceNext", "Next"));
        tv_setting_reset.setText(UICommUtility.getTranslateControlValue("SettingStepOne", "LblStepOneSourceReset", "Reset"));

        // Catches exceptions thrown while building or enqueueing the load request. Failures that
        // arrive asynchronously are handled by the handler's message 3 instead.
        try {
            getFirstGuideData();
        } catch (Exception e) {
            DialogLoadingUtils.closeDialog();
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
        }
    }

    private void initLanguage() {
    }

    private void initView() {
        // The source adapter is built from the current SourceSetBeanList and check map. It is
        // rebuilt on every initData run, so it always reflects the latest lists.
        mSourceListAdapter = new SettingSourceListAdapter(this, SourceSetBeanList, SourceDataInitCheckMap);
        listview_source.setAdapter(mSourceListAdapter);
        // Fixes the ListView height to the sum of its row heights, so all source rows are laid out
        // at once instead of the list scrolling on its own.
        setListViewHeightBasedOnChildren(listview_source);
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(this, parentMapList, childMapList_list);
        expandableListView.setAdapter(myBaseExpandableListAdapter);
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
        // 默认把一级列表全部展开
        for (int i = 0; i < parentMapList.size(); i++) {
            expandableListView.expandGroup(i);
        }

        // The adapter reports whether any groups remain, and the expandable list is shown or
        // hidden to match.
        myBaseExpandableListAdapter.setOnCheckHasGoodsListener(new MyBaseExpandableListAdapter.OnCheckHasGoodsListener() {

            @Override
            public void onCheckHasGoods(boolean checkHasGoods) {
                setupViewsShow(checkHasGoods);
            }
        });

        // Sets the initial visibility: with no brands loaded, the expandable list is hidden.
        if (parentMapList != null && parentMapList.size() > 0) {
            setupViewsShow(true);
        } else {
            setupViewsShow(false);
        }
    }

    private void initData() {
        if (settingStepOneBean != null) {

            // Takes the lists straight from the parsed response, replacing whatever the fields
            // held before.
            BrandSetBeanList = settingStepOneBean.getBrandSet();
            SourceSetBeanList = settingStepOneBean.getSourceSet();
            SetModelInitBean = settingStepOneBean.getSetModel();

            // Clears rather than reassigns the two map lists, so the same list objects are reused
            // for the new adapter.
            parentMapList.clear();//开始装
            childMapList_list.clear();

            // Only a present set model supplies saved selections. Otherwise the previous
            // BrandProductCodeInitPageBean and SourceCodeInitIds are kept.
            if (SetModelInitBean != null) {
                BrandProductCodeInitPageBean = SetModelInitBean.getBrandProductCodeIds();
                SourceCodeInitIds = SetModelInitBean.getSourceCodeIds();
            }

            // Marks each source row by whether its code appears in the saved list. Example: saved
            // "S1,S3" with sources [S1, S2, S3] gives {0: true, 1: false, 2: true}.
            if (!"".equals(SourceCodeInitIds) && SourceCodeInitIds != null) {
                List<String> list = Arrays.asList(SourceCodeInitIds.split(","));
                if (SourceSetBeanList != null && SourceSetBeanList.size() > 0) {
                    for (int i = 0; i < SourceSetBeanList.size(); i++) {
                        SourceDataInitCheckMap.put(i, false);
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).equals(SourceSetBeanList.get(i).getSourceCode())) {
                                SourceDataInitCheckMap.put(i, true);
                            }
                        }
                    }
                }
            }

            // Every brand is first reset to unchecked, then rechecked below if its code appears
            // among the saved brand entries.
            for (int i = 0; i < BrandSetBeanList.size(); i++) {
                Map<String, Object> groupMap = new HashMap<>();
                BrandSetBeanList.get(i).setIsChecked(false);//默认都是false
                groupMap.put("parentName", BrandSetBeanList.get(i));//品牌信息
                parentMapList.add(groupMap);

                List<Map<String, Object>> childMapList = new ArrayList<>();
                // Each product starts unchecked and is checked when its code is one of the
                // comma-separated codes saved for its brand.
                for (int j = 0; j < BrandSetBeanList.get(i).getProductList().size(); j++) {
                    Map<String, Object> childMap = new HashMap<>();
                    BrandSetBeanList.get(i).getProductList().get(j).setIsChecked(false);

                    //后台返回的产品集合 从0开始一直到 brandProductCodeIds 长度
                    if (SetModelInitBean != null) {
                        for (int k = 0; k < BrandProductCodeInitPageBean.size(); k++) {
                            if (BrandProductCodeInitPageBean.get(k).getBrandCode().equals(BrandSetBeanList.get(i).getBrandCode())) {
                                BrandSetBeanList.get(i).setIsChecked(true);

                                List<String> list = Arrays.asList(BrandProductCodeInitPageBean.get(k).getProductCodeIds().split(","));

                                for (int l = 0; l < list.size(); l++) {
                                    for (int m = 0; m < BrandSetBeanList.get(i).getProductList().size(); m++) {
                                        if (BrandSetBeanList.get(i).getProductList().get(j).getProductCode().equals(list.get(l))) {
                                            BrandSetBeanList.get(i).getProductList().get(j).setIsChecked(true);
                                        }
                                    }
                                }

                            }
                        }
                    }

                    //添加到子项列表
                    childMap.put("childName", BrandSetBeanList.get(i).getProductList().get(j));

                    childMapList.add(childMap);
                }
                childMapList_list.add(childMapList);
            }

            // 加载完parentMapList和childMapList后
            // 初始化数据
            initView();
        }
    }

    //重置品牌产品产地的选中状态
    private void reastBrandProductSource() {
        if (settingStepOneBean != null) {
            BrandSetBeanList = settingStepOneBean.getBrandSet();
            SourceSetBeanList = settingStepOneBean.getSourceSet();
            SetModelInitBean = settingStepOneBean.getSetModel();

            parentMapList.clear();//开始装
            childMapList_list.clear();

            if (!"".equals(SourceCodeInitIds) && SourceCodeInitIds != null) {
                if (SourceSetBeanList != null && SourceSetBeanList.size() > 0) {
                    for (int i = 0; i < SourceSetBeanList.size(); i++) {
                        SourceDataInitCheckMap.put(i, false);
                    }
                }
            }

            for (int i = 0; i < BrandSetBeanList.size(); i++) {
                Map<String, Object> groupMap = new HashMap<>();
                BrandSetBeanList.get(i).setIsChecked(false);//默认都是false
                groupMap.put("parentName", BrandSetBeanList.get(i));//品牌信息
                parentMapList.add(groupMap);

                List<Map<String, Object>> childMapList = new ArrayList<>();
                for (int j = 0; j < BrandSetBeanList.get(i).getProductList().size(); j++) {
                    Map<String, Object> childMap = new HashMap<>();
                    BrandSetBeanList.get(i).getProductList().get(j).setIsChecked(false);

                    //添加到子项列表
                    childMap.put("childName", BrandSetBeanList.get(i).getProductList().get(j));

                    childMapList.add(childMap);
                }
                childMapList_list.add(childMapList);
            }


            initView();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reset calls initData, which restores the server's saved selection rather than clearing
        // every choice.
        switch (v.getId()) {
            case R.id.tv_setting_next:
                //下一步
                makeSelectModelCommit();
                break;
            case R.id.tv_setting_reset:
                //重置
                initData();
                break;
        }
    }


    /*** 提交选中的品牌、产品和产地 ***/
    public void makeSelectModelCommit() {
        final SettingBrandSubmit submit = new SettingBrandSubmit();
        SettingBrandSubmit.SettingBrand settingBrandModel = new SettingBrandSubmit.SettingBrand();
        List<SettingBrandSubmit.BrandProductModel> lists = new ArrayList<>();
        //判断选中的品牌
        int count = 0;
        for (int i = 0; i < parentMapList.size(); i++) {
            SettingStepOneBean.BrandSetBean brandSetBean = (SettingStepOneBean.BrandSetBean) parentMapList.get(i).get("parentName");
            boolean isChecked = brandSetBean.isChecked();
            if (isChecked) {
                count++;
            }
        }
        if (count > 0) {
            for (int i = 0; i < parentMapList.size(); i++) {
                SettingStepOneBean.BrandSetBean brandSetBean = (SettingStepOneBean.BrandSetBean) parentMapList.get(i).get("parentName");
                if (brandSetBean.isChecked()) {//取出来选中的品牌 就要遍历这个品牌下面的子item是否有选中的

                    SettingBrandSubmit.BrandProductModel brandProductModel = new SettingBrandSubmit.BrandProductModel();
                    brandProductModel.setBrandCode(brandSetBean.getBrandCode());
                    //产品遍历
                    StringBuffer stringBuffer_product = new StringBuffer();//选中的产品编号
                    for (int j = 0; j < brandSetBean.getProductList().size(); j++) {
                        SettingStepOneBean.BrandSetBean.ProductListBean productBean = (SettingStepOneBean.BrandSetBean.ProductListBean) childMapList_list.get(i).get(j).get("childName");
                        boolean isProductChecked = productBean.isChecked();
                        if (isProductChecked) {
                            stringBuffer_product.append("" + productBean.getProductCode());
                            stringBuffer_product.append(",");
                        }
                    }

                    String productString = stringBuffer_product.toString();
                    if (productString.endsWith(",")) {
                        productString = productString.substring(0, productString.length() - 1);
                    }

                    brandProductModel.setProductCodeIds(productString);
                    lists.add(brandProductModel);
                }
            }

            //记录产地
            StringBuffer stringBuffer_Source_Code = new StringBuffer();//产地编号
            // Reads selection from the adapter's map by index 0 to size-1, so its keys must be
            // consecutive row indexes.
            Map<Integer, Boolean> map = mSourceListAdapter.getMap();
            int countSource = 0;
            for (int i = 0; i < map.size(); i++) {
                if (map.get(i) == true) {
                    countSource++;
                }
            }

            // The source code string is only set when at least one source is checked. Otherwise
            // sourceCodeIds is left unset on the model.
            if (countSource > 0) {
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i) == true) {
                        stringBuffer_Source_Code.append("" + SourceSetBeanList.get(i).getSourceCode());
                        stringBuffer_Source_Code.append(",");
                    }
                }

                settingBrandModel.setSourceCodeIds(stringBuffer_Source_Code.toString().substring(0, stringBuffer_Source_Code.toString().length() - 1));
            }
            //根据产品集合去做提交品牌产品产地的参数 list
            settingBrandModel.setBrandProductCodeIds(lists);

            submit.setSettingBrandModel(settingBrandModel);

            // The account fields come from BaseActivity and identify the user and mode on the
            // server.
            submit.setUserId(UserId);
            submit.setSID(SID);
            submit.setMode(Mode);
            submit.setModeUniqueId(ModeUniqueId);
            // The default brand is the first checked brand in list order. The default product is
            // the first code before a comma, or the whole string. Example: "P2,P5" gives "P2", and
            // "P7" gives "P7".
            submit.setDefaultBrandCode(lists.get(0).getBrandCode());
            if(lists.get(0).getProductCodeIds().contains(",")){
                submit.setDefaultProductCode(lists.get(0).getProductCodeIds().split(",")[0]);
            }else{
                submit.setDefaultProductCode(lists.get(0).getProductCodeIds());
            }

            Gson gson = new Gson();
            String jsonParams = gson.toJson(submit);
            LogUtils.d(jsonParams);

            //类型转换ok 提交
            commitSettingBrandSource(jsonParams);

        } else {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000018", "Select at least one brand"));
        }
    }

    /**
     * Used by Skip: submits every loaded brand with all of its products and every source, ignoring
     * check state. The JSON shape and defaults are the same as in makeSelectModelCommit.
     */
    public void makeSelectModelAllCommit() {
        if (parentMapList != null && parentMapList.size() > 0) {
            final SettingBrandSubmit submit = new SettingBrandSubmit();
            SettingBrandSubmit.SettingBrand settingBrandModel = new SettingBrandSubmit.SettingBrand();
            List<SettingBrandSubmit.BrandProductModel> lists = new ArrayList<>();

            for (int i = 0; i < parentMapList.size(); i++) {
                SettingStepOneBean.BrandSetBean brandSetBean = (SettingStepOneBean.BrandSetBean) parentMapList.get(i).get("parentName");
                //取出品牌下面所有的子item

                SettingBrandSubmit.BrandProductModel brandProductModel = new SettingBrandSubmit.BrandProductModel();
                brandProductModel.setBrandCode(brandSetBean.getBrandCode());
                //产品遍历
                StringBuffer stringBuffer_product = new StringBuffer();//该品牌下全部产品编号
                for (int j = 0; j < brandSetBean.getProductList().size(); j++) {
                    SettingStepOneBean.BrandSetBean.ProductListBean productBean = (SettingStepOneBean.BrandSetBean.ProductListBean) childMapList_list.get(i).get(j).get("childName");
                    stringBuffer_product.append("" + productBean.getProductCode());
                    stringBuffer_product.append(",");
                }

                String productString = stringBuffer_product.toString();
                if (productString.endsWith(",")) {
                    productString = productString.substring(0, productString.length() - 1);
                }

                brandProductModel.setProductCodeIds(productString);
                lists.add(brandProductModel);
            }

            //记录产地
            StringBuffer stringBuffer_Source_Code = new StringBuffer();//产地编号
            if (SourceSetBeanList != null) {
                for (int i = 0; i < SourceSetBeanList.size(); i++) {
                    stringBuffer_Source_Code.append("" + SourceSetBeanList.get(i).getSourceCode());
                    stringBuffer_Source_Code.append(",");
                }
            }
            // With no sources, an explicit empty string is sent, so the trailing-comma trim never
            // runs on an empty buffer.
            if ("".equals(stringBuffer_Source_Code.toString())) {
                settingBrandModel.setSourceCodeIds("");
            } else {
                settingBrandModel.setSourceCodeIds(stringBuffer_Source_Code.toString().substring(0, stringBuffer_Source_Code.toString().length() - 1));
            }
            //根据产品集合去做提交品牌产品产地的参数 list
            settingBrandModel.setBrandProductCodeIds(lists);

            submit.setSettingBrandModel(settingBrandModel);

            submit.setUserId(UserId);
            submit.setSID(SID);
            submit.setMode(Mode);
            submit.setModeUniqueId(ModeUniqueId);
            submit.setDefaultBrandCode(lists.get(0).getBrandCode());
            if(lists.get(0).getProductCodeIds().contains(",")){
                submit.setDefaultProductCode(lists.get(0).getProductCodeIds().split(",")[0]);
            }else{
                submit.setDefaultProductCode(lists.get(0).getProductCodeIds());
            }
            Gson gson = new Gson();
            String jsonParams = gson.toJson(submit);

            //类型转换ok 提交
            commitSettingBrandSource(jsonParams);

        } else {
            // When no brands were loaded there is nothing to send, so it goes straight to the next
            // step.
            Intent intent = new Intent(mContext, SetttingStandardActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Posts the JSON body to the SetBrand endpoint behind a loading dialog. Results return through
     * the handler: 5 on HTTP 200, 2 on another status and 3 on a transport failure.
     */
    private void commitSettingBrandSource(String jsonParams) {
        // Without a network the request is never made and only a toast is shown.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonParams);
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SetBrand)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            // OkHttp runs these callbacks off the main thread, so UI work is routed through the
            // handler.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // On HTTP 200 the body is read and discarded. Success is judged only by
                        // the status code.
                        response.body().string();
                        handler.obtainMessage(5, response.code()).sendToTarget();
                    } else {
                        //连接信息
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private void setupViewsShow(boolean isShow) {
        if (isShow) {
            expandableListView.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On first login the back key is consumed, which blocks leaving until Skip or Next
        // succeeds. Other keys and later visits pass through normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isFirstLogin) {
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }

        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the account fields as a form to SetBrandInit. A 200 response whose parsed bean reports
     * success posts message 4. A non-200 status, a failure flag or a transport error posts 3.
     */
    private void getFirstGuideData() {
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        RequestBody formBody = new FormBody.Builder()
                .add("UserId", UserId)
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .build();
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.SetBrandInit)
                .post(formBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(3, e.toString()).sendToTarget();
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String info = response.body().string();
                    Gson gson = new Gson();
                    // This field is written on the OkHttp thread and read by initData only after
                    // message 4 reaches the main thread.
                    settingStepOneBean = gson.fromJson(info, SettingStepOneBean.class);
                    if (settingStepOneBean.isIsSucess()) {
                        handler.obtainMessage(4, response.code()).sendToTarget();
                    } else {
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                } else {
                    response.close();
                    handler.obtainMessage(3, response.code()).sendToTarget();
                }
                DialogLoadingUtils.closeDialog();
            }
        });
    }

    /**
     * Sizes a ListView to show every row. It measures each adapter view and adds the divider gaps,
     * and it returns early when no adapter is set.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
