/*
 * Binds message entries to rows that show a title, time and summary, an unread marker when an
 * entry's status is 0, and a delete icon. The icon is hidden for user level "2". The adapter
 * itself handles each icon click and passes it to the registered OnMsgDeleteListener. The icon's
 * tag carries the row position, and the caller hands that position to deleteCurrMsg. updateItem
 * marks a row read in place without a full rebind.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.MessageListBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.List;

public class MessageListAdapter extends AdapterBase<MessageListBean.DataBean> implements View.OnClickListener {
    List<MessageListBean.DataBean> mList;

    public MessageListAdapter(Context context) {
        super(context);
        this.context = context;
        // The user level is read once and defaults to "1", so all rows of one adapter treat the
        // delete icon the same way.
        userLevel = PrefUtils.getString(context, "UserLevel", "1");
    }

    public MessageListAdapter(Context context, List<MessageListBean.DataBean> datas) {
        super(context, datas);
        this.context = context;
        this.mList = datas;
        userLevel = PrefUtils.getString(context, "UserLevel", "1");
    }

    private Context context;
    private String userLevel = "1";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mPosition = position;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_message_list, parent, false);

            holder.tv_item_message_title = convertView.findViewById(R.id.tv_item_message_title);
            holder.tv_message_read_state = convertView.findViewById(R.id.tv_message_read_state);
            holder.tv_item_message_time = convertView.findViewById(R.id.tv_item_message_time);
            holder.tv_item_message_content = convertView.findViewById(R.id.tv_item_message_content);
            holder.iv_item_message_delete = convertView.findViewById(R.id.iv_item_message_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageListBean.DataBean item = getItem(position);
        holder.tv_item_message_title.setText(item.getTitle());
        holder.tv_item_message_time.setText(item.getCreateDate());
        holder.tv_item_message_content.setText(item.getSummary());

        holder.iv_item_message_delete.setOnClickListener(this);
        // The tag is set on every bind, so a recycled icon always carries the position of the
        // entry it now shows; the delete callback reads the row from it.
        holder.iv_item_message_delete.setTag(position);
        if ("2".equals(userLevel)) {
            holder.iv_item_message_delete.setVisibility(View.GONE);
        }

        // Status 0 marks an unread entry; any other value hides the marker.
        if (item.getStatus() == 0) {
            holder.tv_message_read_state.setVisibility(View.VISIBLE);
        } else {
            holder.tv_message_read_state.setVisibility(View.GONE);
        }

        return convertView;
    }

    private int mPosition;

    /**
     * Hides the unread marker on the given row view right away and sets the entry's status to 1,
     * so later binds keep it hidden. An exception from the list lookup is caught and printed.
     */
    public void updateItem(int position, View view) {
        if (position > mItemList.size()) {
            return;
        }
        holder = (ViewHolder) view.getTag();
        holder.tv_message_read_state.setVisibility(View.GONE);
        try {
            mItemList.get(position).setStatus(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class ViewHolder {
        private TextView tv_item_message_title;
        private TextView tv_message_read_state;
        private TextView tv_item_message_time;
        private TextView tv_item_message_content;
        private ImageView iv_item_message_delete;
    }

    private MessageListAdapter.ViewHolder holder;

    public interface OnMsgDeleteListener {
        void itemImgClick(View v);
    }


    public OnMsgDeleteListener mDeleteListener;

    public void setOnMsgDeleteListener(OnMsgDeleteListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    @Override
    public void onClick(View v) {
        // The listener must be set through setOnMsgDeleteListener before any click, because a null
        // mDeleteListener makes this call throw.
        mDeleteListener.itemImgClick(v);
    }


    /**
     * After the removal, later entries move up by one. The rebind sets fresh position tags on the
     * icons, so later deletes use the new indices.
     */
    public void deleteCurrMsg(int position) {
        mItemList.remove(position);
        notifyDataSetChanged();
    }
}
