/*
 * Shows a list of formula makers, with each row giving the name, a collapsible panel of phone,
 * address, email, social account and remark, and a checkbox. mPositionShowList keeps each
 * position's expanded state and isCheckMap keeps the checkbox states, so both survive view
 * recycling; clicking a checkbox leaves only that position checked and redraws the list. getCount
 * pads the expand flags before getView reads them by position. Outer code gets show-more clicks
 * through the constructor's listener, with the row position in the button's tag, and reads the
 * checks through getMap.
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

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FormulaMakerSearchBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerFormulaMakerListAdapter extends AdapterBase<FormulaMakerSearchBean.DataBean> {

    public boolean[] checks;
    /**
     * Assigned only by the second constructor; rows are read through getItem and the inherited
     * mItemList.
     */
    List<FormulaMakerSearchBean.DataBean> mList = new ArrayList<FormulaMakerSearchBean.DataBean>();
    /**
     * Expand flag per position, kept in step with mItemList by getCount.
     */
    List<Boolean> mPositionShowList = new ArrayList<>();
    /**
     * Last value written by an expand-icon click.
     */
    private Boolean isItemShowAll = false;   //当前条目是否展开
    //用HashMap存放选择的条目
    private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
    private Context context;
    /**
     * Records the most recent position passed to getView.
     */
    private int mPosition;
    /**
     * Shared by every row's show-more button.
     */
    private final View.OnClickListener listener;



    /**
     * Instantiates a new item list adapter.
     *
     * @param context the context
     */
    public ManagerFormulaMakerListAdapter(Context context, View.OnClickListener listener) {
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
    public ManagerFormulaMakerListAdapter(Context context, View.OnClickListener listener, List<FormulaMakerSearchBean.DataBean> objects) {
        // No check entries are written here; getView adds false for each position when it is first
        // bound.
        super(context, objects);
        this.context = context;
        this.listener = listener;
        this.mList = objects;
    }

    /**
     * A false expand flag is added for each position that has none yet, so every position has an
     * entry before the expand click calls get(position).
     */
    @Override
    public int getCount() {
        if (mItemList != null && mItemList.size()>0){
            // Begins at the current flag count, so only positions without a flag are appended as
            // false, e.g. 2 flags and 4 items adds flags for positions 2 and 3.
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
        // Inflates and caches child views only for a new row; a recycled row returns its holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            final LayoutInflater layoutInflater = getLayoutInflater();
            viewToUse = layoutInflater.inflate(R.layout.item_manager_formula_maker, parent, false);
            holder.cb_customer_single = (CheckBox)viewToUse.findViewById(R.id.cb_customer_single);


            holder.tv_customer_name = (TextView)viewToUse.findViewById(R.id.tv_customer_name);
            holder.ll_showmore_button = (LinearLayout)viewToUse.findViewById(R.id.ll_showmore_button);
            holder.tv_showmore_text = (TextView)viewToUse.findViewById(R.id.tv_showmore_text);
            holder.iv_showmore_icon = (ImageView)viewToUse.findViewById(R.id.iv_showmore_icon);
            holder.ll_customer_more = (LinearLayout)viewToUse.findViewById(R.id.ll_customer_more);
            holder.tv_customer_tel = (TextView)viewToUse.findViewById(R.id.tv_customer_tel);
            holder.tv_customer_address = (TextView)viewToUse.findViewById(R.id.tv_customer_address);
            holder.tv_customer_email = (TextView)viewToUse.findViewById(R.id.tv_customer_email);
            holder.tv_customer_SocialAccount = (TextView) viewToUse.findViewById(R.id.tv_customer_SocialAccount);
            holder.tv_customer_remark = (TextView)viewToUse.findViewById(R.id.tv_customer_remark);

            holder.tv_fy_customer_address = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_address);
            holder.tv_fy_customer_remark = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_remark);
            holder.tv_fy_customer_SocialAccount = (TextView)viewToUse.findViewById(R.id.tv_fy_customer_SocialAccount);

            viewToUse.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            viewToUse = convertView;
        }
        final ViewHolder capturedHolder = holder;
        FormulaMakerSearchBean.DataBean model = getItem(position);


        // A null field is shown as empty text.
        holder.tv_customer_name.setText(model.getFormulaMakerName()==null?"":model.getFormulaMakerName());
        holder.tv_customer_address.setText(model.getAddress()==null?"":model.getAddress());
        holder.tv_customer_tel.setText(model.getFormulaMakerPhone()==null?"":model.getFormulaMakerPhone());
        holder.tv_customer_email.setText(model.getEmail()==null?"":model.getEmail());
        holder.tv_customer_SocialAccount.setText(model.getSocialAccount()==null?"":model.getSocialAccount());
        holder.tv_customer_remark.setText(model.getRemark()==null?"":model.getRemark());

        // Labels are looked up by page and key with an English text as the third argument, then
        // suffixed with ": ".
        holder.tv_fy_customer_address.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage", "Lbl_formulaMakermanagement_address","Address")+": ");
        holder.tv_fy_customer_remark.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage", "Lbl_formulaMakermanagement_remark","Remark")+": ");
        holder.tv_fy_customer_SocialAccount.setText(UICommUtility.getTranslateControlValue("FormulaMakerManagemePage", "Lbl_formulaMakermanagement_socialaccount","Social Media")+": ");


        holder.tv_showmore_text.setText(UICommUtility.getTranslateControlValue("PriceManager", "Lbl_manageradapter_open","Open"));
        // The show-more text is set but hidden, leaving the icon as the visible toggle.
        holder.tv_showmore_text.setVisibility(View.GONE);
        // Recycled views may carry another row's expand state, so it is restored from the stored
        // flag, which getCount must have added for this position.
        boolean isShown = mPositionShowList.get(position);
        holder.ll_customer_more.setVisibility(isShown ? View.VISIBLE : View.GONE);
        holder.iv_showmore_icon.setRotation(isShown ? 180 : 0);
        holder.ll_showmore_button.setOnClickListener(listener);
        // Lets the shared listener read which row was clicked from the view's tag.
        holder.ll_showmore_button.setTag(position);
        // Flips the stored flag and changes only this row's panel and icon through the captured
        // holder; the list is not redrawn, and the flag restores the state on the next bind.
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
                // Following the clear, lower positions get false and the clicked one true; a click
                // on position 1 gives {0:false, 1:true}, and higher positions are filled with
                // false by getView when they are bound.
                for (int i=0; i<position; i++){
                    isCheckMap.put(i, false);
                }
                isCheckMap.put(position, true);

                //界面显示
                notifyDataSetChanged();
            }

        });
        // A missing key would unbox null in setChecked and throw a NullPointerException, so false
        // is stored first.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }

        // Taken from the map so a reused checkbox never shows another row's state.
        holder.cb_customer_single.setChecked(isCheckMap.get(position));
        return viewToUse;
    }


    /**
     * Sets every index from 0 to the item count minus 1 to the given state, replacing existing
     * entries and leaving higher keys alone.
     */
    public void initCheck(boolean isCheck) {
        for (int i = 0; i < mItemList.size(); i++) {//有几条数据就多少个checkbox
            isCheckMap.put(i, isCheck);//给CheckBox赋一个状态
        }
    }

    //获得Map集合，CheckBox的状态集合
    public Map<Integer, Boolean> getMap() {
        // The map is returned as is, so the caller shares it with getView.
        return isCheckMap;
    }

    public void removeData(int position) {
        // Drops the item at that index from the inherited list only; the list is not refreshed and
        // the position-keyed flags and checks stay as they are.
        mItemList.remove(position);

    }

    public void clearIsCheckMap() {
        isCheckMap.clear();
    }

    /**
     * Child views of one row; tv_fy_ fields hold translated labels.
     */
    public static class ViewHolder{
        public CheckBox cb_customer_single;
        public TextView tv_customer_name;
        private LinearLayout ll_showmore_button;
        private TextView tv_showmore_text;
        private ImageView iv_showmore_icon;

        private LinearLayout ll_customer_more;

        private TextView tv_customer_tel;
        private TextView tv_customer_address;
        private TextView tv_customer_email;
        private TextView tv_customer_SocialAccount;
        private TextView tv_customer_remark;

        private TextView tv_fy_customer_address;
        private TextView tv_fy_customer_remark;
        private TextView tv_fy_customer_SocialAccount;
    }
}
