package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.common.PhotoSelectUtils;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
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

/**
 * Screen that saves an OEM formula as a custom formula. It reads its inputs from intent extras,
 * fetches init data from the server and lets pictures be attached to the formula.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    String Version = "";
    String defDot;
    String Layer = "";

    private String SaveType = "0";

    private String BrandId;
    String SelectUnit = "";
    private String ProductId;
    String ProductName = "", ColorId = "", ColorCode = "";
    String PaintAmount = "";
    private String Password;
    private String UserName;

    private QueryResultBean queryResultBean;
    private String ColorDesc;

    private LinearLayout ll_save_content;
    private String CurrRgb;
    private String ParentInnerColorCode;

    String BrandName = "";

    private String title = "";
    private AddNewCustomFormulaInitBean saveFormulaInitBean;

    String OrigenProductName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_formula);
        initView();
    }

    private void initView() {
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        UserName = PrefUtils.getString(mContext, "login_user", "");
        // Password is sent only by the customer and maker lookups, not by the init request.
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ll_save_content = (LinearLayout) findViewById(R.id.ll_save_content);
        ll_save_content.setVisibility(View.GONE);
        initLanguage();

        Intent intent = getIntent();
        BrandName = intent.getStringExtra("BrandName");
        BrandId = intent.getStringExtra("BrandId");
        SelectUnit = intent.getStringExtra("SelectUnit");
        PaintAmount = intent.getStringExtra("PaintAmount");
        ProductId = intent.getStringExtra("ProductId");
        ProductName = intent.getStringExtra("ProductName");
        OrigenProductName = intent.getStringExtra("OrigenProductName");
        ColorId = intent.getStringExtra("ColorId");
        SaveType = intent.getStringExtra("SaveType");
        ColorCode = intent.getStringExtra("ColorCode");
        title = intent.getStringExtra("title");
        Version = intent.getStringExtra("Version");
        Layer = intent.getStringExtra("Layer");
        Manufacturer = intent.getStringExtra("Manufacturer");
        Auto = intent.getStringExtra("Auto");
        ColorDesc = intent.getStringExtra("ColorDesc");
        CurrRgb = intent.getStringExtra("CurrRgb");
        ParentInnerColorCode = intent.getStringExtra("ParentInnerColorCode");

        try {
            // The "title" extra read above is replaced here by the translated label. The third
            // argument is the fallback text.
            title = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_CorrectFormula_SaveAs", "Save as a customize formula");

            setSupportActionBar(initToolbar());

            setTitleName(title);

            setTitleBack(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lists are declared without an initializer, so on a fresh screen they are null and
        // nothing is cleared.
        if (AutoCopyData != null) {
            AutoCopyData.clear();
        }
        if (StandardColorCopyData != null) {
            StandardColorCopyData.clear();
        }
        // Falls back to "." when no separator preference was saved.
        defDot = PrefUtils.getString(mContext, "default_dot", ".");
        gv_add_pic = (GridView) findViewById(R.id.gv_add_pic);
        mAdapter = new GridvViewPicAdapter(mContext, tempSelectList);
        gv_add_pic.setAdapter(mAdapter);

        // The cell after the last picture is the "add picture" cell
        gv_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == tempSelectList.size()) {
                    PhotoSelectUtils.pickImage(SaveOem2CustomFormulaActivity.this, 1);
                }
            }
        });

        OemSaveCustomInit();
    }


    private GridView gv_add_pic;

    public GridvViewPicAdapter mAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21 && resultCode == RESULT_OK) {
            if (data != null) {
                // Each returned path is decoded and appended, so pictures added earlier stay in
                // the grid.
                List<String> uris = Matisse.obtainPathResult(data);
                if (uris.size() > 0) {

                    for (int i = 0; i < uris.size(); i++) {
                        Bitmap uri = ImageUtils.getBitmap(uris.get(i));
                        tempSelectList.add(uri);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }


    private void initLanguage() {
        HashMap<Integer, String> allControl = new HashMap<>();

        allControl.put(R.id.tv_add_fy_brand, "Lbl_addformula_brand");
        allControl.put(R.id.tv_add_fy_tuceng, "Lbl_addformula_colortype");
        allControl.put(R.id.tv_add_fy_product, "Lbl_addformula_product");
        allControl.put(R.id.tv_add_fy_colordes, "Lbl_addformula_colordes");
        allControl.put(R.id.tv_add_fy_maker, "Lbl_addformula_maker");
        allControl.put(R.id.tv_add_fy_colorgroup, "Lbl_addformula_colorgroup");
        allControl.put(R.id.tv_add_fy_car, "Lbl_addformula_auto");
        allControl.put(R.id.tv_add_fy_customer, "Lbl_addformula_customer");

        allControl.put(R.id.tv_add_fy_colorcode, "Lbl_addformula_colorcode");
        allControl.put(R.id.tv_add_fy_formulamaker, "Lbl_addformula_formulamaker");
        allControl.put(R.id.tv_add_fy_createtime, "Lbl_addformula_createtime");
        allControl.put(R.id.tv_add_fy_year, "Lbl_addformula_year");
        allControl.put(R.id.tv_pic_upload, "Lbl_addformula_upload_pic");
        allControl.put(R.id.tv_fy_pic_des, "Lbl_addformula_addpic_des");
        allControl.put(R.id.tv_fy_add_colorants, "Lbl_addformula_add_colorants");
        allControl.put(R.id.tv_add_colorrants, "Lbl_addformula_addsemu_click");
        allControl.put(R.id.tv_add_layor, "Lbl_addformula_add_layor");
        allControl.put(R.id.tv_layor_fy_colorrants_code, "Lbl_addformula_colorantscode");
        allControl.put(R.id.tv_layor_fy_colorrants_name, "Lbl_addformula_colorantsname");
        allControl.put(R.id.tv_layor_fy_colorrants_amount, "Lbl_addformula_colorantsamount");
        allControl.put(R.id.tv_formula_clear, "Lbl_addformula_clear");
        allControl.put(R.id.tv_formula_add, "Lbl_addformula_save");


        UICommUtility.LanguageTranslateControls(this, "AddEditFormulaPage", allControl);
    }

    List<String> AutoCopyData, StandardColorCopyData;

    private void OemSaveCustomInit() {

        // Without a network no request is made and the loading dialog is never opened, so only the
        // toast appears.
        if (NetConn.isNetwork(mContext)) {

            DialogLoadingUtils.createLoadingDialog(mContext, "");

            // Normalize the decimal separator to "."
            if (",".equals(defDot)) {
                // Example: "12,5" becomes "12.5". The last branch also replaces "," when the
                // setting is ".", but the full-width "，" is only replaced when it is the setting.
                PaintAmount = PaintAmount.replace(",", ".");
            } else if ("，".equals(defDot)) {
                PaintAmount = PaintAmount.replace("，", ".");
            } else {
                PaintAmount = PaintAmount.replace(",", ".");
            }

            // ColorCode, Auto and SelectUnit are sent as "" when null, so the form always carries
            // those keys.
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("BrandId", BrandId)
                    .add("InnerColorId", ColorId)
                    .add("ProductId", ProductId)
                    .add("Version", Version)
                    .add("Manufacture", Manufacturer)
                    .add("StandardCode", ColorCode == null ? "" : ColorCode)
                    .add("Auto", Auto == null ? "" : Auto)
                    .add("Input", "" + PaintAmount)
                    .add("SelectUnit", SelectUnit == null ? "" : SelectUnit)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.OemSaveCustomInit)
                    .post(body)
                    .build();

            // OkHttp calls these callbacks off the main thread, so UI work is posted through
            // handler or runOnUiThread.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Message 3 carries the exception text. The dialog is closed separately on the
                    // handler's thread.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status 200 is treated as success. Any other code just closes the dialog
                    // with no message.
                    if (response.code() == 200) {
                        // The body can be read only once, so the JSON is kept in a local before
                        // parsing.
                        String InitJson = response.body().string();
                        Gson gson = new Gson();
                        saveFormulaInitBean = gson.fromJson(InitJson, AddNewCustomFormulaInitBean.class);
                        // A null bean or missing Data shows the translated "Data failed to get"
                        // toast and stops, so the form is never built.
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
                        // The Thread is never started. runOnUiThread only invokes its run(), which
                        // runs the inner Runnable on the main thread.
                        runOnUiThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The form is built before the dialog closes, so the loading
                                // overlay covers the build.
                                initAddFormulaView();
                                DialogLoadingUtils.closeDialog();
                            }
                        }));
                    } else {
                        runOnUiThread(new Thread(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                            }
                        }));
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * Decodes Base64 pictures off the main thread and refreshes the grid in onPostExecute. A null
     * or empty string adds nothing.
     */
    private void initImgData(final String imgString) {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                if (imgString != null && !"".equals(imgString)) {
                    try {
                        // Several Base64 images are joined with "^"
                        if (imgString.contains("^")) {
                            // split takes a regex, so "^" must be escaped; unescaped it would
                            // match the start of input and never split. Example: "a^b" yields two
                            // pictures.
                            String[] imgArray = imgString.split("\\^");
                            for (int i = 0; i < imgArray.length; i++) {
                                tempSelectList.add(ImageUtils.Base642Bitmap(imgArray[i]));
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
            protected void onPostExecute(Object o) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }.execute(0);
    }


    /**
     * Bitmaps shown in the picture grid. Items are appended in place and then followed by
     * notifyDataSetChanged.
     */
    public List<Bitmap> tempSelectList = new ArrayList<>();


    private String Manufacturer;


    /**
     * Looks up customers by name. On status 200 the parsed result is kept in queryResultBean and
     * the raw JSON is sent as message 4. Otherwise message 2 carries the status code.
     */
    private void getCustomer(String CustomerName) {
        FormBody body = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("CustomerName", CustomerName)
                .build();

        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetCustomer)
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog, with no message to the handler.
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String resultJson = response.body().string();
                    Gson gson = new Gson();
                    queryResultBean = gson.fromJson(resultJson, QueryResultBean.class);
                    handler.obtainMessage(4, resultJson).sendToTarget();

                } else {
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    private String Auto;

    /**
     * Same flow as getCustomer but for formula makers. Both share queryResultBean and message 4,
     * so whichever response arrives last overwrites the other.
     */
    private void GetMaker(String Maker) {
        FormBody body = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .add("SID", SID)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("FormulaMakerName", Maker)
                .build();

        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetMaker)
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String resultJson = response.body().string();
                    Gson gson = new Gson();
                    queryResultBean = gson.fromJson(resultJson, QueryResultBean.class);
                    handler.obtainMessage(4, resultJson).sendToTarget();

                } else {
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    private Handler handler;


    /**
     * 获取当前年份
     */
    public static int getCurrentYear() {
        // Formats the current date as a four-digit "yyyy" string and parses it back to an int.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        String year = dateFormat.format(new Date());
        return Integer.parseInt(year);
    }


}
