/*
 * Fills each list row with a code and a name taken from two parallel lists at the same index, as
 * "code name". Row views are reused: the holder with the row's TextView is kept in the view's tag.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class ShowTextListview2DatasAdapter extends AdapterBase<String> {
    private Context context;
    private int mPosition;
    List<String> mNameList;
    List<String> mCodeList;

    /**
     * The name list also becomes the base item list. The code list must hold an entry at every
     * position that is bound, or get(position) throws.
     */
    public ShowTextListview2DatasAdapter(Context context, List<String> nameList, List<String> codeList) {
        super(context, nameList);
        this.context = context;
        mNameList=nameList;
        mCodeList=codeList;
    }
    public ShowTextListview2DatasAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        View contentView = convertView;
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and searched with findViewById. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            contentView = getLayoutInflater().inflate(R.layout.item_text_list, parent, false);
            viewHolder.tv_item_text_left = (TextView) contentView.findViewById(R.id.tv_item_text_left);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
       //通过位置获取名称编码内容
        viewHolder.tv_item_text_left.setText(mCodeList.get(position)+" "+mNameList.get(position));
        return contentView;
    }
    private static class ViewHolder {
        private TextView tv_item_text_left;
    }
}
