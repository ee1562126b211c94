/*
 * Shows in-memory bitmaps in a grid, one cell per bitmap, reusing cells through a ViewHolder kept
 * in the view tag. Each bind hides the delete icon while still attaching a listener that removes
 * that cell's bitmap from the caller's list and refreshes the grid. getBitmapSize is a standalone
 * static helper that measures a bitmap's memory with the call the running API level offers.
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

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

public class GridvViewDetialPicAdapter extends BaseAdapter {
    private Context mContext ;
    private List<Bitmap> mList ;
    private int MAX_SELECT_NUM = 5 ;



    public GridvViewDetialPicAdapter(Context Context, List<Bitmap> list){
        this.mContext = Context ;
        this.mList = list ;
    }


    @Override
    public int getCount() {
        // The list must not be null, and there is no trailing add cell, so the count is exactly
        // the number of bitmaps.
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
            // With no parent given, the root layout_ attributes of the item layout are not turned
            // into layout params.
            convertView  = LayoutInflater.from(mContext).inflate(R.layout.grideviewpic_item, null) ;
            AutoUtils.auto(convertView);
            holder.iv = (ImageView)convertView.findViewById(R.id.iv_add_pic) ;
            holder.tv_delete = (ImageView)convertView.findViewById(R.id.iv_delete_pic) ;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag() ;
        }

        if(mList.size() > 0){
            holder.iv.setImageBitmap(mList.get(position));


            holder.tv_delete.setVisibility(View.GONE);
        }else{
            holder.tv_delete.setVisibility(View.GONE);
            holder.iv.setVisibility(View.GONE);
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // position is fixed when the cell is bound, and notifyDataSetChanged rebinds every
                // cell so each listener captures its shifted index.
                mList.remove(position) ;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }


    /**
     * On API 19 and up this is the allocation size, which can exceed the pixel data when a bitmap
     * is reused. On 12 to 18 it is the pixel byte count, and before that it is row bytes times
     * height, e.g. 400 * 50 = 20000 for a 100x50 ARGB_8888 bitmap.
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
