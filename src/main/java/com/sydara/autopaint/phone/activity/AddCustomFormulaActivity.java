package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListview2DatasAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.PhotoSelectUtils;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.http.DisposeDataHandle;
import com.sydara.autopaint.phone.http.DisposeDataListener;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.CustomFormulaAddSubmitModel;
import com.sydara.autopaint.phone.model.CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants;
import com.sydara.autopaint.phone.model.HttpBaseShortBean;
import com.sydara.autopaint.phone.model.ProductByBrandCustomBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DateUtil;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.ListScrollUtil;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.picselector.ImageUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import com.sydara.imageselector.Matisse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 新增自定义配方
 *
 * Screen for adding a new custom formula, started by the "+" of my formulas and of the advanced
 * search. It is the third of the custom formula screens beside SaveOem2CustomFormulaActivity and
 * SaveCorrectFormulaToCustomActivity and shares their layout, pickers, inline adds, checks and
 * submit (Custom/AddFormula), but starts from an empty formula in the user's default brand
 * (Custom/AddCustomInit).
 */
public class AddCustomFormulaActivity extends BaseActivity implements View.OnClickListener,
        ColorPickerDialog.OnColorPickedListener {

    private String UserName = "";
    private String Password = "";

    private LinearLayout ll_save_content;
    private TextView tv_save_brand, tv_save_product, tv_save_maker, tv_save_auto, tv_save_year, tv_save_year_end,
            tv_save_color_group, tv_save_color_type, tv_save_customer, tv_save_formula_maker, tv_save_rgb,
            tv_save_rgb_value_show, tv_save_colorrants, tv_save_formula_create_date;
    private EditText tv_save_standard_color, et_save_colordes;

    /** The three layers' tabs, delete icons, lists and adapters; index 0 is layer 1. */
    private final TextView[] tv_layor_num = new TextView[3];
    private final ImageView[] iv_delete_layor = new ImageView[3];
    private final ListView[] lv_save_layor = new ListView[3];
    private final SaveLayorAddListAdater[] saveLayorAdapters = new SaveLayorAddListAdater[3];
    /** Open layers, counted from 1; -1 once the first layer was removed. */
    private int layerSize = 1;
    /** The layer colorants are added to, counted from 1; 0 while no layer is open. */
    private int mCurrLayorPosition = 1;

    private AddNewCustomFormulaInitBean saveFormulaInitBean;
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = new ArrayList<>();
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = new ArrayList<>();
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans = new ArrayList<>();
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans = new ArrayList<>();
    /** Products, makers and the maker's models, each as id, name and original name. */
    private List<QueryResultBean.DataBean> productBeans = new ArrayList<>();
    private List<QueryResultBean.DataBean> makerBeans = new ArrayList<>();
    private List<QueryResultBean.DataBean> autoBeans = new ArrayList<>();
    private List<String> yearSaveList = new ArrayList<>();
    private int currSaveColorantsSelectPosition = -1;

    private String BrandId = "";
    private String OrigenBrandName = "";
    private String OrigenProductName = "";
    private String ManufacturerId = "0";
    private String OriginalMaker = "";
    private String OriginalAuto = "";
    private String OrigenColorType = "";
    private String OrigenColorGroup = "";
    private String CustomerName = "";
    private String CustomerId = "0";
    private String FormulaMakerName = "";
    private String FormulaMakerId = "0";

    private Dialog queryPageDialog;
    private QueryResultAdapter queryResultAdapter;
    private String ItemKey = "";
    private String editString = "";

    public List<Bitmap> tempSelectList = new ArrayList<>();
    public GridvViewPicAdapter mAdapter;

    private Handler handler = new Handler();

    /** One answer of the server on the main thread: the body of a 200 answer, null on a failure. */
    private interface Answer {
        void on(String body);
    }

    /** A row picked in a list dialog; false keeps the dialog open. */
    private interface Picked {
        boolean on(int position);
    }

    // 输入停顿后，按当前查询项过滤或查询
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if ("maker".equals(ItemKey) || "auto".equals(ItemKey)) {
                queryResultAdapter.getFilter().filter(editString.trim());
            } else if ("".equals(editString.trim())) {
                queryResultAdapter.clearList();
                queryResultAdapter.notifyDataSetChanged();
            } else if ("CustomerName".equals(ItemKey)) {
                getQueryItemData(IdeaApiService.GetCustomer, "CustomerName", editString.trim());
            } else {
                getQueryItemData(IdeaApiService.GetMaker, "FormulaMakerName", editString.trim());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_formula);
        initView();
    }

    private void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        ll_save_content = (LinearLayout) findViewById(R.id.ll_save_content);
        ll_save_content.setVisibility(View.GONE);
        initLanguage();
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_title", "Add formula"));
        setTitleBack(true, 0);

        tv_save_brand = (TextView) findViewById(R.id.tv_save_brand);
        tv_save_product = (TextView) findViewById(R.id.tv_save_product);
        tv_save_maker = (TextView) findViewById(R.id.tv_save_maker);
        tv_save_auto = (TextView) findViewById(R.id.tv_save_auto);
        tv_save_year = (TextView) findViewById(R.id.tv_save_year);
        tv_save_year_end = (TextView) findViewById(R.id.tv_save_year_end);
        tv_save_color_group = (TextView) findViewById(R.id.tv_save_color_group);
        tv_save_color_type = (TextView) findViewById(R.id.tv_save_color_type);
        tv_save_customer = (TextView) findViewById(R.id.tv_save_customer);
        tv_save_formula_maker = (TextView) findViewById(R.id.tv_save_formula_maker);
        tv_save_rgb = (TextView) findViewById(R.id.tv_save_rgb);
        tv_save_rgb_value_show = (TextView) findViewById(R.id.tv_save_rgb_value_show);
        tv_save_colorrants = (TextView) findViewById(R.id.tv_save_colorrants);
        tv_save_formula_create_date = (TextView) findViewById(R.id.tv_save_formula_create_date);
        tv_save_standard_color = (EditText) findViewById(R.id.tv_save_standard_color);
        et_save_colordes = (EditText) findViewById(R.id.et_save_colordes);
        int[] tabs = {R.id.tv_layor_num01, R.id.tv_layor_num02, R.id.tv_layor_num03};
        int[] deletes = {R.id.iv_delete_layor01, R.id.iv_delete_layor02, R.id.iv_delete_layor03};
        int[] lists = {R.id.lv_save_layor01, R.id.lv_save_layor02, R.id.lv_save_layor03};
        for (int i = 0; i < 3; i++) {
            tv_layor_num[i] = (TextView) findViewById(tabs[i]);
            iv_delete_layor[i] = (ImageView) findViewById(deletes[i]);
            lv_save_layor[i] = (ListView) findViewById(lists[i]);
            tv_layor_num[i].setOnClickListener(this);
            iv_delete_layor[i].setOnClickListener(this);
        }
        int[] clicks = {R.id.fl_save_brand_click, R.id.fl_save_product_click, R.id.fl_save_maker_click,
                R.id.fl_save_auto_click, R.id.fl_save_year_click, R.id.fl_save_year_end_click,
                R.id.fl_save_color_group_click, R.id.fl_save_color_type_click, R.id.fl_save_rgb_click,
                R.id.fl_save_customer_click, R.id.fl_save_formula_maker, R.id.fl_save_colorrants_click,
                R.id.tv_add_colorrants, R.id.tv_add_layor, R.id.iv_add_maker, R.id.iv_add_car, R.id.iv_add_tuceng,
                R.id.iv_add_colorgroup, R.id.tv_formula_add, R.id.tv_formula_clear};
        for (int id : clicks) {
            findViewById(id).setOnClickListener(this);
        }
        String choose = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose");
        for (TextView hint : new TextView[]{tv_save_brand, tv_save_product, tv_save_maker, tv_save_auto,
                tv_save_color_group, tv_save_color_type, tv_save_colorrants}) {
            hint.setHint(choose);
        }

        // 年份按从近到远的顺序展示
        int currentYear = SaveOem2CustomFormulaActivity.getCurrentYear();
        for (int i = 1960; i <= currentYear; i++) {
            yearSaveList.add("" + i);
        }
        Collections.reverse(yearSaveList);

        // The cell after the last picture is the "add picture" cell
        GridView gv_add_pic = (GridView) findViewById(R.id.gv_add_pic);
        mAdapter = new GridvViewPicAdapter(mContext, tempSelectList);
        gv_add_pic.setAdapter(mAdapter);
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == tempSelectList.size()) {
                    PhotoSelectUtils.pickImage(AddCustomFormulaActivity.this, 1);
                }
            }
        });
        getAddCustomInit();
    }

    private void initLanguage() {
        HashMap<Integer, String> allControl = new HashMap<>();
        allControl.put(R.id.tv_add_fy_brand, "Lbl_addformula_brand");
        allControl.put(R.id.tv_add_fy_tuceng, "Lbl_addformula_colortype");
        allControl.put(R.id.tv_add_fy_product, "Lbl_addformula_product");
        allControl.put(R.id.tv_add_fy_colordes, "Lbl_addformula_colordes");
        allControl.put(R.id.tv_add_fy_maker, "Lbl_addformula_maker");
        allControl.put(R.id.tv_add_fy_colorgroup, "Lbl_addformula_colorgroup");
        allControl.put(R.id.tv_add_fy_car, "Lbl_addformula_auto");
        allControl.put(R.id.tv_add_fy_customer, "Lbl_addformula_customer");
        allControl.put(R.id.tv_add_fy_colorcode, "Lbl_addformula_colorcode");
        allControl.put(R.id.tv_add_fy_formulamaker, "Lbl_addformula_formulamaker");
        allControl.put(R.id.tv_add_fy_createtime, "Lbl_addformula_createtime");
        allControl.put(R.id.tv_add_fy_year, "Lbl_addformula_year");
        allControl.put(R.id.tv_pic_upload, "Lbl_addformula_upload_pic");
        allControl.put(R.id.tv_fy_pic_des, "Lbl_addformula_addpic_des");
        allControl.put(R.id.tv_fy_add_colorants, "Lbl_addformula_add_colorants");
        allControl.put(R.id.tv_add_colorrants, "Lbl_addformula_addsemu_click");
        allControl.put(R.id.tv_add_layor, "Lbl_addformula_add_layor");
        allControl.put(R.id.tv_layor_fy_colorrants_code, "Lbl_addformula_colorantscode");
        allControl.put(R.id.tv_layor_fy_colorrants_name, "Lbl_addformula_colorantsname");
        allControl.put(R.id.tv_layor_fy_colorrants_amount, "Lbl_addformula_colorantsamount");
        allControl.put(R.id.tv_formula_clear, "Lbl_addformula_clear");
        allControl.put(R.id.tv_formula_add, "Lbl_addformula_save");
        UICommUtility.LanguageTranslateControls(this, "AddEditFormulaPage", allControl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoSelectUtils.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            for (String path : Matisse.obtainPathResult(data)) {
                tempSelectList.add(ImageUtils.getBitmap(path));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    // ------------------------------------------------------------------ 服务器请求

    private FormBody.Builder loginForm() {
        return new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                .add("UserName", UserName).add("Password", Password);
    }

    /** Posts the body to the path; the answer comes on the main thread. */
    private void post(String path, RequestBody body, final Answer answer) {
        Request request = new Request.Builder().url(BaseUrl + path).post(body).build();
        CommonOkHttpClient.post(request, new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                answer.on((String) responseObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                answer.on(null);
            }
        }, null));
    }

    private boolean isSucess(String body) {
        try {
            return body != null && new JSONObject(body).getBoolean("IsSucess");
        } catch (Exception e) {
            return false;
        }
    }

    /** 新增配方初始化：空配方，用户默认品牌 */
    private void getAddCustomInit() {
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        post(IdeaApiService.AddCustomFormulaInit, loginForm().add("FormulaType", "custom").build(), new Answer() {
            @Override
            public void on(String body) {
                DialogLoadingUtils.closeDialog();
                try {
                    saveFormulaInitBean = new Gson().fromJson(body, AddNewCustomFormulaInitBean.class);
                } catch (Exception e) {
                    saveFormulaInitBean = null;
                }
                if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    return;
                }
                initSaveFormulaData();
            }
        });
    }

    /** Fills the pickers from the init and empties the form. */
    private void initSaveFormulaData() {
        BrandId = "" + saveFormulaInitBean.getBrandId();
        saveBrandBeans = saveFormulaInitBean.getBrandSet();
        tv_save_brand.setText("");
        for (AddNewCustomFormulaInitBean.BrandSetBean brand : saveBrandBeans) {
            if (BrandId.equals("" + brand.getBrandId())) {
                tv_save_brand.setText(brand.getBrandName());
                OrigenBrandName = brand.getOriginalBrandName();
            }
        }
        productBeans.clear();
        for (AddNewCustomFormulaInitBean.ProductSetBean product : saveFormulaInitBean.getProductSet()) {
            productBeans.add(row(product.getProductId(), product.getProductName(), product.getOriginalProductName()));
        }
        makerBeans.clear();
        for (AddNewCustomFormulaInitBean.MfrListBean maker : saveFormulaInitBean.getMfrList()) {
            makerBeans.add(row(maker.getAutoId(), maker.getAutoName(), maker.getOriginalAuto()));
        }
        autoBeans.clear();
        colorantListBeans = saveFormulaInitBean.getColorantsSet();
        saveColorTypeBeans = saveFormulaInitBean.getColorTypeSet();
        saveColorGroupBeans = saveFormulaInitBean.getColorGroupSet();
        OrigenProductName = "";
        OriginalMaker = "";
        ManufacturerId = "0";
        OriginalAuto = "";
        OrigenColorType = "";
        OrigenColorGroup = "";
        CustomerName = "";
        CustomerId = "0";
        FormulaMakerName = "";
        FormulaMakerId = "0";
        currSaveColorantsSelectPosition = -1;
        for (TextView field : new TextView[]{tv_save_product, tv_save_maker, tv_save_auto, tv_save_year, tv_save_year_end,
                tv_save_color_group, tv_save_color_type, tv_save_customer, tv_save_formula_maker, tv_save_colorrants,
                tv_save_standard_color, et_save_colordes}) {
            field.setText("");
        }
        tv_save_rgb.setText("#FFFFFF");
        tv_save_rgb_value_show.setBackgroundColor(Color.WHITE);
        tv_save_formula_create_date.setText(DateUtil.getCurrentDate(new Date(), "yyyy-MM-dd"));
        for (int i = 0; i < 3; i++) {
            if (saveLayorAdapters[i] == null) {
                saveLayorAdapters[i] = new SaveLayorAddListAdater(new ArrayList<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>(), mContext, i + 1);
                lv_save_layor[i].setAdapter(saveLayorAdapters[i]);
            }
            saveLayorAdapters[i].cleanList();
            saveLayorAdapters[i].notifyDataSetChanged();
        }
        layerSize = 1;
        showLayer(1);
        ll_save_content.setVisibility(View.VISIBLE);
    }

    private static QueryResultBean.DataBean row(int id, String name, String originalName) {
        QueryResultBean.DataBean row = new QueryResultBean.DataBean();
        row.setId(id);
        row.setDescribes(name);
        row.setDescribes2(originalName);
        return row;
    }

    /** 品牌的产品和色母 */
    private void getProductAndColorantsByBrand(final String brandId, String originalBrandName) {
        post(IdeaApiService.GetAddProduct, loginForm().add("BrandId", brandId).build(), new Answer() {
            @Override
            public void on(String body) {
                ProductByBrandCustomBean products = isSucess(body) ? new Gson().fromJson(body, ProductByBrandCustomBean.class) : null;
                productBeans.clear();
                if (products != null && products.getData() != null) {
                    for (ProductByBrandCustomBean.DataBean product : products.getData()) {
                        productBeans.add(row(product.getId(), product.getDescribes(), product.getDescribes2()));
                    }
                }
            }
        });
        post(IdeaApiService.GetColorantsByBrand, loginForm().add("BrandName", originalBrandName).build(), new Answer() {
            @Override
            public void on(String body) {
                colorantListBeans = new ArrayList<>();
                try {
                    if (isSucess(body)) {
                        colorantListBeans = new Gson().fromJson(new JSONObject(body).getString("Data"),
                                new TypeToken<ArrayList<AddNewCustomFormulaInitBean.ColorantsSetBean>>() {
                                }.getType());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 厂商的车型 */
    private void getAutoByMaker() {
        post(IdeaApiService.GetMergeAddAuto, loginForm().add("OriginalManufacture", OriginalMaker).build(), new Answer() {
            @Override
            public void on(String body) {
                AutoByMakerBean autos = isSucess(body) ? new Gson().fromJson(body, AutoByMakerBean.class) : null;
                autoBeans.clear();
                if (autos != null && autos.getData() != null) {
                    for (AutoByMakerBean.DataBean auto : autos.getData()) {
                        autoBeans.add(row(auto.getId(), auto.getDescribes(), auto.getDescribes2()));
                    }
                }
                // A model list opened before the models came shows them now.
                if ("auto".equals(ItemKey) && queryPageDialog != null && queryPageDialog.isShowing()) {
                    queryResultAdapter.setList(autoBeans);
                    queryResultAdapter.updateFilterValues();
                }
            }
        });
    }

    /** 客户、配方师按输入查询 */
    private void getQueryItemData(String path, String name, String value) {
        post(path, loginForm().add(name, value).build(), new Answer() {
            @Override
            public void on(String body) {
                QueryResultBean result = isSucess(body) ? new Gson().fromJson(body, QueryResultBean.class) : null;
                if (queryPageDialog == null || !queryPageDialog.isShowing()) {
                    return;
                }
                queryResultAdapter.setList(result == null ? null : result.getData());
                queryResultAdapter.notifyDataSetChanged();
                queryPageDialog.findViewById(R.id.tv_empty).setVisibility(queryResultAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    // ------------------------------------------------------------------ 点击事件

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_save_brand_click) {
            List<String> names = new ArrayList<>();
            for (AddNewCustomFormulaInitBean.BrandSetBean brand : saveBrandBeans) {
                names.add(brand.getBrandName());
            }
            showTextDialog(names, null, new Picked() {
                @Override
                public boolean on(int position) {
                    AddNewCustomFormulaInitBean.BrandSetBean brand = saveBrandBeans.get(position);
                    BrandId = "" + brand.getBrandId();
                    OrigenBrandName = brand.getOriginalBrandName();
                    tv_save_brand.setText(brand.getBrandName());
                    // Products and colorants are the brand's: the choices made under the previous brand are dropped.
                    tv_save_product.setText("");
                    OrigenProductName = "";
                    tv_save_colorrants.setText("");
                    currSaveColorantsSelectPosition = -1;
                    for (SaveLayorAddListAdater adapter : saveLayorAdapters) {
                        adapter.cleanList();
                        adapter.notifyDataSetChanged();
                    }
                    getProductAndColorantsByBrand(BrandId, OrigenBrandName);
                    return true;
                }
            });
        } else if (id == R.id.fl_save_product_click) {
            showTextDialog(names(productBeans), null, new Picked() {
                @Override
                public boolean on(int position) {
                    tv_save_product.setText(productBeans.get(position).getDescribes());
                    OrigenProductName = productBeans.get(position).getDescribes2();
                    return true;
                }
            });
        } else if (id == R.id.fl_save_maker_click) {
            showQueryPageDialog("maker", UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR"));
        } else if (id == R.id.fl_save_auto_click) {
            if ("".equals(tv_save_maker.getText().toString())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
            } else {
                showQueryPageDialog("auto", UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model"));
            }
        } else if (id == R.id.fl_save_year_click || id == R.id.fl_save_year_end_click) {
            final boolean start = id == R.id.fl_save_year_click;
            showTextDialog(yearSaveList, null, new Picked() {
                @Override
                public boolean on(int position) {
                    int year = Integer.parseInt(yearSaveList.get(position));
                    String other = (start ? tv_save_year_end : tv_save_year).getText().toString().trim();
                    if (start && !"".equals(other) && Integer.parseInt(other) < year) {
                        ToastUtils.show("开始年份不能大于结束年份");
                        return false;
                    }
                    if (!start && !"".equals(other) && Integer.parseInt(other) > year) {
                        ToastUtils.show("结束年份不能小于开始年份");
                        return false;
                    }
                    (start ? tv_save_year : tv_save_year_end).setText(yearSaveList.get(position));
                    return true;
                }
            });
        } else if (id == R.id.fl_save_color_group_click) {
            List<String> names = new ArrayList<>();
            for (AddNewCustomFormulaInitBean.ColorGroupSetBean group : saveColorGroupBeans) {
                names.add(group.getColorGroupName());
            }
            showTextDialog(names, null, new Picked() {
                @Override
                public boolean on(int position) {
                    tv_save_color_group.setText(saveColorGroupBeans.get(position).getColorGroupName());
                    OrigenColorGroup = saveColorGroupBeans.get(position).getOriginalColorGroupName();
                    return true;
                }
            });
        } else if (id == R.id.fl_save_color_type_click) {
            List<String> names = new ArrayList<>();
            for (AddNewCustomFormulaInitBean.ColorTypeSetBean type : saveColorTypeBeans) {
                names.add(type.getColorTypeName());
            }
            showTextDialog(names, null, new Picked() {
                @Override
                public boolean on(int position) {
                    tv_save_color_type.setText(saveColorTypeBeans.get(position).getColorTypeName());
                    OrigenColorType = saveColorTypeBeans.get(position).getOriginalColorTypeName();
                    return true;
                }
            });
        } else if (id == R.id.fl_save_rgb_click) {
            new ColorPickerDialog.Builder(mContext, Color.parseColor(tv_save_rgb.getText().toString().trim()))
                    .setHexValueEnabled(true)
                    .setOnColorPickedListener(this)
                    .build()
                    .show();
        } else if (id == R.id.fl_save_customer_click) {
            showQueryPageDialog("CustomerName", UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_customer", "Customer"));
        } else if (id == R.id.fl_save_formula_maker) {
            showQueryPageDialog("FormulaMakerName", UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_formulamaker", "Colorist"));
        } else if (id == R.id.fl_save_colorrants_click) {
            List<String> names = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            for (AddNewCustomFormulaInitBean.ColorantsSetBean colorant : colorantListBeans) {
                names.add(colorant.getColorantName());
                codes.add(colorant.getColorantCode());
            }
            showTextDialog(names, codes, new Picked() {
                @Override
                public boolean on(int position) {
                    currSaveColorantsSelectPosition = position;
                    tv_save_colorrants.setText(colorantListBeans.get(position).getColorantCode() + " " + colorantListBeans.get(position).getColorantName());
                    return true;
                }
            });
        } else if (id == R.id.tv_add_colorrants) {
            addColorant();
        } else if (id == R.id.tv_add_layor) {
            addLayer();
        } else if (id == R.id.tv_layor_num01 || id == R.id.tv_layor_num02 || id == R.id.tv_layor_num03) {
            showLayer(id == R.id.tv_layor_num01 ? 1 : id == R.id.tv_layor_num02 ? 2 : 3);
        } else if (id == R.id.iv_delete_layor01 || id == R.id.iv_delete_layor02 || id == R.id.iv_delete_layor03) {
            deleteLayer(id == R.id.iv_delete_layor01 ? 1 : id == R.id.iv_delete_layor02 ? 2 : 3);
        } else if (id == R.id.iv_add_maker) {
            showAddMakerDialog("maker", UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_maker", "Add MFR"));
        } else if (id == R.id.iv_add_car) {
            if ("".equals(tv_save_maker.getText().toString())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
            } else {
                showAddMakerDialog("auto", UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_auto", "Add Model"));
            }
        } else if (id == R.id.iv_add_tuceng) {
            showAddMakerDialog("tuceng", UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_colortype", "Add Coat"));
        } else if (id == R.id.iv_add_colorgroup) {
            showAddMakerDialog("colorgroup", UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_colorgroup", "Add Color Group"));
        } else if (id == R.id.tv_formula_add || id == R.id.tv_formula_clear) {
            if (!NetConn.isNetwork(mContext)) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            } else if (id == R.id.tv_formula_add) {
                commitAddCustomFormula();
            } else {
                tempSelectList.clear();
                mAdapter.notifyDataSetChanged();
                getAddCustomInit();
            }
        } else {
            super.onClick(v);
        }
    }

    private static List<String> names(List<QueryResultBean.DataBean> rows) {
        List<String> names = new ArrayList<>();
        for (QueryResultBean.DataBean row : rows) {
            names.add(row.getDescribes());
        }
        return names;
    }

    @Override
    public void onColorPicked(int pickedColor) {
        tv_save_rgb.setText(SaveOem2CustomFormulaActivity.int2Hex(pickedColor));
        tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(SaveOem2CustomFormulaActivity.int2Hex(pickedColor)));
    }

    // ------------------------------------------------------------------ 弹出框

    /** A list dialog of the names (with their codes beside, for colorants). */
    private void showTextDialog(List<String> names, List<String> codes, final Picked picked) {
        final Dialog dialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        ListView list = (ListView) dialog.findViewById(R.id.lv_text_list);
        RelativeLayout content = (RelativeLayout) dialog.findViewById(R.id.dialog_list_view);
        list.setAdapter(codes == null ? new ShowTextListviewAdapter(this, names) : new ShowTextListview2DatasAdapter(this, names, codes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (picked.on(position)) {
                    dialog.dismiss();
                }
            }
        });
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = (int) (MyApplication.sScreenWidth * 0.8);
        params.height = (int) (MyApplication.sScreenHeight * 0.4);
        content.setLayoutParams(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The search page for maker, model (filtered from their lists), customer and colourist (looked
     * up on the server as typed).
     */
    private void showQueryPageDialog(String key, String title) {
        ItemKey = key;
        editString = "";
        queryPageDialog = new BaseDialog(this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        ((TextView) queryPageDialog.findViewById(R.id.tv_title_white)).setText(title);
        ((TextView) queryPageDialog.findViewById(R.id.tv_empty)).setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        final EditText et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        ListView listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext, key);
        if ("maker".equals(key) || "auto".equals(key)) {
            queryResultAdapter.setList("maker".equals(key) ? makerBeans : autoBeans);
            queryResultAdapter.updateFilterValues();
        }
        listview_query_result.setAdapter(queryResultAdapter);
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QueryResultBean.DataBean item = queryResultAdapter.getItem(position);
                if ("maker".equals(ItemKey)) {
                    tv_save_maker.setText(item.getDescribes());
                    OriginalMaker = item.getDescribes2();
                    ManufacturerId = "" + item.getId();
                    // 车型重置
                    tv_save_auto.setText("");
                    OriginalAuto = "";
                    autoBeans.clear();
                    getAutoByMaker();
                } else if ("auto".equals(ItemKey)) {
                    tv_save_auto.setText(item.getDescribes());
                    OriginalAuto = item.getDescribes2();
                } else if ("CustomerName".equals(ItemKey)) {
                    CustomerName = item.getDescribes();
                    CustomerId = "" + item.getId();
                    tv_save_customer.setText(CustomerName);
                } else {
                    FormulaMakerName = item.getDescribes();
                    FormulaMakerId = "" + item.getId();
                    tv_save_formula_maker.setText(FormulaMakerName);
                }
                handler.removeCallbacks(delayRun);
                queryPageDialog.dismiss();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(delayRun);
                queryPageDialog.dismiss();
            }
        };
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(close);
        queryPageDialog.findViewById(R.id.tv_right_cancel).setOnClickListener(close);
        queryPageDialog.findViewById(R.id.iv_query_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 延迟500ms，如果不再输入字符，则查询
                handler.removeCallbacks(delayRun);
                editString = s.toString();
                handler.postDelayed(delayRun, 500);
            }
        });
        queryPageDialog.show();
    }

    /**
     * 新增出厂商、车型、涂层、色组
     */
    private void showAddMakerDialog(final String type, String title) {
        final Dialog dialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_maker_add);
        final EditText et_add_maker = (EditText) dialog.findViewById(R.id.et_manager_maker);
        ((TextView) dialog.findViewById(R.id.tv_fy_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_fy_item_name)).setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));
        TextView tv_cancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        TextView tv_commit = (TextView) dialog.findViewById(R.id.tv_commit);
        tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
        RelativeLayout content = (RelativeLayout) dialog.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = (int) (MyApplication.sScreenWidth * 0.8);
        content.setLayoutParams(params);
        dialog.setCanceledOnTouchOutside(false);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_add_maker.getText().toString();
                if (!"".equals(name)) {
                    commitMakerAdd(type, name);
                    dialog.dismiss();
                } else if ("maker".equals(type)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000026", "Manufacturer cannot be empty"));
                } else if ("auto".equals(type)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000020", "Model cannot be empty"));
                } else if ("tuceng".equals(type)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000025", "Coat cannot be empty"));
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000024", "Color group cannot be empty"));
                }
            }
        });
        dialog.show();
    }

    /** 提交新增，成功后刷新对应的列表 */
    private void commitMakerAdd(final String type, String name) {
        String path;
        FormBody.Builder form = loginForm();
        if ("maker".equals(type)) {
            path = IdeaApiService.AddAutoFac;
            form.add("AutoFacName", name);
        } else if ("auto".equals(type)) {
            path = IdeaApiService.AddAuto;
            form.add("AutoFacName", OriginalMaker).add("AutoName", name);
        } else if ("tuceng".equals(type)) {
            path = IdeaApiService.AddColorType;
            form.add("ColorTypeName", name);
        } else {
            path = IdeaApiService.AddColorGroup;
            form.add("ColorGroupName", name);
        }
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        post(path, form.build(), new Answer() {
            @Override
            public void on(String body) {
                DialogLoadingUtils.closeDialog();
                try {
                    JSONObject answer = new JSONObject(body);
                    if (!answer.getBoolean("IsSucess")) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(answer.optString("ErrorCode"), "Operation failed"));
                        return;
                    }
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully"));
                    String data = answer.getString("Data");
                    if ("maker".equals(type)) {
                        List<AddNewCustomFormulaInitBean.MfrListBean> makers = new Gson().fromJson(data,
                                new TypeToken<List<AddNewCustomFormulaInitBean.MfrListBean>>() {
                                }.getType());
                        makerBeans.clear();
                        for (AddNewCustomFormulaInitBean.MfrListBean maker : makers) {
                            makerBeans.add(row(maker.getAutoId(), maker.getAutoName(), maker.getOriginalAuto()));
                        }
                    } else if ("auto".equals(type)) {
                        getAutoByMaker();
                    } else if ("tuceng".equals(type)) {
                        saveColorTypeBeans = new Gson().fromJson(data, new TypeToken<List<AddNewCustomFormulaInitBean.ColorTypeSetBean>>() {
                        }.getType());
                    } else {
                        saveColorGroupBeans = new Gson().fromJson(data, new TypeToken<List<AddNewCustomFormulaInitBean.ColorGroupSetBean>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                }
            }
        });
    }

    // ------------------------------------------------------------------ 层与色母

    /** Shows the tabs of the open layers and the list and delete icon of layer n (1 to 3). */
    private void showLayer(int n) {
        if (n > layerSize) {
            return;
        }
        mCurrLayorPosition = n;
        for (int i = 0; i < 3; i++) {
            tv_layor_num[i].setVisibility(i < layerSize ? View.VISIBLE : View.GONE);
            tv_layor_num[i].setBackgroundColor(Color.parseColor(i == n - 1 ? "#a7d8ff" : "#E3F1FC"));
            lv_save_layor[i].setVisibility(i == n - 1 ? View.VISIBLE : View.GONE);
            iv_delete_layor[i].setVisibility(i == n - 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void addColorant() {
        if (-1 == currSaveColorantsSelectPosition || "".equals(tv_save_colorrants.getText().toString().trim())) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000088", "Please select colorant"));
            return;
        }
        if (mCurrLayorPosition < 1) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000090", "Please add a new layor"));
            return;
        }
        AddNewCustomFormulaInitBean.ColorantsSetBean colorant = colorantListBeans.get(currSaveColorantsSelectPosition);
        SaveLayorAddListAdater adapter = saveLayorAdapters[mCurrLayorPosition - 1];
        for (AddNewCustomFormulaInitBean.DataBean.ColorantsBean added : adapter.getList()) {
            if (colorant.getColorantCode().equals(added.getColorantCode())) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                return;
            }
        }
        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
        bean.setColorantId(colorant.getColorantId());
        bean.setColorantCode(colorant.getColorantCode());
        bean.setColorantName(colorant.getColorantName());
        bean.setColorantDensity(colorant.getColorantDensity());
        // Every newly added colorant starts with a quantity of 1.
        bean.setQantity(1);
        adapter.getList().add(bean);
        ListScrollUtil.setListViewHeightBasedOnChildren(lv_save_layor[mCurrLayorPosition - 1]);
        adapter.notifyDataSetChanged();
    }

    private void addLayer() {
        if (layerSize == 3) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000006", "You can only add up to three layers"));
        } else if (layerSize < 0) {
            layerSize = 1;
            showLayer(1);
        } else if (saveLayorAdapters[layerSize - 1].getCount() <= 0) {
            ToastUtils.show(layerSize == 1
                    ? UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first")
                    : UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
        } else {
            layerSize += 1;
            showLayer(layerSize);
        }
    }

    /** Removes the top layer; a lower one only after those above it. */
    private void deleteLayer(int n) {
        if (n < layerSize) {
            ToastUtils.show(n == 1
                    ? UICommUtility.LanguageTranslateInfo("VP000007", "Please delete the second layer first, then delete the first layer")
                    : UICommUtility.LanguageTranslateInfo("VP000008", "Please delete the third layer first, then delete the second layer"));
            return;
        }
        saveLayorAdapters[n - 1].cleanList();
        saveLayorAdapters[n - 1].notifyDataSetChanged();
        if (n == 1) {
            // -1 and 0 mark the state with no layer: the add-layer button opens layer 1 again.
            layerSize = -1;
            mCurrLayorPosition = 0;
            tv_layor_num[0].setVisibility(View.GONE);
            iv_delete_layor[0].setVisibility(View.GONE);
        } else {
            layerSize = n - 1;
            showLayer(n - 1);
        }
    }

    // ------------------------------------------------------------------ 提交

    /**
     * The same checks as the save-as-custom screens, in their order; only the first problem is
     * reported.
     */
    private void commitAddCustomFormula() {
        String[][] required = {
                {tv_save_brand.getText().toString().trim(), "VP000029", "Brand name cannot be empty"},
                {tv_save_product.getText().toString().trim(), "VP000039", "Product name cannot be empty"},
                {tv_save_standard_color.getText().toString().trim(), "VP000042", "Color code cannot be empty"},
                {tv_save_maker.getText().toString().trim(), "VP000030", "Manufacturer cannot be empty"},
                {tv_save_auto.getText().toString().trim(), "VP000032", "The car cannot be empty"},
                {et_save_colordes.getText().toString().trim(), "VP000033", "Color description cannot be empty"},
                {tv_save_color_type.getText().toString().trim(), "VP000027", "Coat cannot be empty"},
                {tv_save_color_group.getText().toString().trim(), "VP000034", "Color group cannot be empty"}};
        for (String[] field : required) {
            if ("".equals(field[0])) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo(field[1], field[2]));
                return;
            }
        }
        String[][] emptyLayer = {{"VP000002", "Please add colorant in the first layer first"},
                {"VP000003", "Please add colorant in the second layer first"},
                {"VP000004", "Please add colorant in the third layer first"}};
        if (layerSize == -1) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo(emptyLayer[0][0], emptyLayer[0][1]));
            return;
        }
        for (int i = 0; i < layerSize; i++) {
            if (saveLayorAdapters[i].getCount() <= 0) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo(emptyLayer[i][0], emptyLayer[i][1]));
                return;
            }
            for (AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorant : saveLayorAdapters[i].getList()) {
                if (colorant.getQantity() == 0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                    return;
                }
            }
        }
        savePicAfterCommit();
    }

    /** Pictures are encoded off the main thread, joined with "^"; the formula is sent after. */
    private void savePicAfterCommit() {
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... params) {
                StringBuilder images = new StringBuilder();
                for (Bitmap bitmap : mAdapter.getAdapterList()) {
                    images.append(images.length() == 0 ? "" : "^").append(ImageUtils.bitmapToBase64(bitmap));
                }
                return images.toString();
            }

            @Override
            protected void onPostExecute(String images) {
                submitFormula(makeSubmitBodyJson(images));
            }
        }.execute(0);
    }

    private String makeSubmitBodyJson(String images) {
        List<List<FormulaColorants>> colorants = new ArrayList<>();
        for (int i = 0; i < layerSize; i++) {
            List<FormulaColorants> layer = new ArrayList<>();
            for (AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorant : saveLayorAdapters[i].getList()) {
                FormulaColorants submit = new FormulaColorants();
                submit.setPasteCount("" + colorant.getQantity());
                submit.setColorantCode("" + colorant.getColorantCode());
                layer.add(submit);
            }
            colorants.add(layer);
        }
        CustomFormulaAddSubmitModel model = new CustomFormulaAddSubmitModel();
        model.setColorants(colorants);
        model.setSID(SID);
        model.setMode(Mode);
        model.setModeUniqueId(ModeUniqueId);
        model.setUserName(UserName);
        model.setPassword(Password);
        model.setBrandName(OrigenBrandName);
        model.setProductName(OrigenProductName);
        model.setColorCode(tv_save_standard_color.getText().toString().trim());
        model.setColorDescription(et_save_colordes.getText().toString().trim());
        model.setColorGroupName(OrigenColorGroup);
        model.setColorTypeName(OrigenColorType);
        model.setManufacturer(OriginalMaker);
        model.setOriginalManufacturer(OriginalMaker);
        model.setManufacturerId(ManufacturerId);
        model.setAutoName(OriginalAuto);
        model.setOriginalAutoName(OriginalAuto);
        model.setRGB(tv_save_rgb.getText().toString().trim());
        model.setCustomerName(CustomerName);
        model.setCustomerId(CustomerId);
        model.setFormulaMakerName(FormulaMakerName);
        model.setFormulaMakerId(FormulaMakerId);
        model.setYearFirst(tv_save_year.getText().toString().trim());
        model.setYearLast(tv_save_year_end.getText().toString().trim());
        model.setOwnColorId("");
        model.setPlatform("4");
        model.setImg(images);
        return new Gson().toJson(model);
    }

    private void submitFormula(String json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        post(IdeaApiService.AddFormula, body, new Answer() {
            @Override
            public void on(String answer) {
                DialogLoadingUtils.closeDialog();
                HttpBaseShortBean result = answer == null ? null : new Gson().fromJson(answer, HttpBaseShortBean.class);
                if (result != null && Boolean.TRUE.equals(result.getIsSucess())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                }
            }
        });
    }
}
