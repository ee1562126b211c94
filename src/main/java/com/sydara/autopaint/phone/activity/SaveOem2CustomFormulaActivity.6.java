package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListview2DatasAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for saving an OEM formula as a custom formula: picks brand and colorant from list dialogs
 * and adds manufacturers, models, coats and color groups through the server.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    private String Password;
    private String UserName;
    /**
     * Shared by the brand and colorant dialogs; each show reassigns it, so it refers to whichever
     * dialog was shown last.
     */
    private ListView mContentListView;
    /**
     * Reassigned by every dialog that is shown, in the same way as mContentListView.
     */
    private RelativeLayout mDialogContent;

    private String BrandId;

    private ShowTextListviewAdapter mTextListviewAdapter;
    private ShowTextListview2DatasAdapter mTextListview2DatasAdapter;
    private Dialog saveBrandDialog;
    private Dialog saveColorantsDialog;
    private TextView tv_save_colorrants;
    private TextView tv_save_brand;
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    String BrandName = "";
    String OrigenBrandName = "";

    /**
     * Parallel to colorantsCodeSaveList: index i of both lists describes the same colorant, so the
     * two must stay the same length and order.
     */
    private List<String> colorantsSaveList = new ArrayList<String>();
    private List<String> colorantsCodeSaveList = new ArrayList<String>();

    /**
     * -1 means no colorant has been picked yet; otherwise it is an index into the two colorant
     * lists.
     */
    private int currSaveColorantsSelectPosition = -1;
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<String>();
    private int currSaveBrandSelectPosition;
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans;
    private List<String> colorGroupSaveList;
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans;
    private List<String> colorTypeSaveList;
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans;
    private EditText et_add_maker;
    private TextView tv_cancle;
    private TextView tv_commit;
    private String addType;
    private String OriginalMaker;
    private String ManufacturerId;
    private Dialog addMakerDialog;
    private Handler handler;

    /**
     * 展示新增出厂商\车型\涂层\色组等
     */
    private void showAddMakerDialog(String type, String title) {
        // Without a network the dialog is never shown, and only the loading dialog is closed.
        if (NetConn.isNetwork(mContext)) {
            // The dialog is built once and reused, so its views are looked up again and its
            // listeners replaced on every show.
            if (addMakerDialog == null) {
                addMakerDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            mDialogContent = (RelativeLayout) addMakerDialog.findViewById(R.id.dialog_content);
            et_add_maker = (EditText) addMakerDialog.findViewById(R.id.et_manager_maker);
            TextView tv_fy_title = (TextView) addMakerDialog.findViewById(R.id.tv_fy_title);
            TextView tv_fy_item_name = (TextView) addMakerDialog.findViewById(R.id.tv_fy_item_name);
            tv_fy_title.setText(title);//出厂商新增或修改
            tv_fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_searchlist_maker", "Manufacturer"));//出厂商名称：
            tv_cancle = (TextView) addMakerDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) addMakerDialog.findViewById(R.id.tv_commit);

            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_cancel", "Cancel"));//取消
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_ok", "OK"));//确认

            // Clears text left over from the previous use of the reused dialog.
            et_add_maker.setText("");
            final ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // Truncating cast, for example 1080 px wide gives 864 px and 1079 px gives 863 px.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(layoutParams);
            // An outside tap cannot close this dialog, so typed text is only discarded through
            // Cancel.
            addMakerDialog.setCanceledOnTouchOutside(false);
            addMakerDialog.show();

            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMakerDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the network has dropped by the time OK is pressed, nothing happens and
                    // the dialog stays open.
                    if (NetConn.isNetwork(mContext)) {
                        String maker_text = et_add_maker.getText().toString();
                        // Only an exactly empty string is rejected; a name made of spaces is
                        // submitted.
                        if ("".equals(maker_text)) {
                            // The empty-name message is chosen by the type argument, while
                            // commitMakerAdd chooses the request from the addType field.
                            if ("maker".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000026", "Manufacturer cannot be empty"));//出厂商不能为空
                            } else if ("auto".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000020", "Model cannot be empty"));//车型名称不能为空
                            } else if ("tuceng".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000025", "Coat cannot be empty"));//涂层名称不能为空
                            } else if ("colorgroup".equals(type)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000024", "Color group cannot be empty"));//色组名称不能为空
                            }
                        } else {
                            try {
                                // commitMakerAdd only enqueues the request, so the dialog closes
                                // before the server answers; this catch sees only exceptions
                                // thrown while building or enqueuing.
                                commitMakerAdd(maker_text);
                                addMakerDialog.dismiss();
                            } catch (Exception e) {
                                DialogLoadingUtils.closeDialog();
                                addMakerDialog.dismiss();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                        "Lbl_message_commit_fail1", "Submit failed"));//提交失败
                            }
                        }
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * 提交厂商相关新增
     */
    private void commitMakerAdd(String maker_text) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            Request request = null;
            // addType selects the endpoint; every branch sends the same login and mode fields plus
            // the name for that kind of item.
            if ("maker".equals(addType)) {
                //新增维护厂商名称
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", maker_text)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAutoFac)
                        .post(formBody).build();
            } else if ("auto".equals(addType)) {
                //新增车型名称：
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", OriginalMaker)
                        .add("AutoName", maker_text)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAuto)
                        .post(formBody).build();
            } else if ("tuceng".equals(addType)) {
                //涂层新增
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorTypeName", maker_text)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorType)
                        .post(formBody).build();
            } else if ("colorgroup".equals(addType)) {
                //色组新增
                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorGroupName", maker_text)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorGroup)
                        .post(formBody).build();
            }
            // The callbacks run on an OkHttp worker thread, so results reach the UI only through
            // handler messages 16 and 17.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure reports 17 with an empty error code.
                    handler.obtainMessage(17, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    int code = response.code();
                    if (code == 200) {
                        try {
                            String bodyString = response.body().string();
                            Boolean IsSucess = new JSONObject(bodyString).getBoolean("IsSucess");
                            String ErrorCode = new JSONObject(bodyString).getString("ErrorCode");
                            if (!IsSucess) {
                                // For a server-side failure the message object is the ErrorCode
                                // string.
                                handler.obtainMessage(17, ErrorCode == null ? "" : ErrorCode).sendToTarget();
                            } else {
                                // 16 is posted before UpdateAddData refreshes the lists, and
                                // UpdateAddData itself still runs on this worker thread.
                                handler.obtainMessage(16, "").sendToTarget();
                                UpdateAddData(bodyString);
                            }
                        } catch (JSONException e) {
                            // For unparsable JSON or a non-200 status the message object is the
                            // Integer status code rather than a string, so the 17 handler receives
                            // either type.
                            handler.obtainMessage(17, code).sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(17, code).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));//网络连接失败
        }
    }

    /**
     * Refreshes the cached list that matches addType from the Data array of a successful add
     * response.
     */
    protected void UpdateAddData(String bodyString) {
        try {
            JSONObject jsonObject = new JSONObject(bodyString);
            Boolean IsSucess = jsonObject.getBoolean("IsSucess");
            if (IsSucess) {
                if ("maker".equals(addType)) {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    // For a manufacturer add only the bean list is replaced; no name list is
                    // rebuilt here.
                    saveAutoFacBeans = gson.fromJson(
                            data,
                            new TypeToken<List<AddNewCustomFormulaInitBean.MfrListBean>>() {
                            }.getType());
                } else if ("auto".equals(addType)) {
                    //刷新车型列表
                    getAutoByMakerCustomData(ManufacturerId);
                } else if ("tuceng".equals(addType)) {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    saveColorTypeBeans = gson.fromJson(
                            data,
                            new TypeToken<List<AddNewCustomFormulaInitBean.ColorTypeSetBean>>() {
                            }.getType());
                    // Rebuilt so that index i of colorTypeSaveList names saveColorTypeBeans at
                    // index i.
                    colorTypeSaveList.clear();
                    for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                        colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
                    }
                } else if ("colorgroup".equals(addType)) {
                    Gson gson = new Gson();
                    String data = jsonObject.getString("Data");
                    saveColorGroupBeans = gson.fromJson(
                            data,
                            new TypeToken<List<AddNewCustomFormulaInitBean.ColorGroupSetBean>>() {
                            }.getType());
                    // Rebuilt so that index i of colorGroupSaveList names saveColorGroupBeans at
                    // index i.
                    colorGroupSaveList.clear();
                    for (int i = 0; i < saveColorGroupBeans.size(); i++) {
                        colorGroupSaveList.add(saveColorGroupBeans.get(i).getColorGroupName());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colorant picker; the dialog is reused but a new adapter is bound each time so it shows the
     * current colorant lists.
     */
    public void showSaveColorantsDialog() {
        if (saveColorantsDialog == null) {
            saveColorantsDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) saveColorantsDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorantsDialog.findViewById(R.id.dialog_list_view);
        mTextListview2DatasAdapter = new ShowTextListview2DatasAdapter(this, colorantsSaveList, colorantsCodeSaveList);
        mContentListView.setAdapter(mTextListview2DatasAdapter);
        //listview点击事件
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currSaveColorantsSelectPosition = position;
                // Displays code then name, for example code "A1" and name "Red" show as "A1 Red".
                tv_save_colorrants.setText(colorantsCodeSaveList.get(position) + " " + colorantsSaveList.get(position));
                saveColorantsDialog.dismiss();
            }
        });
//调整弹出框大小
        final ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        // With a 1080 x 2160 screen the list dialog is 864 x 864 px.
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        // Cancelling by an outside tap leaves the previous colorant selection unchanged.
        saveColorantsDialog.setCanceledOnTouchOutside(true);
        saveColorantsDialog.show();
    }

    /**
     * Brand picker; unlike the colorant picker, a new dialog is built on every call.
     */
    public void showSaveBrandDialog() {
        saveBrandDialog = new BaseDialogNormal(SaveOem2CustomFormulaActivity.this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveBrandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveBrandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        //listview点击事件
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index saveBrandBeans, so brandSaveList must hold the same brands in
                // the same order.
                currSaveBrandSelectPosition = position;
                BrandName = saveBrandBeans.get(position).getBrandName();
                OrigenBrandName = saveBrandBeans.get(position).getOriginalBrandName();
                BrandId = saveBrandBeans.get(position).getBrandId() + "";
                tv_save_brand.setText(BrandName);
                // Products are looked up by brand id, while colorants are looked up by the
                // original brand name.
                getProductByBrand(saveBrandBeans.get(position).getBrandId() + "");
                getColorantsByBrand(saveBrandBeans.get(position).getOriginalBrandName() + "");
                // Layer entries chosen under the previous brand are cleared so none survive a
                // brand change.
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
                saveBrandDialog.dismiss();
            }
        });
//调整弹出框大小
        final ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        saveBrandDialog.setCanceledOnTouchOutside(true);
        saveBrandDialog.show();
    }

}
