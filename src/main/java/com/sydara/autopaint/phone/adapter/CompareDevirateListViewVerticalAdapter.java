/*
 * Lists the colorants of one comparison result as rows of code, name and amount, with rows
 * alternating between white and a light grey. The amount's decimal places come from the
 * "default_dotCount" preference, read once in the constructor and limited to 0 to 3.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.model.CompareDevirateDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

/**
 *
 * @desc 偏差比对结果 竖排adapter
 */

public class CompareDevirateListViewVerticalAdapter extends BaseAdapter {
    Context mContext;
    CompareDevirateDetialBean.DataBean mData;
    private int selectPosition = 0;
    private int DotCount = 2;
    /**
     * A count that doesn't parse or lies outside 0 to 3 falls back to 2: "3" keeps 3, while "5" or
     * "abc" gives 2.
     */
    public CompareDevirateListViewVerticalAdapter(Context mContext, CompareDevirateDetialBean.DataBean mData) {
        this.mData = mData;
        this.mContext = mContext;

        try {
            //颜料总量取自全局变量获取保留小数位数
            String count = PrefUtils.getString(mContext, "default_dotCount", "2");
            DotCount = Integer.parseInt(count);
            if(DotCount<0||DotCount>3)
                DotCount=2;
        }catch(Exception e)
        {
            DotCount=2;
        }
    }


    @Override
    public int getCount() {
        // The row count is the colorant list's size, so mData and its list must be non-null
        // whenever the list view asks for it.
        return mData.getColorantList().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the colorant; getView reads the data straight from
        // mData.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent and passed to AutoUtils.auto once, at creation, before its
            // children are looked up.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_colorants_compare, null);
            AutoUtils.auto(view);
            holder.item_colorant_code = (TextView) view.findViewById(R.id.item_colorant_code);

            holder.item_colorant_name = (TextView) view.findViewById(R.id.item_colorant_name);
            holder.item_colorant_amount = (TextView) view.findViewById(R.id.item_colorant_amount);
            holder.ll_item_colorants_content = (LinearLayout) view.findViewById(R.id.ll_item_colorants_content);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The background is set on every bind, so a recycled view takes the colour of its new row,
        // even or odd.
        if (i % 2 == 0){
            holder.ll_item_colorants_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else{
            holder.ll_item_colorants_content.setBackgroundColor(Color.parseColor("#F8F8F9"));

        }

        holder.item_colorant_code.setText(mData.getColorantList().get(i).getColorantCode());
        holder.item_colorant_name.setText(mData.getColorantList().get(i).getColorantName());
        holder.item_colorant_amount.setText(LanguageLocal.ConvertDoubleToStringWithCurent(mData.getColorantList().get(i).getColorantAmount(),DotCount));
        return view;
    }


    /**
     * Stores the position and asks the list to redraw every row.
     */
    public void setSelect(int select) {

        this.selectPosition = select;
        notifyDataSetChanged();
    }
    private static class ViewHolder {
        public TextView item_colorant_code;
        public TextView item_colorant_name;
        public TextView item_colorant_amount;
        public LinearLayout ll_item_colorants_content;

    }
}
