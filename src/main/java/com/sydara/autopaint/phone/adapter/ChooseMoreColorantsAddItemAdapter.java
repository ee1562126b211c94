/*
 * Lists colorant entries as rows that show each colorant code next to a delete icon, and lets the
 * user drop entries one at a time. getView recycles row views through a ViewHolder kept in the
 * view's tag, binds the item at the given position through the base class, and wires the icon to
 * remove that index from mItemList and refresh. Each refresh rebinds every visible row, so the
 * listeners are created again with the new positions after each removal.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class ChooseMoreColorantsAddItemAdapter extends
        AdapterBase<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> {


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // two child views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.item_text_list_delete, parent, false);
            holder.tv_item_text_left = (TextView) convertView
                    .findViewById(R.id.tv_item_text_left);
            holder.tv_item_text_right = (ImageView) convertView
                    .findViewById(R.id.tv_item_text_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddNewCustomFormulaInitBean.DataBean.ColorantsBean item = getItem(position);
        holder.tv_item_text_left.setText(item.getColorantCode());
        // The listener captures the position of this bind. A row at index 2 removes item 2, and
        // after notifyDataSetChanged the row now showing the former item 3 is rebound with
        // position 2.
        holder.tv_item_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;

    }

    private static class ViewHolder {
        private ImageView tv_item_text_right;
        private TextView tv_item_text_left;
    }


    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> mList;

    private Context context;

    public ChooseMoreColorantsAddItemAdapter(Context context,
                                             List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> list
    ) {
        super(context, list);
        this.context = context;

        this.mList = list;

    }

    public ChooseMoreColorantsAddItemAdapter(Context context) {
        super(context);
        this.context = context;

    }

    private int mPosition;
}
