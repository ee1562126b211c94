/*
 * Shows one editable row per colorant of a saved formula, with an amount field and a delete icon.
 * getView binds recycled rows and puts the current list index into the amount field's tag. The
 * row's MyTextWatcher reads that tag to write parsed amounts into the matching bean's colorant
 * amount. The list is held by reference, so typing and deleting change the caller's list directly.
 * Amounts are always shown with 2 decimal places.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.model.SaveFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.DoubleEditText;

import java.util.List;

public class SaveLayorListAdater extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int layorNum = 1;  //有多少层调色，默认1层
    /**
     * The decimal separator is read from preferences at construction. The watcher turns commas
     * into dots whatever this holds.
     */
    private String defDot ;
    private List<SaveFormulaInitBean.DataBean.ColorantsBean> list_save_colorants;

    public SaveLayorListAdater(List<SaveFormulaInitBean.DataBean.ColorantsBean> list_save_colorants, Context context, int layor) {
        this.list_save_colorants = list_save_colorants;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layorNum = layor;
        defDot = PrefUtils.getString(context, "default_dot", ".");

    }

    /**
     * 设置列表数据
     */
    public void setList(List<SaveFormulaInitBean.DataBean.ColorantsBean> list) {
        // Only the reference is swapped; the view redraws only after notifyDataSetChanged.
        this.list_save_colorants = list;
    }

    public List<SaveFormulaInitBean.DataBean.ColorantsBean> getList() {
        return list_save_colorants;
    }

    /**
     * 清除列表
     */
    public void cleanList() {
        // Empties the shared list object, which the caller also sees.
        if (list_save_colorants != null) {
            list_save_colorants.clear();
        }
    }

    @Override
    public int getCount() {
        return list_save_colorants != null ? list_save_colorants.size() : 0;
    }

    @Override
    public SaveFormulaInitBean.DataBean.ColorantsBean getItem(int position) {
        return list_save_colorants != null ? list_save_colorants.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_save_layor, parent, false);

            AutoUtils.auto(convertView);//进行屏幕适配
            holder.tv_layor_colorrants_code_value = (TextView) convertView.findViewById(R.id.tv_layor_colorrants_code_value);
            holder.tv_layor_colorrants_name_value = (TextView) convertView.findViewById(R.id.tv_layor_colorrants_name_value);
            holder.et_layor_colorrants_amount_value = (DoubleEditText) convertView.findViewById(R.id.et_layor_colorrants_amount_value);
            // Added only when a new row view is inflated. A recycled row keeps its single watcher,
            // which follows the field's tag to the right item.
            holder.et_layor_colorrants_amount_value.addTextChangedListener(new MyTextWatcher(holder));
            holder.iv_save_delete = (ImageView) convertView.findViewById(R.id.iv_save_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 记录当前行位置，供文本监听使用（视图会被复用）
        holder.et_layor_colorrants_amount_value.setTag(position);

        SaveFormulaInitBean.DataBean.ColorantsBean item = getItem(position);

        if (item != null) {
            holder.tv_layor_colorrants_code_value.setText(item.getColorantCode());
            holder.tv_layor_colorrants_name_value.setText(item.getColorantName());
            // setText triggers the watcher, which stores the parsed displayed text into the item
            // at the tag set just above. For that reason the tag must be written before this call.
            holder.et_layor_colorrants_amount_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(item.getColorantAmount(),2));
            holder.iv_save_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one colorant must remain. When one row is left, a message is shown
                    // and the list is not changed or refreshed.
                    if (list_save_colorants.size() > 1)
                        list_save_colorants.remove(position);
                    else
                    {
                        ToastUtils.show("请至少保留一个色母");
                        return;
                    }
                    // Redraws rows so indices after the removed one move up by one and tags match
                    // them again.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_layor_colorrants_code_value;
        TextView tv_layor_colorrants_name_value;
        DoubleEditText et_layor_colorrants_amount_value;
        ImageView iv_save_delete;
    }


    /**
     * EditText实时监听
     *
     */
    class MyTextWatcher implements TextWatcher {

        private ViewHolder mHolder;

        public MyTextWatcher(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {

                // The index comes from the most recent bind of this row, not from when the watcher
                // was created.
                int position = (int) mHolder.et_layor_colorrants_amount_value.getTag();
                // An emptied field sets the amount to 0.
                if ("".equals(s.toString())) {
                    try {
                        list_save_colorants.get(position).setColorantAmount(Double.parseDouble("0"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Surrounding spaces are trimmed and commas turned into dots, so " 2,5 "
                    // parses to 2.5.
                    String amount_edit = s.toString().trim();
                    if (",".equals(defDot))
                        amount_edit = amount_edit.replace(",", ".");
                    else
                        amount_edit = amount_edit.replace(",", ".");
                    // Input that cannot be parsed is dropped silently, and the item keeps its
                    // previous amount.
                    try {
                        list_save_colorants.get(position).setColorantAmount(Double.parseDouble(amount_edit));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }



}
