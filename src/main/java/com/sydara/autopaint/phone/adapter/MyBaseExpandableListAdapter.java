package com.sydara.autopaint.phone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.sydara.autopaint.phone.model.SettingStepOneBean;

import java.util.List;
import java.util.Map;

/**
 * 品牌-产品二级列表适配器
 * Groups are brands (the "parentName" value of each group map) and children their products (the
 * "childName" value of each child map); each row is a check box bound to the bean's isChecked.
 * Checking or clearing a brand does the same to all of its products, and checking a product also
 * checks its brand. The lists belong to the caller, which reads the check states from the beans.
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    private final Activity mActivity;
    private final List<Map<String, Object>> mParentMapList;
    private final List<List<Map<String, Object>>> mChildMapListList;
    private OnCheckHasGoodsListener mOnCheckHasGoodsListener;

    public MyBaseExpandableListAdapter(Activity activity, List<Map<String, Object>> parentMapList,
                                       List<List<Map<String, Object>>> childMapListList) {
        mActivity = activity;
        mParentMapList = parentMapList;
        mChildMapListList = childMapListList;
    }

    public void setOnCheckHasGoodsListener(OnCheckHasGoodsListener listener) {
        mOnCheckHasGoodsListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Tells the screen whether any brand is left to show.
        if (mOnCheckHasGoodsListener != null) {
            mOnCheckHasGoodsListener.onCheckHasGoods(getGroupCount() > 0);
        }
    }

    @Override
    public int getGroupCount() {
        return mParentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildMapListList.get(groupPosition).size();
    }

    @Override
    public SettingStepOneBean.BrandSetBean getGroup(int groupPosition) {
        return (SettingStepOneBean.BrandSetBean) mParentMapList.get(groupPosition).get("parentName");
    }

    @Override
    public SettingStepOneBean.BrandSetBean.ProductListBean getChild(int groupPosition, int childPosition) {
        return (SettingStepOneBean.BrandSetBean.ProductListBean) mChildMapListList.get(groupPosition)
                .get(childPosition).get("childName");
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : newRow(0);
        CheckBox checkBox = (CheckBox) ((FrameLayout) row).getChildAt(0);
        final SettingStepOneBean.BrandSetBean brand = getGroup(groupPosition);
        // The old listener goes before setChecked, or binding a reused row would fire it.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(brand.getBrandName());
        checkBox.setChecked(brand.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                brand.setIsChecked(isChecked);
                for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                    getChild(groupPosition, i).setIsChecked(isChecked);
                }
                notifyDataSetChanged();
            }
        });
        return row;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : newRow(32);
        CheckBox checkBox = (CheckBox) ((FrameLayout) row).getChildAt(0);
        final SettingStepOneBean.BrandSetBean.ProductListBean product = getChild(groupPosition, childPosition);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(product.getProductName());
        checkBox.setChecked(product.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                product.setIsChecked(isChecked);
                if (isChecked && !getGroup(groupPosition).isChecked()) {
                    getGroup(groupPosition).setIsChecked(true);
                    notifyDataSetChanged();
                }
            }
        });
        return row;
    }

    /**
     * A row holding one check box, indented by indentDp past the expand indicator.
     */
    private View newRow(int indentDp) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        FrameLayout row = new FrameLayout(mActivity);
        row.setPadding((int) ((36 + indentDp) * density), (int) (8 * density), 0, (int) (8 * density));
        row.addView(new CheckBox(mActivity));
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface OnCheckHasGoodsListener {
        void onCheckHasGoods(boolean checkHasGoods);
    }
}
