/*
 * Lists measured colorants in the shared item_color_formula row layout of a list widget, using
 * ColorantsBean items. The constructor reads the decimal-places preference once, and getView uses
 * it for the plain amount and the total. A non-zero difference amount is appended to the amount in
 * red through an HTML string. The RGB swatch frame is hidden on every row. Taps on a row's info
 * image are passed, with the row position in the image's tag, to one registered listener.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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
import com.sydara.autopaint.phone.model.ColorantsBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.util.List;

//实测颜料配方
public class ColorantsMeasureAdater extends BaseAdapter implements View.OnClickListener {

    private Context context;					//上下文
    private LayoutInflater inflater;
    /**
     * Used by reference; a null list makes the adapter empty.
     */
    private List<ColorantsBean> list_colorants;//集合数据
    private Boolean IsShowRGB=true;//是否显示RGB
    /**
     * Limited to 0..3 by the constructor.
     */
    private int DotCount=2;//默认小数点后2位
    

    public ColorantsMeasureAdater(List<ColorantsBean> list_colorants, Context ctx) {
        this.list_colorants = list_colorants;
        this.context = ctx;
        this.inflater = LayoutInflater.from(context);
        this.IsShowRGB =  PrefUtils.getBoolean(context, "IsShowRGB", true);//是否显示RGB
        try {
			// "3" is kept as 3, while "7" or text that is not a number both reset to 2.
			DotCount=Integer.parseInt(PrefUtils.getString(context,
                    "default_dotCount", "2"));//默认小数点后面位数
			if (DotCount < 0 || DotCount >3) {
				DotCount = 2;
			}
		} catch (Exception e) {
			DotCount=2;
		}
    }

    @Override
    public int getCount() {
        return list_colorants != null ? list_colorants.size() : 0;
    }

    @Override
    public ColorantsBean getItem(int position) {

        // Null only for a null list; an out-of-range index on a real list throws.
        return list_colorants != null ? list_colorants.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Called directly from onClick, so it must be set before the user can tap a row's image.
     */
    public ColorantsMeasureAdater.OnColorantsImgClickListener mListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflating, AutoUtils scaling and view lookups happen only for new rows; reused rows take
        // their holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_color_formula, parent, false);

			AutoUtils.auto(convertView);

            holder.iv_colorRants_Img = convertView.findViewById(R.id.iv_colorRants_Img);
            holder.view_colorants_rgb = convertView.findViewById(R.id.view_colorants_rgb);
            holder.fl_colorants_rgb = convertView.findViewById(R.id.fl_colorants_rgb);
            holder.tv_colorants_code = convertView.findViewById(R.id.tv_colorRants_code);
            holder.tv_colorants_name = convertView.findViewById(R.id.tv_colorRants_name);
            holder.tv_colorants_amout = convertView.findViewById(R.id.tv_colorRants_amout);
            holder.tv_colorRants_zongliang = convertView.findViewById(R.id.tv_colorRants_zongliang);
            holder.rl_colorants = convertView.findViewById(R.id.rl_colorant);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ColorantsBean bean = getItem(position);
        if (bean != null) {
            try {
	            // Re-applied on every bind so a recycled row gets the stripe colour of its new
	            // position: white when even, opaque light grey when odd.
	            if ((position % 2) == 0) {  //  偶数行显示
	                holder.rl_colorants.setBackgroundColor(Color.parseColor("#ffffff"));
	            } else {                   //  奇数行显示
	                holder.rl_colorants.setBackgroundColor(Color.parseColor("#fff8f8f8"));
	            }

	            holder.iv_colorRants_Img.setOnClickListener(this);
	            // Lets the listener recover the row: the image carries its current position as an
	            // Integer tag.
	            holder.iv_colorRants_Img.setTag(position);
	            holder.iv_colorRants_Img.setImageResource(R.drawable.btn_more_information_nor);
	            holder.tv_colorants_code.setText(bean.getColorantCode());
	            holder.tv_colorants_name.setText(bean.getColorantName());
			
				//判断与标准配方比较是否有差异；true--有差异
				String  amountWithDiffHtml= LanguageLocal.ConvertDoubleToStringWithCurent(bean.getColorantAmount(),2)+"<font color='#FF0000'>"+"+"+LanguageLocal.ConvertDoubleToStringWithCurent(bean.getDiffColorantAmount(),2)+"</font>";

				// The red-diff form formats both numbers with a fixed two decimals, while the
				// plain form and the total use DotCount. For example, with DotCount 3 a row with
				// no diff shows three decimals and a row with a diff shows two.
				if (0!=bean.getDiffColorantAmount() && !"".equals(bean.getDiffColorantAmount())) {
					holder.tv_colorants_amout.setText(Html.fromHtml(amountWithDiffHtml));
				} else {
					holder.tv_colorants_amout.setText(LanguageLocal.ConvertDoubleToStringWithCurent(bean.getColorantAmount(),
							DotCount));
				}

	            holder.tv_colorRants_zongliang.setText(LanguageLocal.ConvertDoubleToStringWithCurent(bean.getColorantSumAmount(),
						DotCount));
	      
	            // 不显示RGB
            	holder.fl_colorants_rgb.setVisibility(View.GONE);
            } catch (Exception e) {
			}
        }
        return convertView;
    }

    /**
     * Caches each row's child views; only the text, image, background and frame visibility are set
     * here.
     */
    class ViewHolder {
        ImageView iv_colorRants_Img;
        View view_colorants_rgb;
        FrameLayout fl_colorants_rgb;
        TextView tv_colorants_code;
        TextView tv_colorants_name;
        TextView tv_colorants_amout;
        TextView tv_colorRants_zongliang;
        LinearLayout rl_colorants;
        
    }

    @Override
    public void onClick(View v) {
        // Passes on the tapped image itself; its tag holds the row position.
        mListener.itemImgClick(v);
    }
    /**
     * Replaces any earlier listener; every row reports to the same one.
     */
    public void setOnColorantsImgClickListener(ColorantsMeasureAdater.OnColorantsImgClickListener listener) {
        this.mListener = listener;
    }

    //点击事件接口
    public interface OnColorantsImgClickListener {
        void itemImgClick(View v);
    }

}
