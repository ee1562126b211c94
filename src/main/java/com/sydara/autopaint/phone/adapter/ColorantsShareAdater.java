/*
 * Shows the colorants of a FormulaDetialBean as rows of the item_color_formula layout, with each
 * colorant's code, name and two formatted quantities. The constructor reads two preferences once.
 * One is the decimal-place count for both quantities. The other is a flag that decides whether
 * each row shows a color swatch. When the swatch is shown, its color comes from the colorant's RGB
 * text, and it is black for any value that does not form a six-digit hex color. Rows are recycled
 * through a ViewHolder kept in the view's tag, and image taps go to the listener registered with
 * setOnColorantsImgClickListener.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.List;

public class ColorantsShareAdater extends BaseAdapter implements View.OnClickListener {
    class ViewHolder {
        ImageView iv_colorRants_Img;
        TextView tv_colorants_code;
        TextView tv_colorants_name;
        TextView tv_colorants_amout;
        TextView tv_colorRants_zongliang;
        View view_colorants_rgb;
        FrameLayout fl_colorants_rgb;
        LinearLayout rl_colorants;

    }

    private LayoutInflater inflater;
    private Context context;
    private List<FormulaDetialBean.DataBean.ColorantsBean> list_colorants;
    /**
     * Read from the IsShowRGB preference with default true; false hides the swatch on every row.
     */
    private Boolean IsShowRGB = true;
    /**
     * Decimal places for both quantities, held between 0 and 3 with 2 as the fallback.
     */
    private int DotCount = 2;

    public ColorantsShareAdater(List<FormulaDetialBean.DataBean.ColorantsBean> list, Context context) {
        this.list_colorants = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        IsShowRGB = PrefUtils.getBoolean(context, "IsShowRGB", true);

        try {
            // A stored "7" fails the range check below and becomes 2, and text that parseInt
            // rejects lands in the catch, which also sets 2.
            DotCount = Integer.parseInt(PrefUtils.getString(context, "default_dotCount", "2"));
            if (DotCount < 0 || DotCount > 3) {
                DotCount = 2;
            }
        } catch (Exception ex) {
            DotCount = 2;
        }
    }


    @Override
    public int getCount() {

        // A null list counts as empty, so no rows are requested.
        return list_colorants != null ? list_colorants.size() : 0;
    }

    @Override
    public FormulaDetialBean.DataBean.ColorantsBean getItem(int position) {
        return list_colorants != null ? list_colorants.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and given a holder only when the list view has no recycled row to
        // offer. Otherwise the holder from the recycled row's tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_color_formula, parent, false);
            AutoUtils.auto(convertView);
            holder.iv_colorRants_Img = (ImageView) convertView.findViewById(R.id.iv_colorRants_Img);
            holder.view_colorants_rgb = (View) convertView.findViewById(R.id.view_colorants_rgb);
            holder.fl_colorants_rgb = (FrameLayout) convertView.findViewById(R.id.fl_colorants_rgb);
            holder.tv_colorants_code = (TextView) convertView.findViewById(R.id.tv_colorRants_code);
            holder.tv_colorants_name = (TextView) convertView.findViewById(R.id.tv_colorRants_name);
            holder.tv_colorants_amout = (TextView) convertView.findViewById(R.id.tv_colorRants_amout);
            holder.tv_colorRants_zongliang = (TextView) convertView.findViewById(R.id.tv_colorRants_zongliang);
            holder.rl_colorants = (LinearLayout) convertView.findViewById(R.id.rl_colorant);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 页面的冲洗
        FormulaDetialBean.DataBean.ColorantsBean bean = getItem(position);
        if (bean != null) {
            // Any exception ends binding for this row.
            try {
                // Even positions are white and odd ones light gray. The eight-digit "#fff8f8f8"
                // begins with an alpha of ff, so the gray is fully opaque.
                if (position % 2 == 0) {
                    holder.rl_colorants.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    holder.rl_colorants.setBackgroundColor(Color.parseColor("#fff8f8f8"));
                }

                // The position tag is set again on each bind because recycled rows reuse the same
                // image view for other positions.
                holder.iv_colorRants_Img.setOnClickListener(this);
                holder.iv_colorRants_Img.setTag(position);
                holder.iv_colorRants_Img.setImageResource(R.drawable.btn_more_information_nor);
                holder.tv_colorants_code.setText(bean.getColorantCode());
                holder.tv_colorants_name.setText(bean.getColorantName());
                // Both quantities use the DotCount fixed in the constructor.
                holder.tv_colorants_amout.setText(LanguageLocal.ConvertDoubleToStringWithCurent(bean.getColorantAmount(), DotCount));
                holder.tv_colorRants_zongliang.setText(LanguageLocal.ConvertDoubleToStringWithCurent(bean.getColorantSumAmount(), DotCount));


                if (!IsShowRGB) {
                    holder.fl_colorants_rgb.setVisibility(View.GONE);
                } else {
                    // Visibility is set on each bind because a recycled row keeps the state its
                    // previous position left.
                    holder.fl_colorants_rgb.setVisibility(View.VISIBLE);
                    // A null RGB is treated like an empty one, and surrounding spaces are trimmed
                    // before the checks below.
                    String rgb = bean.getRGB() == null ? "" : bean.getRGB().trim();
                    if ("".equals(rgb)) {
                        holder.view_colorants_rgb.setBackgroundColor(Color.parseColor("#000000"));
                    } else if (!rgb.contains("#")) {
                        rgb = "#" + rgb;
                    }
                    // The empty case was already painted black above, so this guard skips it.
                    if (!"".equals(rgb)) {
                        // Only the seven-character #RRGGBB form reaches parseColor. "#80ff0000"
                        // has length 9, so it paints black even though Color.parseColor would
                        // accept that alpha form.
                        if (rgb.length() != 7) {
                            holder.view_colorants_rgb.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            // A value that is not hex, such as "#12345g", also paints black.
                            try {
                                holder.view_colorants_rgb.setBackgroundColor(Color.parseColor(rgb));
                            } catch (IllegalArgumentException e) {
                                holder.view_colorants_rgb.setBackgroundColor(Color.parseColor("#000000"));
                            }
                        }
                    }
                }
            } catch (Exception ex) {

            }


        }

        return convertView;
    }

    // 点击事件的接口
    public interface OnColorantsImgClickListener {
        public void itemImgClick(View view);
    }

    /**
     * Stays null until setOnColorantsImgClickListener is called.
     */
    public OnColorantsImgClickListener mListener;

    public void setOnColorantsImgClickListener(OnColorantsImgClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // A listener must be registered before any image is tapped, because mListener is called
        // without a null check. The view passed on is the tapped image with its position tag.
        mListener.itemImgClick(view);
    }

}
