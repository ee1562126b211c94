/*
 * Fills list rows with one DeDataBean per measurement angle: the angle, an initial value and a
 * corrected value (each formatted to two decimals by LanguageLocal), and a color swatch built from
 * the bean's RGB text. It uses the same item_spec_lab row as the Lab adapters but hides the third
 * value column. The constructor keeps the caller's list, so rows change when that list is edited
 * and notifyDataSetChanged is called. getView inflates a row only when none is recycled, keeps its
 * views in a ViewHolder tag, and sets every field again for the current position.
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
import com.sydara.autopaint.phone.model.DeDataBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

/**
 * 按角度显示初始值和校正值
 */
public class CompareSpectrumDeAdapter extends BaseAdapter
{

    private Context context;

    /**
     * Stored as given and may be null; getCount and getItem then report no rows.
     */
    private List<DeDataBean> list_Labs;

    private LayoutInflater inflater;

    /**
     * 构造
     */
    public CompareSpectrumDeAdapter(List<DeDataBean> list_Labs, Context context)
    {
        this.list_Labs = list_Labs;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows rather than throwing.
        return null != list_Labs ? list_Labs.size() : 0;
    }

    @Override
    public DeDataBean getItem(int position)
    {
        // A position outside a non-null list still throws from List.get.
        return null != list_Labs ? list_Labs.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change when rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // Inflation and the view lookups happen once per new row; recycled rows reuse the holder
        // from their tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_spec_lab, parent, false);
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
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        DeDataBean data = getItem(position);
        // Set before the null check so that a recycled row with a null bean loses its earlier
        // stripe color.
        holder.rl_colorants.setBackgroundColor(context.getResources().getColor(R.color.white));
        if (null != data)
        {
            // Any exception stops binding this row with no message, leaving the fields already
            // set.
            try
            {
                holder.tv_colorants_code.setText("" + data.getAngle());
                String initValue = LanguageLocal.ConvertDoubleToStringWithCurent(data.getInitVale(), 2);
                String correctedValue = LanguageLocal.ConvertDoubleToStringWithCurent(data.getCorrectValue(), 2);
                holder.tv_colorants_name.setText(initValue);
                holder.tv_colorants_amout.setText(correctedValue);
                // Every row of this adapter hides the third column, so a recycled row never needs
                // it shown again.
                holder.tv_colorRants_zongliang.setVisibility(View.GONE);

                // 条纹状背景
                if (position % 2 == 0)
                {
                    // Even positions get the first background and odd positions the second, so the
                    // rows alternate.
                    holder.rl_colorants.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                else
                {
                    holder.rl_colorants.setBackgroundColor(Color.parseColor("#fff8f8f8"));
                }

                String color = "";

                holder.fl_colorants_rgb.setVisibility(View.VISIBLE);
                // rgb
                if (null == data.getRGB())
                {
                    color = "";
                }
                else
                {
                    color = data.getRGB().trim();
                }

                // Adds the '#' needed by Color.parseColor: ' 1A2B3C ' is trimmed and becomes
                // '#1A2B3C'. A '#' anywhere in the text skips the prefix, so '1A#B3C' stays 6
                // characters long and ends up black.
                if (!"".equals(color) && !color.contains("#"))
                {
                    color = "#" + color;
                }

                if ("".equals(color))
                {
                    holder.view_colorants_rgb.setBackgroundColor(Color.parseColor("#000000"));
                }

                if (!"".equals(color))
                {
                    // Only 7-character #RRGGBB text is parsed; longer forms such as '#FF1A2B3C'
                    // show black.
                    if (color.length() != 7)
                    {
                        holder.view_colorants_rgb.setBackgroundColor(Color.parseColor("#000000"));
                    }
                    else
                    {
                        // Non-hex digits such as "#12345G" also show black.
                        try
                        {
                            holder.view_colorants_rgb.setBackgroundColor(Color.parseColor(color));
                        }
                        catch (IllegalArgumentException e)
                        {
                            holder.view_colorants_rgb.setBackgroundColor(Color.parseColor("#000000"));
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }

        }
        return convertView;
    }

    /**
     * Holds one row's child views; it lives in the row's tag while the view is recycled.
     */
    class ViewHolder
    {
        ImageView iv_colorRants_Img;

        View view_colorants_rgb;

        FrameLayout fl_colorants_rgb;

        LinearLayout rl_colorants;

        TextView tv_colorants_code;

        TextView tv_colorants_name;

        TextView tv_colorants_amout;

        TextView tv_colorRants_zongliang;
    }

}
