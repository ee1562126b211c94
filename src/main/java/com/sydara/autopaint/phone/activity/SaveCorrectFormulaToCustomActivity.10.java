package com.sydara.autopaint.phone.activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialog;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for saving a corrected formula as a custom one. Maker, auto, customer and colorist are
 * each picked from a searchable dialog, and the picks are kept in the fields below.
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans;
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans;
    private String CustomerName = "";
    private String CustomerId = "";
    private String FormulaMakerName = "";
    private String FormulaMakerId = "";
    private String gvClickPositionData;
    private FrameLayout fl_back_click_dialog;
    private TextView tv_save_auto, tv_save_customer, tv_save_maker;
    TextView tv_save_formula_maker;
    private TextView tv_right_text;
    private String Auto;
    private String Manufacturer;
    private EditText et_search;
    private TextView tv_empty;
    private ImageView iv_empty;
    private QueryResultAdapter queryResultAdapter;
    private ListView listview_query_result;
    private Dialog queryPageDialog;
    private ImageView iv_query_delete;
    private QueryResultBean queryResultBean;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private String editString;
    private Handler handler;
    private String ItemKey;
    private String LikeKey;
    private Boolean isItemClick;
    private Boolean isMakerItemHasSelect;
    private AutoByMakerBean autoByMakerBean = null;
    private String ManufacturerId;
    private String OriginalMaker, OriginalAuto;
    TextWatcher mTextWatcher;

    private Runnable delayRun;


    /**
     * 弹出界面的view以及点击事件
     */
    private void showQueryPageDialog(String keys) {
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
        String keysName = "";
        if (keys.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            keysName = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        } else if (keys.equals("year")) {
            LikeKey = "Year";
            keysName = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        } else if (keys.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            keysName = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        } else if (keys.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            keysName = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        } else if (keys.equals("maker")) {
            LikeKey = "Maker";
            keysName = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        } else if (keys.equals("auto")) {
            LikeKey = "Auto";
            keysName = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        } else if (keys.equals("CustomerName")) {
            LikeKey = "CustomerName";
            keysName = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_customer", "Customer");
        } else if (keys.equals("FormulaMakerName")) {
            LikeKey = "FormulaMaker";
            keysName = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_formulamaker", "Colorist");
        } else {
            LikeKey = "";
        }
        tv_title_white.setText(keysName);
        // The list filled here depends on ItemKey, not on keys. keys only sets the title and
        // LikeKey, so ItemKey must be set before this call.
        initQueryPageView(queryPageDialog, keys);
        queryPageDialog.show();
    }


    /**
     * 初始化查询弹窗的控件、点击事件以及初始列表数据
     */
    private void initQueryPageView(Dialog queryDialog, String keys) {
        editString = "";
        isItemClick = false;
        // Views are looked up from the queryPageDialog field, not the queryDialog parameter, so
        // the field must already hold the dialog being shown.
        et_search = queryPageDialog.findViewById(R.id.et_search);
        tv_empty = queryPageDialog.findViewById(R.id.tv_empty);
        iv_empty = queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext);
        listview_query_result.setAdapter(queryResultAdapter);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        // The text is cleared before the watcher is added below, so this reset does not start a
        // search.
        et_search.setText("");
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        //ListView item点击事件
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isItemClick = true;
                // ItemKey must be non-null here. Any other value than the four handled just closes
                // the dialog.
                if (ItemKey.equals("maker")) {
                    // A non-empty adapter list means search results are showing, so position
                    // indexes that list. Otherwise it indexes the initial list in queryResultBean.
                    if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                        OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                        ManufacturerId = queryResultAdapter.mList.get(position).getId() + "";
                        tv_save_maker.setText(Manufacturer);
                        // Choosing a maker fetches that maker's autos for the auto picker.
                        getAutoByMakerCustomData(ManufacturerId);
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Manufacturer = queryResultBean.getData().get(position).getDescribes();
                        OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                        ManufacturerId = queryResultBean.getData().get(position).getId() + "";
                        tv_save_maker.setText(Manufacturer);
                        // The previous auto choice is cleared so it cannot remain paired with a
                        // different maker.
                        tv_save_auto.setText("");
                        Auto = "";
                        OriginalAuto = "";
                        getAutoByMakerCustomData(ManufacturerId);
                    }

                    queryPageDialog.dismiss();
                } else if (ItemKey.equals("auto")) {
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
                    // Customer and colorist picks always index queryResultBean's data, whatever
                    // the adapter shows.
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
        // Only one watcher is tracked in mTextWatcher. The previous one is detached and dropped
        // before a new one is made.
        if (mTextWatcher != null) {
            et_search.removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
        }
        // Input is upper-cased as typed and gets no suggestions.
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
                // Debounce: each edit cancels the pending search and schedules it again 500 ms
                // later. Typing "ABC" quickly runs one search with editString "ABC" rather than
                // three. When offline, only a toast is shown and nothing is scheduled.
                if (NetConn.isNetwork(mContext)) {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    // delayRun reads the latest text from editString, so it must be stored before
                    // posting.
                    editString = s.toString();
                    handler.postDelayed(delayRun, 500);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        };
        et_search.addTextChangedListener(mTextWatcher);
        // The initial list for the maker picker is built from saveAutoFacBeans. If that is null or
        // empty, it returns before any message is posted, leaving queryResultBean empty.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0) {
                return;
            }
            // One list instance is reused and cleared, so every queryResultBean built here shares
            // it. Clearing it also empties the data of the previous bean.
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
            // The list is filled through handler message 4, not directly. Results appear only once
            // the handler processes it.
            handler.obtainMessage(4, "4").sendToTarget();
            return;
        } else if (ItemKey.equals("auto")) {
            queryResultBean = new QueryResultBean();
            // isMakerItemHasSelect is a Boolean and must be non-null, because unboxing null throws
            // NullPointerException. When true, autos come from the maker-specific autoByMakerBean.
            // Otherwise they come from saveAutoBeans.
            if (isMakerItemHasSelect) {

                // With no autos fetched for the selected maker, nothing is posted and the list
                // stays empty.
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
                // With no saved autos, the list has already been cleared and no message is sent.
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

}
