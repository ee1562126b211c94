/*
 * Shows one paint formula's detail and lets the user recompute it for another layer, amount or
 * unit. onCreate reads the login from preferences, builds the views, copies the caller's colour
 * extras into string fields, then posts the formula JSON as message 1 to the handler, which parses
 * it into formulaDetialBean and fills the page through setPageData. The layer and unit pickers,
 * the amount field's done key and the car-amount result each change Layer, Input or SelectUnit and
 * call getChangeData. A good answer comes back through message 1; a failed one restores the last
 * shown layer and unit through message 4. The same fields feed the intents for the other screens
 * and the collection request, and onClick ignores taps until a formula has been parsed.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sydara.autopaint.model.ColorantInfo;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.adapter.ColorantsAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 配方详情: shows the formula its caller hands over (the FormulaDetialBean answer in
 * "detial_init_json", or the derivative colour screen's answer in "detial_derivate_change_json")
 * with the colour data of the caller's extras; the layer, amount and unit are changed through the
 * server, and the formula's other screens are started from here.
 */
public class ColorFormulaActivity extends BaseActivity implements View.OnClickListener {
    /** CarAmountActivity hands back its page's unit and amount with this result code. */
    private static final int REQUEST_CAR_AMOUNT = 1;
    /**
     * onActivityResult acts only when this code and REQUEST_CAR_AMOUNT both match, so a cancelled
     * or other result leaves the formula as it is.
     */
    private static final int RESULT_CAR_AMOUNT = 101;

    /**
     * Its background shows the colour's Rgb, and only when that extra has the "#RRGGBB" form.
     */
    private View view_formula_rgb;
    private TextView tv_formula_color_code, tv_formula_standard_code, tv_formula_color_des, tv_formula_car;
    private TextView tv_formula_brand, tv_formula_version, tv_formula_pettycoat;
    private TextView tv_formula_layer, tv_formula_unit;
    private EditText et_formula_amount;
    private ListView lv_formula_colorants;
    protected TextView tv_formula_derivate, tv_formula_car_amount, tv_formula_print;
    protected TextView tv_formula_save_custom, tv_formula_comment, tv_formula_collect;
    /**
     * Rebuilt by setPageData on every parsed answer, so it always lists the colorants of the
     * formula last shown.
     */
    private ColorantsAdater colorantsAdater;
    /**
     * Created once on first use and shared by the layer and unit pickers; showSelectDialog swaps
     * its items and click listener on each opening.
     */
    private Dialog selectDialog;

    /**
     * Read from preferences in onCreate and sent with both the change and the collection requests.
     */
    private String UserName = "", Password = "";
    /**
     * Each field holds a caller extra passed through text(), so none is null; the string
     * comparisons and form fields below rely on that.
     */
    private String FormulaType = "", ColorId = "", MainColorId = "", InnerColorCode = "", ParentInnerColorCode = "";
    private String BrandId = "", BrandName = "", ProductId = "", ProductName = "", OrigenBrandName = "", OrigenProductName = "";
    private String AutoFac = "", Auto = "", OrginAutoFac = "", OrginAuto = "", OrginDes = "", Year = "";
    /**
     * IsCustom is only ever "true" or "false"; initView maps any other extra to "false".
     */
    private String Rgb = "", Code = "", ColorDesc = "", IsCustom = "false", FormulaVersionDate = "", FormulaColorType = "";
    private String Layer = "";//图层
    /**
     * Kept as text and sent as both Input and StrInput; it is parsed to a number only when a label
     * is printed.
     */
    private String Input = "1";//用量
    private String SelectUnit = "";//单位
    /**
     * The layer and unit of the formula last placed on the page; message 4 copies them back so a
     * choice the server did not answer does not stay in Layer or SelectUnit.
     */
    private String shownLayer = "", shownUnit = "";
    /**
     * Raw JSON of the shown formula, kept so the derivative screen gets the same answer this page
     * parsed.
     */
    private String detailJson;
    private FormulaDetialBean formulaDetialBean;

    /**
     * The network callbacks run off the main thread, so they only post here; this handler belongs
     * to the thread that created the activity and is the one place where the parsed formula and
     * views change. Codes: 1 carries formula JSON to show, 2 a failure toast, 3 a collection
     * success, 4 a failed change request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    detailJson = (String) msg.obj;
                    // Replacing the bean here means the layers, units, colorants and VOC read
                    // later all come from the latest answer.
                    formulaDetialBean = new Gson().fromJson(detailJson, FormulaDetialBean.class);
                    setPageData();
                    break;
                case 4:
                    // a change request failed: the shown formula's layer and unit stand, then as case 2
                    Layer = shownLayer;
                    SelectUnit = shownUnit;
                case 2:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_collect_success", "Added to my collection"));
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_formula);
        // Read before initView so the credentials are set before any request can be made.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        // initView must run before initActions: it sets IsCustom, which initActions reads to hide
        // the save-as-custom action.
        initView();
        initActions();
        Intent intent = getIntent();
        // the derivative colour screen hands over its answer beside the detail it was opened with
        String json = intent.getStringExtra("detial_derivate_change_json");
        // An empty extra counts as missing, so the initial detail is used instead.
        if (json == null || "".equals(json)) {
            json = intent.getStringExtra("detial_init_json");
        }
        // With neither extra the page keeps only the caller's colour data, and onClick ignores
        // every tap because no bean exists.
        if (json == null || "".equals(json)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
            return;
        }
        // Posting instead of parsing here sends the initial JSON through the same path as every
        // server answer.
        handler.obtainMessage(1, json).sendToTarget();
    }

    private void initView() {
        // Translucent navigation exists only from KitKat on, so older devices skip the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(initToolbar());
        setTitleName(getTitleText());
        setTitleBack(true, 0);
        view_formula_rgb = findViewById(R.id.view_formula_rgb);
        tv_formula_color_code = findViewById(R.id.tv_formula_color_code);
        tv_formula_standard_code = findViewById(R.id.tv_formula_standard_code);
        tv_formula_color_des = findViewById(R.id.tv_formula_color_des);
        tv_formula_car = findViewById(R.id.tv_formula_car);
        tv_formula_brand = findViewById(R.id.tv_formula_brand);
        tv_formula_version = findViewById(R.id.tv_formula_version);
        tv_formula_pettycoat = findViewById(R.id.tv_formula_pettycoat);
        tv_formula_layer = findViewById(R.id.tv_formula_layer);
        tv_formula_unit = findViewById(R.id.tv_formula_unit);
        et_formula_amount = findViewById(R.id.et_formula_amount);
        lv_formula_colorants = findViewById(R.id.lv_formula_colorants);
        tv_formula_derivate = findViewById(R.id.tv_formula_derivate);
        tv_formula_car_amount = findViewById(R.id.tv_formula_car_amount);
        tv_formula_print = findViewById(R.id.tv_formula_print);
        tv_formula_save_custom = findViewById(R.id.tv_formula_save_custom);
        tv_formula_comment = findViewById(R.id.tv_formula_comment);
        tv_formula_collect = findViewById(R.id.tv_formula_collect);

        Intent intent = getIntent();
        // text() turns null and the string "null" into "", so the labels never show "null".
        FormulaType = text(intent.getStringExtra("FormulaType"));
        ColorId = text(intent.getStringExtra("ColorId"));
        MainColorId = text(intent.getStringExtra("MainColorId"));
        InnerColorCode = text(intent.getStringExtra("InnerColorCode"));
        ParentInnerColorCode = text(intent.getStringExtra("ParentInnerColorCode"));
        BrandId = text(intent.getStringExtra("BrandId"));
        BrandName = text(intent.getStringExtra("BrandName"));
        ProductId = text(intent.getStringExtra("ProductId"));
        ProductName = text(intent.getStringExtra("ProductName"));
        OrigenBrandName = text(intent.getStringExtra("OrigenBrandName"));
        // the result lists hand it over as OriginalProductName, the collection as OrigenProductName
        OrigenProductName = text(intent.getStringExtra("OriginalProductName"));
        if ("".equals(OrigenProductName)) {
            OrigenProductName = text(intent.getStringExtra("OrigenProductName"));
        }
        AutoFac = text(intent.getStringExtra("AutoFac"));
        Auto = text(intent.getStringExtra("Auto"));
        OrginAutoFac = text(intent.getStringExtra("OrginAutoFac"));
        OrginAuto = text(intent.getStringExtra("OrginAuto"));
        OrginDes = text(intent.getStringExtra("OrginDes"));
        Year = text(intent.getStringExtra("Year"));
        Rgb = text(intent.getStringExtra("Rgb"));
        Code = text(intent.getStringExtra("Code"));
        ColorDesc = text(intent.getStringExtra("ColorDesc"));
        // Only the exact string "true" counts; a missing extra, "True" or "1" all give "false".
        IsCustom = "true".equals(intent.getStringExtra("IsCustom")) ? "true" : "false";
        FormulaVersionDate = text(intent.getStringExtra("FormulaVersionDate"));
        FormulaColorType = text(intent.getStringExtra("FormulaColorType"));
        // Change requests always send a MainColorId; without one of its own the colour's own id is
        // used.
        if ("".equals(MainColorId)) {
            MainColorId = ColorId;
        }

        tv_formula_color_code.setText(InnerColorCode);
        tv_formula_standard_code.setText(Code);
        tv_formula_color_des.setText(ColorDesc);
        // trim removes only the ends: AutoFac "AF", Auto "" and Year "2015" give "AF  2015" with
        // the double space kept inside.
        tv_formula_car.setText((AutoFac + " " + Auto + " " + Year).trim());
        // Only "#RRGGBB" reaches parseColor; the catch keeps the layout's background when the six
        // characters are not hex digits.
        if (Rgb.length() == 7 && Rgb.startsWith("#")) {
            try {
                view_formula_rgb.setBackgroundColor(Color.parseColor(Rgb));
            } catch (IllegalArgumentException e) {
            }
        }
        et_formula_amount.setText(Input);
        et_formula_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A comma becomes a dot, so "2,5" is stored as "2.5" and parses when a label
                    // is printed.
                    String amount = et_formula_amount.getText().toString().trim().replace(",", ".");
                    // An empty field leaves Input as it was and sends nothing; the done key is
                    // consumed either way.
                    if (!"".equals(amount)) {
                        Input = amount;
                        getChangeData(IdeaApiService.getPaintChangeData);
                    }
                    return true;
                }
                return false;
            }
        });
        tv_formula_layer.setOnClickListener(this);
        tv_formula_unit.setOnClickListener(this);
    }

    /**
     * Protected so another screen can give the same page its own title; the English text is the
     * fallback when no translation exists.
     */
    protected String getTitleText() {
        return UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_title", "Formula detail");
    }

    /** The screens this formula opens; a custom formula is not saved as custom again, comments only where the shop opened them. */
    protected void initActions() {
        tv_formula_derivate.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_derivate", "Derivative colors"));
        tv_formula_car_amount.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_car_amount", "Car paint amount"));
        tv_formula_print.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_print", "Print"));
        tv_formula_save_custom.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_save_custom", "Save as custom"));
        tv_formula_comment.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_comment", "Comment"));
        tv_formula_collect.setText(UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_collect", "Collect"));
        tv_formula_derivate.setOnClickListener(this);
        tv_formula_car_amount.setOnClickListener(this);
        tv_formula_print.setOnClickListener(this);
        tv_formula_save_custom.setOnClickListener(this);
        tv_formula_comment.setOnClickListener(this);
        tv_formula_collect.setOnClickListener(this);
        // A formula that is already custom cannot be saved as custom again.
        if ("true".equals(IsCustom)) {
            tv_formula_save_custom.setVisibility(View.GONE);
        }
        // Comments stay visible unless the preference exists and is false.
        if (!PrefUtils.getBoolean(mContext, "IsOpenComment", true)) {
            tv_formula_comment.setVisibility(View.GONE);
        }
    }

    /**
     * 设置页面数据
     */
    private void setPageData() {
        // With no bean or no data the page keeps what it showed and the toast is the only sign.
        if (formulaDetialBean == null || formulaDetialBean.getData() == null) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
            return;
        }
        FormulaDetialBean.DataBean data = formulaDetialBean.getData();
        // the derivative screen needs numeric ids: the answer's own brand and product stand in for missing ones
        if (!isId(BrandId)) {
            // The answer's numeric brand id becomes text, e.g. 12 gives "12".
            BrandId = formulaDetialBean.getBrandId() + "";
        }
        // Takes the first product of the answer when the caller gave no usable product id.
        if (!isId(ProductId) && data.getProducts() != null && data.getProducts().size() > 0) {
            ProductId = data.getProducts().get(0).getProductId() + "";
        }
        // Names are looked up only when the caller gave none; the loop does not stop at a match,
        // so the last matching entry wins.
        if ("".equals(BrandName) && data.getBrandSet() != null) {
            for (FormulaDetialBean.DataBean.BrandSetBean brand : data.getBrandSet()) {
                if (BrandId.equals(brand.getId() + "")) {
                    BrandName = text(brand.getDescribes());
                }
            }
        }
        if ("".equals(ProductName) && data.getProducts() != null) {
            for (FormulaDetialBean.DataBean.ProductsBean product : data.getProducts()) {
                if (ProductId.equals(product.getProductId() + "")) {
                    ProductName = text(product.getProductName());
                }
            }
        }
        // Caller values win; the answer's first version and its pettycoat name fill in only when
        // they are empty.
        if ("".equals(FormulaVersionDate) && data.getVersions() != null && data.getVersions().size() > 0) {
            FormulaVersionDate = text(data.getVersions().get(0));
        }
        if ("".equals(FormulaColorType) && data.getPettyCoat() != null) {
            FormulaColorType = text(data.getPettyCoat().getPettyCoatName());
        }
        // SelectUnit and Layer are filled only while empty, so the first answer sets the defaults
        // and later answers keep the user's choice.
        if ("".equals(SelectUnit)) {
            SelectUnit = text(data.getDefaultUnit());
        }
        if ("".equals(Layer) && data.getLayers() != null && data.getLayers().size() > 0) {
            Layer = text(data.getLayers().get(0).getLayer());
        }
        tv_formula_brand.setText(BrandName + " / " + ProductName);
        tv_formula_version.setText(FormulaVersionDate);
        tv_formula_pettycoat.setText(FormulaColorType);
        tv_formula_layer.setText(layerText());
        tv_formula_unit.setText(SelectUnit);
        // Recorded after the labels are set, so message 4 restores exactly what the page shows.
        shownLayer = Layer;
        shownUnit = SelectUnit;
        colorantsAdater = new ColorantsAdater(data.getColorants(), mContext);
        colorantsAdater.setOnColorantsImgClickListener(new ColorantsAdater.OnColorantsImgClickListener() {
            @Override
            public void itemImgClick(View v) {
                // The image's tag holds its row position, which selects the colorant shown in the
                // toast.
                FormulaDetialBean.DataBean.ColorantsBean colorant = colorantsAdater.getItem((Integer) v.getTag());
                ToastUtils.show(colorant.getColorantCode() + " " + colorant.getColorantName() + " " + colorant.getColorantPercent() + "%");
            }
        });
        lv_formula_colorants.setAdapter(colorantsAdater);
    }

    /**
     * Layer "2" with description "Mid" gives "2 Mid"; a layer not in the list is shown as its bare
     * code, e.g. "2".
     */
    private String layerText() {
        if (formulaDetialBean.getData().getLayers() != null) {
            for (FormulaDetialBean.DataBean.LayersBean layer : formulaDetialBean.getData().getLayers()) {
                if (Layer.equals(layer.getLayer())) {
                    return Layer + " " + text(layer.getLayerDesctiption());
                }
            }
        }
        return Layer;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps do nothing until a formula has been parsed, since every action below reads
        // formulaDetialBean or fields it fills.
        if (formulaDetialBean == null || formulaDetialBean.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_formula_layer:
                showLayerDialog();
                break;
            case R.id.tv_formula_unit:
                showUnitDialog();
                break;
            case R.id.tv_formula_derivate:
                Intent derivate = new Intent(mContext, DerivateColorsActivity.class);
                // Passes the JSON this page parsed, including an answer from a change request,
                // together with the ids setPageData may have filled.
                derivate.putExtra("detial_init_json", detailJson);
                derivate.putExtra("BrandName", BrandName);
                derivate.putExtra("ProductName", ProductName);
                derivate.putExtra("BrandId", BrandId);
                derivate.putExtra("ProductId", ProductId);
                derivate.putExtra("FormulaType", FormulaType);
                derivate.putExtra("ColorId", ColorId);
                derivate.putExtra("InnerColorCode", InnerColorCode);
                derivate.putExtra("AutoFacId", "");
                derivate.putExtra("AutoFac", AutoFac);
                derivate.putExtra("Auto", Auto);
                derivate.putExtra("Code", Code);
                derivate.putExtra("Year", Year);
                derivate.putExtra("IsCustom", IsCustom);
                derivate.putExtra("ParentInnerColorCode", ParentInnerColorCode);
                startActivity(derivate);
                break;
            case R.id.tv_formula_car_amount:
                // With the default preferences the query ends "?language=en-US&dot=.", so the page
                // uses the app's language and decimal mark.
                String language = PrefUtils.getString(mContext, "default_language", "en-US");
                Intent carAmount = new Intent(mContext, CarAmountActivity.class);
                carAmount.putExtra("url", PrefUtils.getString(mContext, "baseUrlShort", "") + "/Mobile/Detail/AutoAmount?language="
                        + language + "&dot=" + PrefUtils.getString(mContext, "default_dot", "."));
                carAmount.putExtra("title", UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_car_amount", "Car paint amount"));
                // The page's unit and amount come back in onActivityResult under
                // REQUEST_CAR_AMOUNT.
                startActivityForResult(carAmount, REQUEST_CAR_AMOUNT);
                break;
            case R.id.tv_formula_print:
                printFormulaLabel();
                break;
            case R.id.tv_formula_save_custom:
                Intent save = new Intent(mContext, SaveOem2CustomFormulaActivity.class);
                save.putExtra("BrandName", BrandName);
                save.putExtra("BrandId", BrandId);
                save.putExtra("SelectUnit", SelectUnit);
                // Hands over the current amount and unit so the custom formula is saved as the
                // page shows it.
                save.putExtra("PaintAmount", Input);
                save.putExtra("ProductId", ProductId);
                save.putExtra("ProductName", ProductName);
                save.putExtra("OrigenProductName", OrigenProductName);
                save.putExtra("ColorId", ColorId);
                save.putExtra("SaveType", "0");
                save.putExtra("ColorCode", Code);
                save.putExtra("Version", FormulaVersionDate);
                save.putExtra("Layer", Layer);
                save.putExtra("Manufacturer", AutoFac);
                save.putExtra("Auto", Auto);
                save.putExtra("ColorDesc", ColorDesc);
                save.putExtra("CurrRgb", Rgb);
                save.putExtra("ParentInnerColorCode", ParentInnerColorCode);
                startActivity(save);
                break;
            case R.id.tv_formula_comment:
                Intent comment = new Intent(mContext, AddCommentActivity.class);
                // Original names fall back to the current brand and product when the caller gave
                // none.
                comment.putExtra("OrigenBrandName", "".equals(OrigenBrandName) ? BrandName : OrigenBrandName);
                comment.putExtra("OrigenProductName", "".equals(OrigenProductName) ? ProductName : OrigenProductName);
                comment.putExtra("ColorCode", InnerColorCode);
                comment.putExtra("FormulaVersionDate", FormulaVersionDate);
                startActivity(comment);
                break;
            case R.id.tv_formula_collect:
                addFormulaCollection();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAR_AMOUNT && resultCode == RESULT_CAR_AMOUNT && data != null) {
            // the page's GetUnitAndAmount() answers {Unit, Amount}
            try {
                // A null extra, malformed JSON or a missing key all end in the catch, which shows
                // a toast and sends no request.
                JSONObject unitAndAmount = new JSONObject(data.getStringExtra("car_amount_unit"));
                SelectUnit = unitAndAmount.getString("Unit");
                Input = unitAndAmount.getString("Amount");
            } catch (Exception e) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                return;
            }
            // The field shows the new amount before the request, so it matches Input whatever the
            // answer.
            et_formula_amount.setText(Input);
            getChangeData(IdeaApiService.getPaintChangeData);
        }
    }

    private void showLayerDialog() {
        // With no layers the tap does nothing; the final list lets the click listener map a row
        // back to its layer.
        final List<FormulaDetialBean.DataBean.LayersBean> layers = formulaDetialBean.getData().getLayers();
        if (layers == null || layers.size() == 0) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (FormulaDetialBean.DataBean.LayersBean layer : layers) {
            // Each row reads like the layer label, code then description.
            names.add(layer.getLayer() + " " + text(layer.getLayerDesctiption()));
        }
        showSelectDialog(names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Layer is set before the request because getChangeData reads it from the field;
                // message 4 puts it back on failure.
                selectDialog.dismiss();
                Layer = layers.get(position).getLayer();
                getChangeData(IdeaApiService.getLayorChangeData);
            }
        });
    }

    private void showUnitDialog() {
        // With no units the tap does nothing; the row position picks the unit name that is sent.
        final List<FormulaDetialBean.DataBean.UnitsBean> units = formulaDetialBean.getData().getUnits();
        if (units == null || units.size() == 0) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (FormulaDetialBean.DataBean.UnitsBean unit : units) {
            names.add(unit.getUNITNAME());
        }
        showSelectDialog(names, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                selectDialog.dismiss();
                // SelectUnit is set before the request for the same reason as Layer, and message 4
                // restores it on failure.
                SelectUnit = units.get(position).getUNITNAME();
                getChangeData(IdeaApiService.getUnitChangeData);
            }
        });
    }

    private void showSelectDialog(List<String> items, AdapterView.OnItemClickListener listener) {
        // Built once and reused, so its views are found again on each opening to take the new
        // items.
        if (selectDialog == null) {
            selectDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        ListView lv_text_list = selectDialog.findViewById(R.id.lv_text_list);
        RelativeLayout dialog_list_view = selectDialog.findViewById(R.id.dialog_list_view);
        lv_text_list.setAdapter(new ShowTextListviewAdapter(mContext, items));
        lv_text_list.setOnItemClickListener(listener);
        ViewGroup.LayoutParams dialogLayoutParams = dialog_list_view.getLayoutParams();
        // Sized from the screen: on 1080 by 1920 the list area is 864 by 768.
        dialogLayoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        dialogLayoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        dialog_list_view.setLayoutParams(dialogLayoutParams);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
    }

    /**
     * 切换图层,用量,单位时获取数据: the same formula for the current layer, amount and unit
     */
    private void getChangeData(String url) {
        // Without a network the method returns before the loading dialog, so nothing needs to
        // close it.
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        // Both callbacks close this dialog first, whatever the answer.
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        // UserId, Mode, SID, ModeUniqueId, BaseUrl and client are inherited from the base
        // activity; the form carries the whole current state so the server returns the formula for
        // this layer, amount and unit.
        FormBody formBody = new FormBody.Builder()
                .add("UserId", UserId)
                .add("Mode", Mode)
                .add("SID", SID)
                .add("ModeUniqueId", ModeUniqueId)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("FormulaType", FormulaType)
                .add("BrandName", BrandName)
                .add("ProductName", ProductName)
                .add("Version", FormulaVersionDate)
                .add("Layer", Layer)
                .add("ColorId", ColorId)
                .add("MainColorId", MainColorId)
                .add("ProductId", ProductId)
                .add("Input", Input)
                .add("StrInput", Input)
                .add("SelectUnit", SelectUnit)
                .add("BrandId", BrandId)
                .add("IsCustom", IsCustom)
                .build();
        Request request = new Request.Builder().url(BaseUrl + url).post(formBody).build();
        // enqueue runs the callbacks on an OkHttp background thread, so they reach the page only
        // through the handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
                handler.obtainMessage(4, e.toString()).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DialogLoadingUtils.closeDialog();
                // Only a 200 whose body parses into a successful bean with data goes on; the raw
                // string is posted so the handler parses it again and detailJson stays in step
                // with the bean.
                if (response.code() == 200) {
                    String result = response.body().string();
                    FormulaDetialBean bean;
                    try {
                        bean = new Gson().fromJson(result, FormulaDetialBean.class);
                    } catch (JsonParseException e) {
                        bean = null;
                    }
                    if (bean != null && bean.isIsSucess() && bean.getData() != null) {
                        handler.obtainMessage(1, result).sendToTarget();
                        return;
                    }
                }
                response.close();
                // The response code rides along as the message object, but the handler reads only
                // the message code.
                handler.obtainMessage(4, response.code()).sendToTarget();
            }
        });
    }

    /**
     * 收藏配方
     */
    private void addFormulaCollection() {
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        // The colour's id is sent under the name InnerColorId, with the version that identifies
        // this formula.
        FormBody formBody = new FormBody.Builder()
                .add("Mode", Mode)
                .add("SID", SID)
                .add("ModeUniqueId", ModeUniqueId)
                .add("UserName", UserName)
                .add("Password", Password)
                .add("FormulaType", FormulaType)
                .add("InnerColorId", ColorId)
                .add("ProductId", ProductId)
                .add("FormulaVersionDate", FormulaVersionDate)
                .build();
        Request request = new Request.Builder().url(BaseUrl + IdeaApiService.AddFormulaCollection).post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(2, e.toString()).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs a 200 and an IsSucess of true; any other code, unreadable body or
                // missing key posts message 2.
                boolean isSucess = false;
                if (response.code() == 200) {
                    try {
                        isSucess = new JSONObject(response.body().string()).getBoolean("IsSucess");
                    } catch (Exception e) {
                        isSucess = false;
                    }
                }
                response.close();
                handler.obtainMessage(isSucess ? 3 : 2, response.code()).sendToTarget();
            }
        });
    }

    /**
     * 打印标签: LandscapeActivity shows the print preview of the formula as it is shown
     */
    private void printFormulaLabel() {
        // read by the print preview for the print history upload
        PrefUtils.setString(mContext, "PrintFormulaType", FormulaType);
        // A custom formula is recorded as "custom" instead of its own type.
        PrefUtils.setString(mContext, "FormulaType", "true".equals(IsCustom) ? "custom" : FormulaType);
        PrefUtils.setString(mContext, "SaveSource", "0");
        PrefUtils.setString(mContext, "IsCorrectFormula", "0");
        LabelAttributes attributes = new LabelAttributes();
        attributes.Brand = BrandName;
        attributes.Product = ProductName;
        attributes.OrigenBrandName = "".equals(OrigenBrandName) ? BrandName : OrigenBrandName;
        attributes.OrigenProductName = "".equals(OrigenProductName) ? ProductName : OrigenProductName;
        attributes.Manufacture = AutoFac;
        attributes.Auto = Auto;
        attributes.OrginAutoFac = "".equals(OrginAutoFac) ? AutoFac : OrginAutoFac;
        attributes.OrginAuto = "".equals(OrginAuto) ? Auto : OrginAuto;
        attributes.OrginDes = "".equals(OrginDes) ? ColorDesc : OrginDes;
        attributes.ColorCode = Code;
        attributes.ColorName = InnerColorCode;
        attributes.ColorDescription = ColorDesc;
        attributes.ColorType = FormulaColorType;
        attributes.Layer = Layer;
        try {
            // "2.5" gives 2.5; text that does not parse prints as 0.
            attributes.MixAmount = Double.parseDouble(Input);
        } catch (NumberFormatException e) {
            attributes.MixAmount = 0;
        }
        attributes.UnitName = SelectUnit;
        attributes.ColorDate = FormulaVersionDate;
        // The formula's version date is used as both the colour and the mix date.
        attributes.MixDate = FormulaVersionDate;
        // An English locale keeps the digits Western whatever the device language; the label shows
        // the time to the minute.
        attributes.PrintDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
        FormulaDetialBean.DataBean.VOCBean voc = formulaDetialBean.getData().getVOC();
        // Only the first actual and first regulatory VOC value reach the label.
        if (voc != null && voc.getVOCActual() != null && voc.getVOCActual().size() > 0) {
            attributes.VocAct = voc.getVOCActual().get(0);
        }
        if (voc != null && voc.getVOCRegulatory() != null && voc.getVOCRegulatory().size() > 0) {
            attributes.VocReg = voc.getVOCRegulatory().get(0);
        }
        attributes.ColorantList = new ArrayList<>();
        if (formulaDetialBean.getData().getColorants() != null) {
            for (int i = 0; i < formulaDetialBean.getData().getColorants().size(); i++) {
                FormulaDetialBean.DataBean.ColorantsBean colorant = formulaDetialBean.getData().getColorants().get(i);
                ColorantInfo info = new ColorantInfo();
                info.ColorantId = colorant.getColorantId();
                info.ColorantCode = colorant.getColorantCode();
                info.ColorantName = colorant.getColorantName();
                // Sequence numbers start at 1: the first colorant of the list is 1, the second 2.
                info.ColorantSequence = i + 1;
                info.ColorantAmount = colorant.getColorantAmount();
                info.ColorantSumAmount = colorant.getColorantSumAmount();
                info.ColorantPercent = colorant.getColorantPercent();
                info.RGB = colorant.getRGB();
                info.ColorantDensity = colorant.getColorantDensity();
                info.DifferenceAmount = colorant.getDiffColorantAmount();
                attributes.ColorantList.add(info);
            }
        }
        Intent intent = new Intent(mContext, LandscapeActivity.class);
        // The label travels as JSON, so LandscapeActivity gets a copy of the values at the time of
        // the tap.
        intent.putExtra("print_data_json", new Gson().toJson(attributes));
        startActivity(intent);
    }

    /** An extra as shown: callers hand over "null" for missing values. */
    private static String text(String value) {
        // null and "null" both give "", any other value is returned as it is, e.g. "AF" stays
        // "AF".
        return value == null || "null".equals(value) ? "" : value;
    }

    /**
     * Only a positive whole number counts: "12" is an id, while "0", "-3", "" and "12a" are not.
     */
    private static boolean isId(String value) {
        try {
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
