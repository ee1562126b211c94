package com.sydara.autopaint.phone.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.common.PhotoSelectUtils;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.picselector.ImageUtils;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import com.sydara.imageselector.Matisse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {



    public GridvViewPicAdapter mAdapter;

    public List<Bitmap> tempSelectList = new ArrayList<>();
    private GridView gv_add_pic;
    private LinearLayout ll_save_content;

    private String BrandId;
    private String ProductId;
    private String title="";
    private String FormulaType="custom";
    private String SaveType="0";
    private String UserName;
    private String Password;
    private AddNewCustomFormulaInitBean saveFormulaInitBean;

    String defDot;

    String BrandName="";
    String SelectUnit="";
    String PaintAmount="";
    String ColorId="";
    String ColorCode="";
    String ProductName="";
    String OrigenBrandName="";
    String OrigenProductName="";
    private String ParentInnerColorCode;
    private String CurrRgb;
    private String ColorDesc;
    private List<FormulaColorantBean> formulaColorantBean = null;
    private List<FormulaColorantBean> formulaColorantOtherLayorBean=null;
    private Handler handler;
    private QueryResultBean queryResultBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_formula);
        initView();
    }

    List<String>AutoCopyData;
    List<String>StandardColorCopyData;

    private void initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ll_save_content=(LinearLayout) findViewById(R.id.ll_save_content);
        ll_save_content.setVisibility(View.GONE);
        initLanguage();


        Intent intent=getIntent();
        BrandName=intent.getStringExtra("BrandName");
        OrigenBrandName=intent.getStringExtra("OrigenBrandName");
        BrandId=intent.getStringExtra("BrandId");
        SelectUnit=intent.getStringExtra("SelectUnit");
        PaintAmount=intent.getStringExtra("PaintAmount");
        ProductId=intent.getStringExtra("ProductId");
        ProductName=intent.getStringExtra("ProductName");
        OrigenProductName=intent.getStringExtra("ProductName");
        ColorId=intent.getStringExtra("ColorId");
        SaveType=intent.getStringExtra("SaveType");
        ColorCode=intent.getStringExtra("ColorCode");
        title=intent.getStringExtra("title");

        ColorDesc=intent.getStringExtra("ColorDesc");
        CurrRgb=intent.getStringExtra("CurrRgb");
        ParentInnerColorCode=intent.getStringExtra("ParentInnerColorCode");
        formulaColorantBean=(List<FormulaColorantBean>) intent.getSerializableExtra("correctColorantListJson");
        formulaColorantOtherLayorBean=(List<FormulaColorantBean>) intent.getSerializableExtra("correctColorantListSecondJson");



        try {
            title= UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_CorrectFormula_SaveAs","Save as a customize formula");

            setSupportActionBar(initToolbar());
            setTitleName(title);
            setTitleBack(true, 0);
        }catch (Exception e){
            e.printStackTrace();
        }



        if (AutoCopyData != null) {
            AutoCopyData.clear();
        }
        if (StandardColorCopyData != null) {
            StandardColorCopyData.clear();
        }

        defDot = PrefUtils.getString(mContext, "default_dot", ".");


        gv_add_pic=(GridView) findViewById(R.id.gv_add_pic);
        mAdapter=new GridvViewPicAdapter(mContext,tempSelectList);
        gv_add_pic.setAdapter(mAdapter);
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the cell after the last picture opens the image picker
                if (position==tempSelectList.size()) {
                    PhotoSelectUtils.pickImage(SaveCorrectFormulaToCustomActivity.this, 1);
                }
            }
        });

            try {
                //执行通用版新增配方
                getCustomFormulaEditData();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }







    @Override
    public  void onActivityResult(int requestCode, int resultCode, Intent dara) {
        super.onActivityResult(requestCode, resultCode, dara);
        if (requestCode == 21 && resultCode == RESULT_OK && dara != null) {
            List<String> temps = Matisse.obtainPathResult(dara);
            if (temps.size() > 0) {
                Bitmap temp;
                for (int i = 0; i < temps.size(); i++) {
                    temp = ImageUtils.getBitmap(temps.get(i));
                    tempSelectList.add(temp);
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void  initLanguage(){
        HashMap<Integer, String> controls = new HashMap<>();


        controls.put(R.id.tv_add_fy_brand, "Lbl_addformula_brand");
        controls.put(R.id.tv_add_fy_tuceng, "Lbl_addformula_colortype");
        controls.put(R.id.tv_add_fy_product, "Lbl_addformula_product");
        controls.put(R.id.tv_add_fy_colordes, "Lbl_addformula_colordes");
        controls.put(R.id.tv_add_fy_maker, "Lbl_addformula_maker");
        controls.put(R.id.tv_add_fy_colorgroup, "Lbl_addformula_colorgroup");
        controls.put(R.id.tv_add_fy_car, "Lbl_addformula_auto");
        controls.put(R.id.tv_add_fy_customer, "Lbl_addformula_customer");
        controls.put(R.id.tv_add_fy_colorcode, "Lbl_addformula_colorcode");
        controls.put(R.id.tv_add_fy_formulamaker, "Lbl_addformula_formulamaker");
        controls.put(R.id.tv_add_fy_createtime, "Lbl_addformula_createtime");
        controls.put(R.id.tv_add_fy_year, "Lbl_addformula_year");

        controls.put(R.id.tv_pic_upload, "Lbl_addformula_upload_pic");

        controls.put(R.id.tv_fy_pic_des, "Lbl_addformula_addpic_des");

        controls.put(R.id.tv_fy_add_colorants, "Lbl_addformula_add_colorants");

        controls.put(R.id.tv_add_colorrants, "Lbl_addformula_addsemu_click");

        controls.put(R.id.tv_add_layor, "Lbl_addformula_add_layor");

        controls.put(R.id.tv_layor_fy_colorrants_code, "Lbl_addformula_colorantscode");
        controls.put(R.id.tv_layor_fy_colorrants_name, "Lbl_addformula_colorantsname");
        controls.put(R.id.tv_layor_fy_colorrants_amount, "Lbl_addformula_colorantsamount");

        controls.put(R.id.tv_formula_clear, "Lbl_addformula_clear");

        controls.put(R.id.tv_formula_add, "Lbl_addformula_save");


        UICommUtility.LanguageTranslateControls(SaveCorrectFormulaToCustomActivity.this, "AddEditFormulaPage", controls);


    }


    //执行通用版新增配方初始化
    private void getCustomFormulaEditData() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .add("UserName", UserName)
                    .add("BrandId", BrandId)
                    .add("InnerColorId", ColorId)
                    .add("StandardCode", ColorCode)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.MeasureSaveCustomInit)
                    .post(formBody)
                    .build();

            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String data = response.body().string();
                        Gson gson = new Gson();
                        try {
                            saveFormulaInitBean = gson.fromJson(data, AddNewCustomFormulaInitBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            saveFormulaInitBean = null;
                        }

                        if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    DialogLoadingUtils.closeDialog();
                                }
                            });
                            return;
                        }




                        runOnUiThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    initAddFormulaView();




                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    } else {
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    // images come as base64 strings, several separated by '^'
    private void initImgData(final String imgString) {

        new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {
                if (imgString != null && !"".equals(imgString)) {
                    try {
                        String[] imgs;
                        if (imgString.contains("^")) {
                            imgs = imgString.split("\\^");
                            for (int i = 0; i < imgs.length; i++) {
                                tempSelectList.add(ImageUtils.Base642Bitmap(imgs[i]));
                            }

                        } else {
                            tempSelectList.add(ImageUtils.Base642Bitmap(imgString));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return "";
            }

            @Override
            protected void onPostExecute(Object result) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }.execute(0);
    }


    private  void  getCustomer(String customerName) {
        FormBody formBody = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("CustomerName", customerName)
                .build();
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetCustomer)
                .post(formBody)
                .build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String bodyString = response.body().string();
                    Gson gson = new Gson();
                    queryResultBean = gson.fromJson(bodyString, QueryResultBean.class);
                    handler.obtainMessage(4, bodyString).sendToTarget();
                } else {
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }
    private  void GetMaker(String maker) {
        FormBody formBody = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("FormulaMakerName", maker)
                .build();
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetMaker)
                .post(formBody)
                .build();
        okhttp3.Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String bodyString = response.body().string();
                    Gson gson = new Gson();
                    queryResultBean = gson.fromJson(bodyString, QueryResultBean.class);
                    handler.obtainMessage(4, bodyString).sendToTarget();
                } else {
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    public static int getCurrentYear() {
        return Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
    }


}
