/*
 * Shows the picked bitmaps in a grid followed by one add-picture cell, so the cell count is the
 * list size plus one. The add cell is hidden when it sits at index MAX_SELECT_NUM, which is 3
 * unless the second constructor sets it. Each bitmap cell shows a delete icon whose listener
 * removes that bitmap from the caller's list and refreshes the grid. getAdapterList returns that
 * same list, and clearListData empties it without a refresh.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

/**
 * 最多3张
 */
public class GridvViewPicAdapter extends BaseAdapter {
    private Context mContext ;
    private List<Bitmap> mList ;
    private int MAX_SELECT_NUM = 3 ;



    public GridvViewPicAdapter(Context Context, List<Bitmap> list){
        this.mContext = Context ;
        this.mList = list ;
    }
	public GridvViewPicAdapter(Context Context, List<Bitmap> list,int num){
		this.mContext = Context ;
		this.mList = list ;
		this.MAX_SELECT_NUM=num;
	}


    @Override
    public int getCount() {
        // Two bitmaps give three cells: indexes 0 and 1 show bitmaps and index 2 is the add cell.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // the last position is the "add picture" cell and has no bitmap
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        if(convertView == null){
            holder = new ViewHolder() ;
            convertView  = LayoutInflater.from(mContext).inflate(R.layout.grideviewpic_item, null) ;
            holder.iv = (ImageView)convertView.findViewById(R.id.iv_add_pic) ;
            holder.tv_delete = (ImageView)convertView.findViewById(R.id.iv_delete_pic) ;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag() ;
        }

        try{
            // Visibility is reset first because a recycled view may come from the add cell after
            // it was hidden.
            holder.iv.setVisibility(View.VISIBLE);
            if(position == mList.size()){

                holder.iv.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_add_pic));
                // With the limit 3 and three bitmaps the add cell is at index 3 and is hidden.
                // With two bitmaps it is at index 2 and stays visible.
                if(position == MAX_SELECT_NUM){

                    holder.iv.setVisibility(View.GONE);
                }
                holder.tv_delete.setVisibility(View.GONE);
            }else{
                holder.iv.setImageBitmap(mList.get(position));
                holder.tv_delete.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();

        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // If the captured index is past the end, the exception is printed and the grid is
                // still refreshed.
                try{
                    mList.remove(position) ;
                }catch (Exception e){
                    e.printStackTrace();
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }


    public List<Bitmap> getAdapterList() {
        return mList;
    }
    /**
     * The caller must call notifyDataSetChanged for the grid to shrink to the add cell alone.
     */
    public void clearListData(){
        mList.clear();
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
