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

public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans;
    private Dialog queryPageDialog;
    private TextView tv_right_text, tv_empty,tv_save_customer,tv_save_auto,tv_save_maker;
    TextView tv_save_formula_maker;
    TextWatcher mTextWatcher;
    private EditText et_search;
    private FrameLayout fl_back_click_dialog;
    private ImageView iv_empty, iv_query_delete;
    private ListView listview_query_result;
    private QueryResultAdapter queryResultAdapter;
    private Handler handler;
    private QueryResultBean queryResultBean;
    private AutoByMakerBean autoByMakerBean = null;
    private String gvClickPositionData, ItemKey, LikeKey, editString;
    private Runnable delayRun;
    private Boolean isItemClick, isMakerItemHasSelect;
    private String CustomerId = "", CustomerName = "", FormulaMakerName = "", FormulaMakerId = "",
            Manufacturer, ManufacturerId, Auto, OriginalMaker, OriginalAuto;
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans;

    private List<QueryResultBean.DataBean> mCurrResultDataBeans;

    /**
     * Opens the search dialog for one field. The key picks the query column kept in LikeKey and
     * the translated title. An unknown key leaves LikeKey and the title empty. ItemKey must
     * already be set, because initQueryPageView branches on it.
     */
    private void showQueryPageDialog(String key) {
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
        String HeadValue="";
        TextView tvTitle = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        if (key.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            HeadValue = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        } else if (key.equals("year")) {
            LikeKey = "Year";
            HeadValue = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        } else if (key.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            HeadValue = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        } else if (key.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            HeadValue = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        } else if (key.equals("maker")) {
            LikeKey = "Maker";
            HeadValue = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        } else if (key.equals("auto")) {
            LikeKey = "Auto";
            HeadValue = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        } else if (key.equals("CustomerName")) {
            LikeKey = "CustomerName";
            HeadValue = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_customer", "Customer");
        } else if (key.equals("FormulaMakerName")) {
            LikeKey = "FormulaMaker";
            HeadValue = UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_formulamaker", "Colorist");
        }else {
            LikeKey = "";
        }
        tvTitle.setText(HeadValue);
        // The dialog is bound and filled before show(), so the first frame already has its title,
        // hint and any initial list.
        initQueryPageView(queryPageDialog,"none");
        queryPageDialog.show();
    }

    /**
     * Binds the views of queryPageDialog, wires its listeners and, for "maker" and "auto",
     * preloads the list from cached data. isInit is handed to the adapter as it stands.
     */
    private void initQueryPageView(Dialog queryDialog, String isInit) {
        editString = "";
        isItemClick = false;
        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext,isInit);
        listview_query_result.setAdapter(queryResultAdapter);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        // The text watcher is attached only further down, so clearing the field here does not
        // schedule a search.
        et_search.setText("");
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        //点击事件
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isItemClick = true;
                if (ItemKey.equals("maker")) {
                    if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                        // A non-empty adapter list takes priority, so the position is read from
                        // the same list the adapter was given.
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Manufacturer=queryResultAdapter.mList.get(position).getDescribes();
                        OriginalMaker=queryResultAdapter.mList.get(position).getDescribes2();
                        // The id is kept as text, for example 12 becomes "12".
                        ManufacturerId= String.valueOf(queryResultAdapter.mList.get(position).getId());
                        tv_save_maker.setText(Manufacturer);
                        getAutoByMakerCustomData(ManufacturerId);
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Manufacturer = queryResultBean.getData().get(position).getDescribes();
                        OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                        ManufacturerId = String.valueOf(queryResultBean.getData().get(position).getId());
                        // In this path a new maker also clears the chosen auto and its original
                        // name before autos are fetched for that maker.
                        tv_save_maker.setText(Manufacturer);
                        //车型重置
                        Auto = "";tv_save_auto.setText(Auto);OriginalAuto = "";
                        // Maker选中 此id查询得Auto
                        getAutoByMakerCustomData(ManufacturerId);
                    }
                    queryPageDialog.dismiss();

                } else if (ItemKey.equals("auto")) {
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
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    // Appending "" turns a null description into the text "null" rather than null.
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
                // Clearing the field fires the watcher, so a search with empty text is scheduled
                // like any other edit.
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
        // Drops the watcher kept from the previous call, so only the one built below is held in
        // mTextWatcher.
        if (mTextWatcher != null) {
            et_search.removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
        }
        // Input is typed in capitals with no suggestions.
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
                // Debounce: each edit cancels the pending run and posts it again, so it fires only
                // 500 ms after the last keystroke. Typing at 0, 300 and 600 ms runs it once, at
                // 1100 ms. When offline, a toast is shown and nothing is posted.
                if (NetConn.isNetwork(mContext)) {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    // The latest text is stored before the run is posted.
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
                // One list object is reused and cleared rather than reallocated.
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                } else {
                    mCurrResultDataBeans.clear();
                }
                for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                    QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                    // Each maker entry stores the name in Describes, the original name in
                    // Describes2 and the id in Id. The click handler reads them back as
                    // Manufacturer, OriginalMaker and ManufacturerId.
                    dataBean.setDescribes(saveAutoFacBeans.get(i).getAutoName());
                    dataBean.setDescribes2(saveAutoFacBeans.get(i).getOriginalAuto());
                    dataBean.setId(saveAutoFacBeans.get(i).getAutoId());
                    mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                // The message is posted only when at least one entry was built. An empty source
                // leaves the adapter as constructed.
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
                    // With no maker chosen, every cached auto is offered, mapped as name, id and
                    // original name.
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

    }
