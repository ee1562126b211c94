/*
 * Binds derived-colour beans to rows that show each bean's colour code as text and its rgb string
 * as a swatch background. getView reuses rows through a ViewHolder kept in the view tag. It picks
 * the text colour from whether the bean has a formula and whether its position equals the one last
 * given to setSeclection, and it falls back to a white swatch when rgb is unusable. setSeclection
 * and setList only store values, so rows on screen change only after the caller notifies the
 * adapter.
 */
package com.sydara.autopaint.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.widget.RoundAngleImageView;

import java.util.List;

/**
 * Adapter for derived colour swatches. selectedPosition holds the selected position, and -1 means no row
 * is selected.
 */
public class DerivateColorAdater extends BaseAdapter {
	private List<FormulaDetialBean.DataBean.DerivateColorsBean> list_derivatecolor;
	private LayoutInflater inflater;
	private int  selectedPosition = -1;
	private Context context;

	public DerivateColorAdater(List<FormulaDetialBean.DataBean.DerivateColorsBean> list_derivatecolor, Context Context) {
		this.list_derivatecolor = list_derivatecolor;
		this.context = Context;
		inflater = LayoutInflater.from(Context);
	}

	public void setSeclection(int position) {
		selectedPosition = position;
	}
    public void setList(List<FormulaDetialBean.DataBean.DerivateColorsBean>  list_derivatecolor) {
		this.list_derivatecolor = list_derivatecolor;
	}

	public int getCount() {
		// A null list counts as empty, so the list shows no rows and getItem returns null instead
		// of throwing.
		return list_derivatecolor != null ? list_derivatecolor.size() : 0;
	}

	public FormulaDetialBean.DataBean.DerivateColorsBean getItem(int position) {
		return list_derivatecolor != null ? list_derivatecolor.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing parent with attachToRoot false applies the parent's layout params without
			// adding the row to it, and AutoUtils.auto runs once per inflated row, not on reuse.
			convertView = inflater.inflate(R.layout.item_derivate_color, parent,false);
			AutoUtils.auto(convertView);
			holder.iv_derivate_man= (ImageView) convertView.findViewById(R.id.iv_derivate_man);
			holder.iv_derivate_color= (RoundAngleImageView) convertView.findViewById(R.id.iv_derivate_color);
			holder. tv_color_code= (TextView) convertView.findViewById(R.id.tv_color_code);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FormulaDetialBean.DataBean.DerivateColorsBean item=getItem(position);
		if (item!=null) {
			try {
				// Every branch sets the code text, so a recycled row never keeps the previous
				// bean's code.
				if (item.isIsExistsFormula()){
					if (selectedPosition == position) {
						holder. tv_color_code.setText(item.getDerivateColorCode());
						holder. tv_color_code.setTextColor(Color.parseColor("#40BAFD"));
					} else {
						holder. tv_color_code.setText(item.getDerivateColorCode());
						holder. tv_color_code.setTextColor(Color.parseColor("#666666"));
					}
				}else {
					holder. tv_color_code.setText(item.getDerivateColorCode());
					holder. tv_color_code.setTextColor(Color.parseColor("#999999"));
				}
				// A usable value is a trimmed seven-character string such as "#1A2B3C", while
				// "#FFF" has length 4 and gets white. A null rgb, or a seven-character string that
				// does not parse such as "#12345G", throws and lands in the catch below.
				if ("".equals(item.getRgb().trim())||item.getRgb().trim().length()!=7){
					holder. iv_derivate_color.setBackgroundColor(Color.parseColor("#ffffff"));
				}else {
					holder. iv_derivate_color.setBackgroundColor(Color.parseColor(item.getRgb().trim()));
				}
			}catch (Exception e){
				// The text colour set above stays as it is, and only the swatch is reset.
				holder. iv_derivate_color.setBackgroundColor(Color.WHITE);
			}

		}
		return convertView;
	}

	public static void setItemTextChange(int position) {

	}
	class ViewHolder {
		ImageView iv_derivate_man;
		RoundAngleImageView iv_derivate_color;
		TextView tv_color_code;
	}
}
