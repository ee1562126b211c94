/*
 * Shows colour-measure search results as rows of formula details, and passes taps on a row's
 * change-colour view to an outside listener. getView fills one recycled row per item from the
 * DataBean getters, greying the first five fields when the item has no formula and cutting the
 * version date to ten characters. Each tapped view carries its row position as its tag. onClick
 * hands that view to the OnZuheClickListener registered through setOnZuheClickListener, and the
 * listener can read the position back from the tag.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean.DataBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class QueryResultColorMeasureAdapter extends AdapterBase<DataBean> implements View.OnClickListener {

    private OnZuheClickListener mOnZuheClickListener;
    private Boolean isCombinationColor = false;

    /**
     * Callback for taps on tv_change_color_origen; the view passed in has the row position stored
     * as an Integer tag.
     */
    public interface OnZuheClickListener {
        void itemImgClick(View view);
    }

    public QueryResultColorMeasureAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public QueryResultColorMeasureAdapter(Context context, Boolean isCombinationColor) {
        super(context);
        this.context = context;
        this.isCombinationColor = isCombinationColor;
    }

    /**
     * Set only by the two list-taking constructors; the other two constructors leave it null.
     */
    List<DataBean> mList;

    public QueryResultColorMeasureAdapter(Context context, List<DataBean> list) {
        super(context, list);
        this.context = context;
        mList = list;
    }

    public QueryResultColorMeasureAdapter(Context context, List<DataBean> list, Boolean isCombinationColor) {
        super(context, list);
        this.context = context;
        this.mList = list;
        this.isCombinationColor = isCombinationColor;
    }

    /**
     * Holder of the row being bound. getView reassigns it on every call, so it only describes the
     * current row during a single getView call.
     */
    ViewHolder _Holder;
    private int mPosition;
    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;

        if (convertView == null) {
            _Holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_query_colormeasure_result, parent, false);
            _Holder.tv_result_review01 = convertView.findViewById(R.id.tv_result_review01);
            _Holder.tv_result_review02 = convertView.findViewById(R.id.tv_result_review02);
            _Holder.tv_result_review03 = convertView.findViewById(R.id.tv_result_review03);
            _Holder.tv_result_review04 = convertView.findViewById(R.id.tv_result_review04);
            _Holder.tv_result_review05 = convertView.findViewById(R.id.tv_result_review05);
            _Holder.tv_result_review06 = convertView.findViewById(R.id.tv_result_review06);
            _Holder.tv_result_review07 = convertView.findViewById(R.id.tv_result_review07);
            _Holder.tv_result_review08 = convertView.findViewById(R.id.tv_result_review08);
            _Holder.tv_change_color_before_value = convertView.findViewById(R.id.tv_change_color_before_value);
            _Holder.tv_change_color_origen = convertView.findViewById(R.id.tv_change_color_origen);
            convertView.setTag(_Holder);
        } else {
            _Holder = (ViewHolder) convertView.getTag();
        }

        DataBean data = getItem(position);
        // Items with a formula show dark text "#333333" and the rest the lighter "#C0BEBE". Only
        // fields 01 to 05 are recoloured, and both branches set all five, so a recycled row never
        // keeps the previous item's colour.
        if (data.isIsExistFormula()) {
            _Holder.tv_result_review01.setTextColor(Color.parseColor("#333333"));
            _Holder.tv_result_review02.setTextColor(Color.parseColor("#333333"));
            _Holder.tv_result_review03.setTextColor(Color.parseColor("#333333"));
            _Holder.tv_result_review04.setTextColor(Color.parseColor("#333333"));
            _Holder.tv_result_review05.setTextColor(Color.parseColor("#333333"));
        } else {
            _Holder.tv_result_review01.setTextColor(Color.parseColor("#C0BEBE"));
            _Holder.tv_result_review02.setTextColor(Color.parseColor("#C0BEBE"));
            _Holder.tv_result_review03.setTextColor(Color.parseColor("#C0BEBE"));
            _Holder.tv_result_review04.setTextColor(Color.parseColor("#C0BEBE"));
            _Holder.tv_result_review05.setTextColor(Color.parseColor("#C0BEBE"));
        }
        String date = data.getFormulaVersionDate();
        // Keeps at most the first ten characters: for example, a 19-character value shows only its
        // first 10, while a value of 10 characters or fewer is shown whole.
        if (date.length() > 10) {
            _Holder.tv_result_review02.setText(date.substring(0, 10));
        } else {
            _Holder.tv_result_review02.setText(date);
        }
        // Appending "" turns each value into its string form. The standard code is written to both
        // review01 and review07.
        _Holder.tv_result_review01.setText(data.getStandardCode() + "");
        _Holder.tv_result_review03.setText(data.getDiffusecoarseness() + "");
        _Holder.tv_result_review04.setText(data.getManufacture() + "");
        _Holder.tv_result_review05.setText(data.getColorDescribe() + "");
        _Holder.tv_result_review06.setText(data.getColorType() + "");
        _Holder.tv_result_review07.setText(data.getStandardCode() + "");
        _Holder.tv_result_review08.setText(data.getAuto() + "");
        _Holder.tv_change_color_before_value.setText(data.getOldColorFlag() + "");

        // The adapter itself is the click listener for every row. The position tag is set on each
        // bind, so a recycled view reports the row it currently shows, not the row it was first
        // built for.
        _Holder.tv_change_color_origen.setOnClickListener(this);
        _Holder.tv_change_color_origen.setTag(position);
        return convertView;
    }


    /**
     * Only the fields that getView fills are looked up when a row is inflated.
     */
    public static class ViewHolder {
        private TextView tv_result_review01;
        private TextView tv_result_review02;
        private TextView tv_result_review03;
        private TextView tv_result_review04;
        private TextView tv_result_review05;
        private TextView tv_result_review06;
        private TextView tv_result_review07;
        private TextView tv_result_review08;
        private TextView tv_change_color_before_value;
        private TextView tv_change_color_after_value;
        private TextView tv_change_color_origen;
        private ProgressBar pb_change_loading;
    }

    public void setOnZuheClickListener(OnZuheClickListener onZuheClickListener) {
        mOnZuheClickListener = onZuheClickListener;
    }

    /**
     * Expects setOnZuheClickListener to have been called before any row is tapped, since the call
     * goes straight to mOnZuheClickListener.
     */
    @Override
    public void onClick(View v) {
        mOnZuheClickListener.itemImgClick(v);
    }
}
