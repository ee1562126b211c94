package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 保存到自定义配方
 */

public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private TextView tv_right_text;
    private ListView listview_query_result;
    private QueryResultAdapter queryMakerAdapter;
    private QueryResultAdapter queryResultAdapter;
    private QueryResultAdapter queryResultAutoAdapter;
    private TextView tv_empty;
    private TextView tv_search_new_result;



    // 按厂商查询的车型数据
    private AutoByMakerBean autoByMakerBean = null;

    // 品牌适用品牌
    private int currSaveBrandSelectPosition = 0;

    // 品牌产品
    private TextView tv_save_product;
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans = null;
    private List<String> productSaveList = new ArrayList<>();
    private int currSaveProductSelectPosition = 0;
    //品牌色组
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans = null;
    private List<String> colorGroupSaveList = new ArrayList<>();
    /**
     * -1 means no color group is chosen yet. Brand, product, customer and the other lists start at
     * 0, the first entry.
     */
    private int currSaveColorGroupSelectPosition = -1;

    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans = null;
    private List<String> colorTypeSaveList = new ArrayList<>();
    private int currSaveColorTypePosition = -1;

    // 客户名
    private List<String> customerSaveList = new ArrayList<>();
    private int currSaveCustomerPosition = 0;

    // 品牌标准代号
    private List<String> standardCodeSaveList = new ArrayList<>();
    private int currSaveStandardCodePosition = 0;

    // 汽车 厂商
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans = null;
    private List<String> autoFacSaveList = new ArrayList<>();
    private int currSaveAutoFacPosition = 0;

    // 车型
    private TextView tv_save_auto;
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans = null;
    private List<String> autoSaveList = new ArrayList<>();
    private int currSaveAutoPosition = 0;

    // 年份
    private List<String> yearSaveList = new ArrayList<>();
    private int currSaveYearPosition = 0;

    private TextView tv_save_colorrants;

    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList = null;
    /**
     * Number of layers in use, counted from 1. It pairs with the three per-layer lists below.
     */
    private int layerSize = 1;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03 = new ArrayList<>();
    /**
     * The current layer, counted from 1 like layerSize.
     */
    private int mCurrLayorPosition = 1;

    private String  colorTextValue = "";

    private String addType = "";

    private Dialog addMakerDialog = null;


    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData1 = new ArrayList<>();        // 1层 调色剂拷贝数据
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData2 = new ArrayList<>();        // 2层 调色剂拷贝数据
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData3 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit2 = new ArrayList<>();
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit3 = new ArrayList<>();


    private String gvClickPositionData = "";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String ManufacturerIdId = "";
    private List<String> AutoArrayInit = new ArrayList<>();


    List<String> AutoCopyData = new ArrayList<>();
    List<String> StandardColorCopyData = new ArrayList<>();

    private List<String> StandardCodeArrayInit = new ArrayList<>();

    private Dialog addAutoDialog = null;

    private Dialog addStandardDialog = null;

    /**
     * Boxed Boolean, so compare it by value and not by reference.
     */
    private Boolean isMakerAdd = false;
    private Boolean isAutoAdd = false;

    private Intent intent = new Intent("com.sydara.delete.RECEIVER");

    /**
     * Created while the activity is being constructed, so messages are handled on that thread;
     * other code posts these codes here so it never touches views directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 4:
                    if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        // The right button is made clickable again whichever way the results come
                        // out.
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
                    if (autoSaveList.size() > 0) {
                        currSaveAutoPosition = 0;
                        AutoArrayInit.clear();
                        tv_save_auto.setText("");
                    } else {
                        // -1 marks that no auto is selected when the list is empty. Otherwise the
                        // first entry, index 0, is selected.
                        currSaveAutoPosition = -1;
                        AutoArrayInit.clear();
                        tv_save_auto.setText("");
                    }
                    break;
                case 7:
                    if (productSaveList == null || productSaveList.size() == 0) {
                        tv_save_product.setText("");
                    } else {
                        // With products loaded, the first product is shown as the default.
                        tv_save_product.setText(productSaveList.get(0));
                    }
                    break;
                case 8:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished") );
                    // Finishes without closing the loading dialog. Code 9 closes it first, and
                    // code 10 closes it but keeps the screen open.
                    finish();
                    break;
                case 9:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    break;
                case 10:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 11:
                    // String concatenation turns a null obj into the text "null" rather than
                    // throwing.
                    String renturnValue = msg.obj + "";
                    // The typed text is shown only when nothing matched. The right button becomes
                    // clickable again either way.
                    if (queryMakerAdapter.mList == null || queryMakerAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(renturnValue);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                    break;
                case 12:
                    String mCurrReturnValue = msg.obj + "";
                    if (queryResultAutoAdapter.mList == null || queryResultAutoAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(mCurrReturnValue);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                    break;
                // Rebuilds the auto list from autoByMakerBean. With no maker data it returns
                // early, and queryResultBean is left as a freshly created bean.
                case 13:
                    queryResultBean = new QueryResultBean();
                    if (autoByMakerBean == null || autoByMakerBean.getData() == null || autoByMakerBean.getData().size() == 0) {
                        return;
                    } else {
                        if (mCurrResultDataBeans == null) {
                            mCurrResultDataBeans = new ArrayList<>();
                        } else {
                            // The list is cleared and refilled in place, so an adapter already
                            // holding this same list sees the new rows too.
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
                            // Runs the auto filter again after 500 ms, so the current text is
                            // applied to the list that was just replaced.
                            handler.postDelayed(delayRunAuto, 500);
                            // The auto list has been rebuilt from the maker data, so the add flag
                            // is reset.
                            isAutoAdd = false;
                        }
                    }
                    break;
                case 15:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NI0000060", "Data already exists") );
                    DialogLoadingUtils.closeDialog();
                    break;
                case 16:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully") );
                    DialogLoadingUtils.closeDialog();
                    break;
                case 17:
                    // obj must be a String holding a translation key, or the cast fails.
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo((String) msg.obj, "Operation failed") );
                    DialogLoadingUtils.closeDialog();
                    break;
            }
        }
    };


    private String brand = "";
    private String product = "";
    private String colorDes = "";
    /**
     * Default color as a six-digit hex RGB string, white until one is picked.
     */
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


    private QueryResultBean queryResultBean = null;

    private String ItemKey = "";
    private String LikeKey = "";
    private Boolean isItemClick = false;
    private Boolean isMakerItemHasSelect = false;
    private Dialog queryPageDialog = null;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;

    private String editString = "";
    private String editStringAuto = "";
    private String editStringMaker = "";
    private String selectPositionData = "";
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
            // An item click skips exactly one pending run and clears the flag, so text filled in
            // by a selection does not trigger a new query.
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
                // Any other query item falls through to a general lookup using the trimmed text.
                getQueryItemData(editString.trim());
            }
        }
    };

    // 输入停顿后过滤厂商列表
    private Runnable delayRunMaker = new Runnable() {
        @Override
        public void run() {
            if (isItemClick) {
                isItemClick = false;
            } else if ("".equals(editStringMaker.trim())) {
                queryMakerAdapter.clearList();
                queryMakerAdapter.notifyDataSetChanged();
            } else if (editStringMaker != null && editStringMaker.trim().length() != 0 && queryMakerAdapter != null) {
                queryMakerAdapter.getFilter().filter(editStringMaker.trim());
                queryMakerAdapter.notifyDataSetChanged();
                // Sends the typed text to code 11, which shows it as a new entry only if the
                // filtered maker list came out empty.
                handler.obtainMessage(11, editStringMaker.trim()).sendToTarget();
            }
        }
    };

    // 输入停顿后过滤车型列表
    private Runnable delayRunAuto = new Runnable() {
        @Override
        public void run() {
            if (isItemClick) {
                isItemClick = false;
            } else if ("".equals(editStringAuto.trim())) {
                queryResultAutoAdapter.clearList();
                queryResultAutoAdapter.notifyDataSetChanged();
            } else if (editStringAuto != null && editStringAuto.trim().length() != 0 && queryResultAutoAdapter != null) {
                queryResultAutoAdapter.getFilter().filter(editStringAuto.trim());
                queryResultAutoAdapter.notifyDataSetChanged();
                // Same as the maker case, but through code 12 and the auto adapter.
                handler.obtainMessage(12, editStringAuto.trim()).sendToTarget();
            }
        }
    };
}
