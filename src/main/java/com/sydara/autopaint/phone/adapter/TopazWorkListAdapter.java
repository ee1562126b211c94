/*
 * Lists jobs, each row showing the job name and a swatch in the job's colour, plus a delete area.
 * The adapter is the click listener for every delete area. It passes each tap to the
 * OnWorkDeleteClickListener registered through setOnWorkItemDeleteListener. The tapped view
 * carries its row position as an Integer tag, and deleteWorkItem removes that position and
 * refreshes the list.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.JobRgbs;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class TopazWorkListAdapter extends AdapterBase<JobRgbs> implements View.OnClickListener{
    private Context context;
    private int mPosition;
    public OnWorkDeleteClickListener mDeleteClickListener;
    /**
     * mItemList is assigned again after super. It must not be null, since getCount reads its size
     * directly.
     */
    public TopazWorkListAdapter(Context context, List<JobRgbs> list) {
        super(context, list);
        this.mItemList=list;
        this.context = context;
    }
    public TopazWorkListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        View contentView = convertView;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            contentView = getLayoutInflater().inflate(R.layout.item_topaz_worklist, parent, false);
            viewHolder.tv_topaz_work_text = (TextView) contentView.findViewById(R.id.tv_topaz_work_text);
            viewHolder.view_topaz_color = (View) contentView.findViewById(R.id.view_topaz_color);
            viewHolder.rl_topaz_workitem_delete_click=(RelativeLayout)contentView.findViewById(R.id.rl_topaz_workitem_delete_click);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JobRgbs item = getItem(position);
        viewHolder.tv_topaz_work_text.setText(item.getJobName());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; "#FF0000" gives red.
        // Any other text throws IllegalArgumentException while the row is bound.
        viewHolder.view_topaz_color.setBackgroundColor(Color.parseColor(item.getJobRGB()));
        // The listener and tag are reset on every bind because a recycled row may now stand at
        // another position. The tag is the boxed position, so receivers cast it back to Integer.
        viewHolder.rl_topaz_workitem_delete_click.setOnClickListener(this);
        viewHolder.rl_topaz_workitem_delete_click.setTag(position);
        return contentView;
    }
    /***
     * ListView条目删除按钮点击监听
     */
    public interface OnWorkDeleteClickListener {
        void workitemDeleteClick(View view);
    }
    public void setOnWorkItemDeleteListener(OnWorkDeleteClickListener mDeleteClickListener){
        this.mDeleteClickListener = mDeleteClickListener;
    }
    @Override
    public void onClick(View view) {
        // A listener must be registered before the first delete tap, since it is called without a
        // null check.
        mDeleteClickListener.workitemDeleteClick(view);
    }
    /**
     * The position must lie in 0 to size-1. Later items shift down by one, and
     * notifyDataSetChanged rebinds the rows so their position tags match again.
     */
    public void deleteWorkItem(int position){
        mItemList.remove(position);
        this.notifyDataSetChanged();
    }
    private static class ViewHolder {
        private TextView tv_topaz_work_text;
        private View view_topaz_color;
        private RelativeLayout rl_topaz_workitem_delete_click;
    }
}
