/*
 * Renders a list of color records, each row showing codes, maker, car and a color swatch, with a
 * collapsible detail section toggled by a show-more button. The expanded state lives in the static
 * isExpanded map keyed by position: getView reads it on every bind, and btClick flips it before
 * calling notifyDataSetChanged. Because the map is static, every instance of this adapter shares
 * it. init and initCheck seed isExpanded and isCheckMap with false for each item present when a
 * constructor runs, and removeData keeps isExpanded aligned with the list by shifting entries
 * after a removal.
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

public class ColorTaskListAdapter extends AdapterBase<FinalResultListBean.DataBean> {

    /**
     * Holds the holder of the row bound most recently, and btClick reads it when a click arrives.
     */
    ViewHolder _Holder;
    List<FinalResultListBean.DataBean> mList = new ArrayList<FinalResultListBean.DataBean>();
    List<Boolean> mPositionShowList = new ArrayList<Boolean>();
    private Boolean isItemShowAll = false;
    public boolean[] checks;
    /**
     * Being static, these expanded flags outlive any one adapter instance and are shared by all
     * instances.
     */
    public static Map<Integer, Boolean> isExpanded = new HashMap<Integer, Boolean>();


    public void init() {
        for (int i = 0; i < mItemList.size(); i++) {
            isExpanded.put(i, false);
        }
    }

    @Override
    public int getCount() {
        //判断mItemList有数据，有数据再执行
        if (mItemList != null && mItemList.size() > 0) {
            // Starts at the current size so existing flags are kept. For 3 stored flags and 5
            // items, two false entries are appended.
            for (int i = mPositionShowList.size(); i < mItemList.size(); i++) {
                mPositionShowList.add(false);
            }
        }
        return mItemList.size();
    }

    // Map集合保存check被选中的item
    private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();

    // 初始化Map的数据，全部保存为isCheck
    public void initCheck(boolean isCheck) {
        // Keys run from 0 to size-1 of the list at call time. Items added later have no key until
        // initCheck runs again.
        for (int i = 0; i < mItemList.size(); i++) {
            isCheckMap.put(i, isCheck);
        }
    }

    // 暴露给外部调用
    public Map<Integer, Boolean> getMap() {
        // Returns the map itself, so changes the caller makes are seen by this adapter too.
        return isCheckMap;
    }

    private int mPosition;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        mPosition = position;
        if (convertView == null) {
            _Holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.item_history_update, parent, false);
            _Holder.tv_history_innercolor = (TextView) convertView.findViewById(R.id.tv_history_innercolor);
            _Holder.tv_history_maker = (TextView) convertView.findViewById(R.id.tv_history_maker);
            _Holder.tv_history_standardcode = (TextView) convertView.findViewById(R.id.tv_history_standardcode);
            _Holder.tv_history_car = (TextView) convertView.findViewById(R.id.tv_history_car);

            _Holder.ll_showmore_button = (LinearLayout) convertView.findViewById(R.id.ll_showmore_button);
            _Holder.tv_showmore_text = (TextView) convertView.findViewById(R.id.tv_showmore_text);
            _Holder.iv_showmore_icon = (ImageView) convertView.findViewById(R.id.iv_showmore_icon);

            _Holder.ll_customer_more = (LinearLayout) convertView.findViewById(R.id.ll_customer_more);

            _Holder.tv_history_rgb = (TextView) convertView.findViewById(R.id.tv_history_rgb);
            _Holder.tv_history_colortype = (TextView) convertView.findViewById(R.id.tv_history_colortype);
            _Holder.tv_history_colordes = (TextView) convertView.findViewById(R.id.tv_history_colordes);
            _Holder.tv_history_year = (TextView) convertView.findViewById(R.id.tv_history_year);
            _Holder.tv_history_colorgroup = (TextView) convertView.findViewById(R.id.tv_history_colorgroup);

            _Holder.tv_fy_history_rgb= (TextView) convertView.findViewById(R.id.tv_fy_history_rgb);
            _Holder.tv_fy_history_colortype= (TextView) convertView.findViewById(R.id.tv_fy_history_colortype);
            _Holder.tv_fy_history_colordes= (TextView) convertView.findViewById(R.id.tv_fy_history_colordes);
            _Holder.tv_fy_history_year= (TextView) convertView.findViewById(R.id.tv_fy_history_year);
            _Holder.tv_fy_history_colorgroup= (TextView) convertView.findViewById(R.id.tv_fy_history_colorgroup);


            convertView.setTag(_Holder);
        } else {
            _Holder = (ViewHolder) convertView.getTag();
        }

        FinalResultListBean.DataBean bean = getItem(position);

        String mHexaColor = "";
        // A null rgb leaves the string empty, which fails the length check below and falls back to
        // black.
        if (bean.getRgb() != null) {
            mHexaColor = mHexaColor + bean.getRgb().trim();
        }


        // Only the length and the presence of '#' are checked. "#1A2B3C" (7 characters) and
        // "1A2B3C" (6) pass, while "#FFF" (4) is replaced.
        if ((mHexaColor.contains("#") && mHexaColor.length() != 7) || (!mHexaColor.contains("#") && mHexaColor.length() != 6)) {
            //代表颜色值不对 使用假值代替
            mHexaColor = "#000000";
        }


        _Holder.tv_history_innercolor.setText(bean.getInnerCode());
        _Holder.tv_history_maker.setText(bean.getManufacture());
        _Holder.tv_history_standardcode.setText(bean.getStandardCode());
        _Holder.tv_history_car.setText(bean.getAuto());

        // 六位颜色值没有#时补上，Color.parseColor需要#开头
        _Holder.tv_history_rgb.setBackgroundColor(Color.parseColor(mHexaColor.startsWith("#") ? mHexaColor : "#" + mHexaColor));
        _Holder.tv_history_colortype.setText(bean.getColorType());
        _Holder.tv_history_colordes.setText(bean.getColorDescribe());
        _Holder.tv_history_year.setText(bean.getYear());
        _Holder.tv_history_colorgroup.setText(bean.getColorGroup());

        // Each label comes from UICommUtility.getTranslateControlValue with a page name, a key and
        // English text, plus an appended colon. It is set on every bind, so a recycled row always
        // carries the current text.
        _Holder.tv_fy_history_rgb.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colorrgb","Color")+":");
        _Holder.tv_fy_history_colortype.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colortype","Coat")+":");
        _Holder.tv_fy_history_colordes.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colordes","Color Name")+":");
        _Holder.tv_fy_history_year.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_year","Year")+":");
        _Holder.tv_fy_history_colorgroup.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_colorgroup","Color Group")+":");



        _Holder.tv_showmore_text.setText(UICommUtility.getTranslateControlValue("PriceManager", "Lbl_manageradapter_open", "Open"));

        //设置按钮点击事件
        _Holder.ll_showmore_button.setOnClickListener(new btClick(position));
        // isExpanded.get returns null for a position with no entry; such a row is shown collapsed.
        try {
            // Both branches set visibility and rotation, because a recycled row may arrive still
            // expanded from another position.
            if (Boolean.TRUE.equals(isExpanded.get(position))) {


                _Holder.ll_customer_more.setVisibility(View.VISIBLE);
                //添加选中标志
                _Holder.iv_showmore_icon.setRotation(180);

            } else {

                _Holder.ll_customer_more.setVisibility(View.GONE);
                //去除选中标志
                _Holder.iv_showmore_icon.setRotation(0);

            }
        } catch (Exception es) {
            es.printStackTrace();
        }

        return convertView;
    }


    /**
     * This removes the item and shifts the expanded state of the rows after it. The caller must
     * call notifyDataSetChanged for the list to update.
     */
    public void removeData(int position) {
        // The caller must pass an index inside the list. Later flags are shifted so that each
        // remaining row keeps its own expanded state.
        mItemList.remove(position);
        // With flags {0:F,1:T,2:F,3:T} and position 1 removed, the loop copies key 2 to 1 and key
        // 3 to 2. Key 3 is then dropped, leaving {0:F,1:F,2:T}.
        for (int i = position; i < mItemList.size(); i++) {
            isExpanded.put(i, isExpanded.get(i + 1));
        }
        // After the removal the list size equals the old last index, so this drops the one key
        // that no row uses any more.
        isExpanded.remove(mItemList.size());
    }

    /**
     * Flips isExpanded for its position, then refreshes so every row is rebound from that map.
     */
    public class btClick implements View.OnClickListener {
        /**
         * Fixed when getView creates the listener. Each bind installs a new listener carrying the
         * row's current position.
         */
        private int position;

        public btClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Every row inflates the same layout, so this id matches for a click on any row's
            // show-more button.
            if (view.getId() == _Holder.ll_showmore_button.getId()) {
                if (!Boolean.TRUE.equals(isExpanded.get(position))) {
                    isExpanded.put(position, true);
                    _Holder.ll_customer_more.setVisibility(View.VISIBLE);
                    //添加选中标志
                    _Holder.iv_showmore_icon.setRotation(180);
                } else if (isExpanded.get(position) == true) {
                    isExpanded.put(position, false);
                    _Holder.ll_customer_more.setVisibility(View.GONE);
                    //去除选中标志
                    _Holder.iv_showmore_icon.setRotation(0);
                }
                //通知adapter刷新，重新绑定控件
                ColorTaskListAdapter.this.notifyDataSetChanged();
            }
        }

    }


    /**
     * Only isCheckMap is emptied. The expanded state in isExpanded stays as it is.
     */
    public void clearIsCheckMap() {
        isCheckMap.clear();
    }


    /**
     * Caches the row's child views: the four always-visible text fields, the show-more button with
     * its label and icon, the collapsible ll_customer_more section, and the detail values with
     * their tv_fy_ label views.
     */
    public static class ViewHolder {
        public TextView tv_history_innercolor;
        private TextView tv_history_maker;
        private TextView tv_history_standardcode;
        private TextView tv_history_car;
        private LinearLayout ll_showmore_button;
        private TextView tv_showmore_text;
        private ImageView iv_showmore_icon;
        private LinearLayout ll_customer_more;


        private TextView tv_history_rgb;
        private TextView tv_history_colortype;
        private TextView tv_history_colordes;
        private TextView tv_history_year;
        private TextView tv_history_colorgroup;

        private TextView tv_fy_history_rgb;
        private TextView tv_fy_history_colortype;
        private TextView tv_fy_history_colordes;
        private TextView tv_fy_history_year;
        private TextView tv_fy_history_colorgroup;
    }



    private Context context;

    public ColorTaskListAdapter(Context context) {
        super(context);
        this.context = context;
        // init and initCheck read mItemList as the base constructor left it, so they must run
        // after super. If that list is empty at this point, no keys are created.
        init();
        initCheck(false);
    }

    public ColorTaskListAdapter(Context context, List<FinalResultListBean.DataBean> list
    ) {

        super(context, list);
        this.context = context;
        init();
        initCheck(false);
        // mList is assigned after the maps are seeded, so the seeding sees only the base class's
        // list.
        this.mList = list;

    }

}
