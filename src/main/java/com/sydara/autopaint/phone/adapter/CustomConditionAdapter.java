/*
 * Lists configurable entries such as search modes, home menu items and search-list columns. Keys
 * it knows are turned into labels through UICommUtility.getTranslateControlValue, and any other
 * string is shown as it is. In mode 1 the selected row shows up and down arrows, with the arrow
 * greyed at either end of the list, and rows, arrows and the eye icon all report clicks; in mode 0
 * only the eye icon does. Every click goes through onClick to the one Callback, which gets the
 * clicked view and can read the row from its tags. refresh stores a new selected position and
 * redraws so the arrows follow it.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;

public class CustomConditionAdapter extends BaseAdapter implements View.OnClickListener {
	
	private Context mContext;
	
	/**
	 * Must not be null, because getCount, getItem and getView use it without a check. Each string
	 * is a key for the label lookup and is also the text shown for unknown keys.
	 */
	private ArrayList<String> itemList;
	
	/**
	 * 选中的item
	 */
	private int mCurPosition;
	
	/**
	 * Receives every click this adapter registers; it must be non-null, because onClick calls it
	 * directly.
	 */
	private Callback mCallback;
	
	/**
	 * 0:没有符号，
	 * 1:显示上下符号
	 */
	private int type;
	
	/**
	 * A type other than 0 or 1 matches neither branch in getView, so such rows get no listeners
	 * and no eye image.
	 */
	public CustomConditionAdapter(Context context,
			ArrayList<String> itemList, Callback callback , int curPosition , int type) {
		this.mContext = context;
		this.itemList = itemList;
		this.mCallback = callback;
		this.mCurPosition = curPosition;
		this.type = type;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int  position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder ;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_custom_conditiont, parent, false);
			viewHolder.tv_item_name_change = (TextView) convertView.findViewById(R.id.tv_item_name_change);
			viewHolder.iv_item_up = (ImageView) convertView.findViewById(R.id.iv_item_up);
			viewHolder.iv_item_down = (ImageView) convertView.findViewById(R.id.iv_item_down);
			viewHolder.iv_eye = (ImageView) convertView.findViewById(R.id.iv_eye);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Each known key is passed to the translation lookup with a section, a label key and an
		// English text. A string that matches none of them, such as 'Foo', is shown unchanged by
		// the last branch.
		if( itemList.get(position).equals("OemSearch")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_oem_search", "OEM query"));
		}else if( itemList.get(position).equals("StandardSearch")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_standard_search", "StandardSearch"));
		}else if( itemList.get(position).equals("FleetSearch")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_fleet_search", "FleetSearch"));
		}else if( itemList.get(position).equals("ApplyFormula")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_apply_formula", "ApplyFormula"));
		}else if( itemList.get(position).equals("CustomSearch")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_short_tab_myformula", "My formula"));
		}else if( itemList.get(position).equals("CustomerManage")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_short_home_menu_customermanage", "Customer"));
		}else if( itemList.get(position).equals("PriceManage")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_short_home_menu_pricemanage", "Price"));
		}else if( itemList.get(position).equals("Personalise")){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_personalise", "More"));
		}else if( "StandardCode".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_standart", "StandardCode"));
		}else if( "Manufacturer".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));
		}else if( "Auto".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Auto"));
		}else if( "Year".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_year", "Year"));
		}else if( "InnerColorCode".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_innercolor", "InnerColorCode"));
		}else if( "ColorDesc".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_des", "ColorDesc"));
		}else if( "ColorGroup".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colorgroup", "ColorGroup"));
		}else if( "ColorType".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colortype", "ColorType"));
		}else if( "ShareFormula".equals(itemList.get(position))){
			viewHolder.tv_item_name_change.setText(UICommUtility.getTranslateControlValue("MainActivity", "Lbl_bottom05", "Share Formula"));
		}else{
			viewHolder.tv_item_name_change.setText(itemList.get(position));
		}
		
		if(1 == type){
			// Traced for 5 items: selection 0 shows a grey up arrow and a normal down arrow,
			// selection 4 a normal up and a grey down, and selection 2 both normal; every other
			// row hides both. With a single item and selection 0, the first branch wins, so the
			// down arrow stays normal.
			if (mCurPosition == position && mCurPosition == 0) {
				viewHolder.iv_item_up.setVisibility(View.VISIBLE);
				viewHolder.iv_item_down.setVisibility(View.VISIBLE);
				viewHolder.iv_item_up.setImageResource(R.drawable.item_up_grey);
				viewHolder.iv_item_down.setImageResource(R.drawable.item_down);
			}else{
				if (mCurPosition == position && mCurPosition == itemList.size()-1) {
					viewHolder.iv_item_up.setVisibility(View.VISIBLE);
					viewHolder.iv_item_down.setVisibility(View.VISIBLE);
					viewHolder.iv_item_up.setImageResource(R.drawable.item_up);
					viewHolder.iv_item_down.setImageResource(R.drawable.item_down_grey);
				}else {
					if (mCurPosition == position && mCurPosition != 0 && mCurPosition != itemList.size()-1) {
						viewHolder.iv_item_up.setVisibility(View.VISIBLE);
						viewHolder.iv_item_down.setVisibility(View.VISIBLE);
						viewHolder.iv_item_up
								.setImageResource(R.drawable.item_up);
						viewHolder.iv_item_down
								.setImageResource(R.drawable.item_down);
					}else {
						// INVISIBLE rather than GONE keeps the space of the arrows in the row's
						// layout.
						viewHolder.iv_item_up.setVisibility(View.INVISIBLE);
						viewHolder.iv_item_down.setVisibility(View.INVISIBLE);
					}
				}
			}
		
 		
			// Listeners and position tags are set on every row, even rows with hidden arrows, so a
			// recycled view always carries its current position.
			viewHolder.iv_item_down.setOnClickListener(this);
			viewHolder.iv_item_down.setTag(position);
			viewHolder.iv_item_up.setOnClickListener(this);
			viewHolder.iv_item_up.setTag(position);
			
			viewHolder.iv_eye.setOnClickListener(this);
			viewHolder.iv_eye.setTag(position);
			// The keyed tag records the mode (1 here, 0 in the other branch) beside the plain
			// position tag, so the callback can read both.
			viewHolder.iv_eye.setTag(R.id.tag_eye_type_click, 1);
			viewHolder.iv_eye.setImageResource(R.drawable.item_eye_focus);
			
			convertView.setOnClickListener(this);
			// A keyed tag is needed because the row's plain tag already holds the ViewHolder;
			// overwriting it would break the getTag cast when the row is reused.
			convertView.setTag(R.id.tag_item_click, position);
			
		}else if(0 == type){
			// Mode 0 registers only the eye icon; rows and arrows get no listeners from this
			// adapter.
			viewHolder.iv_eye.setOnClickListener(this);
			viewHolder.iv_eye.setTag(position);
			viewHolder.iv_eye.setTag(R.id.tag_eye_type_click, 0);
			viewHolder.iv_eye.setImageResource(R.drawable.item_eye_normal);
		}
		
		return convertView;
	}
	
	/**
	 * Caches the label and the three icons of one inflated row so recycled rows skip findViewById.
	 */
	private static class ViewHolder{
		private TextView tv_item_name_change;
		
		private ImageView iv_item_up,iv_item_down,iv_eye;
		
	}
	
	public interface Callback{
		/**
		 * Gets the clicked view itself; arrows and the eye carry the position as their plain tag,
		 * and a whole row carries it under tag_item_click.
		 */
		void click(View view);
	}

	@Override
	public void onClick(View v) {
		// All registered views share this one listener, so the callback must tell them apart by
		// the view or its tags.
		mCallback.click(v);
	}
	
	public void refresh(int cPosition) {
		// Any value is accepted; one outside 0 to size-1, such as -1, leaves no row showing
		// arrows.
		this.mCurPosition = cPosition;
		// Redraws every visible row so the arrow states follow the new selection.
		notifyDataSetChanged();
	}
}
