/*
 * Lets the user turn a fetched formula into a custom formula, edit it and submit it. Setup reads
 * the source formula's keys from intent extras and posts them to the init endpoint. A successful
 * reply is stored in saveFormulaInitBean and then fills the hidden form: text fields, pick lists
 * and up to three colorant layers. Pick dialogs and search dialogs change shared fields: TextViews
 * show display names, while the Origen and Original fields hold the names that go to the server.
 * OkHttp callbacks run on worker threads; they write fields and post numbered messages to the
 * handler, which updates views on the main thread. Save validates the form, encodes the pictures
 * off the main thread, builds JSON from the three layer adapters and posts it.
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
import com.sydara.autopaint.phone.model.CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants;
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
 * Screen for saving an OEM formula as a custom formula. Holds its views, adapters,
 * dialogs, selection positions and formula data.
 *
 * description: 保存到自定义配方
 *
 * Screen that saves an OEM formula as a custom formula. It reads its inputs from intent extras,
 * fetches init data from the server and lets pictures be attached to the formula.
 *
 * Form for saving a custom formula. It holds up to three ordered colorant layers plus attributes
 * such as brand, product, colour, manufacturer, model, years, colour group, coat type, customer
 * and formula maker.
 *
 * This screen edits a formula before it is saved. It has up to three colorant layer lists and
 * fields for brand, product, maker, car, color group, color type, RGB and customer. It handles its
 * own clicks, list selections, color picks and check changes.
 *
 * Screen for saving an OEM formula as a custom formula: picks brand and colorant from list dialogs
 * and adds manufacturers, models, coats and color groups through the server.
 *
 * Screen for saving a formula with a chosen product and a set of car models picked through a
 * search dialog.
 *
 * Activity that saves an OEM2 formula as a custom formula: it validates the form before commit,
 * encodes the attached pictures as text, and sends the formula to the server with its colorant layers.
 *
 * The OkHttp callbacks below run off the main thread. Results are written to fields first and then
 * announced through the handler: 2 is a server error or status code, 3 is a network failure text,
 * 4 a query result, 5 colorants, 6 autos, 7 products.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener{
    private static String TAG = "SaveOem2CustomFormulaActivity";

    /**
     * Bound in initAddFormulaView, which runs only after the init reply arrives, so these stay
     * null while the form is hidden.
     */
    TextView tv_save_formula_create_date,tv_save_formula_maker,tv_save_year_end,tv_formula_add,tv_formula_clear;
    FrameLayout fl_save_formula_create_date,fl_save_year_end_click,fl_save_formula_maker;

    private ListView mContentListView;
    private LinearLayout ll_save_content;


    private TextView tv_fy_choose,tv_add_layor,tv_add_colorrants,tv_layor_num01,tv_layor_num02,tv_layor_num03,tv_search_new_result,tv_tab_baseinfo,tv_tab_colorantinfo;
    private TextView tv_fy_choose_item;

    private GridView gv_add_pic;

    /**
     * et_search is rebound each time a search dialog opens, so it always points at the field of
     * the dialog built last.
     */
    private EditText et_save_colordes,et_search,et_add_maker,et_add_Maker,et_add_auto;
    private EditText tv_save_standard_color;
    private ImageView iv_delete_layor01,iv_delete_layor02,iv_delete_layor03,iv_add_colorgroup,iv_add_new_click,iv_empty,iv_query_delete,iv_add_maker,iv_add_tuceng,iv_add_car;
    /**
     * Null until a brand is picked and getProductByBrand gets a 200 reply. While it is null, the
     * product dialog reads ids and names from saveProductBeans; after that it reads this bean's
     * data at the same position.
     */
    private ProductByBrandCustomBean productByBrandBean =null;
    /**
     * Written by getAutoByMakerCustomData on an OkHttp thread. Read by handler message 13, the
     * multi-select auto dialog, and the query page once a maker has been picked.
     */
    private AutoByMakerBean autoByMakerBean = null;

    private String FormulaType = "1";
    private String title = "";
    private String SaveType = "0";

    /**
     * Customer and colorist name and id go unchanged into the submit body. initSaveFormulaData
     * sets the id to "0" when the init data has no name.
     */
    private String CustomerName = "";
    private String CustomerId = "";
    private String FormulaMakerName = "";
    private String FormulaMakerId = "";

    private TextView tv_cancle,tv_commit;
    private RelativeLayout mDialogContent;
    /**
     * Version is sent with the init request; Layer is only read from the extras.
     */
    String Version = "";
    String Layer = "";

    /**
     * The picture grid adapter is built around tempSelectList. Appending bitmaps to that list and
     * notifying the adapter is enough to show them.
     */
    public GridvViewPicAdapter mAdapter;
    public List<Bitmap> tempSelectList= new ArrayList<>();

    String imgString;
    /**
     * Holds the picture string from the init data first. savePicAfterCommit later replaces it with
     * the caret-joined Base64 of the grid's pictures, and makeSubmitBodyJson sends that value.
     */
    String img2Base64String = "";
    private QueryResultAdapter queryMakerAdapter;
    Dialog queryMakerDialog;


    private ShowTextListviewAdapter mTextListviewAdapter;
    private ShowTextListview2DatasAdapter mTextListview2DatasAdapter;
    /**
     * Kept so initQueryPageView can detach the previous watcher before it attaches a new one,
     * which leaves at most one watcher held here.
     */
    TextWatcher mTextWatcher;


    /**
     * One adapter per layer. Each is created on first use by the add-colorant or add-layer
     * buttons, or from the init data. A null adapter means that layer never held rows.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;

    /**
     * These values come from intent extras. ProductName is replaced when a product's original name
     * in the init data matches OrigenProductName.
     */
    String BrandName = "";
    String SelectUnit = "";
    String PaintAmount = "";
    String ColorId = "";
    String ColorCode = "";
    String ProductName = "";
    /**
     * The Origen names are the ones written into the submit body, while the plain names are only
     * displayed.
     */
    String OrigenBrandName = "";
    String OrigenProductName = "";

    private ListView lv_save_layor01,lv_save_layor02,lv_save_layor03;

    /**
     * Parsed on an OkHttp thread in OemSaveCustomInit. The UI thread reads it only after
     * runOnUiThread hands control to initAddFormulaView.
     */
    private AddNewCustomFormulaInitBean saveFormulaInitBean;

    private Dialog saveColorantsDialog,saveBrandDialog,saveProductDialog,saveColorGroupDialog,
            saveColorTypeDialog,saveCustomerDialog,saveStandardCodeDialog,saveAutoDialog,saveMakerDialog,saveYearDialog;


    private TextView tv_save_colorrants,tv_save_brand,tv_save_product,tv_save_year,tv_save_color_group,tv_save_auto,
            tv_save_color_type,tv_save_customer,tv_save_maker,tv_save_rgb;

    private FrameLayout fl_save_colorrants_click,fl_save_brand_click,fl_save_product_click,fl_save_year_click,fl_save_color_group_click,
            fl_save_colordes_click,fl_save_auto_click,fl_save_color_type_click,fl_save_customer_click,fl_save_maker_click,fl_save_rgb_click,
            fl_save_standard_color_click;

    private FrameLayout fl_back_click_dialog;


    private TextView tv_empty;

    private EditText et_add_standard;

    private TextView tv_save_rgb_value_show;

    private String BrandId;
    private String ProductId;
    private String UserName;
    private String Password;
    private String ParentInnerColorCode;

    private List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> list_save_colorants;

    private ListView listview_query_result;
    private QueryResultAdapter queryResultAdapter,queryResultAutoAdapter;


    private String ColorDesc;
    ChooseMoreItemAdapter moreItemAdapter,moreItemColorGroupAdapter;
    private ChooseMoreItemWhiteAdapter moreAutoItemAdapter;
    ChooseMoreItemWhiteAdapter moreItemColorCodeAdapter;

    /**
     * 保存自定义公式的 颜色种类
     */
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;
    /**
     * The name list and the code list are built in the same order as colorantListBeans, so one
     * index selects the same colorant in all three. A value of -1 means nothing is picked, and the
     * add-colorant button refuses to add.
     */
    private List<String> colorantsSaveList = new ArrayList<>();
    private List<String> colorantsCodeSaveList = new ArrayList<>();
    private int currSaveColorantsSelectPosition = -1;

    /**
     * 保存自定义公式的 品牌种类
     */
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    /**
     * Display names in saveBrandBeans order; the brand dialog indexes both with the tapped
     * position.
     */
    private List<String> brandSaveList = new ArrayList<>();
    // 品牌适用品牌
    private int currSaveBrandSelectPosition = 0;

    /**
     * 保存产品种类
     */
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans = null;
    /**
     * Mirrors saveProductBeans at first. getProductByBrand rebuilds it from productByBrandBean,
     * and from then on the product dialog indexes that bean instead.
     */
    private List<String> productSaveList = new ArrayList<>();
    private int currSaveProductSelectPosition = 0;

    /**
     * 保存色组种类
     */
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans = null;
    /**
     * Names in saveColorGroupBeans order, so a tap's position also finds the original group name.
     * UpdateAddData rebuilds the list after a new group is added.
     */
    private List<String> colorGroupSaveList = new ArrayList<>();
    private int currSaveColorGroupSelectPosition = -1;

    /**
     * 保存色类
     */
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans = null;
    /**
     * Names in saveColorTypeBeans order, rebuilt by UpdateAddData after a new coat is added.
     */
    private List<String> colorTypeSaveList = new ArrayList<>();
    private int currSaveColorTypePosition = -1;


    /**
     * 保存客户
     */
    // 客户名
    private List<String> customerSaveList = new ArrayList<>();
    /**
     * The customer list dialog reads this list. Customer search results reach the form through the
     * query page instead.
     */
    private int currSaveCustomerPosition = 0;


    /**
     * 保存标准色号
     */

    // 品牌标准代号
    private List<String> standardCodeSaveList = new ArrayList<>();
    private int currSaveStandardCodePosition = 0;


    /**
     * 保存自定义公式的 汽车制造商信息
     */
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans = null;
    /**
     * Maker names from the init data. The maker search page builds its rows from saveAutoFacBeans
     * directly rather than from this list.
     */
    private List<String> autoFacSaveList = new ArrayList<>();
    private int currSaveAutoFacPosition = 0;

    /**
     * 保存自定义公式的 汽车信息
     */
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans = null;
    /**
     * Filled from the init car list and replaced by getAutoByMakerCustomData when a maker's autos
     * arrive; handler message 6 checks its size.
     */
    private List<String> autoSaveList = new ArrayList<>();
    private int currSaveAutoPosition = 0;


    /**
     * 保存年份
     */
    // 年份
    private List<String> yearSaveList = new ArrayList<>();
    /**
     * Holds the years 1960 through the current year, newest first, so position 0 is the current
     * year.
     */
    private int currSaveYearPosition = 0;

    /**
     * Overwritten from the init data and forced to "#ffffff" unless it is seven characters long.
     */
    private String CurrRgb;

    /**
     * Null until filled. Each element is itself a list of colorants.
     */
    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList = null;
    /**
     * Number of layers in use, 1 to 3. Deleting layer 1 sets it to -1: commit refuses to submit
     * and the add-layer button restores a single empty layer 1.
     */
    private int layerSize = 1;
    /**
     * Backing lists for the three layer adapters. initSaveFormulaData replaces them with the init
     * data's layer lists, so adapter rows and these lists are the same objects.
     */
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03 = new ArrayList<>();

    /**
     * The layer that receives added colorants and whose list is shown. It becomes 0 after layer 1
     * is deleted, so the add-colorant button falls through to the "add a new layer" toast.
     */
    private int mCurrLayorPosition = 1;
    private String  colorTextValue = "";

    /**
     * Set by the four add buttons to "maker", "auto", "tuceng" or "colorgroup" before
     * showAddMakerDialog. commitMakerAdd and UpdateAddData both branch on it.
     */
    private String addType = "";
    private Dialog addMakerDialog = null;

    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData1 = new ArrayList<>();        // 1层 调色剂拷贝数据
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData2 = new ArrayList<>();        // 2层 调色剂拷贝数据
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData3 = new ArrayList<>();
    /**
     * Copies of each init layer's rows, made field by field, so later edits in the adapters leave
     * these untouched.
     */
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit2 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit3 = new ArrayList<>();
    private String gvClickPositionData = "";
    /**
     * Display name and id of the picked maker. ManufacturerId goes into the submit body as text.
     */
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String ManufacturerIdId = "";
    /**
     * Auto names from the init data, split on commas. The multi-select dialog starts its chips
     * from this list and replaces it on OK.
     */
    private List<String> AutoArrayInit = new ArrayList<>();
    List<String> AutoCopyData = new ArrayList<>();

    List<String> StandardColorCopyData = new ArrayList<>();
    /**
     * Decimal separator preference, "." by default. OemSaveCustomInit uses it to normalize
     * PaintAmount.
     */
    String defDot;
    private List<String> StandardCodeArrayInit = new ArrayList<>();
    private Dialog addAutoDialog = null;
    private Dialog addStandardDialog = null;
    private Boolean isMakerAdd = false;
    private Boolean isAutoAdd = false;
    /**
     * Broadcast by handler message 9 after a successful submit, before the screen closes.
     */
    private Intent intent = new Intent("com.sydara.delete.RECEIVER");

    /**
     * Built when the activity is constructed on the main thread, so every message runs on the UI
     * thread. Worker callbacks store their results in fields first and then send the message
     * number that tells what changed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Status codes and exception texts arrive in obj, but only the generic failure
                // text is shown, and the loading dialog closes.
                case 2:
                case 3:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("", "Operation failed"));
                    DialogLoadingUtils.closeDialog();
                    break;
                // queryResultBean was written by the sender before the message. A null bean or an
                // empty data list shows the empty view instead of rows.
                case 4:
                    if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        // The adapter is cleared before the new rows are set, so rows from an
                        // earlier keystroke do not stay mixed in.
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    }
                    break;
                // A new brand's colorants have arrived. The shown pick is cleared so the user
                // chooses again from the new list.
                case 5:
                    tv_save_colorrants.setText("");
                    break;
                case 6:
                    // A maker's autos have arrived. Any chosen autos are dropped either way; the
                    // position becomes 0 when there are autos and -1 when there are none.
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
                    // Shows the first product, which matches the ProductId the callback took from
                    // element 0. An empty list leaves the field blank.
                    if (productSaveList == null || productSaveList.size() == 0) {
                        tv_save_product.setText("");
                    } else {
                        tv_save_product.setText(productSaveList.get(0));
                    }
                    break;
                case 8:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished") );
                    finish();
                    break;
                // Submit success: broadcasts the prepared intent, shows the success toast and
                // closes the screen.
                case 9:
                    DialogLoadingUtils.closeDialog();
                    sendBroadcast(intent);
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    break;
                case 10:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 11:
                    // Sent by delayRunMaker with the typed text. When the adapter holds no rows,
                    // the text is shown in the new-result slot of the search dialog.
                    String makerSearchText = msg.obj + "";
                    if (queryMakerAdapter.mList == null || queryMakerAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(makerSearchText);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                    break;
                case 12:
                    // Same as 11, for the auto search dialog and its adapter, sent by
                    // delayRunAuto.
                    String autoSearchText = msg.obj + "";
                    if (queryResultAutoAdapter.mList == null || queryResultAutoAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(autoSearchText);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                    break;
                case 13:
                    // Turns autoByMakerBean into result rows. With no autos it returns with an
                    // empty queryResultBean; otherwise it fills the auto adapter and runs
                    // delayRunAuto after 500 ms to apply the typed filter again.
                    queryResultBean = new QueryResultBean();
                    if (autoByMakerBean == null || autoByMakerBean.getData() == null || autoByMakerBean.getData().size() == 0) {
                        return;
                    } else {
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
                            queryResultAutoAdapter.setList(mCurrResultDataBeans);
                            queryResultAutoAdapter.updateFilterValues();
                            handler.postDelayed(delayRunAuto, 500);
                            isAutoAdd = false;
                        }
                    }
                    break;
                case 15:
                    // The shown messages use translation keys with English fallbacks; 15 and 16
                    // also close the loading dialog.
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NI0000060", "Data already exists") );
                    DialogLoadingUtils.closeDialog();
                    break;
                case 16:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully") );
                    DialogLoadingUtils.closeDialog();
                    break;
                case 17:
                    // obj is normally a String holding a translation key; an Integer status code is
                    // turned into text.
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo(msg.obj + "", "Operation failed") );
                    DialogLoadingUtils.closeDialog();
                    break;
            }
        }
    };

    /**
     * Captured from the form by commitAddCustomFormula just before validation; makeSubmitBodyJson
     * then reads them. rgb keeps its default only until the first capture.
     */
    private String brand = "";
    private String product = "";
    private String colorDes = "";
    private String rgb = "ffffff";
    private String maker = "";
    private String auto = "";
    private String yearFirst = "";
    private String yearLast = "";
    private String standard = "";
    private String years = "";
    private String type = "";
    private String group = "";
    private String customer = "";
    private String formulaMakerName = "";
    private String defUnitId = "1";
    /**
     * Shared between OkHttp callbacks, the handler and result taps. Callbacks assign it before
     * they send message 4, and taps index its data when the adapter list is empty.
     */
    private QueryResultBean queryResultBean = null;
    /**
     * Which field the query page serves: "maker", "auto", "CustomerName" or "FormulaMakerName".
     * delayRun, row taps and the page's first list all branch on it.
     */
    private String ItemKey = "";
    private String LikeKey = "";
    /**
     * Set by a row tap so the next debounced run only resets the flag and does not query.
     */
    private Boolean isItemClick = false;
    /**
     * Set once a maker's autos have arrived; the auto query page then lists that maker's autos
     * instead of all autos.
     */
    private Boolean isMakerItemHasSelect = false;

    private Dialog queryPageDialog = null;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;

    private String editString = "";
    private String editStringAuto = "";
    private String editStringMaker = "";
    private String selectPositionData = "";
    /**
     * Original maker name. It goes out as Manufacturer and OriginalManufacturer, and it is the key
     * getAutoByMakerCustomData sends.
     */
    private String OriginalMaker = "";
    private String Auto = "";
    private String AutoId = "";
    private String OriginalAuto = "";
    private String ColorGroup = "";
    private String ColorType = "";
    private String OrigenColorGroup = "";
    private String OrigenColorType = "";

    // 输入停顿后，按当前查询项查询或过滤结果
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // afterTextChanged removes this runnable and posts it again 500 ms later, so it runs
            // once typing pauses. A pending run after a row tap is swallowed by the flag.
            if (isItemClick) {
                isItemClick = false;
            } else if ("".equals(editString.trim())) {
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

    // 输入停顿后过滤厂商列表
    private Runnable delayRunMaker = new Runnable() {
        @Override
        public void run() {
            // Same debounce for the maker list. Here the flag swallows one run after a tap, and
            // empty text clears the maker adapter.
            if (isItemClick) {
                isItemClick = false;
            } else if ("".equals(editStringMaker.trim())) {
                queryMakerAdapter.clearList();
                queryMakerAdapter.notifyDataSetChanged();
            } else if (editStringMaker != null && editStringMaker.trim().length() != 0 && queryMakerAdapter != null) {
                // After filtering, message 11 passes the typed text so the handler can show it
                // when no row matched.
                queryMakerAdapter.getFilter().filter(editStringMaker.trim());
                queryMakerAdapter.notifyDataSetChanged();
                handler.obtainMessage(11, editStringMaker.trim()).sendToTarget();
            }
        }
    };

    // 输入停顿后过滤车型列表
    private Runnable delayRunAuto = new Runnable() {
        @Override
        public void run() {
            // Auto-list counterpart, posted 400 ms after typing in the multi-select dialog and 500
            // ms after message 13 loads the rows.
            if (isItemClick) {
                isItemClick = false;
            } else if ("".equals(editStringAuto.trim())) {
                queryResultAutoAdapter.clearList();
                queryResultAutoAdapter.notifyDataSetChanged();
            } else if (editStringAuto != null && editStringAuto.trim().length() != 0 && queryResultAutoAdapter != null) {
                queryResultAutoAdapter.getFilter().filter(editStringAuto.trim());
                queryResultAutoAdapter.notifyDataSetChanged();
                // Message 12 passes the typed text so the handler can show it when the filtered
                // auto list is empty.
                handler.obtainMessage(12, editStringAuto.trim()).sendToTarget();
            }
        }
    };


    private TextView tv_right_text;

    /**
     * initView does all setup and starts the init request. The form stays hidden until that reply
     * arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_formula);
        initView();
    }

    /**
     * Also run again by restartActivity, which makes the clear button re-read the extras and
     * refetch the init data.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the navigation bar is made translucent.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Stored login credentials; most requests in this screen send them as form fields.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        // Resize mode keeps focused fields above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ll_save_content = (LinearLayout) findViewById(R.id.ll_save_content);
        // Hidden until initAddFormulaView runs, so a failed init leaves an empty screen.
        ll_save_content.setVisibility(View.GONE);
        initLanguage();

        // Absent extras come back as null. The init request replaces null only for ColorCode, Auto
        // and SelectUnit.
        Intent intent = getIntent();
        BrandName = intent.getStringExtra("BrandName");
        BrandId = intent.getStringExtra("BrandId");
        SelectUnit = intent.getStringExtra("SelectUnit");
        PaintAmount = intent.getStringExtra("PaintAmount");
        ProductId = intent.getStringExtra("ProductId");
        ProductName = intent.getStringExtra("ProductName");
        OrigenProductName = intent.getStringExtra("OrigenProductName");
        ColorId = intent.getStringExtra("ColorId");
        SaveType = intent.getStringExtra("SaveType");
        ColorCode = intent.getStringExtra("ColorCode");
        title = intent.getStringExtra("title");
        Version = intent.getStringExtra("Version");
        Layer = intent.getStringExtra("Layer");
        Manufacturer = intent.getStringExtra("Manufacturer");
        Auto = intent.getStringExtra("Auto");
        ColorDesc = intent.getStringExtra("ColorDesc");
        CurrRgb = intent.getStringExtra("CurrRgb");
        ParentInnerColorCode = intent.getStringExtra("ParentInnerColorCode");

        try {
            // The title extra read above is replaced by the translated "save as custom formula"
            // title.
            title = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_CorrectFormula_SaveAs", "Save as a customize formula");

            setSupportActionBar(initToolbar());

            setTitleName(title);

            setTitleBack(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so that a run through restartActivity starts with no copied auto or
        // standard-code picks.
        if (AutoCopyData != null) {
            AutoCopyData.clear();
        }
        if (StandardColorCopyData != null) {
            StandardColorCopyData.clear();
        }
        defDot = PrefUtils.getString(mContext, "default_dot", ".");
        gv_add_pic = (GridView) findViewById(R.id.gv_add_pic);
        // The adapter shares tempSelectList with onActivityResult and initImgData; both append to
        // that list and then notify the adapter.
        mAdapter = new GridvViewPicAdapter(mContext, tempSelectList);
        gv_add_pic.setAdapter(mAdapter);

        // The cell after the last picture is the "add picture" cell
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the picture count is the trailing add cell. With two
                // pictures, cells 0 and 1 are pictures and cell 2 opens the picker; taps on
                // pictures do nothing.
                if (position == tempSelectList.size()) {
                    PhotoSelectUtils.pickImage(SaveOem2CustomFormulaActivity.this, 1);
                }
            }
        });

        OemSaveCustomInit();
    }

    /**
     * Handles only a successful result for the picker's request code. Each returned path is
     * decoded to a bitmap and appended, then the grid refreshes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PhotoSelectUtils.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths.size() > 0) {

                    for (int i = 0; i < paths.size(); i++) {
                        Bitmap bitmap = ImageUtils.getBitmap(paths.get(i));
                        tempSelectList.add(bitmap);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /**
     * Maps label view ids to translation keys and applies them in one call under the
     * AddEditFormulaPage section.
     */
    private void initLanguage() {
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


        UICommUtility.LanguageTranslateControls(this, "AddEditFormulaPage", controls);
    }

    /**
     * Posts the source formula's keys to the init endpoint. A 200 reply with data is parsed on the
     * OkHttp thread into saveFormulaInitBean, then initAddFormulaView runs on the UI thread. A
     * null body, a non-200 reply or a failure only closes the loading dialog and leaves the form
     * hidden. Without network only a toast shows.
     */
    private void OemSaveCustomInit() {

        if (NetConn.isNetwork(mContext)) {

            DialogLoadingUtils.createLoadingDialog(mContext, "");

            // Normalize the decimal separator to "."
            if (",".equals(defDot)) {
                PaintAmount = PaintAmount.replace(",", ".");
            } else if ("，".equals(defDot)) {
                PaintAmount = PaintAmount.replace("，", ".");
            } else {
                PaintAmount = PaintAmount.replace(",", ".");
            }

            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("BrandId", BrandId)
                    .add("InnerColorId", ColorId)
                    .add("ProductId", ProductId)
                    .add("Version", Version)
                    .add("Manufacture", Manufacturer)
                    .add("StandardCode", ColorCode == null ? "" : ColorCode)
                    .add("Auto", Auto == null ? "" : Auto)
                    .add("Input", "" + PaintAmount)
                    .add("SelectUnit", SelectUnit == null ? "" : SelectUnit)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.OemSaveCustomInit)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Message 3 shows the failure toast and closes the dialog; the posted close
                    // runs on the UI thread too.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String initJson = response.body().string();
                        Gson gson = new Gson();
                        // Gson runs on the OkHttp thread; the field is read only after the
                        // hand-off to the UI thread below.
                        saveFormulaInitBean = gson.fromJson(initJson, AddNewCustomFormulaInitBean.class);
                        if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    DialogLoadingUtils.closeDialog();
                                }
                            });
                            return;
                        }
                        // runOnUiThread runs the Thread object only as a Runnable, so no extra
                        // thread starts; initAddFormulaView and the dialog close run on the UI
                        // thread.
                        runOnUiThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initAddFormulaView();
                                DialogLoadingUtils.closeDialog();
                            }
                        }));
                    } else {
                        // The body is closed unread on non-200, and only the loading dialog
                        // closes.
                        response.close();
                        runOnUiThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                            }
                        }));
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Decodes the picture string off the main thread into a local list, then appends the bitmaps
     * to the grid list in onPostExecute on the UI thread, so the adapter's list changes only
     * there.
     */
    private void initImgData(final String imgString) {
        new AsyncTask<Object, Object, Object>() {
            private final List<Bitmap> decoded = new ArrayList<>();

            @Override
            protected Object doInBackground(Object... params) {
                if (imgString != null && !"".equals(imgString)) {
                    try {
                        // Several Base64 images are joined with "^"
                        if (imgString.contains("^")) {
                            // split takes a regex, so the caret is escaped. "A^B" gives two
                            // images.
                            String[] imgArray = imgString.split("\\^");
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
                return "";
            }


            @Override
            protected void onPostExecute(Object o) {
                tempSelectList.addAll(decoded);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }.execute(0);
    }

    /**
     * Searches customers by name. The reply becomes queryResultBean and message 4 fills the open
     * query page. On failure only the loading dialog closes, so the page keeps its last rows.
     */
    private void getCustomer(String customerName) {
        FormBody body = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("CustomerName", customerName)
                .build();

        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetCustomer)
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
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
                    // Non-200 sends the status code with message 2, which shows the generic
                    // failure toast.
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    /**
     * Same flow as getCustomer for colorists: parse into queryResultBean, then message 4 fills the
     * query page.
     */
    private void GetMaker(String makerName) {
        FormBody body = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("FormulaMakerName", makerName)
                .build();

        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetMaker)
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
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
     * 获取当前年份
     */
    public static int getCurrentYear() {
        // Gives the upper bound for the year list, read from the current date through a "yyyy"
        // format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String year = dateFormat.format(new Date());
        return Integer.parseInt(year);
    }

    /**
     * Runs on the UI thread once the init reply is stored. It binds the form views, wires the
     * layer controls and the field pickers, stamps today's date, then fills everything through
     * initSaveFormulaData. The four add icons get this activity as listener first; later lines
     * replace it with their own handlers.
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
        tv_save_formula_maker = (TextView) findViewById(R.id.tv_save_formula_maker);
        tv_save_formula_create_date = (TextView) findViewById(R.id.tv_save_formula_create_date);
        tv_save_year_end = (TextView) findViewById(R.id.tv_save_year_end);

        tv_formula_clear = (TextView) findViewById(R.id.tv_formula_clear);
        tv_formula_add = (TextView) findViewById(R.id.tv_formula_add);

        // Save and clear go through onClick's switch; the other controls get their own listeners.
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

        iv_add_tuceng = (ImageView) findViewById(R.id.iv_add_tuceng);
        iv_add_tuceng.setOnClickListener(this);

        iv_add_colorgroup = (ImageView) findViewById(R.id.iv_add_colorgroup);
        iv_add_colorgroup.setOnClickListener(this);

        iv_add_maker = (ImageView) findViewById(R.id.iv_add_maker);
        iv_add_maker.setOnClickListener(this);

        iv_add_car = (ImageView) findViewById(R.id.iv_add_car);
        iv_add_car.setOnClickListener(this);

        //多语言配置,提示语言配置
        tv_save_brand.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_color_type.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_maker.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_product.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_color_group.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_auto.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_colorrants.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));


        et_save_colordes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor shows only while the description field has focus.
                if (hasFocus) {
                    et_save_colordes.setCursorVisible(true);// 设置输入框中的光标可见
                } else {
                    et_save_colordes.setCursorVisible(false);
                }
            }
        });

        // 切换不同的层级
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
        tv_add_colorrants.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Needs a picked colorant and non-empty pick text. Message 5 and a brand change
                // clear both, which blocks adding until a new pick.
                if (-1 != currSaveColorantsSelectPosition && !"".equals(tv_save_colorrants.getText().toString().trim())) {

                    // 现在是要加到哪里
                    if (mCurrLayorPosition == 1) {
                        for (int i = 0; i < colorantsAdapterData01.size(); i++) {
                            AddNewCustomFormulaInitBean.ColorantsSetBean currentColorant = colorantListBeans.get(currSaveColorantsSelectPosition);
                            AddNewCustomFormulaInitBean.DataBean.ColorantsBean adapterData =
                                    colorantsAdapterData01.get(i);

                            String currentCode = currentColorant.getColorantCode();
                            String existingCode = adapterData.getColorantCode();
                            if (currentCode.equals(existingCode)) {
                                // The duplicate toast is posted to the handler and shows after
                                // this click returns, and nothing is added.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089",
                                                "Colorant has exist"));
                                    }
                                });
                                return;
                            }
                        }
                        // 设置数据类型
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean newColorant = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        newColorant.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                        newColorant.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                        newColorant.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                        newColorant.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                        // New rows start with quantity 1; the layer adapter holds any later edits.
                        newColorant.setQantity(Double.valueOf("1"));
                        // Built on first use around colorantsAdapterData01; rows are then added
                        // through the adapter's own list.
                        if (saveLayor01Adapter == null) {
                            saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext,1);
                            lv_save_layor01.setAdapter(saveLayor01Adapter);
                        }
                        saveLayor01Adapter.getList().add(newColorant);
                        // The row is already in the list, so the measured height includes it; the
                        // list gets a fixed height because it sits inside the form's layout.
                        setListViewHeightBasedOnChildren(lv_save_layor01);
                        saveLayor01Adapter.notifyDataSetChanged();
                    } else if (mCurrLayorPosition == 2) {
                        // Layer 2 follows the same duplicate check and row setup as layer 1.
                        for (int i = 0; i < colorantsAdapterData02.size(); i++) {
                            AddNewCustomFormulaInitBean.ColorantsSetBean currentColorant = colorantListBeans.get(currSaveColorantsSelectPosition);
                            AddNewCustomFormulaInitBean.DataBean.ColorantsBean adapterData =
                                    colorantsAdapterData02.get(i);
                            String currentCode = currentColorant.getColorantCode();
                            String existingCode = adapterData.getColorantCode();
                            if (currentCode.equals(existingCode)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089",
                                                "Colorant has exist"));
                                    }
                                });
                                return;
                            }
                        }
                        // 设置数据类型
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean newColorant = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        newColorant.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                        newColorant.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                        newColorant.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                        newColorant.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                        newColorant.setQantity(Double.valueOf("1"));
                        if (saveLayor02Adapter == null) {
                            saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext,2);
                            lv_save_layor02.setAdapter(saveLayor02Adapter);
                        }
                        saveLayor02Adapter.getList().add(newColorant);
                        setListViewHeightBasedOnChildren(lv_save_layor02);
                        saveLayor02Adapter.notifyDataSetChanged();

                    } else if (mCurrLayorPosition == 3) {
                        // Layer 3 follows the same duplicate check and row setup as layer 1.
                        for (int i = 0; i < colorantsAdapterData03.size(); i++) {
                            AddNewCustomFormulaInitBean.ColorantsSetBean currentColorant = colorantListBeans.get(currSaveColorantsSelectPosition);
                            AddNewCustomFormulaInitBean.DataBean.ColorantsBean adapterData =
                                    colorantsAdapterData03.get(i);
                            String currentCode = currentColorant.getColorantCode();
                            String existingCode = adapterData.getColorantCode();
                            if (currentCode.equals(existingCode)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089",
                                                "Colorant has exist"));
                                    }
                                });
                                return;
                            }
                        }
                        // 设置数据类型
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean newColorant = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        newColorant.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                        newColorant.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                        newColorant.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                        newColorant.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                        newColorant.setQantity(Double.valueOf("1"));
                        if (saveLayor03Adapter == null) {
                            saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext,3);
                            lv_save_layor03.setAdapter(saveLayor03Adapter);
                        }
                        saveLayor03Adapter.getList().add(newColorant);
                        setListViewHeightBasedOnChildren(lv_save_layor03);
                        saveLayor03Adapter.notifyDataSetChanged();
                    } else {
                        // Reached when the target is 0, which happens after layer 1 is deleted.
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000090","Please add a new layor"));
                    }
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000088","Please select colorant"));
                }
            }
        });

        // 再加一层按钮
        tv_add_layor.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // At most three layers. A new layer opens only when the last layer has at least
                // one colorant; it becomes the target and the only list shown.
                if (layerSize == 3) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000006",
                            "You can only add up to three layers"));
                } else if (layerSize == 1) {
                    if (null == saveLayor01Adapter || saveLayor01Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002",
                                "Please add colorant in the first layer first"));
                    } else {
                        // Layer 2 is created and selected, and its adapter is built if needed.
                        mCurrLayorPosition = 2;
                        layerSize += 1;
                        if (saveLayor02Adapter == null) {
                            saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext,2);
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

                    }
                } else if (layerSize == 2) {
                    if (null == saveLayor02Adapter || saveLayor02Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003",
                                "Please add colorant in the second layer first"));
                    } else {
                        // Layer 3 is created the same way once layer 2 has a colorant.
                        mCurrLayorPosition = 3;
                        layerSize += 1;
                        if (saveLayor03Adapter == null) {
                            saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext,3);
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
                    }
                } else if (layerSize < 0) {

                    // layerSize is -1 after layer 1 was deleted. The button then restores a single
                    // empty layer 1 rather than adding a layer.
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


        // 三层点击切换颜色
        tv_layor_num01.setOnClickListener(new View.OnClickListener() {

            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                // Tapping the current tab does nothing. Any other tab becomes the target, and only
                // its list and delete icon show.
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
            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                // Same as the layer 1 tab, for layer 2.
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
            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                // Same as the layer 1 tab, for layer 3.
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


        // 一层移除
        iv_delete_layor01.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Layer 1 stays while a layer 2 adapter exists and more than one layer is in use.
                if (saveLayor02Adapter != null && saveLayor02Adapter.getList().size() >= 0 && layerSize > 1) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000007",
                            "Please delete the second layer first, then delete the first layer"));
                } else {
                    // Deleting layer 1 empties it and hides its tab. layerSize -1 makes commit
                    // refuse, and target 0 makes add-colorant show the new-layer toast.
                    layerSize = -1;
                    mCurrLayorPosition = 0;

                    iv_delete_layor01.setVisibility(View.GONE);
                    tv_layor_num01.setVisibility(View.GONE);

                    if (saveLayor01Adapter != null) {
                        saveLayor01Adapter.cleanList();
                        saveLayor01Adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // 二层移除
        iv_delete_layor02.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Layer 2 stays while a layer 3 adapter exists and three layers are in use.
                if (saveLayor03Adapter != null && saveLayor03Adapter.getList().size() >= 0 && layerSize > 2) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000008",
                            "Please delete the third layer first, then delete the second layer"));
                } else {
                    // Layer 2 is emptied and layer 1 becomes the shown target; layerSize 2 becomes
                    // 1.
                    layerSize -= 1;
                    mCurrLayorPosition = 1;

                    iv_delete_layor02.setVisibility(View.GONE);
                    tv_layor_num02.setVisibility(View.GONE);
                    if (saveLayor02Adapter != null) {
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
            }
        });

        // 三层移除
        iv_delete_layor03.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Layer 3 is emptied and layer 2 becomes the shown target; layerSize 3 becomes 2.
                layerSize -= 1;

                if (saveLayor03Adapter != null) {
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

        fl_save_year_end_click = (FrameLayout)findViewById(R.id.fl_save_year_end_click);

        fl_save_color_group_click = (FrameLayout) findViewById(R.id.fl_save_color_group_click);
        fl_save_color_type_click = (FrameLayout) findViewById(R.id.fl_save_color_type_click);
        fl_save_customer_click = (FrameLayout) findViewById(R.id.fl_save_customer_click);
        fl_save_colorrants_click = (FrameLayout) findViewById(R.id.fl_save_colorrants_click);

        fl_save_formula_maker = (FrameLayout)findViewById(R.id.fl_save_formula_maker);
        fl_save_formula_create_date = (FrameLayout)findViewById(R.id.fl_save_formula_create_date);

        fl_save_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择品牌
                showSaveBrandDialog();
            }
        });

        fl_save_product_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择product
                showSaveProductDialog();
            }
        });

        fl_save_rgb_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择颜色
                colorTextValue = tv_save_rgb.getText().toString().trim();
                // The listener is mContext cast to the picked-color interface; onColorPicked
                // writes the new hex back into the field.
                new ColorPickerDialog.Builder(mContext, Color.parseColor(colorTextValue))
                        .setHexValueEnabled(true)
                        .setOnColorPickedListener((ColorPickerDialog.OnColorPickedListener) mContext)
                        .build()
                        .show();
            }
        });
        fl_save_maker_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择厂商
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
            }
        });
        fl_save_auto_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择汽车车型，需要先选获取厂商
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_choose_maker","Please select manufacturer"));
                } else {
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                }
            }
        });
        // The standard color field is an EditText typed directly; tapping its frame does nothing.
        fl_save_standard_color_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fl_save_year_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "start" and "end" pick which year field the dialog writes and which bound it
                // checks.
                showSaveYearDialog("start");
            }
        });

        // 添加配方结束日期
        fl_save_year_end_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveYearDialog("end");
            }
        });

        fl_save_color_group_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择颜色组
                showSaveColorGroupDialog();
            }
        });
        fl_save_color_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择底涂层
                showSaveColorTypeDialog();
            }
        });
        fl_save_customer_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择客户
                ItemKey = "CustomerName";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_formula_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择配方师
                ItemKey = "FormulaMakerName";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_colorrants_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择Colorants
                showSaveColorantsDialog();
            }
        });

        //获取当前的系统时间。
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        String createDate = simpleDateFormat.format(currentTime);
        // Shown as yyyy-MM-dd; makeSubmitBodyJson sends no creation date.
        tv_save_formula_create_date.setText(createDate);

        fl_save_maker_click.setClickable(true);
        fl_save_auto_click.setClickable(true);
        fl_save_color_group_click.setClickable(true);
        fl_save_color_type_click.setClickable(true);
        // Runs after all views are bound, because it writes into them and builds the layer
        // adapters.
        initSaveFormulaData();

        iv_add_tuceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // addType is set before the dialog opens, because the commit request and the list
                // refresh branch on it.
                addType = "tuceng";
                String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_colortype",
                        "Add Coat");
                showAddMakerDialog(addType, addTitle);
            }
        });

        iv_add_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addType = "maker";
                String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_maker",
                        "Add MFR");
                showAddMakerDialog(addType, addTitle);
            }
        });

        iv_add_colorgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addType = "colorgroup";
                String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_colorgroup",
                        "Add Color Group");
                showAddMakerDialog(addType, addTitle);
            }
        });

        iv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new auto needs a maker; the commit sends OriginalMaker with the new name.
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_choose_maker","Please select manufacturer"));
                } else {
                    addType = "auto";
                    String addTitle = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_auto",
                            "Add Model");
                    showAddMakerDialog(addType, addTitle);
                }
            }
        });
    }

    /**
     * Copies saveFormulaInitBean into the form and into the pick-list state: years, codes, group
     * and coat, autos, pictures, lists, customer, colorist, layers, brand, product, RGB, maker and
     * auto. Nothing happens when the bean or its data is null.
     */
    protected void initSaveFormulaData() {
        if (saveFormulaInitBean != null && saveFormulaInitBean.getData() != null) {

            ll_save_content.setVisibility(View.VISIBLE);
            try {
                if (this.saveFormulaInitBean != null && this.saveFormulaInitBean.getData() != null && this.saveFormulaInitBean.getData().getYearFirstUsed() != null) {
                    // Keeps the first four characters of each year string, so "2015-06-01" shows
                    // "2015". A shorter string throws, and the catch skips the rest of the year
                    // setup.
                    tv_save_year.setText("" + this.saveFormulaInitBean.getData().getYearFirstUsed().substring(0, 4));
                } else {
                    tv_save_year.setText("");
                }

                if (this.saveFormulaInitBean != null && this.saveFormulaInitBean.getData() != null && this.saveFormulaInitBean.getData().getYearLastUsed() != null) {
                    tv_save_year_end.setText("" + this.saveFormulaInitBean.getData().getYearLastUsed().substring(0, 4));
                } else {
                    tv_save_year_end.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The code string is split on commas: "A1,B2" gives two entries, no comma gives one,
            // and null gives one empty entry.
            String colorCodes = this.saveFormulaInitBean.getData().getColorCode();
            if (colorCodes == null) {
                colorCodes = "";
            }
            StandardCodeArrayInit.clear();
            if (colorCodes.contains(",")) {
                String[] colorCodeArray = null;
                colorCodeArray = colorCodes.split(",");
                for (int i = 0; i < colorCodeArray.length; i++) {
                    StandardCodeArrayInit.add(colorCodeArray[i]);
                }
            } else {
                StandardCodeArrayInit.add(colorCodes);
            }

            this.saveFormulaInitBean.getData().getColorGroupName();
            // Looks up the data's original group name in the group set; a match supplies the shown
            // and original names. The last match wins, and no match keeps the earlier values.
            for (int i = 0; i < this.saveFormulaInitBean.getColorGroupSet().size(); i++) {
                if (this.saveFormulaInitBean.getData().getColorGroupName() != null) {
                    if (this.saveFormulaInitBean.getData().getColorGroupName().equals(this.saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName())) {
                        ColorGroup = this.saveFormulaInitBean.getColorGroupSet().get(i).getColorGroupName();
                        OrigenColorGroup = this.saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName();
                    }
                }


            }
            // Coat is matched the same way, with a null original name treated as "".
            for (int i2 = 0; i2 < this.saveFormulaInitBean.getColorTypeSet().size(); i2++) {
                String originalColorTypeName = this.saveFormulaInitBean.getData().getColorTypeName();
                if (originalColorTypeName == null) {
                    originalColorTypeName = "";
                }
                if (originalColorTypeName.equals(this.saveFormulaInitBean.getColorTypeSet().get(i2).getOriginalColorTypeName())) {
                    ColorType = this.saveFormulaInitBean.getColorTypeSet().get(i2).getColorTypeName();
                    OrigenColorType = this.saveFormulaInitBean.getColorTypeSet().get(i2).getOriginalColorTypeName();
                }
            }
            // Auto names are split on commas in the same way as the codes.
            String autoNames = this.saveFormulaInitBean.getData().getAutoName();
            if (autoNames == null) {
                autoNames = "";
            }
            AutoArrayInit.clear();
            if (autoNames.contains(",")) {
                String[] autoNameArray = null;
                autoNameArray = autoNames.split(",");
                for (int i = 0; i < autoNameArray.length; i++) {
                    AutoArrayInit.add(autoNameArray[i]);
                }
            } else {
                AutoArrayInit.add(autoNames);
                OriginalAuto = this.saveFormulaInitBean.getData().getOriginalAutoName();
            }
            tv_save_color_group.setText(ColorGroup);
            tv_save_color_type.setText(ColorType);

            // The assignment inside the test stores the picture string; only a non-empty, non-null
            // one is decoded.
            if (!"".equals(img2Base64String = this.saveFormulaInitBean.getData().getImg())) {
                if (img2Base64String != null) {
                    initImgData(img2Base64String);
                }
            }
            // colorantListBeans is the brand's colorant catalog; colorantsBeanList holds the
            // formula's layers, one list of rows per layer.
            colorantListBeans = this.saveFormulaInitBean.getColorantsSet();
            colorantsBeanList = this.saveFormulaInitBean.getData().getColorants();


            saveBrandBeans = this.saveFormulaInitBean.getBrandSet();
            saveProductBeans = this.saveFormulaInitBean.getProductSet();
            saveAutoFacBeans = this.saveFormulaInitBean.getMfrList();
            saveAutoBeans = this.saveFormulaInitBean.getCarList();
            saveColorGroupBeans = this.saveFormulaInitBean.getColorGroupSet();
            saveColorTypeBeans = this.saveFormulaInitBean.getColorTypeSet();

            // Customer and colorist are copied when the init data names them; otherwise the field
            // is blank and the id is "0".
            if (!"".equals(this.saveFormulaInitBean.getData().getCustomerName()) && this.saveFormulaInitBean.getData().getCustomerName() != null) {
                tv_save_customer.setText(this.saveFormulaInitBean.getData().getCustomerName());
                CustomerName = this.saveFormulaInitBean.getData().getCustomerName();
                CustomerId = "" + this.saveFormulaInitBean.getData().getCustomerId();
            } else {
                tv_save_customer.setText("");
                CustomerId = "0";
            }
            if (!"".equals(this.saveFormulaInitBean.getData().getFormulaMakerName()) && this.saveFormulaInitBean.getData().getFormulaMakerName() != null) {
                tv_save_formula_maker.setText(this.saveFormulaInitBean.getData().getFormulaMakerName());
                FormulaMakerName = this.saveFormulaInitBean.getData().getFormulaMakerName();
                FormulaMakerId = "" + this.saveFormulaInitBean.getData().getFormulaMakerId();
            } else {
                tv_save_formula_maker.setText("");
                FormulaMakerId = "0";
            }

            yearSaveList.clear();
            // Builds 1960 through the current year, then reverses it, so the dialog lists the
            // newest year first.
            for (int i = 1960; i <= getCurrentYear(); i++) {
                yearSaveList.add("" + i);
            }

            /**
             * 年份按从近到远的顺序展示
             */
            Collections.reverse(yearSaveList);

            // The brand id comes from the init bean; the brand whose id matches it supplies
            // OrigenBrandName.
            BrandId = "" + this.saveFormulaInitBean.getBrandId();
            // 品牌列表
            brandSaveList.clear();
            for (int i = 0; i < saveBrandBeans.size(); i++) {
                brandSaveList.add(saveBrandBeans.get(i).getBrandName());
                if (BrandId.equals("" + saveBrandBeans.get(i).getBrandId())) {
                    OrigenBrandName = saveBrandBeans.get(i).getOriginalBrandName();
                }
            }

            // 品名列表
            productSaveList.clear();
            for (int i = 0; i < saveProductBeans.size(); i++) {
                productSaveList.add(saveProductBeans.get(i).getProductName());
                // A product whose original name equals the intent's OrigenProductName supplies the
                // shown name and id.
                if (OrigenProductName.equals(saveProductBeans.get(i).getOriginalProductName())) {
                    ProductName = saveProductBeans.get(i).getProductName();
                    OrigenProductName = saveProductBeans.get(i).getOriginalProductName();
                    ProductId = "" + saveProductBeans.get(i).getProductId();
                }
            }

            // 汽车品牌列表
            autoFacSaveList.clear();
            for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                autoFacSaveList.add(saveAutoFacBeans.get(i).getAutoName());
            }

            // 车型列表
            autoSaveList.clear();
            if (saveAutoBeans != null && saveAutoBeans.size() > 0) {
                for (int i = 0; i < saveAutoBeans.size(); i++) {
                    autoSaveList.add(saveAutoBeans.get(i).getAutoName());
                }
            }

            // 颜色组
            colorGroupSaveList.clear();
            for (int i = 0; i < saveColorGroupBeans.size(); i++) {
                colorGroupSaveList.add(saveColorGroupBeans.get(i).getColorGroupName());
            }

            // 颜色类型
            colorTypeSaveList.clear();
            for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
            }

            // 调色剂名称
            colorantsSaveList.clear();
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
            }

            // 调色剂编号
            colorantsCodeSaveList.clear();
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
            }

            // The layer count comes from the data, capped at 3, so extra layers are dropped. Each
            // data list becomes its adapter's backing list, and a copy of each row goes into
            // ColorantMoreBeanInit1 to 3.
            if (colorantsBeanList != null && colorantsBeanList.size() > 0) {
                layerSize = colorantsBeanList.size();
                if (layerSize > 3) {
                    layerSize = 3;
                }
                if (layerSize == 1) {
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);
                    colorantsAdapterData01 = colorantsBeanList.get(0);

                    saveLayor01Adapter = new SaveLayorAddListAdater(this.colorantsAdapterData01, this.mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(colorantsBean);
                    }
                } else if (layerSize == 2) {
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.GONE);
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);

                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, this.mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);

                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, this.mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);

                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);

                    // Only layer 1 shows at first, matching the highlighted tab and
                    // mCurrLayorPosition 1.
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(colorantsBean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(colorantsBean);
                    }
                } else if (layerSize == 3) {

                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.VISIBLE);
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);
                    colorantsAdapterData03 = colorantsBeanList.get(2);

                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, this.mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);

                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, this.mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);

                    saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, this.mContext, 3);
                    saveLayor03Adapter.setList(colorantsAdapterData03);
                    lv_save_layor03.setAdapter(saveLayor03Adapter);

                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    setListViewHeightBasedOnChildren(lv_save_layor03);

                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(colorantsBean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(colorantsBean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(2).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(2).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(2).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(2).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(2).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(2).get(i).getColorantDensity());
                        ColorantMoreBeanInit3.add(colorantsBean);
                    }
                }

            }

            tv_save_brand.setText(BrandName);
            tv_save_product.setText(ProductName);
            tv_save_standard_color.setText(this.saveFormulaInitBean.getData().getColorCode());
            et_save_colordes.setText(ColorDesc);
            CurrRgb = this.saveFormulaInitBean.getData().getRGB();
            // 非 #RRGGBB 格式时默认白色
            if (CurrRgb == null || CurrRgb.trim().length() != 7) {
                CurrRgb = "#ffffff";
            }

            tv_save_rgb.setText(CurrRgb);
            tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(CurrRgb));
            // Maker and auto come from the init data: the shown names go to the fields and the
            // original names to the submit fields.
            tv_save_maker.setText(this.saveFormulaInitBean.getData().getManufacturer());
            OriginalMaker = this.saveFormulaInitBean.getData().getOriginalManufacturer();
            ManufacturerId = "" + this.saveFormulaInitBean.getData().getManufacturerId();
            Manufacturer = this.saveFormulaInitBean.getData().getManufacturer();
            OriginalAuto = this.saveFormulaInitBean.getData().getOriginalAutoName();
            tv_save_auto.setText(this.saveFormulaInitBean.getData().getAutoName());
            if (isMakerAdd) {
                queryResultBean = new QueryResultBean();
                int sizeMaker = 0;
                if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0) {
                    return;
                }
                sizeMaker = saveAutoFacBeans.size();
                if (this.mCurrResultDataBeans == null) {
                    this.mCurrResultDataBeans = new ArrayList<>();
                } else {
                    this.mCurrResultDataBeans.clear();
                }
                for (int i = 0; i < sizeMaker; i++) {
                    QueryResultBean.DataBean dataBean;
                    dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(saveAutoFacBeans.get(i).getAutoName());
                    dataBean.setId(saveAutoFacBeans.get(i).getAutoId());
                    dataBean.setDescribes2(saveAutoFacBeans.get(i).getOriginalAuto());
                    this.mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                if (queryResultBean != null) {
                    if (queryResultBean.getData().size() != 0) {
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        // 清空原有列表
                        queryMakerAdapter.clearList();
                        queryMakerAdapter.setList(queryResultBean.getData());
                        queryMakerAdapter.updateFilterValues();
                        handler.postDelayed(delayRunMaker, 500);
                        isMakerAdd = false;
                    } else {
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    }
                }
                handler.obtainMessage(6, "").sendToTarget();
            }

        }
    }

    /**
     * 展示新增出厂商\车型\涂层\色组等
     */
    private void showAddMakerDialog(String type, String title) {
        // One reusable input dialog adds a maker, auto, coat or color group. type chooses the
        // empty-input message, while addType chooses the request. Without network nothing shows.
        if (NetConn.isNetwork(mContext)) {
            if (addMakerDialog == null) {
                // Built once and reused; its views are looked up again on every show.
                addMakerDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            mDialogContent = (RelativeLayout) addMakerDialog.findViewById(R.id.dialog_content);
            et_add_maker = (EditText) addMakerDialog.findViewById(R.id.et_manager_maker);
            TextView tv_fy_title = (TextView) addMakerDialog.findViewById(R.id.tv_fy_title);
            TextView tv_fy_item_name = (TextView) addMakerDialog.findViewById(R.id.tv_fy_item_name);
            tv_fy_title.setText(title);//出厂商新增或修改
            tv_fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_searchlist_maker", "Manufacturer"));//出厂商名称：
            tv_cancle = (TextView) addMakerDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) addMakerDialog.findViewById(R.id.tv_commit);

            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_cancel", "Cancel"));//取消
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_ok", "OK"));//确认

            et_add_maker.setText("");
            final ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // Width is 80% of the screen width: 1080 px gives 864.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(layoutParams);
            addMakerDialog.setCanceledOnTouchOutside(false);
            addMakerDialog.show();

            // Listeners are replaced on each show, so the click handlers use the type of the
            // latest show.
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
                        String newName = et_add_maker.getText().toString();
                        if ("".equals(newName)) {
                            if ("maker".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000026", "Manufacturer cannot be empty"));//出厂商不能为空
                            } else if ("auto".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000020", "Model cannot be empty"));//车型名称不能为空
                            } else if ("tuceng".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000025", "Coat cannot be empty"));//涂层名称不能为空
                            } else if ("colorgroup".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000024", "Color group cannot be empty"));//色组名称不能为空
                            }
                        } else {
                            try {
                                // The request runs async and the dialog closes at once. The catch
                                // covers errors thrown while the request is built or queued.
                                commitMakerAdd(newName);
                                addMakerDialog.dismiss();
                            } catch (Exception e) {
                                DialogLoadingUtils.closeDialog();
                                addMakerDialog.dismiss();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                        "Lbl_message_commit_fail1", "Submit failed"));//提交失败
                            }
                        }
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * 提交厂商相关新增
     */
    private void commitMakerAdd(String newName) {
        // Posts newName to the endpoint that matches addType; the auto request also sends
        // OriginalMaker. A loading dialog shows until message 16 or 17 arrives.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            Request request = null;
            // Callers reach here only from showAddMakerDialog, and its four callers set addType to
            // one of the values below.
            if ("maker".equals(addType)) {
                //新增维护厂商名称
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAutoFac)
                        .post(formBody).build();
            } else if ("auto".equals(addType)) {
                //新增车型名称：
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", OriginalMaker)
                        .add("AutoName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAuto)
                        .post(formBody).build();
            } else if ("tuceng".equals(addType)) {
                //涂层新增
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorTypeName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorType)
                        .post(formBody).build();
            } else if ("colorgroup".equals(addType)) {
                //色组新增
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorGroupName", newName)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorGroup)
                        .post(formBody).build();
            }
            // The callbacks run on an OkHttp worker thread, so results reach the UI only through
            // the handler: messages 16 and 17, and the posted UpdateAddData.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(17, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    int code = response.code();
                    if (code == 200) {
                        try {
                            final String bodyString = response.body().string();
                            // The reply's IsSucess flag decides the outcome. ErrorCode travels
                            // with message 17 and is used as a translation key.
                            Boolean isSuccess = new JSONObject(bodyString).getBoolean("IsSucess");
                            String errorCode = new JSONObject(bodyString).getString("ErrorCode");
                            if (!isSuccess) {
                                handler.obtainMessage(17, errorCode == null ? "" : errorCode).sendToTarget();
                            } else {
                                // 16 is posted before UpdateAddData refreshes the lists; the
                                // refresh is posted too, so it runs on the UI thread.
                                handler.obtainMessage(16, "").sendToTarget();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateAddData(bodyString);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON sends the status code with message 17.
                            handler.obtainMessage(17, code).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(17, code).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));//网络连接失败
        }
    }

    /**
     * Parses the success reply again and refreshes the list for the added kind. Makers replace
     * saveAutoFacBeans, coats and groups replace their beans and rebuild their name lists, and
     * autos are fetched again. Open dialogs keep their old rows.
     */
    protected void UpdateAddData(String bodyString) {
        try {
            JSONObject jsonObject = new JSONObject(bodyString);
            Boolean isSuccess = jsonObject.getBoolean("IsSucess");
            if (isSuccess) {
                if ("maker".equals(addType)) {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    saveAutoFacBeans = gson.fromJson(
                            data,
                            new TypeToken<List<AddNewCustomFormulaInitBean.MfrListBean>>() {
                            }.getType());
                } else if ("auto".equals(addType)) {
                    //刷新车型列表
                    getAutoByMakerCustomData(ManufacturerId);
                } else if ("tuceng".equals(addType)) {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    saveColorTypeBeans = gson.fromJson(
                            data,
                            new TypeToken<List<AddNewCustomFormulaInitBean.ColorTypeSetBean>>() {
                            }.getType());
                    colorTypeSaveList.clear();
                    for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                        colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
                    }
                } else if ("colorgroup".equals(addType)) {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    saveColorGroupBeans = gson.fromJson(
                            data,
                            new TypeToken<List<AddNewCustomFormulaInitBean.ColorGroupSetBean>>() {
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
     * The dialog is built once, but its adapter is rebuilt from the current name and code lists on
     * each open, so a brand change shows the new colorants. A tap stores the position the
     * add-colorant button reads.
     */
    public void showSaveColorantsDialog() {
        if (saveColorantsDialog == null) {
            saveColorantsDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) saveColorantsDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorantsDialog.findViewById(R.id.dialog_list_view);
        mTextListview2DatasAdapter = new ShowTextListview2DatasAdapter(this, colorantsSaveList, colorantsCodeSaveList);
        mContentListView.setAdapter(mTextListview2DatasAdapter);
        //listview点击事件
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currSaveColorantsSelectPosition = position;
                // Shown as "code name", for example "A12 White".
                tv_save_colorrants.setText(colorantsCodeSaveList.get(position) + " " + colorantsSaveList.get(position));
                saveColorantsDialog.dismiss();
            }
        });
//调整弹出框大小
        final ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        // 80% of screen width and 40% of screen height, the same size as the other list dialogs.
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveColorantsDialog.setCanceledOnTouchOutside(true);
        saveColorantsDialog.show();
    }

    public void showSaveBrandDialog() {
        // Built fresh on each open. A pick sets the brand's name, original name and id, fetches
        // its products and colorants, and empties all three layers.
        saveBrandDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveBrandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveBrandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        //listview点击事件
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currSaveBrandSelectPosition = position;
                BrandName = saveBrandBeans.get(position).getBrandName();
                OrigenBrandName = saveBrandBeans.get(position).getOriginalBrandName();
                BrandId = saveBrandBeans.get(position).getBrandId() + "";
                tv_save_brand.setText(BrandName);
                // The product fetch runs async; message 7 later shows its first product.
                getProductByBrand(saveBrandBeans.get(position).getBrandId() + "");
                // The previous brand's colorants and the pick among them are dropped, so a failed
                // or empty answer leaves nothing of that brand to add.
                colorantsSaveList.clear();
                colorantsCodeSaveList.clear();
                currSaveColorantsSelectPosition = -1;
                tv_save_colorrants.setText("");
                // Colorants are fetched by the brand's original name.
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
//调整弹出框大小
        final ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveBrandDialog.setCanceledOnTouchOutside(true);
        saveBrandDialog.show();
    }

    public void showSaveProductDialog() {
        // The tapped position indexes saveProductBeans until a brand pick loads
        // productByBrandBean, then it indexes that bean. productSaveList is rebuilt from the same
        // source, so the positions match.
        saveProductDialog = new BaseDialogNormal(this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveProductDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveProductDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, productSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                tv_save_product.setText(productSaveList.get(position));
                if(productByBrandBean==null){
                    ProductName=saveProductBeans.get(position).getProductName()+"";
                    OrigenProductName=saveProductBeans.get(position).getOriginalProductName()+"";
                    ProductId=saveProductBeans.get(position).getProductId()+"";
                }else{
                    ProductName= productByBrandBean.getData().get(position).getDescribes()+"";
                    OrigenProductName=productByBrandBean.getData().get(position).getDescribes2()+"";
                    ProductId=productByBrandBean.getData().get(position).getId()+"";
                }
                currSaveProductSelectPosition = position;
                saveProductDialog.dismiss();
            }
        });
        //设置dialog的宽度和高度可变
        ViewGroup.LayoutParams params = mDialogContent.getLayoutParams();
        params.width = (int) (0.8 * MyApplication.sScreenWidth);
        params.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(params);
        saveProductDialog.setCanceledOnTouchOutside(true);
        saveProductDialog.show();
    }

    //手动输入搜索车款弹出框
    private void showSaveAutoClickDialog() {
        // A search dialog sized to the full display for picking several autos;
        // initAutoClickPageView wires it before it shows.
        saveAutoDialog = new BaseDialog(this, R.style.MySearchDialogStyle);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.activity_query_page_add, null);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
                height);
        saveAutoDialog.setContentView(view, params);
        initAutoClickPageView();
        saveAutoDialog.show();
    }

    /**
     * Shows the maker's autos from autoByMakerBean and filters them through delayRunAuto as the
     * user types. Taps collect names into a chip grid; OK writes the chips to the auto field, and
     * clear empties them.
     */
    private void initAutoClickPageView() {
        et_search = (EditText) saveAutoDialog.findViewById(R.id.et_search);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        fl_back_click_dialog = (FrameLayout) saveAutoDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) saveAutoDialog.findViewById(R.id.iv_query_delete);
        TextView tv_fy_state_no = (TextView) saveAutoDialog.findViewById(R.id.tv_fy_state_no);
        TextView tv_fy_state_result = (TextView) saveAutoDialog.findViewById(R.id.tv_fy_state_result);
        TextView tv_fy_state_click = (TextView) saveAutoDialog.findViewById(R.id.tv_fy_state_click);
        TextView tv_fy_state_add = (TextView) saveAutoDialog.findViewById(R.id.tv_fy_state_add);
        TextView tv_fy_choose_item = (TextView) saveAutoDialog.findViewById(R.id.tv_fy_choose_item);
        tv_fy_choose_item.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_choose", "Item selected"));
        tv_fy_state_no.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_no", "No"));
        tv_fy_state_result.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_some_result", "Related result"));
        tv_fy_state_click.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_click", "Click"));
        tv_fy_state_add.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_add", "Add") +
                UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Car model"));
        tv_search_new_result = (TextView)saveAutoDialog.findViewById(R.id.tv_search_new_result);
        listview_query_result = (ListView)saveAutoDialog.findViewById(R.id.listview_query_result);
        queryResultAutoAdapter  = new QueryResultAdapter(mContext);
        listview_query_result.setAdapter(queryResultAutoAdapter);
        et_search.setText("");
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list when that list has rows, otherwise
                // queryResultBean.
                if (queryResultAutoAdapter.mList == null || queryResultAutoAdapter.mList.size() == 0) {
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                } else {
                    //数据在adapter中
                    gvClickPositionData = queryResultAutoAdapter.mList.get(position).getDescribes();
                }
                String data = gvClickPositionData;
                // A name already among the chips is refused. The chip list is the adapter's own
                // list, so adding to it and setting it again updates the grid.
                AutoCopyData = moreAutoItemAdapter.getList();
                for (int i = 0; i < AutoCopyData.size(); i++) {
                    if (data.equals(AutoCopyData.get(i))) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000009", "Already selected"));
                        return;
                    }
                }
                AutoCopyData.add(data);
                //设置适配器
                moreAutoItemAdapter.setList(AutoCopyData);
                moreAutoItemAdapter.notifyDataSetChanged();
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
            }
        });
        tv_right_text = (TextView) saveAutoDialog.findViewById(R.id.tv_right_text);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveAutoDialog != null) {
                    if (SoftInputUtils.isSoftInputShow(SaveOem2CustomFormulaActivity.this)) {
                        SoftInputUtils.closeKeybord(et_search, mContext);
                        // 键盘收起后再关闭对话框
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
        fl_back_click_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveAutoDialog != null) {
                    if (SoftInputUtils.isSoftInputShow(SaveOem2CustomFormulaActivity.this)) {
                        SoftInputUtils.closeKeybord(et_search, mContext);
                        // 键盘收起后再关闭对话框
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
        // Upper-case input with no suggestions.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editStringAuto = "";
        TextWatcher textWatcher = new TextWatcher() {//添加监听对象
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending filter and posts it again 400 ms later, so fast
                // typing filters once.
                if (delayRunAuto != null) {
                    handler.removeCallbacks(delayRunAuto);
                }
                editStringAuto = s.toString();
                //延迟400ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRunAuto, 400);
            }
        };
        et_search.addTextChangedListener(textWatcher);
        GridView gvChooseMore = (GridView) saveAutoDialog.findViewById(R.id.gv_choose_more);
        TextView tv_choose_sure = (TextView) saveAutoDialog.findViewById(R.id.tv_choose_sure);
        TextView tv_choose_clear = (TextView) saveAutoDialog.findViewById(R.id.tv_choose_clear);
        tv_choose_clear.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_clear", "Clear"));
        tv_choose_sure.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
        // Chips start from a copy of AutoArrayInit, so AutoArrayInit itself changes only on OK.
        AutoCopyData.clear();
        AutoCopyData.addAll(AutoArrayInit);

        if (AutoArrayInit != null && AutoArrayInit.size() > 0) {
            moreAutoItemAdapter = new ChooseMoreItemWhiteAdapter(mContext, AutoCopyData);
        } else {
            moreAutoItemAdapter = new ChooseMoreItemWhiteAdapter(mContext);
        }
        gvChooseMore.setAdapter(moreAutoItemAdapter);
        moreAutoItemAdapter.notifyDataSetChanged();
        tv_choose_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreAutoItemAdapter != null) {
                    AutoArrayInit.clear();
                    // OK takes the adapter's list as the selection: chips "A3" and "A4" give the
                    // text "A3,A4".
                    AutoArrayInit = moreAutoItemAdapter.getList();
                } else {
                    AutoArrayInit.clear();
                }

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
            public void onClick(View v) {
                //清空多选的item数据
                if (AutoCopyData != null) {
                    AutoCopyData.clear();
                    if (moreAutoItemAdapter != null) {
                        moreAutoItemAdapter.clearList();
                        moreAutoItemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        //查询所有解析数据
        queryResultBean = new QueryResultBean();
        //解析车款数据
        if (autoByMakerBean != null && autoByMakerBean.getData() != null && autoByMakerBean.getData().size() != 0) {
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
            if (queryResultBean != null && queryResultBean.getData().size() != 0) {
                listview_query_result.setVisibility(View.VISIBLE);
                //可点击
                tv_right_text.setClickable(true);
                queryResultAutoAdapter.clearList();
                queryResultAutoAdapter.setList(queryResultBean.getData());
                queryResultAutoAdapter.notifyDataSetChanged();
            } else {
                listview_query_result.setVisibility(View.GONE);
                //可点击
                tv_right_text.setClickable(true);
            }
        }

    }

    /**
     * Shows the add dialog prefilled with autoName. OK refuses empty text and otherwise closes the
     * dialog.
     */
    private void showAddAutoClickDialog(String autoName) {
        if (NetConn.isNetwork(mContext)) {
            if (null == addAutoDialog) {
                addAutoDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle,
                        R.layout.dialog_maker_add);
            }
            mDialogContent = (RelativeLayout) addAutoDialog.findViewById(R.id.dialog_content);
            et_add_auto = addAutoDialog.findViewById(R.id.et_manager_maker);
            tv_cancle = addAutoDialog.findViewById(R.id.tv_cancle);
            tv_commit = addAutoDialog.findViewById(R.id.tv_commit);
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            TextView fy_item_title = addAutoDialog.findViewById(R.id.tv_fy_title);
            TextView fy_item_name = addAutoDialog.findViewById(R.id.tv_fy_item_name);

            fy_item_title.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_add", "Add"));
            fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Car model"));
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
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (NetConn.isNetwork(mContext)) {
                        if ("".equals(et_add_auto.getText().toString())) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000032", "The car cannot be empty"));
                            return;
                        }
                        try {
                            addAutoDialog.dismiss();
                        } catch (Exception e) {
                            DialogLoadingUtils.closeDialog();
                            addAutoDialog.dismiss();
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
     * 保存到我的配方-颜色类型
     */
    public void showSaveColorTypeDialog() {
        // A pick sets ColorType from the name list and OrigenColorType from the bean at the same
        // position; the two lists are built together.
        saveColorTypeDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveColorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveOem2CustomFormulaActivity.this, colorTypeSaveList);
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
        layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutParams);
        saveColorTypeDialog.setCanceledOnTouchOutside(true);
        saveColorTypeDialog.show();
    }

    /**
     * 保存到我的配方-客户信息
     */
    public void showSaveCustomerDialog() {
        // Shows customerSaveList; a pick writes the name into the customer field.
        saveCustomerDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveCustomerDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveCustomerDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveOem2CustomFormulaActivity.this, customerSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);

        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_save_customer.setText(customerSaveList.get(position));
                currSaveCustomerPosition = position;
                saveCustomerDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutParams);
        saveCustomerDialog.setCanceledOnTouchOutside(true);
        saveCustomerDialog.show();
    }

    /**
     * 保存到我的配方-色组信息
     */
    public void showSaveColorGroupDialog() {
        // A pick sets ColorGroup from the name list and OrigenColorGroup from the bean at the same
        // position.
        saveColorGroupDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveColorGroupDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorGroupDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveOem2CustomFormulaActivity.this, colorGroupSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);

        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ColorGroup = colorGroupSaveList.get(position);
                OrigenColorGroup = saveColorGroupBeans.get(position).getOriginalColorGroupName();
                tv_save_color_group.setText(ColorGroup);
                currSaveColorGroupSelectPosition = position;
                saveColorGroupDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutParams);
        saveColorGroupDialog.setCanceledOnTouchOutside(true);
        saveColorGroupDialog.show();
    }

    /**
     * 保存到我的配方-年份
     *
     * @param type start 起始年 end 结束年
     */
    public void showSaveYearDialog(final String type) {
        // Keeps start no later than end. With the end at year E, a start of E+2 shows a toast and
        // keeps the dialog open, while E or earlier is accepted; the end is checked the same way
        // against a set start.
        saveYearDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveYearDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveYearDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveOem2CustomFormulaActivity.this, yearSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);

        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String save_year_start = tv_save_year.getText().toString().trim();
                String save_year_end = tv_save_year_end.getText().toString().trim();
                if ("start".equals(type)) {
                    if ("".equals(save_year_end)) {
                        tv_save_year.setText(yearSaveList.get(position));
                        saveYearDialog.dismiss();
                    } else {
                        if (Integer.parseInt(save_year_end) < Integer.parseInt(yearSaveList.get(position))) {
                            ToastUtils.show("开始年份不能大于结束年份");
                        } else {
                            tv_save_year.setText(yearSaveList.get(position));
                            saveYearDialog.dismiss();
                        }
                    }

                } else if ("end".equals(type)) {
                    if ("".equals(save_year_start)) {
                        tv_save_year_end.setText(yearSaveList.get(position));
                        saveYearDialog.dismiss();
                    } else {
                        if (Integer.parseInt(save_year_start) > Integer.parseInt(yearSaveList.get(position))) {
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
        layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutParams);
        saveYearDialog.setCanceledOnTouchOutside(true);
        saveYearDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Save and clear both require network. Clear rebuilds the form through restartActivity.
        switch (v.getId()) {
            case R.id.tv_formula_add:
                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

                    return;
                }
                commitAddCustomFormula();
                break;
            case R.id.tv_formula_clear:
                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    return;
                }
                restartActivity(SaveOem2CustomFormulaActivity.this);
                break;

        }
    }

    /**
     * Empties the three layers and the pictures, then runs initView again, which re-reads the
     * extras and fetches the init data; that reply refills the form. The tabs reset to layer 1
     * here at once.
     */
    public void restartActivity(Activity activity) {
        if (null != saveLayor01Adapter) {
            saveLayor01Adapter.cleanList();
            saveLayor01Adapter.notifyDataSetChanged();
        }
        if (null != saveLayor02Adapter) {
            saveLayor02Adapter.cleanList();
            saveLayor02Adapter.notifyDataSetChanged();
        }
        if (null != saveLayor03Adapter) {
            saveLayor03Adapter.cleanList();
            saveLayor03Adapter.notifyDataSetChanged();
        }
        if (null != mAdapter) {
            mAdapter.clearListData();
        }
        initView();
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
        tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
        tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

        mCurrLayorPosition = 1;
        lv_save_layor01.setVisibility(View.VISIBLE);
        lv_save_layor02.setVisibility(View.GONE);
        lv_save_layor03.setVisibility(View.GONE);

        iv_delete_layor01.setVisibility(View.VISIBLE);
        iv_delete_layor02.setVisibility(View.GONE);
        iv_delete_layor03.setVisibility(View.GONE);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the form into the capture fields and checks the required fields in order. It stops at
     * the first empty one with that field's toast, then checks the layers, and only then starts
     * picture encoding and submit. Years, customer and colorist are optional.
     */
    private void commitAddCustomFormula() {
        brand = tv_save_brand.getText().toString().trim();
        product = tv_save_product.getText().toString().trim();
        colorDes = et_save_colordes.getText().toString().trim();
        rgb = tv_save_rgb.getText().toString().trim();
        maker = tv_save_maker.getText().toString().trim();
        auto = tv_save_auto.getText().toString().trim();
        standard = tv_save_standard_color.getText().toString().trim();
        yearFirst = tv_save_year.getText().toString().trim();
        yearLast = tv_save_year_end.getText().toString().trim();
        type = tv_save_color_type.getText().toString().trim();
        group = tv_save_color_group.getText().toString().trim();
        formulaMakerName = tv_save_formula_maker.getText().toString().trim();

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

        // Once a maker is set, an auto is required.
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

        // layerSize -1, meaning layer 1 was deleted, refuses the submit.
        if (layerSize != -1) {
            if (layerSize == 1 && (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0)) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                return;
            }

            if (layerSize == 2 && (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) && layerSize == 2
                    && (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0)) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                return;
            }

            if (layerSize == 3 && (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) && layerSize == 2
                    && (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0) && layerSize == 3
                    && (saveLayor03Adapter == null || saveLayor03Adapter.getCount() <= 0)) {
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                return;
            }

            // Any layer 1 row with quantity 0 blocks the submit.
            for (int i = 0; i < saveLayor01Adapter.getList().size(); i++) {
                if (saveLayor01Adapter.getList().get(i).getQantity() == 0
                        || saveLayor01Adapter.getList().get(i).getQantity() == 0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                    return;
                }
            }

            // With two layers, both need rows, and layer 2 rows must not be 0.
            if (layerSize == 2) {
                if (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                    return;
                }

                if (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                    return;
                }

                for (int i = 0; i < saveLayor02Adapter.getList().size(); i++) {
                    if (saveLayor02Adapter.getList().get(i).getQantity() == 0
                            || saveLayor02Adapter.getList().get(i).getQantity() == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;
                    }
                }
            }

            // Three layers need colorants in all three layers, and layer 2 and layer 3 quantities
            // must not be 0.
            if (layerSize == 3) {
                if (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                    return;
                }

                if (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                    return;
                }

                if (saveLayor03Adapter == null || saveLayor03Adapter.getCount() <= 0) {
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
                    if (saveLayor03Adapter.getList().get(i).getQantity() == 0
                            || saveLayor03Adapter.getList().get(i).getQantity() == 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;
                    }
                }
            }

            // Encodes the pictures and then submits; nothing is sent until the encoding finishes.
            savePicAfterCommit();
        } else {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
        }
    }

    /**
     * Encodes each grid picture to Base64 off the main thread and joins them with "^" with no
     * trailing caret: three pictures give "a^b^c", none gives "". onPostExecute builds the JSON
     * and submits on the UI thread. Errors are swallowed.
     */
    public void savePicAfterCommit() {
        try {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... params) {
                    if (mAdapter != null && mAdapter.getAdapterList() != null
                            && mAdapter.getAdapterList().size() > 0) {
                        StringBuffer sBuffer = new StringBuffer();
                        try {
                            for (int i = 0; i < mAdapter.getAdapterList().size(); i++) {
                                Bitmap bitmap = mAdapter.getAdapterList().get(i);
                                // Convert to base64 string; pictures are joined with "^".
                                img2Base64String = ImageUtils.bitmapToBase64(bitmap);
                                // Only the last picture skips the separator; a single picture is
                                // the last one too.
                                if (mAdapter.getAdapterList().size() == 1 || mAdapter.getAdapterList().size() == i + 1) {
                                    sBuffer.append(img2Base64String);
                                } else {
                                    sBuffer.append(img2Base64String);
                                    sBuffer.append("^");
                                }
                            }
                            img2Base64String = sBuffer.toString();
                        } catch (Exception ex) {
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
                    } catch (Exception ex) {
                    }
                }
            }.execute(0);
        } catch (Exception ex) {
        }
    }

    /**
     * Posts the JSON. A 200 reply whose IsSucess is true sends message 9 (broadcast, toast,
     * finish). A null result, false, or non-200 sends message 2.
     */
    protected void submitFormula(String json) {
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url(BaseUrl + IdeaApiService.AddFormula).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.obtainMessage(3, e.toString()).sendToTarget();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                DialogLoadingUtils.closeDialog();
                int code = response.code();
                if (code == 200) {
                    String responseText = response.body().string();
                    HttpBaseShortBean submitResult = new Gson().fromJson(responseText, HttpBaseShortBean.class);
                    if (submitResult == null) {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    } else if (submitResult.getIsSucess()) {
                        handler.obtainMessage(9, response.code()).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                } else {
                    response.close();
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    /**
     * Layer 1 is always sent, layer 2 when layerSize is above 1, and layer 3 above 2; each row
     * carries its quantity text and colorant code. Names are the original ones, while code,
     * description, RGB and years come from the captured form.
     */
    public String makeSubmitBodyJson() {
        CustomFormulaAddSubmitModel model = new CustomFormulaAddSubmitModel();
        List<List<FormulaColorants>> colorants = new ArrayList<>();

        List<FormulaColorants> colorantList01 = new ArrayList<>();
        for (int i = 0; i < saveLayor01Adapter.getCount(); i++) {
            FormulaColorants formulaColorant = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
            // The double goes as text: 1.0 becomes "1.0".
            formulaColorant.setPasteCount("" + saveLayor01Adapter.getList().get(i).getQantity());
            formulaColorant.setColorantCode("" + saveLayor01Adapter.getList().get(i).getColorantCode());
            colorantList01.add(formulaColorant);
        }
        colorants.add(colorantList01);
        if (layerSize > 1) {
            List<FormulaColorants> colorantList02 = new ArrayList<>();
            for (int i = 0; i < saveLayor02Adapter.getCount(); i++) {
                FormulaColorants formulaColorant = new FormulaColorants();
                formulaColorant.setPasteCount("" + saveLayor02Adapter.getList().get(i).getQantity());
                formulaColorant.setColorantCode("" + saveLayor02Adapter.getList().get(i).getColorantCode());
                colorantList02.add(formulaColorant);
            }
            colorants.add(colorantList02);
        }
        if (layerSize > 2) {
            List<FormulaColorants> colorantList03 = new ArrayList<>();
            for (int i = 0; i < saveLayor03Adapter.getCount(); i++) {
                FormulaColorants formulaColorant = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
                formulaColorant.setPasteCount("" + saveLayor03Adapter.getList().get(i).getQantity());
                formulaColorant.setColorantCode("" + saveLayor03Adapter.getList().get(i).getColorantCode());
                colorantList03.add(formulaColorant);
            }
            colorants.add(colorantList03);
        }
        model.setColorants(colorants);
        model.setSID(SID);
        model.setMode(Mode);
        model.setModeUniqueId(ModeUniqueId);

        model.setUserName(UserName);
        model.setPassword(Password);
        // The auto text is validated, but the name sent is OriginalAuto, set by the init data or a
        // single auto pick.
        model.setAutoName(OriginalAuto);
        model.setBrandName(OrigenBrandName);
        model.setColorCode(standard);
        model.setColorDescription(colorDes);
        model.setColorGroupName(OrigenColorGroup);
        model.setColorTypeName(OrigenColorType);
        model.setManufacturer(OriginalMaker);
        model.setProductName(OrigenProductName);
        model.setRGB(rgb);
        model.setCustomerName(CustomerName);
        model.setCustomerId(CustomerId);
        model.setFormulaMakerName(FormulaMakerName);
        model.setFormulaMakerId(FormulaMakerId);

        model.setOriginalAutoName(OriginalAuto);
        model.setOriginalManufacturer(OriginalMaker);

        model.setManufacturerId(ManufacturerId);
        model.setImg("");
        model.setPlatform("4");
        model.setYearFirst(yearFirst);
        model.setYearLast(yearLast);
        model.setOwnColorId(ColorId);
        // The image field ends up holding the caret-joined Base64 string from savePicAfterCommit.
        model.setImg(img2Base64String);
        return new Gson().toJson(model);
    }

    private void showQueryPageDialog(String key) {
        // A new search dialog is built on each open. key sets the title and LikeKey, and
        // initQueryPageView wires the rest.
        queryPageDialog = new BaseDialog(this, R.style.MySearchDialogStyle,
                R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        String dialogTitle="";
        TextView tvTitle = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        if (key.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        } else if (key.equals("year")) {
            LikeKey = "Year";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        } else if (key.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        } else if (key.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        } else if (key.equals("maker")) {
            LikeKey = "Maker";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        } else if (key.equals("auto")) {
            LikeKey = "Auto";
            dialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        } else if (key.equals("CustomerName")) {
            LikeKey = "CustomerName";
            dialogTitle = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_customer", "Customer");
        } else if (key.equals("FormulaMakerName")) {
            LikeKey = "FormulaMaker";
            dialogTitle = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_formulamaker", "Colorist");
        }else {
            LikeKey = "";
        }
        tvTitle.setText(dialogTitle);
        initQueryPageView(queryPageDialog,"none");
        queryPageDialog.show();
    }

    private void initQueryPageView(Dialog queryDialog, String isInit) {
        // Clears the typed text and the tap flag, so a stale flag cannot swallow the first search.
        editString = "";
        isItemClick = false;
        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        // A fresh adapter on each open means rows from the previous search are gone.
        queryResultAdapter = new QueryResultAdapter(mContext,isInit);
        listview_query_result.setAdapter(queryResultAdapter);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        et_search.setText("");
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        //点击事件
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isItemClick = true;
                // For a maker tap, the filtered adapter list is used when it has rows, else
                // queryResultBean. Picking a maker clears the auto and fetches that maker's autos.
                if (ItemKey.equals("maker")) {
                    if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Manufacturer=queryResultAdapter.mList.get(position).getDescribes();
                        OriginalMaker=queryResultAdapter.mList.get(position).getDescribes2();
                        ManufacturerId= String.valueOf(queryResultAdapter.mList.get(position).getId());
                        tv_save_maker.setText(Manufacturer);
                        Auto = "";tv_save_auto.setText(Auto);OriginalAuto = "";
                        getAutoByMakerCustomData(ManufacturerId);
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Manufacturer = queryResultBean.getData().get(position).getDescribes();
                        OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                        ManufacturerId = String.valueOf(queryResultBean.getData().get(position).getId());
                        // As in the path above, a new maker also clears the chosen auto and its
                        // original name before autos are fetched for that maker.
                        tv_save_maker.setText(Manufacturer);
                        //车型重置
                        Auto = "";tv_save_auto.setText(Auto);OriginalAuto = "";
                        // Maker选中 此id查询得Auto
                        getAutoByMakerCustomData(ManufacturerId);
                    }
                    queryPageDialog.dismiss();

                } else if (ItemKey.equals("auto")) {
                    // Auto taps set the shown name and the original name from the same row source
                    // as maker taps.
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Auto=queryResultAdapter.mList.get(position).getDescribes();
                        OriginalAuto=queryResultAdapter.mList.get(position).getDescribes2();
                        tv_save_auto.setText(Auto);
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Auto = queryResultBean.getData().get(position).getDescribes();
                        OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                        tv_save_auto.setText(Auto);
                    }
                    queryPageDialog.dismiss();

                } else if (ItemKey.equals("CustomerName")){
                    // Customer and colorist taps index queryResultBean directly, which the last
                    // server reply filled.
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    CustomerName=queryResultBean.getData().get(position).getDescribes()+"";
                    CustomerId=queryResultBean.getData().get(position).getId()+"";
                    tv_save_customer.setText(CustomerName);
                }else if(ItemKey.equals("FormulaMakerName")){
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    FormulaMakerName = queryResultBean.getData().get(position).getDescribes();
                    FormulaMakerId=queryResultBean.getData().get(position).getId()+"";
                    tv_save_formula_maker.setText(FormulaMakerName);
                    }
                queryPageDialog.dismiss();
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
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
        // Only one watcher is held; the previous one is detached before a new one is added.
        if (mTextWatcher != null) {
            et_search.removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
        }
        et_search.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without network a toast shows and nothing is queued.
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

        //首次打开时的列表数据：厂商/车型
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0) {
                //没有厂商数据
            } else {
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
            }
        } else if (ItemKey.equals("auto")) {
            queryResultBean = new QueryResultBean();
            //有Maker查的车型
            if (this.isMakerItemHasSelect) {
                if (autoByMakerBean == null || (autoByMakerBean.getData() == null
                        || autoByMakerBean.getData().size() == 0)) {
                    //没有车型数据

                } else {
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
                }
                //maker没有选中
            } else {
           // 重置数据
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                } else {
                    mCurrResultDataBeans.clear();
                }
               //否则查全部车型
                if (saveAutoBeans == null || saveAutoBeans.size() <= 0) {
                //没有车型数据
                } else {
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
        }
}

    /**
     * Posts to the apply-formula endpoint. An HTML reply sends message 2 with a toast, and any
     * other reply is read and closed without storing data.
     */
    private void getAutoFacInitData() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            //设置Form的Body
            FormBody body = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId).build();
            //创建Request
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.applyFormula).post(body).build();
            //获得Call对象
            Call call = client.newCall(request);
            //异步请求
            call.enqueue(new okhttp3.Callback() {

                //请求失败执行的方法
                @Override
                public void onFailure(Call call, IOException e) {

                    handler.obtainMessage(2, e.toString()).sendToTarget();

                    DialogLoadingUtils.closeDialog();
                }

                //请求成功执行的方法
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        // A body that starts with "<html>" counts as a failed fetch.
                        if (result.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                            return;
                        } else {
                            Gson gson = new Gson();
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
     * 通过StandardCode查询
     */
    protected void getQueryItemData(final String MatchValue) {
        // Queries standard codes matching MatchValue for delayRun's default branch; the parsed
        // bean goes to the page through message 4.
        if (NetConn.isNetwork(mContext)) {

            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", "" + SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("MatchValue", MatchValue)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetStandardCode).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        handler.obtainMessage(4, "" + MatchValue).sendToTarget();
                    } else {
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
     * On 200 it replaces the product list with the brand's products and preselects element 0:
     * ProductId from its id and both names from its Describes2. An empty reply clears the product
     * and sets the id to "0". Message 7 updates the field.
     */
    protected void getProductByBrand(String brandId) {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", brandId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetAddProduct).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        productByBrandBean = gson.fromJson(result, ProductByBrandCustomBean.class);
                        //错误数据
                        if (productByBrandBean == null || productByBrandBean.getData() == null || productByBrandBean.getData().size() == 0) {
                            ProductId = "0";
                            ProductName = "";
                            OrigenProductName = "";
                            productSaveList.clear();
                            handler.obtainMessage(7, result).sendToTarget();
                            return;
                        }
                        //正常数据
                        productSaveList.clear();
                        for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                            productSaveList.add(productByBrandBean.getData().get(i).getDescribes());
                        }
                        ProductId = productByBrandBean.getData().get(0).getId() + "";
                        OrigenProductName = productByBrandBean.getData().get(0).getDescribes2() + "";
                        ProductName = productByBrandBean.getData().get(0).getDescribes2() + "";
                        handler.obtainMessage(7, result).sendToTarget();
                    } else {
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
     * 按品牌查配方色浆
     */
    protected void getColorantsByBrand(String brandName) {
        // Fetches the brand's colorants by name. A successful, non-empty reply replaces the
        // catalog and both pick lists, then sends message 5. JSON errors are only logged.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandName", brandName)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetColorantsByBrand).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        try {
                            if (Boolean.valueOf(new JSONObject(result).getBoolean("IsSucess"))) {
                                String colorantsJson = new JSONObject(result).getString("Data");
                                Gson gson = new Gson();
                                List<AddNewCustomFormulaInitBean.ColorantsSetBean> parsedColorants = gson.fromJson(colorantsJson, new TypeToken<ArrayList<AddNewCustomFormulaInitBean.ColorantsSetBean>>() {
                                }.getType());
                                if (parsedColorants != null && parsedColorants.size() > 0) {
                                    colorantListBeans = parsedColorants;
                                    colorantsSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
                                    }
                                    colorantsCodeSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
                                    }
                                    // Message 5 is sent only for a non-empty list. An unsuccessful
                                    // reply or an empty list leaves both lists empty, as the brand
                                    // pick cleared them, and the handler is not told.
                                    handler.obtainMessage(5, result).sendToTarget();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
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
     * Fetches autos for OriginalMaker, since manufacturerId is not put into the body. A non-empty
     * reply fills autoSaveList, marks a maker as picked and sends message 6. An empty reply clears
     * saveAutoBeans and sends nothing.
     */
    protected void getAutoByMakerCustomData(String manufacturerId) {
        if (NetConn.isNetwork(mContext)) {
            //设置Form的Body
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("OriginalManufacture", OriginalMaker)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetMergeAddAuto).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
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
                        handler.obtainMessage(6, result).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private void commitStandardAdd(String source) {
    }

    private void showAddMakerClickDialog(String source) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * listview嵌套了listview，在Linearlayout中显示使用，解决显示不完全问题
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Sums the unconstrained height of every row plus the dividers: 3 rows of 100 px with 2 px
        // dividers give 304. With no rows the result is minus one divider height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes the UNSPECIFIED spec, so each row reports its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Writes the picked color as "#RRGGBB" and paints the preview with it.
     */
    @Override
    public void onColorPicked(int pickedColor) {
        tv_save_rgb.setText(int2Hex(pickedColor));
        tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(int2Hex(pickedColor)));
    }

    /**
     * Drops alpha and prints six upper-case hex digits: 0xFF336699 gives "#336699".
     */
    public static String int2Hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
