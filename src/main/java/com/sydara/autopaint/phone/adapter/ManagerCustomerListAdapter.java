/*
 * Shows a list of customers, with each row giving the name, discount rate and city, a collapsible
 * detail panel (phone, address, email, zip code, remark) and a checkbox. Two kinds of per-position
 * state outlive view recycling: mPositionShowList holds whether each row's panel is expanded, and
 * isCheckMap holds the checkbox states, where a click leaves only the clicked position checked.
 * getCount pads the expand flags before getView reads them by index. Outer code reads the check
 * states through getMap and receives show-more button clicks through the listener given to a
 * constructor.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.CustomerSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerCustomerListAdapter extends AdapterBase<CustomerSearchBean.DataBean> {
    public boolean[] checks;
    /**
     * Set only by the second constructor; rows are read through getItem and the inherited
     * mItemList.
     */
    List<CustomerSearchBean.DataBean> mList = new ArrayList<CustomerSearchBean.DataBean>();
    /**
     * One expand flag per position, indexed in step with mItemList.
     */
    List<Boolean> mPositionShowList = new ArrayList<>();
    /**
     * Holds the value last written by an expand-icon click.
     */
    private Boolean isItemShowAll = false;   //当前条目是否展开
    //用HashMap存放选择的条目
    private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    private Context context;
    /**
     * The last position passed to getView.
     */
    private int mPosition;
    /**
     * Attached to every row's show-more button, whose tag holds that row's position.
     */
    private final View.OnClickListener listener;



    /**
     * Instantiates a new item list adapter.
     *
     * @param context the context
     */
    public ManagerCustomerListAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Writes a false check entry for each item the base class holds at this point.
        initCheck(false);

    }

    /**
     * Instantiates a new item list adapter.
     *
     * @param context the context
     * @param objects the objects
     */
    public ManagerCustomerListAdapter(Context context, View.OnClickListener listener, List<CustomerSearchBean.DataBean> objects) {
        // This constructor does not write any check entries; getView adds false for each position
        // as it is bound.
        super(context, objects);
        this.context = context;
        this.listener = listener;
        this.mList = objects;
    }

    /**
     * Adds a false expand flag for each position that has none yet, so each position has an entry
     * before an expand click reads it by index.
     */
    @Override
    public int getCount() {
        if (mItemList != null && mItemList.size()>0){
            // Starts from the current flag count, so existing flags are kept and only new
            // positions get false; for example, 3 flags and 5 items adds two.
            for (int i=mPositionShowList.size();i<mItemList.size();i++){
                mPositionShowList.add(false);
            }
        }
        return mItemList.size();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mPosition = position;
        ViewHolder holder;
        View viewToUse;
        // Inflates the row and caches its child views only when no recycled view is given;
        // otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            final LayoutInflater layoutInflater = getLayoutInflater();
            viewToUse = layoutInflater.inflate(R.layout.item_manager_customer, parent, false);
            holder.cb_customer_single = (CheckBox)viewToUse.findViewById(R.id.cb_customer_single);



            holder.tv_customer_name = (TextView)viewToUse.findViewById(R.id.tv_customer_name);
            holder.tv_customer_rate = (TextView)viewToUse.findViewById(R.id.tv_customer_rate);
            holder.tv_customer_city = (TextView)viewToUse.findViewById(R.id.tv_customer_city);
            holder.ll_showmore_button = (LinearLayout)viewToUse.findViewById(R.id.ll_showmore_button);
            holder.tv_showmore_text = (TextView)viewToUse.findViewById(R.id.tv_showmore_text);
            holder.iv_showmore_icon = (ImageView)viewToUse.findViewById(R.id.iv_showmore_icon);
            holder.ll_customer_more = (LinearLayout)viewToUse.findViewById(R.id.ll_customer_more);
            holder.tv_customer_tel = (TextView)viewToUse.findViewById(R.id.tv_customer_tel);
            holder.tv_customer_address = (TextView)viewToUse.findViewById(R.id.tv_customer_address);
            holder.tv_customer_email = (TextView)viewToUse.findViewById(R.id.tv_customer_email);
            holder.tv_customer_zcode = (TextView)viewToUse.findViewById(R.id.tv_customer_zcode);
            holder.tv_customer_remark = (TextView)viewToUse.findViewById(R.id.tv_customer_remark);

            holder.tv_fy_customer_address = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_address);
            holder.tv_fy_customer_email = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_email);
            holder.tv_fy_customer_zcode = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_zcode);
            holder.tv_fy_customer_remark = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_remark);
            holder.tv_fy_customer_city = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_city);

            viewToUse.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            viewToUse = convertView;
        }
        final ViewHolder capturedHolder = holder;
        CustomerSearchBean.DataBean model = getItem(position);


        // Null fields show as empty text rather than passing null to setText.
        holder.tv_customer_name.setText(model.getCustomerName()==null?"":model.getCustomerName());
        // The discount is scaled by 100 before formatting, so 0.85 is passed as 85.0.
        holder.tv_customer_rate.setText(LanguageLocal.ConvertDoubleToStringWithCurent(model.getDiscount()*100, 2));
        holder.tv_customer_city.setText(model.getCity()==null?"":model.getCity());
        holder.tv_customer_address.setText(model.getAddress()==null?"":model.getAddress());
        holder.tv_customer_tel.setText(model.getPhone()==null?"":model.getPhone());
        holder.tv_customer_zcode.setText(model.getZipCode()==null?"":model.getZipCode());
        holder.tv_customer_email.setText(model.getEmail()==null?"":model.getEmail());
        holder.tv_customer_remark.setText(model.getRemark()==null?"":model.getRemark());

        // Each label is looked up by page name and key, with an English text as the third
        // argument, and gets ": " appended.
        holder.tv_fy_customer_address.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_address","Address")+": ");
        holder.tv_fy_customer_email.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_email","Email")+": ");
        holder.tv_fy_customer_zcode.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_youbian","Zipcode")+": ");
        holder.tv_fy_customer_remark.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_remark","Remark")+": ");
        holder.tv_showmore_text.setText(UICommUtility.getTranslateControlValue("PriceManager", "Lbl_manageradapter_open","Open"));
        // The text is set but the view is then hidden, so only the icon shows as the toggle.
        holder.tv_showmore_text.setVisibility(View.GONE);
        // Reads the stored flag because a recycled view may still show another row's expand state;
        // this relies on getCount having added a flag for this position.
        boolean isShown = mPositionShowList.get(position);
        holder.ll_customer_more.setVisibility(isShown ? View.VISIBLE : View.GONE);
        holder.iv_showmore_icon.setRotation(isShown ? 180 : 0);
        holder.ll_showmore_button.setOnClickListener(listener);
        // The tag lets the shared listener tell which row's button was clicked.
        holder.ll_showmore_button.setTag(position);
        // Flips the stored flag and updates this row's views directly through the captured holder,
        // without redrawing the list; the stored flag restores the state when the row is bound
        // again.
        holder.iv_showmore_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isItemShowAll = !mPositionShowList.get(position);
                mPositionShowList.set(position,isItemShowAll);
                if (isItemShowAll) {
                    capturedHolder.ll_customer_more.setVisibility(View.VISIBLE);
                    capturedHolder.iv_showmore_icon.setRotation(180);
                } else {
                    capturedHolder.ll_customer_more.setVisibility(View.GONE);
                    capturedHolder.iv_showmore_icon.setRotation(0);
                }
            }
        });


        holder.cb_customer_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCheckMap.clear();//有且只能选择一个item，只需每次点击前清空集合，在设true
                // After the clear, positions below the clicked one are set to false and the
                // clicked one to true. For example, a click on position 2 leaves {0:false,
                // 1:false, 2:true}; later positions have no key until getView fills them with
                // false.
                for (int i=0; i<position; i++){
                    isCheckMap.put(i, false);
                }
                isCheckMap.put(position, true);

                //界面显示
                notifyDataSetChanged();
            }

        });
        // Writing false for a missing key keeps setChecked from unboxing null, which would throw a
        // NullPointerException.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }

        // The state comes from the map, so a recycled checkbox does not keep the tick from another
        // row.
        holder.cb_customer_single.setChecked(isCheckMap.get(position));
        return viewToUse;
    }


    /**
     * Writes the same state for every index from 0 to the item count minus 1, overwriting existing
     * entries; keys at or beyond the count are left as they are.
     */
    public void initCheck(boolean isCheck) {
        for (int i = 0; i < mItemList.size(); i++) {//有几条数据就多少个checkbox
            isCheckMap.put(i, isCheck);//给CheckBox赋一个状态
        }
    }

    //获得Map集合，CheckBox的状态集合
    public Map<Integer, Boolean> getMap() {
        // Returns the map itself, so any change the caller makes affects what getView shows.
        return isCheckMap;
    }

    public void removeData(int position) {
        // Removes only the item at that index; it does not refresh the list or touch the expand
        // flags or the check map.
        mItemList.remove(position);

    }

    public void clearIsCheckMap() {
        isCheckMap.clear();
    }

    /**
     * Holds one row's child views; the tv_fy_ fields are label views whose text comes from the
     * translation lookup.
     */
    public static class ViewHolder{
        public CheckBox cb_customer_single;
        public TextView tv_customer_name;
        private TextView tv_customer_rate;
        private TextView tv_customer_city;
        private LinearLayout ll_showmore_button;
        private TextView tv_showmore_text;
        private ImageView iv_showmore_icon;

        private LinearLayout ll_customer_more;

        private TextView tv_customer_tel;
        private TextView tv_customer_address;
        private TextView tv_customer_email;
        private TextView tv_customer_zcode;
        private TextView tv_customer_remark;

        private TextView tv_fy_customer_address;
        private TextView tv_fy_customer_email;
        private TextView tv_fy_customer_zcode;
        private TextView tv_fy_customer_remark;
        private TextView tv_fy_customer_city;
    }
}
