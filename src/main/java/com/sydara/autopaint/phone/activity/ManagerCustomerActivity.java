/*
 * Shows a paged, pull-to-refresh list of customers fetched from the server, and lets the user add,
 * edit or delete a customer through dialogs. Every request is an OkHttp form POST that carries the
 * stored login plus Mode, SID and ModeUniqueId from the base activity. Callbacks run on OkHttp
 * threads and report back to the main-thread Handler with integer message codes, which updates the
 * adapter, shows toasts and starts reloads. The paging fields PageIndex, TotalPage, isLoadMore and
 * the accumulated list are shared by the load methods and the Handler, so a change to one path
 * must keep the other in step. The edit dialog stores CustomerId, UniqueID and
 * OriginalCustomerName, and the commit then sends them.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.ManagerCustomerListAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.CustomerSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.CommonPopupWindow;
import com.sydara.autopaint.phone.widget.DoubleEditText;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for row "more" buttons and the add icon, the XListView refresh and
 * load-more listener, and the popup dismiss listener; it is passed to the adapter twice, as
 * context and as owner.
 */
public class ManagerCustomerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, CommonPopupWindow.OnPopDismissListener {
    private static String TAG = "ManagerCustomerActivity";
    private ImageView title_back;
    private ManagerCustomerListAdapter managerCustomerListAdapter;
    private XListView listview_customer;
    private TextView tv_empty, tv_customer_name, tv_customer_rate, tv_customer_tel;
    private String CustomerName = "";
    /**
     * True when the dialog was opened from the add icon and false when opened from a row's Edit
     * entry. It decides whether the name field can be edited and whether the commit goes to the
     * add endpoint or the update endpoint.
     */
    private Boolean isAddCome = false;
    private String title = "客户";
    /**
     * One-based page number sent as CurrentPage. It goes back to 1 on refresh and after a
     * successful save or delete.
     */
    private int PageIndex = 1;
    /**
     * Rows requested per page; TotalPage is also computed from it.
     */
    private int PageSize = 20;
    /**
     * Page count derived from the server's total count by rounding the division up; it controls
     * whether pull-to-load is offered.
     */
    private int TotalPage = 1;
    /**
     * Set by onLoadMore so the Handler appends the returned page instead of replacing the list;
     * the Handler and the failure path clear it.
     */
    private Boolean isLoadMore = false;
    /**
     * The first is the list accumulated across pages: on page 1 it is the response's own data
     * list, and later pages are added to it with addAll. The second holds only the most recent
     * page.
     */
    private List<CustomerSearchBean.DataBean> TotalCustomerDataBean = null, customerDataBean;
    private List<String> brandArray = new ArrayList<>();
    private CustomerSearchBean customerSearchBean;
    private int currBrandPosition = 0;
    private RelativeLayout rl_content_main, mDialogContent;
    /**
     * Main-thread dispatcher for network results. The codes are 2 for an empty page, 3 for a
     * success toast, 4 for page data, 5 for a failed submit, 6 for a save result, 7 to show
     * loading, 8 to close loading and the delete dialog, and 9 for a delete result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // An empty page during load-more only means there are no further rows, so the list
                // already shown is kept; otherwise the list is cleared and a "no data" toast
                // appears.
                case 2:
                    if (isLoadMore) {
                        isLoadMore = false;
                        break;
                    }
                    managerCustomerListAdapter.clearList();
                    managerCustomerListAdapter.notifyDataSetChanged();
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000013", "no data has been found"));
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                case 4:
                    // Load-more branch: the new page is appended to the accumulated list and the
                    // adapter is rebound to the whole list. initCheck(false) resets row check
                    // states for the enlarged list.
                    if (isLoadMore) {
                        isLoadMore = false;
                        TotalCustomerDataBean.addAll(customerDataBean);
                        managerCustomerListAdapter.clearList();
                        managerCustomerListAdapter.setList(TotalCustomerDataBean);
                        managerCustomerListAdapter.initCheck(false);
                        managerCustomerListAdapter.notifyDataSetChanged();
                        // Rounds up the page count: a total of 40 gives 40 % 20 == 0, so 2 pages;
                        // a total of 45 gives 45 / 20 + 1 = 3 pages.
                        TotalPage = customerSearchBean.getTotalCount() % PageSize == 0 ? customerSearchBean.getTotalCount() / PageSize : customerSearchBean.getTotalCount() / PageSize + 1;
                        if (TotalPage > 1) {
                            listview_customer.setPullLoadEnable(true);
                        } else {
                            listview_customer.setPullLoadEnable(false);
                        }
                        return;
                    }
                    // Nothing is shown until a first page has set the accumulated list, which
                    // happens only when PageIndex was 1 at response time.
                    if (TotalCustomerDataBean == null) {
                        return;
                    }
                    // Replace branch: the adapter receives only the latest page, not the
                    // accumulated list.
                    managerCustomerListAdapter.clearList();
                    managerCustomerListAdapter.addList(customerDataBean);
                    managerCustomerListAdapter.initCheck(false);
                    managerCustomerListAdapter.notifyDataSetChanged();
                    TotalPage = customerSearchBean.getTotalCount() % PageSize == 0 ? customerSearchBean.getTotalCount() / PageSize : customerSearchBean.getTotalCount() / PageSize + 1;
                    if (TotalPage > 1) {
                        listview_customer.setPullLoadEnable(true);
                    } else {
                        listview_customer.setPullLoadEnable(false);
                    }
                    break;
                case 5:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                // obj is the server error code; an empty string means the save succeeded. In that
                // case loading is closed, checks are cleared, the edit dialog closes and the list
                // reloads from page 1.
                case 6:
                    String errInfo = (String) msg.obj;
                    if ("".equals(errInfo)) {
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                        managerCustomerListAdapter.clearIsCheckMap();

                        if (editSingleDialog != null && editSingleDialog.isShowing()) {
                            editSingleDialog.dismiss();
                        }
                        PageIndex = 1;
                        isLoadMore = false;
                        getCustomerSearchData();
                    } else {
                        // A non-empty code is used as the translation key, with a generic failure
                        // text as fallback.
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(errInfo, "Submit failed"));
                    }
                    break;
                // Posted at the start of every list fetch so the loading dialog is created on the
                // main thread.
                case 7:
                    DialogLoadingUtils.createLoadingDialog(ManagerCustomerActivity.this, "");
                    break;
                // Sent after every delete response and every list response, whatever the status.
                // It also closes the delete confirmation if it is still open.
                case 8:
                    DialogLoadingUtils.closeDialog();
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    break;
                // Delete outcome. A non-empty obj is a server error code shown translated, and an
                // empty obj means success. Success resets paging, the selected id and the check
                // state, then reloads the first page.
                case 9:
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }

                    String info = (String) msg.obj;
                    if (!"".equals(info))
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(info, "Delete failed，the customer is using"));
                    else {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_success", "Delete finished"));
                        customerSearchBean = null;
                        customerDataBean = null;
                        PageIndex = 1;
                        isLoadMore = false;
                        CustomerId = "";
                        isCheckMaps.clear();
                        checkMapKeysIntegers.clear();
                        managerCustomerListAdapter.clearList();
                        getCustomerSearchData();
                    }
                    break;
            }
        }
    };
    private Dialog brandDialog;
    private TextView tv_cancle, tv_commit, tv_commit_click, tv_edit_single_title;
    private EditText et_edit_single_customer_name, et_edit_single_city, et_edit_single_address, et_edit_single_tel, et_edit_single_zcode, et_edit_single_email, et_edit_single_remark, et_price_rate;
    private DoubleEditText et_edit_single_customer_rate;
    private CheckBox cb_price_declear, cb_price_add;
    /**
     * Row check states; they are cleared together with the key list after a successful delete.
     */
    private Map<Integer, Boolean> isCheckMaps = new HashMap<>();
    private List<Integer> checkMapKeysIntegers = new ArrayList<>();
    /**
     * Trimmed copies of the edit fields, taken when the user commits.
     */
    private String customerNameCurr, customerRate, customerCity, customerAddress, customerTel, customerZcode, customerEmail, customerRemark, PriceRate;
    /**
     * Decimal separator preference; it defaults to "." when unset.
     */
    String defDot;
    /**
     * Login name and password read from preferences in onCreate and sent in every request body.
     */
    private String UserName;
    private String Password;
    private String oldAutoName;
    private String autoUniqueId;
    private LinearLayout ll_item_maker_more, ll_maker_edit, ll_maker_delete;
    private View itemView;
    private CommonPopupWindow.LayoutGravity layoutGravity;
    private CommonPopupWindow popWindow;
    /**
     * Id of the customer a delete or update targets. It is "0" for an add and is reset to "" after
     * a successful delete.
     */
    private String CustomerId;
    private Dialog deleteDialog, editSingleDialog, editMoreDialog;
    private TextView tv_cancle_delete, tv_commit_delete, tv_fy_delete_comtent_title, tv_fy_delete_comtent_des;
    private ImageView iv_right01;
    /**
     * Filled when the edit dialog opens; OriginalCustomerName is sent as CheckCustomerName and is
     * empty for an add.
     */
    private String UniqueID, OriginalCustomerName;
    private List<Integer> Ids = new ArrayList<>();
    private int[] selected;
    private int selected_num;
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    /**
     * Data index of the row whose "more" button was tapped, taken from the button's tag. The edit
     * dialog reads the accumulated list at this index.
     */
    int mItemClickPosition = 0;
    /**
     * Reused by each commit; it holds the add request or the update request depending on
     * isAddCome.
     */
    Request request = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Translucent navigation is applied only on API 19 and above, where the flag exists.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_manager_customer);
        // Credentials are read before the first fetch because the form body needs them; the
        // empty-string defaults keep the form values non-null.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        defDot = PrefUtils.getString(mContext, "default_dot", ".");
        initView();
        getCustomerSearchData();
    }

    private void initActionBar() {
        rl_content_main = findViewById(R.id.rl_content_result);
        ScreenUtils.setImmerseLayout(rl_content_main, this);
    }

    /**
     * Translates the header labels with English fallbacks, enables both pull directions, sets up
     * the toolbar and attaches the adapter. The adapter starts from customerDataBean, which is
     * still null at this point.
     */
    private void initView() {
        rl_content_main = findViewById(R.id.rl_content_result);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_rate = findViewById(R.id.tv_customer_rate);
        tv_customer_tel = findViewById(R.id.tv_customer_tel);

        TextView tv_fy_list = findViewById(R.id.tv_fy_list);
        tv_fy_list.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_list_fy", "List"));
        tv_customer_name.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_name", "Name"));
        tv_customer_rate.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_rate", "Discount(%)"));
        tv_customer_tel.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_tel", "Phone"));

        tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        listview_customer = findViewById(R.id.listview_customer);
        listview_customer.setPullRefreshEnable(true);
        listview_customer.setPullLoadEnable(true);
        listview_customer.setRefreshTime(getTime());
        listview_customer.setXListViewListener(this);
        // The toolbar setup is wrapped so that a failure there still lets the list and adapter be
        // created.
        try {
            setSupportActionBar(initToolbar());
            setTitleName(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_title", "Customer"));
            setTitleBack(true, 0);
            setTitleRightImgOne(R.drawable.btn_new);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        managerCustomerListAdapter = new ManagerCustomerListAdapter(ManagerCustomerActivity.this, ManagerCustomerActivity.this, customerDataBean);
        listview_customer.setAdapter(managerCustomerListAdapter);
        // The list's own item click only records the tapped row view; the activity's onItemClick
        // is not the listener registered here.
        listview_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemView = view;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads page PageIndex. On failure it waits 500 ms, undoes a load-more increment, and stops
     * the pull indicators. On HTTP 200 it parses the JSON with Gson on the OkHttp thread, then
     * posts to the main thread, which stores the result and sends message 4 or 2.
     */
    private void getCustomerSearchData() {
        if (NetConn.isNetwork(mContext)) {
            handler.obtainMessage(7, "").sendToTarget();
            RequestBody body = null;

            body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CurrentPage", PageIndex + "")
                    .add("PageSize", PageSize + "")
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetCustomerPreviewList)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    // Rolling PageIndex back lets the next pull retry the same page: a failed
                    // request for page 3 sets it back to 2, and the next load-more asks for 3
                    // again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLoadMore) {
                                isLoadMore = false;
                                PageIndex = PageIndex - 1;
                            }
                            onLoad();
                        }
                    }, 500);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it; this happens off the main
                        // thread.
                        final String json = response.body().string();
                        Gson gson = new Gson();
                        final CustomerSearchBean searchBean = gson.fromJson(json, CustomerSearchBean.class);
                        // Fields are assigned inside the posted Runnable, so the Handler messages
                        // that follow see them already set on the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                customerSearchBean = searchBean;
                                if (customerSearchBean != null && customerSearchBean.getData() != null && customerSearchBean.getData().size() > 0) {
                                    customerDataBean = customerSearchBean.getData();
                                    // Only the first page replaces the accumulated list; later
                                    // pages are appended in message 4.
                                    if (PageIndex == 1) {
                                        TotalCustomerDataBean = customerSearchBean.getData();
                                    }
                                    handler.obtainMessage(4, json).sendToTarget();
                                } else {
                                    handler.obtainMessage(2, json).sendToTarget();
                                }
                            }
                        });
                    } else {
                        // A non-200 reply is closed without touching the list, so the rows already
                        // shown stay.
                        response.close();
                    }
                    // Sent for any response, including non-200, so the loading dialog and the
                    // delete dialog close.
                    handler.obtainMessage(8, "").sendToTarget();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 使用接口 删除数据
     */
    private void DeleteCustomerData() {
        // Deletes the customer held in CustomerId, which the popup's Delete entry sets before the
        // confirmation dialog. The outcome goes through message 9, and message 8 closes the
        // dialogs.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody body = null;
            body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("CustomerId", CustomerId)
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.DeleteCustomer)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String json = response.body().string();
                        try {
                            // getBoolean and getString throw JSONException when a key is missing;
                            // the catch below then only prints the trace.
                            Boolean isSuccess = new JSONObject(json).getBoolean("IsSucess");
                            String errorInfo = new JSONObject(json).getString("ErrorCode");
                            // org.json returns the text "null" for a JSON null, so that literal is
                            // treated like an empty code. In this branch the callback returns
                            // early and posts neither 9 nor 8.
                            if (!isSuccess && (errorInfo == null || "".equals(errorInfo) || "null".equals(errorInfo))) {
                                return;
                            }
                            // A real error code reaches message 9 as a failure to show; an empty
                            // string tells message 9 that the delete succeeded.
                            if (errorInfo != null && !"".equals(errorInfo) && !"null".equals(errorInfo))
                                handler.obtainMessage(9, errorInfo).sendToTarget();
                            else {
                                handler.obtainMessage(9, "").sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                    }
                    handler.obtainMessage(8, "").sendToTarget();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Case 5 only shows the submit-failed toast and ignores the position passed here.
        handler.obtainMessage(5, i).sendToTarget();
    }

    @Override
    public void OnPopDismiss() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_showmore_button:
                // The tag holds the row's data index. showItemOptionPop takes the list position,
                // one higher, and subtracts 1 again when it reads the adapter list: tag 0 becomes
                // position 1.
                mItemClickPosition = (int) v.getTag();
                showItemOptionPop(mItemClickPosition + 1);
                break;

            // Opens the edit dialog in add mode with empty fields.
            case R.id.iv_right01:
                isAddCome = true;
                showCustomerEditPageDialog();
                break;

            // Re-fetches with the current PageIndex and isLoadMore values, without resetting them.
            case R.id.tv_query_search:
                getCustomerSearchData();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the Edit/Delete popup for one row. getChildAt counts only the visible children, so the
     * child index is the position minus the first visible position: position 5 with first visible
     * 3 gives child 2. The popup is anchored to that row's "more" button.
     */
    private void showItemOptionPop(int position) {
        int wantPosition = position;
        int firstPosition = listview_customer.getFirstVisiblePosition();
        View wantView = listview_customer.getChildAt(wantPosition - firstPosition);
        ll_item_maker_more = (LinearLayout) wantView.findViewById(R.id.ll_showmore_button);

        // The content view's labels are translated here, and the two action containers are kept in
        // fields for the listeners attached below.
        popWindow = new CommonPopupWindow(this, R.layout.pop_item_option_maker, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_maker_edit = (LinearLayout) view.findViewById(R.id.ll_maker_edit);
                ll_maker_delete = (LinearLayout) view.findViewById(R.id.ll_maker_delete);

                TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
                TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);

                tv_edit.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_edit", "Edit"));
                tv_delete.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_delete", "Delete"));
            }

            @Override
            protected void initEvent() {
            }
        };

        // Flags combined with bitwise OR place the popup to the left of and below the anchor.
        layoutGravity = new CommonPopupWindow.LayoutGravity(CommonPopupWindow.LayoutGravity.TO_LEFT | CommonPopupWindow.LayoutGravity.TO_BOTTOM);
        try {
            // A display failure is only logged; the listeners below are still attached.
            popWindow.showBashOfAnchor(ll_item_maker_more, layoutGravity, 0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        popWindow.setOnPopDismissListener(this);
        ll_maker_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the dialog to edit mode; the dialog then reads the row at
                // mItemClickPosition.
                isAddCome = false;
                popWindow.popDismiss();
                try {
                    showCustomerEditPageDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ll_maker_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.popDismiss();
                // position - 1 converts the list position back to the adapter's data index.
                CustomerId = managerCustomerListAdapter.getList().get(position - 1).getCustomerId() + "";
                showDeleteDialog();
            }
        });
    }

    /**
     * The confirmation dialog is created once and reused, but its views are looked up and its
     * listeners attached on every call. Its width is set to 70% of the screen width: a screen 1080
     * px wide gives 756.
     */
    private void showDeleteDialog() {
        if (NetConn.isNetwork(mContext)) {
            if (deleteDialog == null) {
                deleteDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }

            mDialogContent = deleteDialog.findViewById(R.id.dialog_content);
            tv_cancle_delete = (TextView) deleteDialog.findViewById(R.id.tv_cancle);
            tv_commit_delete = (TextView) deleteDialog.findViewById(R.id.tv_commit);

            tv_fy_delete_comtent_title = (TextView) deleteDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView) deleteDialog.findViewById(R.id.tv_fy_delete_comtent_des);

            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_delete_fy", "Delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_delete_content_fy", "Delete the data?"));

            tv_cancle_delete.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit_delete.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));

            ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
            lp.width = (int) ((MyApplication.sScreenWidth) * 0.7);
            mDialogContent.setLayoutParams(lp);

            deleteDialog.setCanceledOnTouchOutside(true);
            deleteDialog.show();
            tv_cancle_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });

            tv_commit_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open during the request; messages 8 and 9 dismiss it.
                    DeleteCustomerData();
                }
            });
        } else {
            // When offline, any loading dialog is also closed and no confirmation is shown.
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * Maps dialog view ids to translation keys in the CustomerManagemePage section. It must run
     * after editSingleDialog exists, which showCustomerEditPageDialog guarantees by creating it
     * first.
     */
    private void initDialogEditLanguage() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(R.id.tv_fy_edit_name, "Lbl_customermanagement_name");
        map.put(R.id.tv_fy_edit_city, "Lbl_customermanagement_city");
        map.put(R.id.tv_fy_edit_address, "Lbl_customermanagement_address");
        map.put(R.id.tv_fy_edit_ecode, "Lbl_customermanagement_youbian");

        map.put(R.id.tv_fy_edit_remark, "Lbl_customermanagement_remark");
        map.put(R.id.tv_fy_edit_tel, "Lbl_customermanagement_tel");
        map.put(R.id.tv_fy_edit_email, "Lbl_customermanagement_email");
        map.put(R.id.tv_commit_click, "Lbl_customermanagement_ok");

        UICommUtility.LanguageTranslateControls(editSingleDialog, "CustomerManagemePage", map);
    }

    private void showCustomerEditPageDialog() {
        // The dialog is built once; each opening re-translates it and fills it again for the
        // current mode.
        if (editSingleDialog == null) {
            editSingleDialog = new BaseDialog(ManagerCustomerActivity.this, R.style.MyBlackDialogStyle, R.layout.dialog_edit_single_customer);
        }

        initDialogEditLanguage();
        initCustomerEditPageView(editSingleDialog);
        editSingleDialog.show();
    }

    /**
     * Fills the dialog for the current mode. Add mode unlocks the name field, clears every input
     * and sets CustomerId to "0". Edit mode locks the name field and copies the selected
     * customer's values, with null fields shown as empty.
     */
    private void initCustomerEditPageView(final Dialog editSingleDialog) {
        et_edit_single_customer_name = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_customer_name);
        et_edit_single_customer_rate = (DoubleEditText) editSingleDialog.findViewById(R.id.et_edit_single_customer_rate);

        et_edit_single_city = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_city);
        et_edit_single_address = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_address);
        et_edit_single_tel = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_tel);
        et_edit_single_zcode = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_zcode);
        et_edit_single_email = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_email);
        et_edit_single_remark = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_remark);

        tv_commit_click = editSingleDialog.findViewById(R.id.tv_commit_click);

        TextView tv_fy_edit_rate = editSingleDialog.findViewById(R.id.tv_fy_edit_rate);
        tv_fy_edit_rate.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_rate", "Discount(%)"));

        tv_edit_single_title = editSingleDialog.findViewById(R.id.title_name);

        if (isAddCome) {
            tv_edit_single_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_add", "Add"));
            et_edit_single_customer_name.setClickable(true);
            et_edit_single_customer_name.setFocusable(true);
            et_edit_single_customer_name.setEnabled(true);
            et_edit_single_customer_name.setBackgroundResource(R.drawable.rectangle_nopadding);
            et_edit_single_customer_name.setFocusableInTouchMode(true);
            et_edit_single_customer_name.requestFocus();

            OriginalCustomerName = "";
            CustomerId = "0";
            UniqueID = "";
            et_edit_single_customer_name.setText("");
            et_edit_single_customer_rate.setText("");
            et_edit_single_city.setText("");
            et_edit_single_address.setText("");
            et_edit_single_tel.setText("");
            et_edit_single_zcode.setText("");
            et_edit_single_email.setText("");
            et_edit_single_remark.setText("");
        } else {
            et_edit_single_customer_name.setClickable(false);
            et_edit_single_customer_name.setFocusable(false);
            et_edit_single_customer_name.setEnabled(false);
            et_edit_single_customer_name.setBackgroundResource(R.drawable.rectangle_bg_gray_degree6);

            // Reads the accumulated list at the data index of the tapped row.
            CustomerSearchBean.DataBean dataBean = TotalCustomerDataBean.get(mItemClickPosition);
            CustomerId = dataBean.getCustomerId() + "";
            UniqueID = dataBean.getUniqueID() + "";
            OriginalCustomerName = dataBean.getCustomerName() + "";
            if (OriginalCustomerName == null) {
                OriginalCustomerName = "";
            }

            et_edit_single_customer_name.setText(dataBean.getCustomerName() == null ? "" : dataBean.getCustomerName());
            // Discount is held as a fraction and shown as a percentage with two decimals: 0.25 *
            // 100.0 = 25.0, shown as 25.00 in the current number format.
            et_edit_single_customer_rate.setText(LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(dataBean.getDiscount() * 100.0 + ""), 2));
            et_edit_single_city.setText(dataBean.getCity() == null ? "" : dataBean.getCity());
            et_edit_single_address.setText(dataBean.getAddress() == null ? "" : dataBean.getAddress());
            et_edit_single_tel.setText(dataBean.getPhone() == null ? "" : dataBean.getPhone());
            et_edit_single_zcode.setText(dataBean.getZipCode() == null ? "" : dataBean.getZipCode());
            et_edit_single_email.setText(dataBean.getEmail() == null ? "" : dataBean.getEmail());
            et_edit_single_remark.setText(dataBean.getRemark() == null ? "" : dataBean.getRemark());

            tv_edit_single_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_edit", "Edit"));
        }
        iv_right01 = editSingleDialog.findViewById(R.id.iv_right01);
        iv_right01.setImageResource(R.drawable.icon_right_sure);
        // The confirm icon is hidden; saving goes through tv_commit_click.
        iv_right01.setVisibility(View.GONE);

        tv_commit_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a non-blank name is submitted; a name that is only whitespace trims to ""
                // and triggers the toast.
                if (et_edit_single_customer_name.getText().toString().trim() != null && !"".equals(et_edit_single_customer_name.getText().toString().trim())) {
                    commitCustomerSingleEdit();
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000016", "Name cannot be empty"));
                }
            }
        });

        title_back = editSingleDialog.findViewById(R.id.title_back);
        title_back.setVisibility(View.VISIBLE);
        // Closes the dialog without saving; the fields are filled again the next time it opens.
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSingleDialog.dismiss();
            }
        });
    }

    /**
     * Posts the dialog's values to the add or the update endpoint. HTTP 200 with IsSucess true
     * goes to message 6 with the error code or "". Any other outcome sends message 5, except a
     * JSON parse error, which is only logged. The loading dialog is closed at the top of both
     * callbacks.
     */
    private void commitCustomerSingleEdit() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            customerNameCurr = et_edit_single_customer_name.getText().toString().trim();
            customerRate = et_edit_single_customer_rate.getText().toString().trim();

            customerCity = et_edit_single_city.getText().toString().trim();
            customerAddress = et_edit_single_address.getText().toString().trim();
            customerTel = et_edit_single_tel.getText().toString().trim();
            customerZcode = et_edit_single_zcode.getText().toString().trim();
            customerEmail = et_edit_single_email.getText().toString().trim();
            customerRemark = et_edit_single_remark.getText().toString().trim();

            // Input that reads literally "null" is replaced by an empty string, and the same
            // happens for the other fields below.
            if ("null".equals(customerNameCurr) || customerNameCurr == null) {
                customerNameCurr = "";
            }
            if ("null".equals(customerRate) || customerRate == null) {
                customerRate = "";
            }
            // Converts the entered percentage back to a fraction using Java's own double format:
            // "20" becomes 20.0 / 100.0 = 0.2, sent as "0.2". An empty rate is sent as "".
            String customerRateServer = "".equals(customerRate) ? "" : LanguageLocal.ConvertStringToDoubleWithCurent(customerRate) / 100.0 + "";

            if ("null".equals(customerCity) || customerCity == null) {
                customerCity = "";
            }
            if ("null".equals(customerAddress) || customerAddress == null) {
                customerAddress = "";
            }
            if ("null".equals(customerTel) || customerTel == null) {
                customerTel = "";
            }
            if ("null".equals(customerZcode) || customerZcode == null) {
                customerZcode = "";
            }
            if ("null".equals(customerEmail) || customerEmail == null) {
                customerEmail = "";
            }
            if ("null".equals(customerRemark) || customerRemark == null) {
                customerRemark = "";
            }

            RequestBody body = null;
            body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CustomerId", CustomerId)
                    .add("CustomerName", customerNameCurr)
                    .add("Address", customerAddress)
                    .add("Discount", customerRateServer)
                    .add("City", customerCity)
                    .add("ZipCode", customerZcode)
                    .add("Phone", customerTel)
                    .add("Email", customerEmail)
                    .add("Remark", customerRemark)
                    .add("CheckCustomerName", OriginalCustomerName)
                    .build();

            // Both endpoints receive the same form body; only the URL differs.
            if (isAddCome) {
                request = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.AddCustomer)
                        .post(body)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.UpdateCustomer)
                        .post(body)
                        .build();
            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String json = response.body().string();
                        try {
                            Boolean isSuccess = new JSONObject(json).getBoolean("IsSucess");
                            String errorInfo = new JSONObject(json).getString("ErrorCode");
                            if (isSuccess) {
                                // Even after a success flag, a non-empty error code reaches
                                // message 6, which shows it as a failure and skips the reload.
                                if (errorInfo != null && !"".equals(errorInfo) && !"null".equals(errorInfo))
                                    handler.obtainMessage(6, errorInfo).sendToTarget();
                                else {
                                    handler.obtainMessage(6, "").sendToTarget();
                                }
                            } else {
                                // obj here is the status code 200; case 5 ignores it.
                                handler.obtainMessage(5, response.code()).sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                        // Non-200 replies also end in the failure toast; loading was already
                        // closed above.
                        handler.obtainMessage(5, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-load is switched off during a refresh of a multi-page list; message 4 turns it
        // on again from the new TotalPage.
        if (TotalPage > 1) {
            listview_customer.setPullLoadEnable(false);
        }
        PageIndex = 1;
        isLoadMore = false;
        // After 1.5 s the first page is requested and the indicators stop at the same moment,
        // without waiting for the response.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCustomerSearchData();
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        // Advances the page first, then checks it against TotalPage. With TotalPage 3 and
        // PageIndex 3, the increment gives 4 > 3, so no request is sent and "no more" is shown.
        isLoadMore = true;
        PageIndex++;
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    listview_customer.setPullLoadEnable(false);
                    // PageIndex stays past TotalPage until a refresh or save resets it to 1.
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {
            getCustomerSearchData();
            // The footer indicator stops 1.5 s after the request is enqueued, whether or not a
            // reply has arrived.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * Stops both the pull-to-refresh header and the load-more footer; it is called after every
     * load attempt.
     */
    private void onLoad() {
        listview_customer.stopRefresh();
        listview_customer.stopLoadMore();
    }

    protected String makeCommitRateJson() {
        return "";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
