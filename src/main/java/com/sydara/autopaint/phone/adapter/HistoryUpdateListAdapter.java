/*
 * Binds update-history records from the base class's mItemList to rows showing inner code, maker,
 * standard code and car. Each row also has a collapsible panel with an rgb swatch, coat type,
 * colour name, year and colour group, set beside labels looked up through UICommUtility. getView
 * reuses rows through a ViewHolder in the view tag and sets the panel's visibility and arrow
 * rotation from the static isExpanded map, keyed by position. Clicking a row's show-more button
 * flips that position's key and refreshes the list, and the constructors collapse positions 0 to
 * size-1 before the first bind.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Update-history list in which each row can expand to show colour details. The expanded state is
 * kept per position in isExpanded.
 */
public class HistoryUpdateListAdapter extends AdapterBase<FinalResultListBean.DataBean> {
	 /**
	  * Only the two-argument constructor points this at the given list; the one-argument
	  * constructor leaves it empty, and binding reads mItemList instead.
	  */
	 List<FinalResultListBean.DataBean> mList = new ArrayList<>();
	 List<Boolean> mPositionShowList = new ArrayList<>();
	 /**
	  * This is overwritten on each getView call, so it holds the views of the row bound last, and
	  * btClick reads it when a click arrives.
	  */
	 ViewHolder _Holder;
	private  Context context;
	private int mPosition;
	private Boolean isItemShowAll = false;
	private Map<Integer, Boolean> isCheckMap = new HashMap<>();
	public HistoryUpdateListAdapter(Context context) {
		super(context);
		this.context=context;
		// Writes false for keys 0 to size-1 of the shared map, and keys beyond that keep their
		// values. After an 8-row adapter, a new 5-row one still has keys 5 to 7 as they were left.
		init();
		initCheck(false);
	}

	public boolean [] checks;
	/**
	 * Static, so every instance reads and writes this one map and it outlives any single list.
	 */
	public static Map<Integer, Boolean> isExpanded = new HashMap<Integer, Boolean>();
	public HistoryUpdateListAdapter(Context context, List<FinalResultListBean.DataBean> itemList) {
        super(context, itemList);
		this.context=context;
		init();
		initCheck(false);
		mList=itemList;
    }
	/**
	 * Marks every current position as collapsed. getView treats positions without an entry as
	 * collapsed.
	 */
	public  void init(){

		for (int i = 0; i < mItemList.size(); i++) {
			isExpanded.put(i, false);
		}
	}
	 @Override
	 public int getCount() {
		 // Pads mPositionShowList with false up to one entry per item, e.g. 2 entries and 5 items
		 // gives 3 more. mItemList must not be null, since its size is returned unchecked.
		 if(mItemList!=null && mItemList.size()>0){
			 for (int i = mPositionShowList.size(); i < mItemList.size(); i++) {
				 mPositionShowList.add(false);
			 }
		 }
		 return mItemList.size();
	 }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        	this.mPosition=position;
        	if (convertView==null){
        		// Each view is looked up once per inflated row, and recycled rows take the holder
        		// from the tag.
        		_Holder= new ViewHolder();
        		convertView = getLayoutInflater().inflate(R.layout.item_history_update, parent, false);
        		_Holder.tv_history_innercolor = (TextView) convertView.findViewById(R.id.tv_history_innercolor);
        		_Holder.tv_history_maker = (TextView) convertView.findViewById(R.id.tv_history_maker);
        		_Holder.tv_history_standardcode = (TextView) convertView.findViewById(R.id.tv_history_standardcode);
        		_Holder.tv_history_car = (TextView) convertView.findViewById(R.id.tv_history_car);
        		_Holder.ll_showmore_button = (LinearLayout) convertView
                        .findViewById(R.id.ll_showmore_button);
				_Holder.tv_showmore_text= (TextView) convertView
                        .findViewById(R.id.tv_showmore_text);
        		_Holder.iv_showmore_icon= (ImageView) convertView
                        .findViewById(R.id.iv_showmore_icon);
        		_Holder.ll_customer_more = (LinearLayout) convertView
                        .findViewById(R.id.ll_customer_more);
	        	_Holder.tv_history_rgb=convertView.findViewById(R.id.tv_history_rgb);
	        	_Holder.tv_history_colortype=convertView.findViewById(R.id.tv_history_colortype);
	        	_Holder.tv_history_colordes=convertView.findViewById(R.id.tv_history_colordes);
	        	_Holder.tv_history_year=convertView.findViewById(R.id.tv_history_year);
	        	_Holder.tv_history_colorgroup=convertView.findViewById(R.id.tv_history_colorgroup);

	        	_Holder.tv_fy_history_rgb=convertView.findViewById(R.id.tv_fy_history_rgb);
	        	_Holder.tv_fy_history_colortype=convertView.findViewById(R.id.tv_fy_history_colortype);
	        	_Holder.tv_fy_history_colordes=convertView.findViewById(R.id.tv_fy_history_colordes);
	        	_Holder.tv_fy_history_year=convertView.findViewById(R.id.tv_fy_history_year);
	        	_Holder.tv_fy_history_colorgroup=convertView.findViewById(R.id.tv_fy_history_colorgroup);
        		convertView.setTag(_Holder);
				
			}else{
        		_Holder=(ViewHolder) convertView.getTag();
        	}
        	FinalResultListBean.DataBean item = getItem(position);
			String color = item.getRgb();
			// Normalises rgb. For example, " 1A2B3C " becomes "#1A2B3C" and "#1A2B3C" is kept as
			// is. null, "", "#12345", "1234567" and "#12345G" all become "#000000".
			String newcolor = "";//处理脏数据rgb
			if (color != null) {
				newcolor += item.getRgb().trim();
	        }
			// The pattern takes one optional leading '#' and exactly six hex digits, which keeps
			// Color.parseColor below from throwing.
			if (!newcolor.matches("#?[0-9a-fA-F]{6}")) {
				newcolor = "#000000";
			} else if (!newcolor.contains("#")) {
				// Reached only when the pattern matched without a '#', because the pattern admits
				// '#' only as the first character.
				newcolor = "#" + newcolor;
			}
			_Holder.tv_history_innercolor.setText(item.getInnerCode());
			_Holder.tv_history_maker.setText(item.getManufacture());
			_Holder.tv_history_standardcode.setText(item.getStandardCode());
			_Holder.tv_history_car.setText(item.getAuto());
			_Holder.tv_history_rgb.setBackgroundColor(Color.parseColor(newcolor));
			_Holder.tv_history_colortype.setText(item.getColorType());
			_Holder.tv_history_colordes.setText(item.getColorDescribe());
			_Holder.tv_history_year.setText(item.getYear());
			_Holder.tv_history_colorgroup.setText(item.getColorGroup());
				
				
				
			// Labels are looked up on every bind, not once per inflated row, and each gets a
			// trailing colon.
			_Holder.tv_fy_history_rgb.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colorrgb", "Color")+":");
			_Holder.tv_fy_history_colortype.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colortype", "Coat")+":");
			_Holder.tv_fy_history_colordes.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colordes", "Color Name")+":");
			_Holder.tv_fy_history_year.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_year", "Year")+":");
			_Holder.tv_fy_history_colorgroup.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colorgroup", "Color Group")+":");

			_Holder.tv_showmore_text.setText(UICommUtility.
					getTranslateControlValue("PriceManager",
							"Lbl_manageradapter_open",
							"Open"));

            // 展开事件
        	_Holder.ll_showmore_button.setOnClickListener(new btClick(position));
        	// Reads isExpanded.get(position). When no entry exists, the row is shown collapsed.
        	try{
        		if( Boolean.TRUE.equals(isExpanded.get(position))){
        			_Holder.ll_customer_more.setVisibility(View.VISIBLE);
        			_Holder.iv_showmore_icon.setRotation(180);
        		}else{
        			_Holder.ll_customer_more.setVisibility(View.GONE);
        			_Holder.iv_showmore_icon.setRotation(0);
        		}
        		
        	}catch (Exception e) {
        		e.printStackTrace();
			}
            return convertView;
        }
        /**
         * Holds the position a row had when bound. A click flips that key in isExpanded, updates
         * the views in _Holder at once, then refreshes the list.
         */
        public class btClick implements View.OnClickListener {

           private int position;

           public btClick(int position) {
               this.position = position;
           }

			@Override
            public void onClick(View v) {

                // Every row's button comes from the same layout id, so this test passes for the
                // show-more button of any row.
                if (v.getId() == _Holder.ll_showmore_button.getId() ) {
                  // A missing entry and a false entry both mean collapsed and switch to true; only
                  // a stored true switches back to false.
                  if(!Boolean.TRUE.equals(isExpanded.get(position))){
                		isExpanded.put(position, true);
                        _Holder.ll_customer_more.setVisibility(View.VISIBLE);
                		_Holder.iv_showmore_icon.setRotation(180);
    					

                  } else if (isExpanded.get(position)==true){
						// This branch runs only for a stored TRUE, so the unboxing in its test
						// never meets null.
						isExpanded.put(position, false);   
                        _Holder.ll_customer_more.setVisibility(View.GONE);
                		_Holder.iv_showmore_icon.setRotation(0);
				
                  }
                 // Rebinds every row from isExpanded. That map, not the views changed above,
                 // decides which rows end up expanded.
                 notifyDataSetChanged();
                }
          
            }

        }
    	/**
    	 * isCheckMap is per instance and separate from isExpanded. Every current position is set to
    	 * isCheck, and getView never reads this map.
    	 */
    	public void initCheck(boolean isCheck) {
    		for(int i=0; i<mItemList.size(); i++) {
    			isCheckMap.put(i, isCheck);
    		}
    	}
    	/**
    	 * Returns the map object itself, so changes by the caller show up in this adapter and the
    	 * reverse.
    	 */
    	public Map<Integer, Boolean> getMap() {
    		return isCheckMap;
    	}
    	/**
    	 * Does not notify and does not shift the isExpanded keys, so the expanded state stays tied
    	 * to positions rather than items.
    	 */
    	public void removeData(int position) {
    		// Removing position 1 of 4 rows moves the row at 2 to 1, where it takes the expanded
    		// state stored for key 1.
    		mItemList.remove(position);
    	}
        /**
         * Each tv_fy_ view holds the translated label for the matching tv_history_ value view, and
         * tv_history_rgb shows its value only as a background colour.
         */
        public static class ViewHolder {
            public TextView tv_history_innercolor;
            private TextView tv_history_maker;
            private TextView tv_history_standardcode;
            private TextView tv_history_car;
            private LinearLayout ll_customer_more;
            private LinearLayout ll_showmore_button;
            private TextView tv_showmore_text;

            private ImageView iv_showmore_icon;
       
            /** 详细 **/
            private TextView  tv_history_rgb;
            private TextView  tv_history_colortype;
            private TextView  tv_history_colordes;
            private TextView  tv_history_year;
            private TextView  tv_history_colorgroup;


            private TextView  tv_fy_history_rgb;
            private TextView  tv_fy_history_colortype;
            private TextView  tv_fy_history_colordes;
            private TextView  tv_fy_history_year;
            private TextView  tv_fy_history_colorgroup;

       }

		/**
		 * Clears only isCheckMap. The static isExpanded map is left unchanged.
		 */
		public void clearIsCheckMap() {
			isCheckMap.clear();
		}
}
