/*
 * Shows search history strings as plain text rows, reusing inflated layouts through a ViewHolder
 * stored in each view's tag. The list is held by reference and replaced through setList.
 * setSeclection only stores an index in selectedPosition.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

/**
 * 搜索记录适配器
 */
public class SearchHistoryListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<String> list_search_history;
    /**
     * Starts at -1 until setSeclection is called.
     */
    private int selectedPosition = -1;

    public SearchHistoryListAdapter(Context context, List<String> list) {

        this.list_search_history = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 标记当前选择的item
     * @param position
     */
    public void setSeclection(int position)
    {
       selectedPosition = position;
    }

    /**
     * 设置列表数据
     */
    public void setList(List<String> list) {
        // Only the reference changes; call notifyDataSetChanged to redraw.
        this.list_search_history = list;
    }

    @Override
    public int getCount() {
        return list_search_history != null ? list_search_history.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // With no list set, getCount returns 0, so no row position is requested.
        return list_search_history != null ? list_search_history.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_text_list_left_pic, parent, false);

            AutoUtils.auto(convertView);//进行屏幕适配
            holder.tv_item_text_right = (TextView) convertView.findViewById(R.id.tv_item_text_right);
            // The holder is stored on the row so that recycled views skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        if (item != null) {
            holder.tv_item_text_right.setText(item);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_item_text_right;
    }

    public static void setItemTextChange(int clickPositon)
    {
    }
}
