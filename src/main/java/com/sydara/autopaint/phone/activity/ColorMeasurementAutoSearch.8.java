package com.sydara.autopaint.phone.activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.LogUtils;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.XListView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private static String TAG = "ColorMeasurementAutoSearch";

    /**
     * Must stay a string Color.parseColor accepts, since every row paints it.
     */
    private String targetRgb = "#000000";                             //目标色的rgb颜色

    private List<ColorMeasureSearchResultBean.DataBean> dataBean;


    private ColorMeasureSearchResultBean finalResultListBean = null;  //最终的绑定结果对象

    /**
     * Thresholds for the uncorrected difference; the two after them apply to the corrected
     * difference.
     */
    private Double DiffValueGreen;
    private Double DiffValueYellow;
    private Double AfterDiffValueGreen;
    private Double AfterDiffValueYellow;
    private Boolean isShowTargetRgb;                    //是否显示目标色rgb


    /**
     * Keyed by list position; init fills one empty entry per item.
     */
    public Map<Integer, String> btnClickValue;   //所有item的修正按钮点击值


    /**
     * Restores the list to its pre-correction state. The sort flag is reset to the old difference
     * and the shape/spectral line is hidden. Exceptions are only printed. If the data cannot be
     * read, the previously held list is returned, which is null before the first load.
     */
    public List<ColorMeasureSearchResultBean.DataBean> initSortBeforeData() {
        try {
            dataBean = finalResultListBean.getData();
            for (int i = 0; i < dataBean.size(); i++) {
                // Sorting uses the uncorrected difference again.
                dataBean.get(i).setSortColorFlag(dataBean.get(i).getOldColorFlag());
                // "-1" is the value getView treats as hiding both the shape and spectral lines.
                dataBean.get(i).setShapeOrSpecItemShow("-1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 测色查询结果适配器
     */
    public class QueryResultColorMeasureAdapter extends AdapterBase<ColorMeasureSearchResultBean.DataBean> implements View.OnClickListener {

        /**
         * 修正按钮点击：无网络时提示，否则修正该位置的配方
         */
        public class btClick implements View.OnClickListener {
            /**
             * Fixed when the row is bound, so the correction applies to that row index.
             */
            private int position;

            public btClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // Without a network the correction is not started, and only a toast is shown.
                if (!NetConn.isNetwork(ColorMeasurementAutoSearch.this.mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail",
                            "Network connection failed"), new Object[0]);
                    return;
                }
                // A failing correction is printed and swallowed, so the click does not crash the
                // screen.
                try {
                    xiuzhengItemSingle(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private int mPosition;
        public boolean isXiuseing = false;
        List<ColorMeasureSearchResultBean.DataBean> mList;
        List<Boolean> mPositionShowList = new ArrayList<Boolean>();
        ViewHolder _Holder;
        public boolean[] checks;
        private Context context;
        private Boolean isCombinationColor = false;               //配色模块
        /**
         * Counts corrections in progress.
         */
        private int isCorrecttingFormulaMumber = 0;  //在修正的配方数量

        public QueryResultColorMeasureAdapter(Context context) {
            super(context);
            this.context = context;
            init();
        }

        public QueryResultColorMeasureAdapter(Context context, Boolean IsCombinationColor) {
            super(context);
            this.context = context;
            init();
            // Set after init, which does not read it, so the order does not matter here.
            isCombinationColor = IsCombinationColor;
        }

        public QueryResultColorMeasureAdapter(Context context, List<ColorMeasureSearchResultBean.DataBean> list) {
            super(context, list);
            this.context = context;
            init();
            this.mList = list;
        }

        public QueryResultColorMeasureAdapter(Context context, List<ColorMeasureSearchResultBean.DataBean> list, Boolean IsCombinationColor) {
            super(context, list);
            this.context = context;
            this.mList = list;
            init();
            isCombinationColor = IsCombinationColor;
        }

        @Override
        public int getCount() {
            return mItemList.size();
        }

        /**
         * Gives every current index an empty click value. btnClickValue must already exist and
         * mItemList must be filled by the super constructor, or this throws.
         */
        public void init() {
            for (int i = 0; i < mItemList.size(); i++) {
                btnClickValue.put(i, "");
            }
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {//item的当前视图
            View view = null;
            // New row views are inflated once and their holder is kept in the tag. Recycled views
            // reuse the holder, so every field below must be set on every bind.
            if (convertView == null) {
                _Holder = new ViewHolder();
                view = getLayoutInflater().inflate(
                        R.layout.item_query_colormeasure_result_new, parent, false);

                _Holder.tv_result_review01 = (TextView) view
                        .findViewById(R.id.tv_result_review01);
                _Holder.tv_result_review02 = (TextView) view
                        .findViewById(R.id.tv_result_review02);
                _Holder.tv_result_review03 = (TextView) view
                        .findViewById(R.id.tv_result_review03);
                _Holder.tv_result_review04 = (TextView) view
                        .findViewById(R.id.tv_result_review04);
                _Holder.tv_result_review05 = (TextView) view
                        .findViewById(R.id.tv_result_review05);
                _Holder.tv_result_review06 = (TextView) view
                        .findViewById(R.id.tv_result_review06);
                _Holder.tv_result_review07 = (TextView) view
                        .findViewById(R.id.tv_result_review07);
                _Holder.tv_result_review08 = (TextView) view
                        .findViewById(R.id.tv_result_review08);
                _Holder.tv_result_review09 = (TextView) view
                        .findViewById(R.id.tv_result_review09);
                _Holder.tv_result_review10 = (TextView) view
                        .findViewById(R.id.tv_result_review10);
                _Holder.tv_result_review11 = (TextView) view
                        .findViewById(R.id.tv_result_review11);
                _Holder.iv_item_img1 = (ImageView) view.findViewById(R.id.iv_item_img1);
                _Holder.iv_item_img2 = (ImageView) view.findViewById(R.id.iv_item_img2);
                _Holder.iv_item_img3 = (ImageView) view.findViewById(R.id.iv_item_img3);
                _Holder.iv_item_img4 = (ImageView) view.findViewById(R.id.iv_item_img4);
                _Holder.iv_item_img5 = (ImageView) view.findViewById(R.id.iv_item_img5);
                _Holder.iv_item_img6 = (ImageView) view.findViewById(R.id.iv_item_img6);
                _Holder.iv_item_img7 = (ImageView) view.findViewById(R.id.iv_item_img7);
                _Holder.iv_item_img8 = (ImageView) view.findViewById(R.id.iv_item_img8);
                _Holder.iv_item_img10 = (ImageView) view.findViewById(R.id.iv_item_img10);
                _Holder.iv_item_img11 = (ImageView) view.findViewById(R.id.iv_item_img11);

                _Holder.tv_change_color_shape_value = (TextView) view
                        .findViewById(R.id.tv_change_color_shape_value);
                _Holder.tv_change_color_before_value = (TextView) view
                        .findViewById(R.id.tv_change_color_before_value);
                _Holder.tv_change_color_origen = (TextView) view
                        .findViewById(R.id.tv_change_color_origen);
                _Holder.tv_change_color_after_value = (TextView) view
                        .findViewById(R.id.tv_change_color_after_value);
                _Holder.pb_change_loading = (ProgressBar) view
                        .findViewById(R.id.pb_change_loading);
                _Holder.view_rgb_divide = view.findViewById(R.id.view_rgb_divide);
                _Holder.view_target_rgb = view.findViewById(R.id.view_target_rgb);
                _Holder.view_formula_rgb = view.findViewById(R.id.view_formula_rgb);
                view.setTag(_Holder);
            } else {
                _Holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            // Recycled views still carry the previous row's position, so the tags are reset on
            // every bind, before any data is applied.
            _Holder.tv_change_color_before_value.setTag(position);           //在绑定数据前先把当前的位置放入到tag中
            _Holder.tv_change_color_shape_value.setTag(position);
            _Holder.tv_change_color_origen.setTag(position);
            _Holder.tv_change_color_after_value.setTag(position);
            _Holder.pb_change_loading.setTag(position);
            Log.d(TAG, "position==" + (position - 1));
            Log.d(TAG, "==" + ((Integer) _Holder.tv_change_color_origen.getTag()));

            ColorMeasureSearchResultBean.DataBean item = (ColorMeasureSearchResultBean.DataBean) getItem(position);

            if (item.isIsExistFormula()) {                                      //是否存在配方
                _Holder.tv_result_review01.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review02.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review03.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review04.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review05.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review06.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review07.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review08.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review09.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review10.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review11.setTextColor(Color.parseColor("#333333"));
                _Holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code);
                _Holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date);
                _Holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess);
                _Holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer);
                _Holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name);
                _Holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating);
                _Holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color);
                _Holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model);
                _Holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years);
                _Holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source);
                LogUtils.d("getView===position===" + position);
                // setOnClickListener also makes the view clickable again, so a recycled row that
                // was disabled as "no formula" becomes clickable when it is rebound to a row with
                // a formula. The listener is replaced on every bind, so a click always uses the
                // latest position.
                _Holder.tv_change_color_origen.setOnClickListener(new btClick(position));//添加自己的点击处理事件
            } else {
                _Holder.tv_result_review01.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review02.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review03.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review04.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review05.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review06.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review07.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review08.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review09.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review10.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review11.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code_no_formula);
                _Holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date_no_formula);
                _Holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess_no_formula);
                _Holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer_no_formula);
                _Holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
                _Holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating_no_formula);
                _Holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
                _Holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model_no_formula);
                _Holder.iv_item_img9.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
                _Holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years_no_formula);
                _Holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
                // Rows without a formula cannot start a correction.
                _Holder.tv_change_color_origen.setFocusable(false);
                _Holder.tv_change_color_origen.setClickable(false);
            }

            String mColorFlag;
            try {
                // A null flag becomes the string "null" here and a zero becomes "0.0". Both count
                // as "not corrected yet", so a real corrected difference of exactly 0 is shown as
                // the correction button.
                mColorFlag = item.getColorFlag() + "";
                if (mColorFlag == null || "".equals(mColorFlag) || "null".equals(mColorFlag) || "0.0".equals(mColorFlag)) {
                    mColorFlag = "";
                }
            } catch (Exception e) {
                mColorFlag = "";
            }

            if ("".equals(mColorFlag)) {                                                            //修正后的值为空时显示修正按钮或正在修正的进度
                _Holder.tv_change_color_after_value.setVisibility(View.GONE);
                // While a correction is running, the button stays visible with empty text and the
                // spinner over it.
                if (item.isIsStartColorMeasure()) {
                    _Holder.pb_change_loading.setVisibility(View.VISIBLE);
                    _Holder.tv_change_color_origen.setVisibility(View.VISIBLE);
                    _Holder.tv_change_color_origen.setText("");
                } else {
                    _Holder.pb_change_loading.setVisibility(View.GONE);
                    _Holder.tv_change_color_origen.setVisibility(View.VISIBLE);
                    _Holder.tv_change_color_origen.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct", "Corrected"));
                }
                _Holder.tv_change_color_after_value.setText("");
            } else {
                _Holder.pb_change_loading.setVisibility(View.GONE);
                _Holder.tv_change_color_after_value.setVisibility(View.VISIBLE);
                _Holder.tv_change_color_origen.setVisibility(View.GONE);
                // Commas are turned into dots before parsing, so a locale-formatted "1,25" is read
                // as 1.25 both for display and for the colour check below.
                _Holder.tv_change_color_after_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(mColorFlag.replace(",", ".")), 2));  //修正后的值显示处理

                Double afterValue = Double.parseDouble(mColorFlag.replace(",", "."));
                LanguageLocal.ConvertStringToDoubleWithCurent(_Holder.tv_change_color_before_value.getText().toString().trim());

                // Below green is green, green to yellow inclusive is yellow, and above yellow is
                // red. With green 1.0 and yellow 2.0, 0.8 is green, 1.0 and 2.0 are yellow, and
                // 2.1 is red. The thresholds are unboxed, so they must be set before any row
                // binds.
                if (afterValue < AfterDiffValueGreen) {
                    _Holder.tv_change_color_after_value.setTextColor(Color.parseColor("#20CFA4"));
                } else if (afterValue >= AfterDiffValueGreen && afterValue <= AfterDiffValueYellow) {
                    _Holder.tv_change_color_after_value.setTextColor(Color.parseColor("#EEC624"));
                } else if (afterValue > AfterDiffValueYellow) {
                    _Holder.tv_change_color_after_value.setTextColor(Color.parseColor("#F52B2B"));
                }
            }                                                                         //修正后的色差颜色判断


            String mCompTime = item.getFormulaVersionDate();
            // Only the first 10 characters are kept. A longer timestamp string is cut to its date
            // part, and a shorter or null value is shown as is (null as empty).
            if (mCompTime != null && mCompTime.length() > 10) {
                _Holder.tv_result_review02.setText(mCompTime.substring(0, 10));
            } else {
                _Holder.tv_result_review02.setText(mCompTime == null ? "" : mCompTime);
            }

            _Holder.tv_result_review01.setText(item.getInnerColorCode() + "");
            _Holder.tv_result_review04.setText(item.getManufacture() + "");
            _Holder.tv_result_review05.setText(item.getColorDescribe() + "");
            _Holder.tv_result_review06.setText(item.getPettyCoatName() + "" == null ? "" : item.getPettyCoatName());
            _Holder.tv_result_review07.setText(item.getStandardCode() + "");
            _Holder.tv_result_review08.setText(item.getAuto() + "");
            _Holder.tv_result_review10.setText(item.getYear() + "" == null ? "" : item.getYear());
            _Holder.tv_result_review11.setText((item.getFormulaSource()) + "" == null ? "" : item.getFormulaSource());

            String mDiffValue = LanguageLocal.ConvertDoubleToStringWithCurent(item.getOldColorFlag(), 2);
            _Holder.tv_change_color_before_value.setText(mDiffValue);   //修正前的值显示处理
            // Same banding as the corrected value, but against the uncorrected thresholds. The old
            // flag and both thresholds are unboxed and must not be null.
            if (item.getOldColorFlag() < DiffValueGreen) {
                _Holder.tv_change_color_before_value.setTextColor(Color.parseColor("#20CFA4"));
            } else if (item.getOldColorFlag() >= DiffValueGreen && item.getOldColorFlag() <= DiffValueYellow) {
                _Holder.tv_change_color_before_value.setTextColor(Color.parseColor("#EEC624"));
            } else if (item.getOldColorFlag() > DiffValueYellow) {
                _Holder.tv_change_color_before_value.setTextColor(Color.parseColor("#F52B2B"));
            }                                                                           //修正前的色差颜色判断


            String mParticle = item.getParticle();
            // A missing particle size is shown as 0, formatted without decimals.
            mParticle = mParticle == null || "".equals(mParticle) ? "0" : mParticle;
            String mParticleChanged = LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(mParticle), 0);  //粒径组装显示
            _Holder.tv_result_review03.setText(UICommUtility.getTranslateControlValue(
                    "FormulaDetialPage", "Lbl_detial_particle", "Particle") + ": " + mParticleChanged);


            //目标色
            _Holder.view_target_rgb.setBackgroundColor(Color.parseColor(targetRgb));
            //配方色
            try {
                // A missing or unreadable formula RGB falls back to white instead of failing the
                // row.
                _Holder.view_formula_rgb.setBackgroundColor(Color.parseColor(item.getRGB().trim()));
            } catch (Exception e) {
                e.printStackTrace();
                _Holder.view_formula_rgb.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // isShowTargetRgb is unboxed, so it must be set before the first bind. The divider is
            // hidden in both cases.
            if (isShowTargetRgb) {
                _Holder.view_target_rgb.setVisibility(View.VISIBLE);
                _Holder.view_rgb_divide.setVisibility(View.GONE);
            } else {
                _Holder.view_target_rgb.setVisibility(View.GONE);
                _Holder.view_rgb_divide.setVisibility(View.GONE);
            }

            // "-1" hides both the shape and spectral lines. "0" shows shape and "1" shows
            // spectral, each with 4 decimals. INVISIBLE keeps the space of review09 while the
            // value line replaces it. Any other value leaves the visibility from the recycled view
            // unchanged.
            if ("-1".equals(item.getShapeOrSpecItemShow())) {
                _Holder.tv_result_review09.setVisibility(View.GONE);
                _Holder.tv_change_color_shape_value.setVisibility(View.GONE);
            } else if ("0".equals(item.getShapeOrSpecItemShow())) {
                _Holder.tv_result_review09.setVisibility(View.INVISIBLE);

                _Holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
                _Holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shape", "Shape") + ": "
                        + LanguageLocal.ConvertDoubleToStringWithCurent(item.getShape(), 4));   //显示形状的数据
            } else if ("1".equals(item.getShapeOrSpecItemShow())) {
                _Holder.tv_result_review09.setVisibility(View.INVISIBLE);

                _Holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
                _Holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_spectral", "Spectral") + ": "
                        + LanguageLocal.ConvertDoubleToStringWithCurent(item.getSpectral(), 4));   //显示光谱的数据
            }


            return view;
        }
    }

}
