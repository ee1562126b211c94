/*
 * Shows a grid of images that Glide loads from the strings in the list, one cell per string,
 * reusing cells through a ViewHolder in the view tag. Each bind hides the delete icon yet attaches
 * a listener that removes that entry from the caller's list and refreshes the grid. getBitmapSize
 * is an independent static helper for measuring a bitmap's memory by API level.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class GridvViewOemDetialPicAdapter extends BaseAdapter {
    private Context mContext ;
    private List<String> mList ;
    private int MAX_SELECT_NUM = 5 ;



    public GridvViewOemDetialPicAdapter(Context Context, List<String> list){
        this.mContext = Context ;
        this.mList = list ;
    }


    @Override
    public int getCount() {
        // The list must not be null, and the count equals its size with no extra cell.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        if(convertView == null){
            holder = new ViewHolder() ;
            convertView  = LayoutInflater.from(mContext).inflate(R.layout.grideview_oem_pic_item, null) ;
            AutoUtils.auto(convertView);
            holder.iv = (ImageView)convertView.findViewById(R.id.iv_add_pic) ;
            holder.tv_delete = (ImageView)convertView.findViewById(R.id.iv_delete_pic) ;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag() ;
        }

        if(mList.size() > 0){
            // Glide ties the load to mContext's lifecycle, and calling into() on a recycled
            // ImageView cancels that view's earlier request, so a reused cell does not end up with
            // the previous image. A failed load shows picture_missing.
            Glide.with(mContext)
                    .load(mList.get(position))
                    .error(R.drawable.picture_missing)
                    .into(holder.iv);

            holder.tv_delete.setVisibility(View.GONE);
        }else{
            holder.tv_delete.setVisibility(View.GONE);
            holder.iv.setVisibility(View.GONE);
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Removing at the bound position shifts later entries down by one, and the refresh
                // rebinds cells so the listeners pick up the new indexes.
                mList.remove(position) ;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }


    /**
     * API 19 and up report the allocation size, 12 to 18 the pixel byte count, and older levels
     * row bytes times height, e.g. 800 * 600 = 480000 for a 200x600 ARGB_8888 bitmap.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        //        API 19
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }
        //API 12
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        //earlier version
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder{
        ImageView iv ;
        ImageView tv_delete ;
    }

}
