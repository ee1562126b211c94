/*
 * Shows currency strings, each row with a delete icon that is hidden for two fixed currencies. A
 * click on the icon is forwarded to an OnItemDeleteClickListener together with the icon view,
 * whose tag holds the row index. The listener can use that index to call deleteItem, which removes
 * the entry and refreshes the list.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class ShowCurrencyListviewAdapter extends  AdapterBase<String> implements View.OnClickListener{

    private Context context;

    private int mPosition;
    List<String> mList;

    public ShowCurrencyListviewAdapter(Context mContext, List<String> mList) {
        super(mContext, mList);
        this.context = mContext;
        this.mList = mList;
    }
     public ShowCurrencyListviewAdapter(Context context){
         super(context);
        this.context = context;
     }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_text_list, parent,
                    false);
            holder.tv_item_text_left= (TextView) convertView.findViewById(R.id.tv_item_text_left);
            holder.iv_item_image_right = (ImageView) convertView.findViewById(R.id.iv_item_image_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String currency = getItem(position);
        holder.tv_item_text_left.setText(currency);
        // Only these two exact strings hide the icon; any other currency shows it.
        if((currency.equals("\uffe5"))||(currency.equals("$"))){
            holder.iv_item_image_right.setVisibility(View.GONE);
        }else{
            holder.iv_item_image_right.setVisibility(View.VISIBLE);
        }
        holder.iv_item_image_right.setOnClickListener(this);
        // The tag is refreshed on each bind, so a recycled icon always reports the row it
        // currently shows.
        holder.iv_item_image_right.setTag(position);


        return convertView;

    }
    public OnItemDeleteClickListener listener;
    @Override
    public void onClick(View v) {
        // setOnItemDeleteClickListener must be called before any icon is clicked, because listener
        // is used here without a null check.
        listener.itemDeleteListener(v);
    }
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener){
        this.listener = listener;
    }

    private  static class ViewHolder{
        private ImageView iv_item_image_right;
        private TextView tv_item_text_left;

    }
    public void deleteItem(int i) {
        // Removes the entry at index i from the base adapter's list. Later entries shift down one
        // index before the redraw.
        mItemList.remove(i);
        notifyDataSetChanged();
    }
    public interface OnItemDeleteClickListener{
        void itemDeleteListener(View view);
    }
}
