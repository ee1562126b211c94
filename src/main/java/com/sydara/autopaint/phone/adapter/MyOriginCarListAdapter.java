/*
 * Binds stored original-car color readings to expandable list rows. Each row has a swatch filled
 * from the record's RGB hex, formatted L, A and B values and a timestamp. A fold-out shows maker,
 * model, color code, car number, contact and data source. getView inflates or reuses a row, fills
 * it from getItem and draws the fold-out from the static isExpanded map; a btClick on the arrow
 * flips that map entry and calls notifyDataSetChanged so every row redraws. The map is shared by
 * all instances of this class, apart from MyCollectListAdapter's own static map, and delete taps
 * go to the listener set through setOnDeleteClickListener.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.OriginCarListBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOriginCarListAdapter extends AdapterBase<OriginCarListBean.DataBean> implements View.OnClickListener {

    List<OriginCarListBean.DataBean> mList = new ArrayList<>();
    /**
     * Grown with false by getCount to match the item count and never trimmed.
     */
    List<Boolean> mPositionShowList = new ArrayList<>();
    private Boolean isItemShowAll = false;
    /**
     * Static and shared by every instance of this class; a position with no key is read as
     * collapsed.
     */
    public static Map<Integer,Boolean> isExpanded = new HashMap();
    /**
     * Per-position check flags; removeData shifts these keys along with isExpanded.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private Context context;
    public boolean[] checks;
    /**
     * Holds the ViewHolder of the most recently bound row, which btClick reads on a tap.
     */
    ViewHolder _Holder;

    private int mPosition;

    public MyOriginCarListAdapter(Context context) {
        super(context);
        this.context = context;
        init();
        initCheck(false);
    }

    /**
     * init resets positions 0 to n-1 in the shared static isExpanded to collapsed, which also
     * affects any other live instance; mList is assigned only after both maps are seeded.
     */
    public MyOriginCarListAdapter(Context context, List<OriginCarListBean.DataBean> list) {
        super(context, list);
        this.context = context;
        init();
        initCheck(false);
        mList = list;

    }
    /**
     * Seeds isExpanded with false for every position in the list at construction time. Positions
     * added later get no entry from here.
     */
    public void init() {
        for (int i = 0; i < mItemList.size(); i++) {
            isExpanded.put(i, false);
        }
    }
    @Override
    public int getCount() {
        // With 2 entries and 5 items, three false values are appended; a list already as long as
        // the items or longer is left as it is.
        if (mItemList != null && mItemList.size() > 0) {
            for (int i = mPositionShowList.size(); i < mItemList.size(); i++) {
                mPositionShowList.add(false);
            }
        }
        return mItemList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        // Views are found once per inflated row and cached in the tag; reused rows take the holder
        // from the tag, so every field below is reset on each bind.
        if (convertView == null) {
            _Holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_origin_car_list, parent, false);
            _Holder.tv_origin_value_RGB = (TextView) convertView.findViewById(R.id.tv_origin_value_RGB);
            _Holder.tv_origin_value_L = (TextView) convertView.findViewById(R.id.tv_origin_value_L);
            _Holder.tv_origin_value_A = (TextView) convertView.findViewById(R.id.tv_origin_value_A);
            _Holder.tv_origin_value_B = (TextView) convertView.findViewById(R.id.tv_origin_value_B);
            _Holder.tv_origin_value_time = (TextView) convertView.findViewById(R.id.tv_origin_value_time);
            _Holder.iv_showmore_icon = (ImageView) convertView.findViewById(R.id.iv_showmore_icon);
            _Holder.iv_delete_icon = (ImageView) convertView.findViewById(R.id.iv_delete_icon);
            _Holder.ll_remote_match_more = (LinearLayout) convertView.findViewById(R.id.ll_remote_match_more);

            _Holder.tv_collect_maker = (TextView) convertView.findViewById(R.id.tv_collect_maker);

            _Holder.tv_collect_auto = (TextView) convertView.findViewById(R.id.tv_collect_auto);
            _Holder.tv_collect_colorcode = (TextView) convertView.findViewById(R.id.tv_collect_colorcode);
            _Holder.tv_origin_value_carnum = (TextView) convertView.findViewById(R.id.tv_origin_value_carnum);
            _Holder.tv_origin_value_tel = (TextView) convertView.findViewById(R.id.tv_origin_value_tel);

            _Holder.tv_fy_origin_from = (TextView) convertView.findViewById(R.id.tv_fy_origin_from);
            _Holder.tv_fy_collect_maker = (TextView) convertView.findViewById(R.id.tv_fy_collect_maker);
            _Holder.tv_fy_collect_auto = (TextView) convertView.findViewById(R.id.tv_fy_collect_auto);
            _Holder.tv_fy_collect_colorcode = (TextView) convertView.findViewById(R.id.tv_fy_collect_colorcode);
            _Holder.tv_fy_origin_carnum = (TextView) convertView.findViewById(R.id.tv_fy_origin_carnum);
            _Holder.tv_fy_origin_tel = (TextView) convertView.findViewById(R.id.tv_fy_origin_tel);
            _Holder.tv_origin_value_from = (TextView) convertView.findViewById(R.id.tv_origin_value_from);

            convertView.setTag(_Holder);
        } else {
            _Holder = (ViewHolder) convertView.getTag();
        }
        OriginCarListBean.DataBean item = getItem(position);
            // Color.parseColor needs a known color form, so getRGB must give hex digits such as
            // FF8800, making #FF8800; anything else throws IllegalArgumentException, which the try
            // block further down does not cover.
            _Holder.tv_origin_value_RGB.setBackgroundColor(Color.parseColor("#"+item.getRGB()));
            _Holder.tv_origin_value_L.setText(LanguageLocal.ConvertDoubleToStringWithCurent(item.getL(),2));
            _Holder.tv_origin_value_A.setText(LanguageLocal.ConvertDoubleToStringWithCurent(item.getA(),2));
            _Holder.tv_origin_value_B.setText(LanguageLocal.ConvertDoubleToStringWithCurent(item.getB(),2));
            _Holder.tv_origin_value_time.setText(item.getCreatedTime());

            _Holder.tv_collect_maker.setText(""+item.getManufacturer() == null ? "" : item.getManufacturer());
            _Holder.tv_collect_auto.setText("" + item.getAuto() ==null?"":item.getAuto());
            _Holder.tv_collect_colorcode.setText("" + item.getStandardCode() == null ? "" : item.getStandardCode() );
            _Holder.tv_origin_value_carnum.setText("" + item.getCarNumber() ==null?"":item.getCarNumber());
            _Holder.tv_origin_value_tel.setText("" + item.getContact() ==null?"":item.getContact());
            // Sources 0 and 1 pick translated labels, with the key itself passed as the English
            // text; any other value is shown as its number, so source 3 appears as 3.
            if(item.getDataSource() == 0) {
                _Holder.tv_origin_value_from.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_source_search_color", "Lbl_source_search_color"));

            }else if(item.getDataSource() == 1){
                _Holder.tv_origin_value_from.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_source_search_collect", "Lbl_source_search_collect"));

            }else{
                _Holder.tv_origin_value_from.setText("" + item.getDataSource());

            }

            // Labels are set on every bind; the car-number and contact labels get no colon
            // appended, the others do.
            _Holder.tv_fy_collect_colorcode.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_colorcode", "Code") + ":");
            _Holder.tv_fy_collect_maker.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_maker", "MFR") + ":");
            _Holder.tv_fy_collect_auto.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_auto", "Model") + ":");

            _Holder.tv_fy_origin_carnum.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_origin_car_carnumber", "CarNumber"));
            _Holder.tv_fy_origin_tel.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_origin_car_contect", "Contact"));
            _Holder.tv_fy_origin_from.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_source_from", "Source") + ":");


            // A fresh btClick per bind keeps the listener's position in step with the row a
            // recycled icon now shows.
            _Holder.iv_showmore_icon.setOnClickListener(new btClick(position));
            // A position missing from isExpanded is shown collapsed. The catch only logs any other
            // exception.
            try {
                if(Boolean.TRUE.equals(isExpanded.get(position))){
                    _Holder.ll_remote_match_more.setVisibility(View.VISIBLE);
                    _Holder.iv_showmore_icon.setRotation(180);
                }
                else {
                    _Holder.ll_remote_match_more.setVisibility(View.GONE);
                    _Holder.iv_showmore_icon.setRotation(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        // The tag carries the position for the delete listener and is rewritten each bind, since
        // recycled icons move between positions.
        _Holder.iv_delete_icon.setOnClickListener(this);
        _Holder.iv_delete_icon.setTag(position);

        return convertView;
    }
    /**
     * Sets every current position in isCheckMap to isCheck. For example, 2 items with isCheck = false gives
     * {0:false, 1:false}.
     */
    public void initCheck(boolean isCheck){
        for (int i = 0; i < mItemList.size(); i++){
            isCheckMap.put(i, isCheck);
        }
    }
    /**
     * Hands out the live map, so changes by the caller show up in the adapter's check state.
     */
    public Map<Integer,Boolean> getMap(){

        return isCheckMap;
    }
    /**
     * Removes by index and moves later position keys down by one. No refresh happens here.
     */
    public void removeData(int position) {
        mItemList.remove(position);
        shiftKeysDown(isExpanded, position);
        shiftKeysDown(isCheckMap, position);
    }
    /**
     * After this, no position has a check entry until initCheck runs again.
     */
    public void clearIsCheckMap() {
        isCheckMap.clear();
    }
    public OnDeleteClickListener mDeleteClickListener;

    public interface OnDeleteClickListener {
        void itemDeleteClick(View v);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mDeleteClickListener = listener;
    }
    /**
     * Passes delete taps straight on, so setOnDeleteClickListener must be called before any delete
     * icon is tapped.
     */
    @Override
    public void onClick(View v) {
        mDeleteClickListener.itemDeleteClick(v);
    }

    /**
     * Flips the stored state for one position and asks the list to rebind, so each row redraws
     * from isExpanded.
     */
    public class btClick implements View.OnClickListener {
        private int position;

        public btClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == _Holder.iv_showmore_icon.getId()) {
                // A missing key counts as collapsed: a position added after construction, say 4,
                // stores 4:true on its first tap.
                if (!Boolean.TRUE.equals(isExpanded.get(position))) {
                    isExpanded.put(position, true);
                    _Holder.ll_remote_match_more.setVisibility(View.VISIBLE);
                    _Holder.iv_showmore_icon.setRotation(180);
                } else if (isExpanded.get(position)) {
                    isExpanded.put(position, false);
                    _Holder.ll_remote_match_more.setVisibility(View.GONE);
                    _Holder.iv_showmore_icon.setRotation(0);
                }
                notifyDataSetChanged();

            }
        }

    }
    /**
     * Caches one inflated row's views: the swatch and value texts, the fold-out values and labels,
     * the fold-out layout and both icons.
     */
    public static class ViewHolder {

        public TextView tv_origin_value_RGB, tv_origin_value_L, tv_origin_value_A,tv_origin_value_B,tv_origin_value_time;
        private LinearLayout ll_remote_match_more;

        private TextView tv_collect_maker,tv_collect_auto,tv_collect_colorcode,tv_origin_value_carnum,tv_origin_value_tel,tv_origin_value_from;
        private TextView tv_fy_collect_maker, tv_fy_collect_auto, tv_fy_collect_colorcode,tv_fy_origin_from,
        tv_fy_origin_carnum,tv_fy_origin_tel;

        private ImageView iv_showmore_icon,iv_delete_icon;

    }



}
