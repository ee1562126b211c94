package com.sydara.autopaint.phone.activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.ChooseMoreItemWhiteAdapter;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.ProductByBrandCustomBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.SoftInputUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Lets the user pick a product from a list dialog and build a list of car models in a full-screen
 * search dialog, then shows both choices in tv_save_product and tv_save_auto.
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    private String ProductId;
    private ListView mContentListView;
    private Dialog saveProductDialog;
    private TextView tv_save_product;
    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private Dialog saveAutoDialog;
    private TextView tv_save_auto;
    private EditText et_search;
    private FrameLayout fl_back_click_dialog;
    private ImageView iv_query_delete;
    private TextView tv_fy_choose_item;
    private TextView tv_right_text;
    private TextView tv_search_new_result;
    private ListView listview_query_result;
    private QueryResultAdapter queryResultAutoAdapter;
    private ProductByBrandCustomBean productByBrandBean = null;
    private AutoByMakerBean autoByMakerBean = null;
    String ProductName = "";
    String OrigenProductName = "";
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans;
    private List<String> productSaveList;
    private int currSaveProductSelectPosition;
    private String gvClickPositionData;
    private List<String> AutoArrayInit;
    private ChooseMoreItemWhiteAdapter moreAutoItemAdapter;
    List<String> AutoCopyData;
    private Handler handler;
    private QueryResultBean queryResultBean;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private String editStringAuto;
    private Runnable delayRunAuto;

    /**
     * Each row position indexes into productByBrandBean's data when that bean is set, otherwise
     * into saveProductBeans, so whichever source is active must be in the same order and at least
     * as long as productSaveList.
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
                    // Appending "" makes each value a String even when a getter returns null, in
                    // which case the stored text is "null".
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
        // The list panel is sized from the screen: on a 1080x1920 screen it is 864 wide and 768
        // high.
        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) ((double) MyApplication.sScreenWidth * 0.8);
        lp.height = (int) ((double) MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);
        saveProductDialog.setCanceledOnTouchOutside(true);
        saveProductDialog.show();
    }

    /**
     * 显示查询页面
     */
    private void showSaveAutoClickDialog() {
        // The search dialog is given the full display width and height, so it covers the activity.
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
        et_search = saveAutoDialog.findViewById(R.id.et_search);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        fl_back_click_dialog = saveAutoDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = saveAutoDialog.findViewById(R.id.iv_query_delete);
        TextView tv_fy_state_no = saveAutoDialog.findViewById(R.id.tv_fy_state_no);
        TextView tv_fy_state_result = saveAutoDialog.findViewById(R.id.tv_fy_state_result);
        TextView tv_fy_state_click = saveAutoDialog.findViewById(R.id.tv_fy_state_click);
        TextView tv_fy_state_addd = saveAutoDialog.findViewById(R.id.tv_fy_state_add);
        ((TextView) saveAutoDialog.findViewById(R.id.tv_fy_choose_item)).setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_choose", "Item selected"));
        tv_fy_state_no.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_no", "No"));
        tv_fy_state_result.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_has_some_result", "Related result"));
        tv_fy_state_click.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_click", "Click"));
        tv_fy_state_addd.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_common_add", "Add") + UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Car model"));
        tv_search_new_result = saveAutoDialog.findViewById(R.id.tv_search_new_result);
        listview_query_result = saveAutoDialog.findViewById(R.id.listview_query_result);
        queryResultAutoAdapter = new QueryResultAdapter(mContext);
        listview_query_result.setAdapter(queryResultAutoAdapter);
        // The text is cleared before the TextWatcher is attached further down, so this reset never
        // queues a search.
        et_search.setText("");
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list when it holds items, and falls back to
                // queryResultBean's data only when that list is null or empty.
                if (queryResultAutoAdapter.mList != null && queryResultAutoAdapter.mList.size() != 0) {
                    gvClickPositionData = queryResultAutoAdapter.mList.get(position).getDescribes();
                } else {
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                }
                String gvClickPositionDataItem = gvClickPositionData;
                // AutoCopyData now refers to the adapter's own list, so the add below changes the
                // adapter's data directly. Entries are compared by exact string equality, and a
                // repeat only shows a toast.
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
                                                     // The keyboard is closed first and the dialog is
                                                     // dismissed 60 ms later through handler, so handler
                                                     // must already be set when Cancel is tapped.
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
        // Text is capitalized and suggestions are turned off, so what gets searched is exactly
        // what was typed.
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
                // Debounce: each edit cancels the pending search and posts it again. The search
                // therefore runs 400 ms after the last keystroke, and editStringAuto holds the
                // latest text for it.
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
        // AutoCopyData is the working copy edited inside the dialog, so it must be non-null here.
        // It starts as a copy of AutoArrayInit, and AutoArrayInit is only replaced when OK is
        // tapped.
        AutoCopyData.clear();//初始化
        AutoCopyData.addAll(AutoArrayInit);
        // The adapter is handed the working copy only when there are earlier selections to show.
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
                    // OK commits the dialog's list as the new selection, and tapping outside or
                    // Cancel discards it.
                    AutoArrayInit.clear();
                    AutoArrayInit = moreAutoItemAdapter.getList();
                } else {
                    AutoArrayInit.clear();
                }
                //设置自动选择
                if (AutoArrayInit != null && AutoArrayInit.size() > 0) {
                    // Selections are joined with commas and no spaces, so ["A", "B"] is shown as
                    // "A,B". An empty selection shows an empty field.
                    String link = StringUtils.join(AutoArrayInit.toArray(), ",");
                    tv_save_auto.setText(link);
                } else {
                    tv_save_auto.setText("");
                }
                saveAutoDialog.dismiss();
            }
        });
        tv_choose_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties both the working copy and the adapter. The committed selection
                // stays as it was until OK is tapped.
                if (AutoCopyData != null) {
                    AutoCopyData.clear();
                    if (moreAutoItemAdapter != null) {
                        moreAutoItemAdapter.clearList();
                        moreAutoItemAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // The result list is filled from the maker's car models, copying describes, id and
        // describes2. When the maker has no data, the list and its visibility are left as the
        // layout set them.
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
                // Cancel stays clickable whether or not there are results.
                tv_right_text.setClickable(true);
            } else {
                listview_query_result.setVisibility(View.VISIBLE);
                tv_right_text.setClickable(true);
                // The adapter's list is replaced, not appended to, so the rows match the current
                // maker exactly.
                queryResultAutoAdapter.clearList();
                queryResultAutoAdapter.setList(queryResultBean.getData());
                queryResultAutoAdapter.notifyDataSetChanged();
            }
        }
    }
}
