/*
 * Shows one string per row with a divider line under it. The last row hides its divider. The
 * last-row check reads mItemList from AdapterBase, so it follows that list's current size.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class TopazListAdapter extends AdapterBase<String> {
    private Context context;
    private int mPosition;

    public TopazListAdapter(Context context, List<String> list) {
        super(context, list);
        this.context = context;
    }
    public TopazListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        View contentView = convertView;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The holder caches the text and divider views so recycled rows skip findViewById. It
            // is stored in the row's tag for the else branch below.
            viewHolder = new ViewHolder();
            contentView = getLayoutInflater().inflate(R.layout.item_topaz_detial, parent, false);
            viewHolder.tv_topaz_text = (TextView) contentView.findViewById(R.id.tv_topaz_text);
            viewHolder.view_topaz_line = (View) contentView.findViewById(R.id.view_topaz_line);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);

        viewHolder.tv_topaz_text.setText(item);
        // With 3 items, positions 0 and 1 show the line and position 2 hides it. INVISIBLE keeps
        // the line's space, so the last row keeps the same height. Both branches set visibility
        // because a recycled view may still hold the hidden state of an earlier last row.
        if(position==mItemList.size()-1){
            viewHolder.view_topaz_line.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.view_topaz_line.setVisibility(View.VISIBLE);
        }

        return contentView;
    }
    private static class ViewHolder {
        private TextView tv_topaz_text;
        private View view_topaz_line;
        private ImageView iv_topaz_img;
    }
}
