/*
 * Supplies a ViewPager with pages from a list of views given to the constructor and held in a
 * static field, so getViewList returns the list of the most recently built adapter.
 * instantiateItem adds a page's view to the pager, first detaching it from any other parent;
 * destroyItem removes it again. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged makes the pager rebuild all pages. No pager state is saved or restored.
 */
package com.sydara.autopaint.phone.print;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Static, so building a new adapter replaces the list seen by every instance and by
     * getViewList.
     */
    static List<View> list = new ArrayList<View>();

    public MyPagerAdapter(ArrayList<View> list2) {
        list = list2;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // 移除viewPager中对应位置的view
            ((ViewPager) container).removeView(list.get(position));
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        // viewPager的取值范围，需要几个view
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    // 视图已有父容器时先从父容器移除，再加入viewPager
    @Override
    public Object instantiateItem(View container, int position) {

        // Returns null only when position is greater than the list size.
        if (list.size() < position) return null;
        try {
            if (list.get(position).getParent() == null) {
                ((ViewPager) container).addView(list.get(position), 0);
            }
            else {
                ((ViewGroup) list.get(position).getParent()).removeView(list.get(position));
                ((ViewPager) container).addView(list.get(position), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The view itself is the page key, which isViewFromObject compares by identity.
        return list.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();

    }

    public static List<View> getViewList() {

        return list;

    }

    @Override

    public int getItemPosition(Object object) {

        // Marks every page as changed, so the pager destroys and re-creates all of them on each
        // data change.
        return POSITION_NONE;

    }

}
