/*
 * Binds RemoteColorMatchBean.DataBean items to remote color-matching task rows, each with a detail
 * section that can be expanded and a delete icon shown only for queue status 0. Expansion state is
 * held in the static isExpanded map, keyed by row position and shared by every instance, and check
 * state in isCheckMap. Both maps are filled with false for the current positions when the adapter
 * is built. A btClick bound to a row flips that row's entry and calls notifyDataSetChanged, so
 * getView reapplies the state. Delete taps go to the OnDeleteClickListener with the row position
 * as the icon's tag, and removeData shifts both maps' keys to follow a removed row.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.RemoteColorMatchBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteColorMatchAdapter extends AdapterBase<RemoteColorMatchBean.DataBean>implements View.OnClickListener {
    private Context context;
    List<RemoteColorMatchBean.DataBean> mList = new ArrayList<>();
    /**
     * Grown by getCount with false, one entry per new position. Nothing here shrinks it, so after
     * removeData it can hold more entries than there are rows.
     */
    List<Boolean>mPositionShowList = new ArrayList<>();
    private int mPosition;
    private Boolean isItemShowAll = false;
    /**
     * Static, so it outlives one adapter and is shared between instances. init only writes keys 0
     * to size-1, so entries for higher positions from an earlier, longer list stay in place.
     */
    public static Map<Integer,Boolean> isExpanded=new HashMap<>();
    /**
     * Keyed by row position, like isExpanded, but held per instance.
     */
    private Map<Integer,Boolean> isCheckMap = new HashMap<Integer, Boolean>();

    /**
     * One field reassigned by every getView call. After binding it refers to the holder of the row
     * bound last, and btClick reads it.
     */
    ViewHolder _Holder;
    public boolean[]checks;
    /**
     * init and initCheck run before any list is set here and loop over the mItemList that
     * AdapterBase holds.
     */
    public RemoteColorMatchAdapter(Context context) {
        super(context);
        this.context = context;
        init();
        initCheck(false);
    }

    /**
     * init and initCheck run before mList is assigned; they read AdapterBase's mItemList, which
     * was given itemList by super.
     */
    public RemoteColorMatchAdapter(Context context, List<RemoteColorMatchBean.DataBean> itemList) {
        super(context, itemList);
        this.context = context;
        init();
        initCheck(false);
        mList = itemList;
    }

    //初始化isExpanded的数据
    public void init() {
        for (int i = 0; i < mItemList.size(); i++) {
            isExpanded.put(i, false);
        }
    }

    @Override
    public int getCount() {
        // Appends a false to mPositionShowList only for positions it does not hold yet.
        if(mItemList != null && mItemList.size()>0){
            for (int i = mPositionShowList.size(); i < mItemList.size(); i++) {
                mPositionShowList.add(false);
            }
        }
        return mItemList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
            // A new row is inflated only when no recycled view is passed in; the holder is cached
            // through the tag.
            if (convertView == null) {
                _Holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_remote_match, parent, false);

                _Holder.tv_remote_match_brand = convertView.findViewById(R.id.tv_remote_match_brand);
                _Holder.tv_remote_match_product = convertView.findViewById(R.id.tv_remote_match_product);
                _Holder.tv_remote_match_ytcode = convertView.findViewById(R.id.tv_remote_match_ytcode);
                _Holder.tv_remote_match_version = convertView.findViewById(R.id.tv_remote_match_version);
                _Holder.iv_showmore_icon = convertView.findViewById(R.id.iv_showmore_icon);
                _Holder.iv_delete_icon = convertView.findViewById(R.id.iv_delete_icon);
                _Holder.ll_remote_match_more = convertView.findViewById(R.id.ll_remote_match_more);
                _Holder.tv_remote_match_layor = convertView.findViewById(R.id.tv_remote_match_layor);
                _Holder.tv_remote_match_input = convertView.findViewById(R.id.tv_remote_match_input);
                _Holder.tv_remote_match_colortime = convertView.findViewById(R.id.tv_remote_match_colortime);
                _Holder.tv_remote_match_finishtime = convertView.findViewById(R.id.tv_remote_match_finishtime);
                _Holder.tv_fy_remote_match_layor = convertView.findViewById(R.id.tv_fy_remote_match_layor);
                _Holder.tv_fy_remote_match_input = convertView.findViewById(R.id.tv_fy_remote_match_input);
                _Holder.tv_fy_remote_match_colortime = convertView.findViewById(R.id.tv_fy_remote_match_colortime);
                _Holder.tv_fy_remote_match_finishtime = convertView.findViewById(R.id.tv_fy_remote_match_finishtime);

                convertView.setTag(_Holder);
            } else {
                _Holder = (ViewHolder) convertView.getTag();
            }


            final RemoteColorMatchBean.DataBean item = getItem(position);

            _Holder.tv_remote_match_brand.setText(item.getBrandName());
            _Holder.tv_remote_match_product.setText(item.getProductName());
            _Holder.tv_remote_match_ytcode.setText(item.getInnerColorCode());
            // Replaces each "-" in the version with "/", e.g. "1-2" becomes "1/2". A null version
            // throws inside the try, and the catch then passes the raw value to setText.
            try {
                _Holder.tv_remote_match_version.setText(item.getFormulaVersion().replace("-","/"));
            }catch (Exception e){
                e.printStackTrace();
                _Holder.tv_remote_match_version.setText(item.getFormulaVersion());
            }
            _Holder.tv_remote_match_layor.setText(item.getLayNumber()+"");
            _Holder.tv_remote_match_input.setText(item.getCanAmount() + item.getCanUnit());
            _Holder.tv_remote_match_colortime.setText(item.getCreateTime()+"");
            _Holder.tv_remote_match_finishtime.setText(item.getJobCompletTime()+"");
            // Only queue status 0 shows the delete icon; GONE removes its space for every other
            // status.
            if (item.getQueueStatus() == 0) {
                _Holder.iv_delete_icon.setVisibility(View.VISIBLE);
            } else {
                _Holder.iv_delete_icon.setVisibility(View.GONE);
            }
            // Each caption is a translated label with an English fallback and a trailing colon.
            _Holder.tv_fy_remote_match_layor.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_layor", "Layor")+":");
            _Holder.tv_fy_remote_match_input.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_amount", "Amount")+":");
            _Holder.tv_fy_remote_match_colortime.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_color_time", "ColorTime")+":");
            _Holder.tv_fy_remote_match_finishtime.setText(UICommUtility.getTranslateControlValue("RemoteColorTaskPage", "Lbl_remotecolor_task_color_finish_time", "Finish")+":");

            // A new btClick is created on every bind, so the listener always holds the position
            // the row shows now.
            _Holder.iv_showmore_icon.setOnClickListener(new btClick(position));

            try {
                // A position with no entry makes get return null; the row is then shown
                // collapsed.
                if (Boolean.TRUE.equals(isExpanded.get(position))) {
                    _Holder.ll_remote_match_more.setVisibility(View.VISIBLE);
                    _Holder.iv_showmore_icon.setRotation(180);
                } else{
                    _Holder.ll_remote_match_more.setVisibility(View.GONE);
                    _Holder.iv_showmore_icon.setRotation(0);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            // The delete icon is tagged with the Integer position, which is how the delete
            // listener tells the rows apart.
            _Holder.iv_delete_icon.setOnClickListener(this);
            _Holder.iv_delete_icon.setTag(position);
        return convertView;
    }

    /**
     * 初始化数据
     */
    public void initCheck(boolean defaultValue) {

        for (int i = 0; i < mItemList.size(); i++) {
            isCheckMap.put(i, defaultValue);
        }
    }

    /**
     * 获取集合
     */
    public Map<Integer, Boolean> getMap() {
        return isCheckMap;
    }

    /**
     * 删除指定位置数据
     */
    public void removeData(int position) {
        // Keys in isExpanded and isCheckMap after the removed row move down by one position.
        mItemList.remove(position);
        shiftKeysDown(isExpanded, position);
        shiftKeysDown(isCheckMap, position);
    }

    /**
     * 清空选中状态集合
     */
    public void clearIsCheckMap() {

        isCheckMap.clear();
    }

    /**
     * Holds the position the row showed when it was bound, so a click on a recycled icon acts on
     * the right entry.
     */
    public class btClick implements View.OnClickListener{
        private  int position;
        public btClick(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // The toggle flips isExpanded for this row's position. notifyDataSetChanged then
            // rebinds every visible row from that map, so getView is what finally sets visibility
            // and rotation.
            if (v.getId()==_Holder.iv_showmore_icon.getId()){
                // A missing entry counts as collapsed, so the first tap on a row expands it.
                if (!Boolean.TRUE.equals(isExpanded.get(position))){
                    isExpanded.put(position,true);
                    _Holder.ll_remote_match_more.setVisibility(View.VISIBLE);
                    _Holder.iv_showmore_icon.setRotation(180);
                }else if (isExpanded.get(position)){
                    isExpanded.put(position,false);
                    _Holder.ll_remote_match_more.setVisibility(View.GONE);
                    _Holder.iv_showmore_icon.setRotation(0);
                }
                notifyDataSetChanged();
            }
        }
    }

    //设置监听方法
    public void setOnDeleteClickListener(OnDeleteClickListener listener){
        this.mDeleteClickListener = listener;

    }
    public OnDeleteClickListener  mDeleteClickListener;
    //删除图标的点击回调
    public interface OnDeleteClickListener{
        //入参为被点击的view
        public void itemDeleteClick(View v);
    }

    /**
     * Passes on the tapped delete icon; its tag holds the row position as an Integer.
     */
    @Override
    public void onClick(View v) {
        mDeleteClickListener.itemDeleteClick(v);
    }

    /**
     * Filled once per inflated row and stored as that view's tag, so getView can reuse it for
     * recycled rows.
     */
    public static class ViewHolder {
        public TextView tv_remote_match_brand;
        private TextView tv_remote_match_product;
        private TextView tv_remote_match_ytcode;
        private TextView tv_remote_match_version;
        private TextView tv_remote_match_layor;
        private TextView tv_remote_match_input;
        private TextView tv_remote_match_colortime;
        private TextView tv_remote_match_finishtime;
        private TextView tv_fy_remote_match_layor;
        private TextView tv_fy_remote_match_input;
        private TextView tv_fy_remote_match_colortime;
        private TextView tv_fy_remote_match_finishtime;
        private ImageView iv_showmore_icon;
        private ImageView iv_delete_icon;

        private LinearLayout ll_remote_match_more;

    }


}
