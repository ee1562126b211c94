package com.sydara.autopaint.phone.print;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Colorant table of a label: one row per map, showing the values under "Code", "Name",
 * "weights" (the amount) and "Sum" (the running total) in four columns, left to right. The rows
 * are built in code.
 */
public class ColorantWeightListAdapter extends BaseAdapter {

    private static final String[] KEYS = {"Code", "Name", "weights", "Sum"};
    // 名称列占两份宽度，其余各占一份
    private static final float[] WEIGHTS = {1f, 2f, 1f, 1f};

    private final Context mContext;
    private final ArrayList<HashMap<String, Object>> mRows;
    private final int mTextSize;

    /**
     * textSize is the text size of the rows in pixels; 0 keeps the default size.
     */
    public ColorantWeightListAdapter(Context context, ArrayList<HashMap<String, Object>> rows, int textSize) {
        mContext = context;
        mRows = rows;
        mTextSize = textSize;
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            for (int i = 0; i < KEYS.length; i++) {
                TextView column = new TextView(mContext);
                column.setSingleLine();
                column.setGravity(i < 2 ? Gravity.START : Gravity.END);
                column.setTextColor(0xFF000000);
                if (mTextSize > 0) {
                    column.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                }
                row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, WEIGHTS[i]));
            }
        }
        HashMap<String, Object> item = mRows.get(position);
        for (int i = 0; i < KEYS.length; i++) {
            Object value = item.get(KEYS[i]);
            ((TextView) row.getChildAt(i)).setText(value == null ? "" : value.toString());
        }
        return row;
    }
}
