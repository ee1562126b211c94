/*
 * Shows one string per row. Two fixed Chinese category labels are swapped for translated text, and
 * any other string is shown as it is. Rows are reused through a holder kept in the view's tag, so
 * a row is only inflated when no recycled view is offered.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class ShowTextListviewAdapter extends AdapterBase<String> {
    private Context context;
    private int mPosition;
    List<String> mList;
    public ShowTextListviewAdapter(Context context, List<String> list) {
        super(context, list);
        this.context = context;
        mList=list;
    }
    public ShowTextListviewAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        View contentView = convertView;
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder stored with setTag. Later getView calls for a
        // recycled row read the holder back and skip the lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            contentView = getLayoutInflater().inflate(R.layout.item_text_list, parent, false);
            viewHolder.tv_item_text_left = (TextView) contentView.findViewById(R.id.tv_item_text_left);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        // Matching is exact and calls equals on the item, so items must not be null. "新闻" gets the
        // MessageActivity news label with "News" as the last argument. "礼品" gets the ad label with
        // "Present". Any other value, such as "Other", is shown unchanged.
        if(item.equals("新闻")){
            viewHolder.tv_item_text_left.setText(UICommUtility.getTranslateControlValue("MessageActivity","Lbl_message_news","News"));
        }else if(item.equals("礼品")){
            viewHolder.tv_item_text_left.setText(UICommUtility.getTranslateControlValue("MessageActivity","Lbl_message_ad","Present"));
        }else{
            viewHolder.tv_item_text_left.setText(item);
        }

        return contentView;
    }
    private static class ViewHolder {
        private TextView tv_item_text_left;
    }
}
