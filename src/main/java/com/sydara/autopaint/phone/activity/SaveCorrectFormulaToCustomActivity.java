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
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.model.ProductByBrandCustomBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that lets the user save a corrected formula as a custom formula.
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


    private ProductByBrandCustomBean productByBrandBean = null;

    private AutoByMakerBean autoByMakerBean = null;

    private String FormulaType = "custom";

    private String title = "";

    private String SaveType = "0";

    /**
     * The customer and formula-maker name and id start as empty strings rather than null, unlike
     * BrandId and ProductId.
     */
    private String CustomerName = "";
    private String CustomerId = "";

    private String FormulaMakerName = "";
    private String FormulaMakerId = "";

    private String BrandId;

    public List<Bitmap> tempSelectList = new ArrayList<>();
    public GridvViewPicAdapter mAdapter;


    /**
     * imgString starts null while img2Base64String starts empty. A null check and an isEmpty()
     * check therefore behave differently on these two fields.
     */
    String imgString = null;

    String img2Base64String = "";


    /**
     * Layers use three fixed slots with the suffixes 01 to 03. Each layer has its own adapter,
     * list view, delete icon, layer-number label and colorant data. Supporting another layer means
     * adding a field to each of these sets.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;


    private String UserName,Password;
    private String ParentInnerColorCode;

    private String ProductId;

    String BrandName = "";

    String SelectUnit = "";

    private String ColorDesc;
    private String CurrRgb;

    String PaintAmount = "";
    String ColorId = "";
    String ColorCode = "";
    String ProductName = "";

    String OrigenBrandName ="";
    String OrigenProductName = "";

    private List<FormulaColorantBean> formulaColorantBean = null;

    private List<FormulaColorantBean> formulaColorantOtherLayorBean = null;

    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;

    private List<String> colorantsSaveList = new ArrayList<>();

    private List<String> colorantsCodeSaveList = new ArrayList<>();

    /**
     * This starts at -1, while the other selection positions in this class start at Java's default
     * of 0. Any code that reads it as an index must handle -1 before using it.
     */
    private int currSaveColorantsSelectPosition = -1;


    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<>();
    private int currSaveBrandSelectPosition;

    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans ;
    /**
     * Only colorantsSaveList, colorantsCodeSaveList and brandSaveList start as empty lists. This
     * list and the other option-name lists below stay null until assigned, so calling size() or
     * add() on them first throws.
     */
    private List<String> productSaveList;
    private int currSaveProductSelectPosition;

    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans ;
    private List<String> colorGroupSaveList;
    private int currSaveColorGroupSelectPosition;

    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans ;
    private List<String> colorTypeSaveList;
    private int currSaveColorTypePosition;

    private List<String> customerSaveList;
    private int currSaveCustomerPosition;


    private List<String> standardCodeSaveList;
    private int currSaveStandardCodePosition;

    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans ;
    private List<String> autoFacSaveList;
    private int currSaveAutoFacPosition;

    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans ;
    private List<String> autoSaveList;
    private int currSaveAutoPosition;

    private List<String> yearSaveList;
    private int currSaveYearPosition;

    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList;
    private int layerSize;




    String defDot;


    /**
     * These are the per-layer colorant lists, one for each of the three layer slots, matching
     * saveLayor01Adapter to saveLayor03Adapter.
     */
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01,colorantsAdapterData02,colorantsAdapterData03;

    private int mCurrLayorPosition;

    private String colorTextValue;

    private String addType;
    private String product;
    private String brand;
    private String colorDes;
    private String rgb;
    private Dialog addMakerDialog;
    /**
     * This is a second per-layer set of colorant lists, separate from colorantsAdapterData01 to
     * 03. The two sets are distinct fields and do not share a list object unless one is assigned
     * to the other.
     */
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData1,ColorantCopyData2,ColorantCopyData3;
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1 ,ColorantMoreBeanInit2,ColorantMoreBeanInit3;

    private String gvClickPositionData;
    private String Manufacturer;
    private String ManufacturerId;
    private String ManufacturerIdId;
    private List<String> AutoArrayInit;//车型用字符串代替


    List<String> AutoCopyData;
    List<String> StandardColorCopyData;

    private List<String> StandardCodeArrayInit;

    TextWatcher mTextWatcher;

    private Dialog addAutoDialog;


    private Dialog addStandardDialog;



    /**
     * These are boxed Booleans and stay null until assigned. Unboxing one in a condition before
     * then throws a NullPointerException.
     */
    private Boolean isMakerAdd;
    private Boolean isAutoAdd;

    private Intent intent;

    private Handler handler;

    private String maker,auto,yearFirst,yearLast,standard,years,type,group,customer,formulaMakerName;

    private String defUnitId;

    private QueryResultBean queryResultBean;

    private String ItemKey,LikeKey;

    /**
     * Like isMakerAdd and isAutoAdd, these are boxed and null until set. Testing them with ! or in
     * an if statement unboxes them.
     */
    private Boolean isItemClick,isMakerItemHasSelect;

    private Dialog queryPageDialog;

    private List<QueryResultBean.DataBean> mCurrResultDataBeans;






    private String editString;
    private String editStringAuto;
    private String editStringMaker;
    private String selectPositionData;
    private String OriginalMaker;
    private String Auto;
    private String AutoId;
    private String OriginalAuto;//原厂车型
    private String ColorGroup;
    private String ColorType;
    private String OrigenColorGroup;
    private String OrigenColorType;
    TextView tv_formula_clear,tv_formula_add;

    /**
     * These three Runnables sit next to the single handler field. Any of them posted to that
     * handler share its queue.
     */
    private Runnable delayRunMaker;
    private Runnable delayRunAuto;
    private Runnable delayRun;

}
