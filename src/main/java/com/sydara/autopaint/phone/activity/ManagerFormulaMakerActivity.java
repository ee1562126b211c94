/*
 * Shows a paged list of formula makers fetched from a server and lets the user add, edit and
 * delete them. Each request is an OkHttp form POST carrying the stored login name and password
 * plus the Mode, SID and ModeUniqueId values. Its callback runs on an OkHttp worker thread, so
 * results go as numbered messages to the Handler, which updates the adapter, dialogs and toasts.
 * PageIndex, TotalPage and isLoadMore link pull-to-refresh and load-more to the query, and
 * TotalFormulaMakerDataBean collects the loaded pages for the edit dialog. A successful save or
 * delete reloads page 1.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.sydara.autopaint.phone.adapter.ManagerFormulaMakerListAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FormulaMakerSearchBean;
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
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the row menu button and the add button, as the XListView refresh
 * and load-more listener, and as the popup dismiss listener, so all of these callbacks arrive in
 * this one instance.
 */
public class ManagerFormulaMakerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener, CommonPopupWindow.OnPopDismissListener{
    private static String TAG = ManagerFormulaMakerActivity.class.getSimpleName();
    private ImageView title_back, iv_right01;
    private View itemView;
    private XListView listview_customer;
    private TextView tv_empty;
    /**
     * Rows from the most recent non-empty query response. It is written on the OkHttp thread just
     * before message 4 is posted, and case 4 reads it to append or show that page.
     */
    private List<FormulaMakerSearchBean.DataBean> formulaMakerDataBean;
    /**
     * The last parsed query response. Case 4 reads its total count to work out TotalPage, and a
     * successful delete resets it to null.
     */
    private FormulaMakerSearchBean formulaMakerSearchBean;
    private ManagerFormulaMakerListAdapter managerFormulaMakerListAdapter;
    /**
     * Login credentials read once in onCreate and sent as form fields with every query, save and
     * delete request.
     */
    private String UserName, Password;
    /**
     * Kept as a string because it is sent as a form field. Add mode sets it to "0", the edit
     * dialog and the delete menu set it from the chosen row, and a successful delete clears it to
     * "".
     */
    private String FormulaMakerId;
    private String autoUniqueId;
    private String oldAutoName;
    private String PriceRate;
    private TextView tv_customer_name, tv_customer_email, tv_customer_tel;
    private TextView tv_fy_delete_comtent_title, tv_fy_delete_comtent_des, tv_cancle_delete, tv_commit_delete;

    private EditText et_price_rate;

    private RelativeLayout mDialogContent;
    /**
     * Chooses between add and edit. It must be set before showFormulaMakerEditPageDialog, because
     * it decides how the dialog fields are filled and whether the save goes to the AddMaker or
     * UpdateMaker endpoint.
     */
    private Boolean isAddCome = false;
    /**
     * The name the record had when the edit dialog opened, sent as CheckMakerName with the save.
     * It is "" when adding.
     */
    private String OriginalFormulaMakerName;
    private String title = "制作人";
    /**
     * One-based page number sent as CurrentPage. onLoadMore increments it, onRefresh and each
     * successful save or delete reset it to 1, and a failed load-more request steps it back by
     * one.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Page count derived from the server's total count in case 4. onLoadMore compares PageIndex
     * against it to decide whether another page exists.
     */
    private int TotalPage = 1;
    /**
     * True while a load-more request is pending. The handler uses it to tell whether a response
     * should be appended or should replace the list, and clears it afterwards.
     */
    private Boolean isLoadMore = false;
    /**
     * All rows loaded so far. A page-1 response stores that page's list here, and each load-more
     * response appends to that same list, so the row index saved in mItemClickPosition points into
     * it.
     */
    private List<FormulaMakerSearchBean.DataBean> TotalFormulaMakerDataBean = null;

    private String formulaMakerNameCurr;
    private String formulaMakerEmail;
    private String formulaMakerPhone;
    private Dialog brandDialog;
    private List<String> brandArray = new ArrayList<>();
    private int selected[];
    private int currBrandPosition = 0;
    private int selected_num;
    private LinearLayout ll_item_maker_more; //弹出菜单的锚点
    private CommonPopupWindow popWindow;
    private CommonPopupWindow.LayoutGravity layoutGravity;
    private LinearLayout ll_maker_edit, ll_maker_delete;
    private EditText et_edit_single_customer_name, et_edit_single_address, et_edit_single_tel, et_edit_single_email, et_edit_single_remark, et_edit_single_social;
    private String formulaMakerAddress, formulaMakerRemark, formulaMakerSocialAccount;
    private TextView tv_commit_click;
    String defDot;
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private TextView tv_edit_single_title;
    private CheckBox cb_price_add, cb_price_declear;
    private RelativeLayout rl_content_main;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the navigation bar is made translucent so the layout can draw behind
            // it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_manager_formula_maker);

        // These credentials are read before any request is built; if no value is stored, the empty
        // default is sent instead.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        defDot = PrefUtils.getString(mContext, "default_dot", ".");
        // If view setup or the first query throws, the exception is printed and the activity stays
        // open with whatever was initialised.
        try {
            initView();
            MakerQuery();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void initActionBar() {
        rl_content_main = (RelativeLayout) findViewById(R.id.rl_content_result);
        ScreenUtils.setImmerseLayout(rl_content_main,this);
    }

    private void initView() {
        rl_content_main = (RelativeLayout)findViewById(R.id.rl_content_result);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_customer_email = (TextView) findViewById(R.id.tv_customer_email);
        tv_customer_tel = (TextView) findViewById(R.id.tv_customer_tel);
        TextView tv_fy_title = (TextView) findViewById(R.id.tv_fy_list);
        tv_fy_title.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_fy_list", "List"));
        tv_customer_name.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_name", "Name"));
        tv_customer_email.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_email", "Email"));
        tv_customer_tel.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_tel", "Phone"));

        tv_empty = (TextView) findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_nodata", "No data for now"));
        listview_customer = (XListView) findViewById(R.id.listview_customer);
        // Enables both gestures. A pull down calls onRefresh and a pull up calls onLoadMore
        // through the listener registered just below.
        listview_customer.setPullRefreshEnable(true);
        listview_customer.setPullLoadEnable(true);
        listview_customer.setRefreshTime(getTime());
        listview_customer.setXListViewListener(this);

        // Toolbar setup is wrapped separately, so a failure here is only printed and does not stop
        // the adapter from being attached.
        try {
            setSupportActionBar(initToolbar());
            setTitleName(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage", "Lbl_formulaMakermanagement_title", "Colorist"));
            setTitleBack(true, 0);
            setTitleRightImgOne(R.drawable.btn_new);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The adapter starts with formulaMakerDataBean, which is still null at this point. Rows
        // are supplied later by the handler through clearList, addList and setList.
        managerFormulaMakerListAdapter = new ManagerFormulaMakerListAdapter(this, this,formulaMakerDataBean);
        listview_customer.setAdapter(managerFormulaMakerListAdapter);
        // Row taps only record the tapped view in itemView. The edit and delete menu is opened
        // from the row's more button, which is handled in onClick.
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
     * Requests page PageIndex, with PageSize rows, from the MakerQuery endpoint. The outcome comes
     * back to the handler as message 2 (no rows) or 4 (rows), followed by 8 to close the loading
     * dialog.
     */
    private void MakerQuery() {
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog is queued as message 7 instead of being created here, so it is
            // shown when the handler processes the message.
            handler.obtainMessage(7, "").sendToTarget();
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CurrentPage", ""+PageIndex)
                    .add("PageSize", ""+PageSize)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.MakerQuery)
                    .post(body)
                    .build();
            // enqueue returns at once. Both callbacks run later on an OkHttp worker thread, which
            // is why UI work is sent through the handler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    // After 500 ms, a failed load-more request gives back the page it claimed. For
                    // example, PageIndex 3 returns to 2, so the next pull up asks for page 3
                    // again. The refresh indicators are then stopped.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLoadMore) {
                                isLoadMore = false;
                                PageIndex = PageIndex - 1;
                            }
                            onLoad();
                        }
                    },500);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    // A status other than 200 only closes the response body. No data message is
                    // posted, so the list stays as it was, and message 8 still closes the loading
                    // dialog.
                    if (response.code()==200){
                        String res = response.body().string();
                        Gson gson = new Gson();
                        formulaMakerSearchBean = gson.fromJson(res,FormulaMakerSearchBean.class);
                        // A null bean, null data or zero rows all count as "no data": case 2
                        // empties the adapter unless loading more, and shows a toast.
                        if (formulaMakerSearchBean == null ||formulaMakerSearchBean.getData()==null || formulaMakerSearchBean.getData().size() <= 0) {
                            handler.obtainMessage(2, res).sendToTarget();
                        } else {
                            // formulaMakerDataBean must be set before message 4 is posted, because
                            // the handler reads it when it processes that message.
                            formulaMakerDataBean = formulaMakerSearchBean.getData();
                            // Only page 1 replaces the accumulated list. Later pages are appended
                            // to it in case 4 through addAll.
                            if (PageIndex == 1) {
                                TotalFormulaMakerDataBean = formulaMakerSearchBean.getData();
                            }
                            handler.obtainMessage(4, res).sendToTarget();
                        }
                    } else {
                        response.close();
                    }
                    // Closes the loading dialog once the response has been handled. The same
                    // message also dismisses the delete dialog if it is showing.
                    handler.obtainMessage(8, "").sendToTarget();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //删除单条记录
    private void DeleteFormulaMakerData() {
        // Deletes the record whose id was stored in FormulaMakerId by the popup's delete action.
        // The result is reported through messages 9 and 8, or through message 5 when the server
        // refuses.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName",UserName)
                    .add("Password", Password)
                    .add("FormulaMakerId", FormulaMakerId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.DeleteMaker)
                    .post(body)
                    .build();
            // The failure callback only closes the loading dialog. The delete dialog stays open,
            // so the user can confirm again.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code()==200){
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // If IsSucess is false, a failure toast is shown and the confirm
                            // dialog is closed before returning, without posting 9.
                            // A missing ErrorCode key throws, is only printed, and then message 8
                            // is sent.
                            Boolean isSuc = jsonObject.getBoolean("IsSucess");
                            String errorCode = new JSONObject(res).getString("ErrorCode");
                            if (!isSuc) {
                                handler.obtainMessage(5, response.code()).sendToTarget();
                                handler.obtainMessage(8, "").sendToTarget();
                                return;
                            }
                            // This error code is passed as "-1" so that case 9 shows its specific
                            // message and leaves the list as it is. Any other code is treated as a
                            // completed delete.
                            if("NV0000015".equals(errorCode)){
                                handler.obtainMessage(9, "-1").sendToTarget();
                            }else {
                                handler.obtainMessage(9, "").sendToTarget();
                            }
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                    } else {
                        response.close();
                    }
                    // Sent after the delete result has been posted, or after a JSON error, to
                    // close the loading dialog and the delete dialog.
                    handler.obtainMessage(8, "").sendToTarget();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //列表项的点击监听
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        handler.obtainMessage(5, position).sendToTarget();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. The row more button carries its row position in its tag.
        switch (view.getId()) {
            case R.id.tv_query_search:
                // Runs a query with whatever PageIndex is current, without resetting it to page 1.
                MakerQuery();
                break;
            case R.id.ll_showmore_button: //弹出操作菜单
                // The row tag carries the row's position. It is kept in mItemClickPosition so the
                // edit dialog can read TotalFormulaMakerDataBean. The popup receives position+1.
                Integer position = (int)view.getTag();
                // Written before the popup opens, so the edit action can later look up the same
                // row. For example, tag 4 stores 4 here and passes 5 to the popup.
                mItemClickPosition = position;
                showItemOptionPop(position+1);
                break;
            case R.id.iv_right01:
                //新建
                isAddCome = true;
                showFormulaMakerEditPageDialog();
                break;
        }
    }

    //弹出编辑/删除菜单
    private void showItemOptionPop(final int position) {
        // Finds the on-screen row view by subtracting the first visible position from the index it
        // received. That row's more button becomes the popup's anchor.
        View view = listview_customer.getChildAt(position - listview_customer.getFirstVisiblePosition());
        ll_item_maker_more = (LinearLayout) view.findViewById(R.id.ll_showmore_button);
        popWindow = new CommonPopupWindow(ManagerFormulaMakerActivity.this, R.layout.pop_item_option_maker, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_maker_edit = (LinearLayout) view.findViewById(R.id.ll_maker_edit);
                ll_maker_delete = (LinearLayout) view.findViewById(R.id.ll_maker_delete);
                TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
                TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
                tv_edit.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_edit", "Edit"));
                tv_delete.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_delete", "Delete"));
            }

            @Override
            protected void initEvent() {
            }
        };
        // Places the popup to the left of and below the anchor, with no extra offset.
        layoutGravity = new CommonPopupWindow.LayoutGravity(CommonPopupWindow.LayoutGravity.TO_LEFT | CommonPopupWindow.LayoutGravity.TO_BOTTOM);
        popWindow.showBashOfAnchor(ll_item_maker_more, layoutGravity, 0, 0);
        popWindow.setOnPopDismissListener(this);
        // The edit and delete listeners are attached after the popup has been shown. Each closes
        // the popup before opening its dialog.
        ll_maker_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑单条记录
                isAddCome = false;
                popWindow.popDismiss();  //popwindow 消失
                showFormulaMakerEditPageDialog();
            }
        });
        ll_maker_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.popDismiss();  //popwindow 消失
                // The id is stored as a string because it is sent as a form field by
                // DeleteFormulaMakerData.
                FormulaMakerId = ""+managerFormulaMakerListAdapter.getList().get(position-1).getFormulaMakerId();
                showDeleteDialog();
            }
        });

    }
    /**
     * Opens a confirm dialog for the record chosen in the popup. Only the OK button starts the
     * delete request, and without a network connection a toast is shown instead.
     */
    private void showDeleteDialog() {
        if (NetConn.isNetwork(mContext)) {
            // The dialog is built once and reused. Its texts, width and button listeners are set
            // again each time it opens, replacing the previous listeners.
            if (deleteDialog == null) {
                deleteDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            mDialogContent = (RelativeLayout)deleteDialog.findViewById(R.id.dialog_content);
            tv_cancle_delete = (TextView) deleteDialog.findViewById(R.id.tv_cancle);
            tv_commit_delete = (TextView) deleteDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = (TextView)deleteDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView)deleteDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage","Lbl_customermanagement_delete_fy", "Delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage","Lbl_customermanagement_delete_content_fy", "Delete the data?"));
            tv_cancle_delete.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_cancel", "Cancel"));
            tv_commit_delete.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_ok", "OK"));

            ViewGroup.LayoutParams  layoutParams = mDialogContent.getLayoutParams();
            // The content width is 70 percent of the screen width stored in MyApplication. For
            // example, a width of 1080 gives int(756.0) = 756.
            layoutParams.width = (int)(MyApplication.sScreenWidth*0.7);
            mDialogContent.setLayoutParams(layoutParams);

            deleteDialog.setCanceledOnTouchOutside(true);//点击外部区域时关闭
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
                    //删除一条记录
                    DeleteFormulaMakerData();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed"));
            // Also closes any loading dialog that is still open when the network check fails.
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * Pairs each label and button id of the edit dialog with its translation key on the formula
     * maker page. The whole map is then applied to the dialog in one call.
     */
    private void initDialogEditLanguage(){
        HashMap<Integer, String> map = new HashMap<>();
        map.put(R.id.tv_fy_edit_name, "Lbl_formulaMakermanagement_name");
        map.put(R.id.tv_fy_edit_social,"Lbl_formulaMakermanagement_socialaccount");
        map.put(R.id.tv_fy_edit_address,"Lbl_formulaMakermanagement_address");
        map.put(R.id.tv_fy_edit_remark, "Lbl_formulaMakermanagement_remark");
        map.put(R.id.tv_fy_edit_tel, "Lbl_formulaMakermanagement_tel");
        map.put(R.id.tv_fy_edit_email,"Lbl_formulaMakermanagement_email");
        map.put(R.id.tv_commit_click,"Lbl_formulaMakermanagement_ok");
        // Needs editSingleDialog to exist already. showFormulaMakerEditPageDialog creates it
        // before calling this method.
        UICommUtility.LanguageTranslateControls(editSingleDialog, "FormulaMakerManagemePage", map);
    }
    //单个界面显示
    private void showFormulaMakerEditPageDialog() {
        // The dialog is created lazily once and then kept, so the same views are filled again for
        // each add or edit.
        if (editSingleDialog == null) {
            editSingleDialog = new BaseDialog(this, R.style.MyBlackDialogStyle, R.layout.dialog_edit_single_formula_maker);
        }
        // Translation and field setup run before show on every open, so the dialog never appears
        // with the previous record's values or mode.
        initDialogEditLanguage();
        initFormulaMakerEditPageView(editSingleDialog);
        editSingleDialog.show();
    }

    //单个界面初始化
    private void initFormulaMakerEditPageView(Dialog editSingleDialog) {
        // Looks up the dialog's views again on each open, then fills them according to isAddCome
        // and wires the save and back buttons.
        et_edit_single_customer_name = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_customer_name);
        et_edit_single_address = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_address);
        et_edit_single_tel = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_tel);
        et_edit_single_email = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_email);
        et_edit_single_remark = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_remark);
        et_edit_single_social = (EditText) editSingleDialog.findViewById(R.id.et_edit_single_social);
        tv_commit_click = (TextView) editSingleDialog.findViewById(R.id.tv_commit_click);
        tv_edit_single_title = (TextView)editSingleDialog.findViewById(R.id.title_name);
        // Add mode enables the name field and clears every field. It also sets FormulaMakerId to
        // "0" and the original name to "", so the save sends no existing id or name.
        if (isAddCome){
            tv_edit_single_title.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_add", "Add"));
            //add: 所有栏位是空的。制作人栏位需可输入。
            et_edit_single_customer_name.setClickable(true);
            et_edit_single_customer_name.setFocusable(true);
            et_edit_single_customer_name.setEnabled(true);
            et_edit_single_customer_name.setBackgroundResource(R.drawable.rectangle_nopadding);
            et_edit_single_customer_name.setFocusableInTouchMode(true);
            et_edit_single_customer_name.requestFocus();
            OriginalFormulaMakerName = "";
            FormulaMakerId = "0";
            et_edit_single_customer_name.setText("");
            et_edit_single_address.setText("");
            et_edit_single_tel.setText("");
            et_edit_single_email.setText("");
            et_edit_single_remark.setText("");
            et_edit_single_social.setText("");

        }else {
            // Edit mode disables the name field and greys it out. The name sent on save is
            // therefore the one loaded from the row.
            et_edit_single_customer_name.setClickable(false);
            et_edit_single_customer_name.setFocusable(false);
            et_edit_single_customer_name.setEnabled(false);
            et_edit_single_customer_name.setBackgroundResource(R.drawable.rectangle_bg_gray_degree6);
            // The record comes from the accumulated list at the index saved by the last row menu
            // tap. That index stays valid because case 4 keeps the adapter filled from this same
            // list.
            FormulaMakerSearchBean.DataBean formulaMakerInfo = TotalFormulaMakerDataBean.get(mItemClickPosition);
            FormulaMakerId = ""+formulaMakerInfo.getFormulaMakerId();
            OriginalFormulaMakerName = ""+formulaMakerInfo.getFormulaMakerName();
            if (OriginalFormulaMakerName == null){
                OriginalFormulaMakerName = "";
            }
            // Each null field from the server is shown as an empty string.
            et_edit_single_customer_name.setText(formulaMakerInfo.getFormulaMakerName()==null?"":formulaMakerInfo.getFormulaMakerName());
            et_edit_single_address.setText(formulaMakerInfo.getAddress()==null?"":formulaMakerInfo.getAddress());
            et_edit_single_tel.setText(formulaMakerInfo.getFormulaMakerPhone()==null?"":formulaMakerInfo.getFormulaMakerPhone());
            et_edit_single_email.setText(formulaMakerInfo.getEmail()==null?"":formulaMakerInfo.getEmail());
            et_edit_single_remark.setText(formulaMakerInfo.getRemark()==null?"":formulaMakerInfo.getRemark());
            et_edit_single_social.setText(formulaMakerInfo.getSocialAccount()==null?"":formulaMakerInfo.getSocialAccount());
            tv_edit_single_title.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage","Lbl_formulaMakermanagement_edit", "Edit"));
        }
        // The header's right icon is assigned and then hidden, so saving happens only through the
        // commit button.
        iv_right01 = (ImageView) editSingleDialog.findViewById(R.id.iv_right01);
        iv_right01.setImageResource(R.drawable.icon_right_sure);
        iv_right01.setVisibility(View.GONE);
        // A name that is empty after trimming blocks the save with a translated toast. Otherwise
        // the fields are sent by commitFormulaMakerSingleEdit.
        tv_commit_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_edit_single_customer_name.getText().toString().trim() == null || "".equals(et_edit_single_customer_name.getText().toString().trim())) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000016","Name cannot be empty"));
                } else {
                    commitFormulaMakerSingleEdit();
                }
            }
        });
        title_back = (ImageView) editSingleDialog.findViewById(R.id.title_back);
        title_back.setVisibility(View.VISIBLE);
        // Back only closes the dialog. Nothing typed is sent or kept apart from the text left in
        // the reused fields.
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSingleDialog.dismiss();
            }
        });
    }

    //单个界面提交
    private void commitFormulaMakerSingleEdit() {
        // Reads the trimmed field values and posts them with FormulaMakerId and CheckMakerName.
        // The server's verdict comes back to the handler as message 6 (success or error code) or 5
        // (failure).
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            formulaMakerNameCurr = et_edit_single_customer_name.getText().toString().trim();
            formulaMakerAddress = et_edit_single_address.getText().toString().trim();
            formulaMakerPhone = et_edit_single_tel.getText().toString().trim();
            formulaMakerSocialAccount = et_edit_single_social.getText().toString().trim();
            formulaMakerEmail = et_edit_single_email.getText().toString().trim();
            formulaMakerRemark = et_edit_single_remark.getText().toString().trim();
            // A field whose trimmed text is exactly "null" is sent as an empty string.
            if("null".equals(formulaMakerNameCurr) || formulaMakerNameCurr==null){
                formulaMakerNameCurr = "";
            }
            if("null".equals(formulaMakerAddress) || formulaMakerAddress==null){
                formulaMakerAddress = "";
            }
            if("null".equals(formulaMakerPhone) || formulaMakerPhone==null){
                formulaMakerPhone = "";
            }
            if("null".equals(formulaMakerSocialAccount) || formulaMakerSocialAccount==null){
                formulaMakerSocialAccount = "";
            }
            if("null".equals(formulaMakerEmail) || formulaMakerEmail==null){
                formulaMakerEmail = "";
            }
            if("null".equals(formulaMakerRemark) || formulaMakerRemark==null){
                formulaMakerRemark = "";
            }

            // Add and update send the same form. Only the endpoint chosen below differs, and add
            // mode supplies FormulaMakerId "0" and CheckMakerName "".
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName",UserName)
                    .add("Password", Password)
                    .add("FormulaMakerId", FormulaMakerId)
                    .add("FormulaMakerName", formulaMakerNameCurr)
                    .add("Address", formulaMakerAddress)
                    .add("FormulaMakerPhone", formulaMakerPhone)
                    .add("Email", formulaMakerEmail)
                    .add("SocialAccount", formulaMakerSocialAccount)
                    .add("Remark", formulaMakerRemark)
                    .add("CheckMakerName", OriginalFormulaMakerName)
                    .build();
            // isAddCome, set by the add button or by the popup's edit action, chooses between the
            // AddMaker and UpdateMaker endpoints.
            if (isAddCome){
                request = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.AddMaker)
                        .post(body)
                        .build();
            }else {
                request = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.UpdateMaker)
                        .post(body)
                        .build();
            }

            // On a transport failure only the loading dialog is closed. The edit dialog stays open
            // with its input, so the user can save again.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    // A non-200 status or IsSucess false shows "Submit failed". An ErrorCode that
                    // is null, empty or the text "null" counts as success. JSON errors are
                    // printed and shown as "Submit failed"; the loading dialog is already closed.
                    if (response.code() == 200) {
                        String res = response.body().string();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(res);
                            Boolean isSuc = jsonObject.getBoolean("IsSucess");
                            String errorCode = new JSONObject(res).getString("ErrorCode");
                            if (!isSuc) {
                                handler.obtainMessage(5, response.code()).sendToTarget();
                                return;
                            }
                            if(errorCode==null || "".equals(errorCode) || "null".equals(errorCode)){
                                handler.obtainMessage(6, "").sendToTarget();
                            }else {
                                //错误信息
                                handler.obtainMessage(6, errorCode).sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.obtainMessage(5, response.code()).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(5, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // While refreshing, load-more is switched off when more than one page exists. Case 4
        // switches it back on after the fresh page arrives, if more pages remain.
        if (TotalPage > 1) {
            listview_customer.setPullLoadEnable(false);
        }
        PageIndex = 1;
        isLoadMore = false;
        // The query starts 1500 ms after the pull. onLoad runs right after the request is queued,
        // not after the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MakerQuery();
                onLoad();
            }
        }, 1500);
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Claims the next page before checking it. For example, with TotalPage 3 and PageIndex 3,
        // PageIndex becomes 4, which is more than 3, so the "No more" branch runs and load-more is
        // switched off.
        isLoadMore = true;
        PageIndex = PageIndex + 1;
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    listview_customer.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {
            MakerQuery();
            // Stops the load-more indicator 1500 ms after the request is queued, whether or not
            // the response has arrived.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }

    /**
     * Ends both the pull-down and pull-up animations. It is safe to call when only one of them is
     * running.
     */
    private void onLoad() {
        listview_customer.stopRefresh();
        listview_customer.stopLoadMore();
    }

    /**
     * Index into TotalFormulaMakerDataBean, taken from the row tag of the last menu tap.
     */
    int mItemClickPosition = 0;

    private Dialog editMoreDialog = null;

    private List<Integer> Ids = new ArrayList<>();
    /**
     * Holds the add or update request built by commitFormulaMakerSingleEdit. The query and delete
     * methods build their own local requests.
     */
    Request request =null;



    @Override
    public void OnPopDismiss() {

    }

    protected String makeCommitRateJson() {
        return "";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Built with the no-argument constructor, so it runs on the thread that creates the activity.
     * All UI changes requested from the OkHttp callbacks are carried out here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 4 carries a non-empty page in formulaMakerDataBean. It appends that page
                // while loading more, and otherwise replaces the shown rows with it.
                case 4: //查询完成
                    if (isLoadMore){ //为上拉
                        isLoadMore = false;
                        // Load-more path: the new page is appended to the accumulated list, and
                        // the adapter is refilled with the whole list. This keeps
                        // TotalFormulaMakerDataBean and the adapter in step, which the edit dialog
                        // relies on.
                        TotalFormulaMakerDataBean.addAll(formulaMakerDataBean);
                        managerFormulaMakerListAdapter.clearList();
                        managerFormulaMakerListAdapter.setList(TotalFormulaMakerDataBean);
                        managerFormulaMakerListAdapter.initCheck(false);
                        managerFormulaMakerListAdapter.notifyDataSetChanged();
                        // Rounds the total count up to whole pages. For example, a count of 45
                        // with PageSize 20 leaves a remainder of 5, giving 45/20 + 1 = 3 pages,
                        // and a count of 40 gives exactly 2.
                        TotalPage = formulaMakerSearchBean.getTotalCount() % PageSize == 0?formulaMakerSearchBean.getTotalCount()/PageSize:formulaMakerSearchBean.getTotalCount()/PageSize+1;
                        if (TotalPage > 1) {
                            listview_customer.setPullLoadEnable(true);
                        } else {
                            listview_customer.setPullLoadEnable(false);
                        }
                    }else { //下拉刷新
                        // TotalFormulaMakerDataBean is set only by a page-1 response. Until one
                        // has arrived, a refresh result leaves the list untouched.
                        if (TotalFormulaMakerDataBean == null) return;
                        managerFormulaMakerListAdapter.clearList();
                        // Shows only the page just received. When PageIndex is 1, this is the same
                        // list object that TotalFormulaMakerDataBean holds.
                        managerFormulaMakerListAdapter.addList(formulaMakerDataBean);
                        managerFormulaMakerListAdapter.initCheck(false);
                        managerFormulaMakerListAdapter.notifyDataSetChanged();
                        TotalPage = formulaMakerSearchBean.getTotalCount() % PageSize == 0?formulaMakerSearchBean.getTotalCount()/PageSize:formulaMakerSearchBean.getTotalCount()/PageSize+1;
                        if (TotalPage > 1) {
                            listview_customer.setPullLoadEnable(true);
                        } else {
                            listview_customer.setPullLoadEnable(false);
                        }
                    }
                    break;
                case 2: //无数据
                    if (!isLoadMore) {
                        managerFormulaMakerListAdapter.clearList();
                        managerFormulaMakerListAdapter.notifyDataSetChanged();
                    }
                    // Cleared here as well, so the next response is not treated as a load-more
                    // page.
                    isLoadMore = false;
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000013","no data has been found"));
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                // Shows the generic failure toast. The message's argument is not read.
                case 5: //提交失败
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_commit_fail1", "Submit failed"));
                    break;
                case 6: //提交结果，obj 为错误码或空串
                    // PCode is either the server's error code or "" for success, as posted by the
                    // save callback.
                    String PCode = (String)msg.obj;
                    // A non-empty obj is a server error code, shown as its translated text. An
                    // empty obj means success: close the dialog, clear checks and query again
                    // from page 1.
                    if(!"".equals(PCode)){
                        // The error code is looked up as a translation key, with the code itself
                        // as the fallback text. The edit dialog stays open for correction.
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(PCode,PCode+""));
                    }else {
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                        managerFormulaMakerListAdapter.clearIsCheckMap();
                        if (editSingleDialog != null && editSingleDialog.isShowing()){
                            editSingleDialog.dismiss();
                        }
                        //刷新
                        PageIndex = 1;
                        // Resetting the page and the load-more flag makes the re-query replace the
                        // list with a fresh page 1 that includes the saved record.
                        isLoadMore = false;
                        MakerQuery();
                    }
                    break;
                // Opened here for MakerQuery. Message 8 closes it.
                case 7:  //显示进度框
                    DialogLoadingUtils.createLoadingDialog(ManagerFormulaMakerActivity.this,"");
                    break;
                // Message 9 closes the confirm dialog first. "-1" keeps the list and shows the
                // specific message, and any other value clears the paging and selection state and
                // reloads from page 1.
                case 9: //删除结果
                    if (deleteDialog!=null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    String delResponseCode = (String)msg.obj;
                    if("-1".equals(delResponseCode)){
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000015","Delete failed，the formulaMaker is using"));
                    }else {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_success", "Delete finished"));
                        // The response, the page rows, the id and the selection maps are cleared
                        // before the re-query, so nothing from the deleted row is left behind.
                        formulaMakerSearchBean = null;
                        formulaMakerDataBean = null;
                        PageIndex = 1;
                        FormulaMakerId = "";
                        isCheckMaps.clear();
                        checkMapKeysIntegers.clear();
                        managerFormulaMakerListAdapter.clearList();
                        MakerQuery();
                    }
                    break;
                // Posted by both the query and the delete callbacks. It also closes the delete
                // confirm dialog, so a plain list query closes it too if it is open.
                case 8: //关闭进度框
                    if (deleteDialog!=null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    DialogLoadingUtils.closeDialog();
                    break;
                default:
                    break;
            }
        }
    };

    private Map<Integer, Boolean> isCheckMaps = new HashMap<>();
    private List<Integer> checkMapKeysIntegers = new ArrayList<>();

    /**
     * Created once by showDeleteDialog and reused. Messages 8 and 9 dismiss it when it is showing.
     */
    private Dialog deleteDialog;
    /**
     * Created once by showFormulaMakerEditPageDialog and reused for both add and edit. Its back
     * button or a successful save in case 6 dismisses it.
     */
    private Dialog editSingleDialog = null;

}
