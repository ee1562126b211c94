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
 * Screen for saving a formula with a chosen product and a set of car models picked through a
 * search dialog.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements  View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    private TextView tv_save_product,tv_save_auto;
    private Dialog saveProductDialog;
    private ProductByBrandCustomBean productByBrandBean = null;
    private AutoByMakerBean autoByMakerBean = null;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private ListView mContentListView;
    private RelativeLayout mDialogContent;
    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans;
    private List<String> productSaveList;
    private int currSaveProductSelectPosition;
    private TextView tv_search_new_result;
    private Dialog saveAutoDialog;
    private EditText et_search;
    private ListView listview_query_result;
    private ChooseMoreItemWhiteAdapter moreAutoItemAdapter;
    private String gvClickPositionData;
    private List<String> AutoArrayInit;
    private FrameLayout fl_back_click_dialog;
    private ImageView iv_query_delete;
    List<String> AutoCopyData;
    private Handler handler;
    private TextView tv_right_text;
    private QueryResultAdapter queryResultAutoAdapter;
    private QueryResultBean queryResultBean;
    private String editStringAuto;
    private Runnable delayRunAuto;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    String ProductName = "";
    String OrigenProductName = "";
    private TextView tv_fy_choose_item;
    private String ProductId;
    /**
     * Shows the product list. Picking a row sets the label and ProductName, OrigenProductName and
     * ProductId, records the position, then closes.
     */
    public void showSaveProductDialog() {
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
                // productSaveList, saveProductBeans and productByBrandBean data are read with the
                // same position, so they must list products in the same order. productByBrandBean
                // takes precedence whenever it is set.
                if(productByBrandBean==null){
                    // Appending "" turns a null value into the text "null" rather than keeping
                    // null.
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
        // The dialog box is sized from the screen: for example, a 1080×1920 screen gives 864×768.
        params.width = (int) (0.8 * MyApplication.sScreenWidth);
        params.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(params);
        // Touching outside closes the dialog without changing the current choice.
        saveProductDialog.setCanceledOnTouchOutside(true);
        saveProductDialog.show();
    }
    //手动输入搜索车款弹出框
    private void showSaveAutoClickDialog() {
        // The search dialog's content is sized to the full display width and height.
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
        // The field is cleared before the text watcher is attached, so this reset does not
        // schedule a search.
        et_search.setText("");
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the adapter holds no rows, the tapped position is read from queryResultBean
                // instead, so the position must stay valid for that list.
                if (queryResultAutoAdapter.mList == null || queryResultAutoAdapter.mList.size() == 0) {
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                } else {
                    //数据在adapter中
                    gvClickPositionData = queryResultAutoAdapter.mList.get(position).getDescribes();
                }
                String data = gvClickPositionData;
                // Duplicates are refused: an entry already in the grid only shows a toast, and the
                // list stays unchanged.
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
                // Clearing goes through the text watcher, so it schedules a search with empty
                // text.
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
        // Input is forced to capital letters with no suggestions.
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
                // Typing is debounced: each change cancels the pending search and schedules it
                // again, so the search runs only 400 ms after the last keystroke, with the text
                // saved in editStringAuto.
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
        // The working selection is refilled from the last confirmed selection, so each time the
        // dialog opens it starts from what was last accepted with OK. Both lists must be non-null
        // here.
        AutoCopyData.clear();
        AutoCopyData.addAll(AutoArrayInit);

        // The adapter gets the shared list only when there are earlier selections. Otherwise it
        // starts with its own list, and taps add to whatever getList returns.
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
                    // OK publishes the grid's list as the confirmed selection. Cancel and back
                    // only dismiss, so unconfirmed picks are dropped and rebuilt from
                    // AutoArrayInit on the next open.
                    AutoArrayInit.clear();
                    AutoArrayInit = moreAutoItemAdapter.getList();
                } else {
                    AutoArrayInit.clear();
                }

                if (AutoArrayInit != null && AutoArrayInit.size() > 0) {
                    // Selections are shown comma-joined, for example ["A", "B"] gives "A,B".
                    String autoScan = StringUtils.join(AutoArrayInit.toArray(), ",");
                    tv_save_auto.setText(autoScan);
                } else {
                    tv_save_auto.setText("");
                }
                saveAutoDialog.dismiss();
            }
        });

        // Clear empties the working list and the grid, but the confirmed selection changes only
        // when OK is pressed.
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
            // The list is reused across openings and cleared instead of reallocated.
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            } else {
                mCurrResultDataBeans.clear();
            }
            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                // Each row copies only describes, id and describes2 from the maker data.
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
}
