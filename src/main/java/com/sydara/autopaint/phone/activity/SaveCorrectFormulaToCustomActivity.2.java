package com.sydara.autopaint.phone.activity;

import android.annotation.SuppressLint;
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
 * 添加或保存配方界面
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * 通用参数
     */
    private TextView tv_right_text;

    /**
     * ListView
     */
    private QueryResultAdapter queryResultAdapter;
    private QueryResultAdapter queryMakerAdapter;
    private QueryResultAdapter queryResultAutoAdapter;
    private ListView listview_query_result;
    /**
     * Stays null until auto data is set; message 13 does nothing while it is null.
     */
    private AutoByMakerBean autoByMakerBean = null;
    private TextView tv_empty;
    private TextView tv_search_new_result;

    /**
     * 保存配方
     */
    //编码
    private TextView tv_save_colorrants;
    //当前品牌位置
    private int currSaveBrandSelectPosition = 0;
    //产品集合、当前产品位置
    private TextView tv_save_product;
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans = null;
    private List<String> productSaveList = new ArrayList<>();
    private int currSaveProductSelectPosition = 0;
    //颜色组、当前颜色组位置
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans = null;
    private List<String> colorGroupSaveList = new ArrayList<>();
    /**
     * Color group and color type start at -1 (no selection), while the other selection positions
     * start at 0.
     */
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
    private List<String> autoFacSaveList = new ArrayList<>();
    private int currSaveAutoFacPosition = 0;
    //车型、当前车型位置
    private TextView tv_save_auto;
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
    /**
     * One colorant list per layer, three in total, alongside colorantsBeanList.
     */
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03 = new ArrayList<>();
    /**
     * Starts at 1, like layerSize, not at 0.
     */
    private int mCurrLayorPosition = 1;

    //色卡内容
    private String colorTextValue = "";
    private String addType = "";

    private Dialog addMakerDialog = null;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData1 = new ArrayList<>();
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantCopyData2 = new ArrayList<>();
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
    private Boolean isMakerAdd = false;
    private Boolean isAutoAdd = false;

    /**
     * This one intent is reused for the broadcast sent on message 9.
     */
    private Intent intent = new Intent("com.sydara.delete.RECEIVER");

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 4:
                    // A non-null queryResultBean is expected to return a non-null data list; only
                    // its size is checked.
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

                // When autos exist, the selection resets to the first one; otherwise -1 marks no
                // selection. Either way the shown auto text and AutoArrayInit are cleared.
                case 6:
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
                    // A null or empty product list shows blank text; otherwise the first product
                    // is shown, matching currSaveProductSelectPosition's default of 0.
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

                // The broadcast is sent before finish(), so receivers of this action hear of the
                // submit while the activity still exists.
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
                    String tempItemValueMaker = msg.obj + "";
                    // tv_right_text is made clickable again in both branches. Only the label text
                    // depends on whether the maker list is empty.
                    if (queryMakerAdapter.mList == null || queryMakerAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(tempItemValueMaker);
                    } else {
                        tv_right_text.setClickable(true);
                    }
                }
                break;

                case 12: {
                    String tempItemValueAuto = msg.obj + "";
                    if (queryResultAutoAdapter.mList == null || queryResultAutoAdapter.mList.size() == 0) {
                        tv_right_text.setClickable(true);
                        tv_search_new_result.setText(tempItemValueAuto);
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
                            // This returns instead of breaking. There is nothing to list while no
                            // auto data has arrived, and the list view keeps whatever visibility
                            // it had.
                            return;
                        } else {
                            // The same list instance is reused across searches and cleared, not
                            // reallocated. Anything still holding the old instance sees it emptied
                            // and refilled.
                            if (mCurrResultDataBeans == null) {
                                mCurrResultDataBeans = new ArrayList<QueryResultBean.DataBean>();
                            } else {
                                mCurrResultDataBeans.clear();
                            }
                            for (int ri = 0; ri < autoByMakerBean.getData().size(); ri++) {
                                QueryResultBean.DataBean myResultDataBean = new QueryResultBean.DataBean();
                                myResultDataBean.setDescribes(autoByMakerBean.getData().get(ri).getDescribes());
                                myResultDataBean.setId(autoByMakerBean.getData().get(ri).getId());
                                myResultDataBean.setDescribes2(autoByMakerBean.getData().get(ri).getDescribes2());
                                mCurrResultDataBeans.add(myResultDataBean);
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
                                // After the adapter gets the new auto list, the current auto
                                // search text is reapplied 500 ms later through delayRunAuto.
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
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save successfully"));
                    DialogLoadingUtils.closeDialog();
                    break;

                case 17:
                    // msg.obj must be a String key for the translation lookup; any other type
                    // fails the cast here. "Operation failed" is the fallback text.
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo((String) msg.obj, "Operation failed"));
                    DialogLoadingUtils.closeDialog();
                    break;
            }
        }

    };

    /**
     * 查询匹配
     */
    private String brand = "";
    private String product = "";
    private String colorDes = "";
    /**
     * Hex color of six digits without a leading '#'.
     */
    private String rgb = "ffffff";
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


    //编辑配方相关字段
    private String OriginalMaker = "";
    private String Auto = "";
    private String AutoId = "";
    private String OriginalAuto = "";
    private String ColorGroup = "";
    private String ColorType = "";
    private String OrigenColorGroup = "";
    private String OrigenColorType = "";


    //延迟搜索
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // A click on a result item sets isItemClick, and this swallows exactly one pending
            // search run. The flag is cleared here, so the next text change searches normally.
            if (isItemClick) {
                isItemClick = false;
                return;
            }

            // trim() is called on editString before any null check, so editString must never be
            // null. Blank input clears the list rather than sending a query.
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

    //延迟搜索
    private Runnable delayRunMaker = new Runnable() {
        @Override
        public void run() {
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
                // The trimmed text goes to case 11. If the maker adapter's list is empty there,
                // the text is shown in tv_search_new_result.
                handler.obtainMessage(11, editStringMaker.trim()).sendToTarget();
            }

        }

    };

    //延迟搜索
    private Runnable delayRunAuto = new Runnable() {
        @Override
        public void run() {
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
                // The trimmed text goes to case 12. If the auto adapter's list is empty there, the
                // text is shown in tv_search_new_result.
                handler.obtainMessage(12, editStringAuto.trim()).sendToTarget();
            }

        }

    };


}
