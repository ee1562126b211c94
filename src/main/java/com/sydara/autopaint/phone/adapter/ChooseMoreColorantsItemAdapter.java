/*
 * Binds the colorant entries of a formula-save payload into deletable rows, each showing the
 * colorant code beside a delete icon. Row views are recycled through a ViewHolder stored as the
 * view tag, so findViewById runs only when a new row is inflated. Clicking the icon removes the
 * item at that row's index from the base class's mItemList and calls notifyDataSetChanged, which
 * binds every visible row again with its current index.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.SaveFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class ChooseMoreColorantsItemAdapter extends
        AdapterBase<SaveFormulaInitBean.DataBean.ColorantsBean> {


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        ViewHolder holder;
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
        // getItem reads from the base class's list, so the text shown and the index that the
        // delete click removes refer to the same position.
        final SaveFormulaInitBean.DataBean.ColorantsBean item = getItem(position);
        holder.tv_item_text_left.setText(item.getColorantCode());
        holder.tv_item_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing shifts later items down by one. With items A, B, C and a click on B at
                // index 1, C moves to index 1 and the refresh rebinds its row with that index.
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


    List<SaveFormulaInitBean.DataBean.ColorantsBean> mList;

    private Context context;

    public ChooseMoreColorantsItemAdapter(Context context,
                                          List<SaveFormulaInitBean.DataBean.ColorantsBean> list
    ) {
        super(context, list);
        this.context = context;

        this.mList = list;

    }

    public ChooseMoreColorantsItemAdapter(Context context) {
        super(context);
        this.context = context;

    }

    private int mPosition;
}
