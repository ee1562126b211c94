/*
 * Lists search history strings, each with a checkbox whose state lives in an Integer-to-Boolean
 * map keyed by row index. Each new adapter creates a fresh map, stores it in both the static
 * isSelected and its own field, and marks every row unchecked. getIsSelected gives the newest
 * adapter whatever map is currently static, including one installed through setIsSelected. Older
 * adapters keep the map they were built with.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索记录适配器（带勾选框）
 */
public class SearchHistoryDeleteListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<String> list_search_history;
    /**
     * Map of the most recently created adapter. Earlier adapters keep using their own map.
     */
    private static HashMap<Integer, Boolean> isSelected;
    /**
     * Counts constructed adapters. Each instance takes the next value as its id, so only the most
     * recently built one matches it.
     */
    private static int latestId;
    private final int id;
    private HashMap<Integer, Boolean> ownSelected;

    public SearchHistoryDeleteListAdapter(Context context, List<String> list) {

        list_search_history = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        id = ++latestId;
        isSelected=new HashMap<Integer, Boolean>();
        ownSelected = isSelected;
        // Must run after both maps are assigned, because initCheck writes through getIsSelected.
        initCheck(false);
    }

    public void initCheck(Boolean flag) {
        // Fills keys from 0 to size minus 1. A list of 3 gives {0=flag, 1=flag, 2=flag}.
        for(int i=0; i<list_search_history.size();i++) {
            getIsSelected().put(i, flag);
        }
    }

    /**
     * 设置列表数据
     */

    public void setList(List<String> list) {
        // The check map is left alone. Rows beyond its keys have no entry until initCheck runs
        // again.
        this.list_search_history = list;
    }

    @Override
    public int getCount() {
        return list_search_history != null ? list_search_history.size() : 0;
    }

    @Override
    public String getItem(int position) {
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
            convertView = inflater.inflate(R.layout.item_text_list_left_checkbox, parent, false);

            AutoUtils.auto(convertView);//进行屏幕适配
            holder.tv_item_text_right = (TextView) convertView.findViewById(R.id.tv_item_content);
            holder.cb_history = (CheckBox) convertView.findViewById(R.id.cb_history);

            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        if (item != null) {
            holder.tv_item_text_right.setText(item);
            // The Boolean is unboxed, so the map needs an entry for this position; a missing key
            // would throw NullPointerException.
            holder.cb_history.setChecked(getIsSelected().get(position));
        }

        return convertView;
    }


    public class ViewHolder {
        public CheckBox cb_history;
        public TextView tv_item_text_right;
    }

    public static void setItemTextChange(int clickPositon)
    {
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        // Example: after adapters 1 and 2 are built, latestId is 2. Adapter 2 re-reads the static
        // map, while adapter 1 returns the map it got at construction.
        if (id == latestId) {
            ownSelected = isSelected;
        }
        return ownSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        // Replaces the static map. Only the latest adapter picks it up, on its next getIsSelected
        // call.
        SearchHistoryDeleteListAdapter.isSelected = isSelected;
    }
}
