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

// This file is an excerpt of a larger class. This part covers the dialogs used to pick
// colour group, colour type, customer and year for saving a custom formula, the click
// handling for the add and clear buttons, and the reset of the layer lists.
// Members used here but declared elsewhere in the class:
//   private void initView()
//   private void commitAddCustomFormula()
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private RelativeLayout mDialogContent;

    private ListView mContentListView;
    public GridvViewPicAdapter mAdapter;
    private int mCurrLayorPosition;
    private ImageView iv_delete_layor01;
    private ImageView iv_delete_layor02;
    private ImageView iv_delete_layor03;
    private EditText et_add_auto;

    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans;
    private List<String> colorGroupSaveList;
    private String ColorGroup;
    private String OrigenColorGroup;
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans;
    private List<String> colorTypeSaveList;
    private int currSaveColorGroupSelectPosition;//保存到我的配方  色组选择位置
    private int currSaveColorTypePosition;//保存到我的配方  颜色类型选择位置
    private int currSaveCustomerPosition;//保存到我的配方  客户信息
    private String ColorType;
    private String OrigenColorType;
    private List<String> customerSaveList;
    private List<String> yearSaveList;
    private ListView lv_save_layor01;
    private ListView lv_save_layor02;
    private ListView lv_save_layor03;
    private TextView tv_layor_num01;
    private TextView tv_layor_num02;
    private TextView tv_layor_num03;


    private TextView tv_save_color_group;//保存到我的配方-》色组
    private TextView tv_save_color_type;
    private TextView tv_save_customer;
    private TextView tv_save_year;
    TextView tv_save_year_end;
    private Dialog addAutoDialog;

    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    private TextView tv_commit;//新增汽车弹框 的 两个按钮
    private TextView tv_cancle;

    private ShowTextListviewAdapter mTextListviewAdapter;//OEM转自编
    private Dialog saveColorGroupDialog;//OEM转自编  色组选择弹框
    private Dialog saveColorTypeDialog;//OEM转自编  颜色类型选择弹框
    private Dialog saveCustomerDialog;//OEM转自编  客户选择弹框
    private Dialog saveYearDialog;//OEM转自编  年份选择弹框


    private void showAddAutoClickDialog(String adj) {
        boolean isNet = NetConn.isNetwork(mContext);
        if (isNet) {
            // The add-car dialog is built once and reused. Its views are looked up again on each
            // call, and the listeners below replace those set by earlier calls.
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
            // Prefills the input with the passed text so the user edits it rather than retyping.
            et_add_auto.setText(adj);

            ViewGroup.LayoutParams layoutLayoutParams1 = mDialogContent.getLayoutParams();
            layoutLayoutParams1.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(layoutLayoutParams1);
            // Outside touches do not close this dialog, so only its two buttons do. The list
            // dialogs below allow outside-touch cancel.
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

                    // Network is checked again on submit because it may drop while the dialog is
                    // open. When offline, the click does nothing and the dialog stays up.
                    boolean isNet = NetConn.isNetwork(mContext);
                    if (isNet) {
                        // Only an exact empty string is rejected. In that case the toast shows and
                        // the dialog remains open for correction.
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
            // When offline, the add-car dialog is not shown and only the loading dialog is closed.
            DialogLoadingUtils.closeDialog();
        }
    }


    /**
     * 保存到我的配方-颜色类型
     */
    public void showSaveColorTypeDialog() {
        // A new dialog is built on every call. mContentListView, mDialogContent and
        // mTextListviewAdapter are shared fields, so they always refer to whichever list dialog
        // was opened last.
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
                // The display text comes from colorTypeSaveList and the original name from
                // saveColorTypeBeans at the same position. Both lists must keep the same order and
                // size.
                OrigenColorType = saveColorTypeBeans.get(position).getOriginalColorTypeName();
                // The chosen index is kept so the selection can be matched back to its bean later.
                currSaveColorTypePosition = position;
                saveColorTypeDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutLayoutParams1 = mDialogContent.getLayoutParams();
        // The dialog takes 80% of screen width and 40% of screen height. On 1080x1920 that is 864
        // by 768 pixels, with fractions truncated by the int cast.
        layoutLayoutParams1.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutLayoutParams1.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutLayoutParams1);
        saveColorTypeDialog.setCanceledOnTouchOutside(true);
        saveColorTypeDialog.show();
    }

    /**
     * 保存到我的配方-客户信息
     */
    public void showSaveCustomerDialog() {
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
                // Only the label and index are stored for customer; there is no parallel bean
                // lookup here.
                currSaveCustomerPosition = position;
                saveCustomerDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutLayoutParams1 = mDialogContent.getLayoutParams();
        layoutLayoutParams1.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutLayoutParams1.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutLayoutParams1);
        saveCustomerDialog.setCanceledOnTouchOutside(true);
        saveCustomerDialog.show();
    }


    /**
     * 保存到我的配方-色组信息
     */
    public void showSaveColorGroupDialog() {
        // Same pattern as the colour type dialog. The shared list, content and adapter fields are
        // overwritten here.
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
                // As with colour type, colorGroupSaveList and saveColorGroupBeans are indexed by
                // the same position and must stay parallel.
                OrigenColorGroup = saveColorGroupBeans.get(position).getOriginalColorGroupName();
                tv_save_color_group.setText(ColorGroup);
                currSaveColorGroupSelectPosition = position;
                saveColorGroupDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutLayoutParams = mDialogContent.getLayoutParams();
        layoutLayoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutLayoutParams.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutLayoutParams);
        saveColorGroupDialog.setCanceledOnTouchOutside(true);
        saveColorGroupDialog.show();
    }


    /**
     * 保存到我的配方-年份
     *
     * @param type start 起始年 end 结束年
     */
    public void showSaveYearDialog(final String type) {
        // type is "start" or "end". Any other value leaves the click handler doing nothing and the
        // dialog stays open.
        saveYearDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle,
                R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveYearDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveYearDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(SaveOem2CustomFormulaActivity.this, yearSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);

        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both year labels are read at click time, so the check always uses the current
                // range. A "start" pick is compared with the end year and an "end" pick with the
                // start year. An empty opposite label accepts any pick.
                String save_year_start = tv_save_year.getText().toString().trim();
                String save_year_end = tv_save_year_end.getText().toString().trim();
                if ("start".equals(type)) {
                    if ("".equals(save_year_end)) {
                        tv_save_year.setText(yearSaveList.get(position));
                        saveYearDialog.dismiss();
                    } else {
                        // Start 2018 with end 2015 is refused with a toast and the dialog stays
                        // open. Equal years are accepted because only a strictly greater start is
                        // rejected.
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
                        // Mirrors the start check. End 2012 with start 2015 is refused, and the
                        // dialog stays open until a valid year is picked or it is cancelled by an
                        // outside touch.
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

        ViewGroup.LayoutParams layoutLayoutParams2 = mDialogContent.getLayoutParams();
        layoutLayoutParams2.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutLayoutParams2.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutLayoutParams2);
        saveYearDialog.setCanceledOnTouchOutside(true);
        saveYearDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_formula_add:
                // Both buttons require a network connection. When offline they show the failure
                // toast and return without changing anything.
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
                // Clearing resets the lists and layer views in place through restartActivity
                // rather than leaving the screen.
                restartActivity(SaveOem2CustomFormulaActivity.this);
                break;

        }
    }

    public void restartActivity(Activity activity) {
        // Each layer adapter is cleared only if it has been created, so a layer that was never
        // filled is skipped. notifyDataSetChanged makes its list show the empty state at once.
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
        // The grid data is cleared here, but its list view is notified only at the end, after
        // initView and the layer reset.
        if (null != mAdapter) {
            mAdapter.clearListData();
        }
        // initView runs after the data is cleared and before the layer state below. The highlight,
        // visibility and position set afterwards are therefore the final state.
        initView();
        // The active layer uses the darker blue and inactive layers the lighter one. After a
        // reset, layer 1 is active.
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
        tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
        tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

        // Layer position counts from 1, so 1 matches lv_save_layor01, which is the only list left
        // visible.
        mCurrLayorPosition = 1;
        lv_save_layor01.setVisibility(View.VISIBLE);
        lv_save_layor02.setVisibility(View.GONE);
        lv_save_layor03.setVisibility(View.GONE);

        // Only the first layer's delete icon stays visible, matching the single visible layer
        // list.
        iv_delete_layor01.setVisibility(View.VISIBLE);
        iv_delete_layor02.setVisibility(View.GONE);
        iv_delete_layor03.setVisibility(View.GONE);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }


}
