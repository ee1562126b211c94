package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the list adapters: keeps the rows in mItemList and a LayoutInflater for the subclasses'
 * getView. A list given to the constructor is shared with the caller; setList takes a copy, so a
 * page appended later with addList does not also grow the list the caller passed in.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    protected List<T> mItemList = new ArrayList<T>();
    private final LayoutInflater mInflater;

    public AdapterBase(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public AdapterBase(Context context, List<T> list) {
        this(context);
        // A null list (data not loaded yet) leaves the adapter empty.
        if (list != null) {
            mItemList = list;
        }
    }

    public List<T> getList() {
        return mItemList;
    }

    public void setList(List<T> list) {
        mItemList = new ArrayList<T>();
        if (list != null) {
            mItemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            mItemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mItemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public T getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /** Drops the removed position's key from a per-position map and moves the later keys down by one. */
    protected static void shiftKeysDown(Map<Integer, Boolean> map, int position) {
        Map<Integer, Boolean> shifted = new HashMap<>();
        for (Map.Entry<Integer, Boolean> e : map.entrySet()) {
            int key = e.getKey();
            if (key < position) {
                shifted.put(key, e.getValue());
            } else if (key > position) {
                shifted.put(key - 1, e.getValue());
            }
        }
        map.clear();
        map.putAll(shifted);
    }
}
