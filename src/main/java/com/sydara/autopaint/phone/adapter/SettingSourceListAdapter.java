/*
 * Lists sources with a checkbox on each row and keeps the checked state in a map keyed by row
 * index, not in the recycled views. The map may come from the caller; in that case checks are
 * written into the caller's map and can also be read back through getMap. getView fills missing
 * keys with false and copies each checkbox change into the map.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.SettingStepOneBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 来源选择列表适配器
 */
public class SettingSourceListAdapter extends AdapterBase<SettingStepOneBean.SourceSetBean> {
    private Context context;
    List<SettingStepOneBean.SourceSetBean> mList = new ArrayList<>();
    private int mPosition;
    public boolean[] checks;
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();

    public SettingSourceListAdapter(Context context) {
        super(context);
        this.context = context;
        // Sets false for each index already in the base adapter's item list at this point. Items
        // added later get a key only when getView draws them.
        initCheck(false);
    }

    public SettingSourceListAdapter(Context context, List<SettingStepOneBean.SourceSetBean> mList,Map<Integer,Boolean> isCheckMap) {
        super(context, mList);
        this.context = context;
        this.mList = mList;
        // The map is kept by reference, so states the user toggles appear in the caller's map.
        this.isCheckMap = isCheckMap;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_checkbox_text_list, parent,
                    false);
            holder.cb_source_single = (CheckBox) convertView.findViewById(R.id
                    .cb_item_source);
            holder.tv_source_name = (TextView) convertView.findViewById(R.id.tv_item_text_source);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SettingStepOneBean.SourceSetBean item = getItem(position);
        holder.tv_source_name.setText("" + item.getSourceName());
        // The listener is replaced before setChecked below. When a recycled checkbox changes
        // state, the write therefore goes to this position's key, not to the row it showed before.
        holder.cb_source_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMap.put(position,isChecked);
            }
        });

        // A missing key is set to false first, because unboxing a null Boolean in setChecked would
        // throw.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        holder.cb_source_single.setChecked(isCheckMap.get(position));
        return convertView;
    }

    public void initCheck(boolean flag) {
        for(int i=0; i<mItemList.size();i++) {
            isCheckMap.put(i, flag);
        }
    }
    public Map<Integer, Boolean> getMap(){
        return isCheckMap;
    }
    public void clearIsCheckMap(){
        // After clearing, getView recreates each key as false when that row is drawn again.
        isCheckMap.clear();
    }

    private static class ViewHolder {
        private CheckBox cb_source_single;
        private TextView tv_source_name;
    }
}
