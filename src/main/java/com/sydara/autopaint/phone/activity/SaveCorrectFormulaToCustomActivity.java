/*
 * Turns a corrected colour formula, handed over through the launching Intent, into a new custom
 * formula and submits it to the server. On creation it posts an init request. When the reply
 * arrives, initAddFormulaView binds the form on the UI thread, and initSaveFormulaData fills it
 * from the reply and from the Intent, including up to three colorant layers held by three
 * SaveLayorAddListAdater lists. The user changes fields through list dialogs, searchable query
 * dialogs and a colour picker. OkHttp callbacks run off the UI thread and pass their results to
 * the handler by message code, and the handler updates the views. Saving runs
 * commitAddCustomFormula, then savePicAfterCommit, makeSubmitBodyJson and submitFormula, in that
 * order.
 */
package com.sydara.autopaint.phone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sydara.autopaint.phone.adapter.ChooseMoreItemAdapter;
import com.sydara.autopaint.phone.adapter.ChooseMoreItemWhiteAdapter;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListview2DatasAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.PhotoSelectUtils;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.CustomFormulaAddSubmitModel;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.model.HttpBaseShortBean;
import com.sydara.autopaint.phone.model.ProductByBrandCustomBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.SoftInputUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.picselector.ImageUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import com.sydara.imageselector.Matisse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that lets the user save a corrected formula as a custom formula.
 *
 * 添加或保存配方界面
 *
 * Screen for saving a corrected formula as a custom formula. It has descriptive fields, each
 * filled through a dialog, and up to three layers, each holding a list of colorants.
 *
 * 改自配方
 *
 * Lets the user pick a product from a list dialog and build a list of car models in a full-screen
 * search dialog, then shows both choices in tv_save_product and tv_save_auto.
 *
 * Screen for saving a corrected formula as a custom one: customer, paint type, colour group, year
 * range, an added car brand and up to three layers are chosen here.
 *
 * Screen for saving a corrected formula as a custom one. Maker, auto, customer and colorist are
 * each picked from a searchable dialog, and the picks are kept in the fields below.
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,ColorPickerDialog.OnColorPickedListener,
        CompoundButton.OnCheckedChangeListener{

    private static String TAG = "AddCustomFormulaActivity";

    private TextView tv_tab_baseinfo, tv_tab_colorantinfo;

    private GridView gv_add_pic;


    private LinearLayout ll_save_content;


    private TextView tv_right_text;
    private TextView tv_fy_choose, tv_fy_choose_item;
    private ImageView iv_empty, iv_query_delete;
    private TextView tv_empty;
    private ListView listview_query_result;
    private ListView mContentListView;
    private ImageView iv_add_car;
    private ImageView iv_add_maker, iv_add_tuceng, iv_add_colorgroup;
    private ImageView iv_add_new_click;
    private TextView tv_add_layor;
    private EditText et_add_standard;

    private EditText tv_save_standard_color;

    private RelativeLayout mDialogContent;

    private EditText et_save_colordes;

    private EditText et_add_Maker, et_add_auto, et_add_maker;

    private TextView tv_save_colorrants,tv_save_auto,tv_save_year,tv_save_maker,tv_save_brand,tv_save_product,tv_save_color_group,tv_save_color_type,tv_save_customer;
    private TextView tv_add_colorrants, tv_layor_num01, tv_layor_num02, tv_layor_num03;
    TextView tv_save_formula_maker,tv_save_formula_create_date;
    TextView tv_save_year_end;
    private EditText et_search;

    private ImageView iv_delete_layor01, iv_delete_layor02, iv_delete_layor03;

    private ListView lv_save_layor01, lv_save_layor02, lv_save_layor03;

    ChooseMoreItemAdapter moreItemAdapter;
    private ChooseMoreItemWhiteAdapter moreAutoItemAdapter;
    ChooseMoreItemWhiteAdapter moreItemColorCodeAdapter;
    ChooseMoreItemAdapter moreItemColorGroupAdapter;

    private ShowTextListviewAdapter mTextListviewAdapter;
    private ShowTextListview2DatasAdapter mTextListview2DatasAdapter;

    private QueryResultAdapter queryResultAdapter;
    private QueryResultAdapter queryResultAutoAdapter;

    private QueryResultAdapter queryMakerAdapter;

    private FrameLayout fl_save_standard_color_click,fl_save_rgb_click,fl_save_colorrants_click,fl_save_colordes_click, fl_back_click_dialog;

    /**
     * Parsed reply of the init request. It stays null until getCustomFormulaEditData gets a usable
     * reply. initSaveFormulaData reads every pick list and every default value of the form from
     * it, so it must be set before that method runs.
     */
    private AddNewCustomFormulaInitBean saveFormulaInitBean;

    private Dialog saveColorantsDialog,saveAutoDialog ,saveYearDialog,saveMakerDialog,saveBrandDialog,saveProductDialog,saveColorGroupDialog,saveColorTypeDialog,saveCustomerDialog,
            saveStandardCodeDialog;

    private FrameLayout fl_save_maker_click,fl_save_auto_click,fl_save_year_click,fl_save_brand_click,fl_save_product_click,fl_save_color_group_click,fl_save_color_type_click,
            fl_save_customer_click;
    FrameLayout fl_save_formula_maker,fl_save_formula_create_date,fl_save_year_end_click;


    private TextView tv_cancle, tv_commit;

    private List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> list_save_colorants;


    private TextView tv_save_rgb,tv_save_rgb_value_show;

    Dialog queryMakerDialog;

    private TextView tv_search_new_result;


    /**
     * Stays null until a brand is picked and getProductByBrand gets a 200 reply. While it is null,
     * a row of the product dialog maps into saveProductBeans; afterwards it maps into this bean's
     * data. Either source must be in the same order as productSaveList for the mapping to hold.
     */
    private ProductByBrandCustomBean productByBrandBean = null;

    /**
     * Car models for the chosen manufacturer, written by getAutoByMakerCustomData on a network
     * thread. The model query dialog lists these instead of saveAutoBeans once
     * isMakerItemHasSelect is true.
     */
    private AutoByMakerBean autoByMakerBean = null;

    /**
     * Sent as the FormulaType field of the init request and never changed on this screen.
     */
    private String FormulaType = "custom";

    private String title = "";

    private String SaveType = "0";

    /**
     * Customer sent with the formula. When the init reply has no customer name, CustomerId becomes
     * "0" and the name stays empty. A tap in the customer query dialog replaces both.
     */
    private String CustomerName = "";
    private String CustomerId = "";

    /**
     * Colorist sent with the formula, handled like the customer: "0" as id when the init reply has
     * none, and replaced by a tap in the colorist query dialog.
     */
    private String FormulaMakerName = "";
    private String FormulaMakerId = "";

    /**
     * Comes from the Intent and is sent in the init request. initSaveFormulaData then overwrites
     * it with the brand id from the init reply, and each brand pick overwrites it again.
     */
    private String BrandId;

    /**
     * Bitmaps shown by mAdapter in gv_add_pic. Pictures from the image picker and pictures decoded
     * from the init reply are both appended here, so they add up rather than replace each other.
     */
    public List<Bitmap> tempSelectList = new ArrayList<>();
    public GridvViewPicAdapter mAdapter;


    String imgString = null;

    /**
     * The pictures as one Base64 string with "^" between pictures. It first holds the init reply's
     * value, then whatever savePicAfterCommit encodes from the grid. makeSubmitBodyJson sends it
     * as Img. It is empty when the grid has no pictures.
     */
    String img2Base64String = "";


    /**
     * Adapters of the three layer lists. Each is made on first use: when its layer gets its first
     * colorant, when the layer is added, or up front in initSaveFormulaData. Validation and the
     * submit body read the colorants back from these adapters and not from the backing lists.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;


    /**
     * Login values read from preferences in initView. They are sent in most form requests of this
     * screen.
     */
    private String UserName,Password;
    private String ParentInnerColorCode;

    private String ProductId;

    String BrandName = "";

    String SelectUnit = "";

    private String ColorDesc;
    private String CurrRgb;

    String PaintAmount = "";
    /**
     * Inner colour id from the Intent. It is sent as InnerColorId in the init request and as
     * OwnColorId with the formula.
     */
    String ColorId = "";
    /**
     * Sent as StandardCode in the init request. The colour code shown in the form comes from the
     * init reply instead.
     */
    String ColorCode = "";
    String ProductName = "";

    /**
     * Brand name sent with the formula. It starts from the Intent, is replaced by the original
     * name of the matching brand entry in initSaveFormulaData, and is replaced again by each brand
     * pick. The shown BrandName is not what gets sent.
     */
    String OrigenBrandName ="";
    /**
     * Starts from the Intent's ProductName. initSaveFormulaData uses it to find the matching
     * product entry, by either its original name or its shown name.
     */
    String OrigenProductName = "";

    /**
     * Colorants of the first layer, read from the Intent under correctColorantListJson. Only code,
     * name and paste count are carried into the layer beans.
     */
    private List<FormulaColorantBean> formulaColorantBean = null;

    /**
     * Colorants for a second layer, read from correctColorantListSecondJson. When the list is
     * present and not empty it becomes layer two.
     */
    private List<FormulaColorantBean> formulaColorantOtherLayorBean = null;

    /**
     * Colorants the user can add. They come from the init reply and later from
     * getColorantsByBrand. currSaveColorantsSelectPosition indexes this list, and
     * colorantsSaveList and colorantsCodeSaveList hold its names and codes at the same positions.
     */
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;

    private List<String> colorantsSaveList = new ArrayList<>();

    private List<String> colorantsCodeSaveList = new ArrayList<>();

    /**
     * -1 means no colorant is picked. The add button refuses to add until a row of the colorant
     * dialog sets this value, and a brand pick resets it to -1.
     */
    private int currSaveColorantsSelectPosition = -1;


    /**
     * Brand entries from the init reply. brandSaveList holds their names at the same indices, so a
     * dialog row maps straight back to an entry.
     */
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<>();
    //当前品牌位置
    private int currSaveBrandSelectPosition = 0;

    /**
     * Product entries from the init reply. productSaveList holds their names in the same order
     * until a brand pick rebuilds that list from productByBrandBean.
     */
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans = null;
    private List<String> productSaveList = new ArrayList<>();
    private int currSaveProductSelectPosition = 0;

    //颜色组、当前颜色组位置
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans = null;
    private List<String> colorGroupSaveList = new ArrayList<>();
    private int currSaveColorGroupSelectPosition = -1;

    //颜色型、当前颜色型位置
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans = null;
    private List<String> colorTypeSaveList = new ArrayList<>();
    private int currSaveColorTypePosition = -1;

    //客户、当前客户位置
    private List<String> customerSaveList = new ArrayList<>();
    private int currSaveCustomerPosition = 0;


    //标准色号、当前标准色号位置
    private List<String> standardCodeSaveList = new ArrayList<>();
    private int currSaveStandardCodePosition = 0;

    //车厂、当前车厂位置
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans = null;
    /**
     * Names of the manufacturer entries in saveAutoFacBeans, in the same order. The maker query
     * dialog builds its rows from saveAutoFacBeans directly, and a successful add of a
     * manufacturer replaces saveAutoFacBeans.
     */
    private List<String> autoFacSaveList = new ArrayList<>();
    private int currSaveAutoFacPosition = 0;

    /**
     * Car models from the init reply. The model query dialog lists these until a manufacturer pick
     * has loaded autoByMakerBean. An empty model reply sets this field to null.
     */
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans = null;
    private List<String> autoSaveList = new ArrayList<>();
    private int currSaveAutoPosition = 0;

    //年款、当前年款位置
    private List<String> yearSaveList = new ArrayList<>();
    private int currSaveYearPosition = 0;

    //配方数据源
    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList = new ArrayList<>();
    //几层配方
    private int layerSize = 1;




    String defDot;


    /**
     * Backing lists of the three layer adapters. initSaveFormulaData replaces them with the layer
     * lists in colorantsBeanList. The add button checks these lists for a colorant code that is
     * already present.
     */
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03 = new ArrayList<>();

    /**
     * Layer that the add button writes to and whose list is visible: 1 to 3, or 0 after layer one
     * is deleted. With 0 the add button asks the user to add a layer first.
     */
    private int mCurrLayorPosition = 1;

    //色卡内容
    private String colorTextValue = "";

    /**
     * Kind of entry the shared add dialog creates: "maker", "auto", "tuceng" or "colorgroup".
     * commitMakerAdd and UpdateAddData read this field rather than a parameter, so it must be set
     * before showAddMakerDialog opens.
     */
    private String addType = "";
    private String product = "";
    /**
     * 查询匹配
     */
    private String brand = "";
    private String colorDes = "";
    /**
     * Colour hex text read from tv_save_rgb when saving, and sent as RGB.
     */
    private String rgb = "ffffff";
    private Dialog addMakerDialog = null;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData1 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData2 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData3 = new ArrayList<>();
    /**
     * Copies of the starting layers, made in initSaveFormulaData with one new bean per colorant,
     * so later edits through the adapters do not change them. They are appended to and never
     * cleared, so each fill adds another set.
     */
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit2 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit3 = new ArrayList<>();

    /**
     * Text of the last row tapped in a query dialog.
     */
    private String gvClickPositionData = "";
    /**
     * Shown name of the picked manufacturer. OriginalMaker, not this field, is what gets sent and
     * what the model requests use.
     */
    private String Manufacturer = "";
    /**
     * Id of the picked manufacturer row, passed to getAutoByMakerCustomData after a maker pick.
     */
    private String ManufacturerId = "";
    private String ManufacturerIdId = "";
    /**
     * Chosen car models as strings. They are parsed from the comma-separated AutoName of the init
     * reply, replaced by the multi-select dialog's list on OK, and cleared by message 6.
     */
    private List<String> AutoArrayInit = new ArrayList<>();//车型用字符串代替


    /**
     * Working copy for the multi-select model dialog. Each time the dialog is set up, it is
     * cleared and refilled from AutoArrayInit, so closing without OK leaves AutoArrayInit as it
     * was.
     */
    List<String> AutoCopyData = new ArrayList<>();
    List<String> StandardColorCopyData = new ArrayList<>();

    /**
     * Colour codes split from the init reply's comma-separated ColorCode.
     */
    private List<String> StandardCodeArrayInit = new ArrayList<>();

    /**
     * Watcher on the query dialog's search box. It is kept so the next dialog setup can remove it
     * before adding a new one.
     */
    TextWatcher mTextWatcher;

    private Dialog addAutoDialog = null;


    private Dialog addStandardDialog = null;



    /**
     * When true, initSaveFormulaData also loads the maker rows into queryMakerAdapter and posts
     * message 6. It starts false.
     */
    private Boolean isMakerAdd = false;
    private Boolean isAutoAdd = false;

    /**
     * Broadcast sent by message 9 after a successful submit, just before the screen finishes. Its
     * action string is its only content.
     */
    private Intent intent = new Intent("com.sydara.delete.RECEIVER");

    /**
     * Created on the main thread, so every message and every posted Runnable runs on the UI
     * thread. The network callbacks use it to reach views. Codes handled: 2 submit failed, 3
     * network failed, 4 show queryResultBean in the query list, 5 clear the colorant pick, 6 reset
     * the model pick, 7 show the first product, 8 and 9 success then finish, 10 success, 11 and 12
     * show unmatched search text, 13 list models for the maker, and 15 to 17 results of adding an
     * entry.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;

                case 3:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    break;

                case 4:
                    // An empty or missing result shows the empty label instead of the list;
                    // otherwise the adapter's rows are replaced. queryResultBean is shared by
                    // every search, so this shows whichever reply was stored last.
                    if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    }
                    break;

                case 5:
                    tv_save_colorrants.setText("");
                    break;

                case 6:
                    // Drops any chosen models after the manufacturer changes. The position becomes
                    // 0 when models are known and -1 when none are; in both cases the chosen list
                    // and the shown text are cleared.
                    if (autoSaveList.size() > 0) {
                        currSaveAutoPosition = 0;
                        AutoArrayInit.clear();
                        tv_save_auto.setText("");
                    } else {
                        currSaveAutoPosition = -1;
                        AutoArrayInit.clear();
                        tv_save_auto.setText("");
                    }
                    break;

                case 7:
                    // Shows the first product of the refreshed list, the same product whose id
                    // getProductByBrand has already stored in ProductId. When the brand has no
                    // products, the field is blanked.
                    if (productSaveList == null || productSaveList.size() == 0) {
                        tv_save_product.setText("");
                    } else {
                        tv_save_product.setText(productSaveList.get(0));
                    }
                    break;

                case 8:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    break;

                // The loading dialog is closed and the success toast shown before the broadcast
                // goes out, and finish comes last.
                case 9:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    sendBroadcast(intent);
                    finish();
                    break;

                case 10:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;

                case 11: {
                    // msg.obj is the trimmed search text. When the maker filter leaves no rows,
                    // that text is shown in tv_search_new_result.
                    String makerSearchText = msg.obj + "";
                    if (queryMakerAdapter.mList == null || queryMakerAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(makerSearchText);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                }
                break;

                case 12: {
                    String autoSearchText = msg.obj + "";
                    if (queryResultAutoAdapter.mList == null || queryResultAutoAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(autoSearchText);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                }
                break;


                case 13:
                    //封装搜索结果
                    queryResultBean = new QueryResultBean();
                    if (autoByMakerBean != null) {
                        if (autoByMakerBean.getData() == null || autoByMakerBean.getData().size() == 0) {
                            return;
                        } else {
                            if (mCurrResultDataBeans == null) {
                                mCurrResultDataBeans = new ArrayList<QueryResultBean.DataBean>();
                            } else {
                                mCurrResultDataBeans.clear();
                            }
                            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                                dataBean.setDescribes(autoByMakerBean.getData().get(i).getDescribes());
                                dataBean.setId(autoByMakerBean.getData().get(i).getId());
                                dataBean.setDescribes2(autoByMakerBean.getData().get(i).getDescribes2());
                                mCurrResultDataBeans.add(dataBean);
                            }
                            queryResultBean.setData(mCurrResultDataBeans);
                            if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                                listview_query_result.setVisibility(View.GONE);
                                tv_right_text.setClickable(true);
                            } else {
                                listview_query_result.setVisibility(View.VISIBLE);
                                tv_right_text.setClickable(true);
                                queryResultAutoAdapter.setList(mCurrResultDataBeans);
                                queryResultAutoAdapter.updateFilterValues();
                                handler.postDelayed(delayRunAuto, 500);
                                isAutoAdd = false;
                            }
                        }
                    } else {
                        return;
                    }
                    break;

                case 15:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NI0000060", "Data already exists"));
                    DialogLoadingUtils.closeDialog();
                    break;

                case 16:
                    // Codes 16 and 17 are answers to commitMakerAdd, and each also closes the
                    // loading dialog that method opened.
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully"));
                    DialogLoadingUtils.closeDialog();
                    break;

                case 17:
                    // msg.obj is turned into a String key for the translation lookup, whatever
                    // its type. "Operation failed" is the fallback text.
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo(String.valueOf(msg.obj), "Operation failed"));
                    DialogLoadingUtils.closeDialog();
                    break;
            }
        }

    };

    /**
     * Form values that commitAddCustomFormula reads from the views just before validation.
     * makeSubmitBodyJson uses standard, colorDes, rgb and the two years, so it has to run after
     * that read.
     */
    private String maker = "";
    private String auto = "";
    private String yearFirst = "";
    private String yearLast = "";
    private String standard = "";
    private String years = "";
    private String type = "";
    private String group = "";//颜色组
    private String customer = "";//客户
    private String formulaMakerName = "";

    private String defUnitId = "1";

    /**
     * Last search or list result. Network callbacks and the query dialog setup write it; message 4
     * and row taps read it. A tap therefore maps its position into whichever result was stored
     * last.
     */
    private QueryResultBean queryResultBean = null;

    /**
     * Which field the query dialog is choosing: "maker", "auto", "CustomerName" or
     * "FormulaMakerName", set by the click handlers. delayRun and the row click branch on it.
     */
    private String ItemKey = "";
    /**
     * Set from the dialog key in showQueryPageDialog, together with the dialog title.
     */
    private String LikeKey = "";

    /**
     * Set by a row tap, so the next debounced search run returns without searching; that run
     * clears it again.
     */
    private Boolean isItemClick = false;
    /**
     * Becomes true once models for a picked manufacturer arrive. From then on the model dialog
     * lists autoByMakerBean instead of saveAutoBeans.
     */
    private Boolean isMakerItemHasSelect = false;

    private Dialog queryPageDialog = null;

    /**
     * Reused row list. Each builder clears it and refills it rather than making a new one.
     */
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;






    /**
     * Latest text typed in the query dialog, read by delayRun when the debounce delay ends.
     * editStringAuto and editStringMaker do the same for the model and maker searches.
     */
    private String editString = "";
    private String editStringAuto = "";
    private String editStringMaker = "";
    private String selectPositionData = "";
    //编辑配方相关字段
    private String OriginalMaker = "";
    private String Auto = "";
    private String AutoId = "";
    /**
     * Sent as both AutoName and OriginalAutoName. A maker pick clears it, and a model pick sets it
     * from the row's second description.
     */
    private String OriginalAuto = "";//原厂车型
    private String ColorGroup = "";
    private String ColorType = "";
    /**
     * The original names of the chosen colour group and type are what get sent. ColorGroup and
     * ColorType are only shown.
     */
    private String OrigenColorGroup = "";
    private String OrigenColorType = "";
    TextView tv_formula_clear,tv_formula_add;


    //延迟搜索
    private Runnable delayRunMaker = new Runnable() {
        @Override
        public void run() {
            // A row tap since the run was scheduled cancels this run once. Empty text clears the
            // maker rows. Any other text filters the loaded rows locally and posts message 11 with
            // the text.
            if (isItemClick) {
                isItemClick = false;
                return;
            }

            if ("".equals(editStringMaker.trim())) {
                queryMakerAdapter.clearList();
                queryMakerAdapter.notifyDataSetChanged();
            } else if (editStringMaker != null && editStringMaker.trim().length() != 0 && queryMakerAdapter != null) {
                queryMakerAdapter.getFilter().filter(editStringMaker.trim());
                queryMakerAdapter.notifyDataSetChanged();
                handler.obtainMessage(11, editStringMaker.trim()).sendToTarget();
            }

        }

    };

    //延迟搜索
    private Runnable delayRunAuto = new Runnable() {
        @Override
        public void run() {
            // Same rule as delayRunMaker for the model search: skip once after a tap, clear on
            // empty text, otherwise filter locally and post message 12.
            if (isItemClick) {
                isItemClick = false;
                return;
            }

            if ("".equals(editStringAuto.trim())) {
                queryResultAutoAdapter.clearList();
                queryResultAutoAdapter.notifyDataSetChanged();
            } else if (editStringAuto != null && editStringAuto.trim().length() != 0 && queryResultAutoAdapter != null) {
                queryResultAutoAdapter.getFilter().filter(editStringAuto.trim());
                queryResultAutoAdapter.notifyDataSetChanged();
                handler.obtainMessage(12, editStringAuto.trim()).sendToTarget();
            }

        }

    };

    //延迟搜索
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Runs 500 ms after the last change in the query dialog's search box. A tap since then
            // makes it skip once. Customer and colorist text is searched on the server, maker and
            // model text only filters the rows already loaded, and any other key goes to
            // getQueryItemData. For example, typing "AB" quickly schedules two runs, but the
            // watcher removes the first, so only "AB" is searched.
            if (isItemClick) {
                isItemClick = false;
                return;
            }

            if ("".equals(editString.trim())) {
                queryResultAdapter.clearList();
                queryResultAdapter.notifyDataSetChanged();
            } else if (ItemKey.equals("CustomerName")) {
                getCustomer(editString.trim());
            } else if (ItemKey.equals("FormulaMakerName")) {
                GetMaker(editString.trim());
            } else if (ItemKey.equals("maker")) {
                if (editString != null && editString.trim().length() != 0 && queryResultAdapter != null) {
                    queryResultAdapter.getFilter().filter(editString.trim());
                    queryResultAdapter.notifyDataSetChanged();
                }
            } else if (ItemKey.equals("auto")) {
                if (editString != null && editString.trim().length() != 0 && queryResultAdapter != null) {
                    queryResultAdapter.getFilter().filter(editString.trim());
                    queryResultAdapter.notifyDataSetChanged();
                }
            } else {
                getQueryItemData(editString.trim());
            }

        }

    };


    /**
     * Shows the layout and then runs initView. The form stays hidden until the init reply arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_formula);
        initView();
    }

    private void initView() {
        // Translucent navigation is only requested on KitKat and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Credentials saved at login. They are read again on each initView, including the one that
        // restartActivity triggers.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");


        // Resize mode, so the keyboard shrinks the window instead of covering the lower fields of
        // the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ll_save_content=(LinearLayout) findViewById(R.id.ll_save_content);
        // The form is hidden until initAddFormulaView runs, so nothing can be edited before the
        // init data is there.
        ll_save_content.setVisibility(View.GONE);
        initLanguage();


        Intent intent=getIntent();
        // Values passed by the screen that started this one. BrandId and ColorId feed the init
        // request, and the two colorant lists read below become the starting layers.
        BrandName=intent.getStringExtra("BrandName");
        OrigenBrandName=intent.getStringExtra("OrigenBrandName");
        BrandId=intent.getStringExtra("BrandId");
        SelectUnit=intent.getStringExtra("SelectUnit");
        PaintAmount=intent.getStringExtra("PaintAmount");
        ProductId=intent.getStringExtra("ProductId");
        ProductName=intent.getStringExtra("ProductName");
        // Both product fields start from the same extra. initSaveFormulaData then looks that name
        // up among the product entries to find the original name and id.
        OrigenProductName=intent.getStringExtra("ProductName");
        ColorId=intent.getStringExtra("ColorId");
        SaveType=intent.getStringExtra("SaveType");
        ColorCode=intent.getStringExtra("ColorCode");
        title=intent.getStringExtra("title");

        ColorDesc=intent.getStringExtra("ColorDesc");
        CurrRgb=intent.getStringExtra("CurrRgb");
        ParentInnerColorCode=intent.getStringExtra("ParentInnerColorCode");
        // These casts are unchecked: the extras must hold lists of FormulaColorantBean, or a
        // ClassCastException follows. A missing extra gives null, which initSaveFormulaData treats
        // as no layer.
        formulaColorantBean=(List<FormulaColorantBean>) intent.getSerializableExtra("correctColorantListJson");
        formulaColorantOtherLayorBean=(List<FormulaColorantBean>) intent.getSerializableExtra("correctColorantListSecondJson");



        try {
            // The title extra read above is overwritten by this translated label. A failure in the
            // toolbar setup is only printed, and the screen goes on.
            title= UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_CorrectFormula_SaveAs","Save as a customize formula");

            setSupportActionBar(initToolbar());
            setTitleName(title);
            setTitleBack(true, 0);
        }catch (Exception e){
            e.printStackTrace();
        }



        // The copies of the model and colour code picks start empty on every setup, including when
        // restartActivity calls initView again.
        if (AutoCopyData != null) {
            AutoCopyData.clear();
        }
        if (StandardColorCopyData != null) {
            StandardColorCopyData.clear();
        }

        defDot = PrefUtils.getString(mContext, "default_dot", ".");


        gv_add_pic=(GridView) findViewById(R.id.gv_add_pic);
        // The adapter is given tempSelectList, the list that onActivityResult and initImgData
        // append to. After those appends they call notifyDataSetChanged on this adapter.
        mAdapter=new GridvViewPicAdapter(mContext,tempSelectList);
        gv_add_pic.setAdapter(mAdapter);
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the cell after the last picture opens the image picker
                if (position==tempSelectList.size()) {
                    PhotoSelectUtils.pickImage(SaveCorrectFormulaToCustomActivity.this, 1);
                }
            }
        });

            // The init request runs last, after the picture grid is set up, because its reply
            // fills the whole form. An exception here is only printed.
            try {
                //执行通用版新增配方
                getCustomFormulaEditData();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PhotoSelectUtils.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths.size() > 0) {
                Bitmap bitmap;
                for (int i = 0; i < paths.size(); i++) {
                    bitmap = ImageUtils.getBitmap(paths.get(i));
                    tempSelectList.add(bitmap);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void  initLanguage(){
        // Maps each label view id to its translation key. LanguageTranslateControls then sets the
        // texts for this activity under the AddEditFormulaPage group.
        HashMap<Integer, String> controls = new HashMap<>();


        controls.put(R.id.tv_add_fy_brand, "Lbl_addformula_brand");
        controls.put(R.id.tv_add_fy_tuceng, "Lbl_addformula_colortype");
        controls.put(R.id.tv_add_fy_product, "Lbl_addformula_product");
        controls.put(R.id.tv_add_fy_colordes, "Lbl_addformula_colordes");
        controls.put(R.id.tv_add_fy_maker, "Lbl_addformula_maker");
        controls.put(R.id.tv_add_fy_colorgroup, "Lbl_addformula_colorgroup");
        controls.put(R.id.tv_add_fy_car, "Lbl_addformula_auto");
        controls.put(R.id.tv_add_fy_customer, "Lbl_addformula_customer");
        controls.put(R.id.tv_add_fy_colorcode, "Lbl_addformula_colorcode");
        controls.put(R.id.tv_add_fy_formulamaker, "Lbl_addformula_formulamaker");
        controls.put(R.id.tv_add_fy_createtime, "Lbl_addformula_createtime");
        controls.put(R.id.tv_add_fy_year, "Lbl_addformula_year");

        controls.put(R.id.tv_pic_upload, "Lbl_addformula_upload_pic");

        controls.put(R.id.tv_fy_pic_des, "Lbl_addformula_addpic_des");

        controls.put(R.id.tv_fy_add_colorants, "Lbl_addformula_add_colorants");

        controls.put(R.id.tv_add_colorrants, "Lbl_addformula_addsemu_click");

        controls.put(R.id.tv_add_layor, "Lbl_addformula_add_layor");

        controls.put(R.id.tv_layor_fy_colorrants_code, "Lbl_addformula_colorantscode");
        controls.put(R.id.tv_layor_fy_colorrants_name, "Lbl_addformula_colorantsname");
        controls.put(R.id.tv_layor_fy_colorrants_amount, "Lbl_addformula_colorantsamount");

        controls.put(R.id.tv_formula_clear, "Lbl_addformula_clear");

        controls.put(R.id.tv_formula_add, "Lbl_addformula_save");


        UICommUtility.LanguageTranslateControls(SaveCorrectFormulaToCustomActivity.this, "AddEditFormulaPage", controls);


    }

    //执行通用版新增配方初始化
    private void getCustomFormulaEditData() {
        // Posts the init form with the Intent's brand id, colour id and colour code, and shows a
        // loading dialog while it waits. Without a connection it only shows a toast, and the form
        // stays hidden.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .add("UserName", UserName)
                    .add("BrandId", BrandId)
                    .add("InnerColorId", ColorId)
                    .add("StandardCode", ColorCode)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.MeasureSaveCustomInit)
                    .post(formBody)
                    .build();

            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed call reaches the UI as message 3, the network-failure toast.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog is closed first, whatever the reply holds.
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String initJson = response.body().string();
                        Gson gson = new Gson();
                        // A body that Gson cannot read as the init bean is treated like a missing
                        // one: the bean is set to null and the failure toast follows.
                        try {
                            saveFormulaInitBean = gson.fromJson(initJson, AddNewCustomFormulaInitBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            saveFormulaInitBean = null;
                        }

                        if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null) {
                            // The toast must run on the UI thread, so it is posted to the handler
                            // rather than shown from the callback thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    DialogLoadingUtils.closeDialog();
                                }
                            });
                            return;
                        }




                        // The Thread is only used as a Runnable: runOnUiThread calls its run
                        // method, which runs the inner code on the UI thread, and no new thread is
                        // started. initAddFormulaView touches views, so it cannot run on the
                        // callback thread.
                        runOnUiThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    initAddFormulaView();




                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    } else {
                        response.close();
                        // A reply other than 200 closes the body and shows the network-failure
                        // toast through message 3.
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    // images come as base64 strings, several separated by '^'
    private void initImgData(final String imgString) {

        // Decodes the pictures in the background and appends them on the UI thread in
        // onPostExecute. A string containing "^" is split into several pictures; split takes a
        // regular expression, so the caret is escaped. "a^b" gives two pictures and "a" gives one.
        // A decoding error keeps the pictures decoded before it.
        new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                List<Bitmap> decoded = new ArrayList<>();
                if (imgString != null && !"".equals(imgString)) {
                    try {
                        String[] imgArray;
                        if (imgString.contains("^")) {
                            imgArray = imgString.split("\\^");
                            for (int i = 0; i < imgArray.length; i++) {
                                decoded.add(ImageUtils.Base642Bitmap(imgArray[i]));
                            }

                        } else {
                            decoded.add(ImageUtils.Base642Bitmap(imgString));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return decoded;
            }

            @Override
            protected void onPostExecute(Object result) {
                tempSelectList.addAll((List<Bitmap>) result);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }.execute(0);
    }

    /**
     * Sends the typed customer text with the login values. A 200 reply replaces queryResultBean
     * and message 4 shows it; another status sends message 2, and a failed call only closes the
     * loading dialog.
     */
    private  void  getCustomer(String customerName) {
        FormBody formBody = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("CustomerName", customerName)
                .build();
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetCustomer)
                .post(formBody)
                .build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String resultJson = response.body().string();
                    Gson gson = new Gson();
                    queryResultBean = gson.fromJson(resultJson, QueryResultBean.class);
                    handler.obtainMessage(4, resultJson).sendToTarget();
                } else {
                    response.close();
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    /**
     * Same flow as getCustomer for colorists, with the text sent as FormulaMakerName to the
     * GetMaker endpoint.
     */
    private  void GetMaker(String makerName) {
        FormBody formBody = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("FormulaMakerName", makerName)
                .build();
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetMaker)
                .post(formBody)
                .build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String resultJson = response.body().string();
                    Gson gson = new Gson();
                    queryResultBean = gson.fromJson(resultJson, QueryResultBean.class);
                    handler.obtainMessage(4, resultJson).sendToTarget();
                } else {
                    response.close();
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    /**
     * Formats the current date with the pattern yyyy and parses the result, giving the four-digit
     * year as an int.
     */
    public static int getCurrentYear() {
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
    }

    /**
     * Runs on the UI thread once the init reply is stored. It binds every form view and wires the
     * listeners first, because initSaveFormulaData, called near the end, writes into these views.
     * The add buttons for coat, group, maker and car first get the activity as listener; the later
     * setOnClickListener calls replace it.
     */
    private void initAddFormulaView() {
        ll_save_content.setVisibility(View.VISIBLE);

        tv_save_brand = (TextView) findViewById(R.id.tv_save_brand);
        tv_save_product = (TextView) findViewById(R.id.tv_save_product);
        et_save_colordes = (EditText) findViewById(R.id.et_save_colordes);
        tv_save_rgb = (TextView) findViewById(R.id.tv_save_rgb);
        tv_save_maker = (TextView) findViewById(R.id.tv_save_maker);
        tv_save_auto = (TextView) findViewById(R.id.tv_save_auto);
        tv_save_standard_color = (EditText) findViewById(R.id.tv_save_standard_color);
        tv_save_year = (TextView) findViewById(R.id.tv_save_year);
        tv_save_color_group = (TextView) findViewById(R.id.tv_save_color_group);
        tv_save_color_type = (TextView) findViewById(R.id.tv_save_color_type);
        tv_save_customer = (TextView) findViewById(R.id.tv_save_customer);
        tv_save_rgb_value_show = (TextView) findViewById(R.id.tv_save_rgb_value_show);
        tv_save_formula_maker = (TextView) findViewById(R.id.tv_save_formula_maker);//配方创建人
        tv_save_formula_create_date = (TextView) findViewById(R.id.tv_save_formula_create_date);//配方创建日期
        tv_save_year_end = (TextView) findViewById(R.id.tv_save_year_end);
        tv_formula_clear = (TextView) findViewById(R.id.tv_formula_clear);//清空配方
        tv_formula_add = (TextView) findViewById(R.id.tv_formula_add);//保存配方
        tv_formula_clear.setOnClickListener(this);
        tv_formula_add.setOnClickListener(this);


        tv_save_colorrants = (TextView) findViewById(R.id.tv_save_colorrants);
        tv_add_colorrants = (TextView) findViewById(R.id.tv_add_colorrants);
        tv_add_layor = (TextView) findViewById(R.id.tv_add_layor);
        tv_layor_num01 = (TextView) findViewById(R.id.tv_layor_num01);
        tv_layor_num02 = (TextView) findViewById(R.id.tv_layor_num02);
        tv_layor_num03 = (TextView) findViewById(R.id.tv_layor_num03);

        iv_delete_layor01 = (ImageView) findViewById(R.id.iv_delete_layor01);
        iv_delete_layor02 = (ImageView) findViewById(R.id.iv_delete_layor02);
        iv_delete_layor03 = (ImageView) findViewById(R.id.iv_delete_layor03);

        lv_save_layor01 = (ListView) findViewById(R.id.lv_save_layor01);
        lv_save_layor02 = (ListView) findViewById(R.id.lv_save_layor02);
        lv_save_layor03 = (ListView) findViewById(R.id.lv_save_layor03);

        //item上面的添加按钮
        iv_add_tuceng = (ImageView) findViewById(R.id.iv_add_tuceng);
        iv_add_tuceng.setOnClickListener(this);
        iv_add_colorgroup = (ImageView) findViewById(R.id.iv_add_colorgroup);
        iv_add_colorgroup.setOnClickListener(this);
        iv_add_maker = (ImageView) findViewById(R.id.iv_add_maker);
        iv_add_maker.setOnClickListener(this);
        iv_add_car = (ImageView) findViewById(R.id.iv_add_car);
        iv_add_car.setOnClickListener(this);


        //默认选择
        tv_save_brand.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_color_type.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_maker.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_product.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_color_group.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_auto.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_colorrants.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));

        et_save_colordes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_save_colordes.setCursorVisible(true);
                } else {
                    et_save_colordes.setCursorVisible(false);
                }
            }
        });

        // Layer one starts as the active tab. The active layer tab gets this background and the
        // others the second colour used below.
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));

        //添加调色剂
        tv_add_colorrants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a picked row and its shown text are needed. A brand change clears both, so
                // a position into the old colorant list cannot be used.
                if (-1 == currSaveColorantsSelectPosition || "".equals(tv_save_colorrants.getText().toString().trim())) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000088", "Please select colorant"));
                    return;
                }

                // Only the active layer receives the colorant. A colorant code that is already in
                // that layer is refused with a toast, so no layer holds the same code twice
                // through this button.
                if (mCurrLayorPosition == 1) {
                    for (int i = 0; i < colorantsAdapterData01.size(); i++) {
                        if (colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode().equals(colorantsAdapterData01.get(i).getColorantCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                                }
                            });
                            return;

                        }
                    }


                    // The new entry copies the id, code, name and density of the picked colorant
                    // and starts at a quantity of 1.0. Validation later refuses a quantity of 0.
                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean newColorant = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    newColorant.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                    newColorant.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                    newColorant.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                    newColorant.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                    newColorant.setQantity(1.0);

                    // The adapter is made on first use. After that the colorant is appended to the
                    // adapter's list, and the ListView's height is recomputed so every row shows
                    // inside the scrolling form.
                    if (saveLayor01Adapter == null) {
                        saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                        lv_save_layor01.setAdapter(saveLayor01Adapter);
                    }
                    saveLayor01Adapter.getList().add(newColorant);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    saveLayor01Adapter.notifyDataSetChanged();

                } else if (mCurrLayorPosition == 2) {
                    for (int i = 0; i < colorantsAdapterData02.size(); i++) {
                        if (colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode().equals(colorantsAdapterData02.get(i).getColorantCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                                }
                            });
                            return;
                        }
                    }


                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean newColorant = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    newColorant.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                    newColorant.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                    newColorant.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                    newColorant.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                    newColorant.setQantity(1.0);

                    if (saveLayor02Adapter == null) {
                        saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                        lv_save_layor02.setAdapter(saveLayor02Adapter);
                    }
                    saveLayor02Adapter.getList().add(newColorant);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    saveLayor02Adapter.notifyDataSetChanged();

                } else if (mCurrLayorPosition == 3) {

                    for (int i = 0; i < colorantsAdapterData03.size(); i++) {
                        if (colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode().equals(colorantsAdapterData03.get(i).getColorantCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                                }
                            });
                            return;
                        }
                    }


                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean newColorant = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    newColorant.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                    newColorant.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                    newColorant.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                    newColorant.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                    newColorant.setQantity(1.0);

                    if (saveLayor03Adapter == null) {
                        saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext, 3);
                        lv_save_layor03.setAdapter(saveLayor03Adapter);
                    }
                    saveLayor03Adapter.getList().add(newColorant);
                    setListViewHeightBasedOnChildren(lv_save_layor03);
                    saveLayor03Adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000090", "Please add a new layor"));
                    return;
                }

            }
        });


        //添加图层
        tv_add_layor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // layerSize counts the layers in use, 1 to 3, or is -1 after layer one was
                // deleted. A new layer only opens when the current top layer has a colorant, and
                // the new layer becomes the active one. Example: with one filled layer, a tap
                // makes layerSize 2 and shows only layer two's list and delete icon.
                if (layerSize == 3) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000006", "You can only add up to three layers"));
                    return;
                }

                if (layerSize == 1) {
                    if (saveLayor01Adapter == null || saveLayor01Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                        return;
                    }

                    mCurrLayorPosition = 2;
                    layerSize++;
                    if (saveLayor02Adapter == null) {
                        saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                        lv_save_layor02.setAdapter(saveLayor02Adapter);
                    }
                    tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                    tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.GONE);


                    lv_save_layor01.setVisibility(View.GONE);
                    lv_save_layor02.setVisibility(View.VISIBLE);
                    lv_save_layor03.setVisibility(View.GONE);

                    iv_delete_layor01.setVisibility(View.GONE);
                    iv_delete_layor02.setVisibility(View.VISIBLE);
                    iv_delete_layor03.setVisibility(View.GONE);


                } else if (layerSize == 2) {
                    if (saveLayor02Adapter == null || saveLayor02Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                        return;
                    }
                    mCurrLayorPosition = 3;
                    layerSize++;


                    if (saveLayor03Adapter == null) {
                        saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext, 3);
                        lv_save_layor03.setAdapter(saveLayor03Adapter);
                    }


                    tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num03.setBackgroundColor(Color.parseColor("#a7d8ff"));


                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.VISIBLE);

                    lv_save_layor01.setVisibility(View.GONE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.VISIBLE);


                    iv_delete_layor01.setVisibility(View.GONE);
                    iv_delete_layor02.setVisibility(View.GONE);
                    iv_delete_layor03.setVisibility(View.VISIBLE);


                } else if (layerSize < 0) {
                    // After layer one was deleted, this tap brings back layer one alone instead of
                    // adding another layer.
                    mCurrLayorPosition = 1;
                    layerSize = 1;


                    tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
                    tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);

                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);

                    iv_delete_layor01.setVisibility(View.VISIBLE);
                    iv_delete_layor02.setVisibility(View.GONE);
                    iv_delete_layor03.setVisibility(View.GONE);

                }
            }
        });


        tv_layor_num01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the active tab does nothing. Otherwise that layer becomes active, and
                // only its list and its delete icon are shown; tabs two and three below do the
                // same for their layers.
                if (mCurrLayorPosition == 1) {
                    return;
                }
                mCurrLayorPosition = 1;


                tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                lv_save_layor01.setVisibility(View.VISIBLE);
                lv_save_layor02.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);


                iv_delete_layor01.setVisibility(View.VISIBLE);
                iv_delete_layor02.setVisibility(View.GONE);
                iv_delete_layor03.setVisibility(View.GONE);
            }
        });


        tv_layor_num02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCurrLayorPosition == 2) {
                    return;
                }
                mCurrLayorPosition = 2;

                tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                lv_save_layor02.setVisibility(View.VISIBLE);
                lv_save_layor01.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);

                iv_delete_layor01.setVisibility(View.GONE);
                iv_delete_layor02.setVisibility(View.VISIBLE);
                iv_delete_layor03.setVisibility(View.GONE);


            }
        });


        tv_layor_num03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCurrLayorPosition == 3) {
                    return;
                }
                mCurrLayorPosition = 3;

                tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#a7d8ff"));

                lv_save_layor03.setVisibility(View.VISIBLE);
                lv_save_layor01.setVisibility(View.GONE);
                lv_save_layor02.setVisibility(View.GONE);

                iv_delete_layor01.setVisibility(View.GONE);
                iv_delete_layor02.setVisibility(View.GONE);
                iv_delete_layor03.setVisibility(View.VISIBLE);

            }
        });


        //删除layor
        iv_delete_layor01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check passes whenever a second-layer adapter exists and layerSize is above
                // 1, whatever its row count, and then layer one stays. Deleting sets layerSize to
                // -1 and the active layer to 0, hides the first tab and empties layer one.
                if (null != saveLayor02Adapter && saveLayor02Adapter.getList().size() >= 0 && layerSize > 1) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000007", "Please delete the second layer first, then delete the first layer"));
                    return;
                }
                layerSize = -1;
                mCurrLayorPosition = 0;
                iv_delete_layor01.setVisibility(View.GONE);
                tv_layor_num01.setVisibility(View.GONE);
                if (null != saveLayor01Adapter) {
                    saveLayor01Adapter.cleanList();
                    saveLayor01Adapter.notifyDataSetChanged();
                }

            }
        });

        iv_delete_layor02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocked while a third layer is in use. Otherwise one layer is dropped, layer
                // two's rows are cleared, and layer one is shown and made active.
                if (null != saveLayor03Adapter && saveLayor03Adapter.getList().size() >= 0 && layerSize > 2) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000008", "Please delete the third layer first, then delete the second layer"));
                    return;
                }
                layerSize--;

                mCurrLayorPosition = 1;
                iv_delete_layor02.setVisibility(View.GONE);
                tv_layor_num02.setVisibility(View.GONE);
                if (null != saveLayor02Adapter) {
                    saveLayor02Adapter.cleanList();
                    saveLayor02Adapter.notifyDataSetChanged();
                }

                lv_save_layor01.setVisibility(View.VISIBLE);
                lv_save_layor02.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);

                tv_layor_num01.setVisibility(View.VISIBLE);
                tv_layor_num02.setVisibility(View.GONE);
                tv_layor_num03.setVisibility(View.GONE);


                iv_delete_layor01.setVisibility(View.VISIBLE);
                iv_delete_layor02.setVisibility(View.GONE);
                iv_delete_layor03.setVisibility(View.GONE);


                tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));
                mCurrLayorPosition = 1;


            }
        });

        iv_delete_layor03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the top layer, empties it and returns to layer two as the active layer.
                // With three layers, layerSize goes from 3 to 2.
                layerSize--;

                if (null != saveLayor03Adapter) {
                    saveLayor03Adapter.cleanList();
                    saveLayor03Adapter.notifyDataSetChanged();
                }

                lv_save_layor02.setVisibility(View.VISIBLE);
                lv_save_layor01.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);

                tv_layor_num01.setVisibility(View.VISIBLE);
                tv_layor_num02.setVisibility(View.VISIBLE);
                tv_layor_num03.setVisibility(View.GONE);

                iv_delete_layor03.setVisibility(View.GONE);
                iv_delete_layor02.setVisibility(View.VISIBLE);
                iv_delete_layor01.setVisibility(View.GONE);


                tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));
                mCurrLayorPosition = 2;
            }
        });


        fl_save_brand_click = (FrameLayout) findViewById(R.id.fl_save_brand_click);
        fl_save_product_click = (FrameLayout) findViewById(R.id.fl_save_product_click);
        fl_save_colordes_click = (FrameLayout) findViewById(R.id.fl_save_colordes_click);
        fl_save_rgb_click = (FrameLayout) findViewById(R.id.fl_save_rgb_click);
        fl_save_maker_click = (FrameLayout) findViewById(R.id.fl_save_maker_click);
        fl_save_auto_click = (FrameLayout) findViewById(R.id.fl_save_auto_click);
        fl_save_standard_color_click = (FrameLayout) findViewById(R.id.fl_save_standard_color_click);
        fl_save_year_click = (FrameLayout) findViewById(R.id.fl_save_year_click);
        fl_save_year_end_click = (FrameLayout) findViewById(R.id.fl_save_year_end_click);
        fl_save_color_group_click = (FrameLayout) findViewById(R.id.fl_save_color_group_click);
        fl_save_color_type_click = (FrameLayout) findViewById(R.id.fl_save_color_type_click);
        fl_save_customer_click = (FrameLayout) findViewById(R.id.fl_save_customer_click);

        fl_save_colorrants_click = (FrameLayout) findViewById(R.id.fl_save_colorrants_click);
        fl_save_formula_maker = (FrameLayout) findViewById(R.id.fl_save_formula_maker);
        fl_save_formula_create_date = (FrameLayout) findViewById(R.id.fl_save_formula_create_date);


        fl_save_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveBrandDialog();
            }
        });

        fl_save_product_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveProductDialog();
            }
        });

        fl_save_rgb_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current hex text is the picker's start colour; Color.parseColor throws
                // IllegalArgumentException for text it cannot read. mContext is cast to the
                // listener, so it has to be this activity for onColorPicked to receive the pick.
                colorTextValue = tv_save_rgb.getText().toString().trim();
                new ColorPickerDialog.Builder(mContext, Color.parseColor(colorTextValue))
                        .setHexValueEnabled(true)
                        .setOnColorPickedListener((ColorPickerDialog.OnColorPickedListener) mContext)
                        .build().show();
            }
        });

        fl_save_maker_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ItemKey is set before the dialog is built, because the dialog setup, delayRun
                // and the row taps all branch on it.
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_auto_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Models belong to a manufacturer, so the model search only opens once the maker
                // field has text.
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                } else {
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                }
            }
        });

        fl_save_standard_color_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        fl_save_year_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog serves both years. The argument tells it which field to fill and
                // which bound to check against.
                showSaveYearDialog("start");
            }
        });


        fl_save_year_end_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveYearDialog("end");
            }
        });

        fl_save_color_group_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveColorGroupDialog();
            }
        });


        fl_save_color_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveColorTypeDialog();
            }
        });

        fl_save_customer_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemKey = "CustomerName";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_formula_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemKey = "FormulaMakerName";
                showQueryPageDialog(ItemKey);
            }
        });


        fl_save_colorrants_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveColorantsDialog();
            }
        });


        //配方创建时间，默认赋值当前系统时间
        String createDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tv_save_formula_create_date.setText(createDate);


        fl_save_maker_click.setClickable(true);
        fl_save_auto_click.setClickable(true);

        fl_save_color_group_click.setClickable(true);
        fl_save_color_type_click.setClickable(true);
        //添加配方保存数据
        initSaveFormulaData();

        //       制造商，车型，漆色组，涂层的添加按钮
        iv_add_tuceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners replace the earlier setOnClickListener(this). Each sets addType
                // before opening the shared add dialog, because the request code reads that field.
                addType = "tuceng";
                String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_colortype", "Add Coat");
                showAddMakerDialog(addType, addTitle);
            }
        });

        iv_add_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType = "maker";
                String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_maker", "Add MFR");
                showAddMakerDialog(addType, addTitle);
            }
        });

        iv_add_colorgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType = "colorgroup";
                String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_colorgroup", "Add Color Group");
                showAddMakerDialog(addType, addTitle);
            }
        });

        iv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a model can only be added once a manufacturer is chosen
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                } else {
                    addType = "auto";
                    String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_auto", "Add Model");
                    showAddMakerDialog(addType, addTitle);
                }
            }
        });
    }

    /**
     * Copies the init reply and the Intent's colorants into fields, pick lists and views. The pick
     * lists are filled here before any dialog can open, and the layer adapters are built here from
     * colorantsBeanList. A second call clears and rebuilds most lists, but ColorantMoreBeanInit1
     * to 3 are only appended to.
     */
    protected void initSaveFormulaData() {
        if (saveFormulaInitBean != null && saveFormulaInitBean.getData() != null) {
            ll_save_content.setVisibility(View.VISIBLE);
            // The first four characters of each year value are shown. A shorter value throws, and
            // the catch skips the rest of this block, so the end year is not set in that case.
            try {
                // 起始年份
                if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null
                        || saveFormulaInitBean.getData().getYearFirstUsed() == null) {
                    tv_save_year.setText("");
                } else {
                    tv_save_year.setText(saveFormulaInitBean.getData().getYearFirstUsed().substring(0, 4) + "");
                }
                // 终止年份
                if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null
                        || saveFormulaInitBean.getData().getYearLastUsed() == null) {
                    tv_save_year_end.setText("");
                } else {
                    tv_save_year_end.setText(saveFormulaInitBean.getData().getYearLastUsed().substring(0, 4) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A comma-separated code list is split into StandardCodeArrayInit. With no comma the
            // whole string is one entry, and a null code gives one empty entry; "A,B" gives two
            // entries.
            String colorCodes = saveFormulaInitBean.getData().getColorCode();
            if (colorCodes == null) colorCodes = "";
            StandardCodeArrayInit.clear();
            if (colorCodes.contains(",")) {
                String[] colorCodeArray = colorCodes.split(",");
                for (int i = 0; i < colorCodeArray.length; i++) {
                    StandardCodeArrayInit.add(colorCodeArray[i]);
                }
            } else {
                StandardCodeArrayInit.add(colorCodes);
            }
            saveFormulaInitBean.getData().getColorGroupName();
            // The reply's colour group name is matched against each entry's original name. The
            // last match decides the shown ColorGroup and the sent OrigenColorGroup; with no match
            // both keep their previous values.
            for (int i = 0; i < saveFormulaInitBean.getColorGroupSet().size(); i++) {
                String originalColorGroupName = saveFormulaInitBean.getData().getColorGroupName();
                if (originalColorGroupName != null && originalColorGroupName.equals(saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName())) {
                    ColorGroup = saveFormulaInitBean.getColorGroupSet().get(i).getColorGroupName();
                    OrigenColorGroup = saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName();
                }
            }
            // The colour type is matched the same way as the colour group, by the entries'
            // original names.
            for (int i = 0; i < saveFormulaInitBean.getColorTypeSet().size(); i++) {
                String originalColorTypeName = saveFormulaInitBean.getData().getColorTypeName();
                if (originalColorTypeName != null && originalColorTypeName.equals(saveFormulaInitBean.getColorTypeSet().get(i).getOriginalColorTypeName())) {
                    ColorType = saveFormulaInitBean.getColorTypeSet().get(i).getColorTypeName();
                    OrigenColorType = saveFormulaInitBean.getColorTypeSet().get(i).getOriginalColorTypeName();
                }
            }
            // Model names are split on commas like the colour codes. OriginalAuto is set here only
            // for a single name, and it is set again further down from the reply in every case.
            String autoNames = saveFormulaInitBean.getData().getAutoName();
            if (autoNames == null) autoNames = "";
            AutoArrayInit.clear();
            // 车型 + 如果只有1个车型也要
            if (autoNames.contains(",")) {
                String[] autoNameArray = autoNames.split(",");
                for (int i = 0; i < autoNameArray.length; i++) {
                    AutoArrayInit.add(autoNameArray[i]);
                }
            } else {
                AutoArrayInit.add(autoNames);
                OriginalAuto = saveFormulaInitBean.getData().getOriginalAutoName();
            }

            tv_save_color_group.setText(ColorGroup);
            tv_save_color_type.setText(ColorType);
            // 调色配方的图片
            if (!"".equals(img2Base64String = saveFormulaInitBean.getData().getImg()) && img2Base64String != null) {
                initImgData(img2Base64String); // 加载图片
            }

            // The colorants that can be added come from the reply; a later brand pick replaces
            // them.
            colorantListBeans = saveFormulaInitBean.getColorantsSet();
            //layor1+2+3
            colorantsBeanList.clear();
            // Layer one is built from the Intent's first colorant list and, when given, the next
            // layer from the other list. Each bean takes code, name and paste count as its
            // quantity, with no id or density.
            if (formulaColorantBean != null && formulaColorantBean.size() > 0) {
                List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> layerColorants = new ArrayList<>();
                for (int i = 0; i < formulaColorantBean.size(); i++) {
                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    colorantsBean.setColorantCode(formulaColorantBean.get(i).getColorantCode());
                    colorantsBean.setColorantName(formulaColorantBean.get(i).getColorantName());
                    colorantsBean.setQantity(formulaColorantBean.get(i).getPasteCount());
                    layerColorants.add(colorantsBean);
                }
                colorantsBeanList.add(layerColorants);
            }


            // The second list is added after the first, so with only this list present it becomes
            // layer one.
            if (formulaColorantOtherLayorBean != null && formulaColorantOtherLayorBean.size() > 0) {
                List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> layerColorants = new ArrayList<>();
                for (int i = 0; i < formulaColorantOtherLayorBean.size(); i++) {
                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    colorantsBean.setColorantCode(formulaColorantOtherLayorBean.get(i).getColorantCode());
                    colorantsBean.setColorantName(formulaColorantOtherLayorBean.get(i).getColorantName());
                    colorantsBean.setQantity(formulaColorantOtherLayorBean.get(i).getPasteCount());
                    layerColorants.add(colorantsBean);
                }
                colorantsBeanList.add(layerColorants);
            }


            saveBrandBeans = saveFormulaInitBean.getBrandSet();

            saveProductBeans = saveFormulaInitBean.getProductSet();
            saveAutoFacBeans = saveFormulaInitBean.getMfrList();
            saveAutoBeans = saveFormulaInitBean.getCarList();

            saveColorGroupBeans = saveFormulaInitBean.getColorGroupSet();

            saveColorTypeBeans = saveFormulaInitBean.getColorTypeSet();

            // A customer name in the reply fills the customer field, name and id. Otherwise the
            // field is blank and CustomerId is "0"; the colorist below is handled the same way.
            if (!"".equals(saveFormulaInitBean.getData().getCustomerName()) && saveFormulaInitBean.getData().getCustomerName() != null) {
                tv_save_customer.setText(saveFormulaInitBean.getData().getCustomerName());
                CustomerName = saveFormulaInitBean.getData().getCustomerName();
                CustomerId = saveFormulaInitBean.getData().getCustomerId() + "";
            } else {
                tv_save_customer.setText("");
                CustomerId = "0";
            }

            if (!"".equals(saveFormulaInitBean.getData().getFormulaMakerName()) && saveFormulaInitBean.getData().getFormulaMakerName() != null) {
                tv_save_formula_maker.setText(saveFormulaInitBean.getData().getFormulaMakerName());
                FormulaMakerName = saveFormulaInitBean.getData().getFormulaMakerName();
                FormulaMakerId = saveFormulaInitBean.getData().getFormulaMakerId() + "";
            } else {
                tv_save_formula_maker.setText("");
                FormulaMakerId = "0";
            }

            // Years from the current year down to 1960, newest first after the reverse. With a
            // current year Y there are Y - 1959 entries, and the year dialog maps its rows by this
            // order.
            yearSaveList.clear();
            for (int i = 1960; i <= getCurrentYear(); i++) {
                yearSaveList.add(i + "");
            }
            Collections.reverse(yearSaveList);

            // The reply's brand id replaces the Intent's. The matching brand entry supplies the
            // original brand name that is sent.
            BrandId = saveFormulaInitBean.getBrandId() + "";

            brandSaveList.clear();
            for (int i = 0; i < saveBrandBeans.size(); i++) {
                brandSaveList.add(saveBrandBeans.get(i).getBrandName());
                if (BrandId.equals(saveBrandBeans.get(i).getBrandId() + "")) {
                    OrigenBrandName = saveBrandBeans.get(i).getOriginalBrandName();
                }
            }

            productSaveList.clear();
            // A product matches when the Intent's product name equals either its original name or
            // its shown name. The last match sets ProductName, OrigenProductName and ProductId.
            for (int i = 0; i < saveProductBeans.size(); i++) {
                productSaveList.add(saveProductBeans.get(i).getProductName());
                if (OrigenProductName.equals(saveProductBeans.get(i).getOriginalProductName()) || OrigenProductName.equals(saveProductBeans.get(i).getProductName())) {
                    ProductName = saveProductBeans.get(i).getProductName();
                    OrigenProductName = saveProductBeans.get(i).getOriginalProductName();
                    ProductId = saveProductBeans.get(i).getProductId() + "";
                }
            }


            autoFacSaveList.clear();
            for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                autoFacSaveList.add(saveAutoFacBeans.get(i).getAutoName());
            }

            autoSaveList.clear();
            if (saveAutoBeans != null && saveAutoBeans.size() > 0) {
                for (int i = 0; i < saveAutoBeans.size(); i++) {
                    autoSaveList.add(saveAutoBeans.get(i).getAutoName());
                }
            }


            colorGroupSaveList.clear();
            for (int i = 0; i < saveColorGroupBeans.size(); i++) {
                colorGroupSaveList.add(saveColorGroupBeans.get(i).getColorGroupName());
            }

            colorTypeSaveList.clear();
            for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
            }

            //可选色母列表
            colorantsSaveList.clear();
            // Names and codes are kept in two lists with the same indices as colorantListBeans,
            // because the colorant dialog shows both for each row.
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
            }

            colorantsCodeSaveList.clear();
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
            }

            //layor
            if (colorantsBeanList != null && colorantsBeanList.size() > 0) {
                // The layer count follows the lists built above and is capped at three. With no
                // lists, layerSize keeps its current value. Tabs are shown up to the layer count,
                // while only layer one's list is made visible.
                layerSize = colorantsBeanList.size();
                if (layerSize > 3) {
                    layerSize = 3; //系统只支持三个釉层
                }
                if (layerSize == 1) {
                    //view being
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);
                    //data being
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    //把数据存入ColorantMoreBeanInit1
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(bean);
                    }
                } else if (layerSize == 2) {
                    //view being
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.GONE);
                    //data being
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);
                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    //把数据存入ColorantMoreBeanInit1  ColorantMoreBeanInit2
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(bean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(bean);
                    }
                } else if (layerSize == 3) {
                    //view being
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.VISIBLE);
                    //data being
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);
                    colorantsAdapterData03 = colorantsBeanList.get(2);
                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);
                    saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext, 3);
                    saveLayor03Adapter.setList(colorantsAdapterData03);
                    lv_save_layor03.setAdapter(saveLayor03Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    setListViewHeightBasedOnChildren(lv_save_layor03);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    //把数据存入ColorantMoreBeanInit1  ColorantMoreBeanInit2  ColorantMoreBeanInit3
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(bean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(bean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(2).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(2).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(2).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(2).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(2).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(2).get(i).getColorantDensity());
                        ColorantMoreBeanInit3.add(bean);
                    }
                }
            }

            tv_save_brand.setText(BrandName);
            tv_save_product.setText(ProductName);
            // The colour code field shows the reply's code string unchanged, commas included.
            tv_save_standard_color.setText(saveFormulaInitBean.getData().getColorCode());
            et_save_colordes.setText(ColorDesc);

            // A colour string that is not seven characters long, such as "ffffff" without the "#",
            // falls back to "#ffffff", and the text and swatch start from that value.
            CurrRgb = saveFormulaInitBean.getData().getRGB();
            if (CurrRgb == null || CurrRgb.trim().length() != 7) CurrRgb = "#ffffff";
            tv_save_rgb.setText(CurrRgb);
            tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(CurrRgb));

            // Maker and model are shown with their original names from the reply. OriginalMaker is
            // what the model requests send.
            tv_save_maker.setText(saveFormulaInitBean.getData().getOriginalManufacturer());
            OriginalMaker = saveFormulaInitBean.getData().getOriginalManufacturer();
            Manufacturer = saveFormulaInitBean.getData().getOriginalManufacturer();

            OriginalAuto = saveFormulaInitBean.getData().getOriginalAutoName();
            tv_save_auto.setText(OriginalAuto);
            // Only runs when isMakerAdd is set: it fills the maker query rows from
            // saveAutoFacBeans, applies the typed filter after 500 ms and resets the model choice
            // through message 6.
            if (isMakerAdd) {
                queryResultBean = new QueryResultBean();
                if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0)
                    return;
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                } else {
                    mCurrResultDataBeans.clear();
                }
                for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                    QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(saveAutoFacBeans.get(i).getAutoName());
                    dataBean.setId(saveAutoFacBeans.get(i).getAutoId());
                    dataBean.setDescribes2(saveAutoFacBeans.get(i).getOriginalAuto());
                    mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                    listview_query_result.setVisibility(View.GONE);
                    tv_right_text.setClickable(true);
                } else {
                    listview_query_result.setVisibility(View.VISIBLE);
                    tv_right_text.setClickable(true);
                    queryMakerAdapter.clearList();
                    queryMakerAdapter.setList(queryResultBean.getData());
                    queryMakerAdapter.updateFilterValues();
                    handler.postDelayed(delayRunMaker, 500);
                    isMakerAdd = false;
                }
                handler.obtainMessage(6, "").sendToTarget();
            }
        }

    }

    /**
     * 显示新增厂家、车型、涂层或色组的对话框
     */
    private void showAddMakerDialog(final String addType, String title) {
        // One dialog instance is reused for all four kinds of entry. Title, labels and the empty
        // text are set on every opening, and the width is 80% of the screen. The listeners are
        // replaced on each opening, so the OK handler uses the current addType argument for its
        // empty-name message. Without a connection only the loading dialog is closed.
        if (NetConn.isNetwork(mContext)) {
            if (null == addMakerDialog) {
                addMakerDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            mDialogContent = (RelativeLayout) addMakerDialog.findViewById(R.id.dialog_content);
            et_add_maker = addMakerDialog.findViewById(R.id.et_manager_maker);
            TextView tv_fy_title = addMakerDialog.findViewById(R.id.tv_fy_title);
            TextView tv_fy_item_name = addMakerDialog.findViewById(R.id.tv_fy_item_name);
            tv_fy_title.setText(title);
            tv_fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));

            tv_cancle = addMakerDialog.findViewById(R.id.tv_cancle);
            tv_commit = addMakerDialog.findViewById(R.id.tv_commit);

            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));

            et_add_maker.setText("");
            ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
            lp.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(lp);


            addMakerDialog.setCanceledOnTouchOutside(false);
            addMakerDialog.show();

            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMakerDialog.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetConn.isNetwork(mContext)) {
                        // An empty name gives a toast for the current kind and keeps the dialog
                        // open. Otherwise the request is sent and the dialog closes without
                        // waiting for the reply.
                        String newName = et_add_maker.getText().toString();
                        if ("".equals(newName)) {
                            if ("maker".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000026", "Manufacturer cannot be empty"));
                            } else if ("auto".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000020", "Model cannot be empty"));
                            } else if ("tuceng".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000025", "Coat cannot be empty"));
                            } else if ("colorgroup".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000024", "Color group cannot be empty"));
                            }
                            return;
                        }
                        try {
                            commitMakerAdd(newName);
                            addMakerDialog.dismiss();
                        } catch (Exception e) {
                            DialogLoadingUtils.closeDialog();
                            addMakerDialog.dismiss();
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
     * Picks the endpoint and form field from the addType field: a manufacturer name, a model name
     * together with the OriginalMaker it belongs to, a colour type name, or a colour group name.
     * The reply's IsSucess flag leads either to message 16 with UpdateAddData, or to message 17
     * with the reply's ErrorCode, which the handler uses as a translation key.
     */
    private void commitMakerAdd(final String newName) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(this.mContext, "");
            Request request = null;
            FormBody formBody = null;
            if ("maker".equals(addType)) { // 厂家
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAutoFac).post(formBody).build();
            } else if ("auto".equals(addType)) {// 车型
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", OriginalMaker)
                        .add("AutoName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAuto).post(formBody).build();
            } else if ("tuceng".equals(addType)) {// 涂层
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorTypeName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorType).post(formBody).build();
            } else if ("colorgroup".equals(addType)) { // 色组
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorGroupName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorGroup).post(formBody).build();
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(17, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        try {
                            final String result = response.body().string();
                            boolean isSuccess = new JSONObject(result).getBoolean("IsSucess");
                            String errorCode = new JSONObject(result).getString("ErrorCode");
                            if (!isSuccess) {
                                handler.obtainMessage(17, errorCode != null ? errorCode : "").sendToTarget();
                                return;
                            }
                            // Message 16 is posted before UpdateAddData rebuilds the lists. The
                            // update itself is posted to the handler, so it runs on the UI thread.
                            handler.obtainMessage(16, "").sendToTarget();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    UpdateAddData(result);
                                }
                            });
                        } catch (JSONException e) {
                            // A 200 reply that is not the expected JSON reports the HTTP code
                            // through message 17.
                            handler.obtainMessage(17, response.code()).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(17, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Runs on the UI thread. IsSucess is checked again, then the reply's Data replaces the list
     * for the kind that was added: manufacturer entries, colour types or colour groups, with their
     * name lists rebuilt. For a model the list is reloaded from the server instead.
     */
    protected void UpdateAddData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean isSuccess = jsonObject.getBoolean("IsSucess");
            if (isSuccess) {
                if ("maker".equals(addType)) {
                    Gson gson = new Gson();
                    saveAutoFacBeans = gson.fromJson(jsonObject.getString("Data"), new TypeToken<List<AddNewCustomFormulaInitBean.MfrListBean>>() {
                    }.getType());
                } else if ("auto".equals(addType)) {
                    // getAutoByMakerCustomData sends OriginalMaker and not this id, so the
                    // refreshed models belong to the manufacturer picked last.
                    getAutoByMakerCustomData(ManufacturerId);
                } else if ("tuceng".equals(addType)) {
                    Gson gson = new Gson();
                    saveColorTypeBeans = gson.fromJson(jsonObject.getString("Data"), new TypeToken<List<AddNewCustomFormulaInitBean.ColorTypeSetBean>>() {
                    }.getType());
                    colorTypeSaveList.clear();
                    for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                        colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
                    }
                } else if ("colorgroup".equals(addType)) {
                    Gson gson = new Gson();
                    saveColorGroupBeans = gson.fromJson(jsonObject.getString("Data"), new TypeToken<List<AddNewCustomFormulaInitBean.ColorGroupSetBean>>() {
                    }.getType());
                    colorGroupSaveList.clear();
                    for (int i = 0; i < saveColorGroupBeans.size(); i++) {
                        colorGroupSaveList.add(saveColorGroupBeans.get(i).getColorGroupName());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built once and reused, but the adapter is made anew on each opening, so it
     * shows the current name and code lists. A row stores its index into colorantListBeans and
     * shows code then name; code "C1" with name "N" shows as "C1 N".
     */
    public void showSaveColorantsDialog() {
        if (null == saveColorantsDialog) {
            saveColorantsDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) saveColorantsDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorantsDialog.findViewById(R.id.dialog_list_view);
        mTextListview2DatasAdapter = new ShowTextListview2DatasAdapter(this, colorantsSaveList, colorantsCodeSaveList);
        mContentListView.setAdapter(mTextListview2DatasAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currSaveColorantsSelectPosition = position;
                tv_save_colorrants.setText(colorantsCodeSaveList.get(position) + " " + colorantsSaveList.get(position));
                saveColorantsDialog.dismiss();
            }
        });

        // Width is 80% and height 40% of the screen; the other list dialogs use the same size.
        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) (MyApplication.sScreenWidth * 0.8);
        lp.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);

        saveColorantsDialog.setCanceledOnTouchOutside(true);
        saveColorantsDialog.show();

    }

    /**
     * The brand dialog is built anew on each opening, with brandSaveList as its rows.
     */
    public void showSaveBrandDialog() {
        saveBrandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveBrandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveBrandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A brand pick changes what depends on the brand: products are reloaded, the
                // colorant choice is reset and reloaded by the brand's original name, and all
                // three layers are emptied. The layer count and tabs stay as they were.
                currSaveBrandSelectPosition = position;
                BrandName = saveBrandBeans.get(position).getBrandName();
                OrigenBrandName = saveBrandBeans.get(position).getOriginalBrandName();
                BrandId = saveBrandBeans.get(position).getBrandId() + "";
                tv_save_brand.setText(BrandName);

                getProductByBrand(saveBrandBeans.get(position).getBrandId() + "");
                // The previous brand's colorants and the pick among them are dropped, so a failed
                // or empty answer leaves nothing of that brand to add.
                colorantsSaveList.clear();
                colorantsCodeSaveList.clear();
                currSaveColorantsSelectPosition = -1;
                tv_save_colorrants.setText("");
                getColorantsByBrand(saveBrandBeans.get(position).getOriginalBrandName() + "");
                if (saveLayor01Adapter != null) {
                    saveLayor01Adapter.cleanList();
                    saveLayor01Adapter.notifyDataSetChanged();
                }
                if (saveLayor02Adapter != null) {
                    saveLayor02Adapter.cleanList();
                    saveLayor02Adapter.notifyDataSetChanged();
                }
                if (saveLayor03Adapter != null) {
                    saveLayor03Adapter.cleanList();
                    saveLayor03Adapter.notifyDataSetChanged();
                }
                saveBrandDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) (MyApplication.sScreenWidth * 0.8);
        lp.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);
        saveBrandDialog.setCanceledOnTouchOutside(true);
        saveBrandDialog.show();

    }

    /**
     * Row positions map into saveProductBeans until a brand has been picked, and into
     * productByBrandBean afterwards. Both match productSaveList because each fill builds that list
     * from the same source, in order.
     */
    public void showSaveProductDialog() {
        saveProductDialog = new BaseDialogNormal(this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = saveProductDialog.findViewById(R.id.lv_text_list);
        mDialogContent = saveProductDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, productSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择产品后，输入框填充产品名称
                tv_save_product.setText(productSaveList.get(position));
                if (productByBrandBean == null) {
                    ProductName = saveProductBeans.get(position).getProductName() + "";
                    OrigenProductName = saveProductBeans.get(position).getOriginalProductName() + "";
                    ProductId = saveProductBeans.get(position).getProductId() + "";
                } else {
                    ProductName = productByBrandBean.getData().get(position).getDescribes() + "";
                    OrigenProductName = productByBrandBean.getData().get(position).getDescribes2() + "";
                    ProductId = productByBrandBean.getData().get(position).getId() + "";
                }
                // 获取当前选中的产品位置
                currSaveProductSelectPosition = position;
                saveProductDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) (MyApplication.sScreenWidth * 0.8);
        lp.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);
        saveProductDialog.setCanceledOnTouchOutside(true);
        saveProductDialog.show();
    }

    /**
     * 显示查询页面
     */
    private void showSaveAutoClickDialog() {
        // A full-screen dialog sized to the display, for choosing several models at once.
        // initAutoClickPageView sets its views and listeners before it shows.
        saveAutoDialog = new BaseDialog(this, R.style.MySearchDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_query_page_add, null);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        saveAutoDialog.setContentView(view, lp);
        initAutoClickPageView();
        saveAutoDialog.show();
    }

    /**
     * 初始化页面控件等操作
     */
    private void initAutoClickPageView() {
        // Sets up the search box, the result list and the grid of chosen models. Tapping a result
        // appends its name unless it is already chosen. OK writes the chosen names joined by
        // commas, so "X" and "Y" give "X,Y", and Clear empties the chosen list.
        et_search = saveAutoDialog.findViewById(R.id.et_search);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        fl_back_click_dialog = saveAutoDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = saveAutoDialog.findViewById(R.id.iv_query_delete);
        TextView tv_fy_state_no = saveAutoDialog.findViewById(R.id.tv_fy_state_no);
        TextView tv_fy_state_result = saveAutoDialog.findViewById(R.id.tv_fy_state_result);
        TextView tv_fy_state_click = saveAutoDialog.findViewById(R.id.tv_fy_state_click);
        TextView tv_fy_state_add = saveAutoDialog.findViewById(R.id.tv_fy_state_add);
        ((TextView) saveAutoDialog.findViewById(R.id.tv_fy_choose_item)).setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_choose", "Item selected"));
        tv_fy_state_no.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_no", "No"));
        tv_fy_state_result.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_some_result", "Related result"));
        tv_fy_state_click.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_click", "Click"));
        tv_fy_state_add.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_add", "Add") + UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Car model"));
        tv_search_new_result = saveAutoDialog.findViewById(R.id.tv_search_new_result);
        listview_query_result = saveAutoDialog.findViewById(R.id.listview_query_result);
        queryResultAutoAdapter = new QueryResultAdapter(mContext);
        listview_query_result.setAdapter(queryResultAutoAdapter);
        et_search.setText("");
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from the adapter's list when it has any; otherwise the same position
                // is read from queryResultBean.
                if (queryResultAutoAdapter.mList != null && queryResultAutoAdapter.mList.size() != 0) {
                    gvClickPositionData = queryResultAutoAdapter.mList.get(position).getDescribes();
                } else {
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                }
                String gvClickPositionDataItem = gvClickPositionData;
                AutoCopyData = moreAutoItemAdapter.getList();
                Boolean isSame = false;
                for (int i = 0; i < AutoCopyData.size(); i++) {
                    if (gvClickPositionDataItem.equals(AutoCopyData.get(i))) {
                        isSame = true;
                        break;
                    }
                }
                if (isSame) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000009", "Already selected"));
                } else {
                    AutoCopyData.add(gvClickPositionDataItem);
                    moreAutoItemAdapter.setList(AutoCopyData);
                    moreAutoItemAdapter.notifyDataSetChanged();
                }
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
            }
        });
        tv_right_text = saveAutoDialog.findViewById(R.id.tv_right_text);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 if (saveAutoDialog != null) {
                                                     if (SoftInputUtils.isSoftInputShow(SaveCorrectFormulaToCustomActivity.this)) {//键盘有弹起，先关键盘在关自己
                                                         SoftInputUtils.closeKeybord(et_search, mContext);
                                                         // The 60 ms delay lets the keyboard close before the
                                                         // dialog goes away.
                                                         handler.postDelayed(new Runnable() {
                                                             @Override
                                                             public void run() {
                                                                 saveAutoDialog.dismiss();
                                                             }
                                                         }, 60);
                                                     } else {
                                                         saveAutoDialog.dismiss();
                                                     }
                                                 }
                                             }
                                         }
        );
        //fl_back_click_dialog向上面那样处理
        fl_back_click_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveAutoDialog != null) {
                    if (SoftInputUtils.isSoftInputShow(SaveCorrectFormulaToCustomActivity.this)) {//键盘有弹起，先关键盘在关自己
                        SoftInputUtils.closeKeybord(et_search, mContext);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                saveAutoDialog.dismiss();
                            }
                        }, 60);
                    } else {
                        saveAutoDialog.dismiss();
                    }
                }
            }
        });
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);//文本输入，大写，无联想
        editStringAuto = "";
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change removes the pending search and schedules a new one 400 ms later, so
                // only the last text is filtered.
                if (delayRunAuto != null) {
                    handler.removeCallbacks(delayRunAuto);
                }
                editStringAuto = s.toString();
                handler.postDelayed(delayRunAuto, 400);
            }
        };
        et_search.addTextChangedListener(textWatcher);
        GridView gv_auto_more = saveAutoDialog.findViewById(R.id.gv_choose_more);
        TextView tv_choose_sure = saveAutoDialog.findViewById(R.id.tv_choose_sure);
        TextView tv_choose_clear = saveAutoDialog.findViewById(R.id.tv_choose_clear);
        tv_choose_clear.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_clear", "Clear"));
        tv_choose_sure.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
        AutoCopyData.clear();//初始化
        AutoCopyData.addAll(AutoArrayInit);
        // The chosen grid starts from the models picked so far; with none, the adapter starts
        // empty.
        if (AutoArrayInit != null && AutoArrayInit.size() > 0) {
            moreAutoItemAdapter = new ChooseMoreItemWhiteAdapter(mContext, AutoCopyData);
        } else {
            moreAutoItemAdapter = new ChooseMoreItemWhiteAdapter(mContext);
        }
        gv_auto_more.setAdapter(moreAutoItemAdapter);
        moreAutoItemAdapter.notifyDataSetChanged();
        tv_choose_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreAutoItemAdapter != null) {
                    AutoArrayInit.clear();
                    AutoArrayInit = moreAutoItemAdapter.getList();
                } else {
                    AutoArrayInit.clear();
                }
                //设置自动选择
                if (AutoArrayInit != null && AutoArrayInit.size() > 0) {
                    tv_save_auto.setText(StringUtils.join(AutoArrayInit.toArray(), ","));
                } else {
                    tv_save_auto.setText("");
                }
                saveAutoDialog.dismiss();
            }
        });
        tv_choose_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AutoCopyData != null) {
                    AutoCopyData.clear();
                    if (moreAutoItemAdapter != null) {
                        moreAutoItemAdapter.clearList();
                        moreAutoItemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // When the chosen manufacturer's models are loaded, they fill the result list at once,
        // before any typing.
        queryResultBean = new QueryResultBean();
        if (autoByMakerBean != null && autoByMakerBean.getData() != null && autoByMakerBean.getData().size() != 0) {
            //品牌有
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            } else {
                mCurrResultDataBeans.clear();
            }
            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                dataBean.setDescribes(autoByMakerBean.getData().get(i).getDescribes());
                dataBean.setId(autoByMakerBean.getData().get(i).getId());
                dataBean.setDescribes2(autoByMakerBean.getData().get(i).getDescribes2());
                mCurrResultDataBeans.add(dataBean);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                listview_query_result.setVisibility(View.GONE);
                tv_right_text.setClickable(true);
            } else {
                listview_query_result.setVisibility(View.VISIBLE);
                tv_right_text.setClickable(true);
                queryResultAutoAdapter.clearList();
                queryResultAutoAdapter.setList(queryResultBean.getData());
                queryResultAutoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加汽车品牌按钮
     */
    private void showAddAutoClickDialog(final String autoName) {
        // Reuses one dialog instance, with translated labels and 80% of the screen width. Without
        // a connection it only closes the loading dialog.
        if (NetConn.isNetwork(mContext)) {
            if (addAutoDialog == null) {
                addAutoDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this,
                        R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            mDialogContent = (RelativeLayout) addAutoDialog.findViewById(R.id.dialog_content);
            et_add_auto = (EditText) addAutoDialog.findViewById(R.id.et_manager_maker);
            tv_cancle = (TextView) addAutoDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) addAutoDialog.findViewById(R.id.tv_commit);

            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));

            TextView tv_fy_title = (TextView) addAutoDialog.findViewById(R.id.tv_fy_title);
            TextView tv_fy_item_name = (TextView) addAutoDialog.findViewById(R.id.tv_fy_item_name);
            tv_fy_title.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_add", "Add"));
            tv_fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Car model"));

            // The box is prefilled with the given name on every opening, so old typed text does
            // not survive.
            et_add_auto.setText(autoName);
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(layoutParams);

            addAutoDialog.setCanceledOnTouchOutside(false);
            addAutoDialog.show();

            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addAutoDialog.dismiss();
                }
            });
            //提交
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetConn.isNetwork(mContext)) {
                        if (!"".equals(et_add_auto.getText().toString())) {
                            try {
                                addAutoDialog.dismiss();
                            } catch (Exception e) {
                                DialogLoadingUtils.closeDialog();
                                addAutoDialog.dismiss();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                        "Lbl_message_commit_fail1", "Submit failed"));
                            }
                        } else {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000032",
                                    "The car cannot be empty"));
                        }
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    //保存色种
    public void showSaveColorTypeDialog() {
        // A row index maps into both colorTypeSaveList and saveColorTypeBeans, so the two must
        // stay in the same order; initSaveFormulaData and UpdateAddData both build the name list
        // from the beans.
        saveColorTypeDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveColorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveCorrectFormulaToCustomActivity.this, colorTypeSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 ColorType = colorTypeSaveList.get(position);
                tv_save_color_type.setText(ColorType);
                 OrigenColorType = saveColorTypeBeans.get(position).getOriginalColorTypeName();
                currSaveColorTypePosition = position;
                saveColorTypeDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveColorTypeDialog.setCanceledOnTouchOutside(true);
        saveColorTypeDialog.show();
    }

    //保存客户
    public void showSaveCustomerDialog() {
        // Lists customerSaveList. A row sets the shown text and the position, but not CustomerName
        // or CustomerId, which are what the formula sends.
        saveCustomerDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this,
                R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveCustomerDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveCustomerDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveCorrectFormulaToCustomActivity.this, customerSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_save_customer.setText(customerSaveList.get(position));
                //记录选中的客户位置
                currSaveCustomerPosition = position;
                saveCustomerDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveCustomerDialog.setCanceledOnTouchOutside(true);
        saveCustomerDialog.show();
    }

    //保存色系
    public void showSaveColorGroupDialog() {
        // Same mapping as the colour type dialog: a row index selects the shown name and the
        // original name that is sent.
        saveColorGroupDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this,
                R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveColorGroupDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorGroupDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveCorrectFormulaToCustomActivity.this, colorGroupSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                ColorGroup = colorGroupSaveList.get(position);
                OrigenColorGroup = saveColorGroupBeans.get(position).getOriginalColorGroupName();
                tv_save_color_group.setText(ColorGroup);
                currSaveColorGroupSelectPosition = position;
                saveColorGroupDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveColorGroupDialog.setCanceledOnTouchOutside(true);
        saveColorGroupDialog.show();
    }

    //保存年份
    public void showSaveYearDialog(final String type) {
        // The chosen year must keep the start no later than the end, and an empty opposite field
        // skips the check. With an end year E, a start row later than E is refused with a toast,
        // and the dialog stays open.
        saveYearDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this,
                R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveYearDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveYearDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveCorrectFormulaToCustomActivity.this, yearSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both bounds are read from the views on every tap, so a bound set through the
                // other dialog counts at once.
                String begin = tv_save_year.getText().toString().trim();
                String end = tv_save_year_end.getText().toString().trim();
                if ("start".equals(type)) { //开始年
                    if ("".equals(end)) {
                        tv_save_year.setText(yearSaveList.get(position));
                        saveYearDialog.dismiss();
                    } else {
                        if (Integer.parseInt(end) < Integer.parseInt(yearSaveList.get(position))) {
                            ToastUtils.show("开始年份不能大于结束年份");
                        } else {
                            tv_save_year.setText(yearSaveList.get(position));
                            saveYearDialog.dismiss();
                        }
                    }
                } else if ("end".equals(type)) { //结束年
                    if ("".equals(begin)) {
                        tv_save_year_end.setText(yearSaveList.get(position));
                        saveYearDialog.dismiss();
                    } else {
                        if (Integer.parseInt(begin) > Integer.parseInt(yearSaveList.get(position))) {
                            ToastUtils.show("结束年份不能小于开始年份");
                        } else {
                            tv_save_year_end.setText(yearSaveList.get(position));
                            saveYearDialog.dismiss();
                        }
                    }
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveYearDialog.setCanceledOnTouchOutside(true);
        saveYearDialog.show();
    }

    /**
     * Handles the save and clear buttons. Both need a connection; clear needs one because it sends
     * the init request again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_formula_add: //提交保存
                if (NetConn.isNetwork(mContext)) {
                    commitAddCustomFormula(); //提交保存显示
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_net_fail", "Network connection failed"));
                }
                break;
            case R.id.tv_formula_clear: //清空
                if (NetConn.isNetwork(mContext)) {
                    restartActivity(this);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_net_fail", "Network connection failed"));
                }
                break;
        }
    }

    /**
     * Empties the three layers and the pictures, then runs initView again, which sends the init
     * request again and refills the form when the reply arrives. The layer tabs are reset to layer
     * one right away; the activity itself is not recreated.
     */
    public void restartActivity(Activity activity) {
        if (saveLayor01Adapter != null) {
            saveLayor01Adapter.cleanList();
            saveLayor01Adapter.notifyDataSetChanged();
        }
        if (saveLayor02Adapter != null) {
            saveLayor02Adapter.cleanList();
            saveLayor02Adapter.notifyDataSetChanged();
        }
        if (saveLayor03Adapter != null) {
            saveLayor03Adapter.cleanList();
            saveLayor03Adapter.notifyDataSetChanged();
        }
        if (mAdapter != null) {
            mAdapter.clearListData();
        }
        initView(); //选择状态到第一层
        mCurrLayorPosition = 1;
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
        tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
        tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));
        lv_save_layor01.setVisibility(View.VISIBLE);
        lv_save_layor02.setVisibility(View.GONE);
        lv_save_layor03.setVisibility(View.GONE);
        iv_delete_layor01.setVisibility(View.VISIBLE);
        iv_delete_layor02.setVisibility(View.GONE);
        iv_delete_layor03.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the form into fields, then checks in order: brand, product, colour code, manufacturer,
     * model, description, coat and group. The first empty one shows its toast and stops. Then the
     * layers are checked for rows and non-zero quantities, and only after that are the pictures
     * encoded and the formula sent.
     */
    private void commitAddCustomFormula() {

        brand= tv_save_brand.getText().toString().trim();
        product= tv_save_product.getText().toString().trim();
        colorDes= et_save_colordes.getText().toString().trim();
        rgb= tv_save_rgb.getText().toString().trim();
        maker= tv_save_maker.getText().toString().trim();
        auto= tv_save_auto.getText().toString().trim();
        standard= tv_save_standard_color.getText().toString().trim();
        yearFirst= tv_save_year.getText().toString().trim();
        yearLast= tv_save_year_end.getText().toString().trim();
        type= tv_save_color_type.getText().toString().trim();
        group= tv_save_color_group.getText().toString().trim();

        formulaMakerName= tv_save_formula_maker.getText().toString().trim();


        if ("".equals(brand)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000029", "Brand name cannot be empty"));
            return;
        }

        if ("".equals(product)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000039", "Product name cannot be empty"));
            return;
        }
        if ("".equals(standard)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000042", "Color code cannot be empty"));
            return;
        }
        if ("".equals(maker)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000030", "Manufacturer cannot be empty"));
            return;
        }
        // A model is required once a manufacturer is set; together with the check above, both are
        // required.
        if (!"".equals(maker) && "".equals(auto)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000032", "The car cannot be empty"));
            return;
        }
        if ("".equals(colorDes)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000033", "Color description cannot be empty"));
            return;
        }
        if ("".equals(type)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000027", "Coat cannot be empty"));
            return;
        }
        if ("".equals(group)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000034", "Color group cannot be empty"));
            return;
        }

        // layerSize -1 means layer one was deleted, and that case is reported as an empty first
        // layer.
        if (layerSize != -1) {
            if (layerSize == 1) {
                if(saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                    return;

                }
            }
            if (layerSize == 2) {
                if((saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0)&&layerSize==2) {
                    if (layerSize == 2 && (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                        return;

                    }
                }
            }
            if (layerSize == 3) {
                if((saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0)&&layerSize==2) {

                    if( (saveLayor02Adapter==null|| saveLayor02Adapter.getCount()<=0)&& layerSize==3){

                        if (saveLayor03Adapter == null || saveLayor03Adapter.getCount() <= 0) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                            return;

                        }
                    }
                }
            }

            // Layer one's quantities are checked in every case, and a quantity of 0 stops the
            // save.
            for (int i = 0; i < saveLayor01Adapter.getList().size(); i++) {
                if (saveLayor01Adapter.getList().get(i).getQantity() == 0 || saveLayor01Adapter.getList().get(i).getQantity() == 0.0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                    return;

                }
            }

            // With two layers, both must have rows, and every layer-two quantity must be non-zero.
            if (layerSize ==2) {
                if(saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                    return;

                }
                if(saveLayor02Adapter==null|| saveLayor02Adapter.getCount()<=0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                    return;
                }
                for (int i = 0; i < saveLayor02Adapter.getList().size(); i++) {
                    if (saveLayor02Adapter.getList().get(i).getQantity() == 0 || saveLayor02Adapter.getList().get(i).getQantity() == 0.0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;

                    }
                }
            }

            // With three layers, all three must be non-empty before the layer-two and layer-three
            // quantities are checked.
            if (layerSize ==3) {
                if(saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));return; }
                if(saveLayor02Adapter==null|| saveLayor02Adapter.getCount()<=0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                    return;
                }
                if(saveLayor03Adapter==null|| saveLayor03Adapter.getCount()<=0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000004", "Please add colorant in the third layer first"));
                    return;
                }
                for (int i = 0; i < saveLayor02Adapter.getList().size(); i++) {
                    if (saveLayor02Adapter.getList().get(i).getQantity() == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;
                    }
                }
                for (int i = 0; i < saveLayor03Adapter.getList().size(); i++) {
                    if (saveLayor03Adapter.getList().get(i).getQantity() == 0 || saveLayor03Adapter.getList().get(i).getQantity() == 0.0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;

                    }
                }
            }
            // Reached only when every check has passed.
            savePicAfterCommit();
        } else {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
            return;
        }
    }

    /**
     * Encodes the grid's bitmaps off the UI thread, then builds and sends the JSON on the UI
     * thread in onPostExecute. With no pictures, Img is sent empty. Exceptions in either step are
     * caught and not reported.
     */
    public void savePicAfterCommit() {
        try {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... params) {
                    if (mAdapter != null && (mAdapter.getAdapterList() != null && mAdapter.getAdapterList().size() > 0)) {
                        Bitmap bitmap = null;
                        // Pictures are joined as Base64 strings separated by "^"
                        StringBuffer image64String = new StringBuffer();
                        try {
                            for (int i = 0; i < mAdapter.getAdapterList().size(); i++) {
                                bitmap = mAdapter.getAdapterList().get(i);
                                img2Base64String = ImageUtils.bitmapToBase64(bitmap);
                                // The caret goes between pictures and not after the last one:
                                // three pictures give "a^b^c", and one gives "a".
                                if (mAdapter.getAdapterList().size() == 1 || (mAdapter.getAdapterList().size() == (i + 1))) {
                                    image64String.append(img2Base64String);
                                } else {
                                    image64String.append(img2Base64String);
                                    image64String.append("^");
                                }
                            }
                            img2Base64String = image64String.toString();

                        } catch (Exception e) {
                        }
                    } else {
                        img2Base64String = "";
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    try {
                        submitFormula(makeSubmitBodyJson());
                    } catch (Exception e) {

                    }
                }
            }.execute(0);
        } catch (Exception e) {

        }
    }

    /**
     * Posts the JSON body to the AddFormula endpoint under a loading dialog. A 200 reply whose
     * IsSucess is true sends message 9, which shows a toast, broadcasts and finishes; a false
     * flag, a null parse result or another status sends message 2.
     */
    @SuppressWarnings("deprecation")
    protected void submitFormula(String json) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.AddFormula)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        Gson gson = new Gson();
                        HttpBaseShortBean submitResult = gson.fromJson(responseJson, HttpBaseShortBean.class);
                        if (submitResult == null) {
                            handler.obtainMessage(2, response.code()).sendToTarget();
                        } else {
                            if (submitResult.getIsSucess()) {
                                handler.obtainMessage(9, response.code()).sendToTarget();
                            } else {
                                handler.obtainMessage(2, response.code()).sendToTarget();
                            }
                        }
                    } else {
                        // Any status other than 200 is reported as code 2, and the body is closed
                        // unread.
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Collects each layer's rows into the colorants list: layer one in every case, layer two when
     * layerSize is above 1, and layer three when it is above 2. Quantities and codes are sent as
     * strings made by concatenation, so 1.5 becomes "1.5" and a null code becomes "null".
     */
    public String makeSubmitBodyJson() {
        CustomFormulaAddSubmitModel param = new CustomFormulaAddSubmitModel();

        List<List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>> colorants = new ArrayList<List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>>();

        List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants> colorantList01 = new ArrayList<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>();
        CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants formulaColorant;
        for (int i = 0; i < saveLayor01Adapter.getCount(); i++) {
            formulaColorant = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
            formulaColorant.setPasteCount(saveLayor01Adapter.getList().get(i).getQantity()+"");
            formulaColorant.setColorantCode(saveLayor01Adapter.getList().get(i).getColorantCode()+"");
            colorantList01.add(formulaColorant);
        }
        colorants.add(colorantList01);
        if (layerSize > 1) {
            List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants> colorantList02 = new ArrayList<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>();
            for (int i = 0; i < saveLayor02Adapter.getCount(); i++) {
                formulaColorant = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
                formulaColorant.setPasteCount(saveLayor02Adapter.getList().get(i).getQantity()+"");
                formulaColorant.setColorantCode(saveLayor02Adapter.getList().get(i).getColorantCode()+"");
                colorantList02.add(formulaColorant);
            }
            colorants.add(colorantList02);
        }
        if (layerSize>2) {
            List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants> colorantList03 = new ArrayList<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>();
            for (int i = 0; i < saveLayor03Adapter.getCount(); i++) {
                formulaColorant = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
                formulaColorant.setPasteCount(saveLayor03Adapter.getList().get(i).getQantity()+"");
                formulaColorant.setColorantCode(saveLayor03Adapter.getList().get(i).getColorantCode()+"");
                colorantList03.add(formulaColorant);
            }
            colorants.add(colorantList03);
        }

        param.setColorants(colorants);
        param.setSID(SID);
        param.setMode(Mode);
        param.setModeUniqueId(ModeUniqueId);
        param.setUserName(UserName);
        param.setPassword(Password);

        // The original values are sent for model, brand, group, type, maker and product, while the
        // fields read from the views supply the code, description, colour and years. This relies
        // on commitAddCustomFormula having read the views first.
        param.setAutoName(OriginalAuto);
        param.setBrandName(OrigenBrandName);
        param.setColorCode(standard);
        param.setColorDescription(colorDes);
        param.setColorGroupName(OrigenColorGroup);
        param.setColorTypeName(OrigenColorType);
        param.setManufacturer(OriginalMaker);
        param.setProductName(OrigenProductName);
        param.setRGB(rgb);

        param.setCustomerName(CustomerName);
        param.setCustomerId(CustomerId);
        param.setFormulaMakerName(FormulaMakerName);
        param.setFormulaMakerId(FormulaMakerId);
        param.setOriginalAutoName(OriginalAuto);
        param.setOriginalManufacturer(OriginalMaker);


        // Img is first set empty and later to the encoded pictures; the later call decides the
        // value. Platform and Source are fixed strings.
        param.setImg("");
        param.setPlatform("4");
        param.setYearFirst(yearFirst);
        param.setYearLast(yearLast);
        param.setOwnColorId(ColorId);
        param.setSource("1");//纠正配方出来的

        param.setImg(img2Base64String);
        return new Gson().toJson(param);
    }

    /**
     * 弹出界面的view以及点击事件
     */
    private void showQueryPageDialog(String keys) {
        // Builds a new search dialog on each opening. The key chooses LikeKey and the translated
        // title, and an unknown key gives an empty title. initQueryPageView wires the dialog
        // before it shows.
        queryPageDialog = new BaseDialog(this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_title_white = queryPageDialog.findViewById(R.id.tv_title_white);
        String dialogTitle = "";
        if (keys.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        } else if (keys.equals("year")) {
            LikeKey = "Year";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        } else if (keys.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        } else if (keys.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        } else if (keys.equals("maker")) {
            LikeKey = "Maker";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        } else if (keys.equals("auto")) {
            LikeKey = "Auto";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        } else if (keys.equals("CustomerName")) {
            LikeKey = "CustomerName";
            dialogTitle = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_customer", "Customer");
        } else if (keys.equals("FormulaMakerName")) {
            LikeKey = "FormulaMaker";
            dialogTitle = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_formulamaker", "Colorist");
        } else {
            LikeKey = "";
        }
        tv_title_white.setText(dialogTitle);
        initQueryPageView(queryPageDialog, keys);
        queryPageDialog.show();
    }

    /**
     * 初始化查询弹窗的控件、点击事件以及初始列表数据
     */
    private void initQueryPageView(Dialog queryDialog, String keys) {
        // Resets the search text and the tap flag and makes a fresh result adapter. For the maker
        // and model keys it fills the list through message 4 before any typing.
        editString = "";
        isItemClick = false;
        et_search = queryPageDialog.findViewById(R.id.et_search);
        tv_empty = queryPageDialog.findViewById(R.id.tv_empty);
        iv_empty = queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext);
        listview_query_result.setAdapter(queryResultAdapter);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        et_search.setText("");
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        //ListView item点击事件
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tap, so a search still pending in delayRun is skipped.
                isItemClick = true;
                if (ItemKey.equals("maker")) {
                    // Maker pick: the shown name, original name and id are stored, the model
                    // choice is cleared, and the maker's models are requested.
                    if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                        OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                        ManufacturerId = queryResultAdapter.mList.get(position).getId() + "";
                        tv_save_maker.setText(Manufacturer);
                        tv_save_auto.setText("");
                        Auto = "";
                        OriginalAuto = "";
                        getAutoByMakerCustomData(ManufacturerId);
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Manufacturer = queryResultBean.getData().get(position).getDescribes();
                        OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                        ManufacturerId = queryResultBean.getData().get(position).getId() + "";
                        tv_save_maker.setText(Manufacturer);
                        tv_save_auto.setText("");
                        Auto = "";
                        OriginalAuto = "";
                        getAutoByMakerCustomData(ManufacturerId);
                    }

                    queryPageDialog.dismiss();
                } else if (ItemKey.equals("auto")) {
                    // Model pick: the shown and original model names are stored; OriginalAuto is
                    // the one that gets sent.
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Auto = queryResultAdapter.mList.get(position).getDescribes();
                        OriginalAuto = queryResultAdapter.mList.get(position).getDescribes2();
                        tv_save_auto.setText(Auto);
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Auto = queryResultBean.getData().get(position).getDescribes();
                        OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                        tv_save_auto.setText(Auto);
                    }
                    queryPageDialog.dismiss();
                } else if (ItemKey.equals("CustomerName")) {
                    // Customer and colorist rows come from the last server search stored in
                    // queryResultBean.
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    CustomerName = queryResultBean.getData().get(position).getDescribes() + "";
                    CustomerId = queryResultBean.getData().get(position).getId() + "";
                    tv_save_customer.setText(CustomerName);
                } else if (ItemKey.equals("FormulaMakerName")) {
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    FormulaMakerName = queryResultBean.getData().get(position).getDescribes();
                    FormulaMakerId = queryResultBean.getData().get(position).getId() + "";
                    tv_save_formula_maker.setText(FormulaMakerName);
                }
                // Every branch ends with the dialog closed.
                queryPageDialog.dismiss();
            }
        });

        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        tv_right_text = queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPageDialog.dismiss();
            }
        });
        fl_back_click_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPageDialog.dismiss();
            }
        });
        // Only one watcher is kept in mTextWatcher; the old one is removed before the new one is
        // added.
        if (mTextWatcher != null) {
            et_search.removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
        }
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        //请求数据
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a connection no search is scheduled and a toast is shown; otherwise the
                // 500 ms debounce of delayRun applies.
                if (NetConn.isNetwork(mContext)) {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    editString = s.toString();
                    handler.postDelayed(delayRun, 500);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        };
        et_search.addTextChangedListener(mTextWatcher);
        // Maker rows come from saveAutoFacBeans, each using the entry's auto name, original name
        // and id. With no entries the list stays empty and no message is sent.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0) {
                return;
            }
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            } else {
                mCurrResultDataBeans.clear();
            }
            for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                dataBean.setDescribes(saveAutoFacBeans.get(i).getAutoName());
                dataBean.setDescribes2(saveAutoFacBeans.get(i).getOriginalAuto());
                dataBean.setId(saveAutoFacBeans.get(i).getAutoId());
                mCurrResultDataBeans.add(dataBean);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            handler.obtainMessage(4, "4").sendToTarget();
            return;
        } else if (ItemKey.equals("auto")) {
            queryResultBean = new QueryResultBean();
            // After a maker pick the models come from autoByMakerBean, before it from
            // saveAutoBeans; either way message 4 shows them.
            if (isMakerItemHasSelect) {

                if (autoByMakerBean == null || autoByMakerBean.getData() == null || autoByMakerBean.getData().size() == 0)
                    return;
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                } else {
                    mCurrResultDataBeans.clear();
                }
                for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                    QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(autoByMakerBean.getData().get(i).getDescribes());
                    dataBean.setId(autoByMakerBean.getData().get(i).getId());
                    dataBean.setDescribes2(autoByMakerBean.getData().get(i).getDescribes2());
                    mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                handler.obtainMessage(4, "").sendToTarget();
            } else {
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                } else {
                    mCurrResultDataBeans.clear();
                }
                if (saveAutoBeans != null && saveAutoBeans.size() > 0) {
                    for (int i = 0; i < saveAutoBeans.size(); i++) {
                        QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                        dataBean.setDescribes(saveAutoBeans.get(i).getAutoName());
                        dataBean.setId(saveAutoBeans.get(i).getAutoId());
                        dataBean.setDescribes2(saveAutoBeans.get(i).getOriginalAuto());
                        mCurrResultDataBeans.add(dataBean);
                    }
                    queryResultBean.setData(mCurrResultDataBeans);
                    handler.obtainMessage(4, "").sendToTarget();
                }
            }
            return;

        }
    }

    /**
     * Server search for keys without a local list: the text is sent as MatchValue, the result is
     * stored in queryResultBean, and message 4 shows it.
     */
    protected void getQueryItemData(String MatchValue) {

        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID + "").add("ModeUniqueId", ModeUniqueId).add("MatchValue", MatchValue).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetStandardCode).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        handler.obtainMessage(4,""+MatchValue).sendToTarget();

                    } else {
                        response.close();
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }

    }

    private void getAutoFacInitData() {

        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            FormBody formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.applyFormula).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(2,e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        if (!responseText.startsWith("<html>")) {
                            new Gson();
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2,"").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                            return;
                        }
                    }
                    response.close();
                    DialogLoadingUtils.closeDialog();
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }

    /**
     * The reply is handled on the network thread: it rebuilds productSaveList and preselects the
     * first product's id and names, then message 7 shows the first product on the UI thread. An
     * empty reply sets the product id to "0" and the names to empty.
     */
    protected void getProductByBrand(String brandId) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId).add("BrandId", brandId).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetAddProduct).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        productByBrandBean = gson.fromJson(result, ProductByBrandCustomBean.class);
                        if (productByBrandBean == null || productByBrandBean.getData() == null || productByBrandBean.getData().size() == 0) {
                            ProductId = "0";
                            ProductName = "";
                            OrigenProductName = "";
                            productSaveList.clear();
                            handler.obtainMessage(7,result).sendToTarget();
                        } else {
                            productSaveList.clear();
                            for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                                productSaveList.add(productByBrandBean.getData().get(i).getDescribes());
                            }
                            ProductId = "" + productByBrandBean.getData().get(0).getId();
                            OrigenProductName = "" + productByBrandBean.getData().get(0).getDescribes2();
                            ProductName = "" + productByBrandBean.getData().get(0).getDescribes2();
                            handler.obtainMessage(7,result).sendToTarget();
                        }


                    } else {
                        response.close();
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Asks for a brand's colorants by the brand's original name. When IsSucess is true, the
     * reply's Data replaces colorantListBeans and, when it is not empty, the name and code lists,
     * and message 5 clears the shown pick. Parsing errors are only printed.
     */
    protected void getColorantsByBrand(String brandName) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandName", brandName)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetColorantsByBrand)
                    .post(formBody)
                    .build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        try {
                            if (Boolean.valueOf(new JSONObject(result).getBoolean("IsSucess"))) {
                                String colorantsJson = new JSONObject(result).getString("Data");
                                Gson gson = new Gson();
                                colorantListBeans = gson.fromJson(colorantsJson, new TypeToken<ArrayList<AddNewCustomFormulaInitBean.ColorantsSetBean>>() {
                                }.getType());
                                // An empty or missing colorant list sends no message and leaves
                                // the names and codes empty, as the brand pick cleared them.
                                if (colorantListBeans != null && colorantListBeans.size() > 0) {
                                    colorantsSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
                                    }

                                    colorantsCodeSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
                                    }
                                    handler.obtainMessage(5,result).sendToTarget();

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }

    /**
     * Requests the models of OriginalMaker; the argument is not put into the form. A non-empty
     * reply fills autoSaveList, sets isMakerItemHasSelect so the model dialog uses these models,
     * and sends message 6 to clear the old model pick. An empty reply sets saveAutoBeans to null
     * and sends nothing.
     */
    protected void getAutoByMakerCustomData(String manufacturerId) {
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId).add("OriginalManufacture", OriginalMaker).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetMergeAddAuto).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(result, AutoByMakerBean.class);
                        autoSaveList.clear();
                        if (autoByMakerBean != null && autoByMakerBean.getData() != null && autoByMakerBean.getData().size() > 0) {
                            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                                autoSaveList.add(autoByMakerBean.getData().get(i).getDescribes());
                            }
                        } else {
                            saveAutoBeans = null;
                            return;
                        }

                        isMakerItemHasSelect = true;
                        handler.obtainMessage(6,result).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Sizes a ListView so all of its rows show, since the layer lists sit inside a scrolling form.
     * Each row view is built and measured without constraints, and the heights are summed, plus
     * one divider between each pair of rows. Three 40 px rows with 2 px dividers give 120 + 2 * 2
     * = 124 px. With no rows the result is minus one divider height.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }

    @Override
    public void onColorPicked(int color) {
        tv_save_rgb.setText(int2Hex(color));
        tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(int2Hex(color)));
    }

    /**
     * Drops the alpha byte and prints six upper-case hex digits, so 0x80123ABC becomes "#123ABC".
     */
    public static String int2Hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private void commitStandardAdd(String source) {
    }

    private void showAddMakerClickDialog(String source){

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
