package com.sydara.autopaint.phone.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Form for saving a custom formula. It holds up to three ordered colorant layers plus attributes
 * such as brand, product, colour, manufacturer, model, years, colour group, coat type, customer
 * and formula maker.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    private EditText et_save_colordes;

    private TextView tv_save_brand, tv_save_product, tv_save_colorrants, tv_save_rgb;
    private TextView tv_save_maker, tv_save_auto, tv_save_year, tv_save_color_group, tv_save_color_type, tv_save_customer,
            tv_save_rgb_value_show;
    private EditText tv_save_standard_color;
    private FrameLayout fl_save_brand_click, fl_save_product_click, fl_save_colordes_click, fl_save_rgb_click, fl_save_colorrants_click,
            fl_save_maker_click, fl_save_auto_click, fl_save_standard_color_click,
            fl_save_year_click, fl_save_color_group_click, fl_save_color_type_click, fl_save_customer_click;
    private ImageView iv_delete_layor01, iv_delete_layor02, iv_delete_layor03;
    private TextView tv_layor_num01, tv_layor_num02, tv_layor_num03;
    private TextView tv_add_colorrants, tv_add_layor;
    private ListView lv_save_layor01, lv_save_layor02, lv_save_layor03;

    private ImageView iv_add_colorgroup, iv_add_tuceng, iv_add_maker, iv_add_car;//添加颜色组，添加底双涂层，添加汽车厂商，添加汽车车型


    /**
     * Null until a layer is first used; each adapter serves exactly one layer and list view.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;


    // colorant数据,接口返回给我们的数据，colorant数据
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;
    // 当前查询到的colorant数据下标
    private int currSaveColorantsSelectPosition = -1;

    /**
     * Number of open colorant layers: 1 to 3 while layers exist, and -1 once the first layer has
     * been deleted. Any other value, 0 included, matches no branch in the add-layer handler, so a
     * click there does nothing.
     */
    private int layerSize;  //要进行存储多少层
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03;
    /**
     * Layer that receives new colorants: 1 to 3, or 0 after the first layer is deleted. With 0 the
     * add-colorant handler shows the "add a new layer" toast instead of adding.
     */
    private int mCurrLayorPosition; //当前选中的层级
    /**
     * Current RGB text, handed to the colour picker as its starting value.
     */
    private String colorTextValue;  //给颜色呢拾取器传入已有数据用的。
    private String addType;
    private Handler handler;
    /**
     * Names the field the shared query dialog is filling.
     */
    private String ItemKey;

    private LinearLayout ll_save_content;

    FrameLayout fl_save_formula_maker, fl_save_formula_create_date;
    TextView tv_save_formula_maker, tv_save_formula_create_date;

    FrameLayout fl_save_year_end_click;
    TextView tv_save_year_end;

    TextView tv_formula_clear, tv_formula_add;

    /**
     * Finds the form views and wires the handlers for up to three colorant layers and the
     * attribute pickers. It also sets the translated hints, fills in today's date as the creation
     * date, then loads the form data.
     */
    private void initAddFormulaView() {
        ll_save_content.setVisibility(View.VISIBLE);
        tv_save_brand = (TextView) findViewById(R.id.tv_save_brand);
        tv_save_product = (TextView) findViewById(R.id.tv_save_product);
        et_save_colordes = (EditText) findViewById(R.id.et_save_colordes);
        tv_save_rgb = (TextView) findViewById(R.id.tv_save_rgb);
        tv_save_maker = (TextView) findViewById(R.id.tv_save_maker);
        tv_save_auto = (TextView) findViewById(R.id.tv_save_auto);
        tv_save_standard_color = (EditText) findViewById(R.id.tv_save_standard_color);
        tv_save_year = (TextView) findViewById(R.id.tv_save_year);
        tv_save_color_group = (TextView) findViewById(R.id.tv_save_color_group);
        tv_save_color_type = (TextView) findViewById(R.id.tv_save_color_type);
        tv_save_customer = (TextView) findViewById(R.id.tv_save_customer);
        tv_save_rgb_value_show = (TextView) findViewById(R.id.tv_save_rgb_value_show);
        tv_save_formula_maker = (TextView) findViewById(R.id.tv_save_formula_maker);
        tv_save_formula_create_date = (TextView) findViewById(R.id.tv_save_formula_create_date);
        tv_save_year_end = (TextView) findViewById(R.id.tv_save_year_end);

        tv_formula_clear = (TextView) findViewById(R.id.tv_formula_clear);
        tv_formula_add = (TextView) findViewById(R.id.tv_formula_add);

        tv_formula_clear.setOnClickListener(this);
        tv_formula_add.setOnClickListener(this);
        tv_save_colorrants = (TextView) findViewById(R.id.tv_save_colorrants);
        tv_add_colorrants = (TextView) findViewById(R.id.tv_add_colorrants);
        tv_add_layor = (TextView) findViewById(R.id.tv_add_layor);
        tv_layor_num01 = (TextView) findViewById(R.id.tv_layor_num01);
        tv_layor_num02 = (TextView) findViewById(R.id.tv_layor_num02);
        tv_layor_num03 = (TextView) findViewById(R.id.tv_layor_num03);
        iv_delete_layor01 = (ImageView) findViewById(R.id.iv_delete_layor01);
        iv_delete_layor02 = (ImageView) findViewById(R.id.iv_delete_layor02);
        iv_delete_layor03 = (ImageView) findViewById(R.id.iv_delete_layor03);
        lv_save_layor01 = (ListView) findViewById(R.id.lv_save_layor01);
        lv_save_layor02 = (ListView) findViewById(R.id.lv_save_layor02);
        lv_save_layor03 = (ListView) findViewById(R.id.lv_save_layor03);

        iv_add_tuceng = (ImageView) findViewById(R.id.iv_add_tuceng);
        iv_add_tuceng.setOnClickListener(this);

        iv_add_colorgroup = (ImageView) findViewById(R.id.iv_add_colorgroup);
        iv_add_colorgroup.setOnClickListener(this);

        iv_add_maker = (ImageView) findViewById(R.id.iv_add_maker);
        iv_add_maker.setOnClickListener(this);

        iv_add_car = (ImageView) findViewById(R.id.iv_add_car);
        iv_add_car.setOnClickListener(this);

        //多语言配置,提示语言配置
        tv_save_brand.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_color_type.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_maker.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_product.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_color_group.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_auto.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));
        tv_save_colorrants.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_addformula_choose",
                "Please choose"));


        // The cursor is only shown while the description field has focus.
        et_save_colordes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_save_colordes.setCursorVisible(true);// 设置输入框中的光标可见
                } else {
                    et_save_colordes.setCursorVisible(false);
                }
            }
        });

        // 切换不同的层级
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
        tv_add_colorrants.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // A colorant is only added when one has been picked from the list (index not -1)
                // and the field shows a non-blank name; otherwise the user is asked to select one.
                if (-1 != currSaveColorantsSelectPosition && !"".equals(tv_save_colorrants.getText().toString().trim())) {

                    // 现在是要加到哪里
                    if (mCurrLayorPosition == 1) {
                        for (int i = 0; i < colorantsAdapterData01.size(); i++) {
                            // currSaveColorantsSelectPosition must be a valid index into
                            // colorantListBeans, which holds the choices returned with the init
                            // data.
                            AddNewCustomFormulaInitBean.ColorantsSetBean currentColorant = colorantListBeans.get(currSaveColorantsSelectPosition);
                            AddNewCustomFormulaInitBean.DataBean.ColorantsBean adapterData =
                                    colorantsAdapterData01.get(i);

                            String curr = currentColorant.getColorantCode();
                            String adapter = adapterData.getColorantCode();
                            if (curr.equals(adapter)) {
                                // The toast is queued on the handler, while the return runs at
                                // once, so nothing is added on a duplicate.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089",
                                                "Colorant has exist"));
                                    }
                                });
                                return;
                            }
                        }
                        // 设置数据类型
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean saveLayor01Bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        saveLayor01Bean.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                        saveLayor01Bean.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                        saveLayor01Bean.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                        saveLayor01Bean.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                        // Every newly added colorant starts with a quantity of 1.
                        double quantity = Double.valueOf("1") ;
                        saveLayor01Bean.setQantity(quantity);
                        // Each layer's adapter is created on the first add and kept afterwards, so
                        // the list view is bound only once.
                        if (saveLayor01Adapter == null) {
                            saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext,1);
                            lv_save_layor01.setAdapter(saveLayor01Adapter);
                        }
                        saveLayor01Adapter.getList().add(saveLayor01Bean);
                        // Height is recalculated after each new row and before the refresh, so the
                        // list sizes itself to the rows it now holds.
                        setListViewHeightBasedOnChildren(lv_save_layor01);
                        saveLayor01Adapter.notifyDataSetChanged();
                    } else if (mCurrLayorPosition == 2) {
                        for (int i = 0; i < colorantsAdapterData02.size(); i++) {
                            AddNewCustomFormulaInitBean.ColorantsSetBean currentColorant = colorantListBeans.get(currSaveColorantsSelectPosition);
                            AddNewCustomFormulaInitBean.DataBean.ColorantsBean adapterData =
                                    colorantsAdapterData02.get(i);
                            String curr = currentColorant.getColorantCode();
                            String adapter = adapterData.getColorantCode();
                            if (curr.equals(adapter)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089",
                                                "Colorant has exist"));
                                    }
                                });
                                return;
                            }
                        }
                        // 设置数据类型
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean saveLayor02Bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        saveLayor02Bean.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                        saveLayor02Bean.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                        saveLayor02Bean.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                        saveLayor02Bean.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                        double quantity = Double.valueOf("1") ;
                        saveLayor02Bean.setQantity(quantity);
                        if (saveLayor02Adapter == null) {
                            saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext,2);
                            lv_save_layor02.setAdapter(saveLayor02Adapter);
                        }
                        saveLayor02Adapter.getList().add(saveLayor02Bean);
                        setListViewHeightBasedOnChildren(lv_save_layor02);
                        saveLayor02Adapter.notifyDataSetChanged();

                    } else if (mCurrLayorPosition == 3) {
                        for (int i = 0; i < colorantsAdapterData03.size(); i++) {
                            AddNewCustomFormulaInitBean.ColorantsSetBean currentColorant = colorantListBeans.get(currSaveColorantsSelectPosition);
                            AddNewCustomFormulaInitBean.DataBean.ColorantsBean adapterData =
                                    colorantsAdapterData03.get(i);
                            String curr = currentColorant.getColorantCode();
                            String adapter = adapterData.getColorantCode();
                            if (curr.equals(adapter)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089",
                                                "Colorant has exist"));
                                    }
                                });
                                return;
                            }
                        }
                        // 设置数据类型
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean saveLayor03Bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        saveLayor03Bean.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                        saveLayor03Bean.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                        saveLayor03Bean.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                        saveLayor03Bean.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                        double quantity = Double.valueOf("1") ;
                        saveLayor03Bean.setQantity(quantity);
                        if (saveLayor03Adapter == null) {
                            saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext,3);
                            lv_save_layor03.setAdapter(saveLayor03Adapter);
                        }
                        saveLayor03Adapter.getList().add(saveLayor03Bean);
                        setListViewHeightBasedOnChildren(lv_save_layor03);
                        saveLayor03Adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000090","Please add a new layor"));
                    }
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000088","Please select colorant"));
                }
            }
        });

        // 再加一层按钮
        tv_add_layor.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // Layers are opened strictly in order 1, 2, 3 and never beyond three. Each step
                // also moves the selection to the new layer and shows only that layer's list and
                // delete icon.
                if (layerSize == 3) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000006",
                            "You can only add up to three layers"));
                } else if (layerSize == 1) {
                    // A second layer can only be opened once the first holds at least one
                    // colorant; an empty or never-created first list blocks it.
                    if (null == saveLayor01Adapter || saveLayor01Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002",
                                "Please add colorant in the first layer first"));
                    } else {
                        mCurrLayorPosition = 2;
                        layerSize += 1;
                        // The adapter is created here even though the layer is still empty. This
                        // lets the first-layer delete see that a second layer exists before any
                        // colorant is added to it.
                        if (saveLayor02Adapter == null) {
                            saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext,2);
                            lv_save_layor02.setAdapter(saveLayor02Adapter);
                        }

                        tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                        tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                        tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                        tv_layor_num01.setVisibility(View.VISIBLE);
                        tv_layor_num02.setVisibility(View.VISIBLE);
                        tv_layor_num03.setVisibility(View.GONE);

                        lv_save_layor01.setVisibility(View.GONE);
                        lv_save_layor02.setVisibility(View.VISIBLE);
                        lv_save_layor03.setVisibility(View.GONE);

                        iv_delete_layor01.setVisibility(View.GONE);
                        iv_delete_layor02.setVisibility(View.VISIBLE);
                        iv_delete_layor03.setVisibility(View.GONE);

                    }
                } else if (layerSize == 2) {
                    if (null == saveLayor02Adapter || saveLayor02Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003",
                                "Please add colorant in the second layer first"));
                    } else {
                        mCurrLayorPosition = 3;
                        layerSize += 1;
                        if (saveLayor03Adapter == null) {
                            saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext,3);
                            lv_save_layor03.setAdapter(saveLayor03Adapter);
                        }

                        tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                        tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                        tv_layor_num03.setBackgroundColor(Color.parseColor("#a7d8ff"));

                        tv_layor_num01.setVisibility(View.VISIBLE);
                        tv_layor_num02.setVisibility(View.VISIBLE);
                        tv_layor_num03.setVisibility(View.VISIBLE);

                        lv_save_layor01.setVisibility(View.GONE);
                        lv_save_layor02.setVisibility(View.GONE);
                        lv_save_layor03.setVisibility(View.VISIBLE);

                        iv_delete_layor01.setVisibility(View.GONE);
                        iv_delete_layor02.setVisibility(View.GONE);
                        iv_delete_layor03.setVisibility(View.VISIBLE);
                    }
                } else if (layerSize < 0) {

                    mCurrLayorPosition = 1;
                    layerSize = 1;
                    tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
                    tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);

                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);

                    iv_delete_layor01.setVisibility(View.VISIBLE);
                    iv_delete_layor02.setVisibility(View.GONE);
                    iv_delete_layor03.setVisibility(View.GONE);
                }
            }
        });


        // 三层点击切换颜色
        tv_layor_num01.setOnClickListener(new View.OnClickListener() {

            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                // Clicking the layer that is already selected changes nothing. Tabs of layers that
                // are not open are set to GONE and so receive no clicks.
                if (mCurrLayorPosition == 1) {
                    return;
                }
                mCurrLayorPosition = 1;
                // The selected layer tab is drawn in the darker blue and the others in the light
                // one. Every branch that changes the selection sets all three tabs the same way.
                tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                lv_save_layor01.setVisibility(View.VISIBLE);
                lv_save_layor02.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);

                iv_delete_layor01.setVisibility(View.VISIBLE);
                iv_delete_layor02.setVisibility(View.GONE);
                iv_delete_layor03.setVisibility(View.GONE);
            }
        });

        tv_layor_num02.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                if (mCurrLayorPosition == 2) {
                    return;
                }
                mCurrLayorPosition = 2;
                tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                lv_save_layor02.setVisibility(View.VISIBLE);
                lv_save_layor01.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);

                iv_delete_layor01.setVisibility(View.GONE);
                iv_delete_layor02.setVisibility(View.VISIBLE);
                iv_delete_layor03.setVisibility(View.GONE);
            }
        });

        tv_layor_num03.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
                if (mCurrLayorPosition == 3) {
                    return;
                }
                mCurrLayorPosition = 3;
                tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#a7d8ff"));

                lv_save_layor03.setVisibility(View.VISIBLE);
                lv_save_layor01.setVisibility(View.GONE);
                lv_save_layor02.setVisibility(View.GONE);

                iv_delete_layor01.setVisibility(View.GONE);
                iv_delete_layor02.setVisibility(View.GONE);
                iv_delete_layor03.setVisibility(View.VISIBLE);
            }
        });


        // 一层移除
        iv_delete_layor01.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The first layer can only be removed while it is the only open layer.
                if (saveLayor02Adapter != null && saveLayor02Adapter.getList().size() >= 0 && layerSize > 1) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000007",
                            "Please delete the second layer first, then delete the first layer"));
                } else {
                    // -1 and 0 together mark the state with no layer. Adding a colorant then asks
                    // for a new layer, and the add-layer button takes its negative branch to
                    // rebuild layer 1.
                    layerSize = -1;
                    mCurrLayorPosition = 0;

                    iv_delete_layor01.setVisibility(View.GONE);
                    tv_layor_num01.setVisibility(View.GONE);

                    // Only the rows are cleared; the adapter stays bound to its list view and is
                    // reused when the layer is opened again.
                    if (saveLayor01Adapter != null) {
                        saveLayor01Adapter.cleanList();
                        saveLayor01Adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // 二层移除
        iv_delete_layor02.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The second layer can only be removed while no third layer is open.
                if (saveLayor03Adapter != null && saveLayor03Adapter.getList().size() >= 0 && layerSize > 2) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000008",
                            "Please delete the third layer first, then delete the second layer"));
                } else {
                    // Goes from 2 to 1 layers; selection and highlight return to layer 1.
                    layerSize -= 1;
                    mCurrLayorPosition = 1;

                    iv_delete_layor02.setVisibility(View.GONE);
                    tv_layor_num02.setVisibility(View.GONE);
                    if (saveLayor02Adapter != null) {
                        saveLayor02Adapter.cleanList();
                        saveLayor02Adapter.notifyDataSetChanged();
                    }


                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);

                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);

                    iv_delete_layor01.setVisibility(View.VISIBLE);
                    iv_delete_layor02.setVisibility(View.GONE);
                    iv_delete_layor03.setVisibility(View.GONE);

                    tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));
                    tv_layor_num02.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                    mCurrLayorPosition = 1;
                }
            }
        });

        // 三层移除
        iv_delete_layor03.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // The third layer is the top one, so nothing above it has to be removed first.
                // Removing it takes the count from 3 to 2 and moves the selection to layer 2.
                layerSize -= 1;

                if (saveLayor03Adapter != null) {
                    saveLayor03Adapter.cleanList();
                    saveLayor03Adapter.notifyDataSetChanged();
                }

                lv_save_layor02.setVisibility(View.VISIBLE);
                lv_save_layor01.setVisibility(View.GONE);
                lv_save_layor03.setVisibility(View.GONE);

                tv_layor_num01.setVisibility(View.VISIBLE);
                tv_layor_num02.setVisibility(View.VISIBLE);
                tv_layor_num03.setVisibility(View.GONE);

                iv_delete_layor03.setVisibility(View.GONE);
                iv_delete_layor02.setVisibility(View.VISIBLE);
                iv_delete_layor01.setVisibility(View.GONE);

                tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                mCurrLayorPosition = 2;
            }
        });

        fl_save_brand_click = (FrameLayout) findViewById(R.id.fl_save_brand_click);
        fl_save_product_click = (FrameLayout) findViewById(R.id.fl_save_product_click);
        fl_save_colordes_click = (FrameLayout) findViewById(R.id.fl_save_colordes_click);
        fl_save_rgb_click = (FrameLayout) findViewById(R.id.fl_save_rgb_click);
        fl_save_maker_click = (FrameLayout) findViewById(R.id.fl_save_maker_click);
        fl_save_auto_click = (FrameLayout) findViewById(R.id.fl_save_auto_click);
        fl_save_standard_color_click = (FrameLayout) findViewById(R.id.fl_save_standard_color_click);
        fl_save_year_click = (FrameLayout) findViewById(R.id.fl_save_year_click);

        fl_save_year_end_click = (FrameLayout)findViewById(R.id.fl_save_year_end_click);

        fl_save_color_group_click = (FrameLayout) findViewById(R.id.fl_save_color_group_click);
        fl_save_color_type_click = (FrameLayout) findViewById(R.id.fl_save_color_type_click);
        fl_save_customer_click = (FrameLayout) findViewById(R.id.fl_save_customer_click);
        fl_save_colorrants_click = (FrameLayout) findViewById(R.id.fl_save_colorrants_click);

        fl_save_formula_maker = (FrameLayout)findViewById(R.id.fl_save_formula_maker);
        fl_save_formula_create_date = (FrameLayout)findViewById(R.id.fl_save_formula_create_date);

        fl_save_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择品牌
                showSaveBrandDialog();
            }
        });

        fl_save_product_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择product
                showSaveProductDialog();
            }
        });

        fl_save_rgb_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择颜色
                colorTextValue = tv_save_rgb.getText().toString().trim();
                // The current RGB text becomes the picker's starting colour, so it must be in a
                // form Color.parseColor accepts, such as #RRGGBB.
                new ColorPickerDialog.Builder(mContext, Color.parseColor(colorTextValue))
                        .setHexValueEnabled(true)
                        .setOnColorPickedListener((ColorPickerDialog.OnColorPickedListener) mContext)
                        .build()
                        .show();
            }
        });
        fl_save_maker_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择厂商
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
            }
        });
        fl_save_auto_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择汽车车型，需要先选获取厂商
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_choose_maker","Please select manufacturer"));
                } else {
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                }
            }
        });
        fl_save_standard_color_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fl_save_year_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start and end years use the same dialog; the "start" or "end" argument decides
                // which field it fills.
                showSaveYearDialog("start");
            }
        });

        // 添加配方结束日期
        fl_save_year_end_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveYearDialog("end");
            }
        });

        fl_save_color_group_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择颜色组
                showSaveColorGroupDialog();
            }
        });
        fl_save_color_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择底涂层
                showSaveColorTypeDialog();
            }
        });
        fl_save_customer_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择客户
                ItemKey = "CustomerName";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_formula_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择配方师
                ItemKey = "FormulaMakerName";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_colorrants_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择Colorants
                showSaveColorantsDialog();
            }
        });

        //获取当前的系统时间。
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        String time = simpleDateFormat.format(currentTime);
        tv_save_formula_create_date.setText(time);

        fl_save_maker_click.setClickable(true);
        fl_save_auto_click.setClickable(true);
        fl_save_color_group_click.setClickable(true);
        fl_save_color_type_click.setClickable(true);
        // The four picker rows are made clickable before the form data is loaded.
        initSaveFormulaData();

        // A View holds a single click listener, so this replaces the "this" listener set on
        // iv_add_tuceng above. The same happens for iv_add_maker, iv_add_colorgroup and iv_add_car
        // below, so the activity's own onClick never receives clicks from these four icons.
        iv_add_tuceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // addType tells the shared add dialog what kind of entry is being created:
                // "tuceng", "maker", "colorgroup" or "auto".
                addType = "tuceng";
                String add_hint = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_colortype",
                        "Add Coat");
                showAddMakerDialog(addType, add_hint);
            }
        });

        iv_add_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addType = "maker";
                String add_hint = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_maker",
                        "Add MFR");
                showAddMakerDialog(addType, add_hint);
            }
        });

        iv_add_colorgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addType = "colorgroup";
                String add_hint = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_colorgroup",
                        "Add Color Group");
                showAddMakerDialog(addType, add_hint);
            }
        });

        iv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a new model follows the same rule as choosing one: a manufacturer has to
                // be selected first.
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_choose_maker","Please select manufacturer"));
                } else {
                    addType = "auto";
                    String add_hint = UICommUtility.getTranslateControlValue("AddEditFormulaPage","Lbl_add_new_auto",
                            "Add Model");
                    showAddMakerDialog(addType, add_hint);
                }
            }
        });
    }

}
