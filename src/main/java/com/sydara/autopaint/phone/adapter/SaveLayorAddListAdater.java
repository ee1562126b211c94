/*
 * Shows one editable row per colorant of a custom formula layer, so the user can change amounts
 * and delete rows. The constructor reads the decimal separator and the number of decimal places
 * from preferences. getView binds each recycled row and writes the current list index into the
 * amount field's tag. That row's MyTextWatcher reads the tag to store typed amounts back into the
 * matching list bean. The list is held by reference, so edits and deletions change the caller's
 * list directly.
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
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.DoubleEditText;

import java.util.List;

public class SaveLayorAddListAdater extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int layorNum = 1;  //有多少层调色，默认1层
    /**
     * Decimal places used when formatting amounts. It is kept between 0 and 3 and defaults to 2.
     */
    private int DotCount = 2; //小数位数
    private String defDot;//小数分隔符
    private List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> list_save_colorants;

    public SaveLayorAddListAdater(List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> list_save_colorants, Context context, int layor) {
        this.list_save_colorants = list_save_colorants;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layorNum = layor;
        defDot = PrefUtils.getString(context, "default_dot", ".");
        try {
            // The preference is stored as text. A non-numeric value such as "abc" throws and falls
            // back to 2, and an out-of-range value such as "5" is also reset to 2.
            DotCount =Integer.parseInt( PrefUtils.getString(context, "default_dotCount", "2"));
            if(DotCount < 0 || DotCount > 3)
            {
                DotCount = 2;
            }
        }
        catch (Exception e)
        {
            DotCount = 2;
        }

    }

    /**
     * 设置列表数据
     */
    public void setList(List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> list) {
        // Only the reference is replaced; notifyDataSetChanged must be called afterwards for the
        // list to redraw.
        this.list_save_colorants = list;
    }

    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> getList() {
        return list_save_colorants;
    }

    /**
     * 清除列表
     */
    public void cleanList() {
        if (list_save_colorants != null) {
            // Clears the held list object itself, so the caller's list becomes empty too.
            list_save_colorants.clear();
        }
    }

    @Override
    public int getCount() {
        return list_save_colorants != null ? list_save_colorants.size() : 0;
    }

    @Override
    public AddNewCustomFormulaInitBean.DataBean.ColorantsBean getItem(int position) {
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
            // The watcher is attached once, when the row is inflated, and stays with that view
            // through recycling. It finds its target item through the field's tag rather than
            // through a fixed position.
            holder.et_layor_colorrants_amount_value.addTextChangedListener(new MyTextWatcher(holder));
            holder.iv_save_delete = (ImageView) convertView.findViewById(R.id.iv_save_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 记录当前行位置，供文本监听使用（视图会被复用）
        holder.et_layor_colorrants_amount_value.setTag(position);

        AddNewCustomFormulaInitBean.DataBean.ColorantsBean item = getItem(position);

        if (item != null) {
            holder.tv_layor_colorrants_code_value.setText(item.getColorantCode());
            holder.tv_layor_colorrants_name_value.setText(item.getColorantName());
            // The tag is set before this setText because setText fires the watcher. The watcher
            // parses the displayed text back into the item at the tagged index, so a stale tag
            // would overwrite another row's item.
            holder.et_layor_colorrants_amount_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(item.getQantity(),DotCount));
            holder.iv_save_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A layer must keep at least one colorant. When only one row is left, delete
                    // shows a translated message and returns without refreshing.
                    if (list_save_colorants.size() > 1)
                        list_save_colorants.remove(position);
                    else
                    {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000036","Layer cannot be empty"));
                        return;
                    }
                    // Rebinding after removal shifts later rows up, and each row's field tag is
                    // reset to its new index.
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

                // Reads the index set by the last getView bind, so the amount lands on the item
                // currently shown in this recycled row.
                int position = (int) mHolder.et_layor_colorrants_amount_value.getTag();
                // Clearing the field stores 0 instead of keeping the old quantity.
                if ("".equals(s.toString())) {
                    try {
                        list_save_colorants.get(position).setQantity(Double.parseDouble("0"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    String amount_edit = s.toString().trim();
                    // A comma becomes a dot whatever separator is configured, so
                    // Double.parseDouble accepts input such as "1,25" and stores 1.25.
                    if (",".equals(defDot))
                        amount_edit = amount_edit.replace(",", ".");
                    else
                        amount_edit = amount_edit.replace(",", ".");
                    // Text that still fails to parse, such as "1.2.3", is ignored, and the item
                    // keeps its last valid quantity.
                    try {
                        list_save_colorants.get(position).setQantity(Double.parseDouble(amount_edit));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }



}
