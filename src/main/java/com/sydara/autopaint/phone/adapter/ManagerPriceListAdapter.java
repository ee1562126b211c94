/*
 * Binds price entries to list rows that show code, name, brand, dates and prices, each row with a
 * selection checkbox and a detail block that can be shown or hidden. getView reads each entry
 * through getItem and formats numbers to two decimals, turning the decimal point into a comma when
 * the stored default separator is a comma. It fills the labels from UICommUtility translations
 * with English fallbacks. The checked and expanded flags live in maps keyed by position: init and
 * initCheck seed them, and getView defaults a missing entry to false, so recycled row views are
 * restored from the maps on every bind. A click on a row's show-more area flips that row's
 * expanded flag and calls notifyDataSetChanged to redraw the list.
 */
package com.sydara.autopaint.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.PriceSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the price list rows. Each row has a selection checkbox and an expandable detail
 * block. Selection state lives in isCheckMap and expanded state lives in isExpanded, both keyed by
 * list position, because row views are recycled.
 */
public class ManagerPriceListAdapter extends AdapterBase<PriceSearchBean.DataBean> {
    public boolean[] checks;
    List<PriceSearchBean.DataBean> mList = new ArrayList<>();
    private int mPosition;
    /**
     * mPositionShowList only grows: getCount pads it with false entries until it is as long as
     * mItemList.
     */
    private Context context; List<Boolean> mPositionShowList = new ArrayList<>();
    /**
     * Position to checked state. getView writes to it from each checkbox listener, and getMap
     * hands out this same object, so callers see the selection live.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();

    /**
     * Seeds an expanded entry and an unchecked entry for every position in mItemList at this
     * moment; positions added later get their entries lazily in getView.
     */
    public ManagerPriceListAdapter(Context context) {
        super(context);
        this.context = context;
        init();
        initCheck(false);
        // Both preferences default to an empty string, and getView reads them on every bind.
        // defDot chooses the decimal separator and defCurrency is added to the price labels.
        defDot = PrefUtils.getString(context, "default_dot", "");
        defCurrency = PrefUtils.getString(context, "default_currency", "");
    }

    /**
     * Unlike the one-argument constructor, this one does not call initCheck, so checked entries
     * are created as false the first time getView binds each position.
     */
    public ManagerPriceListAdapter(Context context, List<PriceSearchBean.DataBean> datas) {
        super(context, datas);
        this.context = context;
        this.mList = datas;
        init();
        defDot = PrefUtils.getString(context, "default_dot", "");
        defCurrency = PrefUtils.getString(context, "default_currency", "");
    }

    private Boolean isItemShowAll = false;

    //每一个ITEM状态控制的map
    public static Map<Integer, Boolean> isExpanded = new HashMap<>();

    /**
     * Writes false for positions 0 to size-1 of the static isExpanded map, which every instance
     * shares, so constructing a new adapter collapses any row a previous instance had expanded at
     * those positions.
     */
    public void init() {
        for (int i = 0; i < mItemList.size(); i++) {
            isExpanded.put(i, false);
        }
    }

    @Override
    public int getCount() {
        if (mItemList != null && mItemList.size() > 0) {
            // Starts at the current list length, so only the missing tail is added. With 3 entries
            // and 5 items, positions 3 and 4 get false; a shorter item list leaves the extra
            // entries in place.
            for (int i = mPositionShowList.size(); i < mItemList.size(); i++) {
                mPositionShowList.add(false);
            }
        }
        return mItemList.size();
    }

    ViewHolder _Holder;
    String defDot;
    String defCurrency;

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        if (convertView == null) {
            _Holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_manager_price, parent, false);

            _Holder.cb_price_single = (CheckBox) convertView.findViewById(R.id.cb_price_single);
            _Holder.tv_price_code = (TextView) convertView.findViewById(R.id.tv_price_code);
            _Holder.tv_price_name = (TextView) convertView.findViewById(R.id.tv_price_name);
            _Holder.tv_price_real_value = (TextView) convertView.findViewById(R.id.tv_price_real_value);
            _Holder.ll_showmore_button = (LinearLayout) convertView.findViewById(R.id.ll_showmore_button);
            _Holder.tv_showmore_text = (TextView) convertView.findViewById(R.id.tv_showmore_text);
            _Holder.iv_showmore_icon = (ImageView) convertView.findViewById(R.id.iv_showmore_icon);
            _Holder.ll_price_more = (LinearLayout) convertView.findViewById(R.id.ll_price_more);
            _Holder.tv_price_guige = (TextView) convertView.findViewById(R.id.tv_price_guige);
            _Holder.tv_price_modify_time = (TextView) convertView.findViewById(R.id.tv_price_modify_time);
            _Holder.tv_price_create_time = (TextView) convertView.findViewById(R.id.tv_price_create_time);
            _Holder.tv_price_brand = (TextView) convertView.findViewById(R.id.tv_price_brand);
            _Holder.tv_price_xishu = (TextView) convertView.findViewById(R.id.tv_price_xishu);
            _Holder.tv_price_mianjia = (TextView) convertView.findViewById(R.id.tv_price_mianjia);
            _Holder.tv_fy_guige = (TextView) convertView.findViewById(R.id.tv_fy_guige);

            _Holder.tv_fy_create_time = (TextView) convertView.findViewById(R.id.tv_fy_create_time);

            _Holder.tv_fy_modify_time = (TextView) convertView.findViewById(R.id.tv_fy_modify_time);

            _Holder.tv_fy_xishu = (TextView) convertView.findViewById(R.id.tv_fy_xishu);

            _Holder.tv_fy_mianjia = (TextView) convertView.findViewById(R.id.tv_fy_mianjia);

            _Holder.tv_fy_shijia = (TextView) convertView.findViewById(R.id.tv_fy_shijia);


            convertView.setTag(_Holder);
        } else {
            _Holder = (ViewHolder) convertView.getTag();
        }


        PriceSearchBean.DataBean item = getItem(position);
        _Holder.tv_price_code.setText("" + item.getColorantCode());

        _Holder.tv_price_name.setText(item.getColorantName() + "");


        _Holder.tv_price_brand.setText("" + item.getBrandName());


        // Keeps the first ten characters of each timestamp string; a string shorter than ten
        // characters makes substring throw StringIndexOutOfBoundsException.
        _Holder.tv_price_modify_time.setText(item.getSystemDate().substring(0, 10) + "");

        _Holder.tv_price_create_time.setText(item.getCreatedDate().substring(0, 10) + "");
        // Both the ASCII comma and the full-width comma select the comma branch; any other value,
        // including the empty default, keeps the decimal point.
        if (!",".equals(defDot) && !"，".equals(defDot)) {
            _Holder.tv_price_real_value.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getColorantMarketingPrice(), 2));
            _Holder.tv_price_guige.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getCanSize(), 2) + item.getUnitName());
            // The rate is stored as a fraction and shown as a percentage: a rate of 0.15 becomes
            // 15 before it is formatted to two decimals.
            _Holder.tv_price_xishu.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getColorantPriceRate() * 100, 2) + "");
            _Holder.tv_price_mianjia.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getColorantPrice1(), 2) + "");
        } else {
        // Every "." in the formatted text is replaced, so if the formatter returns "12.50" the row
        // shows "12,50".
        _Holder.tv_price_real_value.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getColorantMarketingPrice(), 2).replace(".", ","));
        _Holder.tv_price_guige.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getCanSize(), 2).replace(".", ",") + item.getUnitName());
        _Holder.tv_price_xishu.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getColorantPriceRate() * 100, 2).replace(".", ",") + "");
        _Holder.tv_price_mianjia.setText(LanguageLocal.ConvertDoubleToStringWithEn(item.getColorantPrice1(), 2).replace(".", ",") + "");
        }

        _Holder.tv_fy_guige.setText(UICommUtility.getTranslateControlValue("PriceManagementPage", "Lbl_pricemanagement_guige", "Can Size") + ": ");
        _Holder.tv_fy_create_time.setText(UICommUtility.getTranslateControlValue("PriceManagementPage", "Lbl_pricemanagement_create_time", "Create Time: "));
        _Holder.tv_fy_modify_time.setText(UICommUtility.getTranslateControlValue("PriceManagementPage", "Lbl_pricemanagement_modify_time", "Modify Time: "));
        _Holder.tv_fy_xishu.setText(UICommUtility.getTranslateControlValue("PriceManagementPage", "Lbl_pricemanagement_rate", "Price Rate") + "(%): ");
        _Holder.tv_fy_mianjia.setText(UICommUtility.getTranslateControlValue("PriceManagementPage", "Lbl_pricemanagement_mianjia", "List Price") + "(" + defCurrency + "): ");
        _Holder.tv_fy_shijia.setText(UICommUtility.getTranslateControlValue("PriceManagementPage", "Lbl_pricemanagement_shijia", "Selling Price") + "(" + defCurrency + "): ");


        // The show-more text is hidden on each bind; only onClick makes it visible, until the next
        // rebind hides it again.
        _Holder.tv_showmore_text.setVisibility(View.GONE);
        // A new listener is built on each bind so that the captured position matches the item this
        // recycled view now shows.
        _Holder.ll_showmore_button.setOnClickListener(new btClick(position));


        // Defaulting a missing entry to false lets the comparisons below unbox it without a
        // NullPointerException. It also ensures the entry exists before btClick reads it.
        if (isExpanded.get(position) == null) {
            isExpanded.put(position, false);
        }
        if (isExpanded.get(position) == false) {
            _Holder.ll_price_more.setVisibility(View.GONE);
            _Holder.iv_showmore_icon.setRotation(0);
        } else if (isExpanded.get(position) == true) {
            _Holder.ll_price_more.setVisibility(View.VISIBLE);
            _Holder.iv_showmore_icon.setRotation(180);
        }

        // The listener is replaced before setChecked below. Otherwise the listener left from the
        // view's previous position would catch the change that setChecked fires and write it under
        // the wrong position.
        _Holder.cb_price_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMap.put(position, isChecked);
            }
        });

        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }

        // This call fires the listener just set, which only writes the same value back under the
        // same position.
        _Holder.cb_price_single.setChecked(isCheckMap.get(position));//更新页面上对应的checkbox

        return convertView;
    }

    private static class ViewHolder {
        private CheckBox cb_price_single;

        private TextView tv_price_code;
        private TextView tv_price_brand;
        private TextView tv_price_name;
        private TextView tv_price_real_value;
        private TextView tv_showmore_text;
        private ImageView iv_showmore_icon;
        private LinearLayout ll_price_more;
        private LinearLayout ll_showmore_button;
        private TextView tv_price_guige;
        private TextView tv_fy_guige;
        private TextView tv_price_modify_time;
        private TextView tv_price_create_time;
        private TextView tv_fy_create_time;
        private TextView tv_fy_modify_time;
        private TextView tv_price_xishu;
        private TextView tv_price_mianjia;
        private TextView tv_fy_xishu;
        private TextView tv_fy_mianjia;
        private TextView tv_fy_shijia;
    }

    /**
     * Holds the position captured at bind time, so one click toggles only that position's flag in
     * isExpanded.
     */
    public class btClick implements View.OnClickListener {
        private int position;

        public btClick(int position) {
            this.position = position;
        }

        /**
         * Flips the expanded state for this position, then rebinds the list so getView redraws
         * every row from isExpanded.
         */
        @Override
        public void onClick(View v) {
            // The id comparison accepts the click whenever the clicked view has the show-more
            // container's id.
            if (v.getId() == _Holder.ll_showmore_button.getId()) {
                // The entry is never null here, because the getView call that attached this
                // listener had already stored a value for the position.
                if (isExpanded.get(position) == false) {
                    isExpanded.put(position, true);
                    _Holder.ll_price_more.setVisibility(View.VISIBLE);
                    _Holder.tv_showmore_text.setText(UICommUtility.getTranslateControlValue("PriceManager", "Lbl_manageradapter_close", "Close") );
                    _Holder.tv_showmore_text.setTextColor(Color.parseColor("#268CDB"));
                    _Holder.tv_showmore_text.setVisibility(View.VISIBLE);
                    _Holder.iv_showmore_icon.setRotation(180);
                } else if (isExpanded.get(position) == true) {
                    isExpanded.put(position, false);
                    _Holder.ll_price_more.setVisibility(View.GONE);
                    _Holder.tv_showmore_text.setText(UICommUtility.getTranslateControlValue("PriceManager", "Lbl_manageradapter_open", "Open"));
                    _Holder.tv_showmore_text.setTextColor(Color.parseColor("#4D4D4D"));
                    _Holder.tv_showmore_text.setVisibility(View.VISIBLE);
                    _Holder.iv_showmore_icon.setRotation(0);
                }
                // The rebind redraws every visible row from isExpanded, so the flag stored above
                // is what the list shows after the click.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the same checked value for every position currently in mItemList; initCheck(true)
     * selects them all.
     */
    public void initCheck(boolean isCheck) {
        for (int i = 0; i < mItemList.size(); i++) {
            isCheckMap.put(i, isCheck);
        }

    }

    public Map<Integer, Boolean> getMap() {
        return isCheckMap;
    }

    /**
     * 清除isCheckMap里的值
     */
    public void clearIsCheckMap() {
        // Once cleared, every row reads as unchecked, because getView re-seeds each missing entry
        // with false on its next bind.
        isCheckMap.clear();
    }

    /*
    * 刷新UI界面
    * */
    public void ReFreshUI() {
        notifyDataSetChanged();
    }
}
