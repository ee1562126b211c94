/*
 * Binds each FinalResultListBean.DataBean to one row of the final query-result list and caches
 * that row's views in a ViewHolder kept as the view's tag. It greys out the row when the item has
 * neither a formula nor a combination color. The isCombinationColor and FormulaType values, fixed
 * when the adapter is built, choose which sections a row shows. Combination mode shows the
 * auto-part line, "custom" hides the grain-rank and source lines, and "advance" and "fleet" also
 * drive the favorite marker. Taps on a row's combination-color icon go to the registered
 * OnZuheClickListener, with that row's position as the icon's tag.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

/**
 * The adapter is the one click listener for the combination-color icon of every row. onClick tells
 * rows apart only through the position tag that getView stores on each icon.
 */
public class QueryResultFinalAdapter extends AdapterBase<FinalResultListBean.DataBean> implements View.OnClickListener {
    /**
     * Filled by findViewById once per inflated row and stored with setTag, so a recycled row skips
     * the lookups. Every field bound in getView has to be set in both the styling branches, or a
     * recycled row keeps the previous item's look.
     */
    private static class ViewHolder {
        private TextView tv_result_item_fy_detail;
        private TextView tv_result_review01;
        private TextView tv_result_review02;
        private TextView tv_result_review04;
        private TextView tv_result_review03;
        private TextView tv_result_review05;
        private TextView tv_result_review06;
        private TextView tv_result_review07;
        private TextView tv_result_particle;
        private TextView tv_formula_state;
        private ImageView iv_item_img1;
        private ImageView iv_item_img2;
        private ImageView iv_item_img3;
        private ImageView iv_item_img4;
        private ImageView iv_item_img5;
        private ImageView iv_item_img6;
        private ImageView iv_item_img7;
        private ImageView iv_item_img_particle;
        private ImageView iv_has_deviratecolor;
        private ImageView iv_has_collect;
        private LinearLayoutCompat ll_item_7;
        private ImageView iv_has_zuhese;
        private LinearLayoutCompat ll_result_autopart;
        private TextView tv_result_review_autopart;

        private View view_bg_has_deviratecolor;
    }

    List<FinalResultListBean.DataBean> mList;
    private Context context;
    private int mPosition;
    /**
     * Unboxed by the if in getView, so a null passed to a constructor makes getView throw.
     */
    private Boolean isCombinationColor = false;
    /**
     * Compared with equals in getView, so it must not be null. "custom" takes the reduced branch;
     * any other value takes the full branch, and only "advance" and "fleet" also touch the
     * favorite marker.
     */
    private String FormulaType = "advance";
    /**
     * Leaves isCombinationColor false and FormulaType "advance"; mList stays null.
     */
    public QueryResultFinalAdapter(Context context) {
        super(context);
        this.context = context;
    }
    public QueryResultFinalAdapter(Context context,String formulaType){
        super(context);
        this.context = context;
        this.FormulaType = formulaType;
    }
    /**
     * Keeps its own reference to itemList in mList besides passing it to AdapterBase.
     */
    public QueryResultFinalAdapter(Context context, List<FinalResultListBean.DataBean> itemList) {
        super(context, itemList);
        this.context = context;
        mList = itemList;
    }

    public QueryResultFinalAdapter(Context context, List<FinalResultListBean.DataBean> itemList,String formulaType) {
        super(context, itemList);
        this.context = context;
        mList = itemList;
        this.FormulaType = formulaType;
    }


    public QueryResultFinalAdapter(Context context, Boolean isCombinationColor,String formulaType) {
        super(context);
        this.context = context;
        this.isCombinationColor = isCombinationColor;
        this.FormulaType = formulaType;
    }


    public QueryResultFinalAdapter(Context context, List<FinalResultListBean.DataBean> itemList, Boolean isCombinationColor,String formulaType) {
        super(context, itemList);
        this.context = context;
        mList = itemList;
        this.isCombinationColor = isCombinationColor;
        this.FormulaType = formulaType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        final ViewHolder viewHolder;
        // A new row is inflated only when the list has no recycled view to offer; otherwise the
        // cached holder comes back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_query_oem_final_result_new, parent, false);

            viewHolder.tv_result_review01 = convertView.findViewById(R.id.tv_result_review01);
            viewHolder.tv_result_review02 = convertView.findViewById(R.id.tv_result_review02);
            viewHolder.tv_result_review03 = convertView.findViewById(R.id.tv_result_review03);
            viewHolder.tv_result_review04 = convertView.findViewById(R.id.tv_result_review04);
            viewHolder.tv_result_review05 = convertView.findViewById(R.id.tv_result_review05);
            viewHolder.tv_result_review06 = convertView.findViewById(R.id.tv_result_review06);
            viewHolder.tv_result_review07 = convertView.findViewById(R.id.tv_result_review07);
            viewHolder.ll_item_7 = convertView.findViewById(R.id.ll_item_7);
            viewHolder.tv_result_particle = convertView.findViewById(R.id.tv_result_particle);
            viewHolder.tv_formula_state = convertView.findViewById(R.id.tv_formula_state);

            viewHolder.iv_item_img1 = convertView.findViewById(R.id.iv_item_img1);
            viewHolder.iv_item_img2 = convertView.findViewById(R.id.iv_item_img2);
            viewHolder.iv_item_img3 = convertView.findViewById(R.id.iv_item_img3);
            viewHolder.iv_item_img4 = convertView.findViewById(R.id.iv_item_img4);
            viewHolder.iv_item_img5 = convertView.findViewById(R.id.iv_item_img5);
            viewHolder.iv_item_img6 = convertView.findViewById(R.id.iv_item_img6);
            viewHolder.iv_item_img7 = convertView.findViewById(R.id.iv_item_img7);
            //粗细
            viewHolder.iv_item_img_particle = convertView.findViewById(R.id.iv_item_img_particle);

            viewHolder.iv_has_deviratecolor = convertView.findViewById(R.id.iv_has_deviratecolor);
            viewHolder.iv_has_collect = convertView.findViewById(R.id.iv_has_collect);

            viewHolder.iv_has_zuhese = convertView.findViewById(R.id.iv_has_zuhese);
            viewHolder.ll_result_autopart = convertView.findViewById(R.id.ll_result_autopart);
            viewHolder.tv_result_review_autopart = convertView.findViewById(R.id.tv_result_review_autopart);


            viewHolder.view_bg_has_deviratecolor = convertView.findViewById(R.id.view_bg_has_deviratecolor);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FinalResultListBean.DataBean item = getItem(position);

        // Greyed only when both flags are false. An item with a combination color but no formula
        // still gets the dark text and normal icons.
        if (!item.isIsExistFormula()&&!item.isHasCombinationColor()) {
            viewHolder.tv_result_review01.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_review02.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_review03.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_review04.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_review05.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_review06.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_review07.setTextColor(Color.parseColor("#C0BEBE"));
            viewHolder.tv_result_particle.setTextColor(Color.parseColor("#C0BEBE"));

            viewHolder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_color_no_formula);
            viewHolder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_manufacturer_no_formula);
            viewHolder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
            viewHolder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_coating_no_formula);
            viewHolder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_model_no_formula);
            viewHolder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_years_no_formula);
            viewHolder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);

            viewHolder.iv_item_img_particle.setBackgroundResource(R.drawable.ic_result_graininess_no_formula);


        } else {
            viewHolder.tv_result_review01.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_review02.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_review03.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_review04.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_review05.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_review06.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_review07.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_result_particle.setTextColor(Color.parseColor("#333333"));

            viewHolder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_color);
            viewHolder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_manufacturer);
            viewHolder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_color_name);
            viewHolder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_coating);
            viewHolder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_model);
            viewHolder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_years);
            viewHolder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_recipe_source);
            viewHolder.iv_item_img_particle.setBackgroundResource(R.drawable.ic_result_graininess);
        }

        // The state label is shown only when MainActivity.AuditRole is "1". It covers states "0"
        // to "3" (uncommitted, in audit, audited, rejected), each with its own color and
        // translated text. A null or other value hides the label.
        if("1".equals(MainActivity.AuditRole)) {
            String stateValue = item.getFlagState();
            // Hidden first so that a recycled row does not keep an earlier label when the state is
            // null or unknown. Outside this AuditRole branch getView does not change the label's
            // visibility at all.
            viewHolder.tv_formula_state.setVisibility(View.GONE);
            if (stateValue != null) {
                if ("0".equals(stateValue)) {
                    viewHolder.tv_formula_state.setVisibility(View.VISIBLE);
                    viewHolder.tv_formula_state.setTextColor(Color.parseColor("#F13C3C"));
                    viewHolder.tv_formula_state.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state0", "Uncommitted"));
                } else if ("1".equals(stateValue)) {
                    viewHolder.tv_formula_state.setVisibility(View.VISIBLE);
                    viewHolder.tv_formula_state.setTextColor(Color.parseColor("#F9BB14"));
                    viewHolder.tv_formula_state.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state1", "In Audit"));
                } else if ("2".equals(stateValue)) {
                    viewHolder.tv_formula_state.setVisibility(View.VISIBLE);
                    viewHolder.tv_formula_state.setTextColor(Color.parseColor("#20D180"));
                    viewHolder.tv_formula_state.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state2", "Audited"));
                } else if ("3".equals(stateValue)) {
                    viewHolder.tv_formula_state.setVisibility(View.VISIBLE);
                    viewHolder.tv_formula_state.setTextColor(Color.parseColor("#AAAAAA"));
                    viewHolder.tv_formula_state.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state3", "Rejected"));
                }
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // between items.
        if (item.isIsExistDerivateColor()) {
            viewHolder.iv_has_deviratecolor.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_has_deviratecolor.setVisibility(View.INVISIBLE);
        }

        // In combination mode the combination icon is always hidden and the auto-part line is
        // shown. Its text is dark only when a formula exists, and that check ignores the
        // combination flag.
        if (isCombinationColor){
            viewHolder.iv_has_zuhese.setVisibility(View.GONE);
            viewHolder.ll_result_autopart.setVisibility(View.VISIBLE);
            //原厂部件
            viewHolder.tv_result_review_autopart.setText(item.getAutoParts());
            if (item.isIsExistFormula()) {
                viewHolder.tv_result_review_autopart.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder.tv_result_review_autopart.setTextColor(Color.parseColor("#C0BEBE"));
            }
        }else {
            // Outside combination mode the auto-part line is hidden and the icon follows the
            // item's own combination flag.
            viewHolder.ll_result_autopart.setVisibility(View.GONE);
            if(item.isHasCombinationColor()){
                viewHolder.iv_has_zuhese.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_has_zuhese.setVisibility(View.GONE);
            }
        }

        // The + "" turns each value into a String; a null value shows as the text "null".
        viewHolder.tv_result_review01.setText(item.getStandardCode() + "");//原厂编码
        viewHolder.tv_result_review02.setText(item.getManufacture() + "");//生产厂商
        viewHolder.tv_result_review03.setText(item.getColorDescribe() + ""); //颜色

        viewHolder.tv_result_review05.setText(item.getAuto() + ""); //车型
        // The year is prefixed with a translated label, e.g. "Year: " followed by the item's year.
        viewHolder.tv_result_review06.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year")+ ": "+ item.getYear()); //年份

        // In the "custom" case review04 shows the color type and the grain-rank and source lines
        // are hidden. The favorite marker is left as it was.
        if (FormulaType.equals("custom")){
            viewHolder.tv_result_particle.setVisibility(View.GONE);
            viewHolder.iv_item_img_particle.setVisibility(View.GONE);//粗细
            viewHolder.tv_result_review07.setVisibility(View.GONE);
            viewHolder.ll_item_7.setVisibility(View.GONE);
            viewHolder.tv_result_review04.setText(item.getColorType() == null ? "" : item.getColorType()); // 颜色类型
        }else {
            // Every view hidden in the "custom" case is made visible again here, since a recycled
            // row may come from that case.
            viewHolder.tv_result_review07.setVisibility(View.VISIBLE);
            viewHolder.ll_item_7.setVisibility(View.VISIBLE);
            viewHolder.tv_result_review07.setText(item.getSourceName() == null ? "" : item.getSourceName());
            viewHolder.tv_result_particle.setVisibility(View.VISIBLE);//粗细

            // A null or empty particle counts as 0.0. Any other value goes through
            // Double.parseDouble, so non-numeric text throws NumberFormatException and getView
            // does not return. For example "3" parses to 3.0, and then is formatted with 0 as the
            // second argument.
            String particle = item.getParticle();
            double grainRank = 0.0;
            if (particle != null && !"".equals(particle)){
                grainRank = Double.parseDouble(particle);
            }
            String particleStr = LanguageLocal.ConvertDoubleToStringWithCurent(grainRank, 0);
            viewHolder.tv_result_particle.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage","Lbl_detial_particle", "Grain Rank")+ ": "+ particleStr); //粗细

            viewHolder.tv_result_review04.setText(item.getPettyCoatName() == null ? "" : item.getPettyCoatName()); // 残留漆膜
            if (FormulaType.equals("advance") || FormulaType.equals("fleet")){
                // Only the value 1 shows the marker; any other value makes it INVISIBLE.
                if (1 == item.getIsFavorite()) {
                    viewHolder.iv_has_collect.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_has_collect.setVisibility(View.INVISIBLE);
                }
            }
        }



        // getRgb() must not be null. The trimmed value is used as the swatch only when it is
        // exactly 7 characters, as in "#1A2B3C"; anything else falls back to white. A 7-character
        // string that Color.parseColor cannot read makes it throw IllegalArgumentException.
        if (!"".equals(item.getRgb().trim()) && item.getRgb().trim().length()==7) {
            viewHolder.view_bg_has_deviratecolor.setBackgroundColor(Color.parseColor(item.getRgb().trim()));
        }else {
            viewHolder.view_bg_has_deviratecolor.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The listener and the Integer position tag are set on every bind, so a recycled icon
        // always carries the position it now shows.
        viewHolder.iv_has_zuhese.setOnClickListener(this);
        viewHolder.iv_has_zuhese.setTag(position);
        return convertView;
    }


    //设置监听方法
    public void setOnZuheClickListener(OnZuheClickListener listener){
        this.mOnZuheClickListener = listener;

    }
    private OnZuheClickListener mOnZuheClickListener;

    //组合色图标的点击回调
    public interface OnZuheClickListener{
        //入参为被点击的view
        public void itemImgClick(View v);
    }
    /**
     * Passes on the tapped icon itself; the listener gets the row position by reading its tag as
     * an Integer.
     */
    @Override
    public void onClick(View v) {
        mOnZuheClickListener.itemImgClick(v);
    }




}
