package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.ChooseMoreItemAdapter;
import com.sydara.autopaint.phone.adapter.ChooseMoreItemWhiteAdapter;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListview2DatasAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.ProductByBrandCustomBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for saving an OEM formula as a custom formula. Holds its views, adapters,
 * dialogs, selection positions and formula data.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener{
    /**
     * Static but not final, so it can be reassigned, and one value is shared by every instance of
     * this screen.
     */
    private static String TAG = "SaveOem2CustomFormulaActivity";

    TextView tv_save_formula_create_date,tv_save_formula_maker,tv_save_year_end,tv_formula_add,tv_formula_clear;
    FrameLayout fl_save_formula_create_date,fl_save_year_end_click,fl_save_formula_maker;

    private ListView mContentListView;
    private LinearLayout ll_save_content;


    private TextView tv_fy_choose,tv_add_layor,tv_add_colorrants,tv_layor_num01,tv_layor_num02,tv_layor_num03,tv_search_new_result,tv_tab_baseinfo,tv_tab_colorantinfo;
    private TextView tv_fy_choose_item;

    private GridView gv_add_pic;

    private EditText et_save_colordes,et_search,et_add_maker,et_add_Maker,et_add_auto;
    private EditText tv_save_standard_color;
    private ImageView iv_delete_layor01,iv_delete_layor02,iv_delete_layor03,iv_add_colorgroup,iv_add_new_click,iv_empty,iv_query_delete,iv_add_maker,iv_add_tuceng,iv_add_car;
    private ProductByBrandCustomBean productByBrandBean =null;
    private AutoByMakerBean autoByMakerBean = null;

    private String FormulaType = "1";
    private String title = "";
    private String SaveType = "0";

    /**
     * These start as empty strings rather than null, so comparing or concatenating them before
     * data arrives does not throw.
     */
    private String CustomerName = "";
    private String CustomerId = "";
    private String FormulaMakerName = "";
    private String FormulaMakerId = "";

    private TextView tv_cancle,tv_commit;
    private RelativeLayout mDialogContent;
    String Version = "";
    String Layer = "";

    public GridvViewPicAdapter mAdapter;
    /**
     * Public and created with the object, so it is never null before being replaced. Other classes
     * can read and change the selected bitmaps directly.
     */
    public List<Bitmap> tempSelectList= new ArrayList<>();

    String imgString;
    /**
     * Starts empty, while imgString starts null, so code reading either one has to handle a
     * different starting value.
     */
    String img2Base64String = "";
    private QueryResultAdapter queryMakerAdapter;
    Dialog queryMakerDialog;


    private ShowTextListviewAdapter mTextListviewAdapter;
    private ShowTextListview2DatasAdapter mTextListview2DatasAdapter;
    TextWatcher mTextWatcher;


    /**
     * Each layer adapter starts null. Calling methods on one before it is set throws
     * NullPointerException.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;

    String BrandName = "";
    String SelectUnit = "";
    String PaintAmount = "";
    String ColorId = "";
    String ColorCode = "";
    String ProductName = "";
    String OrigenBrandName = "";
    String OrigenProductName = "";

    private ListView lv_save_layor01,lv_save_layor02,lv_save_layor03;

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

    /**
     * These are null until assigned, unlike the empty-string fields above. String calls on them
     * before that throw.
     */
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
    private List<String> colorantsSaveList = new ArrayList<>();
    private List<String> colorantsCodeSaveList = new ArrayList<>();
    /**
     * Starts at -1, which no list index can equal, so no colorant row counts as chosen until one
     * is picked. The other position fields below have no initial value and so start at 0, the
     * first row.
     */
    private int currSaveColorantsSelectPosition = -1;

    /**
     * 保存自定义公式的 品牌种类
     */
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<>();
    private int currSaveBrandSelectPosition;

    /**
     * 保存产品种类
     */
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans = null;
    /**
     * Unlike brandSaveList and colorantsSaveList, this list and the other save lists below start
     * null. Calling add or size on them before they are created throws NullPointerException.
     */
    private List<String> productSaveList;
    private int currSaveProductSelectPosition;

    /**
     * 保存色组种类
     */
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans = null;
    private List<String> colorGroupSaveList;
    private int currSaveColorGroupSelectPosition;

    /**
     * 保存色类
     */
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans = null;
    private List<String> colorTypeSaveList;
    private int currSaveColorTypePosition;


    /**
     * 保存客户
     */
    private List<String> customerSaveList;
    private int currSaveCustomerPosition;


    /**
     * 保存标准色号
     */

    private List<String> standardCodeSaveList;
    private int currSaveStandardCodePosition;


    /**
     * 保存自定义公式的 汽车制造商信息
     */
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans = null;
    private List<String> autoFacSaveList;
    private int currSaveAutoFacPosition;

    /**
     * 保存自定义公式的 汽车信息
     */
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans = null;
    private List<String> autoSaveList;
    private int currSaveAutoPosition;


    /**
     * 保存年份
     */
    private List<String> yearSaveList;
    private int currSaveYearPosition;

    private String CurrRgb;

    /**
     * Null until filled. Each element is itself a list of colorants. layerSize below starts at 0.
     */
    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList = null;
    private int layerSize;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01,colorantsAdapterData02, colorantsAdapterData03;

    private int mCurrLayorPosition;
    private String colorTextValue;

    private String addType;
    private Dialog addMakerDialog;

    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData1,ColorantCopyData2, ColorantCopyData3;
    /**
     * Public and null until assigned, so code outside this class must check for null before using
     * these lists.
     */
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1 , ColorantMoreBeanInit2 , ColorantMoreBeanInit3 ;
    private String gvClickPositionData;
    private String Manufacturer;
    private String ManufacturerId;
    private String ManufacturerIdId;
    private List<String> AutoArrayInit;
    List<String> AutoCopyData;

    List<String> StandardColorCopyData;
    String defDot;
    private List<String> StandardCodeArrayInit;
    private Dialog addAutoDialog;
    private Dialog addStandardDialog;
    /**
     * Boxed Booleans with no initial value are null. Testing one directly in a condition unboxes
     * it and throws NullPointerException until it is assigned. The same holds for isItemClick and
     * isMakerItemHasSelect.
     */
    private Boolean isMakerAdd;
    private Boolean isAutoAdd;
    private Intent intent;
    private Handler handler;
    private String brand;
    private String product;
    private String colorDes;
    private String rgb;
    private String maker;
    private String auto;
    private String yearFirst,yearLast;
    private String standard;
    private String years;
    private String type;
    private String group;
    private String customer;
    private String formulaMakerName;
    private String defUnitId;
    private QueryResultBean queryResultBean;
    private String ItemKey;
    private String LikeKey;
    private Boolean isItemClick;
    private Boolean isMakerItemHasSelect;

    private Dialog queryPageDialog;
    private List<QueryResultBean.DataBean>  mCurrResultDataBeans;

    private String editString;
    private String editStringAuto;
    private String editStringMaker;
    private String selectPositionData;
    private String OriginalMaker;
    private String Auto;
    private String AutoId;
    private String OriginalAuto;
    private String ColorGroup;
    private String ColorType;
    private String OrigenColorGroup;
    private String OrigenColorType;

    private Runnable delayRun;
    private Runnable delayRunMaker;
    private Runnable delayRunAuto;


    private TextView tv_right_text;
}
