/*
 * Makes a ListView tall enough to show every adapter row at once. It measures each row view and
 * adds their heights, adds the gaps between rows, and writes the total into the view's layout
 * params.
 */
package com.sydara.autopaint.phone.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sydara.autopaint.phone.common.MyApplication;

public class ListScrollUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With no adapter there is nothing to measure, so the layout params are left untouched.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Each row is measured at exactly the stored screen width rather than the ListView's
            // own width, with unlimited height.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(MyApplication.sScreenWidth, View.MeasureSpec.EXACTLY);
            listItem.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // n rows have n-1 dividers between them. For 3 rows of 50px and a 2px divider the height
        // is 150 + 2*2 = 154. With 0 rows, Math.max keeps the divider term at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height设置ListView完全显示需要的高度
        listView.setLayoutParams(params);
    }


}
