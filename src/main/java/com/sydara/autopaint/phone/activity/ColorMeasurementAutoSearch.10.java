package com.sydara.autopaint.phone.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.XListView;
import java.util.List;
import java.util.Map;

/**
 * 自动测色查询(Search)
 */
public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
	/**
	 * This is the target swatch colour used for every row. It must stay a string that
	 * Color.parseColor accepts.
	 */
	private String targetRgb = "#000000";
	private Double DiffValueGreen;
	private Double DiffValueYellow;
	private Double AfterDiffValueGreen;
	private Double AfterDiffValueYellow;
	private Boolean isShowTargetRgb;
	public Map<Integer, String> btnClickValue;

	/**
	 * This is a simple list adapter that highlights the single selected entry at index mSelect. It
	 * inflates a fresh row view on every call.
	 */
	class VersionAdapter extends BaseAdapter {
		List<String> versions;
		private int mResourceId;
		int mSelect = 0;

		public VersionAdapter(Context context, int textViewResourceId, List<String> versions) {
			this.mResourceId = textViewResourceId;
			this.versions = versions;
		}

		/**
		 * The list is only redrawn when the selection actually changes.
		 */
		public void changeSelected(int positon) {
			if (positon != mSelect) {
				mSelect = positon;
				notifyDataSetChanged();
			}
		}

		public int getSelectProductPosition() {
			return this.mSelect;
		}

		@Override
		public int getCount() {
			return versions.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			View version_view = getLayoutInflater().inflate(mResourceId, null);
			TextView version_tv = (TextView) version_view.findViewById(R.id.tv_item_text_left);
			RelativeLayout rl_conntent_bg = (RelativeLayout) version_view.findViewById(R.id.rl_conntent_bg);
			version_tv.setText(versions.get(i));
			if (mSelect == i) {
				rl_conntent_bg.setBackgroundResource(R.drawable.rectangle_bg_blue_degree2_95a8ff);
				version_tv.setTextColor(Color.parseColor("#43B3E8"));
			} else {
				rl_conntent_bg.setBackgroundResource(R.drawable.rectangle_bg_gray_light_degree3_f8f8f8);
				version_tv.setTextColor(Color.parseColor("#666666"));
			}

			return version_view;
		}
	}

	/**
	 * Any broadcast delivered to this receiver reloads the search results.
	 */
	public class MsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			onRefresh();
		}
	}

	public class QueryResultColorMeasureAdapter extends AdapterBase<ColorMeasureSearchResultBean.DataBean> implements View.OnClickListener {

		@Override
		public void onClick(View button) {
		}

		public void updataView(int iPos, ListView lv) {
			// The header count is subtracted so that adapter positions and ListView child indexes
			// line up. With one header and the first visible row at 3, item 5 is child 5 - 2 = 3.
			int visiblePosition = lv.getFirstVisiblePosition() - lv.getHeaderViewsCount();
			int lastVisiblePosition = lv.getLastVisiblePosition();
			int headerViewsCount = lv.getHeaderViewsCount();
			try {
				ColorMeasureSearchResultBean.DataBean rowInfo = (ColorMeasureSearchResultBean.DataBean) getItem(iPos);
				// Rows that are off screen are skipped because they have no child view. They are
				// rebound when they scroll back into view.
				if (iPos < visiblePosition || iPos > lastVisiblePosition - headerViewsCount) {
					return;
				}
				View view = lv.getChildAt(iPos - visiblePosition);
				ViewHolder holder = (ViewHolder) view.getTag();
				Double diffColorflagAfter;
				String colorFlag = "";
				try {
					// Concatenation turns a null flag into "null", so that case, an empty flag and
					// "0.0" all count as "no corrected value yet".
					colorFlag = rowInfo.getColorFlag() + "";
					if (colorFlag == null || "".equals(colorFlag) || "null".equals(colorFlag) || "0.0".equals(colorFlag)) {
						colorFlag = "";
					}
				} catch (Exception ex) {
					colorFlag = "";
				}

				// An empty flag shows either the loading spinner or the "Corrected" label in place
				// of the after-correction value.
				if ("".equals(colorFlag)) {
					holder.tv_change_color_after_value.setVisibility(View.GONE);
					if (rowInfo.isIsStartColorMeasure()) {// 若为修正中，则隐藏校正按钮并显示校正Loading图标
						holder.pb_change_loading.setVisibility(View.VISIBLE);
						holder.tv_change_color_origen.setVisibility(View.VISIBLE);
						holder.tv_change_color_origen.setText("");
					} else {// 若下载到的偏差值为0的时候，而且普通未修正版
						holder.pb_change_loading.setVisibility(View.GONE);
						holder.tv_change_color_origen.setVisibility(View.VISIBLE);
						holder.tv_change_color_origen.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct", "Corrected"));
					}
					holder.tv_change_color_after_value.setText("");
				} else {

					holder.pb_change_loading.setVisibility(View.GONE);
					holder.tv_change_color_after_value.setVisibility(View.VISIBLE);
					holder.tv_change_color_origen.setVisibility(View.GONE);
					// Commas are swapped for dots so that decimals written with a locale comma
					// still parse. For example, "1,25" becomes 1.25. A value that still fails to
					// parse jumps to the outer catch and leaves the rest of the row unbound.
					holder.tv_change_color_after_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(colorFlag.replace(",", ".")), 2));
					diffColorflagAfter = Double.parseDouble(colorFlag.replace(",", "."));
					// The thresholds split the value into three bands: below green, green to
					// yellow inclusive, and above yellow. With green 1.0 and yellow 2.0, 1.5 is
					// shown yellow and 2.0 is also yellow. Both thresholds must be non-null before
					// this runs, because they are unboxed here.
					if (diffColorflagAfter < AfterDiffValueGreen) {
						holder.tv_change_color_after_value.setTextColor(Color.parseColor("#20CFA4"));
					} else if (diffColorflagAfter >= AfterDiffValueGreen && diffColorflagAfter <= AfterDiffValueYellow) {
						holder.tv_change_color_after_value.setTextColor(Color.parseColor("#EEC624"));
					} else if (diffColorflagAfter > AfterDiffValueYellow) {
						holder.tv_change_color_after_value.setTextColor(Color.parseColor("#F52B2B"));
					}
				}

				if (rowInfo.isIsExistFormula()) {
					holder.tv_result_review01.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review02.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review03.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review04.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review05.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review06.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review07.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review08.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review09.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review10.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review11.setTextColor(Color.parseColor("#333333"));

					holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code);
					holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date);
					holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess);
					holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer);
					holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name);
					holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating);
					holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color);
					holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model);
					holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years);
					holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source);

					// This depends on the spinner visibility set above. While a correction is
					// running, no click listener is attached, so the button cannot start a second
					// correction.
					if (!holder.pb_change_loading.isShown()) {
						holder.tv_change_color_origen.setOnClickListener(new btClick(iPos));
					}
				} else {
					holder.tv_result_review01.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review02.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review03.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review04.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review05.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review06.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review07.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review08.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review09.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review10.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review11.setTextColor(Color.parseColor("#C0BEBE"));

					holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code_no_formula);
					holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date_no_formula);
					holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess_no_formula);
					holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer_no_formula);
					holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
					holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating_no_formula);
					holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
					holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model_no_formula);
					holder.iv_item_img9.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
					holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years_no_formula);
					holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
				}

				// 公式版本日期
				String formulaVersionDate = rowInfo.getFormulaVersionDate();
				// Only the first 10 characters of the version date are kept, which drops anything
				// after a date part such as "2020-01-31". The value must not be null.
				if (formulaVersionDate.length() > 10) {
					holder.tv_result_review02.setText(formulaVersionDate.substring(0, 10));
				} else {
					holder.tv_result_review02.setText(formulaVersionDate);
				}
				holder.tv_result_review01.setText(rowInfo.getInnerColorCode() + "");
				holder.tv_result_review04.setText(rowInfo.getManufacture() + "");
				holder.tv_result_review05.setText(rowInfo.getColorDescribe() + "");
				holder.tv_result_review06.setText(rowInfo.getPettyCoatName() == null ? "" : rowInfo.getPettyCoatName() + "");
				holder.tv_result_review07.setText(rowInfo.getStandardCode() + "");
				holder.tv_result_review08.setText(rowInfo.getAuto() + "");
				holder.tv_result_review10.setText(rowInfo.getYear() == null ? "" : rowInfo.getYear() + "");
				holder.tv_result_review11.setText(rowInfo.getFormulaSource() == null ? "" : rowInfo.getFormulaSource() + "");

				String str01 = LanguageLocal.ConvertDoubleToStringWithCurent(rowInfo.getOldColorFlag(), 2);
				holder.tv_change_color_before_value.setText(str01);

				// This uses the same three colour bands as the corrected value, but with the
				// before-correction thresholds DiffValueGreen and DiffValueYellow.
				if (rowInfo.getOldColorFlag() < DiffValueGreen) {
					holder.tv_change_color_before_value.setTextColor(Color.parseColor("#20CFA4"));
				} else if (rowInfo.getOldColorFlag() >= DiffValueGreen && rowInfo.getOldColorFlag() <= DiffValueYellow) {
					holder.tv_change_color_before_value.setTextColor(Color.parseColor("#EEC624"));
				} else if (rowInfo.getOldColorFlag() > DiffValueYellow) {
					holder.tv_change_color_before_value.setTextColor(Color.parseColor("#F52B2B"));
				}

				// "-1" hides the shape/spectral line, "0" shows shape and "1" shows spectral, both
				// with 4 decimals. Any other value leaves the previous visibility untouched.
				if ("-1".equals(rowInfo.getShapeOrSpecItemShow())) {
					holder.tv_result_review09.setVisibility(View.GONE);
					holder.tv_change_color_shape_value.setVisibility(View.GONE);
				} else if ("0".equals(rowInfo.getShapeOrSpecItemShow())) {
					holder.tv_result_review09.setVisibility(View.INVISIBLE);
					holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
					holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shape", "Shape") + ": " + LanguageLocal.ConvertDoubleToStringWithCurent(rowInfo.getShape(), 4));
				} else if ("1".equals(rowInfo.getShapeOrSpecItemShow())) {
					holder.tv_result_review09.setVisibility(View.INVISIBLE);
					holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
					holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_spectral", "Spectral") + ": " + LanguageLocal.ConvertDoubleToStringWithCurent(rowInfo.getSpectral(), 4));
				}

				String strParticle = rowInfo.getParticle();
				// A null or empty particle value is shown as 0. It is formatted with no decimals.
				strParticle = LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble((strParticle == null || "".equals(strParticle)) ? "0" : strParticle), 0);
				holder.tv_result_review03.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle") + ": " + strParticle);
				holder.view_target_rgb.setBackgroundColor(Color.parseColor(targetRgb));
				// If the RGB string is missing or cannot be parsed, the formula swatch falls back
				// to white instead of failing the row.
				try {
					String strRgb = rowInfo.getRGB().trim();
					holder.view_formula_rgb.setBackgroundColor(Color.parseColor(strRgb));

				} catch (Exception ex) {
					ex.printStackTrace();
					holder.view_formula_rgb.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				// isShowTargetRgb must be set before rows are bound, because it is unboxed here.
				if (isShowTargetRgb) {
					holder.view_target_rgb.setVisibility(View.VISIBLE);
				} else {
					holder.view_target_rgb.setVisibility(View.GONE);
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		/**
		 * Every current item's entry in btnClickValue is reset to an empty string. btnClickValue
		 * must already be created.
		 */
		public void setListState() {
			for (int i = 0; i < this.mItemList.size(); i++) {
				btnClickValue.put(i, "");
			}
		}

		public class ViewHolder {
			private ImageView iv_item_img1;
			private ImageView iv_item_img2;
			private ImageView iv_item_img3;
			private ImageView iv_item_img4;
			private ImageView iv_item_img5;
			private ImageView iv_item_img6;
			private ImageView iv_item_img7;
			private ImageView iv_item_img8;
			private ImageView iv_item_img9;
			private ImageView iv_item_img10;
			private ImageView iv_item_img11;

			private TextView tv_result_review01;
			private TextView tv_result_review02;
			private TextView tv_result_review03;
			private TextView tv_result_review04;
			private TextView tv_result_review05;
			private TextView tv_result_review06;
			private TextView tv_result_review07;
			private TextView tv_result_review08;
			private TextView tv_result_review09;
			private TextView tv_result_review10;
			private TextView tv_result_review11;
			private View view_target_rgb;
			private View view_formula_rgb;
			private View view_rgb_divide;
			private Boolean isXiuSeing;
			private TextView tv_change_color_before_value;
			private ProgressBar pb_change_loading;
			private TextView tv_change_color_after_value;
			private TextView tv_change_color_origen;
			private TextView tv_change_color_shape_value;
		}

		/**
		 * This is the click handler for a row's correction button. It captures the row position at
		 * the moment it is bound.
		 */
		public class btClick implements android.view.View.OnClickListener {
			private int position;

			public btClick(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View view) {
				// Without a network connection, only a toast is shown and no correction is
				// attempted.
				if (!NetConn.isNetwork(ColorMeasurementAutoSearch.this.mContext)) {
					ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
					return;
				}
				// Exceptions from the per-item call are printed and swallowed so that a click
				// never crashes the screen.
				try {
					xiuzhengItemSingle(position);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
