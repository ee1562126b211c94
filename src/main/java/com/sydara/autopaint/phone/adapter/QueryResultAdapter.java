/*
 * Shows query results as rows of a name and a count, and filters them by typed text. getView
 * builds each row from the current item list. It joins Describes and Describes2 with a slash only
 * for the "2052" language, the "oem" formula type, and the "maker" or "auto" item keys. Filtering
 * goes through ArrayFilter: performFiltering matches against a snapshot of the full list kept in
 * mOriginalValues, and publishResults swaps the matched rows into mItemList and refreshes the
 * list. The snapshot is taken on the first filter pass or by updateFilterValues, so the unfiltered
 * list must be loaded before either runs.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.model.QueryResultBean.DataBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌查询adapter
 */
public class QueryResultAdapter extends AdapterBase<DataBean> implements Filterable {

    /**
     * Full unfiltered list that every filter pass searches. It is copied under mLock because
     * performFiltering runs off the UI thread while updateFilterValues may replace it.
     */
    private ArrayList<DataBean> mOriginalValues;
    /**
     * Created lazily by getFilter and then reused, so every call returns the same filter instance.
     */
    private ArrayFilter mFilter;
    private final Object mLock = new Object();

    /**
     * Set only by a non-empty filter pass, to the matched rows; an empty query leaves it holding
     * the previous result.
     */
    public List<QueryResultBean.DataBean> mList = null;
    /**
     * Only "maker" and "auto" let getView show the joined name; the filter does not read this key.
     */
    public String ItemKey = "";
    public String FormulaType = "oem";
    /**
     * Read from preferences in the constructor. Only the value "2052", together with FormulaType
     * "oem", turns on the joined Describes/Describes2 text in rows and in filtering.
     */
    public String languageDataId = "";
    private Context context;

    public QueryResultAdapter(Context context) {
        super(context);
        this.context = context;
        languageDataId = PrefUtils.getString(context, "defaultLanguageId", "2052");
    }

    public QueryResultAdapter(Context context, String itemKey) {
        super(context);
        this.context = context;
        ItemKey = itemKey;
        languageDataId = PrefUtils.getString(context, "defaultLanguageId", "2052");
    }

    public QueryResultAdapter(Context context, String itemKey, String formulaType) {
        super(context);
        this.context = context;
        ItemKey = itemKey;
        FormulaType = formulaType;
        languageDataId = PrefUtils.getString(context, "defaultLanguageId", "2052");
    }

    public QueryResultAdapter(Context context, List<DataBean> list) {
        super(context, list);
        this.context = context;
        // This constructor alone falls back to "1028" when no language is stored, so its rows show
        // Describes only unless "2052" was saved.
        languageDataId = PrefUtils.getString(context, "defaultLanguageId", "1028");
    }

    private int mPosition;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.mPosition = position;
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.item_query_oem_match_result, parent, false);
            holder.item_query_result_name = view.findViewById(R.id.item_query_result_name);
            holder.item_query_result_count = view.findViewById(R.id.item_query_result_count);
            holder.rl_item_query_result = view.findViewById(R.id.rl_item_query_result);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        DataBean data = getItem(position);
        // Example: with Describes "Red" and Describes2 "Rouge" the row reads "Red/Rouge". When
        // both are equal, or Describes2 is null or empty, it reads just "Red" so the name is not
        // shown twice.
        if (languageDataId.equals("2052") && FormulaType.equals("oem")) {
            if (ItemKey.equals("maker") || ItemKey.equals("auto")) {
                if (data.getDescribes2() != null && !TextUtils.isEmpty(data.getDescribes2())) {
                    if (data.getDescribes().equals(data.getDescribes2())) {
                        holder.item_query_result_name.setText(data.getDescribes());
                    } else {
                        holder.item_query_result_name.setText(data.getDescribes() + "/" + data.getDescribes2());
                    }
                } else {
                    holder.item_query_result_name.setText(data.getDescribes());
                }
            } else {
                holder.item_query_result_name.setText(data.getDescribes());
            }
        } else {
            holder.item_query_result_name.setText(data.getDescribes());
        }
        // A sum of zero clears the count text, which also wipes any number left over from a
        // recycled row.
        if (data.getSum() != 0) {
            holder.item_query_result_count.setText(data.getSum() + "");
        } else {
            holder.item_query_result_count.setText("");
        }

        return view;
    }

    private static class ViewHolder {
        private TextView item_query_result_name;
        private TextView item_query_result_count;
        private RelativeLayout rl_item_query_result;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * Copies the current mItemList as the new filter base. Call it after loading a full list:
     * calling it while a filter is applied would make the filtered rows the new base.
     */
    public void updateFilterValues() {
        mOriginalValues = new ArrayList<>(mItemList);
    }

    private class ArrayFilter extends Filter {
        /**
         * 根据输入的内容进行过滤方法！
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            //如果集合为空，则新建
            if (mOriginalValues == null) {
                // Lazy snapshot on the first pass, so filtering still works when
                // updateFilterValues was never called.
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(mItemList);
                }
            }

            //如果前缀为空，则把原始对象中的值赋值给对象然后返回
            if (prefix == null || prefix.length() == 0) {
                ArrayList<DataBean> list;
                synchronized (mLock) {
                    // Hands out a copy rather than mOriginalValues itself, so after publishResults
                    // the adapter's list and the filter base are never the same object.
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                //得到前缀的字符串转化为小写
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<DataBean> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<DataBean> newValues = new ArrayList<>();

                //遍历集合中所有符合条件的对象，加入到newValues集合中
                for (int i = 0; i < count; i++) {
                    final DataBean value = values.get(i);
                    String describes;
                    // The joined text is searched whatever ItemKey is. For example, "Red" and
                    // "Rouge" give "red/rouge", which the query "D/R" matches after lowercasing; a
                    // null Describes2 leaves "red/".
                    if (languageDataId.equals("2052") && FormulaType.equals("oem")) {
                        // 	值转换为字符串小写进行比较
                        describes = value.getDescribes().toLowerCase() + "/"
                                + (value.getDescribes2() != null ? value.getDescribes2().toLowerCase() : "");
                    } else {
                        describes = value.getDescribes().toLowerCase();
                    }

                    //首先判断这个值（中文）是否包含提交过来字母
                    if (describes.indexOf(prefixString) == -1) {
                        //以空格分割出字符串数组
                        String[] words = describes.split(" ");
                        //循环时候是否包含 字母
                        for (String word : words) {
                            if (word.indexOf(prefixString) != -1) {
                                newValues.add(value);
                                break;
                            }
                        }
                    } else {
                        // A match is a case-insensitive substring anywhere in the text, not only
                        // at its start.
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
                mList = newValues;
            }
            return results;
        }

        /**
         * 更新适配器里面的值并且刷新一下控件！
         */
        @Override
        public void publishResults(CharSequence constraint,
                                   FilterResults results) {
            //这里的mItemList是AdapterBase的对象，过滤完之后需要添加到这个里面
            mItemList = (List<DataBean>) results.values;
            // Empty results invalidate the list instead of just refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
