package com.sydara.autopaint.phone.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.List;

/**
 * Screen for saving a corrected formula as a custom one: customer, paint type, colour group, year
 * range, an added car brand and up to three layers are chosen here.
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    //确认
    private TextView tv_commit;
    //取消
    private TextView tv_cancle;

    //层号选择
    private TextView tv_layor_num01;
    private TextView tv_layor_num02;
    private TextView tv_layor_num03;

    private EditText et_add_auto; //新增汽车品牌
    //时间选择
    TextView tv_save_year_end;			//结束年
    private ListView lv_save_layor01;		//第一层
    private ListView lv_save_layor02;		//第二层
    private ListView lv_save_layor03;		//第三层
    //年份开始下拉框
    private Dialog saveYearDialog;
    private TextView tv_save_year;
    private Dialog saveCustomerDialog;
    private Dialog saveColorTypeDialog;
    private Dialog saveColorGroupDialog;
    //客户名称下拉选择框
    private TextView tv_save_customer;
    //涂装种类下拉框
    private TextView tv_save_color_type;
    //色系
    private TextView tv_save_color_group;

    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter mTextListviewAdapter;

    //第一层ADAPTER
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    //第二层ADAPTER
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    //第三层ADAPTER
    private SaveLayorAddListAdater saveLayor03Adapter = null;

    private ImageView iv_delete_layor01;
    private ImageView iv_delete_layor02;
    private ImageView iv_delete_layor03;

    public GridvViewPicAdapter mAdapter;
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans;
    private List<String> colorGroupSaveList;
    private int currSaveColorGroupSelectPosition;
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans;
    private List<String> colorTypeSaveList;
    private int currSaveColorTypePosition;
    private List<String> customerSaveList;
    private int currSaveCustomerPosition;
    private List<String> yearSaveList;

    private int mCurrLayorPosition;

    private ListView mContentListView;
    private Dialog addAutoDialog;

    private String ColorGroup;	//客户增加时的色系交互
    private String ColorType;	//客户增加时的涂装类别交互
    private String OrigenColorGroup;	//原始色系名称
    private String OrigenColorType;	//原始涂装类别名称

    /**
     * 添加汽车品牌按钮
     */
    private void showAddAutoClickDialog(final String carBrand) {
        if (NetConn.isNetwork(mContext)) {
            // This dialog is built once and reused. Its views are looked up again and its
            // listeners set again on each call, which replaces the earlier listeners.
            if (addAutoDialog == null) {
                addAutoDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this,
                        R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            // mDialogContent, tv_cancle, tv_commit and et_add_auto are shared fields that each
            // dialog reassigns. After any dialog opens, they point at that dialog's views.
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

            // The box is prefilled with the given brand on every opening, so old typed text does
            // not survive.
            et_add_auto.setText(carBrand);
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // Width is 80% of the screen, cut to an int. On a 1080 px wide screen that gives 864.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(layoutParams);

            // Tapping outside does not close this dialog, so typed text is not lost by a stray
            // tap.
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
                    // When offline, a tap on OK does nothing and the dialog stays open.
                    if (NetConn.isNetwork(mContext)) {
                        // Empty text shows a toast and keeps the dialog open. The text is not
                        // trimmed, so spaces pass this check.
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
            // When offline, no dialog is shown; only the loading dialog is closed.
            DialogLoadingUtils.closeDialog();
        }
    }

    //保存色种
    public void showSaveColorTypeDialog() {
        // A new dialog is built on every call, and the field holds only the latest one.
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
                 // The same position indexes both the display list and the bean list, so both must
                 // have the same length and order. The display name and the original name are kept
                 // side by side.
                 OrigenColorType = saveColorTypeBeans.get(position).getOriginalColorTypeName();
                currSaveColorTypePosition = position;
                saveColorTypeDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        // Height is 40% of the screen. A 1920 px tall screen gives 768.
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        // A tap outside closes the list without a choice, which keeps the earlier selection and
        // position.
        saveColorTypeDialog.setCanceledOnTouchOutside(true);
        saveColorTypeDialog.show();
    }

    //保存客户
    public void showSaveCustomerDialog() {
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
                // As with paint type, colorGroupSaveList and saveColorGroupBeans must line up item
                // for item.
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
        saveYearDialog = new BaseDialogNormal(SaveCorrectFormulaToCustomActivity.this,
                R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveYearDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveYearDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveCorrectFormulaToCustomActivity.this, yearSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both years are read at click time, so the check uses whatever is shown now.
                // After trim, text of only spaces counts as empty.
                String begin = tv_save_year.getText().toString().trim();
                String end = tv_save_year_end.getText().toString().trim();
                // Only "start" and "end" act; any other type makes a click do nothing and leaves
                // the dialog open.
                if ("start".equals(type)) { //开始年
                    // With no end year yet, any start year is taken without comparison.
                    if ("".equals(end)) {
                        tv_save_year.setText(yearSaveList.get(position));
                        saveYearDialog.dismiss();
                    } else {
                        // A start year is refused only when it is later than the current end year;
                        // equal years pass. With end 2015, picking 2016 shows the toast and keeps
                        // the dialog open, while 2015 is accepted.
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
                        // An end year is refused only when it is earlier than the start year. With
                        // start 2010, picking 2009 is refused and 2010 is accepted.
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
                    // Clearing needs a network connection, just like saving.
                    restartActivity(this);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_net_fail", "Network connection failed"));
                }
                break;
        }
    }

    /**
     * Resets this screen in place: it empties all three layer lists and the picture grid, reruns
     * initView and returns to layer 1.
     */
    public void restartActivity(Activity activity) {
        // A layer adapter may still be null if that layer was never filled. Each one is emptied
        // first and then notified so its list redraws.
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
        // The layer state below is applied after initView, so it overrides whatever initView sets
        // on these views.
        initView(); //选择状态到第一层
        // Layer positions start at 1; 1 is the first layer.
        mCurrLayorPosition = 1;
        // The dark blue marks the active layer and the pale blue marks the others. This must match
        // which list and delete icon are visible.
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

}
