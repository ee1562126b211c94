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

public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private TextView tv_save_colorrants, tv_save_brand;
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private ShowTextListview2DatasAdapter mTextListview2DatasAdapter;
    private Dialog saveColorantsDialog;
    private Dialog saveBrandDialog;
    private RelativeLayout mDialogContent;
    private Dialog addMakerDialog;
    private EditText et_add_maker;
    private TextView tv_cancle;
    private TextView tv_commit;
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    private String UserName;
    private String Password;
    String BrandName = "";
    private String BrandId;
    String OrigenBrandName = "";
    private List<String> colorantsSaveList = new ArrayList<>();
    private List<String> colorantsCodeSaveList = new ArrayList<>();
    private int currSaveColorantsSelectPosition = -1;
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<>();
    private int currSaveBrandSelectPosition;
    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans;
    private List<String> colorGroupSaveList;
    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans;
    private List<String> colorTypeSaveList;
    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans;
    private String ManufacturerId;
    private Handler handler;

    private String addType; // 添加的类型
    private String OriginalMaker;

    /**
     * 显示新增厂家、车型、涂层或色组的对话框
     */
    private void showAddMakerDialog(final String addType, String type) {
        if (NetConn.isNetwork(mContext)) {
            // The dialog is built once and reused. Its text and title are reset on every show so
            // earlier input does not carry over.
            if (null == addMakerDialog) {
                addMakerDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            mDialogContent = (RelativeLayout) addMakerDialog.findViewById(R.id.dialog_content);
            et_add_maker = addMakerDialog.findViewById(R.id.et_manager_maker);
            TextView tv_fy_title = addMakerDialog.findViewById(R.id.tv_fy_title);
            TextView tv_fy_item_name = addMakerDialog.findViewById(R.id.tv_fy_item_name);
            tv_fy_title.setText(type);
            tv_fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));

            tv_cancle = addMakerDialog.findViewById(R.id.tv_cancle);
            tv_commit = addMakerDialog.findViewById(R.id.tv_commit);

            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));

            et_add_maker.setText("");
            ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
            // The width is 80% of the screen, e.g. 1080 px wide gives 864 px.
            lp.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(lp);


            addMakerDialog.setCanceledOnTouchOutside(false);
            addMakerDialog.show();

            // Listeners are attached again on every show, so each reuse of the dialog uses that
            // call's addType.
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMakerDialog.dismiss();
                }
            });

            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetConn.isNetwork(mContext)) {
                        String add_maker = et_add_maker.getText().toString();
                        // Only exactly empty text is rejected, so whitespace-only input is still
                        // submitted. An addType matching none of the four cases returns silently.
                        if ("".equals(add_maker)) {
                            if ("maker".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000026", "Manufacturer cannot be empty"));
                            } else if ("auto".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000020", "Model cannot be empty"));
                            } else if ("tuceng".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000025", "Coat cannot be empty"));
                            } else if ("colorgroup".equals(addType)) {
                                ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000024", "Color group cannot be empty"));
                            }
                            return;
                        }
                        // This only catches exceptions raised while building and enqueuing the
                        // request, such as OkHttp rejecting a null form value. Network and server
                        // errors come back later through the handler. The catch closes the loading
                        // dialog that commitMakerAdd opened.
                        try {
                            commitMakerAdd(add_maker);
                            // The dialog closes as soon as the request is queued, without waiting
                            // for the server reply.
                            addMakerDialog.dismiss();
                        } catch (Exception e) {
                            DialogLoadingUtils.closeDialog();
                            addMakerDialog.dismiss();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                        }
                    }
                }
            });
        } else {
            // When offline, no dialog is shown and any loading dialog is closed.
            DialogLoadingUtils.closeDialog();
        }
    }

    private void commitMakerAdd(final String newData) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(this.mContext, "");
            Request request = null;
            FormBody formBody = null;
            // The endpoint and form fields follow the field addType, not the parameter of
            // showAddMakerDialog, so the field must be set before this is called.
            if ("maker".equals(addType)) { // 厂家
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", newData)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAutoFac).post(formBody).build();
            } else if ("auto".equals(addType)) {// 车型
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("AutoFacName", OriginalMaker)
                        .add("AutoName", newData)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddAuto).post(formBody).build();
            } else if ("tuceng".equals(addType)) {// 涂层
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorTypeName", newData)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorType).post(formBody).build();
            } else if ("colorgroup".equals(addType)) { // 色组
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("ColorGroupName", newData)
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.AddColorGroup).post(formBody).build();
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(17, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        try {
                            // The body can be read only once, so the same string is passed on to
                            // UpdateAddData.
                            String result = response.body().string();
                            // getBoolean and getString throw JSONException when a key is missing.
                            // Either missing key is then reported as failure 17, carrying the
                            // status code.
                            boolean isSuss = new JSONObject(result).getBoolean("IsSucess");
                            String errorCode = new JSONObject(result).getString("ErrorCode");
                            if (!isSuss) {
                                handler.obtainMessage(17, errorCode != null ? errorCode : "").sendToTarget();
                                return;
                            }
                            // Message 16 is posted before UpdateAddData rebuilds the lists. The
                            // update itself runs on the OkHttp callback thread, not the UI thread.
                            handler.obtainMessage(16, "").sendToTarget();
                            UpdateAddData(result);
                        } catch (JSONException e) {
                            // The message object is the Integer HTTP status here and on the
                            // non-200 path, but a String elsewhere, so the handler for 17 must
                            // accept both types.
                            handler.obtainMessage(17, response.code()).sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(17, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * A failed parse is only logged, and the current lists stay as they were.
     */
    protected void UpdateAddData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean isSucess = jsonObject.getBoolean("IsSucess");
            if (isSucess) {
                if ("maker".equals(addType)) {
                    Gson gson = new Gson();
                    saveAutoFacBeans = gson.fromJson(jsonObject.getString("Data"), new TypeToken<List<AddNewCustomFormulaInitBean.MfrListBean>>() {
                    }.getType());
                } else if ("auto".equals(addType)) {
                    // For a new model, the list is reloaded for the current manufacturer instead
                    // of being parsed from Data.
                    getAutoByMakerCustomData(ManufacturerId);
                } else if ("tuceng".equals(addType)) {
                    Gson gson = new Gson();
                    saveColorTypeBeans = gson.fromJson(jsonObject.getString("Data"), new TypeToken<List<AddNewCustomFormulaInitBean.ColorTypeSetBean>>() {
                    }.getType());
                    // colorTypeSaveList and colorGroupSaveList are not created in this class. They
                    // must exist before an add of that type succeeds.
                    colorTypeSaveList.clear();
                    for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                        colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
                    }
                } else if ("colorgroup".equals(addType)) {
                    Gson gson = new Gson();
                    saveColorGroupBeans = gson.fromJson(jsonObject.getString("Data"), new TypeToken<List<AddNewCustomFormulaInitBean.ColorGroupSetBean>>() {
                    }.getType());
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
     * The dialog is reused, but a new adapter is made each time so it shows the current colorant
     * lists.
     */
    public void showSaveColorantsDialog() {
        if (null == saveColorantsDialog) {
            saveColorantsDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) saveColorantsDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveColorantsDialog.findViewById(R.id.dialog_list_view);
        mTextListview2DatasAdapter = new ShowTextListview2DatasAdapter(this, colorantsSaveList, colorantsCodeSaveList);
        mContentListView.setAdapter(mTextListview2DatasAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This stays -1 until a colorant has been picked.
                currSaveColorantsSelectPosition = position;
                // colorantsSaveList and colorantsCodeSaveList are indexed by the same position, so
                // they must stay the same length and order.
                tv_save_colorrants.setText(colorantsCodeSaveList.get(position) + " " + colorantsSaveList.get(position));
                saveColorantsDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) (MyApplication.sScreenWidth * 0.8);
        lp.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);

        // Tapping outside closes this list. The add dialog does not allow that, to avoid losing
        // typed text.
        saveColorantsDialog.setCanceledOnTouchOutside(true);
        saveColorantsDialog.show();

    }

    public void showSaveBrandDialog() {
        // Unlike the colorant dialog, a new brand dialog is created on every call.
        saveBrandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        mContentListView = (ListView) saveBrandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) saveBrandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandSaveList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currSaveBrandSelectPosition = position;
                // The position indexes saveBrandBeans while the rows show brandSaveList, so both
                // must hold the brands in the same order.
                BrandName = saveBrandBeans.get(position).getBrandName();
                OrigenBrandName = saveBrandBeans.get(position).getOriginalBrandName();
                // Appending "" turns the id into text. A null value would become the string
                // "null".
                BrandId = saveBrandBeans.get(position).getBrandId() + "";
                tv_save_brand.setText(BrandName);

                // Products are loaded by brand id, but colorants by original brand name.
                getProductByBrand(saveBrandBeans.get(position).getBrandId() + "");
                getColorantsByBrand(saveBrandBeans.get(position).getOriginalBrandName() + "");
                // All three layer lists are cleared because their entries belong to the previously
                // chosen brand.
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

        ViewGroup.LayoutParams lp = mDialogContent.getLayoutParams();
        lp.width = (int) (MyApplication.sScreenWidth * 0.8);
        lp.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(lp);
        saveBrandDialog.setCanceledOnTouchOutside(true);
        saveBrandDialog.show();

    }

}
