/*
 * Shows strings as deletable rows inflated from item_text_list_delete_white_bg. That layout must
 * contain tv_item_text_left as a TextView and tv_item_text_right as an ImageView for the casts
 * below to succeed. A click on a row's delete icon removes that index from mItemList and
 * refreshes, so all visible rows are bound again against the shortened list.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class ChooseMoreItemWhiteAdapter extends AdapterBase<String> {




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing false for attachToRoot lets the parent's layout params apply without
            // attaching the row, because the list attaches the returned view itself.
            convertView = getLayoutInflater().inflate(
                    R.layout.item_text_list_delete_white_bg, parent, false);
            holder.tv_item_text_left = (TextView) convertView
                    .findViewById(R.id.tv_item_text_left);
            holder.tv_item_text_right = (ImageView) convertView
                    .findViewById(R.id.tv_item_text_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String item = getItem(position);
        holder.tv_item_text_left.setText(item);
        holder.tv_item_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the list changes here. The visible rows update once notifyDataSetChanged
                // triggers a new getView pass.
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


    List<String> mList;

    private Context context;

    public ChooseMoreItemWhiteAdapter(Context context, List<String> list
    ) {
        super(context, list);
        this.context = context;

        this.mList = list;

    }

    public ChooseMoreItemWhiteAdapter(Context context) {
        super(context);
        this.context = context;

    }

    private int mPosition;
}
