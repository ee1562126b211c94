/*
 * Binds saved formula records to expandable list rows. Each row shows brand, product, code and
 * version, plus a fold-out section with maker, model, color code and description under translated
 * labels. getView inflates or reuses a row, fills it from getItem, and draws the fold-out from the
 * static isExpanded map. A tap on the arrow icon goes to a btClick, which flips that map entry and
 * calls notifyDataSetChanged so every visible row redraws from it. Because isExpanded is static,
 * every instance of this adapter shares one expansion state keyed by position, and delete-icon
 * taps go to the listener set through setOnDeleteClickListener.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.CollectResultDataBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectListAdapter extends AdapterBase<CollectResultDataBean> implements View.OnClickListener {

    List<CollectResultDataBean> mList = new ArrayList<>();
    /**
     * Padded with false by getCount until it has at least one entry per item; it is never trimmed
     * when items are removed.
     */
    List<Boolean> mPositionShowList = new ArrayList<>();
    private Boolean isItemShowAll = false;
    /**
     * Static, so it is shared by all instances of this class and outlives any one adapter; keys
     * are row positions, and a missing key is read as collapsed.
     */
    public static Map<Integer,Boolean> isExpanded = new HashMap();
    /**
     * Per-position check flags, separate from isExpanded and not static; getMap hands out this
     * same map object.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private Context context;
    public boolean[] checks;
    /**
     * Holds the ViewHolder of the row most recently bound in getView; btClick reads it when a tap
     * arrives.
     */
    ViewHolder _Holder;

    private int mPosition;

    /**
     * init and initCheck run after the base constructor and read mItemList, so they seed only the
     * positions present at that moment.
     */
    public MyCollectListAdapter(Context context) {
        super(context);
        this.context = context;
        init();
        initCheck(false);
    }

    /**
     * Because isExpanded is static, init here resets positions 0 to n-1 to collapsed for every
     * live instance, not only this one; mList is set last, after both maps are seeded.
     */
    public MyCollectListAdapter(Context context, List<CollectResultDataBean> list) {
        super(context, list);
        this.context = context;
        init();
        initCheck(false);
        mList = list;

    }
    /**
     * Seeds isExpanded with false (collapsed) for every position in the list at construction time.
     * Positions added to the list later get no entry from here.
     */
    public void init() {
        for (int i = 0; i < mItemList.size(); i++) {
            isExpanded.put(i, false);
        }
    }
    @Override
    public int getCount() {
        // Pads mPositionShowList up to the item count: with 1 entry and 4 items it appends three
        // false values, giving 4; if it already has more entries than items, nothing changes.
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
        // The first pass for a row inflates the layout and looks up each view once, storing them
        // in a ViewHolder tag; a recycled convertView reuses that holder, so every field below
        // must be set on each call to replace values left by the previous row.
        if (convertView == null) {
            _Holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_collect_formula, parent, false);
            _Holder.tv_remote_match_brand = (TextView) convertView.findViewById(R.id.tv_remote_match_brand);
            _Holder.tv_remote_match_product = (TextView) convertView.findViewById(R.id.tv_remote_match_product);
            _Holder.tv_remote_match_ytcode = (TextView) convertView.findViewById(R.id.tv_remote_match_ytcode);
            _Holder.tv_remote_match_version = (TextView) convertView.findViewById(R.id.tv_remote_match_version);
            _Holder.iv_showmore_icon = (ImageView) convertView.findViewById(R.id.iv_showmore_icon);
            _Holder.iv_delete_icon = (ImageView) convertView.findViewById(R.id.iv_delete_icon);
            _Holder.ll_remote_match_more = (LinearLayout) convertView.findViewById(R.id.ll_remote_match_more);

            _Holder.tv_collect_maker = (TextView) convertView.findViewById(R.id.tv_collect_maker);

            _Holder.tv_collect_auto = (TextView) convertView.findViewById(R.id.tv_collect_auto);
            _Holder.tv_collect_colorcode = (TextView) convertView.findViewById(R.id.tv_collect_colorcode);
            _Holder.tv_collect_colordes = (TextView) convertView.findViewById(R.id.tv_collect_colordes);

            _Holder.tv_fy_collect_maker = (TextView) convertView.findViewById(R.id.tv_fy_collect_maker);
            _Holder.tv_fy_collect_auto = (TextView) convertView.findViewById(R.id.tv_fy_collect_auto);
            _Holder.tv_fy_collect_colorcode = (TextView) convertView.findViewById(R.id.tv_fy_collect_colorcode);
            _Holder.tv_fy_collect_colordes = (TextView) convertView.findViewById(R.id.tv_fy_collect_colordes);

            _Holder.tv_remote_match_brand_fy = (TextView) convertView.findViewById(R.id.tv_remote_match_brand_fy);
            _Holder.tv_remote_match_product_fy = (TextView) convertView.findViewById(R.id.tv_remote_match_product_fy);
            _Holder.tv_remote_match_ytcode_fy = (TextView) convertView.findViewById(R.id.tv_remote_match_ytcode_fy);
            _Holder.tv_remote_match_version_fy = (TextView) convertView.findViewById(R.id.tv_remote_match_version_fy);

            _Holder.tv_show_mfr = (TextView) convertView.findViewById(R.id.tv_show_mfr);
            _Holder.tv_show_auto = (TextView) convertView.findViewById(R.id.tv_show_auto);
            _Holder.tv_show_colorcode = (TextView) convertView.findViewById(R.id.tv_show_colorcode);
            _Holder.tv_show_des = (TextView) convertView.findViewById(R.id.tv_show_des);

            convertView.setTag(_Holder);
        } else {
            _Holder = (ViewHolder) convertView.getTag();
        }
        CollectResultDataBean item = getItem(position);
            // Record values fill the always-visible summary line; the fold-out texts below are set
            // even while that section is hidden, so the row is complete in whichever state it is
            // drawn.
            _Holder.tv_remote_match_brand.setText(item.getBrandName());
            _Holder.tv_remote_match_product.setText(item.getProductName());
            _Holder.tv_remote_match_ytcode.setText(item.getInnerCode());
            _Holder.tv_remote_match_version.setText(item.getFormulaVersionDate());

            _Holder.tv_collect_maker.setText(""+item.getManufacture() == null ? "" : item.getManufacture());
            _Holder.tv_collect_auto.setText("" + item.getAuto() ==null?"":item.getAuto());
            _Holder.tv_collect_colorcode.setText("" + item.getStandardCode() == null ? "" : item.getStandardCode() );
            _Holder.tv_collect_colordes.setText("" + item.getColorDescribe() ==null?"":item.getColorDescribe());

            // The tv_show_ views get the same maker, model, code and description values as the
            // tv_collect_ views above.
            _Holder.tv_show_mfr.setText("" + item.getManufacture() == null ? "" : item.getManufacture());
            _Holder.tv_show_auto.setText("" + item.getAuto() ==null?"":item.getAuto());
            _Holder.tv_show_colorcode.setText("" + item.getStandardCode() == null ? "" : item.getStandardCode() );
            _Holder.tv_show_des.setText(""+item.getColorDescribe() != null ? item.getColorDescribe() : "");

            // Each label comes from UICommUtility.getTranslateControlValue with a page name, a key
            // and an English text, and gets a colon appended; all are set on every bind, reused
            // rows included.
            _Holder.tv_fy_collect_colorcode.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_colorcode", "Code") + ":");
            _Holder.tv_fy_collect_colordes.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_colordes", "Describe") + ":");
            _Holder.tv_fy_collect_maker.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_maker", "MFR") + ":");
            _Holder.tv_fy_collect_auto.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_auto", "Model") + ":");

            _Holder.tv_remote_match_brand_fy.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_brand", "Brand") + ":");
            _Holder.tv_remote_match_product_fy.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_product", "Product") + ":");
            _Holder.tv_remote_match_ytcode_fy.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_ytcode", "YTCode") + ":");
            _Holder.tv_remote_match_version_fy.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_version", "Version") + ":");


            // A new btClick is attached on every bind so a recycled icon carries the position it
            // now shows, not the one it was inflated for.
            _Holder.iv_showmore_icon.setOnClickListener(new btClick(position));
            // If isExpanded has no entry for this position, the row is shown collapsed. The catch
            // only logs any other exception.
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
        // The adapter itself handles delete taps, and the tag carries the position so the
        // OnDeleteClickListener can read which row was hit; the tag is rewritten each bind for the
        // same recycling reason as the btClick above.
        _Holder.iv_delete_icon.setOnClickListener(this);
        _Holder.iv_delete_icon.setTag(position);

        return convertView;
    }
    /**
     * Sets every current position in isCheckMap to isCheck. For example, 3 items with isCheck = true gives
     * {0:true, 1:true, 2:true}. Keys at or past the list size are left as they were.
     */
    public void initCheck(boolean isCheck){
        for (int i = 0; i < mItemList.size(); i++){
            isCheckMap.put(i, isCheck);
        }
    }
    /**
     * Returns the map itself, so a caller that changes it changes the adapter's check state
     * directly.
     */
    public Map<Integer,Boolean> getMap(){

        return isCheckMap;
    }
    /**
     * Removes by index through List.remove(int). isExpanded entries after the removed position are
     * shifted down by one; isCheckMap is not re-keyed, and no refresh happens here.
     */
    public void removeData(int position) {
        mItemList.remove(position);
        shiftKeysDown(isExpanded, position);

    }
    /**
     * Leaves no keys at all until initCheck runs again.
     */
    public void clearIsCheckMap() {
        isCheckMap.clear();
    }
    public OnDeleteClickListener mDeleteClickListener;

    /**
     * Implemented by the screen that owns the list; the View it receives is the tapped delete
     * icon, whose tag holds the row position.
     */
    public interface OnDeleteClickListener {
        void itemDeleteClick(View v);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mDeleteClickListener = listener;
    }
    /**
     * Delete taps go straight to mDeleteClickListener, so setOnDeleteClickListener must be called
     * before any row's delete icon is tapped.
     */
    @Override
    public void onClick(View v) {
        mDeleteClickListener.itemDeleteClick(v);
    }

    /**
     * Flips the stored state for one position, then asks the list to rebind its rows so each one
     * redraws from isExpanded.
     */
    public class btClick implements View.OnClickListener {
        private int position;

        public btClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == _Holder.iv_showmore_icon.getId()) {
                // A missing key counts as collapsed, so a position that init never seeded stores
                // true on its first tap; for example, a row added after construction at position 5
                // gets the entry 5:true.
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
     * Caches one inflated row's views: the value texts, their _fy label texts, the tv_show_
     * copies, the fold-out layout and the two icons.
     */
    public static class ViewHolder {

        public TextView tv_remote_match_brand,tv_remote_match_product,tv_remote_match_ytcode,tv_remote_match_version;
        private LinearLayout ll_remote_match_more;

        private TextView tv_collect_maker,tv_collect_auto,tv_collect_colorcode,tv_collect_colordes;
        private TextView tv_fy_collect_maker,tv_fy_collect_auto,tv_fy_collect_colorcode,tv_fy_collect_colordes,tv_remote_match_brand_fy
        ,tv_remote_match_product_fy,tv_remote_match_ytcode_fy,tv_remote_match_version_fy;

        private ImageView iv_showmore_icon,iv_delete_icon;
        private TextView tv_show_mfr,tv_show_auto,tv_show_colorcode,tv_show_des;


    }



}
