package com.sydara.autopaint.phone.activity;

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
 * Screen for saving a corrected formula as a custom formula. It has descriptive fields, each
 * filled through a dialog, and up to three layers, each holding a list of colorants.
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The number of open layers, 1 to 3. It is -1 once layer 1 has been deleted.
     */
    private int layerSize;

    private String addType;

    private FrameLayout fl_save_brand_click;
    private FrameLayout fl_save_product_click;
    private FrameLayout fl_save_colordes_click;
    private FrameLayout fl_save_rgb_click;
    private FrameLayout fl_save_maker_click;
    private FrameLayout fl_save_auto_click;
    private FrameLayout fl_save_standard_color_click;
    private FrameLayout fl_save_year_click;
    private FrameLayout fl_save_color_group_click;
    private FrameLayout fl_save_color_type_click;
    private FrameLayout fl_save_customer_click;
    private FrameLayout fl_save_colorrants_click;


    private TextView tv_save_maker;
    private TextView tv_save_auto;
    private EditText tv_save_standard_color;

    private TextView tv_save_year;
    private TextView tv_save_color_group;
    private TextView tv_save_color_type;
    private TextView tv_save_customer;
    TextView tv_save_formula_maker;//配方创建人
    TextView tv_save_formula_create_date;//配方创建日期
    TextView tv_formula_clear;//清空按钮
    TextView tv_formula_add;//添加按钮

    TextView tv_save_year_end;

    private EditText et_save_colordes;
    FrameLayout fl_save_formula_maker;
    FrameLayout fl_save_formula_create_date;
    FrameLayout fl_save_year_end_click;


    private TextView tv_save_product;
    private TextView tv_save_brand;
    private TextView tv_save_rgb;  //颜色值
    private TextView tv_save_colorrants;//选择调色剂
    private TextView tv_add_colorrants;//点击添加调色剂


    private TextView tv_add_layor;//添加图层
    private TextView tv_layor_num01;
    private TextView tv_layor_num02;
    private TextView tv_layor_num03;
    private ImageView iv_delete_layor01;
    private ImageView iv_delete_layor02;
    private ImageView iv_delete_layor03;

    private ListView lv_save_layor01;
    private ListView lv_save_layor02;
    private ListView lv_save_layor03;

    private ImageView iv_add_tuceng;
    private ImageView iv_add_colorgroup;
    private ImageView iv_add_maker;
    private ImageView iv_add_car;

    private TextView tv_save_rgb_value_show;


    private LinearLayout ll_save_content;


    private String colorTextValue;
    /**
     * The layer that receives added colorants, 1 to 3. It is 0 when no layer is open.
     */
    private int mCurrLayorPosition;


    /**
     * Each layer adapter stays null until its layer is first used. Deleting a layer clears the
     * adapter's list but keeps the adapter itself.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03;
    private String ItemKey;
    private Handler handler;

    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;
    /**
     * Index into colorantListBeans of the colorant picked for adding. -1 means nothing has been
     * picked.
     */
    private int currSaveColorantsSelectPosition = -1;

    /**
     * This method binds the add-formula form and sets the translated "Please choose" hints. It
     * wires the pickers and the three layer controls, fills in today's date, and then calls
     * initSaveFormulaData. Each layer holds its own colorant list, and only one layer is current
     * at a time.
     */
    private void initAddFormulaView() {
        // ll_save_content is not looked up in this method, so it must already be bound before this
        // method runs.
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
        tv_save_formula_maker = (TextView) findViewById(R.id.tv_save_formula_maker);//配方创建人
        tv_save_formula_create_date = (TextView) findViewById(R.id.tv_save_formula_create_date);//配方创建日期
        tv_save_year_end = (TextView) findViewById(R.id.tv_save_year_end);
        tv_formula_clear = (TextView) findViewById(R.id.tv_formula_clear);//清空配方
        tv_formula_add = (TextView) findViewById(R.id.tv_formula_add);//保存配方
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

        //item上面的添加按钮
        iv_add_tuceng = (ImageView) findViewById(R.id.iv_add_tuceng);
        iv_add_tuceng.setOnClickListener(this);
        iv_add_colorgroup = (ImageView) findViewById(R.id.iv_add_colorgroup);
        iv_add_colorgroup.setOnClickListener(this);
        iv_add_maker = (ImageView) findViewById(R.id.iv_add_maker);
        iv_add_maker.setOnClickListener(this);
        iv_add_car = (ImageView) findViewById(R.id.iv_add_car);
        iv_add_car.setOnClickListener(this);


        //默认选择
        tv_save_brand.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_color_type.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_maker.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_product.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_color_group.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_auto.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));
        tv_save_colorrants.setHint(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_addformula_choose", "Please choose"));

        et_save_colordes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor is shown only while the description field has focus.
                if (hasFocus) {
                    et_save_colordes.setCursorVisible(true);
                } else {
                    et_save_colordes.setCursorVisible(false);
                }
            }
        });

        // Layer 1 starts out highlighted as the current tab.
        tv_layor_num01.setBackgroundColor(Color.parseColor("#a7d8ff"));

        //添加调色剂
        tv_add_colorrants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is refused unless a colorant has been picked (the index is not -1) and
                // its name is still showing in the colorant field.
                if (-1 == currSaveColorantsSelectPosition || "".equals(tv_save_colorrants.getText().toString().trim())) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000088", "Please select colorant"));
                    return;
                }

                // mCurrLayorPosition chooses the layer that receives the colorant, 1 to 3. The
                // value 0, set after layer 1 is deleted, lands in the final else.
                if (mCurrLayorPosition == 1) {
                    // Duplicates are matched by colorant code within the current layer only, so
                    // the same colorant may appear in different layers. colorantsAdapterData01
                    // must be non-null here because it is read before any adapter exists.
                    for (int i = 0; i < colorantsAdapterData01.size(); i++) {
                        if (colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode().equals(colorantsAdapterData01.get(i).getColorantCode())) {
                            // The "already exists" toast is queued on handler rather than shown
                            // directly, so handler must already be set. The return after it still
                            // stops the add straight away.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                                }
                            });
                            return;

                        }
                    }


                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean intRantData = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    intRantData.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                    intRantData.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                    intRantData.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                    intRantData.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                    // A newly added colorant starts with a quantity of 1.0. Its id, code, name and
                    // density are copied from the entry picked in colorantListBeans.
                    intRantData.setQantity(1.0);

                    // The adapter is built on first use over colorantsAdapterData01 with layer
                    // number 1. Later adds reuse the same adapter.
                    if (saveLayor01Adapter == null) {
                        saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                        lv_save_layor01.setAdapter(saveLayor01Adapter);
                    }
                    saveLayor01Adapter.getList().add(intRantData);
                    // The list height is set again from its rows after each add, and before the
                    // redraw, so it covers the new entry.
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    saveLayor01Adapter.notifyDataSetChanged();

                } else if (mCurrLayorPosition == 2) {
                    for (int i = 0; i < colorantsAdapterData02.size(); i++) {
                        if (colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode().equals(colorantsAdapterData02.get(i).getColorantCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                                }
                            });
                            return;
                        }
                    }


                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean intRantData = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    intRantData.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                    intRantData.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                    intRantData.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                    intRantData.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                    intRantData.setQantity(1.0);

                    if (saveLayor02Adapter == null) {
                        saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                        lv_save_layor02.setAdapter(saveLayor02Adapter);
                    }
                    saveLayor02Adapter.getList().add(intRantData);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    saveLayor02Adapter.notifyDataSetChanged();

                } else if (mCurrLayorPosition == 3) {

                    for (int i = 0; i < colorantsAdapterData03.size(); i++) {
                        if (colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode().equals(colorantsAdapterData03.get(i).getColorantCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000089", "Colorant has exist"));
                                }
                            });
                            return;
                        }
                    }


                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean intRantData = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    intRantData.setColorantId(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantId());
                    intRantData.setColorantCode(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantCode());
                    intRantData.setColorantName(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantName());
                    intRantData.setColorantDensity(colorantListBeans.get(currSaveColorantsSelectPosition).getColorantDensity());
                    intRantData.setQantity(1.0);

                    if (saveLayor03Adapter == null) {
                        saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext, 3);
                        lv_save_layor03.setAdapter(saveLayor03Adapter);
                    }
                    saveLayor03Adapter.getList().add(intRantData);
                    setListViewHeightBasedOnChildren(lv_save_layor03);
                    saveLayor03Adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000090", "Please add a new layor"));
                    return;
                }

            }
        });


        //添加图层
        tv_add_layor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // layerSize counts the open layers, 1 to 3. A new layer opens only once the layer
                // below it holds at least one colorant. A value of 0 matches none of the branches
                // below, so the click then does nothing.
                if (layerSize == 3) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000006", "You can only add up to three layers"));
                    return;
                }

                if (layerSize == 1) {
                    if (saveLayor01Adapter == null || saveLayor01Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                        return;
                    }

                    mCurrLayorPosition = 2;
                    layerSize++;
                    // The layer 2 adapter is built here even while it is still empty. The
                    // delete-layer-1 guard tests this adapter, so from now on layer 1 counts as
                    // having a layer above it.
                    if (saveLayor02Adapter == null) {
                        saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                        lv_save_layor02.setAdapter(saveLayor02Adapter);
                    }
                    // "#a7d8ff" marks the current layer tab and "#E3F1FC" marks the others. Every
                    // layer switch below repeats this same pairing.
                    tv_layor_num01.setBackgroundColor(Color.parseColor("#E3F1FC"));
                    tv_layor_num02.setBackgroundColor(Color.parseColor("#a7d8ff"));
                    tv_layor_num03.setBackgroundColor(Color.parseColor("#E3F1FC"));

                    // A tab is shown for every open layer, but only the current layer's list and
                    // delete icon are shown. A tab that is GONE receives no clicks, which keeps
                    // tab selection within the open layers.
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.GONE);


                    lv_save_layor01.setVisibility(View.GONE);
                    lv_save_layor02.setVisibility(View.VISIBLE);
                    lv_save_layor03.setVisibility(View.GONE);

                    iv_delete_layor01.setVisibility(View.GONE);
                    iv_delete_layor02.setVisibility(View.VISIBLE);
                    iv_delete_layor03.setVisibility(View.GONE);


                } else if (layerSize == 2) {
                    if (saveLayor02Adapter == null || saveLayor02Adapter.getList().size() <= 0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                        return;
                    }
                    mCurrLayorPosition = 3;
                    layerSize++;


                    if (saveLayor03Adapter == null) {
                        saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext, 3);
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


        tv_layor_num01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already current changes nothing and returns early.
                if (mCurrLayorPosition == 1) {
                    return;
                }
                mCurrLayorPosition = 1;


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


        //删除layor
        iv_delete_layor01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Layers come off from the top down. While layer 2 is open (its adapter has been
                // built and layerSize is above 1), layer 1 cannot be removed, and the click stops
                // at this toast.
                if (null != saveLayor02Adapter && saveLayor02Adapter.getList().size() >= 0 && layerSize > 1) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000007", "Please delete the second layer first, then delete the first layer"));
                    return;
                }
                // This sets the "no layer" state: layerSize -1 and current position 0. From here
                // the add-layer click takes its layerSize < 0 branch to bring layer 1 back. Until
                // then the add-colorant click falls through to the "Please add a new layor" toast.
                layerSize = -1;
                mCurrLayorPosition = 0;
                iv_delete_layor01.setVisibility(View.GONE);
                tv_layor_num01.setVisibility(View.GONE);
                if (null != saveLayor01Adapter) {
                    saveLayor01Adapter.cleanList();
                    saveLayor01Adapter.notifyDataSetChanged();
                }

            }
        });

        iv_delete_layor02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same top-down rule applies here: layer 2 cannot be removed while layer 3 is
                // open.
                if (null != saveLayor03Adapter && saveLayor03Adapter.getList().size() >= 0 && layerSize > 2) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000008", "Please delete the third layer first, then delete the second layer"));
                    return;
                }
                // Normally this takes layerSize from 2 down to 1, and layer 1 becomes the only
                // open and current layer.
                layerSize--;

                mCurrLayorPosition = 1;
                iv_delete_layor02.setVisibility(View.GONE);
                tv_layor_num02.setVisibility(View.GONE);
                if (null != saveLayor02Adapter) {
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
        });

        iv_delete_layor03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no guard here because nothing sits above layer 3. layerSize drops from
                // 3 to 2 and layer 2 becomes current again.
                layerSize--;

                if (null != saveLayor03Adapter) {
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
        fl_save_year_end_click = (FrameLayout) findViewById(R.id.fl_save_year_end_click);
        fl_save_color_group_click = (FrameLayout) findViewById(R.id.fl_save_color_group_click);
        fl_save_color_type_click = (FrameLayout) findViewById(R.id.fl_save_color_type_click);
        fl_save_customer_click = (FrameLayout) findViewById(R.id.fl_save_customer_click);

        fl_save_colorrants_click = (FrameLayout) findViewById(R.id.fl_save_colorrants_click);
        fl_save_formula_maker = (FrameLayout) findViewById(R.id.fl_save_formula_maker);
        fl_save_formula_create_date = (FrameLayout) findViewById(R.id.fl_save_formula_create_date);


        fl_save_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveBrandDialog();
            }
        });

        fl_save_product_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveProductDialog();
            }
        });

        fl_save_rgb_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for anything else, empty text included. tv_save_rgb
                // must therefore already hold such a value when this is tapped.
                colorTextValue = tv_save_rgb.getText().toString().trim();
                new ColorPickerDialog.Builder(mContext, Color.parseColor(colorTextValue))
                        .setHexValueEnabled(true)
                        .setOnColorPickedListener((ColorPickerDialog.OnColorPickedListener) mContext)
                        .build().show();
            }
        });

        fl_save_maker_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ItemKey tells the shared query dialog which field it is picking for. The keys
                // used in this method are "maker", "auto", "CustomerName" and "FormulaMakerName".
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_auto_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A model is chosen within a manufacturer, so this is refused while the
                // manufacturer field is empty. The text is not trimmed here, so a field holding
                // only spaces passes.
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                } else {
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                }
            }
        });

        fl_save_standard_color_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        fl_save_year_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "start" and "end" tell the shared year dialog which end of the year range it
                // sets.
                showSaveYearDialog("start");
            }
        });


        fl_save_year_end_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveYearDialog("end");
            }
        });

        fl_save_color_group_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveColorGroupDialog();
            }
        });


        fl_save_color_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveColorTypeDialog();
            }
        });

        fl_save_customer_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemKey = "CustomerName";
                showQueryPageDialog(ItemKey);
            }
        });

        fl_save_formula_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemKey = "FormulaMakerName";
                showQueryPageDialog(ItemKey);
            }
        });


        fl_save_colorrants_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveColorantsDialog();
            }
        });


        //配方创建时间，默认赋值当前系统时间
        String createDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tv_save_formula_create_date.setText(createDate);


        fl_save_maker_click.setClickable(true);
        fl_save_auto_click.setClickable(true);

        fl_save_color_group_click.setClickable(true);
        fl_save_color_type_click.setClickable(true);
        //添加配方保存数据
        initSaveFormulaData();

        //       制造商，车型，漆色组，涂层的添加按钮
        iv_add_tuceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addType names what the add dialog will create: "tuceng" for a coat, or "maker",
                // "colorgroup" or "auto".
                addType = "tuceng";
                String addHite = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_colortype", "Add Coat");
                showAddMakerDialog(addType, addHite);
            }
        });

        iv_add_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType = "maker";
                String addHite = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_maker", "Add MFR");
                showAddMakerDialog(addType, addHite);
            }
        });

        iv_add_colorgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType = "colorgroup";
                String addHite = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_colorgroup", "Add Color Group");
                showAddMakerDialog(addType, addHite);
            }
        });

        iv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a model can only be added once a manufacturer is chosen
                if ("".equals(tv_save_maker.getText().toString())) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                } else {
                    addType = "auto";
                    String addHite = UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_add_new_auto", "Add Model");
                    showAddMakerDialog(addType, addHite);
                }
            }
        });
    }

}
