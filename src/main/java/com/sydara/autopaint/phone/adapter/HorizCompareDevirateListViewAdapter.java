/*
 * Binds each comparison entry to a row showing its one-based order number, a colour swatch, a
 * code, a description and a version date, plus an inner list of colorants. For every row, getView
 * builds a fresh vertical adapter from that entry and then calls setListViewHeightBasedOnChildren,
 * so the inner list is sized to hold all of its rows. Row views are reused through a ViewHolder
 * stored as the view's tag. setSelect stores a position and asks the list to redraw every row.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.model.CompareDevirateDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class HorizCompareDevirateListViewAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    Context mContext;

    /**
     * 数据
     */
    List<CompareDevirateDetialBean.DataBean> mData;

    /**
     * Set through setSelect; starts at 0.
     */
    private int selectPosition = 0;  //选中的位置

    public HorizCompareDevirateListViewAdapter(Context context, List<CompareDevirateDetialBean.DataBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the entry at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its child views are cached in a holder; recycled rows get the holder back from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hor_devirate_compare_list_item, null);
            AutoUtils.auto(convertView);
            holder.lv_compare_colorant = (ListView) convertView.findViewById(R.id.lv_compare_colorant);
            holder.tv_item_sort = (TextView) convertView.findViewById(R.id.tv_item_sort);
            holder.tv_item_rgb = (TextView) convertView.findViewById(R.id.tv_item_rgb);
            holder.tv_item_devirate_code = (TextView) convertView.findViewById(R.id.tv_item_devirate_code);
            holder.tv_item_colordes = (TextView) convertView.findViewById(R.id.tv_item_colordes);
            holder.tv_item_version = (TextView) convertView.findViewById(R.id.tv_item_version);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions are zero-based, so the first row shows 1.
        holder.tv_item_sort.setText((position + 1) + "");
        // Only a trimmed value of exactly 7 characters starting with #, such as #RRGGBB, is handed to
        // Color.parseColor; any other value shows white.
        String rgb = mData.get(position).getFormulaDetail().getRgb();
        if (rgb != null && !"".equals(rgb.trim()) && rgb.trim().length() == 7 && rgb.trim().startsWith("#")) {
            holder.tv_item_rgb.setBackgroundColor(Color.parseColor(rgb.trim()));
        } else {
            holder.tv_item_rgb.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.tv_item_devirate_code.setText(mData.get(position).getFormulaDetail().getInnerColorCode());
        holder.tv_item_colordes.setText(mData.get(position).getFormulaDetail().getColorDescription());
        holder.tv_item_version.setText(mData.get(position).getVersionDate());

        // A new inner adapter is created on every bind because a recycled row may still hold the
        // colorants of another entry.
        CompareDevirateListViewVerticalAdapter adapter = new CompareDevirateListViewVerticalAdapter(mContext, mData.get(position));
        holder.lv_compare_colorant.setAdapter(adapter);

        // Must run after setAdapter, since the height is measured from the row views of the
        // adapter just set.
        setListViewHeightBasedOnChildren(holder.lv_compare_colorant);

        return convertView;
    }

    public void setSelect(int select) {
        selectPosition = select;
        notifyDataSetChanged(); // 不调用不会更新选中状态
    }

    /**
     * Sums the measured height of every row the adapter builds, adds one divider between each pair
     * of rows, and sets the result as the list's fixed height. For example, three rows of 40 px
     * with a 2 px divider give 120 + 2 × 2 = 124 px. Returns without change if no adapter is set.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null,
                    listView);
            // measure(0, 0) passes unspecified width and height specs, so each row reports its
            // natural size.
            listItem.measure(0, 0); // 计算子项的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Math.max keeps the divider term at 0 for an empty adapter instead of letting it go
        // negative.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Caches the child views of one row so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        public TextView tv_item_sort;

        public TextView tv_item_rgb;

        public TextView tv_item_devirate_code;

        public TextView tv_item_colordes;

        public TextView tv_item_version;

        public ListView lv_compare_colorant;
    }
}
